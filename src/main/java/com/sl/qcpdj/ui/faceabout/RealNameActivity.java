/*
 * Handles the user's real-name verification through three server calls. initData fills in the
 * cached name and loads the stored record, whose review status is mapped to a label. The face
 * button starts a camera screen whose photo path is kept in facePath and previewed. Submit checks
 * the name, the ID number and that photo, then uploads them Base64-encoded with the SSO user id.
 * The check button starts a second camera screen, and the face it returns is sent at once to be
 * compared with the stored one. onActivityResult tells the two camera returns apart by request
 * code, and both read the path from the "imageLocalUri" extra.
 */
package com.sl.qcpdj.ui.faceabout;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.BaseBack;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.bean.result.ResultPublic;
import com.sl.qcpdj.bean.result.UserFaceCheckBean;

import java.io.File;
import java.nio.file.Files;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.AppUtils;

/**
 * Real-name verification (settings → 实名认证): the user's stored real-name record and its review
 * state (Users/GetUserFaceCheckModel); name and ID number with a face photo taken on
 * FaceCameraXActivity are sent for review (Users/FaceManagerUpload); a face taken on
 * FaceLoginCameraXActivity is checked against the stored one (Users/FaceCheck).
 */
public class RealNameActivity extends BaseActivity {

    /**
     * onActivityResult uses this code to take the returned photo as the face to submit.
     */
    private static final int REQUEST_FACE = 1;
    /**
     * onActivityResult uses this code to send the returned photo straight to the face comparison.
     */
    private static final int REQUEST_CHECK = 2;
    /**
     * Indexed by the record's status: 0 is pending, 1 is verified, 2 is rejected.
     */
    private static final String[] STATES = {"待审核", "已认证", "已驳回"};

    private TextView toolbarTitle;
    private TextView tvStatus;
    private EditText etName;
    private EditText etIdNumber;
    private ImageView ivFace;
    private Button btFace;
    private Button btCheck;
    private Button btSubmit;

    /**
     * Path of the face photo for submission; only a REQUEST_FACE result sets it, and submit
     * refuses to send while it is empty.
     */
    private String facePath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle = findViewById(R.id.toolbar_title);
        tvStatus = findViewById(R.id.tv_real_status);
        etName = findViewById(R.id.et_real_name);
        etIdNumber = findViewById(R.id.et_real_id_number);
        ivFace = findViewById(R.id.iv_real_face);
        btFace = findViewById(R.id.bt_real_face);
        btCheck = findViewById(R.id.bt_real_check);
        btSubmit = findViewById(R.id.bt_real_submit);
        toolbarTitle.setText("实名认证");
    }

    @Override
    public void initListener() {
        super.initListener();
        btFace.setOnClickListener(v -> {
            if (!AppUtils.isFastClick()) startActivityForResult(new Intent(this, FaceCameraXActivity.class), REQUEST_FACE);
        });
        btCheck.setOnClickListener(v -> {
            if (!AppUtils.isFastClick()) startActivityForResult(new Intent(this, FaceLoginCameraXActivity.class), REQUEST_CHECK);
        });
        btSubmit.setOnClickListener(v -> {
            if (!AppUtils.isFastClick()) submit();
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The cached name shows at once; a stored record, if any, replaces it when loadRecord
        // answers.
        etName.setText(preferenceStore.getString("UserName", ""));
        loadRecord();
    }

    /** The stored real-name record and its review state. */
    private void loadRecord() {
        // The stored SSO user id, or 0 if none is stored, selects the record.
        ApiRetrofit.getInstance().GetUserFaceInfo(toRequestBody(preferenceStore.getInt("SSOUserID", 0)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic resultPublic) {
                        UserFaceCheckBean bean = gson.fromJson(resultPublic.getEncryptionJson(), UserFaceCheckBean.class);
                        if (!bean.isIsSuccess()) {
                            AppUtils.showAlert(bean.getMessage());
                        } else if (bean.getMyJsonModel() == null || bean.getMyJsonModel().getMyModel() == null) {
                            tvStatus.setText("未认证");
                        } else {
                            UserFaceCheckBean.MyJsonModelBean.MyModelBean record = bean.getMyJsonModel().getMyModel();
                            etName.setText(record.getUserName());
                            etIdNumber.setText(record.getIDNumber());
                            int status = record.getStatus();
                            // Status 2 gives "已驳回", and with the reason "照片不清" the text becomes
                            // "已驳回：照片不清". A status below 0 or above 2 shows "未认证".
                            String state = status >= 0 && status < STATES.length ? STATES[status] : "未认证";
                            // The reason is appended only for status 2 and only when it is
                            // non-empty.
                            tvStatus.setText(status == 2 && !TextUtils.isEmpty(record.getRejectedReason())
                                    ? state + "：" + record.getRejectedReason() : state);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.showAlert(e.getMessage());
                    }
                });
    }

    private void submit() {
        // The checks run in the order name, ID number, face; the first failure marks its field or
        // shows an alert and stops the submit.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            etName.setError("请填写姓名");
            etName.requestFocus();
            return;
        }
        // Only the trimmed length is checked, so any 18 characters pass.
        if (etIdNumber.getText().toString().trim().length() != 18) {
            etIdNumber.setError("请填写18位身份证号");
            etIdNumber.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(facePath)) {
            AppUtils.showAlert("请先采集人脸");
            return;
        }
        UserFaceCheckBean.MyJsonModelBean.MyModelBean record = new UserFaceCheckBean.MyJsonModelBean.MyModelBean();
        record.setSSOUserID(preferenceStore.getInt("SSOUserID", 0));
        record.setUserName(etName.getText().toString().trim());
        record.setIDNumber(etIdNumber.getText().toString().trim());
        // A photo that cannot be read is sent as an empty string.
        record.setFacePath1(encodeFile(facePath));
        showLoading("数据上传中...");
        ApiRetrofit.getInstance().UpFaceManagerInfo(toRequestBody(record))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic resultPublic) {
                        // The dialog is closed in onNext itself, because onCompleted here does
                        // nothing.
                        hideLoading();
                        BaseBack back = gson.fromJson(resultPublic.getEncryptionJson(), BaseBack.class);
                        if (back.isSuccess()) {
                            AppUtils.showAlert(AppUtils.getStringRes(R.string.operation_scusson));
                            // Reloading shows the review status of the record just sent.
                            loadRecord();
                        } else {
                            AppUtils.showAlert(back.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        AppUtils.showAlert(e.getMessage());
                    }
                });
    }

    /** Checks a face just taken against the stored one. */
    private void checkFace(String path) {
        UserFaceCheckBean.MyJsonModelBean.MyModelBean face = new UserFaceCheckBean.MyJsonModelBean.MyModelBean();
        face.setSSOUserID(preferenceStore.getInt("SSOUserID", 0));
        face.setFacePath1(encodeFile(path));
        showLoading("人脸比对中...");
        ApiRetrofit.getInstance().FaceCheckedLogin(toRequestBody(face))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic resultPublic) {
                        hideLoading();
                        BaseBack back = gson.fromJson(resultPublic.getEncryptionJson(), BaseBack.class);
                        // Both outcomes end in an alert; the comparison changes no field on this
                        // screen.
                        AppUtils.showAlert(back.isSuccess() ? "人脸验证通过" : back.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        AppUtils.showAlert(e.getMessage());
                    }
                });
    }

    /** The JPEG of a photo as Base64 text, "" when it cannot be read. */
    private static String encodeFile(String path) {
        try {
            // NO_WRAP keeps the Base64 text on a single line with no line breaks.
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, missing data or a missing path returns early and leaves facePath
        // unchanged.
        if (resultCode != RESULT_OK || data == null || data.getStringExtra("imageLocalUri") == null) return;
        if (requestCode == REQUEST_FACE) {
            facePath = data.getStringExtra("imageLocalUri");
            // Glide shows the new photo as a preview.
            Glide.with(this).load(facePath).into(ivFace);
        } else if (requestCode == REQUEST_CHECK) {
            // A photo taken only for the check is never kept as the face to submit.
            checkFace(data.getStringExtra("imageLocalUri"));
        }
    }
}
