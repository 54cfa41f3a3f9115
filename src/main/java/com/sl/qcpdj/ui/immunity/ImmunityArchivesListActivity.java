/*
 * Lists immunity archives for the user's current agency regions, one page at a time, and lets the
 * user approve or reject a single entry. onCreate builds a comma-separated set of region ids once.
 * Every load then sends those ids with the search type, the search box text and a page number, and
 * appends the returned page to the list the adapter shows. onResume, pull-to-refresh, search and a
 * successful audit all start again from page 1 by clearing that list, while load-more fetches the
 * next page. An approve or reject tap records the row position, and the audit request reads the
 * archive at that position when it is sent.
 */
package com.sl.qcpdj.ui.immunity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.OnItemClickListener;
import com.sl.qcpdj.bean.immunity.ImmunityArchivesAuditChange;
import com.sl.qcpdj.bean.immunity.ImmunityArchivesInfo;
import com.sl.qcpdj.bean.immunity.KVforSearchComm;
import com.sl.qcpdj.bean.immunity.RequestComm;
import com.sl.qcpdj.bean.immunity.RequestImmunityArchivesList;
import com.sl.qcpdj.bean.immunity.ResultCommBase;
import com.sl.qcpdj.bean.immunity.ResultMyModelBean;
import com.sl.qcpdj.bean.result.LoginResult;
import com.sl.qcpdj.view.ClearEditText;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.AppUtils;
import unnamed.HideKeyboardUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ImmunityArchivesListActivity extends BaseActivity {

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

    private short searchType=0;//用来记录当前的查询类型（0：场户名称，1：联系人，2：电话）
    /**
     * Page number starting at 1; onResume sets it back to 1 and onLoadMore raises it before asking
     * for the next page.
     */
    private short pageIndex =1;
    private ImmunityArchivesListAdapter adapter;
    /**
     * The list handed to the adapter; the class changes only this list and then calls
     * notifyDataSetChanged to redraw.
     */
    private List<ImmunityArchivesInfo> archives=new ArrayList<>();
    /**
     * Keyword of the last request; onSearchClick also allows a search with an empty box while this
     * is non-empty.
     */
    private String searchKeyword="";
    /**
     * Comma-separated region ids without zeros or duplicates, e.g. "12,34"; stays null if onCreate
     * returns early because no agency list is stored.
     */
    private String regionIds;
    /**
     * Row of the last approve or reject tap; submitAudit reads the archive at this index, so it
     * has to be set before an audit is sent.
     */
    private int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        List<LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity> allList= preferenceStore.getList("myProfilePersonModel", LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity.class);
        // With no stored agency list there are no regions to search by, so only an alert is shown
        // and regionIds stays unset.
        if(null==allList || allList.size()==0){
            AppUtils.showAlert(AppUtils.getStringRes(R.string.no_agency_region));
            return;
        }
        StringBuilder regionBuilder=new StringBuilder();
        for (int i = 0; i <allList.size() ; i++) {
            // Only the agency whose id matches the stored AgencyID adds regions; a missing
            // preference is compared as 0.
            if(allList.get(i).getAgencyID()==preferenceStore.getInt("AgencyID",0)){
                //说明这个是我现在选择的机构
                List<LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity.MyRegionListEntity> list=allList.get(i).getMyRegionList();
                for (int j = 0; j <list.size() ; j++) {
                    int code=list.get(j).getRegionID();
                    // Region id 0 is skipped and never added.
                    if (code!=0) {
                      if(TextUtils.isEmpty(regionBuilder)) {
                          regionBuilder.append(code);
                      }else {
                          // Wrapping both sides in commas makes the check match whole ids only:
                          // with "12,34" and code 3, ",12,34," does not contain ",3," so 3 is
                          // appended, while a plain contains on "3" would have matched 34.
                          if (!("," + regionBuilder + ",").contains("," + code + ",")){
                              regionBuilder.append(",").append(code);
                          }
                      }
                    }
                }
            }
        }
        regionIds=regionBuilder.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each fresh load starts here: the list is emptied and redrawn before page 1 is requested,
        // so the new results replace the old ones instead of being added to them.
        archives.clear();
        adapter.notifyDataSetChanged();
        pageIndex =1;
        srlRefresh.setEnableLoadMore(true);
        loadArchives(pageIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the shared list and tells the adapter, then removes the refresh layout's child
        // views if the layout is still bound.
        archives.clear();
        adapter.notifyDataSetChanged();
        if (null != srlRefresh) {
            srlRefresh.removeAllViews();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.refresh_recycler_comm_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(10, 15, 0, 0);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ImmunityArchivesListAdapter(archives, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        toolbarTitle.setText(AppUtils.getStringRes(R.string.xml_rel_main_32));
    }

    @Override
    public void initListener() {
        toolbarBack.setOnClickListener(this::onBackClick);

        spSearchTyp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                // Only positions 0 to 2 are handled; any other position keeps the previous type
                // and hint. Changing the type does not reload; it takes effect on the next search,
                // refresh or page load.
                if (pos == 0) {
                    etSearchCode.setHint("输入场户名称");
                    searchType = 0;
                } else if (pos == 1) {
                    etSearchCode.setHint("输入联系人");
                    searchType = 1;
                } else if (pos == 2) {
                    etSearchCode.setHint("输入电话");
                    searchType = 2;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Set before either branch so that submitAudit reads the tapped row, whether it
                // runs at once for approval or later from the reject dialog.
                selectedPosition=position;
                int id=view.getId();
                // Only the two audit buttons do anything; taps on other views of the row are
                // ignored.
                switch (id){
                    case R.id.bt_check_yes: {
                        // Status 1 approves and needs no reason; rejection goes through the dialog
                        // and sends -1 with the typed reason.
                        submitAudit(1,null);
                        break;
                    }
                    case R.id.bt_check_no:
                        showRejectDialog();
                        break;
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        srlRefresh.setOnRefreshListener(this::reloadOnRefresh);
        srlRefresh.setOnLoadMoreListener(this::onLoadMore);
        tvSearchCode.setOnClickListener(this::onSearchClick);//搜索
    }

    private void onBackClick(View view) {
        finish();
    }

    private void reloadOnRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reuses onResume, so it goes back to page 1 and clears the current list.
        onResume();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // pageIndex is raised before the request and is reset only by onResume.
        pageIndex++;
        loadArchives(pageIndex);
    }

    private void onSearchClick(View view) {
        // isFastClick filters quick repeated taps. A search is allowed when the box has text or a
        // previous keyword exists: after searching "x" and clearing the box, tapping search
        // reloads with an empty keyword.
        if (!AppUtils.isFastClick()) {
            if (TextUtils.isEmpty(searchKeyword) && TextUtils.isEmpty(etSearchCode.getText().toString().trim())) {
                AppUtils.showAlert(AppUtils.getStringRes(R.string.searchnoting));
            } else {
                HideKeyboardUtils.hideKeyboard(this);
               //开始重新查询
                onResume();
            }
        }
    }

    private void showRejectDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //给对话框加入布局
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_for_immarch_confirm, null);
        final EditText etReason = (EditText) v.findViewById(R.id.et_reason);

        Button btcancel = v.findViewById(R.id.bt_check_cancel);
        Button btconfirm = v.findViewById(R.id.bt_check_no);

        builder.setView(v);
        final AlertDialog rejectDialog = builder.create();
        rejectDialog.show();
        // The listeners are attached after show(). Cancel only dismisses, while confirm checks the
        // reason first and leaves the dialog open if the reason is blank.
        btcancel.setOnClickListener(view -> dismissDialog(rejectDialog,view));
        btconfirm.setOnClickListener(view -> submitRejection(etReason,rejectDialog, view));
    }

    private static void dismissDialog(AlertDialog rejectDialog, View view) {
            rejectDialog.dismiss();
    }

    private void submitRejection(EditText etReason, AlertDialog rejectDialog, View view){
        if (!AppUtils.isFastClick()) {
            // A reason made only of spaces counts as blank: a toast is shown and the dialog stays
            // open so a reason can be typed.
            if (TextUtils.isEmpty(etReason.getText().toString().trim())){
                Toast.makeText(this, "请在输入框注明驳回原因", Toast.LENGTH_SHORT).show();
            }else {
               // The trimmed reason is sent with status -1, and the dialog closes at once, before
               // the server answers.
               submitAudit(-1,etReason.getText().toString().trim());
               rejectDialog.dismiss();
            }
        }
    }

    private void loadArchives(int index){
        // This showLoading is matched by hideLoading in onCompleted or onError.
        showLoading(AppUtils.getStringRes(R.string.waiting_data_init));//显示数据初始化的界面
        //开始请求网络
        searchKeyword=etSearchCode.getText().toString().trim();
        KVforSearchComm searchComm=new KVforSearchComm();
        // The status filter "0,1" and the region ids from onCreate are the same for every request;
        // only the search fields and the page change.
        searchComm.setStatus("0,1");
        searchComm.setTownIds(regionIds);
        // The keyword is read from the box on every call, load-more included, so editing the box
        // between pages changes the query. Page size is 10. The name argument gets the keyword
        // only for type 0; types 1 and 2 put it in the contact or phone field below.
        RequestImmunityArchivesList listRequest=new RequestImmunityArchivesList(null,searchType==0?searchKeyword:"",null,index,10);
        if(searchType==1){
            listRequest.setLinkMan(searchKeyword);
        }else if(searchType==2){
            listRequest.setPhoneNumber(searchKeyword);
        }
        // Province, city and county ids come from stored preferences and are 0 when absent.
        listRequest.setProvinceId(preferenceStore.getInt("typeProvinceId",0));
        listRequest.setCityId(preferenceStore.getInt("typeCityId",0));
        listRequest.setCountyId(preferenceStore.getInt("typeCountyId",0));
        listRequest.setParams(searchComm);
        RequestComm comm=new RequestComm(listRequest,3);

        ApiRetrofit.getInstance()
                .ImmunityArchivesList(comm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object result) {
                        // The raw Subscriber passes Object, so the response is cast to
                        // ResultCommBase here before it is handled.
                        handleResult((ResultCommBase) result);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both the refresh and the load-more indicators are stopped, because the
                        // failed request may have come from either one.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();

                        hideLoading();
                        AppUtils.showAlert(e.getMessage());
                    }
                    public void handleResult(ResultCommBase<ResultMyModelBean<List<ImmunityArchivesInfo>>> commBase) {
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        if (commBase.isIsSuccess()) {
                            srlRefresh.setEnableRefresh(true);
                            srlRefresh.setEnableLoadMore(true);
                            // An empty page only switches the empty-state text: it shows when
                            // nothing is loaded at all, e.g. page 1 of a search with no hits, and
                            // is hidden while earlier pages are still listed.
                            if (commBase.getMyJsonModel().getMyModel().isEmpty()) {
                                if (archives.isEmpty()) {//返回的结果是空，并且本地数据为初始化空，
                                    mNothing.setVisibility(View.VISIBLE);
                                } else {
                                    //如果有旧数据
                                    mNothing.setVisibility(View.GONE);
                                }
                            } else {//返回的结果不是空
                                //增加数据
                                archives.addAll(commBase.getMyJsonModel().getMyModel());
                                mNothing.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            // On a failed response the list stays as it is, and the alert shows
                            // the server message, or a fixed text when the message is empty.
                            AppUtils.showAlert(TextUtils.isEmpty(commBase.getMessage())?
                                    "拉取免疫档案列表，没有返回值！":commBase.getMessage());
                        }
                    }
                });
    }

    private void submitAudit(int auditStatus,String rejectReason){
        showLoading(AppUtils.getStringRes(R.string.waiting_data_init));//显示数据初始化的界面
        // The archive at selectedPosition is read when the request is built. Its registration id
        // is sent as a one-element array, together with the user's SSOUserID (0 if absent) and the
        // reason, which is null for approval.
        ImmunityArchivesAuditChange archivesAuditChange =new ImmunityArchivesAuditChange(new int[]{archives.get(selectedPosition).getImRegId()},
                auditStatus, preferenceStore.getInt("SSOUserID",0),rejectReason);
        RequestComm comm=new RequestComm( archivesAuditChange,3);
        ApiRetrofit.getInstance()
                .ChengeAudit(comm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((ResultCommBase) result);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        AppUtils.showAlert(e.getMessage());
                    }
                    public void handleResult(ResultCommBase<Void> commBase) {
                        if (commBase.isIsSuccess()) {
                            AppUtils.showAlert("操作成功！");
                            // After the success alert, the list is reloaded from page 1 through
                            // onResume 700 ms later, so the audited row's new state comes from the
                            // server. The Handler is created on the main thread, because results
                            // are observed there.
                            new Handler().postDelayed(() -> reloadList(), 700);
                        }else {
                            AppUtils.showAlert(TextUtils.isEmpty(commBase.getMessage())?
                                    "修改免疫档案审核，没有返回值！":commBase.getMessage());
                        }
                    }
                    private void reloadList(){
                        onResume();
                    }
                });

    }

}
