/*
 * Runs a camera QR scanner that collects box codes (mode 2) or carton codes (mode 3) into a
 * comma-terminated list kept in preferences under "fafang", then hands that list and the mode to
 * FaFangListActivity. onResume opens the camera through CameraManager once a surface exists, and
 * CaptureActivityHandler delivers each decode to handleDecodeResult. showResult then checks the
 * code's format against the current mode and stores it, or shows an error. Both dialogs restart
 * the preview with RESTART_PREVIEW. Codes can also arrive from launch extras or from
 * FaFangInputActivity through onActivityResult. Changing the mode wipes the stored list.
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

import unnamed.AppUtils;
import unnamed.CaptureCallback;
import unnamed.DialogHelper;
import com.app.hubert.library.NewbieGuide;
import com.app.hubert.library.OnGuideChangedListener;
import com.app.hubert.library.Controller;
import unnamed.HideKeyboardUtils;
import unnamed.InactivityTimer;
import unnamed.PrefsHelper;
import com.google.zxing.Result;

public class EarmarkFaFangActivity extends BaseActivity implements SurfaceHolder.Callback, CaptureCallback {
    private ViewfinderView viewfinderView;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; onResume uses it to choose between
     * opening the camera at once and waiting for the surface callback.
     */
    private boolean hasSurface;
    /**
     * Reset to null in onResume and passed unchanged to CaptureActivityHandler along with
     * characterSet.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer sessionHelper;
    private MediaPlayer beepPlayer;
    private boolean playBeep;
    private boolean vibrate;
    private TextView tipText;
    private RadioButton boxRadio;
    private RadioButton cassetteRadio;
    private RadioGroup typeGroup;
    private CaptureActivityHandler captureHandler;
    private SurfaceView surfaceView;
    /**
     * Sent to FaFangListActivity as a string and used in showResult to reject codes of the other
     * kind.
     */
    private int type = 2; //2-箱；3-盒
    /**
     * Only a scratch buffer: the scan and manual-input paths replace it with just the new entry
     * before appending it to the stored preference, which holds the full list.
     */
    private StringBuilder codeBuilder;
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
     * Local mirror of the torch state, since toggleLight only calls openLight or offLight and
     * never queries the camera.
     */
    private boolean torchOn = false;

    /**
     * Both extras are strings; initData parses param2 with Integer.parseInt only when param1 is
     * non-empty, so a non-numeric type there throws NumberFormatException.
     */
    public static void start(Context context, String codes, String type) {
        Intent intent = new Intent(context, EarmarkFaFangActivity.class);
        intent.putExtra("param1", codes);
        intent.putExtra("param2", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // CameraManager.init must run before any CameraManager.get() call, including the one
        // handed to the viewfinder.
        CameraManager.init(getApplication());
        viewfinderView.setCameraManager(CameraManager.get());
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // Without the callback, the camera opens later in surfaceCreated once the surface is
            // ready.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn off the beep; vibration stays on either way.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeep();
        vibrate = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the decode handler before closeDriver keeps it from touching a closed camera,
        // and clearing it lets initCamera build a new one on the next resume.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    public void onDestroy() {
        sessionHelper.shutdown();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        if (ContextCompat.checkSelfPermission(EarmarkFaFangActivity.this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the one onRequestPermissionsResult checks; the layout id is
            // returned whether or not the permission is granted yet.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .CAMERA}, 1);
        }
        return R.layout.activity_earmarkfafang;
    }

    @Override
    public void initView() {
        viewfinderView = (ViewfinderView) findView(R.id.vfv_fafang);
        surfaceView = (SurfaceView) findView(R.id.sf_fafang_);
        typeGroup = (RadioGroup) findView(R.id.rg_type_fafang);
        boxRadio = (RadioButton) findView(R.id.rb_box_fafang);
        cassetteRadio = (RadioButton) findView(R.id.rb_cassette_fafang);
        tipText = (TextView) findView(R.id.tv_tip_fafang);
    }

    @Override
    public void initData() {
        tipText.setText("请扫描箱上二维码");
        codeBuilder = new StringBuilder();
        String inputCode = getIntent().getStringExtra("param1");
        if (!TextUtils.isEmpty(inputCode)) {
            // param2 is read only when param1 carries codes; with no codes the mode stays 2 and
            // the stored list is left as it was.
            type = Integer.parseInt(getIntent().getStringExtra("param2"));
            //默认是箱子
            if (type == 2) {
                boxRadio.setChecked(true);
                tipText.setText("请扫描箱上二维码");
            }
            //默认是盒子
            if (type == 3) {
                cassetteRadio.setChecked(true);
                tipText.setText("请扫描盒上二维码");
            }
            // Each entry is given a trailing comma, for example "A-1,B-2" becomes "A-1,B-2,". This
            // overwrites any earlier "fafang" value and matches the format the duplicate checks
            // expect.
            String[] strings = inputCode.split(",");
            for (int i = 0; i < strings.length; i++) {
                codeBuilder.append(strings[i]).append(",");
            }
            PrefsHelper.putString("fafang", codeBuilder.toString(), EarmarkFaFangActivity.this);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        toolbarTitle.setText("耳标发放");
        hasSurface = false;
        sessionHelper = new InactivityTimer(this);
        //扫一扫新手引导页
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NewbieGuide.with(EarmarkFaFangActivity.this)
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller guideView) {
                            }

                            @Override
                            public void onRemoved(Controller guideView) {
                            }
                        })
                        .setLabel("guide1")
                        .setBackgroundColor(Color.parseColor("#80000000"))
                        .addHighLight(btBottomChange, HighLight.Type.CIRCLE)
                        .setLayoutRes(R.layout.guideview1, new int[0])
                        .show();
            }
        }, 500);
        // ChoiceModeActivity gets the current mode as "ischanged" from the change button; a value
        // of 3 here reopens the screen in carton mode.
        if (getIntent().getIntExtra("ischanged", 0) == 3) {
            typeGroup.check(R.id.rb_cassette_fafang);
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
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_box_fafang: //箱子
                        type = 2;
                        tipText.setText("请扫描箱上二维码");
                        // The list is cleared whenever the type changes, so box and carton codes
                        // are not mixed. The clear runs when codeBuilder or the stored list is
                        // non-empty.
                        if (codeBuilder.length() != 0 || PrefsHelper.getString("fafang", EarmarkFaFangActivity.this).length() != 0) {
                            codeBuilder.delete(0, codeBuilder.length());
                            PrefsHelper.putString("fafang", "", EarmarkFaFangActivity.this);
                        }
                        break;
                    case R.id.rb_cassette_fafang: //盒子
                        type = 3;
                        tipText.setText("请扫描盒上二维码");
                        if (codeBuilder.length() != 0 || PrefsHelper.getString("fafang", EarmarkFaFangActivity.this).length() != 0) {
                            codeBuilder.delete(0, codeBuilder.length());
                            PrefsHelper.putString("fafang", "", EarmarkFaFangActivity.this);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void processOnclick(View view) {
        switch (view.getId()) {
            case R.id.bt_bottom_ok: //发放
                // The stored preference, not codeBuilder, decides whether anything has been
                // collected.
                if (PrefsHelper.getString("fafang", EarmarkFaFangActivity.this).length() > 0) {
                    FaFangListActivity.start(EarmarkFaFangActivity.this,
                            PrefsHelper.getString("fafang", EarmarkFaFangActivity.this), type + "");
                    finish();
                } else {
                    DialogHelper.showErrorTip(EarmarkFaFangActivity.this, "请扫描或输入一箱(盒)");
                }
                break;
            case R.id.bt_bottom_light: //手电筒
                toggleLight();
                break;
            case R.id.bt_bottom_input: //手动输入
                Intent intent = new Intent(EarmarkFaFangActivity.this, FaFangInputActivity.class);
                intent.putExtra("type", type);
                // Request code 121 and result code 122 are the pair onActivityResult matches for a
                // manually entered code.
                startActivityForResult(intent, 121);
                break;
            case R.id.bt_bottom_change: //切换任务
                Intent intent1 = new Intent(EarmarkFaFangActivity.this, ChoiceModeActivity.class);
                // Passes the current mode back as "ischanged" so a relaunched scanner can restore
                // carton mode.
                intent1.putExtra("ischanged", type);
                intent1.putExtra("type", 3);
                startActivity(intent1);
                finish();
                break;
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(EarmarkFaFangActivity.this);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 121) {
            if (resultCode == 122 && data != null) {
                String mCode = data.getStringExtra("code");
                // Prefixing a comma makes every stored entry read ",code,", so only a whole entry
                // matches. With stored "A-1,B-2," the text ",A-1,B-2," contains ",B-2," but not
                // ",B-,".
                if (("," + PrefsHelper.getString("fafang", EarmarkFaFangActivity.this)).contains("," + mCode + ",")) {
                    showErrorDialog("已添加该盒");
                } else {
                    codeBuilder = new StringBuilder();
                    codeBuilder.append(mCode).append(",");
                    // A manual entry skips the continue dialog and goes straight to the list with
                    // the updated codes.
                    PrefsHelper.putString("fafang", PrefsHelper.getString("fafang", EarmarkFaFangActivity.this) + codeBuilder, EarmarkFaFangActivity.this);
                    FaFangListActivity.start(EarmarkFaFangActivity.this,
                            PrefsHelper.getString("fafang", EarmarkFaFangActivity.this), type + "");
                    finish();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty grantResults array, from a cancelled request, leaves the activity open;
            // only an explicit denial shows the toast and closes it.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(EarmarkFaFangActivity.this, "请在手机设置中打开“相机”访问权限！", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated create callback from opening the driver twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException | RuntimeException ioe) {
            return;
        }
        // The handler is created only once per resume cycle; onPause clears it.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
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
    public void drawViewfinder() {
        viewfinderView.clearResultBitmap();
    }


    @Override
    public void handleDecodeResult(Result rawResult, Bitmap mBitmap) {
        // Feedback is given before parsing, so even rejected codes beep and vibrate.
        sessionHelper.onActivity();
        playBeepAndVibrate();
        showResult(rawResult, mBitmap);

    }

    @Override
    public void finishWithResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void openUrl(String url) {
        Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // FLAG_ACTIVITY_NEW_DOCUMENT opens the viewer as its own document task instead of on top
        // of this scanner.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(mIntent);
    }


    private void showResult(Result mResult, Bitmap mBitmap) {
        // Box codes are recognised by ";" or the full-width "；". Anything else is treated as a
        // carton code, which must contain "-".
        String mCode = mResult.getText().trim();
        Log.i("TAG", "showResult: " + mCode);
        if (mCode.contains(";") || mCode.contains("；")) {
            Log.i("TAG", "箱: ");
            if (type == 3) {//输盒的时候
                showErrorDialog("您扫描的二维码不是盒号");
                return;
            }
            // Only the half-width separator is accepted; a code with only "；" falls through to the
            // error at the else below.
            if (mCode.contains(";")) {
                // split drops trailing empty parts, so "X;" yields one part and is rejected.
                // "X;12-34" yields two parts, and "12-34," is appended to the stored list.
                if (mCode.split(";").length == 2) {
                    if (mCode.split(";")[1].contains("-")) {
                        // A duplicate is a code that matches a whole entry of the comma-joined
                        // stored list.
                        if (("," + PrefsHelper.getString("fafang", EarmarkFaFangActivity.this)).contains("," + mCode.split(";")[1] + ",")) {
                            showErrorDialog("已添加该箱");
                            return;
                        } else {
                            codeBuilder = new StringBuilder();
                            codeBuilder.append(mCode.split(";")[1]).append(",");
                            PrefsHelper.putString("fafang", PrefsHelper.getString("fafang", EarmarkFaFangActivity.this) + codeBuilder, EarmarkFaFangActivity.this);
                            // Decoding stays paused after a decode until a dialog sends
                            // RESTART_PREVIEW, so each successful scan waits for the user's
                            // choice.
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
                return;
            }

        } else {
            Log.i("TAG", "盒: ");
            if (type == 2) {//输箱的时候
                showErrorDialog("您扫描的二维码不是箱号");
                return;
            }
            // For example, "12-34" in carton mode is stored as "12-34,", while "1234" is rejected.
            if (mCode.contains("-")) {
                if (("," + PrefsHelper.getString("fafang", EarmarkFaFangActivity.this)).contains("," + mCode + ",")) {
                    showErrorDialog("已添加该盒");
                } else {
                    codeBuilder = new StringBuilder();
                    codeBuilder.append(mCode).append(",");
                    PrefsHelper.putString("fafang", PrefsHelper.getString("fafang", EarmarkFaFangActivity.this) + codeBuilder, EarmarkFaFangActivity.this);
                    showContinueDialog();
                }
            } else {
                showErrorDialog("您扫描的二维码不是盒号");
            }
        }

    }

    private void showErrorDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_nopermission, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_dialog_nopermisson_msg);
        tv.setText(msg);
        builder.setView(view).setTitle(AppUtils.getStringRes(R.string.tips));
        AlertDialog dialog = builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //恢复扫描
                        if (captureHandler != null) {
                            captureHandler.sendEmptyMessage(CaptureActivityHandler.RESTART_PREVIEW);
                        }
                    }
                }).create();
        // Touches outside the dialog are ignored, so scanning resumes only through the confirm
        // button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showContinueDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_nopermission, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_dialog_nopermisson_msg);
        tv.setText("继续扫描(发放)?");
        builder.setView(view).setTitle(AppUtils.getStringRes(R.string.tips));
        AlertDialog dialog = builder.setPositiveButton(AppUtils.getStringRes(R.string.yes),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //恢复扫描
                        captureHandler.sendEmptyMessage(CaptureActivityHandler.RESTART_PREVIEW);

                    }
                }).setNegativeButton(AppUtils.getStringRes(R.string.noyes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing no ends scanning and opens the list with everything stored so
                        // far, including the code just added.
                        FaFangListActivity.start(EarmarkFaFangActivity.this,
                                PrefsHelper.getString("fafang", EarmarkFaFangActivity.this), type + "");
                        finish();
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void initBeep() {
        // Builds the player only once; a later resume reuses it as long as the beep is still
        // enabled.
        if (playBeep && beepPlayer == null) {
            // Makes the hardware volume keys adjust the music stream that the beep plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(completionListener);
            try {
                AssetFileDescriptor afd = getAssets().openFd("qrcode.mp3");
                beepPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                        afd.getLength());
                // The beep plays at a tenth of full volume on both channels.
                beepPlayer.setVolume(0.1f, 0.1f);
                beepPlayer.prepare();
            } catch (IOException e) {
                // A missing or unreadable asset leaves beepPlayer null, and playBeepAndVibrate
                // then only vibrates.
                beepPlayer = null;
            }
        }
    }

    /**
     * When the beep has finished playing, rewind to start of the track so we can
     * play the beep again.
     */
    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    private void playBeepAndVibrate() {
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        // Vibrates for 200 ms on every decode, since onResume always sets vibrate to true.
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200L);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the scanner with RESULT_CANCELED and leaves the stored list unchanged.
            setResult(RESULT_CANCELED);
            finish();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent
                .KEYCODE_CAMERA) {
            // Focus and camera keys are consumed so they are never passed on to the default
            // handling while scanning.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
