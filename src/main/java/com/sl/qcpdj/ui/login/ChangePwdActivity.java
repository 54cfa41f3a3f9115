/*
 * Changes the account password in two steps. A send-code tap validates the number in
 * etLoginPasswordOld, starts a 120-second countdown on the send button and posts a
 * VerificationCodeRequest through ApiRetrofit. A save tap validates all four inputs and hands a
 * ChangePasswordRequest to the LoadPresenter. The countdown is created in initData, so initData
 * must have run before the first send-code tap. showResult parses the save reply and finishes on
 * success, and onDestroy cancels both the pending send-code subscription and the timer.
 */
package com.sl.qcpdj.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.BaseBack;
import com.sl.qcpdj.api.request.AddTargetResult;
import com.sl.qcpdj.api.request.ChangePasswordRequest;
import com.sl.qcpdj.api.request.VerificationCodeRequest;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.BaseView;
import com.sl.qcpdj.bean.result.ResultPublic;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.AppUtils;
import unnamed.LoadPresenter;
import unnamed.LogUtil;

public class ChangePwdActivity extends BaseActivity implements BaseView {

    //标题
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Checked and sent as a phone number: the empty and eleven-character checks use the
     * phone-number messages, and its text goes into VerificationCodeRequest and is the first
     * ChangePasswordRequest argument.
     */
    @BindView(R.id.et_login_password_old)
    EditText etLoginPasswordOld;
    /**
     * Validated with the verification-code hint and passed as the third ChangePasswordRequest
     * argument.
     */
    @BindView(R.id.et_login_password_new)
    EditText etLoginPasswordNew;
    @BindView(R.id.et_agent_send_code)
    TextView etAgentSendCode;

    /**
     * New password and its repeat. The two must be exactly equal before saving, and this first one
     * is sent as the second ChangePasswordRequest argument.
     */
    @BindView(R.id.et_login_password_renew)
    EditText etLoginPasswordRenew;
    @BindView(R.id.et_login_password_renew2)
    EditText etLoginPasswordRenew2;

    @BindView(R.id.tv_change_password_save)
    TextView tvChangePasswordSave;

    //120秒倒计时
    private CountDownTimer countDownTimer;

    /**
     * Holds the send-code request so onDestroy can unsubscribe it, after which the reply no longer
     * reaches the views.
     */
    private Subscription sendCodeSubscription;

    @Override
    public BasePresenter getPresenter() {
        // Returns a new LoadPresenter on each call. onSaveClicked casts the inherited presenter
        // field to LoadPresenter.
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling both here keeps the timer from ticking and the reply callback from running
        // after the activity is destroyed.
        if (sendCodeSubscription != null) {
            sendCodeSubscription.unsubscribe();
            sendCodeSubscription = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public LoadPresenter createPresenter() {
        return new LoadPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pwd_change;
    }

    @Override
    public void initData() {
        super.initData();
        toolbarTitle.setText(AppUtils.getStringRes(R.string.change_pwd_acticity));
        // Created once here. onSendCodeClicked starts it, and handleResult cancels it when the
        // server rejects the code request.
        countDownTimer = new CountDownTimer(120000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips view updates once the activity is finishing or the field has been cleared.
                if (!isFinishing() && etAgentSendCode != null) {
                    // Rounds the remaining milliseconds to whole seconds and subtracts one. A tick
                    // at about 120000 ms shows 119, and a tick at 5400 ms shows 4.
                    int seconds = (int) (Math.round(millisUntilFinished / 1000.0) - 1L);
                    etAgentSendCode.setText(String.valueOf(seconds) + AppUtils.getStringRes(R.string.time_second));
                    // The button stays disabled for the whole countdown, which blocks repeated
                    // sends until onFinish re-enables it.
                    etAgentSendCode.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing() && etAgentSendCode != null) {
                    etAgentSendCode.setText(AppUtils.getStringRes(R.string.verify_code_get_again));
                    etAgentSendCode.setEnabled(true);
                }
            }
        };
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initListener() {
        super.initListener();

        // Method references route taps to the two handlers below. Both handlers ignore taps for
        // which AppUtils.isFastClick returns true.
        etAgentSendCode.setOnClickListener(this::onSendCodeClicked);
        tvChangePasswordSave.setOnClickListener(this::onSaveClicked);
    }

    private void onSendCodeClicked(View view) {
        if (!AppUtils.isFastClick()) {
            if (TextUtils.isEmpty(etLoginPasswordOld.getText().toString())) {
                etLoginPasswordOld.requestFocus();
                etLoginPasswordOld.setError(AppUtils.getStringRes(R.string.mobile_phone_number_hint));
                return;
            }
            // The number must pass AppUtils.isElevenChars before a code is requested; failing
            // either check focuses the field and stops here.
            if (!AppUtils.isElevenChars(etLoginPasswordOld.getText().toString())) {
                etLoginPasswordOld.requestFocus();
                etLoginPasswordOld.setError(AppUtils.getStringRes(R.string.mobile_phone_number_error));
                return;
            }
            // The countdown starts before the request is sent, so the button is already disabled
            // while the request is in flight.
            countDownTimer.start();
            sendVerificationCode();
        }
    }

    private void onSaveClicked(View view) {
        if (!AppUtils.isFastClick()) {
            // Fields are checked in screen order. The first empty field gets focus and an error
            // message, and the save stops there.
            if (TextUtils.isEmpty(etLoginPasswordOld.getText().toString())) {
                etLoginPasswordOld.requestFocus();
                etLoginPasswordOld.setError(AppUtils.getStringRes(R.string.mobile_phone_number_hint));
                return;
            }
            if (TextUtils.isEmpty(etLoginPasswordNew.getText().toString())) {
                etLoginPasswordNew.requestFocus();
                etLoginPasswordNew.setError(AppUtils.getStringRes(R.string.verify_code_hint));
                return;
            }
            if (TextUtils.isEmpty(etLoginPasswordRenew.getText().toString())) {
                etLoginPasswordRenew.requestFocus();
                etLoginPasswordRenew.setError(AppUtils.getStringRes(R.string.password_new_hint));
                return;
            }
            if (TextUtils.isEmpty(etLoginPasswordRenew2.getText().toString())) {
                etLoginPasswordRenew2.requestFocus();
                etLoginPasswordRenew2.setError(AppUtils.getStringRes(R.string.password_new_again_hint));
                return;
            }
            // The two new-password entries must match exactly. A mismatch shows an alert instead
            // of a field error.
            if (!etLoginPasswordRenew.getText().toString().equals(etLoginPasswordRenew2.getText().toString())) {
                AppUtils.showAlert(AppUtils.getStringRes(R.string.password_again_no_same));
                return;
            }
            // Loading is shown before the request. showResult and showMessage both hide it again.
            showLoading();
            ((LoadPresenter) presenter).loadData(toRequestBody(new ChangePasswordRequest(etLoginPasswordOld.getText().toString(), etLoginPasswordRenew.getText().toString(), etLoginPasswordNew.getText().toString())));
        }
    }

    private void sendVerificationCode() {
        // The call runs on the io scheduler and delivers its reply on the main thread, so the
        // callbacks can touch views.
        sendCodeSubscription = ApiRetrofit.getInstance().SendVerCode(
                toRequestBody(new VerificationCodeRequest(3, etLoginPasswordOld.getText().toString())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object object) {
                        // The raw Subscriber receives an Object, which is cast to ResultPublic
                        // here.
                        handleResult((ResultPublic) object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and shown as an alert with the exception message.
                        LogUtil.infoWithTag("tag_sl", e.getMessage());
                        AppUtils.showAlert(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void handleResult(ResultPublic rp) {
                        LogUtil.infoWithTag(tag, rp.getEncryptionJson());
                        // The reply's JSON text is parsed into BaseBack with the inherited gson,
                        // and only isSuccess decides which branch runs.
                        BaseBack result = gson.fromJson(rp.getEncryptionJson(), BaseBack.class);
                        if (result.isSuccess()) {
                            AppUtils.showAlert(AppUtils.getStringRes(R.string.verify_code_get_succon));
                        } else {
                            // On a rejected request the countdown stops and the button is
                            // re-enabled at once, so the user can retry without waiting out the
                            // 120 seconds.
                            countDownTimer.cancel();
                            etAgentSendCode.setEnabled(true);
                            etAgentSendCode.setText(AppUtils.getStringRes(R.string.verify_code_get_again));
                            AppUtils.showAlert(result.getMessage());
                        }
                    }
                });
    }

    @Override
    public void showResult(ResultPublic data) {
        hideLoading();
        LogUtil.infoWithTag(tag, data.getEncryptionJson());
        // The save reply is parsed into AddTargetResult. On success an alert is shown and the
        // screen closes. On failure the server message is shown and the inputs are kept.
        AddTargetResult result = gson.fromJson(data.getEncryptionJson(), AddTargetResult.class);
        if (result.isIsSuccess()) {
            AppUtils.showAlert(AppUtils.getStringRes(R.string.operation_scusson));
            finish();
        } else {
            AppUtils.showAlert(result.getMessage());
        }
    }

    @Override
    public void showMessage(String msg) {
        // Shows the message and hides the loading indicator started in onSaveClicked.
        AppUtils.showAlert(msg);
        hideLoading();
    }
}
