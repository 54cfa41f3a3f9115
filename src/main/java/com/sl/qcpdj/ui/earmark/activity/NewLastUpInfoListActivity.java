/*
 * Shows the pending list of earmark batches kept in the shared list Constant.assignedDaiFen, and
 * lets the user add, view, delete and submit those batches for the order whose insured total and
 * already-allocated count arrive in the launching intent. The adapter is built on that same list,
 * so batches added by NewChoiceModeActivity show up when onResume refreshes the adapter and the
 * tip text. updateTipText sets allocatedQty to the sum of every batch's getCheckEarNum, and the
 * submit check compares that sum with remainingQty. A successful submit clears the shared list and
 * closes the screen.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.AssignAgaieDaiFen;
import com.sl.qcpdj.api.resultBean.AssignSaveAgaieLastEar;
import com.sl.qcpdj.api.resultBean.ZHResultPublic;
import com.sl.qcpdj.base.Constant;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.ui.earmark.adapter.LastUpInfoAllAdapter;
import com.sl.qcpdj.ui.earmark.adapter.SingleOneEarmarkAdapter;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.NumberUtil;
import unnamed.PrefsHelper;
import unnamed.StringUtils;
import unnamed.AppUtils;
import unnamed.OnItemViewClickListener;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewLastUpInfoListActivity extends BaseActivity {


    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.tv_show_tip)
    TextView tvShowTip;
    @BindView(R.id.rv_case_all)
    RecyclerView mRecyclerView;
    @BindView(R.id.bt_del_all)
    Button btDelAll;
    @BindView(R.id.bt_check_up)
    Button btCheckUp;

    /**
     * Wraps the shared Constant.assignedDaiFen list itself rather than a copy, so any change to
     * that list needs a notify call on this adapter to show.
     */
    private LastUpInfoAllAdapter adapter;

    private int insuredQty;//投保总数
    /**
     * Starts as the intent's "fenpei" value, but updateTipText replaces it with the sum of check
     * counts over the pending batches, and that sum is what gets submitted.
     */
    private int allocatedQty;//待提交数量（初始为已分配数）
    /**
     * Fixed at insuredQty minus the intent's "fenpei" and never recomputed, so it is the number of
     * earmarks this order can still accept.
     */
    private int remainingQty;//剩余数量
    /**
     * Set while the view-earmarks bottom sheet is open so a second tap on "look" does not stack
     * another sheet; both the close button and cancel reset it.
     */
    private boolean dialogShowing;//耳标查看弹窗是否显示

    @Override
    public int getLayoutId() {
        return R.layout.activity_last_up_info_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds every row because the shared list may have been changed by another screen while
        // this one was paused; the null check covers a resume before initView has created the
        // adapter.
        if (adapter != null) adapter.notifyDataSetChanged();
        updateTipText();
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(10, 10, 0, 0));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new LastUpInfoAllAdapter(Constant.assignedDaiFen, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        toolbarTitle.setText("待提交列表");
        toolbarRight.setText("新增耳标");
        // Empties the shared pending list, so each visit to this screen starts with no batches.
        Constant.assignedDaiFen.clear();
        toolbarRight.setVisibility(View.VISIBLE);
        insuredQty = getIntent().getIntExtra("insuredqty", 0);
        allocatedQty = getIntent().getIntExtra("fenpei", 0);
        // Example: insuredqty 100 and fenpei 40 give remainingQty 60.
        remainingQty = insuredQty - allocatedQty;
    }


    @Override
    public void initListener() {
        toolbarBack.setOnClickListener(this::onBackClick);
        toolbarRight.setOnClickListener(this::onChoiceModeClick);
        adapter.setListener(new OnItemViewClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (v.getId() == R.id.tv_item_del) {//删除耳标
                    confirmClearEarmark(position, false);
                } else if (v.getId() == R.id.tv_item_look) {//查看耳标
                    // Passes the batch's own code list to the dialog, which sorts that list in
                    // place.
                    if (!dialogShowing) showCheckDialog(Constant.assignedDaiFen.get(position).getEarmarksCheck());
                }
            }
        });
        btDelAll.setOnClickListener(this);
        btCheckUp.setOnClickListener(this);
    }


    private void onBackClick(View view) {
        finish();
    }

    //新增耳标，进入选择方式页面
    private void onChoiceModeClick(View v) {
        if (AppUtils.isFastClick()) return;
        Intent intent = new Intent(this, NewChoiceModeActivity.class);
        intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
        intent.putExtra("insId", getIntent().getStringExtra("insId"));
        intent.putExtra("insuredqty", insuredQty);
        // Forwards the original "fenpei" extra rather than allocatedQty, because allocatedQty now
        // holds the pending sum, not the already-allocated count.
        intent.putExtra("fenpei", getIntent().getIntExtra("fenpei", 0));
        intent.putExtra("animaltype", getIntent().getIntExtra("animaltype", 0));
        startActivity(intent);
    }


    @Override
    public void processOnclick(View v) {
        if (v.getId() == R.id.bt_del_all) {//删除全部耳标批次
            if (Constant.assignedDaiFen.isEmpty()) {
                AppUtils.showAlert("无可清除的耳标数据！");
            } else {
                confirmClearEarmark(0, true);
            }
        } else if (v.getId() == R.id.bt_check_up) {//提交分配耳标
            if (allocatedQty > 0) {
                // Blocks submission when the pending count is larger than what remains; with
                // remainingQty 60 and allocatedQty 70 the alert asks the user to delete 10
                // earmarks. Equal or smaller counts go through.
                if (remainingQty - allocatedQty < 0) {

                    AppUtils.showAlert("此单据需要分配" + remainingQty + "枚，您待提交" + allocatedQty + "枚，您需要删除" + Math.abs(remainingQty - allocatedQty) + "枚耳标!");
                } else {
                    submitAllocation();
                }
            } else {
                AppUtils.showAlert("无待提交的耳标数据！");
            }
        }
    }

    //提交分配耳标
    private void submitAllocation() {
        DialogHelper.showDefaultLoading(this);
        // The request carries the user ID from preferences, the order id, the pending total and
        // the animal type; the batches are attached after each one is filled in below.
        final AssignSaveAgaieLastEar postBody = new AssignSaveAgaieLastEar(PrefsHelper.getString("ID", this), getIntent().getStringExtra("insId"), allocatedQty, getIntent().getIntExtra("animaltype", 0));
        // Every batch must have its earmark string and quantity set before the list is attached to
        // the request body.
        Constant.assignedDaiFen.stream().forEach(NewLastUpInfoListActivity::fillEarmarkInfo);
        postBody.setPackList(Constant.assignedDaiFen);
        // Runs the network call on the IO scheduler and delivers the result on the main thread, so
        // the dialogs and the adapter can be touched in the callbacks.
        CallManager.getBaseAPI().PostAgaieEarForBox(postBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                // Hides the loading dialog after a normal result. Error results also reach this
                // point, so the alert shown in handleResult is not left behind a spinner.
                DialogHelper.dismissProgress(NewLastUpInfoListActivity.this);
            }

            @Override
            public void onError(Throwable error) {
                DialogHelper.dismissProgress(NewLastUpInfoListActivity.this);
                AppUtils.showAlert(error.getMessage());
            }

            @Override
            public void onNext(Object response) {
                handleResult((ZHResultPublic<Object>) response);
            }

            public void handleResult(final ZHResultPublic<Object> result) {
                if (result.isError()) {
                    AppUtils.showAlert(StringUtils.isEmpty(result.getMessage()) ? "分配耳标，没有返回值！" : result.getMessage());
                } else {
                    DialogHelper.showErrorTipWithListener(NewLastUpInfoListActivity.this, "分配成功", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Clears the shared list only after the user confirms the success tip,
                            // then refreshes the adapter and closes the screen.
                            Constant.assignedDaiFen.clear();
                            adapter.notifyDataSetChanged();
                            finish();
                        }
                    });
                    NetLog netLog = new NetLog(NewLastUpInfoListActivity.this);
                    netLog.saveVisitLog("分配耳标");
                }
            }
        });
    }

    /**
     * Joins the batch's checked codes with ", " and copies its check count into quantity; for
     * codes [101, 102] the earmark string becomes "101, 102".
     */
    private static void fillEarmarkInfo(AssignAgaieDaiFen item) {
        item.setEarmark(item.getEarmarksCheck().stream().map(Object::toString).collect(Collectors.joining(", ")));
        item.setQuantity(item.getCheckEarNum());
    }

    //删除批次提示
    private void confirmClearEarmark(final int pos, boolean isAll) {
        // For the clear-all case pos is passed as 0 but not used by clearEarmarks. The negative
        // button does nothing, so AlertDialog just closes.
        new AlertDialog.Builder(this).setTitle("警告").setMessage(isAll ? "您确定清除全部耳标数据,此操作不可恢复?" : "您确定清除此盒耳标数据，此操作不可恢复??").setNegativeButton("再想想", NewLastUpInfoListActivity::onCancelClick).setPositiveButton("继续清除", (dialog, which) -> clearEarmarks(isAll, pos, dialog, which)).create().show();
    }

    private void clearEarmarks(boolean isAll,int pos, DialogInterface dialog, int which) {
        if (isAll) {
            Constant.assignedDaiFen.clear();
            adapter.notifyDataSetChanged();
        } else {
            Constant.assignedDaiFen.remove(pos);
            // After a single removal, notifyItemRangeChanged rebinds the rows from pos to the end
            // so their positions match the shortened list; the tip text is then recomputed from
            // what is left.
            adapter.notifyItemRemoved(pos);
            adapter.notifyItemRangeChanged(pos, Constant.assignedDaiFen.size());
        }
        updateTipText();
    }


    @SuppressLint("StringFormatMatches")
    private void showCheckDialog(List<Long> checkList) {
        dialogShowing = true;
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(NewLastUpInfoListActivity.this, R.style.BottomSheetDialogBg);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_chock_earmark_one, null, false);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        TextView title = view.findViewById(R.id.tv_dialog_title);
        ImageView close = view.findViewById(R.id.iv_dialog_close);
        TextView codeShow = view.findViewById(R.id.tv_code_show);
        TextView earCount = view.findViewById(R.id.tv_code_tip);
        RecyclerView dialogRecycleView = view.findViewById(R.id.dialog_recycleView);
        title.setText(getString(R.string.dialog_check_epidemic));
        // Sorting here reorders the caller's list in place, which is also the list later joined by
        // fillEarmarkInfo.
        Collections.sort(checkList);
        codeShow.setText(checkList.get(0) + "-" + String.valueOf(checkList.get(checkList.size() - 1)).substring(12));
        earCount.setText(String.format(getString(R.string.dialog_earmark_check), checkList.size()));
        HideKeyboardUtils.hideKeyboard(this);
        // Lays out the codes in five columns and lets the grid scroll vertically inside the sheet.
        dialogRecycleView.setLayoutManager(new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(10, 10, 10, 10);
        dialogRecycleView.addItemDecoration(itemDecoration);
        dialogRecycleView.setPadding(NumberUtil.dpToPx(this, 5.0F), 0, NumberUtil.dpToPx(this, 5.0F), 0);
        dialogRecycleView.setItemAnimator(new DefaultItemAnimator());
        // The same list is passed as both data arguments of the adapter.
        dialogRecycleView.setAdapter(new SingleOneEarmarkAdapter(NewLastUpInfoListActivity.this, checkList, checkList, true));
        close.setOnClickListener(v -> closeCheckDialog(dialogRecycleView, itemDecoration, bottomSheetDialog, v));
        bottomSheetDialog.setOnCancelListener(dialog -> onCheckDialogCancel(dialog));
    }

    /**
     * Removes the decoration and padding added when the dialog opened before dismissing it.
     * dismiss does not fire the cancel listener, so the flag is reset here as well.
     */
    private void closeCheckDialog(RecyclerView dialogRecycleView, RecyclerView.ItemDecoration itemDecoration, BottomSheetDialog bottomSheetDialog, View v) {
        dialogRecycleView.removeItemDecoration(itemDecoration);
        dialogRecycleView.setPadding(0, 0, 0, 0);
        bottomSheetDialog.dismiss();
        dialogShowing = false;
    }

    private void onCheckDialogCancel(DialogInterface dialog) {
        dialogShowing = false;
    }

    @SuppressLint("StringFormatMatches")
    private void updateTipText() {
        if (Constant.assignedDaiFen.isEmpty()) {
            allocatedQty = 0;
        } else {
            // Sums getCheckEarNum over all batches; batches holding 30 and 25 checked codes give
            // allocatedQty 55.
            allocatedQty = Constant.assignedDaiFen.stream().collect(Collectors.summingInt(AssignAgaieDaiFen::getCheckEarNum));
        }
        // Fills the tip with, in order: the insured total, the original allocated count from the
        // intent, the remaining amount and the current pending sum.
        tvShowTip.setText(String.format(AppUtils.getStringRes(R.string.new_last_all_up), insuredQty, getIntent().getIntExtra("fenpei", 0), remainingQty, allocatedQty));
    }

    private static void onCancelClick(DialogInterface dialog, int which) {

    }

}
