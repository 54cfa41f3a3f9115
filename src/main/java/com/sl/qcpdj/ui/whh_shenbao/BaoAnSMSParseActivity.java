/*
 * Turns a pasted report message into a chosen farm. parseSms sends the text to the
 * AnalysisReportMessage service, and an error-free result makes loadPastures search farms by the
 * parsed contact name. The farm list comes back through the HttpClient callback and is handed to
 * handler, which rebuilds the list adapter and fills townNames by matching each farm's townId
 * against regions, which loadRegions requests from initView. Tapping a farm opens BaoAnSMSActivity
 * with that farm's id, name and phone plus the parsed message data, then clears the list and the
 * input.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultGetRegion;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.ParseTextBean;
import com.sl.qcpdj.bean.PastureListBean;
import com.sl.qcpdj.ui.whh_shenbao.adapter.PastureItemAdapter;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.ClearEditText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.PrefsHelper;
import unnamed.AppUtils;

public class BaoAnSMSParseActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_sms_parse)
    ClearEditText etSmsParse;
    @BindView(R.id.btn_parse_sms_parse)
    Button btnParseSmsParse;
    @BindView(R.id.rc_sms_parse)
    ListView rcSmsParse;
    @BindView(R.id.tv_search_hint)
    TextView tvSearchHint;

    /**
     * Only handler assigns this, creating a new adapter for each farm-list result, so it stays
     * null until the first result; the adapter set in initView is never stored here.
     */
    private PastureItemAdapter pastureAdapter;
    /**
     * Farms currently listed. handler replaces this with the server's list, and item clicks index
     * into it by row position.
     */
    private List<PastureListBean.DataBean> pastures = new ArrayList<>();
    /**
     * Set by each parse response before loadPastures runs, so it is non-null whenever farm rows
     * exist and can be tapped.
     */
    private ParseTextBean parseResult;//解析结果
    /**
     * Starts as an empty bean so it is never null; each farm-list response overwrites it before
     * handler is signalled.
     */
    private PastureListBean pastureResult = new PastureListBean();
    private String smsText;

    /**
     * 显示查询到的养殖场，并匹配其所属乡镇名称
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // handleMessage runs on the main thread, because this Handler was built with the
            // no-argument constructor while the activity was being constructed, which ties it to
            // the main looper.
            pastures = pastureResult.getData();
            // Cleared so that townNames stays index-aligned with the new pastures: entry i is the
            // town name for farm i.
            townNames.clear();

            pastureAdapter = new PastureItemAdapter(pastures, BaoAnSMSParseActivity.this,townNames);
            rcSmsParse.setAdapter(pastureAdapter);
            pastureAdapter.notifyDataSetChanged();
            if (pastures.size() > 0) {
                tvSearchHint.setVisibility(View.GONE);
                // For each farm, append one name: the first region whose id equals the farm's
                // townId, or "" if no region matches or regions is not loaded yet or failed to load.
                for(int i=0;i<pastures.size();i++){
                    String town="";
                    for(int j=0;j<regions.size();j++){
                        if(pastures.get(i).getTownId()==regions.get(j).getId()){
                            town=regions.get(j).getName();
                            break;
                        }
                    }
                    townNames.add(town);

                }
            } else {
                // When no farm matched, the not-found hint is shown only while the input still
                // holds text.
                if (etSmsParse.getText().toString().length() > 0) {
                    tvSearchHint.setVisibility(View.VISIBLE);
                } else {
                    tvSearchHint.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Parallel to pastures and filled only in handleMessage.
     */
    private List<String> townNames=new ArrayList<>();

 /**
  * Empty until the region request succeeds, and then replaced by the response's list.
  */
 private List<ResultGetRegion.DataBean> regions=new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_parse;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        loadRegions(this);
        toolbarTitle.setText("短信报案");
        PastureItemAdapter adapter = new PastureItemAdapter(pastures, this,townNames);
        rcSmsParse.setAdapter(adapter);
    }
    /*
     * 获取所有乡镇
     * @param context
     */
    private void loadRegions(final Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("code", PrefsHelper.getString("时间",context));
        params.put("ID", PrefsHelper.getString("CountyID",  context));

        Log.i("tag", params.toString());
        // Nothing waits for this request, so a farm list can reach handler before regions is set.
        // A failure is silently ignored.
        HttpClient.get(Url.getBaseUrl() + "api/GetRegion", params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) throws Exception {
                Log.i("tag", result);
                Gson gson = new Gson();
                ResultGetRegion regionBean = gson.fromJson(result, ResultGetRegion.class);
              // Replaces the list reference instead of filling it; handler reads whichever list is
              // current when it runs.
              regions=regionBean.getData();
            }

            @Override
            public void onFailure(Request request, IOException e) {
            }
        });
    }
    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(btnParseSmsParse);
        rcSmsParse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(BaoAnSMSParseActivity.this, BaoAnSMSActivity.class);
                // All extras are read from pastures before the list is cleared below. Clearing
                // first would make these get(position) calls throw.
                intent.putExtra("farmid",pastures.get(position).getID());
                intent.putExtra("farmname",pastures.get(position).getFarmName());
                intent.putExtra("phone",pastures.get(position).getTelephone());
                intent.putExtra("SMSInfo",parseResult.getData());
                Log.i("TAG","farmid: "+pastures.get(position).getID());
                startActivity(intent);
                // Clearing the list, notifying the adapter and emptying the input reset this
                // screen for the next message while BaoAnSMSActivity is open.
                pastures.clear();
                pastureAdapter.notifyDataSetChanged();
                etSmsParse.setText("");
            }
        });
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.btn_parse_sms_parse:
                // TextUtils.isEmpty is true only for null or zero-length text, so input made only
                // of spaces is still sent for parsing.
                if (!TextUtils.isEmpty(etSmsParse.getText())) {
                    smsText = etSmsParse.getText().toString();
                    parseSms(smsText);
                } else {
                    DialogHelper.showWarningTip(this, "您没有输入任何内容");
                }
                break;
            case R.id.toolbar_back:
                // Hides the soft keyboard through the decor view's window token before the screen
                // closes.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                finish();
                break;
            default:
        }
    }

    /**
     * 解析短信
     *
     * @param sms
     */
    private void parseSms(String sms) {
        Log.i("tag", sms);
        // Both callbacks dismiss this loading dialog before they show any tip.
        DialogHelper.showDefaultLoading(this);
        Call<ParseTextBean> call = CallManager.getBaseAPI().AnalysisReportMessage(PrefsHelper.getString("时间", this), sms);
        call.enqueue(new Callback<ParseTextBean>() {
            @Override
            public void onResponse(Call<ParseTextBean> call, Response<ParseTextBean> response) {
                DialogHelper.dismissProgress(BaoAnSMSParseActivity.this);
                // Retrofit leaves body() null for non-2xx responses, and that case is reported
                // with the network-check message.
                if (response.body() != null) {
                    parseResult = response.body();
                    if (!parseResult.isIsError()) {//解析成功
                        Gson gson = new Gson();
                        String res = gson.toJson(parseResult);
                        Log.i("tag", res);
                        // Only an error-free parse starts the farm search, using the parsed
                        // LinkMan as the farm-name search value.
                        loadPastures(parseResult.getData().getLinkMan());
                    } else {
                        DialogHelper.showErrorTip(BaoAnSMSParseActivity.this, "解析失败:" + parseResult.getMessage());
                    }
                } else {
                    DialogHelper.showErrorTip(BaoAnSMSParseActivity.this, "解析失败:" + AppUtils.getStringRes(R.string.need_check_net));
                }
            }

            @Override
            public void onFailure(Call<ParseTextBean> call, Throwable t) {
                DialogHelper.dismissProgress(BaoAnSMSParseActivity.this);
                DialogHelper.showErrorTip(BaoAnSMSParseActivity.this, "解析失败:" + AppUtils.getStringRes(R.string.need_check_net) + t.toString());

            }
        });
    }

    /**
     * 根据机主名称搜索对应的养殖场
     *
     * @param farmName
     */
    private void loadPastures(String farmName) {
        Map<String, String> params = new HashMap<>();
        params.put("code",PrefsHelper.getString("时间",BaoAnSMSParseActivity.this));
        params.put("countyid",PrefsHelper.getString("CountyID",BaoAnSMSParseActivity.this));
        params.put("ouresponsiblearea",PrefsHelper.getString("OuResponsibleArea",BaoAnSMSParseActivity.this));
        // noid and telephone are sent as empty values; the parsed name goes in farmname.
        params.put("noid", "");
        params.put("telephone", "");
        params.put("farmname", farmName);

        Log.i("tag", params.toString());
        // A second loading dialog, opened after parseSms has already dismissed its own.
        DialogHelper.showLoading(this, "解析中...");
        HttpClient.get(Url.getBaseUrl() + "api/Farm/getlist2", params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) throws Exception {
                Log.i("tag", result);
                DialogHelper.dismissProgress(BaoAnSMSParseActivity.this);
                Gson gson = new Gson();
                pastureResult = gson.fromJson(result, PastureListBean.class);
                if (!pastureResult.isIsError()) {
                    // The UI update is posted to handler instead of being done in this callback;
                    // handleMessage ignores the what value 0.
                    handler.sendEmptyMessage(0);
                } else {
                    Toast.makeText(BaoAnSMSParseActivity.this, pastureResult.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // A failed request only closes the dialog, so the list keeps its previous
                // contents.
                DialogHelper.dismissProgress(BaoAnSMSParseActivity.this);
            }
        });
    }
}
