// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk): fields read from an ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private Word idNumber;
    private Word name;

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getName() {
        return name;
    }
}
