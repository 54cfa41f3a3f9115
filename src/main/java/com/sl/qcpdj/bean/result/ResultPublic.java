/*
 * Wraps an encrypted JSON string and decrypts it on read through CryptoUtil.
 */
package com.sl.qcpdj.bean.result;

import unnamed.CryptoUtil;

public class ResultPublic {
    public String EncryptionJson;

    /**
     * Returns decrypted text, while toString and the public field expose the stored ciphertext.
     */
    public String getEncryptionJson() {
        return CryptoUtil.decrypt(EncryptionJson);
    }

    public void setEncryptionJson(String encryptionJson) {
        EncryptionJson = encryptionJson;
    }

    @Override
    public String toString() {
        return "ResultPublic{" +
                "EncryptionJson='" + EncryptionJson + '\'' +
                '}';
    }
}
