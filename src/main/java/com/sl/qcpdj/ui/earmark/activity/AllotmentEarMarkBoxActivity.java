/*
 * Scans a label with the back camera and sends the decoded text to the next screen, according to
 * the selected scan mode. After initData registers the surface callback, surfaceCreated opens
 * camera 0, picks a preview size and starts preview with autofocus. Each successful focus requests
 * one frame, which onPreviewFrame passes to TagCodeMaker.buildCode. decodeCallback then either
 * refocuses to try again, or stops the preview and hands the text to handleScanResult. The shared
 * camera field is released in onPause and reopened in onResume, and boxMode picks the rule used to
 * check the text.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.library.HighLight;
import com.sl.qcpdj.R;
import com.sl.qcpdj.view.BaseActivity;

import java.util.List;

import com.app.hubert.library.NewbieGuide;
import com.app.hubert.library.Builder;
import com.app.hubert.library.OnGuideChangedListener;
import com.app.hubert.library.Controller;
import unnamed.HideKeyboardUtils;
import unnamed.DialogHelper;
import unnamed.TagCodeMaker;

/**
 * @Description:耳标分配扫描
 */

public class AllotmentEarMarkBoxActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private RadioGroup typeRadioGroup;
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private TextView tipText;
    private Camera camera;
    private int previewHeight;
    private int previewWidth;
    /**
     * Set once surfaceCreated has started the preview, and cleared when a decoded result stops it.
     */
    private boolean previewStarted = false;
    /**
     * Tracks whether the torch is on. Only setFlashEnabled changes it, after the camera has
     * accepted the mode; the light button reads it to decide which way to toggle.
     */
    private boolean flashOn = false;
    private int scanCount = 0;
    /**
     * Scan mode, 0 by default. Mode 0 expects text with a dash and no semicolon and leads to
     * ChoiceEarMarkActivity. Mode 1 expects a semicolon-separated pair and leads to
     * ChoiceBoxActivity. The value is also passed on as the type or ischanged extra.
     */
    private int boxMode;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.bt_bottom_ok)
    Button btBottomOk;
    @BindView(R.id.bt_bottom_light)
    Button btBottomLight;
    @BindView(R.id.bt_bottom_input)
    Button btBottomInput;
    @BindView(R.id.bt_bottom_change)
    Button btBottomChange;
    @BindView(R.id.ll_bottom_ok)
    LinearLayout llBottomOk;

    /**
     * Receives the outcome of each buildCode call made from onPreviewFrame.
     */
    TagCodeMaker.CodeCallback decodeCallback = new TagCodeMaker.CodeCallback() {
        @Override
        public void onResult(String result) {
            // The torch is switched off and the preview stopped before the result is handled, so
            // no more frames or focus callbacks arrive while a dialog is shown or the next
            // activity starts; handleScanResult restarts the preview itself when it rejects the
            // text.
            vibrate4();
            if (flashOn) {
                setFlashEnabled(false);
            }
            Log.i("tag", result);
            camera.cancelAutoFocus();
            camera.stopPreview();
            previewStarted = false;
            handleScanResult(result);
        }

        @Override
        public void onNoResult() {
            // No code was found in this frame; restarting autofocus leads to another one-shot
            // frame, which keeps the scan loop running until a result arrives.
            camera.cancelAutoFocus();
            camera.autoFocus(autoFocusCallback);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; views without that annotation are looked up separately in
        // initView.
        ButterKnife.bind(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A camera still held here gets its preview and focus loop restarted. Otherwise, with a
        // live surface and camera permission, the camera is opened and started via surfaceCreated.
        if (camera != null) {
            camera.startPreview();
            camera.cancelAutoFocus();
            camera.autoFocus(autoFocusCallback);
        } else if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            surfaceCreated(surfaceHolder);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (camera != null) {
            // Clearing the preview callback before release stops frames from reaching
            // onPreviewFrame for a released camera; setting the field to null is what makes
            // onResume reopen it through surfaceCreated.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Requests camera, then write storage, then read storage, one at a time, with request codes 0,
     * 1 and 2; onRequestPermissionsResult calls back in after each grant, so the next missing
     * permission is then requested.
     */
    public void checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            // 请求打开摄像头的权限
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA
            }, 0);
        }
        else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1);
        }
        else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For code 0 or 1, a denial or an empty result shows a toast and closes the screen, and a
        // grant moves on to the next permission; other request codes take no action.
        switch (requestCode) {
            case 0:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "未获得使用相机的权限，程序将退出", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    checkPermissions();
                }
                break;
            case 1:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "未获得读取存储卡的权限，程序将退出", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    checkPermissions();
                }
                break;
        }
    }

    /**
     * Keeps retrying focus until it succeeds, then asks for exactly one preview frame, which goes
     * to onPreviewFrame; the camera parameter here shadows the field.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                camera.setOneShotPreviewCallback(AllotmentEarMarkBoxActivity.this);
            } else {
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            }
        }
    };


    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size is read from the camera on every frame, so it matches whatever surfaceCreated
        // configured.
        previewHeight = camera.getParameters().getPreviewSize().height;
        previewWidth = camera.getParameters().getPreviewSize().width;
        // Height is passed before width, followed by a quarter and then a half of each dimension;
        // for a 1280x720 preview these are 320, 180, 640 and 360.
        TagCodeMaker.buildCode(data, previewHeight, previewWidth, previewWidth / 4, previewHeight / 4, previewWidth / 2, previewHeight / 2, decodeCallback);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Camera.Size psize;
        try {
            // Opens camera index 0. A failure is only logged, and the next block then throws, is
            // caught and returns without starting a preview.
            camera = Camera.open(0);
        } catch (Exception e) {
            Log.i("tag", e.toString());
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Uses the surfaceHolder field rather than the holder argument; onResume passes in
            // that same field.
            camera.setPreviewDisplay(surfaceHolder);
            // Starting from 875x700, keeps the last size that is strictly larger than the current
            // best in both width and height and still under 1300x1000. With one or no listed size,
            // or when no size qualifies, the camera's default preview size is kept.
            int dstWidth = 875;
            int dstHeight = 700;
            List<Camera.Size> psizes = parameters.getSupportedPreviewSizes();
            if (psizes.size() > 1) {
                for (int i = 0; i < psizes.size(); i++) {
                    psize = psizes.get(i);
                    if (psize.width > dstWidth && psize.height > dstHeight && psize.width < 1300 && psize.height < 1000) {
                        dstWidth = psize.width;
                        dstHeight = psize.height;
                    }
                }
            }
            // Example: with supported sizes 1280x720, 1024x768 and 1920x1080, 1280x720 is taken
            // because both sides exceed 875x700. 1024x768 is skipped because 1024 is not above
            // 1280, and 1920x1080 exceeds the 1300 width limit, so 1280x720 and NV21 are set.
            if (dstWidth != 875 || dstHeight != 700) {
                parameters.setPreviewSize(dstWidth, dstHeight);
                parameters.setPreviewFormat(ImageFormat.NV21);
            }
            camera.setParameters(parameters);
            // Rotates the on-screen preview by 90 degrees; this does not change the byte order of
            // frames passed to onPreviewFrame.
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            // On any setup failure the camera is released and cleared, so onPause and onResume see
            // no camera, and no preview or focus is started.
            if (camera != null) {
                camera.release();
                camera = null;
            }
            return;
        }

        camera.startPreview();
        if (!previewStarted) {
            camera.startPreview();
            // Autofocus is what starts the scan loop, because its success callback requests the
            // first preview frame.
            camera.autoFocus(autoFocusCallback);
            previewStarted = true;
        } else {
            camera.autoFocus(autoFocusCallback);
        }
        previewStarted = true;
    }

    /**
     * Surface changes are ignored here; the camera is released in onPause instead.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Needs an open camera. Returns without change when the camera reports no flash modes or lacks
     * the requested one, which leaves flashOn as it was.
     */
    public void setFlashEnabled(boolean on) {
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        if (modes == null || !modes.contains(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF)) {
            return;
        }
        if (on) {
            Camera.Parameters cameraParam = camera.getParameters();
            cameraParam.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(cameraParam);
            flashOn = true;
        } else {
            Camera.Parameters cameraParam = camera.getParameters();
            cameraParam.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(cameraParam);
            flashOn = false;
        }
    }

    public void vibrate4() {
        Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Pattern of 0 ms wait, then 300 ms of vibration; repeat index -1 plays it once.
        vib.vibrate(new long[]{0, 300}, -1);
    }


    @Override
    public void initView() {
        // Permission requests start before the views are looked up; the camera itself is opened
        // later, from surfaceCreated.
        checkPermissions();
        typeRadioGroup = (RadioGroup) findView(R.id.rg_type_allotment);
        surfaceView = (SurfaceView) findView(R.id.sf_allotment);
        tipText = (TextView) findView(R.id.tv_tip_allotment);
    }

    @Override
    public void initData() {
        // Registering the callback is what triggers surfaceCreated, and with it the camera, once
        // the surface exists.
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        toolbarTitle.setText("耳标分配");
        tipText.setText("扫描盒标签溯源码");
        llBottomOk.setVisibility(View.GONE);


        // After 500 ms, shows a guide overlay that highlights the change button over a
        // semi-transparent black backdrop; the label guide6 identifies this guide to the library.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Builder builder = NewbieGuide.with(AllotmentEarMarkBoxActivity.this);
                //创建一个引导页
                Builder mBuilder1 = builder
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller view) {
                                Log.i("tag", "-----xianshichenggongle----");
                            }

                            @Override
                            public void onRemoved(Controller view) {
                            }
                        })
                        .setLabel("guide6")
                        .setBackgroundColor(Color.parseColor("#80000000"))//蒙层背景色
                        .addHighLight(btBottomChange, HighLight.Type.CIRCLE)//添加高亮控件
                        .setLayoutRes(R.layout.guideview1);
                //显示引导页
                mBuilder1.show();
            }
        }, 500);


        // An ischanged extra of 1 starts the screen in mode 1, with the matching radio button and
        // tip.
        if (getIntent().getIntExtra("ischanged", 0) == 1) {
            typeRadioGroup.check(R.id.rb_box_allotment);
            tipText.setText("扫描箱标签溯源码");
            boxMode = 1;
        }
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(btBottomInput);
        setOnClick(btBottomLight);
        setOnClick(btBottomChange);
        // Switching modes updates boxMode and the tip, then restarts preview and focus so that
        // scanning resumes under the new rule.
        typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_box_allotment:
                        boxMode = 1;
                        tipText.setText("扫描箱标签溯源码");
                        camera.startPreview();
                        camera.cancelAutoFocus();
                        camera.autoFocus(autoFocusCallback);
                        break;
                    case R.id.rb_single_allotment:
                        boxMode = 0;
                        tipText.setText("扫描盒标签溯源码");
                        camera.startPreview();
                        camera.cancelAutoFocus();
                        camera.autoFocus(autoFocusCallback);
                        break;
                }
            }
        });
    }

    @Override
    public void processOnclick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.bt_bottom_input:

                // Manual entry passes boxMode as type. It also passes either the id, when this
                // screen's type is 6, or the account extras with -1 defaults, and then closes this
                // screen.
                Intent intent = new Intent(AllotmentEarMarkBoxActivity.this, ManualActivity2.class);
                intent.putExtra("type", boxMode);
                if (getIntent().getIntExtra("type", 0) == 6) {
                    intent.putExtra("tag", 6);
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                } else {
                    intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                    intent.putExtra("insId", getIntent().getStringExtra("insId"));
                    intent.putExtra("insuredqty", getIntent().getIntExtra("insuredqty", -1));
                    intent.putExtra("fenpei", getIntent().getIntExtra("fenpei", -1));
                }
                startActivity(intent);

                finish();
                break;
            case R.id.bt_bottom_light:
                // Toggles the torch based on flashOn; nothing changes if the camera does not
                // support the mode.
                if (!flashOn) {
                    setFlashEnabled(true);

                } else {
                    setFlashEnabled(false);
                }

                break;
            case R.id.bt_bottom_change:

                // The mode screen receives either type 6 and the id, or type 1 and the account
                // extras with 0 defaults, plus boxMode as ischanged; initData reads that extra
                // when this activity is started with it.
                Intent intent1 = new Intent(AllotmentEarMarkBoxActivity.this, ChoiceModeActivity.class);
                if (getIntent().getIntExtra("type", 0) == 6) {
                    intent1.putExtra("type", 6);
                    intent1.putExtra("id", getIntent().getStringExtra("id"));
                } else {
                    intent1.putExtra("type", 1);
                    intent1.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                    intent1.putExtra("insId", getIntent().getStringExtra("insId"));
                    intent1.putExtra("insuredqty", getIntent().getIntExtra("insuredqty", 0));
                    intent1.putExtra("fenpei", getIntent().getIntExtra("fenpei", 0));
                }
                intent1.putExtra("ischanged", boxMode);

                startActivity(intent1);
                finish();
                break;

        }

    }

    /**
     * Checks the decoded text against boxMode. It then either starts the next screen and finishes,
     * or shows an error tip and restarts preview and focus. In mode 0, "A-01" passes and is sent
     * whole, while "A;B-01" and "A01" fail. In mode 1, "X; B-01" splits into two parts whose
     * second part contains a dash, and "B-01" is sent trimmed.
     */
    private void handleScanResult(String result) {
        switch (boxMode) {
            case 0:
                Log.i("TAG", "盒: ");
                if (boxMode != 1) {
                    if (!result.contains("-") || result.contains(";")) {
                        DialogHelper.showErrorTip(AllotmentEarMarkBoxActivity.this, "您扫描的溯源码不是盒号");
                        camera.startPreview();
                        camera.cancelAutoFocus();
                        camera.autoFocus(autoFocusCallback);
                    } else {
                        Intent intent = new Intent(AllotmentEarMarkBoxActivity.this, ChoiceEarMarkActivity.class);
                        // Type 6 forwards only the id; otherwise the account extras are forwarded,
                        // with -1 as the default for missing counts.
                        if (getIntent().getIntExtra("type", 0) == 6) {
                            intent.putExtra("type", 6);
                            intent.putExtra("id", getIntent().getStringExtra("id"));
                        } else {
                            intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                            intent.putExtra("insId", getIntent().getStringExtra("insId"));
                            intent.putExtra("insuredqty", getIntent().getIntExtra("insuredqty", -1));
                            intent.putExtra("fenpei", getIntent().getIntExtra("fenpei", -1));
                        }
                        intent.putExtra("result", result);

                        startActivity(intent);

                        finish();
                    }
                } else {
                    DialogHelper.showErrorTip(AllotmentEarMarkBoxActivity.this, "您扫描的溯源码不是箱号");
                    camera.startPreview();
                    camera.cancelAutoFocus();
                    camera.autoFocus(autoFocusCallback);
                }
                break;
            case 1:
                Log.i("TAG", "箱: ");
                if (boxMode != 0) {
                    if (result.contains(";")) {
                        // String.split drops trailing empty parts, so "X;" gives one part and
                        // "a;b;c-d" gives three; both are rejected.
                        if (result.split(";").length == 2) {
                            if (result.split(";")[1].contains("-")) {

                                Intent intent = new Intent(AllotmentEarMarkBoxActivity.this, ChoiceBoxActivity.class);
                                if (getIntent().getIntExtra("type", 0) == 6) {
                                    intent.putExtra("type", 6);
                                    intent.putExtra("id", getIntent().getStringExtra("id"));
                                } else {
                                    intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                                    intent.putExtra("insId", getIntent().getStringExtra("insId"));
                                    intent.putExtra("insuredqty", getIntent().getIntExtra("insuredqty", -1));
                                    intent.putExtra("fenpei", getIntent().getIntExtra("fenpei", -1));
                                }
                                intent.putExtra("result", result.split(";")[1].trim());

                                startActivity(intent);
                                finish();
                            } else {
                                DialogHelper.showErrorTip(AllotmentEarMarkBoxActivity.this, "您扫描的溯源码不是箱号");
                                camera.startPreview();
                                camera.cancelAutoFocus();
                                camera.autoFocus(autoFocusCallback);
                            }
                        } else {
                            DialogHelper.showErrorTip(AllotmentEarMarkBoxActivity.this, "您扫描的溯源码不是箱号");
                            camera.startPreview();
                            camera.cancelAutoFocus();
                            camera.autoFocus(autoFocusCallback);
                        }
                    } else {
                        DialogHelper.showErrorTip(AllotmentEarMarkBoxActivity.this, "您扫描的溯源码不是箱号");
                        camera.startPreview();
                        camera.cancelAutoFocus();
                        camera.autoFocus(autoFocusCallback);
                    }
                } else {
                    DialogHelper.showErrorTip(AllotmentEarMarkBoxActivity.this, "您扫描的溯源码不是盒号");
                    camera.startPreview();
                    camera.cancelAutoFocus();
                    camera.autoFocus(autoFocusCallback);
                }
                break;
            // Any other boxMode value shows a generic error tip and keeps scanning.
            default:
                DialogHelper.showErrorTip(AllotmentEarMarkBoxActivity.this, "请扫描正确溯源码");
                camera.startPreview();
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_allotment_earmark_box;
    }
}
