/*
 * Screen where the user types a 19-character pack or box number by hand, then moves on to the
 * matching selection screen with the order extras passed along. The intent's "type" chooses the
 * mode: 0 for pack numbers and 1 for box numbers. The title and the text prefilled from the last
 * value saved for that mode both follow the type. After an entry passes the checks, it is saved to
 * preferences so the next visit starts with it.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.BaseActivity;

import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;

public class NewManualActivity2 extends BaseActivity {

    private RelativeLayout toolbarBack;
    private TextView toolbarTitle;
    private EditText manualEt;
    private Button manualBut;
    /**
     * Read from the "type" extra with -1 as the default. Any value other than 0 or 1 leaves the
     * title unset, skips the prefill, and makes a valid entry do nothing.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.manual_activity;
    }

    @Override
    public void initView() {
        toolbarBack = findViewById(R.id.toolbar_back);
        toolbarTitle = findViewById(R.id.toolbar_title);
        manualEt =  findViewById(R.id.manual_et);
        manualBut = findViewById(R.id.manual_but);
    }


    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", -1);
        String tvStr = null;
        if (type == 0) {
            toolbarTitle.setText("输入盒编号");
            tvStr = PrefsHelper.getString("packbiaohao", this);
        } else if (type == 1){
            toolbarTitle.setText("输入箱编号");
            tvStr = PrefsHelper.getString("boxbiaohao", this);
        }
        if (!TextUtils.isEmpty(tvStr)) {
            manualEt.setText(tvStr);
            // Places the cursor at the end of the prefilled number so the user can edit it from
            // there.
            manualEt.setSelection(tvStr.length());
        }
    }

    @Override
    public void initListener() {
        setOnClick(manualBut);
        setOnClick(toolbarBack);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;

            case R.id.manual_but:
                String biaoHao = manualEt.getText().toString().trim();
                if (TextUtils.isEmpty(biaoHao)) {
                    DialogHelper.showWarningTip(this, "您没有输入任何内容");
                    return;
                }
                // Rejects any trimmed entry whose length is not exactly 19 characters, before the
                // mode-specific dash check.
                if (biaoHao.length() != 19) {
                    DialogHelper.showErrorTip(this, "请输入的正确盒(箱)号");
                    return;
                }

                if (type == 0) {
                    // A dash somewhere in the number is the only format check that separates a
                    // valid pack number from an invalid one.
                    if (biaoHao.contains("-")) {
                        Intent intent = new Intent(this, NewLastAllChoiceEarMarkActivity.class);
                        intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                        intent.putExtra("insId", getIntent().getStringExtra("insId"));
                        intent.putExtra("insuredqty", getIntent().getIntExtra("insuredqty", -1));
                        // Forwards -1 when the launching intent lacks "insuredqty" or "fenpei".
                        intent.putExtra("fenpei", getIntent().getIntExtra("fenpei", -1));
                        intent.putExtra("result", biaoHao);
                        startActivity(intent);
                        finish();
                        // The entry is saved only after it passes every check, so initData
                        // prefills only numbers that were accepted.
                        PrefsHelper.putString("packbiaohao", biaoHao, this);
                    } else {
                        DialogHelper.showErrorTip(this, "您输入的不是盒号");
                    }

                } else if (type == 1){
                    if (biaoHao.contains("-")) {
                        Intent intent2 = new Intent(this, NewLastAllChoiceBoxActivity.class);
                        intent2.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                        intent2.putExtra("insId", getIntent().getStringExtra("insId"));
                        intent2.putExtra("insuredqty", getIntent().getIntExtra("insuredqty", -1));
                        intent2.putExtra("fenpei", getIntent().getIntExtra("fenpei", -1));
                        // The entry was already trimmed, so trimming it again here does not change
                        // it.
                        intent2.putExtra("result", biaoHao.trim());
                        startActivity(intent2);
                        finish();
                        PrefsHelper.putString("boxbiaohao", biaoHao, this);
                    } else {
                        DialogHelper.showErrorTip(this, "您输入的不是箱号");
                    }
                }
                break;

        }
    }
}
