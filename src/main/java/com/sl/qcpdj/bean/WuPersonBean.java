package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Reply of the WuPersonBean call: error flag, message and data (members the screens read are added as they land).
 */
public class WuPersonBean {
    private boolean isError;
    private String message;
    private List<DataBean> data;

    public boolean isIsError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String OuTypeName;
        private List<UserListBean> userList;

        public String getOuTypeName() {
            return OuTypeName;
        }

        public void setOuTypeName(String ouTypeName) {
            OuTypeName = ouTypeName;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        public static class UserListBean {
            private String Loginid;
            private String UserName;

            public String getLoginid() {
                return Loginid;
            }

            public void setLoginid(String loginid) {
                Loginid = loginid;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }
        }
    }
}
