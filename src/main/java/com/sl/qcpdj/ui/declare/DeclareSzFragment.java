/*
 * Shows two tappable rows that each open DeclareActivity with a "route" extra: "sz1" for the first
 * row and "sz2" for the second. Before launching, each handler removes its own search-choice entry
 * from preferenceStore. Both handlers are gated by AppUtils.isFastClick, so a tap it reports as
 * fast does nothing.
 */
package com.sl.qcpdj.ui.declare;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseFragment;
import com.sl.qcpdj.base.BasePresenter;
import com.zhy.autolayout.AutoRelativeLayout;

import unnamed.AppUtils;

public class DeclareSzFragment extends BaseFragment {
    private String title;
    @BindView(R.id.arl_item1)
    AutoRelativeLayout arlItem1;
    @BindView(R.id.arl_item2)
    AutoRelativeLayout arlItem2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sz_declare;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        title = "选择收证类型Fragment";
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initListener() {
        super.initListener();
        arlItem1.setOnClickListener(v -> onSz1Clicked(v));
        arlItem2.setOnClickListener(v -> onSz2Clicked(v));
    }

    private void onSz1Clicked(View v) {
        if (!AppUtils.isFastClick()) {
            Intent intent = new Intent(getContext(), DeclareActivity.class);
            // Removing this key before the launch means any choice stored earlier under
            // sz1searchChooseBean is gone by the time the sz1 screen opens.
            preferenceStore.remove("sz1searchChooseBean");
            intent.putExtra("route", "sz1");
            startActivity(intent);
        }
    }

    private void onSz2Clicked(View v) {
        if (!AppUtils.isFastClick()) {
            Intent intent = new Intent(getContext(), DeclareActivity.class);
            // Works like the first row but uses the sz2 key and route; the two keys are separate,
            // so clearing one leaves the other intact.
            preferenceStore.remove("sz2searchChooseBean");
            intent.putExtra("route", "sz2");
            startActivity(intent);
        }
    }

}
