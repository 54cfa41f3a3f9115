/*
 * Lets the user type a 15-character ear tag number, checks it with the server and hands it back to
 * the calling screen. initView builds a progress dialog that cannot be cancelled and finds the
 * code input. initData reads the caller's already-added tags from extra "data" and pre-fills a
 * saved 7-character prefix. A commit click runs submit, which checks the length and then calls
 * checkEarMark. That method stores the prefix, sends an async CheckEarMark request, and on success
 * returns result code 2 and shows a dialog whose confirm closes the screen.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.SecurityCodeView1;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;
import unnamed.AppUtils;

public class InputEarMarkWHActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout mReturn;
    @BindView(R.id.toolbar_title)
    TextView mTitle;

    private LinearLayout commitLayout;
    private SecurityCodeView1 codeView;
    private ProgressDialog progressDialog;
    /**
     * Tags the caller already holds, read from extra "data"; onResponse rejects a tag found here
     * even when the server accepts it.
     */
    private ArrayList<String> existingEarMarks;

    @Override
    public void initView() {
        // Neither touch nor back dismisses the dialog, so it stays up until a network callback
        // calls hideProgress.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        commitLayout = (LinearLayout) findView(R.id.ll_inputcode_commit);
        codeView = (SecurityCodeView1) findView(R.id.edt_inputcode_code);
    }

    @Override
    public void initData() {
        mTitle.setText("耳标录入");
        mReturn.setVisibility(View.VISIBLE);
        existingEarMarks = getIntent().getStringArrayListExtra("data");
        String savedPrefix = PrefsHelper.getString("seven", this);
        // Only a stored value of exactly 7 characters is used: checkEarMark saves the first 7
        // characters of each submitted 15-character tag, so the next entry starts with that prefix
        // filled in.
        if (!TextUtils.isEmpty(savedPrefix) && savedPrefix.length() == 7) {
            codeView.setUpNumber(savedPrefix);
        }
    }

    @Override
    public void initListener() {
        setOnClick(commitLayout);
        setOnClick(mReturn);
    }

    @Override
    public void processOnclick(View v) {
        // Dispatches on the view id, handling the commit layout and the toolbar back button.
        switch (v.getId()) {
            case R.id.ll_inputcode_commit:
                submit();
                break;
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
        }
    }

    private void submit() {
        String finalCode = codeView.getEditText();
        // An empty input gets its own prompt; any other length than 15, such as 14 characters,
        // gets the "enter a correct number" prompt and no request is sent.
        if (finalCode.equals("")) {
            Toast.makeText(this, "请输入耳标号", Toast.LENGTH_SHORT).show();
        } else if (finalCode.length() != 15) {
            Toast.makeText(this, "请输入正确耳标号", Toast.LENGTH_SHORT).show();
        } else {
            checkEarMark(codeView.getEditText());
        }
    }

    private void checkEarMark(final String earMark) {
        /**
         * 点击保存后，存一下当前的7位数字，方便下次输入
         */
        PrefsHelper.putString("seven", earMark.substring(0, 7), this);

        // Sends the value stored under the "时间" preference, the tag, and the intent's "ID" extra;
        // enqueue runs the call off the UI thread and Retrofit delivers the callbacks on the main
        // thread.
        Call<ResultPublic> call = CallManager.getBaseAPI()
                .CheckEarMark(PrefsHelper.getString("时间", this), earMark, getIntent().getStringExtra("ID"));
        // Each callback hides this dialog first, so it closes whether the call succeeds, returns
        // no body or fails.
        showProgress("");
        call.enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                hideProgress();
                ResultPublic rp = response.body();
                // A missing body, as with a non-success HTTP status, shows the network-check
                // message followed by the HTTP code.
                if (rp == null) {
                    showMessageDialog(AppUtils.getStringRes(R.string.need_check_net) + response.code());
                    return;
                }
                // The server must report no error, and the tag must also be absent from the
                // caller's list, before it is accepted.
                if (!rp.isIsError()) {
                    if (!existingEarMarks.contains(earMark)) {
                        Intent intent = new Intent();
                        intent.putExtra("earMark", codeView.getEditText());
                        // The caller receives result code 2 with the tag under "earMark", but the
                        // screen only closes when the success dialog's button is pressed.
                        setResult(2, intent);
                        /**
                         * 做一个标记
                         */
                        NetLog netLog = new NetLog(InputEarMarkWHActivity.this);
                        netLog.saveVisitLog("手动输入：" + earMark);
                        showSuccessDialog("添加成功");
                    } else {
                        showMessageDialog("您已经添加了该耳标!");
                    }
                } else {
                    // A server-side rejection shows the server's own message and leaves the input
                    // on screen for correction.
                    showMessageDialog(rp.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                hideProgress();
                // t.toString() appends the exception class and message to the network-check text.
                showMessageDialog(AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });

    }

    /**
     * Info dialog whose confirm only dismisses it, leaving the user on the input screen; it is not
     * closed by touching outside.
     */
    private void showMessageDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_nopermission, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_dialog_nopermisson_msg);
        tvMsg.setText(msg);
        builder.setView(view).setTitle(AppUtils.getStringRes(R.string.tips));
        AlertDialog dialog = builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Unlike showMessageDialog, the confirm button here finishes the activity, which delivers the
     * result set in onResponse.
     */
    private void showSuccessDialog(String msg) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_nopermission, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_dialog_nopermisson_msg);
        tvMsg.setText(msg);
        builder.setView(view).setTitle(AppUtils.getStringRes(R.string.tips));
        android.app.AlertDialog dialog = builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showProgress(String msg) {
        // The isShowing guards make repeated show and hide calls harmless; progressDialog is only
        // null before initView runs.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_wh_code;
    }
}
