/*
 * Runs a camera screen that reads 15-character ear-tag codes from preview frames, checks each new
 * code with the server and records it for the current bill. Scanning is a loop: a successful
 * autofocus asks for one preview frame, EarmarkReader decodes it, and a miss starts focusing
 * again. A hit stops the preview and skips codes already in scannedCodes. The rest go to
 * submitEarmark or submitEarmarkWithPhoto, which store the code in the lists, the local database
 * and an EventBus event. Codes can also be typed on InputEarMarkWHActivity. The back key returns
 * allData as JSON.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.EarmarkInfoBean;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.base.TimeLoadListener;
import com.sl.qcpdj.db.DBUtils;
import com.sl.qcpdj.view.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.EarmarkReader;
import unnamed.DateUtils;
import unnamed.DialogHelper;
import unnamed.FileUtils;
import unnamed.ImageUtil;
import unnamed.BitmapUtils;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;
import unnamed.ServerTimeHelper;
import unnamed.AppUtils;
import unnamed.StorageUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own preview-frame receiver and surface callback. The camera is opened when
 * the surface is created, released in onPause and opened again in onResume.
 */
public class HarmlessReadEarMarkActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private ImageButton btnScan;
    private ImageButton btnClose;
    private ImageButton btnQieHuan;
    private SurfaceView sv;
    private TextView lastEarMarkOutOfRange;
    private TextView lastScanTv;
    private TextView lastEarmarkTv;
    /**
     * Tracks whether the torch is on. Only setFlashlight changes it, and only when the requested
     * flash mode is supported.
     */
    private boolean isFlash = false;
    /**
     * Codes added during this visit only. Its size is the success count shown on screen.
     */
    private ArrayList<EarmarkInfoBean> lists = new ArrayList<>();
    private String insuranceClause;
    private Camera camera;
    private AlertDialog successDialog;
    private RelativeLayout rlBack;
    private SurfaceHolder surfaceHolder;
    private String title;
    private AlertDialog photoSuccessDialog;
    private TextView tv_title;
    private TextView tv_action;
    /**
     * Codes already present when the screen opened plus every code added since. Scan results are
     * checked against it, and it is handed to the manual-entry screen.
     */
    private ArrayList<String> scannedCodes;
    /**
     * Gates every preview restart: the handler, the dialogs and onResume restart only while it is
     * false. openCamera sets it to true, and a 15-character scan result sets it back to false.
     */
    private boolean state_onPause = false;

    private String insurType;
    private String personId;
    private String billCode;
    /**
     * Every record for the bill, both passed in and added here. The back key returns it to the
     * caller.
     */
    private List<EarmarkInfoBean> allData;
    private CheckBox cb;
    private int earmarktype;
    /**
     * Both start at -1 when the extra is missing. IsPay goes to the server check, to the
     * manual-entry screen and to each saved record.
     */
    private int IsCB;
    private int IsPay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_harmless_read_earmark;
    }

    @Override
    public void initView() {
        // Asks for permissions before any view is bound. The camera itself opens later, from
        // surfaceCreated.
        checkPermissions();
        btnScan = (ImageButton) findViewById(R.id.btnScan_harmless_read_earmark);
        btnClose = (ImageButton) findViewById(R.id.btnClose_harmless_read_earmark);
        btnQieHuan = (ImageButton) findViewById(R.id.btnQieHuan_harmless_read_earmark);
        sv = (SurfaceView) findViewById(R.id.sv_harmless_read_earmark);
        rlBack = findView(R.id.toolbar_back);
        tv_title = findView(R.id.toolbar_title);
        rlBack.setVisibility(View.VISIBLE);
        tv_action = findView(R.id.eartag);
        lastEarMarkOutOfRange = (TextView) findViewById(R.id.tv_harmless_read_earmark);
        lastScanTv = (TextView) findViewById(R.id.tv_total_harmless__read_earmark);
        lastEarmarkTv = (TextView) findViewById(R.id.tv_last_harmless_read_earmark);
        cb = (CheckBox) findViewById(R.id.cb_harmless_read_earmark);
        insuranceClause = getIntent().getStringExtra("insuranceClause");
        insurType = getIntent().getStringExtra("INSURTYPE");
        personId = getIntent().getStringExtra("ID");
        billCode = getIntent().getStringExtra("billCode");
        // A missing extra becomes an empty list, so the later add calls never run on null.
        allData = getIntent().getParcelableArrayListExtra("allData");
        if (allData == null) {
            allData = new ArrayList<>();
        }
        title = getIntent().getStringExtra("title");
        // A missing extra gives 100. initData then treats it like any value other than 0 or 1.
        earmarktype = getIntent().getIntExtra("earmarktype", 100);

        // IsCB of 0 hides the tag-type label in initData and makes isInsured false for photo
        // watermarks.
        IsCB=getIntent().getIntExtra("IsCB", -1);
        IsPay=getIntent().getIntExtra("IsPay", -1);

        Log.i("tag", "initViews: "+earmarktype);
    }

    @Override
    public void initData() {

        // A clause of "1" means the range text in title is a weight range and weight is recorded.
        // Any other value, null included, means length.
        if (insuranceClause != null && insuranceClause.equals("1"))
            lastEarMarkOutOfRange.setText("体重范围:" + title);
        else
            lastEarMarkOutOfRange.setText("体长范围:" + title);
        // The label shows one text for type 0, another for type 1, and a fallback text for
        // anything else, such as the default 100.
        if (IsCB == 0) {
            tv_action.setVisibility(View.GONE);
        }else {
            if (earmarktype ==0){
                tv_action.setText("专标");
            }else if (earmarktype == 1){
                tv_action.setText("普标");
            }else {
                tv_action.setText("没找到");
            }
        }

        // Codes passed in under "list". Duplicate checks and new additions both use this list.
        scannedCodes = getIntent().getStringArrayListExtra("list");
        surfaceHolder = sv.getHolder();
        surfaceHolder.addCallback(this);
        tv_title.setText("识读耳标");
        // For insurance type "13" the photo option reads "photo_shidu" with a default of true and
        // the checkbox is locked. Other types use "photo_shidu2", default false, and the user may
        // change it. Writing back the value just read stores the default on first use.
        if (insurType.equals("13")) {
            boolean checked = PrefsHelper.getBoolean(this, "photo_shidu", true);
            PrefsHelper.putBoolean(this, "photo_shidu", checked);
            cb.setChecked(checked);
            cb.setEnabled(false);
        } else {
            boolean checked = PrefsHelper.getBoolean(this, "photo_shidu2", false);
            PrefsHelper.putBoolean(this, "photo_shidu2", checked);
            cb.setChecked(checked);
        }

    }

    @Override
    public void initListener() {
        setOnClick(rlBack);
        setOnClick(btnScan);
        setOnClick(btnClose);
        setOnClick(btnQieHuan);
        setOnClick(sv);
        // Logs each toggle and stores it under the same key initData chose. onPreviewFrame reads
        // that key on every frame, so the change applies to the next scan.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (insurType.equals("13")) {
                    new NetLog(HarmlessReadEarMarkActivity.this).saveVisitLog("逐一扫标：" + checked);
                    PrefsHelper.putBoolean(HarmlessReadEarMarkActivity.this, "photo_shidu", checked);
                } else {
                    new NetLog(HarmlessReadEarMarkActivity.this).saveVisitLog("逐一扫标：" + checked);
                    PrefsHelper.putBoolean(HarmlessReadEarMarkActivity.this, "photo_shidu2", checked);
                }
            }
        });

    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.btnClose_harmless_read_earmark:
                // Switches between the two torch states. If the device lacks the needed mode,
                // isFlash stays as it was.
                if (isFlash) {
                    setFlashlight(false);
                } else {
                    setFlashlight(true);
                }
                break;
            // Moves to ChoiceQRcodeActivity and forwards the extras this screen got, then finishes
            // itself. Only weight or length is forwarded, depending on the clause, and IsPay is
            // not forwarded.
            case R.id.btnQieHuan_harmless_read_earmark:
                Intent intent1 = new Intent(HarmlessReadEarMarkActivity.this, ChoiceQRcodeActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("name", getIntent().getStringExtra("name"));
                intent1.putExtra("number", getIntent().getStringExtra("number"));
                intent1.putExtra("location", getIntent().getStringExtra("location"));
                intent1.putExtra("address", getIntent().getStringExtra("address"));
                intent1.putStringArrayListExtra("list", getIntent().getStringArrayListExtra("list"));
                intent1.putParcelableArrayListExtra("allData", getIntent().getParcelableArrayListExtra("allData"));
                intent1.putExtra("ID", getIntent().getStringExtra("ID"));
                intent1.putExtra("billCode", getIntent().getStringExtra("billCode"));
                intent1.putExtra("INSURTYPE", getIntent().getStringExtra("INSURTYPE"));
                intent1.putExtra("IsCB", getIntent().getIntExtra("IsCB", -1));
                intent1.putExtra("title", title);
                Log.i("tag", "HarmlessReadEarMarkActivity.class: " + getIntent().getStringExtra("title"));
                intent1.putExtra("insuranceClause", getIntent().getStringExtra("insuranceClause"));
                // Reloads the clause from the intent so the weight/length choice below matches
                // what was received.
                insuranceClause = getIntent().getStringExtra("insuranceClause");
                if (insuranceClause != null && insuranceClause.equals("1"))
                    intent1.putExtra("weight", getIntent().getStringExtra("weight"));
                else
                    intent1.putExtra("length", getIntent().getStringExtra("length"));

                startActivity(intent1);
                finish();
                break;
            case R.id.btnScan_harmless_read_earmark:
                // Manual entry. The result comes back in onActivityResult with request code 1.
                Intent intent = new Intent(HarmlessReadEarMarkActivity.this, InputEarMarkWHActivity.class);
                intent.putExtra("ID", personId);
                intent.putExtra("IsPay", IsPay);

                intent.putStringArrayListExtra("data", scannedCodes);
                startActivityForResult(intent, 1);
                break;
            // Tapping the preview restarts focusing, which leads to another one-shot frame. Any
            // exception is ignored, for example when no camera is held.
            case R.id.sv_harmless_read_earmark:
                try {
                    camera.cancelAutoFocus();
                    camera.autoFocus(autoFocusCallback);

                } catch (Exception e) {
                }

                break;
            // Unlike the hardware back key, this path finishes without setting a result.
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Sends the whole allData list as Gson JSON under result code 94. It returns false after
        // finishing, so the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("allData", new Gson().toJson(allData));
            setResult(94, intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 2 from the manual-entry request counts. The typed code is recorded
        // directly, without the server check used for scanned codes.
        if (requestCode == 1 && resultCode == 2) {
            if (data != null) {
                String earMark = data.getStringExtra("earMark");
                Log.i("TAG", "onActivityResult: earMark:" + earMark);

                EarmarkInfoBean earmarkInfo;
                // Builds the record with the weight extra for clause "1", or the length extra
                // otherwise. The photo path is empty because manual entry takes no picture.
                if (insuranceClause != null && insuranceClause.equals("1")) {
                    earmarkInfo = new EarmarkInfoBean(earMark, getIntent().getStringExtra("weight"), "", "", DateUtils.getCurrentTime(),IsPay);

                } else {
                    earmarkInfo = new EarmarkInfoBean(earMark, "", getIntent().getStringExtra("length"), "", DateUtils.getCurrentTime(),IsPay);
                }

                EventBus.getDefault().post(earmarkInfo);
                // Null length or weight extras are stored as empty strings. The 1 and the bill
                // code match what the scan paths save.
                DBUtils.saveEarmarkFroDB(this, billCode, 1, IsPay, earMark, (getIntent().getStringExtra("length") != null ? getIntent().getStringExtra("length") : ""), (getIntent().getStringExtra("weight") != null ? getIntent().getStringExtra("weight") : ""));

                // The code is added to all three lists so later scans see it as a duplicate and
                // the counter includes it.
                scannedCodes.add(earMark);
                lists.add(earmarkInfo);

                allData.add(earmarkInfo);
                lastScanTv.setText(Html.fromHtml("已成功扫描<font color = green>" + lists.size() + "</font>个耳标"));
                lastEarmarkTv.setText("最近扫描成功的耳标号：" + earMark);

            }
        }
    }

    /**
     * Both torch branches read fresh parameters, set the mode and write them back. Throws if no
     * camera is held, for example after a failed open.
     */
    public void setFlashlight(boolean switchFlash) {
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        // Returns early when the device reports no flash modes (null) or lacks the target mode.
        // For example, asking for the torch on a camera that only lists "off" does nothing.
        if (modes == null || !modes.contains(switchFlash ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF)) {
            return;
        }
        if (switchFlash) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            isFlash = true;
        } else {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            isFlash = false;
        }
    }

    /**
     * Runs 2 seconds after a success dialog is shown. It closes whichever success dialog is still
     * open and restarts preview and focus, so scanning resumes even if OK is never pressed.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (successDialog != null && successDialog.isShowing()) {
                successDialog.dismiss();
            }
            if (photoSuccessDialog != null && photoSuccessDialog.isShowing()) {
                photoSuccessDialog.dismiss();
            }
            // If onPause already released the camera, the restart is skipped.
            if (camera != null && !state_onPause) {
                camera.startPreview();
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            }
        }
    };

    /**
     * Drives the scan loop. A successful focus asks for exactly one preview frame, delivered to
     * onPreviewFrame. A failed focus cancels and tries again, so focusing repeats until it
     * succeeds.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                camera.setOneShotPreviewCallback(HarmlessReadEarMarkActivity.this);
            } else {
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            }
        }
    };

    /**
     * On a surface that is still there it sets up again the camera onPause released. Otherwise it
     * runs only while state_onPause is false: it reopens a camera released by onPause, or restarts
     * scanning on one still held.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A surface that outlived the pause gets no new surfaceCreated, so the camera onPause
        // released is opened on it here, with its display, parameters, preview and focus.
        if (camera == null && surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            openCamera();
        } else if (!state_onPause) {
            // The surface was not valid here, so a camera opened in this branch is not attached to
            // it or previewing.
            if (camera == null) {
                try {
                    camera = Camera.open(0);
                } catch (Exception e) {
                    Log.e("TAG", "onResume Exception: ", e);
                }
            } else {
                // A camera still held only needs its preview and focus loop restarted.
                camera.startPreview();
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            }
        }
    }

    /**
     * Stops and releases the camera so the device can use it elsewhere. Setting the field to null
     * is what onResume checks to decide whether to reopen. state_onPause is left unchanged.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (camera != null) {
            camera.cancelAutoFocus();
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * The full set asked for at once whenever any of the three checked permissions is missing.
     */
    private static String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Checks only camera, storage writing and fine location, and asks with request code 1.
     * Granting happens asynchronously, so the camera open in surfaceCreated may run before an
     * answer.
     */
    public void checkPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    /**
     * Receives the single frame asked for after a successful focus. The decoder reports back
     * through scanCallback.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (camera == null) {
            return;
        }
        try {
            // Sizes come from the camera's current parameters, which openCamera may have changed.
            // Height is passed to the reader before width.
            int height = camera.getParameters().getPreviewSize().height;
            int width = camera.getParameters().getPreviewSize().width;
            // The same preference key chosen in initData and the checkbox decides whether the
            // reader also returns an image of the frame.
            if (insurType.equals("13")) {
                boolean withPhoto = PrefsHelper.getBoolean(this, "photo_shidu", false);
                if (withPhoto) {
                    EarmarkReader.readEarmarkWithImage(data, height, width, scanCallback);
                } else {
                    EarmarkReader.readEarmark(data, height, width, scanCallback);
                }
            } else {
                boolean withPhoto = PrefsHelper.getBoolean(this, "photo_shidu2", false);
                if (withPhoto) {
                    EarmarkReader.readEarmarkWithImage(data, height, width, scanCallback);
                } else {
                    EarmarkReader.readEarmark(data, height, width, scanCallback);
                }
            }

        } catch (Exception e) {
            // Any exception while reading shows a message and closes the screen rather than
            // leaving the loop stalled.
            Toast.makeText(this, "扫描界面出现异常", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Opens and configures the camera as soon as the surface exists, because setPreviewDisplay
     * needs a ready holder.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();

    }

    /**
     * Opens camera id 0, attaches it to the surface, picks a preview size and starts the first
     * focus. state_onPause is true after every call that gets a working camera.
     */
    private void openCamera() {
        // A failed open leaves camera null, and the next try block then fails on getParameters and
        // takes its cleanup path.
        try {
            camera = Camera.open(0);
        } catch (Exception e) {
            Log.e("TAG", "surfaceCreated Exception: ", e);
        }

        try {
            Camera.Parameters parameters = camera.getParameters();
            camera.setPreviewDisplay(surfaceHolder);
            int picWidth = 875;
            int picHeight = 700;
            // take the largest supported preview size that stays below 1300x1000
            List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
            // The loop only moves to a size that is larger in both dimensions than the current
            // pick and still under 1300x1000. Example: with 1024x768 listed before 1280x720,
            // 1024x768 wins, because 720 is not above 768. If only one size is listed, or none
            // qualifies, the camera's own size is kept.
            if (supportedPreviewSizes.size() > 1) {
                for (int i = 0; i < supportedPreviewSizes.size(); i++) {
                    if (supportedPreviewSizes.get(i).width > picWidth && supportedPreviewSizes.get(i).height > picHeight &&
                            supportedPreviewSizes.get(i).width < 1300 && supportedPreviewSizes.get(i).height < 1000) {
                        picWidth = supportedPreviewSizes.get(i).width;
                        picHeight = supportedPreviewSizes.get(i).height;
                    }
                }
            }
            // NV21 format is set only together with a new size. With no qualifying size, both the
            // camera's own size and its own format stay.
            if (picWidth != 875 || picHeight != 700) {
                parameters.setPreviewSize(picWidth, picHeight);
                parameters.setPreviewFormat(ImageFormat.NV21);
            }
            camera.setParameters(parameters);
            // Rotates the on-screen preview by 90 degrees for portrait use. The raw frame data is
            // not rotated, which is why scanned bitmaps are rotated in onResult.
            camera.setDisplayOrientation(90);

        } catch (Exception e) {
            // On any setup failure the camera is released and cleared, so no preview starts and
            // later restart checks see null.
            if (camera != null)
                camera.release();
            camera = null;
            return;
        }
        // Both branches start the focus loop, so the first successful focus leads to the first
        // one-shot frame.
        camera.startPreview();
        if (!state_onPause) {
            camera.startPreview();
            camera.autoFocus(autoFocusCallback);
            state_onPause = true;
        } else {
            camera.autoFocus(autoFocusCallback);
        }
        state_onPause = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Receives decoder results on the same activity. Both outcomes lead back to focusing unless a
     * valid code stops the preview.
     */
    EarmarkReader.ResultCallback scanCallback = new EarmarkReader.ResultCallback() {

        @Override
        public void onNotFound() {
            try {
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            } catch (Exception e) {
            }
        }

        @Override
        public void onResult(String earmark, Bitmap bm) {

            // Locks on the activity, the same lock the submit callbacks use, so a result is not
            // handled while a response is changing the lists.
            synchronized (HarmlessReadEarMarkActivity.this) {
                vibrate11();
                // Only a trimmed length of exactly 15 counts as a code. For example, "123 " trims
                // to 3 characters and just restarts the scan.
                if (earmark.trim().length() == 15) {
                    // Stores the first seven characters under "seven". The length check guarantees
                    // the string is long enough for substring(0,7).
                    PrefsHelper.putString("seven", earmark.substring(0,7), HarmlessReadEarMarkActivity.this);
                    if (isFlash) {
                        setFlashlight(false);
                    }
                    camera.cancelAutoFocus();
                    camera.stopPreview();
                    // Clearing the flag lets the dialogs, the handler and onResume restart the
                    // preview after this result.
                    state_onPause = false;
                    Log.i("TAG", "===success===" + earmark);

                    // A known code shows an error tip whose button restarts preview and focus.
                    // Nothing is sent to the server.
                    if (scannedCodes.contains(earmark)) {
                        DialogHelper.showErrorTipWithListener(HarmlessReadEarMarkActivity.this, "您已经添加该耳标了!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (camera != null && !state_onPause) {
                                    camera.startPreview();
                                    camera.cancelAutoFocus();
                                    camera.autoFocus(autoFocusCallback);
                                }
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // A bitmap comes back only from readEarmarkWithImage, that is, when the
                        // photo option is on.
                        if (bm != null) {
                            // Matches the 90-degree display rotation so the saved photo appears
                            // upright.
                            bm = BitmapUtils.rotateBitmap(bm, 90);
                            submitEarmarkWithPhoto(earmark, bm);
                        } else {
                            submitEarmark(earmark);
                        }

                    }
                } else {
                    if (camera != null) {
                        camera.startPreview();
                        camera.cancelAutoFocus();
                        camera.autoFocus(autoFocusCallback);
                    }
                }

            }
        }

    };

    /**
     * Checks the code with the server, then saves the photo, watermarks it with server time and
     * records the code. Every failure shows showErrorDialog, whose button resumes scanning.
     */
    private void submitEarmarkWithPhoto(final String earmark, Bitmap bm) {
        // The first argument is the preference stored under the key "时间", passed as the server
        // expects it.
        Call<ResultPublic> call = CallManager.getBaseAPI().CheckWhhInputEarmark(PrefsHelper.getString("时间", this), earmark, IsPay, personId);
        DialogHelper.showDefaultLoading(this);
        call.enqueue(new retrofit2.Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                DialogHelper.dismissProgress(HarmlessReadEarMarkActivity.this);
                ResultPublic result = response.body();
                // An empty body is treated as a network error and shows the HTTP status code, for
                // example the message followed by 500.
                if (result == null) {
                    showErrorDialog(AppUtils.getStringRes(R.string.need_check_net) + response.code());
                    return;
                }
                if (!result.isIsError()) {
                    synchronized (HarmlessReadEarMarkActivity.this) {
                        File mainPath = new File(StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator));
                        if (!mainPath.exists())
                            mainPath.mkdirs();

                        // True for any IsCB other than 0, including the default of -1 when the
                        // extra is missing.
                        boolean isInsured = getIntent().getIntExtra("IsCB", -1) != 0;

                        File temp = new File(mainPath, UUID.randomUUID() + ".jpg");
                        FileUtils.saveBitmap(bm, temp.getAbsolutePath());

                        // The raw bitmap is written here first. Once the server time arrives, the
                        // same path is overwritten with the marked image, and that path goes into
                        // the record and the database.
                        final File file = new File(mainPath, UUID.randomUUID() + ".jpg");
                        FileUtils.saveBitmap(bm, file.getAbsolutePath());
                        Log.i("asdd", "onResponse: "+String.valueOf(bm));
                        // Everything after the server check waits for this time value, so no list,
                        // database or event update happens until it arrives.
                        ServerTimeHelper.fetchServerTime(HarmlessReadEarMarkActivity.this, new TimeLoadListener() {
                            @Override
                            public void onTimeLoaded(String time) {
                                Bitmap watermarked = ImageUtil.addWatermark(bm, "图片来源：识别" + "\n" + time, getIntent().getStringExtra("location"), getIntent().getStringExtra("address"), getIntent().getStringExtra("name"),
                                        insurType, isInsured, earmark, PrefsHelper.getString("name", HarmlessReadEarMarkActivity.this));
                                // Adds the bill code as a second mark over the watermarked image
                                // before the final save.
                                Bitmap billCodeMarked = ImageUtil.addBillCodeMark(watermarked, billCode);

                                FileUtils.saveBitmap(billCodeMarked,file.getAbsolutePath());

                                EarmarkInfoBean earmarkInfo;
                                if (insuranceClause != null && insuranceClause.equals("1")) {
                                    earmarkInfo = new EarmarkInfoBean(earmark, getIntent().getStringExtra("weight"), "", file.getAbsolutePath(), DateUtils.getCurrentTime(),IsPay);

                                } else {
                                    earmarkInfo = new EarmarkInfoBean(earmark, "", getIntent().getStringExtra("length"), file.getAbsolutePath(), DateUtils.getCurrentTime(),IsPay);
                                }

                                // The list is checked again because it may have grown while the
                                // request and time lookup were pending. A late duplicate just
                                // resumes scanning without a dialog.
                                if (scannedCodes.contains(earmark)) {
                                    try {
                                        if (camera != null && !state_onPause) {
                                            camera.startPreview();
                                            camera.cancelAutoFocus();
                                            camera.autoFocus(autoFocusCallback);
                                        }
                                    } catch (Exception e) {

                                    }
                                    return;

                                } else {
                                    // The three lists stay in step: lists drives the counter,
                                    // allData is returned on back, and scannedCodes blocks
                                    // repeats.
                                    lists.add(earmarkInfo);
                                    allData.add(earmarkInfo);
                                    scannedCodes.add(earmark);
                                }
                                lastScanTv.setText(Html.fromHtml("已成功扫描<font color = green>" + lists.size() + "</font>个耳标"));
                                lastEarmarkTv.setText("最近扫描成功的耳标号：" + earmark);
                                DBUtils.saveEarmarkFroDB(HarmlessReadEarMarkActivity.this, billCode, 1, IsPay, earmark, (getIntent().getStringExtra("length") != null ? getIntent().getStringExtra("length") : ""), (getIntent().getStringExtra("weight") != null ? getIntent().getStringExtra("weight") : ""));
                                // Records the picture path next to the code for the same bill. The
                                // other arguments are fixed for this scan-photo case.
                                DBUtils.savePicForDB(HarmlessReadEarMarkActivity.this, billCode, "1", 2, 1, earmark, file.getAbsolutePath(), "", "", 0, 0, 4);

                                EventBus.getDefault().post(earmarkInfo);

                                AlertDialog.Builder builder = new AlertDialog.Builder(HarmlessReadEarMarkActivity.this);
                                View dialogView=LayoutInflater.from(HarmlessReadEarMarkActivity.this).inflate(R.layout.dialog_nopermission,null);

                                TextView tv=dialogView.findViewById(R.id.tv_dialog_nopermisson_msg);
                                tv.setText("添加成功");

                                builder.setView(dialogView).setTitle(AppUtils.getStringRes(R.string.tips));
                                photoSuccessDialog = builder
                                        .setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Log.i("tag", "onClick: ");
                                                dialog.dismiss();
                                                try {
                                                    if (camera != null && !state_onPause) {
                                                        camera.startPreview();
                                                        camera.cancelAutoFocus();
                                                        camera.autoFocus(autoFocusCallback);
                                                    }
                                                } catch (Exception e) {

                                                }
                                            }
                                        }).create();
                                photoSuccessDialog.show();
                                // Closes the dialog and resumes scanning after 2000 ms unless OK
                                // is pressed first.
                                handler.sendMessageDelayed(handler.obtainMessage(), 2000);
                            }
                        });
                    }
                } else {
                    showErrorDialog(result.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                DialogHelper.dismissProgress(HarmlessReadEarMarkActivity.this);
                // A transport failure shows the network message followed by the throwable's text.
                showErrorDialog(AppUtils.getStringRes(R.string.need_check_net) + t.toString());

            }
        });
    }

    /**
     * Same server check and bookkeeping as the photo variant, but without a file. It runs straight
     * inside the lock once the response arrives.
     */
    private void submitEarmark(final String earmark) {
        Call<ResultPublic> call = CallManager.getBaseAPI().CheckWhhInputEarmark(PrefsHelper.getString("时间", this), earmark, IsPay, personId);
        DialogHelper.showDefaultLoading(HarmlessReadEarMarkActivity.this);
        call.enqueue(new retrofit2.Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                DialogHelper.dismissProgress(HarmlessReadEarMarkActivity.this);

                ResultPublic result = response.body();
                if (result == null) {
                    showErrorDialog(AppUtils.getStringRes(R.string.need_check_net) + response.code());
                    return;
                }
                if (!result.isIsError()) {
                    synchronized (HarmlessReadEarMarkActivity.this) {
                        EarmarkInfoBean earmarkInfo;
                        if (insuranceClause != null && insuranceClause.equals("1")) {
                            earmarkInfo = new EarmarkInfoBean(earmark, getIntent().getStringExtra("weight"), "", "", DateUtils.getCurrentTime(),IsPay);

                        } else {
                            earmarkInfo = new EarmarkInfoBean(earmark, "", getIntent().getStringExtra("length"), "", DateUtils.getCurrentTime(),IsPay);

                        }
                        // A code added while the request was pending is dropped quietly and
                        // scanning resumes.
                        if (scannedCodes.contains(earmark)) {
                            try {
                                if (camera != null && !state_onPause) {
                                    camera.startPreview();
                                    camera.cancelAutoFocus();
                                    camera.autoFocus(autoFocusCallback);
                                }
                            } catch (Exception e) {

                            }
                            return;
                        }

                        // The code goes into the duplicate list before the counter text is
                        // updated, so a scan that arrives next is rejected.
                        scannedCodes.add(earmark);
                        lists.add(earmarkInfo);
                        allData.add(earmarkInfo);

                        lastScanTv.setText(Html.fromHtml("已成功扫描<font color = green>" + lists.size() + "</font>个耳标"));

                        lastEarmarkTv.setText("最近扫描成功的耳标号：" + earmark);

                        DBUtils.saveEarmarkFroDB(HarmlessReadEarMarkActivity.this, billCode, 1, IsPay, earmark, (getIntent().getStringExtra("length") != null ? getIntent().getStringExtra("length") : ""), (getIntent().getStringExtra("weight") != null ? getIntent().getStringExtra("weight") : ""));
                        EventBus.getDefault().post(earmarkInfo);
                        AlertDialog.Builder builder = new AlertDialog.Builder(HarmlessReadEarMarkActivity.this);
                        View dialogView=LayoutInflater.from(HarmlessReadEarMarkActivity.this).inflate(R.layout.dialog_nopermission,null);

                        TextView tv=dialogView.findViewById(R.id.tv_dialog_nopermisson_msg);
                        tv.setText("添加成功");

                        builder.setView(dialogView).setTitle(AppUtils.getStringRes(R.string.tips));
                        successDialog = builder
                                .setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Log.i("tag", "onClick: ");
                                        dialog.dismiss();
                                        try {
                                            if (camera != null && !state_onPause) {
                                                camera.startPreview();
                                                camera.cancelAutoFocus();
                                                camera.autoFocus(autoFocusCallback);
                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                }).create();
                        successDialog.show();
                        // The handler message closes successDialog after 2 seconds and restarts
                        // the preview if OK was not pressed.
                        handler.sendMessageDelayed(handler.obtainMessage(), 2000);
                    }
                } else {
                    showErrorDialog(result.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                DialogHelper.dismissProgress(HarmlessReadEarMarkActivity.this);
                showErrorDialog(AppUtils.getStringRes(R.string.need_check_net) + t.toString());

            }
        });
    }

    /**
     * Shows an error that pauses scanning until OK is pressed. Touching outside does not close it.
     */
    private void showErrorDialog(String msg) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(HarmlessReadEarMarkActivity.this);
        View v = LayoutInflater.from(HarmlessReadEarMarkActivity.this).inflate(R.layout.dialog_tip, null);
        TextView contentTxt = (TextView) v.findViewById(R.id.tv_dialog_tip_bottom);
        TextView titleTxt = (TextView) v.findViewById(R.id.tv_dialog_tip_top);
        ImageView icon = (ImageView) v.findViewById(R.id.iv_dialog_tip);
        TextView errorOk = (TextView) v.findViewById(R.id.bt_dialog_tip);
        contentTxt.setText(msg);
        icon.setImageResource(R.drawable.error);
        titleTxt.setText("发生错误!");
        final android.app.AlertDialog dialog = builder.create();
        errorOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are ignored, so the preview is not restarted twice.
                if (!AppUtils.isFastClick()) {
                    if (camera != null && !state_onPause) {
                        camera.startPreview();
                        camera.cancelAutoFocus();
                        camera.autoFocus(autoFocusCallback);
                    }
                    dialog.dismiss();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Set after show so the custom layout replaces the content the dialog builds when shown.
        dialog.setContentView(v);
    }

    /**
     * Gives a short vibration on each decoded result, before the length check.
     */
    public void vibrate11() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Waits 0 ms, vibrates for 300 ms, and -1 means the pattern does not repeat.
        vibrator.vibrate(new long[]{0, 300},
                -1);
    }
}
