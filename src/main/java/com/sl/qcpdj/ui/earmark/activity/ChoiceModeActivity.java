/*
 * Lets the user pick single-item or box scanning, then forwards to the screen for the mode named
 * by the launching intent. initData reads the int extra "type" into mode, and initListener
 * registers the back bar, both buttons and both images. Each pick stores the choice under a
 * per-mode key with PrefsHelper. It then starts the matching single or box activity with extras
 * copied from this activity's own intent, and finishes itself so the chooser drops out of the back
 * stack.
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
import com.sl.qcpdj.zxing.gun.CaptureActivity_2;
import com.sl.qcpdj.zxing.gun.CaptureBoxActivity_2;

import unnamed.PrefsHelper;

public class ChoiceModeActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.rb_choice_1)
    ImageView rbChoice1;
    @BindView(R.id.rb_choice_2)
    ImageView rbChoice2;

    @BindView(R.id.bt_choice_1)
    Button btChoice1;

    @BindView(R.id.bt_choice_2)
    Button btChoice2;

    /**
     * Set once in initData; a value outside 1 to 6 leaves both choices unable to open any screen.
     */
    private int mode; // 1分配 2入库 3发放 4扫码枪 5调剂 6
    /**
     * Only ever 1 or 2, and it is stored as the text "1" or "2" through choice + "", not as an
     * int.
     */
    private int choice = 1; // 1单个，2箱  默认是单个

    @Override
    public void initData() {

        // Defaults to 0 when the caller sent no "type", and 0 matches no case in processOnclick.
        mode = getIntent().getIntExtra("type", 0);

    }

    @Override
    public void initView() {

          toolbarTitle.setText("选择扫码方式");

    }

    @Override
    public void initListener() {

        // The ids registered here are exactly the ids that processOnclick switches on; a new
        // clickable view needs both a registration and a case.
        setOnClick(toolbarBack);

        setOnClick(btChoice1);
        setOnClick(btChoice2);
        setOnClick(rbChoice1);
        setOnClick(rbChoice2);

    }

    @Override
    public void processOnclick(View view) {

        // Each mode case assigns i before using it, so no path reads it uninitialised.
        Intent i ;

        switch (view.getId()){

            case R.id.toolbar_back:
                finish();
                break;

            // The button and the image share one case, so tapping either one gives the same
            // result.
            case R.id.bt_choice_1: // 单个
            case R.id.rb_choice_1:

                // choice is set before the mode switch so the value stored below is "1".
                choice = 1;

                switch (mode){

                    case 1: // 分配

                        // Mode 1 forwards AccountID, insId, insuredqty and fenpei as received;
                        // missing ints arrive as 0 and missing strings as null.
                        PrefsHelper.putString("CODE_MODE_FENPEI", choice + "", ChoiceModeActivity.this);
                        i = new Intent(ChoiceModeActivity.this, AllotmentEarMarkActivity.class);
                        i.putExtra("ischanged", getIntent().getIntExtra("ischanged", 0));
                        i.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                        i.putExtra("insId", getIntent().getStringExtra("insId"));
                        i.putExtra("insuredqty", getIntent().getIntExtra("insuredqty",0));
                        i.putExtra("fenpei", getIntent().getIntExtra("fenpei",0));
                        startActivity(i);
                        // Finishing after startActivity removes this chooser, so back from the
                        // next screen skips it.
                        finish();
                        break;

                    case 2: // 入库

                        PrefsHelper.putString("CODE_MODE_RUKU", choice + "", ChoiceModeActivity.this);
                        i = new Intent(ChoiceModeActivity.this, EarmarkQianShouActivity.class);
                        i.putExtra("ischanged", getIntent().getIntExtra("ischanged", 0));
                        startActivity(i);
                        finish();
                        break;

                    case 3: // 发放
                        PrefsHelper.putString("CODE_MODE_FAFANG", choice + "", ChoiceModeActivity.this);
                        i = new Intent(ChoiceModeActivity.this, EarmarkFaFangActivity.class);
                        i.putExtra("ischanged", getIntent().getIntExtra("ischanged", 0));
                        startActivity(i);
                        finish();
                        break;


                    case 4: // 扫码枪

                        PrefsHelper.putString("CODE_MODE_GUN", choice + "", ChoiceModeActivity.this);

                        // Mode 4 always sends type 2 and passes the "result" string through, and
                        // sends no "ischanged".
                        i = new Intent(ChoiceModeActivity.this, CaptureActivity_2.class);
                        i.putExtra("type", 2);
                        i.putExtra("result", getIntent().getStringExtra("result"));
                        startActivity(i);

                        finish();

                        break;


                    case 5: // 调剂

                        PrefsHelper.putString("CODE_MODE_TJ", choice + "", ChoiceModeActivity.this);
                        i = new Intent(ChoiceModeActivity.this, EarmarkAdjustActivity.class);
                        i.putExtra("ischanged", getIntent().getIntExtra("ischanged", 0));
                        startActivity(i);
                        finish();
                        break;


                    case 6:

                        // Mode 6 writes the same key as mode 5, so a choice made in either mode
                        // replaces the one stored by the other.
                        PrefsHelper.putString("CODE_MODE_TJ", choice + "", ChoiceModeActivity.this);
                        i = new Intent(ChoiceModeActivity.this, AllotmentEarMarkActivity.class);
                        i.putExtra("id", getIntent().getStringExtra("id"));
                        // The target gets type 6 and the caller's "id" in place of the account
                        // extras that mode 1 sends.
                        i.putExtra("type", 6);
                        i.putExtra("ischanged", getIntent().getIntExtra("ischanged", 0));
                        startActivity(i);
                        finish();
                        break;


                }


                // If mode matched no case, control reaches here with choice updated but nothing
                // stored or launched, and the activity stays open.
                break;


            case R.id.bt_choice_2: // 箱
            case R.id.rb_choice_2:

                // The box path mirrors the single path case by case; only the target classes and
                // the stored value "2" differ.
                choice = 2;


                switch (mode){


                    case 1: // 分配

                        PrefsHelper.putString("CODE_MODE_FENPEI", choice + "", ChoiceModeActivity.this);
                        i = new Intent(ChoiceModeActivity.this, AllotmentEarMarkBoxActivity.class);
                        i.putExtra("ischanged", getIntent().getIntExtra("ischanged", 0));
                        i.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                        i.putExtra("insId", getIntent().getStringExtra("insId"));
                        i.putExtra("insuredqty", getIntent().getIntExtra("insuredqty",0));
                        i.putExtra("fenpei", getIntent().getIntExtra("fenpei",0));
                        startActivity(i);
                        finish();
                        break;

                    case 2: // 入库

                        PrefsHelper.putString("CODE_MODE_RUKU", choice + "", ChoiceModeActivity.this);
                        i = new Intent(ChoiceModeActivity.this, EarmarkQianShouBoxActivity.class);
                        i.putExtra("ischanged", getIntent().getIntExtra("ischanged", 0));
                        startActivity(i);
                        finish();
                        break;

                    case 3: // 发放

                        PrefsHelper.putString("CODE_MODE_FAFANG", choice + "", ChoiceModeActivity.this);
                        i = new Intent(ChoiceModeActivity.this, EarmarkFaFangBoxActivity.class);
                        i.putExtra("ischanged", getIntent().getIntExtra("ischanged", 0));
                        startActivity(i);
                        finish();
                        break;


                    case 4: // 扫码枪

                        PrefsHelper.putString("CODE_MODE_GUN", choice + "", ChoiceModeActivity.this);

                        // Box counterpart of mode 4, with the same type 2 and "result"
                        // pass-through.
                        i = new Intent(ChoiceModeActivity.this, CaptureBoxActivity_2.class);
                        i.putExtra("type", 2);
                        i.putExtra("result", getIntent().getStringExtra("result"));
                        startActivity(i);

                        finish();
                        break;


                    case 5: // 调剂

                        PrefsHelper.putString("CODE_MODE_TJ", choice + "", ChoiceModeActivity.this);
                        i = new Intent(ChoiceModeActivity.this, EarmarkAdjustBoxActivity.class);
                        i.putExtra("ischanged", getIntent().getIntExtra("ischanged", 0));
                        startActivity(i);
                        finish();
                        break;

                    case 6:

                        // Shares the key with mode 5 exactly as the single path does.
                        PrefsHelper.putString("CODE_MODE_TJ", choice + "", ChoiceModeActivity.this);
                        i = new Intent(ChoiceModeActivity.this, AllotmentEarMarkBoxActivity.class);
                        i.putExtra("id", getIntent().getStringExtra("id"));
                        i.putExtra("type", 6);
                        i.putExtra("ischanged", getIntent().getIntExtra("ischanged", 0));
                        startActivity(i);
                        finish();
                        break;


                }

                break;

        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_choise_mode;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from the activity's content view; any use of
        // those fields before this call sees null.
        ButterKnife.bind(this);
    }

}
