/*
 * Runs a camera barcode scanner that collects box codes (mode 2) or smaller-package codes (mode 3)
 * into a comma-terminated list stored under the preference key "qianshou". onResume opens the
 * camera through CameraManager once the SurfaceView exists, either at once or from surfaceCreated,
 * and initCamera then creates a CaptureActivityHandler that delivers decoded text to
 * handleDecodeResult. handleDecode checks each code against the current mode, rejects entries
 * already in the stored list and appends new ones; manually typed codes arrive through
 * onActivityResult and go through the same duplicate check. The OK button, the continue dialog's
 * negative button and an accepted manual code all hand the stored list and mode to
 * QianShowListActivity, while choosing the other radio mode empties the list.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.library.HighLight;
import com.google.zxing.BarcodeFormat;
import com.sl.qcpdj.R;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.zxing.camera.CameraManager;
import com.sl.qcpdj.zxing.decoding.CaptureActivityHandler;
import com.sl.qcpdj.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

import com.app.hubert.library.Controller;
import com.app.hubert.library.NewbieGuide;
import com.app.hubert.library.OnGuideChangedListener;
import com.google.zxing.Result;
import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;
import unnamed.AppUtils;
import unnamed.CaptureCallback;
import unnamed.InactivityTimer;

/**
 * 签收
 */

public class EarmarkQianShouActivity extends BaseActivity implements SurfaceHolder.Callback, CaptureCallback {
    private ViewfinderView viewfinderView;
    /**
     * Scan mode: 2 accepts codes shaped "x;y" whose second part contains '-', 3 accepts codes
     * without a semicolon that contain '-'. It is passed as a string to QianShowListActivity and
     * as an int to the input and mode-choice screens.
     */
    private int type = 2;

    /**
     * Torch state that toggleLight flips; nothing resets it on pause, so it describes only the
     * last toggle.
     */
    private boolean lightOn = false;
    /**
     * Exists only between a successful initCamera and onPause, which nulls it; the dialog buttons
     * send RESTART_PREVIEW through it to resume scanning.
     */
    private CaptureActivityHandler captureHandler;
    private SurfaceView surfaceView;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; onResume reads it to decide whether
     * the camera can open immediately.
     */
    private boolean surfaceReady;
    /**
     * Reset to null on every onResume and handed to each new CaptureActivityHandler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private TextView tipText;
    /**
     * Created in initData, notified on each decode and shut down in onDestroy.
     */
    private InactivityTimer inactivityTimer;
    private MediaPlayer beepPlayer;
    /**
     * Recomputed on each onResume from the ringer mode.
     */
    private boolean playBeep;
    private boolean vibrate;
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
    /**
     * In initData it holds the whole incoming list, but the scan and manual paths replace it with
     * only the newest entry before appending that entry to the stored list.
     */
    private StringBuilder codeBuilder;
    private RadioGroup radioGroup;
    private RadioButton boxRadio, cassetteRadio;

    /**
     * Rewinds the player after each beep so the next start() plays the sound from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the six @BindView fields through EarmarkQianShouActivity_ViewBinding; the scanner
        // views are looked up separately in initView.
        ButterKnife.bind(this);//----------------------------------------------必须调用方法
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // init must run before get(), which both the viewfinder and initCamera rely on.
        CameraManager.init(getApplication());
        this.viewfinderView.setCameraManager(CameraManager.get());
        SurfaceHolder surfaceHolder = this.surfaceView.getHolder();
        // A surface that survived the pause can be used right away; otherwise surfaceCreated opens
        // the camera once the surface appears.
        if (this.surfaceReady) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // The camera preview needs push buffers on older platform versions.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        this.decodeFormats = null;
        this.characterSet = null;
        this.playBeep = true;
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep is skipped in silent or vibrate mode, but vibration stays on.
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            this.playBeep = false;
        }
        // Builds the player only when playBeep is true and none exists yet, so later resumes reuse
        // the first player.
        initBeepSound();
        this.vibrate = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Decoding is stopped before closeDriver releases the camera, and the handler is nulled so
        // the next initCamera builds a fresh one.
        if (this.captureHandler != null) {
            this.captureHandler.quitSynchronously();
            this.captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    public void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        // Asks for camera permission while the layout is being chosen; the answer arrives in
        // handlePermissionResult under request code 1.
        if (ContextCompat.checkSelfPermission(EarmarkQianShouActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(EarmarkQianShouActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
        }
        return R.layout.activity_earmarkqianshou;
    }

    @Override
    public void initView() {
        this.viewfinderView = (ViewfinderView) findView(R.id.vfv_qianshou);
        this.surfaceView = (SurfaceView) findView(R.id.sf_qianshou_);
        this.radioGroup = (RadioGroup) findView(R.id.rg_type_qianshow);
        this.boxRadio = (RadioButton) findView(R.id.rb_box_qianshow);
        this.cassetteRadio = (RadioButton) findView(R.id.rb_cassette_qianshow);
        this.tipText = (TextView) findView(R.id.tv_tip_qianshou);
    }

    @Override
    public void initData() {
        codeBuilder = new StringBuilder();
        tipText.setText("请扫描箱上二维码");
        // param1 comes from start(). When it is present, param2 sets the mode and the stored list
        // is replaced by the incoming codes, each followed by a comma. When it is absent, the
        // stored list is kept as it was.
        String joinedCodes = getIntent().getStringExtra("param1");
        if (!TextUtils.isEmpty(joinedCodes)){
            type = Integer.parseInt(getIntent().getStringExtra("param2"));
            // A param2 other than 2 or 3 still sets type but leaves the radio buttons and tip at
            // their defaults.
            if (type == 2){
                boxRadio.setChecked(true);
                tipText.setText("请扫描箱上二维码");
            }
            if (type == 3){
                cassetteRadio.setChecked(true);
                tipText.setText("请扫描盒上二维码");
            }
            // split drops trailing empty strings, so "A-1,B-2," and "A-1,B-2" both become
            // "A-1,B-2," with no doubled comma.
            String[] codes = joinedCodes.split(",");
            for (int i = 0; i < codes.length; i++) {
                codeBuilder.append(codes[i]).append(",");
            }
            PrefsHelper.putString("qianshou", codeBuilder.toString(),this);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        toolbarTitle.setText("耳标入库");
        this.surfaceReady = false;
        this.inactivityTimer = new InactivityTimer(this);
        // After a 500 ms delay, shows a guide overlay on a translucent black background that
        // circles the mode-change button.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //开始制作Guide布局方式

                NewbieGuide.with(EarmarkQianShouActivity.this)
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller guideView) {
                        Log.i("tag", "-----xianshichenggongle----");
                    }

                    @Override
                    public void onRemoved(Controller guideView) {

                    }
                })
                        .setLabel("guide2")
                        .setBackgroundColor(Color.parseColor("#80000000"))
                        .addHighLight(btBottomChange, HighLight.Type.CIRCLE)
                        .setLayoutRes(R.layout.guideview1)
                        .show();

            }
        }, 500);
        // Runs after the param2 handling, so an ischanged value of 3 overrides it and switches the
        // screen to mode 3.
        if (getIntent().getIntExtra("ischanged",0)==3){
            radioGroup.check(R.id.rb_cassette_qianshow);
            tipText.setText("请扫描盒上二维码");
            type = 3;
        }
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(btBottomInput);
        setOnClick(btBottomLight);
        setOnClick(btBottomChange);
        setOnClick(btBottomOk);
        // Switching mode discards both the in-memory builder and the stored list, so codes
        // gathered in one mode are dropped when the other is chosen.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_box_qianshow:
                        type = 2;
                        tipText.setText("请扫描箱上二维码");
                        // The condition only skips a write when there is nothing to clear; the
                        // result is an empty list either way.
                        if (codeBuilder.length() != 0 || PrefsHelper.getString("qianshou", EarmarkQianShouActivity.this).length() != 0) {
                            codeBuilder.delete(0, codeBuilder.length());
                            PrefsHelper.putString("qianshou", "",EarmarkQianShouActivity.this);
                        }
                        break;
                    case R.id.rb_cassette_qianshow:
                        type = 3;
                        tipText.setText("请扫描盒上二维码");
                        if (codeBuilder.length() != 0 || PrefsHelper.getString("qianshou", EarmarkQianShouActivity.this).length() != 0) {
                            codeBuilder.delete(0, codeBuilder.length());
                            PrefsHelper.putString("qianshou", "",EarmarkQianShouActivity.this);
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void processOnclick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.bt_bottom_change:
                // Passes the current mode as "ischanged" and a fixed type of 2 to the mode-choice
                // screen, then closes this one.
                Intent intent = new Intent(this, ChoiceModeActivity.class);
                intent.putExtra("ischanged", type);
                intent.putExtra("type", 2);
                startActivity(intent);
                finish();
                break;
            case R.id.bt_bottom_ok:
                // Opening the list screen requires at least one stored entry; an empty list shows
                // an error tip instead.
                if (PrefsHelper.getString("qianshou", this).length() > 0) {
                    QianShowListActivity.start(this, PrefsHelper.getString("qianshou", this), type + "");
                    finish();
                } else {
                    DialogHelper.showErrorTip(this, "请扫描或输入一箱(盒)");
                }
                break;
            case R.id.bt_bottom_light:
                toggleLight();
                break;
            case R.id.bt_bottom_input:
                Intent intent0 = new Intent(this, QianShouInputActivity.class);
                intent0.putExtra("type", type);
                // Request code 121 is matched in onActivityResult, which also requires result code
                // 122.
                startActivityForResult(intent0, 121);
                break;
        }
    }

    public void toggleLight() {
        // The light state is kept only in lightOn, so openLight and offLight alternate with each
        // tap.
        if (!lightOn) {
            CameraManager.get().openLight();
            lightOn = true;
        } else {
            CameraManager.get().offLight();
            lightOn = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The existing list is wrapped in commas, so ",A-1,B-2," contains ",B-2," but not ",B,",
        // and partial codes never count as duplicates. Unlike a scan, an accepted manual code goes
        // straight to the list screen and this screen closes.
        if (requestCode == 121 && resultCode == 122&&data != null) {
            String code = data.getStringExtra("code");
            // Duplicate detection matches whole entries in the stored comma-joined list.
            if (("," + PrefsHelper.getString("qianshou", this)).contains("," + code + ",")) {
                showErrorDialog("已添加该盒");
            } else {
                codeBuilder = new StringBuilder();
                codeBuilder.append(code).append(",");
                // Only the new entry with its comma is appended to the stored list.
                PrefsHelper.putString("qianshou", PrefsHelper.getString("qianshou", this)+codeBuilder, this);
                QianShowListActivity.start(this, PrefsHelper.getString("qianshou", this), type + "");
                finish();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, grantResults);
    }

    private void handlePermissionResult(int requestCode, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // an empty result answers the second request that getLayoutId makes while the first is open
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请在手机设置中打开“相机”访问权限！", Toast.LENGTH_LONG).show();
                // A denial closes the scanner, since it cannot work without the camera.
                finish();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            // If openDriver throws an IOException or RuntimeException, the method returns without
            // a handler, so nothing is decoded until the camera opens on a later attempt.
            CameraManager.get().openDriver(holder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (this.captureHandler == null) {
            this.captureHandler = new CaptureActivityHandler(this, this.decodeFormats, this.characterSet);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The guard stops a repeated surfaceCreated from opening the camera a second time.
        if (!this.surfaceReady) {
            this.surfaceReady = true;
            initCamera(surfaceHolder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The next onResume then waits for surfaceCreated again before opening the camera.
        this.surfaceReady = false;
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return this.viewfinderView;
    }

    @Override
    public Handler getHandler() {
        // Returns null until initCamera succeeds and again after onPause.
        return this.captureHandler;
    }

    @Override
    public void drawViewfinder() {
        this.viewfinderView.clearResultBitmap();
    }

    @Override
    public void handleDecodeResult(Result scanResult, Bitmap barcode) {
        // The timer and beep/vibration come first, and then the text is checked and stored.
        this.inactivityTimer.onActivity();
        playBeepAndVibrate();
        handleDecode(scanResult, barcode);
    }

    private void handleDecode(Result scanResult, Bitmap bitmap) {
        // Trimmed text is checked. In mode 2, "X;A-01" splits into two parts, and since "A-01"
        // contains '-' it is stored; "X;Y;Z" fails the two-part check. Text holding only the
        // full-width semicolon enters the semicolon branch but fails the ASCII ';' test. In mode
        // 3, "A-01" is stored, while any text with a semicolon is refused.
        String showResult = scanResult.getText().trim();
        Log.i("TAG", "showResult: " + showResult);
        if (showResult.contains(";") || showResult.contains("；")) {
            if (type != 3) {
                if (showResult.contains(";")) {
                    if (showResult.split(";").length == 2) {
                        if (showResult.split(";")[1].contains("-")) {
                            if (("," + PrefsHelper.getString("qianshou", this)).contains("," + showResult.split(";")[1] + ",")) {
                                showErrorDialog("已添加该箱");
                            } else {
                                codeBuilder = new StringBuilder();
                                codeBuilder.append(showResult.split(";")[1]).append(",");
                                // The new entry is appended to the stored list, and the continue
                                // dialog asks whether to keep scanning.
                                PrefsHelper.putString("qianshou", PrefsHelper.getString("qianshou", this)+codeBuilder, this);
                                showContinueDialog();
                            }
                        } else {
                            showErrorDialog("您扫描的二维码不是箱号");
                        }
                    } else {
                        showErrorDialog("您扫描的二维码不是箱号");
                    }
                } else {
                    showErrorDialog("您扫描的二维码不是箱号");
                }
            } else {
                showErrorDialog("您扫描的二维码不是盒号");
            }
        } else {
            if (type != 2) {
                if (showResult.contains("-")){
                    if (("," + PrefsHelper.getString("qianshou", this)).contains("," + showResult + ",")) {
                        showErrorDialog("已添加该盒");
                    } else {
                        codeBuilder = new StringBuilder();
                        codeBuilder.append(showResult).append(",");
                        PrefsHelper.putString("qianshou", PrefsHelper.getString("qianshou", this)+codeBuilder, this);
                        showContinueDialog();
                    }
                }else {
                    showErrorDialog("您扫描的二维码不是盒号");
                }
            } else {
                showErrorDialog("您扫描的二维码不是箱号");
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it; its confirm button sends
     * RESTART_PREVIEW to resume scanning.
     */
    private void showErrorDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(EarmarkQianShouActivity.this);
        View view = LayoutInflater.from(EarmarkQianShouActivity.this).inflate(R.layout.dialog_nopermission, null);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_dialog_nopermisson_msg);
        tv_msg.setText(msg);
        builder.setView(view).setTitle(AppUtils.getStringRes(R.string.tips));

        AlertDialog dialog = builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface,
                                int which) {
                captureHandler.sendEmptyMessage(CaptureActivityHandler.RESTART_PREVIEW);
            }
        })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * "Yes" restarts the preview for another scan; the negative button opens the list screen with
     * the stored list and mode and closes this screen.
     */
    private void showContinueDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(EarmarkQianShouActivity.this);
        View view = LayoutInflater.from(EarmarkQianShouActivity.this).inflate(R.layout.dialog_nopermission, null);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_dialog_nopermisson_msg);
        tv_msg.setText("继续扫描(入库)?");
        builder.setView(view).setTitle(AppUtils.getStringRes(R.string.tips));
        AlertDialog dialog = builder.setPositiveButton(AppUtils.getStringRes(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface,
                                int which) {
                captureHandler.sendEmptyMessage(CaptureActivityHandler.RESTART_PREVIEW);
            }
        }).setNegativeButton(AppUtils.getStringRes(R.string.noyes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                QianShowListActivity.start(EarmarkQianShouActivity.this, PrefsHelper.getString("qianshou", EarmarkQianShouActivity.this),type+"");
                finish();
            }
        }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    public void finishWithResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }


    @Override
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivity(intent);
    }

    /**
     * Loads qrcode.mp3 from assets at volume 0.10. If loading fails, the player is dropped and
     * playBeepAndVibrate then skips the sound.
     */
    private void initBeepSound() {
        if (this.playBeep && this.beepPlayer == null) {
            // The hardware volume keys then control the music stream the beep plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            this.beepPlayer = new MediaPlayer();
            this.beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.beepPlayer.setOnCompletionListener(this.beepCompletionListener);
            try {
                AssetFileDescriptor file = getAssets().openFd("qrcode.mp3");
                this.beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                this.beepPlayer.setVolume(0.10f, 0.10f);
                this.beepPlayer.prepare();
            } catch (IOException e) {
                this.beepPlayer = null;
            }
        }
    }

    /**
     * Vibrates for 200 ms on every decode, because onResume always sets vibrate to true.
     */
    private void playBeepAndVibrate() {
        if (this.playBeep && this.beepPlayer != null) {
            this.beepPlayer.start();
        }
        if (this.vibrate) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200L);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns RESULT_CANCELED and closes the screen; the camera and focus keys are
        // consumed so the system does not act on them.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(RESULT_CANCELED);
                finish();
                return true;
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_FOCUS:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * codes is a comma-separated list of codes. type is the mode as a string, "2" or "3",
     * parsed in initData.
     */
    public static void start(Context context, String codes, String type) {
        Intent starter = new Intent(context, EarmarkQianShouActivity.class);
        starter.putExtra("param1", codes);
        starter.putExtra("param2", type);
        context.startActivity(starter);
    }
}
