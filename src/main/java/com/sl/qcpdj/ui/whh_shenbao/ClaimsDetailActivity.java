/*
 * Lists the rows returned by GetHarmlessList in a RecyclerView, filtered by the insID, farmId,
 * outype and insType Intent extras. initData sets the title and the list's layout manager and
 * divider. initView reads the extras, starts the request and attaches the adapter over claims. The
 * response callback appends the rows and shows the empty hint only when none came back.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.bean.ClaimsListBean;
import com.sl.qcpdj.ui.whh_shenbao.adapter.ClaimsDetailAdapter;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.DialogHelper;
import unnamed.AppUtils;

/**
 * 类： 查询理赔记录
 */

public class ClaimsDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_claims_no)
    TextView tvClaimsNo;
    @BindView(R.id.rv_claims)
    RecyclerView rvClaims;

    /**
     * Passed to claimsAdapter. Rows are only appended, never cleared, so the list holds a single
     * response only because loadClaims runs once from initView.
     */
    private List<ClaimsListBean.DataBean.RowsBean> claims = new ArrayList<>();
    private ClaimsDetailAdapter claimsAdapter;

    private String insId = "";
    private String farmId = "";
    private String outType = "";
    private int insType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_claims_detail;
    }

    @Override
    public void initData() {
        toolbarTitle.setText("理赔详情");
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is always reported as allowed.
                return true;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClaims.setLayoutManager(layoutManager);
        rvClaims.addItemDecoration(new DividerItemDecoration(15, 0, 0, 0));
    }

    @Override
    public void initView() {
        insId = getIntent().getStringExtra("insID");
        farmId = getIntent().getStringExtra("farmId");
        outType = getIntent().getStringExtra("outype");
        // insType defaults to 0 when the Intent has no such extra.
        insType = getIntent().getIntExtra("insType",0);
        // claimsAdapter is assigned right after the request is enqueued. Retrofit posts the
        // callback to the main thread, which is still running this method, so the adapter exists
        // before onResponse notifies it.
        loadClaims();
        claimsAdapter = new ClaimsDetailAdapter(claims, this);
        rvClaims.setAdapter(claimsAdapter);
    }

    private void loadClaims() {
        DialogHelper.showDefaultLoading(this);
        // Missing string extras arrive as null and are sent as empty strings; for example, an
        // Intent without "farmId" sends farmId as "".
        Call<ClaimsListBean> call = CallManager.getBaseAPI().GetHarmlessList(TextUtils.isEmpty(insId) ? "" : insId, TextUtils.isEmpty(farmId) ? "" : farmId, TextUtils.isEmpty(outType) ? "" : outType, insType);
        call.enqueue(new Callback<ClaimsListBean>() {
            @Override
            public void onResponse(Call<ClaimsListBean> call, Response<ClaimsListBean> response) {
                DialogHelper.dismissProgress(ClaimsDetailActivity.this);
                // A null body shows nothing and leaves both the list and the hint unchanged.
                if (response != null && response.body() != null) {
                    ClaimsListBean claimsListBean = response.body();
                    if (!claimsListBean.isIsError()) {
                        claims.addAll(claimsListBean.getData().getRows());
                        if (claims.size() > 0) {
                            tvClaimsNo.setVisibility(View.GONE);
                        } else {
                            tvClaimsNo.setVisibility(View.VISIBLE);
                        }
                        claimsAdapter.notifyDataSetChanged();
                    } else {
                        DialogHelper.showErrorTip(ClaimsDetailActivity.this, claimsListBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ClaimsListBean> call, Throwable t) {
                DialogHelper.dismissProgress(ClaimsDetailActivity.this);
                // The exception text is appended to the network-check message.
                DialogHelper.showErrorTip(ClaimsDetailActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

    @Override
    public void initListener() {
        toolbarBack.setOnClickListener(this);
    }

    @Override
    public void processOnclick(View v) {
        if (v.getId() == R.id.toolbar_back) {
            finish();
        }
    }
}
