// Stand-in for Google CameraView (com.google.android.cameraview): a camera view whose photos are the JPEG a test or the start feeds.
package com.google.android.cameraview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * No device is opened: {@link #start()} reports the camera opened, {@link #takePicture()} hands the callbacks the
 * JPEG given to {@link #feedPicture(byte[])} (nothing when none was given). Callbacks run on the main thread.
 */
public class CameraView extends FrameLayout {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;
    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_TORCH = 2;
    public static final int FLASH_AUTO = 3;
    public static final int FLASH_RED_EYE = 4;

    /** Told when the camera opens, closes and when a picture is taken. */
    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private static volatile byte[] picture;

    /** Hook for tests and the start: the JPEG every later {@link #takePicture()} gives (null: none). */
    public static void feedPicture(byte[] jpeg) {
        picture = jpeg;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Callback> callbacks = new ArrayList<>();
    private boolean opened;
    private int facing = FACING_BACK;
    private int flash = FLASH_AUTO;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void start() {
        if (opened) {
            return;
        }
        opened = true;
        for (Callback c : new ArrayList<>(callbacks)) {
            main.post(() -> c.onCameraOpened(this));
        }
    }

    public void stop() {
        if (!opened) {
            return;
        }
        opened = false;
        for (Callback c : new ArrayList<>(callbacks)) {
            main.post(() -> c.onCameraClosed(this));
        }
    }

    public boolean isCameraOpened() {
        return opened;
    }

    public AspectRatio getAspectRatio() {
        return AspectRatio.of(4, 3);
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public int getFacing() {
        return facing;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    /** Takes a picture: the callbacks get the fed JPEG; nothing happens while the camera is closed or none was fed. */
    public void takePicture() {
        byte[] jpeg = picture;
        if (!opened || jpeg == null) {
            Log.w("CameraView", opened ? "no picture fed" : "camera not opened");
            return;
        }
        for (Callback c : new ArrayList<>(callbacks)) {
            main.post(() -> c.onPictureTaken(this, jpeg.clone()));
        }
    }
}
