/*
 * Shows a paged list of the current user's records fetched from the server, lets the user tick
 * entries, totals the ticked entries' quantities in a footer and sends the ticked IDs to a QR code
 * request. onResume and pull-to-refresh clear recordList and reload page 1 through loadRecords,
 * and load-more asks for the next page. Each successful non-empty reply appends to recordList and
 * sends message 1 to the handler, which refreshes the adapter and attaches its listeners again.
 * The adapter created in initView must exist before onResume runs, because reloadFirstPage
 * notifies it. Tapping an entry either returns its bill code and ID to the caller or opens its
 * detail screen, and a location arriving asynchronously feeds generateQrCode.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultGetNotCheckList;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.GetQrCodeData;
import com.sl.qcpdj.bean.request.GetQrCodeDataRequest;
import com.sl.qcpdj.ui.whh_chakan.adapter.SurveyRecordAdapter;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.DialogHelper;
import unnamed.AddressLocator;
import unnamed.PrefsHelper;
import unnamed.AppUtils;

public class SurveyRecordDQActivity extends BaseActivity  {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;

    @BindView(R.id.rb_not_upload_survey_record)
    RadioButton mNotUpload;

    @BindView(R.id.rb_uploaded_survey_record)
    RadioButton mUploaded;

    @BindView(R.id.rg_type_survey_record)
    RadioGroup mRadioGroup;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;  //刷新加载控件

    @BindView(R.id.tv_case_all_no)
    TextView mNothing;//无病例提示

    @BindView(R.id.rv_case_all)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    @BindView(R.id.ll_car_fei_foot)
    RelativeLayout llCarFeiFoot;
    @BindView(R.id.tv_car_fei_total)
    TextView tvCarFeiTotal;
    @BindView(R.id.tv_car_fei)
    TextView tvCarFei;

    //经度
    private double longitude;
    //纬度
    private double latitude;

    //默认值为未上传列表
    private boolean notUploadMode = true;

    /**
     * Number of the last requested page, counting from 1: reloadFirstPage sets it to 1, onLoadMore
     * raises it and a failed load steps it back.
     */
    private int pageIndex;
    private SurveyRecordAdapter adapter;

    /**
     * Backing rows handed to the adapter in initView; the position listener reads this list by
     * adapter position, so its order must match what the adapter shows.
     */
    private List<ResultGetNotCheckList.DataBean> recordList = new ArrayList<>();

    /**
     * Created on the main thread while the activity is built, so handleMessage runs there and may
     * touch views; message 1 is the only case it handles.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:

                    // Skips the refresh when the adapter or the list view is not set yet.
                    if (adapter != null && mRecyclerView != null) {
                        adapter.notifyDataSetChanged();
                        // The listener is replaced on every page load, and each callback recounts
                        // the adapter's whole checked set instead of applying only the change.
                        adapter.setSelectListener(new SurveyRecordAdapter.OnItemCheckListener() {
                            @Override
                            public void onItemChecked(View view, int position, boolean isChecked) {
                                List<ResultGetNotCheckList.DataBean> checkedList = adapter.getCheckedItems();
                                int sum = 0;
                                if (checkedList!=null&&checkedList.size()>0) {
                                    for (int i = 0; i < checkedList.size(); i++) {
                                        try {
                                            // DISPOSEQTY is parsed as a double, but the compound
                                            // += narrows the total back to int, so 3 + 2.5 gives
                                            // 5; a value that fails to parse, null included, adds
                                            // nothing.
                                            sum += Double.parseDouble(checkedList.get(i).getDISPOSEQTY());
                                        } catch (Exception e) {
                                            sum = sum + 0;
                                        }
                                    }
                                    // Example: two checked entries with quantities 3 and 4 show a
                                    // bill count of 2 and a head count of 7.
                                    tvCarFeiTotal.setText("单据" + checkedList.size() + "条，病死畜" + sum + "头");
                                }else {
                                    tvCarFeiTotal.setText("单据" + 0 + "条，病死畜" + 0 + "头");
                                }
                            }
                        });

                        adapter.setPositionListener(new SurveyRecordAdapter.OnPositionClickListener() {
                            @Override
                            public void onPositionClick(int position) {
                                // A missing or empty closeFrom extra means the caller waits for a
                                // result, so the entry's bill code and ID are handed back;
                                // otherwise the detail screen for that entry is opened.
                                if (TextUtils.isEmpty(getIntent().getStringExtra("closeFrom"))) {
                                    Intent intent = new Intent();
                                    intent.putExtra("billcode", recordList.get(position).getBILLCODE());
                                    intent.putExtra("id", recordList.get(position).getID());
                                    setResult(RESULT_OK, intent);
                                } else {
                                    Intent intent = new Intent(SurveyRecordDQActivity.this, SurveyInfoDQActivity.class);
                                    intent.putExtra("billcode", recordList.get(position).getBILLCODE());
                                    intent.putExtra("id", recordList.get(position).getID());
                                    startActivity(intent);
                                }
                                // Runs on both paths, so this list screen never stays open after
                                // an entry is chosen.
                                finish();
                            }
                        });
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Because page 1 is fetched on every resume, returning from another screen shows fresh
        // data.
        reloadFirstPage();
    }

    // Empties the list, lets the adapter show it empty and loads page 1 again.
    private void reloadFirstPage() {
        recordList.clear();

        // Notifying right after the clear keeps the view in step with the emptied list while the
        // request is in flight.
        adapter.notifyDataSetChanged();

        // Starting again at 1 lets onLoadMore continue from page 2.
        pageIndex = 1;

        loadRecords(pageIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (srlRefresh != null) {
            srlRefresh.removeAllViews();
        }

        recordList.clear();
    }

    @Override
    public void initView() {
        super.initView();

        // Glide plays the loading drawable in ivLoading; loadRecords shows that view before each
        // request and hides it when the request ends.
        Glide.with(this).load(R.drawable.loading).into(ivLoading);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(10, 10, 0, 0));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Built over recordList; the edit flag follows notUploadMode as it stands when the adapter
        // is created.
        adapter = new SurveyRecordAdapter(this, recordList, true);
        adapter.setEditable(notUploadMode);

        mRecyclerView.setAdapter(adapter);

        // The location arrives later through this callback; until then latitude and longitude hold
        // 0.0, and generateQrCode sends those values.
        AddressLocator.locateWithRetry(this, (latitude, longitude, address) -> {
            saveLocation(latitude, longitude, address);
        });

    }

    /**
     * Only the coordinates are kept, for generateQrCode.
     */
    private void saveLocation(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_survey_record_dp;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        toolbarTitle.setText("登记记录");
    }

    private void onBackClick(View view){
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initListener() {
        toolbarBack.setOnClickListener(this::onBackClick);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any other ID leaves the mode unchanged, but page 1 is reloaded either way.
                switch (checkedId) {
                    case R.id.rb_not_upload_survey_record://未上传
                        notUploadMode = true;
                        break;
                    case R.id.rb_uploaded_survey_record://已上传
                        notUploadMode = false;
                        break;
                }

                reloadFirstPage();
            }
        });

        srlRefresh.setOnRefreshListener(this::onRefresh);
        srlRefresh.setOnLoadMoreListener(this::onLoadMore);

        tvCarFei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens while AppUtils.isFastClick() reports a repeated tap.
                if (!AppUtils.isFastClick()) {
                    if (adapter.getCheckedItems().size() > 0) {
                        // Each ID is followed by a comma and the last comma is cut off, so IDs 7
                        // and 9 give "7,9"; the size check ensures there is a comma to remove.
                        String ID = "";
                        for (ResultGetNotCheckList.DataBean dataBean : adapter.getCheckedItems()) {
                            ID = ID + dataBean.getID() + ",";
                        }
                        generateQrCode(ID.substring(0, ID.length() - 1));
                    } else {
                        DialogHelper.showErrorTip(SurveyRecordDQActivity.this, "至少选择一个！");
                    }

                }
            }
        });

    }
    private void onRefresh(RefreshLayout refreshLayout) {

        reloadFirstPage();

        // Ends the indicator at once; the reply from loadRecords also finishes it.
        refreshLayout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout refreshlayout) {

        // The page number is raised before the request, and onFailure steps it back so that the
        // same page is tried again.
        pageIndex = pageIndex + 1;

        loadRecords(pageIndex);

        // Asks the layout to finish loading after 2000 ms; the reply callback also finishes it
        // when data arrives.
        refreshlayout.finishLoadMore(2000);
    }

    private void loadRecords(int pageIndex) {
        ivLoading.setVisibility(View.VISIBLE);
        // Requests page pageIndex with a page size of "10" for the user ID stored under the
        // preference "ID".
        Call<ResultGetNotCheckList> call = CallManager.getBaseAPI().GetCheckedListByUserIDPickAnimal(PrefsHelper.getString("ID", this), "10", pageIndex);
        call.enqueue(new Callback<ResultGetNotCheckList>() {
            @Override
            public void onResponse(Call<ResultGetNotCheckList> call, Response<ResultGetNotCheckList> response) {
                srlRefresh.finishRefresh();
                srlRefresh.finishLoadMore();
                ivLoading.setVisibility(View.GONE);
                ResultGetNotCheckList recordList2 = response.body();

                if (recordList2 != null) {
                    Log.i("tag", new Gson().toJson(recordList2));
                    if (recordList2.isIsError() == false) {

                        if (null != recordList2.getData()) {
                            if (!recordList2.getData().isEmpty()) {
                                // Rows are appended rather than replaced, so pages accumulate
                                // until reloadFirstPage empties the list.
                                recordList.addAll(recordList2.getData());
                                handler.sendEmptyMessage(1);
                            }
                        }
                        // The empty-state text shows only when no rows exist after this reply, for
                        // example when page 1 returned nothing; an empty later page leaves the
                        // earlier rows and keeps the text hidden.
                        mNothing.setVisibility(recordList.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        Log.i("TAG", "onResponse: " + recordList2.getMessage());
                        DialogHelper.showErrorTip(SurveyRecordDQActivity.this, recordList2.getMessage());
                    }
                } else {
                    DialogHelper.showErrorTip(SurveyRecordDQActivity.this, "获取信息失败");
                }
            }

            @Override
            public void onFailure(Call<ResultGetNotCheckList> call, Throwable t) {
                srlRefresh.finishRefresh();
                srlRefresh.finishLoadMore();
                // The parameter shadows the field, and the field is lowered only when the failed
                // request was the latest one and beyond page 1: with the field at 3 and page 3
                // failing it drops to 2, so the next load-more asks for page 3 again.
                if (pageIndex > 1 && pageIndex == SurveyRecordDQActivity.this.pageIndex) SurveyRecordDQActivity.this.pageIndex--;
                ivLoading.setVisibility(View.GONE);
                DialogHelper.dismissProgress(SurveyRecordDQActivity.this);
                DialogHelper.showErrorTip(SurveyRecordDQActivity.this, AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }
    private void generateQrCode(String ID) {
        DialogHelper.showLoading(this, "二维码生成中..");
        // The request carries the stored "时间" preference, the comma-joined IDs and the coordinates
        // turned into strings; the remaining arguments are fixed values.
        GetQrCodeDataRequest getQrCodeDataRequest = new GetQrCodeDataRequest(PrefsHelper.getString("时间", this), ID, "" + longitude,
                "" + latitude, 1, 0, "", 0        );
        Call<GetQrCodeData> call = CallManager.getBaseAPI().GetQrCodeData(getQrCodeDataRequest);
        Log.i("tag", new Gson().toJson(getQrCodeDataRequest));
        call.enqueue(new Callback<GetQrCodeData>() {
            @Override
            public void onResponse(Call<GetQrCodeData> call, Response<GetQrCodeData> response) {
                // Closes the dialog opened by showLoading before the reply is checked.
                DialogHelper.dismissProgress(SurveyRecordDQActivity.this);
                GetQrCodeData getQrCodeData = response.body();
                if (getQrCodeData != null) {//判断返回的信息是否为空
                    Log.i("tag", new Gson().toJson(getQrCodeData));
                    if (getQrCodeData.isIsError() == false) {
                        // On success the server's returned data goes to CodeActivity as "id",
                        // together with type 5.
                        Intent intent = new Intent(SurveyRecordDQActivity.this, CodeActivity.class);
                        intent.putExtra("type", 5);
                        intent.putExtra("id",getQrCodeData.getData());
                        startActivity(intent);
                    } else {
                        DialogHelper.dismissProgress(SurveyRecordDQActivity.this);
                        DialogHelper.showErrorTip(SurveyRecordDQActivity.this, getQrCodeData.getMessage());
                    }

                } else {
                    DialogHelper.dismissProgress(SurveyRecordDQActivity.this);
                    DialogHelper.showErrorTip(SurveyRecordDQActivity.this, AppUtils.getStringRes(R.string.need_check_net));
                }
            }

            @Override
            public void onFailure(Call<GetQrCodeData> call, Throwable t) {
                DialogHelper.dismissProgress(SurveyRecordDQActivity.this);
                DialogHelper.showErrorTip(SurveyRecordDQActivity.this, AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }
}
