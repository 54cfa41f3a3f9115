/*
 * Shows claim statistics for the items passed in by the launching screen. initData reads
 * "insuranceClause", "billId" and the serializable "data" map from the intent, relabels the name
 * rows for clause "1", and merges the map's lists into selectedItems. It builds a ClaimGroupBean
 * from the stored "时间" preference, the bill id and those items, posts it through ClaimGroup, and
 * shows a loading dialog until a callback arrives. A usable response fills the list adapter and
 * the two total fields; an unusable one shows an error tip.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.paramsBean.ClaimGroupBean;
import com.sl.qcpdj.api.resultBean.EarmarkInfoBean;
import com.sl.qcpdj.api.resultBean.TongjiBean;
import com.sl.qcpdj.ui.whh_chakan.adapter.StatisticsAdapter;
import com.sl.qcpdj.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;

public class StatisticsActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout mReturn;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.tv_number1_statistics)
    TextView mNumber1;
    @BindView(R.id.tv_amount1_statistics)
    TextView mAmount1;
    @BindView(R.id.tv_number2_statistics)
    TextView mNumber2;
    @BindView(R.id.tv_amount2_statistics)
    TextView mAmount2;
    @BindView(R.id.tv_number3_statistics)
    TextView mNumber3;
    @BindView(R.id.tv_amount3_statistics)
    TextView mAmount3;
    @BindView(R.id.tv_number4_statistics)
    TextView mNumber4;
    @BindView(R.id.tv_amount4_statistics)
    TextView mAmount4;
    @BindView(R.id.tv_number5_statistics)
    TextView mNumber5;
    @BindView(R.id.tv_amount5_statistics)
    TextView mAmount5;
    @BindView(R.id.tv_total_statistics)
    TextView mTotal;
    @BindView(R.id.tv_amount6_statistics)
    TextView mAmount6;
    @BindView(R.id.tv_name1_statistics)
    TextView tvName1;
    @BindView(R.id.tv_name2_statistics)
    TextView tvName2;
    @BindView(R.id.tv_name3_statistics)
    TextView tvName3;
    @BindView(R.id.tv_name4_statistics)
    TextView tvName4;
    @BindView(R.id.tv_name5_statistics)
    TextView tvName5;
    @BindView(R.id.lv_tj)
    ListView lvTj;
    /**
     * Taken from the "billId" intent extra and sent unchanged in the request.
     */
    private String billId;
    /**
     * The items sent to the server: the flattened union of every list in the "data" extra.
     */
    private List<EarmarkInfoBean> selectedItems = new ArrayList<>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        //数据初始化
        mTitle.setText("查勘统计");
        String insuranceClause = getIntent().getStringExtra("insuranceClause");
        billId = getIntent().getStringExtra("billId");
        // Labels change only when the clause is exactly "1"; any other value, or no extra, keeps
        // the layout's own texts.
        if (insuranceClause != null) {
            if (insuranceClause.equals("1")){
                // An "OuType" preference of "13" selects the people variant of the first label;
                // the other four labels do not depend on it.
                if (PrefsHelper.getString("OuType", this).equals("13")){
                    tvName1.setText(getResources().getString(R.string.interval_one_A_people));
                }else {
                    tvName1.setText(getResources().getString(R.string.interval_one_A));
                }

                tvName2.setText(getResources().getString(R.string.interval_two_A));
                tvName3.setText(getResources().getString(R.string.interval_three_A));
                tvName4.setText(getResources().getString(R.string.interval_four_A));
                tvName5.setText(getResources().getString(R.string.interval_five_A));
            }
        }

        Map<String, List<EarmarkInfoBean>> data= (Map<String, List<EarmarkInfoBean>>) getIntent().getSerializableExtra("data");
        // Map keys are dropped, and the lists are joined in map iteration order; for example
        // {A:[x,y], B:[z]} gives [x,y,z] when A comes first.
        for (String key : data.keySet()){
            List<EarmarkInfoBean> value = data.get(key);
            // selectedItems is not cleared here, so another call to initData appends to the
            // earlier items.
            selectedItems.addAll(value);

        }

        ClaimGroupBean claimGroupBean = new ClaimGroupBean(PrefsHelper.getString("时间",this),1,billId,selectedItems);
        Log.i("tag",new Gson().toJson(claimGroupBean));
        Call<TongjiBean> call = CallManager.getBaseAPI().ClaimGroup(claimGroupBean);
        // The loading dialog opens before the asynchronous call, and both callbacks close it.
        DialogHelper.showDefaultLoading(this);
        call.enqueue(new Callback<TongjiBean>() {
            @Override
            public void onResponse(Call<TongjiBean> call, Response<TongjiBean> response) {

                DialogHelper.dismissProgress(StatisticsActivity.this);
                Log.i("tag_res", new Gson().toJson(response.body()));
                TongjiBean body = response.body();

                // Four conditions must all hold: a body, no error flag, a data object and a
                // non-empty claim group. An empty group list also ends in the error tip, showing
                // the server's message.
                if (body != null && !body.isIsError() && body.getData() != null && !body.getData().getClaimGroup().isEmpty()) {
                    StatisticsAdapter statisticsAdapter = new StatisticsAdapter(body.getData().getClaimGroup(), StatisticsActivity.this);
                    lvTj.setAdapter(statisticsAdapter);
                    // The totals get unit suffixes: "头" for the head count and "元" for the amount.
                    mTotal.setText(body.getData().getTotalClaimQuantity() + "头");
                    mAmount6.setText(body.getData().getTotalClaimAmount() + "元");
                } else {
                    // Retrofit gives a null body for unsuccessful HTTP responses, so that case
                    // shows the fixed "无返回值！" text.
                    DialogHelper.showErrorTip(StatisticsActivity.this, body == null ? "无返回值！" : body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<TongjiBean> call, Throwable t) {
                // A network failure is only logged and the dialog closed, so the screen stays
                // empty and shows no message.
                Log.i("tag", t.toString());
                DialogHelper.dismissProgress(StatisticsActivity.this);
            }
        });
    }

    @Override
    public void initListener() {
        // Only the back toolbar is registered; processOnclick below handles its id.
        setOnClick(mReturn);
    }

    @Override
    public void processOnclick(View v) {
        if (v.getId() == R.id.toolbar_back) {
            // The keyboard is hidden before finishing so it does not stay open over the previous
            // screen.
            HideKeyboardUtils.hideKeyboard(this);
            finish();
        }
    }
}
