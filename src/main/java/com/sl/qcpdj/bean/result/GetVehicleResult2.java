/*
 * Holds a result envelope with success and expiry flags, a message and an error body, around a
 * payload of a total and one record. That record combines vehicle fields, two device numbers and
 * operation details such as a type, a time and an X/Y pair. Each field has a plain getter and
 * setter with no validation, so values come back exactly as set, and unset fields read as null, 0
 * or 0.0.
 */
package com.sl.qcpdj.bean.result;

public class GetVehicleResult2 {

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
		 * A single record rather than a list. Nothing here ties total to it.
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

			private String OwnerName;
			/**
			 * Primitive int IDs read as 0 when never set, which cannot be told apart from a stored
			 * 0.
			 */
			private int VehicleID;
			private int DeviceOperationID;
			private String CertificateNo;
			private String VehicleNumber;
			/**
			 * DeviceCode and DeviceNo are boxed Longs, unlike the int fields, so they can be null.
			 * Unboxing a null from getDeviceCode or getDeviceNo into a long throws
			 * NullPointerException.
			 */
			private Long DeviceCode;
			private Long DeviceNo;
			/**
			 * An int code with no range check. Any int is kept as given.
			 */
			private int OperationType;
			/**
			 * OperationTime and TimeCreated are raw Strings. No parsing, format check or ordering
			 * happens here.
			 */
			private String OperationTime;
			/**
			 * Primitive doubles, so an unset pair reads as 0.0 and 0.0, the same as a stored zero.
			 * No range check is made on either value.
			 */
			private double OperationX;
			private double OperationY;
			private int OperationUserID;
			private String TimeCreated;

			public String getOwnerName() {
				return OwnerName;
			}

			public void setOwnerName(String OwnerName) {
				this.OwnerName = OwnerName;
			}

			public int getVehicleID() {
				return VehicleID;
			}

			public void setVehicleID(int VehicleID) {
				this.VehicleID = VehicleID;
			}

			public int getDeviceOperationID() {
				return DeviceOperationID;
			}

			public void setDeviceOperationID(int DeviceOperationID) {
				this.DeviceOperationID = DeviceOperationID;
			}

			public String getCertificateNo() {
				return CertificateNo;
			}

			public void setCertificateNo(String CertificateNo) {
				this.CertificateNo = CertificateNo;
			}

			public String getVehicleNumber() {
				return VehicleNumber;
			}

			public void setVehicleNumber(String VehicleNumber) {
				this.VehicleNumber = VehicleNumber;
			}

			public Long getDeviceCode() {
				return DeviceCode;
			}

			public void setDeviceCode(Long DeviceCode) {
				this.DeviceCode = DeviceCode;
			}

			public Long getDeviceNo() {
				return DeviceNo;
			}

			public void setDeviceNo(Long DeviceNo) {
				this.DeviceNo = DeviceNo;
			}

			public int getOperationType() {
				return OperationType;
			}

			public void setOperationType(int OperationType) {
				this.OperationType = OperationType;
			}

			public String getOperationTime() {
				return OperationTime;
			}

			public void setOperationTime(String OperationTime) {
				this.OperationTime = OperationTime;
			}

			public double getOperationX() {
				return OperationX;
			}

			public void setOperationX(double OperationX) {
				this.OperationX = OperationX;
			}

			public double getOperationY() {
				return OperationY;
			}

			public void setOperationY(double OperationY) {
				this.OperationY = OperationY;
			}

			public int getOperationUserID() {
				return OperationUserID;
			}

			public void setOperationUserID(int OperationUserID) {
				this.OperationUserID = OperationUserID;
			}

			public String getTimeCreated() {
				return TimeCreated;
			}

			public void setTimeCreated(String TimeCreated) {
				this.TimeCreated = TimeCreated;
			}
		}
	}
}
