/*
 * Runs the Baidu OCR SDK's licence-plate recognition on an image file and hands the outcome to a
 * ResultCallback as text. Success gives the raw JSON response and failure gives the error message,
 * both through onResult, so the callback cannot tell them apart by method.
 */
package unnamed;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

public class PlateRecognizer {
    public static void recognizePlate(Context context ,String imagePath, ResultCallback callback) {
        OcrRequestParams params = new OcrRequestParams();
        params.setImageFile(new File(imagePath));
        OCR.getInstance(context).recognizeLicensePlate
                (params, new OnResultListener<OcrResponseResult>() {

                    @Override
                    public void onResult(OcrResponseResult result) {
                        callback.onResult(result.getJsonRes());

                    }

                    @Override
                    public void onError(OCRError error) {
                        callback.onResult(error.getMessage());

                    }
                });
    }


    /**
     * Single-method callback that carries either JSON or an error message.
     */
    public interface ResultCallback {
        void onResult(String result);
    }
}
