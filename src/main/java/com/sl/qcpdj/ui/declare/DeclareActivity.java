/*
 * Hosts the declaration screen. It reads a route string from the launching intent, sets the
 * toolbar title from it and adds one fragment to the frame container. Routes main1 to main3 and
 * main5 also store that title in pageTitle. main5 gets DeclareSzFragment, routes starting with sz
 * get a DeclareFragment with the saved AgencyID, and any other route gets a DeclareFragment with
 * agency 0.
 */
package com.sl.qcpdj.ui.declare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;

import unnamed.AppUtils;

/**
 * 申报主页
 */
public class DeclareActivity extends BaseActivity {

    /**
     * Route extra read in initData. It decides both the title and the fragment.
     */
    private String route;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_point)
    TextView toolbarTitlePoint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_declare;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so this activity runs without a presenter.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        super.initView();
    }


    @Override
    public void initListener() {
        super.initListener();
    }

    @SuppressLint("NewApi")
    @Override
    public void initData() {
        super.initData();

        //路由跳转区分绑定页面
        route = getIntent().getStringExtra("route");
        // A missing or empty route leaves the toolbar as laid out and adds no fragment.
        if (!TextUtils.isEmpty(route)) {
            // The subtitle shows the stored agency name, or an empty string when none was saved.
            toolbarTitlePoint.setText(preferenceStore.getString("checkProfileAgencyName",""));
            switch (route) {
                case "main1":
                    toolbarTitle.setText(AppUtils.getStringRes(R.string.main_1_title));
                    pageTitle = AppUtils.getStringRes(R.string.main_1_title);
                    break;
                case "main2":
                    toolbarTitle.setText(AppUtils.getStringRes(R.string.main_2_title));
                    pageTitle = AppUtils.getStringRes(R.string.main_2_title);
                    break;
                case "main3":
                    toolbarTitle.setText(AppUtils.getStringRes(R.string.main_3_title));
                    pageTitle = AppUtils.getStringRes(R.string.main_3_title);
                    break;
                case "main5":
                    toolbarTitle.setText(AppUtils.getStringRes(R.string.main_5_title));
                    pageTitle = AppUtils.getStringRes(R.string.main_5_title);
                    break;
                // main6 sets only the toolbar title, and pageTitle keeps its previous value.
                case "main6":
                    toolbarTitle.setText(AppUtils.getStringRes(R.string.main_6_title));
                    break;
                // All four sz routes share the main5 title and hide the right toolbar text.
                case "sz1":
                case "sz2":
                case "sz3":
                case "sz4":
                    toolbarTitle.setText(AppUtils.getStringRes(R.string.main_5_title));
                    toolbarRight.setVisibility(View.GONE);
                    break;
            }

            // The container may already hold a fragment, as when the activity is recreated and the
            // fragment manager restores it. Setup stops here so a second fragment is not stacked
            // on top.
            if (getSupportFragmentManager().findFragmentById(R.id.frame_loacation) != null) {
                return;
            }
            DeclareFragment declareFragment;
            // main5 is tested before the sz prefix. An unlisted route falls to the last branch and
            // gets a DeclareFragment with agency 0, while the title keeps its layout text.
            if (route.equals("main5")) {
                DeclareSzFragment declareSzFragment = new DeclareSzFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.frame_loacation,
                        declareSzFragment).commit();
            } else if (route.startsWith("sz")) {
                declareFragment = DeclareFragment.newInstance(route, preferenceStore.getInt("AgencyID", 0));
                getSupportFragmentManager().beginTransaction().add(R.id.frame_loacation,
                        declareFragment).commit();
            } else {
                declareFragment = DeclareFragment.newInstance(route, 0);
                getSupportFragmentManager().beginTransaction().add(R.id.frame_loacation,
                        declareFragment).commit();
            }
        }
    }

}
