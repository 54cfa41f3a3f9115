/*
 * Lets the user choose whole boxes of ear tags to assign. initData creates the checkable list
 * adapter and calls GetCanFen; the response splits each box's comma-separated earmark text into
 * Long ids and replaces boxList. Row checks and the select-all checkbox both end in
 * refreshSummary, which copies the adapter's checked boxes into selectedBoxes, marks every tag in
 * them as chosen and redraws the count line. Pressing OK moves the chosen boxes to the front of
 * the shared Constant.assignedDaiFen list, and every click then clears the local lists and closes
 * the screen.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.AssignAgaieDaiFen;
import com.sl.qcpdj.api.resultBean.ZHResultPublic;
import com.sl.qcpdj.base.Constant;
import com.sl.qcpdj.ui.earmark.adapter.LastUpChoiceBoxAdapter;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import unnamed.PrefsHelper;
import unnamed.StringUtils;

/**
 * 耳标按箱分配：列出可分配的箱子，可单选或全选，
 * 确定后把选中的箱子加到已分配列表的最前面并返回
 */

public class NewLastAllChoiceBoxActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_info_choice_box)
    TextView mInfo;
    @BindView(R.id.cb_all_choice_box)
    CheckBox cbAllBox;
    @BindView(R.id.rv_all)
    RecyclerView rvRecord;
    @BindView(R.id.btn_ok_choice_box)
    Button mOK;


    private LastUpChoiceBoxAdapter adapter;
    /**
     * Boxes shown in the list, replaced wholesale by each successful load.
     */
    private List<AssignAgaieDaiFen> boxList = new ArrayList<>();
    /**
     * Snapshot of the adapter's checked boxes, rebuilt by refreshSummary and read when OK is
     * pressed.
     */
    private List<AssignAgaieDaiFen> selectedBoxes = new ArrayList<>();

    /**
     * Without this flag, unchecking one row when all three of three were checked would set the
     * select-all box to false. Its listener would then call setAllChecked(0) and clear the other
     * two rows.
     */
    private boolean suppressCheckListener;//是否禁用全选框checkedChanged事件响应

    /**
     * Sum of getCheckEarNum over selectedBoxes; it is the last number in the info line.
     */
    private int selectedEarNum = 0;//已选中的耳标数量
    /**
     * totalQty comes from the insuredqty extra and assignedQty from the fenpei extra; both are -1
     * when the extra is missing.
     */
    private int totalQty;
    private int assignedQty;
    /**
     * Ear tags already in Constant.assignedDaiFen when the screen opened.
     */
    private int selectedCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views, which every later init step
        // relies on.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        toolbarTitle.setText("耳标分配-按箱分配");

        mInfo.setVisibility(View.VISIBLE);


        totalQty = getIntent().getIntExtra("insuredqty", -1);
        assignedQty = getIntent().getIntExtra("fenpei", -1);

        if (Constant.assignedDaiFen.isEmpty()) {
            selectedCount = 0;
        } else {
            // For example, two assigned entries with checkEarNum 100 and 50 give selectedCount
            // 150.
            selectedCount = Constant.assignedDaiFen.stream()
                    .collect(Collectors.summingInt(AssignAgaieDaiFen::getCheckEarNum));
        }
    }

    @Override
    public void initRecyclerView() {
        //布局+分割线
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvRecord.setLayoutManager(layoutManager);
        //分割线
        rvRecord.addItemDecoration(new DividerItemDecoration(10, 10, 0, 0));
    }

    @Override
    public void initData() {
        adapter = new LastUpChoiceBoxAdapter(this, this.boxList);
        rvRecord.setAdapter(adapter);

        //监听item点击情况 判定是否     全选还是取消全选还是啥也不是
        adapter.setListener((pos, item) -> onItemChecked(pos, item));

        // Started after the adapter is attached so the response can notify it.
        loadChoiceBoxData();
    }

    private void onItemChecked(int position, View view) {
        suppressCheckListener = true;//禁用监听
        // Checked only when every box in the list is checked. The flag set just above keeps this
        // call from triggering a select-all or clear-all.
        cbAllBox.setChecked(adapter.getCheckedItems().size() == boxList.size());
        // The label reads 取消全选 in grey only when all boxes are checked; otherwise it reads 全选 in
        // the main colour.
        if (adapter.getCheckedItems().isEmpty()) {
            cbAllBox.setText("全选");
            cbAllBox.setTextColor(getResources().getColor(R.color.mainColor));
        } else {
            if (adapter.getCheckedItems().size() == boxList.size()) {
                cbAllBox.setText("取消全选");
                cbAllBox.setTextColor(getResources().getColor(R.color.grey_600));
            } else {
                cbAllBox.setText("全选");
                cbAllBox.setTextColor(getResources().getColor(R.color.mainColor));
            }
        }
        suppressCheckListener = false;//启用监听
        // Runs after the listener is enabled again; it only recounts and does not touch the
        // checkbox.
        refreshSummary();
    }

    private void loadChoiceBoxData() {
        // The loading dialog is dismissed in onError or onCompleted.
        DialogHelper.showLoading(this, AppUtils.getStringRes(R.string.waiting_data_init));

        // Sends the stored ID preference, the insId extra, an empty string and the result extra.
        // The request runs on the io scheduler and results come back on the main thread, so
        // handleResult can update views directly.
        CallManager.getBaseAPI().GetCanFen(PrefsHelper.getString("ID", this), getIntent().getStringExtra("insId"), "", getIntent().getStringExtra("result"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object zhResult) {
                        // The subscriber hands over Object, so the result is cast to the expected
                        // response type.
                        handleResult((ZHResultPublic<List<AssignAgaieDaiFen>>) zhResult);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        DialogHelper.dismissProgress(NewLastAllChoiceBoxActivity.this);
                        AppUtils.showAlert(ex.getMessage());

                    }

                    @Override
                    public void onCompleted() {
                        DialogHelper.dismissProgress(NewLastAllChoiceBoxActivity.this);
                    }

                    public void handleResult(ZHResultPublic<List<AssignAgaieDaiFen>> zhResult) {
                        if (zhResult.isError()) {
                            // Shows the server's message, or a fixed text when the message is
                            // empty.
                            AppUtils.showAlert(StringUtils.isEmpty(zhResult.getMessage()) ? "获取该箱下的盒信息，没有返回值！" : zhResult.getMessage());
                        } else {
                            List<AssignAgaieDaiFen> responseBody = new ArrayList<>();
                            responseBody.addAll(zhResult.getData());

                            // Each box gets its full list of ear tag ids before it is shown.
                            responseBody.stream().forEach(boxChoiceResult -> splitEarmarks(boxChoiceResult));

                            // Clearing first makes a reload replace the list rather than add to
                            // it.
                            boxList.clear();
                            boxList.addAll(responseBody);
                            adapter.notifyDataSetChanged();
                            refreshSummary();
                        }
                    }

                    private Long parseId(String x) {
                        // Trimming lets spaces around commas pass; a piece that is not a number
                        // makes Long.valueOf throw NumberFormatException.
                        return Long.valueOf(x.trim());
                    }

                    private void splitEarmarks(AssignAgaieDaiFen boxChoiceResult) {
                        // For example, "1001, 1002" becomes [1001, 1002]. An empty earmark string
                        // splits into one empty piece, which does not parse.
                        boxChoiceResult.setEarmarksAll(Arrays.asList(boxChoiceResult.getEarmark().split(","))
                                .stream()
                                .map(x -> parseId(x))
                                .collect(Collectors.toList()));
                    }
                });
    }


    @Override
    public void initListener() {
        // processOnclick below has cases for both ids.
        setOnClick(toolbarBack);
        setOnClick(mOK);

        //全选事件
        cbAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skipped while onItemChecked is setting the checkbox itself.
                if (!suppressCheckListener) {
                    if (isChecked) {
                        //设定全选
                        adapter.setAllChecked(1);
                        cbAllBox.setText("取消全选");
                        cbAllBox.setTextColor(getResources().getColor(R.color.grey_600));
                    } else {
                        //全不选
                        adapter.setAllChecked(0);
                        cbAllBox.setText("全选");
                        cbAllBox.setTextColor(getResources().getColor(R.color.mainColor));
                    }
                    // The redraw comes before the recount so the list and the summary show the
                    // same selection.
                    adapter.notifyDataSetChanged();
                    refreshSummary();
                }
            }
        });
    }

    @Override
    public void processOnclick(View view) {
        switch (view.getId()) {
            // Back only hides the keyboard here; it then reaches the same clearing and finish as
            // OK, without changing the assigned list.
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(NewLastAllChoiceBoxActivity.this);
                break;
            case R.id.btn_ok_choice_box:
                // An empty selection leaves Constant.assignedDaiFen unchanged.
                if (!selectedBoxes.isEmpty()) {
                    //先移除已分配列表中相同的箱子，再加到最前面
                    selectedBoxes.stream().forEach(
                            box -> {removeFromSelected(box);}
                    );

                    // Inserted in their current order. For example, assigned [A, B] with selected
                    // [B, C] becomes [A] after removal and then [B, C, A].
                    Constant.assignedDaiFen.addAll(0, selectedBoxes);
                }
                break;
        }

        // Every click reaches these lines, so the screen always closes after back or OK.
        boxList.clear();
        selectedBoxes.clear();

        finish();
    }

    private static void removeFromSelected(AssignAgaieDaiFen box) {
        // contains and remove both compare with AssignAgaieDaiFen.equals; remove takes out only
        // the first matching entry.
        if (Constant.assignedDaiFen.contains(box)) {
            Constant.assignedDaiFen.remove(box);
        }
    }

    @SuppressLint("StringFormatMatches")
    private void refreshSummary() {
       // With no boxes loaded the chosen count is 0 and selectedBoxes is left as it is.
       if (boxList.isEmpty()) {
           selectedEarNum = 0;
       } else {
           if (adapter != null) {
               selectedBoxes.clear();
               selectedBoxes.addAll(adapter.getCheckedItems());
           }

           if (selectedBoxes.isEmpty()) {
               selectedEarNum = 0;
           } else {
               // Box selection is all or nothing, so every chosen box counts its full quantity.
               selectedBoxes.stream().forEach(box -> {selectAllEarmarks(box);});

               // For example, chosen boxes of 100 and 200 tags give selectedEarNum 300.
               selectedEarNum = selectedBoxes.stream()
                       .collect(Collectors.summingInt(AssignAgaieDaiFen::getCheckEarNum));
           }
       }

        // The arguments are total, already assigned in the list, remaining (total minus fenpei
        // minus that list) and chosen now. For example, 1000, 200 and 150 leave 650.
        mInfo.setText(String.format(AppUtils.getStringRes(R.string.new_last_all_up_nei), totalQty, selectedCount, totalQty - assignedQty - selectedCount, selectedEarNum));
    }

    private static void selectAllEarmarks(AssignAgaieDaiFen box) {
        // Counts the whole box as chosen.
        box.setCheckEarNum(box.getQuantity());

        // Clearing before copying keeps repeated refreshes from adding the same ids twice.
        box.getEarmarksCheck().clear();
        box.getEarmarksCheck().addAll(box.getEarmarksAll());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_last_all_choice_box;
    }
}
