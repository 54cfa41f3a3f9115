/*
 * Runs a front-camera liveness check and then takes a face photo. CameraX sends preview frames to
 * an analyzer on a single-thread executor, and ML Kit face detection scores each frame.
 * processFace then moves through blink, head turn and smile stages, which are held in three
 * boolean flags. Once all stages are done and a frame holds exactly one face, a delayed
 * autoCapture saves a JPEG through MediaStore, and canCapture stops any repeat capture. The saved
 * image is shown in an overlay: the user can delete it and take another, or confirm it, which
 * returns its file path under the extra "imageLocalUri" and finishes the activity.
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

/**
 * The view fields below are assigned by FaceCameraXActivity_ViewBinding from the layout returned
 * by getLayoutId.
 */
public class FaceCameraXActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.textureView)
    PreviewView textureView; // CameraX预览面板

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

    // 人脸检测器
    private FaceDetector faceDetector;
    // CameraX拍照用例
    private ImageCapture imageCapture;
    // 单线程执行器
    private ExecutorService executor;
    // 图像分析用例
    private ImageAnalysis imageAnalysis;

    /**
     * The smile and eye thresholds are compared with ML Kit probabilities in the range 0 to 1;
     * yawThreshold is compared with head Euler Y angles in degrees.
     */
    private float smileThreshold = 0.5f;
    private float eyeClosedThreshold = 0.15f;
    /**
     * This is reset to 0 by showNodTip once the head turn stage passes.
     */
    private float headStartYaw = 0f;
    private float yawThreshold = 13f;

    /**
     * The stage flags are checked in the order blink, nod, smile. Once set, none is cleared
     * anywhere in this class, so a retake keeps them and skips the liveness steps.
     */
    private boolean blinkDone;
    private boolean nodDone;
    private boolean smileDone;

    /**
     * True until a photo is taken. takePhoto and confirmImage set it to false; only a retake or a
     * failed capture sets it back to true.
     */
    private boolean canCapture = true;

    /**
     * This holds the rotation of the most recently analyzed frame.
     */
    private int rotationDegrees = 0;

    private Vibrator vibrator;
    private MediaPlayer mediaPlayer;

    /**
     * raiseBrightness saves the window's value here before forcing full brightness, and
     * restoreBrightness writes it back.
     */
    private float originalBrightness;

    /**
     * This stays null until onImageSaved resolves a path; a retake sets it to an empty string, and
     * confirmImage returns it to the caller.
     */
    private String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 销毁生命周期
     */
    @Override
    public void onDestroy() {
        // The analyzer is cleared first so no new frame reaches analyzeFrame while the rest of the
        // teardown runs.
        if (imageAnalysis != null) imageAnalysis.clearAnalyzer();
        super.onDestroy();
        // 释放线程池资源
        executor.shutdown();
        // 释放震动引用
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
        // 释放提示音引用
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // onDestroy already runs on the main thread, so runOnUiThread runs restoreBrightness at
        // once.
        runOnUiThread(() -> {
            restoreBrightness();
        });
    }

    /**
     * 恢复屏幕亮度
     */
    private void restoreBrightness() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Writing back the value saved by raiseBrightness undoes the full-brightness override for
        // this window only.
        layoutParams.screenBrightness = originalBrightness;
        window.setAttributes(layoutParams);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_camerax_face;
    }

    @Override
    public void initView() {
        super.initView();
        // 设置标题内容
        toolbarTitle.setText("人脸信息采集");
        // 设置屏幕亮度
        raiseBrightness();
        // 初始化声音
        mediaPlayer = MediaPlayer.create(this, R.raw.qrcode);
        // 初始化震动器
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

    }

    @Override
    public void initData() {
        super.initData();
        // 初始化人脸检测器
        faceDetector = FaceDetection.getClient(
                new FaceDetectorOptions.Builder()
                        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                        .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
                        .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                        .enableTracking()
                        .build()
        );
        // A single thread analyzes frames one at a time. With STRATEGY_KEEP_ONLY_LATEST, frames
        // that arrive while one is being processed are dropped, except the newest.
        executor = Executors.newSingleThreadExecutor();
        // initCamera must come after the detector and the executor exist, because startCamera
        // hands the executor to the analyzer, and frames reach the detector right away.
        initCamera();
    }

    private void initCamera() {
        // The provider comes back as a future. The listener runs on the main executor because
        // CameraX requires bindToLifecycle to be called on the main thread.
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            startCamera(cameraProviderFuture);
        }, ContextCompat.getMainExecutor(this));
    }

    private void startCamera(ListenableFuture cameraProviderFuture) {
        try {
            // get() does not block here because the listener fires only after the future
            // completes; a failed future ends up in the catch below.
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
            // 预览面板
            Preview preview = new Preview.Builder()
                    .setTargetRotation(Surface.ROTATION_0)
                    .build();
            // 关联面板
            preview.setSurfaceProvider(textureView.getSurfaceProvider());
            // 图像分析面板
            imageAnalysis = new ImageAnalysis.Builder()
                    .setTargetRotation(Surface.ROTATION_0)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build();
            // Every frame passes through analyzeFrame on the executor thread.
            imageAnalysis.setAnalyzer(executor, (imageProxy) -> {
                analyzeFrame(imageProxy);
            });
            // 前置摄像头
            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                    .build();

            // The capture use case is bound with the preview and analysis after unbindAll, so
            // calling startCamera again replaces any earlier bindings instead of adding to them.
            imageCapture = new ImageCapture.Builder().build();
            // 解绑之前的用例
            cameraProvider.unbindAll();

            // 绑定新的用例到生命周期
            cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageAnalysis,
                    imageCapture
            );
        } catch (ExecutionException | InterruptedException e) {
            // On failure the error is only logged: nothing is bound and no retry follows.
            Log.e(this.tag, "相机启动失败", e);
        }
    }

    /**
     * 相机预览数据帧回调
     *
     * @param imageProxy 相机预览数据帧
     */
    @SuppressLint({"NewApi", "UnsafeOptInUsageError"})
    private void analyzeFrame(@NonNull ImageProxy imageProxy) {
        // 获取InputImage
        InputImage inputImage = InputImage.fromMediaImage(imageProxy.getImage(), imageProxy.getImageInfo().getRotationDegrees());
        this.rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
        // Detection runs asynchronously. The ImageProxy must stay open until the task ends, and
        // CameraX delivers no new frame until it is closed, which is why closing happens in the
        // complete listener.
        faceDetector.process(inputImage)
                .addOnSuccessListener((facesList) -> {
                    handleFaces(facesList);
                })
                .addOnFailureListener((e) -> {
                    handleDetectError(e);
                })
                .addOnCompleteListener((task) -> {
                    closeImage(imageProxy, task);
                });
    }

    /**
     * Each detected face is processed on its own against the shared stage flags, so several faces
     * in one frame can each advance a stage.
     */
    private void handleFaces(List facesList) {
        facesList.stream().forEach((f) -> {
            processFace(facesList, (Face) f);
        });
    }

    /**
     * Each call advances only the first unfinished stage, in the order blink, nod, smile, and
     * refreshes that stage's prompt on the UI thread.
     */
    private void processFace(List facesList, Face face) {
        if (this.blinkDone) {
            if (this.nodDone) {
                if (this.smileDone) {
                    runOnUiThread(() -> {
                        showAllActionTip();
                    });
                    // The check reduces to exactly one face. Each such frame posts its own delayed
                    // autoCapture, and canCapture lets only the first one start a photo.
                    if (!facesList.isEmpty() && facesList.size() == 1)
                        new Handler().postDelayed(() -> {
                            autoCapture();
                        }, 800);
                } else {
                    // 微笑检测
                    Float smileProb = face.getSmilingProbability();
                    // The probability is null when no classification is available for the face,
                    // and then smileDone stays unchanged. For example, 0.62 > 0.5 completes the
                    // stage, but exactly 0.5 does not.
                    if (smileProb != null) {
                        this.smileDone = smileProb > smileThreshold;
                    }
                    runOnUiThread(() -> {
                        showSmileTip();
                    });
                }
            } else {
                // 摇头检测(水平转动)
                float deltaYaw = Math.abs(-(face.getHeadEulerAngleY() - 0)) +
                        Math.abs(-(headStartYaw - 0));

                // The sum of magnitudes, not a difference, decides the turn, so either direction
                // counts. For example, a start of 2 and a current of -12 give 12 + 2 = 14 > 13,
                // which passes; a current of 10 gives 12, which does not.
                this.nodDone = deltaYaw > yawThreshold;
                runOnUiThread(() -> {
                    showNodTip();
                });
            }
        } else {
            // 眨眼检测：检测闭眼
            Float leftEye = face.getLeftEyeOpenProbability();
            Float rightEye = face.getRightEyeOpenProbability();
            // Both eye probabilities must be present; otherwise the stage cannot advance on this
            // frame, although the prompt is still refreshed.
            if (leftEye != null && rightEye != null) {
                // Both eyes must be below 0.15. For example, 0.10 and 0.08 count as closed, while
                // 0.10 and 0.20 do not.
                boolean eyesClosed = leftEye < eyeClosedThreshold && rightEye < eyeClosedThreshold;

                // A single frame with both eyes closed completes the blink stage; the eyes do not
                // need to reopen first.
                if (eyesClosed && !this.blinkDone) {
                    // 记录眨眼
                    this.blinkDone = true;
                } else if (this.blinkDone && leftEye > eyeClosedThreshold && rightEye > eyeClosedThreshold) {
                    // 记录眼睛完全睁开的状态,作为摇头检测的起点
                    headStartYaw = face.getHeadEulerAngleY();
                }
            }
            runOnUiThread(() -> {
                showBlinkTip();
            });
        }
    }

    /**
     * 全部动作完成提示
     */
    private void showAllActionTip() {
        tagFun.setText(AppUtils.getStringRes(R.string.face_all_dong_zuo_tag));
    }

    /**
     * 自动拍照
     */
    private void autoCapture() {
        // canCapture stops the several queued delayed calls from starting more than one capture.
        if (canCapture)
            takePhoto();
    }

    /**
     * 显示微笑提示
     */
    private void showSmileTip() {
        // On success the prompt moves on to the all-done text, and feedback plays in the same call
        // that set the flag.
        tagFun.setText(AppUtils.getStringRes(smileDone ? R.string.face_all_dong_zuo_tag : R.string.face_xiao_dong_zuo_tag));
        tagWeiXiao.setVisibility(smileDone ? View.VISIBLE : View.INVISIBLE);
        if (smileDone) playFeedback();
    }

    /**
     * 显示摇头提示
     */
    private void showNodTip() {
        // On success the prompt shows the next stage's text, the smile prompt.
        tagFun.setText(AppUtils.getStringRes(nodDone ? R.string.face_xiao_dong_zuo_tag : R.string.face_tou_dong_zuo_tag));
        tagDianTou.setVisibility(nodDone ? View.VISIBLE : View.INVISIBLE);
        if (nodDone) {
            // The starting yaw is cleared once the turn passes, so it no longer adds to any later
            // calculation.
            this.headStartYaw = 0;
            playFeedback();
        }
    }

    /**
     * 显示眨眼提示
     */
    private void showBlinkTip() {
        // On success the prompt shows the head turn text, the next stage.
        tagFun.setText(AppUtils.getStringRes(blinkDone ? R.string.face_tou_dong_zuo_tag : R.string.face_yan_dong_zuo_tag));
        tagZhaYan.setVisibility(blinkDone ? View.VISIBLE : View.INVISIBLE);
        if (blinkDone) playFeedback();
    }


    /**
     * 检测错误
     *
     * @param e 异常信息
     */
    private void handleDetectError(Exception e) {
        // A failed detection is only logged; the complete listener still closes the frame.
        Log.e(this.tag, "人脸检测失败", e);
    }


    /**
     * 检测完成后关闭数据帧
     */
    private static void closeImage(ImageProxy imageProxy, Task task) {
        // The complete listener calls this after both success and failure, so each frame is closed
        // once.
        imageProxy.close();
    }

    /**
     * 拍照并保存
     */
    private void takePhoto() {
        // imageCapture stays null until startCamera has bound the use cases, so an early call does
        // nothing.
        if (imageCapture == null) return;
        // Only a failed capture recreates the executor. A retake calls takePhoto directly, and the
        // shutdown in onDestroy then has no further effect.
        executor.shutdown();
        // canCapture is cleared before takePicture so that autoCapture calls still queued do
        // nothing.
        this.canCapture = false;
        // The photo is inserted into external MediaStore images with the name and location from
        // createImageValues.
        ImageCapture.OutputFileOptions outputFileOptions =
                new ImageCapture.OutputFileOptions.Builder(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, createImageValues())
                        .build();
        // Callbacks run on the main executor, which lets onImageSaved and onError touch views
        // directly.
        imageCapture.takePicture(
                outputFileOptions,
                ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        Uri savedUri = outputFileResults.getSavedUri();
                        // The 1200 ms delay comes before the preview overlay is shown; the
                        // isDestroyed check stops view work once the activity is gone.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isDestroyed()) return;
                                playFeedback();
                                relShowCamera.setVisibility(View.VISIBLE);
                                // Three resolvers are tried in turn, and each result is accepted
                                // only if it is non-empty and the file exists. The third result is
                                // used even if that check would fail.
                                imagePath = StorageUtils.getInstance().getDisplayInfo(savedUri, FaceCameraXActivity.this)[0];
                                if (TextUtils.isEmpty(imagePath) || !(new File(imagePath)).exists()) {
                                    imagePath = UriUtils.getPathFromUri(savedUri, FaceCameraXActivity.this);
                                }
                                if (TextUtils.isEmpty(imagePath) || !(new File(imagePath)).exists()) {
                                    imagePath = StorageUtils.getInstance().getDataPath(savedUri, FaceCameraXActivity.this);

                                }
                                // Disk and memory caching are turned off, so the image is always
                                // decoded from the file just saved.
                                Glide.with(FaceCameraXActivity.this)
                                        .load(imagePath)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .into(image);
                            }
                        }, 1200);
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        // Nothing was saved: analysis and capture start again for another photo.
                        AppUtils.showAlert("拍照失败，请重试");
                        // The old executor was shut down in takePhoto and cannot take new tasks,
                        // so a fresh one replaces the field, which onDestroy later shuts down.
                        executor = Executors.newSingleThreadExecutor();
                        imageAnalysis.setAnalyzer(executor, (imageProxy) -> {
                            analyzeFrame(imageProxy);
                        });
                        // The stage flags are still set, so the next single-face frame schedules a
                        // capture again.
                        canCapture = true;
                    }
                }
        );
    }

    /**
     * 创建图片数据
     */
    private ContentValues createImageValues() {
        // The name uses the pattern yyyyMMdd_HHmmss, so two captures in the same second get the
        // same display name.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);

        // From Android Q on, MediaStore places the file under the relative path
        // Pictures/qcpdj/face. Below Q, an absolute DATA path in a directory created here is given
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "qcpdj/face");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
        } else {
            // 兼容Android 10以下
            File baseFile = new File(StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj/face" + File.separator));
            baseFile.mkdirs();
            File fileImage = new File(baseFile, fileName);
            values.put(MediaStore.MediaColumns.DATA, fileImage.getAbsolutePath());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
        }
        return values;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Deleting starts a retake; confirming returns the current path to the caller.
        tvCameraDelete.setOnClickListener(view -> {
            deleteImage(view);
        });

        tvCameraRight.setOnClickListener(view -> {
            confirmImage(view);
        });
    }

    /**
     * 删除图片并重新拍照
     *
     * @param view 点击的视图对象
     */
    private void deleteImage(View view) {
        // isFastClick drops repeated taps.
        if (AppUtils.isFastClick()) return;
        // The overlay is hidden at once, and the file is removed on a background thread, where any
        // exception is swallowed.
        relShowCamera.setVisibility(View.GONE);
        // 开启删除线程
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
        // After 1200 ms takePhoto is called directly, not through frame analysis, so no new
        // liveness check runs before the retake.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                canCapture = true;
                takePhoto();
                // The path is cleared only after the new capture has started; onImageSaved assigns
                // the new path later.
                imagePath = "";
            }
        }, 1200);
    }

    /**
     * 确认使用图片并返回数据
     *
     * @param view 点击的视图对象
     */
    private void confirmImage(View view) {
        if (AppUtils.isFastClick()) return;
        // Clearing canCapture stops any pending autoCapture from starting a photo before finish
        // takes effect.
        this.canCapture = false;
        Intent intent = new Intent();
        // The result is a file system path, not a URI. It is empty or null if no saved photo has
        // been resolved since the last retake.
        intent.putExtra("imageLocalUri", imagePath);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * 提高屏幕亮度
     */
    private void raiseBrightness() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The current value is saved before it is overwritten; restoreBrightness later writes it
        // back.
        originalBrightness = layoutParams.screenBrightness;
        layoutParams.screenBrightness = 1.0F;
        window.setAttributes(layoutParams);
    }

    private void playFeedback() {
        // The vibration lasts 200 ms. The sound starts only if it is not already playing, so
        // feedback that overlaps does not restart it.
        if (vibrator != null) vibrator.vibrate(200);
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // The activity uses no presenter.
        return null;
    }
}
