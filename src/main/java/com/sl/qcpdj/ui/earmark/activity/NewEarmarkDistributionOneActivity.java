/*
 * Shows the paged assignment records for one request, whose id arrives as the "disId" extra. The
 * requested and assigned counts arrive as the int extras "insuredqty" and "fenpei" and are shown
 * in a header line. It uses the same layout as the request list, but hides the search row. Loading
 * follows the same cycle as the list screen: onResume and pull-to-refresh clear records and fetch
 * page 1, and load-more appends the next page into the list the adapter holds.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.AssignUseShowList;
import com.sl.qcpdj.api.resultBean.ZHResultPublic;
import com.sl.qcpdj.api.resultBean.ZHResultPublicTwo;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.ui.earmark.adapter.AssignEarMarkRecordAdapter;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import unnamed.AppUtils;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StringUtils;

public class NewEarmarkDistributionOneActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lila_for_search)
    LinearLayout lilaForSearch;
    @BindView(R.id.tv_number_AERecord)
    TextView tvNumberAERecord;
    @BindView(R.id.smart_receive_record)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_case_all_no)
    TextView mNothing;
    @BindView(R.id.rv_case_all)
    RecyclerView mRecyclerView;
    private AssignEarMarkRecordAdapter adapter;

    /**
     * page is the last page requested. It is reset to 1 on every reload and rolled back after a
     * failed load-more.
     */
    private short page = 1;
    /**
     * The adapter keeps this same list object, so it is only cleared or appended to and then
     * announced with notifyDataSetChanged.
     */
    private List<AssignUseShowList> records = new ArrayList<>();

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
    }

    /**
     * Runs on every return to the screen and on each pull-to-refresh, so the records are always
     * rebuilt from page 1. It needs the adapter created in initView.
     */
    @Override
    public void onResume() {
        super.onResume();
        records.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        srlRefresh.setEnableLoadMore(true);
        loadUseAssignList(page);
    }

    /**
     * Clears the records and tells the adapter, then removes the refresh layout's child views when
     * the layout is still bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        records.clear();
        adapter.notifyDataSetChanged();
        if (this.srlRefresh != null) {
            this.srlRefresh.removeAllViews();
        }
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(this);
        localLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(localLinearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(10, 15, 0, 0));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AssignEarMarkRecordAdapter(records,this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        toolbarTitle.setText("耳标分配记录");
        // The shared layout includes a search row that this screen has no use for. It is hidden
        // here, and the count line is shown in its place.
        lilaForSearch.setVisibility(View.GONE);
        tvNumberAERecord.setVisibility(View.VISIBLE);
        // getIntExtra falls back to 0 when an extra is absent or was not put as an int. For
        // example, missing extras produce "申请数量:0,分配数量:0".
        tvNumberAERecord.setText("申请数量:"+getIntent().getIntExtra("insuredqty",0)+",分配数量:"+getIntent().getIntExtra("fenpei",0));
    }

    private void onBackClick(View v){
        finish();
    }


    @Override
    public void initListener() {
        toolbarBack.setOnClickListener(v -> onBackClick(v));

        srlRefresh.setOnRefreshListener(refreshLayout->onRefresh(refreshLayout));
        srlRefresh.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }
    /**
     * A pull-to-refresh triggers the same full reset as onResume.
     */
    private void onRefresh(RefreshLayout pullToRefresh) {
        onResume();
    }

    private void onLoadMore(RefreshLayout pullToRefresh)
    {
        // Moves to the next page first. onError moves it back if that request fails.
        page++;
        loadUseAssignList(page);
    }

    private void loadUseAssignList(int page) {
        showLoading(AppUtils.getStringRes(R.string.waiting_data_init));
        // The request id comes from the launching intent on every call, so every page refers to
        // the same request.
        CallManager.getBaseAPI().GetUseAssignList(getIntent().getStringExtra("disId"),
                true,
                15,
                page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parameter page shadows the field, so the field is reached through
                        // the outer this. The rollback happens only when the failed page is still
                        // the current one. For example, if page 2 fails while the field is 2, the
                        // field returns to 1, and the next load-more retries page 2.
                        if (page > 1 && NewEarmarkDistributionOneActivity.this.page == page) {
                            NewEarmarkDistributionOneActivity.this.page--;
                        }
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        hideLoading();
                        AppUtils.showAlert(e.getMessage());
                    }

                    @Override
                    public void onNext(Object result) {
                        // Assumes the API emits this wrapper type. Anything else throws a
                        // ClassCastException here.
                        onResultReceived((ZHResultPublic<ZHResultPublicTwo<List<AssignUseShowList>>>) result);
                    }

                    public void onResultReceived(ZHResultPublic<ZHResultPublicTwo<List<AssignUseShowList>>> onResult) {
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        if (onResult.isError()) AppUtils.showAlert(StringUtils.isEmpty(onResult.getMessage()) ? "拉取分配列表信息，没有返回值！" : onResult.getMessage());
                        else {
                            srlRefresh.setEnableRefresh(true);
                            srlRefresh.setEnableLoadMore(true);
                            // An empty page shows the no-data view only when no records have been
                            // loaded at all. Otherwise the rows already on screen stay visible.
                            if (onResult.getData().getRows().isEmpty()) {
                                if (records.isEmpty()) {
                                    mNothing.setVisibility(View.VISIBLE);
                                }else {
                                    mNothing.setVisibility(View.GONE);
                                }
                            }else{
                                // New rows are appended after earlier pages. Only the onResume
                                // reset removes rows.
                                records.addAll(onResult.getData().getRows());
                                mNothing.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_ear_distrib_list;
    }
}
