// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk): the service's answer as JSON text.
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {

    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
