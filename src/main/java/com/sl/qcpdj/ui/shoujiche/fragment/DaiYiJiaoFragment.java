/*
 * Shows a paged list of records for one vehicle, fetched from a remote API ten rows at a time.
 * Every resume and every pull-to-refresh restarts from page 1 with loadMode "init", and each
 * load-more raises pageIndex with mode "more". requestData sends the call; a successful body is
 * stored in bean, and a message to handler merges its rows into the shared rows list, replacing on
 * "init" and appending on "more". A failed call undoes the page increase and shows an error tip.
 */
package com.sl.qcpdj.ui.shoujiche.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.bean.CollectionMarkListBean;
import com.sl.qcpdj.bean.result.DaiYiJiaoBean;
import com.sl.qcpdj.ui.shoujiche.adapter.DaiYiJiaoAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.DialogHelper;
import unnamed.PrefsHelper;
import unnamed.AppUtils;

public class DaiYiJiaoFragment extends Fragment {
    private int vehicleId;
    @BindView(R.id.smart_dyjjl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_collection)
    ListView lvCollection;
    private Context context;
    private DaiYiJiaoAdapter adapter;
    /**
     * Page number sent to the API; starts at 1, raised by load-more and lowered again when that
     * load fails.
     */
    private int pageIndex = 1;
    private CollectionMarkListBean markListBean = new CollectionMarkListBean();
    /**
     * Backing list shared with the adapter; it is only changed in place, so the adapter from
     * onCreateView keeps seeing current data.
     */
    private List<DaiYiJiaoBean.DataBean.RowsBean> rows = new ArrayList<>();
    /**
     * "init" makes the next result replace rows; "more" makes it append.
     */
    String loadMode = "init";
    private String code;
    /**
     * Latest response body, written in onResponse and read by handler.
     */
    private DaiYiJiaoBean bean;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_collection, null);
        // Must run before the adapter and listeners are set, since it fills lvCollection and
        // refreshLayout.
        ButterKnife.bind(this, rootView);
        context = getActivity();
        adapter = new DaiYiJiaoAdapter(rows, context, 0);
        lvCollection.setAdapter(adapter);
        setRefreshListeners();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are reloaded on every resume, starting again from page 1.
        rows.clear();
        adapter.notifyDataSetChanged();
        loadMode = "init";
        pageIndex = 1;
        requestData();
    }

    private void setRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = "init";
                    pageIndex = 1;
                    requestData(); //请求接口

                // The spinner closes right away rather than when the response arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = "more";
                pageIndex++;
                    requestData();

                // Closes the load-more indicator after a 2000 ms delay.
                refreshLayout.finishLoadMore(2000);
            }
        });

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: after pages 1 and 2 of ten rows each, rows holds 20; a refresh then clears
            // them and keeps only page 1's ten.
            if (loadMode.equals("init")) {
                rows.clear();

            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            rows.addAll(bean.getData().getRows());
            adapter.notifyDataSetChanged();
        }
    };

    //请求网络
    private void requestData() {
        // code keeps its previous value when the stored string is empty, and stays null if none
        // was ever stored.
        if (!TextUtils.isEmpty(PrefsHelper.getString("时间",context))) {
            code = PrefsHelper.getString("时间",context);
        }
        // The fragment must be given arguments holding an int under "vehicleID"; without arguments
        // this line throws.
        vehicleId=  getArguments().getInt("vehicleID");
        DialogHelper.showDefaultLoading(getActivity());
        Log.i("tag",  "code:" + code + "vehicleID:" + vehicleId + "--pageIndex:" + pageIndex +"结束");
        // Requests page pageIndex with a page size of 10.
        CallManager.getBaseAPI().GetDYJjl(code, vehicleId, pageIndex, 10).enqueue(new Callback<DaiYiJiaoBean>() {
            @Override
            public void onResponse(Call<DaiYiJiaoBean> call, Response<DaiYiJiaoBean> response) {
                DialogHelper.dismissProgress(getActivity());
                bean = response.body();
                if (bean != null && !bean.isIsError()) {
                    handler.sendEmptyMessage(0);
                } else {
                    Toast.makeText(getActivity(), markListBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DaiYiJiaoBean> call, Throwable t) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the load-more increase so the next attempt asks for the same page, e.g. a
                // failed request for page 3 leaves pageIndex at 2.
                if ("more".equals(loadMode) && pageIndex > 1) pageIndex--;
                DialogHelper.dismissProgress(getActivity());
                DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net)+t.toString());
            }
        });
    }

}
