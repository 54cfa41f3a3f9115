/*
 * Shows the user's survey records in two tabs, not uploaded and uploaded, under a shared title
 * bar. onCreate sets the layout, binds views and then runs the setup steps in order, and the
 * not-uploaded tab is loaded as the first content. Each change of the radio selection replaces the
 * frame's content with a new instance of the matching fragment. The back view is routed through
 * setOnClick and processOnclick, and it finishes the activity unless the tap comes too fast after
 * another.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.ui.whh_chakan.fragment.NotUploadFragment;
import com.sl.qcpdj.ui.whh_chakan.fragment.UploadedFragment;

import unnamed.AppUtils;

public class SurveyRecordActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.toolbar_back) RelativeLayout mReturn;
    @BindView(R.id.toolbar_title) TextView mTitle;
    @BindView(R.id.rg_type_survey_record) RadioGroup mRadioGroup;
    @BindView(R.id.rb_not_upload_survey_record) RadioButton mNotUpload;
    @BindView(R.id.rb_uploaded_survey_record) RadioButton mUploaded;
    @BindView(R.id.fl_group_survey_record) FrameLayout mGroup;

    private NotUploadFragment notUploadFragment;
    private UploadedFragment uploadedFragment;
    /**
     * This overrides only the two-argument, persistable variant, and its body is empty, so that
     * variant saves nothing. The one-argument onSaveInstanceState is not overridden here.
     */
    @Override
    public void onSaveInstanceState(Bundle outPersistentState, PersistableBundle outBundle) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before initTitle
        // and initListener, because both use the bound views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initTitle();
        initListener();
    }

    public int getLayoutId() {
        return R.layout.activity_survey_record;
    }

    public void initView() {

    }

    public void initTitle() {
        mTitle.setText("现场查勘记录");
        // The not-uploaded fragment is put in the frame during setup, so the screen opens on that
        // tab.
        showNotUploadFragment();
    }

    public void initListener() {
        setOnClick(mReturn);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int id) {

                // Ids other than the two radio buttons are ignored, and the current fragment is
                // left in place.
                switch (id){
                    case R.id.rb_not_upload_survey_record:
                        showNotUploadFragment();
                        break;
                    case R.id.rb_uploaded_survey_record:
                        showUploadedFragment();
                        break;
                }
            }
        });
    }

    /**
     * The generic type accepts any View subclass and registers this activity as its listener, so
     * the click arrives at processOnclick through onClick.
     */
    public <E extends View> void setOnClick(E view) {
        view.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        processOnclick(v);
    }

    public void processOnclick(View v) {
        switch (v.getId()){
            case R.id.toolbar_back:
                // Rapid repeated taps on back are dropped, so the activity is finished by at most
                // one of them.
                if (!AppUtils.isFastClick()) {
                    this.finish();
                }
                break;
        }
    }

    private void showNotUploadFragment() {
        Log.i("TAG", "initBaseInfoFragment:1 ");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Each switch makes a new fragment, so the tab's earlier state is not kept. replace
        // removes whatever fragment the frame currently holds.
        notUploadFragment =  new NotUploadFragment();
        transaction.replace(R.id.fl_group_survey_record,notUploadFragment);
        // commit schedules the transaction, and it takes effect once the fragment manager runs its
        // pending transactions, not at this line.
        transaction.commit();
    }

    private void showUploadedFragment() {
        Log.i("TAG", "initBaseInfoFragment:1 ");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // This works the same way as showNotUploadFragment but for the uploaded tab, and the
        // fragment is again new on each switch.
        uploadedFragment =  new UploadedFragment();
        transaction.replace(R.id.fl_group_survey_record,uploadedFragment);
        transaction.commit();
    }

}
