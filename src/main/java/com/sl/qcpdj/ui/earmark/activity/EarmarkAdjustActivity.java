/*
 * Runs a camera QR scanner that reads either a box code (mode 2) or a cassette code (mode 3),
 * checks the code with the server and, on approval, opens EarmarkAdjust2Activity with the code.
 * onResume opens the camera at once if the preview surface already exists; otherwise it waits for
 * surfaceCreated, and onPause stops the CaptureActivityHandler and closes the driver. The decoding
 * handler calls back into handleDecodeResult, which beeps, vibrates and passes the text to
 * showResult. There the current mode, set by the tab group or by the "ischanged" extra, decides
 * which code format is accepted. The dialogs shown for results and errors send RESTART_PREVIEW to
 * the same handler.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.library.HighLight;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.paramsBean.IsValidBoxBean;
import com.sl.qcpdj.api.paramsBean.IsValidPackBean;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.zxing.camera.CameraManager;
import com.sl.qcpdj.zxing.decoding.CaptureActivityHandler;
import com.sl.qcpdj.zxing.view.ViewfinderView;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.CaptureCallback;
import unnamed.DialogHelper;
import com.app.hubert.library.NewbieGuide;
import com.app.hubert.library.OnGuideChangedListener;
import com.app.hubert.library.Controller;
import unnamed.InactivityTimer;
import unnamed.PrefsHelper;
import com.google.zxing.Result;

/**
 * Implements SurfaceHolder.Callback to learn when the preview surface can take the camera, and
 * CaptureCallback so the capture handler can reach the viewfinder and hand over decoded results.
 */
public class EarmarkAdjustActivity extends BaseActivity implements SurfaceHolder.Callback, CaptureCallback {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rb_box_adjust)
    RadioButton rbBoxAdjust;
    @BindView(R.id.rb_cassette_adjust)
    RadioButton rbCassetteAdjust;
    @BindView(R.id.rg_tab_adjust)
    RadioGroup mTab;
    @BindView(R.id.sf_adjust)
    SurfaceView surfaceView;
    @BindView(R.id.vfv_adjust)
    ViewfinderView viewfinderView;
    @BindView(R.id.tv_tip_adjust)
    TextView mTip;
    @BindView(R.id.rb_manual_adjust)
    RadioButton mManual;
    @BindView(R.id.bt_bottom_light)
    Button btBottomLight;
    @BindView(R.id.ll_bottom_light)
    LinearLayout llBottomLight;
    @BindView(R.id.bt_bottom_input)
    Button btBottomInput;
    @BindView(R.id.ll_bottom_input)
    LinearLayout llBottomInput;
    @BindView(R.id.bt_bottom_ok)
    Button btBottomOk;
    @BindView(R.id.ll_bottom_ok)
    LinearLayout llBottomOk;
    @BindView(R.id.bt_bottom_change)
    Button btBottomChange;
    @BindView(R.id.ll_bottom_change)
    LinearLayout llBottomChange;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    /**
     * True from surfaceCreated until surfaceDestroyed; onResume reads it to open the camera
     * directly instead of waiting for the surface callback.
     */
    private boolean cameraReady;
    private InactivityTimer inactivityTimer;
    /**
     * Recomputed on every onResume from the ringer mode; both initBeep and playBeepAndVibrate
     * check it.
     */
    private boolean playBeep;
    private boolean vibrate;
    private MediaPlayer beepPlayer;
    /**
     * Created by openCamera once the driver opens, then quit and set to null in onPause; it stays
     * null if the camera failed to open.
     */
    private CaptureActivityHandler captureHandler;
    /**
     * Also picks which code format showResult accepts, and is passed on as "type" to the manual
     * entry and second adjustment screens.
     */
    private int mode = 2;//2: 箱, 3: 盒
    /**
     * Tracks the torch state that toggleLight flips; only toggleLight changes it.
     */
    private boolean torchOn = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_earmarkadjust;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks the scanner to portrait before the camera is set up.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The viewfinder is given the same CameraManager instance that openCamera and onPause use.
        CameraManager.init(getApplication());
        viewfinderView.setCameraManager(CameraManager.get());
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface survived since the last pause, surfaceCreated will not fire again, so the
        // camera is opened here; otherwise this activity registers for the callback.
        if (cameraReady) {
            openCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn the beep off; vibration is still enabled below.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeep();
        vibrate = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    public void onDestroy() {
        // The timer is created in initData and is shut down before the base class finishes
        // destroying the activity.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void initExtra() {

    }

    @Override
    public void initData() {
        inactivityTimer = new InactivityTimer(this);
        cameraReady = false;
        mTip.setText("请扫描箱上二维码");

        toolbarTitle.setText("耳标调剂");
        llBottomOk.setVisibility(View.GONE);

        // After a 500 ms delay on the main thread, shows the guide overlay under the label
        // "guide6", drawing a circle around the change button over a translucent black background.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NewbieGuide.with(EarmarkAdjustActivity.this).setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller view) {
                        Log.i("tag", "-----xianshichenggongle----");
                    }

                    @Override
                    public void onRemoved(Controller view) {
                    }
                }).setLabel("guide6").setBackgroundColor(Color.parseColor("#80000000"))
                        .addHighLight(btBottomChange, HighLight.Type.CIRCLE)
                        .setLayoutRes(R.layout.guideview1, new int[0]).show();
            }
        }, 500);

        // A value of 3 starts the screen in cassette mode with the cassette tab checked; the
        // default 0 and any other value keep box mode 2.
        int intExtra = getIntent().getIntExtra("ischanged", 0);
        if (intExtra == 3) {
            mTab.check(R.id.rb_cassette_adjust);
            mTip.setText("扫描盒标签二维码");
            mode = 3;
        }
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(mManual);
        setOnClick(btBottomInput);
        setOnClick(btBottomLight);
        setOnClick(btBottomChange);

        mTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // Switching tabs changes only the mode and the tip text; the camera keeps running.
                switch (checkedId) {
                    case R.id.rb_box_adjust:
                        mode = 2;
                        mTip.setText("请扫描箱上二维码");
                        break;
                    case R.id.rb_cassette_adjust:
                        mode = 3;
                        mTip.setText("请扫描盒上二维码");

                        break;
                }
            }
        });
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.bt_bottom_light:
                toggleLight();
                break;
            case R.id.bt_bottom_input:
                // The manual entry screen receives the current mode as "type", so it opens with
                // the same box or cassette choice.
                Intent intent = new Intent(EarmarkAdjustActivity.this, AdjustManualActivity.class);
                intent.putExtra("type", mode);
                startActivity(intent);
                break;
            case R.id.bt_bottom_change:
                // Sends type 5 and the current mode as "ischanged", then finishes this screen so
                // it is not kept underneath the mode chooser.
                Intent intent1 = new Intent(EarmarkAdjustActivity.this, ChoiceModeActivity.class);
                intent1.putExtra("type", 5);
                intent1.putExtra("ischanged", mode);
                startActivity(intent1);
                finish();
                break;
        }
    }

    public void toggleLight() {

        if (!torchOn) {
            CameraManager.get().openLight();
            torchOn = true;
        } else {
            CameraManager.get().offLight();
            torchOn = false;
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps the driver from being opened twice when onResume has already opened it.
        if (!cameraReady) {
            cameraReady = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for surfaceCreated instead of opening a
        // camera without a surface.
        cameraReady = false;
    }

    /**
     * If openDriver throws an IOException or RuntimeException, this returns before creating the
     * handler, so getHandler stays null and nothing is decoded. An existing handler is reused
     * rather than replaced.
     */
    private void openCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, null, null);
        }
    }

    private void initBeep() {
        // Builds the player only once, and only while the beep is enabled; a later onResume with
        // the beep on reuses it.
        if (playBeep && beepPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    // Rewinds after each play so the next start plays the beep from the beginning.
                    mp.seekTo(0);
                }
            });
            try {
                AssetFileDescriptor file = getAssets().openFd("qrcode.mp3");
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // Plays at one tenth of full volume on both channels.
                beepPlayer.setVolume(0.1f, 0.1f);
                beepPlayer.prepare();
            } catch (IOException e) {
                // Without the asset the player is dropped, and playBeepAndVibrate then skips the
                // sound.
                beepPlayer = null;
            }
        }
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
        // Returns null until openCamera succeeds and again after onPause.
        return captureHandler;
    }

    @Override
    public void handleDecodeResult(Result rawResult, Bitmap barcode) {
        // Records activity on the timer first, then gives sound and vibration feedback before the
        // result is validated.
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        showResult(rawResult, barcode);
    }

    @Override
    public void finishWithResult(int result, Intent intent) {
        setResult(result, intent);
        finish();
    }

    @Override
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivity(intent);
    }

    private void showResult(Result rawResult, Bitmap barcode) {
        // Leading and trailing whitespace is removed before checking the format, and the trimmed
        // text is also what gets sent as a cassette code.
        final String result = rawResult.getText().trim();

        Log.i("TAG", "showResult: " + result);

        // Either an ASCII or a full-width semicolon marks a box code, but only the ASCII form
        // passes the checks below; "A；1-2" reaches the box error.
        if (result.contains(";") || result.contains("；")) {//选取箱
            Log.i("TAG", "箱: ");
            // In cassette mode any text with a semicolon is rejected as not being a cassette code.
            if (mode != 3) {
                if (result.contains(";")) {
                    // Java's split drops trailing empty pieces, so "A;1-2" and "A;1-2;" both give
                    // two pieces and box code "1-2", while "A;B;C" gives three and is rejected.
                    if (result.split(";").length == 2) {
                        if (result.split(";")[1].contains("-")) {
                            String boxCode = result.split(";")[1];
                            // The request carries the two strings stored under the preference keys
                            // "时间" and "OuId" plus the part after the semicolon; the loading
                            // dialog stays until a callback dismisses it.
                            IsValidBoxBean params = new IsValidBoxBean(PrefsHelper.getString("时间", this), boxCode, PrefsHelper.getString("OuId", this));
                            final Call<ResultPublic> resultCall = CallManager.getBaseAPI().IsValidBox(params);
                            DialogHelper.showDefaultLoading(this);
                            resultCall.enqueue(new Callback<ResultPublic>() {
                                @Override
                                public void onResponse(Call<ResultPublic> call, final Response<ResultPublic> response) {
                                    DialogHelper.dismissProgress(EarmarkAdjustActivity.this);
                                    ResultPublic rp = response.body();
                                    // A null body, for example on an HTTP error status, is
                                    // reported with the status code appended to the network
                                    // message.
                                    if (rp == null) {
                                        showErrorDialog(AppUtils.getStringRes(R.string.need_check_net) + response.code());
                                        return;
                                    }
                                    // When the server reports no error, its message is shown in a
                                    // two-button dialog. Confirming opens EarmarkAdjust2Activity
                                    // with that message, the mode and the box code; the other
                                    // button resumes scanning.
                                    if (!rp.isIsError()) {
                                        Log.i("TAG", "onResponse: " + rp.getMessage());
                                        DialogHelper.showNoPermissionDialog(EarmarkAdjustActivity.this, rp.getMessage(), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                Intent intent3 = new Intent(EarmarkAdjustActivity.this, EarmarkAdjust2Activity.class);
                                                intent3.putExtra("msg", rp.getMessage());
                                                intent3.putExtra("type", mode);
                                                intent3.putExtra("code", boxCode);
                                                startActivity(intent3);
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Sends RESTART_PREVIEW so scanning can continue
                                                // after the user declines.
                                                captureHandler.sendEmptyMessage(CaptureActivityHandler.RESTART_PREVIEW);
                                            }
                                        });
                                    } else {
                                        showErrorDialog(rp.getMessage());
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResultPublic> call, Throwable t) {
                                    DialogHelper.dismissProgress(EarmarkAdjustActivity.this);
                                    // A failed call, such as a timeout or no connection, shows the
                                    // exception text after the network message.
                                    showErrorDialog(AppUtils.getStringRes(R.string.need_check_net) + t.toString());

                                }
                            });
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

        } else {//选取盒
            Log.i("TAG", "盒: ");
            // In box mode text without a semicolon is rejected as not being a box code; in
            // cassette mode it must contain a hyphen.
            if (mode != 2) {
                if (result.contains("-")) {
                    // The whole trimmed text is sent as the cassette code, and the success path
                    // passes the same text on as "code".
                    IsValidPackBean params = new IsValidPackBean(PrefsHelper.getString("时间", this), result, PrefsHelper.getString("OuId", this));
                    final Call<ResultPublic> resultCall = CallManager.getBaseAPI().IsValidPack(params);
                    DialogHelper.showDefaultLoading(this);
                    resultCall.enqueue(new Callback<ResultPublic>() {
                        @Override
                        public void onResponse(Call<ResultPublic> call, final Response<ResultPublic> response) {
                            DialogHelper.dismissProgress(EarmarkAdjustActivity.this);
                            ResultPublic rp = response.body();
                            if (rp == null) {
                                showErrorDialog(AppUtils.getStringRes(R.string.need_check_net) + response.code());
                                return;
                            }
                            if (!rp.isIsError()) {
                                Log.i("TAG", "onResponse: " + rp.getMessage());
                                DialogHelper.showNoPermissionDialog(EarmarkAdjustActivity.this, rp.getMessage(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent3 = new Intent(EarmarkAdjustActivity.this, EarmarkAdjust2Activity.class);
                                        intent3.putExtra("msg", rp.getMessage());
                                        intent3.putExtra("type", mode);
                                        intent3.putExtra("code", result);
                                        startActivity(intent3);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Sends RESTART_PREVIEW so scanning can continue after the
                                        // user declines.
                                        captureHandler.sendEmptyMessage(CaptureActivityHandler.RESTART_PREVIEW);
                                    }
                                });
                            } else {
                                showErrorDialog(rp.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultPublic> call, Throwable t) {
                            DialogHelper.dismissProgress(EarmarkAdjustActivity.this);
                            // A failed call shows the exception text after the network message.
                            showErrorDialog(AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                        }
                    });
                } else {
                    showErrorDialog("您扫描的二维码不是盒号");
                }
            } else {
                showErrorDialog("您扫描的二维码不是箱号");
            }
        }


    }

    private void playBeepAndVibrate() {
        // Plays only if the beep is enabled and the player was prepared in initBeep.
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 200 ms on every decoded result, since onResume always enables
            // vibration.
            vibrator.vibrate(200);
        }
    }

    /**
     * Touching outside does not close the dialog; its confirm button sends RESTART_PREVIEW to the
     * capture handler.
     */
    private void showErrorDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message is placed in the TextView of a custom layout rather than in the dialog's own
        // message area.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_nopermission, null);
        TextView dialog_nopermisson_msg = (TextView) view.findViewById(R.id.tv_dialog_nopermisson_msg);
        dialog_nopermisson_msg.setText(msg);
        builder.setView(view).setTitle(AppUtils.getStringRes(R.string.tips));

        AlertDialog dialog = builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                captureHandler.sendEmptyMessage(CaptureActivityHandler.RESTART_PREVIEW);
            }
        }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
