/*
 * Shows a searchable list of records fetched from the server. A spinner picks which of four query
 * fields the search box text is sent in, stored in searchType. loadList builds a GetList request
 * from the stored "时间" and "ID" preferences plus that one field, and replaces the list's adapter
 * with the result. It runs on every onResume and on each tap of the search button, so searchInput,
 * recyclerView and hintText must already have been set by initView before the first onResume.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.bean.ResultGetList;
import com.sl.qcpdj.ui.earmark.adapter.DistributionAdapter;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.ClearEditText;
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

public class OfficerDistributionActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;

    private Spinner spinner;
    private ClearEditText searchInput;
    private TextView searchButton, hintText;
    private RecyclerView recyclerView;
    private DistributionAdapter adapter;
    /**
     * Holds 0 to 3 to say which query parameter carries the search text; it is written only by the
     * spinner listener, and its int default of 0 means the text goes into yzh until something else
     * is picked.
     */
    private int searchType;

    /**
     * Replaced as a whole by each successful response, never appended to.
     */
    private List<ResultGetList.DataBean> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three toolbar fields after super.onCreate, so the views it looks up must
        // already be in the content view by then.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground, using whatever text is in the
        // search box at that moment.
        loadList();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_officer_distribution;
    }

    @Override
    public void initView() {
        spinner = (Spinner) findView(R.id.sp_search_distribution);
        searchInput = (ClearEditText) findView(R.id.et_search_distribution);
        searchButton = (TextView) findView(R.id.tv_search_distribution);
        hintText = (TextView) findView(R.id.tv_hint_distribution);
        recyclerView = (RecyclerView) findView(R.id.lv_search_distribution);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(10, 0, 0, 0));
    }

    @Override
    public void initData() {
        toolbarTitle.setText("投保单列表");
    }

    private void loadList() {
        // Exactly one of the four filters gets the text and the rest stay empty. For example, with
        // searchType 2 and text "abc", fzr is "abc" and yzh, bd and zjh are "".
        String yzh = "";
        String bd = "";
        String fzr = "";
        String zjh = "";
        if (searchType == 0) {
            yzh = searchInput.getText().toString();
        } else if (searchType == 1) {
            bd = searchInput.getText().toString();
        } else if (searchType == 2) {
            fzr = searchInput.getText().toString();
        } else if (searchType == 3) {
            zjh = searchInput.getText().toString();
        }
        // The last two arguments are the same fixed constants on every call.
        Call<ResultGetList> call = CallManager.getBaseAPI().GetList(
                PrefsHelper.getString("时间", this),
                PrefsHelper.getString("ID", this),
                PrefsHelper.getBoolean(this, "IsSowRegion", false),
                yzh, bd, fzr, zjh, 6666, 1);
        // The loading dialog is shown before enqueue, and both the response path and the failure
        // path dismiss it first.
        DialogHelper.showDefaultLoading(this);
        call.enqueue(new Callback<ResultGetList>() {
            @Override
            public void onResponse(Call<ResultGetList> call, Response<ResultGetList> response) {
                DialogHelper.dismissProgress(OfficerDistributionActivity.this);
                // Retrofit gives a null body when the HTTP response is not successful or has no
                // body, so the HTTP status message is shown instead.
                ResultGetList result = response.body();
                if (result == null) {
                    DialogHelper.showErrorTip(OfficerDistributionActivity.this, response.message());
                    return;
                }
                if (!result.isIsError()) {
                    dataList = result.getData();
                    // A new adapter is built for each result instead of refreshing the old one, so
                    // the adapter always wraps the latest list.
                    adapter = new DistributionAdapter(OfficerDistributionActivity.this, dataList);
                    recyclerView.setAdapter(adapter);
                    if (dataList.size() > 0) {
                        hintText.setVisibility(View.GONE);
                    } else {
                        // The "no result" hint appears only when a search with text came back
                        // empty. An empty list with an empty search box hides it.
                        if (searchInput.getText().toString().length() > 0) {
                            hintText.setVisibility(View.VISIBLE);
                        } else {
                            hintText.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // The server answered but flagged an error, so its message is logged and
                    // shown.
                    Log.i("TAG", "onResponse: " + result.getMessage());
                    DialogHelper.showErrorTip(OfficerDistributionActivity.this, result.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultGetList> call, Throwable t) {
                DialogHelper.dismissProgress(OfficerDistributionActivity.this);
                // The throwable's text is appended to the network-check message so the cause is
                // visible.
                DialogHelper.showErrorTip(OfficerDistributionActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

    @Override
    public void initListener() {

        setOnClick(toolbarBack);
        setOnClick(searchButton);
        setOnClick(toolbarRight);

        // Picking an entry changes only the hint and searchType. The list reloads on the next
        // search tap or resume. Positions beyond 3 leave searchType as it was.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    searchInput.setHint("请输入养殖户");
                    searchType = 0;
                } else if (position == 1) {
                    searchInput.setHint("请输入被保险人");
                    searchType = 1;
                } else if (position == 2) {
                    searchInput.setHint("请输入负责人");
                    searchType = 2;
                } else if (position == 3) {
                    searchInput.setHint("请输入证件号");
                    searchType = 3;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                // The keyboard is hidden before finish so it does not stay up over the previous
                // screen.
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.tv_search_distribution:
                // A search uses the current spinner choice and text through the same path as
                // onResume.
                loadList();
                break;
        }
    }

}
