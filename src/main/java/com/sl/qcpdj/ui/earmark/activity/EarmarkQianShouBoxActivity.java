/*
 * Runs a camera screen that reads trace codes from boxes (scan type 2) or cassettes (type 3) and
 * collects the accepted ones in a comma-terminated list kept in preferences under "qianshou".
 * Creating the preview surface opens the camera and starts autofocus. Each successful focus arms a
 * single preview frame, whose data goes to TagCodeMaker.buildCode; a decoded code stops the
 * preview and passes through handleScanResult, while no result triggers another focus. Accepted
 * codes are appended to the stored list, and a dialog either restarts the preview or opens
 * QianShowListActivity with the list and type. Codes typed on QianShouInputActivity come back
 * through onActivityResult with the same duplicate check, and the camera is released in onPause
 * and reopened through surfaceCreated on resume.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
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

import unnamed.AppUtils;
import unnamed.DialogHelper;
import com.app.hubert.library.NewbieGuide;
import com.app.hubert.library.Builder;
import com.app.hubert.library.OnGuideChangedListener;
import com.app.hubert.library.Controller;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;
import unnamed.TagCodeMaker;

/**
 * 签收入库：扫描箱(盒)上的溯源码
 */

public class EarmarkQianShouBoxActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    /**
     * Refreshed from the camera's preview size on every frame handed to onPreviewFrame.
     */
    private int previewWidth;
    private int previewHeight;

    /**
     * Set once surfaceCreated has started autofocus and cleared after each decoded code;
     * surfaceCreated starts autofocus whichever value it holds.
     */
    private boolean focusStarted = false;
    /**
     * True between surfaceCreated and surfaceDestroyed, while the preview surface exists.
     */
    private boolean surfaceAlive = false;
    private boolean flashOn = false;
    /**
     * After a scan or input this holds only the entry being added, comma-terminated, while the
     * preference "qianshou" holds the running list. initData fills it with every incoming code,
     * and the radio listener tests its length before clearing the stored list.
     */
    private StringBuilder codeBuilder;

    /**
     * Receives the outcome of each single frame passed to TagCodeMaker.buildCode.
     */
    TagCodeMaker.CodeCallback scanCallback = new TagCodeMaker.CodeCallback() {
        @Override
        public void onResult(String result) {
            vibrateDevice();
            if (flashOn) { // 当闪光灯开着时，扫描完关闭闪光灯
                setFlashlight(false);
            }
            Log.i("tag", result);
            handleScanResult(result);
            // With the preview stopped, no frame is decoded again until a dialog button or a type
            // change restarts preview and autofocus.
            camera.cancelAutoFocus();
            camera.stopPreview();
            focusStarted = false;
        }

        @Override
        public void onNoResult() {
            // Refocusing leads back to autoFocusCallback, which on success arms the next single
            // frame, so decoding repeats until a code is found.
            camera.cancelAutoFocus();
            camera.autoFocus(autoFocusCallback);
        }
    };
    private RadioGroup   radioGroupType;
    private RadioButton  boxRadioButton;
    private RadioButton  cassetteRadioButton;
    private TextView     tipTextView;

    //扫描类型 2表示箱 --3表示盒
    private int scanType = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the six @BindView fields through EarmarkQianShouBoxActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A camera kept across resume only needs its preview and focus restarted. Otherwise camera
        // id 0 is opened through surfaceCreated: here when the surface is still alive, else by the
        // holder's callback once the surface is created.
        if (camera != null) {
            camera.startPreview();
            camera.cancelAutoFocus();
            camera.autoFocus(autoFocusCallback);
        } else if (surfaceAlive) {
            surfaceCreated(surfaceHolder);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (camera != null) {
            // The preview callback is cleared before release, and nulling the field makes onResume
            // take the reopen path.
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
     * 检查运行时权限
     */
    public void checkPermissions() {
        // Asks for one permission per call, in the order camera (request 0), write storage (1),
        // read storage (2); onRequestPermissionsResult calls back here after a grant, so the
        // requests run one after another.
        if (ContextCompat.checkSelfPermission(EarmarkQianShouBoxActivity.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(EarmarkQianShouBoxActivity.this,
                    new String[]{Manifest.permission.CAMERA}, 0);
        } else if (ContextCompat.checkSelfPermission(EarmarkQianShouBoxActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(EarmarkQianShouBoxActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else if (ContextCompat.checkSelfPermission(EarmarkQianShouBoxActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(EarmarkQianShouBoxActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 0:
                // An empty result array, as when the request is interrupted, counts as a denial: a
                // toast is shown and the screen finishes.
                if (!(grantResults.length >0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "未获得使用相机的权限，程序将退出", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    checkPermissions();
                }
                break;
            case 1:
                if (!(grantResults.length >0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "未获得读取存储卡的权限，程序将退出", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    checkPermissions();
                }
                break;
            default:
        }
    }

    /**
     * 预览回调
     *
     * @param data   data
     * @param camera camera
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        this.previewHeight = camera.getParameters().getPreviewSize().height;
        this.previewWidth = camera.getParameters().getPreviewSize().width;
        // Height is passed before width; the next four values are a quarter and a half of each
        // dimension, so a 1280×960 preview gives 320, 240, 640 and 480.
        TagCodeMaker.buildCode(data, previewHeight, previewWidth,
                previewWidth/4, previewHeight/4, previewWidth/2, previewHeight/2, scanCallback);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Lets onResume reopen the camera by calling this method directly while the surface still
        // exists.
        surfaceAlive = true;
        // 875×700 is both the exclusive lower bound for a preview size and the marker that no size
        // was picked.
        int textureWidth = 875;
        int textureHeight = 700;
        try {
            camera = Camera.open(0);
        } catch (Exception ex) {
            Log.i("tag", ex.toString());
        }
        try {
            // If Camera.open threw, camera is still null, so this call throws and the catch below
            // returns with no camera.
            Camera.Parameters parameters = camera.getParameters();
            camera.setPreviewDisplay(this.surfaceHolder);
            List previewSizes = parameters.getSupportedPreviewSizes();
            // Keeps the last size in list order that lies strictly inside 875–1300 × 700–1000.
            // This is not necessarily the largest one. If no size fits, the camera's own size stays.
            if (previewSizes.size() > 1) {
                // Example: supported sizes 1920×1080, 1280×960, 1024×768 in that order end with
                // 1024×768, since both later sizes fit and the last match wins.
                for (int i = 0; i < previewSizes.size(); ++i) {
                    if (((Camera.Size) previewSizes.get(i)).width > textureWidth
                            && ((Camera.Size) previewSizes.get(i)).height > textureHeight
                            && ((Camera.Size) previewSizes.get(i)).width < 1300
                            && ((Camera.Size) previewSizes.get(i)).height < 1000) {
                        textureWidth = ((Camera.Size) previewSizes.get(i)).width;
                        textureHeight = ((Camera.Size) previewSizes.get(i)).height;
                    }
                }
            }
            // Because the bounds are strict, a picked size can never equal 875×700, so this test
            // tells whether a size was picked; only then are size and NV21 format set.
            if (textureWidth != 875 || textureHeight != 700) {
                parameters.setPreviewSize(textureWidth, textureHeight);
                parameters.setPreviewFormat(ImageFormat.NV21);
            }

            camera.setParameters(parameters);
            // Rotates only the on-screen preview; frames reaching onPreviewFrame keep the sensor
            // orientation.
            camera.setDisplayOrientation(90);
        } catch (Exception ex) {
            // Any failure while configuring releases the camera and leaves the field null, which
            // onResume reads as a camera to reopen.
            if (camera != null) {
                camera.release();
            }
            camera = null;
            return;
        }
        camera.startPreview();
        // Both branches start autofocus, whose callback arms the first frame to decode.
        if (!focusStarted) {
            camera.startPreview();
            camera.autoFocus(autoFocusCallback);
            focusStarted = true;
        } else {
            camera.autoFocus(autoFocusCallback);
        }
        focusStarted = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // From here onResume waits for the holder to call surfaceCreated again instead of calling
        // it itself.
        surfaceAlive = false;
    }

    /**
     * A successful focus arms exactly one preview frame through setOneShotPreviewCallback; a
     * failed focus retries at once, looping until focus succeeds.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                camera.setOneShotPreviewCallback(EarmarkQianShouBoxActivity.this);
            } else {
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            }
        }
    };

    /**
     * Returns without change when the device lists no flash modes or lacks the requested one, so
     * flashOn only changes when the mode is applied.
     */
    public void setFlashlight(boolean turnOn) {
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        if (modes == null || !modes.contains(turnOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF)) {
            return;
        }
        if (turnOn) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);//开启
            camera.setParameters(parameters);
            flashOn = true;
        } else {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            flashOn = false;
        }
    }

    public void vibrateDevice() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern starts at once and vibrates 300 ms; repeat index -1 plays it a single time.
        long[] pattern = {0, (long)300}; // 立即振动300毫秒
        vibrator.vibrate(pattern, -1);
    }

    /**
     * Package-private so EarmarkQianShouBoxActivity_ViewBinding can assign it.
     */
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.bt_bottom_light)
    Button btBottomLight;
    @BindView(R.id.bt_bottom_input)
    Button btBottomInput;
    @BindView(R.id.bt_bottom_change)
    Button btBottomChange;
    @BindView(R.id.bt_bottom_ok)
    Button btBottomOk;

    @Override
    public int getLayoutId() {
        return R.layout.activity_earmarkqianshou_box;
    }

    @Override
    public void initView() {
        // Permission requests start before the views are looked up; their results arrive later in
        // onRequestPermissionsResult.
        checkPermissions();
        surfaceView = (SurfaceView) findView(R.id.sf_qianshou_);
        radioGroupType = (RadioGroup) findView(R.id.rg_type_qianshow);
        boxRadioButton = (RadioButton) findView(R.id.rb_box_qianshow);
        cassetteRadioButton = (RadioButton) findView(R.id.rb_cassette_qianshow);
        tipTextView = (TextView) findView(R.id.tv_tip_qianshou);
    }

    @Override
    public void initData() {
        codeBuilder = new StringBuilder();
        surfaceHolder = surfaceView.getHolder();
        // Registering here makes the holder call surfaceCreated, which opens the camera, once the
        // surface exists.
        surfaceHolder.addCallback(this);

        // 默认扫描箱号码
        tipTextView.setText("请扫描箱上溯源码");
        String qianshoujinku = getIntent().getStringExtra("param1");
        // With codes passed in, param2 must hold a number; only 2 and 3 change the radio selection
        // and tip, while other values keep the defaults but still set scanType.
        if (!TextUtils.isEmpty(qianshoujinku)) {
            scanType = Integer.parseInt(getIntent().getStringExtra("param2"));
            if (scanType == 2) {
                boxRadioButton.setChecked(true);
                tipTextView.setText("请扫描箱上溯源码");
            }
            if (scanType == 3) {
                cassetteRadioButton.setChecked(true);
                tipTextView.setText("请扫描盒上溯源码");
            }
            // Each entry is re-terminated with a comma: "A-1,B-2" and "A-1,B-2," both store
            // "A-1,B-2," because split drops trailing empty strings. With no codes passed, the
            // stored list is left as it was.
            String[] split = qianshoujinku.split(",");
            for (int i = 0; i < split.length; i++) {
                codeBuilder.append(split[i]).append(",");
            }
            // 把传入的已扫描箱(盒)号转存到缓存里
            PrefsHelper.putString("qianshou", codeBuilder.toString(), this);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        toolbarTitle.setText("耳标入库");
        //引导式界面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Builder builder = NewbieGuide.with(EarmarkQianShouBoxActivity.this)
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller guideView) {
                                Log.i("tag", "-----xianshichenggongle----");
                            }

                            @Override
                            public void onRemoved(Controller guideView) {

                            }
                        })
                        .setLabel("guide4")
                        .setBackgroundColor(Color.parseColor("#80000000"))
                        .addHighLight(btBottomChange, HighLight.Type.CIRCLE)//高亮切换按钮
                        .setLayoutRes(R.layout.guideview1, new int[]{});
                builder.show();
            }
        }, 500);
        // Runs after the param block, so an "ischanged" extra of 3 overrides param2 and selects
        // cassette mode.
        if(getIntent().getIntExtra("ischanged",0)==3){
            radioGroupType.check(R.id.rb_cassette_qianshow);
            tipTextView.setText("请扫描盒上溯源码");
            scanType=3;
        }
    }


    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(btBottomInput);
        setOnClick(btBottomLight);
        setOnClick(btBottomChange);
        setOnClick(btBottomOk);

        // Switching type empties codeBuilder and the stored list when codeBuilder is non-empty, so
        // one list holds one type; then preview and autofocus restart.
        radioGroupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_box_qianshow:
                        scanType = 2;
                        tipTextView.setText("请扫描箱上溯源码");
                        if (codeBuilder.length() != 0) {
                            // 清空上次的扫描数据
                            codeBuilder.delete(0, codeBuilder.length());
                            PrefsHelper.putString("qianshou", "", EarmarkQianShouBoxActivity.this);
                        }
                        camera.startPreview();
                        camera.cancelAutoFocus();
                        camera.autoFocus(autoFocusCallback);
                        break;
                    case R.id.rb_cassette_qianshow:
                        scanType = 3;
                        tipTextView.setText("请扫描盒上溯源码");
                        if (codeBuilder.length() != 0) {
                            // 清空上次的扫描数据
                            codeBuilder.delete(0, codeBuilder.length());
                            PrefsHelper.putString("qianshou", "", EarmarkQianShouBoxActivity.this);
                        }
                        camera.startPreview();
                        camera.cancelAutoFocus();
                        camera.autoFocus(autoFocusCallback);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 121 is the request code used for QianShouInputActivity; the typed code comes back in the
        // "code" extra with result 122.
        if (requestCode == 121 && resultCode == 122 && data != null) {
            String codes = data.getStringExtra("code");
            // The duplicate check matches whole entries in the comma-joined list.
            if (("," + PrefsHelper.getString("qianshou", this)).contains("," + codes + ",")) {
                showMessageDialog("已添加该盒");
            } else {
                codeBuilder = new StringBuilder();
                codeBuilder.append(codes).append(",");
                // Unlike a camera scan, a typed code opens the list right away instead of offering
                // to continue.
                PrefsHelper.putString("qianshou", PrefsHelper.getString("qianshou", this) + codeBuilder, this);
                QianShowListActivity.start(this, PrefsHelper.getString("qianshou", this),scanType+"");
                finish();
            }
        }
    }

    @Override
    public void processOnclick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.bt_bottom_light:
                if (flashOn) {
                    setFlashlight(false);
                } else {
                    setFlashlight(true);
                }
                break;
            case R.id.bt_bottom_input:
                Intent intent=new Intent(EarmarkQianShouBoxActivity.this,QianShouInputActivity.class);
                // The input screen receives the current scan type as an int.
                intent.putExtra("type",scanType);
                startActivityForResult(intent, 121);
                break;
            case R.id.bt_bottom_ok:
                // The list screen opens only when some code is stored.
                if (PrefsHelper.getString("qianshou", this).length()>0) {
                    QianShowListActivity.start(this, PrefsHelper.getString("qianshou", this),scanType+"");
                    finish();
                } else {
                    DialogHelper.showErrorTip(EarmarkQianShouBoxActivity.this, "请扫描或输入一箱(盒)");
                }
                break;
            case R.id.bt_bottom_change:
                // The intent variable is reused; ChoiceModeActivity receives the current type as
                // "ischanged" and a fixed "type" of 2.
                intent=new Intent(EarmarkQianShouBoxActivity.this,ChoiceModeActivity.class);
                intent.putExtra("ischanged",scanType);
                intent.putExtra("type",2);
                startActivity(intent);
                finish();
                break;
        }
    }


    // 处理扫描结果
    private void handleScanResult(String code) {
        // Box codes must split on ';' into exactly two parts with a '-' in the second, and only
        // that part is stored: "X;A-1" gives "A-1", "X;A-1;Z" is rejected, and "X;A-1;" passes
        // because split drops trailing empty strings. Cassette codes need a '-' and are stored
        // whole.
        switch (scanType) {
            case 2:
                //处理箱耳标扫描结果
                if (code.contains(";")) {
                    if (code.split(";").length == 2) {
                        if (code.split(";")[1].contains("-")) {
                            // Prefixing a comma makes every stored entry read ",code,": stored
                            // "A-1,B-2," becomes ",A-1,B-2,", so "B-2" is found as a duplicate but
                            // "B" is not.
                            if (("," + PrefsHelper.getString("qianshou", this)).contains("," + code.split(";")[1] + ",")) {
                                showMessageDialog("已添加该箱");
                            } else {
                                // Replaced by this single entry, which showContinueScanDialog
                                // appends to the stored list.
                                codeBuilder = new StringBuilder();
                                codeBuilder.append(code.split(";")[1]).append(",");
                                showContinueScanDialog();
                            }
                        } else {
                            showMessageDialog("您扫描的溯源码不是箱号");
                        }
                    } else {
                        showMessageDialog("您扫描的溯源码不是箱号");
                    }
                } else {
                    showMessageDialog("您扫描的溯源码不是箱号");
                }
                break;
            case 3:
                if (code.contains("-")) {
                    if (("," + PrefsHelper.getString("qianshou", this)).contains("," + code + ",")) {
                        showMessageDialog("已添加该盒");
                    } else {
                        codeBuilder = new StringBuilder();
                        codeBuilder.append(code).append(",");
                        showContinueScanDialog();
                    }
                } else {
                    showMessageDialog("您扫描的溯源码不是盒号");
                }
                break;
            // Reached only when param2 carried a number other than 2 or 3.
            default:
                showMessageDialog("请扫描正确溯源码");
        }
    }


    /**
     * 显示提示信息，确定后继续扫描
     */
    private void showMessageDialog(String msg) {
        // Confirming restarts preview and autofocus, which the decoded result had stopped; touches
        // outside the dialog do not dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(EarmarkQianShouBoxActivity.this);
        View dialogView = LayoutInflater.from(EarmarkQianShouBoxActivity.this).inflate(R.layout.dialog_nopermission, null);
        ((TextView) dialogView.findViewById(R.id.tv_dialog_nopermisson_msg)).setText(msg);
        AlertDialog dialog = (AlertDialog) builder.setView(dialogView).setTitle(AppUtils.getStringRes(R.string.tips)).setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                camera.startPreview();
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            }
        }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // 是否还要继续扫描签收箱

    /**
     * 保存本次扫描结果，并弹出是否继续扫描箱(盒)
     */
    private void showContinueScanDialog() {
        // The entry is stored before the dialog appears, so both answers see it in the list.
        PrefsHelper.putString("qianshou", PrefsHelper.getString("qianshou", this) + codeBuilder, this);
        AlertDialog.Builder builder = new AlertDialog.Builder(EarmarkQianShouBoxActivity.this);
        View dialogView = LayoutInflater.from(EarmarkQianShouBoxActivity.this).inflate(R.layout.dialog_nopermission, null);
        ((TextView) dialogView.findViewById(R.id.tv_dialog_nopermisson_msg)).setText("继续扫描(入库)?");
        AlertDialog dialog = (AlertDialog) builder.setView(dialogView).setTitle(AppUtils.getStringRes(R.string.tips)).setPositiveButton(AppUtils.getStringRes(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                camera.startPreview();
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            }
        }).setNegativeButton(AppUtils.getStringRes(R.string.noyes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Answering no opens the list with every stored code and closes this screen.
                QianShowListActivity.start(EarmarkQianShouBoxActivity.this, PrefsHelper.getString("qianshou", EarmarkQianShouBoxActivity.this),scanType+"");
                finish();
            }
        }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }



    /**
     * codes is the comma-separated list of codes and may be empty. scanType is the scan type as a
     * string, "2" or "3".
     */
    public  static void start(Context context, String codes,String scanType) {
        // initData reads "param1" and "param2"; any non-empty codes string replaces the stored
        // list.
        Intent starter = new Intent(context, EarmarkQianShouBoxActivity.class);
        starter.putExtra("param1", codes);
        starter.putExtra("param2", scanType);
        context.startActivity(starter);
    }
}
