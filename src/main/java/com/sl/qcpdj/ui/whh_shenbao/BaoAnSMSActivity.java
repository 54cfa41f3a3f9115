/*
 * Screen that turns data parsed from an SMS into a disposal report and posts it to the server.
 * initView captures today's date, the intent extras and the cached bill type, then starts loading
 * the farm's policy list in the background. initTitle fills the form from the parsed SMS data, so
 * it relies on the fields that initView sets. Clicks go through processOnclick to three date
 * pickers, two dropdown popups or submitReport. Picking a policy in a popup sets insuranceCode,
 * formDataId, insurType, animalType and maxQty, which submitReport later checks and sends; a
 * server success closes the screen, while a server error leaves the form open for another try.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sl.qcpdj.R;
import com.sl.qcpdj.base.Constant;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.BaoDanListBean;
import com.sl.qcpdj.bean.ParseTextBean;
import com.sl.qcpdj.bean.PostBanBean;
import com.sl.qcpdj.ui.whh_shenbao.adapter.BaodanItemAdapter;
import com.sl.qcpdj.view.BaseActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.PrefsHelper;
import unnamed.AppUtils;

public class BaoAnSMSActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_date_danju_sms)
    TextView tvDateDanjuSms;
    @BindView(R.id.img_date_danju_sms)
    ImageView imgDateDanjuSms;
    @BindView(R.id.tv_date_chuxian_sms)
    TextView tvDateChuxianSms;
    @BindView(R.id.img_date_chuxian_sms)
    ImageView imgDateChuxianSms;
    @BindView(R.id.tv_date_baoan_sms)
    TextView tvDateBaoanSms;
    @BindView(R.id.img_date_baoan_sms)
    ImageView imgDateBaoanSms;
    @BindView(R.id.tv_name_baoan_sms)
    EditText tvNameBaoanSms;
    @BindView(R.id.et_type_baoan_sms)
    TextView etTypeBaoanSms;
    @BindView(R.id.ll_baoan_sms)
    LinearLayout llBaoanSms;
    @BindView(R.id.et_type_animal_baoan_sms)
    TextView etTypeAnimalBaoanSms;
    @BindView(R.id.tv_phone_baoan_sms)
    EditText tvPhoneBaoanSms;
    @BindView(R.id.tv_baoan_num_baoan_sms)
    EditText tvBaoanNumBaoanSms;
    @BindView(R.id.tv_code_baoan_sms)
    EditText tvCodeBaoanSms;
    @BindView(R.id.bt_baoan_sms)
    Button btBaoanSms;
    /**
     * Today's date, captured once in initView. month is 1-based (March is 3) while
     * DatePickerDialog wants 0-based months, so each picker is opened with month - 1.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Read from intent extras in initView; farmId keys both the policy lookup and the submitted
     * report.
     */
    private String farmId, phone, farmName;
    /**
     * Copied from the chosen policy. A maxQty of 0 (nothing chosen yet, or a policy with no
     * quantity) makes submitReport skip the quantity limit.
     */
    private int maxQty, animalType;
    private String insuranceCode, formDataId, insurType;
    /**
     * Parsed SMS content passed in by the caller; initTitle reads it without a null check.
     */
    private ParseTextBean.DataBean smsInfo;

    /**
     * Null until the policy request succeeds, and stays null if that request fails, in which case
     * the policy popup opens empty and shows a "none found" tip.
     */
    private List<BaoDanListBean> baoDanList;
    /**
     * Id sent as BILLTYPE; it keeps "1" until a cached or picked bill type name is mapped to its
     * id.
     */
    private String billType = "1";
    @BindView(R.id.et_billtype_baoan_sms)
    TextView mBillType;
    /**
     * Parallel to billTypeNames: both come from resource arrays, and the id at index i belongs to
     * the name at index i, so the two arrays must keep the same order and length.
     */
    private List<String> billTypeIds;
    private List<String> billTypeNames;

    /**
     * Filled from the server reply when a report is accepted.
     */
    private String billCode, insType, resultFormDataId;
    private int earmarkType, earmarkType2;


    /**
     * monthOfYear is 0-based, hence monthOfYear + 1: a January pick (0) shows as "1月". Picks never
     * update the year/month/day fields, so each dialog reopens on today.
     */
    private DatePickerDialog.OnDateSetListener billDatelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            tvDateDanjuSms.setTextColor(Color.BLACK);
            tvDateDanjuSms.setText(new StringBuffer().append(year).append("年").append(monthOfYear + 1).append("月").append(dayOfMonth).append("日"));
        }
    };
    private DatePickerDialog.OnDateSetListener reportDatelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            tvDateBaoanSms.setTextColor(Color.BLACK);
            tvDateBaoanSms.setText(new StringBuffer().append(year).append("年").append(monthOfYear + 1).append("月").append(dayOfMonth).append("日"));
        }
    };
    private DatePickerDialog.OnDateSetListener exectiondateDatelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            tvDateChuxianSms.setTextColor(Color.BLACK);
            tvDateChuxianSms.setText(new StringBuffer().append(year).append("年").append(monthOfYear + 1).append("月").append(dayOfMonth).append("日"));
        }
    };




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baoan_sms;
    }

    @Override
    public void initView() {
        billTypeNames = Arrays.asList(getResources().getStringArray(R.array.billType_list));
        billTypeIds = Arrays.asList(getResources().getStringArray(R.array.billType_idList));

        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        tvDateDanjuSms.setTextColor(Color.BLACK);
        tvDateChuxianSms.setTextColor(Color.BLACK);
        tvDateBaoanSms.setTextColor(Color.BLACK);
        tvDateDanjuSms.setText(new StringBuffer().append(year).append("年").append(month).append("月").append(day).append("日"));
        farmId = getIntent().getStringExtra("farmid");
        smsInfo = (ParseTextBean.DataBean) getIntent().getSerializableExtra("SMSInfo");
        phone = getIntent().getStringExtra("phone");
        farmName = getIntent().getStringExtra("farmname");

        // Restores the last picked bill type. The loop has no break, so with duplicate names the
        // last match wins; if the cached name matches no entry, billType stays at its default
        // while the label still shows the cached name.
        String billTypeName = PrefsHelper.getString("billType_cacheKey", this);
        if (!TextUtils.isEmpty(billTypeName)) {
            for (int i = 0, length = billTypeNames.size(); i < length; i++) {
                if (billTypeName.equals(billTypeNames.get(i))) {
                    billType = billTypeIds.get(i);
                }
            }
            mBillType.setText(billTypeName);
        }

        // The request is asynchronous, so baoDanList can still be null if the user opens the
        // policy popup right away.
        loadInsuranceCodes();
    }

    @Override
    public void initTitle() {
        toolbarTitle.setText("新增无害化报案");
        //初始化
        tvNameBaoanSms.setText(smsInfo.getLinkMan());
        // An empty report or risk date from the SMS falls back to today's date in the same
        // year/month/day text form that the pickers write.
        tvDateBaoanSms.setText((TextUtils.isEmpty(smsInfo.getReportDate())) ? (new StringBuffer().append(year).append("年").append(month).append("月").append(day).append("日")) : smsInfo.getReportDate());
        tvDateChuxianSms.setText((TextUtils.isEmpty(smsInfo.getRiskDate())) ? (new StringBuffer().append(year).append("年").append(month).append("月").append(day).append("日")) : smsInfo.getRiskDate());
        tvPhoneBaoanSms.setText(phone);
        tvCodeBaoanSms.setText(smsInfo.getReportCode());
        tvBaoanNumBaoanSms.setText(smsInfo.getReportQty());
        etTypeAnimalBaoanSms.setText(smsInfo.getAnimalName());
    }

    @Override
    public void initListener() {
        setOnClick(imgDateDanjuSms);
        setOnClick(imgDateChuxianSms);
        setOnClick(imgDateBaoanSms);
        setOnClick(etTypeBaoanSms);
        setOnClick(toolbarBack);
        setOnClick(btBaoanSms);
        setOnClick(mBillType);
    }


    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.img_date_chuxian_sms:
                // The pickers open on today rather than on the date already shown, e.g. month 3 is
                // passed as 2.
                new DatePickerDialog(BaoAnSMSActivity.this, exectiondateDatelistener, year, month - 1, day).show();
                break;
            case R.id.img_date_danju_sms:
                new DatePickerDialog(BaoAnSMSActivity.this, billDatelistener, year, month - 1, day).show();
                break;
            case R.id.img_date_baoan_sms:
                new DatePickerDialog(BaoAnSMSActivity.this, reportDatelistener, year, month - 1, day).show();
                break;
            case R.id.et_type_baoan_sms:
                showAnimalTypePopup();
                break;
            case R.id.toolbar_back:
                // Hides the soft keyboard before finishing so it does not stay up over the
                // previous screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                finish();
                break;
            case R.id.bt_baoan_sms:
                submitReport();
                break;
            case R.id.et_billtype_baoan_sms:
                showBillTypePopup();
                break;
        }
    }

    private void submitReport() {
        // Checks run in order and stop at the first failure: quantity present, quantity within the
        // policy limit, then a policy chosen.
        if (tvBaoanNumBaoanSms.getText().toString().length() < 1) {
            DialogHelper.showWarningTip(this, "请填写无害化申报数量！");
        } else if ((maxQty > 0) && (Integer.parseInt(tvBaoanNumBaoanSms.getText().toString()) > maxQty)) {
            DialogHelper.showWarningTip(this, "申报数量不能超过可用数量！");
        } else if (etTypeBaoanSms.getText().toString().length() < 1 || etTypeBaoanSms.getText().toString().equals("请选择保单")) {
            DialogHelper.showWarningTip(this, "请选择保单号！");
        } else {
            // The loading dialog is closed in both callbacks below, on success and on failure.
            DialogHelper.showDefaultLoading(this);
            Map<String, String> map = new HashMap<>();
            // Dates are sent as the displayed year/month/day text, not as a numeric date.
            map.put("BILLDATE", tvDateDanjuSms.getText().toString());
            map.put("REPORTDATE", tvDateBaoanSms.getText().toString());
            map.put("INSURANCEDATE", tvDateChuxianSms.getText().toString());
            map.put("BILLTYPE", billType);
            map.put("FARMID", farmId);
            map.put("LINKMAN", farmName);
            map.put("LINKTELEPHONE", tvPhoneBaoanSms.getText().toString());
            map.put("DISPOSEQTY", tvBaoanNumBaoanSms.getText().toString());
            map.put("REPORTCODE", tvCodeBaoanSms.getText().toString());
            map.put("ISINS", "1");
            map.put("INSURANCECODE", insuranceCode);
            map.put("FORMDATAID", formDataId);
            map.put("INSURTYPE", insurType);
            map.put("ANIMALTYPE", animalType + "");
            // Organisation, region and user fields come from shared preferences rather than from
            // the form.
            map.put("OUTYPE", PrefsHelper.getString("OuType", this));
            map.put("OUID", PrefsHelper.getString("OuId", this));
            map.put("OUNAME", PrefsHelper.getString("监督名称", this));
            map.put("REGIONID", PrefsHelper.getString("RegionId", this));
            map.put("USERID", PrefsHelper.getString("ID", this));
            map.put("RegionCode", PrefsHelper.getString("RegionCode", this));
            Log.i("tag", map.toString());
            HttpClient.post(Url.getBaseUrl() + "api/WHHReport/AddRegister",
                    map,
                    new HttpClient.ResponseCallback() {
                        @Override
                        public void onSuccess(String json) throws Exception {
                            DialogHelper.dismissProgress(BaoAnSMSActivity.this);
                            Log.i("tag", json);
                            Gson gson = new Gson();

                            PostBanBean data = gson.fromJson(json, PostBanBean.class);
                            // On a server-reported error the method returns before
                            // finishWithSuccess, so the user can correct the form and submit
                            // again.
                            if (data.isIsError()) {
                                DialogHelper.showErrorTip(BaoAnSMSActivity.this, data.getMessage());
                                return;
                            }

                            // These values are stored only after a successful reply.
                            billCode = data.getData().getBillcode();
                            insType = data.getData().getInstype() + "";
                            resultFormDataId = data.getData().getFormDataID();
                            earmarkType = data.getData().getEARMARKTYPE();
                            earmarkType2 = data.getData().getEARMARKTYPE2();

                            // finish() does not end this callback, so the visit log and the report
                            // code cache below still run afterwards.
                            finishWithSuccess();

                            new NetLog(BaoAnSMSActivity.this).saveVisitLog("无害化报案");

                            //缓存报案号
                            PrefsHelper.putString("BACode", tvCodeBaoanSms.getText().toString().trim(), BaoAnSMSActivity.this);
                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            DialogHelper.dismissProgress(BaoAnSMSActivity.this);
                            DialogHelper.showErrorTip(BaoAnSMSActivity.this, AppUtils.getStringRes(R.string.need_check_net));
                        }
                    }
            );
        }


    }

    private void finishWithSuccess() {
        // The alert is raised before finish(), so it still appears as the screen closes.
        AppUtils.showAlert("报案成功！");
        finish();
    }

    private void showBillTypePopup() {
        ListView lv = new ListView(this);
        // The popup is as wide as the bill type label and only as tall as its list needs.
        final PopupWindow popupWindow = new PopupWindow(lv, mBillType.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Dims the whole window while the popup is open; the dismiss listener below restores full
        // opacity for every way the popup can close.
        setWindowAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        // A focusable popup receives key events and closes on an outside touch, which also fires
        // the alpha restore.
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(mBillType, 0, 5);

        lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, billTypeNames));

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String billTypeName = billTypeNames.get(position);
                mBillType.setText(billTypeName);
                // Position indexes both parallel lists, so name and id stay in step.
                billType = billTypeIds.get(position);
                // Caching the name lets initView preselect this bill type the next time the screen
                // opens.
                PrefsHelper.putString("billType_cacheKey", billTypeName, BaoAnSMSActivity.this);
                popupWindow.dismiss();
            }
        });
    }
    private void showAnimalTypePopup() {
        ListView lv = new ListView(this);
        // Anchored to and as wide as the policy row rather than the label itself.
        final PopupWindow popupWindow = new PopupWindow(lv, llBaoanSms.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
        popupWindow.showAsDropDown(llBaoanSms, 0, 5);

        // The popup is shown even when there are no policies, so the user sees an empty dropdown
        // together with the error tip.
        if (baoDanList != null && baoDanList.size() > 0) {
            lv.setAdapter(new BaodanItemAdapter(baoDanList, this));
        } else {
            DialogHelper.showErrorTip(this, "未搜索到保单");
        }

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A policy with a null or empty code is shown as "--" and sends an empty
                // INSURANCECODE.
                if (baoDanList.get(position).getInsuranceCode() != null && baoDanList.get(position).getInsuranceCode().length() > 0) {
                    etTypeBaoanSms.setText(baoDanList.get(position).getInsuranceCode());
                    insuranceCode = baoDanList.get(position).getInsuranceCode();
                } else {
                    etTypeBaoanSms.setText("--");
                    insuranceCode = "";
                }
                // These values are copied into fields now and are only used when the report is
                // submitted.
                maxQty = baoDanList.get(position).getQty();
                formDataId = baoDanList.get(position).getFormDataId();
                insurType = baoDanList.get(position).getInsurType() + "";
                animalType = baoDanList.get(position).getAnimalType();
                // Red text marks a policy that was actually picked, as opposed to the placeholder.
                etTypeBaoanSms.setTextColor(Color.RED);
                // Animal ids are stored as strings, so each one is parsed before it is compared
                // with the policy's int animalType; when nothing matches, the animal label keeps
                // the name from the SMS.
                if (Constant.insAnimals != null) {
                    if (Constant.insAnimals.size() > 0) {
                        for (int i = 0; i < Constant.insAnimals.size(); i++) {
                            if (animalType == Integer.parseInt(Constant.insAnimals.get(i).getId())) {
                                etTypeAnimalBaoanSms.setText(Constant.insAnimals.get(i).getName());
                                etTypeAnimalBaoanSms.setTextColor(Color.BLACK);
                            }
                        }
                    }
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, which gives the dim effect behind the
     * popups.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    private void loadInsuranceCodes() {
        // Closes any progress dialog still open, since this request shows none of its own.
        DialogHelper.dismissProgress(this);
        Map<String, String> map = new HashMap<>();
        map.put("farmid", farmId);
        map.put("insouType", PrefsHelper.getString("OuType", this));
        HttpClient.get(Url.getBaseUrl() + "api/Farm/GetInsCodeByFarmIDAndinsouType",
                map,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onSuccess(String json) throws Exception {
                        Log.i("tag", json);
                        DialogHelper.dismissProgress(BaoAnSMSActivity.this);
                        Gson gson = new Gson();
                        // Parsed as a JSON array of policies and kept for the policy popup.
                        baoDanList = gson.fromJson(json, new TypeToken<List<BaoDanListBean>>() {
                        }.getType());
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                    }
                }
        );
    }

}
