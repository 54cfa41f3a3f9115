/*
 * Holds a deserialised destination-list response and makes it Parcelable, so instances can be
 * written to and rebuilt from an Android Parcel. The outer envelope writes its two flags as bytes
 * and its message and error body as strings, then writes the nested payload through
 * writeParcelable. The payload writes its total and a typed list of entries, and each entry writes
 * its seventeen fields in a fixed order. Every Parcel constructor reads back in exactly the order
 * its writeToParcel wrote, and CREATOR is what the framework calls to rebuild each level.
 */
package com.sl.qcpdj.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DestinationListResult implements Parcelable {

    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    /**
     * CurrentRoleMenuList and myErrorModelList are Object-typed and are neither written nor read
     * by the Parcel code, so an instance rebuilt from a Parcel has both null, whatever they held
     * before.
     */
    private Object CurrentRoleMenuList;
    private Object myErrorModelList;
    private String ErrorBody;
    private MyJsonModelBean myJsonModel;

    /**
     * Reads must mirror writeToParcel step for step: byte, byte, string, string, parcelable.
     * Parcel data has no field names, so reordering or adding a field on only one side shifts
     * every later read onto the wrong bytes.
     */
    protected DestinationListResult(Parcel in) {
        // A boolean travels as one byte; any non-zero byte reads back as true, matching the 1 or 0
        // written below.
        IsSuccess = in.readByte() != 0;
        IsExpired = in.readByte() != 0;
        Message = in.readString();
        ErrorBody = in.readString();
        // readParcelable reads the class name that writeParcelable stored and loads that class
        // with this loader; a payload written as null comes back as null.
        myJsonModel = in.readParcelable(MyJsonModelBean.class.getClassLoader());
    }

    /**
     * The framework looks up this static field by name to rebuild instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<DestinationListResult> CREATOR = new Creator<DestinationListResult>() {
        @Override
        public DestinationListResult createFromParcel(Parcel in) {
            return new DestinationListResult(in);
        }

        @Override
        public DestinationListResult[] newArray(int size) {
            return new DestinationListResult[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means none of the written contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (IsSuccess ? 1 : 0));
        dest.writeByte((byte) (IsExpired ? 1 : 0));
        dest.writeString(Message);
        dest.writeString(ErrorBody);
        // flags are passed through so the nested payload sees the same write context as this
        // object, such as a return-value write.
        dest.writeParcelable(myJsonModel, flags);
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean isIsExpired() {
        return IsExpired;
    }

    public void setIsExpired(boolean IsExpired) {
        this.IsExpired = IsExpired;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Object getCurrentRoleMenuList() {
        return CurrentRoleMenuList;
    }

    public void setCurrentRoleMenuList(Object CurrentRoleMenuList) {
        this.CurrentRoleMenuList = CurrentRoleMenuList;
    }

    public Object getMyErrorModelList() {
        return myErrorModelList;
    }

    public void setMyErrorModelList(Object myErrorModelList) {
        this.myErrorModelList = myErrorModelList;
    }

    public String getErrorBody() {
        return ErrorBody;
    }

    public void setErrorBody(String ErrorBody) {
        this.ErrorBody = ErrorBody;
    }

    public MyJsonModelBean getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModelBean myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    /**
     * Parcelable so that the outer object can write it with writeParcelable; its only constructor
     * takes a Parcel.
     */
    public static class MyJsonModelBean implements Parcelable{


        private int total;
        private List<MyModelBean> myModel;

        /**
         * Mirrors writeToParcel: the int total first, then the typed list. createTypedArrayList
         * returns null when a null list was written, and otherwise builds each entry with
         * MyModelBean.CREATOR, so an empty list comes back empty, not null.
         */
        protected MyJsonModelBean(Parcel in) {
            total = in.readInt();
            myModel = in.createTypedArrayList(MyModelBean.CREATOR);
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(total);
            // writeTypedList writes the count and then each element's own writeToParcel output,
            // without class names, which is why the reader must be handed MyModelBean.CREATOR
            // explicitly.
            dest.writeTypedList(myModel);
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<MyModelBean> getMyModel() {
            return myModel;
        }

        public void setMyModel(List<MyModelBean> myModel) {
            this.myModel = myModel;
        }

        /**
         * Parcelable as well, because the parent writes the entry list with writeTypedList, which
         * calls writeToParcel on each element.
         */
        public static class MyModelBean implements Parcelable{

            private int Id;
            private int DestinationProvinceID;
            private String ProvinceName;
            private int DestinationCityID;
            private String CityName;
            private int DestinationCountyID;
            private String CountyName;
            private String DestinationName;
            private int DestinationType;
            private String DestinationAddress;
            private String Remarks;
            private int ObjID;
            private int ObjType;
            private int InProvince;
            /**
             * ObjType, InProvince and ReviewStatus are int codes whose meanings this class does
             * not define; InProvinceName is a separate string and is not derived from InProvince.
             */
            private int ReviewStatus;
            private String InProvinceName;
            private String CountryGuid;

            /**
             * The no-arg constructor lets code build an entry field by field through the setters;
             * the Parcel constructor below is the one CREATOR uses.
             */
            public MyModelBean(){

            }

            /**
             * Reads the seventeen fields in the exact order writeToParcel writes them, with each
             * province, city and county ID int followed by its name string. Because ints and
             * strings are interleaved, swapping any two reads takes a value of the wrong kind and
             * misaligns every field after it.
             */
            protected MyModelBean(Parcel in) {
                Id = in.readInt();
                DestinationProvinceID = in.readInt();
                ProvinceName = in.readString();
                DestinationCityID = in.readInt();
                CityName = in.readString();
                DestinationCountyID = in.readInt();
                CountyName = in.readString();
                DestinationName = in.readString();
                DestinationType = in.readInt();
                DestinationAddress = in.readString();
                Remarks = in.readString();
                ObjID = in.readInt();
                ObjType = in.readInt();
                InProvince = in.readInt();
                ReviewStatus = in.readInt();
                InProvinceName = in.readString();
                CountryGuid = in.readString();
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Any new field needs a write here and a read in the Parcel constructor at the
                // same position, or data parcelled with one layout cannot be read back with the
                // other.
                dest.writeInt(Id);
                dest.writeInt(DestinationProvinceID);
                dest.writeString(ProvinceName);
                dest.writeInt(DestinationCityID);
                dest.writeString(CityName);
                dest.writeInt(DestinationCountyID);
                dest.writeString(CountyName);
                dest.writeString(DestinationName);
                dest.writeInt(DestinationType);
                dest.writeString(DestinationAddress);
                dest.writeString(Remarks);
                dest.writeInt(ObjID);
                dest.writeInt(ObjType);
                dest.writeInt(InProvince);
                dest.writeInt(ReviewStatus);
                dest.writeString(InProvinceName);
                dest.writeString(CountryGuid);
            }

            /**
             * The accessors for CountryGuid, ObjType and ReviewStatus take lower-case parameters
             * and assign without this., which works because the parameter names differ from the
             * field names.
             */
            public String getCountryGuid() {
                return CountryGuid;
            }

            public void setCountryGuid(String countryGuid) {
                CountryGuid = countryGuid;
            }

            public int getObjType() {
                return ObjType;
            }

            public void setObjType(int objType) {
                ObjType = objType;
            }

            public int getReviewStatus() {
                return ReviewStatus;
            }

            public void setReviewStatus(int reviewStatus) {
                ReviewStatus = reviewStatus;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getDestinationProvinceID() {
                return DestinationProvinceID;
            }

            public void setDestinationProvinceID(int DestinationProvinceID) {
                this.DestinationProvinceID = DestinationProvinceID;
            }

            public String getProvinceName() {
                return ProvinceName;
            }

            public void setProvinceName(String ProvinceName) {
                this.ProvinceName = ProvinceName;
            }

            public int getDestinationCityID() {
                return DestinationCityID;
            }

            public void setDestinationCityID(int DestinationCityID) {
                this.DestinationCityID = DestinationCityID;
            }

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public int getDestinationCountyID() {
                return DestinationCountyID;
            }

            public void setDestinationCountyID(int DestinationCountyID) {
                this.DestinationCountyID = DestinationCountyID;
            }

            public String getCountyName() {
                return CountyName;
            }

            public void setCountyName(String CountyName) {
                this.CountyName = CountyName;
            }

            public String getDestinationName() {
                return DestinationName;
            }

            public void setDestinationName(String DestinationName) {
                this.DestinationName = DestinationName;
            }

            public int getDestinationType() {
                return DestinationType;
            }

            public void setDestinationType(int DestinationType) {
                this.DestinationType = DestinationType;
            }

            public String getDestinationAddress() {
                return DestinationAddress;
            }

            public void setDestinationAddress(String DestinationAddress) {
                this.DestinationAddress = DestinationAddress;
            }

            public String getRemarks() {
                return Remarks;
            }

            public void setRemarks(String Remarks) {
                this.Remarks = Remarks;
            }

            public int getObjID() {
                return ObjID;
            }

            public void setObjID(int ObjID) {
                this.ObjID = ObjID;
            }

            public int getInProvince() {
                return InProvince;
            }

            public void setInProvince(int InProvince) {
                this.InProvince = InProvince;
            }

            public String getInProvinceName() {
                return InProvinceName;
            }

            public void setInProvinceName(String InProvinceName) {
                this.InProvinceName = InProvinceName;
            }
        }
    }
}
