/*
 * Scans a 盒 or 箱 traceability code with the back camera and, when the text has the right shape,
 * hands it with the incoming account extras to the next allotment screen. Scanning runs as a loop:
 * autoFocusCallback asks for one preview frame after each successful focus, onPreviewFrame passes
 * the middle of that frame to TagCodeMaker, and scanCallback either restarts focusing or stops the
 * preview and calls handleScanResult. The camera is opened in surfaceCreated and released in
 * onPause, and onResume restarts or reopens it. scanMode is set by the radio group or the
 * ischanged extra, and it chooses which rule handleScanResult applies.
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
import com.app.hubert.library.OnGuideChangedListener;
import com.app.hubert.library.Controller;
import unnamed.TagCodeMaker;
import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;

public class NewAllotmentEarMarkBoxActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {



    private RadioGroup radioGroupType;
    private SurfaceView surfaceView;
    private TextView tipText;
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private int previewWidth;
    private int previewHeight;
    /**
     * 0 checks scans against the 盒 rule in handleScanResult and 1 against the 箱 rule; the value is
     * also sent on as ischanged or type when the user leaves through the bottom buttons.
     */
    private int scanMode;
    /**
     * Read from the animaltype extra in initData. When it is 0, each forward navigation also
     * finishes this screen; otherwise the screen stays underneath the next one.
     */
    private int animalType;
    @BindView(R.id.ll_bottom_ok)
    LinearLayout llBottomOk;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Set once surfaceCreated has started the focus loop and cleared after a successful scan. Both
     * branches that test it in surfaceCreated start autofocus; the first also calls startPreview
     * once more.
     */
    private boolean autoFocusStarted=false;
    /**
     * True between surfaceCreated and surfaceDestroyed, while the preview surface exists.
     */
    private boolean surfaceAlive=false;
    @BindView(R.id.bt_bottom_light)
    Button btBottomLight;//闪光
    @BindView(R.id.bt_bottom_input)
    Button btBottomInput;//手输
    @BindView(R.id.bt_bottom_change)
    Button btBottomChange;//切换模式

    /**
     * Tracks the torch state and is changed only inside setFlashlight, after the requested flash
     * mode has been applied.
     */
    private boolean flashOn = false;
    private int retryCount=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A camera still held only needs its preview and focus loop restarted. Once onPause has
        // released it, it is reopened here only with camera permission and a live surface, because
        // a surface that survived the pause brings no new surfaceCreated call; otherwise
        // surfaceCreated opens it when the surface appears.
        if (camera != null) {
            camera.startPreview();
            camera.cancelAutoFocus();
            camera.autoFocus(autoFocusCallback);//连续扫描
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && surfaceAlive) {
            surfaceCreated(surfaceHolder);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (camera != null) {
            // The preview callback is cleared before stopPreview and release, so no frame reaches
            // a released camera. Nulling the field is what tells onResume to reopen it.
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

    //请求权限
    public void checkPermissions() {
        // Each missing permission is requested in its own call, with request code 0 for camera, 1
        // for write storage and 2 for read storage, and onRequestPermissionsResult switches on
        // these codes.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {//没有相机权限，则申请
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//没有  读写存储权限， 则申请
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//没有读存储权限，则申请
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        }
    }

    //权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Refusing the camera or write storage closes the screen. An empty result array answers a
        // request made while another is open, and is no refusal. Code 2 falls to default and is
        // ignored.
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "未获得使用相机的权限，程序将退出", Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
            case 1:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "未获得读取存储卡的权限，程序将退出", Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    //预览回调，取画面中部区域识别
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The preview size is read again on every frame, so the crop follows whatever size
        // surfaceCreated set. The region is the centered half in each dimension: for 1280x960,
        // left is 320, bottom 240, width 640 and height 480.
        previewHeight = camera.getParameters().getPreviewSize().height;
        previewWidth = camera.getParameters().getPreviewSize().width;
        int left = previewWidth / 4;
        int bottom = previewHeight / 4;
        int width = previewWidth / 2;
        int height = previewHeight / 2;
        // Height is passed before width, and the outcome comes back through scanCallback.
        TagCodeMaker.buildCode(data, previewHeight, previewWidth, left, bottom, width, height, scanCallback);
    }


    //扫码结果
    TagCodeMaker.CodeCallback scanCallback = new TagCodeMaker.CodeCallback() {
        @Override
        public void onResult(String result) {
            // A decoded code ends the loop: vibrate, turn the torch off if it is on, stop focus
            // and preview, and clear autoFocusStarted before the text is checked. handleScanResult
            // restarts the loop itself when it rejects the code.
            vibrate7(); //震动
            if (flashOn) {
                setFlashlight(false);
            }
            Log.i("tag", result);
            camera.cancelAutoFocus();
            camera.stopPreview();
            autoFocusStarted = false;
            handleScanResult(result);
        }

        @Override
        public void onNoResult() {
            // Nothing was found in this frame. Focusing again leads, on success, to another
            // one-shot frame, and that is what keeps scanning continuous.
            camera.cancelAutoFocus();
            camera.autoFocus(autoFocusCallback);//连续扫描
        }
    };


    //自动聚焦
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Only a frame taken after a successful focus is decoded, and
            // setOneShotPreviewCallback delivers a single frame to onPreviewFrame, so each focus
            // gives one decode attempt. A failed focus is retried at once with no limit.
            if (success) {
                camera.setOneShotPreviewCallback(NewAllotmentEarMarkBoxActivity.this);//聚焦成功，再次进行帧回调
            } else {
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);//聚焦不成功，继续聚焦
            }
        }
    };


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // onResume also calls this directly with the stored surfaceHolder, and the body uses that
        // field rather than holder.
        surfaceAlive=true;
        try {
            // If opening fails, camera stays null. The next camera call then throws inside the
            // following try, and the method returns without a preview.
            camera = Camera.open(0);//打开相机 default camera 0, front 1
        } catch (Exception e) {

            Log.i("tag", e.toString());
        }
        try {
            // 875x700 is the starting bound for the preview size search, and it also signals that
            // no supported size was picked.
            int surfaceWidth = 875;
            int surfaceHeight = 700;
            Camera.Parameters parameters = camera.getParameters();
            camera.setPreviewDisplay(surfaceHolder);
            List<Camera.Size> list= parameters.getSupportedPreviewSizes();
            if(list.size()>1){
                for(int i=0;i<list.size();i++){
                    // Each size larger in both dimensions than the current pick and under
                    // 1300x1000 replaces it, so the result depends on list order. With 640x480,
                    // 960x720, 1280x960 and 1920x1080 in that order, 960x720 is taken, then
                    // 1280x960, and 1920x1080 is too wide. A list with a single size is not
                    // searched.
                    if(list.get(i).width>surfaceWidth && list.get(i).height>surfaceHeight&&list.get(i).width<1300&&list.get(i).height<1000){
                        surfaceWidth=list.get(i).width;
                        surfaceHeight=list.get(i).height;
                    }
                }
            }

            // When nothing was picked, the camera keeps its own preview size and format; NV21 is
            // set only together with a chosen size.
            if (surfaceWidth != 875 || surfaceHeight != 700) {
                parameters.setPreviewSize(surfaceWidth, surfaceHeight);//设置预览尺寸
                parameters.setPreviewFormat(ImageFormat.NV21);
            }
            camera.setParameters(parameters);
            // Rotates only the on-screen preview for portrait display. The frame bytes given to
            // onPreviewFrame keep the sensor orientation.
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            // Any setup failure releases the camera and leaves the field null, so a later onResume
            // can reopen it while the surface is alive.
            if (camera != null) {
                camera.release();
                camera = null;
            }
            return;
        }
        camera.startPreview();
        if(!autoFocusStarted){
            camera.startPreview();//开始相机
            camera.autoFocus(autoFocusCallback);//自动聚焦
            autoFocusStarted=true;
        }else{
            camera.autoFocus(autoFocusCallback);//手动聚焦一次
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not released here; onPause does that.
        surfaceAlive=false;
    }


    //开关闪光灯
    public void setFlashlight(boolean open) {
        // The method returns without change when the device reports no flash modes or lacks the
        // requested one. In that case flashOn keeps its previous value.
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        if (modes == null || !modes.contains(open ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF)) {
            return;
        }
        if (open) {
            Camera.Parameters parameters= camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            flashOn = true;
        } else {
            Camera.Parameters parameters= camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            flashOn = false;
        }
    }

    // 震动
    public void vibrate7() {
        Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Waits 0 ms, then vibrates for 300 ms; a repeat index of -1 plays the pattern once.
        long[] pattern = {0, 300}; // OFF/ON
        vib.vibrate(pattern, -1);
    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_allotment_earmark_box;
    }

    /**
     * 进行各种控件的绑定
     */
    @Override
    public void initView() {
        // Permissions are requested before the views are looked up, and the answers arrive later
        // in onRequestPermissionsResult.
        checkPermissions();

        // These three views are found by id here and are not bound by annotation.
        radioGroupType = (RadioGroup) findView(R.id.rg_type_allotment);
        surfaceView = (SurfaceView) findView(R.id.sf_allotment);
        tipText = (TextView) findView(R.id.tv_tip_allotment);
    }

    @Override
    public void initData() {
        surfaceHolder = surfaceView.getHolder();
        // Registering the callback makes surfaceCreated open the camera once the surface exists.
        surfaceHolder.addCallback(this);
        toolbarTitle.setText("耳标分配");
        tipText.setText("扫描盒标签溯源码");
        llBottomOk.setVisibility(View.GONE);
        animalType=getIntent().getIntExtra("animaltype",0);

        // Half a second later, shows the NewbieGuide overlay labelled guide6, which dims the
        // screen and circles the mode-switch button.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NewbieGuide.with(NewAllotmentEarMarkBoxActivity.this)
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller guideView) {
                        Log.i("tag", "-----xianshichenggongle----");
                    }

                    @Override
                    public void onRemoved(Controller guideView) {

                    }
                })
                        .setLabel("guide6")//设置引导层tag，用来区分不同的引导层
                        .setBackgroundColor(Color.parseColor("#80000000"))
                        .addHighLight(btBottomChange, HighLight.Type.CIRCLE)
                        //添加引导层布局
                        .setLayoutRes(R.layout.guideview1,new int[0])
                        .show();

            }
        }, 500);

        // An ischanged value of 1, as sent back through NewChoiceModeActivity, starts the screen
        // in 箱 mode. Any other value keeps the default mode 0 and the 盒 tip.
        if (getIntent().getIntExtra("ischanged",0)==1) {
            radioGroupType.check(R.id.rb_box_allotment);
            tipText.setText("扫描箱标签溯源码");
            scanMode = 1;
        }

    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(btBottomInput);
        setOnClick(btBottomLight);
        setOnClick(btBottomChange);


        // Changing the radio selection sets the mode and restarts preview and focus, because an
        // earlier scan may have stopped the preview.
        radioGroupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_single_allotment:
                        scanMode = 0;
                        tipText.setText("扫描盒标签溯源码");
                        camera.startPreview();
                        camera.cancelAutoFocus();

                        camera.autoFocus(autoFocusCallback);//连续扫描
                        break;
                    case R.id.rb_box_allotment:
                        scanMode = 1;
                        tipText.setText("扫描箱标签溯源码");
                        camera.startPreview();
                        camera.cancelAutoFocus();

                        camera.autoFocus(autoFocusCallback);//连续扫描
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void processOnclick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;

            // Passes the current scanMode as ischanged. NewChoiceModeActivity hands it back, so
            // choosing option 2 there reopens this screen in the same mode. Missing insuredqty and
            // fenpei are sent as 0 here but as -1 in the other forwards.
            case R.id.bt_bottom_change://切换模式
                intent.setClass(NewAllotmentEarMarkBoxActivity.this, NewChoiceModeActivity.class);
                intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                intent.putExtra("insId",getIntent().getStringExtra("insId"));
                intent.putExtra("insuredqty",getIntent().getIntExtra("insuredqty",0));
                intent.putExtra("fenpei",getIntent().getIntExtra("fenpei",0));
                intent.putExtra("ischanged",scanMode);
                intent.putExtra("animaltype",animalType);
                startActivity(intent);
                finish();
                break;

            case R.id.bt_bottom_input:
                intent.setClass(NewAllotmentEarMarkBoxActivity.this, NewManualActivity2.class);
                intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                intent.putExtra("insId",getIntent().getStringExtra("insId"));
                intent.putExtra("insuredqty",getIntent().getIntExtra("insuredqty",-1));
                intent.putExtra("fenpei",getIntent().getIntExtra("fenpei",-1));
                // Manual entry receives the mode as type, and this screen closes only when
                // animalType is 0.
                intent.putExtra("type",scanMode);
                intent.putExtra("animaltype",animalType);
                startActivity(intent);
                if (animalType==0){
                finish();
            }
                break;
            case R.id.bt_bottom_light://闪光
                if (flashOn) {
                    setFlashlight(false);
                } else {
                    setFlashlight(true);
                }
                break;
        }

    }

    /**
     * Checks the decoded text against the rule for the current mode and forwards it. Otherwise it
     * shows an error tip and restarts preview and focus, so scanning continues.
     */
    private void handleScanResult(String result) {

        switch (scanMode) {
            case 0:
                Log.i("TAG", "盒: ");
                if (scanMode != 1) {
                    // 盒 rule: the text must contain - and no ;. For example, A-12 passes and
                    // X;A-12 does not. The whole text is forwarded as result.
                    if (result.contains("-") && !result.contains(";")) {
                        Intent intent = new Intent(NewAllotmentEarMarkBoxActivity.this, NewLastAllChoiceEarMarkActivity.class);
                        intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                        intent.putExtra("insId",getIntent().getStringExtra("insId"));
                        intent.putExtra("insuredqty",getIntent().getIntExtra("insuredqty",-1));
                        intent.putExtra("fenpei",getIntent().getIntExtra("fenpei",-1));
                        intent.putExtra("result", result);
                        intent.putExtra("animaltype",animalType);
                        startActivity(intent);
                        if (animalType==0) {
                            finish();
                        }
                    }
                    else {
                        DialogHelper.showErrorTip(this, "您扫描的溯源码不是盒号");
                        camera.startPreview();
                        camera.cancelAutoFocus();
                        camera.autoFocus(autoFocusCallback);
                    }
                } else {
                    DialogHelper.showErrorTip(this, "您扫描的溯源码不是箱号");
                    camera.startPreview();
                    camera.cancelAutoFocus();
                    camera.autoFocus(autoFocusCallback);
                }
                break;
            case 1:
                Log.i("TAG", "箱: ");
                if (scanMode != 0) {
                    if (result.contains(";")) {
                        // 箱 rule: exactly two parts around ;, with a - in the second part, which
                        // is trimmed and forwarded, so X; B-7 sends B-7. String.split drops
                        // trailing empty parts, so X;B-7; also passes, while X; gives a single
                        // part and is rejected.
                        if (result.split(";").length == 2) {
                            if (result.split(";")[1].contains("-")) {
                                Intent intent = new Intent(NewAllotmentEarMarkBoxActivity.this, NewLastAllChoiceBoxActivity.class);
                                intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                                intent.putExtra("insId",getIntent().getStringExtra("insId"));
                                intent.putExtra("insuredqty",getIntent().getIntExtra("insuredqty",-1));
                                intent.putExtra("fenpei",getIntent().getIntExtra("fenpei",-1));
                                intent.putExtra("result", result.split(";")[1].trim());
                                intent.putExtra("animaltype",animalType);
                                startActivity(intent);
                                if (animalType==0) {
                                    finish();
                                }
                            } else {
                                DialogHelper.showErrorTip(this, "您扫描的溯源码不是箱号");
                                camera.startPreview();
                                camera.cancelAutoFocus();
                                camera.autoFocus(autoFocusCallback);
                            }

                        }
                        else {
                            DialogHelper.showErrorTip(this, "您扫描的溯源码不是箱号");
                            camera.startPreview();
                            camera.cancelAutoFocus();
                            camera.autoFocus(autoFocusCallback);
                        }
                    } else {
                        DialogHelper.showErrorTip(this, "您扫描的溯源码不是箱号");
                        camera.startPreview();
                        camera.cancelAutoFocus();
                        camera.autoFocus(autoFocusCallback);
                    }
                } else {
                    DialogHelper.showErrorTip(this, "您扫描的溯源码不是盒号");
                    camera.startPreview();
                    camera.cancelAutoFocus();
                    camera.autoFocus(autoFocusCallback);
                }
                break;
            default:
                // Reached only when scanMode holds a value other than 0 or 1.
                DialogHelper.showErrorTip(this, "请扫描正确溯源码");
                camera.startPreview();
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
                break;
        }
    }


}
