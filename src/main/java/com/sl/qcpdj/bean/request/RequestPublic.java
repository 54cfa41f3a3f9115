/*
 * Wraps any payload object in myModel along with a user model and, in one form, a verification
 * code.
 */
package com.sl.qcpdj.bean.request;

public class RequestPublic {
    private String VerificationCode;
    private UserModelBean myApiUserModel;
    private UserModelBean apiUserModel;
    private Object myModel;



    /**
     * Fills myApiUserModel and leaves apiUserModel null.
     */
    public RequestPublic(String VerificationCode,UserModelBean myApiUserModel, Object myModel) {
        this.VerificationCode = VerificationCode;
        this.myApiUserModel = myApiUserModel;
        this.myModel = myModel;
    }

    /**
     * Fills apiUserModel; VerificationCode and myApiUserModel stay null.
     */
    public RequestPublic(UserModelBean apiUserModel, Object myModel) {
        this.apiUserModel = apiUserModel;
        this.myModel = myModel;
    }

}
