/*
 * Shows a single submitted report for review and lets the user accept it (a form POST) or reject
 * it with a typed reason (a Retrofit call). When the intent's "type" is 1, initView fills every
 * field from the serialized bill in the intent and locks it. initTitle and initListener read mode
 * and dataType, which only initView sets, so they depend on running after it. Animal types load
 * asynchronously and are matched to the bill through handler message 0. A successful accept goes
 * through handler message 1 to show a notice and close the screen. The bill type picked in a popup
 * is cached in preferences, and initView restores it on the next open.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.paramsBean.RejectNoBean;
import com.sl.qcpdj.api.resultBean.ResultGetRegion;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.BaoDanListBean;
import com.sl.qcpdj.bean.BaoanBean;
import com.sl.qcpdj.bean.PostBanBean;
import com.sl.qcpdj.carema.PhotosViewActivity;
import com.sl.qcpdj.ui.whh_shenbao.adapter.GridAdapter;
import com.sl.qcpdj.view.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.PrefsHelper;
import unnamed.SoftInputUtils;

public class WuhaihuaBaoanActivity extends BaseActivity {
    @BindView(R.id.bt_baoan)
    Button btBaoan;
    /**
     * Time in milliseconds of the last accept-button press, read and overwritten by isDoubleClick.
     * It starts at 0, so the first press is never treated as a repeat.
     */
    private long lastClickTime;
    @BindView(R.id.bt_check_no)
    Button btCheckNo;
    private List<BaoDanListBean> billList;

    /**
     * Id sent as BILLTYPE by acceptReport. It keeps "1" unless a cached or picked name maps to
     * another id.
     */
    private String billType = "1";
    /**
     * billTypeIds and billTypeNames are parallel arrays from resources. Index i of one matches
     * index i of the other, and both pickers rely on that.
     */
    private List<String> billTypeIds;
    private List<String> billTypeNames;
    @BindView(R.id.et_type_pasture) TextView etTypePasture;
    @BindView(R.id.et_name_pasture) TextView etNamePasture;
    /**
     * Replaced as a whole by the loadAnimalTypes response. It starts empty, so the handler and the
     * picker see no entries until the response arrives.
     */
    private List<ResultGetRegion.DataBean> animalTypes = new ArrayList<>();
    private int animalTypeId;
    private int animalTypeIndex;
    /**
     * Rebuilt on each animal-type pick from billList, keeping only entries whose animal type
     * matches the picked id.
     */
    List<BaoDanListBean> filteredBills = new ArrayList<>();
    @BindView(R.id.tv_baoan_num_baoan) EditText tvBaoanNumBaoan;
    @BindView(R.id.tv_baoan_phone) TextView tvBaoanPhone;
    @BindView(R.id.et_id_baoan_time) TextView etIdBaoanTime;
    @BindView(R.id.iv_baoan_down) ImageView ivBaoanDown;
    @BindView(R.id.et_id_chuxian_time) TextView etIdChuxianTime;
    @BindView(R.id.iv_chuxian_down) ImageView ivChuxianDown;
    @BindView(R.id.et_id_danju_time) TextView etIdDanjuTime;
    @BindView(R.id.iv_danju_down) ImageView ivDanjuDown;
    @BindView(R.id.iv_pasture_type) ImageView ivPastureType;
    @BindView(R.id.toolbar_back) RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    /**
     * Read from the intent extra "type". 1 means an existing report is shown for review; any other
     * value leaves the fields editable and the default title.
     */
    private int mode;
    /**
     * Read from "typeData" in mode 1. 0 shows the accept/reject buttons; 1 hides them and shows
     * the cancellation reason instead.
     */
    private int dataType;
    @BindView(R.id.lila_but) LinearLayout lilaBut;
    @BindView(R.id.rb_wuhaihua_on) RadioButton rbWuhaihuaOn;
    @BindView(R.id.rb_wuhaihua_no) RadioButton rbWuhaihuaNo;
    @BindView(R.id.rg_wuhaihua) RadioGroup rgWuhaihua;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.gridview_wu) GridView gridviewWu;
    @BindView(R.id.horizon) HorizontalScrollView horizon;
    @BindView(R.id.lila_why) LinearLayout lilaWhy;
    @BindView(R.id.iv_why) ImageView ivWhy;
    @BindView(R.id.tv_show_why) TextView tvShowWhy;
    /**
     * Today's date, captured once in initView. month holds the 1-based month, so it is turned back
     * to 0-based when a DatePickerDialog is opened. Picked dates never update these fields.
     */
    private int year;
    private int month;
    private int dayOfMonth;
    private PostBanBean response = new PostBanBean();
    private GridAdapter pictureAdapter;
    /**
     * Sent as ReceiveLoginID; nothing shown here assigns it beyond the empty string.
     */
    private String receiveLoginId = "";
    /**
     * Empty default bean, replaced by the intent's "data" extra in mode 1. Accept and reject both
     * read its ID.
     */
    private BaoanBean.DataBean bill = new BaoanBean.DataBean();
    private String selectedBillId;
    private String formDataId;
    private String billCode;
    private String insType;
    /**
     * Filled by the reject dialog's confirm button just before submitReject reads it.
     */
    private String rejectReason = null;
    private String farmId;
    @BindView(R.id.et_billtype_baoan)
    TextView mBillType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void onAcceptSuccess(){
        AppUtils.showAlert("受理成功！");
        finish();
    }

    /**
     * Maps the cached bill-type name back to an id, records today's date and starts the
     * animal-type request. In mode 1 it then fills the form from the intent's bill and locks every
     * input.
     */
    @Override public void initView() {
        //保单类型
        billTypeNames = Arrays.asList(getResources().getStringArray(R.array.billType_list));
        billTypeIds = Arrays.asList(getResources().getStringArray(R.array.billType_idList));
        // This local billType shadows the field and holds the cached display name. The loop maps
        // it to an id; if it equals billTypeNames.get(2), the field becomes billTypeIds.get(2).
        // With no match the field stays "1", but the cached name is still shown.
        String billType = PrefsHelper.getString("billType_cacheKey", WuhaihuaBaoanActivity.this);
        if (!TextUtils.isEmpty(billType)) {
            for (int i = 0; i < billTypeNames.size(); i++) {
                if (billType.equals(billTypeNames.get(i))) {
                    this.billType = billTypeIds.get(i);
                }
            }
            mBillType.setText(billType);
        }

        MyApplication.addActivity(this);
        mode = getIntent().getIntExtra("type", 0);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so March is read as 2 and stored here as 3.
        month = now.get(Calendar.MONTH) + 1;
        dayOfMonth = now.get(Calendar.DAY_OF_MONTH);

        tvBaoanNumBaoan.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The request returns later. The bill's animal-type name is shown only when handler case 0
        // runs with both the bill and the loaded list in place.
        loadAnimalTypes(this);

        if (mode == 1) {
            // In mode 1 the "data" extra must be present; the getters below are called on it
            // directly.
            bill = (BaoanBean.DataBean) getIntent().getSerializableExtra("data");
            dataType = getIntent().getIntExtra("typeData", 0);
            // dataType 1 shows the stored cancellation reason, or "未知" when it is null. Any value
            // other than 0 or 1 leaves the layout's default visibility.
            if (dataType == 0) {
                lilaBut.setVisibility(View.VISIBLE);
                lilaWhy.setVisibility(View.GONE);
                ivWhy.setVisibility(View.GONE);
            } else if (dataType == 1) {
                lilaBut.setVisibility(View.GONE);
                lilaWhy.setVisibility(View.VISIBLE);
                ivWhy.setVisibility(View.VISIBLE);
                tvShowWhy.setText(bill.getCANCELREASON() == null ? "未知" : bill.getCANCELREASON().toString());
            }

            etNamePasture.setText(bill.getFarmName());

            tvBaoanPhone.setText(bill.getPHONE());

            // Concatenating with "" turns AMOUNT into text whatever its numeric type.
            tvBaoanNumBaoan.setText(bill.getAMOUNT() + "");

            //申请日期
            String ApplyDate = bill.getBILLDATE().replace("T", "   ");
            // All three date fields show the same BILLDATE, with each 'T' replaced by three
            // spaces.
            etIdBaoanTime.setText(ApplyDate);
            etIdBaoanTime.setTextColor(Color.BLACK);
            //出险日期
            etIdChuxianTime.setText(bill.getBILLDATE().replace("T", "   "));
            etIdChuxianTime.setTextColor(Color.BLACK);
            etIdDanjuTime.setText(bill.getBILLDATE().replace("T", "   "));
            etIdDanjuTime.setTextColor(Color.BLACK);
            //隐藏图标
            ivBaoanDown.setVisibility(View.GONE);
            // Hiding the dropdown icons removes the taps that open the date pickers and the
            // animal-type popup.
            ivChuxianDown.setVisibility(View.GONE);
            ivDanjuDown.setVisibility(View.GONE);
            ivPastureType.setVisibility(View.GONE);
            //点击失效
            etTypePasture.setEnabled(false);
            tvBaoanNumBaoan.setFocusable(false);
            tvBaoanNumBaoan.setFocusableInTouchMode(false);
            //单选禁用
            rgWuhaihua.setEnabled(false);
            // View.setEnabled does not reach a group's children, so each radio button is disabled
            // on its own below.
            rgWuhaihua.setOnCheckedChangeListener(null);

            // ISINS 1 labels the person as the insured party and keeps the bill's FORMDATAID. Any
            // other value labels them as the farmer and clears formDataId.
            if (bill.getISINS() == 1) {
                //为1为养殖户投保
                tvName.setText("被保险人：");

                rgWuhaihua.check(rbWuhaihuaOn.getId());
                rbWuhaihuaNo.setEnabled(false);
                rbWuhaihuaOn.setEnabled(false);

                farmId = bill.getFARMID();
                formDataId = bill.getFORMDATAID();

            } else { // 为0为养殖户不投保
                tvName.setText("养殖户：");
                rgWuhaihua.check(rbWuhaihuaNo.getId());

                rbWuhaihuaNo.setEnabled(false);
                rbWuhaihuaOn.setEnabled(false);

                formDataId = "";
                farmId = bill.getFARMID();
            }


            // APPLYPHOTOS is a comma-separated list: "a.jpg,b.jpg" yields two grid cells. An empty
            // or null value hides the photo strip.
            String applyphotos = bill.getAPPLYPHOTOS();
            if (TextUtils.isEmpty(applyphotos)) {
                horizon.setVisibility(View.GONE);
            } else {
                String[] split = applyphotos.split(",");
                horizon.setVisibility(View.VISIBLE);
                final List<String> photos = new ArrayList<>(split.length);
                Collections.addAll(photos, split);
                setupPhotoGrid(gridviewWu,photos);
            }
        }
    }

    /**
     * Only mode 1 relabels the main button as accept and swaps the toolbar title.
     */
    @Override public void initTitle() {
        if (mode == 1) {
            btBaoan.setText("受理");
            toolbarTitle.setText(AppUtils.getStringRes(R.string.xml_rel_main_25));
        }
    }

    /**
     * Click handlers are registered in every mode. In mode 1 with dataType 1, the pickers are then
     * made non-focusable and non-clickable so the record stays read-only.
     */
    @Override public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(btBaoan);
        setOnClick(btCheckNo);
        setOnClick(etTypePasture);
        setOnClick(ivBaoanDown);
        setOnClick(ivChuxianDown);
        setOnClick(ivDanjuDown);
        setOnClick(mBillType);

        if (mode == 1 && dataType == 1) {
            //点击失效
            etTypePasture.setFocusable(false);
            etTypePasture.setFocusableInTouchMode(false);
            etTypePasture.setClickable(false);
            //申请日期
            ivBaoanDown.setFocusable(false);
            ivBaoanDown.setFocusableInTouchMode(false);
            ivBaoanDown.setClickable(false);
            //出险日期
            ivChuxianDown.setFocusable(false);
            ivChuxianDown.setFocusableInTouchMode(false);
            ivChuxianDown.setClickable(false);
            ivDanjuDown.setFocusable(false);
            ivDanjuDown.setFocusableInTouchMode(false);
            ivDanjuDown.setClickable(false);
            //保单类型
            mBillType.setFocusable(false);
            mBillType.setFocusableInTouchMode(false);
            mBillType.setClickable(false);
        }
    }

    /**
     * Returns true when the previous call came 2000 ms or less earlier. The timestamp is updated
     * on every call, rejected ones included. Taps at 0, 1500 and 3000 ms are each blocked, because
     * each is within 2000 ms of the one before; a tap at 5100 ms passes.
     */
    public boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        boolean isDouble = time - lastClickTime <= 2000L;
        lastClickTime = time;
        return isDouble;
    }

    @Override public void processOnclick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                // getSystemService may return null here, so the keyboard is hidden only when a
                // manager exists.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏键盘
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView()
                          .getWindowToken(), 0);
                }
                finish();
                break;
            //受理
            case R.id.bt_baoan:
                // Only the accept button is throttled; the reject button opens its dialog on every
                // tap.
                if (isDoubleClick()){
                    Toast.makeText(this, "请勿重复点击", Toast.LENGTH_LONG).show();
                }else {
                    // Outside mode 1 the main button does nothing.
                    if (mode == 1) {
                        acceptReport();
                    }
                }
                break;
            //驳回
            case R.id.bt_check_no:
                showRejectDialog(bill);
                break;
            case R.id.iv_baoan_down:
                // month - 1 turns the stored 1-based month back into DatePickerDialog's 0-based
                // month. Each picker therefore opens on today.
                new DatePickerDialog(this, baoanDateListener, year, month - 1, dayOfMonth).show();
                break;

            case R.id.iv_chuxian_down:
                new DatePickerDialog(this, chuxianDateListener, year, month - 1, dayOfMonth).show();
                break;
            case R.id.iv_danju_down:
                new DatePickerDialog(this, danjuDateListener, year, month - 1, dayOfMonth).show();
                break;


            //畜禽类型
            case R.id.et_type_pasture:
                showAnimalTypePicker();
                break;
            case R.id.et_billtype_baoan:
                showBillTypePicker();
                break;
            default:
                break;
        }

    }

    /**
     * Shows the bill-type names in a dropdown as wide as the field and dims the screen until it
     * closes. A pick sets the label and the id acceptReport sends, and caches the name for
     * initView.
     */
    private void showBillTypePicker() {
        ListView listView = new ListView(this);

        // The field's width is read on a click, after layout, so it is non-zero.
        final PopupWindow window = new PopupWindow(listView,mBillType.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWindowAlpha(0.5f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        window.setFocusable(true);
        window.showAsDropDown(mBillType, 0, 5);

        listView.setDividerHeight(10);
        listView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, billTypeNames));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String text = billTypeNames.get(position);
                mBillType.setText(text);
                billType = billTypeIds.get(position);
                PrefsHelper.putString("billType_cacheKey", text, WuhaihuaBaoanActivity.this);
                window.dismiss();
            }
        });
    }

    /**
     * Posts the bill ID, stored session values and bill type as a form. On a reply without an
     * error flag it records billcode and instype, then sends handler message 1. An error reply
     * shows the server message; a network failure only closes the loading dialog.
     */
    private void acceptReport() {
        DialogHelper.showDefaultLoading(this);
        Map<String, String> params = new HashMap<>();
        //  详情的ID

        params.put("ApplyID", bill.getID());
        // These keys name preference entries written elsewhere; a missing entry is sent as
        // whatever PrefsHelper returns for it.
        params.put("RegionCode", PrefsHelper.getString("RegionCode",this));
        params.put("Userid", PrefsHelper.getString("ID",this));
        params.put("Ouid", PrefsHelper.getString("OuId",this));
        params.put("OuName", PrefsHelper.getString("监督名称",this));
        params.put("Regionid", PrefsHelper.getString("RegionId",this));
        //保单类型
        params.put("BILLTYPE", billType);

        // String.valueOf is applied to a String here, so the empty default is sent unchanged.
        params.put("ReceiveLoginID", String.valueOf(receiveLoginId));
        Log.i("tag",params.toString());

        HttpClient.post(Url.getBaseUrl() + "api/WHHReport/AcceptReport", params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) throws Exception {
                DialogHelper.dismissProgress(WuhaihuaBaoanActivity.this);
                Log.i("tag",result);
                Gson gson = new Gson();
                response = gson.fromJson(result, PostBanBean.class);
                if (response.isIsError()) {
                    DialogHelper.showErrorTip(WuhaihuaBaoanActivity.this, response.getMessage());
                } else {
                    billCode = response.getData().getBillcode();
                    insType = response.getData().getInstype() + "";
                    // Handler case 1 calls onAcceptSuccess, which shows the notice and closes the
                    // screen.
                    handler.sendEmptyMessage(1);
                }
            }
            @Override
            public void onFailure(Request request, IOException e) {
                DialogHelper.dismissProgress(WuhaihuaBaoanActivity.this);
            }
        });
    }

    /**
     * DatePicker months are 0-based, hence the +1: month 0 and day 5 show as 1月5日. setDanjuDate
     * and setBaoanDate format their fields the same way.
     */
    private void setChuxianDate(int year, int monthOfYear, int dayOfMonth) {
        etIdChuxianTime.setTextColor(Color.BLACK);
        etIdChuxianTime.setText(new StringBuffer().append(year).append("年")
                .append(monthOfYear + 1).append("月").append(dayOfMonth).append("日"));
    }

    private void setDanjuDate(int year, int monthOfYear, int dayOfMonth) {
        etIdDanjuTime.setTextColor(Color.BLACK);
        etIdDanjuTime.setText(new StringBuffer().append(year).append("年")
                .append(monthOfYear + 1).append("月").append(dayOfMonth).append("日"));
    }


    public void setBaoanDate(int year, int monthOfYear, int dayOfMonth){
        etIdBaoanTime.setTextColor(Color.BLACK);
        etIdBaoanTime.setText(new StringBuffer().append(year).append("年").append(monthOfYear + 1).append("月").append(dayOfMonth).append("日"));
    }


    /**
     * Lists the loaded animal-type names in a dropdown. A pick shows the name, clears the amount,
     * stores the type id, rebuilds filteredBills and resets the selection fields. It also switches
     * the amount field between two-decimal and integer input.
     */
    private void showAnimalTypePicker(){
        final ListView listView = new ListView(this);
        final PopupWindow window = new PopupWindow(listView, etTypePasture.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corner_white));
        window.setFocusable(true);
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWindowAlpha(0.5f);
        window.showAsDropDown(etTypePasture, 0, 5);

        List<String> animals = new ArrayList<>();
        // The response's data list may be null, in which case the popup opens empty.
        if (animalTypes != null) {
            for (int i = 0; i < animalTypes.size(); i++) {
                animals.add(animalTypes.get(i).getName());
            }
        }

        window.setOnDismissListener(new AlphaResetListener());
        listView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, animals));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                etTypePasture.setText(listView.getAdapter().getItem(position).toString());
                etTypePasture.setTextColor(Color.BLACK);
                tvBaoanNumBaoan.setText("");
                // position indexes the names list, which was built from animalTypes in the same
                // order, so it maps back to the right entry.
                animalTypeId = animalTypes.get(position).getId();
                filteredBills.clear();
                if (null != billList && billList.size() > 0) {
                    for (BaoDanListBean bill : billList) {
                        // Both sides are turned into strings, so the ids compare by their text
                        // whatever numeric types they have.
                        if (("" + bill.getAnimalType()).equals("" + animalTypeId)) {
                            filteredBills.add(bill);
                        }
                    }
                }
                animalTypeIndex = 0;
                selectedBillId = "";
                formDataId = "";

                window.dismiss();


                // Only these two type names accept decimal amounts; every other type is limited to
                // digits.
                if (etTypePasture.getText().toString().equals("其它小型禽") || etTypePasture.getText().toString().equals("鸡")) {

                    limitTwoDecimals(tvBaoanNumBaoan);
                } else {

                    tvBaoanNumBaoan.setInputType(InputType.TYPE_CLASS_NUMBER);
                }


            }
        });
    }


    /**
     * Allows decimal input and trims the text to at most two digits after the first dot. When the
     * dot is missing or is the first character, the text is left alone.
     */
    private void limitTwoDecimals(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                int posDot = str.indexOf(".");
                if (posDot <= 0) {
                    return;
                }
                // With "1.234", posDot is 1 and 5 - 1 - 1 = 3 > 2, so delete(4, 5) drops the last
                // '4'. Editing inside afterTextChanged calls the watcher again, so a pasted
                // "1.2345" loses one digit per pass until "1.23" remains.
                if (str.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
    }



    /**
     * Undoes the 0.5 dimming that showAnimalTypePicker applies when its popup opens.
     */
    class AlphaResetListener implements PopupWindow.OnDismissListener{
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    }

    /**
     * Changing the alpha in the returned attributes has no effect until they are set back on the
     * window.
     */
    public void setWindowAlpha(float alpha){
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = alpha;
        this.getWindow().setAttributes(params);
    }

    /**
     * Fetches insurable animal types using the preference stored under "时间" as the code. The
     * parsed list replaces animalTypes and handler message 0 is sent. On failure nothing changes,
     * so the picker stays empty.
     */
    private void loadAnimalTypes(final Context context){
        Map<String, String> params = new HashMap<>();
        params.put("code", PrefsHelper.getString("时间", context));
        Log.i("tag",params.toString());
        HttpClient.get(Url.getBaseUrl() + "api/GetInsAnimalType", params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) throws Exception {
                Log.i("tag",result);
                Gson gson = new Gson();
                ResultGetRegion resultGetRegion = gson.fromJson(result, ResultGetRegion.class);
                animalTypes = resultGetRegion.getData();
                handler.sendEmptyMessage(0);
            }
            @Override
            public void onFailure(Request request, IOException e) {
            }
        });
    }

    /**
     * Each of these three listeners forwards the picked date to the setter for its own text field.
     */
    private DatePickerDialog.OnDateSetListener baoanDateListener
            = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker dp, int year,
                              int monthOfYear, int dayOfMonth) {
            setBaoanDate(year, monthOfYear, dayOfMonth);
        }
    };

    private DatePickerDialog.OnDateSetListener chuxianDateListener
            = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker dp, int year,
                              int monthOfYear, int dayOfMonth) {
            setChuxianDate(year, monthOfYear, dayOfMonth);
        }
    };

    private DatePickerDialog.OnDateSetListener danjuDateListener
            = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker dp, int year,
                              int monthOfYear, int dayOfMonth) {
            setDanjuDate(year, monthOfYear, dayOfMonth);
        }
    };

    /**
     * Created with no Looper argument during field setup, so it handles messages on the thread
     * that created the activity. Message 0 follows the animal-type load and message 1 a successful
     * accept.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // In mode 1 the first animal type whose id equals the bill's ANIMALTYPE
                    // supplies the shown name. With no match the field keeps its layout text.
                    if (mode == 1 && animalTypes.size()>0){
                        for (int i = 0; i < animalTypes.size(); i++) {
                            if (bill.getANIMALTYPE() ==  (animalTypes.get(i).getId())) {
                                etTypePasture.setText(animalTypes.get(i).getName());
                                etTypePasture.setTextColor(Color.BLACK);
                                break;
                            }
                        }
                    }
                    break;
                case 1:
                    onAcceptSuccess();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_wuhaihua_baoan;
    }

    /**
     * Asks for a rejection reason in a dialog. An AlertDialog button closes the dialog after its
     * handler runs, so an empty reason shows an alert, sends nothing, and the user must reopen the
     * dialog.
     */
    private void showRejectDialog(final BaoanBean.DataBean bill) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rejection_reason, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.et_dialog_xd);
        builder.setView(dialogView);
        SoftInputUtils.setSoftInputVisible(editText, true);
        builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                rejectReason = editText.getText().toString().trim();
                if (TextUtils.isEmpty(rejectReason)) {
                    AppUtils.showAlert("驳回原因不可为空");
                } else {
                    submitReject(bill);
                }
            }
        });
        builder.setNegativeButton(AppUtils.getStringRes(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                SoftInputUtils.setSoftInputVisible(editText, false);
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        AlertDialog rejectDialog = builder.create();
        rejectDialog.show();
    }

    /**
     * Sends the bill ID, reason and stored session values through Retrofit. Success closes the
     * screen, and an error flag shows the server message. A transport failure shows the
     * throwable's message.
     */
    private void submitReject(final BaoanBean.DataBean bill) {
        DialogHelper.showDefaultLoading(this);
        CallManager.getBaseAPI()
                .Reject(new RejectNoBean(bill.getID(), rejectReason, PrefsHelper.getString("时间", this), PrefsHelper.getString("ID", this), PrefsHelper.getString("OuId", this)))
                .enqueue(new Callback<ResultPublic>() {
                    @Override
                    public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                        DialogHelper.dismissProgress(WuhaihuaBaoanActivity.this);
                        ResultPublic rp = response.body();
                        // Retrofit gives a null body for a non-2xx reply. The loading dialog is
                        // already closed, so this case ends with no message.
                        if (rp == null) {
                            return;
                        }
                        if (!rp.isIsError()) {
                            finish();
                        } else {
                            AppUtils.showAlert(rp.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultPublic> call, Throwable t) {
                        DialogHelper.dismissProgress(WuhaihuaBaoanActivity.this);
                        AppUtils.showAlert(t.getMessage());
                    }
                });
    }

    /**
     * Lays the photos out as a single row with one column per photo, sized so the enclosing
     * HorizontalScrollView can scroll. Tapping a cell opens PhotosViewActivity at that index; long
     * presses do nothing.
     */
    private void setupPhotoGrid(GridView gridview, final List<String> photos) {

        final int size = photos.size();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;

        // Width is size × 80 dp, in pixels, plus 50 px. Three photos at density 2 give 3 × 160 +
        // 50 = 530 px, with 160 px columns.
        int gridviewWidth = (int) (size * 80 * density)+50;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(gridviewWidth, ViewGroup.LayoutParams.MATCH_PARENT);

        gridview.setLayoutParams(layoutParams);
        int columnWidth = (int) (80 * density);
        gridview.setColumnWidth(columnWidth);
        gridview.setHorizontalSpacing(10);
        gridview.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridview.setNumColumns(size);
        pictureAdapter = new GridAdapter(photos, this);
        gridview.setAdapter(pictureAdapter);

        pictureAdapter.setItemListener(new GridAdapter.ItemListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                //点击查看大图
                Intent intent = new Intent(WuhaihuaBaoanActivity.this, PhotosViewActivity.class);
                // List.toString gives "[a, b]"; the substring drops the brackets and the viewer,
                // which splits on a bare comma, gets "a,b" as the source string had it.
                String string = photos.toString();
                intent.putExtra("pic", string.substring(1,string.length()-1).replace(", ", ","));
                intent.putExtra("pos", position);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View itemView, int position) { }
        });
    }


}
