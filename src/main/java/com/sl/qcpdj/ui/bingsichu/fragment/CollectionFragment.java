/*
 * Lists the records returned by the api/CollectionPoint/GetOnhand endpoint in a ListView, ten per
 * page, with pull-to-refresh and load-more. onResume and a pull reset pageIndex to 1 with loadMode
 * "init"; a load-more raises pageIndex with loadMode "more". loadData sends the stored code and
 * loginID plus the paging values, then parses a successful reply into markList and messages
 * handler. handler replaces rows in init mode or appends to them otherwise, and then notifies the
 * adapter, which shares the rows list.
 */
package com.sl.qcpdj.ui.bingsichu.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.CollectionMarkListBean;
import com.sl.qcpdj.ui.chulichang.jieshou.adapter.CollectionListAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.AppUtils;
import unnamed.HttpClient;
import unnamed.PrefsHelper;

public class CollectionFragment extends Fragment  {
    /**
     * 1-based page number. Load-more raises it before the request, and a failed load-more lowers
     * it again.
     */
    private int pageIndex = 1;
    private CollectionListAdapter adapter;
    private CollectionMarkListBean markList = new CollectionMarkListBean();
    /**
     * The adapter holds this same list object, so it is changed in place and never reassigned.
     */
    private List<CollectionMarkListBean.DataBean.RowsBean> rows = new ArrayList();
    @BindView(R.id.smart_dyjjl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_collection)
    ListView lvCollection;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params on the XML root are not applied.
        View view = inflater.inflate(R.layout.fragment_collection, null);
        // Views must be bound before the adapter is set on lvCollection.
        ButterKnife.bind(this, view);
        adapter = new CollectionListAdapter(rows, getActivity(), 0);
        lvCollection.setAdapter(adapter);
        setupRefresh();


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1 in "init" mode, as a pull-to-refresh does, after the
        // list is told its rows are gone.
        rows.clear();
        adapter.notifyDataSetChanged();
        loadMode = "init";
        pageIndex = 1;
        loadData();
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = "init";
                pageIndex = 1;
                loadData();
                // The spinner closes right away, while the request is still running.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = "more";
                pageIndex++;
                loadData();
                // Closes the footer after 2000 ms, whatever the outcome of the request.
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    private void loadData() {
        Map<String, String> map = new HashMap();
        // The login values come from stored preferences under these keys. pageSize is fixed at 10,
        // so pageIndex 3 asks for items 21 to 30.
        map.put("code", PrefsHelper.getString("时间", getActivity()));
        map.put("loginID", PrefsHelper.getString("手机号码", getActivity()));
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "10");
        Log.i("tag", map.toString());
        HttpClient.get(Url.getBaseUrl() + "api/CollectionPoint/GetOnhand", map, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) throws Exception {
                Log.i("tag", result);
                Gson gson = new Gson();
                markList = gson.fromJson(result, CollectionMarkListBean.class);
                // A server-reported error shows its message and leaves rows unchanged.
                if (markList.isIsError()) {
                    Toast.makeText(getActivity(), markList.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    handler.sendEmptyMessage(0);
                }

            }

            @Override
            public void onFailure(Request request, IOException e) {
                // Rolls back the page raised by load-more, so a retry asks for the same page. For
                // example, a failed request for page 3 leaves pageIndex at 2.
                if ("more".equals(loadMode) && pageIndex > 1) pageIndex--;
                AppUtils.showAlert(AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }
    /**
     * handler reads this when the reply arrives, not when the request was sent.
     */
    String loadMode = "init";
    /**
     * Success goes through this handler, so rows and the adapter are changed on the handler's
     * thread. The no-argument Handler uses the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Init mode clears the rows first, so a refresh replaces the list; more mode appends
            // the new page after the rows already shown.
            if (loadMode.equals("init")) {
                rows.clear();
            }

            rows.addAll(markList.getData().getRows());
            adapter.notifyDataSetChanged();
        }
    };
}
