/*
 * Reads a code from NV21 camera frames with native decoders and reports the outcome through a
 * callback, also leaving it in two shared static fields. All three entry points pass the same
 * fixed region bounds. They differ in which decoder they use and in whether a bitmap of the frame
 * is sent with the result. Because Result and bitmap are static, each call overwrites what the
 * previous call left.
 */
package com.sl.qcpdj.util;

import android.graphics.Bitmap;
import android.util.Log;

import sl.bar.Decode;
import unnamed.BitmapUtils;

public class CodeUtils {
    
    /**
     * On failure this holds a fixed not-found message; on success it holds the decoded text.
     */
    public static String Result;
    /**
     * Only AnalyzeArrayBitmap fills this with a frame; a failed call leaves the previous value in
     * place.
     */
    public static Bitmap bitmap;

    /**
     * 图片识别
     */
    public static void AnalyzeArrayBitmap(final byte[] nv21, final int typewidth, final int typeheight, final AnalyzeCallback scanCallback) {

        try {
            //待识别区域的数据地址、数据宽度、数据高度、待识别区域的左边位置、待识别区域的上边位置、待识别区域右边位置、待识别区域下边位置
            String decoded = Decode.GetYUVNumber(nv21, typeheight, typewidth, 400, 240, 480, 480);
            if (decoded.isEmpty()) {
                Result = "未找到耳标!";
                scanCallback.onAnalyzeFailed();
            } else {
                Result = decoded;
                bitmap = BitmapUtils.yuvToBitmap(nv21, typewidth, typeheight);
                scanCallback.onAnalyzeSuccess(Result, bitmap);
            }


        } catch (Exception e) {
            // Decoder or conversion exceptions are only logged, so the callback then receives
            // neither success nor failure.
            Log.d("jni", e.getMessage());
        }

    }

    /**
     * 无图片识别
     */
    public static void AnalyzeArray(final byte[] nv21, final int typewidth, final int typeheight, final AnalyzeCallback scanCallback) {

        try {
            //待识别区域的数据地址、数据宽度、数据高度、待识别区域的左边位置、待识别区域的上边位置、待识别区域右边位置、待识别区域下边位置
            String decoded = Decode.GetYUVNumber(nv21, typeheight, typewidth, 400, 240, 480, 480);
            if (decoded.isEmpty()) {
                Result = "未找到耳标!";
                scanCallback.onAnalyzeFailed();
            } else {
                Result = decoded;
                bitmap = null;
                scanCallback.onAnalyzeSuccess(Result, bitmap);
            }


        } catch (Exception e) {
            Log.d("jni", e.getMessage());
        }

    }


    /**
     * 追踪码识别
     */
    public static void AnalyzeArrayTracker(final byte[] nv21, final int typewidth, final int typeheight, final AnalyzeCallback scanCallback) {

        // Unlike the two methods above, this call has no try block, so decoder exceptions reach
        // the caller.
        String decoded = sl.tracker.Decode.GetTrackerCode(nv21, typeheight, typewidth, 400, 240, 480, 480);
        if (decoded.isEmpty()) {
            Result = "未找到耳标!";
            scanCallback.onAnalyzeFailed();
        } else {
            Result = decoded;
            bitmap = null;
            scanCallback.onAnalyzeSuccess(Result, bitmap);
        }
    }

    /**
     * 识别回调
     */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(String str, Bitmap bitmap);

        void onAnalyzeFailed();
    }
}
