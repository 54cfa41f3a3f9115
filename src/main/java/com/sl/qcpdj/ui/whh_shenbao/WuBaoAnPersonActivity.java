/*
 * Shows the server's list of user groups for one farm and returns the users picked from those
 * groups to the calling screen. initData reads the farmId, insId and isIns extras, sets up the
 * RecyclerView and calls loadPersonList. The Retrofit callback in loadPersonList replaces dataList
 * and attaches a WuBaoAnPersonAdapter over that same list. The confirm handler reads the adapter's
 * per-group selection map by list position, so dataList and the adapter must refer to the same
 * list.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.APIService;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.bean.WuPersonBean;
import com.sl.qcpdj.ui.whh_shenbao.adapter.WuBaoAnPersonAdapter;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.PrefsHelper;

public class WuBaoAnPersonActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.gv_wu_person)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    /**
     * These three come from the launching Intent and go to GetUserByWhh unchanged, except that a
     * null insId is sent as an empty string.
     */
    private String farmId;
    private String insId;
    private int insFlag;
    /**
     * Stays null until a response with a non-null data list arrives, so confirming before that
     * returns an Intent with no extras.
     */
    private WuBaoAnPersonAdapter adapter;
    /**
     * Replaced wholesale by the server list; position i here is the same key i that the adapter's
     * selection map uses.
     */
    private List<WuPersonBean.DataBean> dataList = new ArrayList<>();

    @Override
    public void initListener() {
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder idSb = new StringBuilder();
                StringBuilder nameSb = new StringBuilder();
                if (adapter != null) {
                    for (int i = 0; i < dataList.size(); i++) {
                        // -1 means no user was chosen in this group
                        if (adapter.getSelectionMap().get(i) != -1) {
                            // The map value indexes group i's user list, e.g. selections {0:2,
                            // 1:-1, 2:0} take user 2 of group 0 and user 0 of group 2, giving
                            // "idA,idB," before trimming.
                            idSb.append(dataList.get(i).getUserList().get(adapter.getSelectionMap().get(i)).getLoginid());
                            idSb.append(",");
                            nameSb.append(dataList.get(i).getUserList().get(adapter.getSelectionMap().get(i)).getUserName());
                            nameSb.append(",");
                        }
                    }
                }
                Intent intent = new Intent();
                // The trailing comma is cut off, and each extra is added only when something was
                // picked, so the caller sees a missing key rather than an empty string.
                if (nameSb.length() > 0) {
                    String names = nameSb.toString();
                    intent.putExtra("person", names.substring(0, names.length() - 1));
                }
                if (idSb.length() > 0) {
                    String ids = idSb.toString();
                    intent.putExtra("id", ids.substring(0, ids.length() - 1));
                }

                // Result code 1 is set even with no extras; the back button finishes without
                // setResult, which Android reports to the caller as RESULT_CANCELED.
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    public void processOnclick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wu_person;
    }

    @Override
    public void initTitle() {
        toolbarTitle.setText("选择推送用户");
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarRight.setText(AppUtils.getStringRes(R.string.confirm));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call fills them through
        // WuBaoAnPersonActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        farmId = getIntent().getStringExtra("farmId");
        insId = getIntent().getStringExtra("insId");
        // insFlag falls back to 0 when the caller sends no "isIns" extra.
        insFlag = getIntent().getIntExtra("isIns", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(15, 0, 0, 0));
        loadPersonList();
    }

    private void loadPersonList() {
        // The loading dialog is dismissed at the start of both onResponse and onFailure, so each
        // path must keep that call.
        DialogHelper.showDefaultLoading(this);
        Log.i("tag",PrefsHelper.getString("ID", this) + "---" + farmId + "----" + insFlag + "----" + insId);
        APIService baseAPI = CallManager.getBaseAPI();
        baseAPI.GetUserByWhh(PrefsHelper.getString("ID", this), farmId, insFlag, insId == null ? "" : insId).enqueue(new Callback<WuPersonBean>() {
            @Override
            public void onResponse(Call<WuPersonBean> call, Response<WuPersonBean> response) {
                DialogHelper.dismissProgress(WuBaoAnPersonActivity.this);
                WuPersonBean wuPersonBean = response.body();
                // A null body is reported as a network problem with the HTTP status code appended,
                // and the list is left as it was.
                if (wuPersonBean == null) {
                    DialogHelper.showErrorTip(WuBaoAnPersonActivity.this, AppUtils.getStringRes(R.string.need_check_net) + response.code());
                    return;
                }
                // When the server flags an error, its message is shown and the current list and
                // adapter stay unchanged.
                if (wuPersonBean.isIsError()) {
                    DialogHelper.showErrorTip(WuBaoAnPersonActivity.this, wuPersonBean.getMessage());
                } else {
                    dataList = wuPersonBean.getData();
                    // With a null data list no adapter is attached, so on this first load the
                    // screen stays empty and confirm returns nothing.
                    if (dataList != null) {
                        adapter = new WuBaoAnPersonAdapter(dataList, WuBaoAnPersonActivity.this);
                        mRecyclerView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<WuPersonBean> call, Throwable t) {
                DialogHelper.dismissProgress(WuBaoAnPersonActivity.this);
                DialogHelper.showErrorTip(WuBaoAnPersonActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

}
