/*
 * Lets a user accept or reject a declaration. initView fills the contact name, phone and current
 * time from stored preferences. It also posts the encrypted declaration id to a review page in the
 * WebView and sends any http(s) link that page opens to ReviewWebActivity. When a licensePlate
 * extra is given, initData queries the vehicle position over the last 300 seconds and keeps the
 * returned device and route status in two fields. onYesClick checks the visible panel's inputs,
 * and submitAccept sends one of two requests, closing the screen 500 ms after a success.
 */
package com.sl.qcpdj.ui.check;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.BaseBack;
import com.sl.qcpdj.api.bean_back.CarLocationStateBack;
import com.sl.qcpdj.api.bean_net.RequestDeclarationAnimalAccept;
import com.sl.qcpdj.api.paramsBean.CarLocationTrackerStatus;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.result.ResultPublic;
import com.sl.qcpdj.ui.web.ReviewWebActivity;
import com.sl.qcpdj.view.ProgressWebView;

import rx.Subscriber;
import unnamed.CryptoUtil;
import unnamed.DatePickerDialog2;
import unnamed.DateUtils;
import rx.schedulers.Schedulers;
import unnamed.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.AppUtils;
import unnamed.TimeUtils;

/**
 * 受理页面
 */
public class AcceptActivity extends BaseActivity {

    //联系人
    @BindView(R.id.accept_name)
    TextView tvAcceptName;
    //联系人电话
    @BindView(R.id.accept_phone)
    TextView tvAcceptPhone;
    //日期
    @BindView(R.id.accept_date)
    TextView tvAcceptDate;
    //校验结果-受理OR不受理
    @BindView(R.id.rg_check_1)
    RadioGroup rgCheck1;
    /**
     * Both accept panels are visible only while the accept option is checked; onCheckChanged swaps
     * them with the reject panel.
     */
    @BindView(R.id.lila_accept1)
    LinearLayout lilaAccept1;
    @BindView(R.id.lila_accept2)
    LinearLayout lilaAccept2;
    @BindView(R.id.lila_accept_no)
    LinearLayout lilaAcceptNO;
    /**
     * Year, month and day are not typed: bindDatePickerTrigger makes them non-focusable, and
     * tapping any one opens a picker that fills all three.
     */
    @BindView(R.id.ed_year)
    EditText edYear;
    @BindView(R.id.ed_mouth)
    EditText edMouth;
    @BindView(R.id.ed_day)
    EditText edDay;

    //填写原因NO
    @BindView(R.id.accept_no_why)
    EditText etAcceptNOWhy;
    /**
     * Replaced by a new dialog on every showDatePicker call.
     */
    private DatePickerDialog2 datePicker;
    @BindView(R.id.bt_check_no)
    Button btCheckNo;
    @BindView(R.id.bt_check_yes)
    Button btCheckYes;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.pwb_news)
    ProgressWebView webView;

    /**
     * 轨迹状态
     */
    private int trackerStatus;
    /**
     * 线路状态
     */
    private int routeStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accept;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Empties the window's decor view, WebView included, before the usual finish; every close in
     * this screen, from the No button or the delayed close after a submit, passes through here.
     */
    @Override
    public void finish() {
        ((ViewGroup)getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    @Override
    public void initView() {
        super.initView();
        tvAcceptName.setText(preferenceStore.getString("UserName",""));
        tvAcceptPhone.setText(preferenceStore.getString("PhoneNum",""));
        tvAcceptDate.setText(DateUtils.getCurrentTime());

        // The declaration id, 0 when the extra is missing, is made into a request body, encrypted
        // and sent as form field RequestEncryptionJson. '+' is escaped to %2B by hand because a
        // form body would otherwise decode it as a space.
        String postData = "RequestEncryptionJson=" + CryptoUtil.encrypt(toRequestBody(getIntent().getIntExtra("declarationID",0))).replace("+","%2B");
        WebSettings webSettings = webView.getSettings();
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //启用DOM存储API
        webSettings.setDomStorageEnabled(true);
        //设定缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        // Mixed content is allowed only on API levels above Lollipop, that is 22 and up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
        // The page is requested by POST with postData as the body.
        webView.postUrl("http://web.example/H5/DeclarationAnimalReviewPrompt?", postData.getBytes());
        webView.setWebViewClient(new WebViewClient() {
            // Any URL starting with "http", which also covers https, opens in ReviewWebActivity
            // with a title chosen by URL prefix, or a generic title otherwise. Returning true
            // keeps this WebView from loading it; other schemes return false and load here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if ((url.startsWith("http") || url.startsWith("https"))) {
                    Intent i = new Intent(AcceptActivity.this, ReviewWebActivity.class);
                    i.putExtra("url", url);
                    if (url.startsWith("http://203.0.113.1/")||url.startsWith("http://track.example/")){
                        i.putExtra("title", "行车轨迹");
                    }else if (url.startsWith("http://transport.example/")){
                        i.putExtra("title", "车辆信息");
                    }else {
                        i.putExtra("title", "查看");
                    }
                    startActivity(i);
                    return true;
                }else {
                    return false;
                }
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                //证书校验失败时不继续加载
                handler.cancel();
            }
        });
    }

    /**
     * Without a licensePlate extra no query runs, and trackerStatus and routeStatus stay 0 when
     * submitted.
     */
    @SuppressLint("NewApi")
    @Override
    public void initData() {
        super.initData();
        toolbarTitle.setText("受理信息");

        //查询车辆位置
        if (!TextUtils.isEmpty(getIntent().getStringExtra("licensePlate"))){
            queryCarLocation(getIntent().getStringExtra("licensePlate"));
        }

    }
    @SuppressLint("NewApi")
    @Override
    public void initListener() {
        super.initListener();
        rgCheck1.setOnCheckedChangeListener((group, checkedId) -> onCheckChanged(group, checkedId));
        bindDatePickerTrigger(edYear);
        bindDatePickerTrigger(edMouth);
        bindDatePickerTrigger(edDay);
        btCheckNo.setOnClickListener(view -> onNoClick(view));
        btCheckYes.setOnClickListener(view -> onYesClick(view));
    }

    /**
     * Switching options clears the inputs of the panel being hidden, so a submit carries only
     * values from the visible panel.
     */
    private void onCheckChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_check_yes) {
            lilaAccept1.setVisibility(View.VISIBLE);
            lilaAccept2.setVisibility(View.VISIBLE);
            lilaAcceptNO.setVisibility(View.GONE);
            etAcceptNOWhy.setText("");
        } else if (checkedId == R.id.rb_check_1_no) {
            lilaAccept1.setVisibility(View.GONE);
            lilaAccept2.setVisibility(View.GONE);
            lilaAcceptNO.setVisibility(View.VISIBLE);
            edYear.setText("");
            edMouth.setText("");
            edDay.setText("");
            edName.setText("");
        }
    }

    /**
     * Closes without sending anything; isFastClick suppresses rapid repeated taps.
     */
    private void onNoClick(View view) {
        if (!AppUtils.isFastClick()) {
            finish();
        }
    }

    /**
     * With accept checked, animalSecondType 101 and isPutEarmark true, only an information dialog
     * is shown and nothing is sent. Otherwise reject needs a non-blank reason, and accept needs
     * all three date fields and a place. The first failed check shows an error and returns before
     * submitAccept.
     */
    private void onYesClick(View view) {
        if (!AppUtils.isFastClick()) {
            if (rgCheck1.getCheckedRadioButtonId() == R.id.rb_check_yes&&getIntent().getIntExtra("animalSecondType",0)==101&&getIntent().getBooleanExtra("isPutEarmark",false)){
                new AlertDialog.Builder(this)
                        .setTitle(AppUtils.getStringRes(R.string.tips))//设置对话框标题
                        .setMessage(AppUtils.getStringRes(R.string.the_earmark_no_same_amount))//设置显示的内容
                        .setNegativeButton(AppUtils.getStringRes(R.string.i_know_tips), (dialog, which) -> onDialogConfirm(dialog, which)).create().show();

            }else {
                if (rgCheck1.getCheckedRadioButtonId() == R.id.rb_check_1_no) {
                    if (TextUtils.isEmpty(etAcceptNOWhy.getText().toString().trim())) {
                        etAcceptNOWhy.requestFocus();
                        etAcceptNOWhy.setError("请输入不受理原因！");
                        return;
                    }
                }
                if (rgCheck1.getCheckedRadioButtonId() == R.id.rb_check_yes) {
                    if (TextUtils.isEmpty(edYear.getText().toString().trim()) || TextUtils.isEmpty(edMouth.getText().toString().trim()) || TextUtils.isEmpty(edDay.getText().toString().trim())) {
                        AppUtils.showAlert("请选择预检疫时间！");
                        return;
                    }
                    if (TextUtils.isEmpty(edName.getText().toString().trim())) {
                        edName.requestFocus();
                        edName.setError("请输入预检疫地点！");
                        return;
                    }
                }
                submitAccept();
            }
        }
    }
    /**
     * Empty handler: the dialog button only dismisses the dialog.
     */
    private static void onDialogConfirm(DialogInterface dialog, int which) {
    }
    /**
     * Turning off both focus modes keeps the soft keyboard closed so the tap reaches the click
     * listener. The listener opens the picker unless the tap follows the previous one too quickly.
     */
    private void bindDatePickerTrigger(final View trigger) {
        trigger.setFocusable(false);
        trigger.setFocusableInTouchMode(false);

        trigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isFastClick())
                    showDatePicker(trigger);
            }
        });
    }

    /**
     * The selectable range is bounded by the two parsed limits, and the picker opens at the
     * current time; back and outside touches do not close it.
     */
    private void showDatePicker(final View trigger) {
        long min = TimeUtils.parseDate("1949-01-01", false);
        long max = TimeUtils.parseDate("2099-01-01", false);
        datePicker = new DatePickerDialog2(this, new DatePickerDialog2.OnDateSelectListener() {
            @Override
            public void onDateSelected(long timestamp) {
                String time = TimeUtils.formatDate(timestamp, false);
                switch (trigger.getId()) {
                    case R.id.ed_year:
                    case R.id.ed_mouth:
                    case R.id.ed_day:
                        // The formatted date is split on '-', and its first three parts go to
                        // year, month and day in that order, whichever trigger was tapped.
                        String[] split = time.split("-");
                        edYear.setText(split[0]);
                        edMouth.setText(split[1]);
                        edDay.setText(split[2]);
                        break;
                }
            }
        }, min, max);
        datePicker.setCancelable(false);
        datePicker.setCanShowPreciseTime(false);
        datePicker.setScrollLoop(false);
        datePicker.setCanShowAnim(false);
        datePicker.show(System.currentTimeMillis());
    }
    /*
    查询车辆位置
     */
    private void queryCarLocation(String licensePlate) {
        // Seconds are derived from the text: a 13-digit millisecond value keeps its first 10
        // digits, the same as dividing by 1000, and any other length is used unchanged.
        String timeNewest;
        if (String.valueOf(System.currentTimeMillis()).length()==13){
            timeNewest = String.valueOf(System.currentTimeMillis()).substring(0,10);
        }else {
            timeNewest = String.valueOf(System.currentTimeMillis());
        }
        // The query covers the 300 seconds up to now.
        long timeOldest = Long.valueOf(timeNewest)-300;
        ApiRetrofit.getInstance().GetCarLocation(toRequestBody(new CarLocationTrackerStatus(licensePlate, timeOldest, Long.valueOf(timeNewest))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic rp) {
                        String encryptionJson = rp.getEncryptionJson();
                        LogUtil.infoWithTag(tag,encryptionJson);
                        CarLocationStateBack carLocationStateBack = gson.fromJson(encryptionJson, CarLocationStateBack.class);
                        // Only a successful reply whose inner status is 200 updates trackerStatus
                        // and routeStatus, which submitAccept sends on acceptance. A non-200
                        // status or an unsuccessful reply shows the server message. A failed
                        // request only hides the loading view and leaves the earlier values, 0 at
                        // first.
                        if (carLocationStateBack.isIsSuccess() ){
                            if (carLocationStateBack.getMyJsonModel()!=null&&carLocationStateBack.getMyJsonModel().getMyModel()!=null ){
                                if (carLocationStateBack.getMyJsonModel().getMyModel().getStatus()==200){
                                    trackerStatus = carLocationStateBack.getMyJsonModel().getMyModel().getData().getDev_st();
                                    routeStatus = carLocationStateBack.getMyJsonModel().getMyModel().getData().getRoute_st();
                                }else {
                                    AppUtils.showAlert(carLocationStateBack.getMyJsonModel().getMyModel().getMessage());
                                }
                            }
                        }else {
                            AppUtils.showAlert(carLocationStateBack.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }
                });
    }

    /**
     * Both branches share the certificate type, the declaration id (0 if missing) and isSpecial 0.
     * Accept adds tracker and route status, the date and the place, and calls
     * DeclarationAnimalAccept; reject adds only the reason and calls
     * DeclarationAnimalAcceptRefuse.
     */
    private void submitAccept() {
        showLoading(AppUtils.getStringRes(R.string.waiting_data_up_init));
        RequestDeclarationAnimalAccept requestDeclarationAnimalAccept = new RequestDeclarationAnimalAccept();
        requestDeclarationAnimalAccept.setCertificateType(getIntent().getIntExtra("certificateType",0));
        requestDeclarationAnimalAccept.setDeclarationID(getIntent().getIntExtra("declarationID",0));
        requestDeclarationAnimalAccept.setIsSpecial(0);
        if (rgCheck1.getCheckedRadioButtonId() == R.id.rb_check_yes) {//受理
            requestDeclarationAnimalAccept.setTrackerStatus(trackerStatus);
            requestDeclarationAnimalAccept.setRouteStatus(routeStatus);
            // The trimmed fields are joined with '-' in year, month, day order.
            requestDeclarationAnimalAccept.setPreQuarantineTime(edYear.getText().toString().trim()+"-"+edMouth.getText().toString().trim()+"-"+edDay.getText().toString().trim());
            requestDeclarationAnimalAccept.setPreQuarantineAddress(edName.getText().toString().trim());

            ApiRetrofit.getInstance().DeclarationAnimalAccept(toRequestBody(requestDeclarationAnimalAccept))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResultPublic>() {
                        @Override
                        public void onNext(ResultPublic rp) {
                            String encryptionJson = rp.getEncryptionJson();
                            LogUtil.infoWithTag(tag, encryptionJson);
                            BaseBack backBase = gson.fromJson(encryptionJson, BaseBack.class);
                            if (backBase.isSuccess()) {
                                // Success needs both the isSuccess flag and a model whose string
                                // form equals "1.0"; anything else shows the server message.
                                if (backBase.getMyJsonModel().getMyModel().toString().equals("1.0")) {
                                    AppUtils.showAlert(AppUtils.getStringRes(R.string.operation_scusson));
                                    // Results are observed on the main thread, so this Handler
                                    // posts there, and finish runs 500 ms after the success alert.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            finish();
                                        }
                                    }, 500);
                                } else {
                                    AppUtils.showAlert(backBase.getMessage());
                                }
                            } else {
                                AppUtils.showAlert(backBase.getMessage());
                            }
                        }

                        @Override
                        public void onCompleted() {
                            hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors hide the loading view and show the exception text, leaving
                            // the screen open for another try.
                            hideLoading();
                            LogUtil.infoWithTag("tag", e.toString());
                            AppUtils.showAlert(e.toString());
                        }
                    });
        } else if (rgCheck1.getCheckedRadioButtonId() == R.id.rb_check_1_no) {//不受理
            // Reject sends no tracker, route, time or place; onCheckChanged has already cleared
            // those inputs.
            requestDeclarationAnimalAccept.setRejectionReason(etAcceptNOWhy.getText().toString().trim());

            ApiRetrofit.getInstance().DeclarationAnimalAcceptRefuse(toRequestBody(requestDeclarationAnimalAccept))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResultPublic>() {
                        @Override
                        public void onNext(ResultPublic rp) {
                            String encryptionJson = rp.getEncryptionJson();
                            LogUtil.infoWithTag(tag, encryptionJson);
                            BaseBack backBase = gson.fromJson(encryptionJson, BaseBack.class);
                            if (backBase.isSuccess()) {
                                // Same success rule and delayed close as the accept branch.
                                if (backBase.getMyJsonModel().getMyModel().toString().equals("1.0")) {
                                    AppUtils.showAlert(AppUtils.getStringRes(R.string.operation_scusson));
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            finish();
                                        }
                                    }, 500);
                                } else {
                                    AppUtils.showAlert(backBase.getMessage());
                                }
                            } else {
                                AppUtils.showAlert(backBase.getMessage());
                            }
                        }

                        @Override
                        public void onCompleted() {
                            hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            LogUtil.infoWithTag("tag", e.toString());
                            AppUtils.showAlert(e.toString());
                        }
                    });
        }
    }

}
