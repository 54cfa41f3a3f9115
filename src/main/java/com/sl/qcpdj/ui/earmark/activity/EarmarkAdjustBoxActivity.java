/*
 * Scans trace codes on earmark boxes or cassettes with the rear camera and checks each code with
 * the server before handing it to the next adjustment screen. Scanning runs as a loop. A
 * successful autofocus asks for one preview frame, and onPreviewFrame passes that frame to
 * TagCodeMaker. A miss refocuses, while a hit stops the preview and goes to handleScanResult.
 * scanType comes from the tab group or the "ischanged" extra and decides whether a code is checked
 * as a box (IsValidBox) or a cassette (IsValidPack). The camera opens in surfaceCreated and is
 * released in onPause, and the error dialog's confirm button or the result dialog's second button
 * restarts the loop.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.paramsBean.IsValidBoxBean;
import com.sl.qcpdj.api.paramsBean.IsValidPackBean;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.view.BaseActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import com.app.hubert.library.NewbieGuide;
import com.app.hubert.library.OnGuideChangedListener;
import com.app.hubert.library.Controller;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;
import unnamed.TagCodeMaker;

/**
 * Acting as both the frame callback and the surface callback ties the camera's lifetime to the
 * preview surface and to the activity's pause and resume.
 */
public class EarmarkAdjustBoxActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.sf_adjust)
    SurfaceView surfaceView;
    @BindView(R.id.bt_bottom_input)
    Button btBottomInput;
    @BindView(R.id.bt_bottom_change)
    Button btBottomChange;
    @BindView(R.id.bt_bottom_ok)
    Button btBottomOk;
    @BindView(R.id.bt_bottom_light)
    Button btBottomLight;
    @BindView(R.id.ll_bottom_ok)
    LinearLayout llBottomOk;
    @BindView(R.id.ll_bottom_input)
    LinearLayout llBottomInput;
    @BindView(R.id.ll_bottom_change)
    LinearLayout llBottomChange;
    @BindView(R.id.ll_bottom_light)
    LinearLayout llBottomLight;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.rg_tab_adjust)
    RadioGroup mTab;
    @BindView(R.id.tv_tip_adjust)
    TextView mTip;
    @BindView(R.id.rb_box_adjust)
    RadioButton rbBoxAdjust;
    @BindView(R.id.rb_cassette_adjust)
    RadioButton rbCassetteAdjust;
    @BindView(R.id.rb_manual_adjust)
    RadioButton mManual;

    /**
     * Holder of sf_adjust, set in initView. surfaceCreated draws the preview into this field
     * rather than into its parameter, so the field must be set before the surface appears.
     */
    private SurfaceHolder surfaceHolder;

    /**
     * Refreshed from the camera parameters on each frame handed to onPreviewFrame.
     */
    private int previewHeight;
    private int previewWidth;
    private Camera camera;
    /**
     * Set once surfaceCreated has started the focus loop, and cleared when a code is read.
     */
    private boolean previewStarted = false;
    /**
     * Changes only when setFlashEnabled actually applies a flash mode, so it tracks the torch
     * state the camera accepted.
     */
    private boolean flashOn = false;
    private int retryCount = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * If the camera is still held, the preview and focus loop are restarted. After onPause has
     * released it, the camera is reopened through surfaceCreated, but only while the surface is
     * valid; otherwise surfaceCreated runs from the holder callback once the surface exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (camera != null) {
            camera.startPreview();
            camera.cancelAutoFocus();
            camera.autoFocus(autoFocusCallback);
        } else if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            surfaceCreated(surfaceHolder);//打开后置摄像头 0
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The frame callback is cleared before the camera is stopped and released. Setting the
        // field to null is what tells onResume to reopen the camera instead of restarting it.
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
     * Requests camera, then storage write, then storage read, one at a time. Each call asks for
     * the first missing permission and returns, and onRequestPermissionsResult calls back here
     * after a grant to move on to the next one. When all three are granted it does nothing.
     */
    public void requestCameraPermissions() {
        //相机
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //申请CAMERA权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    0);//自定义的code
            return;
        }
        //写入
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);//自定义的code
            return;
        }
        //读取文件
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请READ_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    2);//自定义的code
        }
    }

    /**
     * For codes 0 and 1, a denial or an empty result (a cancelled request) shows a toast and
     * finishes the activity, while a grant continues the chain. A result for code 2 matches no
     * case and nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0://相机
                if (grantResults.length == 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //如果用户拒绝权限
                    Toast.makeText(this, "未获得使用相机的权限，程序将退出", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    requestCameraPermissions();
                }
                return;
            case 1://写入文件权限
                if (grantResults.length == 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //如果用户拒绝权限
                    Toast.makeText(this, "未获得读取存储卡的权限，程序将退出", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    requestCameraPermissions();
                }
                return;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        previewHeight = camera.getParameters().getPreviewSize().height;
        previewWidth = camera.getParameters().getPreviewSize().width;
        // The region passed starts a quarter of the way in from the left and top and spans half of
        // each side. For example, a 1280x960 frame is searched from (320,240) over 640x480. The
        // outcome arrives through scanCallback.
        final int w = previewWidth;
        final int h = previewHeight;
        //在预览画面中心区域识别溯源码
        TagCodeMaker.buildCode(data, h, w, w / 4, h / 4, w / 2, h / 2, scanCallback);
    }

    /**
     * Opens camera 0. If that throws, the error is logged and camera stays null, so a later
     * onResume with a valid surface tries again.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open(0); //打开后置摄像头
        } catch (Exception e) {
            Log.i("tag", e.toString());
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            camera.setPreviewDisplay(surfaceHolder); //通过SurfaceView显示取景画面
            // 875x700 acts as a floor. A supported size replaces the current best only when both
            // of its sides exceed the best so far and stay below 1300x1000. With 640x480,
            // 1280x720, 1280x960 and 1920x1080 in that order, 1280x720 is taken, 1280x960 fails
            // width > 1280, and 1920x1080 is too wide, so 1280x720 results. Because each size is
            // compared with the running best, list order can change the pick.
            int bestWith = 875;
            int bestHeight = 700;
            List<Camera.Size> allSupportedSize = parameters.getSupportedPreviewSizes();
            // With one or no listed size, or when no size qualifies, the camera's default preview
            // size is kept.
            if (allSupportedSize.size() > 1) { //判断是否存在
                for (int i = 0; i < allSupportedSize.size(); i++) {
                    if (allSupportedSize.get(i).width > bestWith &&
                            allSupportedSize.get(i).height > bestHeight) {
                        if (allSupportedSize.get(i).width < 1300 && allSupportedSize.get(i).height < 1000) {
                            bestWith = allSupportedSize.get(i).width;
                            bestHeight = allSupportedSize.get(i).height;
                        }
                    }
                }
            }
            // A size is applied, together with NV21 frames, only when the search moved off the
            // 875x700 start.
            if (bestWith != 875 || bestHeight != 700) {
                parameters.setPreviewSize(bestWith, bestHeight);
                parameters.setPreviewFormat(ImageFormat.NV21);
            }
            camera.setParameters(parameters);
            // Rotates only the on-screen preview for portrait display. The byte arrays delivered
            // to onPreviewFrame keep the sensor orientation.
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            // Any setup failure releases the camera and leaves it null, and the method returns
            // before any preview or focus call.
            if (camera != null)
                camera.release();
            camera = null;
            return;
        }
        camera.startPreview();

        // autoFocus starts the scan loop. Its callback requests a frame, and each miss calls
        // autoFocus again.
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
    }

    /**
     * onResult ends the loop by stopping the preview, so no further frames arrive until a dialog
     * or a tab change restarts it. onNoResult only refocuses for another attempt.
     */
    TagCodeMaker.CodeCallback scanCallback = new TagCodeMaker.CodeCallback() {
        @Override
        public void onResult(String code) {
            vibrate5();
            // The torch is switched off on a hit, so flashOn is false whenever scanning resumes
            // after a result.
            if (flashOn) {
                setFlashEnabled(false);
            }
            Log.i("tag", code);
            camera.cancelAutoFocus();
            camera.stopPreview();
            previewStarted = false;
            //获取二维码识别后的信息放到这个方法内
            handleScanResult(code);
        }

        @Override
        public void onNoResult() {
            camera.cancelAutoFocus();
            camera.autoFocus(autoFocusCallback);
        }
    };

    /**
     * A failed focus retries at once. Only a successful one requests a single preview frame, so
     * each decode attempt follows a completed focus.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                camera.setOneShotPreviewCallback(EarmarkAdjustBoxActivity.this);
            } else {
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            }
        }
    };

    /**
     * Enables or disables the camera's flash.
     */
    public void setFlashEnabled(boolean enabled) {
        // Returns without any change if the camera lists no flash modes or lacks the wanted one,
        // leaving flashOn as it was. The parameters are read fresh before each write, so other
        // settings are carried over.
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        if (modes == null || !modes.contains(enabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF)) {
            return;
        }
        if (enabled) {
            Camera.Parameters params = camera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(params);
            flashOn = true;
        } else {
            Camera.Parameters params = camera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(params);
            flashOn = false;
        }
    }

    /*振动300毫秒*/
    public void vibrate5() {
        Vibrator myVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        myVibrator.vibrate(new long[]{0, 300}, -1);//-1表示不重复
    }

    /**
     * Starts the permission chain. The camera itself opens only once the surface is created.
     */
    @Override
    public void initData() {
        requestCameraPermissions();
    }

    /**
     * handleScanResult reads this to choose the check. It is sent as "type" to the manual-input
     * and result screens and as "ischanged" to ChoiceModeActivity.
     */
    private int scanType = 2;//2是箱，3是盒
    @Override
    public void initView() {
        // Registering this activity as the holder callback is what makes surfaceCreated open the
        // camera when the surface appears.
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        mTip.setText("请扫描箱上溯源码");
        toolbarTitle.setText("耳标调剂");
        llBottomOk.setVisibility(View.GONE);
        // Shows the "guide6" guide 500 ms later, with a circle highlight on the change-mode button
        // and the guideview1 layout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NewbieGuide.with(EarmarkAdjustBoxActivity.this)
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller guideView) {
                                Log.i("tag", "-----xianshichenggongle----");
                            }

                            @Override
                            public void onRemoved(Controller guideView) {

                            }
                        }).setLabel("guide6")
                        .setBackgroundColor(Color.parseColor("#80000000"))
                        .addHighLight(btBottomChange, HighLight.Type.CIRCLE)
                        .setLayoutRes(R.layout.guideview1)
                        .show();
            }
        }, 500);
        // Value 3 is the scanType this screen sent to ChoiceModeActivity as "ischanged". It
        // preselects the cassette tab and tip, and any other value keeps box mode.
        if (this.getIntent().getIntExtra("ischanged", 0) == 3) {
            mTab.check(R.id.rb_cassette_adjust);
            mTip.setText("扫描盒标签溯源码");
            scanType = 3;
        }

    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(mManual);
        setOnClick(btBottomInput);
        setOnClick(btBottomLight);
        setOnClick(btBottomChange);
        // A tab change sets scanType and the tip, then restarts the preview and focus. This also
        // resumes scanning after a hit stopped the preview.
        mTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_cassette_adjust:
                        scanType = 3;
                        mTip.setText("扫描盒标签溯源码");
                        camera.startPreview();
                        camera.cancelAutoFocus();
                        camera.autoFocus(autoFocusCallback);
                        break;
                    case R.id.rb_box_adjust:
                        scanType = 2;
                        mTip.setText("扫描箱标签溯源码");
                        camera.startPreview();
                        camera.cancelAutoFocus();
                        camera.autoFocus(autoFocusCallback);
                        break;
                }
            }
        });
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(EarmarkAdjustBoxActivity.this);
                finish();
                break;
            case R.id.bt_bottom_input:
                // Manual entry receives the current scanType as "type".
                Intent intentManual = new Intent(EarmarkAdjustBoxActivity.this, AdjustManualActivity.class);
                intentManual.putExtra("type", scanType);
                startActivity(intentManual);
                break;
            case R.id.bt_bottom_light:
                // Toggles the torch from flashOn. If the wanted mode is unsupported,
                // setFlashEnabled leaves flashOn unchanged, so the next tap tries the same mode
                // again.
                if (flashOn) {
                    setFlashEnabled(false);
                } else {
                    setFlashEnabled(true);
                }
                break;
            case R.id.bt_bottom_change:
                // Passes scanType to ChoiceModeActivity as "ischanged" and finishes this screen.
                // If this screen is started again with that extra, initView restores the mode.
                Intent intent = new Intent(EarmarkAdjustBoxActivity.this, ChoiceModeActivity.class);
                intent.putExtra("type", 5);//耳标调剂
                intent.putExtra("ischanged", scanType);//耳标调剂
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earmarkadjust_box;
    }

    /**
     * Checks the code's format locally before asking the server. A cassette code needs a "-" and
     * is sent whole. A box code must split on ";" into exactly two parts whose second part has a
     * "-", and only that second part is sent: "A;B-1" sends "B-1". Format errors go to
     * showErrorDialog, whose confirm restarts scanning.
     */
    private void handleScanResult(String code) {
        Log.i("TAG", "showResult: " + code);
        if (scanType == 3) {
            Log.i("TAG", "盒: ");
            if (scanType == 3) {//盒
                if (code.contains("-")) {
                    // The request carries the two values stored under "时间" and "OuId" along with
                    // the code.
                    IsValidPackBean bean = new IsValidPackBean(
                            PrefsHelper.getString("时间", this),
                            code,
                            PrefsHelper.getString("OuId", this)
                    );
                    Call<ResultPublic> call = CallManager.getBaseAPI().IsValidPack(bean);
                    // The loading dialog is dismissed at the start of both onResponse and
                    // onFailure.
                    DialogHelper.showDefaultLoading(this);
                    call.enqueue(new Callback<ResultPublic>() {
                        @Override
                        public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                            DialogHelper.dismissProgress(EarmarkAdjustBoxActivity.this);
                            ResultPublic resultPublic = response.body();
                            // A missing body shows the network tip followed by the HTTP status
                            // code.
                            if (resultPublic == null) {
                                showErrorDialog(AppUtils.getStringRes(R.string.need_check_net) + response.code());
                                return;
                            }
                            // isIsError false means the code was accepted. The message dialog's
                            // first button opens EarmarkAdjust2Activity with the message, scanType
                            // and code, and the second button resumes scanning.
                            if (!resultPublic.isIsError()) {
                                Log.i("TAG", "onResponse: " + resultPublic.getMessage());
                                DialogHelper.showNoPermissionDialog(EarmarkAdjustBoxActivity.this, resultPublic.getMessage(), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                Intent intent = new Intent(EarmarkAdjustBoxActivity.this, EarmarkAdjust2Activity.class);
                                                intent.putExtra("msg", resultPublic.getMessage());
                                                intent.putExtra("type", scanType);
                                                intent.putExtra("code", code);
                                                startActivity(intent);
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                camera.startPreview();
                                                camera.cancelAutoFocus();
                                                camera.autoFocus(autoFocusCallback);
                                            }
                                        }
                                );
                            } else {
                                showErrorDialog(resultPublic.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultPublic> call, Throwable t) {
                            DialogHelper.dismissProgress(EarmarkAdjustBoxActivity.this);
                            // A transport failure shows the network tip followed by the exception
                            // text. Confirming that dialog resumes scanning.
                            showErrorDialog(AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                        }
                    });
                } else {
                    showErrorDialog("您扫描的溯源码不是盒号");
                }

            } else {
                showErrorDialog("您扫描的溯源码不是箱号");
                camera.startPreview();
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            }
        } else if (scanType == 2) {
            Log.i("TAG", "箱: ");
            if (scanType == 3) {
                showErrorDialog("您扫描的溯源码不是盒号");
                camera.startPreview();
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            } else {
                if (code.contains(";")) {//含有分号
                    String[] arr = code.split(";");
                    // Exactly two parts are required: "A;B-1" passes, while "A;B;C" and "A;" fail,
                    // because split drops the trailing empty string and leaves one part.
                    if (arr.length == 2) {
                        if (code.split(";")[1].contains("-")) {
                            // Held in a final local so the response callback can send the box
                            // part, not the full scan, as "code".
                            final String boxCode = code.split(";")[1];
                            IsValidBoxBean bean = new IsValidBoxBean(
                                    PrefsHelper.getString("时间", this),
                                    boxCode,
                                    PrefsHelper.getString("OuId", this)
                            );
                            Call<ResultPublic> call = CallManager.getBaseAPI().IsValidBox(bean);
                            DialogHelper.showDefaultLoading(this);
                            call.enqueue(new Callback<ResultPublic>() {
                                @Override
                                public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                                    DialogHelper.dismissProgress(EarmarkAdjustBoxActivity.this);
                                    ResultPublic resultPublic = response.body();
                                    if (resultPublic == null) {
                                        showErrorDialog(AppUtils.getStringRes(R.string.need_check_net) + response.code());
                                        return;
                                    }
                                    if (!resultPublic.isIsError()) {
                                        Log.i("TAG", "onResponse: " + resultPublic.getMessage());
                                        DialogHelper.showNoPermissionDialog(EarmarkAdjustBoxActivity.this, resultPublic.getMessage(), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        Intent intent = new Intent(EarmarkAdjustBoxActivity.this, EarmarkAdjust2Activity.class);
                                                        intent.putExtra("msg", resultPublic.getMessage());
                                                        intent.putExtra("type", scanType);
                                                        intent.putExtra("code", boxCode);
                                                        startActivity(intent);
                                                    }
                                                }, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        camera.startPreview();
                                                        camera.cancelAutoFocus();
                                                        camera.autoFocus(autoFocusCallback);
                                                    }
                                                }
                                        );
                                    } else {
                                        // Scanning restarts when the dialog is confirmed.
                                        showErrorDialog(resultPublic.getMessage());
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResultPublic> call, Throwable t) {
                                    DialogHelper.dismissProgress(EarmarkAdjustBoxActivity.this);
                                    showErrorDialog(AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                                }
                            });
                        } else {
                            showErrorDialog("您扫描的溯源码不是箱号");
                        }
                    } else {
                        showErrorDialog("您扫描的溯源码不是箱号");
                    }
                } else {
                    showErrorDialog("您扫描的溯源码不是箱号");
                }
            }
        } else {
            // A scanType other than 2 or 3 shows a tip and restarts the preview and focus
            // directly.
            showErrorDialog("请扫描正确溯源码");
            camera.startPreview();
            camera.cancelAutoFocus();
            camera.autoFocus(autoFocusCallback);
        }
    }

    /**
     * 显示消息框
     */
    private void showErrorDialog(String msg) {
        // Every error path in handleScanResult ends here. The confirm button restarts the preview
        // and the focus loop that a hit stopped. Touches outside the dialog do not close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View views = LayoutInflater.from(this).inflate(R.layout.dialog_nopermission, null);
        TextView tvDlgMsg = views.findViewById(R.id.tv_dialog_nopermisson_msg);
        tvDlgMsg.setText(msg);
        builder.setView(views)
                .setTitle(AppUtils.getStringRes(R.string.tips));
        AlertDialog mDlg = builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                camera.startPreview();
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            }
        }).create();
        mDlg.setCanceledOnTouchOutside(false);//点击外部，不取消弹出框
        mDlg.show();
    }

}
