/*
 * Decodes camera preview frames on the thread that CaptureActivityHandler creates. A DECODE
 * message carries a frame, with its width in arg1 and its height in arg2. The frame is turned
 * upright, cropped through CameraManager and read by one MultiFormatReader, which gets the capture
 * handler's hints once. Each frame is answered with DECODE_SUCCEEDED (result plus thumbnail) or
 * DECODE_FAILED. QUIT stops this thread's looper.
 */
package com.sl.qcpdj.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.sl.qcpdj.zxing.camera.CameraManager;

import java.util.Map;

/**
 * Runs on the decode thread: turns each preview frame upright, reads the framing square with
 * ZXing and reports to the CaptureActivityHandler.
 */
final class DecodeHandler extends Handler {

    static final int DECODE = 6;
    static final int QUIT = 7;

    private final Handler captureHandler;
    /**
     * Reused for every frame and touched only on this thread.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    DecodeHandler(Looper looper, Handler captureHandler, Map<DecodeHintType, Object> hints) {
        super(looper);
        this.captureHandler = captureHandler;
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == DECODE) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == QUIT) {
            // Quitting the looper ends the decode thread, which is what lets quitSynchronously's
            // join return.
            Looper.myLooper().quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        // The camera delivers landscape frames; the screens are portrait, so turn the luminance
        // plane a quarter clockwise before cropping the framing square out of it.
        byte[] upright = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Only the first width*height bytes (the luminance plane) are copied. Source pixel
                // (x, y) lands in row x, column height-1-y of an image that is height wide; for a
                // 4x2 frame, (0,0) goes to index 1 and (3,0) goes to index 7.
                upright[x * height + height - y - 1] = data[x + y * width];
            }
        }
        Result result = null;
        // Width and height are swapped because the turned image is height wide and width tall.
        PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(upright, height, width);
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // nothing readable in this frame
        } finally {
            // Reset in finally, so state left from this frame, decoded or not, does not carry into
            // the next.
            reader.reset();
        }
        if (result != null) {
            Message message = Message.obtain(captureHandler, CaptureActivityHandler.DECODE_SUCCEEDED, result);
            Bundle bundle = new Bundle();
            bundle.putParcelable(CaptureActivityHandler.BARCODE_BITMAP, toBitmap(source));
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message.obtain(captureHandler, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
        }
    }

    private static Bitmap toBitmap(PlanarYUVLuminanceSource source) {
        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        // renderThumbnail gives packed ARGB ints with a row stride equal to the thumbnail width.
        return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
    }
}
