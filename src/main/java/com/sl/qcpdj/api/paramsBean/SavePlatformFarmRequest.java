/*
 * Pairs a code with the EncryptFarmJson string; the class stores that string unchanged and does no
 * encoding of its own.
 */
package com.sl.qcpdj.api.paramsBean;

public class SavePlatformFarmRequest {

    /**
     * Code : 2
     * EncryptFarmJson : 1
     */

    String Code;
    String EncryptFarmJson;

    public SavePlatformFarmRequest(String code, String encryptFarmJson) {
        Code = code;
        EncryptFarmJson = encryptFarmJson;
    }
}
