/*
 * Shows the check results for one ear tag, read from the launching intent's "earmark" extra, by
 * chaining two network queries. When the tag is not empty, initData opens a loading dialog and
 * sends the first query. Its callback fills the first section on success and then sends message 1
 * to the handler, whether the query succeeded or not. The handler's handleMessage calls
 * QueryEarMark2, which fills the second section and saves a visit log. The loading dialog is
 * closed in QueryEarMark2's callbacks, or in the first query's onFailure, which also ends the
 * chain.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.bean.ResultEarMarkQuery;
import com.sl.qcpdj.bean.ResultQueryEarMark;
import com.sl.qcpdj.view.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.sl.qcpdj.base.MyApplication;
import unnamed.DialogHelper;
import unnamed.AppUtils;
import unnamed.PrefsHelper;

public class QueryEarMarkActivity extends BaseActivity{

    /**
     * Each section is made visible only after its own query succeeds, and nothing here hides it
     * again.
     */
    private LinearLayout api1Layout,api2Layout;
    private TextView api2Number, api2EarMarkState, api2Company, api2OddNumber, api2TbMan,
            api2Linkman, api2Phone, api2Address, api2Hexiao,api1Type,api1ApplyId,api1BoxCode,
            api1PachageNumber,api1ProducerName,api1RegionName;
    private LinearLayout haveInfoLayout;
    private TextView toolbarBack,toolbarTitle,earmarkNumber;
    /**
     * Set in initData and read again by QueryEarMark2, so the second query depends on initData
     * having run first.
     */
    private String earmark;

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_earmark;
    }

    @Override
    public void initView() {
        toolbarBack = (TextView) findView(R.id.toolbar_back);
        toolbarTitle = (TextView) findView(R.id.toolbar_title);
        earmarkNumber = (TextView) findView(R.id.tv_query_earmark_number);
        api2EarMarkState = (TextView) findView(R.id.tv_query_earmark_state);
        api2Company = (TextView) findView(R.id.tv_query_earmark_company);
        api2OddNumber = (TextView) findView(R.id.tv_query_earmark_oddNumber);
        api2TbMan = (TextView) findView(R.id.tv_query_earmark_TBMan);
        api2Linkman = (TextView) findView(R.id.tv_query_earmark_linkman);
        api2Phone = (TextView) findView(R.id.tv_query_earmark_phone);
        api2Address = (TextView) findView(R.id.tv_query_earmark_address);
        api2Hexiao = (TextView) findView(R.id.tv_query_earmark_hexiao);
        api1Type = (TextView) findView(R.id.tv_query_earmark_type);
        api1ApplyId = (TextView) findView(R.id.tv_query_earmark_applyId);
        api1BoxCode = (TextView) findView(R.id.tv_query_earmark_boxCode);
        api1PachageNumber = (TextView) findView(R.id.tv_query_earmark_PackageNumber);
        api1ProducerName = (TextView) findView(R.id.tv_query_earmark_ProducerName);
        api1RegionName = (TextView) findView(R.id.tv_query_earmark_RegionName);
        haveInfoLayout = (LinearLayout) findView(R.id.ll_query_earmark_haveInfo);
        api1Layout = (LinearLayout) findView(R.id.ll_query_earmark_api1);
        api2Layout = (LinearLayout) findView(R.id.ll_query_earmark_api2);
    }

    @Override
    public void initData() {
        toolbarTitle.setText("查询核验结果");
        earmark = getIntent().getStringExtra("earmark");
        Log.i("TAG", "earMark: "+earmark);
        earmarkNumber.setText(earmark);

        // A missing extra gives null, and an empty one gives an empty string; in both cases no
        // request is sent and no dialog is shown.
        if (!TextUtils.isEmpty(earmark)) {
            // 先请求第一个接口，完成后再请求第二个接口

            Call<ResultEarMarkQuery> call = CallManager.getOtherAPI("inquire").EarMarkQuery(earmark, PrefsHelper.getString("时间", this));
            // The dialog stays open across both requests, because the first callback does not
            // dismiss it on a response.
            DialogHelper.showDefaultLoading(QueryEarMarkActivity.this);
            call.enqueue(new Callback<ResultEarMarkQuery>() {
                @Override
                public void onResponse(Call<ResultEarMarkQuery> call, Response<ResultEarMarkQuery> response) {
                    ResultEarMarkQuery result = response.body();
                    // A null body, for example from a non-2xx response, falls to the else branch,
                    // which logs the HTTP status code instead of the error message.
                    if (result != null && result.isIsSuccess()) {

                        api1Layout.setVisibility(View.VISIBLE);
                        api1Type.setText(result.getBody().getAnimalName());
                        api1ApplyId.setText(result.getBody().getApplyId()+"");
                        api1BoxCode.setText(result.getBody().getBoxCode());
                        api1PachageNumber.setText(result.getBody().getPackageNumber());
                        api1ProducerName.setText(result.getBody().getProducerName());
                        api1RegionName.setText(result.getBody().getRegionName());
                    }else {
                        Log.i("TAG", "onResponse: " + (result == null ? response.code() : result.getErrorManssage()));
                    }
                    // Runs after both success and a reported failure, so the second query always
                    // follows any response; only a transport failure in onFailure stops the chain.
                    handler.sendEmptyMessage(1);
                }

                @Override
                public void onFailure(Call<ResultEarMarkQuery> call, Throwable t) {
                    DialogHelper.dismissProgress(QueryEarMarkActivity.this);
                    // The dialog must be closed here, because QueryEarMark2 is never reached on
                    // this path to close it.
                    DialogHelper.showErrorTip(QueryEarMarkActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                }
            });

        }
    }

    private void QueryEarMark2() {

        // The same stored preference value and the tag are passed as in the first query, but in
        // the opposite argument order.
        Call<ResultQueryEarMark> call = CallManager.getBaseAPI().queryEarMark( PrefsHelper.getString("时间", this),earmark);
        call.enqueue(new Callback<ResultQueryEarMark>() {
            @Override
            public void onResponse(Call<ResultQueryEarMark> call, Response<ResultQueryEarMark> response) {
                // Dismissed before any branch, so every outcome of this response closes the dialog
                // opened in initData.
                DialogHelper.dismissProgress(QueryEarMarkActivity.this);
                ResultQueryEarMark result = response.body();
                // A null body shows the network tip with the status code appended, for example the
                // tip text followed by 500.
                if (result == null) {
                    DialogHelper.showErrorTip(QueryEarMarkActivity.this, AppUtils.getStringRes(R.string.need_check_net) + response.code());
                    return;
                }
                if (!result.isIsError()){

                    api2Layout.setVisibility(View.VISIBLE);
                    // Replaces the tag shown from the intent with the value the server returns.
                    earmarkNumber.setText(result.getData().getEarmark());
                    api2EarMarkState.setText(result.getData().getEarmarkStatus());
                    api2Company.setText(result.getData().getInsuredOU());
                    api2OddNumber.setText(result.getData().getInsuredCode());
                    api2TbMan.setText(result.getData().getInsuredUser());
                    api2Linkman.setText(result.getData().getLinkman());
                    api2Phone.setText(result.getData().getTel());
                    api2Address.setText(result.getData().getAddress());
                    api2Hexiao.setText(result.getData().getCancelMark());
                    // A visit is recorded only when the second query succeeds; the first query's
                    // result has no effect on this.
                    NetLog log = new NetLog(QueryEarMarkActivity.this);
                    log.saveVisitLog("耳标查询");
                }else {
                    Log.i("TAG", "onResponse: "+result.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultQueryEarMark> call, Throwable t) {
                DialogHelper.dismissProgress(QueryEarMarkActivity.this);
                DialogHelper.showErrorTip(QueryEarMarkActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

    /**
     * Created with the no-argument constructor during field setup, so it is bound to the looper of
     * the thread that builds the activity; msg.what is not checked.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            QueryEarMark2();

        }
    };

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                // The activity is removed from the application's activity list before finishing.
                MyApplication.removeActivity(this);
                finish();
                break;
        }
    }
}
