/*
 * Scans ear-tag barcodes through the camera, checks each code with the server and collects the
 * accepted ones. CameraManager and CaptureActivityHandler run the preview and decoding, and
 * handleDecodeResult receives each decoded code. handleDecode first rejects codes that are not 15
 * characters long or were already scanned. A saved checkbox preference then chooses between
 * checkEarmarkWithImage, which also stores a watermarked photo, and checkEarmarkOnline. Accepted
 * codes go into scannedCodes and scannedBeans, are saved through DBUtils and posted on EventBus,
 * and most dialog buttons resume scanning by sending RESTART_PREVIEW. Leaving through back returns
 * scannedBeans with result code 94.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import com.google.zxing.BarcodeFormat;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.EarmarkInfoBean;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.base.TimeLoadListener;
import com.sl.qcpdj.db.DBUtils;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.zxing.camera.CameraManager;
import com.sl.qcpdj.zxing.decoding.CaptureActivityHandler;
import com.sl.qcpdj.zxing.view.ViewfinderView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.zxing.Result;
import unnamed.DateUtils;
import unnamed.DialogHelper;
import unnamed.FileUtils;
import unnamed.ImageUtil;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;
import unnamed.ServerTimeHelper;
import unnamed.AppUtils;
import unnamed.StorageUtils;
import unnamed.CaptureCallback;
import unnamed.InactivityTimer;
import org.greenrobot.eventbus.EventBus;

/**
 * Camera, surface and CaptureCallback roles meet in this one class: surface callbacks open the
 * camera, and the overridden callback methods give the decoder its handler and viewfinder and take
 * back each decoded result.
 */
public class OpenQrReadEarMarkActivity extends BaseActivity implements
        Camera.PreviewCallback, SurfaceHolder.Callback , CaptureCallback {
    /**
     * 已扫描的数据
     */
    private List<EarmarkInfoBean> allData;
    /**
     * Seeded in initData from the "list" extra, so it holds codes scanned before this screen
     * opened as well as new ones; every duplicate check reads it and the manual-input screen
     * receives it.
     */
    private ArrayList<String> scannedCodes;
    private boolean flashOn = false;
    private boolean playBeep;
    private boolean hasSurface;//预览Surface是否已创建
    /**
     * Holds only the beans accepted during this visit; both back paths return it under "list" with
     * result code 94.
     */
    private ArrayList<EarmarkInfoBean> scannedBeans = new ArrayList<>();
    private static final String TAG = OpenQrReadEarMarkActivity.class.getSimpleName();
    /**
     * Created in initCamera only when null and cleared in onPause, so each resume cycle gets a
     * fresh handler; the dialogs send RESTART_PREVIEW to it.
     */
    private CaptureActivityHandler captureHandler;
    /**
     * Both are reset to null in onResume before being passed to the CaptureActivityHandler
     * constructor.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean vibrate;
    private CheckBox cbOneByOne;
    private StringBuilder logBuilder;
    private AlertDialog successDialog;
    private AlertDialog successDialogWithImage;
    //延时关闭添加成功的对话框
    private Handler dismissHandler = new  Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (successDialog != null && successDialog.isShowing()) {
                successDialog.dismiss();
            }
            // Only the photo-path dialog restarts the preview from here, because
            // checkEarmarkOnline already sends RESTART_PREVIEW as soon as its dialog opens.
            if (successDialogWithImage != null && successDialogWithImage.isShowing()) {
                successDialogWithImage.dismiss();
                if (captureHandler != null) {
                    captureHandler.sendEmptyMessage(CaptureActivityHandler.RESTART_PREVIEW);
                }
            }
        }
    };

    //提示音播放完毕后回到开头
    private final MediaPlayer.OnCompletionListener rewindListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // The single player prepared in initBeepSound is reused for every scan, so it has to
            // be back at position 0 before the next start().
            mediaPlayer.seekTo(0);
        }
    };

    private TextView rangeText, eartagText, scanCountText, lastScanText;
    private String insuranceClause;
    /**
     * Read from "IsCB" with -1 when the extra is missing; a value of 0 hides the ear-tag label.
     */
    private int isCb;
    private String recordId;
    private int isPay;
    private String billCode; //单子号
    private String insuranceType;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    private String title;
    /**
     * Read from "earmarktype2" with 100 as the default; only the value 9 changes the ear-tag
     * label, which it sets to "QR".
     */
    private int earmarkType;
    private ViewfinderView viewfinder;
    private SurfaceView surfaceView;
    @BindView(R.id.bt_bottom_light)
    ImageButton flashBtnIv;
    @BindView(R.id.bt_bottom_input)
    ImageButton btBottomInput;
    private int scanMode = 2;
    @BindView(R.id.bt_bottom_change)
    ImageButton btBottomChange;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs, and initData and initListener use
        // them.
        ButterKnife.bind(this);


    }

    @Override
    public void onResume() {
        super.onResume();

        // Only calls setRequestedOrientation when needed, which keeps the screen in portrait for
        // the camera preview.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // CameraManager.get() is used here and in initCamera, onPause and the flash toggle, so
        // init must run first; viewfinder and surfaceView must already be set by initView.
        CameraManager.init(getApplication());
        viewfinder.setCameraManager(CameraManager.get());

        SurfaceHolder holder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(holder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            holder.addCallback(this);
            // Push buffers is the surface type that older camera preview code needs; newer
            // platform versions ignore the setting.
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;


        // The beep plays only in normal ringer mode; in silent or vibrate mode playBeep is false,
        // so initBeepSound creates no player.
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Decoding is stopped before the camera driver closes; clearing the field makes initCamera
        // build a new handler on the next resume.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        // Releases the camera so that openDriver can open it again when the screen resumes.
        CameraManager.get().closeDriver();
    }

    @Override
    public void onDestroy() {
        // Stops the inactivity timer before the base class tears the activity down.
        inactivityTimer.shutdown();
        super.onDestroy();
    }
    @Override
    public int getLayoutId() {
        // Asks for camera permission with request code 1, which onRequestPermissionsResult checks.
        // The layout id is returned at once, and a denial later closes the screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            //申请相机权限
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},1);

        }

        return R.layout.open_qr_read_earmark_activity;
    }

    @Override
    public void initView() {
        // Reads every intent extra used later; insuranceClause "1" selects the weight path
        // throughout, and any other value or null selects the length path.
        eartagText = findView(R.id.eartag);
        surfaceView=findView(R.id.sf_fafang_);
        rangeText = findView(R.id.tv_harmless_read_earmark);
        scanCountText = findView(R.id.tv_total_harmless__read_earmark);
        lastScanText = findView(R.id.tv_last_harmless_read_earmark);
        cbOneByOne = findViewById(R.id.cb_harmless_read_earmark);//逐一扫标的状态
        insuranceClause = getIntent().getStringExtra("insuranceClause");
        insuranceType =getIntent().getStringExtra("INSURTYPE");
        isCb = getIntent().getIntExtra("IsCB", -1);
        isPay = getIntent().getIntExtra("IsPay", -1);
        recordId = getIntent().getStringExtra("ID");
        billCode = getIntent().getStringExtra("billCode");
        allData = getIntent().getParcelableArrayListExtra("allData");
        title = getIntent().getStringExtra("title");
        earmarkType = getIntent().getIntExtra("earmarktype2",100);

        viewfinder = findView(R.id.vfv_fafang);
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    public void initData() {

        // title holds the range text shown after the label. The null check means a missing
        // "insuranceClause" extra falls back to the length label.
        if (insuranceClause!=null&& insuranceClause.equals("1")){
            rangeText.setText("体重范围:" + title);
        }else {
            rangeText.setText("体长范围:" + title);
        }

        // A value of 0 hides the ear-tag label completely; otherwise earmarkType 9 sets it to
        // "QR", and any other value keeps the layout text.
        if (isCb==0){
            eartagText.setVisibility(View.GONE);

        }else {
            if (earmarkType==9){
                eartagText.setText("QR");
            }
        }

        // Codes already scanned before this screen opened, so those codes count as duplicates in
        // handleDecode.
        scannedCodes = getIntent().getStringArrayListExtra("list");  //已经扫的耳标
        logBuilder = new StringBuilder();
        // 保持Activity处于唤醒状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        toolbarTitle.setText("识读耳标");
        // Insurance type "13" uses the key "photo_dushi" (default true) and locks the checkbox;
        // other types use "photo_dushi2" (default false) and stay editable. Writing the value
        // straight back stores the default on first use, so handleDecode finds a stored value.
        if (insuranceType.equals("13")){
            boolean aBoolean = PrefsHelper.getBoolean(this, "photo_dushi", true);
            PrefsHelper.putBoolean(this,"photo_dushi",aBoolean);
            cbOneByOne.setChecked(aBoolean);
            //屏蔽逐一扫标按钮
            cbOneByOne.setEnabled(false);
        }else {
            boolean aBoolean = PrefsHelper.getBoolean(this, "photo_dushi2", false);
            PrefsHelper.putBoolean(this,"photo_dushi2",aBoolean);
            cbOneByOne.setChecked(aBoolean);
        }
        flashBtnIv.setTag(Boolean.valueOf(false));
        // Starting with false makes the first onResume register the surface callback rather than
        // opening the camera directly.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(btBottomInput);
        setOnClick(flashBtnIv);
        setOnClick(btBottomChange);
        // Stores the new state under the same key initData picked; handleDecode reads that key on
        // every scan, so a change applies from the next decoded code.
        cbOneByOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (insuranceType.equals("13")){
                    new NetLog(OpenQrReadEarMarkActivity.this).saveVisitLog("逐一扫标：" + check);
                    PrefsHelper.putBoolean(OpenQrReadEarMarkActivity.this, "photo_dushi", check);
                }else {
                    new NetLog(OpenQrReadEarMarkActivity.this).saveVisitLog("逐一扫标：" + check);
                    PrefsHelper.putBoolean(OpenQrReadEarMarkActivity.this, "photo_dushi2", check);
                }


            }
        });
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            // Returns the beans accepted in this visit with result code 94, the same as the
            // hardware back key in onKeyDown.
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("list", scannedBeans);
                setResult(94, intent);
                finish();
        break;
            case R.id.bt_bottom_light:

                toggleFlashlight();
                break;
            // Request code 1 matches onActivityResult, which expects result code 2 with an
            // "earMark" extra; the screen receives scannedCodes as "data".
            case R.id.bt_bottom_input:
                Intent intent1 = new Intent(this, InputEarMarkWHActivity.class);
                intent1.putExtra("ID", recordId);
                intent1.putExtra("IsPay", isPay);
                intent1.putStringArrayListExtra("data",scannedCodes);
                startActivityForResult(intent1, 1);
                break;
            // Forwards this screen's original extras to ChoiceQRcodeActivity with type 1, adding
            // weight or length depending on insuranceClause. It then finishes without setResult,
            // so codes from this visit reach other screens only through the EventBus posts and
            // database rows already written.
            case R.id.bt_bottom_change:

                Intent intent2 = new Intent(OpenQrReadEarMarkActivity.this, ChoiceQRcodeActivity.class);
                intent2.putExtra("type", 1);
                intent2.putExtra("name", getIntent().getStringExtra("name"));
                intent2.putExtra("number", getIntent().getStringExtra("number"));
                intent2.putExtra("location", getIntent().getStringExtra("location"));
                intent2.putExtra("address", getIntent().getStringExtra("address"));
                intent2.putStringArrayListExtra("list", getIntent().getStringArrayListExtra("list"));
                intent2.putParcelableArrayListExtra("allData", getIntent().getParcelableArrayListExtra("allData"));
                intent2.putExtra("ID", getIntent().getStringExtra("ID"));
                intent2.putExtra("billCode", getIntent().getStringExtra("billCode"));
                intent2.putExtra("INSURTYPE", getIntent().getStringExtra("INSURTYPE"));
                intent2.putExtra("IsCB", getIntent().getIntExtra("IsCB", -1));
                intent2.putExtra("title", title);
                Log.i("tag", "HarmlessReadEarMarkActivity.class: " + getIntent().getStringExtra("title"));
                intent2.putExtra("insuranceClause", getIntent().getStringExtra("insuranceClause"));
                insuranceClause = getIntent().getStringExtra("insuranceClause");
                if (insuranceClause!=null&& insuranceClause.equals("1")){
                    intent2.putExtra("weight", getIntent().getStringExtra("weight"));
                }else {
                    intent2.putExtra("length", getIntent().getStringExtra("length"));
                }
                startActivity(intent2);
                finish();

                break;

        }

    }


    /**
     * flashOn mirrors the light state so each tap alternates between openLight and offLight.
     */
    public void toggleFlashlight() {
        if (!flashOn) {
            CameraManager.get().openLight();
            flashOn = true;
        } else {
            CameraManager.get().offLight();
            flashOn = false;
        }
    }

    //相机权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 1){//请求相机权限,必须与申请权限时传入的requestCode一致
            // If the first permission result is a denial, the screen shows a toast and closes. An
            // empty result (getLayoutId asks again while the first request is open) is no denial.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请在手机设置中打开“相机”访问权限！", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles codes typed in the manual-input screen (request 1, result 2). No duplicate check
        // runs here. The bean gets weight or length from the extras and an empty image path; for
        // example, clause "1" with weight "120" gives weight "120" and length "".
        if (requestCode==1){
            if (resultCode==2){
                if (data!=null){
                    String earMark = data.getStringExtra("earMark");
                    Log.i("TAG", "onActivityResult: earMark:"+earMark);
                    EarmarkInfoBean bean;

                    if (insuranceClause!=null&&insuranceClause.equals("1")){
                        bean = new EarmarkInfoBean(earMark,
                                getIntent().getStringExtra("weight"), "","",
                                DateUtils.getCurrentTime(), isPay);
                    }else {
                        bean = new EarmarkInfoBean(earMark, "",
                                getIntent().getStringExtra("length"), "",
                                DateUtils.getCurrentTime(), isPay);
                    }
                    // The code goes into both lists, and the count shows scannedBeans.size(), so
                    // it counts only codes added during this visit.
                    scannedCodes.add(earMark);
                    scannedBeans.add(bean);
                    scanCountText.setText(Html.fromHtml("已成功扫描<font color = green>" + scannedBeans.size() + "</font>个耳标"));
                    lastScanText.setText("最近扫描成功的耳标号：" + earMark);

                    EventBus.getDefault().post(bean);

                    // A missing "length" or "weight" extra is stored as an empty string, never as
                    // null.
                    DBUtils.saveEarmarkFroDB(this, billCode, 1, isPay, earMark,
                            getIntent().getStringExtra("length")!=null?getIntent().getStringExtra("length"):"",
                            getIntent().getStringExtra("weight")!=null?getIntent().getStringExtra("weight"):"");
                }
            }
        }
    }

    /*
     * 拍照部分
     * */

    private void initCamera(SurfaceHolder surfaceHolder) {
        // If openDriver throws, the method returns before any handler is created, so nothing is
        // decoded until the next resume opens the camera again.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // Guarded by the null check so that a surfaceCreated arriving after onResume has already
        // opened the camera does not create a second handler.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void openUrl(String data) {

    }

    @Override
    public void finishWithResult(int resultCode, Intent data) {

    }

    /**
     * Entry point for each decoded code: it resets the inactivity timer, gives the beep and
     * vibration feedback, and then validates and submits the code.
     */
    @Override
    public void handleDecodeResult(Result scanResult, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        handleDecode(scanResult, barcode);

    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {

    }


    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {}

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The flag stops a second camera initialisation if the surface is created again while
        // already marked as present.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(surfaceHolder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // With the flag cleared, the next onResume installs the surface callback again and waits
        // for a new surface.
        hasSurface = false;

    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinder;
    }

    /**
     * Gives the decoding code the current handler; this is null between onPause and the next
     * initCamera.
     */
    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    @Override
    public void drawViewfinder() {
        viewfinder.clearResultBitmap();
    }


    /**
     * Worked example: " 123456789012345 " trims to 15 characters and continues, while a
     * 14-character code shows the error tip. Checking order: length, then duplicates in
     * scannedCodes, then the photo preference for the insurance type.
     */
    private void handleDecode(Result rawResult, final Bitmap barcode) {
        final String resultStr = rawResult.getText().trim();
        // Only codes that are exactly 15 characters long after trimming go on. Anything else shows
        // an error and sends RESTART_PREVIEW back to captureHandler.
        if (resultStr.trim().length()!=15){
            DialogHelper.showErrorTip(this, "请检查耳标是否有误");
            captureHandler.sendEmptyMessage(CaptureActivityHandler.RESTART_PREVIEW);
        } else {

            // The first seven characters are saved under "seven" before the duplicate check, so
            // duplicates update it too; "123456789012345" stores "1234567".
            PrefsHelper.putString("seven", resultStr.substring(0, 7), this);
            // The duplicate dialog's button resumes scanning; the code is never sent to the
            // server.
            if (scannedCodes.contains(resultStr)) {
                DialogHelper.showErrorTipWithListener(this, "您已经添加该耳标了!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        captureHandler.sendEmptyMessage(CaptureActivityHandler.RESTART_PREVIEW);
                    }
                });

            } else {
                // initData has already written "photo_dushi", so the false default here applies
                // only if that key is missing.
                if (insuranceType.equals("13")) {
                    boolean aBoolean = PrefsHelper.getBoolean(this, "photo_dushi", false);
                    if (aBoolean) {
                        // The photo path needs the decoded bitmap; when barcode is null this
                        // branch sends no request and no RESTART_PREVIEW.
                        if (barcode != null) {
                            checkEarmarkWithImage(resultStr, barcode);
                            Log.i("tag", "showResult: 去上传1");
                        }
                    } else {
                        checkEarmarkOnline(resultStr);
                        Log.i("tag", "showResult: 去上传2");
                    }
                } else {
                    boolean aBoolean2 = PrefsHelper.getBoolean(this, "photo_dushi2", false);
                    if (aBoolean2) {
                        if (barcode != null) {
                            checkEarmarkWithImage(resultStr, barcode);
                            Log.i("tag", "showResult: 去上传1");
                        }
                    } else {
                        checkEarmarkOnline(resultStr);
                        Log.i("tag", "showResult: 去上传2");
                    }
                }

            }
        }
    }




    /**
     * Sends the same server check as checkEarmarkOnline, using the stored "时间" preference, the
     * code, isPay and recordId. On acceptance it saves the raw frame and then a watermarked copy
     * once the server time arrives. Only the watermarked copy's path goes into the bean and the
     * picture record.
     */
    private void checkEarmarkWithImage(final String earmark, final Bitmap barcode) {
        Call<ResultPublic> call = CallManager.getBaseAPI().CheckWhhInputEarmark(
                PrefsHelper.getString("时间", this), earmark,
                isPay, recordId);
        DialogHelper.showDefaultLoading(this);
        call.enqueue(new Callback<ResultPublic>() {

            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                DialogHelper.dismissProgress(OpenQrReadEarMarkActivity.this);
                // A missing body, for example on a non-2xx response, shows the HTTP status message
                // through showErrorTip.
                final ResultPublic result = response.body();
                if (result == null) {
                    showErrorTip(OpenQrReadEarMarkActivity.this, response.message());
                    return;
                }
                // isIsError false means the server accepted the code; otherwise the server's own
                // message is shown in showErrorTip.
                if (!result.isIsError()) {
                    synchronized (OpenQrReadEarMarkActivity.this) {
                        // Images go into a "qcpdj365" folder under the storage directory, which is
                        // created on first use.
                        String dirPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator);
                        File mfile = new File(dirPath);//创建一个文件
                        if (!mfile.exists()) {
                            mfile.mkdirs();//不存在的时候就创建该目录
                        }
                        // IsCB 0 turns off the ear-tag number in the watermark; any other value,
                        // including a missing extra (-1), turns it on.
                        int isCb = getIntent().getIntExtra("IsCB", -1);
                        boolean isShowEarMark;
                        if (isCb == 0) {
                            isShowEarMark = false;
                        } else {
                            isShowEarMark = true;
                        }


                        // Each save gets a fresh random UUID name, so repeated scans never
                        // overwrite earlier images.
                        File imgFile = new File(mfile, UUID.randomUUID().toString() + ".jpg");
                        final boolean finalIsShowEarMark = isShowEarMark;

                        FileUtils.saveBitmap(barcode, imgFile.getAbsolutePath());
                        final File imgFileWithWaterMark = new File(mfile, UUID.randomUUID().toString() + ".jpg");
                        // The watermark time comes from the server, so the bean, database rows and
                        // dialog are all built inside this asynchronous callback.
                        ServerTimeHelper.fetchServerTime(OpenQrReadEarMarkActivity.this, new TimeLoadListener() {
                            @Override
                            public void onTimeLoaded(String time) {
                                EarmarkInfoBean bean;
                                // The watermark is applied in two layers: first time, location,
                                // address, name, insurance type, the ear-tag flag, the code and
                                // the stored "name" preference, then billCode on top of that.
                                FileUtils.saveBitmap(ImageUtil.addBillCodeMark(ImageUtil.addWatermark(barcode, time,
                                        getIntent().getStringExtra("location"),
                                        getIntent().getStringExtra("address"),
                                        getIntent().getStringExtra("name"), insuranceType, finalIsShowEarMark, earmark, PrefsHelper
                                                .getString("name", OpenQrReadEarMarkActivity.this)), billCode), imgFileWithWaterMark.getAbsolutePath());

                                if (insuranceClause!=null&&insuranceClause.equals("1")){
                                    bean = new EarmarkInfoBean(earmark,
                                            getIntent().getStringExtra("weight"), "",
                                            imgFileWithWaterMark.getAbsolutePath(),
                                            DateUtils.getCurrentTime(), isPay);
                                }else {
                                    bean = new EarmarkInfoBean(earmark, "",
                                            getIntent().getStringExtra("length"),
                                            imgFileWithWaterMark.getAbsolutePath(),
                                            DateUtils.getCurrentTime(), isPay);
                                }


                                // Checked again because the callback runs after the network round
                                // trip; a code already added by then gets no bean, record or
                                // dialog.
                                if (!scannedCodes.contains(earmark)) {
                                    scannedBeans.add(bean);
                                    scannedCodes.add(earmark);
                                    scanCountText.setText(Html.fromHtml("已成功扫描<font color = green>" + scannedBeans.size() + "</font>个耳标"));
                                    lastScanText.setText("最近扫描成功的耳标号：" + earmark);

                                    DBUtils.saveEarmarkFroDB(OpenQrReadEarMarkActivity.this, billCode, 1, isPay, earmark,
                                            getIntent().getStringExtra("length")!=null?getIntent().getStringExtra("length"):"",
                                            getIntent().getStringExtra("weight")!=null?getIntent().getStringExtra("weight"):"");
                                    // Besides the ear-tag row, a picture row links the watermarked
                                    // file to the bill and the code.
                                    DBUtils.savePicForDB(OpenQrReadEarMarkActivity.this, billCode, "1",
                                            2, 1, earmark, imgFileWithWaterMark.getAbsolutePath(), "", "",
                                            0, 0, 4);

                                    EventBus.getDefault().post(bean);

                                    AlertDialog.Builder builder = new AlertDialog.Builder(OpenQrReadEarMarkActivity.this);
                                    View dialogView = LayoutInflater.from(OpenQrReadEarMarkActivity.this).inflate(R.layout.dialog_nopermission, null);
                                    TextView tv_msg = dialogView.findViewById(R.id.tv_dialog_nopermisson_msg);
                                    tv_msg.setText("添加成功");

                                    builder.setView(dialogView).setTitle(AppUtils.getStringRes(R.string.tips));
                                    successDialogWithImage = builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Log.i("tag", "onClick: ");
                                            dialogInterface.dismiss();
                                            captureHandler.sendEmptyMessage(CaptureActivityHandler.RESTART_PREVIEW);

                                        }
                                    }).create();
                                    successDialogWithImage.show();
                                    // One dismissHandler serves both success dialogs, so a pending
                                    // message from an earlier scan can close a newer dialog before
                                    // its own 2000 ms have passed. dismiss() does not call the
                                    // positive-button listener, so dismissHandler sends RESTART_PREVIEW to
                                    // captureHandler itself after an auto-dismiss.
                                    dismissHandler.sendMessageDelayed(dismissHandler.obtainMessage(), 2000);


                                }
                            }


                        });
                    }

                } else {
                    showErrorTip(OpenQrReadEarMarkActivity.this, result.getMessage());
                }
            }

            // Network or parsing failures close the loading dialog and show the throwable's text
            // after the check-network message.
            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                DialogHelper.dismissProgress(OpenQrReadEarMarkActivity.this);
                showErrorDialog(AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

    /**
     * Error dialog for server-side rejections. Its button sends RESTART_PREVIEW to
     * captureHandler. It only shows when the activity is not finishing.
     */
    public void showErrorTip(Context context, String msg) {
        Activity activity = (Activity) context;
        // Showing a dialog on a finishing activity can fail with a window-token error, so the
        // dialog is skipped in that case.
        if (activity != null && !activity.isFinishing()) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
            TextView tv_msg = (TextView) view.findViewById(R.id.tv_dialog_tip_bottom);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_dialog_tip_top);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_dialog_tip);
            TextView bt = (TextView) view.findViewById(R.id.bt_dialog_tip);
            tv_msg.setText(msg);
            // Long server messages become scrollable inside the fixed tip layout.
            tv_msg.setMovementMethod(ScrollingMovementMethod.getInstance());
            iv.setImageResource(R.drawable.error);
            tv_title.setText("发生错误！");
            final android.app.AlertDialog dialog = builder.create();
            bt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // isFastClick filters out double taps, so RESTART_PREVIEW is sent at most once per quick tap
                    // burst.
                    if (!AppUtils.isFastClick()) {
                        captureHandler.sendEmptyMessage(CaptureActivityHandler.RESTART_PREVIEW);
                        dialog.dismiss();
                    }
                }
            });
            // Touching outside cannot close the dialog, so the button that sends RESTART_PREVIEW
            // stays the normal way out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // Called after show() so the custom layout replaces the dialog's whole content, title
            // area included.
            dialog.setContentView(view);
        }

    }

    /**
     * 不拍照时校验耳标并保存结果
     */
    private void checkEarmarkOnline(final String earmark) {
        // Same request as the photo path, but the accepted bean has an empty image path and no
        // files are written.
        Call<ResultPublic> call = CallManager.getBaseAPI().CheckWhhInputEarmark(
                PrefsHelper.getString("时间", this), earmark,
                isPay, recordId);
        DialogHelper.showDefaultLoading(this);
        call.enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                DialogHelper.dismissProgress(OpenQrReadEarMarkActivity.this);
                final ResultPublic result = response.body();
                if (result == null) {
                    showErrorTip(OpenQrReadEarMarkActivity.this, response.message());
                    return;
                }
                if (!result.isIsError()) {
                    synchronized (OpenQrReadEarMarkActivity.this) {
                        EarmarkInfoBean bean;

                        if (insuranceClause!=null&&insuranceClause.equals("1")){
                            bean = new EarmarkInfoBean(earmark,
                                    getIntent().getStringExtra("weight"), "","",
                                    DateUtils.getCurrentTime(), isPay);
                        }else {
                            bean = new EarmarkInfoBean(earmark, "",
                                    getIntent().getStringExtra("length"), "",
                                    DateUtils.getCurrentTime(), isPay);
                        }

                        // Checked again after the round trip so that a code already added in the
                        // meantime is not counted or saved twice.
                        if (!scannedCodes.contains(earmark)) {
                            scannedCodes.add(earmark);
                            scannedBeans.add(bean);
                            scanCountText.setText(Html.fromHtml("已成功扫描<font color = green>" + scannedBeans.size() + "</font>个耳标"));
                            lastScanText.setText("最近扫描成功的耳标号：" + earmark);
                            DBUtils.saveEarmarkFroDB(OpenQrReadEarMarkActivity.this, billCode, 1, isPay, earmark,
                                    getIntent().getStringExtra("length")!=null?getIntent().getStringExtra("length"):"",
                                    getIntent().getStringExtra("weight")!=null?getIntent().getStringExtra("weight"):"");

                            EventBus.getDefault().post(bean);

                            AlertDialog.Builder builder = new AlertDialog.Builder(OpenQrReadEarMarkActivity.this);
                            View dialogView = LayoutInflater.from(OpenQrReadEarMarkActivity.this).inflate(R.layout.dialog_nopermission, null);
                            TextView tv_msg = dialogView.findViewById(R.id.tv_dialog_nopermisson_msg);
                            tv_msg.setText("添加成功");

                            builder.setView(dialogView).setTitle(AppUtils.getStringRes(R.string.tips));
                            successDialog = builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Log.i("tag", "onClick: ");
                                    dialogInterface.dismiss();
                                    captureHandler.sendEmptyMessage(CaptureActivityHandler.RESTART_PREVIEW);

                                }
                            }).create();
                            successDialog.show();
                            // Closes the dialog automatically after 2000 ms; for this dialog
                            // dismissHandler sends no RESTART_PREVIEW of its own.
                            dismissHandler.sendMessageDelayed(dismissHandler.obtainMessage(), 2000);

                            // restart_preview is sent as soon as the success dialog opens. The
                            // confirm button sends RESTART_PREVIEW as well.
                            if (captureHandler != null) {
                                captureHandler.sendEmptyMessage(CaptureActivityHandler.RESTART_PREVIEW);
                            }
                        }
                    }

                } else {
                    showErrorTip(OpenQrReadEarMarkActivity.this, result.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                DialogHelper.dismissProgress(OpenQrReadEarMarkActivity.this);
                showErrorDialog(AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }


    /**
     * Error dialog for network failures. Like showErrorTip, its button closes the dialog and
     * sends RESTART_PREVIEW to captureHandler.
     */
    private void showErrorDialog(String msg) {
        // Same tip layout as showErrorTip, with the message not made scrollable and no check that
        // the activity is finishing.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_dialog_tip_bottom);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_dialog_tip_top);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_dialog_tip);
        TextView bt = (TextView) view.findViewById(R.id.bt_dialog_tip);
        tv_msg.setText(msg);
        iv.setImageResource(R.drawable.error);
        tv_title.setText("发生错误!");
        final android.app.AlertDialog dialog = builder.create();
        bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!AppUtils.isFastClick()) {
                    captureHandler.sendEmptyMessage(CaptureActivityHandler.RESTART_PREVIEW);
                    dialog.dismiss();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContentView(view);
    }

    /**
     * Creates the player once, only when sound is allowed. STREAM_MUSIC ties the hardware volume
     * keys to that stream, the volume is set to 0.1, and an IOException leaves the player null so
     * playBeepAndVibrate stays silent.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(rewindListener);
            try {
                AssetFileDescriptor file = getAssets().openFd("qrcode.mp3");
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }


    /**
     * Plays the prepared beep when allowed (rewindListener has returned it to the start) and
     * vibrates for 200 ms, since vibrate is always set to true in onResume.
     */
    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Matches the toolbar back button: it returns scannedBeans with code 94 and finishes, and
        // returning false skips the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("list", scannedBeans);
            setResult(94, intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
  }
