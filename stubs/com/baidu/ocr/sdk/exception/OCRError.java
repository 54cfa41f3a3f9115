// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk): a recognition error, with the service's error code.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    /** The service's answer to a request without a valid access token. */
    public static final int ACCESS_TOKEN_INVALID = 110;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
