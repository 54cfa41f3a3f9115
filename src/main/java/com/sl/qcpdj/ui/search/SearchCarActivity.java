/*
 * Screen that asks for a vehicle number and hands it back to the activity that opened it as a
 * result. The search button's handler puts the typed text into a Bundle under "carnum", attaches
 * that Bundle as the "SearchInfo" extra, sets RESULT_OK and closes the screen.
 */
package com.sl.qcpdj.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.view.ClearEditText;

import unnamed.AppUtils;

public class SearchCarActivity extends BaseActivity {
    @BindView(R.id.et_car_num)
    ClearEditText etCarNum;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_car;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("车辆备案搜索");
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        btnSearch.setOnClickListener(this::onSearchClick);
    }

    private void onSearchClick(View view) {
        // ignore repeated taps in quick succession
        if (!AppUtils.isFastClick()) {
            Intent intent = new Intent();
            //生成一个临时的Bundle
            Bundle bundle = new Bundle();
            // Empty input is passed back as an empty string, because nothing here checks the text.
            bundle.putString("carnum", etCarNum.getText().toString());
            // To get the number, the caller reads the "SearchInfo" bundle extra and then its
            // "carnum" string.
            intent.putExtra("SearchInfo", bundle);
            setResult(RESULT_OK, intent);
            // setResult has already run, so the result is set before the screen finishes.
            finish();
        }
    }


    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through SearchCarActivity_ViewBinding, and they stay null
        // until this call.
        ButterKnife.bind(this);
    }


}
