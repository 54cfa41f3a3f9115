/*
 * Offers two tiles that each open a different distribution flow and then close this screen. After
 * binding, tapping lilaCheckYes opens OfficerDistributionActivity and lilaCheckNo opens
 * FangyiRecoredActivity.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.ui.fangyiearmark.activity.FangyiRecoredActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import unnamed.AppUtils;

/**
 * 耳标分配选择类型界面
 */
public class EarmarkDistributionActivity extends BaseActivity {

	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.lila_check_yes)
	AutoRelativeLayout lilaCheckYes;
	@BindView(R.id.lila_check_no)
	AutoRelativeLayout lilaCheckNo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The tile listeners are attached in initListener, which needs these fields to be bound
		// already.
		ButterKnife.bind(this);
	}

	@SuppressLint("NewApi")
	@Override
	public void initView() {
		super.initView();
		toolbarTitle.setText("畜禽标识分配");
	}

	@SuppressLint("NewApi")
	@Override
	public void initListener() {
		super.initListener();
		// Both tiles act as buttons, with the click on the whole layout.
		lilaCheckYes.setOnClickListener((View v)->onOfficerClick(v));
		lilaCheckNo.setOnClickListener((View v)->onFangyiClick(v));
	}

	/**
	 * 耳标分配点击事件
	 */
	private void onOfficerClick(View v) {
		// Repeat taps within the fast-click window do nothing, so only one target screen opens.
		if (!AppUtils.isFastClick()) {
			openActivity(OfficerDistributionActivity.class);
			// Finishing here removes this chooser from the back stack, so back skips it.
			finish();
		}
	}

	/**
	 * 防疫标识耳标
	 */
	private void onFangyiClick(View v) {
		if (!AppUtils.isFastClick()) {
			// Follows the same open-then-finish order as the other tile.
			openActivity(FangyiRecoredActivity.class);
			finish();
		}
	}

	@Override
	public BasePresenter createPresenter() {
		// No presenter is used by this screen.
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_earmark_distribution;
	}

}
