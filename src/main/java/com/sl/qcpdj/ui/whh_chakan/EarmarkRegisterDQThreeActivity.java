/*
 * Edits the length, weight and photo list of one ear-tag record passed in as the "bean" extra, and
 * writes every change back into two cached lists, "dqEarmarkListGroup" and "dqEarmarkList". Values
 * arrive by typing, from a "yz365action" broadcast, from the measuring camera (request 2), or from
 * OCR of uploaded photos. Photos come from the system camera (request 11) or the continuous camera
 * (request 60). Watermarked single shots are added after a server-time lookup, and batches are
 * added one posted step at a time. Leaving the screen when `modified` is set saves the record, and
 * in batch mode copies length and weight to the rest of the group.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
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
import com.sl.qcpdj.api.resultBean.EarmarkInfoBean;
import com.sl.qcpdj.api.resultBean.OcrPigBack;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.TimeLoadListener;
import com.sl.qcpdj.carema.AutoCameraActivity;
import com.sl.qcpdj.carema.PhotosViewActivity;
import com.sl.qcpdj.lengthMeasure.CameraActivity;
import com.sl.qcpdj.view.ActionSheet;
import com.sl.qcpdj.view.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.EarmarkImageAdapter;
import unnamed.DialogHelper;
import unnamed.ImageUtil;
import unnamed.HideKeyboardUtils;
import unnamed.FileHelper;
import unnamed.CacheStore;
import unnamed.PrefsHelper;
import unnamed.ServerTimeHelper;
import unnamed.AppUtils;

/**
 * Takes the action sheet's callbacks itself, so the two capture choices shown by the upload button
 * come back through onSheetItemClick.
 */
public class EarmarkRegisterDQThreeActivity extends BaseActivity implements ActionSheet.ActionSheetListener {

    @BindView(R.id.toolbar_back)
    RelativeLayout mReturn;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.et_ert_weight)
    EditText mWeight;
    @BindView(R.id.et_ert_length)
    EditText mLength;
    @BindView(R.id.tv_earmark_ert)
    TextView mEarmark;
    @BindView(R.id.lv_ert)
    ListView lvErt;
    @BindView(R.id.btn_ert_measure)
    Button btnErtMeasure;
    @BindView(R.id.btn_ert_upload)
    Button btnErtUpload;
    /**
     * Photo deletions and photo additions set this too, not only the two text fields; the back
     * button and back key save to the cache only when it is true.
     */
    private boolean modified;//记录用户输入的体重和身长是否有更改
    /**
     * Copied from intent extras in initData and passed on unchanged to the watermark and the
     * continuous camera.
     */
    private String location, address, insurType;
    /**
     * Defaults to true when the extra is absent; false makes the screen read-only and skips the
     * long-press delete listener.
     */
    private boolean isCheck;
    /**
     * Request code for the single-shot camera, set to 11 before the sheet opens; in the request-60
     * result, a value of 12 sends the photos to OCR instead of adding them directly.
     */
    private int uploadRequestCode;
    private EarmarkImageAdapter photoAdapter;
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Target file the system camera writes into; onActivityResult handles requests 11 and 12 only
     * while it is non-null, and each new capture attempt resets it first.
     */
    private File capturedFile;
    private EarmarkInfoBean earmarkInfo;
    /**
     * isPay is read from the bean and written back on exit. A non-zero isCb becomes the insured
     * flag for the watermark and the continuous camera.
     */
    private int isPay = 0,isCb;//记录是否收费
    /**
     * Shown before a batch from the continuous camera is added and dismissed by the last step of
     * addPhotosInOrder.
     */
    private ProgressDialog progressDialog;
    /**
     * OR-ed with the "batch" preference to pick the group-sync branch on exit.
     */
    private boolean forceSingle = false;
    @BindView(R.id.moudle_rv)
    RelativeLayout moudleRv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_earmark_register_three;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Fills both fields from a broadcast; missing extras default to 0, so the fields then show
     * "0.0". Setting the text fires the watchers, which update the bean and set modified.
     */
    private BroadcastReceiver weightReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mWeight.setText(intent.getDoubleExtra("weight", 0) + "");
            mLength.setText(intent.getDoubleExtra("height", 0) + "");
            Log.i("tag", intent.getDoubleExtra("weight", 0) + "---------" + intent.getDoubleExtra("height", 0));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; the receiver lives from view setup until
        // destruction.
        unregisterReceiver(weightReceiver);
    }

    @Override
    public void initView() {
        mTitle.setText("耳标登记");
        // Reused across batches: shown in onActivityResult and dismissed when addPhotosInOrder
        // reaches the last item.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载图片中..");

        // Registers for the "yz365action" broadcast so weightReceiver can fill both fields.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("yz365action");
        registerReceiver(weightReceiver, intentFilter);
    }

    @Override
    public void initData() {
        // The "bean" extra must be present, because isPay, the ear tag and the stored values are
        // read from it without a null check.
        Intent intent = getIntent();
        location = intent.getStringExtra("location");
        address = intent.getStringExtra("address");
        address = intent.getStringExtra("address");
        isCb = intent.getIntExtra("IsCB",0);
        insurType = intent.getStringExtra("INSURTYPE");
        earmarkInfo = getIntent().getParcelableExtra("bean");
        isPay = earmarkInfo.getIsPay();// 标记该耳标是否已收费
        isCheck = getIntent().getBooleanExtra("isCheck", true);
        mEarmark.setText(earmarkInfo.getEarmark());
        String heigh = earmarkInfo.getHeigh();
        // Shows the stored length only if it is non-null, not "0", not empty, not starting with
        // "." and not negative, for example "-3" or ".5" give an empty field while "0.0" is shown.
        // The value must otherwise be numeric, since Float.parseFloat throws on other text.
        if (heigh != null && !heigh.equals("0") && !heigh.equals("") && !heigh.startsWith(".") && !(Float.parseFloat(heigh)<0)) {
            mLength.setText(heigh);
        } else {
            mLength.setText("");
        }
        String weight = earmarkInfo.getWeight();
        // Same filter as the length, applied to the stored weight.
        if (weight != null && !weight.equals("0") && !weight.equals("") && !weight.startsWith(".") && !(Float.parseFloat(weight)<0)) {
            mWeight.setText(earmarkInfo.getWeight());
        } else {
            mWeight.setText("");
        }
        // Photos are stored as one comma-joined string. "a,b" becomes two paths; when the first
        // piece is empty, as with ",a", nothing is added.
        if (!TextUtils.isEmpty(earmarkInfo.getPhotos())) {
            String array[] = earmarkInfo.getPhotos().split(",");
            if (array.length > 0 && !array[0].equals("")) {
                Collections.addAll(photoPaths, array);
            }
        }
        // Later code changes photoPaths and then calls notifyDataSetChanged on this adapter, so
        // the list view follows the list.
        photoAdapter = new EarmarkImageAdapter(this, photoPaths);
        lvErt.setAdapter(photoAdapter);
        // Enables or locks the inputs according to isCheck.
        setInputEnabled(isCheck);
    }

    @Override
    public void initListener() {
        setOnClick(mReturn);
        setOnClick(btnErtMeasure);
        setOnClick(btnErtUpload);
        // Depends on initData having set earmarkInfo and isCheck. Both watchers write the new text
        // into the bean and mark modified only when it differs from the bean's current value.
        mLength.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("tag", "mLength afterTextChanged: " + s.toString());
                if (!s.toString().equals(earmarkInfo.getHeigh())) {
                    earmarkInfo.setHeigh(s.toString());
                    modified = true;
                }
            }
        });
        mWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("tag", "mWeight afterTextChanged: " + s.toString());
                if (!s.toString().equals(earmarkInfo.getWeight())) {
                    earmarkInfo.setWeight(s.toString());
                    modified = true;
                }
            }
        });
        // Opens the photo viewer at the tapped position with all paths joined into one string.
        lvErt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = photoPaths.get(position);
                if (path.length() > 0 && !path.equals("")) {
                    Intent i = new Intent(EarmarkRegisterDQThreeActivity.this, PhotosViewActivity.class);
                    // List.toString gives "[a, b]", so cutting off the brackets passes "a, b",
                    // with a space after each comma; unlike the saved strings, the spaces are kept
                    // here.
                    i.putExtra("pic", photoPaths.toString().substring(1, photoPaths.toString().length() - 1));
                    i.putExtra("pos", position);
                    startActivity(i);
                }
            }
        });
        // Deleting photos by long press is only possible when the screen is editable.
        if (isCheck) {
            lvErt.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                    confirmDeletePhoto(position);
                    return true;
                }
            });
        }
    }

    /**
     * Asks for confirmation and, on confirm, removes the photo at the position and saves the
     * record into both cached lists.
     */
    private void confirmDeletePhoto(final int position) {
        // 构建对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_nopermission, null);
        TextView tv = (TextView) dialogView.findViewById(R.id.tv_dialog_nopermisson_msg);
        tv.setText(AppUtils.getStringRes(R.string.sure_del_pic));
        builder.setView(dialogView).setTitle(AppUtils.getStringRes(R.string.tips));
        //设置正面按钮
        builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                modified = true;
                photoPaths.remove(position);
                // Turns ["/x/1.jpg", "/x/2.jpg"] into "/x/1.jpg,/x/2.jpg". Removing every space
                // also strips any space inside a path, and an empty list gives "".
                String strPhotos = photoPaths.toString().substring(1, photoPaths.toString().length() - 1).replace(" ", "");
                earmarkInfo.setPhotos(strPhotos);
                Log.i("tag", "onItemLongClick: " + strPhotos);
                photoAdapter.notifyDataSetChanged();
                List<EarmarkInfoBean> listPhoto = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkListGroup", EarmarkInfoBean.class);
                // remove relies on EarmarkInfoBean equality to find the cached copy. Adding the
                // bean again then moves it to the end, and if no copy matched, the bean is simply
                // appended.
                listPhoto.remove(earmarkInfo);
                listPhoto.add(earmarkInfo);
                CacheStore.getInstance(MyApplication.getContext()).put("dqEarmarkListGroup", listPhoto);
                // Repeats the same replace-and-append step for the full list, so both caches hold
                // the updated photo string.
                List<EarmarkInfoBean> listCache = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkList", EarmarkInfoBean.class);
                listCache.remove(earmarkInfo);
                listCache.add(earmarkInfo);
                CacheStore.getInstance(MyApplication.getContext()).put("dqEarmarkList", listCache);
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
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                // Saves only after a change; otherwise the screen simply closes. The bean first
                // gets the current isPay, field texts and a space-free photo string.
                if (modified) {
                    HideKeyboardUtils.hideKeyboard(this);
                    earmarkInfo.setIsPay(isPay);
                    earmarkInfo.setHeigh(mLength.getText().toString());
                    earmarkInfo.setWeight(mWeight.getText().toString());
                    earmarkInfo.setPhotos(photoPaths.toString().substring(1, photoPaths.toString().length() - 1).replace(" ", ""));
                    // Batch mode: every other record in the group takes the typed length and
                    // weight, and this record replaces the entry with its ear tag.
                    if (PrefsHelper.getBoolean(this, "batch", false) || forceSingle) {
                        // 批量模式：其他耳标同步身长和体重
                        List<EarmarkInfoBean> listCache = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkListGroup", EarmarkInfoBean.class);
                        int index = 0;
                        if (listCache != null && !listCache.isEmpty()) {
                            for (int i = 0; i < listCache.size(); i++) {
                                // Ear tags are compared as strings. Non-matching entries are
                                // updated and skipped, and a match only records its index, so the
                                // last match wins.
                                if (!listCache.get(i).getEarmark().equals(earmarkInfo.getEarmark())) {
                                    listCache.get(i).setHeigh(mLength.getText().toString());
                                    listCache.get(i).setWeight(mWeight.getText().toString());
                                    continue;
                                }
                                index = i;
                            }
                        }
                        // If no entry matched, index is still 0 and the first group entry is
                        // overwritten with this record.
                        listCache.set(index, earmarkInfo);
                        CacheStore.getInstance(MyApplication.getContext()).put("dqEarmarkListGroup", listCache);
                    }else{
                        List<EarmarkInfoBean> listCache = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkListGroup", EarmarkInfoBean.class);
                        listCache.remove(earmarkInfo);
                        listCache.add(earmarkInfo);
                        CacheStore.getInstance(MyApplication.getContext()).put("dqEarmarkListGroup", listCache);
                    }
                    // Merges the group into the full list. With full [A,B,C] and group [B'],
                    // removeAll drops B by equality and addAll gives [A,C,B'].
                    List<EarmarkInfoBean> listCache = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkList", EarmarkInfoBean.class);
                    List<EarmarkInfoBean> listCacheGroup = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkListGroup", EarmarkInfoBean.class);
                    listCache.removeAll(listCacheGroup);
                    listCache.addAll(listCacheGroup);
                    CacheStore.getInstance(MyApplication.getContext()).put("dqEarmarkList", listCache);
                }
                finish();
                break;
            case R.id.btn_ert_measure:
                Intent i = new Intent(EarmarkRegisterDQThreeActivity.this, CameraActivity.class);
                i.putExtra("location", location);
                i.putExtra("earmark", earmarkInfo.getEarmark());
                // The measuring screen is expected to answer with result code 22 and "length",
                // "weight" and "imgPath" extras, which are handled in onActivityResult.
                startActivityForResult(i, 2);
                break;
            case R.id.btn_ert_upload:
                // Clears any earlier capture so a stale file cannot satisfy the request-11 check
                // in onActivityResult.
                capturedFile = null;
                uploadRequestCode = 11;
                // Offers two choices, single shot (index 0) and continuous capture (index 1),
                // answered in onSheetItemClick.
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle(AppUtils.getStringRes(R.string.cancel))
                        .setOtherButtonTitles("单张拍照", "连续拍照")
                        .setCancelableOnTouchOutside(true).setListener(this).show();
                break;
        }
    }

    @Override
    public void onSheetItemClick(ActionSheet actionSheet, int index) {
        switch (index) {
            case 0:
                // Single shot: the system camera answers with uploadRequestCode, which is 11 here.
                takePhoto();
                actionSheet.dismiss();
                break;
            case 1:
                // Continuous capture: the result comes back as request 60 with result code 61 and
                // a "RESULT_LIST" of paths; billCode is sent empty.
                Intent intent = new Intent(EarmarkRegisterDQThreeActivity.this, AutoCameraActivity.class);
                intent.putExtra("earmark", earmarkInfo.getEarmark());
                intent.putExtra("billCode", "");
                intent.putExtra("location", location);
                intent.putExtra("name", getIntent().getStringExtra("name"));
                intent.putExtra("address", address);
                intent.putExtra("insurtype", insurType);
                // Any non-zero isCb counts as insured.
                intent.putExtra("isIns", isCb == 0 ? false : true);
                startActivityForResult(intent, 60);
                actionSheet.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSheetDismiss(ActionSheet actionSheet, boolean b) {
        actionSheet.dismiss();
    }

    /**
     * Sends the photos as one multipart form to the OCR service and, if recognition succeeds,
     * fills weight and length and adds the photos. Paths whose file does not exist are skipped, so
     * the form can hold fewer parts than the list.
     */
    private void uploadForOcr(List<String> picList) {
        DialogHelper.showLoading(this, "照片识别中..");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : picList) {
            File file = new File(path);
            if (file.exists()) {
                RequestBody params = RequestBody.create(MediaType.parse("image/*"), new File(path));
                // Every part uses the same form field name, "image/jpg", with the file name as its
                // file name.
                builder.addFormDataPart("image/jpg", new File(path).getName(), params);
            }
        }
        MultipartBody build = builder.build();
        CallManager.getOtherAPI("pic").OcrPig(build).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String ocr = response.body();
                DialogHelper.dismissProgress(EarmarkRegisterDQThreeActivity.this);
                Log.i("tag", ocr + "");
                // An empty or null body only closes the loading dialog; nothing is added and no
                // message is shown.
                if (!TextUtils.isEmpty(ocr)) {
                    OcrPigBack ocrPig = new Gson().fromJson(ocr, OcrPigBack.class);
                    // The body is parsed by Gson into OcrPigBack; on failure its message is shown
                    // and no photos are added.
                    if (ocrPig.isIsSuccess()) {
                        OcrPigBack ocrPigBack = new Gson().fromJson(ocr, OcrPigBack.class);
                        mWeight.setText(ocrPigBack.getMyJsonModel().getMyModel().getPWeight() + "");
                        mLength.setText(ocrPigBack.getMyJsonModel().getMyModel().getPLength() + "");
                        // The cast requires the caller to pass an ArrayList; both callers in this
                        // class do.
                        addPhotosInOrder((ArrayList) picList, 0, picList.size());
                    } else {
                        DialogHelper.showErrorTip(EarmarkRegisterDQThreeActivity.this, ocrPig.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                DialogHelper.dismissProgress(EarmarkRegisterDQThreeActivity.this);
                DialogHelper.showErrorTip(EarmarkRegisterDQThreeActivity.this, t.getMessage());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key runs the same save sequence as the toolbar back button; other keys
        // go to the default handling.
        if (keyCode == event.KEYCODE_BACK) {
            if (modified) {
                HideKeyboardUtils.hideKeyboard(this);
                earmarkInfo.setIsPay(isPay);
                earmarkInfo.setHeigh(mLength.getText().toString());
                earmarkInfo.setWeight(mWeight.getText().toString());
                earmarkInfo.setPhotos(photoPaths.toString().substring(1, photoPaths.toString().length() - 1).replace(" ", ""));
                if (PrefsHelper.getBoolean(this, "batch", false) || forceSingle) {
                    List<EarmarkInfoBean> listCache = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkListGroup", EarmarkInfoBean.class);
                    int index = 0;
                    if (listCache != null && !listCache.isEmpty()) {
                        for (int i = 0; i < listCache.size(); i++) {
                            if (!listCache.get(i).getEarmark().equals(earmarkInfo.getEarmark())) {
                                listCache.get(i).setHeigh(mLength.getText().toString());
                                listCache.get(i).setWeight(mWeight.getText().toString());
                                continue;
                            }
                            index = i;
                        }
                    }
                    listCache.set(index, earmarkInfo);
                    CacheStore.getInstance(MyApplication.getContext()).put("dqEarmarkListGroup", listCache);
                }else{
                    List<EarmarkInfoBean> listCache = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkListGroup", EarmarkInfoBean.class);
                    listCache.remove(earmarkInfo);
                    listCache.add(earmarkInfo);
                    CacheStore.getInstance(MyApplication.getContext()).put("dqEarmarkListGroup", listCache);
                }
                List<EarmarkInfoBean> listCache = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkList", EarmarkInfoBean.class);
                List<EarmarkInfoBean> listCacheGroup = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkListGroup", EarmarkInfoBean.class);
                listCache.removeAll(listCacheGroup);
                listCache.addAll(listCacheGroup);
                CacheStore.getInstance(MyApplication.getContext()).put("dqEarmarkList", listCache);
            }
            // The screen finishes whether or not anything was saved.
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        // Clearing first means a denied permission or missing camera leaves nothing for
        // onActivityResult to pick up.
        capturedFile = null;
        // Checks for storage permission.
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without storage permission this call only asks for it (request 103); no camera is
        // started, so the user must try again.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
        } else {
            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity returns null when no app handles ACTION_IMAGE_CAPTURE; a warning
            // dialog and a toast are shown instead.
            if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
                capturedFile = FileHelper.createImageFile(this);
                // Below Android N a plain file Uri is passed. From N on, file Uris cannot be
                // shared with other apps, so a FileProvider content Uri with a read grant is used.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(capturedFile));
                    startActivityForResult(takePhotoIntent, uploadRequestCode);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.MediaColumns.DATA, capturedFile.getAbsolutePath());
                    // The authority must match the provider declared in the app manifest,
                    // otherwise getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(this, "com.sl.qcpdj.fileprovider", capturedFile);
                    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(takePhotoIntent, uploadRequestCode);
                }
            } else {
                DialogHelper.showWarningTip(this, getResources().getString(R.string.msg_no_camera));
                Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Single-shot result: needs the file created in takePhoto and request code 11.
        if (capturedFile != null && (requestCode == 11) && resultCode == RESULT_OK) {
            final boolean isInsured = isCb == 0 ? false : true;
            // Server time is fetched first so the watermark carries it; the photo is added only in
            // the callback.
            ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
                private File photoFile;

                @Override
                public void onTimeLoaded(String serverTime) {
                    try {
                        // Stamps the capture with time, location, name, address, insurance type
                        // and flag, ear tag and the stored user name, and returns the file that is
                        // then added.
                        photoFile = ImageUtil.saveWatermarkedPhoto(null, capturedFile.getAbsolutePath(), serverTime, location, getIntent().getStringExtra("name"), address, insurType, isInsured, earmarkInfo.getEarmark(), PrefsHelper.getString("name", EarmarkRegisterDQThreeActivity.this));
                        modified = true;
                        photoPaths.add(photoFile.getAbsolutePath());
                        photoAdapter.notifyDataSetChanged();
                        // Joins with trailing commas and cuts the last character. ["a","b"] gives
                        // "a,b," and then "a,b"; the list is never empty here because a path was
                        // just added.
                        StringBuilder str = new StringBuilder();
                        for (String photoPath : photoPaths) {
                            str.append(photoPath).append(",");
                        }
                        earmarkInfo.setPhotos(str.toString().substring(0, str.toString().length() - 1));
                        List<EarmarkInfoBean> listCache = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkListGroup", EarmarkInfoBean.class);
                        listCache.remove(earmarkInfo);
                        listCache.add(earmarkInfo);
                        CacheStore.getInstance(MyApplication.getContext()).put("dqEarmarkListGroup", listCache);
                        List<EarmarkInfoBean> listCacheAll = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkList", EarmarkInfoBean.class);
                        listCacheAll.remove(earmarkInfo);
                        listCacheAll.add(earmarkInfo);
                        CacheStore.getInstance(MyApplication.getContext()).put("dqEarmarkList", listCacheAll);
                    }catch (Exception e){
                        DialogHelper.showErrorTip(EarmarkRegisterDQThreeActivity.this,"图片压缩失败，请重新拍照");
                    }
                }
            });
        }
        // Request 12 sends the single captured file to OCR instead of adding it directly.
        if (capturedFile != null && (requestCode == 12) && resultCode == RESULT_OK) {
            List<String> picList = new ArrayList<>();
            picList.add(capturedFile.getAbsolutePath());
            uploadForOcr(picList);
        }
        // Measuring-camera result: fills both fields, which fires the watchers, then watermarks
        // the returned image the same way as a single shot.
        if (requestCode == 2 && resultCode == 22) {
            String length = data.getStringExtra("length");
            mLength.setText(length);
            String weight = data.getStringExtra("weight");
            mWeight.setText(weight);
            String imgPath = data.getStringExtra("imgPath");
            final boolean isInsured = isCb == 0 ? false : true;
            ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
                private File photoFile;

                @Override
                public void onTimeLoaded(String serverTime) {
                    try {
                        photoFile = ImageUtil.saveWatermarkedPhoto(null, imgPath, serverTime, location, getIntent().getStringExtra("name"), address, insurType, isInsured, earmarkInfo.getEarmark(), PrefsHelper.getString("name", EarmarkRegisterDQThreeActivity.this));
                        modified = true;
                        photoPaths.add(photoFile.getAbsolutePath());
                        photoAdapter.notifyDataSetChanged();
                        StringBuilder str = new StringBuilder();
                        for (String photoPath : photoPaths) {
                            str.append(photoPath).append(",");
                        }
                        earmarkInfo.setPhotos(str.toString().substring(0, str.toString().length() - 1));
                        List<EarmarkInfoBean> listCache = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkListGroup", EarmarkInfoBean.class);
                        listCache.remove(earmarkInfo);
                        listCache.add(earmarkInfo);
                        CacheStore.getInstance(MyApplication.getContext()).put("dqEarmarkListGroup", listCache);
                        List<EarmarkInfoBean> listCacheAll = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkList", EarmarkInfoBean.class);
                        listCacheAll.remove(earmarkInfo);
                        listCacheAll.add(earmarkInfo);
                        CacheStore.getInstance(MyApplication.getContext()).put("dqEarmarkList", listCacheAll);
                    }catch (Exception e){
                        DialogHelper.showErrorTip(EarmarkRegisterDQThreeActivity.this,"图片压缩失败，请重新拍照");
                    }
                }
            });

        }
        // Continuous-camera result: a null or empty list is ignored.
        if (requestCode == 60 && resultCode == 61) {
            ArrayList<String> picList = data.getStringArrayListExtra("RESULT_LIST");
            if (picList != null && picList.size() > 0) {
                // uploadRequestCode decides the route: 12 goes through OCR, anything else adds the
                // photos directly behind the progress dialog.
                if (uploadRequestCode == 12) {
                    //上传图片进行识别
                    uploadForOcr(picList);
                } else {
                    progressDialog.show();
                    addPhotosInOrder(picList, 0, picList.size());
                }
            }
        }
    }

    /**
     * Adds list items from start to the end one per posted message, saving both caches after each.
     * start must be a valid index, so an empty list cannot be passed.
     */
    private void addPhotosInOrder(ArrayList<String> list, int start, int end) {
        // The Handler is bound to the calling thread's looper; each item is posted separately, so
        // the main thread handles other messages between items.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                modified = true;
                photoPaths.add(list.get(start));
                photoAdapter.notifyDataSetChanged();
                StringBuilder strPhotos = new StringBuilder();
                for (String photoPath : photoPaths) {
                    strPhotos.append(photoPath).append(",");
                }
                // Rebuilds the comma-joined string from the whole photo list after each addition,
                // not just the new path.
                earmarkInfo.setPhotos(strPhotos.toString().substring(0, strPhotos.toString().length() - 1));
                List<EarmarkInfoBean> listCache = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkListGroup", EarmarkInfoBean.class);
                listCache.remove(earmarkInfo);
                listCache.add(earmarkInfo);
                CacheStore.getInstance(MyApplication.getContext()).put("dqEarmarkListGroup", listCache);
                List<EarmarkInfoBean> listCacheAll = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkList", EarmarkInfoBean.class);
                listCacheAll.remove(earmarkInfo);
                listCacheAll.add(earmarkInfo);
                CacheStore.getInstance(MyApplication.getContext()).put("dqEarmarkList", listCacheAll);
                // Stops at the last index. With three paths, steps run for 0, 1 and 2, and at 2
                // the check 2 < 2 fails and the dialog closes. The next call passes list.size() as
                // end, which equals end for both callers.
                if (start < end - 1) {
                    addPhotosInOrder(list, start + 1, list.size());
                } else {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private void setInputEnabled(boolean enabled) {
        // Hides the module area and disables length, weight and both buttons when false. The photo
        // list stays tappable for viewing either way.
        if (enabled) {
            moudleRv.setVisibility(View.VISIBLE);
            mLength.setEnabled(true);
            mLength.setEnabled(true);
            mLength.setClickable(true);
            mWeight.setEnabled(true);
            btnErtMeasure.setEnabled(true);
            btnErtUpload.setEnabled(true);
        } else {
            moudleRv.setVisibility(View.GONE);
            mLength.setEnabled(false);
            mLength.setEnabled(false);
            mLength.setClickable(false);
            mWeight.setEnabled(false);
            btnErtMeasure.setEnabled(false);
            btnErtUpload.setEnabled(false);
        }
    }
}
