/*
 * Lists vehicle records page by page from SearchVehicle requests, with pull-to-refresh, load-more,
 * a search field and a toolbar button that opens AddRecordActivity. The records list belongs to
 * RecordAdapter as well: this class appends to it or clears it, then notifies the adapter.
 * pageIndex is the page last asked for. Resume, refresh and search all go through
 * reloadFromFirstPage, while load-more advances the page and appends its rows. reloadFromFirstPage
 * depends on records and adapter, which initRecyclerView creates.
 */
package com.sl.qcpdj.ui.carrecord;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.CarModelBean;
import com.sl.qcpdj.bean.request.SearchVehicleRequest;
import com.sl.qcpdj.bean.result.RecordResult;
import com.sl.qcpdj.view.ClearEditText;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;


    @BindView(R.id.et_search_target)
    ClearEditText etSearchTarget;
    @BindView(R.id.tv_search_target)
    TextView tvSearchTarget;
    @BindView(R.id.tv_declare_record_no)
    TextView tvDeclareRecordNo;
    @BindView(R.id.refresh_declare_record)
    SmartRefreshLayout refreshDeclareRecord;


    private RecordAdapter adapter;
    /**
     * The same list object is given to RecordAdapter, so changes here show up there after a notify
     * call.
     */
    private List<CarModelBean> records;
    /**
     * Pages are 1-based. The value is stepped back when a later page comes back empty or fails, so
     * the next load-more asks for that page again.
     */
    private int pageIndex = 1;
    @BindView(R.id.rv_record)
    RecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including the return from the add or edit screen, reloads from page 1.
        reloadFromFirstPage();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("车辆备案列表");
        toolbarRight.setText("新增");
        toolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(10, 10, 0, 0));
        records = new ArrayList<>();
        adapter = new RecordAdapter(records, this);
        mRecyclerView.setAdapter(adapter);
    }

    private void loadRecords() {
        showLoading();
        // Asks for 10 rows per page, filtered by the search text and by the province, city and
        // county ids in preferenceStore, each of which defaults to 0.
        SearchVehicleRequest request = new SearchVehicleRequest("", etSearchTarget.getText().toString(), 0, "", "", pageIndex, 10, preferenceStore.getInt("typeProvinceId", 0), preferenceStore.getInt("typeCityId", 0), preferenceStore.getInt("typeCountyId", 0));
        ApiRetrofit.getInstance().SearchVehicle(toRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.i(tag, e.toString());
                        hideLoading();
                        AppUtils.showAlert("请检查网络" + e.toString());
                        // Both finish calls run because either gesture may have started this load.
                        refreshDeclareRecord.finishRefresh();
                        refreshDeclareRecord.finishLoadMore();

                    }

                    @Override
                    public void onNext(String s) {
                        Log.i(tag, s.toString());
                        hideLoading();
                        refreshDeclareRecord.finishRefresh();
                        refreshDeclareRecord.finishLoadMore();
                        RecordResult result = new Gson().fromJson(s, RecordResult.class);
                        if (result.isIsSuccess() && result.getMyJsonModel().getMyModel() != null) {
                            // Example: page 3 comes back empty, so pageIndex returns to 2 and the
                            // next load-more asks for page 3 again.
                            if (pageIndex > 1 && result.getMyJsonModel().getMyModel().isEmpty()) {
                                pageIndex = pageIndex - 1;
                            }
                            records.addAll(result.getMyJsonModel().getMyModel());
                            adapter.notifyDataSetChanged();
                            // The empty-state text shows only when no rows are present after the
                            // append.
                            if (records.size() > 0) {
                                tvDeclareRecordNo.setVisibility(View.GONE);
                            } else {
                                tvDeclareRecordNo.setVisibility(View.VISIBLE);
                            }
                        } else if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        } else {
                            tvDeclareRecordNo.setVisibility(View.VISIBLE);
                            if (records != null && !records.isEmpty()) {
                                records.clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbarRight.setOnClickListener(view -> onAddClick(view));
        refreshDeclareRecord.setOnRefreshListener(layout -> onRefresh(layout));
        refreshDeclareRecord.setOnLoadMoreListener(layout -> onLoadMore(layout));
        tvSearchTarget.setOnClickListener(view -> onSearchClick(view));
    }

    private void onAddClick(View view) {
        openActivity(AddRecordActivity.class);
    }

    private void onRefresh(RefreshLayout layout) {
        reloadFromFirstPage();
    }

    private void onLoadMore(RefreshLayout layout) {
        // Nothing caps the page number; an empty reply undoes the step in onNext.
        pageIndex = pageIndex + 1;
        loadRecords();
    }

    private void onSearchClick(View view) {
        reloadFromFirstPage();
    }

    /** Starts the list over: page 1, rows emptied, then loaded again. */
    private void reloadFromFirstPage() {
        // loadRecords only appends, so the rows are cleared first to avoid duplicates. The notify
        // call keeps the adapter from holding positions that no longer exist.
        pageIndex = 1;
        records.clear();
        adapter.notifyDataSetChanged();
        loadRecords();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen uses no presenter.
        return null;
    }

}
