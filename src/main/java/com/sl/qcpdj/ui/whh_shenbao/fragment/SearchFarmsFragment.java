/*
 * Searches farms and lets the user pick one. Tapping the search box opens SearchInfoActivity, and
 * the text it returns is stored as a farm name, phone or certificate number, chosen by the
 * spinner. A search first calls GetTownList and joins the returned town ids with commas. It then
 * passes them, with the three query fields, to the Select call. A successful result replaces
 * farms, and a Handler message rebuilds the list, naming each farm's town from regions, which
 * loadRegions fetches when the view is created. Searched texts are kept in the "data" preferences
 * as numbered keys, with their count under "value".
 */
package com.sl.qcpdj.ui.whh_shenbao.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.paramsBean.SavePlatformFarmRequest;
import com.sl.qcpdj.api.resultBean.ResultGetRegion;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.ResultSelect;
import com.sl.qcpdj.ui.whh_shenbao.SearchInfoActivity;
import com.sl.qcpdj.ui.whh_shenbao.WuhaihuaBaoanNanPiActivity;
import com.sl.qcpdj.ui.whh_shenbao.adapter.SearchFarmItemAdapter;
import com.sl.qcpdj.view.ClearEditText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.PrefsHelper;

/**
 * Searches farms by name, phone or certificate number, then opens WuhaihuaBaoanNanPiActivity for the
 * chosen farm. A farm whose system type is not 1 is first linked through submitFarm.
 */
public class SearchFarmsFragment extends Fragment implements View.OnClickListener{


    /**
     * View fields filled by ButterKnife.bind in onCreateView; they are null until that call, so no
     * method below may run earlier.
     */
    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    @BindView(R.id.sp_search_pasture)
    Spinner spinner;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_clear_search)
    TextView tvClearSearch;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    @BindView(R.id.tv_search_hint)
    TextView tvSearchHint;
    @BindView(R.id.lv_search)
    ListView lvSearch;
    /**
     * Current results, replaced by each successful Select response; item clicks and submitFarm
     * index it by list position, which matches because the adapter is built from this same list.
     */
    private List<ResultSelect.DataBean> farms = new ArrayList<>();
    private SearchFarmItemAdapter adapter;
    @BindView(R.id.iv_search_delete)
    ImageView ivSearchDelete;
    /**
     * Filled from the "data" preferences by loadSearchHistory and emptied by the clear-history
     * button.
     */
    private List<String> searchHistory = new ArrayList<>();//搜索历史
    /**
     * After onActivityResult at most one of these three holds the query text, chosen by
     * searchType, and the other two are ""; all three are passed to Select as they are.
     */
    private String phone = "";
    private String certNo = "";
    private String farmName = "";
    /**
     * Read from the "type" fragment argument in initViews; stays 0 when no arguments are set.
     */
    private int type;
    private ProgressDialog progressDialog;
    /**
     * Query kind set from the spinner position: 0 for name, 1 for phone, 2 for certificate number;
     * onActivityResult uses it to pick which field gets the returned text.
     */
    private int searchType;

    /**
     * Lets the Retrofit callback hand results over through sendEmptyMessage; the message itself
     * carries nothing, and handleMessage reads only farms, regions and the views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // With results, the hint is hidden and townNames is rebuilt so that index i pairs
                // with farms.get(i); e.g. a farm with townId 5 gets the name of the region whose
                // id is 5.
                if (farms.size() > 0) {
                    tvSearchHint.setVisibility(View.GONE);
                    townNames.clear();
                    for (int i = 0; i < farms.size(); i++) {
                        //镇
                        // The first region whose id matches names the town; "" when none matches or
                        // regions is empty, so each farm still gets exactly one entry.
                        String town = "";
                        for (int j = 0; j < regions.size(); j++) {
                            if (farms.get(i).getTownId() == regions.get(j).getId()) {
                                town = regions.get(j).getName();
                                break;
                            }
                        }
                        townNames.add(town);
                    }
                    // A new adapter is made for each result set, so it always wraps the farms list
                    // that was just received.
                    adapter = new SearchFarmItemAdapter(farms, getActivity(), townNames);
                    lvSearch.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    // With no results, the hint shows only when the box has text, e.g. after a
                    // search that returned an empty list; an empty box keeps it hidden.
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

    /**
     * Parallel to farms: townNames.get(i) is the town of farms.get(i), or "" when no region
     * matched.
     */
    private List<String> townNames = new ArrayList<>();
    /**
     * Region list from api/GetRegion; stays empty until that request succeeds and is left
     * unchanged if it fails.
     */
    private List<ResultGetRegion.DataBean> regions = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initViews and bindListeners, which use the bound views; regions
        // are requested here, once each time the view is created.
        View view = inflater.inflate(R.layout.activity_search_pasture, null);
        ButterKnife.bind(this, view);
        initViews();
        bindListeners();
        loadRegions(getActivity());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground drops focus and hides the keyboard through the 300 ms delayed
        // task.
        etSearch.setFocusable(false);
        etSearch.setFocusableInTouchMode(false);
        setSoftInputVisible(etSearch, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void loadRegions(Context context) {
        // GET api/GetRegion with the stored "时间" code and "CountyID"; on success regions is
        // replaced by the parsed data, and on failure nothing happens.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("code", PrefsHelper.getString("时间", context));
        hashMap.put("ID", PrefsHelper.getString("CountyID", context));
        Log.i("tag", hashMap.toString());
        HttpClient.get(Url.getBaseUrl() + "api/GetRegion", hashMap, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String json) throws Exception {
                Log.i("tag", json);
                ResultGetRegion villagesBean = new Gson().fromJson(json, ResultGetRegion.class);
                regions = villagesBean.getData();
            }

            @Override
            public void onFailure(Request request, IOException e) {

            }
        });
    }

    public void initViews() {
        // Hides the toolbar, delete icon and history panel, and makes the search box unfocusable,
        // so a tap reaches onClick instead of bringing up the keyboard.
        progressDialog = new ProgressDialog(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        toolbar.setVisibility(View.GONE);
        ivSearchDelete.setVisibility(View.GONE);
        etSearch.setFocusable(false);
        etSearch.setFocusableInTouchMode(false);
        relSearch.setVisibility(View.GONE);
    }

    /**
     * 软键盘开启关闭操作
     */
    public void setSoftInputVisible(final EditText view, final boolean isShowSoftInput) {
        // Each call makes its own Timer and, 300 ms later on that timer's thread, shows the
        // keyboard with SHOW_FORCED or hides it using the view's window token.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (isShowSoftInput) {
                    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }, 300);
    }

    //判断搜索记录中是否已经存在
    private boolean hasSearchHistory(String name) {
        // Reloads stored history first, then looks for an exact, case-sensitive match; an empty
        // history gives false.
        loadSearchHistory();
        if (searchHistory != null && searchHistory.size() > 0) {
            for (int i = 0; i < searchHistory.size(); i++) {
                if (name.equals(searchHistory.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 加载责任区域
     */
    private void loadTowns() {
        // First step of every search: GetTownList with the stored "时间", "ID", "RegionId" and
        // "RrgionType" values. The town ids it returns decide which townId string searchFarms
        // receives.
        DialogHelper.showLoading(getActivity(), "搜索中，请稍后...");
        CallManager.getBaseAPI().GetTownList(PrefsHelper.getString("时间", getActivity()), PrefsHelper.getString("ID", getActivity()),
                PrefsHelper.getString("RegionId", getActivity()), PrefsHelper.getString("RrgionType", getActivity()))
                .enqueue(new Callback<ResultGetRegion>() {
                    @Override
                    public void onResponse(Call<ResultGetRegion> call, Response<ResultGetRegion> response) {
                        ResultGetRegion villagesBean = response.body();
                        // A null body means no usable response, so both progress displays are
                        // closed and the HTTP code is shown.
                        if (villagesBean == null) {
                            progressDialog.dismiss();
                            DialogHelper.dismissProgress(getActivity());
                            DialogHelper.showErrorTip(getActivity(), "网络连接失败" + response.code());
                            return;
                        }
                        if (!villagesBean.isIsError()) {
                            // Each id is followed by a comma, e.g. ids 3, 7, 9 give "3,7,9," and
                            // the last comma is removed below to give "3,7,9".
                            StringBuilder sb = new StringBuilder("");
                            for (int i = 0; i < villagesBean.getData().size(); i++) {
                                sb.append(villagesBean.getData().get(i).getId());
                                sb.append(",");
                            }
                            // With no towns the builder stays empty and searchFarms gets "" rather
                            // than a stray comma.
                            if (sb.toString().equals("") || sb.length() <= 0) {
                                searchFarms("");
                            } else {
                                sb.deleteCharAt(sb.length() - 1);
                                searchFarms(sb.toString());
                            }
                        } else {
                            progressDialog.dismiss();
                            DialogHelper.dismissProgress(getActivity());
                            DialogHelper.showErrorTip(getActivity(), villagesBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultGetRegion> call, Throwable t) {
                        progressDialog.dismiss();
                        DialogHelper.dismissProgress(getActivity());
                        DialogHelper.showErrorTip(getActivity(), "网络连接失败" + t.toString());
                    }
                });
    }

    /**
     * 搜索特定企业
     *
     * @param townId
     */
    private void searchFarms(String townId) {
        // Select gets the stored code and "CountyID", the three query fields and the comma-joined
        // town ids.
        Call<ResultSelect> call = CallManager.getBaseAPI().Select(PrefsHelper.getString("时间", getActivity()), PrefsHelper.getString("CountyID", getActivity()),
                farmName, phone, certNo, townId);
        Log.i("tag", PrefsHelper.getString("时间", getActivity()) + "---" + PrefsHelper.getString("CountyID", getActivity())
                + "---" + farmName + "---" + phone + "---" + certNo + "---" + townId);
        call.enqueue(new Callback<ResultSelect>() {
            @Override
            public void onResponse(Call<ResultSelect> call, Response<ResultSelect> response) {
                ResultSelect selectBean = response.body();
                // Both progress displays are closed before the body is checked, so every response
                // path leaves them shut.
                progressDialog.dismiss();
                DialogHelper.dismissProgress(getActivity());
                if (selectBean == null) {
                    Toast.makeText(getActivity(), AppUtils.getStringRes(R.string.need_check_net) + response.code(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.i("tag", new Gson().toJson(selectBean));
                // On success farms is replaced and the list is redrawn through handler; on an
                // error flag the old list is only redrawn and no message is shown.
                if (!selectBean.isIsError()) {
                    farms = selectBean.getData();
                    handler.sendEmptyMessage(0);
                } else if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResultSelect> call, Throwable t) {
                progressDialog.dismiss();
                DialogHelper.dismissProgress(getActivity());
                Toast.makeText(getActivity(), AppUtils.getStringRes(R.string.need_check_net) + t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 加载搜索历史
     */
    private void loadSearchHistory() {
        // History lives under keys "1" to n, with n stored under "value"; e.g. value 2 appends the
        // strings at "1" and "2". A missing key yields the text "null".
        SharedPreferences mShared = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        int length = mShared.getInt("value", 0);
        for (int j = 1; j <= length; j++) {
            searchHistory.add(mShared.getString("" + j, "null"));
        }
    }

    /**
     * 挂靠企业
     *
     * @param position
     */
    private void submitFarm(final int position) {
        // Links a farm whose system type is not 1 by sending the stored code and that farm's
        // encrypted string to SavePlatformFarm. Only on success does it open
        // WuhaihuaBaoanNanPiActivity, with the same extras as a direct click, and finish the host
        // activity. position must still index the farms list shown when the item was clicked.
        DialogHelper.showDefaultLoading(getActivity());
        SavePlatformFarmRequest farmRequest = new SavePlatformFarmRequest(PrefsHelper.getString("时间", getActivity()),
                farms.get(position).getEncryptStr());
        Call<ResultPublic> call = CallManager.getBaseAPI().SavePlatformFarm(farmRequest);
        Log.i("tag", PrefsHelper.getString("时间", getActivity()) + "_____" + farms.get(position).getEncryptStr());
        call.enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                ResultPublic rp = response.body();
                if (rp == null) {
                    DialogHelper.dismissProgress(getActivity());
                    DialogHelper.showErrorTip(getActivity(), "网络连接失败" + response.code());
                    return;
                }
                Log.i("tag", new Gson().toJson(rp));
                if (!rp.isIsError()) {
                    Intent intent = new Intent(getActivity(), WuhaihuaBaoanNanPiActivity.class);
                    intent.putExtra("farmid", farms.get(position).getID());
                    intent.putExtra("farmname", farms.get(position).getLinkMan());
                    intent.putExtra("phone", farms.get(position).getTelephone());
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    DialogHelper.dismissProgress(getActivity());
                    DialogHelper.showErrorTip(getActivity(), rp.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                DialogHelper.dismissProgress(getActivity());
                DialogHelper.showErrorTip(getActivity(), "网络连接失败" + t.toString());
            }
        });
    }

    public void bindListeners() {
        tvSearch.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        tvClearSearch.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        ivSearchDelete.setOnClickListener(this);

        // Farms with system type 1 open straight away; all others go through submitFarm first,
        // which opens the same screen only if linking succeeds.
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (farms.get(position).getSystemType() == 1) {
                    Intent intent = new Intent(getActivity(), WuhaihuaBaoanNanPiActivity.class);
                    intent.putExtra("farmid", farms.get(position).getID());
                    intent.putExtra("farmname", farms.get(position).getLinkMan());
                    intent.putExtra("phone", farms.get(position).getTelephone());
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    submitFarm(position);
                }
            }
        });

        // Spinner position sets both the hint and searchType: 0 name, 1 phone, any other position
        // certificate number.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // All the work for this tap is skipped when AppUtils.isFastClick returns true; the
                // same check guards every button below.
                if (!AppUtils.isFastClick()) {
                    if (etSearch.getText().toString().length() > 0) {
                        setSoftInputVisible(etSearch, false);
                        etSearch.setFocusable(false);
                        etSearch.setFocusableInTouchMode(false);
                        progressDialog.setMessage("正在搜索中...");
                        progressDialog.show();
                        //存取和获取搜索历史记录
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                        SharedPreferences mShared = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
                        String searchName = etSearch.getText().toString();
                        // A new text is stored under the next number, e.g. with "value" 4 it goes
                        // to key "5" and "value" becomes 5; a text that hasSearchHistory finds is
                        // not stored again.
                        if (!searchName.equals("")) {
                            if (!hasSearchHistory(searchName)) {
                                int length = mShared.getInt("value", 0) + 1;
                                editor.putString("" + length, searchName);
                                editor.putInt("value", length);
                                editor.commit();
                            }
                        }
                        // The search goes loadTowns then searchFarms, using farmName, phone and
                        // certNo as last set by onActivityResult or the delete button, not the box
                        // text itself.
                        farms.clear();
                        loadTowns();
                    } else {
                        DialogHelper.showWarningTip(getActivity(), "请输入搜索内容！");
                        setSoftInputVisible(etSearch, true);
                    }
                }
                break;
            case R.id.et_search:
                //编辑输入框的搜索keyword
                if (!AppUtils.isFastClick()) {
                    // Opens SearchInfoActivity with type "farm" under request code 3; its reply is
                    // handled in onActivityResult.
                    Intent intent = new Intent(getActivity(), SearchInfoActivity.class);
                    intent.putExtra("type", "farm");
                    startActivityForResult(intent, 3);

                }
                break;

            case R.id.tv_clear_search://清除搜索历史
                if (!AppUtils.isFastClick()) {
                    // Clears the whole "data" file, so "value" becomes absent and is read as 0,
                    // and numbering starts again at "1".
                    SharedPreferences mShared = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mShared.edit();
                    editor.clear();
                    editor.commit();
                    relSearch.setVisibility(View.GONE);
                    searchHistory.clear();
                }
                break;

            case R.id.iv_search_delete://删除keyword
                if (!AppUtils.isFastClick()) {
                    // Resets the box, all three query fields and the results; the delete icon
                    // stays hidden until onActivityResult receives the next query.
                    etSearch.setText("");
                    farmName = "";
                    phone = "";
                    certNo = "";
                    farms.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    ivSearchDelete.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply whose request and result codes are both 3 and whose "content" is non-empty
        // is used. The text fills the box and the one field chosen by searchType, and a search
        // starts at once. For example, searchType 1 with "abc" sets phone to "abc" and the other
        // two fields to "".
        if (requestCode == 3 && resultCode == 3) {
            if (data.getStringExtra("content") != null && data.getStringExtra("content").length() > 0) {
                etSearch.setText(data.getStringExtra("content"));
                if (searchType == 0) {
                    farmName = data.getStringExtra("content");
                    phone = "";
                    certNo = "";
                } else if (searchType == 1) {
                    phone = data.getStringExtra("content");
                    farmName = "";
                    certNo = "";
                } else {
                    certNo = data.getStringExtra("content");
                    phone = "";
                    farmName = "";
                }
                loadTowns();
                ivSearchDelete.setVisibility(View.VISIBLE);
            }
        }
    }
}
