/*
 * Shows the details of one document using only values passed in the launching Intent. initData
 * copies the farm name, ear tag total, contact, phone, town and village extras into text views,
 * and shows the policy block only when a policyId extra is present. initView builds a vertical
 * RecyclerView over archivesList with an ImmunityArchivesListAdapter. initListener wires the back
 * button and that adapter's item clicks, so it relies on initView having created the adapter
 * first.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.OnItemClickListener;
import com.sl.qcpdj.bean.immunity.ImmunityArchivesInfo;
import com.sl.qcpdj.ui.immunity.ImmunityArchivesListAdapter;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 *  单据详细信息
 */

public class NewEarmarkLookAllInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_farm_name)
    TextView tvFarmName;//养殖户的名字
    @BindView(R.id.tv_inventory_sum)
    TextView tvInventorySum;//耳标总数
    @BindView(R.id.tv_link_man)
    TextView tvLinkMan;//联系人
    @BindView(R.id.tv_photo)
    TextView tvPhoto;//手机号
    @BindView(R.id.tv_town_name)
    TextView tvTownName;//镇的名称
    @BindView(R.id.tv_vaill_name)
    TextView tvVillageName;//村名字
    /**
     * Container of the policy fields; initData sets it to GONE or VISIBLE depending on the
     * policyId extra.
     */
    @BindView(R.id.lila_policyId)
    LinearLayout lilaPolicyId;

    @BindView(R.id.tv_clause_name)
    TextView tvClauseName;//条款的名字
    @BindView(R.id.tv_insuredqty)
    TextView tvInsuredqty;//保险数量
    @BindView(R.id.tv_insuretime)
    TextView tvInsureTime;//保险时间

    @BindView(R.id.tv_insure_farmeorchang)
    TextView tvInsureFaCh;//投保人
    @BindView(R.id.tv_insured_name)
    TextView tvInsureName;//被保人
    @BindView(R.id.tv_insured_linkman)
    TextView tvInsureLinkMan;//投保人联系人
    @BindView(R.id.tv_insured_tel)
    TextView tvInsureLinkTel;//投保人电话
    @BindView(R.id.rv_case_all)
    RecyclerView mRecyclerView;//全部的数据
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;

    private short statusNone = 0;
    private short statusDefault = 1;
    /**
     * Starts empty and is handed to the adapter in initView as the list the RecyclerView shows.
     */
    private List<ImmunityArchivesInfo> archivesList = new ArrayList<>();
    private ImmunityArchivesListAdapter adapter;

    private String pendingPolicyId = "";
    /**
     * Written by the adapter's item click listener in initListener.
     */
    private int clickedPosition;//被点击的列表项位置

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Adds spacing between rows; the other three views of the screen have no list setup of
        // their own.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(10, 15, 0, 0));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ImmunityArchivesListAdapter(archivesList, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();

        toolbarTitle.setText("单据详细信息");
        // Each text is read straight from the Intent extra with the given key, including the key
        // drowQty for the total; a missing key gives null.
        tvFarmName.setText(getIntent().getStringExtra("farmName"));
        tvInventorySum.setText(getIntent().getStringExtra("drowQty"));
        tvLinkMan.setText(getIntent().getStringExtra("linMan"));
        tvPhoto.setText(getIntent().getStringExtra("phone"));
        tvTownName.setText(getIntent().getStringExtra("townName"));
        tvVillageName.setText(getIntent().getStringExtra("village"));

        String policyId = getIntent().getStringExtra("policyId");

        // TextUtils.isEmpty is true for both null and "", so a missing or empty policyId hides the
        // whole policy block. GONE also removes the space the block takes up in the layout.
        if (TextUtils.isEmpty(policyId)) {
            lilaPolicyId.setVisibility(View.GONE);
        } else {
            lilaPolicyId.setVisibility(View.VISIBLE);
            loadPolicyDetail(policyId);
        }
    }

    /**
     * Closes this screen and returns to the previous one.
     */
    private void onBackClicked(View view) {
            this.finish();
    }


    @Override
    public void initListener() {
        toolbarBack.setOnClickListener(view -> onBackClicked(view));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Keeps the tapped row's index so later code can tell which archive entry was
                // chosen.
                clickedPosition = postion;
                view.getId();
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }


    private void loadPolicyDetail(String policyId) {
    }


    /**
     * This screen builds no presenter and returns null instead.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Layout whose view ids the bound fields are looked up from.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_new_ear_look_all_info;
    }
}
