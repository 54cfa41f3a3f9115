package com.sl.qcpdj.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

import unnamed.CameraSizeSelector;

/**
 * The one camera the scanning screens share. It opens the back camera in portrait, hands single
 * preview frames (NV21, in the camera's landscape orientation) to the decode thread on request,
 * keeps autofocus going, and works out the framing square that the viewfinder draws and the
 * decoder reads.
 */
public final class CameraManager {

    private static final int MIN_FRAME_SIZE = 240;
    private static final int MAX_FRAME_SIZE = 680;
    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    /** Screen size in portrait: x is the short edge. */
    private Point screenResolution;
    /** Preview size as the camera delivers it: x is the long edge. */
    private Point cameraResolution;
    private Rect framingRect;
    private Rect framingRectInPreview;
    private boolean previewing;

    private Handler previewHandler;
    private int previewMessage;
    private Handler autoFocusHandler;
    private int autoFocusMessage;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Handler handler = previewHandler;
            if (handler != null && cameraResolution != null) {
                // One frame per request: the decode thread asks again when it is done with this one.
                previewHandler = null;
                handler.obtainMessage(previewMessage, cameraResolution.x, cameraResolution.y, data).sendToTarget();
            }
        }
    };

    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (autoFocusHandler != null) {
                autoFocusHandler.sendMessageDelayed(autoFocusHandler.obtainMessage(autoFocusMessage, success), AUTO_FOCUS_INTERVAL_MS);
                autoFocusHandler = null;
            }
        }
    };

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * Opens the camera and shows its preview on the holder's surface; preview starts with
     * startPreview().
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            configure(camera);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            autoFocusHandler = null;
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to the handler as message (arg1 width, arg2 height, obj data).
     */
    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = message;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * Focuses once; the handler gets the message 1.5 s after focusing ends, to ask again.
     */
    public void requestAutoFocus(Handler handler, int message) {
        if (camera != null && previewing) {
            autoFocusHandler = handler;
            autoFocusMessage = message;
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // No autofocus on this camera: the fixed focus stays.
                autoFocusHandler = null;
            }
        }
    }

    public void openLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void offLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        }
    }

    /**
     * The square, in screen pixels, where the code should be placed: three quarters of the short
     * screen edge, centred.
     */
    public Rect getFramingRect() {
        if (framingRect == null) {
            Point screen = getScreenResolution();
            int size = Math.max(MIN_FRAME_SIZE, Math.min(MAX_FRAME_SIZE, screen.x * 3 / 4));
            size = Math.min(size, screen.x);
            int left = (screen.x - size) / 2;
            int top = (screen.y - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    /**
     * The framing square in the coordinates of a preview frame turned upright (portrait), that is
     * of a frame cameraResolution.y wide and cameraResolution.x high.
     */
    public Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            if (cameraResolution == null) {
                return null;
            }
            Rect rect = new Rect(getFramingRect());
            Point screen = getScreenResolution();
            rect.left = rect.left * cameraResolution.y / screen.x;
            rect.right = rect.right * cameraResolution.y / screen.x;
            rect.top = rect.top * cameraResolution.x / screen.y;
            rect.bottom = rect.bottom * cameraResolution.x / screen.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /**
     * Crops the framing square out of an upright (portrait) frame for the decoder.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        int left = Math.max(0, rect.left);
        int top = Math.max(0, rect.top);
        int right = Math.min(width, rect.right);
        int bottom = Math.min(height, rect.bottom);
        return new PlanarYUVLuminanceSource(data, width, height, left, top, right - left, bottom - top, false);
    }

    private Point getScreenResolution() {
        if (screenResolution == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int shortEdge = Math.min(metrics.widthPixels, metrics.heightPixels);
            int longEdge = Math.max(metrics.widthPixels, metrics.heightPixels);
            screenResolution = new Point(shortEdge, longEdge);
        }
        return screenResolution;
    }

    private void configure(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Point screen = getScreenResolution();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size best = sizes == null || sizes.isEmpty() ? null
                : CameraSizeSelector.getInstance().chooseSize(sizes, (float) screen.y / screen.x, 0);
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        cameraResolution = new Point(Math.max(previewSize.width, previewSize.height), Math.min(previewSize.width, previewSize.height));
        camera.setDisplayOrientation(90);
        framingRectInPreview = null;
    }
}
