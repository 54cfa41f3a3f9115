/*
 * Shows the ear-tag allotment records for one policy account and decides whether to offer the
 * toolbar's right button, which opens an allotment screen. initView reads the insured quantity and
 * animal type from the launching intent and sets up the list. Every onResume calls getUseRecord,
 * so the list and counts reload each time the screen comes back to the front, including after an
 * allotment screen closes. The response fills the list, the count line and the tip, and stores the
 * assigned quantity that processOnclick forwards as "fenpei" to the next screen.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.bean.ResultGetUseRecord;
import com.sl.qcpdj.ui.earmark.adapter.AllotmentEarMarkRecordAdapter;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;

public class AllotmentEarMarkRecordActivity extends BaseActivity {


    private RecyclerView recyclerView;
    private AllotmentEarMarkRecordAdapter adapter;
    /**
     * Each successful response replaces this list rather than appending to it, and a new adapter
     * is built over the new list.
     */
    private List<ResultGetUseRecord.DataBean.RowsBean> records = new ArrayList<>();
    private TextView tvNumber;
    private TextView tvTip;
    /**
     * Comes from the "insuredqty" extra and is -1 when the extra is absent. It is compared with
     * assigned minus lost quantity to decide whether to hide the right button.
     */
    private int insuredQty;
    private int animalType;
    /**
     * Stays 0 until the first successful response, so a click before then forwards 0 as "fenpei".
     */
    private int assignQty;
    /**
     * Filled by ButterKnife.bind in onCreate through AllotmentEarMarkRecordActivity_ViewBinding.
     */
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;


    @Override
    public int getLayoutId() {
        return R.layout.activity_allotment_earmark_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds only the three toolbar fields; initView looks up the other views with findView.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume rather than once, so the counts and button visibility reflect
        // allotments made on the screens that processOnclick starts.
        getUseRecord();

    }

    @Override
    public void initView() {
        tvNumber = findView(R.id.tv_number_AERecord);
        tvTip = findView(R.id.tv_tip_AERecord);
        recyclerView = findView(R.id.recyclerView_AERecord);
        insuredQty = getIntent().getIntExtra("insuredqty", -1);
        animalType = getIntent().getIntExtra("animaltype", -1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(10, 0, 0, 0));
    }

    @Override
    public void initData() {
        toolbarTitle.setText("耳标分配记录");
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(toolbarRight);
    }


    @Override
    public void processOnclick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.toolbar_right:
                // The stored "CODE_MODE_FENPEI" value picks the allotment screen: "1" opens
                // AllotmentEarMarkActivity, "2" opens AllotmentEarMarkBoxActivity, and anything
                // else opens ChoiceModeActivity with type 1. Each screen receives the account and
                // policy ids from this screen's intent plus the insured and assigned quantities.
                String codeMode = PrefsHelper.getString("CODE_MODE_FENPEI", AllotmentEarMarkRecordActivity.this);
                if (codeMode.equals("1")) {
                    Intent intent = new Intent(AllotmentEarMarkRecordActivity.this, AllotmentEarMarkActivity.class);
                    intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                    intent.putExtra("insId", getIntent().getStringExtra("insId"));
                    intent.putExtra("insuredqty", insuredQty);
                    intent.putExtra("fenpei", getAssignedQty());
                    startActivity(intent);
                } else if (codeMode.equals("2")) {
                    Intent intent = new Intent(AllotmentEarMarkRecordActivity.this, AllotmentEarMarkBoxActivity.class);
                    intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                    intent.putExtra("insId", getIntent().getStringExtra("insId"));
                    intent.putExtra("insuredqty", insuredQty);
                    intent.putExtra("fenpei", getAssignedQty());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(AllotmentEarMarkRecordActivity.this, ChoiceModeActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                    intent.putExtra("insId", getIntent().getStringExtra("insId"));
                    intent.putExtra("insuredqty", insuredQty);
                    intent.putExtra("fenpei", getAssignedQty());
                    startActivity(intent);
                }


                break;
        }
    }


    private void getUseRecord() {
        Call<ResultGetUseRecord> call;
        // The "isLBH" extra only switches the fourth request argument between "2" and "1"; the
        // account id comes from the launching intent in both cases.
        if (getIntent().getBooleanExtra("isLBH", false)) {
            call = CallManager.getBaseAPI().GetUseRecord(PrefsHelper.getString("时间", this), "80", "1", "2", getIntent().getStringExtra("AccountID"));
        } else {
            call = CallManager.getBaseAPI().GetUseRecord(PrefsHelper.getString("时间", this), "80", "1", "1", getIntent().getStringExtra("AccountID"));
        }
        Log.i("tag", "AccountID====== " + getIntent().getStringExtra("AccountID") + "............insuredqty==== " + insuredQty + "-----" + animalType);
        // Both onResponse and onFailure dismiss this loading dialog first, whatever the outcome.
        DialogHelper.showDefaultLoading(this);
        call.enqueue(new Callback<ResultGetUseRecord>() {
            @Override
            public void onResponse(Call<ResultGetUseRecord> call, Response<ResultGetUseRecord> response) {
                DialogHelper.dismissProgress(AllotmentEarMarkRecordActivity.this);
                ResultGetUseRecord resultGetUseRecord = response.body();
                // Retrofit leaves the body null for an unsuccessful response, so the HTTP status
                // code is appended to the network hint.
                if (resultGetUseRecord == null) {
                    DialogHelper.showErrorTip(AllotmentEarMarkRecordActivity.this, AppUtils.getStringRes(R.string.need_check_net) + response.code());
                    return;
                }
                if (!resultGetUseRecord.isIsError()) {
                    Log.i("tag", resultGetUseRecord.toString());
                    records = resultGetUseRecord.getData().getRows();
                    //分配数量－报损数量==投保数量则隐藏


                    assignQty = resultGetUseRecord.getData().getAssignQty();
                    // Example: insured 100, assigned 120 and lost 20 gives 100 == 120 - 20, so the
                    // button is hidden and the tip text is left as it was. With assigned 90 and
                    // lost 0, the OuType checks below decide.
                    if (insuredQty == assignQty - resultGetUseRecord.getData().getLossQty()) {
                        toolbarRight.setVisibility(View.GONE);
                    } else {


                        // A missing or empty "OuType" counts as 0, which takes the last branch,
                        // where the button is shown whether or not IsSowRegion is set.
                        String ouType = PrefsHelper.getString("OuType", AllotmentEarMarkRecordActivity.this);
                        int ouTypeValue=0;
                        if (!TextUtils.isEmpty(ouType)) {
                            ouTypeValue=Integer.parseInt(ouType);
                        }


                        // Above 10, the button needs either animal type 7 in a sow region or the
                        // QR-code permission, and on top of that the "canassign" extra must equal
                        // 1. Otherwise the button stays hidden and the tip drops the prompt to
                        // add.
                        if (ouTypeValue>10) {
                            if ((animalType == 7 && PrefsHelper.getBoolean(AllotmentEarMarkRecordActivity.this, "IsSowRegion", false)) || PrefsHelper.getBoolean(AllotmentEarMarkRecordActivity.this, "IsCanUseQRCode", false)) {
                                int canassign = getIntent().getIntExtra("canassign", 0);
                                if (canassign == 1) {
                                    toolbarRight.setText("新增");
                                    toolbarRight.setVisibility(View.VISIBLE);
                                    tvTip.setText("当前保单尚未分配耳标" + " ,\n点击\"新增\"进行分配");
                                } else {
                                    toolbarRight.setVisibility(View.GONE);
                                    tvTip.setText("当前保单尚未分配耳标");
                                }

                            } else {
                                toolbarRight.setVisibility(View.GONE);
                                tvTip.setText("当前保单尚未分配耳标");
                            }

                        } else {
                            if (PrefsHelper.getBoolean(AllotmentEarMarkRecordActivity.this, "IsSowRegion", false)) {
                                toolbarRight.setText("新增");
                                toolbarRight.setVisibility(View.VISIBLE);
                                tvTip.setText("当前保单尚未分配耳标" + " ,\n点击\"新增\"进行分配");
                            } else {
                                toolbarRight.setText("新增");
                                toolbarRight.setVisibility(View.VISIBLE);
                                tvTip.setText("当前保单尚未分配耳标" + " ,\n点击\"新增\"进行分配");
                            }
                        }


                    }
                    // The count line shows the insured, assigned and lost quantities from the same
                    // response.
                    tvNumber.setText("投保数量:" + insuredQty + ",分配数量:" + getAssignedQty() + ",报损数量:" + resultGetUseRecord.getData().getLossQty());
                    // A new adapter is built on every successful load because records now points
                    // to the list just received.
                    adapter = new AllotmentEarMarkRecordAdapter(AllotmentEarMarkRecordActivity.this, records);
                    recyclerView.setAdapter(adapter);

                    // The tip replaces the list only when there are no rows; its text was chosen
                    // above.
                    if (records.size() == 0) {

                        tvTip.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {

                        tvTip.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                } else {
                    // When the server flags an error, only its message is shown, and the previous
                    // list and counts stay on screen.
                    DialogHelper.showErrorTip(AllotmentEarMarkRecordActivity.this, resultGetUseRecord.getMessage());
                }


            }

            @Override
            public void onFailure(Call<ResultGetUseRecord> call, Throwable t) {
                DialogHelper.dismissProgress(AllotmentEarMarkRecordActivity.this);
                DialogHelper.showErrorTip(AllotmentEarMarkRecordActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });

    }


    private int getAssignedQty() {
        return assignQty;
    }

}
