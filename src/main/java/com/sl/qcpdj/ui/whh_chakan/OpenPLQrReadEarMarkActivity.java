/*
 * Scans ear-tag barcodes through the camera preview on the surface view and sends a valid code on
 * to the next screen. onResume opens the camera either at once or when surfaceCreated fires. A
 * CaptureActivityHandler then reports each decode through handleDecodeResult, which beeps,
 * vibrates and passes the text to handleDecode. Only 15-character codes are accepted: their first
 * seven characters are saved in preferences and the code is sent on with request code 82. The
 * incoming "ID", "number" and "list" extras are copied onto every screen opened here, and a result
 * of 81 from request 82 is passed back to the caller.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.Manifest;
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
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.EarmarkInfoBean;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.zxing.camera.CameraManager;
import com.sl.qcpdj.zxing.decoding.CaptureActivityHandler;
import com.sl.qcpdj.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import unnamed.CaptureCallback;
import unnamed.HideKeyboardUtils;
import unnamed.InactivityTimer;
import unnamed.PrefsHelper;
import com.google.zxing.Result;

/**
 * 识读耳标
 */

public class OpenPLQrReadEarMarkActivity extends BaseActivity implements SurfaceHolder.Callback, CaptureCallback {



    @BindView(R.id.toolbar_back)
    RelativeLayout mReturn;//返回
    @BindView(R.id.toolbar_title)
    TextView mTitle;


    /**
     * ButterKnife does not bind this view; initView looks it up, and it must be set before
     * onResume calls setCameraManager on it.
     */
    ViewfinderView viewfinderView;

    @BindView(R.id.btnScan_all_wear)
    ImageButton btBottomInput;

    @BindView(R.id.sv_all_wear)
    SurfaceView surfaceView;


    @BindView(R.id.btnClose_all_wear)
    ImageButton btBottomLight;//闪光

    @BindView(R.id.bt_bottom_change)
    ImageButton btBottomChange;//切换

    /**
     * True while the preview surface exists; onResume uses it to decide whether to open the camera
     * right away or wait for surfaceCreated.
     */
    private boolean hasSurface;

    /**
     * Passed as it stands to each new CaptureActivityHandler together with characterSet; onResume
     * resets both to null.
     */
    private Vector<BarcodeFormat> decodeFormats;

    private String characterSet;

    private InactivityTimer inactivityTimer;

    private MediaPlayer mediaPlayer;

    private boolean playBeep;

    private boolean shouldVibrate;

    /**
     * Returned to the caller under "list" when the back key is pressed.
     */
    private ArrayList<EarmarkInfoBean> earmarkList = new ArrayList<>();

    /**
     * All of these are asked for in one request, but the result handler checks only the camera
     * grant.
     */
    private static String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//写SDK
            Manifest.permission.READ_EXTERNAL_STORAGE,//读SDK
            Manifest.permission.INTERNET,//网络
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    private StringBuilder textBuilder;

    @Override
    public int getLayoutId() {
        return R.layout.open_plqr_read_earmark_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        //判断设置横竖屏方向
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // CameraManager is reached statically through get(), and init runs on every resume before
        // the viewfinder and initCamera use it.
        CameraManager.init(getApplication());//初始化 CameraManager
        viewfinderView.setCameraManager(CameraManager.get());

        SurfaceHolder surfaceHolder = surfaceView.getHolder();

        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            // Push buffers are the surface type that camera preview needs on older Android
            // versions; newer versions set it automatically.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        decodeFormats = null;
        characterSet = null;

        // The beep is enabled only in normal ringer mode, so silent and vibrate modes get
        // vibration alone.
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // A player is built only once; later resumes reuse the existing one.
        initBeepSound();
        shouldVibrate = true;

    }


    @Override
    public void onPause() {

        super.onPause();
        // The decode handler is stopped and dropped before the camera driver is closed, and the
        // null lets initCamera build a fresh handler on the next resume.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }


        CameraManager.get().closeDriver();

    }

    @Override
    public void onDestroy() {

        inactivityTimer.shutdown();
        super.onDestroy();
    }

    public void checkPermissions() {

        // Requests the whole permissions array under request code 1 if camera, external-storage
        // write or fine location is missing; if all three are granted, nothing is requested.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {//没有相机或者写SDK的权限，直接申请

            ActivityCompat.requestPermissions(this, permissions, 1);

        }

    }

    @Override
    public void initView() {
        checkPermissions();

        viewfinderView = (ViewfinderView) findView(R.id.viewfinderView);
    }

    @Override
    public void initData() {
        textBuilder = new StringBuilder();
        // Keeps the display on for as long as the scanner is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mTitle.setText("识读耳标");

        hasSurface = false;
        // Because hasSurface starts false, the first onResume registers for surfaceCreated instead
        // of opening the camera at once.
        inactivityTimer = new InactivityTimer(this);


    }

    @Override
    public void initListener() {

        setOnClick(mReturn);
        setOnClick(btBottomLight);
        setOnClick(btBottomInput);
        setOnClick(btBottomChange);
        // The surface view is registered, but processOnclick has no case for it, so taps on it
        // fall to the default branch.
        setOnClick(surfaceView);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }


    @Override
    public void processOnclick(View v) {

        // Every screen opened from here receives the incoming "ID", "number" and "list" extras
        // unchanged.
        switch (v.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.bt_bottom_change:

                // Switches to the QR selection screen with type 1 and closes this screen right
                // after starting it.
                Intent intent1 = new Intent(this, ChoicePLQRcodeActivity.class);
                intent1.putExtra("type", 1);
                intent1.putStringArrayListExtra("list", getIntent().getStringArrayListExtra("list"));
                intent1.putExtra("number", getIntent().getStringExtra("number"));
                intent1.putExtra("ID", getIntent().getStringExtra("ID"));
                startActivityForResult(intent1, 83);
                finish();
                break;
            case R.id.btnScan_all_wear:

                //手动输入
                Intent intent2 = new Intent(this, AllWearInputActivity.class);
                // Manual entry uses request code 82, the same code as a scanned ear tag, so
                // onActivityResult handles both the same way.
                intent2.putExtra("ID", getIntent().getStringExtra("ID"));
                intent2.putExtra("number", getIntent().getStringExtra("number"));
                intent2.putStringArrayListExtra("list", getIntent().getStringArrayListExtra("list"));
                startActivityForResult(intent2, 82);

                break;
            case R.id.btnClose_all_wear:

                toggleTorch();
                break;

            default:
                break;
        }
    }
    /**
     * Holds the torch state locally; each press of the light button flips it and calls openLight
     * or offLight to match.
     */
    private boolean flashOn = false;

    /**
     * 打开或者关闭闪光灯
     */
    public void toggleTorch() {
        if ((flashOn == false)) {
            CameraManager.get().openLight();
            flashOn = true;
        } else {
            CameraManager.get().offLight();
            flashOn = false;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result of 81 from request 82 (manual entry or the ear-tag screen) is forwarded to this
        // screen's caller, and this screen then closes; any other result leaves the scanner open.
        if (requestCode == 82 && resultCode == 81) {

            setResult(resultCode, data);
            finish();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {

            // Only the camera grant decides whether the screen stays open; a refused storage or
            // location permission is not acted on here.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_GRANTED) {
                Toast.makeText(this, "请在手机设置中打开“相机”访问权限！", Toast.LENGTH_LONG).show();

                finish();
            }
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {

        // If the driver cannot be opened, the method returns without creating a handler, so no
        // decoding runs.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException | RuntimeException ioe) {

            return;
        }
        // A handler is built only when none exists; onPause clears it, so each resume gets a new
        // one.
        if (captureHandler == null) {

            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    private CaptureActivityHandler captureHandler;

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // The flag stops the camera from being started twice if surfaceCreated is called again
        // while it is still set.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for a new surface instead of opening the
        // camera on a destroyed one.
        hasSurface = false;
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        // This is null while paused or when opening the camera failed.
        return captureHandler;
    }


    @Override
    public void drawViewfinder() {
        viewfinderView.clearResultBitmap();
    }

    @Override
    public void handleDecodeResult(Result scanResult, Bitmap barcode) {


        // Each decode reports activity to the inactivity timer and gives sound and vibration
        // feedback before the text is handled.
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        handleDecode(scanResult, barcode);
    }

    @Override
    public void finishWithResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void openUrl(String scanStr) {//识读二维码

        // Passes the scanned string as a URI to whichever app handles a view action for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scanStr));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivity(intent);
    }

    /**
     * 识读耳标
     */
    private void handleDecode(Result rawResult, Bitmap barcode) {

        String result = rawResult.getText().trim();

        // The text is trimmed before its length is tested, so surrounding spaces are not counted.
        // For example, 123456789012345 saves 1234567 under "seven" and is sent on as "earmark".
        // Codes of any other length are ignored here.
        if (result.trim().length() == 15) {

          PrefsHelper.putString("seven", result.substring(0, 7), this);
            Log.i("TAG", "===success===" + result);
            Intent intent = new Intent(this, AdminChiocEarActivity.class);
            intent.putExtra("earmark", result);
            intent.putExtra("ID", getIntent().getStringExtra("ID"));
            intent.putExtra("number", getIntent().getStringExtra("number"));
            intent.putStringArrayListExtra("list", getIntent().getStringArrayListExtra("list"));
            startActivityForResult(intent, 82);

        }

    }

    /**
     * Rewinds the player after each play so that the next start plays the beep from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    private void initBeepSound() {

        if (playBeep && mediaPlayer == null) {

            // Lets the hardware volume keys control the music stream that the beep plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = null;
            try {
                file = getAssets().openFd("qrcode.mp3");
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // Plays the beep at one tenth of full volume on both channels.
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {

                // If the asset cannot be loaded, the player is dropped and playBeepAndVibrate
                // skips the sound.
                mediaPlayer = null;
            }
        }
    }


    private void playBeepAndVibrate() {

        if (playBeep && mediaPlayer != null) {

            mediaPlayer.start();
        }

        if (shouldVibrate) {


            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrates for 200 milliseconds per decode.
            vibrator.vibrate(200L);

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is handled here instead of by the default code: the caller gets result 94
        // with earmarkList under "list". Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = new Intent();

            intent.putParcelableArrayListExtra("list", earmarkList);//数据
            setResult(94, intent);
            finish();
            return false;

        }
        return super.onKeyDown(keyCode, event);
    }


}
