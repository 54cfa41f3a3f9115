package com.sl.qcpdj.zxing.gun;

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
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.zxing.Result;
import com.sl.qcpdj.R;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.ResultPublic;
import com.sl.qcpdj.zxing.camera.CameraManager;
import com.sl.qcpdj.zxing.decoding.CaptureActivityHandler;
import com.sl.qcpdj.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import unnamed.CaptureCallback;
import unnamed.HttpClient;
import unnamed.InactivityTimer;
import unnamed.PrefsHelper;

/**
 * Second step of the phone-as-scanner flow, one code at a time: each code read from the
 * packaging goes to the web page's input (Api/QRInput/Create) under the key of the page's QR code
 * that step one read ("result"); scanning goes on until Back.
 */
public class CaptureActivity_2 extends Activity implements CaptureCallback, SurfaceHolder.Callback {

    private CaptureActivityHandler captureHandler;
    private ViewfinderView viewfinderView;
    private SurfaceView surfaceView;
    private InactivityTimer inactivityTimer;
    private boolean hasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_capture1);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        surfaceView = findViewById(R.id.sv_capture1);
        viewfinderView = findViewById(R.id.vfv_capture1);
        findViewById(R.id.layout_bottom).setVisibility(View.GONE);
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        CameraManager.init(getApplication());
        viewfinderView.setCameraManager(CameraManager.get());
        if (hasSurface) {
            initCamera(surfaceView.getHolder());
        } else {
            surfaceView.getHolder().addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureHandler != null) {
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
        sendCode(result.getText().trim());
    }

    /**
     * Posts one code to the page's input, then scans the next.
     */
    void sendCode(final String code) {
        Map<String, String> map = new HashMap<>();
        map.put("Code", PrefsHelper.getString("时间", this));
        map.put("Key", getIntent().getStringExtra("result"));
        map.put("Value", code);
        HttpClient.post2(Url.getBaseUrl() + "Api/QRInput/Create", map, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String body) throws Exception {
                ResultPublic resultPublic = new Gson().fromJson(body, ResultPublic.class);
                Toast.makeText(CaptureActivity_2.this, resultPublic.isIsError() ? resultPublic.getMessage() : "已发送：" + code,
                        Toast.LENGTH_SHORT).show();
                scanNext();
            }

            @Override
            public void onFailure2(Request request, IOException e) {
                Toast.makeText(CaptureActivity_2.this, "网络连接失败，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    protected void scanNext() {
        if (captureHandler != null) {
            captureHandler.sendEmptyMessage(CaptureActivityHandler.RESTART_PREVIEW);
        }
    }

    @Override
    public void finishWithResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivity(intent);
    }
}
