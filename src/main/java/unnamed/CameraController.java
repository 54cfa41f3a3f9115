/*
 * Holds one android.hardware.Camera at a time for a preview screen. openCamera must run first;
 * until it succeeds, startPreview, takePicture, focusOnPoint and handleZoom do nothing.
 * releaseCamera closes the camera and stops orientation tracking, and switchCamera flips cameraId
 * and reopens. The preview's rotation is set once, on open, from the display rotation. An
 * OrientationEventListener, enabled on open, keeps latestRotation current as the device turns; it
 * is the clockwise angle for turning a picture upright.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Collections;
import java.util.List;

/**
 * Camera1 proxy of the certificate photo screen: opens the back or front camera, previews on a
 * surface, takes a picture, focuses on a tapped point and zooms; it tracks the device orientation
 * so that a picture can be turned upright (getLatestRotation).
 */
public class CameraController {
    private static final String TAG = "CameraController";

    private final Activity activity;
    private Camera camera;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Filled on open; getDisplayOrientation, setPictureRotate and isFrontCamera read it.
     */
    private final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    /**
     * Stays 0 until a camera that reports preview sizes is opened.
     */
    private int previewWidth;
    private int previewHeight;
    private int latestRotation;
    private final OrientationEventListener orientationListener;

    public CameraController(Activity activity) {
        this.activity = activity;
        orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                setPictureRotate(orientation);
            }
        };
    }

    public void openCamera() {
        try {
            camera = Camera.open(cameraId);
            Camera.getCameraInfo(cameraId, cameraInfo);
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (sizes != null && !sizes.isEmpty()) {
                // CameraSizeSelector is asked with a 16:9 ratio and 1280; when it returns null,
                // the size with the most pixels is used.
                Camera.Size size = CameraSizeSelector.getInstance().chooseSize(sizes, 16f / 9f, 1280);
                if (size == null) size = Collections.max(sizes, (a, b) -> a.width * a.height - b.width * b.height);
                parameters.setPreviewSize(size.width, size.height);
                previewWidth = size.width;
                previewHeight = size.height;
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous picture focus is set only when supported; otherwise the camera's default
            // mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            camera.setDisplayOrientation(getDisplayOrientation());
            orientationListener.enable();
        } catch (Exception e) {
            Log.e(TAG, "openCamera: ", e);
            // On any failure the camera is released and left null, so the other methods do
            // nothing; the caller learns of it only through the log.
            if (camera != null) camera.release();
            camera = null;
        }
    }

    private int getDisplayOrientation() {
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: break;
        }
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera's preview is mirrored, so the angle is inverted. With sensor
            // orientation 270 and rotation 0 it gives 90; a back camera at 90 gives 90 with
            // rotation 0 and 0 with ROTATION_90.
            return (360 - (cameraInfo.orientation + degrees) % 360) % 360;
        }
        return (cameraInfo.orientation - degrees + 360) % 360;
    }

    private void setPictureRotate(int orientation) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return;
        // Rounds to the nearest multiple of 90: 44 gives 0, 45 gives 90, and 350 gives 360, which
        // the modulo below turns into a valid angle.
        orientation = (orientation + 45) / 90 * 90;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            latestRotation = (cameraInfo.orientation - orientation + 360) % 360;
        } else {
            latestRotation = (cameraInfo.orientation + orientation) % 360;
        }
    }

    public void startPreview(SurfaceHolder holder) {
        // Does nothing when no camera is open, for example after openCamera failed.
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "startPreview: ", e);
        }
    }

    public void releaseCamera() {
        orientationListener.disable();
        if (camera != null) {
            // The preview callback is cleared before stopping and releasing, so no more frames are
            // delivered to it.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void switchCamera() {
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // The current camera is released before the other is opened; the new camera's info,
        // preview size and display orientation are set again by openCamera.
        releaseCamera();
        openCamera();
    }

    public void takePicture(Camera.PictureCallback callback) {
        if (camera != null) {
            camera.takePicture(null, null, callback);
        }
    }

    /** Focuses (and meters) on the tapped point of a view of width x height. */
    public void focusOnPoint(int x, int y, int width, int height) {
        if (camera == null || width == 0 || height == 0) return;
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                // Maps view pixels linearly to the camera's -1000..1000 area space; for example, a
                // tap at (540, 960) on a 1080x1920 view gives (0, 0). The 200-unit square around
                // it is clamped at the edges.
                int cx = x * 2000 / width - 1000;
                int cy = y * 2000 / height - 1000;
                Rect rect = new Rect(clamp(cx - 100), clamp(cy - 100), clamp(cx + 100), clamp(cy + 100));
                // The weight must lie in 1..1000.
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(rect, 800)));
                if (parameters.getMaxNumMeteringAreas() > 0) {
                    parameters.setMeteringAreas(Collections.singletonList(new Camera.Area(rect, 800)));
                }
                // Switching to auto focus lets autoFocus use the area; the continuous mode set by
                // openCamera is not restored here.
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(parameters);
            }
            // autoFocus runs even when focus areas are not supported, and its result is ignored.
            camera.autoFocus((success, cam) -> { });
        } catch (Exception e) {
            Log.e(TAG, "focusOnPoint: ", e);
        }
    }

    private static int clamp(int v) {
        return Math.max(-1000, Math.min(1000, v));
    }

    public void handleZoom(boolean zoomIn) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) return;
        // One zoom step per call; a step outside 0..max is ignored, so zooming out at 0 leaves 0.
        int zoom = parameters.getZoom() + (zoomIn ? 1 : -1);
        if (zoom >= 0 && zoom <= parameters.getMaxZoom()) {
            parameters.setZoom(zoom);
            camera.setParameters(parameters);
        }
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getLatestRotation() {
        // 0 until the orientation listener reports a known orientation.
        return latestRotation;
    }

    public boolean isFrontCamera() {
        return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }
}
