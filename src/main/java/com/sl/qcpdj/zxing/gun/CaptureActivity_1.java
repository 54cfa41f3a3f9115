/*
 * Camera scanning screen for the first step of a two-step scan. onCreate binds views and asks for
 * camera permission. onResume opens the camera right away if the preview surface already exists,
 * or waits for surfaceCreated. onPause stops the decode handler and closes the camera. Each decode
 * reaches handleDecodeResult, which beeps and vibrates and then runs processScanResult. That
 * method accepts only 36-character text and posts it to the server. On success, restartHandler
 * shows a dialog whose button opens the next screen, chosen by the stored "CODE_MODE_GUN"
 * preference.
 */
package com.sl.qcpdj.zxing.gun;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.sl.qcpdj.R;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.ResultPublic;
import com.sl.qcpdj.ui.earmark.activity.ChoiceModeActivity;
import com.sl.qcpdj.zxing.camera.CameraManager;
import com.sl.qcpdj.zxing.decoding.CaptureActivityHandler;
import com.sl.qcpdj.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import okhttp3.Request;

import unnamed.CaptureCallback;
import unnamed.HttpClient;
import unnamed.InactivityTimer;
import unnamed.AppUtils;
import unnamed.PrefsHelper;

public class CaptureActivity_1 extends Activity implements CaptureCallback, SurfaceHolder.Callback {

  /**
   * These three fields are filled by ButterKnife.bind in onCreate and must not be used before it
   * runs.
   */
  @BindView(R.id.sv_capture1)
  SurfaceView surfaceView;
  @BindView(R.id.vfv_capture1)
  ViewfinderView viewfinderView;
  @BindView(R.id.layout_bottom)
  LinearLayout layoutBottom;

  /**
   * Created in initCamera once the driver opens and set to null in onPause; getHandler returns
   * null until the camera is running.
   */
  private CaptureActivityHandler captureHandler;
  /**
   * Tells onResume whether the surface still exists, in which case surfaceCreated will not fire
   * again and the camera must be opened directly.
   */
  private boolean surfaceReady;
  /**
   * Both this field and characterSet are only ever assigned null here, so the decode handler
   * always receives null for them.
   */
  private Vector<BarcodeFormat> decodeFormats;
  private String characterSet;
  private InactivityTimer inactivityTimer;
  private MediaPlayer mediaPlayer;
  private boolean playBeep;
  private boolean vibrate;
  /**
   * Holds the last accepted scan and is read later, when the dialog button is pressed, as the
   * "result" extra.
   */
  private String scanResultText;
  private Dialog nextStepDialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // 移除标题bar
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    setContentView(R.layout.activity_capture1);
    ButterKnife.bind(this);

    layoutBottom.setVisibility(View.GONE);



    // 动态申请相机权限
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      //如果未授权，则请求权限
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);

    }


    // 保持Activity处于唤醒状态
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    surfaceReady = false;
    // Shut down in onDestroy.
    inactivityTimer = new InactivityTimer(this);
  }

  @Override
  protected void onResume() {
    super.onResume();

    //保持相机竖向展示
    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) { //如果没有竖向
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //设置竖向
    }

    // 初始化CameraManager
    CameraManager.init(getApplication());
    // CameraManager is initialised on every resume, before get() is used here and in initCamera.
    viewfinderView.setCameraManager(CameraManager.get());

    SurfaceHolder surfaceHolder = surfaceView.getHolder();
    if (surfaceReady) {
      // activity在paused时但不会stopped,因此surface仍旧存在;
      // surfaceCreated()不会调用，因此在这里初始化camera
      initCamera(surfaceHolder);
    } else {
      // 等待callback回调
      surfaceHolder.addCallback(this);
      // Push buffers were needed for camera preview on older Android versions; newer ones ignore
      // the setting.
      surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }
    decodeFormats = null;
    characterSet = null;

    playBeep = true;
    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    // Any ringer mode other than normal, such as silent or vibrate, turns off the beep until the
    // next resume.
    if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
      playBeep = false;
    }
    // Creates the player only once, so later resumes reuse it.
    initBeepSound();
    vibrate = true;
  }

  @Override
  protected void onPause() {
    super.onPause();
    // 停止预览，并释放camera
    if (captureHandler != null) {
      // Dropping the handler here lets initCamera build a fresh one after the next resume, because
      // it only creates one when the field is null.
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

  private Handler restartHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // The dialog is shown from this handler's thread rather than directly from the HTTP
      // callback.
      showNextStepDialog();

    }
  };

  //扫描第一步成功后跳出提示框
  private void showNextStepDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // Reuses the permission dialog layout only as a holder for the message text.
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_nopermission, null);
    TextView tvMsg = (TextView) view.findViewById(R.id.tv_dialog_nopermisson_msg);
    tvMsg.setText("扫描成功，下一步扫描包装上的二维码");
    builder.setView(view)
            .setTitle(AppUtils.getStringRes(R.string.tips));
    builder.setPositiveButton("下一步", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        // 根据扫码模式跳转下一步

        if (PrefsHelper.getString("CODE_MODE_GUN", CaptureActivity_1.this).equals("1")) {
          Intent intent = new Intent(CaptureActivity_1.this, CaptureActivity_2.class);
          intent.putExtra("type", 2);
          intent.putExtra("result", scanResultText);
          startActivity(intent);
        } else if (PrefsHelper.getString("CODE_MODE_GUN", CaptureActivity_1.this).equals("2")) {
          Intent intent = new Intent(CaptureActivity_1.this, CaptureBoxActivity_2.class);
          intent.putExtra("type", 2);
          intent.putExtra("result", scanResultText);
          startActivity(intent);
        } else {
          Intent intent = new Intent(CaptureActivity_1.this, ChoiceModeActivity.class);
          intent.putExtra("type", 4);
          intent.putExtra("result", scanResultText);
          startActivity(intent);
        }

        // The scanner closes after moving on, so going back skips this step.
        finish();
        dialogInterface.dismiss();
      }
    });

    nextStepDialog = builder.create();
    // Touching outside does not close the dialog, so the user has to use the button.
    nextStepDialog.setCanceledOnTouchOutside(false);
    nextStepDialog.show();
  }

  // 处理权限申请的回调
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    handleCameraPermission(requestCode, grantResults);
  }

  private void handleCameraPermission(int requestCode, int[] grantResults) {
    if (requestCode == 1) {
      //如果用户取消，grantResults可能为空
      if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
        Toast.makeText(this, "请在手机设置中打开“相机”访问权限！", Toast.LENGTH_LONG).show();
        finish();
      }
    }
  }

  // 初始化camera
  private void initCamera(SurfaceHolder surfaceHolder) {
    try {
      // If opening fails, it returns without a handler, so no decoding happens and no error is
      // shown.
      CameraManager.get().openDriver(surfaceHolder);
    } catch (IOException ioe) {
      return;
    }
    if (captureHandler == null) {
      captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
    }
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // The guard makes initCamera run only once for each surface lifetime.
    if (!surfaceReady) {
      surfaceReady = true;
      initCamera(holder);
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // Cleared so the next onResume registers for the callback instead of opening the camera on a
    // dead surface.
    surfaceReady = false;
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
  public void handleDecodeResult(Result rawResult, Bitmap barcode) {
    // Reports activity to the inactivity timer on every decode.
    inactivityTimer.onActivity();
    playBeepAndVibrate();
    processScanResult(rawResult);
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


  //对扫描后的结果进行分析，判断是否是第一步的二维码
  private void processScanResult(Result rawResult) {

    Log.i("tag", "扫描后的结果:" + rawResult.getText());

    scanResultText = rawResult.getText();

    //判断扫描结果是否正确，如果是正确的，直接进行下一步
    if (scanResultText.length() != 36) {
      Toast.makeText(this, "您扫描的二维码不正确，第一步请先扫描网页上的二维码", Toast.LENGTH_SHORT).show();
      finish();
      return;
    }

    // The server receives the stored preference value as Code, the scan as Key and an empty Value.
    Map map = new HashMap<>();
    map.put("Code", PrefsHelper.getString("时间", this));
    map.put("Key", scanResultText);
    map.put("Value", "");

    Log.i("tag", map.toString());

    HttpClient.post(Url.getBaseUrl() + "Api/QRInput/Create", map, new HttpClient.ResponseCallback() {
      @Override
      public void onSuccess(String s) throws Exception {

        Log.i("tag", s);

        Gson gson = new Gson();
        ResultPublic resultPublic = gson.fromJson(s, ResultPublic.class);
        if (!resultPublic.isIsError()) {
          // The message value 1 is not checked; any message shows the next-step dialog.
          restartHandler.sendEmptyMessage(1);
        } else {
          // On a server error the message is shown and the activity stays open, with no dialog.
          Toast.makeText(CaptureActivity_1.this, resultPublic.getMessage(), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(Request request, IOException e) {
        Log.i("tag", request.toString());

        Toast.makeText(CaptureActivity_1.this, AppUtils.getStringRes(R.string.need_check_net), Toast.LENGTH_SHORT).show();
        // A transport failure closes the scanner, unlike a server-reported error.
        finish();
      }
    });

  }



  /**
   * Sound
   */
  private void initBeepSound() {
    // If the asset cannot be opened or prepared, the player is set back to null and
    // playBeepAndVibrate skips the sound.
    if (playBeep && mediaPlayer == null) {
      setVolumeControlStream(AudioManager.STREAM_MUSIC);
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setOnCompletionListener(beepCompletionListener);

      try {
        AssetFileDescriptor file = getAssets().openFd("qrbeep.ogg");
        mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
        mediaPlayer.setVolume(0.1f, 0.1f);
        mediaPlayer.prepare();
      } catch (IOException e) {
        mediaPlayer = null;
      }
    }
  }

  private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
      // Rewinds after each play so the same prepared player can beep again on the next scan.
      mediaPlayer.seekTo(0);
    }
  };

  private void playBeepAndVibrate() {
    if (playBeep && mediaPlayer != null) {
      mediaPlayer.start();
    }
    if (vibrate) {
      Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
      // Vibrates for 200 milliseconds on each accepted decode.
      vibrator.vibrate(200L);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // Back reports RESULT_CANCELED to the caller before finishing.
        setResult(RESULT_CANCELED);
        finish();
        return true;

      case KeyEvent.KEYCODE_FOCUS:
        // Focus and camera key presses are consumed here and do nothing.
        return true;

      case KeyEvent.KEYCODE_CAMERA:
        return true;

      default:
        break;
    }
    return super.onKeyDown(keyCode, event);
  }

}
