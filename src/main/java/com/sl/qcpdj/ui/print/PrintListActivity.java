/*
 * Shows a paged list of declarations waiting for a certificate, split across two tabs: tab 0 loads
 * animal declarations into list, tab 1 loads product declarations into myModelBeanList. Both lists
 * go to one PrintListAdapter, and the tab position tells it which tab is active. Every load,
 * whether from resume, tab switch, pull-to-refresh or load-more, goes through initList or
 * initList2, which request page pageNumber of size 10 for the stored agency and append the rows.
 * Row taps open either a web detail page or PrintSettingActivity with the tapped row's data.
 */
package com.sl.qcpdj.ui.print;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.DeclareListBack;
import com.sl.qcpdj.api.bean_net.DeclareListBean;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.ProductBean;
import com.sl.qcpdj.bean.result.ProductListResult;
import com.sl.qcpdj.bean.result.ResultPublic;
import com.sl.qcpdj.ui.web.ReviewWebActivity;
import unnamed.LogUtil;
import unnamed.AppUtils;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * 待出证列表
 * */
public class PrintListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_case_all_no)
    TextView tvCaseAllNo;
    @BindView(R.id.rv_case_all)
    RecyclerView rvCaseAll;
    @BindView(R.id.smart_print_list)
    SmartRefreshLayout smartPrintList;
    @BindView(R.id.tab_print)
    TabLayout mTabLayout;
    @BindView(R.id.toolbar_title_point)
    TextView toolbarTitlePoint;

    /**
     * Built in initData and handed both lists, so it serves both tabs.
     */
    private PrintListAdapter adapter;
    /**
     * 1-based page asked for by the next request; reset to 1 whenever a tab is reloaded from
     * scratch and raised by one for load-more.
     */
    private int pageNumber = 1;
    /**
     * Rows for tab 0; cleared on a full reload and appended to page by page.
     */
    private List<DeclareListBack.MyJsonModelBean.MyModelBean> list = new ArrayList<>();
    /**
     * Rows for tab 1, managed the same way as list.
     */
    private List<ProductBean> myModelBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads the selected tab from page 1; the list is cleared
        // first so the same rows are not appended twice.
        pageNumber = 1;
        if (mTabLayout.getTabAt(0).isSelected()) {
            list.clear();
            initList();
        } else if (mTabLayout.getTabAt(1).isSelected()) {
            myModelBeanList.clear();
            initList2();
        }
    }

    /**
     * Requests page pageNumber of tab 0's declarations, 10 per page, filtered by the stored
     * AgencyID (0 when none is stored) and status code 20, and appends the rows to list.
     */
    private void initList() {
        showLoading();
        DeclareListBean bean = new DeclareListBean();
        bean.setPageNumber(pageNumber);
        bean.setPageSize(10);
        bean.setAgencyID(preferenceStore.getInt("AgencyID", 0));
        bean.setStatus(20);
        ApiRetrofit.getInstance().GetDeclarationAnimalListAPP(toRequestBody(bean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    // RxJava ends a subscription with either onCompleted or onError, never both,
                    // so each path stops the spinner and the refresh and load-more animations
                    // itself.
                    @Override
                    public void onCompleted() {
                        hideLoading();
                        smartPrintList.finishRefresh();
                        smartPrintList.finishLoadMore();
                        // The empty placeholder shows only when no rows are loaded at all, not
                        // when a later page comes back empty.
                        tvCaseAllNo.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        smartPrintList.finishRefresh();
                        smartPrintList.finishLoadMore();
                        // Undoes the increment made by load-more: after a failed page 3 the
                        // counter is back at 2, so the next load-more asks for page 3 again; page
                        // 1 is never lowered.
                        if (pageNumber > 1) pageNumber--;
                        LogUtil.infoWithTag("tag_declare_onError", e.toString());
                        AppUtils.showAlert(e.getMessage());
                    }

                    @Override
                    public void onNext(ResultPublic resultPublic) {
                        String encryptionJson = resultPublic.getEncryptionJson();
                        LogUtil.infoWithTag(tag, encryptionJson);
                        // The payload is a JSON string inside ResultPublic, parsed here with Gson
                        // into DeclareListBack.
                        DeclareListBack back = new Gson().fromJson(encryptionJson, DeclareListBack.class);
                        // On a server-reported failure nothing is appended and the server's
                        // message is shown instead.
                        if (back.isIsSuccess()) {
                            list.addAll(back.getMyJsonModel().getMyModel());
                            adapter.notifyDataSetChanged();
                        } else {
                            AppUtils.showAlert(back.getMessage());
                        }
                    }
                });
    }

    /**
     * Tab 1 counterpart of initList: same page size and agency, but the status goes in a list
     * holding 20, IsSpecial is set to 2, and rows come from GetProductDeclarationList as
     * ProductBean items in myModelBeanList.
     */
    private void initList2() {
        showLoading();
        DeclareListBean bean = new DeclareListBean();
        List<Integer> statusList = new ArrayList<>();
        statusList.add(20);
        bean.setPageNumber(pageNumber);
        bean.setPageSize(10);
        bean.setAgencyID(preferenceStore.getInt("AgencyID", 0));
        bean.setIsSpecial(2);
        bean.setStatusList(statusList);
        ApiRetrofit.getInstance().GetProductDeclarationList(toRequestBody(bean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {

                    @Override
                    public void onCompleted() {
                        hideLoading();
                        smartPrintList.finishRefresh();
                        smartPrintList.finishLoadMore();
                        tvCaseAllNo.setVisibility(myModelBeanList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        smartPrintList.finishRefresh();
                        smartPrintList.finishLoadMore();
                        // Same page rollback as in initList, so a failed load-more can be retried
                        // on the same page.
                        if (pageNumber > 1) pageNumber--;
                        LogUtil.infoWithTag("tag_declare_onError", e.toString());
                        AppUtils.showAlert(e.getMessage());
                    }

                    @Override
                    public void onNext(ResultPublic resultPublic) {
                        String encryptionJson = resultPublic.getEncryptionJson();
                        LogUtil.infoWithTag(tag, encryptionJson);
                        ProductListResult productListResult = new Gson().fromJson(encryptionJson, ProductListResult.class);
                        if (productListResult.isSuccess()) {
                            myModelBeanList.addAll(productListResult.getMyJsonModel().getMyModel());
                            adapter.notifyDataSetChanged();
                        } else {
                            AppUtils.showAlert(productListResult.getMessage());
                        }
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle.setText("待出证列表");
        // Tab order matters: position 0 is served by list and initList and position 1 by
        // myModelBeanList and initList2 throughout this class.
        mTabLayout.addTab(mTabLayout.newTab().setText("检疫申报"));
        mTabLayout.addTab(mTabLayout.newTab().setText("产品申报"));
    }

    @Override
    public void initRecyclerView() {
        /*
         * recycleview设置间隔线
         * */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCaseAll.setLayoutManager(linearLayoutManager);
        rvCaseAll.addItemDecoration(new DividerItemDecoration(15, 0, 0, 0));
        rvCaseAll.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_list;
    }

    @Override
    public void initData() {
        super.initData();
        toolbarTitlePoint.setText(preferenceStore.getString("checkProfileAgencyName", ""));
        // The adapter gets the current tab position and both list objects; later code fills those
        // same objects in place and then calls notifyDataSetChanged.
        adapter = new PrintListAdapter(this, mTabLayout.getSelectedTabPosition(), list, myModelBeanList);
        adapter.setOnItemClickListener((view, position) -> {
            // AppUtils.isFastClick filters rapid repeat taps so one tap opens only one screen.
            if (!AppUtils.isFastClick()) tvClick(view, position);
        });
        rvCaseAll.setAdapter(adapter);
    }

    @SuppressLint("NewApi")
    private void tvClick(View v, int position) {
        Intent intent = new Intent();
        if (v.getId() == R.id.tv_look) {
            intent.setClass(this, ReviewWebActivity.class);
            intent.putExtra("title", "申报详情");
            if (mTabLayout.getTabAt(0).isSelected()) {
                intent.putExtra("url", "http://203.0.113.10:7104/Declaration/DeclarationH5Detail?DeclarationID=" + list.get(position).getDeclarationID());
            } else if (mTabLayout.getTabAt(1).isSelected()) {
                intent.putExtra("url", "http://203.0.113.10:7104/H5/DeclarationProductH5Detail?DeclarationID=" + myModelBeanList.get(position).getDeclarationID());
            }
        } else if (v.getId() == R.id.tv_check) {
            intent.setClass(this, PrintSettingActivity.class);
            if (mTabLayout.getTabAt(0).isSelected()) {
                intent.putExtra("certificateType", list.get(position).getCertificateType());
                // Tab 0 sends getAnimalTypeName under the key animalSecondTypeName, while tab 1
                // sends getAnimalSecondTypeName under the same key.
                intent.putExtra("animalSecondTypeName", list.get(position).getAnimalTypeName());
                // The row bean travels as an Intent extra, so its type must be Serializable or
                // Parcelable.
                intent.putExtra("bean", list.get(position));
            } else if (mTabLayout.getTabAt(1).isSelected()) {
                intent.putExtra("certificateType", myModelBeanList.get(position).getCertificateType());
                intent.putExtra("animalSecondTypeName", myModelBeanList.get(position).getAnimalSecondTypeName());
                intent.putExtra("bean", myModelBeanList.get(position));
            }
        }
        startActivity(intent);
    }

    @Override
    public void initListener() {
        super.initListener();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs passes the new position to the adapter, then clears that tab's
                // list and reloads it from page 1.
                adapter.setmStatus(tab.getPosition());
                pageNumber = 1;
                if (tab.getPosition() == 0) {
                    list.clear();
                    initList();
                } else if (tab.getPosition() == 1) {
                    myModelBeanList.clear();
                    initList2();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Pull-to-refresh restarts the selected tab at page 1 with its list cleared.
        smartPrintList.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            if (mTabLayout.getSelectedTabPosition() == 0) {
                list.clear();
                initList();
            } else if (mTabLayout.getSelectedTabPosition() == 1) {
                myModelBeanList.clear();
                initList2();
            }
        });

        // Load-more keeps the existing rows and asks for the next page; on failure the request
        // callbacks step pageNumber back.
        smartPrintList.setOnLoadMoreListener(refreshLayout -> {
            pageNumber = pageNumber + 1;//加载下一页
            if (mTabLayout.getSelectedTabPosition() == 0) initList();
            else if (mTabLayout.getSelectedTabPosition() == 1) initList2();
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; this screen calls ApiRetrofit directly.
        return null;
    }
}
