/*
 * Shows a paged list of ear-tag loss records for audit. The list is filtered by an audit state
 * picked in a radio group and by animal type, date range, farm name and telephone picked in a
 * dialog. onCreate builds one RequestBreakageEarForHistory from the stored profile and preference
 * values, then opens the filter dialog. Every later action changes that shared request in place
 * and calls loadPage, which appends the returned rows to historyList, the list the adapter shows.
 * A refresh, a new state, an applied filter or a successful audit each clear the list and reload
 * page 1, while load-more asks for the next page. An item's pass button opens a dialog from which
 * a pass, or a reject with a reason, goes through a second confirmation to auditLoss.
 */
package com.sl.qcpdj.ui.breakageear;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.request.RequestBreakageEarForAudit;
import com.sl.qcpdj.api.request.RequestBreakageEarForHistory;
import com.sl.qcpdj.api.resultBean.BreakageEarHistory;
import com.sl.qcpdj.api.resultBean.ZHResultPublic;
import com.sl.qcpdj.api.resultBean.ZHResultPublicTwo;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.OnItemClickListener;
import com.sl.qcpdj.bean.result.LoginResult;
import com.sl.qcpdj.ui.person.PreferenceStore;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SoftInputUtils;
import unnamed.PrefsHelper;
import unnamed.StringUtils;
import unnamed.AppUtils;
import unnamed.DatePickerDialog2;
import unnamed.TimeUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   :报损耳标管理(审核)
 */
public class BreakageEarHistoryListActivity extends BaseActivity {
    @BindView(R.id.rv_case_all)
    RecyclerView mRecyclerView;//列表
    /**
     * Its refresh and load-more gestures lead to onRefresh and onLoadMore, and each page request
     * ends both animations when it returns.
     */
    @BindView(R.id.smart_receive_record)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_back)
     RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Made visible only when a page comes back empty while historyList holds no rows at all.
     */
    @BindView(R.id.tv_case_all_no)
    TextView mNothing;//空视图
    /**
     * The audit-state radio group: its handler maps the checked button to checkState and restarts
     * the list from page 1.
     */
    @BindView(R.id.rg_type_state)
    RadioGroup RgTypeState;
    /**
     * Wraps historyList itself, so each change to that list is followed by notifyDataSetChanged.
     */
    private BreakageEarListAdapter adapter;//列表适配器

    /**
     * Each call to the start or end picker replaces this field with a new dialog.
     */
    private DatePickerDialog2 datePicker;//日期选择
    /**
     * Passed to the request constructor, then copied into the request with setLossStatus each time
     * the radio selection changes.
     */
    private short checkState=0;//默认查询待审核，-1：全部 0：待审核 1:已通过 2:已驳回
    /**
     * 1-based page number: reset to 1 whenever the list is cleared and raised by one on each
     * load-more.
     */
    private short pageIndex = 1;//开始显示第一页
    /**
     * Holds the picker's formatted text until applyFilter copies it into the request; resetFilter
     * sets it to an empty string.
     */
    private String startDate;// 开始时间
    private String endDate;// 结束时间
    /**
     * Rows from successive pages are appended in order, so the positions passed by item clicks
     * index straight into this list.
     */
    private List<BreakageEarHistory> historyList=new ArrayList<>();//审核数据集合
     /**
      * Built once in onCreate and then changed in place by filters, state changes and paging, so
      * every request carries the latest settings.
      */
     private RequestBreakageEarForHistory request;
     /**
      * 1, 2 or 3 as set by the pig, cattle and sheep buttons; it reaches the request, as both
      * animal type and earmark type, only when the filter is applied or reset.
      */
     private  int animalType=1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_breakage_ear_history_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound after super.onCreate has set the content view, so the annotated views above are
        // filled from that layout.
        ButterKnife.bind(this);
        // Collects the town IDs that are sent with every list request.
        List<Integer> list = new ArrayList<>();
        //解析地理数据
        List<LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity> myProfileList
                = PreferenceStore.getList("myProfilePersonModel",
                LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity.class);
        // The request, the radio handler, paging and the filter dialog all depend on this branch.
        // When no profile is stored, request is never built: the alert is shown and the screen closes.
        if (myProfileList != null && myProfileList.size() != 0) {
            // Every stored profile whose agency ID equals the stored AgencyID (0 when absent) adds
            // its region IDs, so a region found in two matching profiles is added twice.
            for (int i = 0; i < myProfileList.size(); i++) {
                if (myProfileList.get(i).getAgencyID() ==
                        PreferenceStore.getInt("AgencyID", 0)) {
                        List<LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity.MyRegionListEntity> myRegionList =
                            myProfileList.get(i).getMyRegionList();
                    for (int j = 0; j < myRegionList.size(); j++) {
                        int regionId = myRegionList.get(j).getRegionID();
                        // Region ID 0 is skipped and never sent as a town.
                        if (regionId !=0) {
                             list.add(regionId);
                        }
                    }
                }
            }
            //地理位置数据封装
             request = new RequestBreakageEarForHistory(
                    Integer.valueOf(PrefsHelper.getString("CountyID", this)),
                    animalType,checkState,
                     Integer.valueOf(PrefsHelper.getString("OuType", this)),
                    Integer.valueOf(PrefsHelper.getString("OuId", this)),
                  Integer.valueOf(PrefsHelper.getString("OuType", this)),
                    Integer.valueOf(PrefsHelper.getString("OuId", this)),
                    1);

            // The list is empty when no profile matches the stored agency, and the request is
            // still built and used.
            request.setTownIds(list);
            //弹出筛选条件
             showSearchDialog ();
        } else {
            // No agency profile is stored, so the screen shows the alert and closes.
            AppUtils.showAlert(AppUtils.getStringRes(R.string.no_agency_region));
            finish();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the rows and tells the adapter, so it holds no records after the screen goes
        // away.
        historyList.clear();
        adapter.notifyDataSetChanged();
        if (srlRefresh != null) {
            srlRefresh.removeAllViews();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the list and audit calls go straight to CallManager from this
        // activity.
        return null;
    }
    /*** 列表滚动样式 */
    @Override
    public void initView () {
        super.initView ();
        // Vertical linear layout, one record per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager (this);
        linearLayoutManager.setOrientation (LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager (linearLayoutManager);
        //带边框
        mRecyclerView.addItemDecoration(new DividerItemDecoration(10, 15, 0, 0));
        mRecyclerView.setItemAnimator (new DefaultItemAnimator ());
        // The adapter gets the same historyList instance that loadPage appends to and the reset
        // paths clear.
        adapter = new BreakageEarListAdapter (historyList, this);
        mRecyclerView.setAdapter (adapter);
    }
    @Override
    public void initToolbar () {
        super.initToolbar ();
        toolbarTitle.setText (AppUtils.getStringRes (R.string.xml_rel_main_33));
        toolbarRight.setVisibility(View.VISIBLE);
        // The right toolbar text acts as the button that reopens the filter dialog.
        toolbarRight.setText("筛选条件");
     }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initListener () {
        // Back closes the screen; the right toolbar text reopens the search dialog built from the
        // current request.
        toolbarBack.setOnClickListener (v -> onBackClick (v));
        toolbarRight.setOnClickListener(v -> onFilterClick(v));
        /* 审核状态筛选 */
        RgTypeState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                 // For example, checking rb_shen_go sets checkState to 1, the request's loss
                 // status to 1, and reloads page 1; an unknown id leaves checkState as it was.
                 switch(checkedId){
                     case R.id.rb_shen_all:
                         checkState=-1;
                         break;
                     case R.id.rb_shen://待审核
                         checkState=0;
                         break;
                     case R.id.rb_shen_go://通过
                         checkState=1;
                         break;
                     case R.id.rb_shen_no://驳回
                         checkState=2;
                         break;
                      default :
                         break;
                 }
                 // Widened from short to int; the other request fields are kept, so the date, name
                 // and animal filters still apply.
                 request.setLossStatus((int)checkState);
                 historyList.clear();
                 adapter.notifyDataSetChanged();
                 pageIndex = 1;
                 //开始刷新
                 srlRefresh.setEnableLoadMore(true);
                 loadPage(pageIndex);
             }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports which button inside the row was tapped, along with the row
                // position.
                switch (view.getId()) {
                    // The pass button opens the audit dialog, where the record can be passed or
                    // rejected.
                    case R.id.bt_check_yes:
                        /*** 通过按钮逻辑 */
                        showConfirmDialog (position);
                        break;
                    // The reject button only shows the stored reject reason; its single button
                    // closes the dialog and nothing is sent.
                    case R.id.bt_check_no:
                        /*** 查看驳回原因 ***/
                         AlertDialog.Builder builder = new AlertDialog.Builder (BreakageEarHistoryListActivity.this);
                        builder.setTitle ("驳回原因");
                        builder.setMessage (historyList.get(position).getAuditRejectReason());
                        builder.setCancelable (false);
                        builder.setNegativeButton (AppUtils.getStringRes (R.string.tag_not_can_go), (dialog, which) -> {
                            dismissReject(dialog, which);
                        });
                         builder.show ();
                    default:
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // A pull-to-refresh starts over from page 1 with the current request.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        // Load-more asks for the page after the last one requested.
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });
    }


    private void onFilterClick(View v) {
        showSearchDialog();
    }

    /**
     * Clears the shown rows before the request, so page 1 replaces the list instead of being
     * appended to it.
     */
    private void onRefresh(RefreshLayout refreshLayout){
                historyList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                //开始刷新..
                srlRefresh.setEnableLoadMore(true);
                loadPage(pageIndex);
    }
    /**
     * For example, after pages 1 and 2 have loaded, pageIndex becomes 3 and page 3 is requested
     * with the same filters.
     */
    private void onLoadMore(RefreshLayout refreshLayout){
        pageIndex++;
        loadPage(pageIndex);
    }
    private static void dismissReject(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    /* 报损耳标分页查询请求 */
    private void loadPage(int pageIndex){
         // The loading view is hidden in onCompleted or onError, not in handleResult.
         showLoading (AppUtils.getStringRes (R.string.waiting_data_init));
         // The page number is written into the shared request, so any later call reuses it until
         // it is set again.
         request.setPageIndex(pageIndex);
         CallManager.getBaseAPI ()
                .GetHistoryLoss (request)
                .subscribeOn (Schedulers.io ())
                .observeOn (AndroidSchedulers.mainThread ())
                .subscribe (new Subscriber () {
                    @Override
                    public void onNext(Object result) {
                        // The raw Subscriber receives Object, so the result is cast to the nested
                        // wrapper: result, paged data, rows.
                        ZHResultPublic<ZHResultPublicTwo<List<BreakageEarHistory>>> zhPublic = (ZHResultPublic<ZHResultPublicTwo<List<BreakageEarHistory>>>) result;
                        handleResult(zhPublic);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading ();
                    }

                    @Override
                    public void onError(Throwable e) {
                          // On failure the list is left unchanged. The loading state ends, a failed
                          // later page is asked again by the next load-more, and the message is shown.
                          srlRefresh.finishRefresh();//刷新结束
                        srlRefresh.finishLoadMore();//加载更多结束
                        // Example: page 3 fails while the field is still 3, so it drops to 2 and
                        // the next load-more asks for page 3 again; page 1 is never lowered.
                        if (pageIndex > 1 && pageIndex == BreakageEarHistoryListActivity.this.pageIndex) BreakageEarHistoryListActivity.this.pageIndex--;
                        hideLoading ();
                        AppUtils.showAlert (e.getMessage ());
                    }

                    /**请求结束后逻辑*/
                  private void handleResult(ZHResultPublic<ZHResultPublicTwo<List<BreakageEarHistory>>> zhPublic) {
                         // Both animations are ended whatever the outcome, because either a
                         // refresh or a load-more may have started this request.
                         srlRefresh.finishRefresh();//刷新结束
                          srlRefresh.finishLoadMore();//加载更多结束
                        // An error result leaves historyList as it is and shows the server
                        // message, or fixed text when the message is empty.
                        if (zhPublic.isError()) {
                             AppUtils.showAlert (StringUtils.isEmpty(zhPublic.getMessage()) ? "拉取报损耳标列表信息，没有返回值！" :zhPublic.getMessage() );
                        } else {
                            // Both gestures are enabled again after each successful page.
                            srlRefresh.setEnableRefresh(true);
                            srlRefresh.setEnableLoadMore(true);
                            /**解析数据成功，往列表填充内容*/
                            if (zhPublic.getData().getRows().isEmpty()) {
                                if(historyList.isEmpty()) {
                                    mNothing.setVisibility(View.VISIBLE);
                                }else{
                                    mNothing.setVisibility(View.GONE);
                                 }
                            }else{
                                // The new rows go after the earlier pages, keeping item positions
                                // stable for the rows already shown.
                                historyList.addAll(zhPublic.getData().getRows());
                                mNothing.setVisibility(View.GONE);

                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

    }
    /*** 查询弹窗筛选条件 ****/
    private void showSearchDialog() {
        // A new dialog is inflated on each call, and its fields are pre-filled from the request,
        // so reopening it shows the filters last applied.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_breakage_ear_search_history, null);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        RadioGroup rb_type = dialogView.findViewById(R.id.rg_type_ai);
         TextView tv_start = dialogView.findViewById(R.id.tv_start);
        TextView tv_end = dialogView.findViewById(R.id.tv_end);
        EditText et_name = dialogView.findViewById(R.id.et_name);
        EditText et_tel = dialogView.findViewById(R.id.et_tel);
        TextView tv_clan = dialogView.findViewById(R.id.tv_clan);
        TextView tv_sure = dialogView.findViewById(R.id.tv_sure);



          builder.setView(dialogView);
        AlertDialog dialog = builder.create();
         iv_close.setOnClickListener(v -> dismissSearchDialog(dialog, v));
         // Checked before the listener below is attached, so this initial selection does not
         // change animalType; any value other than 2 or 3 selects pig.
         if(request.getAnimalType()==1){
             rb_type.check(R.id.rb_pig);
         }else if(request.getAnimalType()==2){
             rb_type.check(R.id.rb_cattle);
         }else if(request.getAnimalType()==3){
             rb_type.check(R.id.rb_sheep);
         }else {
             rb_type.check(R.id.rb_pig);
         }
         /* 家畜类型选择 */
        rb_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_pig:
                        animalType=1;
                        break;
                    case R.id.rb_cattle:
                        animalType=2;
                        break;
                        case R.id.rb_sheep:
                        animalType=3;
                        break;
                    default:
                        break;
                }
            }
        });

        /* 开始日期 */
        if (!TextUtils.isEmpty(request.getStartDate())) {
            startDate = request.getStartDate();
            tv_start.setText(startDate);
        }
         tv_start.setOnClickListener(v -> showStartDatePicker(tv_start, v));
        /* 结束日期 */
        if (!TextUtils.isEmpty(request.getEndDate())) {
            endDate = request.getEndDate();
            tv_end.setText(endDate);
        }
        tv_end.setOnClickListener(v -> showEndDatePicker(tv_end, v));
        if (!TextUtils.isEmpty(request.getFarmName())) {
            et_name.setText(request.getFarmName());
        }
        if (!TextUtils.isEmpty(request.getTelephone())) {
            et_tel.setText(request.getTelephone());
        }
        // Reset clears the filters but leaves the dialog open and starts no request.
        tv_clan.setOnClickListener(v -> resetFilter(rb_type, tv_start, tv_end, et_name, et_tel, v));
            // Confirm copies the dialog values into the request, reloads page 1 and closes the
            // dialog.
            tv_sure.setOnClickListener(v -> applyFilter(et_name, et_tel, dialog, v));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Outside touches do not close this dialog; the close icon or confirm does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    private static void dismissSearchDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Dates from 2000-01-01 to 2099-01-01 can be picked, opening at today, date only. The choice
     * goes only into startDate and the label; the request changes when the filter is applied.
     */
    private void showStartDatePicker(TextView tv_start, View v) {
        long minMillis = TimeUtils.parseDate("2000-01-01", false);
        long maxMillis = TimeUtils.parseDate("2099-01-01", false);
        // The callback formats the picked millisecond value without a time part before storing and
        // showing it.
        datePicker = new DatePickerDialog2(this, new DatePickerDialog2.OnDateSelectListener() {
            @Override
            public void onDateSelected(long dateInMillisSec) {
                 startDate = TimeUtils.formatDate(dateInMillisSec, false);
                tv_start.setText(startDate);
            }
        }, minMillis, maxMillis);
        datePicker.setCancelable(false);
        datePicker.setCanShowPreciseTime(false);
        datePicker.setScrollLoop(false);
        datePicker.setCanShowAnim(false);
        datePicker.show(System.currentTimeMillis());
    }
    /* 结束日期 */
    private void showEndDatePicker(TextView tv_end, View v) {
        // Same bounds and settings as the start picker; the picked date goes into endDate and the
        // end label.
        long minMillis = TimeUtils.parseDate("2000-01-01", false);
        long maxMillis = TimeUtils.parseDate("2099-01-01", false);
        datePicker = new DatePickerDialog2(this, new DatePickerDialog2.OnDateSelectListener() {
            @Override
            public void onDateSelected(long dateInMillisSec) {
                endDate = TimeUtils.formatDate(dateInMillisSec, false);
                tv_end.setText(endDate);
            }
        }, minMillis, maxMillis);
        datePicker.setCancelable(false);
        datePicker.setCanShowPreciseTime(false);
        datePicker.setScrollLoop(false);
        datePicker.setCanShowAnim(false);
        datePicker.show(System.currentTimeMillis());
    }

    /**
     * A tap is ignored when AppUtils.isFastClick reports true. Checking the pig button calls the
     * listener when the selection changes, which sets animalType to 1 before it is copied at the
     * end.
     */
    private void resetFilter(RadioGroup rb_type, TextView tv_start, TextView tv_end, EditText et_name,
               EditText et_tel, View v) {
        if (!AppUtils.isFastClick()) {
            rb_type.check(R.id.rb_pig);
            tv_start.setText("");
            startDate = "";
            tv_end.setText("");
            endDate = "";
            et_name.setText("");
            et_tel.setText("");
            //筛选结果
            request.setEndDate("");
            request.setStartDate("");
            request.setFarmName("");
            request.setTelephone("");
            // The animal type and the earmark type always get the same value.
            request.setAnimalType(animalType);
            request.setEarmarkType(animalType);


        }
    }

    /**
     * Example: with cattle checked, animalType is 2, so both request types become 2, the name and
     * telephone are trimmed, the list is cleared and page 1 is loaded.
     */
    private void applyFilter(EditText et_name, EditText et_tel, AlertDialog dialog, View v) {
        if (!AppUtils.isFastClick()) {
            request.setEndDate(endDate);
            request.setStartDate(startDate);
            request.setFarmName(et_name.getText().toString().trim());
            request.setTelephone(et_tel.getText().toString().trim());
            request.setAnimalType(animalType);
            request.setEarmarkType(animalType);
           historyList.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            //开始刷新
            srlRefresh.setEnableLoadMore(true);
            loadPage(pageIndex);
            // Dismissed after the request has started; the result fills the list behind it.
            dialog.dismiss();
        }
    }
    /*** 弹窗提示是否通过 ***/

    private void showConfirmDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate (R.layout.dialog_for_break_confirm, null);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        TextView textName = dialogView.findViewById(R.id.name);
        TextView textType = dialogView.findViewById(R.id.animalType);
        EditText et_reason = dialogView.findViewById(R.id.et_reason);
        Button bt_check_no = dialogView.findViewById(R.id.bt_check_no);
        Button bt_check_yes = dialogView.findViewById(R.id.bt_check_yes);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // Width is set once the dialog is shown: 85% of the screen width, for example 1080 px
        // becomes 918 px.
        dialog.setOnShowListener(d -> adjustConfirmDialogWidth(dialog, d));

        dialog.setCancelable(false);
         // position indexes historyList, which must still hold that row when the dialog opens.
         textName.setText("报损数量："+historyList.get(position).getLossQty()+"枚");
         textType.setText("申请时间："+historyList.get(position).getLossDate());

        iv_close.setOnClickListener(v -> dismissDialog(dialog, v));
        bt_check_no.setOnClickListener(v -> submitReject(et_reason, position, dialog, v));
        bt_check_yes.setOnClickListener(v -> confirmPass(position, dialog, v));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void adjustConfirmDialogWidth(AlertDialog dialog, DialogInterface d) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            params.width = (int) (dm.widthPixels * 0.85);
            window.setAttributes(params);
        }
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * An empty trimmed reason shows a toast and sends nothing; the keyboard is hidden either way.
     */
    private void submitReject(EditText et_reason, int position, AlertDialog dialog, View v) {
        if (TextUtils.isEmpty(et_reason.getText().toString().trim())) {
            Toast.makeText(BreakageEarHistoryListActivity.this, "请在输入框注明驳回原因", Toast.LENGTH_SHORT).show();
        } else {
            // Type 2 means reject and carries the trimmed reason text.
            showAuditConfirm("确定驳回申请？", historyList.get(position).getLossId(), 2, et_reason.getText().toString().trim(), dialog);
        }
        //隐藏软键盘
        SoftInputUtils.setSoftInputVisible(et_reason, false);

    }

    private void confirmPass(int position, AlertDialog dialog, View v) {
        // Type 1 means pass and sends no reason.
        showAuditConfirm("确定审核通过？", historyList.get(position).getLossId(), 1, null, dialog);
    }

    /**
     * dialog is the item's audit dialog; it stays open until the audit request finishes, while
     * finalDialog is this yes/no confirmation.
     */
    private void showAuditConfirm(String title, String id, int type, String reason, AlertDialog dialog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_breakage_again_one, null);
        TextView titleconet = dialogView.findViewById(R.id.titleconet);
        TextView tv_qu = dialogView.findViewById(R.id.tv_qu);
        TextView tv_sure = dialogView.findViewById(R.id.tv_sure);
        builder.setView(dialogView);
        AlertDialog finalDialog = builder.create();
        finalDialog.setOnShowListener(d -> adjustAuditDialogWidth(finalDialog, d));
        finalDialog.setCancelable(false);
         titleconet.setText(title);

         tv_qu.setOnClickListener(v -> dismissAuditDialog(finalDialog, v));
        tv_sure.setOnClickListener(v -> onAuditConfirmed(type, id, dialog, reason, finalDialog, v));
        finalDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        finalDialog.setCanceledOnTouchOutside(false);
        finalDialog.show();
    }

    private void adjustAuditDialogWidth(AlertDialog dialog, DialogInterface d) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // 75% of the screen width, for example 1080 px becomes 810 px.
            params.width = (int) (dm.widthPixels * 0.75);
            window.setAttributes(params);
        }
    }

    private static void dismissAuditDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Only types 1 and 2 send a request; any other value just closes the confirmation.
     */
    private void onAuditConfirmed(int type, String id, AlertDialog dialog, String reason, AlertDialog finalDialog, View v) {
         if (type == 1) {
             auditLoss(id, 1, null, dialog);
        } else if (type == 2) {
             auditLoss(id, 2, reason, dialog);
        }
        // The confirmation closes at once, and the item dialog is closed later by the request
        // callbacks.
        finalDialog.dismiss();
    }

    /*** 审核提交（通过 or 驳回）**/

    private void auditLoss(String id, int type, String reason,  AlertDialog dialog) {
        // The request carries the record id, the decision type, the stored user ID, name and OuId,
        // and the reason; Integer.valueOf throws if a stored ID string is not a decimal integer.
        showLoading ("数据保存中....");
        CallManager.getBaseAPI ()
                .AuditLoss (new RequestBreakageEarForAudit(
                        id,type,
                        Integer.valueOf(PrefsHelper.getString("ID", this)),
                        PrefsHelper.getString("name", this),//姓名
                        Integer.valueOf(PrefsHelper.getString("OuId", this)),//机构id
                        reason
                        ))
                .subscribeOn (Schedulers.io ())
                .observeOn (AndroidSchedulers.mainThread ())
                .subscribe (new Subscriber () {
                    @Override
                    public void onNext(Object result) {
                        ZHResultPublic<Void> zhPublic = (ZHResultPublic<Void>) result;
                        handleAuditResult(zhPublic);
                    }

                    @Override
                    public void onCompleted() {
                        // The item dialog is closed whether the result was an error or a success,
                        // once the call completes.
                        if(dialog!=null)dialog.dismiss();
                        hideLoading ();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed call the list is left as it was and the error text is shown.
                        if(dialog!=null)dialog.dismiss();
                        hideLoading ();
                        AppUtils.showAlert (e.getMessage ());
                    }

                    /**请求结束后逻辑*/
                    private void handleAuditResult(ZHResultPublic<Void> zhPublic) {
                        // An error result keeps the current rows and shows the server message or
                        // fixed text.
                        if (zhPublic.isError()) {
                             AppUtils.showAlert (StringUtils.isEmpty(zhPublic.getMessage()) ? "拉取报损耳标列表信息，没有返回值！" :zhPublic.getMessage() );
                         } else {
                            // A successful audit clears the rows and reloads page 1 with the same
                            // filters, so the changed record is shown with its new state.
                            historyList.clear();
                            adapter.notifyDataSetChanged();
                            pageIndex = 1;
                            //重新加载第一页
                            loadPage(pageIndex);
                            srlRefresh.setEnableLoadMore(true);
                        }
                    }
                });

    }
}
