/*
 * Runs a camera preview on a SurfaceView and feeds single preview frames to EarmarkReader to read
 * an ear tag number. Each successful autofocus asks for one preview frame through
 * setOneShotPreviewCallback, and onPreviewFrame hands that frame to the reader. scanCallback then
 * does one of two things: with a 15-character result it stops the preview and opens
 * AdminChiocEarActivity, and with any other result it refocuses. The camera, previewing and
 * flashOn fields are shared by the lifecycle methods, the surface callbacks and the click handler.
 * onPause releases the camera, and surfaceCreated or onResume reopens it. Every screen started
 * here receives the ID, number and list extras this screen was given.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.BaseActivity;

import java.util.List;

import unnamed.EarmarkReader;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;

public class AllWearActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    @BindView(R.id.toolbar_back)
    RelativeLayout mReturn;
    @BindView(R.id.toolbar_title)
    TextView mTitle;

    @BindView(R.id.sv_all_wear)
    SurfaceView sv;
    @BindView(R.id.btnScan_all_wear)
    ImageButton btnScan;
    @BindView(R.id.btnClose_all_wear)
    ImageButton btnClose;
    @BindView(R.id.bt_bottom_change)
    ImageButton btnChange;
    /**
     * Records whether setFlashlight last applied torch mode. The flash button toggles on this
     * value, and a successful read switches the torch off.
     */
    private boolean flashOn = false;
    private SurfaceHolder holder;
    private Camera camera;
    /**
     * Set once surfaceCreated starts the preview. It is cleared when a 15-character read stops the
     * preview or when the surface is destroyed. onResume, onPause and onResult use it to decide
     * whether the preview must be restarted.
     */
    private boolean previewing = false;

    /**
     * checkPermissions requests this whole array together whenever any one of camera, storage
     * write or fine location is missing.
     */
    private static String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_wear;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through AllWearActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attach the surface callback that onPause may have detached.
        sv.getHolder().addCallback(this);
        // A surface that outlived the pause gets no new surfaceCreated, so the camera onPause
        // released is opened on it here, with its display, parameters, preview and focus.
        if (camera == null && holder.getSurface() != null && holder.getSurface().isValid()) {
            surfaceCreated(holder);
            return;
        }
        // Reached when there is no valid surface or a camera is already held. A held camera that
        // is not previewing restarts its preview and focus; with no camera, camera 0 is only
        // opened, without a preview.
        try {
            if (!previewing) {
                if (camera != null) {
                    camera.startPreview();
                    camera.cancelAutoFocus();
                    camera.autoFocus(autoFocusCallback);
                } else {
                    camera = Camera.open(0);
                }
            }
        } catch (RuntimeException e) {
            // If the restart throws, the camera is fully released and camera 0 is opened once
            // more. A second failure is only logged and leaves camera null.
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            try {
                camera = Camera.open(0);
            } catch (RuntimeException e2) {
                Log.e("TAG", "onResume Exception: ", e2);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The field is nulled after release so that the camera == null check in onResume reopens
        // it.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // The surface callback is detached only while no preview is running; onResume adds it
        // back.
        if (!previewing) {
            SurfaceView sv = findViewById(R.id.sv_all_wear);
            sv.getHolder().removeCallback(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initData() {
        checkPermissions();
    }

    @Override
    public void initView() {
        // The holder is kept because surfaceCreated draws the preview on this field and onResume
        // checks its surface for validity.
        holder = sv.getHolder();
        holder.addCallback(this);
        mTitle.setText("识读耳标");
    }

    @Override
    public void initListener() {
        setOnClick(mReturn);
        setOnClick(btnScan);
        setOnClick(btnClose);
        setOnClick(btnChange);
        setOnClick(sv);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.sv_all_wear:
                // Tapping the preview restarts autofocus, and a successful focus requests the next
                // frame. Any exception, such as one from a null camera, is swallowed.
                try {
                    camera.cancelAutoFocus();
                    camera.autoFocus(autoFocusCallback);
                } catch (Exception e) {

                }
                break;
            case R.id.btnScan_all_wear:
                // Opens manual entry with request 82; its result 81 is passed on by
                // onActivityResult.
                Intent intent = new Intent(this, AllWearInputActivity.class);
                intent.putExtra("ID",getIntent().getStringExtra("ID"));
                intent.putExtra("number",getIntent().getStringExtra("number"));
                intent.putStringArrayListExtra("list",getIntent().getStringArrayListExtra("list"));
                startActivityForResult(intent, 82);
                break;
            case R.id.btnClose_all_wear:
                if (flashOn) {
                    setFlashlight(false);
                } else {
                    setFlashlight(true);
                }
                break;
            case R.id.bt_bottom_change:
                // Opens the scan-mode chooser with type 1, which its choices require before they
                // launch a scanner, and closes this screen at once.
                Intent intent1 = new Intent(this,ChoicePLQRcodeActivity.class);
                intent1.putExtra("type",1);
                intent1.putStringArrayListExtra("list",getIntent().getStringArrayListExtra("list"));
                intent1.putExtra("number",getIntent().getStringExtra("number"));
                intent1.putExtra("ID",getIntent().getStringExtra("ID"));
                startActivityForResult(intent1,83);
                finish();
                break;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        try {
            // Width and height are read swapped. For example, a 1280x960 preview reaches the
            // reader as 960 wide and 1280 high.
            int width = camera.getParameters().getPreviewSize().height;
            int height = camera.getParameters().getPreviewSize().width;
            // The photo_shidu preference, true when unset, selects readEarmarkWithImage over
            // readEarmark. Both report to scanCallback.
            boolean isOpen = PrefsHelper.getBoolean(this, "photo_shidu", true);
            if (isOpen) {
                EarmarkReader.readEarmarkWithImage(data, width, height, scanCallback);
            } else {
                EarmarkReader.readEarmark(data, width, height, scanCallback);
            }
        } catch (Exception e) {
            // Any failure while reading a frame shows a long toast and closes the scan screen.
            Toast.makeText(this, "扫描界面出现异常", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // A failed open is only logged. The next block then throws on the null camera, and
            // surfaceCreated returns without a preview.
            camera = Camera.open(0);
        } catch (Exception e) {
            Log.e("TAG", "surfaceCreated Exception: ", e);
        }
        try {
            // Picks a preview size larger than the current pick in both dimensions and below
            // 1300x1000, starting from 875x700. For [1280x960, 1024x768, 640x480] this gives
            // 1280x960. 1024x768 is then rejected because it is not wider than 1280. With one or
            // zero sizes listed, the camera's own size is kept.
            Camera.Parameters parameters = camera.getParameters();
            // The preview is drawn on the holder field set in initView, not on the callback's
            // parameter.
            camera.setPreviewDisplay(this.holder);
            List<Camera.Size> allSizes = parameters.getSupportedPreviewSizes();
            int surfaceWidth = 875;
            int surfaceHeight = 700;
            if (allSizes.size() > 1) {
                for (int i = 0; i < allSizes.size(); i++) {
                    if ((allSizes.get(i).width > surfaceWidth) && (allSizes.get(i).height > surfaceHeight) && (allSizes.get(i).width < 1300) && (allSizes.get(i).height < 1000)) {
                        surfaceWidth = allSizes.get(i).width;
                        surfaceHeight = allSizes.get(i).height;
                    }
                }
            }
            // The size and the NV21 format are set only when the loop found a size; otherwise the
            // camera's defaults stay in place.
            if (surfaceWidth != 875 || surfaceHeight != 700) {
                parameters.setPreviewSize(surfaceWidth, surfaceHeight);
                parameters.setPreviewFormat(ImageFormat.NV21);
            }
            camera.setParameters(parameters);
            // Rotates only the displayed preview by 90 degrees. The byte arrays passed to
            // onPreviewFrame keep the sensor orientation, which is why the sizes are swapped
            // there.
            camera.setDisplayOrientation(90);
        } catch (Exception ex) {
            // Any setup failure releases the camera and returns before the preview and the focus
            // loop start; previewing is left as it was.
            if (camera != null) {
                camera.release();
                camera = null;
            }
            return;
        }
        camera.startPreview();
        // Both branches start exactly one autofocus, and its callback drives the frame-by-frame
        // scan loop from there.
        if (!previewing) {
            camera.startPreview();
            camera.autoFocus(autoFocusCallback);
            previewing = true;
        } else {
            camera.autoFocus(autoFocusCallback);
        }
        previewing = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera and clears previewing, so onResume can reopen the camera on a
        // surface that is still valid.
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    // 耳标回调结果
    EarmarkReader.ResultCallback scanCallback = new EarmarkReader.ResultCallback() {

        @Override
        public void onResult(String earmark, Bitmap bitmap) {
            // Vibrates on every result, whatever its length.
            vibrate9();
            // Only a 15-character result counts. Its first 7 characters are saved under seven so
            // that AllWearInputActivity can prefill them. The torch is switched off and the
            // preview stopped, so no further frames are read while AdminChiocEarActivity is open.
            if (earmark.length() == 15) {
                PrefsHelper.putString("seven", earmark.substring(0, 7), AllWearActivity.this);
                if (flashOn) {
                    setFlashlight(false);
                }
                camera.cancelAutoFocus();
                camera.stopPreview();
                previewing = false;
                Log.i("TAG", "===success===" + earmark);
                Intent intent = new Intent(AllWearActivity.this, AdminChiocEarActivity.class);
                intent.putExtra("earmark", earmark);
                intent.putExtra("ID", getIntent().getStringExtra("ID"));
                intent.putExtra("number", getIntent().getStringExtra("number"));
                intent.putStringArrayListExtra("list", getIntent().getStringArrayListExtra("list"));
                startActivityForResult(intent, 82);
            } else {
                // A result of any other length restarts the preview and focus only when the
                // preview had been stopped.
                if (camera != null && !previewing) {
                    camera.startPreview();
                    camera.cancelAutoFocus();
                    camera.autoFocus(autoFocusCallback);
                }
            }
        }

        @Override
        public void onNotFound() {
            // No tag was found in the frame, so focus is restarted; a successful focus requests
            // the next frame.
            camera.cancelAutoFocus();
            camera.autoFocus(autoFocusCallback);
        }
    };

    /**
     * 相机自动聚焦
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // A successful focus delivers exactly one preview frame to onPreviewFrame, and the
            // reader's callback then starts the next focus.
            if (success) {
                // 实现循环聚焦
                camera.setOneShotPreviewCallback(AllWearActivity.this);
            } else {
                // 未成功聚焦一直重复自动聚焦
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            }
        }
    };

    /**
     * Only camera, storage write and fine location are checked, but if any of them is missing, the
     * full permissions array is requested with request code 1.
     */
    public void checkPermissions() {
        //判断是否已经赋予权限，如果没有授权，则请求授权
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    permissions,
                    1);

        }
    }

    public void setFlashlight(boolean open) {
        // Returns without any change when the camera lists no flash modes or lacks the mode
        // needed: torch when opening, off when closing. flashOn therefore changes only when a mode
        // is actually applied.
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        if (modes == null || !modes.contains(open ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF)) {
            return;
        }
        if (open) {
            //这里开闪光灯
            Camera.Parameters parameter = camera.getParameters();
            parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);//开启
            camera.setParameters(parameter);
            flashOn = true;
        } else {
            //这里关闪光灯
            Camera.Parameters parameter = camera.getParameters();
            parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);//关闭
            camera.setParameters(parameter);
            flashOn = false;
        }
    }

    public void vibrate9() {
        android.os.Vibrator vib = (android.os.Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        // The pattern {0, 300} means no delay, then 300 ms of vibration; a repeat index of -1
        // plays it once.
        long[] pattern = {0, 300}; // OFF/ON/OFF/ON...
        vib.vibrate(pattern, -1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result 81 from request 82 is passed on to this screen's caller, after which the
        // screen closes. Request 82 is used both by manual entry and by AdminChiocEarActivity. Any
        // other result leaves the screen open.
        if (requestCode == 82 && resultCode == 81) {
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * Size and format changes of the surface are ignored, so the preview keeps the size chosen in
     * surfaceCreated.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

}
