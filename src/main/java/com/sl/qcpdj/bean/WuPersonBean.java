package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Reply of the WuPersonBean call: error flag, message and data, with the members the screens read.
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
        private String ouTypeName;
        private List<UserListBean> userList;

        public String getOuTypeName() {
            return ouTypeName;
        }

        public void setOuTypeName(String ouTypeName) {
            this.ouTypeName = ouTypeName;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        public static class UserListBean {
            private String loginid;
            private String userName;

            public String getLoginid() {
                return loginid;
            }

            public void setLoginid(String loginid) {
                this.loginid = loginid;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
