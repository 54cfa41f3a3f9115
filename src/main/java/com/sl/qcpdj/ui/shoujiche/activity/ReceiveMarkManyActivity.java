/*
 * Receives a batch of dead livestock from a scanned registration bill on a collection vehicle. The
 * bill is fetched by scanned code and its region is checked against the comma-separated list saved
 * under "collcar". On a match, a header with bill details and a footer with signature, photo and
 * submit controls are added around the list. Steps run through handler message codes: 0 builds the
 * screen, 1 follows the signature upload and starts photo uploads, 4 trims the URL list and posts
 * the request, and 2 fills the vehicle header. Submitting uploads the signature, then each photo
 * in turn, then sends a ReceiveRequest.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.base.TimeLoadListener;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.CollectCarBean;
import com.sl.qcpdj.bean.ReceiveMarkBean;
import com.sl.qcpdj.bean.ReceiveRequest;
import com.sl.qcpdj.carema.PhotosViewActivity;
import com.sl.qcpdj.qiniu.RandomNumberActivity;
import com.sl.qcpdj.ui.whh_chakan.SignaActivity;
import com.sl.qcpdj.ui.whh_chakan.adapter.MyGridAdapter;
import com.sl.qcpdj.view.ActionSheet;
import com.sl.qcpdj.view.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ImageUploader;
import unnamed.UploadCallback;
import unnamed.DialogHelper;
import unnamed.ImageUtil;
import unnamed.HideKeyboardUtils;
import unnamed.HttpClient;
import unnamed.FileHelper;
import unnamed.PrefsHelper;
import unnamed.EarmarkGrouper;
import unnamed.ServerTimeHelper;
import unnamed.AppUtils;
import unnamed.StorageUtils;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;

/**
 * 收集车接收病死畜
 */
public class ReceiveMarkManyActivity extends BaseActivity implements ActionSheet.ActionSheetListener {

    /**
     * Host list; it is given a null adapter and only carries the header and footer views built
     * once the bill's region is accepted.
     */
    @BindView(R.id.lv_receivemark)
    ListView lvReceivemark;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Coordinates from the "lon" and "lat" extras; the receive request sends them as
     * "latitude,longitude", while photo watermarks write "longitude,latitude".
     */
    private String longitude;
    private String latitude;
    /**
     * Vehicle id from the "vehicleID" extra, 0 when absent; submitReceive sends this value rather
     * than selectedCarId.
     */
    private int vehicleId;
    private String receiveAddress;

    /**
     * Replaced wholesale by the parsed response in requestReceiveInfo; its bill and earmarks are
     * read only after step 0 is posted following a successful parse.
     */
    private ReceiveMarkBean receiveMark = new ReceiveMarkBean();
    /**
     * Read by step 2, which copies its vehicle list into carList.
     */
    private CollectCarBean collectCar = new CollectCarBean();
    private List<CollectCarBean.DataBean> carList = new ArrayList<>();
    private List<ReceiveMarkBean.DataBean.EarmarksBean> earmarkList = new ArrayList<>();

    /**
     * Set true by saveBitmapToFile once a signature image is written with request code 1; the
     * submit path checks for the signature file rather than this flag.
     */
    public boolean signed = false;
    /**
     * Fixed path of the watermarked signature for this activity instance; whether this file exists
     * at submit time decides if a signature is uploaded.
     */
    private String photoPath;
    /**
     * Vehicle id as text, taken from the default entry in step 2 or from the entry picked in the
     * vehicle popup.
     */
    private String selectedCarId;

    /**
     * Output file of the current camera capture; reset to null before the action sheet opens, so
     * an album result arriving under the same request code 4 is not mistaken for a camera shot.
     */
    private File cameraFile;

    private View headerView;
    private View footerView;

    private TextView markNameView;
    private TextView markPeopleView;
    private TextView markPhoneView;
    private TextView markTimeView;
    private TextView markNumView;
    private TextView markCarView;

    private LinearLayout headLayout;
    private TextView clearView;
    private TextView signInfoView;
    private RelativeLayout signLayout;
    private TextView reEditView;

    private ImageView signImage;
    private ImageView addPhotoImage;

    GridView photoGrid;
    private Button submitButton;
    /**
     * Recreated on every showPhotoGrid call; confirmDeletePhoto refreshes whichever instance was
     * set last.
     */
    private MyGridAdapter photoAdapter;

    /**
     * Local paths of the watermarked photos in the order they were added; deletions from the grid
     * remove entries from this same list.
     */
    private List<String> photoPaths = new ArrayList<>();
    private Context context;
    /**
     * Signature URL placed in the request; step 1 fills it from uploadedSignatureUrl, and it is
     * reset to empty when the signature is cleared.
     */
    private String signUrl = "";
    /**
     * Uploaded photo URLs, each followed by a comma, built in uploadPhotos; for example "u1,u2,"
     * is trimmed to "u1,u2" in step 4.
     */
    private String uploadedPhotoUrls = "";
    /**
     * URL returned by the last signature upload; set to null on clearing, so step 1 then leaves
     * signUrl empty.
     */
    private String uploadedSignatureUrl;
    /**
     * Time of the previous submit tap in milliseconds; it starts at 0, so the first tap is far
     * past the window and passes.
     */
    private long lastSubmitTime = 0;
    private final int debounceMillis = 2000;

    /**
     * Builds the signature path from the app storage directory, a "qcpdj365" subfolder and the
     * construction time in milliseconds, so each instance writes its own file name.
     */
    public ReceiveMarkManyActivity() {
        super();
        this.photoPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator)
                + System.currentTimeMillis() + "whh.jpg";
    }

    /**
     * Binds the annotated views and keeps this activity as the context used for the success
     * dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
    }


    /**
     * Reports whether this tap falls within debounceMillis of the previous one, and records the
     * time on every call, rejected or not. Taps at 0, 1500 and 3000 ms: the first passes; the
     * second is 1500 ms after it and is rejected; the third is again 1500 ms after the second and
     * is also rejected. Steady tapping therefore keeps being refused.
     */
    public boolean isRepeatSubmit() {
        long currentTime = System.currentTimeMillis();
        boolean isFast = currentTime - lastSubmitTime <= debounceMillis;
        lastSubmitTime = currentTime;
        return isFast;
    }

    /**
     * Runs the screen's steps by message code on the looper of the main thread, where the activity
     * is constructed. Views are therefore built and changed there even when a network or upload
     * callback sends the message.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Step 0 splits the saved region list on commas; an empty saved string gives
                    // one empty entry, which matches only an empty bill region.
                    String str = PrefsHelper.getString("collcar", ReceiveMarkManyActivity.this);
                    String[] regionIds = str.split(",");
                    for (int i = 0; i < regionIds.length; i++) {
                        Log.i("tag", regionIds[i] + "========" + receiveMark.getData().getBill().getRegionid());
                        // The first matching region builds and wires the header and footer, then
                        // breaks out of the loop. The error tip, which closes the screen, appears
                        // only after the last entry is checked without a match. Example: with list
                        // "a,b" and bill region "b", i=0 fails without an error and i=1 matches.
                        if (regionIds[i].equals(receiveMark.getData().getBill().getRegionid())) {
                            earmarkList = receiveMark.getData().getEarmarks();
                            headerView = LayoutInflater.from(ReceiveMarkManyActivity.this).inflate(R.layout.head_receivemark, null);
                            markNameView = (TextView) headerView.findViewById(R.id.tv_head_mark_name);
                            markPeopleView = (TextView) headerView.findViewById(R.id.tv_head_mark_people);
                            markPhoneView = (TextView) headerView.findViewById(R.id.tv_head_mark_phone);
                            markTimeView = (TextView) headerView.findViewById(R.id.tv_head_mark_time);
                            markNumView = (TextView) headerView.findViewById(R.id.tv_head_mark_num);
                            markCarView = (TextView) headerView.findViewById(R.id.tv_head_mark_car);
                            headLayout = (LinearLayout) headerView.findViewById(R.id.ll_head_receive);

                            footerView = LayoutInflater.from(ReceiveMarkManyActivity.this).inflate(R.layout.foot_search, null);
                            submitButton = footerView.findViewById(R.id.bt_foot);

                            reEditView = footerView.findViewById(R.id.tv_chongxinbianji1_base_info);
                            clearView = footerView.findViewById(R.id.tv_clear1_base_info);
                            signInfoView = footerView.findViewById(R.id.tv_info1_base_info);
                            signLayout = footerView.findViewById(R.id.rl1_bbbb);
                            signImage = footerView.findViewById(R.id.img_qianming1_base_info);
                            addPhotoImage = footerView.findViewById(R.id.img_add_photo_wu);
                            photoGrid = footerView.findViewById(R.id.gridview_wu);

                            // The footer signature area and its clear and re-edit links send their
                            // clicks to this activity; processOnclick handles their ids.
                            signLayout.setVisibility(View.VISIBLE);
                            signLayout.setOnClickListener(ReceiveMarkManyActivity.this);
                            clearView.setOnClickListener(ReceiveMarkManyActivity.this);
                            reEditView.setOnClickListener(ReceiveMarkManyActivity.this);

                            submitButton.setText("接收");

                            // Header and footer are added before setAdapter below, the order that
                            // older ListView versions require for header and footer views.
                            lvReceivemark.addHeaderView(headerView);
                            lvReceivemark.addFooterView(footerView);

                            markNameView.setText(receiveMark.getData().getBill().getUsername());
                            markPeopleView.setText(receiveMark.getData().getBill().getLinkman());
                            markPhoneView.setText(receiveMark.getData().getBill().getPhone());
                            markTimeView.setText(receiveMark.getData().getBill().getDatetime());
                            // The quantity is shown without a decimal part when EarmarkGrouper
                            // reports it as whole, so 3.0 shows as "3"; otherwise it is shown as
                            // stored.
                            if (EarmarkGrouper.isInteger(receiveMark.getData().getBill().getQty())) {
                                markNumView.setText("" + (int) receiveMark.getData().getBill().getQty());
                            } else {
                                markNumView.setText("" + receiveMark.getData().getBill().getQty());
                            }

                            // Tapping the vehicle row opens the vehicle picker. Because this child
                            // listener takes the tap, only taps elsewhere on the header open the
                            // earmark detail list.
                            headLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showCarPopup();
                                }
                            });

                            headerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ReceiveMarkManyActivity.this, CollectionItemActivity.class);
                                    // The earmark list travels as a Serializable extra, so its
                                    // runtime list and element types must be serializable.
                                    intent.putExtra("list", (Serializable) earmarkList);
                                    startActivity(intent);
                                }
                            });

                            addPhotoImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cameraFile = null;
                                    ActionSheet.createBuilder(ReceiveMarkManyActivity.this, getSupportFragmentManager())
                                            .setCancelButtonTitle(AppUtils.getStringRes(R.string.cancel)).setOtherButtonTitles("相机", "相册")
                                            .setCancelableOnTouchOutside(true).setListener(ReceiveMarkManyActivity.this).show();

                                }
                            });
                            lvReceivemark.setAdapter(null);

                            // 提交按钮点击事件
                            submitButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Submit chain: show progress, then upload the signature if
                                    // its file exists and continue with step 1, or go straight to
                                    // step 1 if it does not. Each later upload or request failure
                                    // dismisses the progress dialog itself.
                                    if (!isRepeatSubmit()) {
                                        DialogHelper.showLoading(ReceiveMarkManyActivity.this, AppUtils.getStringRes(R.string.waiting_data_up_init));
                                        File file = new File(photoPath);
                                        String filePath = file.getAbsolutePath();
                                        if (file.exists()) {
                                            uploadSignature(filePath, 1);
                                        } else {
                                            handler.sendEmptyMessage(1);
                                        }
                                    } else {
                                        Toast.makeText(ReceiveMarkManyActivity.this, "请勿重复提交", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            break;
                        } else {
                            if (i == regionIds.length - 1) {
                                DialogHelper.showErrorTipWithViewListener(ReceiveMarkManyActivity.this, "该单不在管辖区域内", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                            }
                        }
                    }
                    break;
                case 1:
                    // 签名上传完成，处理照片上传
                    if (!TextUtils.isEmpty(uploadedSignatureUrl)) {
                        signUrl = uploadedSignatureUrl;
                    }


                    uploadedPhotoUrls = "";
                    if (photoPaths != null && photoPaths.size() > 0) {
                        uploadPhotos(photoPaths, 0, photoPaths.size());
                    } else {
                        // With no photos the chain skips the uploads and goes straight to step 4.
                        handler.sendEmptyMessage(4);
                    }
                    break;
                // Step 2 shows the vehicle row only when vehicles exist and preselects the entry
                // flagged as default; if several are flagged, the last one wins.
                case 2:
                    carList = collectCar.getData();
                    if (carList != null && carList.size() > 0) {
                        headLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < carList.size(); i++) {
                            if (carList.get(i).isIsDefault()) {
                                markCarView.setText(carList.get(i).getOuName());
                                selectedCarId = carList.get(i).getId() + "";
                            }
                        }
                    } else {
                        headLayout.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    // Step 4 drops the trailing comma left by uploadPhotos, then submits.
                    if (!TextUtils.isEmpty(uploadedPhotoUrls) && uploadedPhotoUrls.length() > 0) {
                        uploadedPhotoUrls = uploadedPhotoUrls.substring(0, uploadedPhotoUrls.length() - 1);
                    } else {
                        uploadedPhotoUrls = "";
                    }
                    submitReceive();
                    break;
            }
        }
    };
    // 签名上传方法
    private void uploadSignature(String path, int nextStep) {
        String dateTime = RandomNumberActivity.getFolderName();
        String currentTime = RandomNumberActivity.getFileNamePrefix();
        String millisecond = RandomNumberActivity.getFileNameSuffix();
        String id = PrefsHelper.getString("ID", ReceiveMarkManyActivity.this);
        final int resId = 12; // 签名固定resid
        // The key is built from fresh folder, prefix and suffix values on each call:
        // "register/<folder>/12/<saved ID>/<prefix><suffix>.jpg".
        String key = "register/" + dateTime + "/" + resId + "/" + id + "/" + currentTime + millisecond + ".jpg";

        // Uploads the file at photoPath. On success it stores the URL and continues with message
        // nextStep; on failure it stops the chain and shows a network error.
        ImageUploader.getInstance().upload(photoPath,key, new UploadCallback() {
            @Override
            public void onSuccess(String url) {
                uploadedSignatureUrl = url;
                handler.sendEmptyMessage(nextStep);
            }

            @Override
            public void onFailure(String error) {
                DialogHelper.dismissProgress(ReceiveMarkManyActivity.this);
                DialogHelper.showErrorTip(ReceiveMarkManyActivity.this,
                        "上传失败," + AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }
    /**
     * Uploads photoPaths[index] and, on success, appends its URL plus a comma, then recurses with
     * index + 1, so uploads run one at a time in list order. After the last one (index == total -
     * 1) it sends step 4. With three photos: 0 succeeds → 1 → 2 → step 4. A failure stops the
     * chain, so no request is sent. Callers pass total ≥ 1, as step 1 does.
     */
    private void uploadPhotos(List<String> photoPaths, final int index, final int total) {
        String dateTime = RandomNumberActivity.getFolderName();
        String currentTime = RandomNumberActivity.getFileNamePrefix();
        String millisecond = RandomNumberActivity.getFileNameSuffix();
        String id = PrefsHelper.getString("ID", ReceiveMarkManyActivity.this);
        final int resId = 11; // 照片固定resid
        String key = "register/" + dateTime + "/" + resId + "/" + id + "/" + currentTime + millisecond + ".jpg";

        ImageUploader.getInstance().upload(photoPaths.get(index),key, new UploadCallback() {
            @Override
            public void onSuccess(String url) {
                uploadedPhotoUrls += url + ",";
                if (index == total - 1) {
                    handler.sendEmptyMessage(4); // Photos uploaded, submit
                } else {
                    uploadPhotos(photoPaths, index + 1, total);
                }
            }

            @Override
            public void onFailure(String error) {
                DialogHelper.dismissProgress(ReceiveMarkManyActivity.this);
                DialogHelper.showErrorTip(ReceiveMarkManyActivity.this,
                        "上传失败," + AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }

    /**
     * Builds the request from the saved user ID, the bill id, "latitude,longitude", the intent
     * vehicle id, the signature URL and the trimmed photo URLs, with any "|" turned into ",".
     * Progress is dismissed in every outcome. Success saves the "isrefresh" flag, logs a visit,
     * and closes the screen from the result dialog. A server-side error shows its message. A
     * failed HTTP status, an empty body or a transport failure shows the network tip.
     */
    private void submitReceive() {
        // Process uploadedPhotoUrls for submission
        String photoUrls = uploadedPhotoUrls.replace("|", ",");
        ReceiveRequest request = new ReceiveRequest(
                PrefsHelper.getString("ID", this),
                receiveMark.getData().getBill().getBillid(),
                latitude + "," + longitude,
                String.valueOf(vehicleId),
                signUrl,
                photoUrls.length() <= 0 ? "" : photoUrls,
                receiveAddress
        );

        Log.i("tag",request.toString());

        CallManager.getBaseAPI().VBatchReceive(request).enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                Log.i("tag",String.valueOf(response.body()));
                DialogHelper.dismissProgress(ReceiveMarkManyActivity.this);
                if (!response.isSuccessful() || response.body() == null) {
                    DialogHelper.showErrorTip(ReceiveMarkManyActivity.this, AppUtils.getStringRes(R.string.need_check_net));
                    return;
                }
                if (response.body().isIsError()) {
                    DialogHelper.showErrorTip(ReceiveMarkManyActivity.this, response.body().getMessage());
                } else {
                    PrefsHelper.putBoolean(ReceiveMarkManyActivity.this, "isrefresh", true);
                    //记录一次日志
                    NetLog netLog = new NetLog(ReceiveMarkManyActivity.this);
                    netLog.saveVisitLog("病死畜收集");
                    DialogHelper.showResultDialog(context, true, "接收成功", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                DialogHelper.dismissProgress(ReceiveMarkManyActivity.this);
                DialogHelper.showErrorTip(ReceiveMarkManyActivity.this, AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }

    /**
     * Shows vehicle names in a drop-down under the vehicle text, as wide as that view, with the
     * window dimmed to half opacity until the popup closes. A list position maps straight to
     * carList because the names are added in carList order. Picking one sets the shown name and
     * selectedCarId.
     */
    private void showCarPopup() {
        ListView listView = new ListView(this);

        final PopupWindow popupWindow = new PopupWindow(listView, markCarView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corner_white));
        popupWindow.setFocusable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setWindowAlpha(0.5f);
        popupWindow.showAsDropDown(markCarView, 0, 5);

        List<String> data_list = new ArrayList<String>();
        for (int j = 0; j < carList.size(); j++) {
            data_list.add(carList.get(j).getOuName());
        }

        popupWindow.setOnDismissListener(new DismissAlphaListener());

        ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, data_list);
        listView.setAdapter(arr_adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                markCarView.setText(listView.getAdapter().getItem(position).toString());
                selectedCarId = carList.get(position).getId() + "";
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Window alpha 0.5 dims the whole activity behind the vehicle popup; DismissAlphaListener
     * restores it to 1.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full window opacity whenever the vehicle popup closes, whether by a pick or
     * otherwise.
     */
    class DismissAlphaListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receivemark;
    }

    /**
     * Reads the location, address and vehicle extras before requesting the bill, since the later
     * steps and the submit use them.
     */
    @Override
    public void initExtra() {
        longitude = getIntent().getStringExtra("lon");
        latitude = getIntent().getStringExtra("lat");
        receiveAddress = getIntent().getStringExtra("receiveAddress");
        vehicleId = getIntent().getIntExtra("vehicleID", 0);

        requestReceiveInfo();
    }
    /**
     * Fetches the registration bill, sending the saved "时间" preference as code and the scanned
     * "result" extra as QRcode. A response without the error flag is stored in receiveMark, and
     * step 0 is posted so the views are built on the handler's thread. An error response shows the
     * server message in a toast.
     */
    private void requestReceiveInfo() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("code", PrefsHelper.getString("时间", this));
        mMap.put("QRcode", getIntent().getStringExtra("result"));
        HttpClient.get(Url.getBaseUrl() + "api/CollectionPoint/GetRegiste", mMap, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String body) throws Exception {
                Log.i("tag", body);
                Gson gson = new Gson();
                receiveMark = gson.fromJson(body, ReceiveMarkBean.class);
                if (!receiveMark.isIsError()) {
                    handler.sendEmptyMessage(0);
                } else {
                    Toast.makeText(ReceiveMarkManyActivity.this, receiveMark.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Request request, IOException e) {

            }
        });
    }

    @Override
    public void initTitle() {
        toolbarTitle.setText("收集车接收");
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
    }

    /**
     * Handles clicks by view id. The signature area opens SignaActivity under request code 1,
     * which onActivityResult expects. Clear asks before wiping the signature, and re-edit asks
     * before wiping it and signing again.
     */
    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(ReceiveMarkManyActivity.this);
                finish();
                break;
            case R.id.rl1_bbbb:
                Intent intent = new Intent(ReceiveMarkManyActivity.this, SignaActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_clear1_base_info:
                confirmClearSignature();
                break;
            case R.id.tv_chongxinbianji1_base_info:
                confirmClearSign();
                break;
        }
    }
    /**
     * After confirmation, applies the same reset as confirmClearSignature, then reopens
     * SignaActivity with request code 1 so a new signature replaces the old one. The prompt names
     * the handover person's signature.
     */
    private void confirmClearSign() {
        DialogHelper.showNoPermissionDialog(this,
                AppUtils.getStringRes(R.string.can_clear)+"交送人员签名",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        clearView.setVisibility(View.INVISIBLE);
                        reEditView.setVisibility(View.INVISIBLE);
                        signInfoView.setVisibility(View.VISIBLE);
                        // The signature area becomes clickable again; it was disabled while a
                        // signature was shown.
                        signLayout.setClickable(true);
                        signImage.setVisibility(View.GONE);
                        // The bitmap is recycled and the saved file deleted, so a later submit
                        // finds no signature file and skips the signature upload.
                        recycleImage(signImage);
                        new File(photoPath).delete();
                        signUrl = "";
                        uploadedSignatureUrl = null;
                        Intent intent = new Intent(ReceiveMarkManyActivity.this, SignaActivity.class);
                        startActivityForResult(intent, 1);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    // 回收ImageView中的图片
    private void recycleImage(ImageView imageView) {
        // Detaches the bitmap from the view before recycling it, so the view never draws a
        // recycled bitmap. Non-bitmap drawables and bitmaps that are already recycled are left
        // alone.
        if (imageView == null) return;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                imageView.setImageDrawable(null);
                bitmap.recycle();
            }
        }
    }

    /**
     * Request 1 with SignaActivity's result code switches the signature area to its signed state
     * and decodes the temporary signature file. Once server time arrives, the image is watermarked
     * with the time, the intent coordinates as "lon,lat" and a signing-time label, then
     * compressed, shown and saved to photoPath; the temporary file is deleted. Request 4 serves
     * both the camera and the album picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == SignaActivity.resultCode) {
            signInfoView.setVisibility(View.GONE);
            signLayout.setClickable(false);
            signImage.setVisibility(View.VISIBLE);
            clearView.setVisibility(View.VISIBLE);
            reEditView.setVisibility(View.VISIBLE);

            final String bitmapPath = data.getStringExtra("bitmap");
            final Bitmap signBitmap = BitmapFactory.decodeFile(bitmapPath);

            ServerTimeHelper.fetchServerTime(ReceiveMarkManyActivity.this, new TimeLoadListener() {
                @Override
                public void onTimeLoaded(String formattedTime) {
                    Bitmap waterMarked = ImageUtil.compressBitmap(ImageUtil.addWatermark(signBitmap, formattedTime,getIntent().getStringExtra("lon")+","+getIntent().getStringExtra("lat"), "", "签名时间", ""));

                    signImage.setImageBitmap(waterMarked);
                    new File(bitmapPath).delete();
                    saveBitmapToFile(waterMarked, photoPath, 1);
                }
            });
        } else if (requestCode == 4) {
            // A camera result is recognised by a non-null cameraFile together with RESULT_OK. The
            // file is compressed in place, watermarked once server time is known, and added to the
            // grid.
            if (cameraFile != null && resultCode == RESULT_OK) {
                ImageUtil.compressFile(cameraFile.getAbsolutePath());
                ServerTimeHelper.fetchServerTime(ReceiveMarkManyActivity.this, new TimeLoadListener() {
                    @Override
                    public void onTimeLoaded(String formattedTime) {
                        File waterMarked = ImageUtil.watermarkFile(cameraFile.getAbsolutePath(), formattedTime, longitude + "," + latitude, "", "");
                        photoPaths.add(waterMarked.getAbsolutePath());
                        showPhotoGrid(photoGrid, photoPaths);
                    }
                });
            } else if (data != null) {
                // Otherwise each path in the album picker's "select_result" list is watermarked
                // after its own server-time request, and the grid is redrawn as each one arrives.
                ArrayList<String> selectedPaths = data.getStringArrayListExtra("select_result");
                if (selectedPaths != null) {
                    for (int i = 0; i < selectedPaths.size(); i++) {
                        final int position = i;
                        ServerTimeHelper.fetchServerTime(ReceiveMarkManyActivity.this, new TimeLoadListener() {
                            @Override
                            public void onTimeLoaded(String formattedTime) {
                                File waterMarked = ImageUtil.watermarkFile(
                                        selectedPaths.get(position),
                                        formattedTime,
                                        longitude + "," + latitude, "", ""
                                );
                                photoPaths.add(waterMarked.getAbsolutePath());
                                showPhotoGrid(photoGrid,photoPaths);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Writes the bitmap to path as JPEG at quality 90, replacing any existing file. signed becomes
     * true only for request code 1 and only if the write completes without an exception; write
     * errors are just logged.
     */
    public void saveBitmapToFile(Bitmap bitmap, String path, int requestCode) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            if (requestCode == 1) {
                signed = true;
            }
        } catch (FileNotFoundException e) {
            Log.e("TAG", "FileNotFoundException");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("TAG", "IOException");
            e.printStackTrace();
        }
    }

    /**
     * This resets the signature views to their unsigned state, deletes the saved signature file at
     * photoPath and clears the uploaded signature URLs.
     */
    private void confirmClearSignature() {
        DialogHelper.showNoPermissionDialog(this,
                AppUtils.getStringRes(R.string.can_clear_sig),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike confirmClearSign, this does not open a new signature screen; the
                        // user taps the signature area again to sign.
                        dialog.dismiss();
                        clearView.setVisibility(View.INVISIBLE);
                        reEditView.setVisibility(View.INVISIBLE);
                        signInfoView.setVisibility(View.VISIBLE);
                        signLayout.setClickable(true);
                        signImage.setVisibility(View.GONE);
                        recycleImage(signImage);
                        new File(photoPath).delete();
                        signUrl = "";
                        uploadedSignatureUrl = null;
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Lays the photos out in a single row with one column per photo, each 70 dp wide; the total
     * width is 70 dp × count plus 50 px. At density 2 with three photos that is 470 px total and
     * 140 px columns. A new adapter is set on each call. Tapping a photo opens the viewer, and the
     * delete icon or a long press asks before removing it.
     */
    public void showPhotoGrid(GridView gridView, final List<String> photoPaths) {
        int count = photoPaths.size();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int allWidth = (int) (70 * count * density) + 50;
        int itemWidth = (int) (70 * density);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(allWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 30);
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(itemWidth);
        gridView.setHorizontalSpacing(10);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(count);

        photoAdapter = new MyGridAdapter(photoPaths, this);
        gridView.setAdapter(photoAdapter);

        photoAdapter.setListener(new MyGridAdapter.OnImageActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ReceiveMarkManyActivity.this, PhotosViewActivity.class);
                // List.toString gives "[a, b]"; stripping the first and last characters leaves "a,
                // b" for the viewer.
                intent.putExtra("pic", photoPaths.toString().substring(1, photoPaths.toString().length() - 1));
                intent.putExtra("pos", position);
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(View view, int position) {
                confirmDeletePhoto(photoPaths, gridView, position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                confirmDeletePhoto(photoPaths, gridView, position);
            }
        });
    }

    /**
     * After confirmation, removes the entry at position from the shared list and resizes the row
     * with showPhotoGrid's formula for the new count; one photo left at density 2 gives 190 px.
     */
    private void confirmDeletePhoto(List<String> photoPaths, GridView gridView, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(AppUtils.getStringRes(R.string.tips));
        builder.setMessage(AppUtils.getStringRes(R.string.sure_del_pic));
        builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                photoPaths.remove(position);
                dialog.dismiss();

                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                float density = dm.density;
                int allWidth = (int) (70 * photoPaths.size() * density) + 50;
                int itemWidth = (int) (70 * density);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(allWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 20, 0, 30);
                gridView.setLayoutParams(params);
                gridView.setColumnWidth(itemWidth);
                gridView.setHorizontalSpacing(10);
                gridView.setStretchMode(GridView.NO_STRETCH);
                gridView.setNumColumns(photoPaths.size());

                // Refreshes the adapter created by the latest showPhotoGrid call.
                photoAdapter.notifyDataSetChanged();
            }
        });

        builder.setNegativeButton(AppUtils.getStringRes(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onSheetDismiss(ActionSheet actionSheet, boolean isCancel) {
        actionSheet.dismiss();
    }

    /**
     * Index 0 is the camera. Index 1 opens the album picker under request code 4, which
     * onActivityResult shares with the camera.
     */
    @Override
    public void onSheetItemClick(ActionSheet actionSheet, int index) {
        switch (index) {
            case 0: // 相机拍摄
                openCamera();
                actionSheet.dismiss();
                break;
            case 1: // 相册选择
                ImageSelectorUtils.openPhoto(ReceiveMarkManyActivity.this, 4, false, 5);
                actionSheet.dismiss();
                break;
        }
    }

    /**
     * Without storage write permission, it only requests it under code 103 and returns, so the
     * user must tap again to shoot. With permission, it creates cameraFile and passes it as the
     * capture output: a file Uri below Android N, and a FileProvider content Uri from N on, where
     * exposing a file Uri to another app throws. If no camera app resolves, a toast is shown.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    103);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) != null) {
                cameraFile = FileHelper.createImageFile(getApplicationContext());
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                    startActivityForResult(intent, 4);
                } else {
                    ContentValues values = new ContentValues(1);
                    values.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
                    Uri uri = FileProvider.getUriForFile(this, "com.sl.qcpdj.fileprovider", cameraFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, 4);
                }
            } else {
                Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
