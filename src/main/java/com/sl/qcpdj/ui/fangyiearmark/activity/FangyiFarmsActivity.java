/*
 * Hosts two farm-lookup fragments in one frame and switches between them with a radio group. The
 * search fragment is shown when the view is first set up and whenever its button is checked, and
 * the pasture fragment is shown when the other button is checked. The back button hides the
 * keyboard and closes the screen.
 */
package com.sl.qcpdj.ui.fangyiearmark.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.ui.fangyiearmark.fragment.FangyiNewSearchFarmFragment;
import com.sl.qcpdj.ui.fangyiearmark.fragment.FangyiPastureFragment;
import com.sl.qcpdj.view.BaseActivity;

import unnamed.HideKeyboardUtils;

public class FangyiFarmsActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitl;
    @BindView(R.id.rg_type_info_register)
    RadioGroup rgTypeInfoRegister;
    @BindView(R.id.frame_farms_archives)
    FrameLayout frameFarmsArchives;
    @BindView(R.id.rb_farms_search)
    RadioButton rbFarmsSearch;
    @BindView(R.id.rb_farms_fujin)
    RadioButton rbFarmsFujin;


    private FangyiNewSearchFarmFragment searchFragment;
    private FangyiPastureFragment pastureFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view; any code that reads those fields must
        // run after this call.
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        // Makes the search fragment the default content of the frame.
        showSearchFragment();
    }

    @Override
    public void initData() {
        toolbarTitl.setText("养殖场户档案");
    }

    //事件回调
    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        // The checked id selects the fragment to show; any other id leaves the frame as it is.
        rgTypeInfoRegister.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_farms_fujin:
                        showPastureFragment();
                        break;
                    case R.id.rb_farms_search:
                        showSearchFragment();
                        break;

                    default:
                        break;
                }
            }
        });
    }

    private void showSearchFragment() {
        // Each switch uses replace, so the frame holds one fragment at a time and the previous one
        // is removed; commit schedules the change rather than running it at once.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (searchFragment == null) {
            searchFragment = new FangyiNewSearchFarmFragment();
        }
        // A fresh fragment instance is placed on every switch, so none of its state carries over
        // between tab changes.
        transaction.replace(R.id.frame_farms_archives, new FangyiNewSearchFarmFragment());
        transaction.commit();
    }

    private void showPastureFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (pastureFragment == null) {
            pastureFragment = new FangyiPastureFragment();
        }
        // As with the search tab, each switch to this tab shows a newly created fragment.
        transaction.replace(R.id.frame_farms_archives, new FangyiPastureFragment());
        transaction.commit();
    }


    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(FangyiFarmsActivity.this);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_farms_archives;
    }
}
