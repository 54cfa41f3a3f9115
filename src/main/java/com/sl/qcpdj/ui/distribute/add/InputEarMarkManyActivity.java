/*
 * Checks two typed earmarks, expands the closed range between them into a comma-separated list and
 * returns it with result code 2. The OK button is the only path. It checks the format of both
 * ends, then the size and order of the range, then builds the string, sets the result and closes
 * the screen.
 */
package com.sl.qcpdj.ui.distribute.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;

import unnamed.AppUtils;

/**
 * 批量输入耳标: a run of consecutive 15-digit earmarks from the first to the last, returned to the
 * caller comma-separated under "earMarks" with result code 2.
 */
public class InputEarMarkManyActivity extends BaseActivity {
    /** Most earmarks one run may hold. */
    private static final int MAX_COUNT = 1000;

    private TextView toolbarTitle;
    private EditText etStart;
    private EditText etEnd;
    private Button btOk;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_earmark_many;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle = findViewById(R.id.toolbar_title);
        etStart = findViewById(R.id.et_earmark_start);
        etEnd = findViewById(R.id.et_earmark_end);
        btOk = findViewById(R.id.bt_earmark_many_ok);
        toolbarTitle.setText("批量输入");
    }

    @Override
    public void initListener() {
        super.initListener();
        btOk.setOnClickListener(this::onOkClick);
    }

    private void onOkClick(View view) {
        // A quick second tap is ignored, so one tap cannot return the range twice.
        if (AppUtils.isFastClick()) return;
        String start = etStart.getText().toString().trim();
        String end = etEnd.getText().toString().trim();
        // Both ends pass the format test before parsing, so parseLong only ever sees 15 digits,
        // which always fit in a long.
        if (!isEarmark(start) || !isEarmark(end)) {
            AppUtils.showAlert("请输入正确耳标号");
            return;
        }
        long first = Long.parseLong(start);
        long last = Long.parseLong(end);
        // The range is inclusive, so last - first = 999 gives 1000 earmarks and is accepted, while
        // 1000 is rejected; a reversed pair is rejected too.
        if (last < first || last - first >= MAX_COUNT) {
            AppUtils.showAlert("耳标号段不正确");
            return;
        }
        StringBuilder earMarks = new StringBuilder();
        // Every value from first to last lies between two 15-digit numbers, so each stays 15
        // digits; the comma goes only between entries, so "a,b,c" has neither a leading nor a
        // trailing comma.
        for (long ear = first; ear <= last; ear++) {
            if (earMarks.length() > 0) earMarks.append(",");
            earMarks.append(ear);
        }
        Intent intent = new Intent();
        intent.putExtra("earMarks", earMarks.toString());
        // The caller must test for code 2, not RESULT_OK.
        setResult(2, intent);
        finish();
    }

    /** 15 digits, not starting with 0 (the rule of the single entry screen). */
    private static boolean isEarmark(String code) {
        // The length check comes first and \d+ rejects any non-digit, so "12345678901234a" fails
        // even though it has 15 characters.
        return code.length() == 15 && !code.startsWith("0") && code.matches("\\d+");
    }
}
