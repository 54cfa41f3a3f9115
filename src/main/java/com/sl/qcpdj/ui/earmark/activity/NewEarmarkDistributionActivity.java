/*
 * Shows a paged, searchable list of ear-tag assignment requests and opens either the distribution
 * screen or the assignment-record screen for a row. onResume, pull-to-refresh and the search
 * button all take the same path: clear assignList, reset pageIndex to 1 and call loadAssignList,
 * which fetches one page of rows for the county stored in preferences. Load-more increments
 * pageIndex and appends the next page to the same list. The list is shared by reference with
 * AssignListAdapter, so every change is followed by notifyDataSetChanged. A failed page request
 * rolls pageIndex back so that the next load-more asks for that page again.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.AssignRequestList;
import com.sl.qcpdj.api.resultBean.ZHResultPublic;
import com.sl.qcpdj.api.resultBean.ZHResultPublicTwo;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.Constant;
import com.sl.qcpdj.base.OnItemClickListener;
import com.sl.qcpdj.ui.earmark.adapter.AssignListAdapter;
import com.sl.qcpdj.view.ClearEditText;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import unnamed.AppUtils;
import unnamed.HideKeyboardUtils;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.PrefsHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StringUtils;

public class NewEarmarkDistributionActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.sp_search_typ)
    Spinner spSearchTyp;
    @BindView(R.id.et_search_code)
    ClearEditText etSearchCode;
    @BindView(R.id.tv_search_code)
    TextView tvSearchCode;
    @BindView(R.id.smart_receive_record)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_case_all_no)
    TextView mNothing;
    @BindView(R.id.rv_case_all)
    RecyclerView mRecyclerView;
    private AssignListAdapter assignAdapter;

    /**
     * searchType follows the spinner position (0, 1 or 2) and picks which of the three query slots
     * gets the search text. pageIndex is the last page requested.
     */
    private short searchType = 0,  pageIndex = 1;
    /**
     * The adapter is built over this exact list object and the code only mutates it in place.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    private List<AssignRequestList> assignList = new ArrayList<>();

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
    }

    /**
     * Reloads from scratch every time the screen becomes visible. It uses assignAdapter and
     * srlRefresh, so initView must already have run. onRefresh and onSearchClick call this method
     * to perform the same reset.
     */
    @Override
    public void onResume() {
        super.onResume();
        assignList.clear();
        assignAdapter.notifyDataSetChanged();
        pageIndex = 1;
        // Re-enables load-more after a reset, so a fresh list can page again.
        srlRefresh.setEnableLoadMore(true);
        loadAssignList(pageIndex);
    }

    /**
     * Empties the shared list and notifies the adapter, then strips the refresh layout's child
     * views. The null check on srlRefresh covers a binding that has already been cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        assignList.clear();
        assignAdapter.notifyDataSetChanged();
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
        // Passes assignList itself, not a copy, which is why loadAssignList only appends to that
        // list and then calls notifyDataSetChanged.
        assignAdapter = new AssignListAdapter(assignList,this);
        mRecyclerView.setAdapter(assignAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        toolbarTitle.setText(AppUtils.getStringRes(R.string.xml_rel_main_ear_new));
    }

    private void onBackClick(View v){
        finish();
    }


    @Override
    public void initListener() {
        toolbarBack.setOnClickListener(v -> onBackClick(v));
        // Sets the input hint and searchType from the spinner position. Positions other than 0 to
        // 2 leave both unchanged. A new choice takes effect on the next load, not right away.
        spSearchTyp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        etSearchCode.setHint("输入养殖户名称");
                        searchType = 0;
                        break;
                    case 1:
                        etSearchCode.setHint("输入电话");
                        searchType = 1;
                        break;
                    case 2:
                        etSearchCode.setHint("输入证件号");
                        searchType = 2;
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The click handler receives the clicked child view, so the view id tells the two row
        // buttons apart. position indexes straight into assignList.
        assignAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                switch (view.getId()){
                    case R.id.bt_distr:
                        // Clears the shared Constant.assignedDaiFen collection before the
                        // distribution screen opens, so it starts with no leftover selections.
                        Constant.assignedDaiFen.clear();
                        intent.setClass(NewEarmarkDistributionActivity.this, NewLastUpInfoListActivity.class);
                        intent.putExtra("animaltype",assignList.get(position).getAnimalType());
                        intent.putExtra("insId",assignList.get(position).getRequestId());
                        intent.putExtra("AccountID",assignList.get(position).getFarmId());
                        intent.putExtra("insuredqty",assignList.get(position).getRequestAmount());
                        intent.putExtra("fenpei",assignList.get(position).getAssignAmount());
                        break;
                    case R.id.bt_look_list:
                        // NewEarmarkDistributionOneActivity reads "insuredqty" and "fenpei" with
                        // getIntExtra (default 0) and "disId" with getStringExtra, so these values
                        // must be put with those types.
                        intent.setClass(NewEarmarkDistributionActivity.this,NewEarmarkDistributionOneActivity.class);
                        intent.putExtra("disId",assignList.get(position).getRequestId());
                        intent.putExtra("insuredqty",assignList.get(position).getRequestAmount());
                        intent.putExtra("fenpei",assignList.get(position).getAssignAmount());

                        break;
                }
                // Only bt_distr and bt_look_list give the intent a target class. Clicks from any
                // other view id reach this call with a bare Intent.
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        srlRefresh.setOnRefreshListener(refreshLayout->onRefresh(refreshLayout));
        srlRefresh.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        tvSearchCode.setOnClickListener(v->onSearchClick(v));
    }
    /**
     * A pull-to-refresh does the same full reset and reload from page 1 as onResume.
     */
    private void onRefresh(RefreshLayout pullToRefresh) {
        onResume();
    }

    private void onLoadMore(RefreshLayout pullToRefresh)
    {
        // Moves to the next page before the request is sent. If that request fails, onError undoes
        // the increment.
        pageIndex++;
        loadAssignList(pageIndex);
    }

    private void onSearchClick(View view) {
        // The isFastClick guard drops repeated taps, so a burst of clicks does not start several
        // parallel reloads. Each search reloads from page 1 using the current text and searchType.
        if(!AppUtils.isFastClick()){
            HideKeyboardUtils.hideKeyboard(this);
            onResume();
        }
    }

    /**
     * Sends one page request on the io scheduler and handles the result on the main thread. The
     * loading dialog is hidden in onCompleted or in onError.
     */
    private void loadAssignList(int page) {
        String responsibleArea = PrefsHelper.getString("OuResponsibleArea", this);
        showLoading(AppUtils.getStringRes(R.string.waiting_data_init));
                // The trimmed search text goes into exactly one of the three text slots, chosen by
                // searchType, and the other two get "". For example, searchType 1 with " 138 "
                // sends "", "138", "". If "RrgionType" is 3 the area argument is null; otherwise
                // it is the stored responsible area, or "0" when that is empty. A non-numeric
                // "CountyID" or "RrgionType" makes Integer.valueOf throw before any request is
                // made.
                CallManager.getBaseAPI().GetAssignList(Integer.valueOf(PrefsHelper.getString("CountyID",this)),
                        searchType == 0 ? etSearchCode.getText().toString().trim() :"",
                        searchType==1 ? etSearchCode.getText().toString().trim():"",
                        searchType == 2 ? etSearchCode.getText().toString().trim():"",
                        Integer.valueOf(PrefsHelper.getString("RrgionType",this)) == 3 ? null:
                                (TextUtils.isEmpty(responsibleArea) ? "0":responsibleArea),
                        -1,15,page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Object>() {

                            @Override
                            public void onCompleted() {
                                hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                srlRefresh.finishRefresh();
                                srlRefresh.finishLoadMore();
                                // Undoes the load-more increment only when this failed page is
                                // still the current one. For example, if page 3 fails while
                                // pageIndex is 3, pageIndex drops to 2 and the next load-more asks
                                // for 3 again. If a refresh has already reset pageIndex to 1, it
                                // is left alone.
                                if (page > 1 && page == pageIndex) pageIndex--;
                                hideLoading();
                                AppUtils.showAlert(e.getMessage());
                            }

                            @Override
                            public void onNext(Object result) {
                                // Relies on the API delivering this wrapper type. Any other type
                                // fails here with a ClassCastException.
                                onResultReceived((ZHResultPublic<ZHResultPublicTwo<List<AssignRequestList>>>) result);
                            }

                            public void onResultReceived(ZHResultPublic<ZHResultPublicTwo<List<AssignRequestList>>> onResult) {
                                srlRefresh.finishRefresh();
                                srlRefresh.finishLoadMore();
                                // On a server-reported error the list is left as it was. The alert
                                // falls back to a fixed message when the server message is empty.
                                if (onResult.isError()) AppUtils.showAlert(StringUtils.isEmpty(onResult.getMessage()) ? "拉取养殖户申请列表信息，没有返回值！" : onResult.getMessage());
                                else {
                                    srlRefresh.setEnableRefresh(true);
                                    srlRefresh.setEnableLoadMore(true);
                                    // An empty page shows the no-data view only when nothing has
                                    // been loaded yet. Load-more stays enabled even after an empty
                                    // page.
                                    if (onResult.getData().getRows().isEmpty()) {
                                        if (assignList.isEmpty()) {
                                            mNothing.setVisibility(View.VISIBLE);
                                        }else {
                                            mNothing.setVisibility(View.GONE);
                                        }
                                    }else{
                                        // Rows are only ever appended here. Clearing happens
                                        // solely in the onResume reset.
                                        assignList.addAll(onResult.getData().getRows());
                                        mNothing.setVisibility(View.GONE);
                                    }
                                    assignAdapter.notifyDataSetChanged();
                                }
                            }
                        });
    }

    @Override
    public BasePresenter createPresenter() {
        // The screen calls the API directly, so it supplies no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_ear_distrib_list;
    }
}
