/*
 * Shows one saved work record for a declaration, read-only. initView reads the declaration id and
 * certificate type from the launching intent, starts an asynchronous load and builds a five-column
 * grid of transport-type options. initListener disables every button in all nine radio groups and
 * wires the tracking link. When the response arrives on the main thread, handleResult parses it
 * with Gson into the two model fields, and showWorkRecord sets the radio buttons and fills the
 * destination, transport and carrier views. showCarInfo fills the carrier and tracker rows, and
 * tapping the tracking link opens LookCarNetActivity with a URL built from the plate number on
 * screen.
 */
package com.sl.qcpdj.ui.check;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.Common;
import com.sl.qcpdj.bean.CarModelBean;
import com.sl.qcpdj.bean.EnumTextArrayBean;
import com.sl.qcpdj.bean.result.ResultPublic;
import com.sl.qcpdj.bean.result.ResultWorkRecord;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import unnamed.AppUtils;
import rx.schedulers.Schedulers;
import unnamed.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.StringUtils;

public class OnlyLookWorkRecordNewActivity extends BaseActivity {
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
    @BindView(R.id.adddestination)
    TextView addDestination;
    @BindView(R.id.tv_declare_dddd)
    TextView tvDeclareDddd;
    @BindView(R.id.et_declare_csmc_2)
    TextView etDeclareCsmc2;
    @BindView(R.id.tv_declare_cslx_2)
    TextView tvDeclareCslx2;
    @BindView(R.id.tv_yunshu_look)
    TextView tvYunshuLook;
    @BindView(R.id.rv_check_type)
    RecyclerView rvCheckType;
    @BindView(R.id.tv_gongju)
    TextView tvGongju;
    @BindView(R.id.li_gongju)
    LinearLayout liGongju;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.cy_name)
    TextView tvCyName;
    @BindView(R.id.cy_amount)
    TextView tvCyAmount;
    @BindView(R.id.cy_carcode)
    TextView tvCyCarCode;
    @BindView(R.id.cy_xd_tag)
    TextView tvCyXdTag;
    @BindView(R.id.cy_xdfs)
    TextView tvCyXdFS;
    @BindView(R.id.tv_shebei_type)
    TextView tvShebeiType;
    @BindView(R.id.tv_show_net)
    TextView tvShowNet;
    @BindView(R.id.et_declare_bz)
    EditText etDeclareBz;
    @BindView(R.id.lilalast)
    LinearLayout lilalast;


    /**
     * Adapter for the transport-type grid. showWorkRecord marks the record's type through it, and
     * initView turns clicks off.
     */
    private WorkCheckTypeAdapter checkTypeAdapter;
    /**
     * Options shown in the grid, replaced in initView by Common.getEnumTextList(620). Indices in
     * this list match adapter positions, which the selection loop in showWorkRecord relies on.
     */
    private List<EnumTextArrayBean> transportTypeList = new ArrayList<>();

    /**
     * Both come from intent extras and default to 0 when absent. certificateType 1 is the only
     * value that shows the disinfection row.
     */
    private int declarationId;
    private int certificateType;
    /**
     * Filled field by field from the declaration model just before showCarInfo reads it.
     */
    private CarModelBean carModel = new CarModelBean();
    /**
     * Starts at 1 and is replaced from the record, where a 0 is also mapped to 1.
     */
    private int transportType = 1;

    /**
     * Both start as empty beans and are replaced by the parsed response only on success.
     */
    private ResultWorkRecord.MyJsonModelBean.MyModelBean.DeclarationAnimalModelBean declarationAnimalModel = new ResultWorkRecord.MyJsonModelBean.MyModelBean.DeclarationAnimalModelBean();
    private ResultWorkRecord.MyJsonModelBean.MyModelBean.WorkRecordAppBean workRecordApp = new ResultWorkRecord.MyJsonModelBean.MyModelBean.WorkRecordAppBean();

    /**
     * No presenter is used; the screen calls ApiRetrofit directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_declare_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's content view, using the generated
        // OnlyLookWorkRecordNewActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        super.initView();
        toolbarTitle.setText("查看工作记录单");
        // A missing extra gives id 0, which is still sent to the server as "0".
        declarationId = getIntent().getIntExtra("declarationID", 0);
        certificateType = getIntent().getIntExtra("certificateType", 0);
        // The request starts before the list and adapter below exist. Its result is delivered
        // through the main-thread scheduler, so it is handled only after initView returns, by
        // which time both are set.
        loadWorkRecordDetail(String.valueOf(declarationId));
        transportTypeList = Common.getEnumTextList(620);
        // Vertical scrolling is turned off so the grid cannot be scrolled on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvCheckType.setLayoutManager(gridLayoutManager);
        rvCheckType.addItemDecoration(new DividerItemDecoration(0, 0, 13, 0));
        checkTypeAdapter = new WorkCheckTypeAdapter(transportTypeList, this);
        rvCheckType.setAdapter(checkTypeAdapter);
        addDestination.setVisibility(View.GONE);
        // With clicks disabled, the displayed transport type cannot be changed.
        checkTypeAdapter.setClickEnabled(false);
        tvYunshuLook.setText("运输方式");
        tvGongju.setText("运载工具");
        liGongju.setVisibility(View.GONE);
        // The remarks field is disabled and several rows are hidden because this screen only views
        // a record.
        etDeclareBz.setEnabled(false);
        lilalast.setVisibility(View.GONE);
    }

    /**
     * Shows a loading dialog and requests the record on the io scheduler, then handles it on
     * the main thread. The dialog is hidden on error and on every parsed result.
     */
    private void loadWorkRecordDetail(String declarationId) {
        showLoading(AppUtils.getStringRes(R.string.waiting_data_init));
        // toRequestBody wraps the id string into the request body.
        ApiRetrofit.getInstance().DeclarationAnimalGetWorkRecordDetailBatch(toRequestBody(declarationId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to ResultPublic; an item of another type would
                        // throw here.
                        handleResult((ResultPublic) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // The exception message is shown as is.
                        AppUtils.showAlert(e.getMessage());
                    }

                    public void handleResult(ResultPublic result) {
                        // The payload is a JSON string taken from getEncryptionJson, which is then
                        // parsed again into ResultWorkRecord.
                        LogUtil.infoWithTag(tag, result.getEncryptionJson());
                        hideLoading();
                        ResultWorkRecord record = new Gson().fromJson(result.getEncryptionJson(), ResultWorkRecord.class);
                        // On failure the server message is shown, and the model fields keep their
                        // previous values.
                        if (record.isIsSuccess()) {
                            declarationAnimalModel = record.getMyJsonModel().getMyModel().getDeclarationAnimalModel();
                            workRecordApp = record.getMyJsonModel().getMyModel().getWorkRecordApp();
                            // Both models are stored in fields before rendering.
                            showWorkRecord(workRecordApp, declarationAnimalModel);
                        } else {
                            AppUtils.showAlert(record.getMessage());
                            hideLoading();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Renders the record into the views. Each flag is an int where 0 picks one button and any
     * other value picks the other. For groups 1, 4, 5 and 9 a 0 checks the _no button, while for
     * groups 2, 3, 6, 7 and 8 a 0 checks the _yes button. For example, getIsFileComplies() == 0
     * checks rb_check_2_yes, but getIsEpidemic() == 0 checks rb_check_5_no.
     */
    private void showWorkRecord(ResultWorkRecord.MyJsonModelBean.MyModelBean.WorkRecordAppBean workRecordApp, ResultWorkRecord.MyJsonModelBean.MyModelBean.DeclarationAnimalModelBean declarationAnimalModel) {
        if (workRecordApp.getIsShotgunQuarantine() == 0) {
            rgCheck1.check(R.id.rb_check_1_no);
        } else {
            rgCheck1.check(R.id.rb_check_1_yes);
        }
        if (workRecordApp.getIsFileComplies() == 0) {
            rgCheck2.check(R.id.rb_check_2_yes);
        } else {
            rgCheck2.check(R.id.rb_check_2_no);
        }
        if (workRecordApp.getIsFlagComplies() == 0) {
            rgCheck3.check(R.id.rb_check_3_yes);

        } else {
            rgCheck3.check(R.id.rb_check_3_no);
        }
        if (workRecordApp.getIsEpidemicSituation() == 0) {
            rgCheck4.check(R.id.rb_check_4_no);
        } else {
            rgCheck4.check(R.id.rb_check_4_yes);
        }
        if (workRecordApp.getIsEpidemic() == 0) {
            rgCheck5.check(R.id.rb_check_5_no);

        } else {
            rgCheck5.check(R.id.rb_check_5_yes);
        }
        if (workRecordApp.getClinicalExaminationResutl() == 0) {
            rgCheck6.check(R.id.rb_check_6_yes);
        } else {
            rgCheck6.check(R.id.rb_check_6_no);
        }
        if (workRecordApp.getLaboratoryTest() == 0) {
            rgCheck7.check(R.id.rb_check_7_yes);

        } else {
            rgCheck7.check(R.id.rb_check_7_no);
        }
        if (workRecordApp.getCheckResult() == 0) {
            rgCheck8.check(R.id.rb_check_8_yes);
        } else {
            rgCheck8.check(R.id.rb_check_8_no);
        }
        if (workRecordApp.getIsQualified() == 0) {
            rgCheck9.check(R.id.rb_check_9_no);
        } else {
            rgCheck9.check(R.id.rb_check_9_yes);
        }
        // The row of the eighth group is shown only when getLaboratoryTest() is 0, the same value
        // that checks rb_check_7_yes.
        lilaCheck8.setVisibility(workRecordApp.getLaboratoryTest() == 0 ? View.VISIBLE : View.GONE);
        // An empty or null remark is replaced by a fixed placeholder text.
        etDeclareBz.setText(TextUtils.isEmpty(workRecordApp.getRemarks()) ? "工作记录单未输入备注！" : workRecordApp.getRemarks());
        // Joins province, city, county and street address in that order, with no separator, each
        // passed through StringUtils.toDisplayText.
        tvDeclareDddd.setText(StringUtils.toDisplayText(declarationAnimalModel.getEndProvinceRegionName()) + StringUtils.toDisplayText(declarationAnimalModel.getEndCityRegionName()) + StringUtils.toDisplayText(declarationAnimalModel.getEndCountyRegionName()) + StringUtils.toDisplayText(declarationAnimalModel.getEndAddress()));
        etDeclareCsmc2.setText(declarationAnimalModel.getEndPlaceName());
        // Common.getEnumText turns the place type number into text, looking it up with list key
        // 640.
        tvDeclareCslx2.setText(Common.getEnumText(declarationAnimalModel.getEndPlaceType(), 640));
        // A type of 0 is treated as 1. For example, 0 selects the option whose value is 1, and 3
        // selects the option whose value is 3.
        transportType = declarationAnimalModel.getTransportType() == 0 ? 1 : declarationAnimalModel.getTransportType();
        // The first option with a matching value is selected. If none matches, the adapter's
        // selection is left unchanged.
        for (int j = 0; j < transportTypeList.size(); j++) {
            if (transportTypeList.get(j).getValue() == transportType) {
                checkTypeAdapter.setSelectedPosition(j);
                break;
            }
        }
        // The amount text comes straight from the launching intent, not from the record.
        tvCyAmount.setText(getIntent().getStringExtra("amountUnitType"));
        // Only certificate type 1 shows the disinfection label and value; any other type blanks
        // both.
        tvCyXdTag.setText(certificateType == 1 ? "消毒方式：" : "");
        tvCyXdFS.setText(certificateType == 1 ? declarationAnimalModel.getDisinfection() : "");
        // The declaration's vehicle and carrier fields are copied into the shared carModel, which
        // showCarInfo reads next.
        carModel.setVehicleID(declarationAnimalModel.getVehicleID());
        carModel.setReviewStatus(declarationAnimalModel.getVehicleStatus());
        carModel.setOwnerName(declarationAnimalModel.getCarrierName());
        carModel.setOwnerTel(declarationAnimalModel.getCarrierTel());
        carModel.setVehicleNumber(declarationAnimalModel.getLicensePlate());
        carModel.setVehicleNumberColor(declarationAnimalModel.getVehicleNumberColor());
        showCarInfo(carModel, declarationAnimalModel.getTrackerStatus());
    }

    /**
     * Fills the carrier row. An empty or null owner name counts as no carrier, so every field gets
     * a placeholder and the tracking link is hidden. Otherwise the phone, name and plate are
     * shown, and trackState decides the tracker text and whether the link is shown.
     */
    private void showCarInfo(CarModelBean carInfo, int trackState) {
        if (TextUtils.isEmpty(carInfo.getOwnerName())) {
            tvTel.setText("暂未填写承运车辆");
            tvCyName.setText("未填写");
            tvCyCarCode.setText("未填写");
            tvShebeiType.setText("暂无信息");
            tvShowNet.setVisibility(View.GONE);
        } else {
            tvTel.setText(carInfo.getOwnerTel());
            tvCyName.setText(carInfo.getOwnerName());
            tvCyCarCode.setText(carInfo.getVehicleNumber());
            // 101: tracker not installed, 102: offline, 103: online
            if (trackState == 101) {
                tvShebeiType.setText("未安装");
                tvShowNet.setVisibility(View.GONE);
            } else if (trackState == 102) {
                tvShebeiType.setText("离线");
                tvShowNet.setVisibility(View.VISIBLE);
            } else if (trackState == 103) {
                tvShebeiType.setText("正常");
                tvShowNet.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Locks the form. Disabling each button in all nine groups stops the user from changing them,
     * while showWorkRecord can still set the checked button in code.
     */
    @SuppressLint("NewApi")
    @Override
    public void initListener() {
        super.initListener();
        setGroupEnabled(rgCheck1, false);
        setGroupEnabled(rgCheck2, false);
        setGroupEnabled(rgCheck3, false);
        setGroupEnabled(rgCheck4, false);
        setGroupEnabled(rgCheck5, false);
        setGroupEnabled(rgCheck6, false);
        setGroupEnabled(rgCheck7, false);
        setGroupEnabled(rgCheck8, false);
        setGroupEnabled(rgCheck9, false);
        // showCarInfo makes the link visible only for tracker states 102 and 103.
        tvShowNet.setOnClickListener(v -> {
            openCarNetPage(v);
        });
    }

    /**
     * Builds the tracking URL by appending the plate text currently shown in tvCyCarCode as the
     * car_no query value. It then passes the URL to LookCarNetActivity through the "url" extra.
     */
    private void openCarNetPage(View v) {
        String url = "http://203.0.113.1/smart/trips/mobile?car_no=" + tvCyCarCode.getText().toString();
        Intent intent = new Intent(this, LookCarNetActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Sets the enabled state on each direct child of the group; the group itself and any deeper
     * views are left unchanged.
     */
    private void setGroupEnabled(RadioGroup rg, boolean enabled) {
        for (int i = 0; i < rg.getChildCount(); i++)
            rg.getChildAt(i).setEnabled(enabled);

    }

}
