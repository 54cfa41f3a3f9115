/*
 * Lets the user type a box or pack code by hand and return it to the calling screen. The int extra
 * "type" chooses the mode: 3 for a pack (盒) number and 2 for a box (箱) number. Each mode sets the
 * title and pre-fills the input from its own preference key. On OK the code must be 19 characters
 * and contain "-". It is then returned under "code" with result code 122, and its first 11
 * characters are saved for the next pre-fill.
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

public class QianShouInputActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.manual_but_qianshou_input)
    Button mOk;
    @BindView(R.id.manual_et_qianshou_input)
    EditText mInput;
    /**
     * Reads -1 when the extra is absent. Any value other than 2 or 3 leaves the title unset and
     * makes OK do nothing after the length checks.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qianshou_input;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        String getcode = null;
        type = getIntent().getIntExtra("type", -1);
        if (type == 3) {
            toolbarTitle.setText("输入盒编号");
            getcode = PrefsHelper.getString("packbiaohao", this);
        } else if (type == 2) {
            toolbarTitle.setText("输入箱编号");
            getcode = PrefsHelper.getString("boxbiaohao", this);
        }

        // Pre-fills the saved prefix and puts the cursor after it, so the user only types the
        // rest.
        if (!TextUtils.isEmpty(getcode)) {
            mInput.setText(getcode);
            mInput.setSelection(getcode.length());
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
            case R.id.manual_but_qianshou_input:
                Intent intent;
                // The code is trimmed, so leading and trailing spaces don't count toward the
                // length check.
                String code = mInput.getText().toString().trim();

                if (TextUtils.isEmpty(code)) {
                    DialogHelper.showWarningTip(this, "您没有输入任何内容");
                    return;
                }

                // The exact length of 19 is checked before the mode, so both modes share this
                // rule.
                if (code.length() != 19) {
                    DialogHelper.showErrorTip(this, "请输入的正确盒(箱)号");
                    return;
                }

                if (type == 3) {
                    if (code.contains("-")) {
                        intent = new Intent();
                        intent.putExtra("code", code);
                        // The caller must match result code 122 to read the "code" extra.
                        this.setResult(122, intent);
                        this.finish();
                        // finish only marks the activity to close, so this save still runs.
                        // substring(0, 11) cannot overflow because the length is already known to
                        // be 19. For example, a 19-character code stores its first 11 characters
                        // as the next pre-fill.
                        PrefsHelper.putString("packbiaohao", code.substring(0, 11), this);
                    } else {
                        DialogHelper.showErrorTip(this, "您输入的不是盒号");
                    }
                } else if (type == 2) {
                    if (code.contains("-")) {
                        intent = new Intent();
                        intent.putExtra("code", code);
                        this.setResult(122, intent);
                        this.finish();
                        // Same as the pack case, but saved under the box key so the two modes keep
                        // separate prefixes.
                        PrefsHelper.putString("boxbiaohao", code.substring(0, 11), this);
                    } else {
                        DialogHelper.showErrorTip(this, "您输入的不是箱号");
                    }
                }
                break;
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
        }
    }
}
