/*
 * Holds the login name and password for the login call, with a getter and setter for each and a
 * toString that prints both fields.
 */
package com.sl.qcpdj.bean.request;

/**
 * @Description: 登录接口Request
 */
public class LoginRequest {
    /**
     * Fields are package-private; the accessors read and write them directly with no trimming or
     * null checks.
     */
    String LoginName;
    String Password;

    @Override
    public String toString() {
        return "LoginRequest{" +
                "LoginName='" + LoginName + '\'' +
                ", Password='" + Password + '\'' +
                '}';
    }

    public LoginRequest(String loginName, String password) {
        this.LoginName = loginName;
        this.Password = password;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
