/*
 * Search form for certificate-receipt review that collects a merchant name, a number and a date
 * range, then hands them back to the activity that opened it as a result. initData first fills in
 * a default range covering the last seven days. When the caller passed a previous search, initData
 * then overwrites the fields with it. The toolbar's right-hand text restores the defaults. Each
 * date row opens a picker that writes the chosen day into its text field, and the search button
 * packs the four values into a bundle and finishes with RESULT_OK.
 */
package com.sl.qcpdj.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.bean_net.AgencyReceivedBean;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.view.ClearEditText;

import java.util.Calendar;

import unnamed.AppUtils;
import unnamed.DateUtils;
import unnamed.DatePickerDialog2;
import unnamed.TimeUtils;

/**
 * 收证审核：搜索界面
 */
public class SearchSzActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_num)
    ClearEditText etNum;
    @BindView(R.id.tv_search_start)
    TextView tvSearchStart;
    @BindView(R.id.tv_search_end)
    TextView tvSearchEnd;
    @BindView(R.id.btn_search)
    Button btnSearch;
    /**
     * Holds the most recently opened picker; each date-row click replaces it with a new dialog.
     */
    private DatePickerDialog2 datePicker;
    /**
     * Previous search criteria passed in by the caller under the "searchBean" extra; null when the
     * screen opens without them.
     */
    private AgencyReceivedBean searchBean;
    @BindView(R.id.ll_search_start)
    LinearLayout llSearchStart;
    @BindView(R.id.ll_search_end)
    LinearLayout llSearchEnd;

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
    public void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("收证审核搜索");
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarRight.setText("恢复默认");
    }

    //默认显示前一周到今天的数据
    @Override
    public void initData() {
        super.initData();

        // Defaults are written first so that, when searchBean is present, its values overwrite
        // them; without it the fields keep the seven-day range.
        setDefaultDateRange(-7);

        searchBean = getIntent().getParcelableExtra("searchBean");
        if (searchBean != null) {
            etName.setText(searchBean.getMerchantName());
            etNum.setText(searchBean.getCertificatesFactoryNo());
            tvSearchStart.setText(searchBean.getReceiveBeginTime());
            tvSearchEnd.setText(searchBean.getReceiveEndTime());
        }
    }

    /**
     * 设置默认日期范围：开始日期为当前日期偏移 offsetDays 天，结束日期为当前日期
     */
    private void setDefaultDateRange(int offsetDays) {
        Calendar calendar = Calendar.getInstance();
        // 结束时间：当前日期
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months count from 0, hence month + 1 before padding.
        tvSearchEnd.setText(year + "-" + DateUtils.padTwoDigits(month + 1) + "-" + DateUtils.padTwoDigits(day));

        // 开始时间：当前日期加上 offsetDays 天
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + offsetDays);
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH);
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);
        tvSearchStart.setText(startYear + "-" + DateUtils.padTwoDigits(startMonth + 1) + "-" + DateUtils.padTwoDigits(startDay));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_sz;
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbarRight.setOnClickListener(this::onResetClick);
        llSearchStart.setOnClickListener(this::onStartDateClick);
        llSearchEnd.setOnClickListener(this::onEndDateClick);
        btnSearch.setOnClickListener(this::onSearchClick);
    }

    /**
     * Restores what initData shows when no previous search was passed: empty text fields and the
     * last-seven-days range.
     */
    private void onResetClick(View v) {
        etName.setText("");
        etNum.setText("");
        setDefaultDateRange(-7);
    }

    private void onStartDateClick(View v) {
        // Acts only when AppUtils.isFastClick() returns false. The picker is limited to the span
        // between the two parsed dates and opens at the current time. The selected millis are
        // formatted back into the start field.
        if (!AppUtils.isFastClick()) {
            long startMillis = TimeUtils.parseDate("1949-01-01", false);
            long endMillis = TimeUtils.parseDate("2099-01-01", false);
            datePicker = new DatePickerDialog2(SearchSzActivity.this, new DatePickerDialog2.OnDateSelectListener() {
                @Override
                public void onDateSelected(long selectedDate) {
                    tvSearchStart.setText(TimeUtils.formatDate(selectedDate, false));
                }
            }, startMillis, endMillis);
            datePicker.setCancelable(false);
            datePicker.setScrollLoop(false);
            datePicker.setCanShowAnim(false);
            datePicker.setCanShowPreciseTime(false);
            datePicker.show(System.currentTimeMillis());
        }
    }

    /**
     * Same picker setup as onStartDateClick, except that the selection is written into the end
     * field.
     */
    private void onEndDateClick(View v) {
        if (!AppUtils.isFastClick()) {
            long startMillis = TimeUtils.parseDate("1949-01-01", false);
            long endMillis = TimeUtils.parseDate("2099-01-01", false);
            datePicker = new DatePickerDialog2(SearchSzActivity.this, new DatePickerDialog2.OnDateSelectListener() {
                @Override
                public void onDateSelected(long selectedDate) {
                    tvSearchEnd.setText(TimeUtils.formatDate(selectedDate, false));
                }
            }, startMillis, endMillis);
            datePicker.setCancelable(false);
            datePicker.setScrollLoop(false);
            datePicker.setCanShowAnim(false);
            datePicker.setCanShowPreciseTime(false);
            datePicker.show(System.currentTimeMillis());
        }
    }

    /**
     * Returns the criteria to the caller instead of searching here. The four strings go into a
     * bundle under "name", "num", "start" and "end", and that bundle is attached as the
     * "SearchInfo" extra of the result intent. Empty inputs are sent as empty strings.
     */
    private void onSearchClick(View v) {
        if (!AppUtils.isFastClick()) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("name", etName.getText().toString());
            bundle.putString("num", etNum.getText().toString());
            bundle.putString("start", tvSearchStart.getText().toString());
            bundle.putString("end", tvSearchEnd.getText().toString());
            intent.putExtra("SearchInfo", bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
