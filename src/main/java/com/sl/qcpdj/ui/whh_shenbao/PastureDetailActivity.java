/*
 * Shows a record screen with three tabs, chosen through a RadioGroup, each backed by its own
 * fragment in one container. Every fragment gets the activity's "data" intent extra as its "data"
 * argument. A fragment is created and added under a fixed tag the first time its tab is shown, and
 * after that it is only hidden or shown. The three fragment fields are the shared state: initView
 * first recovers any fragments restored under those tags and then shows the first tab. Each show
 * method hides every non-null field before showing its own. getLayoutId also requests phone-state
 * permission when it is not yet granted.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.ui.whh_shenbao.fragment.BaseArchivesFragment;
import com.sl.qcpdj.ui.whh_shenbao.fragment.ToubaoRecordFragment;
import com.sl.qcpdj.ui.whh_shenbao.fragment.WuhaihuaRecordFragment;
import com.sl.qcpdj.view.BaseActivity;

public class PastureDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rg_pasture_detail)
    RadioGroup rgTypeInfoRegister;
    /**
     * findFragmentByTag finds each fragment after recreation through these tags, so they must stay
     * distinct and match the ones used in the add calls.
     */
    private static final String TAG_ARCHIVES = "pasture_detail_archives";
    private static final String TAG_TOUBAO = "pasture_detail_toubao";
    private static final String TAG_WUHAIHUA = "pasture_detail_wuhaihua";
    /**
     * A null field means that tab's fragment has not yet been added or recovered.
     */
    private BaseArchivesFragment archivesFragment;

    private ToubaoRecordFragment toubaoFragment;
    private WuhaihuaRecordFragment wuhaihuaFragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        //检查手机状态权限是否已授权，未授权则申请，1是申请结果的请求码
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }
        return R.layout.activity_pasture_detail;
    }

    @Override
    public void initView() {
        // super.onCreate has already restored the fragments of a recreated activity, and later
        // fragments are stored in their fields as they are added, so one lookup here is enough.
        findRestoredFragments(getSupportFragmentManager());
        // This runs after findRestoredFragments, so a restored base fragment is reused instead of
        // a second one being added under the same tag.
        showArchivesFragment();
    }

    @Override
    public void initData() {
        toolbarTitle.setText("养殖场户档案");
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        // Checking a radio button swaps the visible fragment; any other id is ignored.
        rgTypeInfoRegister.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_pasture_detail_base:
                        showArchivesFragment();
                        break;
                    case R.id.rb_pasture_detail_toubao:
                        showToubaoFragment();
                        break;
                    case R.id.rb_pasture_detail_wu:
                        showWuhaihuaFragment();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Each fragment is created and added once, found again by tag after the activity is recreated,
     * then only hidden or shown, so its state survives tab switches.
     */
    private void showArchivesFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (archivesFragment == null) {
            archivesFragment = new BaseArchivesFragment();
            Bundle bundle = new Bundle();
            // The extra is passed on as it is; if the intent has no "data" extra, the fragment
            // gets null under that key.
            bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
            archivesFragment.setArguments(bundle);
            transaction.add(R.id.frame_pasture_detail, archivesFragment, TAG_ARCHIVES);
        }
        // Every known fragment, this one included, is hidden before the show call, so only this
        // one is visible once the transaction runs.
        hideFragments(transaction);
        transaction.show(archivesFragment);
        // commit is asynchronous, so the switch takes effect when the main thread runs the pending
        // transaction.
        transaction.commit();
    }

    private void showToubaoFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (toubaoFragment == null) {
            toubaoFragment = new ToubaoRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
            toubaoFragment.setArguments(bundle);
            // Same lazy add as the base tab, under the toubao tag, so a later tap only shows the
            // existing instance.
            transaction.add(R.id.frame_pasture_detail, toubaoFragment, TAG_TOUBAO);
        }
        hideFragments(transaction);
        transaction.show(toubaoFragment);
        transaction.commit();
    }

    private void showWuhaihuaFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (wuhaihuaFragment == null) {
            wuhaihuaFragment = new WuhaihuaRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
            wuhaihuaFragment.setArguments(bundle);
            // Same lazy add under the wuhaihua tag.
            transaction.add(R.id.frame_pasture_detail, wuhaihuaFragment, TAG_WUHAIHUA);
        }
        hideFragments(transaction);
        transaction.show(wuhaihuaFragment);
        transaction.commit();
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                // The soft keyboard is hidden through the decor view's window token before
                // finishing; a null service is skipped.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                finish();
                break;
        }
    }

    /**
     * Only null fields are filled, so fragments already held are kept; a tag with no fragment
     * leaves its field null, and that tab is created on its first show.
     */
    private void findRestoredFragments(FragmentManager fm) {
        if (archivesFragment == null) {
            archivesFragment = (BaseArchivesFragment) fm.findFragmentByTag(TAG_ARCHIVES);
        }
        if (toubaoFragment == null) {
            toubaoFragment = (ToubaoRecordFragment) fm.findFragmentByTag(TAG_TOUBAO);
        }
        if (wuhaihuaFragment == null) {
            wuhaihuaFragment = (WuhaihuaRecordFragment) fm.findFragmentByTag(TAG_WUHAIHUA);
        }
    }

    /**
     * Null fields are skipped because only fragments that exist can be hidden.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (archivesFragment != null) {
            transaction.hide(archivesFragment);
        }
        if (toubaoFragment != null) {
            transaction.hide(toubaoFragment);
        }
        if (wuhaihuaFragment != null) {
            transaction.hide(wuhaihuaFragment);
        }
    }
}
