package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The back camera of the body-length screen, held upright (portrait). The screen opens it, shows
 * the preview once told it is open (Callback.setupSurface), focuses where tapped, and takes the
 * photo that is measured; the photo is saved upright and its path left in PhotoUtil.photoPath.
 */
public class CameraHelper {

    /** Message to the takePicture handler: the photo is saved at PhotoUtil.photoPath. */
    public static final int PICTURE_SAVED = 0;
    /** Message to the takePicture handler: the photo could not be saved. */
    public static final int PICTURE_FAILED = 3;

    public interface Callback {
        /**
         * The camera is open: start its preview on the screen's surface. Runs on the UI thread.
         */
        void setupSurface();
    }

    private static CameraHelper instance;

    private Camera camera;
    private Activity activity;
    private boolean flashOn;

    public static synchronized CameraHelper getInstance() {
        if (instance == null) {
            instance = new CameraHelper();
        }
        return instance;
    }

    /**
     * Opens the back camera (any thread); then the activity, if it is a Callback, is told on its UI
     * thread to set up the preview.
     */
    public void openCamera(final Activity activity) {
        synchronized (this) {
            this.activity = activity;
            if (camera == null) {
                try {
                    camera = Camera.open();
                } catch (RuntimeException e) {
                    camera = null;
                }
            }
            if (camera == null) {
                return;
            }
        }
        if (activity instanceof Callback) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((Callback) activity).setupSurface();
                }
            });
        }
    }

    /**
     * Shows the preview on the holder; preview and picture sizes of the screen's shape (scale: long
     * edge over short edge) when the camera has them.
     */
    public synchronized void startPreview(SurfaceHolder holder, float scale) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size previewSize = chooseSize(parameters.getSupportedPreviewSizes(), scale);
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            Camera.Size pictureSize = chooseSize(parameters.getSupportedPictureSizes(), scale);
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            // Photos come upright, like the preview.
            parameters.setRotation(90);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            closeCamera();
        }
    }

    public synchronized void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            flashOn = false;
        }
    }

    public synchronized void toggleFlash() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        String mode = flashOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH;
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
            flashOn = !flashOn;
        }
    }

    /**
     * The size photos are saved at, upright: x is the width (short edge), y the height.
     */
    public synchronized Point getPictureSize() {
        if (camera != null) {
            Camera.Size size = camera.getParameters().getPictureSize();
            return new Point(Math.min(size.width, size.height), Math.max(size.width, size.height));
        }
        DisplayMetrics metrics = activity == null ? null : activity.getResources().getDisplayMetrics();
        return metrics == null ? new Point(0, 0)
                : new Point(Math.min(metrics.widthPixels, metrics.heightPixels), Math.max(metrics.widthPixels, metrics.heightPixels));
    }

    /**
     * Focuses on a point of the screen. Returns false when there is no camera to focus.
     */
    public synchronized boolean autoFocus(Point point, Camera.AutoFocusCallback callback) {
        if (camera == null) {
            return false;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0 && activity != null) {
                // Screen point to the camera's -1000..1000 focus space, turned like the preview.
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                int cx = point.y * 2000 / Math.max(1, metrics.heightPixels) - 1000;
                int cy = 1000 - point.x * 2000 / Math.max(1, metrics.widthPixels);
                Rect area = new Rect(clamp(cx - 100), clamp(cy - 100), clamp(cx + 100), clamp(cy + 100));
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                camera.setParameters(parameters);
            }
            camera.autoFocus(callback);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Takes the photo to measure. frameWidth x frameHeight is the measuring frame, centred in
     * the photo; the whole photo is kept, the frame goes to the service as points. The handler
     * gets PICTURE_SAVED with the photo at PhotoUtil.photoPath, or PICTURE_FAILED.
     */
    public synchronized void takePicture(int frameWidth, int frameHeight, final Handler handler) {
        if (camera == null) {
            handler.sendEmptyMessage(PICTURE_FAILED);
            return;
        }
        final Activity owner = activity;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                handler.sendEmptyMessage(savePicture(owner, data) ? PICTURE_SAVED : PICTURE_FAILED);
            }
        });
    }

    private static boolean savePicture(Activity owner, byte[] data) {
        if (data == null || owner == null) {
            return false;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false;
        }
        byte[] upright = data;
        if (bounds.outWidth > bounds.outHeight) {
            // The camera kept the sensor's landscape (some only mark the turn in EXIF): turn it
            // upright, as the frame was drawn on a portrait screen.
            Bitmap picture = BitmapUtils.rotateBitmap(BitmapFactory.decodeByteArray(data, 0, data.length), 90);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            upright = out.toByteArray();
        }
        File dir = owner.getExternalFilesDir("bodylength");
        if (dir == null) {
            dir = new File(owner.getFilesDir(), "bodylength");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date()) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(upright);
        } catch (IOException e) {
            return false;
        }
        PhotoUtil.photoPath = file.getAbsolutePath();
        return true;
    }

    /**
     * The project's size choice (720p-like sizes of the screen's shape); null keeps the camera's.
     */
    private static Camera.Size chooseSize(List<Camera.Size> sizes, float scale) {
        return sizes == null || sizes.isEmpty() ? null : CameraSizeSelector.getInstance().chooseSize(sizes, scale, 0);
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }
}
