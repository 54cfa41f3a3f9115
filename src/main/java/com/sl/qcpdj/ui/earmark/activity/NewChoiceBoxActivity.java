/*
 * Lets the user pick whole boxes of earmarks for one policy and submit them in a single request.
 * initData reads the policy counts from the launching intent, puts the adapter over boxItems and
 * calls loadBoxes, which fetches the box records and rebuilds boxItems from them in the same
 * order. Row ticks come back through the SelectionListener callbacks: onSelectionChanged recounts
 * the chosen heads, and onAllCheckedChanged mirrors the rows into the select-all box. The OK
 * button joins the stock IDs of the ticked rows, posts them, and closes the screen once the
 * success dialog is tapped.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.paramsBean.AssignNewPostBean;
import com.sl.qcpdj.api.resultBean.AssignBoxUseShowList;
import com.sl.qcpdj.api.resultBean.ZHResultPublic;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.bean.ChoiceBoxBean;
import com.sl.qcpdj.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.HideKeyboardUtils;
import unnamed.ChoiceBoxAdapter;
import unnamed.DialogHelper;
import rx.schedulers.Schedulers;
import java.util.stream.Collectors;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.AppUtils;
import rx.Subscriber;
import unnamed.PrefsHelper;
import unnamed.StringUtils;

/**
 * @Description 按箱分配耳标页面
 */
public class NewChoiceBoxActivity extends BaseActivity implements ChoiceBoxAdapter.SelectionListener {

    @BindView(R.id.lv_choice_box)
    ListView mListView;

    /**
     * Rows shown in the list. Index i matches index i of boxUsages because loadBoxes rebuilds both
     * together, and processOnclick depends on that pairing.
     */
    private List<ChoiceBoxBean> boxItems = new ArrayList<>();
    /**
     * Server records behind each row. Only STOCKID is read from them, when submitting.
     */
    private List<AssignBoxUseShowList> boxUsages = new ArrayList<>();

    private ChoiceBoxAdapter adapter;
    @BindView(R.id.btn_ok_choice_box)
    Button mOK;
    @BindView(R.id.cb_all_choice_box)
    CheckBox mCheckedAll;
    /**
     * Set while onAllCheckedChanged changes the select-all box from code, so that box's listener
     * does not overwrite the row flags.
     */
    private boolean syncingAll = false;

    /**
     * Sum of the earmark quantities of the checked rows. onSelectionChanged recomputes it from scratch
     * each time.
     */
    private int selectedCount = 0;
    @BindView(R.id.tv_info_choice_box)
    TextView mInfo;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.rg_choose_type)
    RadioGroup rgChooseType;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Value of the "result" extra. It is passed to both GetEarForBox and PostEarForBox.
     */
    private String resultCode;
    private String accountId;
    private int checkType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through NewChoiceBoxActivity_ViewBinding, which searches the
        // window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_box;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        toolbarTitle.setText("耳标分配-按箱分配");

        resultCode = this.getIntent().getStringExtra("result");

        // The adapter holds this same boxItems instance, so loadBoxes refills the list in place
        // with clear and addAll instead of replacing it.
        adapter = new ChoiceBoxAdapter(this, boxItems);
        mListView.setAdapter(adapter);

        accountId = this.getIntent().getStringExtra("AccountID");
        // -1 is the fallback when an extra is absent. Example: insuredqty 100 and fenpei 40 show
        // 60 pending; if both extras are missing, pending shows as 0.
        int insuredCount = getIntent().getIntExtra("insuredqty", -1);
        int assignCount = getIntent().getIntExtra("fenpei", -1);

        //显示信息，隐藏类型选择
        mInfo.setVisibility(View.VISIBLE);
        rgChooseType.setVisibility(View.GONE);
        // The type radio group is hidden, so checkType stays 0 unless that group's listener fires.
        checkType = 0;

        //文本框显示
        mInfo.setText("当前保单承保数量" + insuredCount + "头,已分配" + assignCount + "头,待分配" + (insuredCount - assignCount) + "头,已选择" + selectedCount + "头");

        loadBoxes();

    }

    @Override
    public void initListener() {

        //单击监听
        setOnClick(toolbarBack);
        setOnClick(mOK);

        // Select-all overwrites every row's flag with the box's new state and then recounts. When
        // onAllCheckedChanged changes the box from code, the row flags are left as they are.
        mCheckedAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                for (int i = 0; !syncingAll && i < boxItems.size(); i++) {
                    boxItems.get(i).setChecked(isChecked);
                }
                // The recount runs even when the row flags were left alone, so the info text
                // follows every change of the box.
                adapter.notifyDataSetChanged();
                onSelectionChanged();
            }
        });

        rgChooseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Maps the three radio buttons to type codes 2, 3 and 1. Any other id leaves
                // checkType unchanged.
                switch (checkedId) {
                    case R.id.rb_one:
                        checkType = 2;
                        break;

                    case R.id.rb_two:
                        checkType = 3;
                        break;

                    case R.id.rb_zero:
                        checkType = 1;
                        break;
                }

            }
        });

    }

    private void loadBoxes() {
        DialogHelper.showLoading(this, AppUtils.getStringRes(R.string.waiting_data_init));
        // Sends the stored "ID" preference, the "insId" extra and resultCode. The loading dialog
        // shown above is closed in onCompleted or onError.
        CallManager.getBaseAPI().GetEarForBox(PrefsHelper.getString("ID", this), this.getIntent().getStringExtra("insId"), resultCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        ZHResultPublic zhResult = (ZHResultPublic) o;
                        //如果结果错误，提示错误信息，否则刷新列表
                        if (zhResult.isError()) {
                            AppUtils.showAlert(StringUtils.isEmpty(zhResult.getMessage()) ? "获取该箱下的盒信息，没有返回值！" : zhResult.getMessage());
                            // Returning keeps the earlier rows on screen. The dialog is still
                            // closed by onCompleted.
                            return;
                        }
                        List<AssignBoxUseShowList> usages = (List<AssignBoxUseShowList>) zhResult.getData();
                        // boxUsages is replaced before boxItems is rebuilt from it, so the two
                        // lists keep the same length and order.
                        boxUsages.clear();
                        boxUsages.addAll(usages);

                        boxItems.clear();
                        // The quantity is stored as text, and onSelectionChanged parses it back with
                        // Integer.parseInt, so it must stay a plain integer string.
                        boxItems.addAll(boxUsages.stream()
                                .map(u -> new ChoiceBoxBean(u.getPACKAGECODE(), String.valueOf(u.getEARMARKQTY()), false))
                                .collect(Collectors.toList()));
                        //数据有变化就刷新UI
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.dismissProgress(NewChoiceBoxActivity.this);
                        AppUtils.showAlert(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        DialogHelper.dismissProgress(NewChoiceBoxActivity.this);
                    }
                });
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.btn_ok_choice_box:
                // Example: with rows 0 and 2 ticked and stock IDs A and C, the loop builds "A,C,"
                // and the trim below gives "A,C".
                String StockID = "";

                for (int i = 0; i < boxItems.size(); i++) {
                    if (boxItems.get(i).isChecked()) {
                        // Looks up the stock ID at the row's index in boxUsages, so the two lists
                        // must stay aligned.
                        StockID = StockID + boxUsages.get(i).getSTOCKID() + ",";
                    }
                }
                // When nothing is ticked, this warns and stops before any request. The break
                // leaves the switch.
                if (StockID.isEmpty()) {
                    DialogHelper.showWarningTip(this, "请先选择耳标");
                    break;
                }
                //StockID截取最后的逗号
                StockID = StockID.substring(0, StockID.length() - 1);

                // The third argument is an empty string here. resultCode and the joined stock IDs
                // follow it.
                AssignNewPostBean assignNewPostBean = new AssignNewPostBean(PrefsHelper.getString("ID", this), this.getIntent().getStringExtra("insId"), "", resultCode, StockID);
                String json = new Gson().toJson(assignNewPostBean);
                Log.i("tag", json);

                CallManager.getBaseAPI().PostEarForBox(assignNewPostBean)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Object>() {
                            @Override
                            public void onNext(Object o) {
                                ZHResultPublic zhResult = (ZHResultPublic) o;
                                //如果结果错误，提示错误信息
                                if (zhResult.isError()) {
                                    AppUtils.showAlert(StringUtils.isEmpty(zhResult.getMessage()) ? "分配耳标，没有返回值！" : zhResult.getMessage());
                                } else {
                                    //返回成功后弹出成功的对话框
                                    DialogHelper.showErrorTipWithListener(NewChoiceBoxActivity.this, "分配成功", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // finish runs only when the user taps the success
                                            // dialog, not as soon as the post succeeds.
                                            finish();
                                        }
                                    });

                                    //写入日志
                                    new NetLog(NewChoiceBoxActivity.this).saveVisitLog("分配耳标");
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                DialogHelper.dismissProgress(NewChoiceBoxActivity.this);
                                AppUtils.showAlert(e.getMessage());
                            }

                            @Override
                            public void onCompleted() {
                                DialogHelper.dismissProgress(NewChoiceBoxActivity.this);
                            }
                        });

                break;
        }
    }

    @Override
    public void onAllCheckedChanged(boolean ischecked) {
        // The flag wraps setChecked because CompoundButton.setChecked calls the select-all
        // listener at once. With the flag set, that listener only refreshes the list and recounts.
        syncingAll = true;
        mCheckedAll.setChecked(ischecked);
        syncingAll = false;
    }

    @Override
    public void onSelectionChanged() {
        // Example: ticked rows with quantities "10" and "25" give 35. A quantity that is not an
        // integer string makes parseInt throw NumberFormatException.
        selectedCount = 0;
        for (int i = 0; i < boxItems.size(); i++) {
            if (boxItems.get(i).isChecked()) {
                selectedCount = selectedCount + Integer.parseInt(boxItems.get(i).getNumber());
            }
        }
        Log.i("tag", "updateNumber: " + selectedCount);
        // The counts are read from the intent again on each call, with the same -1 fallback as
        // initData.
        int insuredCount = getIntent().getIntExtra("insuredqty", -1);
        int assignCount = getIntent().getIntExtra("fenpei", -1);

        mInfo.setText("当前保单承保数量" + insuredCount + "头,已分配" + assignCount + "头,待分配" + (insuredCount - assignCount) + "头,已选择" + selectedCount + "头");

    }

}
