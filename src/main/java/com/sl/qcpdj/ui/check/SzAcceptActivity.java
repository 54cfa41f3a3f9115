/*
 * Shows a certificate's details from the intent extras, lets the user accept or refuse it, and
 * posts the decision to QCertificateVerify as a one-element list. initData asks GetCarLocation for
 * the vehicle's tracker and route states and keeps them in fields, which an acceptance then sends.
 * The verify radio group switches between the accept panel and the refusal panel. The agency and
 * user ids come from preferenceStore, which must hold a non-zero AgencyID before anything is sent.
 */
package com.sl.qcpdj.ui.check;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.BaseBack;
import com.sl.qcpdj.api.bean_back.CarLocationStateBack;
import com.sl.qcpdj.api.bean_net.VerifyBean;
import com.sl.qcpdj.api.paramsBean.CarLocationTrackerStatus;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.result.ResultPublic;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AppUtils;
import unnamed.DeviceUtil;
import unnamed.LogUtil;

/**
 * 检疫证接收: receives (or refuses) a quarantine certificate of animals arriving at the agency
 * (animal A across provinces, animal B within the province). The arrival check (earmarks present,
 * animals dead on arrival and their treatment) and the vehicle's tracker state go to
 * QCertificate/QCertificateVerify with this device's id.
 */
public class SzAcceptActivity extends BaseActivity {
    private TextView toolbarTitle;
    private TextView tvInfo;
    private RadioGroup rgVerify;
    private LinearLayout lilaPass;
    private RadioGroup rgEarmark;
    private EditText etDeadAmount;
    private EditText etTreatment;
    private LinearLayout lilaReject;
    private EditText etReason;
    private Button btCommit;

    /**
     * Both stay 0 until a successful location reply arrives. A commit made before then, or after a
     * failed or skipped query, sends 0 for both.
     */
    private int trackerStatus;
    private int routeStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sz_accept;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle = findViewById(R.id.toolbar_title);
        tvInfo = findViewById(R.id.tv_sz_info);
        rgVerify = findViewById(R.id.rg_sz_verify);
        lilaPass = findViewById(R.id.lila_sz_pass);
        rgEarmark = findViewById(R.id.rg_sz_earmark);
        etDeadAmount = findViewById(R.id.et_sz_dead_amount);
        etTreatment = findViewById(R.id.et_sz_treatment);
        lilaReject = findViewById(R.id.lila_sz_reject);
        etReason = findViewById(R.id.et_sz_reason);
        btCommit = findViewById(R.id.bt_sz_commit);
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        String time = getIntent().getStringExtra("timeCreated");
        // A missing extra shows as 未填写 through nullToText. The declaration time is the exception:
        // when missing it shows empty, and otherwise its 'T' between date and time becomes a
        // space.
        tvInfo.setText("货主：" + nullToText(getIntent().getStringExtra("cargoOwner"))
                + "\n动物：" + nullToText(getIntent().getStringExtra("animalTypeName"))
                + " " + nullToText(getIntent().getStringExtra("amountUnitTypeName"))
                + "\n到达地点：" + nullToText(getIntent().getStringExtra("objName"))
                + "\n车牌号：" + nullToText(getIntent().getStringExtra("licensePlate"))
                + "\n申报时间：" + (time == null ? "" : time.replace("T", " ")));
        // The form starts in the accept state with earmarks marked present, and the refusal panel
        // is hidden here to match that state.
        rgVerify.check(R.id.rb_sz_pass);
        rgEarmark.check(R.id.rb_sz_earmark_yes);
        lilaReject.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        // The location query runs only when a licence plate was passed; otherwise both states stay
        // 0.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("licensePlate"))) {
            queryCarLocation(getIntent().getStringExtra("licensePlate"));
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Showing one panel and hiding the other keeps only the inputs of the chosen decision
        // visible.
        rgVerify.setOnCheckedChangeListener((group, checkedId) -> {
            boolean pass = checkedId == R.id.rb_sz_pass;
            lilaPass.setVisibility(pass ? View.VISIBLE : View.GONE);
            lilaReject.setVisibility(pass ? View.GONE : View.VISIBLE);
        });
        btCommit.setOnClickListener(this::onCommitClick);
    }

    private static String nullToText(String s) {
        return s == null ? "未填写" : s;
    }

    /** Tracker and route state of the vehicle over the last five minutes. */
    private void queryCarLocation(String licensePlate) {
        // Time is in seconds since the epoch, and the window is the 300 seconds up to now. For
        // example, now = 1000 asks for 700 to 1000.
        long now = System.currentTimeMillis() / 1000;
        ApiRetrofit.getInstance().GetCarLocation(toRequestBody(new CarLocationTrackerStatus(licensePlate, now - 300, now)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic rp) {
                        CarLocationStateBack back = gson.fromJson(rp.getEncryptionJson(), CarLocationStateBack.class);
                        // The states are taken only when the call succeeded, the nested model
                        // exists and its status is 200. Any other reply leaves the fields as they
                        // were.
                        if (back.isIsSuccess() && back.getMyJsonModel() != null && back.getMyJsonModel().getMyModel() != null
                                && back.getMyJsonModel().getMyModel().getStatus() == 200) {
                            trackerStatus = back.getMyJsonModel().getMyModel().getData().getDev_st();
                            routeStatus = back.getMyJsonModel().getMyModel().getData().getRoute_st();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query is only logged, and a commit still goes ahead with
                        // whatever states are held.
                        LogUtil.infoWithTag(tag, e.toString());
                    }
                });
    }

    private void onCommitClick(View view) {
        // Taps that AppUtils.isFastClick flags are ignored, which keeps one decision from being
        // posted twice.
        if (AppUtils.isFastClick()) return;
        boolean pass = rgVerify.getCheckedRadioButtonId() == R.id.rb_sz_pass;
        // 0 is the default when no agency is stored and is treated as no agency chosen, so nothing
        // is sent.
        int agencyId = preferenceStore.getInt("AgencyID", 0);
        if (agencyId == 0) {
            AppUtils.showAlert("审核机构异常，请检查选择的机构");
            return;
        }
        VerifyBean bean = new VerifyBean();
        bean.setReceiveID(getIntent().getIntExtra("receiveID", 0));
        // 1 marks acceptance and 2 marks refusal.
        bean.setIsVerify(pass ? 1 : 2);
        if (pass) {
            String dead = etDeadAmount.getText().toString().trim();
            // An empty field counts as 0 dead animals.
            int deadAmount = TextUtils.isEmpty(dead) ? 0 : Integer.parseInt(dead);
            // A treatment is required only when at least one animal died. With 0 dead and an empty
            // treatment the commit passes; with 3 dead and an empty treatment it stops here with
            // an error on the field.
            if (deadAmount > 0 && TextUtils.isEmpty(etTreatment.getText().toString().trim())) {
                etTreatment.requestFocus();
                etTreatment.setError("请输入死亡动物处理方式！");
                return;
            }
            // The value is 1 when the yes button of the earmark group is checked and 0 otherwise.
            bean.setIsHaveEarmarks(rgEarmark.getCheckedRadioButtonId() == R.id.rb_sz_earmark_yes ? 1 : 0);
            bean.setReceiveDeadAmount(deadAmount);
            bean.setTreatment1(etTreatment.getText().toString().trim());
            bean.setTrackerStatus(trackerStatus);
            bean.setRouteStatus(routeStatus);
            bean.setObjName(getIntent().getStringExtra("objName"));
            bean.setAnimalAmountUnit(getIntent().getStringExtra("amountUnitTypeName"));
        } else {
            if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
                etReason.requestFocus();
                etReason.setError("请输入不接收原因！");
                return;
            }
            bean.setRejectionReason(etReason.getText().toString().trim());
        }
        bean.setDeviceIDOrMAC(DeviceUtil.getDeviceId());
        bean.setVerifyUserID(preferenceStore.getInt("SSOUserID", 0));
        bean.setReceiveAgencyID(agencyId);
        // The endpoint takes a list, so the single decision is wrapped in one.
        List<VerifyBean> list = new ArrayList<>();
        list.add(bean);
        showLoading(AppUtils.getStringRes(R.string.waiting_data_up_init));
        ApiRetrofit.getInstance().QCertificateVerify(toRequestBody(list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic rp) {
                        LogUtil.infoWithTag(tag, rp.getEncryptionJson());
                        BaseBack back = gson.fromJson(rp.getEncryptionJson(), BaseBack.class);
                        // On success the screen closes. On failure the server message is shown and
                        // the form stays open for another try.
                        if (back.isSuccess()) {
                            AppUtils.showAlert(AppUtils.getStringRes(R.string.operation_scusson));
                            finish();
                        } else {
                            AppUtils.showAlert(back.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The loading dialog is hidden on both completion and error, since only
                        // one of them ends the call.
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        AppUtils.showAlert(e.toString());
                    }
                });
    }
}
