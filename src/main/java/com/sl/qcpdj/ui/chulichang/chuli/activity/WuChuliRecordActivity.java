/*
 * Shows a paged list of disposal records with pull-to-refresh and load-more. loadData asks the
 * server for ten rows of the current pageIndex for the organisation id stored in preferences, and
 * parses the JSON reply into recordBean. It then posts a message so the Handler can append that
 * page to rows, close the dialog and the refresh indicators, and notify the adapter. A refresh
 * empties rows and returns to page 1. Load-more moves to the next page only while the last reply
 * reported more data. rows, pageIndex and recordBean are shared across these steps.
 */
package com.sl.qcpdj.ui.chulichang.chuli.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.WuChuliRecordBean;
import com.sl.qcpdj.ui.chulichang.chuli.adapter.WuChuliRecordAdapter;
import com.sl.qcpdj.view.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.PrefsHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 处理记录
 */

public class WuChuliRecordActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitl;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.list)
    ListView listView;

    /**
     * One-based page counter sent with each request. Load-more increments it, and a failed request
     * decrements it again.
     */
    private int pageIndex = 1;
    private WuChuliRecordAdapter adapter;
    /**
     * Starts as an empty bean, so a load-more before the first reply checks isHavemore on this
     * default object.
     */
    private WuChuliRecordBean recordBean = new WuChuliRecordBean();
    /**
     * The same list instance is handed to the adapter, so changes made here show up after
     * notifyDataSetChanged.
     */
    private List<WuChuliRecordBean.RowsBean> rows = new ArrayList<>();
    private View headerView;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity. Every UI update after a reply goes through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Appends the page just parsed into recordBean. Earlier pages stay, and only a refresh
            // clears them.
            rows.addAll(recordBean.getRows());
            DialogHelper.dismissProgress(WuChuliRecordActivity.this);
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
            // The header row is shown only once at least one record is in the list.
            headerView.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    public void initData() {
        // The header sits inside a ListView, so it needs AbsListView layout params: full width and
        // content height.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        headerView = LayoutInflater.from(this).inflate(R.layout.head_wu_chuli, null);
        headerView.setLayoutParams(lp);
        // The header is added before setAdapter, which older Android versions require for ListView
        // headers. It starts hidden until rows arrive.
        listView.addHeaderView(headerView);
        headerView.setVisibility(View.GONE);
        adapter = new WuChuliRecordAdapter(rows, this);
        listView.setAdapter(adapter);

        smartRefresh.setOnRefreshListener(refreshlayout -> onRefresh(refreshlayout));//添加刷新监听器
        smartRefresh.setOnLoadMoreListener(refreshlayout -> onLoadMore(refreshlayout));//添加加载监听器
    }


    private void onRefresh(RefreshLayout refreshlayout) {
        // Emptying the list and notifying first clears the old rows from the screen before page 1
        // is requested again.
        rows.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadData();
    }


    private void onLoadMore(RefreshLayout refreshlayout) {
        // Example: after page 2 comes back with havemore true, pageIndex becomes 3 and page 3 is
        // requested.
        if (recordBean != null && recordBean.isHavemore()) {
            pageIndex++;
            loadData();
        } else {
            // With no more pages, the load-more indicator is closed after 500 ms and a "no more
            // data" toast is shown, without any request.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    smartRefresh.finishLoadMore();
                    Toast.makeText(WuChuliRecordActivity.this, "没有更多数据!", Toast.LENGTH_SHORT).show();
                }
            }, 500);
        }
    }


    @Override
    public void loadData() {
        // A loading dialog is shown for each request and closed in both the success and the
        // failure path.
        DialogHelper.showLoading(this, AppUtils.getStringRes(R.string.waiting_data_init));
        Map<String, String> map = new HashMap<>();
        map.put("ouid", PrefsHelper.getString("OuId", this));
        // The page size is fixed at ten rows per request.
        map.put("pageSize", "10");
        map.put("pageIndex", pageIndex + "");
        Log.i("tag", map.toString() + "");
        HttpClient.get(Url.getBaseUrl() + "api/WHHfactory/GetDisposedTable_Seven",
                map, new HttpClient.ResponseCallback() {
                    @Override
                    public void onSuccess(String result) throws Exception {
                        Log.i("tag", result);
                        Gson gson = new Gson();
                        // Replaces recordBean with the new reply, so the next isHavemore check
                        // uses the latest page. The UI work is then handed to the handler.
                        recordBean = gson.fromJson(result, WuChuliRecordBean.class);
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        // On failure the rows stay as they were, the page number goes back to the
                        // last page loaded, and the dialog and the refresh layout are updated.
                        if (pageIndex > 1) {
                            // Example: a load-more that moved from page 2 to page 3 and then
                            // failed puts pageIndex back to 2, so the next attempt asks for page 3
                            // again. A failed refresh leaves it at 1.
                            pageIndex--;
                        }
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        DialogHelper.dismissProgress(WuChuliRecordActivity.this);


                    }
                });
    }

    @Override
    public void initView() {
        // The title is set in code here, not taken from the intent.
        toolbarTitl.setText("处理记录");
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void processOnclick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wu_chuli_record;
    }
}
