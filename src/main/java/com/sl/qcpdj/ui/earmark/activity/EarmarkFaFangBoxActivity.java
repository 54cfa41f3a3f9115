/*
 * Scans trace codes for ear-tag issuing from the camera preview and collects them in a
 * comma-terminated list saved in preferences under "fafang". Each decode attempt runs the same
 * loop: autofocus runs, a focused frame goes to TagCodeMaker, and a miss starts focusing again. A
 * hit stops the preview and handleScanResult validates the code against scanType (2 box, 3
 * cassette). It then appends the code to the stored list. A dialog then either resumes the loop or
 * opens FaFangListActivity with the list, and manual entry returns through onActivityResult to the
 * same list.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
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
import com.app.hubert.library.OnGuideChangedListener;
import com.app.hubert.library.Controller;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;
import unnamed.TagCodeMaker;

public class EarmarkFaFangBoxActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {
    /**
     * Refreshed from the camera's current preview size on every frame in onPreviewFrame and read
     * only there.
     */
    private int previewWidth;
    private int previewHeight;
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * Set true once surfaceCreated starts the preview and false after a successful read stops it.
     */
    private boolean previewStarted = false;
    /**
     * True between surfaceCreated and surfaceDestroyed; lets onResume open the camera itself when
     * the surface survived the pause.
     */
    private boolean surfaceAlive = false;
    private int counter = 0;
    /**
     * Mirrors the last torch state applied by setFlashlight; read by the light button and cleared
     * on a successful read.
     */
    private boolean flashOn = false;
    private RadioGroup radioGroup;
    private RadioButton boxRadioButton;
    private RadioButton cassetteRadioButton;
    private TextView tipText;
    /**
     * Holds either the whole list passed in by intent or, after a scan or manual entry, only the
     * newest code with its comma; the full list lives in preferences.
     */
    private StringBuilder scannedCodes;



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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the six @BindView fields through EarmarkFaFangBoxActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A camera still held here was only stopped, not released. Cancelling before autoFocus
        // discards any pending focus, so the focus and decode loop restarts from a clean state.
        // Otherwise camera 0 is opened through surfaceCreated: here when the surface is still
        // alive, else by the holder's callback once the surface is created.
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
        // The preview callback is cleared before stopping and releasing, so no frame reaches a
        // released camera. Nulling the field lets onResume or surfaceCreated open camera 0 again.
        if (camera != null) {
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
     * Each permission is requested separately with codes 0, 1 and 2; code 2 has no case in
     * onRequestPermissionsResult, so a denied read permission is not acted on.
     */
    public void requestAppPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults answers a request made while another is open, and is no denial.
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
        }
    }


    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Read from the camera on each frame, so it is the size surfaceCreated chose or the
        // camera's default when none was chosen.
        previewHeight = camera.getParameters().getPreviewSize().height;
        previewWidth = camera.getParameters().getPreviewSize().width;
        // Beside the frame size, a quarter and a half of each dimension are passed; for 1280x960
        // these are 320, 240, 640 and 480. The outcome arrives on scanCallback.
        TagCodeMaker.buildCode(data, previewHeight, previewWidth, previewWidth / 4, previewHeight / 4, previewWidth / 2, previewHeight / 2, scanCallback);

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceAlive = true;
        try {
            // A failure is only logged; with camera still null, getParameters below throws and the
            // catch returns without a preview.
            camera = Camera.open(0);
        } catch (Exception e) {
            Log.i("tag", e.toString());
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            camera.setPreviewDisplay(surfaceHolder);
            // Starts from 875x700. The loop keeps a listed size only if it is larger than the
            // current pick in both dimensions and below 1300x1000. With [1280x960, 1024x768],
            // 1280x960 is taken and 1024x768 is then skipped. If no size qualifies, or the list
            // has a single entry, the camera's own size is kept.
            int width = 875;
            int height = 700;
            List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();
            if (sizeList.size() > 1) {
                for (int i = 0; i < sizeList.size(); i++) {
                    if ((sizeList.get(i).width > width) && (sizeList.get(i).height > height) && (sizeList.get(i).width < 1300) && (sizeList.get(i).height < 1000)) {
                        width = sizeList.get(i).width;
                        height = sizeList.get(i).height;
                    }
                }
            }

            // Size and NV21 format are set only when the loop picked a size; otherwise the
            // parameters are written back as read.
            if (width != 875 || height != 700) {
                parameters.setPreviewSize(width, height);
                parameters.setPreviewFormat(ImageFormat.NV21);
            }
            camera.setParameters(parameters);
            // Rotates only the on-screen preview for portrait; the frame bytes handed to
            // onPreviewFrame keep the sensor orientation.
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            // Releasing here lets a later surfaceCreated or onResume open camera 0 again.
            if (camera != null) {
                camera.release();
                camera = null;
            }
            return;
        }
        camera.startPreview();
        // Both branches start the autofocus loop, and previewStarted ends true either way.
        if (!previewStarted) {
            camera.startPreview();
            camera.autoFocus(autoFocusCallback);
            previewStarted = true;
        } else {
            camera.autoFocus(autoFocusCallback);
        }
        previewStarted = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is kept here; onPause stops and releases it.
        surfaceAlive = false;
    }

    /**
     * Needs an open camera. If no flash modes are listed, or the requested mode is missing, it
     * returns without change and flashOn keeps its value.
     */
    public void setFlashlight(boolean on) {
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        if (modes == null || !modes.contains(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF)) {
            return;
        }
        if (on) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            flashOn = true;
        } else {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            flashOn = false;
        }
    }

    /**
     * Receives the decode outcome for each one-shot frame sent by autoFocusCallback.
     */
    TagCodeMaker.CodeCallback scanCallback = new TagCodeMaker.CodeCallback() {
        @Override
        public void onResult(String sim) {
            vibrate6();
            if (flashOn) {
                setFlashlight(false);
            }
            Log.i("tag", sim);
            //把扫描到的保存起来，提供给下一个页面使用
            handleScanResult(sim);

            // The dialog from handleScanResult is already shown, but its buttons run later, so the
            // preview stays stopped until the user answers.
            camera.cancelAutoFocus();
            camera.stopPreview();
            previewStarted = false;
        }

        @Override
        public void onNoResult() {
            //没有扫码到继续扫码
            camera.cancelAutoFocus();
            // A miss re-arms autofocus, which leads to another one-shot frame.
            camera.autoFocus(autoFocusCallback);
        }
    };

    /**
     * Success requests exactly one frame, so decoding happens once per focus; a failed focus
     * retries at once without decoding.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback(){

        @Override
        public void onAutoFocus(boolean success, Camera camera) {

            if (success)
            {
                // 对到焦点拍照
                camera.setOneShotPreviewCallback(EarmarkFaFangBoxActivity.this);
            }
            else
            {
                // 未对到焦点
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            }

        }
    };



    public void vibrate6() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // No delay, then 300 ms of vibration; -1 means the pattern is not repeated.
        long[] pattern = {0, 300};
        vibrator.vibrate(pattern, -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earmarkfafang_box;
    }

    @Override
    public void initView() {

            // The request does not wait for an answer, so the views are looked up whether or not
            // the camera is granted.
            requestAppPermissions();
            surfaceView = (SurfaceView) findView(R.id.sf_fafang_);

            radioGroup=(RadioGroup)findView(R.id.rg_type_fafang);
            boxRadioButton=(RadioButton)findView(R.id.rb_box_fafang);
            cassetteRadioButton=(RadioButton)findView(R.id.rb_cassette_fafang);
            tipText=(TextView)findView(R.id.tv_tip_fafang);



    }


    @Override
    public void initData() {
        surfaceHolder = surfaceView.getHolder();
        // From here surfaceCreated runs when the surface is ready, which opens the camera and
        // starts scanning.
        surfaceHolder.addCallback(this);
        tipText.setText("请扫描箱上溯源码");
        scannedCodes = new StringBuilder();
        String param1 = getIntent().getStringExtra("param1");//保存的上次扫描的条码
        // A non-empty param1 means a saved list was passed back; param2 must then be a number
        // string, as start supplies.
        if (!TextUtils.isEmpty(param1)) {
            scanType = Integer.parseInt(getIntent().getStringExtra("param2"));
            // A value other than 2 or 3 keeps scanType but leaves the radio group and tip text
            // unchanged.
            if(scanType==2){
                boxRadioButton.setChecked(true);
                tipText.setText("请扫描箱上溯源码");
            }
            if(scanType==3){
                cassetteRadioButton.setChecked(true);
                tipText.setText("请扫描盒上溯源码");
            }
            // For "1-2,3-4," split gives "1-2" and "3-4" (the trailing empty part is dropped),
            // rebuilt as "1-2,3-4,".
            String[] split = param1.split(",");
            //在此处对传递过来的过来 进行处理
            for (int i = 0; i < split.length ; i++) {
                scannedCodes.append(split[i]).append(",");
            }
            // Replaces whatever list was stored before.
            PrefsHelper.putString("fafang", scannedCodes.toString(), EarmarkFaFangBoxActivity.this);
        }
        // Keeps the screen on while the camera waits for a code.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        toolbarTitle.setText("耳标发放");
        // After 500 ms a guide layer is shown with a circle around the change button.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        NewbieGuide.with(EarmarkFaFangBoxActivity.this).setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller guideView) {
                                Log.i("tag", "-----xianshichenggongle----");
                            }

                            @Override
                            public void onRemoved(Controller guideView) {

                            }
                        }).setLabel("guide2").setBackgroundColor(Color.parseColor("#80000000")).addHighLight(btBottomChange, HighLight.Type.CIRCLE).setLayoutRes(R.layout.guideview1, new int[0]).show();
                    }
                },
                500);
        int ischanged = getIntent().getIntExtra("ischanged", 0);
        //从耳标发放箱并盒切换过来的话
        if (ischanged == 3) {
            radioGroup.check(R.id.rb_cassette_fafang);
            tipText.setText("请扫描盒上溯源码");
            scanType = 3;
        }
    }


    /**
     * Chooses the branch in handleScanResult and is forwarded to FaFangInputActivity,
     * ChoiceModeActivity and FaFangListActivity.
     */
    private int scanType=2;//2箱  3 盒
    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(btBottomInput);
        setOnClick(btBottomLight);
        setOnClick(btBottomChange);
        setOnClick(btBottomOk);

        // Changing type empties the stored list so the two kinds of codes do not mix. The list is
        // cleared while scannedCodes or the stored list is non-empty. The preview is restarted
        // because it may still be stopped after a read.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.rb_box_fafang:
                        scanType=2;
                        tipText.setText("请扫描箱上溯源码");
                        if(scannedCodes.length()!=0 || PrefsHelper.getString("fafang", EarmarkFaFangBoxActivity.this).length()!=0){
                            scannedCodes.delete(0,scannedCodes.length());
                            PrefsHelper.putString("fafang", "", EarmarkFaFangBoxActivity.this);
                        }
                        camera.startPreview();
                        camera.cancelAutoFocus();
                        camera.autoFocus(autoFocusCallback);

                        //清空 切换类型

                        break;
                    case R.id.rb_cassette_fafang:
                        scanType=3;
                        tipText.setText("请扫描盒上溯源码");
                        if(scannedCodes.length()!=0 || PrefsHelper.getString("fafang", EarmarkFaFangBoxActivity.this).length()!=0){
                            scannedCodes.delete(0,scannedCodes.length());
                            PrefsHelper.putString("fafang", "", EarmarkFaFangBoxActivity.this);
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
        // Only request 121, sent by the input button, with result code 122 is handled; other
        // results are ignored.
        if(requestCode==121&&resultCode==122){
            if(data!=null){
                String inputCode = data.getStringExtra("code");
                // The leading "," lets the first entry match too: with "1-2,3-4," stored and "3-4"
                // typed, ",1-2,3-4," contains ",3-4,".
                if (("," + PrefsHelper.getString("fafang", EarmarkFaFangBoxActivity.this)).contains("," + inputCode + ",")) {
                    showMessageDialog("已添加该盒");
                } else {
                    // Unlike a scan, a manual entry goes straight to the list screen without the
                    // continue dialog.
                    scannedCodes=new StringBuilder();
                    scannedCodes.append(inputCode).append(",");
                    PrefsHelper.putString("fafang", PrefsHelper.getString("fafang", EarmarkFaFangBoxActivity.this) +scannedCodes, EarmarkFaFangBoxActivity.this);
                    FaFangListActivity.start(EarmarkFaFangBoxActivity.this,PrefsHelper.getString("fafang", EarmarkFaFangBoxActivity.this),scanType+"");
                    finish();
                }

            }
        }

    }



    @Override
    public void processOnclick(View v) {


        // The light button toggles the torch through setFlashlight using flashOn.
        switch (v.getId()) {
            case R.id.bt_bottom_light:
                if(flashOn){
                    setFlashlight(false);
                }else{
                    setFlashlight(true);
                }
                break;

            case R.id.bt_bottom_input: {
                Intent intent = new Intent(EarmarkFaFangBoxActivity.this, FaFangInputActivity.class);
                // scanType goes as an int extra, while FaFangListActivity receives it as a string.
                intent.putExtra("type", scanType);
                startActivityForResult(intent, 121);

                break;
            }
            case R.id.bt_bottom_change: {
                Intent intent = new Intent(EarmarkFaFangBoxActivity.this, ChoiceModeActivity.class);
                // The current type goes back as "ischanged", and this screen finishes instead of
                // waiting for a result.
                intent.putExtra("ischanged", scanType);
                intent.putExtra("type", 3);
                startActivity(intent);
                finish();
                break;
            }
            case R.id.bt_bottom_ok: //下一步


                // Any non-empty stored list counts, including one left from an earlier visit.
                if (PrefsHelper.getString("fafang", this).length()>0) {
                    //上次没有扫描完，继续上次扫码
                        FaFangListActivity.start(EarmarkFaFangBoxActivity.this,PrefsHelper.getString("fafang", EarmarkFaFangBoxActivity.this), scanType+"");           //启动发放信息页面
                        finish();

                } else {
                    // With nothing stored there is no navigation, only an error tip.
                    DialogHelper.showErrorTip(EarmarkFaFangBoxActivity.this, "请扫描或输入一箱(盒)");
                }
                break;

            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            default:
                break;

        }

    }

    /**
     * A box code must split on ";" into exactly two parts, with a "-" in the second part. Only
     * that second part is stored, so "P;1-2" stores "1-2,". A cassette code is stored whole if it
     * contains "-". A duplicate is a code that matches a whole entry of the stored list.
     */
    private void handleScanResult(String scannedCode) {

       switch (scanType){
           case 2: //当前扫描类型为箱

                Log.i("TAG", "箱: ");
               if (scanType != 3) {
                   if (scannedCode.contains(";")) {
                       if (scannedCode.split(";").length == 2) {
                           if (scannedCode.split(";")[1].contains("-")) {
                               // For "P;1-2" with "1-2," stored, ",1-2," contains ",1-2,", so the
                               // box is reported as added already.
                               if (("," + PrefsHelper.getString("fafang", EarmarkFaFangBoxActivity.this)).contains("," + scannedCode.split(";")[1] + ",")) {
                                   showMessageDialog("已添加该箱");
                               } else {
                                   // scannedCodes is reset to the new code alone; the stored list
                                   // gets it appended.
                                   scannedCodes=new StringBuilder();
                                   scannedCodes.append(scannedCode.split(";")[1]).append(",");
                                   PrefsHelper.putString("fafang", PrefsHelper.getString("fafang",EarmarkFaFangBoxActivity.this) +scannedCodes, EarmarkFaFangBoxActivity.this);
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

               } else {
                   showMessageDialog("您扫描的溯源码不是盒号");
               }

               break;
           case 3: //当前扫描类型为盒

                Log.i("TAG", "盒: ");
               if (scanType != 2) {
                   // A cassette code needs only a "-" and is stored whole.
                   if (scannedCode.contains("-")) {
                       if (("," + PrefsHelper.getString("fafang", EarmarkFaFangBoxActivity.this)).contains("," + scannedCode + ",")) {
                           showMessageDialog("已添加该盒");
                       } else {
                           scannedCodes=new StringBuilder();
                           scannedCodes.append(scannedCode).append(",");
                           PrefsHelper.putString("fafang", PrefsHelper.getString("fafang",EarmarkFaFangBoxActivity.this) +scannedCodes, EarmarkFaFangBoxActivity.this);
                           showContinueScanDialog();
                       }
                   } else {
                           showMessageDialog("您扫描的溯源码不是盒号");
                   }

               } else {
                   showMessageDialog("您扫描的溯源码不是箱号");
               }

               break;
           default:
               // Reached when scanType came in from param2 as neither 2 nor 3.
               showMessageDialog("请扫描正确溯源码");

       }
    }



    /**
     * Every message, errors included, resumes the focus loop on confirm; touches outside do not
     * dismiss it, so scanning resumes only through the button.
     */
    private void showMessageDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_nopermission, null);
        TextView tv_msg = view.findViewById(R.id.tv_dialog_nopermisson_msg);
        tv_msg.setText(msg);
        builder.setView(view).setTitle(AppUtils.getStringRes(R.string.tips));
        AlertDialog alertDialog = builder
                .setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //继续扫描
                        camera.startPreview();
                        camera.cancelAutoFocus();
                        camera.autoFocus(autoFocusCallback);
                    }
                }).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }


    /**
     * "Yes" resumes the focus loop, while "no" opens FaFangListActivity with the stored list and
     * finishes this screen.
     */
    private void showContinueScanDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_nopermission, null);
        TextView tv_msg = view.findViewById(R.id.tv_dialog_nopermisson_msg);
        tv_msg.setText("继续扫描(发放)?");
        builder.setView(view).setTitle(AppUtils.getStringRes(R.string.tips));
        AlertDialog alertDialog = builder
                .setPositiveButton(AppUtils.getStringRes(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //继续扫描
                        camera.startPreview();
                        camera.cancelAutoFocus();
                        camera.autoFocus(autoFocusCallback);

                    }
                }).setNegativeButton(AppUtils.getStringRes(R.string.noyes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //跳转到下一个页面
                        FaFangListActivity.start(EarmarkFaFangBoxActivity.this,PrefsHelper.getString("fafang", EarmarkFaFangBoxActivity.this), scanType+"");
                        finish();
                    }
                }).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * codes is a comma-separated code list and scanType is the scan type as "2" or "3". scanType
     * is read only when codes is non-empty.
     */
    public static void start(Context context, String codes, String scanType) {
        // Both values travel as string extras and are read back in initData.
        Intent intent = new Intent(context, EarmarkFaFangBoxActivity.class);
        intent.putExtra("param1", codes);
        intent.putExtra("param2", scanType);
        context.startActivity(intent);
    }

}
