/*
 * Edits one ear-tag record. It shows the tag, lets the user enter or capture height and weight,
 * and keeps a list of photo paths for that tag. Values come from typing, a "yz365action"
 * broadcast, the measuring screen's result, or server photo recognition. Photos come from the
 * system camera, a continuous-capture screen or an image selector; they are appended to photoPaths
 * and recorded in the database, and most are first watermarked with a server timestamp. photoPaths
 * backs the list adapter, modified records changes, and pendingRequestCode remembers which capture
 * flow started. Leaving through the toolbar or back key validates a changed record, posts it on
 * EventBus and writes it to the database, optionally for a whole batch of tags.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.Manifest;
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
import android.view.WindowManager;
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

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.EarmarkInfoBean;
import com.sl.qcpdj.api.resultBean.OcrPigBack;
import com.sl.qcpdj.base.TimeLoadListener;
import com.sl.qcpdj.carema.AutoCameraActivity;
import com.sl.qcpdj.carema.PhotosViewActivity;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.DBUtils;
import com.sl.qcpdj.db.EarmarkBean;
import com.sl.qcpdj.db.PicBean;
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

import unnamed.PhotoChangedEvent;
import unnamed.EarmarkImageAdapter;
import unnamed.DialogHelper;
import unnamed.ImageUtil;
import unnamed.HideKeyboardUtils;
import unnamed.FileHelper;
import unnamed.PrefsHelper;
import unnamed.ServerTimeHelper;
import unnamed.AppUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 耳标登记第三页
 */
public class EarmarkRegisterThreeActivity extends BaseActivity implements ActionSheet.ActionSheetListener {
    @BindView(R.id.toolbar_back)
    RelativeLayout mReturn;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.tv_earmark_ert)
    TextView mEarmark;
    @BindView(R.id.et_ert_weight)
    EditText mWeight;
    @BindView(R.id.et_ert_length)
    EditText mLength;
    @BindView(R.id.btn_ert_measure)
    Button btnErtMeasure;
    @BindView(R.id.lv_ert)
    ListView lvErt;
    @BindView(R.id.btn_ert_upload)
    Button btnErtUpload;
    /**
     * Container that setEditingEnabled shows or hides together with the inputs and buttons.
     */
    @BindView(R.id.moudle_rv)
    RelativeLayout moudleRv;

    /**
     * Output file of a single-shot camera capture; while it is null the request 11 and 12 branches
     * of onActivityResult ignore their results.
     */
    private File photoFile;

    private EarmarkImageAdapter adapter;
    /**
     * Photo paths shown by the list, in display order; a path's index here is the position stored
     * with its picture row, and the list is saved into the bean as one comma-joined string.
     */
    private List<String> photoPaths = new ArrayList<>();

    /**
     * Copied from the launching intent in initData; billCode keys database rows, insurType selects
     * the minimum weight on exit, and insuranceClause "1" turns that weight check on.
     */
    private String billCode, location, address, insurType, insuranceClause;
    private EarmarkInfoBean earmarkInfo;
    /**
     * Set when text, added photos or deletions change the record; exit posts and saves only when
     * it is true.
     */
    private boolean modified;
    /**
     * Pay state read from the bean; 1 enables the minimum-weight check on exit, and the value is
     * written back to the bean and the database row.
     */
    private int payStatus = 0;
    /**
     * Any nonzero value makes the watermark and the continuous-capture screen receive true for
     * their insured flag; it is -1 when the extra is missing, which also counts as true.
     */
    private int isCb;
    /**
     * Request code for the next camera launch; takePhoto starts the camera with it, and a
     * continuous-capture result is sent to recognition only when it is 12.
     */
    private int pendingRequestCode;

    /**
     * Shown while photos returned by continuous capture are added one by one, and dismissed after
     * the last one.
     */
    private ProgressDialog progressDialog;
    // 接收体重、体高数据的广播
    private BroadcastReceiver weightReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras default to 0, and concatenating a double into the text renders that
            // as "0.0".
            mWeight.setText(intent.getDoubleExtra("weight", 0) + "");
            mLength.setText(intent.getDoubleExtra("height", 0)+ "");
            Log.i("tag", intent.getDoubleExtra("weight",0) + "---------" + intent.getDoubleExtra("height",0));
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_earmark_register_three;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView; without it the receiver registered there would
        // outlive the activity.
        unregisterReceiver(weightReceiver);
    }

    @Override
    public void initView() {
        mTitle.setText("耳标登记");
        // Used by savePhotosSequentially, which dismisses it after the last photo.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载图片中..");
        // 注册广播
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with this action reach weightReceiver.
        filter.addAction("yz365action");
        registerReceiver(weightReceiver, filter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        location = intent.getStringExtra("location");
        address = intent.getStringExtra("address");
        address = intent.getStringExtra("address");
        isCb = intent.getIntExtra("IsCB", -1);
        insurType = intent.getStringExtra("INSURTYPE");
        billCode = intent.getStringExtra("billCode");
        insuranceClause = intent.getStringExtra("insuranceClause");
        // The bean is required, because getIsPay is called on it right away.
        earmarkInfo = getIntent().getParcelableExtra("bean");
        payStatus = earmarkInfo.getIsPay();
        // Defaults to true, so the screen is editable unless the caller passes false.
        checkEnabled = getIntent().getBooleanExtra("isCheck",true);
        // 耳标
        mEarmark.setText(earmarkInfo.getEarmark());
        //体高
        String heigh = earmarkInfo.getHeigh();
        // Height is shown only when it is not null, empty, exactly "0" or starting with a dot, and
        // parses to a non-negative number; "0", "-2" and ".5" clear the field, while "0.0" passes
        // and is shown.
        if(heigh != null && !heigh.equals("0")&& !heigh.equals("") && !heigh.startsWith(".") && !(Float.parseFloat(heigh)<0)){
            mLength.setText(heigh);
        }else {
            mLength.setText("");
        }
        // 体重
        String weight = earmarkInfo.getWeight();
        // Weight follows the same rule as height.
        if(weight != null && !weight.equals("0")&& !weight.equals("") && !weight.startsWith(".") && !(Float.parseFloat(weight)<0)){
            mWeight.setText(earmarkInfo.getWeight());
        }else {
            mWeight.setText("");
        }

        // 加载图片列表
        if (!TextUtils.isEmpty(earmarkInfo.getPhotos())) {
            // Stored photos are one comma-joined string; "a.jpg,b.jpg" gives two entries, but when
            // the first piece is empty, as for ",a.jpg", nothing is loaded.
            String[] ss = earmarkInfo.getPhotos().split(",");
            if (ss.length >0){
                if(!ss[0].equals("")){
                    Collections.addAll(photoPaths, ss);
                }
            }
        }
        // The adapter is built over photoPaths; every add or remove on that list below is followed
        // by notifyDataSetChanged.
        adapter = new EarmarkImageAdapter(this, photoPaths);
        lvErt.setAdapter(adapter);
        // Weight gets focus and a visible keyboard only for clause "1", the same condition under
        // which exit enforces a minimum weight.
        if (insuranceClause != null && insuranceClause.equals("1")) {
            // 体重输入框获取焦点
            mWeight.setFocusable(true);
            mWeight.setFocusableInTouchMode(true);
            mWeight.requestFocus();
            // 始终显示软键盘
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        setEditingEnabled(checkEnabled);
    }

    
    @Override
    public void initListener() {
        setOnClick(mReturn);
        setOnClick(btnErtMeasure);
        setOnClick(btnErtUpload);
        mLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("tag", "mLength afterTextChanged: " + s.toString());
                // Differing text is copied into the bean and marks the record changed; comparing
                // first keeps text equal to the stored value from setting modified. Text set by
                // code after this listener is attached, from the broadcast, measurement or
                // recognition, takes the same path.
                if (!s.toString().equals(earmarkInfo.getHeigh())) {
                    earmarkInfo.setHeigh(s.toString());
                    modified = true;
                }
            }
        });
        mWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("tag", "mWeight afterTextChanged: " + s.toString());
                // Same as height: weight text that differs from the bean is written into it and
                // flags the record changed.
                if (!s.toString().equals(earmarkInfo.getWeight())) {
                    earmarkInfo.setWeight(s.toString());
                    modified = true;
                }
            }
        });
        lvErt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A non-empty path opens the viewer with the tapped index as "pos". All paths go
                // as one string: toString gives "[a, b]", and the substring drops the brackets,
                // leaving "a, b" with the space after each comma.
                String url = photoPaths.get(position);
                if (url.length() > 0 && !url.equals("")) {
                    Intent intent = new Intent(EarmarkRegisterThreeActivity.this, PhotosViewActivity.class);
                    intent.putExtra("pic",
                            photoPaths.toString().substring(1, photoPaths.toString().length() - 1));
                    intent.putExtra("pos", position);
                    startActivity(intent);
                }

            }
        });
        // Delete by long press is wired only when the screen is editable, so in read-only mode
        // photos cannot be removed here.
        if (checkEnabled) {
            lvErt.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    showDeletePicDialog(position);
                    return true;
                }
            });
        }
    }

    /*删除图片提示框*/
    private void showDeletePicDialog(final int position) {
        // Asks for confirmation before deleting; position is captured now and used only when
        // confirm is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(EarmarkRegisterThreeActivity.this);
        View inflate = inflater.inflate(R.layout.dialog_nopermission, null);
        TextView textView = inflate.findViewById(R.id.tv_dialog_nopermisson_msg);
        textView.setText(AppUtils.getStringRes(R.string.sure_del_pic));
        builder.setView(inflate).setTitle(AppUtils.getStringRes(R.string.tips));
        builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Looks up the picture row by billCode concatenated with the path; if one is found
                // it is deleted, and the list entry is removed either way.
                PicBean picBean = DBManager.getInstance(EarmarkRegisterThreeActivity.this)
                        .queryPicOne(billCode + photoPaths.get(position));
                if (picBean != null) {
                    DBManager.getInstance(EarmarkRegisterThreeActivity.this).deletePicOne(picBean);
                }
                modified = true;
                photoPaths.remove(position);
                // Rebuilds the bean's photo string: removing index 0 from ["/p/1.jpg", "/p/2.jpg"]
                // prints "[/p/2.jpg]", the substring drops the brackets, and replace removes the
                // spaces toString puts after commas.
                String pic = photoPaths.toString().substring(1, photoPaths.toString().length() - 1)
                        .replace(" ", "");
                earmarkInfo.setPhotos(pic);
                Log.i("tag", "onItemLongClick: " + pic);
                adapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(AppUtils.getStringRes(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:// 返回
                if (modified) {
                    // The exit check applies only to a changed, paid record under clause "1".
                    // Weight must be present and at least 15 kg for insurType "11", "12" or "13",
                    // otherwise 10 kg. With insurType "12" and weight "14", 14 < 15, so the error
                    // is shown and the screen stays open; unparseable text gives -1 and fails too.
                    if (payStatus == 1 && insuranceClause != null && insuranceClause.equals("1") && (TextUtils.isEmpty(mWeight.getText().toString()) || parseWeight(mWeight.getText().toString()) < (insurType.equals("13")||insurType.equals("12") || insurType.equals("11")?15:10))) {
                        mWeight.requestFocus();
                        mWeight.setError("体重必须大约"+(insurType.equals("13")||insurType.equals("12") || insurType.equals("11")?15:10)+"kg");
                        return;
                    }
                    HideKeyboardUtils.hideKeyboard(this);
                    // The bean is refreshed from the fields and the list before posting, so
                    // subscribers receive the final pay state, height, weight and photo string.
                    earmarkInfo.setIsPay(payStatus);
                    earmarkInfo.setHeigh(mLength.getText().toString());
                    earmarkInfo.setWeight(mWeight.getText().toString());
                    earmarkInfo.setPhotos(photoPaths.toString().substring(1, photoPaths.toString().length() - 1)
                            .replace(" ", ""));
                    // 发送耳标数据变更事件
                    EventBus.getDefault().post(earmarkInfo);
                    // 更新数据库
                    EarmarkBean earmarkBean = DBManager.getInstance(this).queryEarmarkOne(earmarkInfo.getEarmark());
                    // An existing row for this tag gets height, pay state and weight and is
                    // written back through insertEarmarkOne; otherwise a new row is saved under
                    // billCode with payStatus.
                    if(earmarkBean != null){
                        earmarkBean.setHeigh(mLength.getText().toString());
                        earmarkBean.setIsPay(payStatus);
                        earmarkBean.setWeight(mWeight.getText().toString());
                        DBManager.getInstance(this).insertEarmarkOne(earmarkBean);
                    }else {
                        DBUtils.saveEarmarkFroDB(this, billCode, 2, payStatus, earmarkInfo.getEarmark(),
                                mLength.getText().toString(), mWeight.getText().toString());
                    }
                       // Batch mode comes from the "batch" preference or the batchSave field. It
                       // copies this height and weight to each other tag in the "earmarkList"
                       // extra, skipping the current one. Existing rows keep their own pay state,
                       // and new rows are created with this screen's payStatus.
                       if(PrefsHelper.getBoolean(this,"batch",false) || batchSave){
                           // 更新同批次耳标信息
                           List<String> earmarkList = getIntent().getStringArrayListExtra("earmarkList");
                           if (earmarkList != null && earmarkList.size() > 0) {
                               for (String earmark : earmarkList) {
                                   if(earmark.equals(earmarkInfo.getEarmark())){
                                       continue;
                                   }else{
                                       EarmarkBean batchEarmarkBean = DBManager.getInstance(this).queryEarmarkOne(earmark);
                                       if(batchEarmarkBean != null){
                                           batchEarmarkBean.setHeigh(mLength.getText().toString());
                                           batchEarmarkBean.setWeight(mWeight.getText().toString());
                                           DBManager.getInstance(this).insertEarmarkOne(batchEarmarkBean);
                                       }else {
                                           DBUtils.saveEarmarkFroDB(this, billCode, 2, payStatus, earmark,
                                                   mLength.getText().toString(), mWeight.getText().toString());
                                       }
                                   }
                               }
                           }
                       }
                }
                // Reached with or without changes; only a failed weight check returns before
                // closing.
                finish();
                break;
            case R.id.btn_ert_measure:// 测量
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra("location",location);
                intent.putExtra("earmark",earmarkInfo.getEarmark());
                // The measuring screen answers with resultCode 22, carrying length, weight and the
                // measured image path.
                startActivityForResult(intent,2);
                break;
            case R.id.btn_ert_upload:// 上传
                // Clearing photoFile makes request 11 results ignored until takePhoto creates a
                // new file, and 11 becomes the request code takePhoto launches with.
                photoFile = null;
                pendingRequestCode = 11;
                // 选择拍照方式
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle(AppUtils.getStringRes(R.string.cancel))
                        .setOtherButtonTitles("单张拍照", "连续拍照")
                        .setCancelableOnTouchOutside(true)
                        .setListener(this).show();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the given images to the recognition service in one multipart form. On success it fills
     * weight and length from the returned model and then adds the images to the list. Paths whose
     * file no longer exists are left out of the form, and each part is named "image/jpg" with the
     * file name as its filename.
     */
    private void recognizePhotos(List<String> photoPaths) {
        DialogHelper.showLoading(this, "照片识别中..");
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String pic : photoPaths) {
            File photo = new File(pic);
            if (photo.exists()) {
                multipartBodyBuilder.addFormDataPart("image/jpg", photo.getName(), RequestBody.create(MediaType.parse("image/*"), photo));
            }
        }
        MultipartBody multipartBody = multipartBodyBuilder.build();
        // The call runs asynchronously, and each callback closes the loading dialog first.
        CallManager.getOtherAPI("pic").OcrPig(multipartBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                DialogHelper.dismissProgress(EarmarkRegisterThreeActivity.this);
                Log.i("tag", body + "");
                // An empty or missing body only closes the dialog; no message is shown and no
                // photos are added.
                if (!TextUtils.isEmpty(body)) {
                    OcrPigBack result = new Gson().fromJson(body, OcrPigBack.class);
                    if (result.isIsSuccess()) {
                        OcrPigBack bean = new Gson().fromJson(body, OcrPigBack.class);
                        mWeight.setText(bean.getMyJsonModel().getMyModel().getPWeight() + "");
                        mLength.setText(bean.getMyJsonModel().getMyModel().getPLength() + "");
                        // The cast needs an ArrayList, and both callers in this class pass one;
                        // recognized images are added as they are, with no watermark.
                        savePhotosSequentially((ArrayList<String>) photoPaths, 0, photoPaths.size());
                    } else {
                        // When recognition reports failure, its message is shown and nothing is
                        // filled in or added.
                        DialogHelper.showErrorTip(EarmarkRegisterThreeActivity.this, result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a transport failure the error text is shown and the record is left unchanged.
                DialogHelper.dismissProgress(EarmarkRegisterThreeActivity.this);
                DialogHelper.showErrorTip(EarmarkRegisterThreeActivity.this, t.getMessage());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key repeats the toolbar back logic. Returning false after finish, or after a
        // failed check, keeps the key from reaching super, so a failed check leaves the screen
        // open with the error on the weight field.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (modified) {
                // Uses the same thresholds as the toolbar path, 15 kg for insurType 11, 12 or 13
                // and 10 kg otherwise, so the two copies must change together.
                if (payStatus == 1 && insuranceClause != null && insuranceClause.equals("1") && (TextUtils.isEmpty(mWeight.getText().toString()) || parseWeight(mWeight.getText().toString()) < (insurType.equals("13")||insurType.equals("12") || insurType.equals("11")?15:10))) {
                    mWeight.requestFocus();
                    mWeight.setError("体重必须大约"+(insurType.equals("13")||insurType.equals("12") || insurType.equals("11")?15:10)+"kg");
                    return false;
                }
                HideKeyboardUtils.hideKeyboard(this);
                earmarkInfo.setIsPay(payStatus);
                earmarkInfo.setHeigh(mLength.getText().toString());
                earmarkInfo.setWeight(mWeight.getText().toString());
                earmarkInfo.setPhotos(photoPaths.toString().substring(1, photoPaths.toString().length() - 1)
                        .replace(" ", ""));
                // 发送耳标数据变更事件
                EventBus.getDefault().post(earmarkInfo);

                //更新数据库
                EarmarkBean earmarkBean = DBManager.getInstance(this).queryEarmarkOne(earmarkInfo.getEarmark());
                // Same write-back as the toolbar path; pay state is set before height and weight
                // here, with the same result.
                if(earmarkBean != null){
                    earmarkBean.setIsPay(payStatus);
                    earmarkBean.setHeigh(mLength.getText().toString());
                    earmarkBean.setWeight(mWeight.getText().toString());
                    DBManager.getInstance(this).insertEarmarkOne(earmarkBean);
                }else {
                    DBUtils.saveEarmarkFroDB(this, billCode, 2, payStatus, earmarkInfo.getEarmark(),
                            mLength.getText().toString(), mWeight.getText().toString());
                }


                // Batch propagation is identical to the toolbar path: other tags get this height
                // and weight, and new rows get payStatus.
                if(PrefsHelper.getBoolean(this,"batch",false) || batchSave){
                    // 更新同批次耳标信息
                    List<String> earmarkList = getIntent().getStringArrayListExtra("earmarkList");
                    if (earmarkList != null && earmarkList.size() > 0) {
                        for (String earmark : earmarkList) {
                            if(earmark.equals(earmarkInfo.getEarmark())){
                                continue;
                            }else{
                                EarmarkBean batchEarmarkBean = DBManager.getInstance(this).queryEarmarkOne(earmark);
                                if(batchEarmarkBean != null){
                                    batchEarmarkBean.setHeigh(mLength.getText().toString());
                                    batchEarmarkBean.setWeight(mWeight.getText().toString());
                                    DBManager.getInstance(this).insertEarmarkOne(batchEarmarkBean);
                                }else {
                                    DBUtils.saveEarmarkFroDB(this, billCode, 2, payStatus, earmark,
                                            mLength.getText().toString(), mWeight.getText().toString());
                                }
                            }
                        }
                    }
                }
            }
            finish();
            return false;
        }

        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns -1 for text Float cannot parse, such as "12kg" or "."; that is below both
     * thresholds, so such text fails the exit check.
     */
    private float parseWeight(String s) {
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Starts the system camera writing to a new file. Without storage permission it only requests
     * it with code 103 and does not open the camera. The launch uses pendingRequestCode, which the
     * upload button sets to 11, so the result reaches the request 11 branch.
     */
    public void takePhoto() {
        photoFile = null;
        // 拍照
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    103);
        } else {
            // 跳转到系统照相机
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // 设置系统相机拍照后的输出路径
                // 创建临时文件
                photoFile = FileHelper.createImageFile(this);
                // Before Android N a file Uri is passed directly. From N on, a FileProvider
                // content Uri with read permission granted is used instead, because handing a file
                // Uri to another app fails there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    startActivityForResult(takePictureIntent, pendingRequestCode);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath
                            ());
                    Uri uri = FileProvider.getUriForFile(this, "com.sl.qcpdj.fileprovider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(takePictureIntent, pendingRequestCode);
                }
            } else {
                // With no app able to capture, both a warning dialog and a toast report the
                // missing camera.
                DialogHelper.showWarningTip(this, getResources().getString(R.string.msg_no_camera));
                Toast.makeText(this, R.string.msg_no_camera,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Second switch for batch propagation on exit, checked alongside the "batch" preference.
     */
    private boolean batchSave = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch below is a separate if, matched by request code and, where tested, result
        // code. Here a single-shot photo is watermarked with the server time, billCode, location,
        // the caller's "name", address, insurType, the insured flag, the tag and the saved user
        // name, and then appended.
        if (photoFile != null && requestCode == 11) {
            // 上传
            if (resultCode == RESULT_OK) {
                boolean isCbFlag = isCb != 0;
                ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
                    private File savedFile;

                    @Override
                    public void onTimeLoaded(String serverTimeStr) {
                        try {
                            savedFile = ImageUtil.saveWatermarkedPhoto(billCode,
                                    photoFile.getAbsolutePath(),
                                    serverTimeStr,
                                    location,
                                    getIntent().getStringExtra("name"),
                                    address,
                                    insurType, isCbFlag,earmarkInfo.getEarmark(),PrefsHelper.getString("name",EarmarkRegisterThreeActivity.this));
                            modified = true;
                            // Appending before savePicForDB makes photoPaths.size() - 1 the new
                            // photo's index, which is stored with its row.
                            photoPaths.add(savedFile.getAbsolutePath());
                            adapter.notifyDataSetChanged();
                            ImageUtil.refreshGallery(savedFile.getAbsolutePath());
                            DBUtils.savePicForDB(EarmarkRegisterThreeActivity.this, billCode, "0", 2, 1,earmarkInfo.getEarmark(),savedFile.getAbsolutePath(),"","",photoPaths.size() - 1,0,1);
                            // Subscribers are told the photos changed; the event carries null.
                            EventBus.getDefault().post(new PhotoChangedEvent(null));
                        } catch (Exception e) {
                            // On any failure in watermarking or saving, the photo is not added and
                            // the user is asked to shoot again.
                            DialogHelper.showErrorTip(EarmarkRegisterThreeActivity.this, "图片压缩失败，请重新拍照");
                        }
                    }
                });
            }
        }
        // Each selected gallery path gets its own server-time request and watermark. Each success
        // appends one entry and stores the list size at that moment, minus one, as its index.
        if (requestCode == 73 && data != null) {
            ArrayList<String> selectedPaths = data.getStringArrayListExtra("select_result");
            if (selectedPaths != null) {
                for (int i = 0; i < selectedPaths.size(); i++) {
                    boolean isCbFlag = isCb == 0 ? false : true;
                    // The loop index is copied into an effectively final local so the listener can
                    // capture it.
                    int finalI = i;
                    // 选择已有图片
                    ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
                        private File savedFile;

                        @Override
                        public void onTimeLoaded(String serverTimeStr) {
                            try {
                                savedFile = ImageUtil.saveWatermarkedPhoto(billCode,
                                        selectedPaths.get(finalI),
                                        serverTimeStr,
                                        location,
                                        getIntent().getStringExtra("name"),
                                        address,
                                        insurType, isCbFlag,earmarkInfo.getEarmark(),PrefsHelper.getString("name",EarmarkRegisterThreeActivity.this));
                                modified = true;
                                photoPaths.add(savedFile.getAbsolutePath());
                                adapter.notifyDataSetChanged();
                                ImageUtil.refreshGallery(savedFile.getAbsolutePath());
                                DBUtils.savePicForDB(EarmarkRegisterThreeActivity.this, billCode, "0", 2, 1,earmarkInfo.getEarmark(),savedFile.getAbsolutePath(),"","",photoPaths.size() - 1,0,1);
                                EventBus.getDefault().post(new PhotoChangedEvent(null));
                            } catch (Exception e) {
                                DialogHelper.showErrorTip(EarmarkRegisterThreeActivity.this, "该张图片有问题,请换一个!");
                            }
                        }
                    });

                }


            }
        }
        // Request 12 sends only the captured file to recognition; the list grows only if
        // recognition succeeds.
        if (photoFile != null && requestCode == 12) {
            // 识别
            if (resultCode == RESULT_OK) {
                List<String> temp=new ArrayList<>();
                temp.add(photoFile.getAbsolutePath());
                recognizePhotos(temp);
            }
        }
        // Measurement result: length and weight strings replace the fields, marking the record
        // changed through the text watchers when they differ. The measured image is then
        // watermarked and appended like a camera photo.
        if(requestCode == 2 && resultCode == 22){
           String length = data.getStringExtra("length");
           mLength.setText(length);
           String weight = data.getStringExtra("weight");
           mWeight.setText(weight);
           String imgPath =data.getStringExtra("imgPath");
           boolean isCbFlag = isCb == 0 ? false : true;
           ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
               private File savedFile;

               @Override
               public void onTimeLoaded(String serverTimeStr) {
                   try {
                       savedFile = ImageUtil.saveWatermarkedPhoto(
                               billCode,
                               imgPath,
                               serverTimeStr,
                               location,
                               getIntent().getStringExtra("name"),
                               address,
                               insurType,
                               isCbFlag,
                               earmarkInfo.getEarmark(),
                               PrefsHelper.getString("name",EarmarkRegisterThreeActivity.this));
                       modified = true;
                       photoPaths.add(savedFile.getAbsolutePath());
                       adapter.notifyDataSetChanged();
                       ImageUtil.refreshGallery(savedFile.getAbsolutePath());
                       DBUtils.savePicForDB(EarmarkRegisterThreeActivity.this, billCode, "0", 2, 1,earmarkInfo.getEarmark(),savedFile.getAbsolutePath(),"","",photoPaths.size() - 1,0,1);
                       EventBus.getDefault().post(new PhotoChangedEvent(null));
                   } catch (Exception e) {
                       DialogHelper.showErrorTip(EarmarkRegisterThreeActivity.this, "图片压缩失败，请重新拍照");
                   }
               }
           });
        }
        // Continuous capture returns its paths in "RESULT_LIST" with result 61. With
        // pendingRequestCode 12 they go to recognition; otherwise they are appended as they are,
        // with no watermark, while the progress dialog is shown.
        if (requestCode == 60 && resultCode == 61) {
            //  处理图片路径列表
           ArrayList<String> paths = data.getStringArrayListExtra("RESULT_LIST");
           if (paths != null && paths.size() > 0) {
               if (pendingRequestCode == 12) {
                   // 识别
                   recognizePhotos(paths);
               } else {
                   // 显示图片
                   progressDialog.show();
                   savePhotosSequentially(paths, 0, paths.size());
               }
           }
        }
    }

    /**
     * Adds paths[index..size-1] one item per posted message on the current thread's looper, so
     * other queued work such as layout and drawing can run between items. Each step appends,
     * refreshes, saves a picture row with the new index, posts PhotoChangedEvent and schedules the
     * next. With size 3 it runs indices 0, 1 and 2, and at 2 the test 2 < 2 fails, so the dialog
     * is dismissed; both callers pass non-empty lists.
     */
    private void savePhotosSequentially(ArrayList<String> paths, int index, int size) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                modified = true;
                photoPaths.add(paths.get(index));
                adapter.notifyDataSetChanged();
                DBUtils.savePicForDB(EarmarkRegisterThreeActivity.this, billCode, "0", 2, 1,earmarkInfo.getEarmark(),paths.get(index),"","",photoPaths.size() - 1,0,2);
                EventBus.getDefault().post(new PhotoChangedEvent(null));
                if (index < size - 1) {
                    savePhotosSequentially(paths, index + 1, paths.size());
                } else {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /* 设置能否可以编辑 */
    private boolean checkEnabled;
    /**
     * Switches the capture container and all inputs together: read-only mode hides moudleRv and
     * disables length, weight and both buttons. Long-press delete is gated separately in
     * initListener.
     */
    private void setEditingEnabled(boolean checkEnabled) {
        if (checkEnabled) {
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

    /*对话框点击回调*/
    @Override
    public void onSheetDismiss(ActionSheet actionSheet, boolean isCancel) {
        // Dismisses the sheet whether it was cancelled or an item was chosen.
        actionSheet.dismiss();
    }
    /*对话框点击回调*/
    @Override
    public void onSheetItemClick(ActionSheet actionSheet, int index) {
        // Indexes follow the titles set in processOnclick: 0 takes a single photo, 1 opens
        // continuous capture.
        switch (index){
            case 0://单张拍照
                takePhoto();
                actionSheet.dismiss();
                break;
            case 1://连续拍照
                // The continuous-capture screen receives the same watermark inputs this screen
                // uses, and its result returns as request 60.
                Intent intent = new Intent(this, AutoCameraActivity.class);
                intent.putExtra("earmark", earmarkInfo.getEarmark());
                intent.putExtra("billCode", billCode);
                intent.putExtra("location", location);
                intent.putExtra("name", getIntent().getStringExtra("name"));
                intent.putExtra("address", address);
                intent.putExtra("insurtype", insurType);
                intent.putExtra("isIns", isCb != 0);
                startActivityForResult(intent, 60);
                actionSheet.dismiss();
                break;
            case 2: {//从圖庫中選擇圖片
                // pendingRequestCode is set first so the launch and the result both use 73; up to
                // 10 images may be picked, with multiple selection allowed.
                pendingRequestCode = 73;
                Intent selectorIntent = new Intent(this, ImageSelectorActivity.class);
                selectorIntent.putExtra("max_select_count", 10);
                selectorIntent.putExtra("is_single", false);
                startActivityForResult(selectorIntent, pendingRequestCode);
                actionSheet.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
