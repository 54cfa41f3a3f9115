/*
 * Registers a new report for a farm, or accepts an existing one, depending on the "type" extra.
 * Value 1 loads a submitted record read-only and posts it to AcceptReport; any other value
 * collects a new record and posts it to AddRegister. initView reads the extras and starts a
 * request for animal types and, for new reports, one for the farm's policies; the results land in
 * animalTypes and policyList. The popups then fill the shared fields animalType, formDataId,
 * insuranceCode, insurType and availableQty, which the radio group and the animal picker reset and
 * submitRegister reads. A successful post reaches the handler, which shows an alert and closes the
 * screen.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.ResultGetRegion;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.BaoDanListBean;
import com.sl.qcpdj.bean.BaoanBean;
import com.sl.qcpdj.bean.PostBanBean;
import com.sl.qcpdj.ui.whh_shenbao.adapter.BaodanItemAdapter;
import com.sl.qcpdj.view.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.PrefsHelper;

public class WuhaihuaBaoanNanPiActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_baoan_down)
    ImageView ivBaoanDown;
    @BindView(R.id.et_id_baoan_time)
    TextView etIdBaoanTime;
    @BindView(R.id.iv_chuxian_down)
    ImageView ivChuxianDown;
    @BindView(R.id.et_id_chuxian_time)
    TextView etIdChuxianTime;
    @BindView(R.id.iv_danju_down)
    ImageView ivDanjuDown;
    @BindView(R.id.et_id_danju_time)
    TextView etIdDanjuTime;
    @BindView(R.id.et_name_pasture)
    TextView etNamePasture;
    @BindView(R.id.tv_baoan_phone)
    TextView tvBaoanPhone;
    @BindView(R.id.bt_baoan)
    Button btBaoan;
    @BindView(R.id.ll_wuhaihuabaoan)
    LinearLayout ll;
    @BindView(R.id.et_type_pasture)
    TextView etTypePasture;
    @BindView(R.id.iv_pasture_type)
    ImageView ivPastureType;
    @BindView(R.id.tv_baoan_num)
    EditText tvBaoanNum;
    @BindView(R.id.tv_baoan_num_baoan)
    EditText tvBaoanNumBaoan;
    @BindView(R.id.et_type_baodan)
    TextView etTypeBaodan;
    @BindView(R.id.iv_baodan)
    ImageView ivBaodan;
    @BindView(R.id.et_billtype_baoan)
    TextView mBillType;
    @BindView(R.id.rb_wuhaihua_no)
    RadioButton rbWuhaihuaNo;
    @BindView(R.id.rb_wuhaihua_on)
    RadioButton rbWuhaihuaOn;
    @BindView(R.id.rg_wuhaihua)
    RadioGroup rgWuhaihua;
    @BindView(R.id.et_name_lp)
    TextView etNameLp;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * month is kept 1-based for display, because initView adds 1 to Calendar.MONTH, so the date
     * pickers are opened with month - 1. animalType 0 means no animal type is chosen, and mode 1
     * means an existing record is being accepted.
     */
    private int year, month, day, animalType, mode;
    private String farmId;
    private String farmName;
    private String phone;
    private String insuranceCode, insType;
    private String formDataId;
    /**
     * Quantity left on the chosen policy. 0 means no limit check applies, and it returns to 0
     * whenever the insured option or the animal type changes.
     */
    private int availableQty;
    /**
     * Farm policies parsed from GetPolicy. It stays null until that response arrives and is never
     * requested in accept mode.
     */
    private List<BaoDanListBean> policyList;
    private List<String> billTypeNames;
    private List<String> billTypeIds;
    /**
     * billType holds the id from billTypeIds at the same index as the chosen name in
     * billTypeNames; it keeps "1" when no cached or picked name has set it.
     */
    private String billType = "1", billCode, insurType, resultFormDataId;
    private int earmarkType;
    private int earmarkType2;
    private final int baseYear = 2000;
    /**
     * Replaced by the GetInsAnimalType response. The animal popup lists these names in order, so a
     * clicked position indexes straight back into this list.
     */
    private List<ResultGetRegion.DataBean> animalTypes = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The recipient picker answers code 1 with the chosen login ids, sent as ReceiveLoginID.
        if (requestCode == 1 && resultCode == 1 && data != null && data.getStringExtra("id") != null) {
            receiveLoginId = data.getStringExtra("id");
            ((TextView) findView(R.id.tv_push_person)).setText(data.getStringExtra("person"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wuhaihua_baoan_nanpi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in the activity's content; the fields are only set
        // once this call returns.
        ButterKnife.bind(this);
    }

    /**
     * This is the subset of policyList whose animal type equals the chosen one, rebuilt on every
     * animal pick, or every policy of the farm when the insured option is checked. When it is
     * non-empty and the policy field is enabled, submitRegister requires a policy to be chosen.
     */
    List<BaoDanListBean> baoDanList = new ArrayList<>();
    /**
     * Holds the last parsed reply from either post; success or error is read from it.
     */
    private PostBanBean postResult = new PostBanBean();
    /**
     * Login ids returned by the recipient picker, empty until a recipient is chosen; both posts
     * send it as ReceiveLoginID.
     */
    private String receiveLoginId = "";
    /**
     * In accept mode this is replaced by the record passed as the "data" extra, whose ID, farm,
     * policy and date fields drive the form and the AcceptReport call.
     */
    private BaoanBean.DataBean baoanData = new BaoanBean.DataBean();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // In accept mode the record carries only an animal type id, so its name can be
                    // shown only after the types arrive; the first matching id wins.
                    if (mode == 1) {
                        if (animalTypes.size() > 0) {
                            for (int i = 0; i < animalTypes.size(); i++) {
                                if (baoanData.getANIMALTYPE() == animalTypes.get(i).getId()) {
                                    etTypePasture.setText(animalTypes.get(i).getName());
                                    etTypePasture.setTextColor(Color.BLACK);
                                    break;
                                }
                            }
                        }
                    }
                    break;
                case 1:
                    onAccepted();
                    break;
            }
        }
    };

    private void onAccepted() {
        AppUtils.showAlert("受理成功！");
        finish();
    }

    @Override
    public void initView() {
        billTypeNames = Arrays.asList(getResources().getStringArray(R.array.billType_list));
        billTypeIds = Arrays.asList(getResources().getStringArray(R.array.billType_idList));
        // The names and ids arrays are parallel. A name cached by the bill type popup is matched
        // by index to pick the id at the same index. A cached name that matches no entry is still
        // shown, but billType keeps its default.
        String cacheValue = PrefsHelper.getString("billType_cacheKey", this);
        if (!TextUtils.isEmpty(cacheValue)) {
            for (int i = 0, len = billTypeNames.size(); i < len; i++) {
                if (cacheValue.equals(billTypeNames.get(i))) {
                    billType = billTypeIds.get(i);
                }
            }
            mBillType.setText(cacheValue);
        }
        MyApplication.addActivity(this);
        // mode decides the branch below and the behaviour of initTitle and initListener: 1 loads
        // the record to accept, and any other value starts a new report.
        mode = getIntent().getIntExtra("type", 0);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;//月份从0开始
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Decimal input is the default here. Picking an animal type later switches it to whole
        // numbers, except for the two type names that allow decimals.
        tvBaoanNumBaoan.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        // Started in both modes; the result arrives later through handler message 0.
        loadAnimalTypes(this);
        if (mode == 1) {
            baoanData = (BaoanBean.DataBean) getIntent().getSerializableExtra("data");
            etNamePasture.setText(baoanData.getFarmName());
            if (baoanData.getINSCODE() != null && baoanData.getINSCODE().length() > 0) {
                etTypeBaodan.setText(baoanData.getINSCODE());
            } else {
                etTypeBaodan.setText("");
            }
            etTypeBaodan.setTextColor(Color.BLACK);
            tvBaoanPhone.setText(baoanData.getPHONE());
            tvBaoanNumBaoan.setText(baoanData.getAMOUNT() + "");
            // The server date carries a "T00:00:00" time part that is stripped, and the same
            // BILLDATE fills all three date fields. The picker arrows are hidden below, so these
            // dates cannot be changed.
            etIdBaoanTime.setText(baoanData.getBILLDATE().replace("T00:00:00", ""));
            etIdBaoanTime.setTextColor(Color.BLACK);
            etIdChuxianTime.setText(baoanData.getBILLDATE().replace("T00:00:00", ""));
            etIdChuxianTime.setTextColor(Color.BLACK);
            etIdDanjuTime.setText(baoanData.getBILLDATE().replace("T00:00:00", ""));
            etIdDanjuTime.setTextColor(Color.BLACK);
            ivBaoanDown.setVisibility(View.GONE);
            ivChuxianDown.setVisibility(View.GONE);
            ivDanjuDown.setVisibility(View.GONE);
            ivBaodan.setVisibility(View.GONE);
            ivPastureType.setVisibility(View.GONE);
            etTypePasture.setEnabled(false);
            etTypeBaodan.setEnabled(false);
            // The record's quantity is shown but cannot be edited.
            tvBaoanNumBaoan.setFocusable(false);
            tvBaoanNumBaoan.setFocusableInTouchMode(false);
            rgWuhaihua.setEnabled(false);
            // Clearing the listener keeps check() below from running the reset logic; initListener
            // adds no listener in this mode either.
            rgWuhaihua.setOnCheckedChangeListener(null);
            // ISINS 1 marks an insured record: formDataId keeps its form id, and the recipient
            // picker then receives isIns 1. Otherwise formDataId is emptied, which gives isIns 0.
            if (baoanData.getISINS() == 1) {
                tvName.setText("被保险人：");
                rgWuhaihua.check(rbWuhaihuaOn.getId());
                rbWuhaihuaNo.setEnabled(false);
                rbWuhaihuaOn.setEnabled(false);
                farmId = baoanData.getFARMID();
                formDataId = baoanData.getFORMDATAID();
            } else {
                tvName.setText("养殖户：");
                rgWuhaihua.check(rbWuhaihuaNo.getId());
                rbWuhaihuaNo.setEnabled(false);
                rbWuhaihuaOn.setEnabled(false);
                formDataId = "";
                farmId = baoanData.getFARMID();
            }
        } else {
            farmId = getIntent().getStringExtra("farmid");
            farmName = getIntent().getStringExtra("farmname");
            phone = getIntent().getStringExtra("phone");
            etNamePasture.setText(farmName);
            tvBaoanPhone.setText(phone);
            // New reports default all three dates to today, in the same year, month, day text
            // format that the pickers write.
            etIdBaoanTime.setText(year + "年" + month + "月" + day + "日");
            etIdBaoanTime.setTextColor(Color.BLACK);
            etIdChuxianTime.setText(year + "年" + month + "月" + day + "日");
            etIdChuxianTime.setTextColor(Color.BLACK);
            etIdDanjuTime.setText(year + "年" + month + "月" + day + "日");
            etIdDanjuTime.setTextColor(Color.BLACK);
            // Policies are loaded only for new reports; accept mode disables the policy field.
            loadPolicy();
        }
    }

    private void loadPolicy() {
        DialogHelper.dismissProgress(this);
        Map<String, String> params = new HashMap<>();
        params.put("farmid", farmId);
        params.put("insouType", PrefsHelper.getString("OuType", this));
        // insouType carries the stored OuType value. The response body is parsed directly as a
        // JSON array of policies.
        HttpClient.get(Url.getBaseUrl() + "api/Farm/GetPolicy", params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String content) throws Exception {
                Log.i("tag", content);
                DialogHelper.dismissProgress(WuhaihuaBaoanNanPiActivity.this);
                Gson gson = new Gson();
                // Until this runs, policyList is null and the insured policy popup finds no
                // policies.
                policyList = gson.fromJson(content, new TypeToken<List<BaoDanListBean>>() {
                }.getType());
            }

            @Override
            public void onFailure(Request request, IOException e) {

            }
        });
    }

    @Override
    public void initTitle() {
        // Reads mode, which initView sets. If this ran first, mode would still be 0 and the
        // new-report labels would show.
        if (mode == 1) {
            btBaoan.setText("受理");
            toolbarTitle.setText(AppUtils.getStringRes(R.string.xml_rel_main_25));
        } else {
            btBaoan.setText("保存登记");
            toolbarTitle.setText("新增无害化报案");
        }
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(btBaoan);
        setOnClick(etTypePasture);
        setOnClick(etTypeBaodan);
        setOnClick(ivBaoanDown);
        setOnClick(ivChuxianDown);
        setOnClick(ivDanjuDown);
        setOnClick(mBillType);
        setOnClick(etNameLp);
        setOnClick(findView(R.id.tv_push_person));
        // The insured/uninsured switch is wired only for new reports. Either choice clears every
        // policy-derived value and the animal type, so a policy picked under one option cannot
        // carry over to the other. The two branches differ only in which field and arrow are
        // enabled.
        if (mode != 1) {
            rgWuhaihua.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_wuhaihua_no:
                            availableQty = 0;
                            etTypeBaodan.setEnabled(false);
                            etTypePasture.setEnabled(true);
                            ivPastureType.setVisibility(View.VISIBLE);
                            ivBaodan.setVisibility(View.GONE);
                            insuranceCode = "";
                            formDataId = "";
                            insurType = "";
                            animalType = 0;
                            etTypeBaodan.setText("");
                            etTypePasture.setText("");
                            break;
                        case R.id.rb_wuhaihua_on:
                            availableQty = 0;
                            etTypeBaodan.setEnabled(true);
                            etTypePasture.setEnabled(false);
                            ivPastureType.setVisibility(View.GONE);
                            ivBaodan.setVisibility(View.VISIBLE);
                            etTypeBaodan.setText("");
                            insuranceCode = "";
                            formDataId = "";
                            insurType = "";
                            animalType = 0;
                            etTypePasture.setText("");
                            break;
                    }
                }
            });
        }
    }

    private long lastClickTime;

    /**
     * Returns true when this call comes within 2000 ms of the previous one, and records the time
     * either way. The first call compares against 0 and returns false. A tap 1500 ms later returns
     * true, and a tap 2500 ms after that returns false, because the blocked tap also moved
     * lastClickTime.
     */
    public boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean result = timeD <= 2000;
        lastClickTime = time;
        return result;
    }

    @Override
    public void processOnclick(View v) {
        InputMethodManager imm;
        switch (v.getId()) {
            case R.id.toolbar_back:
                // Hides the soft keyboard before finishing the screen.
                imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                finish();
                break;
            case R.id.iv_baoan_down:
                // The month is passed 0-based as DatePickerDialog expects. Each picker opens on
                // today's date, not on the date currently shown.
                new DatePickerDialog(this, listener1, year, month - 1, day).show();
                break;
            case R.id.iv_chuxian_down:
                new DatePickerDialog(this, listener2, year, month - 1, day).show();
                break;
            case R.id.iv_danju_down:
                new DatePickerDialog(this, listener3, year, month - 1, day).show();
                break;
            case R.id.et_name_lp:
                Intent intent = new Intent(this, ClaimsDetailActivity.class);
                intent.putExtra("farmId", farmId);
                intent.putExtra("outype", PrefsHelper.getString("OuType", this));
                startActivity(intent);
                break;
            case R.id.tv_push_person:
                Intent personIntent = new Intent(this, WuBaoAnPersonActivity.class);
                personIntent.putExtra("farmId", farmId);
                // isIns comes from formDataId: a chosen policy (non-empty id) sends 1, with its id
                // as insId. The picked recipient comes back through onActivityResult with request
                // code 1.
                personIntent.putExtra("isIns", TextUtils.isEmpty(formDataId) ? 0 : 1);
                personIntent.putExtra("insId", formDataId);
                startActivityForResult(personIntent, 1);
                break;
            case R.id.et_type_pasture:
                showPasturePopup();
                break;
            case R.id.et_type_baodan:
                // In insured mode every policy of the farm is offered. Otherwise policies are
                // filtered by animal type, so a type must be chosen before the policy list makes sense.
                if (rbWuhaihuaOn.isChecked()) {
                    // Rebuilt from the full policy list on each tap, so it reflects whatever the
                    // policy load has returned by then.
                    baoDanList.clear();
                    if (policyList != null) {
                        baoDanList.addAll(policyList);
                    }
                } else if (animalType == 0) {
                    DialogHelper.showWarningTip(this, "请选择动物种类!");
                    return;
                }
                showBaodanPopup();
                break;
            case R.id.et_billtype_baoan:
                showBillTypePopup();
                break;
            case R.id.bt_baoan:
                // A tap within 2000 ms of the previous one shows a toast instead of posting.
                if (!isDoubleClick()) {
                    if (mode == 1) {
                        acceptReport();
                    } else {
                        submitRegister();
                    }
                } else {
                    Toast.makeText(this, "请勿重复点击", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Drops a list of bill type names under the field, sized to its width, and dims the window
     * until the popup is dismissed. A pick stores the matching id from billTypeIds and caches the
     * name, which initView restores on the next visit.
     */
    private void showBillTypePopup() {
        final ListView listView = new ListView(this);
        final PopupWindow popupWindow = new PopupWindow(listView, mBillType.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWindowAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(mBillType, 0, 5);
        listView.setDividerHeight(10);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, billTypeNames));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String cacheValue = billTypeNames.get(position);
                mBillType.setText(cacheValue);
                billType = billTypeIds.get(position);
                PrefsHelper.putString("billType_cacheKey", cacheValue, WuhaihuaBaoanNanPiActivity.this);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Checks run in order: quantity present, quantity within the policy limit, policy chosen when
     * policies exist and the policy field is enabled, animal type chosen. The first failing check
     * shows its tip and stops the submit.
     */
    private void submitRegister() {
        // The quantity must be non-empty; its numeric value is parsed only when a policy limit
        // applies.
        if (tvBaoanNumBaoan.getText().toString() == null || tvBaoanNumBaoan.getText().toString().length() < 1) {
            DialogHelper.showWarningTip(this, "请填写无害化申报数量！");
            return;
        }
        // With a limit, for example availableQty 10, an entry of 12.5 parses to 12.5, which is
        // greater than 10, so it is refused; 10 passes.
        if (availableQty > 0) {
            double qty;
            try {
                qty = Double.parseDouble(tvBaoanNumBaoan.getText().toString());
            } catch (NumberFormatException e) {
                DialogHelper.showWarningTip(this, "请填写无害化申报数量！");
                return;
            }
            if (qty > availableQty) {
                DialogHelper.showWarningTip(this, "申报数量不能超过可用数量！");
                return;
            }
        }
        // A policy is required only when policies for the chosen type exist and the field is
        // enabled, so a farm with no matching policies can still report.
        if (baoDanList.size() > 0 && etTypeBaodan.isEnabled()) {
            if (etTypeBaodan.getText().toString() == null || etTypeBaodan.getText().toString().length() < 1) {
                DialogHelper.showWarningTip(this, "请选择保单！");
                return;
            }
        }
        if (etTypePasture.getText().toString() == null || etTypePasture.getText().toString().length() < 1) {
            DialogHelper.showWarningTip(this, "请选择动物种类！");
            return;
        }
        DialogHelper.showDefaultLoading(this);
        Map<String, String> params = new HashMap<>();
        params.put("REPORTDATE", etIdBaoanTime.getText().toString());
        params.put("INSURANCEDATE", etIdChuxianTime.getText().toString());
        params.put("BILLDATE", etIdDanjuTime.getText().toString());
        params.put("BILLTYPE", billType);
        params.put("FARMID", farmId);
        params.put("LINKMAN", farmName);
        params.put("LINKTELEPHONE", phone);
        params.put("DISPOSEQTY", tvBaoanNumBaoan.getText().toString());
        params.put("REPORTCODE", tvBaoanNum.getText().toString());
        // ISINS is 1 exactly when a policy supplied a form id. The policy values sent are the ones
        // left by the last policy pick or the last reset.
        params.put("ISINS", formDataId.equals("") ? "0" : "1");
        params.put("INSURANCECODE", insuranceCode);
        params.put("FORMDATAID", formDataId);
        params.put("INSURTYPE", insurType);
        params.put("ANIMALTYPE", animalType + "");
        params.put("OUTYPE", PrefsHelper.getString("OuType", this));
        params.put("OUID", PrefsHelper.getString("OuId", this));
        params.put("OUNAME", PrefsHelper.getString("监督名称", this));
        params.put("REGIONID", PrefsHelper.getString("RegionId", this));
        params.put("USERID", PrefsHelper.getString("ID", this));
        params.put("RegionCode", PrefsHelper.getString("RegionCode", this));
        params.put("ReceiveLoginID", !TextUtils.isEmpty(receiveLoginId) ? receiveLoginId : "");
        Log.i("tag", params.toString());
        HttpClient.post(Url.getBaseUrl() + "api/WHHReport/AddRegister", params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String content) throws Exception {
                DialogHelper.dismissProgress(WuhaihuaBaoanNanPiActivity.this);
                Log.i("tag", content);
                Gson gson = new Gson();
                // IsError shows the server message and leaves the screen open for correction.
                // Otherwise the returned bill code, insurance type, form id and EARMARKTYPE values
                // are stored, and message 1 closes the screen.
                postResult = gson.fromJson(content, PostBanBean.class);
                if (postResult.isIsError()) {
                    DialogHelper.showErrorTip(WuhaihuaBaoanNanPiActivity.this, postResult.getMessage());
                } else {
                    billCode = postResult.getData().getBillcode();
                    insType = postResult.getData().getInstype() + "";
                    resultFormDataId = postResult.getData().getFormDataID();
                    earmarkType = postResult.getData().getEARMARKTYPE();
                    earmarkType2 = postResult.getData().getEARMARKTYPE2();
                    handler.sendEmptyMessage(1);
                    // The visit log entry is written only after a successful register.
                    new NetLog(WuhaihuaBaoanNanPiActivity.this).saveVisitLog("无害化报案");
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // A failed request only closes the loading dialog, so the form stays as filled.
                DialogHelper.dismissProgress(WuhaihuaBaoanNanPiActivity.this);
            }
        });
    }

    /**
     * Accepts the record passed in, with ApplyID set to its ID. The report code, bill type and
     * recipient come from this screen, because those fields stay usable in accept mode. Success
     * goes through the same handler message as registering.
     */
    private void acceptReport() {
        DialogHelper.showDefaultLoading(this);
        Map<String, String> params = new HashMap<>();
        params.put("ApplyID", baoanData.getID());
        params.put("RegionCode", PrefsHelper.getString("RegionCode", this));
        params.put("ReportCode", tvBaoanNum.getText().toString());
        params.put("Userid", PrefsHelper.getString("ID", this));
        params.put("Ouid", PrefsHelper.getString("OuId", this));
        params.put("OuName", PrefsHelper.getString("监督名称", this));
        params.put("Regionid", PrefsHelper.getString("RegionId", this));
        params.put("BILLTYPE", billType);
        params.put("ReceiveLoginID", "" + receiveLoginId);
        Log.i("tag", params.toString());
        HttpClient.post(Url.getBaseUrl() + "api/WHHReport/AcceptReport", params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String content) throws Exception {
                DialogHelper.dismissProgress(WuhaihuaBaoanNanPiActivity.this);
                Log.i("tag", content);
                Gson gson = new Gson();
                postResult = gson.fromJson(content, PostBanBean.class);
                if (postResult.isIsError()) {
                    DialogHelper.showErrorTip(WuhaihuaBaoanNanPiActivity.this, postResult.getMessage());
                } else {
                    billCode = postResult.getData().getBillcode();
                    insType = postResult.getData().getInstype() + "";
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                DialogHelper.dismissProgress(WuhaihuaBaoanNanPiActivity.this);
            }
        });
    }

    private void showBaodanPopup() {
        final ListView listView = new ListView(this);
        // Width follows the ll container rather than the policy field itself.
        final PopupWindow popupWindow = new PopupWindow(listView, ll.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty list shows an error tip instead of a popup. The window was not dimmed in this
        // branch, and setting alpha to 1 keeps it at full.
        if (baoDanList.size() > 0) {
            listView.setAdapter(new BaodanItemAdapter(baoDanList, this));
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setWindowAlpha(0.5f);
            popupWindow.setOnDismissListener(new DismissAlphaResetListener());
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(ll, 0, 5);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A policy without a code shows "--" in the field but sends an empty
                    // INSURANCECODE.
                    if (baoDanList.get(position).getInsuranceCode() != null && baoDanList.get(position).getInsuranceCode().length() > 0) {
                        etTypeBaodan.setText(baoDanList.get(position).getInsuranceCode());
                        insuranceCode = baoDanList.get(position).getInsuranceCode();
                    } else {
                        etTypeBaodan.setText("--");
                        insuranceCode = "";
                    }
                    // Picking a policy sets the quantity limit and the form id used by
                    // submitRegister. Its animal type replaces any earlier choice, and the name
                    // shown is the last animalTypes entry with that id.
                    availableQty = baoDanList.get(position).getQty();
                    formDataId = baoDanList.get(position).getFormDataId();
                    insurType = baoDanList.get(position).getInsurType() + "";
                    animalType = baoDanList.get(position).getAnimalType();
                    etTypeBaodan.setTextColor(Color.RED);
                    if (animalTypes.size() > 0) {
                        for (int i = 0; i < animalTypes.size(); i++) {
                            if (animalType == animalTypes.get(i).getId()) {
                                etTypePasture.setText(animalTypes.get(i).getName());
                                etTypePasture.setTextColor(Color.BLACK);
                            }
                        }
                    }
                    // A flagged policy is still selected; the warning tip is only shown alongside.
                    if (baoDanList.get(position).isISWARN()) {
                        DialogHelper.showWarningTip(WuhaihuaBaoanNanPiActivity.this, "该场户赔付率超过60%\n请注意核实风险");
                    }
                    popupWindow.dismiss();
                }
            });
        } else {
            DialogHelper.showErrorTip(this, "未搜索到保单");
            setWindowAlpha(1f);
        }
    }

    /**
     * monthOfYear is the picker's 0-based month, so the setters add 1 before display. For example,
     * monthOfYear = 0 is shown as "1月".
     */
    DatePickerDialog.OnDateSetListener listener1 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            setBaoanDate(year, monthOfYear, dayOfMonth);
        }
    };
    DatePickerDialog.OnDateSetListener listener2 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            setChuxianDate(year, monthOfYear, dayOfMonth);
        }
    };
    DatePickerDialog.OnDateSetListener listener3 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            setDanjuDate(year, monthOfYear, dayOfMonth);
        }
    };

    private void setDanjuDate(int year, int monthOfYear, int dayOfMonth) {
        etIdDanjuTime.setTextColor(Color.BLACK);
        etIdDanjuTime.setText(new StringBuffer().append(year).append("年").append(monthOfYear + 1).append("月").append(dayOfMonth).append("日"));
    }

    private void setChuxianDate(int year, int monthOfYear, int dayOfMonth) {
        etIdChuxianTime.setTextColor(Color.BLACK);
        etIdChuxianTime.setText(new StringBuffer().append(year).append("年").append(monthOfYear + 1).append("月").append(dayOfMonth).append("日"));
    }

    /**
     * All three setters write the year, the 1-based month and the day in the same text format.
     */
    public void setBaoanDate(int year, int monthOfYear, int dayOfMonth) {
        etIdBaoanTime.setTextColor(Color.BLACK);
        etIdBaoanTime.setText(new StringBuffer().append(year).append("年").append(monthOfYear + 1).append("月").append(dayOfMonth).append("日"));
    }

    private void showPasturePopup() {
        final ListView listView = new ListView(this);
        final PopupWindow popupWindow = new PopupWindow(listView, etTypePasture.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corner_white));
        popupWindow.setFocusable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWindowAlpha(0.5f);
        popupWindow.showAsDropDown(etTypePasture, 0, 5);
        // Names are added in animalTypes order, so the clicked position maps directly onto
        // animalTypes.
        List<String> animals = new ArrayList<>();
        if (animalTypes != null) {
            for (int i = 0; i < animalTypes.size(); i++) {
                animals.add(animalTypes.get(i).getName());
            }
        }
        popupWindow.setOnDismissListener(new DismissAlphaResetListener());
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, animals));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                etTypePasture.setText(listView.getAdapter().getItem(position).toString());
                etTypePasture.setTextColor(Color.BLACK);
                // Changing the animal type clears the quantity and every policy value, then
                // rebuilds baoDanList from policyList by comparing type ids as strings. For
                // example, type 3 keeps only the policies whose animal type is 3.
                tvBaoanNumBaoan.setText("");
                animalType = animalTypes.get(position).getId();
                baoDanList.clear();
                if (policyList != null && policyList.size() > 0) {
                    for (BaoDanListBean policy : policyList) {
                        if ((policy.getAnimalType() + "").equals(animalType + "")) {
                            baoDanList.add(policy);
                        }
                    }
                }
                availableQty = 0;
                formDataId = "";
                insurType = "";
                etTypeBaodan.setText("");
                popupWindow.dismiss();
                // 鸡和其它小型禽可以输入小数
                if (!etTypePasture.getText().toString().equals("其它小型禽") && !etTypePasture.getText().toString().equals("鸡")) {
                    tvBaoanNumBaoan.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    limitDecimalInput(tvBaoanNumBaoan);
                }
            }
        });
    }

    /**
     * Adds a watcher that trims digits past the second one after the dot. For "12.345" the dot is
     * at index 2 and three digits follow, so index 5 is deleted, giving "12.34". Deleting from the
     * Editable runs afterTextChanged again, so a pasted "1.23456" is trimmed one digit at a time
     * down to "1.23". Text with no dot, or with the dot at index 0, is left as it is.
     */
    private void limitDecimalInput(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot <= 0) return;
                // 最多保留两位小数
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        // Changes the alpha of the activity's whole window. The popups call it with 0.5 when shown
        // and restore 1 from their dismiss listeners.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Shared dismiss listener for the policy and animal popups that undoes their dimming.
     */
    class DismissAlphaResetListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    }

    private void loadAnimalTypes(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("code", PrefsHelper.getString("时间", context));
        Log.i("tag", params.toString());
        HttpClient.get(Url.getBaseUrl() + "api/GetInsAnimalType", params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String content) throws Exception {
                Log.i("tag", content);
                Gson gson = new Gson();
                ResultGetRegion result = gson.fromJson(content, ResultGetRegion.class);
                // Replaces the list as a whole. Message 0 then lets accept mode show the record's
                // animal type name.
                animalTypes = result.getData();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(Request request, IOException e) {

            }
        });
    }
}
