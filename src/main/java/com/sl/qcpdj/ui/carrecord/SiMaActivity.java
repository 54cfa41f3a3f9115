/*
 * Scans a code from the camera preview and passes the decoded text on according to the "type"
 * intent extra. initView registers this activity as the surface callback. surfaceCreated then
 * opens camera 0, picks a preview size, and starts preview and autofocus. Each successful focus
 * requests one preview frame, which onPreviewFrame hands to EarmarkReader.readTracker. onResult
 * vibrates, stops the preview and calls dispatchResult, while onNotFound restarts preview and
 * focus, so scanning loops through focus, one frame and decode. All callbacks share the camera
 * field: onPause releases and nulls it, and onResume resumes or reopens it.
 */
package com.sl.qcpdj.ui.carrecord;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;

import java.util.List;

import unnamed.EarmarkReader;

/**
 * Implements both camera-side callbacks itself: it is the one-shot preview receiver set in
 * autoFocusCallback and the holder callback added in initView.
 */
public class SiMaActivity extends BaseActivity implements Camera.PreviewCallback,SurfaceHolder.Callback {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private Camera camera;
    @BindView(R.id.sf_fafang_)
    SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * Set when surfaceCreated starts autofocus and cleared after a code is read; surfaceCreated
     * starts autofocus in either state.
     */
    private boolean autoFocusStarted = false;
    /**
     * Mirrors the torch mode last written by setFlashEnabled; onResult reads it to switch the
     * torch off after a read.
     */
    private boolean flashOn = false;
    /**
     * Refreshed from the camera parameters on every delivered frame.
     */
    private int previewHeight;
    private int previewWidth;
    private int retryCount = 0;

    @BindView(R.id.Manual_imgbtn)
    RadioButton ManualImgbtn ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sima;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * With a camera still held, only preview and focus restart. With it released but the surface
     * still valid, as after returning from DiaplayActivtiy, surfaceCreated reruns the whole setup.
     * Otherwise, as on first start before the surface exists, the camera is only opened here, and
     * surfaceCreated later releases, reopens and configures it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(camera != null){
            camera.startPreview();
            camera.cancelAutoFocus();
            camera.autoFocus(autoFocusCallback);
        }else if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            surfaceCreated(surfaceHolder);
        }else{
            camera =  Camera.open(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(camera != null){
            // The preview callback is cleared before stopping and releasing so no frame arrives
            // for a released camera; the null field is what onResume tests to decide whether to
            // reopen.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 with data counts, whatever the request code; the "code" extra is
        // then handled exactly like a scanned result.
        if (resultCode == 101 && data != null) {
            dispatchResult(data.getStringExtra("code"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 is for the camera permission and 1 for storage; an empty grant array is
        // treated as a denial and closes the screen.
        switch (requestCode){
            case 0:
                if(grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(this  , "未获得使用相机的权限，程序将退出", Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
            case 1:
                if(grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(this  , "未获得读取存储卡的权限，程序将退出", Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
        }
    }



    //Camera.PreviewCallback接口回调  onPreviewFrame方法
    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        //previewHeight = 预览的高度
        previewHeight = camera.getParameters().getPreviewSize().height;
        //previewWidth  = 预览的宽度
        previewWidth = camera.getParameters().getPreviewSize().width;
        //左边的位置
        int left  = previewWidth/4;
        //  顶部的位置
        int top   = previewHeight/4;
        //右边的位置
        int right = previewWidth/2;
        //底部的位置
        int bottom= previewHeight/2;
        //识别监管码
        EarmarkReader.readTracker(data,previewHeight,previewWidth,decodeCallback);
    }

    //识别回调
    EarmarkReader.ResultCallback decodeCallback = new EarmarkReader.ResultCallback() {
        // After a read the torch is turned off and the preview stopped, so no further frame is
        // decoded until onResume restarts the cycle.
        @Override
        public void onResult(String result, Bitmap capture) {
            vibrate2();
            if(flashOn){
                setFlashEnabled(false);
            }
                Log.i("tag",result);
            dispatchResult(result);
            camera.cancelAutoFocus();
            camera.stopPreview();
            autoFocusStarted = false;
        }

        // An unreadable frame restarts preview and focus; the next successful focus asks for
        // another single frame.
        @Override
        public void onNotFound() {
            camera.startPreview();
            camera.cancelAutoFocus();
            camera.autoFocus(autoFocusCallback);
        }
    };
    /**
     * Success asks for exactly one frame via setOneShotPreviewCallback, so decoding runs once per
     * focus and not on every frame; failure cancels and retries focus at once, looping until it
     * succeeds.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback(){
        //回调自动对焦
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                camera.setOneShotPreviewCallback(SiMaActivity.this);
            } else {
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);   //自动对焦…
            }
        }
    };

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {//Surface被创建回调
        //打开摄像头、设置预览尺寸、方向
        try {
            // Any earlier camera, such as one opened in onResume, is released first, since
            // Camera.open fails while that camera is held.
            if (camera != null) {
                camera.release();
            }
            camera = Camera.open(0);
        }catch (Exception e){
            Log.i("tag",e.toString());
        }
        try {
           Camera.Parameters parameters = camera.getParameters();
            camera.setPreviewDisplay(this.surfaceHolder);
            // The search starts at 875x700 and takes a supported size only if it beats the current
            // choice in both dimensions while staying under 1300x1000. Example: with 960x720 then
            // 1280x720 listed, 960x720 is taken and 1280x720 is rejected because 720 is not above
            // 720.
            int width = 875;
            int height = 700;
            List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
            // With one or no listed size, the search is skipped and the starting size stays.
            if (previewSizes.size() > 1) {
                for (int i = 0; i < previewSizes.size(); ++i) {
                    if (previewSizes.get(i).width > width && previewSizes.get(i).height > height) {
                        if (previewSizes.get(i).width < 1300 && previewSizes.get(i).height < 1000) {
                            width = previewSizes.get(i).width;
                            height = previewSizes.get(i).height;
                        }
                    }
                }
            }
            //配置预览的大小
            if (width != 875 || height != 700) {
                parameters.setPreviewSize(width, height);
                parameters.setPreviewFormat(ImageFormat.NV21);
            }
            //保存Parameters参数
            camera.setParameters(parameters);
            //旋转90度
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            // Any setup failure leaves camera null with no preview; a later onResume or
            // surfaceCreated tries again.
            if(camera!=null){
                camera.release();
            }
            camera = null;
            return;
        }
        camera.startPreview();
        if(!autoFocusStarted) {
            camera.startPreview();
            camera.autoFocus(autoFocusCallback);
            autoFocusStarted = true;
        }else{
            camera.autoFocus(autoFocusCallback);
        }
        autoFocusStarted = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    //闪光灯控制
    public void setFlashEnabled(boolean enabled) {
        // Needs an open camera; it reads, changes and writes back the full parameter set, and
        // flashOn records the mode written.
        if(enabled){
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            flashOn = true;
        }else{
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            flashOn = false;
        }
    }
    //识别完成后手机振动
    public void vibrate2() {
        Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern waits 0 ms, then vibrates for 300 ms; repeat index -1 plays it once.
        long[] pattern = {0, 300};   // OFF/ON/OFF/ON...
        vib.vibrate(pattern, -1);
    }

    @Override
    public void initView() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Manual entry is hidden for type 101 and shown for every other type.
        if (getIntent().getIntExtra("type",0)==101){
            ManualImgbtn.setVisibility(View.GONE);
        }else {
            ManualImgbtn.setVisibility(View.VISIBLE);
        }

        ManualImgbtn.setOnClickListener(view -> openInputActivity(view));

    }

    /**
     * The caller's type is forwarded both as an extra and as the request code; onActivityResult
     * ignores the request code and reacts only to result code 101.
     */
    private void openInputActivity(View view){
        Intent intent = new Intent(this, InputActivity.class);
         intent.putExtra("type",getIntent().getIntExtra("type",0));
        startActivityForResult(intent,getIntent().getIntExtra("type",0));
    }

    @Override
    public void initListener() {
        toolbarTitle.setText("扫描监管编码");

    }
    /**
     * Types 1, 2 and 3 open DiaplayActivtiy with the same type and the text and keep this screen,
     * so coming back resumes scanning through onResume. Any other type, including a missing extra
     * read as 0, returns the text to the caller as result 101 under "code" and closes.
     */
    private void dispatchResult(String result) {
        /*
         * 得到监管码去搜索详情
         *
         * 判断Intent 传过来的类型
         */

         if(getIntent().getIntExtra("type",0)==1){
            Intent intent = new Intent(this,DiaplayActivtiy.class);
            intent.putExtra("type",1);
            intent.putExtra("result",result);
            startActivity(intent);
        }else  if(getIntent().getIntExtra("type",0)==2){
            Intent intent = new Intent(this,DiaplayActivtiy.class);
            intent.putExtra("type",2);
            intent.putExtra("result",result);
            startActivity(intent);
        }else  if(getIntent().getIntExtra("type",0)==3){
            Intent intent = new Intent(this,DiaplayActivtiy.class);
            intent.putExtra("type",3);
            intent.putExtra("result",result);
            startActivity(intent);
        }else {
            Intent intent = new Intent();
            intent.putExtra("code", result);
            setResult(101, intent);
            finish();
        }
     }
}
