/*
 * Lets the user type a box number or a case number, chosen by the `type` extra: 0 for box, 1 for
 * case. The title is set to match, and the field is prefilled with the last accepted value from
 * preferences. On submit the text must be 19 characters long and contain "-". It is then passed to
 * `ChoiceEarMarkActivity` or `ChoiceBoxActivity` along with extras forwarded from the incoming
 * intent. The value is stored for next time and this screen closes.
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

public class ManualActivity2 extends BaseActivity {

    private EditText manualEdit;
    private Button manualButton;
    /**
     * Set from the intent in `initData`, defaulting to -1. With -1 the title and field are left
     * unset, and a 19-character submit matches neither case and does nothing.
     */
    private int type;
    private RelativeLayout toolbarBack;
    private TextView toolbarTitle;


    @Override
    public void initView() {
        toolbarBack = (RelativeLayout) findViewById(R.id.toolbar_back);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        manualEdit = (EditText) findViewById(R.id.manual_et);
        manualButton = (Button) findViewById(R.id.manual_but);
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", -1);
        String box_num = null;
        switch (type){
            case 0:
                toolbarTitle.setText("输入盒编号");
                // Prefills with the box number saved by the last successful box submit.
                box_num = PrefsHelper.getString("packbiaohao",this);
                break;
            case 1:
                toolbarTitle.setText("输入箱编号");
                // Prefills with the case number saved by the last successful case submit.
                box_num = PrefsHelper.getString("boxbiaohao",this);

                break;
        }
        if(!TextUtils.isEmpty(box_num)){
            manualEdit.setText(box_num);
            // Places the cursor after the prefilled text so typing continues at the end.
            manualEdit.setSelection(box_num.length());
        }
    }

    @Override
    public void initListener() {
        setOnClick(manualButton);
        setOnClick(toolbarBack);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.manual_but:
                // Leading and trailing spaces are removed before the empty and length checks.
                String result = manualEdit.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    DialogHelper.showWarningTip(this, "您没有输入任何内容");
                    return;
                }
                // Length is checked before the dash. For example, "12-34" fails here, while any
                // 19-character string with a "-" passes.
                if(result.length() == 19) {
                    //跳转返回键值。
                    switch (type) {
                        case 0:
                            if (result.contains("-")) {
                                Intent intent = new Intent(ManualActivity2.this, ChoiceEarMarkActivity.class);

                                // With `tag` 6 only `type` 6 and `id` are forwarded. Otherwise the
                                // account and insurance extras are forwarded, and the integers
                                // default to -1 when absent.
                                if(getIntent().getIntExtra("tag",0) == 6){
                                    intent.putExtra("type",6);
                                    intent.putExtra("id",getIntent().getStringExtra("id"));
                                }else {
                                    intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                                    intent.putExtra("insId", getIntent().getStringExtra("insId"));
                                    intent.putExtra("insuredqty", getIntent().getIntExtra("insuredqty",-1));
                                    intent.putExtra("fenpei",getIntent().getIntExtra("fenpei",-1));
                                }
                                intent.putExtra("result", result);
                                startActivity(intent);
                                finish();
                                // Still runs after `finish()`, which only schedules the close. The
                                // saved value becomes the next prefill.
                                PrefsHelper.putString("packbiaohao",result,this);
                            } else {
                                DialogHelper.showErrorTip(ManualActivity2.this, "您输入的不是盒号");
                            }

                            break;
                        case 1:
                            if (result.contains("-")) {
                                Intent intent = new Intent(ManualActivity2.this, ChoiceBoxActivity.class);
                                // Same forwarding rule as the box branch: `tag` 6 sends `type` and
                                // `id`, and any other tag sends the account extras.
                                if(getIntent().getIntExtra("tag",0) == 6){
                                    intent.putExtra("type",6);
                                    intent.putExtra("id",getIntent().getStringExtra("id"));
                                }else {
                                    intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                                    intent.putExtra("insId", getIntent().getStringExtra("insId"));
                                    intent.putExtra("insuredqty", getIntent().getIntExtra("insuredqty",-1));
                                    intent.putExtra("fenpei",getIntent().getIntExtra("fenpei",-1));
                                }
                                intent.putExtra("result", result.trim());
                                startActivity(intent);
                                finish();
                                // Saves the accepted case number under its own key, separate from
                                // the box number.
                                PrefsHelper.putString("boxbiaohao",result,this);
                            } else {
                                DialogHelper.showErrorTip(ManualActivity2.this, "您输入的不是箱号");
                            }
                            break;
                    }
                }else {
                    // Shown for any non-empty input whose trimmed length is not 19.
                    DialogHelper.showErrorTip(ManualActivity2.this, "请输入的正确盒(箱)号");
                }
                break;
            case R.id.toolbar_back:
                // The keyboard is closed before finishing, so it does not stay open over the
                // previous screen.
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.manual_activity;
    }
}
