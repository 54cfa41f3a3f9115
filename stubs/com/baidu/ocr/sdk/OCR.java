// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk): a sign-in cloud service; the app sets no credentials, so every request fails with the service's token error.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

/**
 * The real SDK signs in with an access token obtained from an API key, which the app never configures. Without one
 * the service refuses each request: here every recognition answers through the listener's {@code onError} (on the
 * main thread), so the screens fall back to manual entry.
 */
public class OCR {

    private static OCR instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        refuse(listener);
    }

    public void recognizeLicensePlate(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        refuse(listener);
    }

    private void refuse(OnResultListener<?> listener) {
        main.post(() -> listener.onError(new OCRError(OCRError.ACCESS_TOKEN_INVALID,
                "Access token invalid or no longer valid")));
    }
}
