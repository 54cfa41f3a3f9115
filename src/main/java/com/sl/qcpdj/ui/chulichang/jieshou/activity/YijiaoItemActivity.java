/*
 * Shows a paged list of records for one date. Type 6 loads a receive list from one endpoint; any
 * other type loads a handover list from one of two endpoints. Each load builds query parameters
 * from stored preferences, intent extras and the current pageIndex, then parses the response into
 * the shared result field. On success it signals handler, which appends the page's rows and
 * records whether more pages exist. Failures and error responses roll back pageIndex and stop the
 * refresh indicators. initView must run before initData, because listType chooses the loader and
 * the adapter mode.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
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
import com.sl.qcpdj.bean.CollectionMarkListBean;
import com.sl.qcpdj.ui.chulichang.jieshou.adapter.CollectionListAdapter;
import com.sl.qcpdj.view.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import unnamed.HideKeyboardUtils;
import unnamed.HttpClient;
import unnamed.PrefsHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class YijiaoItemActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.list)
    ListView listView;
    /**
     * One-based page number: load-more raises it before fetching and onPageFailed lowers it again.
     */
    private int pageIndex = 1;
    private int listType;

    /**
     * Starts false, so a load-more before any page has arrived only shows the no-more-data toast.
     */
    private boolean hasMore;
    /**
     * Latest parsed response: the load callbacks write it and handler reads it to take its rows
     * and havemore flag.
     */
    private CollectionMarkListBean result = new CollectionMarkListBean();
    private List<CollectionMarkListBean.DataBean.RowsBean> rows = new ArrayList<>();
    private CollectionListAdapter adapter;
    private String apiPath;
    /**
     * Built without a Looper, so it uses the looper of the thread that creates the activity, and
     * the list updates run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hasMore = result.getData().isHavemore();
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
            // Rows are appended, not replaced. After pages 1 and 2 of size 10, rows holds up to 20
            // entries, and onRefresh clears them before page 1 is loaded again.
            rows.addAll(result.getData().getRows());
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
        // listType 6 selects the receive loader; every other value, including the default 0,
        // selects the handover loader.
        if (listType == 6) {
            loadReceiveData();
        } else {
            loadMoveData();
        }
        // The adapter shares the rows list, so rows appended in handler appear after
        // notifyDataSetChanged.
        adapter = new CollectionListAdapter(rows, this,listType);
        listView.setAdapter(adapter);

        setRefreshListeners();
    }

    private void setRefreshListeners() {
        smartRefresh.setOnRefreshListener(this::onRefresh);
        smartRefresh.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Rows are cleared and the view notified before pageIndex is reset, so the reloaded page 1
        // does not follow the old rows.
        rows.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        if (listType == 6) {
            loadReceiveData();
        } else {
            loadMoveData();
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // hasMore comes from the last successful page.
        if (hasMore) {
            pageIndex++;
            if (listType == 6) {
                loadReceiveData();
            } else {
                loadMoveData();
            }
        } else {
            // With no more pages, pageIndex stays the same, the load-more indicator stops after
            // 500 ms, and a toast says there is no more data.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    smartRefresh.finishLoadMore();
                    Toast.makeText(YijiaoItemActivity.this, "没有更多数据!", Toast.LENGTH_SHORT).show();
                }
            }, 500);
        }
    }


    /**
     * A failed or refused page adds no rows: a later page is asked again by the next load-more,
     * and the refresh layout stops loading.
     */
    private void onPageFailed() {
        // Example: load-more raises pageIndex from 2 to 3 and the request fails, so it drops back
        // to 2 and the next load-more asks for page 3 again. Page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex--;
        }
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    private void loadReceiveData() {
        Map<String, String> params = new HashMap<>();
        params.put("code", PrefsHelper.getString("时间", this));
        params.put("loginID", PrefsHelper.getString("手机号码", this));
        params.put("pageIndex", pageIndex + "");
        // The page size is fixed at 10 in both loaders.
        params.put("pageSize", "10");
        // Both parameters get the same date extra.
        params.put("b", getIntent().getStringExtra("date"));
        params.put("n", getIntent().getStringExtra("date"));
        Log.i("tag", params.toString());
        HttpClient.get(Url.getBaseUrl() + "api/WHHfactory/GetTable", params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String responseInfo) throws Exception {
                Log.i("tag", responseInfo);
                Gson gson = new Gson();
                // The parsed response replaces the shared result before the error flag is checked.
                result = gson.fromJson(responseInfo, CollectionMarkListBean.class);
                // On an error response the page counts as failed and the message is shown. No
                // handler message is sent, so rows and hasMore keep their previous values.
                if (result.isIsError()) {
                    onPageFailed();
                    Toast.makeText(YijiaoItemActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    handler.sendEmptyMessage(0);
                }

            }

            @Override
            public void onFailure(Request request, IOException e) {
                onPageFailed();
            }
        });

    }

    private void loadMoveData() {
        Map<String, String> params = new HashMap<>();
        params.put("code", PrefsHelper.getString("时间", this));
        // If the vehicleID extra is absent, 0 is sent.
        params.put("vehicleID", String.valueOf(getIntent().getIntExtra("vehicleID", 0)));
        // loginID is sent only when the shoujipoint extra equals "point". The same test below
        // picks the endpoint.
        if (getIntent().getStringExtra("shoujipoint") != null &&
                getIntent().getStringExtra("shoujipoint").equals("point")) {
            params.put("loginID", PrefsHelper.getString("手机号码", this));
        }
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "10");
        // bdate and ndate both receive the same date extra.
        params.put("bdate", getIntent().getStringExtra("date"));
        params.put("ndate", getIntent().getStringExtra("date"));
        Log.i("tag", params.toString());
        if (getIntent().getStringExtra("shoujipoint") != null &&
                getIntent().getStringExtra("shoujipoint").equals("point")) {
            // apiPath is chosen again on every call from the shoujipoint extra.
            apiPath="api/CollectionPoint/GetPastList";
        }else{
            apiPath="api/Vehicle/GetHasMove";
        }
        HttpClient.get(Url.getBaseUrl() +apiPath, params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String responseInfo) throws Exception {
                Log.i("tag", responseInfo);
                Gson gson = new Gson();
                result = gson.fromJson(responseInfo, CollectionMarkListBean.class);
                if (result.isIsError()) {
                    onPageFailed();
                    Toast.makeText(YijiaoItemActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    handler.sendEmptyMessage(0);
                }

            }

            @Override
            public void onFailure(Request request, IOException e) {
                onPageFailed();
            }
        });

    }

    @Override
    public void initView() {

        // Read here, before initData uses it; an intent without "type" gives 0, which means the
        // handover list.
        listType = getIntent().getIntExtra("type", 0);
        if (listType == 6) {
            toolbarTitle.setText("接收详情");
        } else {
            toolbarTitle.setText("移交详情");
        }
    }

    @Override
    public void initListener() {
        // processOnclick handles this view's id by hiding the keyboard and finishing.
        setOnClick(toolbarBack);
    }

    @Override
    public void processOnclick(View v) {
        int id = v.getId();
        if (id == R.id.toolbar_back) {
            // Closes the soft keyboard before the activity finishes.
            HideKeyboardUtils.hideKeyboard(this);
            finish();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yijiaoitem;
    }
}
