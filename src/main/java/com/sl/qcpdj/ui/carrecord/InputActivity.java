/*
 * Collects a code typed by the user and, depending on the "type" extra, either opens
 * DiaplayActivtiy with it or returns it to the caller. initData adjusts the prompt. The confirm
 * button's listener, registered in initListener, checks the input and branches on the type.
 */
package com.sl.qcpdj.ui.carrecord;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;

import unnamed.AppUtils;

/**
 * 车辆出证//接收//漕检
 */
public class InputActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.bt_input)
    Button btInput;
    @BindView(R.id.tv_input_hint)
    TextView tvInputHint;
    /**
     * Counts as input in the emptiness check of onConfirmClick, but only etInput's text is ever
     * forwarded.
     */
    private String pendingInput = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        super.initData();
        toolbarTitle.setText(R.string.input);
        // Type 13 asks for a quarantine certificate number instead of the default prompt.
        if (getIntent().getIntExtra("type", 0) == 13) {
            tvInputHint.setText("请输入检疫证号：");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        btInput.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onConfirmClick(View view) {
        if (TextUtils.isEmpty(etInput.getText().toString()) && TextUtils.isEmpty(pendingInput)) {
            AppUtils.showAlert("请输入内容");
        } else {
            // Types 1, 2 and 3 open DiaplayActivtiy with the same type and the text as "result",
            // leaving this screen open underneath; any type not listed here does nothing once the
            // check passes.
            if (getIntent().getIntExtra("type", 0) == 1) {
                Intent chengIntent = new Intent(InputActivity.this, DiaplayActivtiy.class);
                chengIntent.putExtra("type", 1);
                chengIntent.putExtra("result", etInput.getText().toString());
                startActivity(chengIntent);
            } else if (getIntent().getIntExtra("type", 0) == 2) {
                Intent chengIntent = new Intent(InputActivity.this, DiaplayActivtiy.class);
                chengIntent.putExtra("type", 2);
                chengIntent.putExtra("result", etInput.getText().toString());
                startActivity(chengIntent);
            } else if (getIntent().getIntExtra("type", 0) == 3) {
                Intent chengIntent = new Intent(InputActivity.this, DiaplayActivtiy.class);
                chengIntent.putExtra("type", 3);
                chengIntent.putExtra("result", etInput.getText().toString());
                startActivity(chengIntent);
            } else if (getIntent().getIntExtra("type", 0) == 13) {
                Intent intent = new Intent();
                intent.putExtra("code", etInput.getText().toString());
                // Type 13 returns the text under "code" with result code 101 and closes, so the
                // caller has to check for 101 in its activity result.
                setResult(101, intent);
                finish();
            }
        }

    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_carrecord_input;
    }
}
