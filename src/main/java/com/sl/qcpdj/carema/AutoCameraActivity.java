/*
 * Drives a camera screen: it takes photos with a CameraView, writes each raw JPEG to app storage
 * on a background HandlerThread, and previews the result in an overlay. onResume requests the
 * camera permission once and starts the camera when it is granted. The shutter shows a progress
 * dialog, the picture callback writes the file off the main thread, and previewHandler then shows
 * the overlay back on the main thread. Confirming passes the file, the intent extras, the time and
 * the located position to ImageUtil and adds the returned image's path to photoPaths. Either back
 * route hands photoPaths to the caller as RESULT_LIST with result code 61.
 */
package com.sl.qcpdj.carema;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.cameraview.CameraView;
import com.sl.qcpdj.R;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.view.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.DialogHelper;
import com.bumptech.glide.Glide;
import unnamed.ImageUtil;
import unnamed.AddressLocator;
import unnamed.PopupListUtils;
import unnamed.PrefsHelper;
import unnamed.StorageUtils;

/**
 * Implements the permission-result callback, so the outcome of the request that onResume makes
 * with code 1 arrives in onRequestPermissionsResult.
 */
public class AutoCameraActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    @BindView(R.id.pictures)
    ImageButton pictures;
    @BindView(R.id.iv_auto_camera_delete)
    ImageView ivAutoCameraDelete;
    @BindView(R.id.iv_auto_camera_right)
    ImageView ivAutoCameraRight;
    @BindView(R.id.iv_auto_camera)
    ImageView ivAutoCamera;
    @BindView(R.id.rel_auto_camera)
    RelativeLayout relAutoCamera;
    @BindView(R.id.camera)
    CameraView mCameraView;
    @BindView(R.id.get_back_tv)
    TextView getBackTv;
    @BindView(R.id.rel_toolbar)
    RelativeLayout relToolbar;
    @BindView(R.id.turn)
    ImageButton turn;
    /**
     * Raw JPEG of the latest shot. It is assigned on the background thread in onPictureTaken and
     * read when the preview is confirmed.
     */
    private File photoFile;
    @BindView(R.id.take_picture)
    ImageButton takePicture;
    @BindView(R.id.title_other)
    ImageView titleOther;
    /**
     * Created lazily by getBackgroundHandler; onDestroy quits its looper and clears the field.
     */
    private Handler backgroundHandler;
    /**
     * Built in initData and shown by the shutter button. The background writer dismisses it once
     * the write ends, whether it succeeded or failed.
     */
    private ProgressDialog progressDialog;
    // CameraView flash modes, in the same order as the auto/off/on menu entries
    private static final int[] flashModes = {
            CameraView.FLASH_AUTO,
            CameraView.FLASH_OFF,
            CameraView.FLASH_ON,
    };

    /**
     * Indexed by the same popup position as flashModes, so entry i here is the icon for
     * flashModes[i].
     */
    private static final int[] flashIcons = {
            R.drawable.ic_flash_auto,
            R.drawable.ic_flash_off,
            R.drawable.ic_flash_on,
    };

    private static final int[] flashLabels = {
            R.string.flash_auto,
            R.string.flash_off,
            R.string.flash_on,
    };
    /**
     * Absolute paths of the images returned by ImageUtil.saveWatermarkedPhoto, in confirmation
     * order. Raw shots that are discarded never enter this list.
     */
    List<String> photoPaths = new ArrayList<>();
    /**
     * Path of the raw file just written. It is assigned before previewHandler is signalled so that
     * the handler loads the new file.
     */
    private String picturePath;
    /**
     * Last position chosen in the flash popup, from 0 to 2.
     */
    private int flashIndex;
    @BindView(R.id.suchdeaths_tv)
    TextView suchdeathsTv;
    /**
     * This field and the ones below are watermark inputs read from the launching intent in
     * initData; location and address may later be replaced by the located position.
     */
    private String earmark;
    private String billCode;
    private String personName;
    private String address;
    private String insurType;
    private boolean isInsured;
    private String location;
    /**
     * Limits the permission dialog to one showing per activity instance. The dialog itself pauses
     * and then resumes the activity, so without this flag a denial would trigger a new request on
     * every resume.
     */
    private boolean cameraPermissionRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through AutoCameraActivity_ViewBinding, which throws if any
        // bound id is missing from the current content view.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // When the permission is granted from the dialog, onResume runs again as the dialog
            // closes and takes the else branch, which starts the camera.
            if (!cameraPermissionRequested) {
                cameraPermissionRequested = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        1);
            }
        } else {
            if (!mCameraView.isCameraOpened()) {
                mCameraView.start();
                // Logs the preview aspect ratio as x:y, for example 4:3.
                Log.i("tag", mCameraView.getAspectRatio().getX() + ":" + mCameraView.getAspectRatio().getY());
            }
        }

    }

    @Override
    public void onPause() {
        // Releases the camera before the activity pauses, so the next onResume can start it again.
        if (mCameraView.isCameraOpened()) {
            mCameraView.stop();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (backgroundHandler != null) {
            // quitSafely, available from API 18, still delivers messages that are already due
            // before the looper stops, so a queued file write can finish. quit on older versions
            // drops all pending messages.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                backgroundHandler.getLooper().quitSafely();
            } else {
                backgroundHandler.getLooper().quit();
            }
            // Cleared so that a later getBackgroundHandler call starts a fresh thread instead of
            // reusing the one that was quit.
            backgroundHandler = null;
        }
    }

    @Override
    public void processOnclick(View v) {

    }

    @Override
    public void initData() {
        if (mCameraView != null) {
            // Routes onPictureTaken and the other camera events to cameraListener; registration is
            // skipped only when the view is absent.
            mCameraView.addCallback(cameraListener);
        }
        earmark = getIntent().getStringExtra("earmark");
        billCode = getIntent().getStringExtra("billCode");
        personName = getIntent().getStringExtra("name");
        location = getIntent().getStringExtra("location");
        address = getIntent().getStringExtra("address");
        insurType = getIntent().getStringExtra("insurtype");
        // Defaults to true when the caller does not supply isIns.
        isInsured = getIntent().getBooleanExtra("isIns", true);
        // Asks for the current position. When it arrives, onLocationSelected overwrites the
        // location and address read from the intent above, so the intent values apply only until
        // then.
        AddressLocator.locateWithRetry(this, (lat, lng, addr) -> {
            onLocationSelected(lat, lng, addr);
        });
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在生成图片..");
    }

    private void onLocationSelected(double lat, double lng, String addr) {
        // Stores longitude first: lat 30.5 and lng 114.3 give 114.3,30.5.
        location = lng + "," + lat;
        address = addr;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Code 1 is the code onResume passes to requestPermissions; other codes are ignored.
        switch (requestCode) {
            case 1:
                // Empty results mean the request was cancelled. Otherwise exactly one permission
                // and one result are expected; any other count throws.
                if (permissions.length == 0 || grantResults.length == 0) {
                    break;
                }
                if (permissions.length != 1 || grantResults.length != 1) {
                    throw new RuntimeException("Error on requesting camera permission.");
                }
                // A denial only shows a toast and the camera stays closed. Because
                // cameraPermissionRequested stays true, later resumes of this instance do not ask
                // again.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, R.string.camera_permission_not_granted,
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Created during construction on the main thread, so this no-arg Handler delivers on the main
     * looper and may touch views. The message content is ignored: any message shows the overlay
     * and loads picturePath.
     */
    @SuppressLint("HandlerLeak")
    private Handler previewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            relAutoCamera.setVisibility(View.VISIBLE);
            Glide.with(AutoCameraActivity.this).load(picturePath).placeholder(R.drawable.xiangce).into(ivAutoCamera);
        }
    };

    private CameraView.Callback cameraListener = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            // File writing goes to the single background thread, so the picture callback returns
            // without waiting on disk I/O. With only one thread, shots are written one after
            // another in order.
            getBackgroundHandler().post(new Runnable() {
                @Override
                public void run() {
                    String directory = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator);
                    File dirFile = new File(directory);
                    // mkdirs also creates any missing parent folders. Its result is not checked,
                    // so a failure surfaces later as the IOException from FileOutputStream.
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    // The file name is a millisecond timestamp: the pattern yyyyMMddHHmmssSSS
                    // gives 17 digits, followed by .jpg.
                    String format = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
                    photoFile = new File(StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + format + ".jpg");
                    Log.i("tag", photoPaths.toString());
                    OutputStream os = null;
                    try {
                        os = new FileOutputStream(photoFile);
                        os.write(data);
                        os.close();
                        progressDialog.dismiss();
                        // Set before the message is sent, so previewHandler on the main thread
                        // reads this shot's path.
                        picturePath = photoFile.getAbsolutePath();
                        previewHandler.sendEmptyMessage(0);
                    } catch (IOException e) {
                        // On failure the dialog closes and no message is sent, so the overlay
                        // stays hidden and picturePath keeps its earlier value.
                        progressDialog.dismiss();
                    } finally {
                        // If write threw, the stream is still open and is closed here.
                        if (os != null) {
                            try {
                                os.close();
                                progressDialog.dismiss();
                            } catch (IOException e) {
                                // Ignore
                            }
                        }
                    }
                }
            });
        }
    };

    private Handler getBackgroundHandler() {
        // Creates one thread on first use; later calls return the same handler until onDestroy
        // clears it.
        if (backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        return backgroundHandler;
    }

    @Override
    public void initTitle() {
        suchdeathsTv.setText("拍照");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back works in two steps. With the overlay showing, it only hides the overlay and
        // discards the preview; with the overlay hidden, it returns the results after a one-second
        // loading dialog. In both cases super is skipped, so the default back handling does not
        // run here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (relAutoCamera.getVisibility() == View.GONE) {
                DialogHelper.showDefaultLoading(AutoCameraActivity.this);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogHelper.dismissProgress(AutoCameraActivity.this);
                        Intent intent = new Intent();
                        intent.putExtra("RESULT_LIST", (Serializable) photoPaths);
                        // The caller receives code 61 with photoPaths under RESULT_LIST; the
                        // ArrayList is passed as a Serializable.
                        setResult(61, intent);
                        finish();
                    }
                }, 1000L);
            } else {
                relAutoCamera.setVisibility(View.GONE);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void initListener() {
        // Unlike the back key, this returns the results whether or not the preview overlay is
        // showing.
        getBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.showDefaultLoading(AutoCameraActivity.this);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogHelper.dismissProgress(AutoCameraActivity.this);
                        Intent intent = new Intent();
                        intent.putExtra("RESULT_LIST", (Serializable) photoPaths);
                        setResult(61, intent);
                        finish();
                    }
                }, 1000L);

            }
        });
        titleOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entries are added in the same auto, off, on order as flashModes and flashIcons,
                // so the clicked position indexes both arrays directly.
                List<String> strings = new ArrayList<>();
                strings.add(getResources().getString(R.string.flash_auto));
                strings.add(getResources().getString(R.string.flash_off));
                strings.add(getResources().getString(R.string.flash_on));
                PopupListUtils.showPopup(AutoCameraActivity.this, titleOther, 100, strings,
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (mCameraView != null) {
                                    flashIndex = position;
                                    titleOther.setImageResource(flashIcons[flashIndex]);
                                    mCameraView.setFlash(flashModes[flashIndex]);
                                }
                                // The popup is dismissed even when the camera view is null and
                                // nothing else changes.
                                PopupListUtils.dismissPopup();

                            }
                        });
            }
        });
        takePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCameraView != null) {
                    // The dialog stays up until the background writer dismisses it.
                    progressDialog.show();
                    mCameraView.takePicture();
                }
            }
        });
        pictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no confirmed photos, the button does nothing.
                if (photoPaths.size() > 0) {
                    Intent intent = new Intent(AutoCameraActivity.this, PhotoListActivity.class);
                    intent.putExtra("list", (Serializable) photoPaths);
                    startActivity(intent);

                }

            }
        });
        ivAutoCameraDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Discarding only hides the overlay; the raw file stays on disk and is not added
                // to photoPaths.
                relAutoCamera.setVisibility(View.GONE);
            }
        });
        ivAutoCameraRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relAutoCamera.setVisibility(View.GONE);
                // compressFile runs first, synchronously on the main thread. The watermark step
                // posted below then reads the same path.
                ImageUtil.compressFile(photoFile.getAbsolutePath());
                // A no-arg Handler created in a click listener uses the main looper, so the
                // watermark work runs after this click returns, still on the main thread, and can
                // update the thumbnail.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the time of confirmation, not the time the shot was taken.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        String time = simpleDateFormat.format(new Date());
                        File imageFile = ImageUtil.saveWatermarkedPhoto(billCode, photoFile.getAbsolutePath(), time, location, personName, address,
                                insurType, isInsured, earmark, PrefsHelper.getString("name", AutoCameraActivity.this));
                        Glide.with(AutoCameraActivity.this).load(imageFile.getAbsoluteFile()).placeholder(R.drawable.xiangce).into(pictures);
                        // The path of the returned file, not the raw photoFile, is what gets
                        // collected and later returned.
                        photoPaths.add(imageFile.getAbsolutePath());
                    }
                });
            }
        });
        turn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCameraView != null) {
                    // switch between the two camera facings
                    int facing = mCameraView.getFacing();
                    // The front facing switches to back, and every other facing switches to front.
                    mCameraView.setFacing(facing == CameraView.FACING_FRONT ? CameraView.FACING_BACK : CameraView.FACING_FRONT);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_camera;
    }
}
