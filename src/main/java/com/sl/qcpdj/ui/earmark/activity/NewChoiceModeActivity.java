/*
 * Lets the user choose between two scanning screens, NewAllotmentEarMarkActivity and
 * NewAllotmentEarMarkBoxActivity, and passes on the account and mode extras this screen was
 * started with. Each image and its button lead to the same choice. processOnclick copies the six
 * extras onto a new intent, starts the chosen screen and then finishes in every case, so the
 * toolbar back button simply closes this screen.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.BaseActivity;

/**
 * 选择模式
 */

public class NewChoiceModeActivity extends BaseActivity {
    @BindView(R.id.rb_choice_1)
    ImageView rbChoice1;
    @BindView(R.id.rb_choice_2)
    ImageView rbChoice2;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.bt_choice_1)
    Button btChoice1;
    @BindView(R.id.bt_choice_2)
    Button btChoice2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choise_mode;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        toolbarTitle.setText("选择扫码方式");
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(btChoice1);
        setOnClick(btChoice2);
        setOnClick(rbChoice1);
        setOnClick(rbChoice2);
    }

    @Override
    public void processOnclick(View v) {
        Intent intent = new Intent();
        // ischanged carries back the scanMode that NewAllotmentEarMarkBoxActivity was in, so
        // choosing option 2 reopens that screen in the same mode. Missing int extras become 0.
        intent.putExtra("ischanged",getIntent().getIntExtra("ischanged",0));
        intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
        intent.putExtra("insId",getIntent().getStringExtra("insId"));
        intent.putExtra("insuredqty",getIntent().getIntExtra("insuredqty",0));
        intent.putExtra("fenpei",getIntent().getIntExtra("fenpei",0));
        intent.putExtra("animaltype",getIntent().getIntExtra("animaltype",0));
        switch (v.getId()) {
            case R.id.rb_choice_1:
            case R.id.bt_choice_1:
                intent.setClass(NewChoiceModeActivity.this, NewAllotmentEarMarkActivity.class);
                startActivity(intent);
                break;
            case R.id.rb_choice_2:
            case R.id.bt_choice_2:
                // Falls through into default, which only breaks, so finish below still runs once.
                intent.setClass(NewChoiceModeActivity.this, NewAllotmentEarMarkBoxActivity.class);
                startActivity(intent);
            default:
                break;
        }
        // Runs for every click, including toolbar back, where no screen is started.
        finish();
    }


}
