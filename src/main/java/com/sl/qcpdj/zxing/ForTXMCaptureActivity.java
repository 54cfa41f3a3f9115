/*
 * Runs a full-screen portrait camera preview, reads a code from it and returns the trimmed text as
 * the result. The shared CameraManager is set up on each resume, and the camera opens as soon as
 * the preview surface exists, either at once or from surfaceCreated. startScanning then creates
 * the CaptureActivityHandler, which getHandler exposes. onPause drops that handler and closes the
 * camera, so the next resume opens it again.
 */
package com.sl.qcpdj.zxing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.zxing.Result;
import com.sl.qcpdj.R;
import com.sl.qcpdj.zxing.camera.CameraManager;
import com.sl.qcpdj.zxing.decoding.CaptureActivityHandler;
import com.sl.qcpdj.zxing.view.ViewfinderView;

import java.io.IOException;

import unnamed.CaptureCallback;
import unnamed.InactivityTimer;

/**
 * Scans a device code (bar or QR code) for the vehicle record and hands it back: the result code
 * is the "type" the caller passed (AddRecordActivity passes 100), the text is in "code". The
 * phone-as-scanner screens (gun.CaptureActivity_2) scan the same way and send what they read.
 */
public class ForTXMCaptureActivity extends Activity implements SurfaceHolder.Callback, CaptureCallback {

    private CaptureActivityHandler captureHandler;
    private ViewfinderView viewfinderView;
    private SurfaceView surfaceView;
    protected InactivityTimer inactivityTimer;
    private boolean hasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_capture1);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        surfaceView = findViewById(R.id.sv_capture1);
        viewfinderView = findViewById(R.id.vfv_capture1);
        // The bottom bar of the shared layout is hidden on this screen.
        findViewById(R.id.layout_bottom).setVisibility(View.GONE);
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Portrait is requested only when the orientation differs, matching the 90° display
        // rotation the camera is configured with.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // init builds the manager only once, with the application context, and later resumes reuse
        // it.
        CameraManager.init(getApplication());
        viewfinderView.setCameraManager(CameraManager.get());
        SurfaceHolder holder = surfaceView.getHolder();
        // After a pause the surface may still exist, and then no surfaceCreated will come, so the
        // camera opens directly.
        if (hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureHandler != null) {
            // The handler goes first and is set to null, so startScanning builds a fresh one after
            // the next camera open.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
        } catch (IOException | RuntimeException e) {
            return;
        }
        startScanning();
    }

    /**
     * The camera is open: read codes from its frames.
     */
    protected void startScanning() {
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, null, null);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag keeps a repeated callback from opening the camera twice, and surfaceDestroyed
        // resets it.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.clearResultBitmap();
    }

    @Override
    public void handleDecodeResult(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        Intent data = new Intent();
        data.putExtra("code", result.getText().trim());
        // The result code is the caller's "type" extra, or RESULT_OK (-1) when there is none; a
        // caller passing 100 gets 100.
        finishWithResult(getIntent().getIntExtra("type", RESULT_OK), data);
    }

    @Override
    public void finishWithResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The opened viewer is cleared from this task when the task is reset.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivity(intent);
    }
}
