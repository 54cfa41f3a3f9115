/*
 * Scans a barcode through the camera and, for launch type 1, looks the scanned code up on the
 * server before sending the user to another screen. onResume opens the camera once the preview
 * surface exists, either directly or from surfaceCreated, and creates a CaptureActivityHandler
 * that reports back through handleDecodeResult. handleResult then calls api/Jydj/ApplyDetails, and
 * a success posts message 2 to the main-thread handler. Message 2 either checks the stored "sub"
 * list and calls requestInsure, or saves the policy fields to preferences; both paths end in
 * message 1, which picks the next activity from the intent extras. scannedId, codeBean and
 * insureBean carry state across these callbacks, and onPause releases the decode handler and the
 * camera.
 */
package com.sl.qcpdj.zxing;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.CodeBean;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.InsureBean;
import com.sl.qcpdj.ui.shoujiche.activity.ChioceEarActivity;
import com.sl.qcpdj.ui.shoujiche.activity.InsureListActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ManualActivity;
import com.sl.qcpdj.ui.whh_chakan.HarmlessReadEarMarkActivity;
import com.sl.qcpdj.zxing.camera.CameraManager;
import com.sl.qcpdj.zxing.decoding.CaptureActivityHandler;
import com.sl.qcpdj.zxing.view.ViewfinderView;

import unnamed.AppUtils;
import unnamed.CaptureCallback;
import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.InactivityTimer;
import unnamed.NetworkUtils;
import unnamed.PrefsHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import okhttp3.Request;

/**
 * This activity opens the camera, and does the actual scanning on a background thread.
 * It draws a viewfinder to help the user place the barcode correctly.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, CaptureCallback {
    /**
     * Bound by ButterKnife in onCreate; its text is replaced only when the launch extra "type" is
     * 1 or 2.
     */
    @BindView(R.id.tv_capture_tip)
    TextView tvCaptureTip;

    /**
     * Created in initCamera only after the camera driver opens, and set back to null in onPause,
     * so it is null while paused or when opening failed.
     */
    private CaptureActivityHandler captureHandler;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; onResume uses it to choose between
     * opening the camera now and waiting for surfaceCreated.
     */
    private boolean hasSurface;
    /**
     * Passed to CaptureActivityHandler, but nothing in this class assigns these two fields a
     * non-null value.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    /**
     * Created in onCreate, told of activity on each decode, and shut down in onDestroy.
     */
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    /**
     * Recomputed on every onResume from the ringer mode, so a phone switched to silent stops
     * beeping after the next resume.
     */
    private boolean playBeep;
    /**
     * Set to true on every resume, and nothing clears it.
     */
    private boolean vibrate;

    //手动按钮上的
    private RadioButton manualButton;
    private ImageButton otherModeButton;
    private ViewfinderView viewfinderView;
    private SurfaceView surfaceView;
    /**
     * Read from the "show_up" preference, default false; updateManualButton shows or hides the
     * manual button from it.
     */
    private boolean showManualButton;
    /**
     * Taken from the "isCK" extra; when true, message 1 skips the insurance list and forwards the
     * flag to ChioceEarActivity.
     */
    private boolean checkMode;

    /**
     * Raw text of the last code of at least 18 characters; message 2 compares it against the "sub"
     * list and requestInsure sends it as useId.
     */
    private String scannedId;
    /**
     * Unless requestInsure has replaced it with a server response, message 1 inspects this
     * default-constructed bean.
     */
    private InsureBean insureBean = new InsureBean();
    /**
     * Replaced by the parsed ApplyDetails response; message 2 and requestInsure read its data, so
     * both run only after a successful lookup.
     */
    private CodeBean codeBean = new CodeBean();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The list screen opens only when the insure response has at least one entry
                    // and checkMode is off; every other case goes to ChioceEarActivity.
                    if (insureBean != null && insureBean.getData() != null && insureBean.getData().size() > 0 && !checkMode) {
                        Intent intent = new Intent(CaptureActivity.this, InsureListActivity.class);
                        Bundle args = new Bundle();
                        args.putSerializable("InsureBean", insureBean);
                        intent.putExtras(args);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(CaptureActivity.this, ChioceEarActivity.class);
                        // The extras are checked in order, and the first match wins; for example,
                        // 换标 = 1 gives type 5 and takes priority over isCK2 = 2.
                        intent.putExtra("ID", "");
                        if (getIntent().getIntExtra("换标", 0) == 1) {
                            intent.putExtra("type", 5);
                            intent.putExtra("isCK", checkMode);
                            startActivity(intent);
                            finish();
                        } else if (getIntent().getIntExtra("换标", 0) == 2) {
                            intent.putExtra("type", 6);
                            intent.putExtra("isCK", checkMode);
                            // This branch does not finish, because the earmarks result comes back
                            // through onActivityResult with request code 6.
                            startActivityForResult(intent, 6);
                        } else if (getIntent().getIntExtra("isCK2", 0) == 2) {
                            intent.putExtra("isCK", checkMode);
                            intent.putExtra("type", 7);
                            intent.putExtra("ID", getIntent().getStringExtra("ID"));
                            intent.putExtra("number", getIntent().getStringExtra("number"));
                            startActivity(intent);
                            finish();
                        } else if (getIntent().getIntExtra("chulan", 0) == 1) {
                            // The chulan path always sends isCK as true, whatever checkMode holds.
                            intent.putExtra("type", 103);
                            intent.putExtra("isCK", true);
                            startActivity(intent);
                            finish();
                        } else {
                            // The fallback, type 1, is the only branch that does not forward isCK.
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            finish();
                        }
                    }
                    break;
                case 2:
                    // Duplicate check. It runs when the "继续" preference is "1" and "sub" is
                    // non-empty; "sub" holds earlier scanned ids separated by commas.
                    if (PrefsHelper.getString("继续", CaptureActivity.this).equals("1") && PrefsHelper.getString("sub", CaptureActivity.this).length() > 0) {
                        Log.i("tag", PrefsHelper.getString("sub", CaptureActivity.this) + "===========");
                        // Example: with "sub" = "A,B", scanning "B" shows the toast and finishes;
                        // scanning "C" reaches the last index (i = 1) without a match and calls
                        // requestInsure once.
                        String[] strings = PrefsHelper.getString("sub", CaptureActivity.this).split(",");
                        boolean isShow = false;
                        if (strings.length > 0) {
                            for (int i = 0; i < strings.length; i++) {
                                Log.i("tag", strings[i] + "===========" + scannedId);
                                if (strings[i].equals(scannedId)) {
                                    isShow = true;
                                    Toast.makeText(CaptureActivity.this, "已选择过该盒耳标", Toast.LENGTH_SHORT).show();
                                    break;
                                } else {
                                    // Because the loop breaks on a match, requestInsure is reached
                                    // at most once, and only after every earlier element has
                                    // failed to match.
                                    if (i == strings.length - 1) {
                                        requestInsure();
                                    }
                                }
                            }
                            if (isShow)
                                finish();
                        } else {
                            if (PrefsHelper.getString("sub", CaptureActivity.this).equals(scannedId)) {
                                Toast.makeText(CaptureActivity.this, "已选择过该盒耳标", Toast.LENGTH_SHORT).show();
                                finish();
                            } else
                                requestInsure();
                        }
                    } else {
                        // No duplicate check here: the detail fields are stored under fixed
                        // preference keys so later screens can read them, and then routing goes
                        // through message 1.
                        PrefsHelper.putString("编号", codeBean.getData().getINSUSEID(), CaptureActivity.this);
                        PrefsHelper.putString("保单号", codeBean.getData().getINSCODE(), CaptureActivity.this);
                        PrefsHelper.putString("保单", codeBean.getData().getINSAPPLYID() + "", CaptureActivity.this);
                        PrefsHelper.putString("联系人", codeBean.getData().getINSUSER(), CaptureActivity.this);
                        PrefsHelper.putString("电话", codeBean.getData().getINSUSERTEL(), CaptureActivity.this);
                        PrefsHelper.putString("投保畜种", codeBean.getData().getINSANIMALNAME(), CaptureActivity.this);
                        // With chulan = 1, the scanned label must belong to the same policy,
                        // meaning its INSID must equal the stored "InsId"; on a mismatch an error
                        // is shown and confirming it closes the page.
                        if (getIntent().getIntExtra("chulan", 0) == 1) {
                            if (PrefsHelper.getString("InsId", CaptureActivity.this).equals(codeBean.getData().getINSID()))
                                handler.sendEmptyMessage(1);
                            else
                                DialogHelper.showErrorTipWithViewListener(CaptureActivity.this, "不是同一保单下的标签", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                });
                        } else
                            handler.sendEmptyMessage(1);
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        // The layout must be set before ButterKnife.bind and the findViewById calls, or those
        // views are not found.
        setContentView(R.layout.capture_activity);
        ButterKnife.bind(this);
        manualButton = findViewById(R.id.Manual_imgbtn);

        //动态申请权限
        if (ContextCompat.checkSelfPermission(CaptureActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 matches handlePermissionResult. onCreate does not wait for the
            // answer, and a denial later closes the page.
            ActivityCompat.requestPermissions(CaptureActivity.this,
                    new String[]{Manifest.permission.CAMERA}, 1);
        }
        surfaceView = findViewById(R.id.surfaceview);
        viewfinderView = findViewById(R.id.viewfinderview);
        otherModeButton = findViewById(R.id.btn_other_mode_tv_capture);

        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);


        // Read once here; later routing uses this value rather than reading the extra again.
        checkMode = getIntent().getBooleanExtra("isCK", false);

        manualButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CaptureActivity.this, ManualActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // 默认不显示
        showManualButton = PrefsHelper.getBoolean(CaptureActivity.this, "show_up", false);

        // 更新选项按钮
        updateManualButton();

        // Only type 1 gets a decode action in handleResult. Type 2 changes only the tip text, and
        // with isCK2 = 2 an extra button switches to HarmlessReadEarMarkActivity.
        if (getIntent().getIntExtra("type", 0) == 1) {
            tvCaptureTip.setText("扫描包装上的分配标签");
            int checkType = getIntent().getIntExtra("isCK2", -1);
            if (checkType == 2) {
                otherModeButton.setVisibility(View.VISIBLE);
                otherModeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(CaptureActivity.this, HarmlessReadEarMarkActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        } else if (getIntent().getIntExtra("type", 0) == 2) {
            tvCaptureTip.setText("扫描无害化申报单二维码");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so portrait is restored even if the orientation was changed
        // elsewhere.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Must run before the viewfinder receives the manager and before initCamera calls
        // CameraManager.get().
        CameraManager.init(getApplication());
        viewfinderView.setCameraManager(CameraManager.get());
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) { // activity在paused时但不会stopped,因此surface仍旧存在；
            // surfaceCreated()不会调用，因此在这里调用初始化camera
            initCamera(surfaceHolder);
        } else { // 重置callback，等待surfaceCreated()来初始化camera
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Reset on every resume, after initCamera may already have handed the previous values to a
        // new handler.
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Any ringer mode other than normal (silent or vibrate) turns off the beep; vibration
        // stays on.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }


    //申请权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, grantResults);
    }

    //处理权限申请的回调，未授予相机权限则关闭页面
    private void handlePermissionResult(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请在手机设置中打开“相机”访问权限！",
                        Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }


    /**
     * Any IOException or RuntimeException while opening the driver returns quietly, leaving
     * captureHandler null so no decoding starts on this resume.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (captureHandler == null) {
            // The handler receives this activity as its CaptureCallback; the null check stops a
            // second handler while one already exists.
            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps the camera from being opened twice if the callback fires again before
        // surfaceDestroyed.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }


    /**
     * The decode handler is stopped and released before the camera driver closes; a fresh handler
     * is built on the next successful initCamera.
     */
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


    /**
     * Second lookup, sent after the duplicate check passes. It sends "时间" as code, the stored "ID"
     * as accountUserId and scannedId as useId; a response flagged as an error shows its message
     * and finishes, otherwise message 1 routes. The joined string is only logged: INSUSEID "X"
     * with sub "A" gives "X,A", which logs as "X,".
     */
    public void requestInsure() {
        String code = codeBean.getData().getINSUSEID() + "," + PrefsHelper.getString("sub", CaptureActivity.this);
        Log.i("tag", code.substring(0, code.length() - 1) + "----------");
        Map<String, String> map = new HashMap<>();
        map.put("code", PrefsHelper.getString("时间", CaptureActivity.this));
        map.put("accountUserId", PrefsHelper.getString("ID", CaptureActivity.this));
        map.put("useId", scannedId);
        Log.i("tag", map.toString());
        HttpClient.get(Url.getBaseUrl() + "api/Jydj", map, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) throws Exception {
                Log.i("tag", result);
                Gson gson = new Gson();
                insureBean = gson.fromJson(result, InsureBean.class);
                if (insureBean.isIsError()) {
                    Toast.makeText(CaptureActivity.this, insureBean.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else
                    handler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                showErrorDialog("扫码未识别，请重新扫描");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pairs with the type-6 startActivityForResult from message 1; the earmarks extra is
        // passed on to this activity's caller with the same result code 6.
        if (requestCode == 6 && resultCode == 6) {
            Intent result = new Intent();
            result.putExtra("earmarks", data.getStringExtra("earmarks"));
            setResult(6, result);
            finish();
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
     */
    private void updateManualButton() {
        if (showManualButton)
            manualButton.setVisibility(View.VISIBLE);
        else
            manualButton.setVisibility(View.GONE);
    }


    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        // Returns null while paused or when the camera failed to open.
        return captureHandler;
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.clearResultBitmap();
    }

    @Override
    public void handleDecodeResult(Result scanResult, Bitmap barcode) {
        // The timer is reset and feedback is given before the result is processed, so the user
        // hears the scan even if the lookup then fails.
        inactivityTimer.onActivity(); // 重置InactivityTimer
        playBeepAndVibrate();
        handleResult(scanResult);
    }

    @Override
    public void finishWithResult(int resultCode, Intent intent) {
        // The result is set before finish so the caller receives it.
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // This flag makes the system clear the opened viewer when the task is reset.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivity(intent);
    }


    /**
     * A barcode has been decoded; for type 1 its content is sent to the server to query the details.
     *
     * @param rawResult The contents of the barcode.
     */
    private void handleResult(Result rawResult) {
        Log.i("SL", "扫描后的结果:" + rawResult.getText());
        Log.i("SL", " type:" + getIntent().getIntExtra("type", 0));

        // With no network connection, an error dialog closes the page; with a connection, any type
        // other than 1 does nothing here.
        if (NetworkUtils.isConnected(CaptureActivity.this)) {
            if (getIntent().getIntExtra("type", 0) == 1) {
                String ID = rawResult.getText();
                // Content shorter than 18 characters is rejected: a 17-character code shows the
                // "not recognised" dialog, while 18 or more is kept and looked up.
                if (ID.length() >= 18) {
                    scannedId = ID;

                    Map<String, String> map = new HashMap<>();
                    map.put("code", PrefsHelper.getString("时间", CaptureActivity.this));
                    map.put("useid", scannedId);
                    Log.i("tag", map.toString());
                    // A successful response only posts message 2. A response flagged as an error,
                    // or a failed request, shows a dialog whose confirm button closes the page.
                    HttpClient.get(Url.getBaseUrl() + "api/Jydj/ApplyDetails", map, new HttpClient.ResponseCallback() {
                        @Override
                        public void onSuccess(String result) throws Exception {
                            Log.i("SL", result);
                            Gson gson = new Gson();
                            codeBean = gson.fromJson(result, CodeBean.class);
                            if (codeBean.isIsError()) {
                                showErrorDialog(codeBean.getMessage());

                            } else {
                                //查询详情
                                handler.sendEmptyMessage(2);
                            }
                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            showErrorDialog("扫码未识别，请重新扫描");
                        }
                    });
                } else {
                    showErrorDialog("扫码未识别，请重新扫描");
                }
            }
        } else {
            showErrorDialog(AppUtils.getStringRes(R.string.need_check_net));
        }
    }

    /**
     * 显示错误提示dialog，确认后关闭页面
     */
    private void showErrorDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The layout is inflated without a parent, so that the dialog builder owns the view.
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_nopermission, null, false);
        TextView tvMsg = v.findViewById(R.id.tv_dialog_nopermisson_msg);
        tvMsg.setText(msg);
        // 弹出提示框
        builder.setView(v).setTitle(AppUtils.getStringRes(R.string.tips));
        AlertDialog dialog = builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Every error path in this activity ends here and closes the scanner instead of
                // resuming the scan.
                finish();
            }
        }).create();
        // 禁止点击边界处消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * The player is created once and reused. setVolumeControlStream lets the hardware volume keys
     * adjust the music stream while this activity is shown; if the "qrcode.mp3" asset fails to
     * load, the player is dropped and scans stay silent.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);
            try {
                AssetFileDescriptor file = getAssets().openFd("qrcode.mp3");
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // Both channels are set to one tenth of full volume.
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    /**
     * Vibration length in milliseconds.
     */
    private static final long VIBRATE_DURATION = 200L;

    private void playBeepAndVibrate() {
        // Both flags are checked, because a player made earlier can still exist after a later
        // resume turns playBeep off.
        if (playBeep && mediaPlayer != null)
            mediaPlayer.start();
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding after each play lets the prepared player start again on the next scan
            // without being prepared anew.
            mediaPlayer.seekTo(0);
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 通过外部intent扫描的话，要在此处返回结果
                setResult(RESULT_CANCELED);
                finish();
                return true;
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                // Returning true consumes the focus and camera keys, so the system does not act on
                // them while scanning.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
