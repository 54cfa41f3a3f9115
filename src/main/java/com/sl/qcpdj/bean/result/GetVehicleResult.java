/*
 * Holds a result envelope with success and expiry flags, a message and an error body, around a
 * payload of a total and one vehicle record. The record mixes typed fields (int IDs and codes, a
 * double, String times) with many fields typed as Object, which accept any value and must be
 * checked before use. Each field has a plain getter and setter with no validation or conversion. A
 * value read back is the one last stored, and an unset field reads as null, 0 or 0.0.
 */
package com.sl.qcpdj.bean.result;

public class GetVehicleResult {

	private boolean IsSuccess;
	private boolean IsExpired;
	private String Message;
	private String ErrorBody;
	private MyJsonModelBean myJsonModel;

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

	public static class MyJsonModelBean {

		private int total;
		/**
		 * One record, not a list. Total is stored on its own, and nothing here relates it to this
		 * field.
		 */
		private MyModelBean myModel;

		public int getTotal() {
			return total;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public MyModelBean getMyModel() {
			return myModel;
		}

		public void setMyModel(MyModelBean myModel) {
			this.myModel = myModel;
		}

		public static class MyModelBean {

			/**
			 * Primitive ints, so an unset ID reads as 0 and cannot be told apart from a stored 0.
			 */
			private int VehicleID;
			private int VehiclePicturesID;
			/**
			 * Typed as Object, so getVehicleCode returns whatever runtime type was stored. Code
			 * that needs text must check the type or use String.valueOf, which turns null into the
			 * text "null".
			 */
			private Object VehicleCode;
			private String VehicleNumber;
			private String OwnerName;
			private Object OwnerTel;
			/**
			 * An int code with no range check. Any int, including a negative one, is kept as
			 * given.
			 */
			private int CredentialType;
			private Object IDNumber;
			private Object TransportationOperateNo;
			private Object VehicleDrivingNO;
			private Object VehicleOperateNo;
			/**
			 * Stored as a double, so fractional values survive. An unset value reads as 0.0.
			 */
			private double MaxCarrying;
			/**
			 * Kept as raw Strings. No date parsing or format check happens here, so StartTime and
			 * EndTime are never compared or ordered by this class.
			 */
			private String StartTime;
			private String EndTime;
			private Object FilingAgencyName;
			/**
			 * Three separate int IDs. Nothing here checks that they are consistent with one
			 * another, and each reads as 0 when unset.
			 */
			private int ProvinceRegionID;
			private int CityRegionID;
			private int CountyRegionID;
			private Object VehicleModel;
			private Object VehicleColor;
			private Object VehicleBrand;
			/**
			 * DeviceCode is an int while DeviceNo is an Object, so the two can hold values of
			 * different types and are never compared here.
			 */
			private int DeviceCode;
			private Object DeviceNo;
			/**
			 * Timestamp, TimeCreated and TimeUpdated are all raw Strings. Nothing here parses or
			 * compares them.
			 */
			private String Timestamp;
			private String TimeCreated;
			private String TimeUpdated;
			private Object CreatedBy;
			private Object UpdateBy;
			/**
			 * An int rather than a boolean, so any value can be stored. Nothing here limits it to
			 * 0 or 1.
			 */
			private int IsDeleted;
			/**
			 * The five picture fields are Object-typed and may be null. Their getters return
			 * whatever was stored, so callers must check the runtime type before casting.
			 */
			private Object VehiclePicture;
			private Object NoIDPicture;
			private Object TransportationOperatePicture;
			private Object VehicleDrivingPicture;
			private Object VehicleOperatePicture;

			public int getVehicleID() {
				return VehicleID;
			}

			public void setVehicleID(int VehicleID) {
				this.VehicleID = VehicleID;
			}

			public int getVehiclePicturesID() {
				return VehiclePicturesID;
			}

			public void setVehiclePicturesID(int VehiclePicturesID) {
				this.VehiclePicturesID = VehiclePicturesID;
			}

			public Object getVehicleCode() {
				return VehicleCode;
			}

			public void setVehicleCode(Object VehicleCode) {
				this.VehicleCode = VehicleCode;
			}

			public String getVehicleNumber() {
				return VehicleNumber;
			}

			public void setVehicleNumber(String VehicleNumber) {
				this.VehicleNumber = VehicleNumber;
			}

			public String getOwnerName() {
				return OwnerName;
			}

			public void setOwnerName(String OwnerName) {
				this.OwnerName = OwnerName;
			}

			public Object getOwnerTel() {
				return OwnerTel;
			}

			public void setOwnerTel(Object OwnerTel) {
				this.OwnerTel = OwnerTel;
			}

			public int getCredentialType() {
				return CredentialType;
			}

			public void setCredentialType(int CredentialType) {
				this.CredentialType = CredentialType;
			}

			public Object getIDNumber() {
				return IDNumber;
			}

			public void setIDNumber(Object IDNumber) {
				this.IDNumber = IDNumber;
			}

			public Object getTransportationOperateNo() {
				return TransportationOperateNo;
			}

			public void setTransportationOperateNo(Object TransportationOperateNo) {
				this.TransportationOperateNo = TransportationOperateNo;
			}

			public Object getVehicleDrivingNO() {
				return VehicleDrivingNO;
			}

			public void setVehicleDrivingNO(Object VehicleDrivingNO) {
				this.VehicleDrivingNO = VehicleDrivingNO;
			}

			public Object getVehicleOperateNo() {
				return VehicleOperateNo;
			}

			public void setVehicleOperateNo(Object VehicleOperateNo) {
				this.VehicleOperateNo = VehicleOperateNo;
			}

			public double getMaxCarrying() {
				return MaxCarrying;
			}

			public void setMaxCarrying(double MaxCarrying) {
				this.MaxCarrying = MaxCarrying;
			}

			public String getStartTime() {
				return StartTime;
			}

			public void setStartTime(String StartTime) {
				this.StartTime = StartTime;
			}

			public String getEndTime() {
				return EndTime;
			}

			public void setEndTime(String EndTime) {
				this.EndTime = EndTime;
			}

			public Object getFilingAgencyName() {
				return FilingAgencyName;
			}

			public void setFilingAgencyName(Object FilingAgencyName) {
				this.FilingAgencyName = FilingAgencyName;
			}

			public int getProvinceRegionID() {
				return ProvinceRegionID;
			}

			public void setProvinceRegionID(int ProvinceRegionID) {
				this.ProvinceRegionID = ProvinceRegionID;
			}

			public int getCityRegionID() {
				return CityRegionID;
			}

			public void setCityRegionID(int CityRegionID) {
				this.CityRegionID = CityRegionID;
			}

			public int getCountyRegionID() {
				return CountyRegionID;
			}

			public void setCountyRegionID(int CountyRegionID) {
				this.CountyRegionID = CountyRegionID;
			}

			public Object getVehicleModel() {
				return VehicleModel;
			}

			public void setVehicleModel(Object VehicleModel) {
				this.VehicleModel = VehicleModel;
			}

			public Object getVehicleColor() {
				return VehicleColor;
			}

			public void setVehicleColor(Object VehicleColor) {
				this.VehicleColor = VehicleColor;
			}

			public Object getVehicleBrand() {
				return VehicleBrand;
			}

			public void setVehicleBrand(Object VehicleBrand) {
				this.VehicleBrand = VehicleBrand;
			}

			public int getDeviceCode() {
				return DeviceCode;
			}

			public void setDeviceCode(int DeviceCode) {
				this.DeviceCode = DeviceCode;
			}

			public Object getDeviceNo() {
				return DeviceNo;
			}

			public void setDeviceNo(Object DeviceNo) {
				this.DeviceNo = DeviceNo;
			}

			public String getTimestamp() {
				return Timestamp;
			}

			public void setTimestamp(String Timestamp) {
				this.Timestamp = Timestamp;
			}

			public String getTimeUpdated() {
				return TimeUpdated;
			}

			public void setTimeUpdated(String TimeUpdated) {
				this.TimeUpdated = TimeUpdated;
			}

			public Object getCreatedBy() {
				return CreatedBy;
			}

			public void setCreatedBy(Object CreatedBy) {
				this.CreatedBy = CreatedBy;
			}

			public Object getUpdateBy() {
				return UpdateBy;
			}

			public void setUpdateBy(Object UpdateBy) {
				this.UpdateBy = UpdateBy;
			}

			public String getTimeCreated() {
				return TimeCreated;
			}

			/**
			 * The parameter name differs from the field only in case, so the field is assigned
			 * without this. The effect is the same as in the other setters.
			 */
			public void setTimeCreated(String timeCreated) {
				TimeCreated = timeCreated;
			}

			public int getIsDeleted() {
				return IsDeleted;
			}

			public void setIsDeleted(int IsDeleted) {
				this.IsDeleted = IsDeleted;
			}

			public Object getVehiclePicture() {
				return VehiclePicture;
			}

			public void setVehiclePicture(Object VehiclePicture) {
				this.VehiclePicture = VehiclePicture;
			}

			public Object getNoIDPicture() {
				return NoIDPicture;
			}

			public void setNoIDPicture(Object NoIDPicture) {
				this.NoIDPicture = NoIDPicture;
			}

			public Object getTransportationOperatePicture() {
				return TransportationOperatePicture;
			}

			public void setTransportationOperatePicture(Object TransportationOperatePicture) {
				this.TransportationOperatePicture = TransportationOperatePicture;
			}

			public Object getVehicleDrivingPicture() {
				return VehicleDrivingPicture;
			}

			public void setVehicleDrivingPicture(Object VehicleDrivingPicture) {
				this.VehicleDrivingPicture = VehicleDrivingPicture;
			}

			public Object getVehicleOperatePicture() {
				return VehicleOperatePicture;
			}

			public void setVehicleOperatePicture(Object VehicleOperatePicture) {
				this.VehicleOperatePicture = VehicleOperatePicture;
			}
		}
	}
}
