/*
 * Lists ear-tag issuance records ten at a time for the user ID stored in preferences, filtered by
 * the search text. reloadData clears the list and returns to page 1 before fetching, while
 * loadMore advances the page and appends what comes back. Pull-to-refresh, the search button and
 * every onResume all reload, and the toolbar right button opens FangyiFarmsActivity. rows is
 * shared with the adapter, so it is changed in place and each change is followed by
 * notifyDataSetChanged.
 */
package com.sl.qcpdj.ui.fangyiearmark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.bean.FarmAssignBean;
import com.sl.qcpdj.ui.fangyiearmark.adapter.FangyiRecoedAdapter;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.ClearEditText;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FangyiRecoredActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitl;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_receive_record)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search_not_upload_fragment)
    ClearEditText etSearchNotUploadFragment;
    @BindView(R.id.tv_search_not_upload_fragment)
    TextView tvSearchNotUploadFragment;

    /**
     * The adapter holds this same list instance, so it must be cleared and added to, never
     * reassigned.
     */
    private List<FarmAssignBean.DataBean.RowsBean> rows = new ArrayList<>();
    private FangyiRecoedAdapter adapter;
    /**
     * The 1-based number of the last page requested; loadMore raises it before the request, and a
     * failed request lowers it again.
     */
    private int pageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including after returning from the add screen
        // opened by the right button.
        reloadData();
    }

    @Override
    public void initView() {
        toolbarTitl.setText("防疫耳标发放记录");
        toolbarRight.setText("新增");
        toolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(10,
                0,
                0,
                0));
    }

    @Override
    public void initData() {
        adapter = new FangyiRecoedAdapter(rows, this);
        mRecyclerView.setAdapter(adapter);
        bindRefreshListeners();
    }

    private void bindRefreshListeners() {
        // Refresh starts over from page 1, while load-more fetches the page after the current one.
        smartRefresh.setOnRefreshListener(refreshLayout -> reloadData());
        smartRefresh.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
    }

    private void reloadData() {
        // Clearing and notifying before the request empties the visible list at once, so no stale
        // rows remain while page 1 loads.
        rows.clear();
        pageIndex = 1;
        adapter.notifyDataSetChanged();
        loadRecords();
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // For example, after pages 1 and 2 have loaded, pageIndex becomes 3 and that page's rows
        // are appended after the 20 already shown.
        pageIndex = pageIndex + 1;
        loadRecords();
    }


    private void loadRecords() {
        DialogHelper.showLoading(this,AppUtils.getStringRes(R.string.waiting_data_init));
        // The search text is read when the request is made, so a load-more uses whatever is typed
        // at that moment, together with page size "10" and the current pageIndex.
        Call<FarmAssignBean> call = CallManager.getBaseAPI().FarmAssignList(PrefsHelper.getString("ID", this),
                etSearchNotUploadFragment.getText().toString(),
                true,
                "10",
                pageIndex);
        call.enqueue(new Callback<FarmAssignBean>() {
            @Override
            public void onResponse(Call<FarmAssignBean> call, Response<FarmAssignBean> response) {
                DialogHelper.dismissProgress(FangyiRecoredActivity.this);
                // Both finish calls run no matter which gesture started the request, so neither
                // the refresh header nor the footer keeps spinning.
                smartRefresh.finishLoadMore();
                smartRefresh.finishRefresh();
                // On a null body pageIndex keeps its advanced value and nothing is added to the
                // list.
                if (response == null || response.body() == null) {
                    return;
                }
                FarmAssignBean data = response.body();
                if (data.isIsError()) {
                    // Stepping back lets the next load-more retry the same page; for example, a
                    // failed page 3 returns pageIndex to 2, so the next load-more asks for page 3
                    // again, and page 1 never drops below 1.
                    if (pageIndex > 1) {
                        pageIndex = pageIndex - 1;
                    }
                    DialogHelper.showErrorTip(FangyiRecoredActivity.this, data.getMessage());
                } else {
                    // Appends the new page after the existing rows; an empty page adds nothing.
                    rows.addAll(data.getData().getRows());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<FarmAssignBean> call, Throwable t) {
                // A network failure undoes the page advance in the same way as a server-reported
                // error.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
                smartRefresh.finishLoadMore();
                smartRefresh.finishRefresh();
                DialogHelper.dismissProgress(FangyiRecoredActivity.this);
                DialogHelper.showErrorTip(FangyiRecoredActivity.this, AppUtils.getStringRes(R.string.need_check_net)+t.toString());

            }
        });
    }


    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(toolbarRight);
        setOnClick(tvSearchNotUploadFragment);

    }

    @Override
    public void processOnclick(View v) {

        switch (v.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(FangyiRecoredActivity.this);
                finish();
                break;
            case R.id.toolbar_right:
                    startActivity(new Intent(this,FangyiFarmsActivity.class));
                break;
            case R.id.tv_search_not_upload_fragment:
                reloadData();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_fangyi;
    }
}
