/*
 * Wraps a login result made of three records: the agency user, the agency and the user account.
 * The outer bean is built around a LoginResult, and LoginResult itself is built from all three
 * records at once, after which each can be read or replaced through its getter and setter. The
 * three nested entity classes are plain field holders with no constructor of their own, so they
 * start with zero ints and null strings until their setters run.
 */
package com.sl.qcpdj.bean;

public class EpidemicappNeedBean {

    private int status = 0;
    private String statusText = null;
    private LoginResult data;

    /**
     * The only constructor, so a LoginResult reference, possibly null, must be supplied at
     * creation; there is no no-argument form.
     */
    public EpidemicappNeedBean(LoginResult data) {
		super();
		this.data = data;
	}


	public LoginResult getData() {
        return data;
    }

    public void setData(LoginResult data) {
        this.data = data;
    }

    /**
     * Groups the three records that together describe one logged-in user; its only constructor
     * takes all three, and any of them may be null since nothing is checked.
     */
    public static class LoginResult {
		private  AgencyUserEntity agencyUser;
        private  AgencyEntity agency;
        private  UserAccountEntity userAccount;
        public  LoginResult(AgencyUserEntity agencyUser,AgencyEntity agency,UserAccountEntity userAccount){
        	this.agencyUser=agencyUser;
        	this.agency=agency;
        	this.userAccount=userAccount;
        }
        /**
         * Setters replace one record at a time; nothing keeps the three records consistent with
         * one another.
         */
        public void setAgencyUser(AgencyUserEntity agencyUser){
        	this.agencyUser=agencyUser;
        }
        public void setAgency(AgencyEntity agency){
        	this.agency=agency;
        }
        public void setUserAccount(UserAccountEntity userAccount){
        	this.userAccount=userAccount;
        }
        public AgencyUserEntity getAgencyUser(){
        	return agencyUser;
        }
        public AgencyEntity getAgency(){
        	return agency;
        }
        public UserAccountEntity getUserAccount(){
        	return userAccount;
        }
        /**
         * agencyId and accountId are plain ints; nothing here checks that they match the id of the
         * AgencyEntity or UserAccountEntity held alongside this record.
         */
        public static class AgencyUserEntity {

			private  int createUserId;
			private  String userName;
			private  int agencyId;
			/**
			 * Time is kept as a String, so any parsing or comparison happens outside this class.
			 */
			private  String timeCreated;
			/**
			 * Flags are stored as int, not boolean, so any value, not only 0 or 1, can be held.
			 */
			private  int isManager;
			private  int isDeleted;
			private  int accountId;
			private  int id;
			private  String telePhone;

			public void setCreateUserId(int createUserId) {
				this.createUserId = createUserId;
			}

			public void setUserName(String userName) {
				this.userName = userName;
			}

			public void setAgencyId(int agencyId) {
				this.agencyId = agencyId;
			}

			public void setTimeCreated(String timeCreated) {
				this.timeCreated = timeCreated;
			}

			public void setIsManager(int isManager) {
				this.isManager = isManager;
			}

			public void setIsDeleted(int isDeleted) {
				this.isDeleted = isDeleted;
			}

			public void setAccountId(int accountId) {
				this.accountId = accountId;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setTelePhone(String telePhone) {
				this.telePhone = telePhone;
			}

			public int getCreateUserId() {
				return createUserId;
			}

			public String getUserName() {
				return userName;
			}

			public int getAgencyId() {
				return agencyId;
			}

			public String getTimeCreated() {
				return timeCreated;
			}

			public int getIsManager() {
				return isManager;
			}

			public int getIsDeleted() {
				return isDeleted;
			}

			public int getAccountId() {
				return accountId;
			}

			public int getId() {
				return id;
			}

			public String getTelePhone() {
				return telePhone;
			}
        }

        /**
         * The province, city, county and town ids, regionLevel and parentId are independent ints,
         * and nothing here checks that they agree with one another.
         */
        public static class AgencyEntity {

			private int createUserId;
			private String agencyName;
			private String timeCreated;
			private String linkPhone;
			private int isDeleted;
			private int regionLevel;
			private int townID;
			private int id;
			private int provinceID;
			/**
			 * Defaults to 0 when never set, so 0 cannot be told apart from an unset value.
			 */
			private int parentId;
			private int countyID;
			private int cityID;
			private String linkMan;

			public void setCreateUserId(int createUserId) {
				this.createUserId = createUserId;
			}

			public void setAgencyName(String agencyName) {
				this.agencyName = agencyName;
			}

			public void setTimeCreated(String timeCreated) {
				this.timeCreated = timeCreated;
			}

			public void setLinkPhone(String linkPhone) {
				this.linkPhone = linkPhone;
			}

			public void setIsDeleted(int isDeleted) {
				this.isDeleted = isDeleted;
			}

			public void setRegionLevel(int regionLevel) {
				this.regionLevel = regionLevel;
			}

			public void setTownID(int townID) {
				this.townID = townID;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setProvinceID(int provinceID) {
				this.provinceID = provinceID;
			}

			public void setParentId(int parentId) {
				this.parentId = parentId;
			}

			public void setCountyID(int countyID) {
				this.countyID = countyID;
			}

			public void setCityID(int cityID) {
				this.cityID = cityID;
			}

			public void setLinkMan(String linkMan) {
				this.linkMan = linkMan;
			}

			public int getCreateUserId() {
				return createUserId;
			}

			public String getAgencyName() {
				return agencyName;
			}

			public String getTimeCreated() {
				return timeCreated;
			}

			public String getLinkPhone() {
				return linkPhone;
			}

			public int getIsDeleted() {
				return isDeleted;
			}

			public int getRegionLevel() {
				return regionLevel;
			}

			public int getTownID() {
				return townID;
			}

			public int getId() {
				return id;
			}

			public int getProvinceID() {
				return provinceID;
			}

			public int getParentId() {
				return parentId;
			}

			public int getCountyID() {
				return countyID;
			}

			public int getCityID() {
				return cityID;
			}

			public String getLinkMan() {
				return linkMan;
			}
        	
        }

        /**
         * Account record holding login name, user type and both password strings exactly as given;
         * the getters return the stored strings unchanged.
         */
        public static class UserAccountEntity {

			private int createUserId;
			private String password;
			private int userType;
			private String timeCreated;
			private int isDeleted;
			private String initPassword;
			private int id;
			private String loginName;

			public void setCreateUserId(int createUserId) {
				this.createUserId = createUserId;
			}

			public void setPassword(String password) {
				this.password = password;
			}

			public void setUserType(int userType) {
				this.userType = userType;
			}

			public void setTimeCreated(String timeCreated) {
				this.timeCreated = timeCreated;
			}

			public void setIsDeleted(int isDeleted) {
				this.isDeleted = isDeleted;
			}

			public void setInitPassword(String initPassword) {
				this.initPassword = initPassword;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setLoginName(String loginName) {
				this.loginName = loginName;
			}

			public int getCreateUserId() {
				return createUserId;
			}

			public String getPassword() {
				return password;
			}

			public int getUserType() {
				return userType;
			}

			public String getTimeCreated() {
				return timeCreated;
			}

			public int getIsDeleted() {
				return isDeleted;
			}

			public String getInitPassword() {
				return initPassword;
			}

			public int getId() {
				return id;
			}

			public String getLoginName() {
				return loginName;
			}
        	
        }
    }
}
