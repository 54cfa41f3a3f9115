/*
 * Shows a list of records fetched for the organization id stored under "OuId", filtered by at most
 * one of farm name, phone or ID number, and lets the user open screens for new entries or for
 * searching. Each onResume calls loadBaoanList. Its Retrofit callback stores the response body. If
 * the animal type list is still empty, it fetches that list first; otherwise it posts a message at
 * once. The handler then rebuilds the adapter from both lists. Search text comes back from
 * SearchInfoActivity through onActivityResult, which only sets the criteria; the reload happens in
 * the onResume that follows. Search history is kept in the "data_baoan" preferences file.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultGetRegion;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.BaoanBean;
import com.sl.qcpdj.ui.whh_shenbao.adapter.BaoanNanPiAdapter;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.ClearEditText;
import com.sl.qcpdj.view.DividerItemDecoration;
import com.sl.qcpdj.view.FlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.HttpClient;
import unnamed.PrefsHelper;
import unnamed.SoftInputUtils;

public class BaoAnNanPiActivity extends BaseActivity {
    @BindView(R.id.rc_baoan)                      RecyclerView                           rcBaoan;
    @BindView(R.id.bt_new_baoan)                  Button                                 btNewBaoan;
    @BindView(R.id.bt_new_baoan_SMS)              Button                                 btNewBaoanSMS;
    @BindView(R.id.sp_search_pasture)             Spinner                                spinner;
    @BindView(R.id.et_search)                     ClearEditText                      etSearch;
    @BindView(R.id.tv_search)                         TextView                               tvSearch;
    @BindView(R.id.tv_clear_search)                   TextView                               tvClearSearch;
    @BindView(R.id.flow_search)                       FlowLayout                             flowSearch;
    @BindView(R.id.rel_search)                        RelativeLayout                         relSearch;
    @BindView(R.id.tv_search_hint)                    TextView                               tvSearchHint;
    @BindView(R.id.iv_search_delete)                  ImageView                              ivSearchDelete;

    @BindView(R.id.toolbar_back)                       RelativeLayout                        toolbarBack;
    @BindView(R.id.toolbar_title)                      TextView toolbarTitle;
    /**
     * Replaced by a new instance on every handler refresh, so a reference held elsewhere goes
     * stale.
     */
    private BaoanNanPiAdapter                          adapter;
    private List<String>                               searchHistory    = new ArrayList<>();
    /**
     * Rows for the adapter; after each refresh it holds whatever list the response's getData
     * returned.
     */
    private List<BaoanBean.DataBean>                   baoanList        = new ArrayList<>();
    /**
     * Animal types passed to the adapter beside the rows; while it stays empty, every list load
     * requests it again, so a failed request is retried on the next refresh.
     */
    private List<ResultGetRegion.DataBean>             regionList       = new ArrayList<>();
    /**
     * Last non-null response body; the handler reads it, so a message must only be sent after one
     * has been stored.
     */
    private BaoanBean baoanBean        = new BaoanBean();
    /**
     * Search criteria sent with the list request; onActivityResult leaves at most one of the three
     * non-empty, and the delete icon resets all of them.
     */
    private String                                     phone            = "";
    private String                                     idCard           = "";
    private String                                     farmName         = "";
    /**
     * 0, 1 or 2 from the spinner position, choosing which criterion the next search text fills.
     */
    private int                                        searchType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_baoan_nanpi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        SoftInputUtils.setSoftInputVisible(etSearch, false);

        // Emptied before each reload; the handler later replaces it with the new response data.
        if (baoanList != null && !baoanList.isEmpty()) {
            baoanList.clear();
        }
        loadBaoanList();

    }

    @Override
    public void initView() {
        loadSearchHistory();
        if (searchHistory.size() > 0) {
            relSearch.setVisibility(View.VISIBLE);
        }
        flowSearch.setTags(searchHistory);

        ivSearchDelete.setVisibility(View.GONE);
        etSearch.setFocusable(false);
        etSearch.setFocusableInTouchMode(false);
        relSearch.setVisibility(View.GONE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcBaoan.setLayoutManager(mLayoutManager);
        rcBaoan.addItemDecoration(new DividerItemDecoration(10, 10, 10, 10));
        //RecyclerView的大小不随内容变化
        rcBaoan.setHasFixedSize(true);
        adapter = new BaoanNanPiAdapter(this, baoanList,regionList);
        rcBaoan.setAdapter(adapter);
    }

    @Override
    public void initTitle() {
        toolbarTitle.setText(AppUtils.getStringRes(R.string.xml_rel_main_25));
    }


    /**
     * The loading dialog shown here stays up until the handler runs, the call fails, or the body
     * is null.
     */
    private void loadBaoanList() {
        showLoading(AppUtils.getStringRes(R.string.waiting_data_init));
        CallManager.getBaseAPI().GetSignBeanByCheckOrgID(PrefsHelper.getString("OuId", this),
             farmName,idCard, phone, 10000, 1)
                .enqueue(new Callback<BaoanBean>() {
                    @Override
                    public void onResponse(Call<BaoanBean> call, Response<BaoanBean> response) {
                        baoanBean = response.body();
                        // With no body the handler is not run, so the adapter is not rebuilt.
                        if (baoanBean == null) {
                            hideLoading();
                        } else {
                            //加载动物类型
                            if (regionList.isEmpty()){
                                // Types are fetched only while the list is empty; in that case the
                                // handler message comes from that request's callbacks instead of
                                // from here.
                                loadAnimalTypes(BaoAnNanPiActivity.this);
                            }else {
                                handler.sendEmptyMessage(0);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaoanBean> call, Throwable t) {
                        hideLoading();
                        AppUtils.showAlert(t.getMessage());

                    }
                });
    }

    //获取动物类型
    private void loadAnimalTypes(Context context) {
        // The query carries one parameter, "code", read from preferences.
        Map map = new HashMap<String, String>();
        map.put("code", PrefsHelper.getString("时间", context));
        Log.i("tag", map.toString());
        HttpClient.get(Url.getBaseUrl() + "api/GetInsAnimalType", map, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String responseBody) throws Exception {
                Log.i("tag",responseBody);
                ResultGetRegion region = new Gson().fromJson(responseBody,ResultGetRegion.class);
                // Only a successful parse replaces regionList; after a failure it stays empty, so
                // the next list load asks again.
                regionList = region.getData();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.e("tag", "GetInsAnimalType failed", e);
                // The rows are still shown after a failure, just without animal types.
                handler.sendEmptyMessage(0);
            }
        });

    }
    /**
     * Rebuilds the history from numbered keys: "value" holds the count n and the entries sit under
     * "1" to "n". With a value of 2, the keys "1" and "2" are read. A missing entry is added as
     * the text "null". Entries are appended without clearing searchHistory first.
     */
    private void loadSearchHistory() {
        SharedPreferences share = getSharedPreferences("data_baoan", Context.MODE_PRIVATE);
        int numProducts = share.getInt("value", 0);
        String productName;
        for (int i = 1; i <= numProducts; i++) {
            productName = share.getString("" + i, "null");
            searchHistory.add(productName);
        }
    }

    /**
     * The no-argument constructor binds to the looper of the thread that builds the activity, the
     * main thread. Both response paths therefore update views from one place on that thread. Every
     * message does the same full refresh, whatever its what value.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            try {
                baoanList = baoanBean.getData();
                // A fresh adapter is built each time, so it receives the current baoanList and
                // regionList objects.
                adapter = new BaoanNanPiAdapter(BaoAnNanPiActivity.this, baoanList,regionList);
                rcBaoan.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // The no-results hint shows only when the list is empty and search text is
                // present; an empty list with no filter shows nothing.
                if (baoanList.size() > 0) {
                    tvSearchHint.setVisibility(View.GONE);
                } else {
                    if (etSearch.getText().toString() != null && etSearch.getText().toString().length() > 0) {
                        tvSearchHint.setVisibility(View.VISIBLE);
                    } else {
                        tvSearchHint.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {

            }

        }
    };


    @Override
    public void initListener() {
        tvSearch.setOnClickListener(this);
        tvClearSearch.setOnClickListener(this);
        setOnClick(btNewBaoan);
        setOnClick(btNewBaoanSMS);
        setOnClick(toolbarBack);
        setOnClick(etSearch);
        setOnClick(ivSearchDelete);
        // Position 0 searches by farm name, 1 by phone, and any other position by ID number.
        // Changing the selection only switches the hint and searchType; the criteria already set
        // stay until the next search result.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    etSearch.setHint("请输入养殖场户名");
                    searchType = 0;
                } else if (position == 1) {
                    etSearch.setHint("请输入电话号");
                    searchType = 1;
                } else {
                    etSearch.setHint("请输入证件号");
                    searchType = 2;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void processOnclick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.bt_new_baoan:
                intent = new Intent(this, ChioceFarmerActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_new_baoan_SMS:
                if (!AppUtils.isFastClick()) {
                    intent = new Intent(this, BaoAnSMSParseActivity.class);
                    startActivity(intent);
                }
                break;
            // Clears the whole "data_baoan" file, count included, so a later loadSearchHistory
            // reads zero entries.
            case R.id.tv_clear_search:
                SharedPreferences settings = getSharedPreferences("data_baoan", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.clear();
                editor.commit();
                relSearch.setVisibility(View.GONE);
                searchHistory.clear();
                break;
            // The field is made non-focusable in initView; tapping it opens the search screen
            // instead, whose result returns under request code 6.
            case R.id.et_search:
                if (!AppUtils.isFastClick()) {
                    intent = new Intent(this, SearchInfoActivity.class);
                    intent.putExtra("type", "baoannanpi");
                    startActivityForResult(intent, 6);
                }
                break;
            case R.id.toolbar_back:
                finish();
                break;
            // Resets all three criteria and reloads the unfiltered list at once.
            case R.id.iv_search_delete:
                if (!AppUtils.isFastClick()) {
                    etSearch.setText("");
                    farmName = "";
                    phone = "";
                    idCard = "";
                    baoanList.clear();
                    loadBaoanList();
                    ivSearchDelete.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Only request and result code 6 with non-empty content are handled. The text fills the
     * criterion chosen by searchType and clears the other two; for example, searchType 1 with
     * content "abc" sets phone to "abc" and empties farmName and idCard. No reload starts here;
     * the onResume that Android calls afterwards reloads with the new criteria.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6 && resultCode == 6) {
            if (data.getStringExtra("content") != null && data.getStringExtra("content").length() > 0) {
                etSearch.setText(data.getStringExtra("content"));
                if (searchType == 0) {
                    farmName = data.getStringExtra("content");
                    phone = "";
                    idCard = "";
                } else if (searchType == 1) {
                    phone = data.getStringExtra("content");
                    farmName = "";
                    idCard = "";
                } else {
                    idCard = data.getStringExtra("content");
                    phone = "";
                    farmName = "";
                }
                ivSearchDelete.setVisibility(View.VISIBLE);
            }

        }
    }

}
