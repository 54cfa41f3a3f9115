/*
 * Lets the user pick earmarks from one pack and records the choice in the shared
 * Constant.assignedDaiFen list. initData reads the insured and already-distributed quantities from
 * the intent and sums the counts already held in the shared list. loadData then fetches the
 * assignable packs, parses each pack's comma-separated earmark string into ids, and shows only the
 * first pack in a five-column grid. Every check change passes through updateInfo, which copies the
 * adapter's checked ids into the pack and refreshes the summary line. Confirming moves the pack to
 * the front of the shared list, or drops it when nothing is checked.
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.AssignAgaieDaiFen;
import com.sl.qcpdj.api.resultBean.ZHResultPublic;
import com.sl.qcpdj.base.Constant;
import com.sl.qcpdj.ui.earmark.adapter.SingleOneEarmarkAdapter;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.DialogHelper;
import unnamed.NumberUtil;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;
import unnamed.StringUtils;
import unnamed.AppUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 耳标分配-按耳标分配
 */
public class NewLastAllChoiceEarMarkActivity extends BaseActivity {

    /**
     * Copy of the adapter's checked ids, refreshed by updateInfo; processOnclick reads whether it
     * is empty to decide whether the pack stays in the shared list.
     */
    private List<Long> checkedEarmarks = new ArrayList<>();
    private int checkedCount = 0;


    @BindView(R.id.cb_all_choice_box)
    CheckBox cbAllBox;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.rv_all)
    RecyclerView rvRecord;
    @BindView(R.id.tv_info_choice_box)
    TextView mInfo;
    @BindView(R.id.btn_ok_choice_box)
    Button mOK;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * The two intent values default to -1 when missing; checkedElsewhereCount is the number of
     * earmarks already checked in the packs held in the shared list.
     */
    private int insuredQty, distributedQty, checkedElsewhereCount;
    private SingleOneEarmarkAdapter adapter;
    /**
     * Set while onItemClicked syncs the select-all box, so the box's change listener does not
     * treat that sync as a user tap and check or uncheck every item.
     */
    private boolean programmaticCheck;
    /**
     * First pack of the latest fetch; it is null until the data arrives and again after a click
     * ends the screen, and updateInfo then reports zero checked.
     */
    private AssignAgaieDaiFen selectedFen;

    @Override
    public int getLayoutId() {
        return R.layout.activity_last_all_choice_box;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        toolbarTitle.setText("耳标分配-按耳标分配");
        setupRecyclerView();

        insuredQty = getIntent().getIntExtra("insuredqty", -1);
        distributedQty = getIntent().getIntExtra("fenpei", -1);
        // Sums getCheckEarNum over the shared list; e.g. two stored packs with 3 and 4 checked
        // give 7. handleResult later subtracts this pack's own share if the pack is already stored
        // there.
        checkedElsewhereCount = Constant.assignedDaiFen.isEmpty()
                ? 0
                : Constant.assignedDaiFen.stream()
                        .collect(Collectors.summingInt(AssignAgaieDaiFen::getCheckEarNum));
    }

    private void setupRecyclerView() {
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rvRecord.setLayoutManager(layoutManager);
        rvRecord.addItemDecoration(new DividerItemDecoration(10, 10, 10, 10));
        rvRecord.setPadding(NumberUtil.dpToPx(this, 5.0F), 0, NumberUtil.dpToPx(this, 5.0F), 0);
        rvRecord.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    public void loadData() {
        fetchAssignData();
    }

    private void fetchAssignData() {
        DialogHelper.showLoading(this, AppUtils.getStringRes(R.string.waiting_data_init));
        // Sends the stored user ID, the intent's insId and result extras and an empty last
        // argument; the loading dialog is closed in onError or onCompleted.
        CallManager.getBaseAPI().GetCanFen(PrefsHelper.getString("ID", this), getIntent().getStringExtra("insId"), getIntent().getStringExtra("result"), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ZHResultPublic<List<AssignAgaieDaiFen>>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.dismissProgress(NewLastAllChoiceEarMarkActivity.this);
                        AppUtils.showAlert(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        DialogHelper.dismissProgress(NewLastAllChoiceEarMarkActivity.this);
                    }


                    public void handleResult(ZHResultPublic<List<AssignAgaieDaiFen>> zhResultPublic) {
                        if (zhResultPublic.isError()) {
                            AppUtils.showAlert(StringUtils.isEmpty(zhResultPublic.getMessage()) ? "获取该箱下的盒信息，没有返回值！" : zhResultPublic.getMessage());
                        } else {
                            List<AssignAgaieDaiFen> fenBoxBean = new ArrayList<>();
                            fenBoxBean.addAll(zhResultPublic.getData());
                            // Every returned pack has its earmark string parsed, though only the
                            // first is shown; a part that is not a number makes Long.valueOf throw
                            // NumberFormatException.
                            fenBoxBean.stream().forEach(this::parseEarmarks);
                            // An empty result leaves the grid without an adapter, which is why the
                            // select-all listener checks adapter for null.
                            if (fenBoxBean.isEmpty()) {
                                return;
                            }

                            // 从历史缓存里直接取出
                            if (Constant.assignedDaiFen.contains(fenBoxBean.get(0))) {
                                // Restores the earlier selection for this pack, matched by pack
                                // code, and takes its count out of checkedElsewhereCount so the
                                // summary does not count it twice; e.g. 7 elsewhere with 3 of them
                                // from this pack leaves 4.
                                final AssignAgaieDaiFen cache = Constant.assignedDaiFen.stream()
                                        .filter(item -> isSamePack(fenBoxBean, item))
                                        .findFirst().orElse(null);
                                fenBoxBean.get(0).getEarmarksCheck().clear();
                                fenBoxBean.get(0).getEarmarksCheck().addAll(cache.getEarmarksCheck());
                                fenBoxBean.get(0).setCheckEarNum(cache.getEarmarksCheck().size());

                                checkedElsewhereCount -= cache.getEarmarksCheck().size();
                            }

                            selectedFen = fenBoxBean.get(0);
                            // The adapter receives the pack's own lists of all and checked ids,
                            // including any checks restored from the shared list.
                            adapter = new SingleOneEarmarkAdapter(NewLastAllChoiceEarMarkActivity.this,
                                    selectedFen.getEarmarksAll(),
                                    selectedFen.getEarmarksCheck(),
                                    false);
                            rvRecord.setAdapter(adapter);
                            adapter.setOnItemCheckClickListener((position, view) -> this.onItemClicked(position, view));
                            updateInfo();
                        }
                    }

                    private Long parseEarmarkId(String item) {
                        // Trims spaces around each comma-separated part, so "1001, 1002" yields
                        // 1001 and 1002.
                        return Long.valueOf(item.trim());
                    }

                    private void parseEarmarks(AssignAgaieDaiFen item) {
                        item.setEarmarksAll(Arrays.asList(item.getEarmark().split(","))
                                .stream()
                                .map(this::parseEarmarkId)
                                .collect(Collectors.toList()));
                    }

                    private boolean isSamePack(List<AssignAgaieDaiFen> fenBoxBean, AssignAgaieDaiFen item) {
                        // Packs are matched on pack code alone.
                        return item.getPackCode().equals(fenBoxBean.get(0).getPackCode());
                    }

                    private void onItemClicked(int position, View view) {
                        programmaticCheck = true;
                        // The box is ticked only when every earmark is checked; e.g. 5 of 5 shows
                        // 取消全选 in grey, while 0 or 3 of 5 shows 全选 in the main color.
                        cbAllBox.setChecked(adapter.getCheckedIds().size() == selectedFen.getEarmarksAll().size());
                        if (adapter.getCheckedIds().isEmpty()) {
                            cbAllBox.setText("全选");
                            cbAllBox.setTextColor(getResources().getColor(R.color.mainColor));
                        } else if (adapter.getCheckedIds().size() == selectedFen.getEarmarksAll().size()) {
                            cbAllBox.setText("取消全选");
                            cbAllBox.setTextColor(getResources().getColor(R.color.grey_600));
                        } else {
                            cbAllBox.setText("全选");
                            cbAllBox.setTextColor(getResources().getColor(R.color.mainColor));
                        }
                        // Cleared before updateInfo so later user taps on the box are acted on
                        // again.
                        programmaticCheck = false;
                        updateInfo();
                    }
                });
    }

    @Override
    public void initListener() {
        this.setOnClick(toolbarBack);
        this.setOnClick(mOK);
        cbAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Ignores changes made by onItemClicked and any taps before the data has loaded.
                if (!programmaticCheck && adapter != null) {
                    if (isChecked) {
                        // Passes 1 when the box turns on and 0 when it turns off, then redraws
                        // every item and updates the summary.
                        adapter.setAllChecked(1);
                        cbAllBox.setText("取消全选");
                        cbAllBox.setTextColor(getResources().getColor(R.color.grey_600));
                    } else {
                        adapter.setAllChecked(0);
                        cbAllBox.setText("全选");
                        cbAllBox.setTextColor(getResources().getColor(R.color.mainColor));
                    }
                    adapter.notifyDataSetChanged();
                    updateInfo();
                }
            }
        });
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok_choice_box: //选完确认
                // Removal depends on the pack's equality; re-adding at index 0 puts the latest
                // choice first, and happens only when at least one earmark is checked.
                Constant.assignedDaiFen.remove(selectedFen);
                if (!checkedEarmarks.isEmpty()) {
                    Constant.assignedDaiFen.add(0, selectedFen);
                }
                break;
            case R.id.toolbar_back: //返回
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
        }
        // Every handled click ends the screen. Confirming with nothing checked drops any earlier
        // entry for this pack from the shared list.
        checkedEarmarks.clear();
        selectedFen = null;
        finish();
    }

    @SuppressLint("StringFormatMatches")
    private void updateInfo() {
        if (selectedFen == null) {
            checkedCount = 0;
        } else {
            if (adapter != null) {
                // The adapter's ids are copied out first, so clearing and refilling the pack's
                // checked list below still works even if the adapter's ids are backed by that same
                // list.
                checkedEarmarks.clear();
                checkedEarmarks.addAll(adapter.getCheckedIds());
            }
            checkedCount = checkedEarmarks.isEmpty()
                    ? 0
                    : checkedEarmarks.size();
            // The count and ids are written back into the pack so that confirming stores them in
            // the shared list.
            selectedFen.setCheckEarNum(checkedCount);
            selectedFen.getEarmarksCheck().clear();
            selectedFen.getEarmarksCheck().addAll(checkedEarmarks);
        }
        // Remaining is insured minus distributed minus checked elsewhere; e.g. 100 insured, 40
        // distributed and 15 elsewhere give 45, shown beside this pack's checked count.
        mInfo.setText(String.format(AppUtils.getStringRes(R.string.new_last_all_up_nei),
                insuredQty, checkedElsewhereCount, insuredQty - distributedQty - checkedElsewhereCount, checkedCount));
    }

}
