/*
 * Runs a three-state scan loop on the main looper: PREVIEW while frames are being decoded, SUCCESS
 * after a result (and before the first frame), and DONE after quitSynchronously. The constructor
 * builds the ZXing hints, starts a dedicated decode thread with its DecodeHandler, starts the
 * camera preview and enters PREVIEW. Each frame request is answered by DecodeHandler with
 * DECODE_SUCCEEDED or DECODE_FAILED. A failure asks for the next frame while in PREVIEW; a success
 * moves to SUCCESS, and no further frames are requested until RESTART_PREVIEW arrives.
 */
package com.sl.qcpdj.zxing.decoding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.sl.qcpdj.zxing.camera.CameraManager;
import com.sl.qcpdj.zxing.view.ViewfinderView;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

import unnamed.CaptureCallback;

/**
 * Drives scanning for a screen: starts the preview, asks the camera for frames, hands them to
 * the decode thread, and reports a decoded code to the screen through CaptureCallback. After a
 * result decoding pauses until the screen sends RESTART_PREVIEW.
 */
public final class CaptureActivityHandler extends Handler {

    static final int AUTO_FOCUS = 1;
    static final int DECODE_SUCCEEDED = 2;
    static final int DECODE_FAILED = 3;
    public static final int RETURN_SCAN_RESULT = 4;
    public static final int LAUNCH_PRODUCT_QUERY = 5;
    /** Sent by the screens once a result is dealt with, to scan the next code. */
    public static final int RESTART_PREVIEW = 8;
    /**
     * Bundle key under which DecodeHandler attaches the thumbnail of the decoded area; the
     * DECODE_SUCCEEDED case reads it back.
     */
    static final String BARCODE_BITMAP = "barcode_bitmap";

    /**
     * Only PREVIEW lets AUTO_FOCUS and DECODE_FAILED issue new camera requests, only SUCCESS lets
     * restartPreviewAndDecode start a new round, and DONE makes late results be dropped.
     */
    private enum State {PREVIEW, SUCCESS, DONE}

    private final CaptureCallback callback;
    private final HandlerThread decodeThread;
    private final DecodeHandler decodeHandler;
    private State state;

    public CaptureActivityHandler(CaptureCallback callback, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        // Bound to the main looper, so state changes and every callback call run on the UI thread,
        // whichever thread constructs the handler.
        super(Looper.getMainLooper());
        this.callback = callback;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // With no formats given, seven defaults are used: QR, Data Matrix, Code 128, Code 39,
        // EAN-13, EAN-8 and ITF.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            decodeFormats.add(BarcodeFormat.QR_CODE);
            decodeFormats.add(BarcodeFormat.DATA_MATRIX);
            decodeFormats.add(BarcodeFormat.CODE_128);
            decodeFormats.add(BarcodeFormat.CODE_39);
            decodeFormats.add(BarcodeFormat.EAN_13);
            decodeFormats.add(BarcodeFormat.EAN_8);
            decodeFormats.add(BarcodeFormat.ITF);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // This runs on the decode thread while ZXing scans a frame.
        // ViewfinderView.addPossibleResultPoint locks its list and redraws through postInvalidate
        // rather than invalidate.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ResultPointCallback() {
            @Override
            public void foundPossibleResultPoint(ResultPoint point) {
                ViewfinderView viewfinderView = callback.getViewfinderView();
                if (viewfinderView != null) {
                    viewfinderView.addPossibleResultPoint(point);
                }
            }
        });
        // Decoding gets its own thread, so ZXing's per-frame work never blocks the main looper
        // that this handler runs on.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        // getLooper waits until the started thread has prepared its looper, so this line must
        // follow start().
        decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, hints);

        // Starting in SUCCESS is what lets restartPreviewAndDecode act; without it the first frame
        // would never be requested.
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case AUTO_FOCUS:
                // Focus is re-armed only while previewing, so the focus cycle stops after a result
                // or after quitSynchronously.
                if (state == State.PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            case RESTART_PREVIEW:
                restartPreviewAndDecode();
                break;
            case DECODE_SUCCEEDED:
                // A result that arrives after quitSynchronously (for example when the join timed
                // out) is dropped, so the callback is not invoked after quitting.
                if (state == State.DONE) {
                    break;
                }
                // SUCCESS ends the frame loop: DECODE_FAILED no longer requests frames, and
                // RESTART_PREVIEW can start the next round.
                state = State.SUCCESS;
                Bitmap barcode = message.getData() == null ? null
                        : (Bitmap) message.getData().getParcelable(BARCODE_BITMAP);
                callback.handleDecodeResult((Result) message.obj, barcode);
                break;
            case DECODE_FAILED:
                // Requesting the next frame on each failure is what keeps decoding running frame
                // after frame while no code is found.
                if (state == State.PREVIEW) {
                    CameraManager.get().requestPreviewFrame(decodeHandler, DecodeHandler.DECODE);
                }
                break;
            // For these two codes, obj must be an Intent and a String respectively, or the cast
            // throws.
            case RETURN_SCAN_RESULT:
                callback.finishWithResult(Activity.RESULT_OK, (Intent) message.obj);
                break;
            case LAUNCH_PRODUCT_QUERY:
                callback.openUrl((String) message.obj);
                break;
        }
    }

    /**
     * Stops decoding and the preview; waits for the decode thread to end.
     */
    public void quitSynchronously() {
        // DONE is set first, so messages still in flight request no camera work and deliver no
        // result.
        state = State.DONE;
        CameraManager.get().stopPreview();
        // QUIT makes DecodeHandler quit its looper, which ends the thread; the join is capped at
        // 500 ms so the caller does not hang on a busy decode.
        Message.obtain(decodeHandler, DecodeHandler.QUIT).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // give up waiting
        }
        // Queued messages from this session are cleared, so none of them is handled after
        // quitting.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
        removeMessages(AUTO_FOCUS);
    }

    /**
     * Acts only from SUCCESS, so a duplicate RESTART_PREVIEW, or one sent after DONE, does not
     * start a second chain of frame requests.
     */
    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeHandler, DecodeHandler.DECODE);
            CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
            callback.drawViewfinder();
        }
    }
}
