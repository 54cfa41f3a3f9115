package com.sl.qcpdj.zxing;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sl.qcpdj.zxing.camera.CameraManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CameraHelper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device camera in tests: remembers the camera the app opened, hands it preview frames that
 * show a QR code, and gives takePicture the JPEG a test sets.
 */
@Implements(Camera.class)
public class FakeCamera extends ShadowCamera {

    public static Camera lastOpened;
    public static byte[] pictureJpeg;
    /** Set by a test: like a device, open refuses while the app lacks the camera permission. */
    public static boolean checksPermission;

    @Implementation
    protected static Camera open() {
        return open(0);
    }

    @Implementation
    protected static Camera open(int cameraId) {
        if (checksPermission && RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            throw new RuntimeException("Fail to connect to camera service");
        }
        lastOpened = ShadowCamera.open(cameraId);
        return lastOpened;
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (jpeg != null) {
            jpeg.onPictureTaken(pictureJpeg, lastOpened);
        }
    }

    /** Like a device, refuses parameters with a flash mode the camera does not offer. */
    @Implementation
    protected void setParameters(Camera.Parameters parameters) {
        List<String> modes = parameters.getSupportedFlashModes();
        if (parameters.getFlashMode() != null && (modes == null || !modes.contains(parameters.getFlashMode()))) {
            throw new RuntimeException("setParameters failed");
        }
        super.setParameters(parameters);
    }

    /** The open camera, until released, is one without a flash: it offers no flash modes. */
    public static void removeFlash() {
        Camera.Parameters parameters = ReflectionHelpers.callConstructor(Camera.Parameters.class, ReflectionHelpers.ClassParameter.from(Camera.class, lastOpened));
        parameters.unflatten(lastOpened.getParameters().flatten());
        parameters.remove("flash-mode-values");
        parameters.remove("flash-mode");
        lastOpened.setParameters(parameters);
    }

    /** After a test: the app's camera holders let go of the camera, as when the screen is left. */
    public static void closeAll() {
        if (CameraManager.get() != null) {
            CameraManager.get().closeDriver();
        }
        CameraHelper.getInstance().closeCamera();
        lastOpened = null;
        pictureJpeg = null;
        checksPermission = false;
    }

    /** Robolectric makes no surfaces: tells each SurfaceView's callbacks under root that its surface is there. */
    public static void createSurfaces(View root) {
        if (root instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) root).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                createSurfaces(((ViewGroup) root).getChildAt(i));
            }
        }
    }

    /** Shows the open camera a frame with text as a QR code in its middle. */
    public static void showQrCode(String text) throws WriterException {
        Camera.Size size = lastOpened.getParameters().getPreviewSize();
        shadowOf(lastOpened).invokePreviewCallback(qrFrame(text, size.width, size.height));
    }

    /** An NV21 frame, white, with a QR code a third of the short edge wide in its middle. */
    static byte[] qrFrame(String text, int width, int height) throws WriterException {
        int side = Math.min(width, height) / 3;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, 0, width * height, (byte) 255);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        int left = (width - matrix.getWidth()) / 2, top = (height - matrix.getHeight()) / 2;
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
