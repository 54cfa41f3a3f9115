/*
 * Holds a result envelope with success and expiry flags, a message, an error body and two
 * Object-typed fields, around a payload of a total and a list of RegionBean items. Each field has
 * a plain getter and setter with no checks, so unset references stay null and unset numbers stay
 * 0.
 */
package com.sl.qcpdj.bean.result;

import com.sl.qcpdj.bean.RegionBean;

import java.util.List;

public class GetChildRegionResult {

	private boolean IsSuccess;
	private boolean IsExpired;
	private String Message;
	/**
	 * Typed as Object, so the getter returns any runtime type. Check the type before casting.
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
		 * May be null if never set. Nothing here keeps total equal to this list's size.
		 */
		private List<RegionBean> myModel;

		public int getTotal() {
			return total;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public List<RegionBean> getMyModel() {
			return myModel;
		}

		public void setMyModel(List<RegionBean> myModel) {
			this.myModel = myModel;
		}
	}
}
