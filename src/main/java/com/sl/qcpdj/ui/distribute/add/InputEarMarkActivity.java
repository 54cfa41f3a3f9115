/*
 * Collects one 15-digit earmark typed into a code input, or relays a batch entered on
 * InputEarMarkManyActivity, and returns it to the caller with result code 2. The first 7
 * characters of each accepted earmark are kept in preferenceStore under "seven" and prefilled the
 * next time the screen opens. submitEarMark returns the earmark under the extra earMark, while the
 * batch path returns earMarks, so the result carries one of the two extras.
 */
package com.sl.qcpdj.ui.distribute.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.view.SecurityCodeView1;

import unnamed.AppUtils;

public class InputEarMarkActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;


    @BindView(R.id.img_inputcode_title)
    ImageView imgInputcodeTitle;
    /**
     * The input is the custom SecurityCodeView1; its text is read back through getEditText.
     */
    @BindView(R.id.edt_inputcode_code)
    SecurityCodeView1 mInputView;

    @BindView(R.id.ll_inputcode_commit)
    LinearLayout llInputcodeCommit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inputcode;
    }

    @Override
    public void initData() {
        toolbarTitle.setText("耳标录入");
        mInputView.showKeyboard();
        toolbarRight.setText("批量输入");
        // An empty or missing prefix leaves the input blank.
        String seven = preferenceStore.get("seven", "");
        if (!TextUtils.isEmpty(seven)) {
            mInputView.setUpNumber(preferenceStore.get("seven", ""));
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        llInputcodeCommit.setOnClickListener(this::onCommitClick);
        toolbarRight.setOnClickListener(this::onBatchInputClick);
    }

    private void onCommitClick(View view) {
        if (AppUtils.isFastClick()) return;
        submitEarMark();
    }

    private void onBatchInputClick(View view) {
        if (AppUtils.isFastClick()) return;
        // Request code 2 pairs with the check in onActivityResult.
        openActivityForResult(InputEarMarkManyActivity.class, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 2 for request 2 is forwarded; any other result keeps this screen open.
        if (requestCode == 2 && resultCode == 2) {
            Intent intent2 = new Intent();
            intent2.putExtra("earMarks", data.getStringExtra("earMarks"));
            setResult(2, intent2);
            finish();
        }
    }

    private void submitEarMark() {
        String code = mInputView.getEditText();
        // Checks run in order and stop at the first failure, so a blank entry never reaches
        // startsWith. For example, 012345678901234 fails on the leading zero before its length is
        // tested.
        if (code.equals("")) {
            AppUtils.showAlert("请输入耳标号");
        } else if (code.startsWith("0")) {
            AppUtils.showAlert("耳标号不能以0开始");
        } else if (code.length() != 15) {
            AppUtils.showAlert("请输入正确耳标号");
        } else {
            // Stores the prefix that initData prefills next time.
            preferenceStore.put("seven", mInputView.getEditText().substring(0, 7));
            Intent intent = new Intent();
            intent.putExtra("earMark", mInputView.getEditText());
            setResult(2, intent);
            finish();
        }
    }
}
