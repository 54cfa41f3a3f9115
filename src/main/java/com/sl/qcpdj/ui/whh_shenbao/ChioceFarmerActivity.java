/*
 * Shows a SearchFarmsFragment inside frame_chioce_farmer when initData runs, passing 1 under its
 * "type" argument. The back button hides the keyboard and closes the screen.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.ui.whh_shenbao.fragment.SearchFarmsFragment;
import com.sl.qcpdj.view.BaseActivity;

public class ChioceFarmerActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Null until showSearchFragment first runs; after that it holds the one instance that was
     * added.
     */
    private SearchFarmsFragment searchFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chiocefarmer;
    }

    @Override
    public void initData() {
        showSearchFragment();
    }

    /**
     * 显示 fragment_search
     */
    private void showSearchFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is created and added only when the field is null, so a later call reuses
        // the same instance instead of adding a second copy.
        if (searchFragment == null) {
            searchFragment = new SearchFarmsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            searchFragment.setArguments(bundle);
            transaction.add(R.id.frame_chioce_farmer, searchFragment);
        }
        // The hide and the show act on the same fragment in one transaction, so after commit it
        // ends up visible.
        hideSearchFragment(transaction);
        transaction.show(searchFragment);
        transaction.commit();
    }

    /**
     * 隐藏 fragmentsearch
     *
     * @param transaction
     */
    private void hideSearchFragment(FragmentTransaction transaction) {
        if (searchFragment != null) {
            transaction.hide(searchFragment);
        }
    }

    @Override
    public void initView() {
        toolbarTitle.setText("选择养殖场户");
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                // Hides the soft keyboard through the decor view's window token before finishing.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                finish();
                break;
            default:
        }
    }
}
