/*
 * Shows two tabbed lists of reports fetched from the server: the wait-to-accept list comes through
 * HttpClient with a query map, and the returned list comes through a Retrofit call from
 * CallManager. Both loads share one BaoanAdapter, the three search fields and the currentTab flag.
 * On success each load swaps the adapter's data and posts to refreshHandler, which decides whether
 * the empty-result hint shows. Search text comes back from SearchInfoActivity through
 * onActivityResult and fills exactly one search field, chosen by the spinner. Android calls
 * onActivityResult before onResume, so the reload in onResume applies the new filter.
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.IdRes;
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
import com.sl.qcpdj.ui.whh_shenbao.adapter.BaoanAdapter;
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
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.HttpClient;
import unnamed.PrefsHelper;
import unnamed.SoftInputUtils;

/**
 * 保安申报列表：待接受 / 已退回
 */
public class BaoAnActivity extends BaseActivity{
    @BindView(R.id.rg_top)
    RadioGroup rgTop;
    @BindView(R.id.rc_baoan)
    RecyclerView rcBaoan;
    @BindView(R.id.bt_new_baoan)
    Button btNewBaoan;
    @BindView(R.id.bt_new_baoan_SMS)
    Button btNewBaoanSMS;

    @BindView(R.id.sp_search_pasture)
    Spinner spinner;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_clear_search)
    TextView tvClearSearch;
    @BindView(R.id.flow_search)
    FlowLayout flowSearch;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    @BindView(R.id.tv_search_hint)
    TextView tvSearchHint;//二级搜索时数据为空的提示
    @BindView(R.id.iv_search_delete)
    ImageView ivSearchDelete;

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;//返回
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;//标题
    /**
     * Set to 0 in initView and changed only by the radio group listener; onResume, refreshHandler
     * and the delete-icon click all branch on it.
     */
    private int currentTab;//0是待接受的列表，1是已退回的列表
    private List<String> searchHistory = new ArrayList<>();//搜索框历史
    /**
     * Both lists are reassigned to the list inside the response on each successful load, not
     * filled in place; refreshHandler reads their sizes to choose the hint.
     */
    private List<BaoanBean.DataBean> waitAcceptList = new ArrayList<>();
    private List<BaoanBean.DataBean> rejectList = new ArrayList<>();
    private BaoanAdapter adapter;
    /**
     * Shared by both tabs and overwritten by whichever load answers last.
     */
    private BaoanBean baoanResult = new BaoanBean();//返回的结果
    /**
     * Set by the spinner listener: position 0 gives 0, position 1 gives 1, and any later position
     * gives 2.
     */
    private int searchType;//0农户 1电话 2证件号
    /**
     * After a search at most one of these three is non-empty; every load sends all three, using an
     * empty string for the unused ones.
     */
    private String searchPhone="";//搜索-电话
    private String searchNoid="";//搜索-证件号
    private String searchFarmName="";//搜索-养殖场户名称

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through BaoAnActivity_ViewBinding, so those views are null
        // until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        // Reloads the current tab each time the screen comes to the front, which is also when a
        // search picked in onActivityResult takes effect.
        super.onResume();
        // Hides the soft keyboard for the search box.
        SoftInputUtils.setSoftInputVisible(etSearch, false);
        if (currentTab == 0) {
            waitAcceptList.clear();
            loadWaitAcceptList();
        } else {
            rejectList.clear();
            loadRejectList();
        }
    }

    @Override
    public void initView() {

        // Appends the entries stored in the "data_baoan" preferences to searchHistory, which is
        // not cleared first.
        loadSearchHistory();//搜索框历史加载
        if (searchHistory.size()>0){
            relSearch.setVisibility(View.VISIBLE);
        }
        flowSearch.setTags(searchHistory);//设置标签
        ivSearchDelete.setVisibility(View.GONE);
        // The box cannot be typed into; a tap opens SearchInfoActivity instead (see
        // processOnclick).
        etSearch.setFocusable(false);
        etSearch.setFocusableInTouchMode(false);//设置不可编辑
        relSearch.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcBaoan.setLayoutManager(layoutManager);
        rcBaoan.addItemDecoration(new DividerItemDecoration(6,6,10,10));
        //数据设置---适配器
        rcBaoan.setHasFixedSize(true);
        // The adapter starts on the wait list in tab-0 mode. Later tab changes reuse this adapter,
        // swapping its data with replaceData and its mode with setType.
        currentTab = 0;
        adapter=new BaoanAdapter(BaoAnActivity.this,waitAcceptList,currentTab);
        rcBaoan.setAdapter(adapter);

    }
    @Override
    public void initData() {
        toolbarTitle.setText(AppUtils.getStringRes(R.string.xml_rel_main_25));
        // The result goes to the adapter through setRegionList, not to this screen.
        loadAnimalTypes(this);//加载畜种列表
    }

    /**
     * 加载待接收列表
     */
    private void loadWaitAcceptList() {
        //开启等待
        showLoading(AppUtils.getStringRes(R.string.waiting_data_init));
        Map<String, String> param = new HashMap<>();
        param.put("ouType", PrefsHelper.getString("OuType", BaoAnActivity.this));
        param.put("userID", PrefsHelper.getString("ID", BaoAnActivity.this));
        param.put("noid", searchNoid);
        param.put("phone", searchPhone);
        param.put("farmName", searchFarmName);
        // Page size 10000 with page index 1 asks for the whole list in one page, so this screen
        // does no paging.
        param.put("pageSize", "10000");
        param.put("pageIndex", "1");
        Log.i("tag", param.toString());
        HttpClient.get(Url.getBaseUrl() + "api/WHHReport/GetWaitAcceptWhhReport", param, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) throws Exception {
                Log.i("tag", response);
                hideLoading();//结束等待
                Gson gson = new Gson();
                // The whole response body is parsed into BaoanBean, whose error flag is checked
                // before its data is used.
                baoanResult = gson.fromJson(response, BaoanBean.class);
                //判断是否请求失败
                if (baoanResult.isIsError()) {
                    AppUtils.showAlert(baoanResult.getMessage() == null ? "未知错误" : baoanResult.getMessage().toString());
                } else {
                    //显示数据
                    waitAcceptList = baoanResult.getData();
                    // The Handler was built with the no-argument constructor while the activity
                    // was being created, so handleMessage runs later on the main looper.
                    refreshHandler.sendEmptyMessage(0);
                    adapter.replaceData(baoanResult.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Request request, IOException exception) {
                // A network failure only ends the wait dialog; no message is shown and the list
                // keeps its old rows.
                hideLoading();//结束等待
            }
        });
    }

    /**
     * 加载已退回的申报列表
     */
    private void loadRejectList() {
        //开启等待
        showLoading(AppUtils.getStringRes(R.string.waiting_data_init));
        // The preference stored under "时间" is also sent as code by loadAnimalTypes; the search
        // fields are passed positionally, in the same order as the wait-list query.
        CallManager.getBaseAPI().GetRejectListOu(
                PrefsHelper.getString("时间", BaoAnActivity.this),
                PrefsHelper.getString("OuId", BaoAnActivity.this),
                searchNoid,
                searchPhone,
                searchFarmName,
                1,
                1000).enqueue(new retrofit2.Callback<BaoanBean>() {
            @Override
            public void onResponse(Call<BaoanBean> call, Response<BaoanBean> response) {
                hideLoading();//结束等待
                // Retrofit gives a null body for a non-2xx response, and that case returns quietly
                // after the wait dialog is closed.
                baoanResult = response.body();
                if (baoanResult == null) {
                    return;
                } else {
                    //判断是否请求失败
                    if (baoanResult.isIsError()) {
                        // When the server sends no message, the HTTP reason phrase is shown
                        // instead.
                        AppUtils.showAlert(baoanResult.getMessage() == null ? response.message() : baoanResult.getMessage().toString());
                    } else {
                        //显示数据
                        rejectList = baoanResult.getData();
                        refreshHandler.sendEmptyMessage(0);
                        adapter.replaceData(baoanResult.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaoanBean> call, Throwable t) {
                hideLoading();//结束等待
                AppUtils.showAlert(t.getMessage());
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if ((currentTab == 0 && waitAcceptList.size() > 0) || (currentTab==1 && rejectList.size()>0)){
                tvSearchHint.setVisibility(View.GONE);
            } else {
                if (etSearch.getText().toString()!=null && etSearch.getText().toString().length()>0){
                    tvSearchHint.setVisibility(View.VISIBLE);
                } else {
                    tvSearchHint.setVisibility((currentTab==0&&waitAcceptList.size()>0)||(currentTab==1&&rejectList.size()>0)?View.GONE:View.VISIBLE);
                }
            }

        }
    };

    /**
     * 加载畜种列表
     */
    private void loadAnimalTypes(Context context){
        Map<String, String> param = new HashMap<>();
        param.put("code", PrefsHelper.getString("时间", context));
        Log.i("tag", param.toString());
        HttpClient.get(Url.getBaseUrl() + "api/GetInsAnimalType", param, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) throws Exception {
                Log.i("tag", response);
                ResultGetRegion result = new Gson().fromJson(response, ResultGetRegion.class);
                adapter.setRegionList(result.getData());
            }

            @Override
            public void onFailure(Request request, IOException exception) {
            }
        });
    }

    /**
     * 加载搜索历史
     */
    private void loadSearchHistory() {
        SharedPreferences check = getSharedPreferences("data_baoan", Context.MODE_PRIVATE);
        // The count is stored under "value" and the entries under the keys "1" to count; for
        // example, a value of 2 reads "1" and "2". A missing entry adds the literal text "null",
        // and an empty store adds nothing.
        int size = check.getInt("value", 0);
        for (int i = 1; i <= size; i++) {
            searchHistory.add(check.getString("" + i, "null"));
        }
    }

    @Override
    public void initListener() {
        tvSearch.setOnClickListener(this);
        tvClearSearch.setOnClickListener(this);
        setOnClick(btNewBaoan);
        setOnClick(btNewBaoanSMS);
        setOnClick(toolbarBack);
        setOnClick(etSearch);
        setOnClick(ivSearchDelete);
        //spinner的点击事件
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position==0){
                    etSearch.setHint("请输入养殖场户名");
                    searchType=0;
                } else if (position==1){
                    etSearch.setHint("请输入电话号");
                    searchType=1;
                } else {
                    etSearch.setHint("请输入证件号");
                    searchType=2;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //tab切换
        rgTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Switching tabs drops any search, so the new tab always loads unfiltered.
                etSearch.setText("");
                searchFarmName = "";
                searchPhone = "";
                searchNoid = "";
                switch (checkedId) {
                    case R.id.rb_zero://待接受

                        currentTab = 0;
                        // Empties the adapter before the other tab's load, so old rows are not
                        // shown while it runs.
                        rejectList.clear();
                        adapter.replaceData(rejectList);
                        adapter.notifyDataSetChanged();
                        loadWaitAcceptList();
                        break;
                    case R.id.rb_one://已退回
                        currentTab = 1;
                        waitAcceptList.clear();
                        adapter.replaceData(waitAcceptList);
                        adapter.notifyDataSetChanged();
                        loadRejectList();
                        break;
                }
                // The adapter's mode follows the tab. The hint is forced visible until
                // refreshHandler runs after the load answers.
                adapter.setType(currentTab);
                tvSearchHint.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.bt_new_baoan://新建保安
                Intent intent=new Intent(BaoAnActivity.this,ChioceFarmerActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_new_baoan_SMS://短信识别
                // AppUtils.isFastClick filters out repeated taps so the screen is not opened
                // twice.
                if (!AppUtils.isFastClick()){
                    Intent smsIntent=new Intent(BaoAnActivity.this, BaoAnSMSParseActivity.class);
                    startActivity(smsIntent);
                }
                break;

            case R.id.et_search:
                Intent searchIntent = new Intent(BaoAnActivity.this, SearchInfoActivity.class);
                searchIntent.putExtra("type", "baoan");
                // Request code 4 must match the check in onActivityResult.
                startActivityForResult(searchIntent, 4);
                break;
            case R.id.tv_clear_search://删除搜索历史
                if (!AppUtils.isFastClick()) {
                    SharedPreferences mCheck = getSharedPreferences("data_baoan", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mCheck.edit();
                    // Clearing removes every key, including the "value" count, so the next
                    // loadSearchHistory reads a size of 0.
                    editor.clear();
                    editor.commit();
                    relSearch.setVisibility(View.GONE);
                    searchHistory.clear();
                }
                break;
            case R.id.iv_search_delete://删除搜索内容，刷新列表
                if (!AppUtils.isFastClick()) {
                    etSearch.setText("");
                    searchFarmName = "";
                    searchPhone = "";
                    searchNoid = "";
                    // Reloads the current tab with all three filters blank.
                    if (currentTab == 0) {
                        waitAcceptList.clear();
                        loadWaitAcceptList();
                    } else if (currentTab==1){
                        rejectList.clear();
                        loadRejectList();
                    }
                    ivSearchDelete.setVisibility(View.GONE);
                }
                break;

            case R.id.toolbar_back:
                if (!AppUtils.isFastClick()) finish();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs request code 4, result code 4 and non-empty content; anything else leaves the
        // filters unchanged.
        if (requestCode == 4 && resultCode == 4 && data.getStringExtra("content") != null && data.getStringExtra("content").length() > 0) {//获取搜索内容
            etSearch.setText(data.getStringExtra("content"));
            // For example, with the spinner on its second item (searchType 1), the text goes to
            // searchPhone and the other two fields are blanked.
            if (searchType == 0) {
                searchFarmName = data.getStringExtra("content");
                searchPhone = "";
                searchNoid = "";
            } else if (searchType == 1) {
                searchPhone = data.getStringExtra("content");
                searchFarmName = "";
                searchNoid = "";
            } else {
                searchPhone = "";
                searchFarmName = "";
                searchNoid = data.getStringExtra("content");
            }
            // The delete icon is the way to undo this filter; it blanks the fields and reloads.
            ivSearchDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baoan;
    }

}
