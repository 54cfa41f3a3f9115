/*
 * Takes a 15-character ear tag typed into a SecurityCodeView1 and handles it according to the
 * integer "type" extra. Depending on the type, it returns the tag to the caller, checks it with
 * the server, or opens a confirm or inquiry screen. Most branches store the tag's first seven
 * characters under "seven", and these prefill the input on later visits. For type 6, the Retrofit
 * callbacks report through handler, which either appends the tag to the stored "chulan" list or
 * shows the error text left in lastMessage. Type 8 first rejects tags already in the caller's
 * dpList, then asks the server.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.bean.ChulanBean;
import com.sl.qcpdj.ui.earmark.activity.EarmarkConfimActivity;
import com.sl.qcpdj.ui.earmark.activity.InquireEarMarkActivity;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.SecurityCodeView1;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;

/**
 * 耳标录入
 */

public class InputCodeActivity extends BaseActivity implements SecurityCodeView1.InputCompleteListener {


    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitl;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;


    private SecurityCodeView1 codeView;
    private LinearLayout commitLayout;
    private String earMark;
    /**
     * Selects the behaviour of submitEarMark and of the right toolbar button; it is read from the
     * intent in initData and is 0 when absent.
     */
    private int type; //添加耳标标记

    @Override
    public int getLayoutId() {
        return R.layout.activity_inputcode;
    }

    /**
     * Text shown by message 1; the network callbacks write it before they post to handler.
     */
    private String lastMessage = "";
    /**
     * Built with the no-argument constructor while the activity is constructed, so its messages
     * run on the looper of that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Message 0 adds the current earMark to the stored "chulan" list unless an
                    // entry with the same tag is already there, then saves the list and closes the
                    // screen.
                    List<ChulanBean> list = PrefsHelper.getList("chulan", InputCodeActivity.this);
                    //储存出入耳标
                    if (null != list && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getEarmark().equals(earMark)) {
                                DialogHelper.showWarningTip(InputCodeActivity.this,"已添加过该耳标！");
                                return;
                            }
                            // The tag is appended only when the last entry has been compared
                            // without a match. The new entry gets an empty code, while the first
                            // entry of a fresh list gets "single". For stored [X, Y] and tag Z,
                            // both i = 0 and i = 1 miss, and Z is appended at i = 1.
                            if (i == list.size() - 1) {
                                ChulanBean bean = new ChulanBean();
                                bean.setEarmark(earMark);
                                bean.setCode("");
                                list.add(bean);
                                PrefsHelper.putList("chulan", list, InputCodeActivity.this);
                                finish();
                                return;
                            }
                        }
                    } else {
                        List<ChulanBean> list1 = new ArrayList<>();
                        ChulanBean bean = new ChulanBean();
                        bean.setEarmark(earMark);
                        bean.setCode("single");
                        list1.add(bean);
                        PrefsHelper.putList("chulan", list1, InputCodeActivity.this);
                        finish();
                    }
                    break;
                case 1:
                    // Message 1 shows lastMessage and closes the screen when the dialog's view is
                    // clicked.
                    DialogHelper.showErrorTipWithViewListener(InputCodeActivity.this, lastMessage,new View.OnClickListener(){
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Prefills the saved prefix only while nothing has been typed, so coming back to the
        // screen does not overwrite input in progress.
        if (codeView.getEditText().length() == 0) {
            String savedPrefix = PrefsHelper.getString("seven", this);
            if (!TextUtils.isEmpty(savedPrefix)) {
                codeView.setUpNumber(savedPrefix);
            }
        } else {
            return;
        }
    }

    @Override
    public void initData() {
        commitLayout = (LinearLayout) findView(R.id.ll_inputcode_commit);
        codeView = (SecurityCodeView1) findView(R.id.edt_inputcode_code);
        codeView.setInputCompleteListener(this);
        type = getIntent().getIntExtra("type", 0);
        // dpList is loaded only for type 8, the only type that reaches checkAbandonedEarMark.
        if (type == 8) {
            dpList = getIntent().getStringArrayListExtra("dplist");
        }
    }

    private ArrayList<String> dpList;

    /**
     * Needs initData to have run first, because it reads type and codeView.
     */
    @Override
    public void initTitle() {
        toolbarTitl.setText("耳标录入");
        // Types 3 and 7 label the right button as a query and type 8 as confirm; every other type
        // leaves it blank.
        toolbarRight.setText(
                type == 3 ? "查询" : type == 7 ? "查询" : type == 8 ? AppUtils.getStringRes(R.string.confirm) : ""
        );
        String savedPrefix = PrefsHelper.getString("seven", this);
        // Unlike onResume, this prefill also requires the saved prefix to be exactly seven
        // characters.
        if (!TextUtils.isEmpty(savedPrefix) && savedPrefix.length() == 7) {
            codeView.setUpNumber(savedPrefix);
        }
    }

    @Override
    public void initListener() {
        setOnClick(commitLayout);
        setOnClick(toolbarBack);
        setOnClick(toolbarRight);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.ll_inputcode_commit:
                submitEarMark();
                break;
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.toolbar_right:
                // Other types ignore the right toolbar button, which is blank for them.
                if (type == 3 || type == 7 || type == 8) {//查询或者确认直接获取耳标
                    HideKeyboardUtils.hideKeyboard(this);
                    submitEarMark();
                }
                break;
        }
    }

    //提交耳标
    private void submitEarMark() {
        String enteredMark = codeView.getEditText();
        // Input must be exactly 15 characters; any other length only shows a toast and nothing is
        // submitted.
        if (enteredMark.equals("")) {
            Toast.makeText(this, "请输入耳标号", Toast.LENGTH_SHORT).show();
        } else if (enteredMark.length() != 15) {
            Toast.makeText(this, "请输入正确耳标号", Toast.LENGTH_SHORT).show();
        } else {
            // Types 4 and 5 return the tag under "earmark" with result code 1 and save its first
            // seven characters. For example, a tag that begins with 1234567 stores "1234567" under
            // "seven".
            if (type == 4 || type == 5) {
                earMark = codeView.getEditText();    //耳标
                Intent intent = new Intent();
                intent.putExtra("earmark", earMark);
                PrefsHelper.putString("seven", earMark.substring(0, 7), this);
                setResult(1, intent);
                finish();
            } else if (type == 21) {//该类型不做处理

            } else if (type == 6) {
                earMark  = codeView.getEditText();
                validateEarMark(earMark);
            } else if (type == 7) {
                earMark = codeView.getEditText();    //耳标

                Intent intent = new Intent(InputCodeActivity.this, EarmarkConfimActivity.class);
                intent.putExtra("earMark", earMark);
                startActivity(intent);

                PrefsHelper.putString("seven", earMark.substring(0, 7), this);
                codeView.clear();
                finish();
            } else if (type == 8) {//遗弃流浪犬扫描登记
                earMark = codeView.getEditText();    //耳标
                checkAbandonedEarMark(earMark);
            } else {
                earMark = codeView.getEditText();    //耳标
                Intent intent = new Intent(InputCodeActivity.this, InquireEarMarkActivity.class);
                intent.putExtra("earMark", earMark);
                startActivity(intent);

                PrefsHelper.putString("seven", earMark.substring(0, 7), this);
                codeView.clear();
                finish();
            }
        }
    }

    /**
     * 验证耳标号
     */
    private void validateEarMark(final String earMarkNo) {
        // Posts message 0 on a non-error reply and message 1 with the server message otherwise. A
        // transport failure also posts message 1, with the network text and the exception. A reply
        // with no body only closes the loading dialog.
        Call<ResultPublic> call = CallManager.getBaseAPI().ValidateEarmark(
                PrefsHelper.getString("时间", this), earMarkNo, PrefsHelper.getString("InsId", this)
        );
        DialogHelper.showLoading(this, "正在检验耳标...");
        Log.i("tag", PrefsHelper.getString("时间", this) + "--" + earMarkNo + "--" + PrefsHelper.getString("InsId", this));
        call.enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                DialogHelper.dismissProgress(InputCodeActivity.this);
                ResultPublic rp = response.body();
                if (rp == null) {
                    return;
                }
                Log.i("tag", rp.toString());
                if (!rp.isIsError()) {
                    // Message 0 reads the earMark field rather than lastMessage; here both hold
                    // the same tag, because submitEarMark sets earMark before calling.
                    lastMessage = earMarkNo;
                    handler.sendEmptyMessage(0);
                } else {
                    lastMessage = rp.getMessage();
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                DialogHelper.dismissProgress(InputCodeActivity.this);
                lastMessage = AppUtils.getStringRes(R.string.need_check_net)+t.toString();
                handler.sendEmptyMessage(1);
                Log.i("TAG", "onFailure: "+t.getMessage());
            }
        });
    }

    /**
     * 验证  遗弃流浪犬 登记--> 绑定耳标 耳标是否可以添加
     *
     * @param earMark 添加的耳标号
     */
    private void checkAbandonedEarMark(final String earMark) {
        // Rejects a tag already in dpList before any network call.
        if (dpList.contains(earMark)) {//判断是否已经包含
            AppUtils.showAlert("您已经添加了该耳标!");
            return;
        }
        // Sends the stored "时间" value, the caller's operId and animalType extras (animalType is 0
        // when absent), and the tag.
        Call<ResultPublic> call = CallManager.getBaseAPI().CheckWhhEarmarkFromAbandonedAnimal(
                PrefsHelper.getString("时间", this), getIntent().getStringExtra("operId"), earMark, getIntent().getIntExtra("animalType", 0));
        Log.i("tag", PrefsHelper.getString("时间", this) + "operId--" + getIntent().getStringExtra("operId") + "--" + earMark + "--" + getIntent().getIntExtra("animalType", 0));
        DialogHelper.showLoading(this, "正在检验耳标...");
        call.enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                DialogHelper.dismissProgress(InputCodeActivity.this);
                ResultPublic rp = response.body();
                if (rp == null) {
                    return;
                }
                // On success the tag is returned under "earMark" with RESULT_OK and its prefix is
                // saved. On an error reply the server message is shown and the screen stays open
                // for another attempt.
                if (!rp.isIsError()) {
                    Intent intent = new Intent();
                    intent.putExtra("earMark", earMark);
                    PrefsHelper.putString("seven", earMark.substring(0, 7), InputCodeActivity.this);
                    setResult(RESULT_OK, intent);
                    AppUtils.showAlert("添加成功!");
                    finish();
                } else {
                    AppUtils.showAlert(rp.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                DialogHelper.dismissProgress(InputCodeActivity.this);
                AppUtils.showAlert("请检查网络!"+t.toString());
            }
        });
    }
}
