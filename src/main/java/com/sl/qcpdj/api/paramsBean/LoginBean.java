package com.sl.qcpdj.api.paramsBean;

public class LoginBean {

    /**
     * Code : xddd3ddsf
     * SsoUserID : 1024991536
     * DeviceCode:edfwef
     * ClientIP:127.0.0.1
     */

    private String Code;
    private String LoginId;
    /**
     * SsoUserID is the only int. The sample 1024991536 fits, but ids above 2147483647 would not.
     */
    private int SsoUserID;
    private String DeviceCode;
    private String ClientIP;
    private String VersionsCode;
    /** The SSO agency the user has chosen (0: none yet): the platform answers with its unit. */
    private int SsoAgencyID;

    public LoginBean(String code, String loginId, int ssoUserID, String deviceCode, String clientIP, String versionsCode) {
        Code = code;
        LoginId = loginId;
        SsoUserID = ssoUserID;
        DeviceCode = deviceCode;
        ClientIP = clientIP;
        VersionsCode = versionsCode;
    }

    public void setSsoAgencyID(int ssoAgencyID) {
        SsoAgencyID = ssoAgencyID;
    }
}
