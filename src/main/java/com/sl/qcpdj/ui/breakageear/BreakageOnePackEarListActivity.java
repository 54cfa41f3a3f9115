/*
 * Lists the ear-tag box records of one loss report page by page and shows a box's number segments
 * in a bottom sheet. The loss id and animal type arrive as intent extras; each loadPage call sends
 * them with the county id from preferences and a page number, and appends the returned rows to the
 * records list that the adapter displays. onResume clears that list and reloads page 1,
 * pull-to-refresh goes through onResume, and load-more raises pageNo before loading. onResume and
 * initListener use the adapter field, so initRecyclerView must have run first.
 */
package com.sl.qcpdj.ui.breakageear;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.request.RequestBreakageEarForHistory;
import com.sl.qcpdj.api.resultBean.BreakageEarHistory;
import com.sl.qcpdj.api.resultBean.ZHResultPublic;
import com.sl.qcpdj.api.resultBean.ZHResultPublicTwo;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.OnItemClickListener;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StringUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 报损耳标盒号记录列表
 */
public class BreakageOnePackEarListActivity extends BaseActivity {

    //盒号记录列表适配器
    private BreakageOnePackEarListAdapter adapter;

    //页码
    private short pageNo = 1;

    //下拉刷新、上拉加载
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout srlRefresh;

    //标题
    @BindView(R.id.suchdeaths_tv)
    TextView toolbarTitle;

    //列表
    @BindView(R.id.rv_record)
    RecyclerView mRecyclerView;

    //报损耳标列表数据
    private List<BreakageEarHistory> records = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Window window = getWindow();
        //设置statusBar为白色
        window.setStatusBarColor(getResources().getColor(R.color.white));
        //设置statusBar文字颜色
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    //页面可见时清空数据、重置页码并重新拉取数据
    @Override
    public void onResume() {
        super.onResume();
        records.clear();
        adapter.notifyDataSetChanged();
        pageNo = 1;
        srlRefresh.setEnableLoadMore(true);
        loadPage(pageNo);
    }

    //销毁时数据清空，适配器数据更新，视图清空
    @Override
    public void onDestroy() {
        super.onDestroy();
        records.clear();
        adapter.notifyDataSetChanged();
        if (srlRefresh != null) {
            srlRefresh.removeAllViews();
        }
    }

    //处理recyclerView
    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(10, 15, 0, 0));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives this same records list, so appending to records and calling
        // notifyDataSetChanged is how rows reach the screen.
        adapter = new BreakageOnePackEarListAdapter(this, records);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("盒号记录");
    }

    @OnClick(R.id.get_back_tv)
    public void back(View view) {
        HideKeyboardUtils.hideKeyboard(this);
        finish();
    }

    @Override
    public void initListener() {
        //监听item操作
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only taps on the box-code text reach this callback, and each opens that row's
                // segment dialog.
                showPackDetailDialog(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        //设置监听器、下拉刷新
        srlRefresh.setOnRefreshListener(refreshLayout -> reloadOnRefresh(refreshLayout));
        //设置监听器、上拉加载
        srlRefresh.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
    }

    private void reloadOnRefresh(RefreshLayout refreshLayout) {
        onResume();
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // pageNo is raised before the request, so after page 1 the first load-more asks for page
        // 2; it stays raised even if that request fails.
        pageNo++;
        loadPage(pageNo);
    }

    //页面数据拉取
    private void loadPage(int pageNo) {
        // The county id is stored as a string and parsed here, so a non-numeric stored value makes
        // Integer.valueOf throw NumberFormatException before any request is made.
        showLoading(AppUtils.getStringRes(R.string.waiting_data_init));
        // The call runs on the io scheduler and delivers results on the main thread, so the
        // callbacks below may touch views.
        CallManager.getBaseAPI()
                .GetHistoryLossOne(new RequestBreakageEarForHistory(
                        Integer.valueOf(PrefsHelper.getString("CountyID", this)),
                        getIntent().getIntExtra("aniType", 1),
                        getIntent().getStringExtra("lossid"),
                        pageNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives untyped items, so each one is cast to the
                        // expected result wrapper before handling.
                        handleResult((ZHResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Loading is hidden on completion rather than in onNext; onError hides it
                        // on its own path.
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are stopped whichever gesture started the load, so
                        // neither stays spinning after a failure.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        hideLoading();
                        AppUtils.showAlert(e.getMessage());
                    }

                    public void handleResult(ZHResultPublic<ZHResultPublicTwo<List<BreakageEarHistory>>> result) {
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        // An error result shows the server message, or a fixed fallback text when
                        // that message is empty, and leaves the list unchanged.
                        if (result.isError()) {
                            AppUtils.showAlert(StringUtils.isEmpty(result.getMessage()) ? "拉取报损耳标列表信息，没有返回值！" : result.getMessage());
                        } else {
                            srlRefresh.setEnableRefresh(true);
                            srlRefresh.setEnableLoadMore(true);
                            // An empty page adds nothing, but load-more stays enabled, so further
                            // pulls keep requesting higher page numbers.
                            if (!result.getData().getRows().isEmpty()) {
                                records.addAll(result.getData().getRows());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //盒号明细弹窗
    @SuppressLint("StringFormatMatches")
    private void showPackDetailDialog(int position) {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogBg);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_breakage_history_earmark_one, null, false);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        ImageView ivClose = view.findViewById(R.id.iv_dialog_close);
        TextView tvShow = view.findViewById(R.id.tv_dialog_show);
        hideLoading();
        // position indexes the same records list the adapter was bound from.
        BreakageEarHistory breakageEarHistory = records.get(position);
        String packCode = breakageEarHistory.getPackCode();
        int length = packCode.length();
        // The title shows only the last four characters of the pack code; a 10-character code
        // gives substring(6), its final four. A code shorter than four characters makes substring
        // throw.
        tvTitle.setText("号段明细(盒号" + packCode.substring(length - 4) + ")");
        // Each full-width comma in the segment text becomes a line break, putting one segment per
        // line.
        tvShow.setText(breakageEarHistory.getSegment().replace("，", "\n"));

        ivClose.setOnClickListener(v -> dismissDialog(dialog, v));
    }

    private static void dismissDialog(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breakage_one_pack_ear_list;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; loadPage calls the API directly.
        return null;
    }
}
