/*
 * Lets the user pick one of two scan modes and then forwards the caller's data to the matching
 * reader screen. Tapping either the first button or the first image opens
 * OpenQrReadEarMarkActivity, and either second view opens HarmlessReadEarMarkActivity. Each of
 * those taps stores the choice in preferences under "CODE_MODE_QRCODE", copies the incoming intent
 * extras onto a new intent and finishes this screen. This happens only when the launching intent's
 * "type" extra is 1. The switch in processOnclick handles the same five view IDs that initListener
 * registers.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

/**
 * 扫码方式选择界面
 */
public class ChoiceQRcodeActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout getBackTv;
    @BindView(R.id.toolbar_title)
    TextView suchdeathsTv;
    @BindView(R.id.bt_choice_1)
    Button btChoice1;
    @BindView(R.id.bt_choice_2)
    Button btChoice2;

    /**
     * The two image views are extra tap targets with exactly the same effect as the two buttons.
     */
    @BindView(R.id.rb_choice_1)
    ImageView rbChoice1;
    @BindView(R.id.rb_choice_2)
    ImageView rbChoice2;

    /**
     * Holds 1 or 2 and is written to preferences as the string "1" or "2"; it defaults to 1 before
     * any tap.
     */
    private int selectedChoice = 1;
    /**
     * Only the value 1 lets a choice navigate; with any other value a tap just updates
     * selectedChoice and the screen stays open.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; those fields are null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choise_mode;
    }

    @Override
    public void initData() {
        // Defaults to 0 when the caller passes no "type", and then no choice navigates.
        type = getIntent().getIntExtra("type",0);
    }

    @Override
    public void initTitle() {
        suchdeathsTv.setText("选择扫码方式");
        String title = getIntent().getStringExtra("title");
    }

    @Override
    public void initListener() {
        setOnClick(getBackTv);
        setOnClick(btChoice1);
        setOnClick(btChoice2);
        setOnClick(rbChoice1);
        setOnClick(rbChoice2);
    }

  /**
   * Overwritten from the incoming intent on every navigating tap and read only within that same
   * branch.
   */
  private String insuranceClause;
  @Override
    public void processOnclick(View v) {
    // The four cases form two identical pairs (bt_choice_1 with rb_choice_1, bt_choice_2 with
    // rb_choice_2), differing only in target activity and one log line, so any change to the
    // forwarded extras has to be repeated in all four.
    switch (v.getId()) {
      case R.id.toolbar_back:
        // Back closes the screen without storing a choice.
        finish();
        break;

      case R.id.bt_choice_1:
        selectedChoice = 1;
        if ( type ==  1){
          // The empty-string prefix turns the int into its decimal text, so choice 1 is stored as
          // "1".
          PrefsHelper.putString("CODE_MODE_QRCODE", ""+selectedChoice, this);
          Intent intent = new Intent(ChoiceQRcodeActivity.this, OpenQrReadEarMarkActivity.class);
          // The reader always receives type 1 here, whatever else the caller sent.
          intent.putExtra("type", 1);
          intent.putExtra("name", getIntent().getStringExtra("name"));
          intent.putExtra("number", getIntent().getStringExtra("number"));
          intent.putExtra("location", getIntent().getStringExtra("location"));
          intent.putExtra("address", getIntent().getStringExtra("address"));
          // The lists are passed through unchanged; if the caller sent none,
          // getStringArrayListExtra yields null and null is forwarded.
          intent.putStringArrayListExtra("list", getIntent().getStringArrayListExtra("list"));
          intent.putParcelableArrayListExtra("allData", getIntent().getParcelableArrayListExtra("allData"));
          intent.putExtra("ID", getIntent().getStringExtra("ID"));
          intent.putExtra("billCode", getIntent().getStringExtra("billCode"));
          intent.putExtra("INSURTYPE", getIntent().getStringExtra("INSURTYPE"));
          // When the caller did not supply "IsCB", the reader receives -1.
          intent.putExtra("IsCB", getIntent().getIntExtra("IsCB", -1));
          intent.putExtra("title", getIntent().getStringExtra("title"));
          Log.i("tag", "ChoiceQRcodeActivity: title "+getIntent().getStringExtra("title"));
          intent.putExtra("insuranceClause", getIntent().getStringExtra("insuranceClause"));
          insuranceClause = getIntent().getStringExtra("insuranceClause");
          // Only one of "weight" or "length" is forwarded: a clause of exactly "1" sends weight,
          // while null or any other value such as "2" sends length.
          if (insuranceClause !=null && insuranceClause.equals("1")){
            intent.putExtra("weight", getIntent().getStringExtra("weight"));
          }else {
            intent.putExtra("length", getIntent().getStringExtra("length"));
          }
          startActivity(intent);
          // Finishing after startActivity removes this chooser, so going back from the reader
          // skips it.
          finish();
        }
        break;

      case R.id.bt_choice_2:
        selectedChoice = 2;
        if ( type ==  1){
          PrefsHelper.putString("CODE_MODE_QRCODE", ""+selectedChoice, this);
          // Choice 2 targets HarmlessReadEarMarkActivity but forwards the same extras as choice 1.
          Intent intent = new Intent(ChoiceQRcodeActivity.this, HarmlessReadEarMarkActivity.class);
          intent.putExtra("type", 1);
          intent.putExtra("name", getIntent().getStringExtra("name"));
          intent.putExtra("number", getIntent().getStringExtra("number"));
          intent.putExtra("location", getIntent().getStringExtra("location"));
          intent.putExtra("address", getIntent().getStringExtra("address"));
          intent.putStringArrayListExtra("list", getIntent().getStringArrayListExtra("list"));
          intent.putParcelableArrayListExtra("allData", getIntent().getParcelableArrayListExtra("allData"));
          intent.putExtra("ID", getIntent().getStringExtra("ID"));
          intent.putExtra("billCode", getIntent().getStringExtra("billCode"));
          intent.putExtra("INSURTYPE", getIntent().getStringExtra("INSURTYPE"));
          intent.putExtra("IsCB", getIntent().getIntExtra("IsCB", -1));
          intent.putExtra("title", getIntent().getStringExtra("title"));
          intent.putExtra("insuranceClause", getIntent().getStringExtra("insuranceClause"));
          insuranceClause = getIntent().getStringExtra("insuranceClause");
          // Same weight-versus-length rule as in the first case: "1" sends weight, anything else
          // sends length.
          if (insuranceClause !=null && insuranceClause.equals("1")) {
            intent.putExtra("weight", getIntent().getStringExtra("weight"));
          }else {
            intent.putExtra("length", getIntent().getStringExtra("length"));
          }
          startActivity(intent);
          finish();
        }
        break;

      case R.id.rb_choice_1:
        selectedChoice = 1;
        if ( type ==  1){
          PrefsHelper.putString("CODE_MODE_QRCODE", ""+selectedChoice, this);
          // Identical to the bt_choice_1 branch apart from the missing log line.
          Intent intent = new Intent(ChoiceQRcodeActivity.this, OpenQrReadEarMarkActivity.class);
          intent.putExtra("type", 1);
          intent.putExtra("name", getIntent().getStringExtra("name"));
          intent.putExtra("number", getIntent().getStringExtra("number"));
          intent.putExtra("location", getIntent().getStringExtra("location"));
          intent.putExtra("address", getIntent().getStringExtra("address"));
          intent.putStringArrayListExtra("list", getIntent().getStringArrayListExtra("list"));
          intent.putParcelableArrayListExtra("allData", getIntent().getParcelableArrayListExtra("allData"));
          intent.putExtra("ID", getIntent().getStringExtra("ID"));
          intent.putExtra("billCode", getIntent().getStringExtra("billCode"));
          intent.putExtra("INSURTYPE", getIntent().getStringExtra("INSURTYPE"));
          intent.putExtra("IsCB", getIntent().getIntExtra("IsCB", -1));
          intent.putExtra("title", getIntent().getStringExtra("title"));
          intent.putExtra("insuranceClause", getIntent().getStringExtra("insuranceClause"));
          insuranceClause = getIntent().getStringExtra("insuranceClause");
          if (insuranceClause !=null && insuranceClause.equals("1")) {
            intent.putExtra("weight", getIntent().getStringExtra("weight"));
          }else {
            intent.putExtra("length", getIntent().getStringExtra("length"));
          }
          startActivity(intent);
          finish();
        }
        break;

      case R.id.rb_choice_2:
        selectedChoice = 2;
        if ( type ==  1){
          PrefsHelper.putString("CODE_MODE_QRCODE", ""+selectedChoice, this);
          // Identical to the bt_choice_2 branch.
          Intent intent = new Intent(ChoiceQRcodeActivity.this, HarmlessReadEarMarkActivity.class);
          intent.putExtra("type", 1);
        intent.putExtra("name", getIntent().getStringExtra("name"));
        intent.putExtra("number", getIntent().getStringExtra("number"));
        intent.putExtra("location", getIntent().getStringExtra("location"));
        intent.putExtra("address", getIntent().getStringExtra("address"));
        intent.putStringArrayListExtra("list", getIntent().getStringArrayListExtra("list"));
        intent.putParcelableArrayListExtra("allData", getIntent().getParcelableArrayListExtra("allData"));
        intent.putExtra("ID", getIntent().getStringExtra("ID"));
        intent.putExtra("billCode", getIntent().getStringExtra("billCode"));
        intent.putExtra("INSURTYPE", getIntent().getStringExtra("INSURTYPE"));
          intent.putExtra("IsCB", getIntent().getIntExtra("IsCB", -1));
        intent.putExtra("title", getIntent().getStringExtra("title"));
          intent.putExtra("insuranceClause", getIntent().getStringExtra("insuranceClause"));
          insuranceClause = getIntent().getStringExtra("insuranceClause");
          // Same exclusive weight-or-length forwarding as in the other three cases.
          if (insuranceClause !=null && insuranceClause.equals("1")) {
            intent.putExtra("weight", getIntent().getStringExtra("weight"));
          }else {
            intent.putExtra("length", getIntent().getStringExtra("length"));
          }
        startActivity(intent);
        // Closes the chooser after launching the reader, as in every other navigating case.
        finish();
        }
        break;
    }
  }
}
