/*
 * Lets the user type an ear tag number by hand and sends it to AdminChiocEarActivity, along with
 * the ID, number and list extras this screen was started with. The entry view is prefilled with
 * the seven-character prefix that AllWearActivity saves under seven after a successful scan. A
 * result 81 from AdminChiocEarActivity is passed back to this screen's caller, and AllWearActivity
 * forwards it on again.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.SecurityCodeView1;

import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;

public class AllWearInputActivity extends BaseActivity {
    private LinearLayout commitLayout;
    private SecurityCodeView1 codeView;
    private RelativeLayout backLayout;
    private TextView titleTv;
    @Override
    public int getLayoutId() {
        return R.layout.activity_all_wear_input;
    }

    @Override
    public void initView() {
        commitLayout= (LinearLayout) findView(R.id.ll_all_wear_input_commit);
        codeView=(SecurityCodeView1)findView(R.id.edt_all_wear_input_code);
        backLayout=(RelativeLayout)findView(R.id.toolbar_back);
        titleTv=(TextView)findView(R.id.toolbar_title);
    }

    @Override
    public void initData() {
        titleTv.setText("耳标录入");
        backLayout.setVisibility(View.VISIBLE);
        // The stored prefix is used only when it has exactly 7 characters. An empty or absent
        // value leaves the entry view unfilled.
        String code = PrefsHelper.getString("seven",this);
        if (!TextUtils.isEmpty(code)){
            if (code.length()==7){
                codeView.setUpNumber(code);
            }
        }
    }

    @Override
    public void initListener() {
        setOnClick(commitLayout);
        setOnClick(backLayout);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()){
            case R.id.ll_all_wear_input_commit:
                submitCode();
                break;
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(AllWearInputActivity.this);
                finish();
                break;
        }
    }
    private void submitCode() {
        String codeStr = codeView.getEditText();
        // An empty entry and any length other than 15 each show a warning and keep the user on
        // this screen; only a 15-character entry is submitted.
        if (codeStr.equals("")){
            DialogHelper.showWarningTip(AllWearInputActivity.this,"请输入耳标号");
        }else if (codeStr.length()!=15){
            DialogHelper.showWarningTip(AllWearInputActivity.this,"请输入正确耳标号");
        }else {
            jumpToAdmin(codeView.getEditText());
        }
    }
    private void jumpToAdmin(String code){
        Intent intent = new Intent(this,AdminChiocEarActivity.class);
        intent.putExtra("earmark",code);
        intent.putExtra("ID",getIntent().getStringExtra("ID"));
        intent.putExtra("number",getIntent().getStringExtra("number"));
        intent.putStringArrayListExtra("list",getIntent().getStringArrayListExtra("list"));
        // Request code 80 is the one onActivityResult checks before passing result 81 back.
        startActivityForResult(intent, 80);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 80 && resultCode == 81) {
            setResult(resultCode, data);
            finish();
        }
    }
}
