/*
 * Scans pack or box QR labels with the camera and forwards a matching code to the screen that
 * handles it. The mode field (0 pack, 1 box) is set from the radio group or the "ischanged" extra,
 * and it decides which label form handleResult accepts. onResume sets up CameraManager and opens
 * the camera once the SurfaceView's surface exists, either at once or later in surfaceCreated;
 * onPause stops captureHandler and closes the camera. Decoded results come in through
 * handleDecodeResult, which beeps, vibrates and calls handleResult. The screens this activity
 * opens get either the "id" extra (when this intent's "type" is 6) or the account extras
 * AccountID, insId, insuredqty and fenpei.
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

import unnamed.DialogHelper;
import com.app.hubert.library.NewbieGuide;
import com.app.hubert.library.OnGuideChangedListener;
import com.app.hubert.library.Controller;
import unnamed.HideKeyboardUtils;
import unnamed.CaptureCallback;
import unnamed.InactivityTimer;
import com.google.zxing.Result;

public class AllotmentEarMarkActivity extends BaseActivity implements SurfaceHolder.Callback,  CaptureCallback {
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
    @BindView(R.id.ll_bottom_ok)
    LinearLayout llBottomOk;

    private RadioGroup rgType;
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    private TextView tipTextView;
    /**
     * Created in initCamera only after the camera opens, and set to null in onPause. getHandler
     * returns it, so it is null while no camera is running.
     */
    private CaptureActivityHandler captureHandler;
    /**
     * True between surfaceCreated and surfaceDestroyed, which lets onResume open the camera
     * directly when the surface survived a pause.
     */
    private boolean hasSurface;
    /**
     * This and characterSet are reset to null on each resume and passed as they are to
     * CaptureActivityHandler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    /**
     * Set in onResume; it is true only when the ringer mode is normal.
     */
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Tracks the torch state for toggleLight, which treats the light as off when the activity
     * starts.
     */
    private boolean flashlightOn = false;
    /**
     * Also sent to ManualActivity2 as "type" and to ChoiceModeActivity as "ischanged".
     */
    private int mode = 0;//0是单个盒 1是箱

    /**
     * Rewinds the beep after each play, so the next start() plays it from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };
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
        try {
            // Requests portrait only when a different orientation is set, so the call is not
            // repeated on every resume.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏显示
            }
            // Camera setup runs on every resume because onPause closes the driver.
            CameraManager.init(getApplication());
            // viewfinderView is set in initView, so this line relies on initView having run.
            viewfinderView.setCameraManager(CameraManager.get());
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            // If the surface is still alive after a pause, the camera opens now. Otherwise
            // surfaceCreated opens it once the surface is ready.
            if (hasSurface) {
                initCamera(surfaceHolder);
            } else {
                surfaceHolder.addCallback(this);//设置回调
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
            decodeFormats = null;
            characterSet = null;
            playBeep = true;
            AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Silent and vibrate ringer modes both turn off the beep; vibration stays on either
            // way.
            if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                playBeep = false;
            }
            // Builds the player only once; a player from an earlier resume is reused.
            initBeepSound();
            vibrate = true;
        }catch (Exception e){}
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops decoding and drops the handler, so initCamera creates a new one on the next
        // resume.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        // The camera is released on every pause, and onResume opens it again.
        CameraManager.get().closeDriver();
    }
    @Override
    public void onDestroy() {
        // inactivityTimer is created in initData and is shut down here before super.onDestroy.
        inactivityTimer.shutdown();
        super.onDestroy();
    }
    @Override
    public void initView() {
        // These four views are looked up here instead of being bound by ButterKnife. onResume
        // depends on surfaceView and viewfinderView being set.
        rgType = (RadioGroup) findView(R.id.rg_type_allotment);
        surfaceView = (SurfaceView) findView(R.id.sf_allotment);//扫描布局
        viewfinderView = (ViewfinderView) findView(R.id.vfv_allotment);
        tipTextView = (TextView) findView(R.id.tv_tip_allotment);
    }
    @Override
    public void initData() {
        toolbarTitle.setText("耳标分配");
        // The surface state starts as false; the first surfaceCreated sets it to true and opens
        // the camera.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        tipTextView.setText("扫描盒标签二维码");
        // Hides the confirm bar on this scan screen.
        llBottomOk.setVisibility(View.GONE);
        // Half a second later, shows the newbie guide: btBottomChange is highlighted with a circle
        // over a semi-transparent black background using the guideview1 layout, and label "guide5"
        // names this guide to the library.
        Handler   handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                NewbieGuide.with(AllotmentEarMarkActivity.this)
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller view) {
                                Log.i("tag", "-----xianshichenggongle----");
                            }
                            @Override
                            public void onRemoved(Controller view) {
                            }
                        })
                        .setLabel("guide5")
                        .setBackgroundColor(Color.parseColor("#80000000"))
                        .addHighLight(btBottomChange, HighLight.Type.CIRCLE)
                        .setLayoutRes(R.layout.guideview1, new int[0])
                        .show();
            }
        }, 500);
        // An "ischanged" value of 1 starts the screen in box mode. The radio button, mode and tip
        // text are all set here, matching the box branch of the radio listener.
        if (getIntent().getIntExtra("ischanged", 0) == 1) {
            rgType.check(R.id.rb_box_allotment);
            tipTextView.setText("扫描箱标签二维码");
            mode = 1;
        }
    }
    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(btBottomInput);
        setOnClick(btBottomLight);
        setOnClick(btBottomChange);
        // Switching the radio button changes which label form handleResult accepts and updates the
        // tip text; the camera is not restarted.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_single_allotment:
                        mode = 0;
                        tipTextView.setText("扫描盒标签二维码");
                        break;
                    case R.id.rb_box_allotment:
                        mode = 1;
                        tipTextView.setText("扫描箱标签二维码");
                        break;
                    default:
                        break;
                }

            }
        });
    }
    @Override
    public void processOnclick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.bt_bottom_light:
                toggleLight();
                break;
            case R.id.bt_bottom_input:
                // Hands off to manual entry, passing mode as "type" (0 pack, 1 box), then finishes
                // this scanner.
                intent = new Intent(this, ManualActivity2.class);
                intent.putExtra("type", mode);
                // With "type" 6, only "id" and a "tag" of 6 are forwarded. Otherwise the account
                // extras are passed on, with -1 as the default for the integer ones.
                if (getIntent().getIntExtra("type", 0) == 6) {
                    intent.putExtra("tag", 6);
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                } else {
                    intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                    intent.putExtra("insId", getIntent().getStringExtra("insId"));
                    intent.putExtra("insuredqty", getIntent().getIntExtra("insuredqty", -1));
                    intent.putExtra("fenpei", getIntent().getIntExtra("fenpei", -1));
                }
                startActivity(intent);
                finish();
                break;
            case R.id.bt_bottom_change:
                // Opens ChoiceModeActivity. Here missing integer extras default to 0 rather than
                // -1, and the case other than 6 sends "type" 1.
                intent = new Intent(this, ChoiceModeActivity.class);
                if (getIntent().getIntExtra("type", 0) == 6) {
                    intent.putExtra("type", 6);
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                } else {
                    intent.putExtra("type", 1);
                    intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                    intent.putExtra("insId", getIntent().getStringExtra("insId"));
                    intent.putExtra("insuredqty", getIntent().getIntExtra("insuredqty", 0));
                    intent.putExtra("fenpei", getIntent().getIntExtra("fenpei", 0));
                }
                // The current mode is sent as "ischanged", the same extra initData reads to reopen
                // in box mode when its value is 1.
                intent.putExtra("ischanged", mode);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Turns the torch on or off through CameraManager and flips flashlightOn to match.
     */
    public void toggleLight() {
        if (flashlightOn) {
            CameraManager.get().offLight();
            flashlightOn = false;
        } else {
            CameraManager.get().openLight();
            flashlightOn = true;
        }
    }
    /**
     * Opens the camera on the given surface. If opening throws, it returns without creating a
     * handler, so no decoding starts and getHandler keeps returning null. A handler is created
     * only when none exists yet.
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
            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }
    /**
     * Prepares the scan beep from the qrcode.mp3 asset at volume 0.1 on the music stream, and
     * makes the volume keys control that stream. If the asset cannot be read, mediaPlayer stays
     * null and playBeepAndVibrate plays no sound.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
            try {
                AssetFileDescriptor file = getAssets().openFd("qrcode.mp3");
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Opens the camera only on the first creation; later calls while hasSurface is true do
        // nothing.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(surfaceHolder);
        }
    }
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Cleared so that the next onResume waits for surfaceCreated instead of opening the camera
        // on a destroyed surface.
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
    @Override
    public void handleDecodeResult(Result result, Bitmap barcode) {
        //结果分析
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        handleResult(result);
    }
    /**
     * Routes a decoded label. Text containing ";" is treated as a box label, and text without it
     * as a pack label. Each must match the current mode; otherwise an error dialog appears, and
     * clicking it closes this activity.
     */
    private void handleResult(final Result result) {
        String res =result.getText().trim();
        Log.i("TAG", "showResult: "+res+" type"+mode);
        if (res.contains(";")) {
            Log.i("TAG", "箱: ");
            if (mode != 0) {

                // A box label must split into exactly two parts, with a hyphen in the second.
                // Example: "A;B-1" gives ["A","B-1"] and "B-1" is forwarded. "A;B;C" gives three
                // parts and "A;" gives one, because split drops trailing empty strings, so both
                // are refused.
                if(res.contains(";")&&res.split(";").length==2) {
                    String boxCode = res.split(";")[1];
                    if(boxCode.contains("-")) {
                        Intent intent = new Intent(this, ChoiceBoxActivity.class);
                        if (getIntent().getIntExtra("type", 0) == 6) {
                            intent.putExtra("type", 6);
                            intent.putExtra("id", getIntent().getStringExtra("id"));
                        } else {
                            intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                            intent.putExtra("insId", getIntent().getStringExtra("insId"));
                            intent.putExtra("insuredqty", getIntent().getIntExtra("insuredqty", -1));
                            intent.putExtra("fenpei", getIntent().getIntExtra("fenpei", -1));
                        }
                        // Only the trimmed part after the ";" is forwarded as "result", not the
                        // whole label.
                        intent.putExtra("result", res.split(";")[1].trim());
                        startActivity(intent);
                        finish();
                    }else {
                        DialogHelper.showErrorTipWithViewListener(this, "您扫描的二维码不是箱号", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }
                }else {
                    DialogHelper.showErrorTipWithViewListener(this, "您扫描的二维码不是箱号", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            } else {
                DialogHelper.showErrorTipWithViewListener(this, "您扫描的二维码不是盒号", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        } else {
            Log.i("TAG", "盒: ");
            // A pack label is accepted only in pack mode and only if it contains a hyphen; the
            // whole trimmed text is then forwarded.
            if (mode != 1) {
                if (res.contains("-")) {
                    Intent intent = new Intent(this, ChoiceEarMarkActivity.class);
                    if (getIntent().getIntExtra("type", 0) == 6) {
                        intent.putExtra("type", 6);
                        intent.putExtra("id", getIntent().getStringExtra("id"));
                    } else {
                        intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                        intent.putExtra("insId", getIntent().getStringExtra("insId"));
                        intent.putExtra("insuredqty", getIntent().getIntExtra("insuredqty", -1));
                        intent.putExtra("fenpei", getIntent().getIntExtra("fenpei", -1));
                    }
                    intent.putExtra("result", res);
                    startActivity(intent);
                    finish();
                }else {
                    DialogHelper.showErrorTipWithViewListener(this, "您扫描的二维码不是盒号", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }

            } else {
                DialogHelper.showErrorTipWithViewListener(this, "您扫描的二维码不是箱号", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Finish this Activity with a result code and an intent.
     *
     * @param resultCode return code which will be sent to the caller
     * @param intent     The intent used to contain the result
     */
    @Override
    public void finishWithResult(int resultCode, Intent intent) {
        setResult(resultCode, intent);
        finish();
    }
    @Override
    public void openUrl(String url) {
        // Opens the URL with an app that handles ACTION_VIEW. FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
        // removes that screen from the stack when the task is reset.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivity(intent);
    }
    /**
     * Beeps only if the ringer was normal at resume and the player loaded. Vibrates for 200 ms
     * whenever vibrate is set.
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
}
