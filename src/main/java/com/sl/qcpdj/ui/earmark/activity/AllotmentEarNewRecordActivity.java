/*
 * Shows ear-tag allotment records for one account in two tabs, each a paged list inside a
 * pull-to-refresh layout. The "now" tab reads ResultGetUseRecord rows through GetUseListRecord,
 * and the NoN tab reads ResultGetXUYUseRecord rows through GetXUYListRecord. initData attaches the
 * adapters to the two list fields and loads only the first "now" page; the NoN tab loads the first
 * time it is selected. Refresh clears a list and restarts at page 1, load-more advances the page
 * counter, and failures step the counter back. Each successful "now" page also stores the assigned
 * quantity and decides whether to show the add button, and onAddClick then hands off to an
 * allotment screen and closes this one.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.bean.ResultGetUseRecord;
import com.sl.qcpdj.bean.ResultGetXUYUseRecord;
import com.sl.qcpdj.ui.earmark.adapter.AllotmentEarMarkRecordAdapter;
import com.sl.qcpdj.ui.earmark.adapter.AllotmentXUYEarMarkRecordAdapter;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import unnamed.AppUtils;
import unnamed.DialogHelper;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.PrefsHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AllotmentEarNewRecordActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.raGroup)
    RadioGroup raGroup;
    @BindView(R.id.rv_record_now)
    RecyclerView rvRecordNow;
    @BindView(R.id.refreshLayout_now)
    SmartRefreshLayout refreshRecordNow;
    @BindView(R.id.rv_record_now_no)
    RecyclerView rvRecordNoN;
    @BindView(R.id.refreshLayout_now_no)
    SmartRefreshLayout refreshRecordNoN;

    private AllotmentEarMarkRecordAdapter recordAdapter;
    private AllotmentXUYEarMarkRecordAdapter xuyAdapter;

    /**
     * Each adapter wraps its list field directly, so the lists are changed in place and the
     * adapter is notified rather than replaced.
     */
    private List<ResultGetUseRecord.DataBean.RowsBean> nowRecords = new ArrayList<>();
    private List<ResultGetXUYUseRecord.DataBean.RowsBean> noNRecords = new ArrayList<>();

    //分页
    private int pageNow = 1;
    /**
     * Load-more advances a page counter before its request, and a failed request steps it back so
     * the next load-more asks for the same page. Example: page 3 fails, pageNoN drops back to 2,
     * and the next load-more requests 3 again.
     */
    private int pageNoN = 1;

    private int insuredQty;
    private int animalType;
    /**
     * Set from each successful "now" page and 0 until then; onAddClick forwards it as "fenpei".
     */
    private int assignQty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_record_ear_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void initView() {
        toolbarTitle.setText("耳标分配记录");
        initRecyclers();
        toolbarRight.setText("新增");
        // The button stays hidden until a successful "now" page lets handleRecord decide; NoN
        // pages never change it.
        toolbarRight.setVisibility(View.GONE);
    }


    private void initRecyclers() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvRecordNow.setLayoutManager(layoutManager);
        rvRecordNow.addItemDecoration(new DividerItemDecoration(0, 2, 0, 0));

        // Each RecyclerView needs its own LayoutManager, because one instance cannot be attached
        // to two lists.
        LinearLayoutManager lmDoingSow = new LinearLayoutManager(this);
        lmDoingSow.setOrientation(RecyclerView.VERTICAL);
        rvRecordNoN.setLayoutManager(lmDoingSow);
        rvRecordNoN.addItemDecoration(new DividerItemDecoration(0, 2, 0, 0));
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void initData() {
        recordAdapter = new AllotmentEarMarkRecordAdapter(this, nowRecords);
        rvRecordNow.setAdapter(recordAdapter);

        xuyAdapter = new AllotmentXUYEarMarkRecordAdapter(this, noNRecords);
        rvRecordNoN.setAdapter(xuyAdapter);

        // Read before the first load because handleRecord and updateAddButton compare against
        // these values; both are -1 when the extras are absent.
        animalType = getIntent().getIntExtra("animaltype", -1);
        insuredQty = getIntent().getIntExtra("insuredqty", -1);

        loadNowRecords(pageNow);
    }


    private void loadNowRecords(int pageNo) {
        DialogHelper.showDefaultLoading(this);
        // Requests 50 rows for the given page on an IO thread and handles the result on the main
        // thread. The result arrives as Object and onNext casts it.
        CallManager.getBaseAPI().GetUseListRecord(PrefsHelper.getString("时间", this), 50, pageNo, getIntent().getStringExtra("AccountID"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        handleRecord((ResultGetUseRecord) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both spinners are stopped because either a refresh or a load-more may
                        // have started this request.
                        refreshRecordNow.finishRefresh();
                        refreshRecordNow.finishLoadMore();
                        if (pageNow > 1) {
                            pageNow--;
                        }
                        DialogHelper.dismissProgress(AllotmentEarNewRecordActivity.this);
                        AppUtils.showAlert(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        // On success, the loading dialog is dismissed here, because onNext does
                        // not dismiss it.
                        DialogHelper.dismissProgress(AllotmentEarNewRecordActivity.this);
                    }
                });
    }


    private void loadNoNRecords(int pageNo) {
        DialogHelper.showDefaultLoading(this);
        // Same flow as loadNowRecords, but against the NoN endpoint, list and page counter.
        CallManager.getBaseAPI().GetXUYListRecord(PrefsHelper.getString("时间", this), 50, pageNo, getIntent().getStringExtra("AccountID"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        handleXuyRecord((ResultGetXUYUseRecord) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshRecordNoN.finishRefresh();
                        refreshRecordNoN.finishLoadMore();
                        if (pageNoN > 1) {
                            pageNoN--;
                        }
                        DialogHelper.dismissProgress(AllotmentEarNewRecordActivity.this);
                        AppUtils.showAlert(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        DialogHelper.dismissProgress(AllotmentEarNewRecordActivity.this);
                    }
                });
    }

    private void handleRecord(ResultGetUseRecord resultGetUseRecord) {
        //结束刷新和加载状态
        refreshRecordNow.finishRefresh();
        refreshRecordNow.finishLoadMore();

        // A server error flag is handled like a failed request: the page counter is stepped back,
        // the server message or a fallback text is shown, and the list keeps its rows.
        if (resultGetUseRecord.isIsError()) {
            if (pageNow > 1) {
                pageNow--;
            }
            //提醒用户
            AppUtils.showAlert(!TextUtils.isEmpty(resultGetUseRecord.getMessage()) ? resultGetUseRecord.getMessage() : "分配信息列表，暂无数据！");
        } else {
            refreshRecordNow.setEnableLoadMore(true);
            //分配数量减报损数量等于投保数量时，隐藏新增按钮
            assignQty = resultGetUseRecord.getData().getAssignQty();
            // Example: insured 100, assigned 110 and lost 10 hides the button; any other
            // difference lets updateAddButton decide.
            if (insuredQty == assignQty - resultGetUseRecord.getData().getLossQty()) {
                toolbarRight.setVisibility(View.GONE);
            } else {
                updateAddButton();
            }
            // An empty page adds nothing and leaves the scroll position alone.
            if (!resultGetUseRecord.getData().getRows().isEmpty()) {
                nowRecords.addAll(resultGetUseRecord.getData().getRows());
                // New rows are appended, so the insert starts at the old size. Example: with 50
                // rows held and 30 received, the size becomes 80, 30 items are inserted at 50, and
                // the list scrolls to row 50, the first new one.
                recordAdapter.notifyItemRangeInserted(nowRecords.size() - resultGetUseRecord.getData().getRows().size(), resultGetUseRecord.getData().getRows().size());
                rvRecordNow.scrollToPosition(nowRecords.size() - resultGetUseRecord.getData().getRows().size());
            }
        }
    }

    private void handleXuyRecord(ResultGetXUYUseRecord resultGetXUYUseRecord) {
        //结束刷新和加载状态
        refreshRecordNoN.finishRefresh();
        refreshRecordNoN.finishLoadMore();

        if (resultGetXUYUseRecord.isIsError()) {
            if (pageNoN > 1) {
                pageNoN--;
            }
            AppUtils.showAlert(!TextUtils.isEmpty(resultGetXUYUseRecord.getMessage()) ? resultGetXUYUseRecord.getMessage() : "分配信息列表，暂无数据！");
        } else {
            refreshRecordNoN.setEnableLoadMore(true);
            // No button logic runs here; NoN rows only extend their own list.
            if (!resultGetXUYUseRecord.getData().getRows().isEmpty()) {
                noNRecords.addAll(resultGetXUYUseRecord.getData().getRows());
                xuyAdapter.notifyItemRangeInserted(noNRecords.size() - resultGetXUYUseRecord.getData().getRows().size(), resultGetXUYUseRecord.getData().getRows().size());
                rvRecordNoN.scrollToPosition(noNRecords.size() - resultGetXUYUseRecord.getData().getRows().size());
            }
        }
    }

    //根据账号类型和权限决定是否显示新增按钮
    private void updateAddButton() {
        // A missing or empty OuType counts as 0, and at 10 or below the button is always shown.
        String ouType = PrefsHelper.getString("OuType", this);
        int ouTypeValue = 0;
        if (!TextUtils.isEmpty(ouType)) {
            ouTypeValue = Integer.parseInt(ouType);
        }

        if (ouTypeValue > 10) {
            // Java binds && before ||, so this reads as (animal type 7 and sow region) or the
            // QR-code permission. Either case still needs the "canassign" extra to equal 1.
            if (animalType == 7 && PrefsHelper.getBoolean(AllotmentEarNewRecordActivity.this, "IsSowRegion", false) || PrefsHelper.getBoolean(AllotmentEarNewRecordActivity.this, "IsCanUseQRCode", false)) {
                int canassign = getIntent().getIntExtra("canassign", 0);
                if (canassign == 1) {
                    toolbarRight.setVisibility(View.VISIBLE);
                } else {
                    toolbarRight.setVisibility(View.GONE);
                }

            } else {
                toolbarRight.setVisibility(View.GONE);
            }

        } else {
            toolbarRight.setVisibility(View.VISIBLE);
        }

    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void initListener() {
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbarRight.setOnClickListener(this::onAddClick);

        raGroup.setOnCheckedChangeListener(this::onTabChanged);
        refreshRecordNow.setOnRefreshListener(this::onNowRefresh);
        refreshRecordNow.setOnLoadMoreListener(this::onNowLoadMore);
        refreshRecordNoN.setOnRefreshListener(this::onNoNRefresh);
        refreshRecordNoN.setOnLoadMoreListener(this::onNoNLoadMore);
    }

    /**
     * Left empty because initListener attaches every click listener directly.
     */
    @Override
    public void processOnclick(View view) {
    }

    /**
     * Chooses the allotment screen from the stored "CODE_MODE_FENPEI" value, in the same way as
     * AllotmentEarMarkRecordActivity. It then finishes this activity, so backing out of the
     * started screen does not return here.
     */
    private void onAddClick(View v) {
        String codeMode = PrefsHelper.getString("CODE_MODE_FENPEI", this);
        if (codeMode.equals("1")) {
            Intent intent = new Intent(AllotmentEarNewRecordActivity.this, AllotmentEarMarkActivity.class);
            intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
            intent.putExtra("insId", getIntent().getStringExtra("insId"));
            intent.putExtra("insuredqty", insuredQty);
            intent.putExtra("fenpei", assignQty);
            startActivity(intent);
            finish();
        } else if (codeMode.equals("2")) {
            Intent intent = new Intent(AllotmentEarNewRecordActivity.this, AllotmentEarMarkBoxActivity.class);
            intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
            intent.putExtra("insId", getIntent().getStringExtra("insId"));
            intent.putExtra("insuredqty", insuredQty);
            intent.putExtra("fenpei", assignQty);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(AllotmentEarNewRecordActivity.this, ChoiceModeActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
            intent.putExtra("insId", getIntent().getStringExtra("insId"));
            intent.putExtra("insuredqty", insuredQty);
            intent.putExtra("fenpei", assignQty);
            startActivity(intent);
            finish();
        }
    }

    /**
     * A tab loads only while its list is empty, so switching tabs back and forth reuses rows
     * already fetched; reloading them takes a pull-to-refresh.
     */
    private void onTabChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_now:
                refreshRecordNow.setVisibility(View.VISIBLE);
                refreshRecordNoN.setVisibility(View.GONE);
                if (nowRecords.isEmpty()) {
                    loadNowRecords(pageNow);
                }
                break;
            case R.id.rb_now_no:
                refreshRecordNow.setVisibility(View.GONE);
                refreshRecordNoN.setVisibility(View.VISIBLE);
                if (noNRecords.isEmpty()) {
                    loadNoNRecords(pageNoN);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The list is cleared and the adapter told before reloading, so it never binds positions that
     * no longer exist; the counter restarts at 1.
     */
    private void onNowRefresh(RefreshLayout refreshLayout) {
        nowRecords.clear();
        recordAdapter.notifyDataSetChanged();
        pageNow = 1;
        loadNowRecords(pageNow);
    }

    /**
     * The counter is advanced before the request; handleRecord or onError steps it back if the
     * page fails.
     */
    private void onNowLoadMore(RefreshLayout refreshLayout) {
        pageNow++;
        loadNowRecords(pageNow);
    }

    private void onNoNRefresh(RefreshLayout refreshLayout) {
        noNRecords.clear();
        xuyAdapter.notifyDataSetChanged();
        pageNoN = 1;
        loadNoNRecords(pageNoN);
    }

    private void onNoNLoadMore(RefreshLayout refreshLayout) {
        pageNoN++;
        loadNoNRecords(pageNoN);
    }

}
