/*
 * Shows a work-record form of nine yes/no radio groups and sends the answers to the server.
 * initListener makes the seventh group show or hide the row holding the eighth group, and routes
 * both buttons through a fast-click guard. Submitting shows a loading dialog, builds the request
 * from intent extras, the checked radio buttons, the current time and a stored agency name, then
 * sends it on the IO scheduler and handles the reply on the main thread. A successful reply closes
 * the page after a short delay; a failure reply or an error shows a toast and leaves the page
 * open.
 */
package com.sl.qcpdj.ui.check;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.BaseBack;
import com.sl.qcpdj.api.bean_net.RequestDeclarationAnimalAddWorkRecord;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.result.ResultPublic;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.BaseSubscriber;
import unnamed.CommonUtil;
import unnamed.IoScheduler;
import unnamed.LogUtil;
import unnamed.MainThreadScheduler;

/**
 * 工作记录单填写页面。
 */
public class CheckActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;


    @BindView(R.id.rg_check_1)
    RadioGroup rgCheck1;
    @BindView(R.id.rg_check_2)
    RadioGroup rgCheck2;
    @BindView(R.id.rg_check_3)
    RadioGroup rgCheck3;
    @BindView(R.id.rg_check_4)
    RadioGroup rgCheck4;
    @BindView(R.id.rg_check_5)
    RadioGroup rgCheck5;
    @BindView(R.id.rg_check_6)
    RadioGroup rgCheck6;


    @BindView(R.id.rg_check_7)
    RadioGroup rgCheck7;
    @BindView(R.id.lilaCheck8)
    LinearLayout lilaCheck8;
    @BindView(R.id.rg_check_8)
    RadioGroup rgCheck8;
    @BindView(R.id.rg_check_9)
    RadioGroup rgCheck9;


    @BindView(R.id.bt_check_no)
    Button btCheckNo;
    @BindView(R.id.bt_check_yes)
    Button btCheckYes;


    /**
     * Returns null, so the base class gets no presenter and all work happens in this activity.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up every annotated view in the window and throws if one is missing, so the
        // layout must already be in place at this point.
        ButterKnife.bind(this);

    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        super.initView();
        toolbarTitle.setText("工作记录单");
    }

    @SuppressLint("NewApi")
    @Override
    public void initListener() {
        super.initListener();
        // Only group seven has a change listener; every other group is read once, when the record
        // is built.
        rgCheck7.setOnCheckedChangeListener((group, checkedId) -> onLaboratoryChecked(group, checkedId));
        btCheckNo.setOnClickListener(v -> onNoClick(v));
        btCheckYes.setOnClickListener(v -> onYesClick(v));
    }

    /**
     * 实验室检测是否
     */
    private void onLaboratoryChecked(RadioGroup group, int checkedId) {
        // Any other id, such as -1 when the selection is cleared, leaves the row's visibility as
        // it was.
        if (checkedId == R.id.rb_check_7_yes) {
            lilaCheck8.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.rb_check_7_no) {
            lilaCheck8.setVisibility(View.GONE);
        }
    }


    /**
     * 返回
     */
    private void onNoClick(View v) {
        // Repeated taps inside the guard's window are ignored, so one tap cannot close the page
        // twice.
        if (CommonUtil.isFastClick()) {
            return;
        }
        finish();
    }

    /**
     * 保存提交工作记录单
     */
    private void onYesClick(View v) {
        // The same guard keeps a double tap from sending the record twice.
        if (CommonUtil.isFastClick()) {
            return;
        }
        submitRecord();
    }

    /**
     * (提交工作记录单)
     */
    private void submitRecord() {
        // The dialog opened here is closed by onCompleted or onError.
        showLoading(CommonUtil.getString(R.string.waiting_data_up_init));
        RequestDeclarationAnimalAddWorkRecord record = buildRequest();
        // Subscribing starts the request on the IO scheduler; the callbacks below run on the main
        // thread, which the Handler in handleResult relies on when it posts the delayed finish.
        ApiRetrofit.getInstance().DeclarationAnimalAddWorkRecord(getRequestPublic(record))
                .subscribeOn(IoScheduler.get())
                .observeOn(MainThreadScheduler.get())
                .subscribe(new BaseSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {
                        CheckActivity.this.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("tag", e.toString());
                        CommonUtil.showToast(e.toString());
                        CheckActivity.this.dismissLoading();
                    }

                    /**
                     * 处理结果
                     */
                    public void handleResult(ResultPublic result) {
                        String encryptionJson = result.getEncryptionJson();
                        LogUtil.d(CheckActivity.this.TAG, encryptionJson);
                        // The outcome arrives as a JSON string inside the reply, so it is parsed
                        // into BaseBack to read the success flag and message.
                        final BaseBack back = CheckActivity.this.gson.fromJson(encryptionJson, BaseBack.class);
                        if (back.isSuccess()) {
                            CommonUtil.showToast(CommonUtil.getString(R.string.operation_scusson));
                            // The page closes 500 ms after the success toast is shown rather than
                            // at once.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                  CheckActivity.this.finish();
                                }
                            },500);
                        } else {
                            CommonUtil.showToast(back.getMessage());
                        }
                    }
                });
    }

    /**
     * 组装请求数据
     */
    private RequestDeclarationAnimalAddWorkRecord buildRequest() {
        RequestDeclarationAnimalAddWorkRecord record = new RequestDeclarationAnimalAddWorkRecord();
        // Both extras fall back to 0 when the caller did not supply them.
        record.setCertificateType(getIntent().getIntExtra("certificateType", 0));
        record.setDeclarationID(getIntent().getIntExtra("declarationID", 0));
        //工作记录单
        RequestDeclarationAnimalAddWorkRecord.DeclarationAnimalWorkRecordModel model = new RequestDeclarationAnimalAddWorkRecord.DeclarationAnimalWorkRecordModel();
        // A group with nothing selected returns -1, matches neither branch, and leaves that model
        // field unset.
        int checkedRadioButtonId = rgCheck1.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rb_check_1_yes) {
            model.setIsShotgunQuarantine(1);
        } else if (checkedRadioButtonId == R.id.rb_check_1_no) {
            model.setIsShotgunQuarantine(0);
        }

        // Groups 2, 3, 6, 7 and 8 store yes as 0 and no as 1, the reverse of groups 1, 4, 5 and 9.
        int checkedRadioButtonId1 = rgCheck2.getCheckedRadioButtonId();
        if (checkedRadioButtonId1 == R.id.rb_check_2_yes) {
            model.setIsFileComplies(0);
        } else if (checkedRadioButtonId1 == R.id.rb_check_2_no) {
            model.setIsFileComplies(1);
        }

        int checkedRadioButtonId2 = rgCheck3.getCheckedRadioButtonId();
        if (checkedRadioButtonId2 == R.id.rb_check_3_yes) {
            model.setIsFlagComplies(0);
        } else if (checkedRadioButtonId2 == R.id.rb_check_3_no) {
            model.setIsFlagComplies(1);
        }
        int checkedRadioButtonId3 = rgCheck4.getCheckedRadioButtonId();
        if (checkedRadioButtonId3 == R.id.rb_check_4_yes) {
            model.setIsEpidemicSituation(1);
        } else if (checkedRadioButtonId3 == R.id.rb_check_4_no) {
            model.setIsEpidemicSituation(0);
        }
        int checkedRadioButtonId4 = rgCheck5.getCheckedRadioButtonId();
        if (checkedRadioButtonId4 == R.id.rb_check_5_yes) {
            model.setIsEpidemic(1);
        } else if (checkedRadioButtonId4 == R.id.rb_check_5_no) {
            model.setIsEpidemic(0);
        }
        int checkedRadioButtonId5 = rgCheck6.getCheckedRadioButtonId();
        if (checkedRadioButtonId5 == R.id.rb_check_6_yes) {
            model.setClinicalExaminationResutl(0);
        } else if (checkedRadioButtonId5 == R.id.rb_check_6_no) {
            model.setClinicalExaminationResutl(1);
        }
        int checkedRadioButtonId6 = rgCheck7.getCheckedRadioButtonId();
        if (checkedRadioButtonId6 == R.id.rb_check_7_yes) {
            model.setLaboratoryTest(0);
        } else if (checkedRadioButtonId6 == R.id.rb_check_7_no) {
            model.setLaboratoryTest(1);
            // Answering no to the laboratory test stores -1 as the check result; the listener
            // hides the eighth row when no is checked, and then the block below leaves -1 in
            // place.
            model.setCheckResult(-1);
        }
        // The eighth answer is read only while its row is shown; a choice made before the row was
        // hidden is ignored.
        if (lilaCheck8.getVisibility() == View.VISIBLE) {
            int checkedRadioButtonId7 = rgCheck8.getCheckedRadioButtonId();
            if (checkedRadioButtonId7 == R.id.rb_check_8_yes) {
                model.setCheckResult(0);
            } else if (checkedRadioButtonId7 == R.id.rb_check_8_no) {
                model.setCheckResult(1);
            }

        }
        int checkedRadioButtonId7 = rgCheck9.getCheckedRadioButtonId();
        if (checkedRadioButtonId7 == R.id.rb_check_9_yes) {
            model.setIsQualified(1);
        } else if (checkedRadioButtonId7 == R.id.rb_check_9_no) {
            model.setIsQualified(0);
        }
        String stringExtra = getIntent().getStringExtra("begionRegionCode");
        // The record number is the fixed prefix character, the optional begionRegionCode extra,
        // the time as 12 digits (two-digit year, month, day, hour, minute, second) and a trailing
        // "00"; with extra "AB" it is prefix + "AB" + 12 digits + "00", and without it the region
        // part is dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
        String dateString = sdf.format(new Date());
        // isEmpty treats a missing extra and an empty string alike.
        if (TextUtils.isEmpty(stringExtra)) {
            model.setRecordNumber("冀" + dateString + "00");
        } else {
            model.setRecordNumber("冀" + stringExtra + dateString + "00");
        }

        // Agency and quarantine point are both filled from the stored checkProfileAgencyName
        // value, each defaulting to an empty string.
        model.setAgencie(spUtils.getString("checkProfileAgencyName", ""));
        model.setQuarantinePoint(spUtils.getString("checkProfileAgencyName", ""));
        // The declaration ID goes on both the outer request and the inner model, read from the
        // same extra.
        model.setDeclarationID(getIntent().getIntExtra("declarationID", 0));
        record.setDeclarationAnimalwork(model);

        return record;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_check;
    }

}
