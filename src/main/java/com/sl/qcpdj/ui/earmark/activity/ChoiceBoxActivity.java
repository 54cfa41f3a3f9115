/*
 * Lets the user pick whole boxes of ear tags from stock and submit them for assignment. initData
 * reads the intent extras, attaches the list adapter to choiceBoxes, picks a mode from the "type"
 * extra and calls loadStock. The stock response fills choiceBoxes in the same order as stockList.
 * The select-all box and the adapter callbacks recompute selectedQty and the info line, while
 * syncingAll keeps the mirrored select-all state from re-checking every row. The OK button joins
 * the stock ids of checked rows and posts them to one of two endpoints, and the screen finishes
 * once the success dialog is clicked.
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

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.paramsBean.AssignPackPostBean;
import com.sl.qcpdj.api.paramsBean.FarmAssignPackPostBean;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.bean.ChoiceBoxBean;
import com.sl.qcpdj.bean.ResultGetStock;
import com.sl.qcpdj.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.ChoiceBoxAdapter;
import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;

public class ChoiceBoxActivity extends BaseActivity implements ChoiceBoxAdapter.SelectionListener {
    /**
     * Holds the "result" extra, which is sent both to the stock query and to whichever assignment
     * request is posted.
     */
    private String resultId;
    private ChoiceBoxAdapter adapter;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.rg_choose_type)
    RadioGroup rgChooseType;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_info_choice_box)
    TextView mInfo;
    @BindView(R.id.btn_ok_choice_box)
    Button mOK;
    @BindView(R.id.cb_all_choice_box)
    CheckBox mCheckedAll;
    @BindView(R.id.lv_choice_box)
    ListView mListView;
    /**
     * Row models shown by the adapter, where row i describes stockList entry i because
     * onStockLoaded builds them in that order; processOnclick relies on that index match.
     */
    private List<ChoiceBoxBean> choiceBoxes = new ArrayList<>();
    private List<ResultGetStock.DataBean> stockList;
    private String accountId;
    /**
     * Stays 0 outside type 6; in type 6 it starts at 1 and follows the radio buttons, and it is
     * sent only with the type 6 request.
     */
    private int chooseType;

    /**
     * Sum of the box quantities of all checked rows, shown in the info line.
     */
    private int selectedQty = 0;

    /** True while the select-all box is being set to mirror the rows. */
    private boolean syncingAll = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields through the generated ChoiceBoxActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        toolbarTitle.setText("耳标分配-按箱分配");
        resultId = getIntent().getStringExtra("result");
        // The adapter shares the choiceBoxes list itself, so rows added later appear after
        // notifyDataSetChanged.
        adapter = new ChoiceBoxAdapter(this, choiceBoxes);
        mListView.setAdapter(adapter);
        accountId = getIntent().getStringExtra("AccountID");
        // Both extras default to -1 when absent, and the info line then prints those values as
        // they are.
        int insuredqty = getIntent().getIntExtra("insuredqty", -1);
        int fenpei = getIntent().getIntExtra("fenpei", -1);

        // Type 6 swaps the quantity info line for the radio group of choice types; every other
        // type, including a missing extra (0), shows the info line.
        if (getIntent().getIntExtra("type",0) != 6) {
            mInfo.setVisibility(View.VISIBLE);
            rgChooseType.setVisibility(View.GONE);
            chooseType = 0;
        } else {
            mInfo.setVisibility(View.GONE);
            rgChooseType.setVisibility(View.VISIBLE);
            chooseType = 1;
        }
        // Pending is insured minus assigned, e.g. insured 100 and assigned 30 print pending 70 and
        // selected 0 at start.
        mInfo.setText("当前保单承保数量" + insuredqty + "头,已分配" + fenpei + "头,待分配" + (insuredqty - fenpei) + "头,已选择" + selectedQty + "头");

        // Called after the adapter is attached, so the stock callback can notify it directly.
        loadStock();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_box;
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(mOK);
        mCheckedAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips the change made by onAllCheckedChanged, so mirroring the adapter's state
                // does not overwrite the user's individual choices.
                if (syncingAll) {
                    return;
                }
                // A user click on select-all checks or unchecks every row to match.
                for (int i = 0; i < choiceBoxes.size(); i++) {
                    choiceBoxes.get(i).setChecked(isChecked);
                }

                adapter.notifyDataSetChanged();

                // The total is rebuilt from scratch over checked rows, e.g. checked boxes of 200
                // and 150 give 350; parseInt succeeds because onStockLoaded stores the numbers as
                // int strings.
                int pressed = 0;
                for (int i = 0; i < choiceBoxes.size(); i++) {
                    if (choiceBoxes.get(i).isChecked()) {
                        pressed += Integer.parseInt(choiceBoxes.get(i).getNumber());
                    }
                }
                selectedQty = pressed;
                Log.i("tag", "updateNumber: " + selectedQty);
                // The extras are read again each time, so the text matches the one built in
                // initData.
                int insuredqty = getIntent().getIntExtra("insuredqty", -1);
                int fenpei = getIntent().getIntExtra("fenpei", -1);
                mInfo.setText("当前保单承保数量" + insuredqty + "头,已分配" + fenpei + "头,待分配" + (insuredqty - fenpei) + "头,已选择" + selectedQty + "头");

            }
        });

        rgChooseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the three radio ids to 1, 2 and 3; any other id leaves chooseType
                // unchanged.
                switch (checkedId){
                    case R.id.rb_zero:
                        chooseType = 1;
                        break;
                    case R.id.rb_one:
                        chooseType = 2;
                        break;
                    case R.id.rb_two:
                        chooseType = 3;
                        break;
                }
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
                // Builds a comma-terminated list of the STOCKIDs of checked rows, truncated to
                // int, e.g. rows with 12.0 and 15.0 give "12,15,", and the substring below turns
                // that into "12,15".
                String quotas = "";
                for (int i = 0; i < choiceBoxes.size(); i++) {
                    if (choiceBoxes.get(i).isChecked()) {
                        quotas = quotas + (int) stockList.get(i).getSTOCKID() + ",";
                    }
                }

                // nothing selected: no trailing comma to strip
                if (quotas.isEmpty()) {
                    break;
                }
                String quota = quotas.substring(0, quotas.length() - 1);

                // Type 6 posts a FarmAssignPackPostBean with the "id" extra, resultId, the id
                // list, the stored "ID" and chooseType; other types post an AssignPackPostBean
                // built from stored session values.
                if (getIntent().getIntExtra("type",0) == 6){
                    FarmAssignPackPostBean farmAssignPackPostBean = new FarmAssignPackPostBean(getIntent().getStringExtra("id"), resultId, quota, PrefsHelper.getString("ID", ChoiceBoxActivity.this),chooseType);
                    Call<ResultPublic> call = CallManager.getBaseAPI().FarmAssignPack(farmAssignPackPostBean);
                    // The loading dialog is shown before the call is queued and dismissed first in
                    // both callbacks, so it closes on success, error and failure alike.
                    DialogHelper.showDefaultLoading(this);
                    call.enqueue(new Callback<ResultPublic>() {
                        @Override
                        public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                            DialogHelper.dismissProgress(ChoiceBoxActivity.this);
                            ResultPublic resultPublic = response.body();
                            // A missing body, as Retrofit gives for an unsuccessful HTTP status,
                            // is reported as a network problem.
                            if (resultPublic == null) {
                                DialogHelper.showErrorTip(ChoiceBoxActivity.this, AppUtils.getStringRes(R.string.need_check_net));
                                return;
                            }
                            // isIsError false means success: the server message is shown, the
                            // screen closes when the dialog is clicked, and a visit log entry is
                            // saved.
                            if (!resultPublic.isIsError()) {
                                DialogHelper.showErrorTipWithListener(ChoiceBoxActivity.this, resultPublic.getMessage(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });

                                NetLog log = new NetLog(ChoiceBoxActivity.this);
                                log.saveVisitLog("分配防疫耳标");
                            } else {
                                DialogHelper.showErrorTip(ChoiceBoxActivity.this, resultPublic.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultPublic> call, Throwable t) {
                            DialogHelper.dismissProgress(ChoiceBoxActivity.this);
                            // The throwable text is appended to the network hint so the cause is
                            // visible to the user.
                            DialogHelper.showErrorTip(ChoiceBoxActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                        }
                    });
                } else {
                    // All session values come from PrefsHelper under the keys given here, together
                    // with the id list, accountId and resultId.
                    AssignPackPostBean assignPackPostBean = new AssignPackPostBean(PrefsHelper.getString("时间", ChoiceBoxActivity.this), quota, accountId, resultId, PrefsHelper.getString("RrgionType", ChoiceBoxActivity.this), PrefsHelper.getString("RegionCode", ChoiceBoxActivity.this),
                            PrefsHelper.getString("ParentId", ChoiceBoxActivity.this), PrefsHelper.getString("ID", ChoiceBoxActivity.this), PrefsHelper.getString("OuId", ChoiceBoxActivity.this));

                    Call<ResultPublic> call = CallManager.getBaseAPI().AssignPackPost(assignPackPostBean);
                    DialogHelper.showDefaultLoading(this);
                    call.enqueue(new Callback<ResultPublic>() {
                        @Override
                        public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                            DialogHelper.dismissProgress(ChoiceBoxActivity.this);
                            ResultPublic resultPublic = response.body();
                            if (resultPublic == null) {
                                DialogHelper.showErrorTip(ChoiceBoxActivity.this, AppUtils.getStringRes(R.string.need_check_net));
                                return;
                            }
                            // Success and error handling match the type 6 branch and differ only
                            // in the visit log label.
                            if (!resultPublic.isIsError()) {
                                DialogHelper.showErrorTipWithListener(ChoiceBoxActivity.this, resultPublic.getMessage(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });

                                NetLog log = new NetLog(ChoiceBoxActivity.this);
                                log.saveVisitLog("分配耳标");
                            } else {
                                DialogHelper.showErrorTip(ChoiceBoxActivity.this, resultPublic.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultPublic> call, Throwable t) {
                            DialogHelper.dismissProgress(ChoiceBoxActivity.this);
                            DialogHelper.showErrorTip(ChoiceBoxActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                        }
                    });
                }
                break;
        }
    }
    /**
     * 获取库存数量
     *
     */
    private void loadStock() {
        // Queries stock with the stored "时间" value, the literal "2", the stored OuId and resultId;
        // the response is handled in onStockLoaded.
        Call<ResultGetStock> call = CallManager.getBaseAPI().GetStock(PrefsHelper.getString("时间", ChoiceBoxActivity.this), "2", PrefsHelper.getString("OuId", this),  resultId);
        DialogHelper.showDefaultLoading(this);
        call.enqueue(new Callback<ResultGetStock>() {
            @Override
            public void onResponse(Call<ResultGetStock> call, Response<ResultGetStock> response) {
                DialogHelper.dismissProgress(ChoiceBoxActivity.this);
                onStockLoaded(response);
            }

            @Override
            public void onFailure(Call<ResultGetStock> call, Throwable t) {
                DialogHelper.dismissProgress(ChoiceBoxActivity.this);
                DialogHelper.showErrorTip(ChoiceBoxActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

    /**
     * Turns a stock response into one unchecked row per stock entry, appending to choiceBoxes, or
     * shows the server or network error.
     */
    private void onStockLoaded(Response<ResultGetStock> response) {
        ResultGetStock result = response.body();
        if (result == null) {
            DialogHelper.showErrorTip(ChoiceBoxActivity.this, AppUtils.getStringRes(R.string.need_check_net));
            return;
        }
        if (!result.isIsError()) {
            stockList = result.getData();

            for (int i = 0; i < stockList.size(); i++) {
                ChoiceBoxBean choiceBoxBean = new ChoiceBoxBean(stockList.get(i).getPACKAGECODE(),
                        String.valueOf((int) stockList.get(i).getEARMARKQTY()), false);
                choiceBoxes.add(choiceBoxBean);
            }
            // Refreshes the list once after all rows are added.
            adapter.notifyDataSetChanged();
        } else {
            DialogHelper.showErrorTip(ChoiceBoxActivity.this, result.getMessage());
        }
    }


    @Override
    public void onAllCheckedChanged(boolean isChecked) {
        // Mirrors the adapter's all-checked state. The select-all listener ignores this change,
        // so the rows keep the user's choices.
        syncingAll = true;
        // setChecked calls the select-all listener synchronously only when the state actually
        // changes, so the flag must already be set at this point.
        mCheckedAll.setChecked(isChecked);
        syncingAll = false;
    }

    /**
     * Called by the adapter when a row's check changes; it recomputes the whole total instead of
     * adjusting it, so the result does not depend on which row changed.
     */
    @Override
    public void onSelectionChanged() {
        int pressed = 0;
        for (int i = 0; i < choiceBoxes.size(); i++) {
            if (choiceBoxes.get(i).isChecked()) {
                pressed += Integer.parseInt(choiceBoxes.get(i).getNumber());
            }
        }
        selectedQty = pressed;
        Log.i("tag", "updateNumber: " + selectedQty);
        int insuredqty = getIntent().getIntExtra("insuredqty", -1);
        int fenpei = getIntent().getIntExtra("fenpei", -1);
        mInfo.setText("当前保单承保数量" + insuredqty + "头,已分配" + fenpei + "头,待分配" + (insuredqty - fenpei) + "头,已选择" + selectedQty + "头");
    }
}
