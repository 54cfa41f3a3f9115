/*
 * Lets the user type a pack or box code and hands it back to the calling screen with result code
 * 122. The intent extra "type" picks the mode: 3 for pack, 2 for box. initData sets the title and
 * prefills the field from the prefix stored for that mode. On confirm the code must be non-empty,
 * exactly 19 characters long and contain "-". Then its first 11 characters are stored as the next
 * prefill for the same mode.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.BaseActivity;

import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;

public class FaFangInputActivity extends BaseActivity {
    @BindView(R.id.manual_et_fafang_input)
    EditText mInput;
    @BindView(R.id.manual_but_fafang_input)
    Button mOk;

    /**
     * Read once from the "type" extra in initData and checked again on confirm. When the extra is
     * absent it is -1, so no title, no prefill and no confirm branch applies.
     */
    private int inputType;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        String input = null;
        // With -1 or any value other than 2 or 3, both branches are skipped and input stays null.
        inputType = getIntent().getIntExtra("type",-1);
        if (inputType == 3){
            toolbarTitle.setText("输入盒编号");
            input = PrefsHelper.getString("packbiaohao", this);
        }else if (inputType == 2){
            toolbarTitle.setText("输入箱编号");
            input = PrefsHelper.getString("boxbiaohao", this);
        }
        // isEmpty covers both the null left by an unknown type and an empty stored prefix.
        if (!TextUtils.isEmpty(input)){
            mInput.setText(input);
            mInput.setSelection(input.length());//光标移到已填内容的末尾
        }
    }

    @Override
    public void initListener() {
        setOnClick(mOk);
        setOnClick(toolbarBack);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.manual_but_fafang_input:
                final String input = mInput.getText().toString().trim();
                // The input is trimmed first, so a field of only spaces counts as empty.
                if (TextUtils.isEmpty(input)) {
                    DialogHelper.showWarningTip(this, "您没有输入任何内容");
                    return;
                }
                // The length is checked before the hyphen test, so an 18-character code gets the
                // generic error even if it contains "-".
                if (input.length() != 19) {
                    DialogHelper.showErrorTip(this, "请输入的正确盒(箱)号");
                } else {
                    if (inputType == 3){
                        if (input.contains("-")) {
                            Intent intent = new Intent();
                            intent.putExtra("code", input);
                            // The caller reads result code 122 and the "code" extra holding the
                            // full 19-character input.
                            setResult(122, intent);
                            finish();
                            // finish() only schedules the close, so this write still runs. It
                            // keeps the first 11 characters, and initData shows them next time in
                            // pack mode.
                            PrefsHelper.putString("packbiaohao",input.substring(0,11),this);
                        } else {
                            DialogHelper.showErrorTip(this, "您输入的不是盒号");
                        }
                    }else if (inputType == 2){
                        if (input.contains("-")){
                            Intent intent = new Intent();
                            intent.putExtra("code", input);
                            setResult(122, intent);
                            finish();
                            // The box prefix is stored under its own key, so pack and box prefills
                            // never overwrite each other.
                            PrefsHelper.putString("boxbiaohao",input.substring(0,11),this);
                        }else {
                            DialogHelper.showErrorTip(this, "您输入的不是箱号");
                        }

                    }
                }
                break;
            case R.id.toolbar_back:
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fa_fang_input;
    }

}
