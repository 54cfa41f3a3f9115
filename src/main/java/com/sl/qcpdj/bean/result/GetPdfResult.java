/*
 * Holds the same result envelope as the region result, but its payload pairs a total with a single
 * String instead of a list. All fields have plain getters and setters with no checks, so unset
 * fields read as null or 0.
 */
package com.sl.qcpdj.bean.result;

public class GetPdfResult {

	private boolean IsSuccess;
	private boolean IsExpired;
	private String Message;
	/**
	 * Object-typed, like myErrorModelList. The getter returns whatever was set, with no type
	 * check.
	 */
	private Object CurrentRoleMenuList;
	private Object myErrorModelList;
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

	public static class MyJsonModelBean {

		private int total;
		/**
		 * A single String rather than a list. No decoding or validation happens here, so callers
		 * get the text exactly as set, or null.
		 */
		private String myModel;

		public int getTotal() {
			return total;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public String getMyModel() {
			return myModel;
		}

		public void setMyModel(String myModel) {
			this.myModel = myModel;
		}
	}
}
