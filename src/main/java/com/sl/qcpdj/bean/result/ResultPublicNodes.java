/*
 * Wraps one public string, EncryptionJson, that can be read either directly or through its
 * accessors.
 */
package com.sl.qcpdj.bean.result;

public class ResultPublicNodes {

    public String EncryptionJson;

    public String getEncryptionJson() {
        return EncryptionJson;
    }

    public void setEncryptionJson(String EncryptionJson) {
        this.EncryptionJson = EncryptionJson;
    }

    @Override
    public String toString() {
        return "ResultPublic{" +
                "EncryptionJson='" + EncryptionJson + '\'' +
                '}';
    }
}
