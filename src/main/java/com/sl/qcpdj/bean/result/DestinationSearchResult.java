/*
 * Holds a result envelope (success and expiry flags, a message, an error body) around a payload of
 * a total and a list of records, and lets all three levels travel through an Android Parcel. Each
 * level writes its fields in writeToParcel, and its protected Parcel constructor reads them back
 * in the same order; its static CREATOR calls that constructor. The outer object passes the
 * payload through writeParcelable and readParcelable, and the payload passes its list through
 * writeTypedList and createTypedArrayList, so each level's CREATOR is reached in turn.
 */
package com.sl.qcpdj.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DestinationSearchResult implements Parcelable {

	private boolean IsSuccess;
	private boolean IsExpired;
	private String Message;
	/**
	 * Typed as Object and never parcelled, so after a Parcel round trip this field is null.
	 */
	private Object myErrorModelList;
	private String ErrorBody;
	private Object CurrentRoleMenuList;
	private MyJsonModelBean myJsonModel;

	// myErrorModelList and CurrentRoleMenuList are not written to the parcel
	protected DestinationSearchResult(Parcel in) {
		// Each boolean travels as one byte, 1 or 0, and any nonzero byte reads as true. For
		// example, true is written as 1 and read back as 1 != 0, which is true. These reads must
		// keep the same order and types as the writes in writeToParcel, or every later field is
		// read from the wrong bytes.
		IsSuccess = in.readByte() != 0;
		IsExpired = in.readByte() != 0;
		Message = in.readString();
		ErrorBody = in.readString();
		// The class loader of MyJsonModelBean lets readParcelable find that class and its CREATOR.
		// A payload written as null by writeParcelable comes back as null.
		myJsonModel = in.readParcelable(MyJsonModelBean.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (IsSuccess ? 1 : 0));
		dest.writeByte((byte) (IsExpired ? 1 : 0));
		dest.writeString(Message);
		dest.writeString(ErrorBody);
		dest.writeParcelable(myJsonModel, flags);
	}

	public boolean isIsSuccess() {
		return IsSuccess;
	}

	public String getMessage() {
		return Message;
	}

	public MyJsonModelBean getMyJsonModel() {
		return myJsonModel;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static class MyJsonModelBean implements Parcelable {

		private int total;
		private List<MyModelBean> myModel;

		protected MyJsonModelBean(Parcel in) {
			total = in.readInt();
			// Each element is built through MyModelBean.CREATOR. A list written as null by
			// writeTypedList comes back as null, and an empty list comes back as an empty list.
			myModel = in.createTypedArrayList(MyModelBean.CREATOR);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(total);
			dest.writeTypedList(myModel);
		}

		public List<MyModelBean> getMyModel() {
			return myModel;
		}

		public static final Creator<MyJsonModelBean> CREATOR = new Creator<MyJsonModelBean>() {
			@Override
			public MyJsonModelBean createFromParcel(Parcel in) {
				return new MyJsonModelBean(in);
			}

			@Override
			public MyJsonModelBean[] newArray(int size) {
				return new MyJsonModelBean[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		public static class MyModelBean implements Parcelable {

			private int ObjID;
			private int RegisteredProvinceID;
			private String ProvinceName;
			private int RegisteredCityID;
			private String CityName;
			private int RegisteredCountyID;
			private String CountyName;
			private String ObjName;
			private int ObjType;
			private String PhoneNum;
			private String RegisteredAddress;
			private String IDCardNum;
			private String LicenseNum;
			private String CountryGuid;

			/**
			 * Reads five ints and nine strings in exactly the order writeToParcel writes them.
			 * Adding or moving a field means changing both methods in step.
			 */
			protected MyModelBean(Parcel in) {
				ObjID = in.readInt();
				RegisteredProvinceID = in.readInt();
				ProvinceName = in.readString();
				RegisteredCityID = in.readInt();
				CityName = in.readString();
				RegisteredCountyID = in.readInt();
				CountyName = in.readString();
				ObjName = in.readString();
				ObjType = in.readInt();
				PhoneNum = in.readString();
				RegisteredAddress = in.readString();
				IDCardNum = in.readString();
				LicenseNum = in.readString();
				CountryGuid = in.readString();
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeInt(ObjID);
				dest.writeInt(RegisteredProvinceID);
				dest.writeString(ProvinceName);
				dest.writeInt(RegisteredCityID);
				dest.writeString(CityName);
				dest.writeInt(RegisteredCountyID);
				dest.writeString(CountyName);
				dest.writeString(ObjName);
				dest.writeInt(ObjType);
				dest.writeString(PhoneNum);
				dest.writeString(RegisteredAddress);
				dest.writeString(IDCardNum);
				dest.writeString(LicenseNum);
				dest.writeString(CountryGuid);
			}

			public String getCountryGuid() {
				return CountryGuid;
			}

			public void setCountryGuid(String countryGuid) {
				CountryGuid = countryGuid;
			}

			public String getIDCardNum() {
				return IDCardNum;
			}

			public String getLicenseNum() {
				return LicenseNum;
			}

			/**
			 * Sets only five fields. The three region IDs and ObjType stay 0 and the other strings
			 * stay null, and they are parcelled with those values.
			 */
			public MyModelBean(int objID, String objName, String phoneNum, String IDCardNum, String licenseNum) {
				ObjID = objID;
				ObjName = objName;
				PhoneNum = phoneNum;
				this.IDCardNum = IDCardNum;
				LicenseNum = licenseNum;
			}

			public String getPhoneNum() {
				return PhoneNum;
			}

			public int getObjID() {
				return ObjID;
			}

			public int getRegisteredProvinceID() {
				return RegisteredProvinceID;
			}

			public String getProvinceName() {
				return ProvinceName;
			}

			public int getRegisteredCityID() {
				return RegisteredCityID;
			}

			public String getCityName() {
				return CityName;
			}

			public int getRegisteredCountyID() {
				return RegisteredCountyID;
			}

			public String getCountyName() {
				return CountyName;
			}

			public String getObjName() {
				return ObjName;
			}

			public int getObjType() {
				return ObjType;
			}

			public String getRegisteredAddress() {
				return RegisteredAddress;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			public static final Creator<MyModelBean> CREATOR = new Creator<MyModelBean>() {
				@Override
				public MyModelBean createFromParcel(Parcel in) {
					return new MyModelBean(in);
				}

				@Override
				public MyModelBean[] newArray(int size) {
					return new MyModelBean[size];
				}
			};
		}
	}

	/**
	 * The framework reads this public static field to rebuild instances, and arrays of them, from
	 * a Parcel.
	 */
	public static final Creator<DestinationSearchResult> CREATOR = new Creator<DestinationSearchResult>() {
		@Override
		public DestinationSearchResult createFromParcel(Parcel in) {
			return new DestinationSearchResult(in);
		}

		@Override
		public DestinationSearchResult[] newArray(int size) {
			return new DestinationSearchResult[size];
		}
	};
}
