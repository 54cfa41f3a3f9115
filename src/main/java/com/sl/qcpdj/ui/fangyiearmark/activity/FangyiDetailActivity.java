/*
 * Shows the ear-tag allotment records for one farm, whose id arrives as the "id" intent extra, and
 * reloads them from the server each time the screen resumes. initView finds the views and sets up
 * a vertical list, and initData fills in the toolbar text. loadRecords requests one page, then
 * replaces both the rows and the adapter with the response and switches between the list and the
 * empty-state tip. The toolbar right button opens AllotmentEarMarkActivity with the same id and
 * type 6, so returning from it triggers onResume and a fresh load.
 */
package com.sl.qcpdj.ui.fangyiearmark.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.bean.FarmUseBean;
import com.sl.qcpdj.ui.earmark.activity.AllotmentEarMarkActivity;
import com.sl.qcpdj.ui.fangyiearmark.adapter.FangyiDetailAdapter;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;

public class FangyiDetailActivity extends BaseActivity {
    private RelativeLayout toolbarBack;
    private TextView toolbarTitle,toolbarRight,numberText,tipText;
    private RecyclerView recyclerView;
    /**
     * Each successful load replaces this list rather than appending to it, so rows never
     * accumulate across repeated resumes.
     */
    private List<FarmUseBean.DataBean.RowsBean> rows = new ArrayList<>();
    private FangyiDetailAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the list on first display and again
        // whenever the user comes back from the add screen.
        loadRecords();
    }

    @Override
    public void initView() {
        toolbarBack = (RelativeLayout) findView(R.id.toolbar_back);
        toolbarTitle = (TextView) findView(R.id.toolbar_title);
        toolbarRight = (TextView) findView(R.id.toolbar_right);
        numberText = (TextView) findView(R.id.tv_number_AERecord);
        tipText = (TextView) findView(R.id.tv_tip_AERecord);
        recyclerView = (RecyclerView) findView(R.id.recyclerView_AERecord);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(10,
                0,
                0,
                0));
    }

    @Override
    public void initData() {
        toolbarTitle.setText("防疫耳标分配记录");
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarRight.setText("新增");
    }

    /**
     * Only page 1 is ever requested, so the page size argument caps how many rows can appear on
     * screen.
     */
    private void loadRecords() {
        // fetch all records on a single page
        Call<FarmUseBean> call = CallManager.getBaseAPI().FarmUseList(getIntent().getStringExtra("id"),
                true,
                "10000",
                1);
        Log.i("tag","farmid====== "+getIntent().getStringExtra("id"));
        // The loading dialog opened here is dismissed separately in onResponse and onFailure, so
        // each path must keep its own dismiss call.
        DialogHelper.showDefaultLoading(this);
        call.enqueue(new Callback<FarmUseBean>() {
            @Override
            public void onResponse(Call<FarmUseBean> call, Response<FarmUseBean> response) {
                // Dismissing before the null check closes the dialog even when the method returns
                // early below.
                DialogHelper.dismissProgress(FangyiDetailActivity.this);
                FarmUseBean data = response.body();
                // A null body, for example from a non-2xx HTTP status, leaves the previous list
                // and counts on screen unchanged and shows no message.
                if (data == null) {
                    return;
                }
                if (!data.isIsError()) {
                    Log.i("tag",data.toString());

                    rows = data.getData().getRows();
                    // Reads getData() without a null check, so a response that has isError false
                    // must also carry a data object.
                    numberText.setText("分配次数:"+  data.getData().getTotal()+",分配数量:"+data.getData().getAssignQuantity());
                    // A new adapter is built on every load because rows now points to a new list
                    // instance that an older adapter would not see.
                    adapter = new FangyiDetailAdapter(FangyiDetailActivity.this, rows);
                    recyclerView.setAdapter(adapter);
                    // An empty result hides the list and shows the tip instead; for example, zero
                    // rows leave the tip visible and the list gone.
                    if (rows.size() == 0) {
                        tipText.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        tipText.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    DialogHelper.showErrorTip(FangyiDetailActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(Call<FarmUseBean> call, Throwable t) {
                DialogHelper.dismissProgress(FangyiDetailActivity.this);
                // The error text is the network-check string resource followed directly by the
                // throwable's toString.
                DialogHelper.showErrorTip(FangyiDetailActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }


    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(toolbarRight);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(FangyiDetailActivity.this);
                finish();
                break;
            case R.id.toolbar_right:
                Intent intent=new Intent(this, AllotmentEarMarkActivity.class);
                // Passes the farm id through unchanged, together with type 6, to the allotment
                // screen.
                intent.putExtra("id",getIntent().getStringExtra("id"));
                intent.putExtra("type",6);
                startActivity(intent);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_allotment_earmark_record;
    }
}
