/*
 * Holds a login name, password and verification code that are fixed at construction; there are no
 * getters or setters.
 */
package com.sl.qcpdj.api.request;

public class ChangePasswordRequest {
    private String LoginName;
    private String Password;
    private String VerificationCode;

    public ChangePasswordRequest(String LoginName, String Password, String VerificationCode) {
        this.LoginName = LoginName;
        this.Password = Password;
        this.VerificationCode = VerificationCode;
    }
}
