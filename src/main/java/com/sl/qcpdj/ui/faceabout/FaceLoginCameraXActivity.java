/*
 * Runs a front-camera face capture screen: CameraX feeds frames to an ML Kit face detector on a
 * single background thread, and a frame in which both eyes are closed turns on the liveness flag.
 * After that, each later frame with exactly one face schedules an automatic photo. The photo is
 * saved to the shared pictures collection and then shown for review. The user can retake, which
 * deletes the file and shoots again without a new blink check, or confirm, which returns the file
 * path as the activity result. The flags livenessPassed and captureEnabled, shared by the
 * detection callbacks and the click handlers, decide when a photo may be taken.
 */
package com.sl.qcpdj.ui.faceabout;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import unnamed.ImageUtil;
import unnamed.AppUtils;
import unnamed.StorageUtils;
import unnamed.UriUtils;

public class FaceLoginCameraXActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.textureView)
    PreviewView textureView;//camerax代替textureview

    @BindView(R.id.tv_tagfun)
    TextView tagFun;
    @BindView(R.id.tv_zhayan)
    TextView tagZhaYan;
    @BindView(R.id.tv_diantou)
    TextView tagDianTou;
    @BindView(R.id.tv_weixiao)
    TextView tagWeiXiao;

    @BindView(R.id.rel_show_camera)
    RelativeLayout relShowCamera;
    @BindView(R.id.tv_camera_delete)
    TextView tvCameraDelete;
    @BindView(R.id.tv_camera_right)
    TextView tvCameraRight;
    @BindView(R.id.image)
    ImageView image;

    private Vibrator vibrator;
    private MediaPlayer mediaPlayer;
    private FaceDetector faceDetector;
    private ExecutorService executor;
    /**
     * Window brightness saved by setMaxBrightness and put back by restoreBrightness; it can be the
     * no-override value -1, which hands brightness back to the system.
     */
    private float originalBrightness;

    /**
     * Eye-open probability under which an eye counts as closed; both eyes must be under it in the
     * same frame, so 0.10 and 0.12 is a blink but 0.10 and 0.30 is not.
     */
    private float threshold = 0.15f; // 默认阈值（按需调整）
    /**
     * Set once in handleFace and never cleared, so after one blink every later frame goes to the
     * capture branch.
     */
    private boolean livenessPassed = false;
    /**
     * Cleared by takePhoto and confirm, and set again only by the retake path or a failed
     * capture. It stops the many delayed autoCapture calls from taking several photos.
     */
    private boolean captureEnabled = true; // 防重复拍照标记
    private ImageCapture imageCapture; // 拍照用例
    private ImageAnalysis imageAnalysis; // 存储引用
    /**
     * Path of the last saved photo, found after takePhoto saves it and returned by onConfirmClick;
     * a retake sets it to empty.
     */
    private String imagePath;

    public FaceLoginCameraXActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The analyzer is cleared first, so CameraX stops handing frames to the executor that is
        // shut down below.
        if (imageAnalysis != null) {
            imageAnalysis.clearAnalyzer();
        }
        super.onDestroy();
        // Calling shutdown again after takePhoto has no further effect, unless a failed capture
        // started a new executor.
        executor.shutdown();

        //关闭震动和语音
        if (vibrator != null) {
            vibrator.cancel(); // 停止震动
            vibrator = null; // 清除引用
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop(); // 先停止播放
            mediaPlayer.release(); // 释放资源
            mediaPlayer = null; // 清除引用
        }

        runOnUiThread(() -> restoreBrightness());
    }

    private void restoreBrightness() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = originalBrightness; // 恢复原始值
        window.setAttributes(params);
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle.setText("人脸登录");

        // The screen is lit to full while the face is in front of it; onDestroy puts the saved
        // value back.
        setMaxBrightness(); // 设置最大亮度
        mediaPlayer = MediaPlayer.create(this, R.raw.qrcode);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Only the tagZhaYan prompt is used, shown by updateTips; these two stay hidden.
        tagDianTou.setVisibility(View.GONE);
        tagWeiXiao.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        super.initData();

        // 初始化ML Kit人脸检测器
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .enableTracking()
                .build();

        faceDetector = FaceDetection.getClient(options);
        // One thread, so frames are analysed strictly one after another; takePhoto shuts it down
        // to end analysis, and a failed capture starts a new one.
        executor = Executors.newSingleThreadExecutor();

        // 初始化相机
        setupCamera();
    }

    private void setupCamera() {
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        // The listener runs on the main executor once the provider is ready, so the use cases are
        // bound on the main thread.
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();

                // 配置预览
                Preview preview = new Preview.Builder().setTargetRotation(Surface.ROTATION_0).build();
                preview.setSurfaceProvider(textureView.getSurfaceProvider());

                // 配置图像分析
                imageAnalysis = new ImageAnalysis.Builder()
                        .setTargetRotation(Surface.ROTATION_0).setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();

                imageAnalysis.setAnalyzer(executor, this::analyzeImage);
                // 选择前置摄像头
                CameraSelector cameraSelector = new CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                        .build();

                // 拍照
                imageCapture = new ImageCapture.Builder().build();

                // 解绑旧用例并绑定新的
                cameraProvider.unbindAll();
                // Binding to this activity's lifecycle lets CameraX open and close the camera as
                // the activity starts and stops.
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis, imageCapture);

            } catch (ExecutionException | InterruptedException e) {
                Log.e(tag, "相机启动失败", e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @SuppressLint({"NewApi", "UnsafeOptInUsageError"})
    private void analyzeImage(@NonNull ImageProxy imageProxy) {
        // The rotation tells ML Kit how to turn the frame so the face is upright before detection.
        InputImage image = InputImage.fromMediaImage(
                imageProxy.getImage(),
                imageProxy.getImageInfo().getRotationDegrees());
        rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
        // closeImageProxy runs after both success and failure; until the proxy is closed the
        // analyzer gets no further frames.
        faceDetector.process(image).addOnSuccessListener(this::onFacesDetected).addOnFailureListener(this::onDetectionError).addOnCompleteListener(result -> closeImageProxy(imageProxy, result));
    }

    private int rotationDegrees = 0;

    private void onFacesDetected(List<Face> faces) {
        // Each face in the frame goes through handleFace; an empty list does nothing.
        faces.stream().forEach(face -> handleFace(faces, face));

    }

    private void handleFace(List<Face> faces, Face face) {
        // The flag is read before the blink check, so the frame that first shows a blink only sets
        // it, and the capture comes from a later frame.
        if (livenessPassed) {
            // 在主线程更新UI
            runOnUiThread(() -> showFullActionTip());
            // More than one face in view blocks the capture, though any single face blinking is
            // enough to pass liveness.
            if (!faces.isEmpty() && faces.size() == 1) {
                // Every qualifying frame posts its own delayed call; captureEnabled lets only the
                // first of them take a photo.
                new Handler().postDelayed(() -> autoCapture(), 200);
            }
        } else {
            // 眨眼检测逻辑
            Float leftEye = face.getLeftEyeOpenProbability();
            Float rightEye = face.getRightEyeOpenProbability();

            // If either probability is null, the frame is skipped without a liveness decision.
            if (leftEye != null && rightEye != null) {
                boolean blinking = leftEye < threshold && rightEye < threshold;
                if (blinking && !livenessPassed) {
                    livenessPassed = true;
                }
            }

            // 在主线程更新提示
            runOnUiThread(() -> updateTips());
        }
    }

    // 显示完整动作提示
    private void showFullActionTip() {
        tagFun.setText(AppUtils.getStringRes(R.string.face_all_dong_zuo_tag));
    }

    // 自动拍照
    private void autoCapture() {
        if (captureEnabled) {
            takePhoto();
        }
    }

    // 更新提示
    private void updateTips() {
        tagFun.setText(AppUtils.getStringRes(livenessPassed ? R.string.face_all_dong_zuo_tag : R.string.face_yan_dong_zuo_tag));
        tagZhaYan.setVisibility(livenessPassed ? View.VISIBLE : View.INVISIBLE);
        // Feedback plays only when this call finds the flag already set.
        if (livenessPassed) playFeedback();
    }

    /**
     * 错误处理
     *
     * @param e 异常信息
     */
    private void onDetectionError(Exception e) {
        Log.e(tag, "人脸检测失败", e);
    }

    /**
     * 关闭ImageProxy
     *
     * @param imageProxy 图片代理对象
     * @param result     人脸检测结果
     * @param <T>        人脸检测结果类型
     */
    private static <T> void closeImageProxy(ImageProxy imageProxy, Task<T> result) {
        imageProxy.close();
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        if (imageCapture == null) return;
        // Stops analysis, so later photos come only from the retake button or after a failed
        // capture.
        executor.shutdown();
        captureEnabled = false;


        // The photo is written through MediaStore rather than to a plain file, with the name and
        // folder from buildImageValues.
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, buildImageValues()).build();

        // The callbacks run on the main executor, so they may touch views and create handlers
        // directly.
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults output) {

                Uri saveUri = output.getSavedUri();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The review is shown 1200 ms after saving; this check stops it from
                        // touching views once the activity has gone.
                        if (isDestroyed()) return;
                        playFeedback();
                        relShowCamera.setVisibility(View.VISIBLE);

                        // Three ways of turning the content Uri into a file path are tried in
                        // turn, and each result is kept only if it is not empty and the file
                        // exists.
                        imagePath = StorageUtils.getInstance().getDisplayInfo(saveUri, FaceLoginCameraXActivity.this)[0];
                        if (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()) {
                            imagePath = UriUtils.getPathFromUri(saveUri, FaceLoginCameraXActivity.this);
                        }
                        if (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()) {
                            imagePath = StorageUtils.getInstance().getDataPath(saveUri, FaceLoginCameraXActivity.this);
                        }

                        // Caching is off in memory and on disk, so Glide reads the new file and
                        // not an earlier photo.
                        Glide.with(FaceLoginCameraXActivity.this).load(imagePath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(image);
                    }
                }, 1200);
            }

            @Override
            public void onError(@NonNull ImageCaptureException e) {
                // Nothing was saved: analysis and capture start again for another photo.
                AppUtils.showAlert("拍照失败，请重试");
                executor = Executors.newSingleThreadExecutor();
                // The analyzer is moved to the new executor because the old one was shut down in
                // takePhoto.
                imageAnalysis.setAnalyzer(executor, FaceLoginCameraXActivity.this::analyzeImage);
                captureEnabled = true;
            }
        });
    }

    private ContentValues buildImageValues() {
        // The name has one-second resolution, so two photos taken within the same second get the
        // same display name.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        // From Android Q on, MediaStore places the file by RELATIVE_PATH under Pictures; older
        // versions need an absolute DATA path, so the folder is created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "qcpdj/face");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
        } else {
            File file = new File(StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj/face" + File.separator));
            file.mkdirs();
            values.put(MediaStore.Images.Media.DATA, new File(file, fileName).getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
        }

        return values;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camerax_face;
    }

    @Override
    public void initListener() {
        super.initListener();

        tvCameraDelete.setOnClickListener(this::onDeleteClick);

        tvCameraRight.setOnClickListener(this::onConfirmClick);

    }

    private void onDeleteClick(View view) {
        if (AppUtils.isFastClick()) return;

        relShowCamera.setVisibility(View.GONE);
        // The delete runs off the main thread; if imagePath is null, the File constructor throws,
        // and the catch swallows that like any other failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(imagePath);
                    if (file.exists()) {
                        ImageUtil.removeImage(file.getAbsolutePath());
                        file.delete();
                    }
                } catch (Exception e) {

                }
            }
        }).start();
        // After 1200 ms the retake goes straight to takePhoto with no new blink check, since
        // analysis stays stopped; imagePath is cleared only after the capture has started, and
        // onImageSaved sets it again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                captureEnabled = true;
                takePhoto();
                imagePath = "";
            }
        }, 1200);
    }

    private void onConfirmClick(View view) {
        if (AppUtils.isFastClick()) return;

        // Clearing the flag keeps a pending autoCapture from shooting while the activity finishes.
        captureEnabled = false;
        Intent intent = new Intent();
        intent.putExtra("imageLocalUri", imagePath);
        setResult(RESULT_OK, intent);
        finish();
    }


    // 设置屏幕最大亮度并记录原始亮度
    private void setMaxBrightness() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        originalBrightness = params.screenBrightness;
        params.screenBrightness = 1.0f; // 1.0f表示最大亮度（0.0~1.0对应系统最小/最大值）
        window.setAttributes(params);
    }

    // 组合反馈（震动 + 音效）
    private void playFeedback() {
        // 1. 震动（短震动 200ms）
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
        // 2. 音效（播放提示音）
        if (mediaPlayer != null &&
                !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }
}
