/*
 * Lets the user type a box or pack code by hand, checks it with the server and, if the server
 * accepts it, opens EarmarkAdjust2Activity with that code. initData reads the "type" extra into
 * adjustType and prefills the field with the prefix last saved for that type. The OK button sends
 * the trimmed text to submitCode. submitCode checks the length, queues IsValidBox or IsValidPack,
 * and saves the first 11 characters under the same preference key that initData reads, so the next
 * visit starts from that prefix.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.paramsBean.IsValidBoxBean;
import com.sl.qcpdj.api.paramsBean.IsValidPackBean;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.view.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;

public class AdjustManualActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_manual_adjust_manual)
    EditText mManual;
    @BindView(R.id.btn_adjust_manual)
    Button mOk;

    //type 2为箱码  3为盒码
    private int adjustType;
    @Override
    public int getLayoutId() {
        return R.layout.activity_adjust_manual;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public void initView() {

    }
    @Override
    public void initData() {
        // Defaults to -1 when the extra is missing. In that case neither branch below runs, so the
        // title and hint stay as the layout sets them and the field is not prefilled.
        adjustType = getIntent().getIntExtra("type", -1);
        String code = null;
        if (adjustType == 2) {
            toolbarTitle.setText("请输入箱号");
            mManual.setHint("请输入箱号");
            // Reads the 11-character prefix that submitCode stores after a box request, so the
            // user only has to type the rest.
            code = PrefsHelper.getString("boxbiaohao", this);
        } else if (adjustType == 3) {
            toolbarTitle.setText("请输入盒号");
            mManual.setHint("请输入盒号");
            code = PrefsHelper.getString("packbiaohao", this);
        }
        // TextUtils.isEmpty treats null and "" alike, which covers both an unknown type and a key
        // that was never written.
        if (!TextUtils.isEmpty(code)) {
            mManual.setText(code);
            // Puts the cursor after the prefilled text so typing continues from the end.
            mManual.setSelection(code.length());
        }
    }
    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(mOk);
    }
    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.btn_adjust_manual:
                // Because the text is trimmed, leading and trailing spaces do not count toward the
                // 19-character check in submitCode.
                String str=mManual.getText().toString().trim();
                submitCode(str);
                break;
            default:
                break;
        }
    }
    /**
     * Checks a hand-entered code and asks the server whether it is a valid box (adjustType 2) or
     * pack (adjustType 3). Only a code of exactly 19 characters that contains "-" leads to a
     * request. A code of the wrong length shows the error tip for the current type.
     */
    private void submitCode(String code) {
        Log.i("TAG", "showResult: " + code);
        // Example: "12345678901-1234567" has 19 characters and a hyphen, so it passes both checks;
        // with one digit dropped it has 18, and only the error tip appears.
        if (code.length() != 19) {
            if (adjustType == 2) {
                DialogHelper.showErrorTip(this, "请输入正确箱号");
            } else if (adjustType == 3) {
                DialogHelper.showErrorTip(this, "请输入正确盒号");
            }
        } else {
            //验证扫入标签是否有效，有效再进行其他操作
            if (code.contains("-")) {
                if (adjustType == 3) {
                    // The request carries the value stored under the "时间" key, the code and the
                    // "OuId" value, all read from preferences when the button is clicked.
                    String time = PrefsHelper.getString("时间", this);
                    IsValidPackBean  params=new IsValidPackBean(time,code, PrefsHelper.getString("OuId", this));
                    Call<ResultPublic> call = CallManager.getBaseAPI().IsValidPack(params);
                    // The loading dialog is shown before enqueue, and each callback path dismisses
                    // it first, so it does not stay up after a reply or a failure.
                    DialogHelper.showDefaultLoading(this);
                    call.enqueue(new Callback<ResultPublic>() {
                        @Override
                        public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                            DialogHelper.dismissProgress(AdjustManualActivity.this);
                            // rp is final so that the dialog listener below can still read its
                            // message after onResponse returns.
                            final ResultPublic rp = response.body();
                            // A null body, which Retrofit gives for a non-2xx reply, shows the
                            // network-check text followed by the HTTP status code.
                            if (rp == null) {
                                DialogHelper.showErrorTip(AdjustManualActivity.this, AppUtils.getStringRes(R.string.need_check_net) + response.code());
                                return;
                            }
                            // isIsError being false means the server accepted the code. Its
                            // message is then shown in a dialog with two listeners: the first
                            // opens the next screen and the second only dismisses the dialog.
                            if (!rp.isIsError()) {
                                Log.i("TAG", "onResponse: " + rp.getMessage());
                                DialogHelper.showNoPermissionDialog(AdjustManualActivity.this, rp.getMessage(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The next screen receives the server message, the adjust
                                        // type and the full 19-character code, not the saved
                                        // prefix.
                                        Intent intent = new Intent(AdjustManualActivity.this, EarmarkAdjust2Activity.class);
                                        intent.putExtra("msg", rp.getMessage());
                                        intent.putExtra("type", adjustType);
                                        intent.putExtra("code", code);
                                        startActivity(intent);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                // The server rejected the code, so its message is shown as an
                                // error tip and the user stays on this screen to edit the code.
                                DialogHelper.showErrorTip(AdjustManualActivity.this, rp.getMessage());
                            }
                        }
                        @Override
                        public void onFailure(Call<ResultPublic> call, Throwable t) {
                            DialogHelper.dismissProgress(AdjustManualActivity.this);
                            // On a transport failure, the tip adds the throwable's text to the
                            // network-check string.
                            DialogHelper.showErrorTip(AdjustManualActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                        }
                    });
                    // This runs right after enqueue, before any reply arrives, so the 11-character
                    // prefix is saved whether or not the server accepts the code. substring(0, 11)
                    // cannot throw here because the length is already known to be 19.
                    PrefsHelper.putString("packbiaohao", code.substring(0, 11), this);
                } else if (adjustType == 2) {

                    // Same flow as the pack branch, but it uses IsValidBoxBean and the IsValidBox
                    // endpoint.
                    String time = PrefsHelper.getString("时间", this);
                    IsValidBoxBean  params=new IsValidBoxBean(time,code, PrefsHelper.getString("OuId", this));
                    Call<ResultPublic> call = CallManager.getBaseAPI().IsValidBox(params);
                    DialogHelper.showDefaultLoading(this);
                    call.enqueue(new Callback<ResultPublic>() {
                        @Override
                        public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                            DialogHelper.dismissProgress(AdjustManualActivity.this);
                            final ResultPublic rp = response.body();
                            if (rp == null) {
                                DialogHelper.showErrorTip(AdjustManualActivity.this, AppUtils.getStringRes(R.string.need_check_net) + response.code());
                                return;
                            }
                            if (!rp.isIsError()) {
                                Log.i("TAG", "onResponse: " + rp.getMessage());
                                DialogHelper.showNoPermissionDialog(AdjustManualActivity.this, rp.getMessage(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(AdjustManualActivity.this, EarmarkAdjust2Activity.class);
                                        intent.putExtra("msg", rp.getMessage());
                                        intent.putExtra("type", adjustType);
                                        intent.putExtra("code", code);
                                        startActivity(intent);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                DialogHelper.showErrorTip(AdjustManualActivity.this, rp.getMessage());
                            }
                        }
                        @Override
                        public void onFailure(Call<ResultPublic> call, Throwable t) {
                            DialogHelper.dismissProgress(AdjustManualActivity.this);
                            DialogHelper.showErrorTip(AdjustManualActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                        }
                    });
                    // Saved under the key that initData reads for type 2, again before the server
                    // replies.
                    PrefsHelper.putString("boxbiaohao", code.substring(0, 11), this);
                }
            }
        }
    }
}
