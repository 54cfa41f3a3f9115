/*
 * Collects search criteria for declaration or certificate lists and hands them back to the opening
 * screen. The "route" extra picks the title and the number and date labels, the date range starts
 * as the last seven days, and tapping either date row opens a picker that rewrites that row's
 * text. The search button packs the name, number and both date texts as strings into a
 * "SearchInfo" bundle, returns RESULT_OK and finishes; there is no presenter.
 */
package com.sl.qcpdj.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.view.ClearEditText;

import java.util.Calendar;

import unnamed.AppUtils;
import unnamed.DatePickerDialog2;
import unnamed.TimeUtils;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.id_tv_no_name)
    TextView tvNoName;
    @BindView(R.id.et_num)
    ClearEditText etNum;

    @BindView(R.id.dateTagName)
    TextView tvDateTagName;

    @BindView(R.id.tv_search_start)
    TextView tvSearchStart;
    @BindView(R.id.tv_search_end)
    TextView tvSearchEnd;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.ll_search_start)
    LinearLayout llSearchStart;
    @BindView(R.id.ll_search_end)
    LinearLayout llSearchEnd;
    private DatePickerDialog2 datePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, so any override that reads them must run
        // after it.
        ButterKnife.bind(this);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        String type = getIntent().getStringExtra("route");
        // "main1" and "main6" label the number as a declaration number, "certificate" as a
        // certificate number; a null, empty or unknown route keeps the layout's own texts.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "main1":
                    toolbarTitle.setText("动物检疫申报搜索");
                    tvNoName.setText("申报单号");
                    etNum.setHint("输入申报单号");
                    tvDateTagName.setText("申报日期");
                    break;
                case "main6":
                    toolbarTitle.setText("产品检疫申报搜索");
                    tvNoName.setText("申报单号");
                    etNum.setHint("输入申报单号");
                    tvDateTagName.setText("申报日期");
                    break;
                case "certificate":
                    toolbarTitle.setText("出证列表搜索");
                    tvNoName.setText("检疫证号");
                    etNum.setHint("输入检疫证号");
                    tvDateTagName.setText("出证日期");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        //设置默认搜索时间
        setDefaultDateRange(-7);
    }

    /**
     * 设置默认时间段
     *
     * @param offsetDays 开始日期相对今天的偏移天数
     */
    private void setDefaultDateRange(int offsetDays) {
        //设置当前时间
        Calendar endDate = Calendar.getInstance();
        //结束时间
        int endYear = endDate.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 when printed; neither month nor day is
        // zero-padded, so month index 2 day 5 prints as ...-3-5.
        int endMonth = endDate.get(Calendar.MONTH);
        int endDay = endDate.get(Calendar.DATE);
        tvSearchEnd.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
        //设置开始时间
        endDate.set(Calendar.DATE, endDate.get(Calendar.DATE) + offsetDays);
        //开始时间年月日
        int startMonth = endDate.get(Calendar.MONTH);
        // Adding a negative offset to DATE relies on the lenient Calendar rolling into earlier
        // months or years: with offset -7 on day 3, DATE becomes -4, which normalizes to day 24
        // when the prior month has 28 days, so these reads see the adjusted year and month.
        int startYear = endDate.get(Calendar.YEAR);
        int startDay = endDate.get(Calendar.DATE);
        tvSearchStart.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initListener() {
        super.initListener();
        llSearchStart.setOnClickListener(this::pickStartDate);
        llSearchEnd.setOnClickListener(this::pickEndDate);
        btnSearch.setOnClickListener(this::submitSearch);
    }

    private void pickStartDate(View view) {
        if (!AppUtils.isFastClick()) {
            // The picker only allows dates between these two fixed bounds and opens on the current
            // time, not on the date already shown.
            long startDate = TimeUtils.parseDate("1949-01-01", false);
            long endDate = TimeUtils.parseDate("2099-01-01", false);
            DatePickerDialog2.OnDateSelectListener listener = new DatePickerDialog2.OnDateSelectListener() {
                @Override
                public void onDateSelected(long millis) {
                    // The chosen millis are formatted by TimeUtils and replace the start text that
                    // submitSearch returns.
                    tvSearchStart.setText(TimeUtils.formatDate(millis, false));
                }
            };
            // Each tap builds a new dialog into the shared datePicker field, which both pickers
            // overwrite; the listener captured here decides which text view is rewritten.
            datePicker = new DatePickerDialog2(this, listener, startDate, endDate);
            datePicker.setCancelable(false);
            datePicker.setCanShowPreciseTime(false);
            datePicker.setScrollLoop(false);
            datePicker.setCanShowAnim(false);
            datePicker.show(System.currentTimeMillis());
        }
    }

    /**
     * Mirrors pickStartDate except that the selection rewrites the end text.
     */
    private void pickEndDate(View view) {
        if (!AppUtils.isFastClick()) {
            long startDate = TimeUtils.parseDate("1949-01-01", false);
            long endDate = TimeUtils.parseDate("2099-01-01", false);
            DatePickerDialog2.OnDateSelectListener listener = new DatePickerDialog2.OnDateSelectListener() {
                @Override
                public void onDateSelected(long millis) {
                    tvSearchEnd.setText(TimeUtils.formatDate(millis, false));
                }
            };
            datePicker = new DatePickerDialog2(this, listener, startDate, endDate);
            datePicker.setCancelable(false);
            datePicker.setCanShowPreciseTime(false);
            datePicker.setScrollLoop(false);
            datePicker.setCanShowAnim(false);
            datePicker.show(System.currentTimeMillis());
        }
    }

    /**
     * Returns the fields exactly as displayed: empty inputs become empty strings and the dates
     * stay as display strings, so the caller has to parse them.
     */
    private void submitSearch(View view) {
        if (!AppUtils.isFastClick()) {
            Intent intent = new Intent();

            Bundle bundle = new Bundle();
            bundle.putString("name", etName.getText().toString());
            bundle.putString("num", etNum.getText().toString());

            bundle.putString("start", tvSearchStart.getText().toString());
            bundle.putString("end", tvSearchEnd.getText().toString());

            intent.putExtra("SearchInfo", bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
