/*
 * Reads livestock earmarks from the back camera's preview and sends each accepted code on
 * according to the "type" intent extra. The focus loop drives the decoding. A successful autofocus
 * asks for one preview frame, and onPreviewFrame passes that frame to EarmarkReader. The reader's
 * callback either handles a 15-character result or starts focusing again. Accepted codes are
 * returned to the caller, opened in another screen, or checked by a server call whose outcome
 * reaches resultHandler through the shared resultMessage field. Codes typed on the manual entry
 * screen come back through onActivityResult, and the camera is released in onPause and reopened on
 * resume.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.bean.ChulanBean;
import com.sl.qcpdj.ui.earmark.activity.EarmarkConfimActivity;
import com.sl.qcpdj.ui.earmark.activity.InquireEarMarkActivity;
import com.sl.qcpdj.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.EarmarkReader;
import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;
import unnamed.AppUtils;

/**
 * 识读耳标
 */


public class ReadEarMarkActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private ImageButton scanButton;
    private ImageButton closeButton;
    private ImageView flashView;
    /**
     * Null whenever the camera is released: onPause nulls it, and surfaceCreated sets it (left
     * null if opening or setup fails); onResume uses the null check to choose between resuming and
     * reopening.
     */
    private Camera camera;
    /**
     * Set true once surfaceCreated has issued the first autofocus; cleared after an accepted scan
     * stops the preview.
     */
    private boolean autoFocusStarted = false;
    private boolean flashOn = false;
    private int previewWidth;
    private int previewHeight;
    /**
     * Shared between validateEarmark's network callbacks and resultHandler: it holds the earmark
     * after a pass or the error text after a failure, and is always written before the message is
     * sent.
     */
    private String resultMessage = "";
    /**
     * Taken from the "type" extra in initData; values 1 to 8 choose the toolbar setup, the routing
     * of a scanned code and the manual entry request code; any other value, including the default
     * 0, only sets a title.
     */
    private int scanType;
    /**
     * For type 8 this is replaced by the caller's "dplist" extra, and a manually entered code is
     * appended before the whole list is returned.
     */
    private ArrayList<String> earmarkList = new ArrayList<>();

    /**
     * These four fields are filled by ReadEarMarkActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate; the other views are looked up in initView.
     */
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitl;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.tv_readEarMark)
    TextView tvReadEarMark;


    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // A focus success requests exactly one frame, so each focus cycle gives one decode
            // attempt; a failure cancels and refocuses, repeating until focus succeeds.
            if (success) {
                camera.setOneShotPreviewCallback(ReadEarMarkActivity.this);
            } else {
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            }
        }
    };


    EarmarkReader.ResultCallback analyzeCallback = new EarmarkReader.ResultCallback() {
        @Override
        public void onResult(String result, Bitmap bitmap) {
            // Vibrates for every reported result, including ones then rejected by the length
            // check.
            vibrate();
            // Only 15-character codes are accepted; for such a code its first 7 characters are
            // stored under the "seven" key.
            if (result.length() == 15) {
                Log.i("tag", "onAnalyzeSuccess: result:" + result);
                PrefsHelper.putString("seven", result.substring(0, 7), ReadEarMarkActivity.this);
                // Torch off and preview stopped so no further frames are decoded while this code
                // is handled.
                if (flashOn) setTorch(false);
                camera.cancelAutoFocus();
                camera.stopPreview();
                autoFocusStarted = false;
                Log.i("tag", "===success===" + result);
                // Types 2 and 5 return result codes 3 and 5 at once; type 1 returns code 2 after
                // the dialog; types 3 and 7 open another screen and keep this one; type 4 opens
                // the report screen and finishes; type 6 checks the code on the server.
                if (scanType == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ReadEarMarkActivity.this);
                    View view = LayoutInflater.from(ReadEarMarkActivity.this).inflate(R.layout.dialog_nopermission, null);
                    ((TextView) view.findViewById(R.id.tv_dialog_nopermisson_msg)).setText(("扫描成功，下一步扫描辅标二维码"));
                    builder.setView(view).setTitle(AppUtils.getStringRes(R.string.tips));
                    // Type 1 waits for the user to tap the button before returning the main tag's
                    // code to the caller.
                    builder.setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent();
                            intent.putExtra("marknum", result);
                            setResult(2, intent);
                            finish();
                            dialogInterface.dismiss();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else if (scanType == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("marknum", result);
                    setResult(3, intent);
                    finish();
                } else if (scanType == 3) {
                    Intent intent = new Intent(ReadEarMarkActivity.this, InquireEarMarkActivity.class);//耳标查询页
                    intent.putExtra("earMark", result);
                    startActivity(intent);
                } else if (scanType == 4) {
                    Intent intent = new Intent(ReadEarMarkActivity.this, EarMarkReportedActivity.class);
                    intent.putExtra("earmark", result);
                    startActivity(intent);
                    finish();
                } else if (scanType == 5) {
                    Intent intent = new Intent();
                    intent.putExtra("earmark", result);
                    setResult(5, intent);
                    finish();
                } else if (scanType == 6) {//验证耳标
                    // The check runs asynchronously, so the log below shows resultMessage as it
                    // was before this call.
                    validateEarmark(result);
                    Log.i("tag", "message==" + resultMessage);
                } else if (scanType == 7) {
                    Intent intent = new Intent(ReadEarMarkActivity.this, EarmarkConfimActivity.class);
                    intent.putExtra("earMark", result);
                    startActivity(intent);
                } else if (scanType == 8) {
                    handleDpEarmark(result);
                }
            } else {
                // A result of the wrong length restarts preview and focus, which in turn re-arms
                // the one-shot frame request.
                camera.startPreview();
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            }
        }

        @Override
        public void onNotFound() {
            // No code in the frame: refocus, which asks for a fresh frame on success.
            camera.cancelAutoFocus();
            camera.autoFocus(autoFocusCallback);
        }
    };

    private void handleDpEarmark(String result) {

    }

    /**
     * Built with the no-argument constructor, so it runs on the thread that creates the activity;
     * what 0 and 1 send is set by validateEarmark.
     */
    Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://检验成功
                    List<ChulanBean> list = PrefsHelper.getList("chulan", ReadEarMarkActivity.this);
                    // Walks the saved "chulan" list. A match warns and resumes scanning. Reaching
                    // the last index without a match appends the code, saves the list and
                    // finishes: for [A, B] and scan C, i=0 and i=1 miss and C is added at i=1.
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getEarmark().equals(resultMessage)) {
                                DialogHelper.showWarningTip(ReadEarMarkActivity.this, "已添加过该耳标！");
                                camera.startPreview();
                                camera.autoFocus(autoFocusCallback);
                                break;
                            } else if (i == list.size() - 1) {
                                ChulanBean chulanBean = new ChulanBean();
                                chulanBean.setEarmark(resultMessage);
                                chulanBean.setCode("");
                                list.add(chulanBean);
                                PrefsHelper.putList("chulan", list, ReadEarMarkActivity.this);
                                finish();
                                break;
                            }
                        }
                    } else {
                        // A missing or empty saved list is replaced by a one-entry list holding
                        // this code.
                        List<ChulanBean> newList = new ArrayList<>();
                        ChulanBean chulanBean = new ChulanBean();
                        chulanBean.setEarmark(resultMessage);
                        chulanBean.setCode("");
                        newList.add(chulanBean);
                        PrefsHelper.putList("chulan", newList, ReadEarMarkActivity.this);
                        finish();
                    }
                    break;
                case 1://检验失败
                    // The activity closes only once the error dialog's view is clicked.
                    DialogHelper.showErrorTipWithViewListener(ReadEarMarkActivity.this, resultMessage, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the layout must already be inflated there; a missing
        // required view makes the binding throw.
        ButterKnife.bind(this);
    }

    /**
     * A held camera restarts preview and focus. Otherwise, when the surface still exists, camera 0
     * is opened and previewed through surfaceCreated; else that happens once the surface is made.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (camera != null) {
            camera.startPreview();
            camera.cancelAutoFocus();
            camera.autoFocus(autoFocusCallback);
        } else if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            surfaceCreated(surfaceHolder);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the frame callback before stopping and releasing; nulling the field makes
        // onResume reopen the camera instead of restarting it.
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
     * 检查权限
     */
    public void checkPermissions() {
        // Asks for one permission at a time and returns after each request; on a grant,
        // onRequestPermissionsResult calls back here so the next one is checked. Request codes 0,
        // 1 and 2 follow the order of the checks.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA")
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    "android.permission.CAMERA"
            }, 0);
            return;
        }

        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            }, 1);
            return;
        }

        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    "android.permission.READ_EXTERNAL_STORAGE"
            }, 2);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0:
                // An empty grant array counts as a denial.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "未获得使用相机的权限，程序将退出",
                            Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    checkPermissions();
                }
                break;
            case 1:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "未获得读取存储卡的权限，程序将退出",
                            Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    checkPermissions();
                }
                break;
        }
    }


    /**
     * 将预览帧交给耳标识读
     *
     * @param bytes
     * @param camera
     */


    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        // Size is read from the current parameters on each frame, so it matches what
        // surfaceCreated set; height is passed before width.
        previewHeight = camera.getParameters().getPreviewSize().height;
        previewWidth = camera.getParameters().getPreviewSize().width;
        EarmarkReader.readEarmark(bytes, previewHeight, previewWidth, analyzeCallback);
    }


    /**
     * 必须有的
     *
     * @param holder
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        int height = 0;
        int width = 0;
        // If opening fails, camera stays null, the next block throws and its catch returns without
        // starting a preview.
        try {
            camera = Camera.open(0);
        } catch (Exception e) {
        }
        try {
            Camera.Parameters p = camera.getParameters();//得到相机的参数
            camera.setPreviewDisplay(surfaceHolder);//将holder替换掉camera原有的预览
            // 875x700 serves both as the lower bound for the search below and as the marker tested
            // after it.
            width = 875;//初始化最小宽和高,取一个能够施行的最小的值
            height = 700;
            List<Camera.Size> pSize = p.getSupportedPreviewSizes();//获得相机可以选择的预览大小的集合
            if (pSize.size() > 1) { //如果可选的预览大小多于一个，则选择合适的参数，并设置
                // Each accepted size must exceed the current one in both dimensions and stay under
                // 1300x1000. E.g. 960x720, then 1280x960, then 1920x1080 ends at 1280x960. If none
                // qualifies, the camera's own size is kept.
                for (int i = 0; i < pSize.size(); i++) {
                    if (pSize.get(i).width > width && pSize.get(i).height > height && pSize.get(i).width < 1300 && pSize.get(i).height < 1000) {
                        width = pSize.get(i).width;
                        height = pSize.get(i).height;
                    }
                }
            }
            // Preview size and NV21 format are set only when the search found a size.
            if (width != 875 || height != 700) {
                p.setPreviewSize(width, height);
                p.setPreviewFormat(ImageFormat.NV21);
            }
            camera.setParameters(p);
            // Rotates only the on-screen preview by 90 degrees; the frame bytes sent to
            // onPreviewFrame keep the sensor orientation.
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
            }
            camera = null;
            return;
        }
        // Starts preview and the first autofocus, after which the focus loop drives every decode;
        // autoFocusStarted ends true on either branch.
        camera.startPreview();
        if (!autoFocusStarted) {
            camera.startPreview();
            camera.autoFocus(autoFocusCallback);
            autoFocusStarted = true;
        } else {
            camera.autoFocus(autoFocusCallback);
        }
        autoFocusStarted = true;

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * 验证耳标
     *
     * @param earmark
     */
    private void validateEarmark(String earmark) {
        // Sends the values saved under "时间" and "InsId" with the earmark; the loading dialog stays
        // until either callback dismisses it.
        Call<ResultPublic> publicCall = CallManager.getBaseAPI().ValidateEarmark(PrefsHelper.getString("时间", this), earmark, PrefsHelper.getString("InsId", this));
        DialogHelper.showLoading(ReadEarMarkActivity.this, "正在检验耳标...");
        Log.i("tag", PrefsHelper.getString("时间", this) + "--" + earmark + "--" + PrefsHelper.getString("InsId", this));
        publicCall.enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                DialogHelper.dismissProgress(ReadEarMarkActivity.this);
                ResultPublic rp = response.body();
                // An empty body (for example a non-success HTTP status) is reported as a network
                // problem with the status code appended.
                if (rp == null) {
                    resultMessage = AppUtils.getStringRes(R.string.need_check_net) + response.code();
                    resultHandler.sendEmptyMessage(1);
                    return;
                }
                Log.i("tag", rp.toString());
                if (!rp.isIsError()) {//验证通过
                    resultMessage = earmark;
                    resultHandler.sendEmptyMessage(0);
                } else {//未通过
                    resultMessage = rp.getMessage();
                    resultHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                DialogHelper.dismissProgress(ReadEarMarkActivity.this);
                resultMessage = AppUtils.getStringRes(R.string.need_check_net) + t.toString();
                resultHandler.sendEmptyMessage(1);
                Log.i("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    //闪光灯打开或关闭 true打开  false 关闭
    public void setTorch(boolean newSetting) {
        // A null mode list or a missing target mode leaves the flash and flashOn unchanged.
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        if (modes == null || !modes.contains(newSetting ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF)) {
            return;
        }
        // Parameters are read again before the change so the other settings are kept when they are
        // written back.
        if (newSetting) {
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
     * 震动的方法
     */
    public void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // No delay, then 300 ms of vibration; repeat index -1 plays the pattern once.
        long[] pattern = {0, 300};
        vibrator.vibrate(pattern, -1);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_readearmark;
    }

    @Override
    public void initView() {

        // The permission request is asynchronous, so the views below are looked up while its
        // dialog may still be open.
        checkPermissions();

        scanButton = (ImageButton) this.findViewById(R.id.btnScan_readEarMark);
        closeButton = (ImageButton) this.findViewById(R.id.btnClose_readEarMark);
        flashView = (ImageView) this.findViewById(R.id.flash_readEarMark);
        surfaceView = (SurfaceView) this.findViewById(R.id.sv_readEarMark);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 (type 4) forwards a typed code to the report screen; code 2 (type 5)
        // returns result code 5 as a scan would; code 8 appends to earmarkList and returns it as
        // "dpEarmark".
        if (requestCode == 1 && resultCode == 1) {

            Intent intent = new Intent(ReadEarMarkActivity.this, EarMarkReportedActivity.class);
            intent.putExtra("earmark", data.getStringExtra("earmark"));
            startActivity(intent);
            finish();
        }
        if (requestCode == 2 && resultCode == 1) {
            Intent intent = new Intent();
            intent.putExtra("earmark", data.getStringExtra("earmark"));
            setResult(5, intent);
            finish();
        }
        if (requestCode == 8 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            earmarkList.add(data.getStringExtra("earmark"));
            intent.putStringArrayListExtra("dpEarmark", earmarkList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void initData() {
        // Registering here makes surfaceCreated run once the surface exists; it needs surfaceView
        // from initView, so initView must run first.
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);

        scanType = getIntent().getIntExtra("type", 0);
        if (scanType == 1) {
            toolbarTitl.setText("识读耳标——验主标");
            flashView.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
            tvReadEarMark.setVisibility(View.VISIBLE);
            tvReadEarMark.setText("第一步：扫描主标二维码");
            flashView.setImageResource(R.drawable.mubiao);
        } else if (scanType == 2) {
            flashView.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
            tvReadEarMark.setVisibility(View.VISIBLE);
            flashView.setImageResource(R.drawable.gongbiao);
            toolbarTitl.setText("识读耳标——验辅标");
            tvReadEarMark.setText("第二步：扫描辅标二维码");
        } else if (scanType == 3) {
            scanButton.setVisibility(View.VISIBLE);
            toolbarTitl.setText("耳标查询");
        } else if (scanType == 4 || scanType == 5 || scanType == 6||scanType == 7) {
            scanButton.setVisibility(View.VISIBLE);
            toolbarTitl.setText("识读耳标");
        } else if (scanType == 8) {
            scanButton.setVisibility(View.VISIBLE);
            // Type 8 takes its list from the caller's "dplist"; a non-empty list shows its count,
            // e.g. three entries give 已选(3).
            earmarkList = getIntent().getStringArrayListExtra("dplist");
            toolbarTitl.setText("佩戴耳标");
            toolbarRight.setVisibility(View.VISIBLE);
            if (!earmarkList.isEmpty()) {
                toolbarRight.setText("已选(" + String.valueOf(earmarkList.size()) + ")");
            }
        } else {
            toolbarTitl.setText("识读耳标");
        }
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(scanButton);
        setOnClick(closeButton);
        setOnClick(flashView);
        setOnClick(surfaceView);

    }

    @Override
    public void processOnclick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            // The close button and the flash image both toggle the torch from the current flashOn
            // state.
            case R.id.btnClose_readEarMark:
                if (flashOn) {
                    setTorch(false);
                } else {
                    setTorch(true);
                }
                break;
            case R.id.flash_readEarMark:
                if (flashOn) {
                    setTorch(false);
                } else {
                    setTorch(true);
                }
                break;
            case R.id.sv_readEarMark:
                // Tapping the preview forces a new focus, and so a new frame on success.
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
                break;
            case R.id.btnScan_readEarMark:

                // Request codes 1, 2 and 8 match the branches in onActivityResult; type 6 finishes
                // at once, and the other types open the entry screen with no result expected.
                intent = new Intent(ReadEarMarkActivity.this, InputCodeActivity.class);
                intent.putExtra("type", scanType);
                if (scanType == 4) {
                    startActivityForResult(intent, 1);
                } else if (scanType == 5) {
                    startActivityForResult(intent, 2);
                } else if(scanType==8){
                    startActivityForResult(intent,8);
                }else if(scanType==6){
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(intent);
                }
                break;
        }
    }


}
