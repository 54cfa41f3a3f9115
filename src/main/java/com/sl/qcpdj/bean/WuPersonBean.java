/*
 * Carries the error flag, message and a list of groups. Each group has an ouTypeName and the users
 * under it, each user with a loginid and userName. A caller walking it loops twice, over the
 * groups and then over each userList.
 */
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

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String ouTypeName;
        /**
         * If nothing sets this, getUserList() returns null, so check for null before iterating.
         */
        private List<UserListBean> userList;

        public String getOuTypeName() {
            return ouTypeName;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public static class UserListBean {
            private String loginid;
            private String userName;

            public String getLoginid() {
                return loginid;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
