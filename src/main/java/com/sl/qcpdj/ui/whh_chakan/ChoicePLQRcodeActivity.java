/*
 * Offers two scan modes through either an image or a button per mode; both do the same thing. When
 * the screen was started with type 1, a tap saves the mode as "1" or "2" under CODE_MODE_PLQRCODE.
 * It then opens OpenPLQrReadEarMarkActivity for mode 1 or AllWearActivity for mode 2, passing the
 * list, number and ID extras, and closes itself. With any other type, including a missing extra,
 * which reads as 0, a tap only sets mode and nothing opens.
 */
package com.sl.qcpdj.ui.whh_chakan;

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

import unnamed.PrefsHelper;

public class ChoicePLQRcodeActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout getBackTv;

    @BindView(R.id.toolbar_title)
    TextView suchdeathsTv;
    @BindView(R.id.rb_choice_1)
    ImageView rbChoice1;
    @BindView(R.id.rb_choice_2)
    ImageView rbChoice2;
    @BindView(R.id.bt_choice_1)
    Button btChoice1;
    @BindView(R.id.bt_choice_2)
    Button btChoice2;

    /**
     * Starts at 1 and is overwritten by each choice. It is stored as text, so 1 becomes "1".
     */
    private int mode = 1;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choise_mode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Defaults to 0 when absent; only 1 lets the choices launch a scanner.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initView() {
        suchdeathsTv.setText("选择扫码方式");
        getIntent().getStringExtra("title");
    }

    @Override
    public void initListener() {
        setOnClick(getBackTv);
        setOnClick(btChoice1);
        setOnClick(btChoice2);
        setOnClick(rbChoice1);
        setOnClick(rbChoice2);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            // Mode 1 writes the preference before launching, and the screen finishes right after
            // startActivityForResult, so the chooser leaves the back stack.
            case R.id.bt_choice_1:
                mode = 1;
                if (type == 1) {
                    PrefsHelper.putString("CODE_MODE_PLQRCODE", mode + "", ChoicePLQRcodeActivity.this);
                    Intent intent = new Intent(this, OpenPLQrReadEarMarkActivity.class);
                    intent.putStringArrayListExtra("list", getIntent().getStringArrayListExtra("list"));
                    intent.putExtra("number", getIntent().getStringExtra("number"));
                    intent.putExtra("ID", getIntent().getStringExtra("ID"));
                    startActivityForResult(intent, 83);
                    finish();
                }
                break;
            // Mode 2 goes back to AllWearActivity. It receives the same three extras but no type.
            case R.id.bt_choice_2:
                mode = 2;
                if (type == 1) {
                    PrefsHelper.putString("CODE_MODE_PLQRCODE", mode + "", ChoicePLQRcodeActivity.this);
                    Intent intent = new Intent(this, AllWearActivity.class);
                    intent.putStringArrayListExtra("list", getIntent().getStringArrayListExtra("list"));
                    intent.putExtra("number", getIntent().getStringExtra("number"));
                    intent.putExtra("ID", getIntent().getStringExtra("ID"));
                    startActivityForResult(intent, 83);
                    finish();
                }
                break;
            // The image for mode 1 repeats the bt_choice_1 branch exactly.
            case R.id.rb_choice_1:
                mode = 1;
                if (type == 1) {
                    PrefsHelper.putString("CODE_MODE_PLQRCODE", mode + "", ChoicePLQRcodeActivity.this);
                    Intent intent = new Intent(this, OpenPLQrReadEarMarkActivity.class);
                    intent.putStringArrayListExtra("list", getIntent().getStringArrayListExtra("list"));
                    intent.putExtra("number", getIntent().getStringExtra("number"));
                    intent.putExtra("ID", getIntent().getStringExtra("ID"));
                    startActivityForResult(intent, 83);
                    finish();
                }
                break;
            // The image for mode 2 repeats the bt_choice_2 branch exactly.
            case R.id.rb_choice_2:
                mode = 2;
                if (type == 1) {
                    PrefsHelper.putString("CODE_MODE_PLQRCODE", mode + "", ChoicePLQRcodeActivity.this);
                    Intent intent = new Intent(this, AllWearActivity.class);
                    intent.putStringArrayListExtra("list", getIntent().getStringArrayListExtra("list"));
                    intent.putExtra("number", getIntent().getStringExtra("number"));
                    intent.putExtra("ID", getIntent().getStringExtra("ID"));
                    startActivityForResult(intent, 83);
                    finish();
                }
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }
}
