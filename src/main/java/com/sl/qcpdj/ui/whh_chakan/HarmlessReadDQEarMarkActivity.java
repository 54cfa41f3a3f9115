/*
 * Runs a camera loop that reads 15-character ear tags from preview frames, checks each new tag
 * with a server call, and collects accepted tags into lists that go back to the caller. Autofocus
 * success arms a one-shot preview callback, onPreviewFrame hands that frame to EarmarkReader, and
 * scanCallback either refocuses or stops the preview and starts checkEarmark or
 * checkEarmarkWithImage. An accepted tag is appended to scannedNumbers, scannedBeans,
 * earmarkInfoList and two CacheStore lists, then a success dialog and a two-second focusHandler
 * message restart the preview. The cameraBusy flag, cleared when a read stops the preview, guards
 * the restart paths, and tags can also arrive typed in InputCodeActivity through onActivityResult.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.EarmarkInfoBean;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.base.TimeLoadListener;
import com.sl.qcpdj.ui.shoujiche.activity.InputCodeActivity;
import com.sl.qcpdj.view.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AddressLocator;
import unnamed.AppUtils;
import unnamed.BitmapUtils;
import unnamed.DateUtils;
import unnamed.DialogHelper;
import unnamed.EarmarkReader;
import unnamed.FileUtils;
import unnamed.HideKeyboardUtils;
import unnamed.ImageUtil;
import unnamed.CacheStore;
import unnamed.PrefsHelper;
import unnamed.ServerTimeHelper;
import unnamed.StorageUtils;

/**
 * Implements both camera callbacks itself: SurfaceHolder.Callback opens the camera once the
 * surface exists, and Camera.PreviewCallback receives the single frame armed by autoFocusCallback.
 */
public class HarmlessReadDQEarMarkActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {
    /**
     * Compared with "13" to choose the preference key, photo_shidu or photo_shidu2, that decides
     * whether reads also return an image. It must be non-null, because equals is called on it in
     * initData, the checkbox listener and onPreviewFrame.
     */
    private String insurType;
    private TextView bt;
    private TextView tv;
    private CheckBox checkBox;
    private ImageButton btnScan;
    private ImageButton btnClose;
    private SurfaceView SurfaceView;
    /**
     * Set true by initCamera once preview and focus are running, and cleared by
     * scanCallback.onResult when a read stops the preview. Every startPreview call outside
     * initCamera runs only while it is false.
     */
    private boolean cameraBusy = false;
    private RelativeLayout toolBarBack;
    private TextView tvTitle;
    /**
     * Success dialogs from the two server checks. They are kept as fields so focusHandler can
     * dismiss whichever one is still showing when its delayed message arrives.
     */
    private AlertDialog successDialog, imageSuccessDialog;
    private String rangeTitle;
    private TextView ear_tag;
    private TextView shdq;
    /**
     * Defaults to 100 when the extra is absent. That value falls through to the 没找到 label in
     * initData.
     */
    private int earmarktype;
    /**
     * Read from the IsCB extra. A value of 0 hides the ear_tag label.
     */
    private int isCb;
    /**
     * Copied into every EarmarkInfoBean that this screen creates, whether the tag was typed or
     * read.
     */
    private int isPay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_harmless_read_earmark;
    }

    @Override
    public void initView() {
        // If any of camera, external storage write or fine location is missing, this asks for the
        // whole permissions array.
        checkCameraPermissions();
        // Location arrives asynchronously through setLocation. Until it does, latitude and
        // longitude stay 0.0 and the address stays null, and a watermark built before then carries
        // those values.
        AddressLocator.locateWithRetry(this, (lat, lng, addr) -> this.setLocation(lat, lng, addr));
        btnScan = (ImageButton) findViewById(R.id.btnScan_harmless_read_earmark);
        btnClose = (ImageButton) findViewById(R.id.btnClose_harmless_read_earmark);
        SurfaceView = (SurfaceView) findViewById(R.id.sv_harmless_read_earmark);
        toolBarBack = (RelativeLayout) findView(R.id.toolbar_back);
        tvTitle = (TextView) findView(R.id.toolbar_title);
        toolBarBack.setVisibility(View.VISIBLE);
        ear_tag = (TextView) findView(R.id.eartag);
        shdq = (TextView) findViewById(R.id.tv_harmless_read_earmark);
        tv = (TextView) findViewById(R.id.tv_total_harmless__read_earmark);
        bt = (TextView) findViewById(R.id.tv_last_harmless_read_earmark);
        checkBox = (CheckBox) findViewById(R.id.cb_harmless_read_earmark);
        insurType = getIntent().getStringExtra("INSURTYPE");
        // This is the list that onKeyDown returns as JSON. An absent extra becomes an empty list
        // so that the later add calls always have a target.
        earmarkInfoList = getIntent().getParcelableArrayListExtra("allData");
        if (earmarkInfoList == null) {
            earmarkInfoList = new ArrayList<>();
        }
        rangeTitle = getIntent().getStringExtra("title");
        earmarktype = getIntent().getIntExtra("earmarktype", 100);
        isCb = getIntent().getIntExtra("IsCB", 0);
        isPay = getIntent().getIntExtra("IsPay", 0);
    }

    /**
     * Written only by setLocation from the locator callback, and read when checkEarmarkWithImage
     * builds a watermark.
     */
    private double latitude;
    private double longitude;
    private String locationAddress;

    private void setLocation(double lat, double lng, String addr) {
        this.latitude = lat;
        this.longitude = lng;
        this.locationAddress = addr;
    }

    @Override
    public void initData() {
        shdq.setText("体长范围:" + rangeTitle);
        // ear_tag is shown only when IsCB is nonzero. Within that case, earmarktype 0 and 1 map to
        // the two labels, and any other value, including the default 100, maps to 没找到.
        if (isCb == 0) {
            ear_tag.setVisibility(View.GONE);
        } else {
            if (earmarktype == 0) {
                ear_tag.setText("专标");
            } else if (earmarktype == 1) {
                ear_tag.setText("普标");
            } else {
                ear_tag.setText("没找到");
            }
        }

        // Holds the numbers scanned before this screen opened. Every duplicate check here uses
        // this list, and contains and add are called on it directly, so the caller must supply the
        // extra.
        scannedNumbers = this.getIntent().getStringArrayListExtra("list");
        surfaceHolder = SurfaceView.getHolder();
        // Registering the callback makes surfaceCreated open the camera once the surface exists,
        // so initData itself never opens the camera.
        surfaceHolder.addCallback(this);
        tvTitle.setText("识读耳标");

        // For type 13 the photo option defaults to on and the box is locked; other types default
        // to off and stay editable. Writing the read value back stores the key, so
        // onPreviewFrame's own default of false never applies to photo_shidu.
        if (insurType.equals("13")) {
            boolean check = PrefsHelper.getBoolean(this, "photo_shidu", true);
            PrefsHelper.putBoolean(this, "photo_shidu", check);
            checkBox.setChecked(check);
            checkBox.setEnabled(false);
        } else {
            boolean check = PrefsHelper.getBoolean(this, "photo_shidu2", false);
            PrefsHelper.putBoolean(this, "photo_shidu2", check);
            checkBox.setChecked(check);
        }

    }

    @Override
    public void initListener() {
        setOnClick(toolBarBack);
        setOnClick(btnScan);
        setOnClick(btnClose);
        setOnClick(SurfaceView);
        // Saves the new state under the same key that initData read for the current insurType, and
        // logs the change. onPreviewFrame reads this key on every frame, so a change takes effect
        // on the next read without reopening the camera.
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (insurType.equals("13")) {
                NetLog netLog = new NetLog(HarmlessReadDQEarMarkActivity.this);
                netLog.saveVisitLog("逐一扫标：" + b);
                PrefsHelper.putBoolean(HarmlessReadDQEarMarkActivity.this, "photo_shidu", b);
            } else {
                NetLog netLog = new NetLog(HarmlessReadDQEarMarkActivity.this);
                netLog.saveVisitLog("逐一扫标：" + b);
                PrefsHelper.putBoolean(HarmlessReadDQEarMarkActivity.this, "photo_shidu2", b);
            }
        });
    }

    @Override
    public void processOnclick(View view) {
        switch (view.getId()) {
            case R.id.btnClose_harmless_read_earmark:
                // Toggles the torch. flashOn changes only if setFlashEnabled finds the requested
                // mode supported.
                if (flashOn) {
                    setFlashEnabled(false);
                } else {
                    setFlashEnabled(true);
                }
                break;
            case R.id.btnScan_harmless_read_earmark:
                // Manual entry passes the scanned numbers, the operator ID and the caller's
                // animalType, then waits for request code 8, which onActivityResult handles.
                Intent intent = new Intent(HarmlessReadDQEarMarkActivity.this, InputCodeActivity.class);
                intent.putStringArrayListExtra("dplist", scannedNumbers);
                intent.putExtra("operId", PrefsHelper.getString("ID", this));
                intent.putExtra("animalType", getIntent().getIntExtra("animalType", 0));
                intent.putExtra("type", 8);
                startActivityForResult(intent, 8);
                break;
            case R.id.toolbar_back:
                // This path finishes without calling setResult. Only the back key in onKeyDown
                // returns the list.
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.sv_harmless_read_earmark:
                // Tapping the preview restarts autofocus. Exceptions are ignored, which also
                // covers a camera that is null after onPause or after a failed open.
                try {
                    camera.cancelAutoFocus();
                    camera.autoFocus(autoFocusCallback);
                } catch (Exception e) {
                }
                break;
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        initCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    /**
     * Nothing happens here: onPause releases the camera, and onResume or surfaceCreated reopens
     * it.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key returns the full earmarkInfoList as a Gson JSON string under
        // result code 94, including tags passed in through allData. It then finishes without
        // calling super.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            Intent intent = new Intent();
            intent.putExtra("allData", new Gson().toJson(earmarkInfoList));
            setResult(94, intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A typed tag from InputCodeActivity is added straight to the in-memory lists and to both
        // cache lists, with an empty image path. No server check runs on this path.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String earMark = data.getStringExtra("earMark");

                Log.i("TAG", "onActivityResult: earMark:" + earMark);
                EarmarkInfoBean earmarkInfoBean = new EarmarkInfoBean(earMark, "", getIntent().getStringExtra("length"), "", DateUtils.getCurrentTime(), isPay);

                scannedNumbers.add(earMark);
                scannedBeans.add(earmarkInfoBean);

                earmarkInfoList.add(earmarkInfoBean);

                // This is a read-modify-write of the cached list: load the stored list, append the
                // bean, and write the whole list back under the same key. The same pattern runs
                // for dqEarmarkList, so every added tag lands in both keys.
                List<EarmarkInfoBean> list = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkListGroup", EarmarkInfoBean.class);
                list.add(earmarkInfoBean);
                CacheStore.getInstance(MyApplication.getContext()).putList("dqEarmarkListGroup", list);

                List<EarmarkInfoBean> listCacheAll = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkList", EarmarkInfoBean.class);
                listCacheAll.add(earmarkInfoBean);
                CacheStore.getInstance(MyApplication.getContext()).putList("dqEarmarkList", listCacheAll);

                // The count uses scannedBeans, so it includes only tags added on this screen, not
                // those passed in through allData or list.
                tv.setText(Html.fromHtml("已成功扫描<font color = green>" + scannedBeans.size() + "</font>个耳标"));
                bt.setText("最近扫描成功的耳标号：" + earMark);


            }
        }
    }

    public void setFlashEnabled(boolean open) {
        // Support for the target mode is checked first. If the device lists no flash modes, or
        // lacks torch or off, the method returns and flashOn keeps its old value.
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        if (modes == null || !modes.contains(open ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF)) {
            return;
        }
        if (open) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            flashOn = true;
        } else {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            flashOn = false;

        }
    }


    /**
     * scannedBeans holds only this session's additions and drives the on-screen count.
     * earmarkInfoList also holds the caller's allData and is what onKeyDown returns.
     */
    private ArrayList<EarmarkInfoBean> scannedBeans = new ArrayList<>();
    private List<EarmarkInfoBean> earmarkInfoList;
    /**
     * Tag numbers used for every duplicate test. The list starts from the caller's list extra and
     * is passed on to InputCodeActivity as dplist.
     */
    private ArrayList<String> scannedNumbers;

    /**
     * The handler binds to the main thread's looper, because the field is created together with
     * the activity. Each message, posted two seconds after a success dialog appears, dismisses any
     * open success dialog and restarts preview and focus when cameraBusy is clear.
     */
    @SuppressLint("HandlerLeak")
    private Handler focusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (successDialog != null && successDialog.isShowing()) {
                successDialog.dismiss();
            }

            if (imageSuccessDialog != null && imageSuccessDialog.isShowing()) {
                imageSuccessDialog.dismiss();
            }

            if (camera != null && !cameraBusy) {
                camera.startPreview();
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            }
        }
    };

    /**
     * Server-checks a tag that was read together with a photo. If the tag is accepted, it saves a
     * watermarked copy of the photo and records the tag with that file's path.
     */
    private void checkEarmarkWithImage(final String earmark, final Bitmap bitmap) {
        // Both checks send the stored 时间 and ID preferences, the tag and the caller's animalType.
        // A loading dialog covers the request, and each callback dismisses it before acting.
        Call<ResultPublic> call = CallManager.getBaseAPI().CheckWhhEarmarkFromAbandonedAnimal(PrefsHelper.getString("时间", this),
                PrefsHelper.getString("ID", this), earmark, this.getIntent().getIntExtra("animalType", 0));
        DialogHelper.showDefaultLoading(this);
        call.enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                DialogHelper.dismissProgress(HarmlessReadDQEarMarkActivity.this);
                ResultPublic body = response.body();
                // A response without a body shows the error dialog, whose button restarts preview.
                if (body == null) {
                    showErrorDialog("服务器返回异常：" + response.code());
                    return;
                }
                // A body whose isError is false means the server accepted the tag. An error body
                // shows its message in showErrorDialog, whose button restarts the preview.
                if (!body.isIsError()) {
                    synchronized (HarmlessReadDQEarMarkActivity.this) {
                        // Photos go to a qcpdj365 folder under the StorageUtils directory, which
                        // is created on first use.
                        File imageStorageDir = new File(StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator));
                        if (!imageStorageDir.exists()) {
                            imageStorageDir.mkdirs();
                        }

                        boolean IsCB = getIntent().getIntExtra("IsCB", 0) == 1 ? true : false;

                        final File fileOriginal = new File(imageStorageDir, UUID.randomUUID() + ".jpg");
                        FileUtils.saveBitmap(bitmap, fileOriginal.getAbsolutePath());
                        // This file receives the raw photo now and is overwritten with the
                        // watermarked, compressed version once the server time arrives. Its path
                        // is what the bean stores.
                        final File file = new File(imageStorageDir, UUID.randomUUID() + ".jpg");
                        FileUtils.saveBitmap(bitmap, file.getAbsolutePath());
                        Log.i("asdd", "onResponse: " + bitmap);


                        // The watermark carries server time rather than device time. Everything
                        // after this point, including the list updates and the success dialog,
                        // runs later in onTimeLoaded.
                        ServerTimeHelper.fetchServerTime(HarmlessReadDQEarMarkActivity.this, new TimeLoadListener() {
                            @Override
                            public void onTimeLoaded(String serverTime) {
                                //生成水印图片
                                Bitmap newImg = ImageUtil.addWatermark(bitmap, "图片来源：识别\n" + serverTime, (HarmlessReadDQEarMarkActivity.this).longitude +
                                        "," + (HarmlessReadDQEarMarkActivity.this).latitude, (HarmlessReadDQEarMarkActivity.this).locationAddress, null, "999", false, earmark,
                                        PrefsHelper.getString("name", (HarmlessReadDQEarMarkActivity.this)));
                                // Compression runs on the watermarked bitmap, and the result
                                // replaces the raw photo already saved in file.
                                newImg = ImageUtil.compressBitmap(newImg);

                                FileUtils.saveBitmap(newImg, file.getAbsolutePath());

                                // The bean's recorded time comes from DateUtils.getCurrentTime;
                                // the serverTime value appears only in the watermark.
                                EarmarkInfoBean earmarkInfoBean = new EarmarkInfoBean(earmark, "", getIntent().getStringExtra("length"), file.getAbsolutePath(), DateUtils.getCurrentTime(), isPay);

                                // The tag is tested again because onResult's duplicate test ran
                                // before the request, and the list may have changed since. A
                                // duplicate at this point is dropped without a dialog, and only
                                // the preview restarts.
                                if (!scannedNumbers.contains(earmark)) {
                                    scannedBeans.add(earmarkInfoBean);
                                    earmarkInfoList.add(earmarkInfoBean);
                                    scannedNumbers.add(earmark);
                                    tv.setText(Html.fromHtml("已成功扫描<font color = green>" + scannedBeans.size() + "</font>个耳标"));
                                    bt.setText("最近扫描成功的耳标号：" + earmark);

                                    List<EarmarkInfoBean> list = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkListGroup", EarmarkInfoBean.class);
                                    list.add(earmarkInfoBean);
                                    CacheStore.getInstance(MyApplication.getContext()).putList("dqEarmarkListGroup", list);

                                    List<EarmarkInfoBean> listCacheAll = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkList", EarmarkInfoBean.class);
                                    listCacheAll.add(earmarkInfoBean);
                                    CacheStore.getInstance(MyApplication.getContext()).putList("dqEarmarkList", listCacheAll);


                                    AlertDialog.Builder builder = new AlertDialog.Builder(HarmlessReadDQEarMarkActivity.this);
                                    View dialog_view = LayoutInflater.from(HarmlessReadDQEarMarkActivity.this).inflate(R.layout.dialog_nopermission, null);
                                    TextView msg = dialog_view.findViewById(R.id.tv_dialog_nopermisson_msg);
                                    msg.setText("添加成功");

                                    builder.setView(dialog_view).setTitle(AppUtils.getStringRes(R.string.tips));

                                    // Pressing OK restarts the preview at once. Otherwise the
                                    // focusHandler message posted below dismisses the dialog and
                                    // restarts the preview after two seconds.
                                    imageSuccessDialog = builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Log.i("tag", "onClick: ");
                                            dialogInterface.dismiss();
                                            try {
                                                if (camera != null && !cameraBusy) {
                                                    camera.startPreview();
                                                    camera.cancelAutoFocus();
                                                    camera.autoFocus(autoFocusCallback);
                                                }
                                            } catch (Exception e) {

                                            }
                                        }
                                    }).create();
                                    imageSuccessDialog.show();
                                    // The message carries no data, because handleMessage only
                                    // looks at the dialog fields and the camera state.
                                    focusHandler.sendMessageDelayed(focusHandler.obtainMessage(), 2000);
                                } else {
                                    try {
                                        if (camera != null && !cameraBusy) {
                                            camera.startPreview();
                                            camera.cancelAutoFocus();
                                            camera.autoFocus(autoFocusCallback);
                                        }
                                    } catch (Exception e) {

                                    }
                                }


                            }
                        });
                    }
                } else {
                    showErrorDialog(body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                DialogHelper.dismissProgress(HarmlessReadDQEarMarkActivity.this);
                showErrorDialog("请检查网络" + t.toString());
            }
        });
    }


    /**
     * Runs the same server check as checkEarmarkWithImage for reads without a photo. On acceptance
     * the bean gets an empty image path, and the update happens directly in onResponse with no
     * server-time fetch.
     */
    private void checkEarmark(final String earmark) {
        Call<ResultPublic> call = CallManager.getBaseAPI().CheckWhhEarmarkFromAbandonedAnimal(PrefsHelper.getString("时间", this),
                PrefsHelper.getString("ID", this), earmark, this.getIntent().getIntExtra("animalType", 0));
        DialogHelper.showDefaultLoading(this);
        call.enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                DialogHelper.dismissProgress(HarmlessReadDQEarMarkActivity.this);
                ResultPublic body = response.body();

                if (body == null) {
                    showErrorDialog("服务器返回异常：" + response.code());
                    return;
                }

                // The synchronized block keeps the duplicate test and the list updates atomic with
                // respect to scanCallback.onResult, which locks the same activity instance.
                if (!body.isIsError()) {
                    synchronized (HarmlessReadDQEarMarkActivity.this) {
                        EarmarkInfoBean earmarkInfoBean = new EarmarkInfoBean(earmark, "", getIntent().getStringExtra("length"), "", DateUtils.getCurrentTime(), isPay);

                        if (!scannedNumbers.contains(earmark)) {
                            scannedNumbers.add(earmark);

                            scannedBeans.add(earmarkInfoBean);
                            earmarkInfoList.add(earmarkInfoBean);

                            tv.setText(Html.fromHtml("已成功扫描<font color = green>" + scannedBeans.size() + "</font>个耳标"));
                            bt.setText("最近扫描成功的耳标号：" + earmark);

                            List<EarmarkInfoBean> list = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkListGroup", EarmarkInfoBean.class);
                            list.add(earmarkInfoBean);
                            CacheStore.getInstance(MyApplication.getContext()).putList("dqEarmarkListGroup", list);

                            List<EarmarkInfoBean> listCacheAll = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkList", EarmarkInfoBean.class);
                            listCacheAll.add(earmarkInfoBean);
                            CacheStore.getInstance(MyApplication.getContext()).putList("dqEarmarkList", listCacheAll);

                            AlertDialog.Builder builder = new AlertDialog.Builder(HarmlessReadDQEarMarkActivity.this);
                            View dialog_view = LayoutInflater.from(HarmlessReadDQEarMarkActivity.this).inflate(R.layout.dialog_nopermission, null);
                            TextView msg = dialog_view.findViewById(R.id.tv_dialog_nopermisson_msg);
                            msg.setText("添加成功");

                            builder.setView(dialog_view).setTitle(AppUtils.getStringRes(R.string.tips));

                            successDialog = builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Log.i("tag", "onClick: ");
                                    dialogInterface.dismiss();
                                    try {
                                        if (camera != null && !cameraBusy) {
                                            camera.startPreview();
                                            camera.cancelAutoFocus();
                                            camera.autoFocus(autoFocusCallback);
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }).create();
                            successDialog.show();
                            focusHandler.sendMessageDelayed(focusHandler.obtainMessage(), 2000);//两秒后弹框消失，再次弹出相机
                        } else {
                            try {
                                if (camera != null && !cameraBusy) {
                                    camera.startPreview();
                                    camera.cancelAutoFocus();
                                    camera.autoFocus(autoFocusCallback);
                                }
                            } catch (Exception e) {

                            }
                        }

                    }
                } else {
                    DialogHelper.dismissProgress(HarmlessReadDQEarMarkActivity.this);
                    showErrorDialog(body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                DialogHelper.dismissProgress(HarmlessReadDQEarMarkActivity.this);
                showErrorDialog(AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

    /**
     * Builds the error dialog with the framework AlertDialog. The custom view is set after show
     * and replaces the dialog's default content; its button restarts preview and focus, then
     * dismisses.
     */
    private void showErrorDialog(String msg) {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(HarmlessReadDQEarMarkActivity.this);
        View dialog_view = LayoutInflater.from(HarmlessReadDQEarMarkActivity.this).inflate(R.layout.dialog_tip, null);
        TextView tv_dialog_tip_bottom = (TextView) dialog_view.findViewById(R.id.tv_dialog_tip_bottom);
        TextView tv_dialog_tip_top = (TextView) dialog_view.findViewById(R.id.tv_dialog_tip_top);
        ImageView iv_dialog_tip = (ImageView) dialog_view.findViewById(R.id.iv_dialog_tip);
        TextView bt_dialog_tip = (TextView) dialog_view.findViewById(R.id.bt_dialog_tip);

        tv_dialog_tip_bottom.setText(msg);

        iv_dialog_tip.setImageResource(R.drawable.error);
        tv_dialog_tip_top.setText("发生错误!");
        final android.app.AlertDialog dialog = builder.create();
        bt_dialog_tip.setOnClickListener(v -> {
            if (camera != null && !cameraBusy) {
                camera.startPreview();
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            }
            dialog.dismiss();
        });

        // Touches outside the dialog cannot close it, so they cannot bypass the button's preview
        // restart.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContentView(dialog_view);
    }

    public void vibrate10() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {0, 300}; // 停止 开启
        // With -1 as the repeat index the pattern plays once: no delay, then 300 ms of vibration.
        vibrator.vibrate(pattern, -1);
    }


    /**
     * Receives the single frame armed by autoFocusCallback. The reader chosen here decides whether
     * onResult gets an image; both reader calls take height before width. Any exception shows a
     * toast and closes the screen.
     */
    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        if (camera != null) {
            try {
                // The size comes from the camera's current parameters, so it reflects the size
                // chosen in initCamera or the device default.
                int imageHeight = camera.getParameters().getPreviewSize().height;
                int imageWidth = camera.getParameters().getPreviewSize().width;
                // The preference is read again on every frame, so the key for the current
                // insurType always decides which reader runs.
                if (insurType.equals("13")) {
                    if (PrefsHelper.getBoolean(this, "photo_shidu", false)) {
                        EarmarkReader.readEarmarkWithImage(bytes, imageHeight, imageWidth, scanCallback);
                    } else {
                        EarmarkReader.readEarmark(bytes, imageHeight, imageWidth, scanCallback);
                    }
                } else {
                    if (PrefsHelper.getBoolean(this, "photo_shidu2", false)) {
                        EarmarkReader.readEarmarkWithImage(bytes, imageHeight, imageWidth, scanCallback);
                    } else {
                        EarmarkReader.readEarmark(bytes, imageHeight, imageWidth, scanCallback);
                    }
                }

            } catch (Exception e) {
                Toast.makeText(this, "扫描界面出现异常", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * Opens camera 0 and configures it. Any failure to open or configure leaves camera null, so
     * the null-guarded restart paths do nothing until onResume or surfaceCreated tries again.
     */
    private void initCamera() {
        try {
            camera = Camera.open(0);
        } catch (Exception e) {
            Log.e("TAG", "surfaceCreated Exception: ", e);
            return;
        }
        try {
            Camera.Parameters ps = camera.getParameters();
            camera.setPreviewDisplay(surfaceHolder);
            // Looks for a preview size larger than 875x700 in both dimensions and smaller than
            // 1300x1000, where each match must also beat the size chosen so far. With 960x720 then
            // 1280x960, both are taken in turn and 1280x960 wins. With 1280x960 then 960x720, the
            // second fails width > 1280, so 1280x960 stays.
            int width = 875;
            int height = 700;
            if (ps.getSupportedPreviewSizes().size() > 1) {
                for (int i = 0; i < ps.getSupportedPreviewSizes().size(); i++) {
                    if (ps.getSupportedPreviewSizes().get(i).width > width && ps.getSupportedPreviewSizes().get(i).height > height && ps.getSupportedPreviewSizes().get(i).width < 1300 && ps.getSupportedPreviewSizes().get(i).height < 1000) {
                        width = ps.getSupportedPreviewSizes().get(i).width;
                        height = ps.getSupportedPreviewSizes().get(i).height;
                    }
                }
            }
            // If no size qualified, width and height still equal the starting values, so neither
            // the preview size nor the NV21 format is set and the camera keeps its defaults.
            if (width != 875 || height != 700) {
                ps.setPreviewSize(width, height);
                ps.setPreviewFormat(ImageFormat.NV21);
            }
            camera.setParameters(ps);
            // Rotates only the on-screen preview to portrait; frame bytes stay in sensor
            // orientation. onResult rotates the read image by 90 degrees to match.
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            // A configuration failure releases the opened camera, so the device is not held while
            // the field is null.
            if (camera != null) {
                camera.release();
                camera = null;
            }
            return;
        }
        // Starts preview and the first autofocus. cameraBusy ends up true on both branches,
        // marking the preview as running.
        camera.startPreview();
        if (!cameraBusy) {
            camera.startPreview();
            camera.autoFocus(autoFocusCallback);
            cameraBusy = true;
        } else {
            camera.autoFocus(autoFocusCallback);
        }
        cameraBusy = true;
    }

    private boolean flashOn = false;

    /**
     * Drives the scan loop. A successful focus arms one-shot delivery of the next preview frame to
     * onPreviewFrame; a failed focus retries immediately, so the cycle repeats until focus
     * succeeds.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                camera.setOneShotPreviewCallback(HarmlessReadDQEarMarkActivity.this);
            } else {
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            }
        }
    };

    /**
     * Handles the outcome of EarmarkReader for one frame. onNotFound refocuses, which starts a new
     * focus-and-read cycle.
     */
    EarmarkReader.ResultCallback scanCallback = new EarmarkReader.ResultCallback() {
        @Override
        public void onNotFound() {
            try {
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            } catch (Exception e) {
            }
        }

        @Override
        public void onResult(String earmark, Bitmap image) {
            // Locks the activity, the same monitor that the server-check callbacks hold around
            // their list updates.
            synchronized (HarmlessReadDQEarMarkActivity.this) {
                vibrate10();
                // Only a trimmed length of exactly 15 counts as a tag. A 15-character read saves
                // its first seven characters under "seven"; a 14-character read skips all of that
                // and falls to the restart branch, which runs only when cameraBusy is clear.
                if (earmark.trim().length() == 15) {
                    // 保存耳标号前7位到缓存里
                    PrefsHelper.putString("seven", earmark.substring(0, 7), HarmlessReadDQEarMarkActivity.this);

                    // 成功扫到耳标后关闭闪光灯
                    if (flashOn) {
                        setFlashEnabled(false);
                    }

                    // Stopping the preview and clearing cameraBusy hand control of the camera to
                    // the dialogs: a later dialog button or handler message restarts it.
                    camera.cancelAutoFocus();
                    camera.stopPreview();
                    cameraBusy = false;
                    Log.i("TAG", "===success===" + earmark);

                    if (!scannedNumbers.contains(earmark)) {
                        if (image != null) {
                            // The image is rotated 90 degrees to match the portrait preview before
                            // it is watermarked and saved.
                            checkEarmarkWithImage(earmark, BitmapUtils.rotateBitmap(image, 90));
                        } else {
                            checkEarmark(earmark);
                        }
                    } else {
                        // A tag already in scannedNumbers gets no server call. The tip's button
                        // restarts the preview.
                        DialogHelper.showErrorTipWithListener(HarmlessReadDQEarMarkActivity.this, "您已经添加该耳标了!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (camera != null && !cameraBusy) {
                                    camera.startPreview();
                                    camera.cancelAutoFocus();
                                    camera.autoFocus(autoFocusCallback);
                                }
                                dialogInterface.dismiss();
                            }
                        });
                    }
                } else {
                    // 错误的或者不识别的耳标号
                    if (camera != null && !cameraBusy) {
                        camera.startPreview();
                        camera.cancelAutoFocus();
                        camera.autoFocus(autoFocusCallback);
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // After onPause released the camera it is reopened here on a surface that outlived the
        // pause, else by surfaceCreated. Otherwise, if not stopped after a read, preview and focus
        // resume.
        if (camera == null) {
            if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                initCamera();
            }
        } else if (!cameraBusy) {
            camera.startPreview();
            camera.cancelAutoFocus();
            camera.autoFocus(autoFocusCallback);
        }
    }

    @Override
    public void onPause() {
        // Releases the camera whenever the screen leaves the foreground, including while
        // InputCodeActivity is open. Setting camera to null is what onResume tests to decide
        // whether to reopen it.
        super.onPause();
        if (camera != null) {
            camera.cancelAutoFocus();
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;

        }
    }

    /**
     * checkCameraPermissions requests this whole array together under request code 1.
     */
    private static String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};

    private Camera camera;
    private SurfaceHolder surfaceHolder;

    public void checkCameraPermissions() {
        // Only camera, storage write and fine location are tested, but a single missing one
        // triggers a request for every permission in the array.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }


}
