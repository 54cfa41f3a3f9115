/*
 * Hosts a CaptureFragment in the frame_new_collection container. It passes the fragment the "type"
 * and "vehicleID" integers from the launching intent, each defaulting to 0. The hooks initData,
 * initTitle, initListener, processOnclick and getLayoutId are overrides from BaseActivity. Here
 * initData places the fragment, and the toolbar back area closes the screen.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.ui.shoujiche.fragment.CaptureFragment;
import com.sl.qcpdj.view.BaseActivity;

//录入接收开始扫描
public class NewCollectionActivity extends BaseActivity {

    private CaptureFragment captureFragment;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.frame_new_collection)
    FrameLayout frameNewCollection;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through NewCollectionActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        showCaptureFragment();
    }

    private void showCaptureFragment() {
        captureFragment = new CaptureFragment();
        Bundle bundle = new Bundle();
        // The fragment reads these from its arguments, so a missing extra reaches it as 0.
        bundle.putInt("type", getIntent().getIntExtra("type", 0));
        bundle.putInt("vehicleID", getIntent().getIntExtra("vehicleID", 0));
        captureFragment.setArguments(bundle);


        // replace removes any fragment already in the frame, so running this again still leaves a
        // single CaptureFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_new_collection, captureFragment).commit();

    }

    @Override
    public void initTitle() {
        toolbarTitle.setText("扫描接收");
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_collection;
    }


}
