/*
 * Scans a QR label with the camera and, depending on whether box mode (allotmentType 0) or case
 * mode (1) is selected, opens the matching allotment screen or shows an error dialog. onResume
 * locks portrait, sets up CameraManager and opens the camera at once if the surface already
 * exists; otherwise it waits for surfaceCreated. onPause stops the decode handler and closes the
 * camera. Decoded results come back through handleDecodeResult, which beeps, vibrates and hands
 * the text to showResult for routing. The incoming extras AccountID, insId, insuredqty and fenpei,
 * plus animalType, are forwarded to each screen launched from here.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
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

import androidx.annotation.IdRes;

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
import unnamed.CaptureCallback;
import unnamed.InactivityTimer;

// 耳标分配扫描
public class NewAllotmentEarMarkActivity extends BaseActivity implements SurfaceHolder.Callback, CaptureCallback {

    /**
     * These six annotated views are filled by the generated binding class. radioGroup,
     * surfaceView, viewfinderView and tipText are looked up separately in initView.
     */
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    // 打开手电筒按钮
    @BindView(R.id.bt_bottom_light)
    Button btBottomLight;
    @BindView(R.id.bt_bottom_input)
    Button btBottomInput;
    @BindView(R.id.bt_bottom_change)
    Button btBottomChange;
    // 分配类型
    private RadioGroup radioGroup;
    // 0 盒, 1 箱
    private int allotmentType = 0;

    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    /**
     * True only between surfaceCreated and surfaceDestroyed. onResume uses it to choose between
     * opening the camera now and waiting for the surface callback.
     */
    private boolean hasSurface;
    /**
     * Set to null on each resume and passed unchanged into CaptureActivityHandler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer beepPlayer;
    /**
     * Cleared on resume when the ringer is not in normal mode, which suppresses the beep but not
     * the vibration.
     */
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Created in initCamera only when null, and quit and nulled in onPause so the next camera open
     * builds a fresh one. getHandler returns it, so it is null while paused.
     */
    private CaptureActivityHandler captureHandler;

    // 闪关灯状态
    private boolean torchOn = false;
    private TextView tipText;
    @BindView(R.id.ll_bottom_ok)
    LinearLayout llBottomOk;
    /**
     * Read from the "animaltype" extra, defaulting to 0. When it is 0, this screen finishes after
     * starting the next one; otherwise it stays on the back stack.
     */
    private int animalType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_allotment_earmark;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception during this setup is caught and dropped, so the rest of the resume steps
        // after the failing one are skipped silently.
        try {
            // 默认为竖屏
            if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            // 初始化 CameraManager
            CameraManager.init(getApplication());
            viewfinderView.setCameraManager(CameraManager.get());

            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            if (hasSurface) {
                // activity在paused时但不会stopped,因此surface仍旧存在；
                // surfaceCreated()不会调用，因此在这里初始化camera
                initCamera(surfaceHolder);
            } else {
                // 重置callback，等待surfaceCreated()来初始化camera
                surfaceHolder.addCallback(this);
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }

            // 扫描格式
            decodeFormats = null;
            characterSet = null;

            playBeep = true;
            // A silent or vibrate ringer mode turns playBeep off, and initBeep then creates no
            // player.
            AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                playBeep = false;
            }
            initBeep();
            // Set unconditionally, so every decode vibrates whatever the ringer mode.
            vibrate = true;

        } catch (Exception e) {
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (captureHandler != null) {
            // Decoding is stopped before closeDriver releases the camera, so the handler no longer
            // works with a closed device.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    public void onDestroy() {
        // inactivityTimer is created in initData.
        inactivityTimer.shutdown();
        super.onDestroy();
    }


    @Override
    public void initView() {
        radioGroup = (RadioGroup) findView(R.id.rg_type_allotment);
        // 扫描框
        surfaceView = (SurfaceView) findView(R.id.sf_allotment);
        viewfinderView = (ViewfinderView) findView(R.id.vfv_allotment);
        tipText = (TextView) findView(R.id.tv_tip_allotment);
    }

    @Override
    public void initData() {
        toolbarTitle.setText("耳标分配");
        hasSurface = false;
        // The surface does not exist yet, so onResume will register the callback and wait for
        // surfaceCreated.
        inactivityTimer = new InactivityTimer(this);
        tipText.setText("扫描盒标签二维码");
        llBottomOk.setVisibility(View.GONE);
        // 获取动物类型
        animalType = getIntent().getIntExtra("animaltype", 0);

        // After a 500 ms delay, shows a guide overlay on a half-transparent black background with
        // a circular highlight on the mode-change button.
        new Handler().postDelayed(
                new Runnable() {//使用Handler的postDelayed()方法，延迟后回调Runnable()

                    @Override
                    public void run() {
                        // 生成引导页并显示出来
                        NewbieGuide.with(NewAllotmentEarMarkActivity.this)
                                .setOnGuideChangedListener(new OnGuideChangedListener() {
                                    @Override
                                    public void onShowed(Controller guideView) {
                                        Log.i("tag", "-----xianshichenggongle----");

                                    }

                                    @Override
                                    public void onRemoved(Controller guideView) {
                                    }
                                })
                                .setLabel("guide5")
                                .setBackgroundColor(Color.parseColor("#80000000"))
                                .addHighLight(btBottomChange, HighLight.Type.CIRCLE)
                                .setLayoutRes(R.layout.guideview1, new int[0])
                                .show();
                    }
                }
                , 500);//延迟500毫秒

        // An "ischanged" extra of 1 starts in case mode. Any other value, or no extra (default 0),
        // keeps the initial box mode.
        if (getIntent().getIntExtra("ischanged", 0) == 1) {
            radioGroup.check(R.id.rb_box_allotment);
            // 放入箱扫描
            tipText.setText("扫描箱标签二维码");
            // 箱分配
            allotmentType = 1;
        }

    }


    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(btBottomInput);
        setOnClick(btBottomLight);
        setOnClick(btBottomChange);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any other checked id leaves allotmentType and the tip unchanged.
                switch (checkedId) {
                    case R.id.rb_box_allotment:
                        allotmentType = 1;
                        // 放入箱扫描
                        tipText.setText("扫描箱标签二维码");
                        break;
                    case R.id.rb_single_allotment:
                        allotmentType = 0;
                        // 放入盒扫描
                        tipText.setText("扫描盒标签二维码");
                        break;
                }
            }
        });
    }

    @Override
    public void processOnclick(View v) {

        switch (v.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.bt_bottom_light:
                toggleTorch();
                break;
            case R.id.bt_bottom_change:

                // 进入选择模式页
                Intent changeIntent = new Intent(this, NewChoiceModeActivity.class);
                changeIntent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                changeIntent.putExtra("insId", getIntent().getStringExtra("insId"));
                changeIntent.putExtra("insuredqty", getIntent().getIntExtra("insuredqty", 0));
                changeIntent.putExtra("fenpei", getIntent().getIntExtra("fenpei", 0));
                changeIntent.putExtra("ischanged", allotmentType);
                changeIntent.putExtra("animaltype", animalType);

                startActivity(changeIntent);
                finish();
                break;
            case R.id.bt_bottom_input:
                // Manual entry receives the mode as "type", not "ischanged".
                Intent intent = new Intent(this, NewManualActivity2.class);
                intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                intent.putExtra("insId", getIntent().getStringExtra("insId"));
                intent.putExtra("insuredqty", getIntent().getIntExtra("insuredqty", -1));
                intent.putExtra("fenpei", getIntent().getIntExtra("fenpei", -1));
                intent.putExtra("type", allotmentType);
                intent.putExtra("animaltype", animalType);

                startActivity(intent);
                if (animalType == 0) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    // 切换 手电筒
    public void toggleTorch() {
        // Flips the torch and the local flag together, so the flag reflects the last request
        // rather than the camera's actual state.
        if (torchOn) {
            CameraManager.get().offLight();
            torchOn = false;
        } else {
            CameraManager.get().openLight();
            torchOn = true;
        }

    }

    // 打开摄像头
    private void initCamera(SurfaceHolder surfaceHolder) {
        // If the camera fails to open, no handler is created and no decoding starts until the next
        // successful open.
        try {
            // 打开 摄像头
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    /**
     * Applied to both the left and right channels of the beep player.
     */
    private static final float BEEP_VOLUME = 0.10f;

    // 初始化声音
    private void initBeep() {
        // Builds the player at most once. On an IOException it is left null, and
        // playBeepAndVibrate then skips the sound.
        if (playBeep && beepPlayer == null) {
            // Makes the hardware volume keys adjust the music stream that the beep plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(beepCompletionListener);
            AssetFileDescriptor file;
            try {
                file = getAssets().openFd("qrcode.mp3");
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                beepPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                beepPlayer.prepare();
            } catch (IOException e) {
                beepPlayer = null;
            }
        }
    }

    /**
     * Rewinds after each play so the next start() replays the clip from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops a repeated surfaceCreated from opening the camera twice.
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
    public void drawViewfinder() {
        viewfinderView.clearResultBitmap();
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    // 处理扫描结果
    @Override
    public void handleDecodeResult(final Result rawResult, Bitmap barcode) {
        // Resets the inactivity timer on every successful decode.
        inactivityTimer.onActivity();

        playBeepAndVibrate();

        showResult(rawResult);

    }

    // 根据扫描结果进入对应分配页
    private void showResult(Result rawResult) {
        // Routing depends on the trimmed text and the mode. In case mode, "A;B-1" splits into two
        // parts, the second contains "-", and NewLastAllChoiceBoxActivity gets "B-1". In case
        // mode, "A;B" or "A;B;C-1" gets the not-a-case error. In box mode, any text with ";" gets
        // the not-a-box error. Text without ";" such as "12-34" in box mode opens
        // NewLastAllChoiceEarMarkActivity with the whole text. In case mode the same text gets the
        // not-a-case error. Every error dialog finishes the screen from its view listener.
        String result = rawResult.getText().trim();
        Log.i("TAG", "showResult: " + result + " type" + allotmentType);

        if (result.contains(";")) {
            Log.i("TAG", "箱: ");
            //箱
            if (allotmentType != 0) {
                if (result.contains(";")) {
                    // String.split drops trailing empty strings, so "A;B-1;" still yields two
                    // parts, while ";" alone yields none and is rejected.
                    if (result.split(";").length == 2) {
                        if (result.split(";")[1].contains("-")) {
                            Intent intent = new Intent(this, NewLastAllChoiceBoxActivity.class);
                            intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                            intent.putExtra("insId", getIntent().getStringExtra("insId"));
                            intent.putExtra("insuredqty", getIntent().getIntExtra("insuredqty", -1));
                            intent.putExtra("fenpei", getIntent().getIntExtra("fenpei", -1));
                            intent.putExtra("result", result.split(";")[1].trim());
                            intent.putExtra("animaltype", animalType);

                            startActivity(intent);
                            if (animalType == 0) {
                                finish();
                            }
                        } else {
                            DialogHelper.showErrorTipWithViewListener(this, "您扫描的二维码不是箱号",
                                    view -> finish());
                        }
                    } else {
                        DialogHelper.showErrorTipWithViewListener(this, "您扫描的二维码不是箱号",
                                view -> finish());
                    }
                } else {
                    DialogHelper.showErrorTipWithViewListener(this
                            , "您扫描的二维码不是箱号"
                            , view -> finish());
                }
            } else {
                DialogHelper.showErrorTipWithViewListener(this
                        , "您扫描的二维码不是盒号"
                        , view -> finish());
            }

        } else {
            //盒
            Log.i("TAG", "盒: ");
            // allotmentType is 0 here, that is, box mode.
            if (allotmentType != 1) {
                if (result.contains("-")) {
                    Intent intent = new Intent(this, NewLastAllChoiceEarMarkActivity.class);
                    intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                    intent.putExtra("insId", getIntent().getStringExtra("insId"));
                    intent.putExtra("insuredqty", getIntent().getIntExtra("insuredqty", -1));
                    intent.putExtra("fenpei", getIntent().getIntExtra("fenpei", -1));
                    intent.putExtra("result", result);
                    intent.putExtra("animaltype", animalType);

                    startActivity(intent);
                    if (animalType == 0) {
                        finish();
                    }
                } else {
                    DialogHelper.showErrorTipWithViewListener(this
                            , "您扫描的二维码不是盒号"
                            , view -> finish());
                }
            } else {
                DialogHelper.showErrorTipWithViewListener(this
                        , "您扫描的二维码不是箱号"
                        , view -> finish());
            }
        }

    }

    @Override
    public void finishWithResult(int resultCode, Intent intent) {
        // Hands the result to the caller before closing.
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void openUrl(String url) {
        // The flag marks the opened viewer to be cleared from this task when the task is reset.
        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        openUrlIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivity(openUrlIntent);
    }

    // 播放声音和震动
    private void playBeepAndVibrate() {
        // The beep plays only if initBeep managed to prepare a player.
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrates for 200 milliseconds.
            vibrator.vibrate(200L);
        }
    }
}
