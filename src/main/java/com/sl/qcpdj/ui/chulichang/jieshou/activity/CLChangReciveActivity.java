/*
 * Shows a batch's registration rows one page at a time, fetched from the GetRegistrListByBatch
 * endpoint and appended into a ListView inside a pull-to-refresh layout. loadData builds the query
 * from a saved prefs string, the optional batchCode intent extra and the current pageIndex. On
 * success it posts to handler, which appends that page's rows and records whether more pages
 * exist. Refresh clears rows and restarts at page 1, while load-more advances pageIndex only while
 * hasMore is true. pageIndex, rows, batchData and hasMore are shared by these steps, and
 * onPageFailed undoes a page advance when a request fails.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.GetRegistrListByBatchBean;
import com.sl.qcpdj.ui.chulichang.jieshou.adapter.CollectionNoPCItemAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import unnamed.HideKeyboardUtils;
import unnamed.HttpClient;
import unnamed.AppUtils;
import unnamed.DialogHelper;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.PrefsHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * <p>接收详情
 */
public class CLChangReciveActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.list)
    ListView listView;
    /**
     * 1-based page number sent as pageIndex; refresh resets it to 1, load-more raises it and
     * onPageFailed lowers it again.
     */
    private int pageIndex = 1;//当前分页的第几页
    private CollectionNoPCItemAdapter adapter;
    /**
     * Holds the most recently parsed response, which handler reads after onSuccess replaces it, so
     * each message works on the last page received.
     */
    private GetRegistrListByBatchBean batchData=new GetRegistrListByBatchBean();
    /**
     * Backing list handed to the adapter, so adding to or clearing it and then calling
     * notifyDataSetChanged updates the screen.
     */
    private List<GetRegistrListByBatchBean.DataBean.RowsBean> rows=new ArrayList<>();
    private Context context;
    /**
     * Starts false, so a load-more before the first successful page only shows the no-more-data
     * toast.
     */
    private boolean hasMore;
    private int type;
    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yijiaoitem);
        ButterKnife.bind(this);
        context=this;
        initView();
    }
    public void initView() {
        toolbarTitle.setText("接收详情");
        // The request is asynchronous, so the adapter below exists before the response lands;
        // handler then fills the rows list the adapter already holds.
        loadData();
        adapter = new CollectionNoPCItemAdapter(rows , CLChangReciveActivity.this , type);
        listView.setAdapter(adapter);
        setListeners();
    }

    private void setListeners() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                CLChangReciveActivity.this.onRefresh(refreshlayout);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener(){

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                CLChangReciveActivity.this.onLoadMore(refreshlayout);
            }
        });
    }
    private void onRefresh(RefreshLayout refreshlayout) {
        // Rows are cleared before the request, so the list stays empty until page 1 arrives, and
        // stays empty if it fails.
        rows.clear();
        adapter.notifyDataSetChanged();
        pageIndex=1;
        loadData();
    }
    private void onLoadMore(RefreshLayout refreshlayout) {
        if (hasMore) {
            pageIndex++;
            loadData();
        } else {
            // With no more pages no request is made; the load-more spinner is stopped after 500 ms
            // and a toast is shown.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    smartRefresh.finishLoadMore();
                    Toast.makeText(CLChangReciveActivity.this, "没有更多数据!", Toast.LENGTH_SHORT).show();
                }
            }, 500);
        }
    }
    /**
     * A failed or refused page adds no rows: a later page is asked again by the next load-more,
     * and the refresh layout stops loading.
     */
    private void onPageFailed() {
        // Page 1 is never lowered, so a failed first page or refresh retries from 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("code",  PrefsHelper.getString("时间",context));
        // Without a batchCode extra the parameter is left out of the query.
        if (getIntent().getStringExtra("batchCode")!=null){
            params.put("batchCode",  getIntent().getStringExtra("batchCode"));
        }
        params.put("pageIndex",  "" + pageIndex);
        // Page size is fixed at 10, so pageIndex 3 asks for the third block of ten rows.
        params.put("pageSize", "10");
        Log.i("tag", params.toString());
        //弹出加载动画
        DialogHelper.showDefaultLoading(context);
        HttpClient.get(Url.getBaseUrl() + "api/Vehicle/GetRegistrListByBatch", params, new HttpClient.ResponseCallback() {

            @Override
            public void onSuccess(String result) throws Exception {
                Log.i("tag", result);
                Gson gson = new Gson();
                batchData = gson.fromJson(result, GetRegistrListByBatchBean.class);
                DialogHelper.dismissProgress(CLChangReciveActivity.this);
                // On an error response the message is toasted and the refresh layout is finished.
                // Rows and hasMore are not touched, and a failed load-more page is requested again.
                if (batchData.isIsError()) {
                    onPageFailed();
                    Toast.makeText(context, batchData.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Rows are added in handler, not here; handler is created along with the
                    // activity on the main thread, so its handleMessage runs there.
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                onPageFailed();
                DialogHelper.showErrorTip(context, AppUtils.getStringRes(R.string.need_check_net));
                DialogHelper.dismissProgress(CLChangReciveActivity.this);
            }
        });
    }
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // hasMore comes from the page just received, so the last page decides whether the next
            // load-more sends a request.
            hasMore =batchData.getData().isHasMore();
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
            //添加数据
            rows.addAll(batchData.getData().getRows());
            adapter.notifyDataSetChanged();
        }
    };
    @OnClick({R.id.toolbar_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(CLChangReciveActivity.this);
                finish();
                break;
            default:
                break;
        }
    }
}
