/*
 * Loads a list of records for the id passed in the intent extra "insId" and shows it in a
 * ListView. initData reads the id, enqueues the GetPayList request through CallManager, and then
 * builds the adapter over the activity's records list. The callback later appends the returned
 * rows to that same list and tells the adapter to refresh. A loading dialog covers the request and
 * is dismissed on success and on failure. An error tip is shown when the response flags an error
 * or when the call fails.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.bean.ClaimsRecordBean;
import com.sl.qcpdj.ui.whh_shenbao.adapter.ClaimsRecordAdapter;
import com.sl.qcpdj.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.DialogHelper;
import unnamed.AppUtils;

public class ClaimsRecordActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lv_record_claims)
    ListView lvRecordClaims;
    private ClaimsRecordAdapter adapter;
    /**
     * Owned by the activity and handed to the adapter, so rows the callback appends here appear
     * after notifyDataSetChanged.
     */
    private List<ClaimsRecordBean.DataBean.RowsBean> records = new ArrayList<>();
    private String insId="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        toolbarTitle.setText("理赔记录");
    }

    @Override
    public void initData() {
        insId=getIntent().getStringExtra("insId");
        // The request is only enqueued here, and Retrofit delivers the callback on the main
        // thread, so the adapter created next is assigned before onResponse can use it.
        loadRecords();
        adapter = new ClaimsRecordAdapter(records, this);
        lvRecordClaims.setAdapter(adapter);
    }

    private void loadRecords() {
        DialogHelper.showDefaultLoading(this);
        CallManager.getBaseAPI().GetPayList(insId).enqueue(new Callback<ClaimsRecordBean>() {
            @Override
            public void onResponse(Call<ClaimsRecordBean> call, Response<ClaimsRecordBean> response) {
                DialogHelper.dismissProgress(ClaimsRecordActivity.this);

                if (response != null && response.body() != null) {
                    ClaimsRecordBean res = response.body();
                    // The body carries its own error flag; when it is set, its message is shown
                    // and the list is left unchanged.
                    if (res.isIsError()) {
                        DialogHelper.showErrorTip(ClaimsRecordActivity.this, res.getMessage());
                    } else {
                        // Rows are appended to the list the adapter already holds rather than
                        // replacing it.
                        records.addAll(res.getData().getRows());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClaimsRecordBean> call, Throwable t) {
                DialogHelper.dismissProgress(ClaimsRecordActivity.this);
                // The tip joins the network-check string resource with the throwable's text.
                DialogHelper.showErrorTip(ClaimsRecordActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

    @Override
    public void initListener() {
        toolbarBack.setOnClickListener(this);
    }

    @Override
    public void processOnclick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_claims;
    }
}
