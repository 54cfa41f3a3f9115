/*
 * Shows the ear marks passed in as a joined string as rows of a list. It also fetches township
 * organisations and opens a chooser whose pick sets giveOuId, then submits the issue over the
 * network. Confirm refuses to submit until both the adapter's joined list is non-empty and
 * giveOuId is non-zero. Each request shows a progress dialog that its callbacks dismiss. Continue
 * forwards the adapter's current list and giveType to the ear mark or the box page, chosen by a
 * stored mode.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.paramsBean.GiveBean;
import com.sl.qcpdj.api.resultBean.ResultGetTownOU;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.bean.RukuItemBean;
import com.sl.qcpdj.ui.earmark.adapter.QianShowListAdapter;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;

/**
 * Lists the ear marks passed in as a comma-separated string and lets the user choose a township
 * organisation. It then submits the issue together with giveType.
 */
public class FaFangListActivity extends BaseActivity {

    /**
     * Intent key for the comma-joined ear marks; start() always sets it.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Intent key for giveType, which is passed through unchanged.
     */
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recyclerView_fafanglist)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_continue_fafanglist)
    Button mContinue;
    @BindView(R.id.btn_confirm_fafanglist)
    Button mConfirm;
    @BindView(R.id.btn_choose_fafanglist)
    Button mChoose;

    private QianShowListAdapter adapter;
    private String giveType;
    /**
     * Replaced on each successful organisation fetch. Chooser positions index straight into it, so
     * its order must match the names shown.
     */
    private List<ResultGetTownOU.DataBean> townOuList;
    /**
     * A value of 0 means no organisation has been chosen yet, and confirm refuses to submit in
     * that state.
     */
    private int giveOuId = 0;//发放的机构ID
    private ProgressDialog progressDialog;

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        toolbarTitle.setText("发放列表");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(10, 0, 0, 0));

        String param1 = getIntent().getStringExtra(ARG_PARAM1);
        giveType = getIntent().getStringExtra(ARG_PARAM2);
        // split drops trailing empty pieces, so "A,B," gives two rows. An empty string still gives
        // one row with empty text.
        String[] split = param1.split(",");
        List<String> fafangList = new ArrayList<>();
        Collections.addAll(fafangList, split);
        List<RukuItemBean> bean_list = new ArrayList<>();
        for (int i = 0; i < fafangList.size(); i++) {
            bean_list.add(new RukuItemBean(fafangList.get(i), null, 1));
        }

        adapter = new QianShowListAdapter(this, bean_list);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(mContinue);
        setOnClick(mConfirm);
        setOnClick(mChoose);
    }

    @Override
    public void processOnclick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.btn_continue_fafanglist:
                //判断是耳标发放还是箱标发放

                String codeModeFangfang = PrefsHelper.getString("CODE_MODE_FAFANG", FaFangListActivity.this);
                // "1" opens the ear mark page, and any other stored value opens the box page. Both
                // get the adapter's current joined list and giveType, then this screen closes.
                if (codeModeFangfang.equals("1")){//进入到耳标发放页面
                    EarmarkFaFangActivity.start(this, adapter.joinEarMarks(), giveType);
                }else {//进入到箱标发放页面
                    EarmarkFaFangBoxActivity.start(this, adapter.joinEarMarks(), giveType);
                }
                finish();
                break;
            case R.id.btn_confirm_fafanglist:
                // Checks the adapter's current joined string rather than the original extra, so
                // the list is tested as it is now.
                if (!TextUtils.isEmpty(adapter.joinEarMarks())) {
                    if (giveOuId == 0) {
                        Toast.makeText(this, "请选择发放机构", Toast.LENGTH_SHORT).show();
                    } else {
                        submitGive();
                    }
                } else {
                    Toast.makeText(FaFangListActivity.this, "数据为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_choose_fafanglist:
                // Every press fetches the list again, so townOuList and the chooser always come
                // from the latest response.
                loadTownOu();
                break;
        }
    }

    /**
     * 提交发放
     */
    private void submitGive() {

        // Arguments in order: stored "时间" and "ID", giveType, the joined ear marks, then the
        // organisation id as text.
        GiveBean give = new GiveBean(PrefsHelper.getString("时间",this),PrefsHelper.getString("ID",this),giveType,adapter.joinEarMarks(),String.valueOf(giveOuId));
        Log.i("TAG", "SubmitData: "+give.toString());

        Call<ResultPublic> call = CallManager.getBaseAPI().give(give);
        // The progress dialog is shown after the call is built but before it is enqueued, so it is
        // up before any callback can dismiss it.
        showProgress();
        call.enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                // Dismissed first so the dialog closes on every path, including the early return.
                dismissProgress();
                ResultPublic rp = response.body();
                // Retrofit gives a null body for a non-2xx response, so the toast adds the HTTP
                // code, for example 500.
                if (rp == null) {
                    Toast.makeText(FaFangListActivity.this, AppUtils.getStringRes(R.string.need_check_net) + response.code(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A false isIsError means success. The server message goes into a dialog and a
                // visit log is saved under "耳标发放".
                if (!rp.isIsError()) {
                    showResultDialog(rp.getMessage());
                    NetLog netLog = new NetLog(FaFangListActivity.this);
                    netLog.saveVisitLog("耳标发放");
                } else {
                    Toast.makeText(FaFangListActivity.this, rp.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                dismissProgress();
                // Network or parse failures show the throwable's text after the check-network
                // message.
                Toast.makeText(FaFangListActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 显示资源响应结果的提示框
     */
    private void showResultDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // It is inflated with a null parent because the dialog supplies its own container through
        // setView.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_nopermission, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_dialog_nopermisson_msg);
        tv.setText(message);
        AlertDialog dialog = builder.setView(view).setTitle(AppUtils.getStringRes(R.string.tips))
                .setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Confirming closes the dialog and finishes the activity, so the screen
                        // leaves after a successful submit.
                        finish();
                    }
                }).create();
        dialog.show();
    }

    /**
     * 加载乡镇机构列表
     */
    private void loadTownOu() {
        Call<ResultGetTownOU> call = CallManager.getBaseAPI().GetTownOU(PrefsHelper.getString("时间", this), PrefsHelper.getString("ID", this));
        showProgress();
        call.enqueue(new Callback<ResultGetTownOU>() {
            @Override
            public void onResponse(Call<ResultGetTownOU> call, Response<ResultGetTownOU> response) {
                dismissProgress();
                ResultGetTownOU body = response.body();
                if (body == null) {
                    Toast.makeText(FaFangListActivity.this, AppUtils.getStringRes(R.string.need_check_net) + response.code(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!body.isIsError()) {
                    townOuList = body.getData();
                    // The names array is built in the same order as townOuList, so the chooser's
                    // position maps back to the same entry.
                    String[] stringArray = new String[townOuList.size()];
                    for (int i = 0; i < townOuList.size(); i++) {
                        stringArray[i] = townOuList.get(i).getOUNAME();
                    }
                    showChooseDialog(stringArray);
                } else {
                    Toast.makeText(FaFangListActivity.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResultGetTownOU> call, Throwable t) {
                dismissProgress();
                Toast.makeText(FaFangListActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void showChooseDialog(final String[] items) {
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String item = items[which];
                mChoose.setText(item);
                // The picked position selects the matching entry. Its ID, cast to int, becomes
                // giveOuId for submitGive, while the button shows the name.
                giveOuId = (int) townOuList.get(which).getID();
                Log.i("TAG", "onClick: " + item + "   GiveOUID:" + giveOuId);
                dialog.dismiss();
            }
        }).create().show();

    }

    public void showProgress() {
        // A new dialog replaces the reference on every call, so dismissProgress only closes the
        // most recent one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage(AppUtils.getStringRes(R.string.waiting_data_init));
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        // The guard makes a repeated dismiss, or one with no dialog shown, do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fafanglist;
    }

    /**
     * earMarks is the comma-separated ear mark list. giveType is carried unchanged into the submit
     * and the next pages.
     */
    public static void start(Context mContext, String earMarks, String giveType) {
        // The two extras written here are the ones initData reads back under the same keys.
        Intent intent = new Intent(mContext, FaFangListActivity.class);
        intent.putExtra(ARG_PARAM1, earMarks);
        intent.putExtra(ARG_PARAM2, giveType);
        mContext.startActivity(intent);

    }

}
