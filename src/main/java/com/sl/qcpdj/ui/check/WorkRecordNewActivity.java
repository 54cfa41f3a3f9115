/*
 * Shows and edits the work record of one animal transport declaration. initView reads the
 * declaration ID from the intent and fetches the record. fillWorkRecord copies its check answers,
 * destination, transport type and carrier into the views, and the listeners let the user change
 * them. submitWorkRecord then writes the views back into the fetched models and uploads them.
 * Carrier data is kept in two CarModelBean instances: carInfoBean holds the values used for the
 * first display, and carInfoBean2 is the working copy that the type, search and carrier dialogs
 * change and that submit sends. The fetched dModel, workRecordAppBean and workdmodel must be
 * loaded before commit, because submit writes into those objects rather than building new ones.
 */
package com.sl.qcpdj.ui.check;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.BaseBack;
import com.sl.qcpdj.api.bean_back.CarLocationStateBack;
import com.sl.qcpdj.api.paramsBean.CarLocationTrackerStatus;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.Common;
import com.sl.qcpdj.base.OnItemClickListener;
import com.sl.qcpdj.bean.CarFindRequest;
import com.sl.qcpdj.bean.CarModelBean;
import com.sl.qcpdj.bean.EnumTextArrayBean;
import com.sl.qcpdj.bean.result.DestinationListResult;
import com.sl.qcpdj.bean.result.RecordResult;
import com.sl.qcpdj.bean.result.ResultPublic;
import com.sl.qcpdj.bean.result.ResultWorkRecord;
import com.sl.qcpdj.bean.result.ResultWorkRecord.MyJsonModelBean.MyModelBean;
import com.sl.qcpdj.bean.result.ResultWorkRecord.MyJsonModelBean.MyModelBean.DeclarationAnimalModelBean;
import com.sl.qcpdj.bean.result.ResultWorkRecord.MyJsonModelBean.MyModelBean.WorkRecordAppBean;
import com.sl.qcpdj.bean.result.SpecialAnimalBean;
import com.sl.qcpdj.bean.result.SpecialAnimalBeanResult;
import com.sl.qcpdj.ui.destination.DestinationChoiceActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import unnamed.AppUtils;
import rx.schedulers.Schedulers;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.KeyboardInputController;
import unnamed.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.StringUtils;

/**
 * 动物运输- 工作记录单
 */
public class WorkRecordNewActivity extends BaseActivity {

    /**
     * Destination place name; set from the loaded record, and from the destination picker result
     * in onActivityResult.
     */
    @BindView(R.id.et_declare_csmc_2)
    TextView etDeclareCsmc2;
    @BindView(R.id.tv_declare_cslx_2)
    TextView tvDeclareCslx2;
    /**
     * Free-text remark; filled from the record's remarks and read back, trimmed, on submit.
     */
    @BindView(R.id.et_declare_bz)
    EditText etDeclareBz;
    /**
     * Built by joining region names and address with no separator, both at load and after a
     * destination is picked.
     */
    @BindView(R.id.tv_declare_dddd)
    TextView tvDeclareDddd;//目的地点
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Nine yes/no groups, each tied to one int field of workRecordAppBean. fillWorkRecord and
     * submitWorkRecord map them in opposite directions, and the meaning of 0 differs by group (0
     * checks "no" in group 1 but "yes" in group 2). Both methods must change together when a
     * mapping changes.
     */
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
    @BindView(R.id.rg_check_8)
    RadioGroup rgCheck8;
    @BindView(R.id.rg_check_9)
    RadioGroup rgCheck9;
    /**
     * Row under group 7. It is shown when group 7 is on its yes button (sent for testing) and
     * hidden on its no button, both at load and on every change.
     */
    @BindView(R.id.lilaCheck8)
    LinearLayout lilaCheck8;

    /**
     * Grid of transport types built from enum list 620. The selected position comes from the
     * record's transport type.
     */
    @BindView(R.id.rv_check_type)
    RecyclerView rvCheckType;
    /**
     * Created in initView. fillWorkRecord calls setSelectedPosition on it and initListener
     * attaches the item click handler, so it must exist before either runs.
     */
    private WorkCheckTypeAdapter checkTypeAdapter;

    /**
     * Opens the filed-vehicle plate search. updateTypeColors greys it out and makes it unclickable
     * when the transport type is not 1.
     */
    @BindView(R.id.aboutcar)
    TextView tvAboutCar;
    /**
     * Opens the free-entry carrier dialog. It is disabled for type 1 when the animal second type
     * is 101 and the certificate type is 1.
     */
    @BindView(R.id.othercar)
    TextView tvOtherCar;
    @BindView(R.id.tv_check_commit)
    TextView tvCheckCommit;

    /**
     * Link to the vehicle track page. showVehicleInfo shows it only for tracker status 102 or 103.
     */
    @BindView(R.id.tv_show_net)
    TextView tvShowNet;
    @BindView(R.id.cy_amount)
    TextView tvCyAmount;

    @BindView(R.id.cy_name)
    TextView tvCyName;
    @BindView(R.id.cy_carcode)
    TextView tvCyCarCode;
    @BindView(R.id.tv_shebei_type)
    TextView tvShebeiType;
    /**
     * Carrier phone. It also acts as the "no carrier" marker: showVehicleInfo writes a fixed
     * placeholder here, and both the type click handler and onCommitClick compare against that
     * exact text.
     */
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.adddestination)
    TextView addDestination;
    /**
     * Label and value for the disinfection method. They are filled only when certificateType is 1
     * and left empty otherwise.
     */
    @BindView(R.id.cy_xd_tag)
    TextView tvCyXdTag;
    @BindView(R.id.cy_xdfs)
    TextView tvCyXdFS;
    /**
     * Radio group inside the carrier dialog that opened most recently. showCarInfoDialog replaces
     * it each time, and the queryCarLocation response checks and disables its buttons.
     */
    private RadioGroup trackerStatusGroup;

    /**
     * Disinfection picker that is currently open. The item click and close handlers dismiss it
     * through this field, so it is replaced each time a picker opens.
     */
    private AlertDialog xiaoduListDialog;
    /**
     * Created again for each plate search dialog and attached to that dialog's window.
     */
    private PopupKeyboard popupKeyboard;
    /**
     * True means the plain EditText is in use, false means the plate keyboard view.
     * showCarSearchDialog resets it to false, toggleInputMode flips it, and searchCarCode reads
     * from the matching input.
     */
    private boolean plateInputMode = false;
    /**
     * Passed to setHideOKKey when the plate keyboard is configured.
     */
    private boolean plateKeyboardEnabled = false;
    /**
     * Value (not position) of the selected transport type. It starts at 1, and a record type of 0
     * is loaded as 1.
     */
    private int transportType = 1;
    /**
     * Replaced in initView by enum list 620. The adapter and the click handler index into this
     * same list, so positions match.
     */
    private List<EnumTextArrayBean> transportTypes = new ArrayList<>();
    /**
     * Carrier values from the loaded record, used only for the first carrier display.
     */
    private CarModelBean carInfoBean = new CarModelBean();
    /**
     * Working carrier copy. The search result, the free-entry dialog and the type-change reset all
     * write here, and submitWorkRecord copies it into dModel.
     */
    private CarModelBean carInfoBean2 = new CarModelBean();
    /**
     * Sent as dModel's vehicle type. It starts from the record, submitCarInfo sets it to 1 for a
     * searched filed vehicle and 0 for free entry, and the type-change reset leaves it as it is.
     */
    private int vehicleType;

    /**
     * disinfection keeps the loaded method. select_disinfection holds the current choice, and it
     * is the one sent on submit.
     */
    private String disinfection = "";
    private String select_disinfection = "";
    /**
     * Declaration part of the loaded record. It is replaced on load, edited by the destination
     * result, and filled with carrier and type fields on submit.
     */
    private DeclarationAnimalModelBean dModel = new DeclarationAnimalModelBean();
    /**
     * Check answers of the loaded record; submitWorkRecord overwrites its fields from the radio
     * groups.
     */
    private WorkRecordAppBean workRecordAppBean = new WorkRecordAppBean();
    /**
     * Wrapper object that the load returned. Submit puts both models back into it and uploads it
     * whole.
     */
    private MyModelBean workdmodel = new MyModelBean();
    /**
     * Both come from intent extras and default to 0 when missing. certificateType 1 turns on the
     * disinfection fields and the locked name/phone rule.
     */
    private int declarationID;
    /**
     * Codes 101, 102 and 103 are shown as not installed, offline and normal. The value comes from
     * the record, is set to 101 by the type-change reset, and is updated by a location query;
     * submit sends the current value.
     */
    private int trackerStatus;
    /**
     * Sent back unchanged unless the type-change reset sets 202 or a location query returns a new
     * route status.
     */
    private int routeStatus;
    private int certificateType;
    private int animalSecondType;
    /**
     * Set by checkSpecialAnimal when the response arrives. Until then it stays false, so a typed
     * plate is still required in free-entry mode.
     */
    private boolean isSpecialAnimal = false;//是否为特殊动物


    /**
     * No presenter: all network calls in this activity go through ApiRetrofit directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Layout whose view IDs the @BindView fields and the dialogs' findViewById calls rely on.
        return R.layout.activity_work_declare_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's views.
        ButterKnife.bind(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        // Starts the record load before the adapter exists. This works because the response is
        // delivered on the main thread, so fillWorkRecord cannot run until initView has returned
        // and checkTypeAdapter is set.
        super.initView();
        toolbarTitle.setText("工作记录单");
        declarationID = getIntent().getIntExtra("declarationID", 0);
        certificateType = getIntent().getIntExtra("certificateType", 0);
        loadWorkRecord(String.valueOf(declarationID));
        transportTypes = Common.getEnumTextList(620);
        //运输方式
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvCheckType.setLayoutManager(layoutManager);
        rvCheckType.addItemDecoration(new DividerItemDecoration(0, 0, 13, 0));

        checkTypeAdapter = new WorkCheckTypeAdapter(transportTypes, this);
        rvCheckType.setAdapter(checkTypeAdapter);
    }

    /**
     * Sends the declaration ID, then parses the JSON from getEncryptionJson into ResultWorkRecord.
     * On success it stores the three models, starts the special-animal check and fills the form;
     * on failure it shows the server message. A network error hides the loading view and shows the
     * exception message.
     */
    private void loadWorkRecord(String declarationAnimalID) {
        showLoading(AppUtils.getStringRes(R.string.waiting_data_init));
        ApiRetrofit.getInstance().DeclarationAnimalGetWorkRecordDetailBatch(toRequestBody(declarationAnimalID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable ex) {
                        hideLoading();
                        AppUtils.showAlert(ex.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void handleResult(ResultPublic result) {
                        LogUtil.infoWithTag(tag, result.getEncryptionJson());
                        hideLoading();
                        // The payload is a JSON string taken from getEncryptionJson, not from the
                        // response object itself.
                        ResultWorkRecord bean = new Gson().fromJson(result.getEncryptionJson(), ResultWorkRecord.class);
                        if (bean.isIsSuccess()) {
                            dModel = bean.getMyJsonModel().getMyModel().getDeclarationAnimalModel();
                            // Runs alongside fillWorkRecord. isSpecialAnimal is only set when that
                            // second response returns.
                            checkSpecialAnimal(dModel.getAnimalSecondType());
                            workRecordAppBean = bean.getMyJsonModel().getMyModel().getWorkRecordApp();
                            workdmodel = bean.getMyJsonModel().getMyModel();
                            fillWorkRecord(workRecordAppBean, dModel);
                        } else {
                            AppUtils.showAlert(bean.getMessage());
                            hideLoading();
                        }
                    }
                });
    }

    /**
     * Fetches a list of animal types for this second type and sets isSpecialAnimal if the list
     * holds a bean whose type code equals animalSecondType. A failed call, or a successful call
     * with an empty list, shows the server message instead.
     */
    private void checkSpecialAnimal(int animalSecondType) {
        ApiRetrofit.getInstance().GetVehicleNoLimitAnimal(toRequestBody(animalSecondType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable ex) {
                        hideLoading();
                        AppUtils.showAlert(ex.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void handleResult(ResultPublic result) {
                        LogUtil.infoWithTag(tag, result.getEncryptionJson());
                        hideLoading();
                        SpecialAnimalBeanResult bean = new Gson().fromJson(result.getEncryptionJson(), SpecialAnimalBeanResult.class);
                        if (bean.isIsSuccess() && !bean.getMyJsonModel().getMyModel().isEmpty()) {
                            SpecialAnimalBean specialAnimalBean = new SpecialAnimalBean();
                            specialAnimalBean.setTypeCode(animalSecondType);
                            // contains() relies on SpecialAnimalBean.equals, since the probe bean
                            // carries only the type code.
                            isSpecialAnimal = bean.getMyJsonModel().getMyModel().contains(specialAnimalBean);
                        } else {
                            AppUtils.showAlert(bean.getMessage());
                            hideLoading();
                        }
                    }
                });
    }

    /**
     * Copies the loaded record into the views and into this activity's fields. It also sets up
     * both carrier beans and the tracker and route status that submit will send back unless the
     * user changes them.
     */
    private void fillWorkRecord(WorkRecordAppBean workRecordAppBean,
                                DeclarationAnimalModelBean dModel) {
        rgCheck1.check(workRecordAppBean.getIsShotgunQuarantine() == 0 ? R.id.rb_check_1_no : R.id.rb_check_1_yes);//0-否，1-是
        // Inverted mapping: 0 checks the yes button here and in groups 3, 6, 7 and 8, while groups
        // 1, 4, 5 and 9 treat 0 as no.
        rgCheck2.check(workRecordAppBean.getIsFileComplies() == 0 ? R.id.rb_check_2_yes : R.id.rb_check_2_no);//0-是，1-否
        rgCheck3.check(workRecordAppBean.getIsFlagComplies() == 0 ? R.id.rb_check_3_yes : R.id.rb_check_3_no);
        rgCheck4.check(workRecordAppBean.getIsEpidemicSituation() == 0 ? R.id.rb_check_4_no : R.id.rb_check_4_yes);//0-否，1-是
        rgCheck5.check(workRecordAppBean.getIsEpidemic() == 0 ? R.id.rb_check_5_no : R.id.rb_check_5_yes);//0-否，1-是
        rgCheck6.check(workRecordAppBean.getClinicalExaminationResutl() == 0 ? R.id.rb_check_6_yes : R.id.rb_check_6_no);
        rgCheck7.check(workRecordAppBean.getLaboratoryTest() == 0 ? R.id.rb_check_7_yes : R.id.rb_check_7_no);//0-已送检，1-未送检
        rgCheck8.check(workRecordAppBean.getCheckResult() == 0 ? R.id.rb_check_8_yes : R.id.rb_check_8_no);
        rgCheck9.check(workRecordAppBean.getIsQualified() == 0 ? R.id.rb_check_9_no : R.id.rb_check_9_yes);//0-不合格，1-合格
        // Matches onCheck7Changed: the row is visible exactly when group 7 is on yes, which is
        // stored as LaboratoryTest 0.
        lilaCheck8.setVisibility(workRecordAppBean.getLaboratoryTest() == 0 ? View.VISIBLE : View.GONE);
        etDeclareBz.setText(workRecordAppBean.getRemarks());

        // Must be stored before updateTypeColors below, because that method reads it for the 101
        // rule.
        animalSecondType = dModel.getAnimalSecondType();
        tvDeclareDddd.setText(StringUtils.toDisplayText(dModel.getEndProvinceRegionName()) +
                StringUtils.toDisplayText(dModel.getEndCityRegionName()) +
                StringUtils.toDisplayText(dModel.getEndCountyRegionName()) +
                StringUtils.toDisplayText(dModel.getEndAddress()));
        etDeclareCsmc2.setText(dModel.getEndPlaceName());
        // The place type is shown through enum list 640.
        tvDeclareCslx2.setText(Common.getEnumText(dModel.getEndPlaceType(), 640));

        // Example: a record type of 0 becomes 1; a type of 3 stays 3.
        transportType = dModel.getTransportType() == 0 ? 1 : dModel.getTransportType();
        // Finds the position whose enum value equals transportType. If no entry matches, the
        // adapter's selection is not changed.
        for (int i = 0; i < transportTypes.size(); i++) {
            if (transportTypes.get(i).getValue() == transportType) {
                checkTypeAdapter.setSelectedPosition(i);
                break;
            }
        }
        // Uses both transportType and animalSecondType, which are both set above.
        updateTypeColors(transportType);//根据类型角标控制文字颜色

        // The amount text comes from the caller's intent extra, not from the record.
        tvCyAmount.setText(getIntent().getStringExtra("amountUnitType"));
        tvCyXdTag.setText(certificateType == 1 ? "消毒方式：" : "");
        tvCyXdFS.setText(certificateType == 1 ? dModel.getDisinfection() : "");
        if (certificateType == 1) {
            // Both fields are seeded with the loaded method, so an untouched record sends the same
            // value back. When certificateType is not 1, select_disinfection stays "" and "" is
            // sent.
            disinfection = tvCyXdFS.getText().toString().trim();
            select_disinfection = tvCyXdFS.getText().toString().trim();
        }

        vehicleType = dModel.getVehcileType();
        // Populates the display copy from the record and shows it with the record's tracker
        // status.
        carInfoBean.setVehicleID(dModel.getVehicleID());
        carInfoBean.setReviewStatus(dModel.getVehicleStatus());
        carInfoBean.setOwnerName(dModel.getCarrierName());
        carInfoBean.setOwnerTel(dModel.getCarrierTel());
        carInfoBean.setVehicleNumber(dModel.getLicensePlate());
        carInfoBean.setVehicleNumberColor(dModel.getVehicleNumberColor());
        showVehicleInfo(carInfoBean, dModel.getTrackerStatus());

        // Same values in a separate instance, so dialog edits change only carInfoBean2.
        carInfoBean2.setVehicleID(dModel.getVehicleID());
        carInfoBean2.setReviewStatus(dModel.getVehicleStatus());
        carInfoBean2.setOwnerName(dModel.getCarrierName());
        carInfoBean2.setOwnerTel(dModel.getCarrierTel());
        carInfoBean2.setVehicleNumber(dModel.getLicensePlate());
        carInfoBean2.setVehicleNumberColor(dModel.getVehicleNumberColor());

        // Seeds the values submit will send. The type-change reset and queryCarLocation may
        // overwrite them later.
        trackerStatus = dModel.getTrackerStatus();
        routeStatus = dModel.getRouteStatus();

    }

    /**
     * Sets color and clickability of the two carrier buttons from the transport type. Type 1
     * enables both, except that animal second type 101 with certificate type 1 greys out the
     * free-entry button. Any other type greys out the filed-vehicle search. Example: type 1,
     * animal 101, certificate 1 gives search enabled and free entry disabled; type 2 gives search
     * disabled and free entry enabled.
     */
    private void updateTypeColors(int transportType) {
        if (transportType == 1) {
            tvOtherCar.setTextColor(AppUtils.getColorRes(R.color.mainColor));
            tvOtherCar.setClickable(true);
            tvAboutCar.setTextColor(AppUtils.getColorRes(R.color.mainColor));
            tvAboutCar.setClickable(true);

            //动物二级类型为101且证书类型为1时，不能选择其他运载工具
            if (!(animalSecondType == 101 && certificateType == 1)) {
                return;
            }
            tvOtherCar.setTextColor(AppUtils.getColorRes(R.color.e888888));
            tvOtherCar.setClickable(false);
        } else {
            tvOtherCar.setTextColor(AppUtils.getColorRes(R.color.mainColor));
            tvOtherCar.setClickable(true);
            tvAboutCar.setTextColor(AppUtils.getColorRes(R.color.e888888));
            tvAboutCar.setClickable(false);
        }
    }

    private void showVehicleInfo(CarModelBean carInfoBean, int trackerStatus) {
        // An empty owner name counts as "no carrier". The placeholder written to tvTel here is the
        // text that commit and the type click handler compare against.
        if (TextUtils.isEmpty(carInfoBean.getOwnerName())) {
            tvTel.setText("暂未填写承运车辆");
            tvCyName.setText("未填写");
            tvCyCarCode.setText("未填写");
            tvShebeiType.setText("暂无信息");
            tvShowNet.setVisibility(View.GONE);
        } else {
            tvTel.setText(carInfoBean.getOwnerTel());
            tvCyName.setText(carInfoBean.getOwnerName());
            tvCyCarCode.setText(carInfoBean.getVehicleNumber());
            // Tracker codes outside 101–103 leave the previous tracker text and link visibility as
            // they were.
            if (trackerStatus == 101) {//未安装
                tvShebeiType.setText("未安装");
                tvShowNet.setVisibility(View.GONE);
            } else if (trackerStatus == 102) {//离线
                tvShebeiType.setText("离线");
                tvShowNet.setVisibility(View.VISIBLE);
            } else if (trackerStatus == 103) {//正常
                tvShebeiType.setText("正常");
                tvShowNet.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void initListener() {
        // Wires the view listeners. checkTypeAdapter must already exist, which initView ensures.
        super.initListener();
        rgCheck7.setOnCheckedChangeListener((group, checkedId) -> onCheck7Changed(group, checkedId));
        addDestination.setOnClickListener(view -> onAddDestinationClick(view));
        checkTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With no carrier filled in, the type changes at once. Otherwise a confirmation
                // dialog appears, because changing type clears the carrier.
                if (tvTel.getText().toString().equals("暂未填写承运车辆")) {
                    transportType = transportTypes.get(position).getValue();
                    updateTypeColors(transportType);//根据类型角标控制文字颜色
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WorkRecordNewActivity.this);
                    View dialogView = LayoutInflater.from(WorkRecordNewActivity.this).inflate(R.layout.dialog_work_record_change_type, null);
                    Button btClose = dialogView.findViewById(R.id.bt_close);
                    Button btYes = dialogView.findViewById(R.id.bt_yes);
                    builder.setView(dialogView);//自定义的布局文件
                    AlertDialog dialog = builder.create();
                    btClose.setOnClickListener(view1 -> {
                        dialog.dismiss();
                    });
                    btYes.setOnClickListener(view1 -> {
                        // Clears only the working copy. The tracker is set to 101, shown as not
                        // installed, and route status to 202; then the new type is applied.
                        carInfoBean2.setVehicleID(0);
                        carInfoBean2.setReviewStatus(0);
                        carInfoBean2.setOwnerName("");
                        carInfoBean2.setOwnerTel("");
                        carInfoBean2.setVehicleNumber("");
                        carInfoBean2.setVehicleNumberColor(0);
                        trackerStatus = 101;
                        routeStatus = 202;
                        showVehicleInfo(carInfoBean2, trackerStatus);
                        transportType = transportTypes.get(position).getValue();
                        updateTypeColors(transportType);//根据类型角标控制文字颜色
                        dialog.dismiss();
                    });
                    // Transparent window background so only the inflated layout's own background
                    // shows.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Only the dialog's buttons close it; touches outside are ignored.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        tvOtherCar.setOnClickListener(view -> onOtherCarClick(view));
        tvAboutCar.setOnClickListener(view -> onAboutCarClick(view));
        tvShowNet.setOnClickListener(view -> onShowNetClick(view));
        tvCheckCommit.setOnClickListener(view -> onCommitClick(view));
    }

    private void onCheck7Changed(RadioGroup group, int checkedId) {
        // Keeps the lab result row in step with group 7. It is hidden on no, so submit ignores
        // group 8 then.
        if (checkedId == R.id.rb_check_7_yes) {
            lilaCheck8.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.rb_check_7_no) {
            lilaCheck8.setVisibility(View.GONE);
        }
    }

    private void onAddDestinationClick(View view) {
        // The result is handled in onActivityResult for request code 1002.
        openActivityForResult(DestinationChoiceActivity.class, 1002);
    }

    private void onOtherCarClick(View view) {
        // Free-entry mode: the dialog starts with empty fields, so the values in carInfoBean2 are
        // not shown.
        showCarInfoDialog(false, carInfoBean2);
    }

    private void onAboutCarClick(View view) {
        // Search first; the carrier dialog opens only after searchVehicle finds a vehicle.
        showCarSearchDialog();
    }

    private void onShowNetClick(View view) {
        Intent intent = new Intent(this, LookCarNetActivity.class);
        // The track page URL ends with the plate text currently shown, not with the plate stored
        // in carInfoBean2.
        intent.putExtra("url", "http://203.0.113.10/smart/trips/mobile?car_no=" + tvCyCarCode.getText().toString());
        startActivity(intent);
    }

    private void onCommitClick(View view) {
        // Repeated taps are ignored, so only one upload starts per quick burst of taps.
        if (AppUtils.isFastClick()) {
            return;
        }
        // Blocks the upload when the phone is empty or still shows the "no carrier" placeholder,
        // or when the carrier name is empty. The same alert is shown for all three cases.
        if (TextUtils.isEmpty(tvTel.getText().toString().trim())) {
            AppUtils.showAlert("承运人信息不能为空！");
            return;
        }
        if (tvTel.getText().toString().trim().equals("暂未填写承运车辆")) {
            AppUtils.showAlert("承运人信息不能为空！");
            return;
        }
        if (TextUtils.isEmpty(tvCyName.getText().toString().trim())) {
            AppUtils.showAlert("承运人信息不能为空！");
            return;
        }
        //检查工作记录
        submitWorkRecord();
    }

    //显示车辆信息
    private void showCarInfoDialog(boolean isSearch, CarModelBean carInfoBean) {
        // Builds the carrier dialog. With isSearch true it shows the plate of the found filed
        // vehicle and its owner, and the typed-plate row is hidden. With isSearch false every
        // field starts empty and a plate must be typed. Confirming goes to submitCarInfo with the
        // dialog's views.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_work_record_car_info, null);
        TextView title = dialogView.findViewById(R.id.title);
        TextView title2 = dialogView.findViewById(R.id.title2);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        TextView tvCarCode = dialogView.findViewById(R.id.carcode);
        EditText etName = dialogView.findViewById(R.id.personname);
        EditText etTel = dialogView.findViewById(R.id.persontel);
        RelativeLayout rela_etcarcode = dialogView.findViewById(R.id.rela_etcarcode);
        EditText etCarCode = dialogView.findViewById(R.id.et_carcode);
        RelativeLayout rela_tvxd = dialogView.findViewById(R.id.rela_tvxd);//消毒方式
        TextView tvxd = dialogView.findViewById(R.id.tv_xiaodu);//消毒方式
        EditText etxd = dialogView.findViewById(R.id.et_amount);
        RelativeLayout rela_ding = dialogView.findViewById(R.id.rela_ding);
        // Replaces the shared field, so a later queryCarLocation response checks the radios of
        // this dialog.
        trackerStatusGroup = dialogView.findViewById(R.id.rg_check_1);
        Button btYes = dialogView.findViewById(R.id.bt_check_yes);

        title.setText(isSearch ? "备案车辆" : "其他运载工具");
        title2.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        if (isSearch) {
            tvCarCode.setText(carInfoBean.getVehicleNumber());
        } else {
            tvCarCode.setText("");
        }
        //备案车辆且证书类型为1时，承运人姓名和电话不可编辑
        etName.setFocusable(!isSearch || certificateType != 1 ? true : false);
        etName.setFocusableInTouchMode(!isSearch || certificateType != 1 ? true : false);
        etName.setClickable(!isSearch || certificateType != 1 ? true : false);
        etTel.setFocusable(!isSearch || certificateType != 1 ? true : false);
        etTel.setFocusableInTouchMode(!isSearch || certificateType != 1 ? true : false);
        etTel.setClickable(!isSearch || certificateType != 1 ? true : false);
        rela_etcarcode.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        rela_tvxd.setVisibility(certificateType == 1 ? View.VISIBLE : View.GONE);//证书类型为1时才显示
        // Row shown only for searched filed vehicles.
        rela_ding.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        etName.setText(isSearch ? carInfoBean.getOwnerName() : "");
        etTel.setText(isSearch ? carInfoBean.getOwnerTel() : "");
        if (certificateType == 1) {
            // Picks select_disinfection if it is not empty, else disinfection, else "". Example: a
            // loaded method and no new pick shows the loaded method.
            String xiaodu = TextUtils.isEmpty(select_disinfection) ? (TextUtils.isEmpty(disinfection) ? "" : disinfection) : select_disinfection;
            tvxd.setText(xiaodu);
        }

        builder.setView(dialogView);//自定义的布局文件
        AlertDialog dialog = builder.create();
        // The listeners receive this dialog's own views, so each dialog validates and closes
        // itself.
        tvxd.setOnClickListener(view1 -> showDisinfectionList(dialog, tvxd, view1));
        ivClose.setOnClickListener(view1 -> closeInfoDialog(etxd, dialog, view1));
        btYes.setOnClickListener(view1 -> submitCarInfo(etName, etTel, rela_etcarcode, etCarCode, rela_tvxd, tvxd, isSearch, etxd, dialog, view1));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Offers a fixed list of twelve methods. A pick writes the text into the dialog and into
     * select_disinfection at once, so the pick is kept even if the carrier dialog is then closed
     * without confirming.
     */
    private void showDisinfectionList(AlertDialog dialog, TextView tvxd, View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        List<String> strings = new ArrayList<>();
        strings.add("二氧化氯");
        strings.add("消毒乐");
        strings.add("农尔乐");
        strings.add("百毒速杀");
        strings.add("戊二醛");
        strings.add("0.5%过氧乙酸");
        strings.add("菌毒敌");
        strings.add("苯扎溴铵");
        strings.add("新奥力");
        strings.add("聚维酮碘");
        strings.add("次氯酸钠");
        strings.add("其他");
        // The item handler dismisses xiaoduListDialog, which showDisinfectionPicker assigns before
        // showing the list.
        showDisinfectionPicker(dialog.getContext(), strings, (parent, view1, position, id) -> {
            tvxd.setText(strings.get(position));
            select_disinfection = strings.get(position);
            xiaoduListDialog.dismiss();
        });
    }

    private void closeInfoDialog(EditText etxd, AlertDialog dialog, View view) {
        // Hides the keyboard twice: once after 100 ms through toggleKeyboard and once right away
        // here.
        toggleKeyboard(etxd, false);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etxd.getWindowToken(), 0);

        dialog.dismiss();

    }

    /**
     * Checks, in order, name, phone, typed plate and disinfection method. It stops at the first
     * gap and marks that field. Then it writes the carrier into carInfoBean2, refreshes the main
     * carrier view and closes the dialog.
     */
    private void submitCarInfo(EditText etName, EditText etTel, RelativeLayout rela_etcarcode, EditText etCarCode, RelativeLayout rela_tvxd, TextView tvxd, boolean isSearch, EditText etxd, AlertDialog dialog, View view) {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            etName.setError("请输入承运人姓名");
            etName.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
            etTel.setError("请输入承运人电话");
            etTel.requestFocus();
            return;
        }
        // A typed plate is needed only in free-entry mode, where the row is visible, and only when
        // the animal is not special.
        if (!isSpecialAnimal && rela_etcarcode.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etCarCode.getText().toString().trim())) {
                etCarCode.setError("请输入运载工具号");
                etCarCode.requestFocus();
                return;
            }
        }
        // The disinfection row is visible only for certificate type 1, so only then is a method
        // required.
        if (rela_tvxd.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(tvxd.getText().toString().trim())) {
                AppUtils.showAlert("请选择消毒方式");
                tvxd.requestFocus();
                return;
            }
        }

        //更新承运车辆信息
        carInfoBean2.setOwnerName(etName.getText().toString().trim());
        carInfoBean2.setOwnerTel(etTel.getText().toString().trim());

        // Free entry drops the vehicle ID, review status and plate color and takes the typed
        // plate, giving vehicle type 0. A searched vehicle keeps the fields searchVehicle set,
        // giving vehicle type 1.
        if (!isSearch) {
            carInfoBean2.setVehicleID(0);
            carInfoBean2.setReviewStatus(0);
            carInfoBean2.setVehicleNumber(etCarCode.getText().toString().trim());
            carInfoBean2.setVehicleNumberColor(0);
            vehicleType = 0;
        } else {
            vehicleType = 1;
        }
        // Uses the tracker status at this moment, which for a searched vehicle may already come
        // from queryCarLocation.
        showVehicleInfo(carInfoBean2, trackerStatus);
        if (certificateType == 1) {
            // Copies the chosen method to the main screen only for certificate type 1, matching
            // where the method is shown.
            tvCyXdFS.setText(select_disinfection);
        }
        toggleKeyboard(etxd, false);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etxd.getWindowToken(), 0);
        dialog.dismiss();
    }

    //查询备案车辆
    private void showCarSearchDialog() {
        // Opens the plate search dialog, starting in plate keyboard mode. Confirming passes the
        // plate to searchVehicle, whose result opens the carrier dialog.
        plateInputMode = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_work_record_car_search, null);
        ImageView btClose = dialogView.findViewById(R.id.iv_close);
        EditText etInput = dialogView.findViewById(R.id.et_input_code);
        LinearLayout lilaInput = dialogView.findViewById(R.id.lila_input);
        InputView tvInputCarCode = dialogView.findViewById(R.id.input_view);
        Button btAdjust = dialogView.findViewById(R.id.lock_type);
        TextView tvSwitch = dialogView.findViewById(R.id.tv_commen);
        TextView tvClear = dialogView.findViewById(R.id.tv_clear_code);
        Button btYes = dialogView.findViewById(R.id.bt_check_yes);
        builder.setView(dialogView);//自定义的布局文件
        AlertDialog dialog = builder.create();
        // A new keyboard is bound to this dialog's InputView and window, so dismiss and show calls
        // must pass this dialog's window.
        popupKeyboard = new PopupKeyboard(this);
        popupKeyboard.attach(tvInputCarCode, dialog);//装载一个输入源，把输入组件及Dialog传过去
        popupKeyboard.getKeyboardEngine().setHideOKKey(plateKeyboardEnabled);//调整键盘属性
        // A fixed local province is set, and the plate starts with its prefix character.
        popupKeyboard.getKeyboardEngine().setLocalProvinceName("河北省");//设置本地省份
        tvInputCarCode.updateNumber("冀");
        // Changes the lock button's label and color when the keyboard switches between normal and
        // new-energy plates.
        popupKeyboard.getController().setDebugEnabled(false).setSwitchVerify(false).bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(btAdjust) {
            @Override
            public void onNumberTypeChanged(boolean isNormalMode) {
                if (isNormalMode) {
                    btAdjust.setTextColor(AppUtils.getColorRes(R.color.black_3));
                    btAdjust.setText("普通车");
                } else {
                    btAdjust.setTextColor(AppUtils.getColorRes(R.color.energy_color));
                    btAdjust.setText("新能源");
                }
            }
        });
        popupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String input, boolean isCompleted) {
                // Closes the plate keyboard once the plate is complete or confirmed.
                if (isCompleted) {
                    popupKeyboard.dismiss(dialog.getWindow());
                }
            }

            @Override
            public void onCompleted(String input, boolean isCompleted) {
                popupKeyboard.dismiss(dialog.getWindow());
            }
        });
        tvClear.setOnClickListener(view1 -> clearCarCodeInput(etInput, dialog, view1));
        tvSwitch.setOnClickListener(view1 -> toggleInputMode(etInput, tvInputCarCode, lilaInput, tvSwitch, dialog, view1));
        btClose.setOnClickListener(view1 -> closeCarSearch(etInput, dialog, view1));
        btYes.setOnClickListener(view1 -> searchCarCode(etInput, tvInputCarCode, dialog, view1));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    private void clearCarCodeInput(EditText etInput, AlertDialog dialog, View view) {
        // Clears both inputs and closes the plate keyboard if it is open.
        popupKeyboard.getController().updateNumber("");
        etInput.setText("");
        if (popupKeyboard.isShown()) {
            popupKeyboard.dismiss(dialog.getWindow());
        }
    }

    private void toggleInputMode(EditText etInput, InputView tvInputCarCode, LinearLayout lilaInput, TextView tvSwitch, AlertDialog dialog, View view) {
        // Both inputs are cleared first, so the search reads only the input that is visible after
        // the switch.
        popupKeyboard.getController().updateNumber("");
        etInput.setText("");
        // In plain mode this switches to plate mode: it restores the prefix character, shows the
        // plate keyboard and hides the system keyboard. Otherwise it does the reverse.
        if (plateInputMode) {
            //弹出虚拟键盘
            plateInputMode = false;
            tvInputCarCode.updateNumber("冀");
            etInput.setVisibility(View.GONE);
            lilaInput.setVisibility(View.VISIBLE);
            tvSwitch.setText("普通输入框");
            if (!popupKeyboard.isShown()) {
                popupKeyboard.show(dialog.getWindow());
            }
            toggleKeyboard(etInput, false);
        } else {
            //关闭虚拟键盘
            plateInputMode = true;
            etInput.setVisibility(View.VISIBLE);
            lilaInput.setVisibility(View.GONE);
            tvSwitch.setText("车牌输入框");
            if (popupKeyboard.isShown()) {
                popupKeyboard.dismiss(dialog.getWindow());
            }
            toggleKeyboard(etInput, true);
        }
    }

    private void closeCarSearch(EditText etInput, AlertDialog dialog, View view) {
        // Hides the keyboard right away and again after 100 ms, then closes the search dialog
        // without searching.
        toggleKeyboard(etInput, false);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        dialog.dismiss();
    }

    private void searchCarCode(EditText etInput, InputView tvInputCarCode, AlertDialog dialog, View view) {
        // Reads the plain EditText when plateInputMode is true, otherwise the plate view.
        String name = "";
        if (plateInputMode) {
            name = etInput.getText().toString().trim();
        } else {
            name = tvInputCarCode.getNumber();
        }
        // Entries shorter than seven characters after trimming are rejected. Example: six
        // characters show the alert; seven or more start the search.
        if (name.trim().length() < 7) {
            AppUtils.showAlert("请输入完整车牌号进行查询");
            return;
        }
        // The search starts before the dialog closes; its result opens a new dialog independently.
        searchVehicle(name);
        if (popupKeyboard.isShown()) {
            popupKeyboard.dismiss(dialog.getWindow());
        }
        toggleKeyboard(etInput, false);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        dialog.dismiss();
    }


    /**
     * Shows the given strings in a list dialog anchored at the bottom, full width and as tall as
     * its content. The item listener comes from the caller, and the dialog is stored in
     * xiaoduListDialog so that listener can close it.
     */
    private void showDisinfectionPicker(Context context, List<String> strings, AdapterView.OnItemClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_work_record_xiaodu_list, null);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        ListView listView = dialogView.findViewById(R.id.list);
        builder.setView(dialogView);//自定义的布局文件
        xiaoduListDialog = builder.create();
        ivClose.setOnClickListener(view -> dismissXiaoduList(view));
        //构造单独的数据适配器
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, strings);
        //绑定之前关联的数据到视图上
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(listener);
        Window window = xiaoduListDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        xiaoduListDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        xiaoduListDialog.setCanceledOnTouchOutside(false);
        xiaoduListDialog.show();
    }

    private void dismissXiaoduList(View view) {
        // Closes only the picker; select_disinfection keeps its last value.
        xiaoduListDialog.dismiss();
    }

    //提交工作记录单
    private void submitWorkRecord() {
        // Reverses fillWorkRecord's mapping for each group. If group 1 has no checked button, for
        // example, 0 is stored.
        workRecordAppBean.setIsShotgunQuarantine(rgCheck1.getCheckedRadioButtonId() == R.id.rb_check_1_yes ? 1 : 0);
        workRecordAppBean.setIsFileComplies(rgCheck2.getCheckedRadioButtonId() == R.id.rb_check_2_yes ? 0 : 1);
        workRecordAppBean.setIsFlagComplies(rgCheck3.getCheckedRadioButtonId() == R.id.rb_check_3_yes ? 0 : 1);
        workRecordAppBean.setIsEpidemicSituation(rgCheck4.getCheckedRadioButtonId() == R.id.rb_check_4_yes ? 1 : 0);
        workRecordAppBean.setIsEpidemic(rgCheck5.getCheckedRadioButtonId() == R.id.rb_check_5_yes ? 1 : 0);
        workRecordAppBean.setClinicalExaminationResutl(rgCheck6.getCheckedRadioButtonId() == R.id.rb_check_6_yes ? 0 : 1);
        // If group 7 has neither button checked, LaboratoryTest and CheckResult keep their loaded
        // values. When no test was sent, CheckResult is set to -1.
        if (rgCheck7.getCheckedRadioButtonId() == R.id.rb_check_7_yes) {//已送检
            workRecordAppBean.setLaboratoryTest(0);
            workRecordAppBean.setCheckResult(rgCheck8.getCheckedRadioButtonId() == R.id.rb_check_8_yes ? 0 : 1);
        } else if (rgCheck7.getCheckedRadioButtonId() == R.id.rb_check_7_no) {//未送检
            workRecordAppBean.setLaboratoryTest(1);
            workRecordAppBean.setCheckResult(-1);
        }
        workRecordAppBean.setIsQualified(rgCheck9.getCheckedRadioButtonId() == R.id.rb_check_9_yes ? 1 : 0);
        // Agency and quarantine point both take the same stored preference, "" if it is absent.
        workRecordAppBean.setAgencie(preferenceStore.getString("checkProfileAgencyName", ""));
        workRecordAppBean.setQuarantinePoint(preferenceStore.getString("checkProfileAgencyName", ""));
        workRecordAppBean.setRemarks(etDeclareBz.getText().toString().trim());
        // Puts the edited answers back into the wrapper object from the load.
        workdmodel.setWorkRecordApp(workRecordAppBean);

        // Carrier, tracker and route fields come from carInfoBean2 and the activity fields, not
        // from carInfoBean.
        dModel.setTransportType(transportType);
        dModel.setDisinfection(select_disinfection);
        dModel.setVehicleID(carInfoBean2.getVehicleID());
        dModel.setVehicleStatus(carInfoBean2.getReviewStatus());
        dModel.setCarrierName(carInfoBean2.getOwnerName());
        dModel.setCarrierTel(carInfoBean2.getOwnerTel());
        dModel.setLicensePlate(carInfoBean2.getVehicleNumber());
        dModel.setVehicleNumberColor(carInfoBean2.getVehicleNumberColor());
        dModel.setTrackerStatus(trackerStatus);
        dModel.setRouteStatus(routeStatus);
        dModel.setVehcileType(vehicleType);
        workdmodel.setDeclarationAnimalModel(dModel);
        uploadWorkRecord();
    }

    private void uploadWorkRecord() {
        // Uploads the whole wrapper. On success it shows a message and closes the activity after
        // 500 ms; on failure it shows the server message. The loading view is hidden on completion
        // or error.
        showLoading(AppUtils.getStringRes(R.string.waiting_data_up_init));
        ApiRetrofit.getInstance().UpdateDeclarationAnimalWorkRecordBatch(toRequestBody(workdmodel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable ex) {
                        hideLoading();
                        AppUtils.showAlert(ex.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    public void handleResult(ResultPublic result) {
                        String resultStr = result.getEncryptionJson();
                        LogUtil.infoWithTag(tag, resultStr);
                        // Uses the gson instance from the base class, and the JSON comes from
                        // getEncryptionJson.
                        BaseBack back = gson.fromJson(resultStr, BaseBack.class);
                        if (back.isSuccess()) {
                            AppUtils.showAlert(AppUtils.getStringRes(R.string.operation_scusson));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);
                        } else {
                            AppUtils.showAlert(back.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == 1001) {
            // Only result code 1001 on request 1002 is handled. The province, city and county IDs
            // and names are copied into dModel.
            DestinationListResult.MyJsonModelBean.MyModelBean bean = data.getParcelableExtra("bean");
            // The address is left out when it is empty, and the parts are joined with no
            // separator.
            tvDeclareDddd.setText((new StringBuilder()).append(bean.getProvinceName()).append(bean.getCityName()).append(bean.getCountyName()).append(TextUtils.isEmpty(bean.getDestinationAddress()) ? "" : bean.getDestinationAddress()).toString());
            // Clears any error mark left on the destination field.
            tvDeclareDddd.setError(null);
            // The displayed place name is prefixed with the county name, while dModel stores the
            // bare destination name.
            etDeclareCsmc2.setText(bean.getCountyName() + bean.getDestinationName());
            tvDeclareCslx2.setText(Common.getEnumText(bean.getDestinationType(), 640));
            dModel.setEndObjectID(bean.getObjID());
            dModel.setEndProvinceRegionID(bean.getDestinationProvinceID());
            dModel.setEndCityRegionID(bean.getDestinationCityID());
            dModel.setEndCountyRegionID(bean.getDestinationCountyID());
            dModel.setEndPlaceType(bean.getDestinationType());
            dModel.setEndAddress(bean.getDestinationAddress());
            dModel.setEndPlaceName(bean.getDestinationName());
            dModel.setEndProvinceRegionName(bean.getProvinceName());
            dModel.setEndCityRegionName(bean.getCityName());
            dModel.setEndCountyRegionName(bean.getCountyName());
        }
    }

    /**
     * 显示、隐藏键盘
     *
     * @param et     输入焦点
     * @param isShow 是否显示
     */
    private void toggleKeyboard(final EditText et, boolean isShow) {
        // Shows or hides the soft keyboard for et after 100 ms on a Timer background thread. A new
        // Timer is created on every call, and nothing cancels a pending task.
        Timer timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (isShow) {
                    // SHOW_FORCED asks the input method to show even if it would not show by
                    // itself.
                    imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
                } else {
                    imm.hideSoftInputFromWindow(et.getWindowToken(), 0); //强制隐藏键盘
                }

            }
        }, 100);
    }

    //车牌查询
    private void searchVehicle(String vehicleNumber) {
        // Looks up the plate with arguments 1 and 10 and uses only the first record. A disabled
        // record shows an alert. Any other first record fills carrier data and opens the carrier
        // dialog. An empty list or a failed call shows a notice dialog.
        showLoading();
        CarFindRequest request = new CarFindRequest(vehicleNumber, 1, 10);
        ApiRetrofit.getInstance().SearchVehicleList(toRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable ex) {
                        hideLoading();
                        AppUtils.showAlert(ex.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        // This endpoint's response is handled as a raw JSON string, unlike the
                        // other calls, which unwrap a ResultPublic.
                        handleSearchResult((String) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void handleSearchResult(String result) {
                        hideLoading();
                        RecordResult bean = gson.fromJson(result, RecordResult.class);
                        // A null list is handled like a failed call and opens the message dialog
                        // below.
                        if (bean.isIsSuccess() && bean.getMyJsonModel().getMyModel() != null) {
                            List<CarModelBean> records = new ArrayList<CarModelBean>();
                            records.addAll(bean.getMyJsonModel().getMyModel());
                            if (records.size() > 0) {
                                // A record with IsDeleted equal to 1 is treated as disabled and is
                                // not copied.
                                if (records.get(0).getIsDeleted() == 1) {
                                    AppUtils.showAlert("该车辆已禁用");
                                } else {
                                    // The location query starts before the carrier dialog opens.
                                    // Its response writes trackerStatus and checks a radio in that
                                    // dialog.
                                    queryCarLocation(records.get(0).getVehicleNumber());
                                    carInfoBean2.setVehicleID(records.get(0).getVehicleID());
                                    carInfoBean2.setReviewStatus(records.get(0).getReviewStatus());
                                    carInfoBean2.setOwnerName(records.get(0).getOwnerName());
                                    carInfoBean2.setOwnerTel(records.get(0).getOwnerTel());
                                    carInfoBean2.setVehicleNumber(records.get(0).getVehicleNumber());
                                    carInfoBean2.setVehicleNumberColor(records.get(0).getVehicleNumberColor());
                                    // Opens the carrier dialog in search mode with the found owner
                                    // and plate.
                                    showCarInfoDialog(true, carInfoBean2);
                                }
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(WorkRecordNewActivity.this);
                                View dialogView = LayoutInflater.from(WorkRecordNewActivity.this).inflate(R.layout.dialog_work_record_search_no, null);
                                ImageView btClose = dialogView.findViewById(R.id.iv_close);
                                Button btYes = dialogView.findViewById(R.id.bt_check_yes);
                                builder.setView(dialogView);//自定义的布局文件
                                AlertDialog dialog = builder.create();
                                btClose.setOnClickListener(view1 -> {
                                    dialog.dismiss();
                                });
                                btYes.setOnClickListener(view1 -> {
                                    dialog.dismiss();
                                });
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();

                            }
                        } else {
                            // Reuses the type-change layout to show the server message, or a
                            // default text when the message is empty.
                            AlertDialog.Builder builder = new AlertDialog.Builder(WorkRecordNewActivity.this);
                            View dialogView = LayoutInflater.from(WorkRecordNewActivity.this).inflate(R.layout.dialog_work_record_change_type, null);
                            TextView tvShow = dialogView.findViewById(R.id.show);
                            Button btClose = dialogView.findViewById(R.id.bt_close);
                            Button btYes = dialogView.findViewById(R.id.bt_yes);
                            builder.setView(dialogView);//自定义的布局文件
                            AlertDialog dialog = builder.create();
                            tvShow.setText(TextUtils.isEmpty(bean.getMessage()) ? "抱歉！未查询到该车辆的信息！" : bean.getMessage());
                            btClose.setOnClickListener(view1 -> {
                                dialog.dismiss();
                            });
                            btYes.setOnClickListener(view1 -> {
                                dialog.dismiss();
                            });
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    }
                });
    }

    //查询车辆位置
    private void queryCarLocation(String vehicleNumber) {
        // Asks for the vehicle's tracker and route status over the last five minutes. Time is in
        // seconds: a 13-digit millisecond value is cut to its first 10 digits, and a value of any
        // other length is used as it is.
        long now;
        if (String.valueOf(System.currentTimeMillis()).length() == 13) {
            // Cutting 13 digits to 10 is the same as dividing by 1000 and dropping the remainder.
            now = Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(0, 10));
        } else {
            now = Long.valueOf(String.valueOf(System.currentTimeMillis()));
        }
        // Five minutes is 5 × 60 = 300 seconds, so the window is [now − 300, now].
        long fiveMinutesAgo = now - 5 * 60;//默认往前5分钟
        CarLocationTrackerStatus request = new CarLocationTrackerStatus(vehicleNumber, fiveMinutesAgo, now);
        ApiRetrofit.getInstance().GetCarLocation(toRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable ex) {
                        // Errors only hide the loading view; no alert is shown.
                        hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    public void handleResult(ResultPublic result) {
                        String resultStr = result.getEncryptionJson();
                        LogUtil.infoWithTag(tag, resultStr);
                        CarLocationStateBack bean = gson.fromJson(resultStr, CarLocationStateBack.class);
                        if (bean.isIsSuccess()) {
                            // A null model is ignored without any message. A status other than 200
                            // shows the inner message and leaves tracker and route status
                            // unchanged.
                            if (bean.getMyJsonModel() != null && bean.getMyJsonModel().getMyModel() != null) {
                                if (bean.getMyJsonModel().getMyModel().getStatus() == 200) {
                                    // Overwrites the values that submit sends, even if the carrier
                                    // dialog is later closed without confirming.
                                    trackerStatus = bean.getMyJsonModel().getMyModel().getData().getDev_st();
                                    routeStatus = bean.getMyJsonModel().getMyModel().getData().getRoute_st();
                                    // Codes other than 101, 102 and 103 leave the radio group as
                                    // it was.
                                    if (trackerStatus == 101) {
                                        trackerStatusGroup.check(R.id.rb_check_wei);
                                    } else if (trackerStatus == 102) {//102离线
                                        trackerStatusGroup.check(R.id.rb_check_lixian);
                                    } else if (trackerStatus == 103) {//103正常
                                        trackerStatusGroup.check(R.id.rb_check_zhch);
                                    }
                                    // Locks the radios so the status shown matches what the device
                                    // reported.
                                    setTrackerGroupEnabled(trackerStatusGroup, false);
                                } else {
                                    AppUtils.showAlert(bean.getMyJsonModel().getMyModel().getMessage());
                                }
                            }
                        } else {
                            AppUtils.showAlert(bean.getMessage());
                        }
                    }
                });
    }

    private void setTrackerGroupEnabled(RadioGroup trackerStatusGroup, boolean enabled) {
        // Enables or disables each direct child; views nested deeper are not changed.
        for (int i = 0; i < trackerStatusGroup.getChildCount(); i++) {
            trackerStatusGroup.getChildAt(i).setEnabled(enabled);
        }
    }
}
