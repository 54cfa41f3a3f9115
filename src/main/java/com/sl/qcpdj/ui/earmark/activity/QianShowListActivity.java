/*
 * Shows the ear marks passed in as a comma-separated string and lets the user verify (核验) and then
 * store (入库) them. Verify sends every mark to SignVerify and marks each row as passed or failed
 * with the server's reason. Confirm is allowed only after a verify response has arrived, and it
 * sends the marks to sign. On success it shows a dialog whose OK closes the screen. Continue
 * reopens a scan screen, chosen by the CODE_MODE_RUKU preference, with the current marks, and
 * closes this one.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.sl.qcpdj.api.paramsBean.SignBean;
import com.sl.qcpdj.api.paramsBean.SignVerifyBean;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.bean.ResultSignVerify;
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
import unnamed.NumberUtil;
import unnamed.PrefsHelper;

/**
 * @类描述 实现耳标的入库操作
 */
public class QianShowListActivity extends BaseActivity {

    @BindView(R.id.btn_continue_qianshoulist)
    Button mContinue;
    @BindView(R.id.btn_confirm_qianshoulist)
    Button mConfirm;
    @BindView(R.id.btn_heyan_qianshoulist)
    Button mHeYan;
    @BindView(R.id.recyclerView_qianshowlist)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private QianShowListAdapter adapter;
    /**
     * Built from the intent in initData. Verify later updates each entry's status and info in
     * place, and the adapter shares this list.
     */
    private List<RukuItemBean> rukuItems = new ArrayList<>();
    /**
     * Taken from the "param2" extra and sent unchanged with both requests and to the continue
     * screens.
     */
    private String signType;
    /**
     * Replaced by a new dialog on each showProgress call.
     */
    private ProgressDialog progressDialog;
    /**
     * Set to true by any verify response with a body, including one that reports errors. This
     * class never resets it.
     */
    private boolean verified = false;

    /**
     * earMarks is a comma-separated list of ear marks. signType is passed unchanged to verify,
     * sign and the continue screens.
     */
    public static void start(Context context, String earMarks, String signType) {
        // The keys "param1" and "param2" are the ones initData reads back.
        Intent intent = new Intent(context, QianShowListActivity.class);
        intent.putExtra("param1", earMarks);
        intent.putExtra("param2", signType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qianshowlist;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        toolbarTitle.setText("入库列表");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(10, 0, 0, 0));

        String earmanks = getIntent().getStringExtra("param1");
        signType = getIntent().getStringExtra("param2");
        // Each comma-separated part becomes one row. For example, "A,B" gives two rows in the same
        // order.
        String[] list = earmanks.split(",");
        if (list.length != 0) {
            List<String> listarray = new ArrayList<>();
            Collections.addAll(listarray, list);
            for (int i = 0; i < listarray.size(); i++) {
                // Each item starts with null as its second argument and 1 as its third. Verify
                // later overwrites these with setInfo and setIsHeYan.
                rukuItems.add(new RukuItemBean(listarray.get(i), null, 1));
            }
        }
        adapter = new QianShowListAdapter(this, rukuItems);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(mContinue);
        setOnClick(mConfirm);
        setOnClick(mHeYan);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.btn_continue_qianshoulist:
                // The mode value "1" selects the single-code scan screen, and any other value
                // selects the box scan screen. Either one receives the current marks so scanning
                // can go on from them.
                if (PrefsHelper.getString("CODE_MODE_RUKU", this).equals("1")) {
                    EarmarkQianShouActivity.start(this, adapter.joinEarMarks(), signType);
                } else {
                    EarmarkQianShouBoxActivity.start(this, adapter.joinEarMarks(), signType);
                }
                // This list is closed, so the screen it opened holds the only copy of the marks.
                finish();
                break;
            case R.id.btn_confirm_qianshoulist:
                // The marks are taken from the adapter, so the request sends what the list
                // currently holds.
                String earmankList = adapter.joinEarMarks();
                if (!TextUtils.isEmpty(earmankList)) {
                    // Storing is blocked until a verify response has arrived.
                    if (verified) {
                        signEarMarks(earmankList);
                    } else {
                        Toast.makeText(this, "请先核验", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "数据为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_heyan_qianshoulist:
                String earmankList1 = adapter.joinEarMarks();
                if (!TextUtils.isEmpty(earmankList1)) {
                    verifyEarMarks(earmankList1);
                } else {
                    Toast.makeText(this, "数据为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /*
     * @Description 核验耳标
     * @Param [earmankList]
     * @return void
     **/
    private void verifyEarMarks(String earmankList) {
        // Uses the same stored "时间" and "ID" preference values as the store request.
        SignVerifyBean bean = new SignVerifyBean(PrefsHelper.getString("时间", this),
                PrefsHelper.getString("ID", this), signType, earmankList);
        Call<ResultSignVerify> call = CallManager.getBaseAPI().SignVerify(bean);
        showProgress();
        call.enqueue(new Callback<ResultSignVerify>() {
            @Override
            public void onResponse(Call<ResultSignVerify> call, Response<ResultSignVerify> response) {
                dismissProgress();
                ResultSignVerify resultSignVerify = response.body();
                if (resultSignVerify == null) {
                    Toast.makeText(QianShowListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Confirm is unlocked and repainted as a filled, rounded button once the server
                // answers, whether or not it found problems.
                verified = true;
                // 15 dp is converted to pixels for the corner radius.
                int roundRadius = NumberUtil.dpToPx(QianShowListActivity.this, 15.0F);
                int fillColor = Color.parseColor("#279BF7");
                GradientDrawable gd = new GradientDrawable();
                gd.setColor(fillColor);
                gd.setCornerRadius(roundRadius);
                mConfirm.setBackgroundDrawable(gd);
                if (!resultSignVerify.isIsError()) {
                    // 通过核验
                    Toast.makeText(QianShowListActivity.this, "核验通过", Toast.LENGTH_SHORT).show();
                    // With no error, every row gets status 2.
                    for (int j = 0; j < rukuItems.size(); j++) {
                        RukuItemBean rukuItemBean = rukuItems.get(j);
                        rukuItemBean.setIsHeYan(2);
                    }
                } else {
                    List<ResultSignVerify.DataBean> dataBeanList = resultSignVerify.getData();
                    // On error, each row first gets 2, then rows whose mark equals a returned
                    // signContent get 3 and that entry's verifyInfo. For example, rows A, B and C
                    // with data listing only B leave A and C at 2 and set B to 3.
                    for (int i = 0; i < rukuItems.size(); i++) {
                        RukuItemBean rukuItemBean = rukuItems.get(i);
                        rukuItemBean.setIsHeYan(2);
                        for (int j = 0; j < dataBeanList.size(); j++) {
                            if (rukuItemBean.getEarMark().equals(dataBeanList.get(j).getSignContent())) {
                                rukuItemBean.setInfo(dataBeanList.get(j).getVerifyInfo());
                                rukuItemBean.setIsHeYan(3);
                            }
                        }
                    }
                }
                // One full refresh redraws all rows after their statuses change.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ResultSignVerify> call, Throwable t) {
                dismissProgress();
                Toast.makeText(QianShowListActivity.this,
                        AppUtils.getStringRes
                                (R.string.need_check_net) + t.toString(),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*
     * @Description 耳标入库
     * @Param [earmankList]
     * @return void
     **/
    private void signEarMarks(String earmankList) {
        SignBean bean = new SignBean(PrefsHelper.getString("时间", this),
                PrefsHelper.getString("ID", this), signType, earmankList);
        Log.i("TAG", "signBean: " + bean.toString());
        Call<ResultPublic> call = CallManager.getBaseAPI().sign(bean);
        showProgress();
        call.enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                dismissProgress();
                ResultPublic rp = response.body();
                if (rp == null) {
                    Toast.makeText(QianShowListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // On success the dialog is shown and a "耳标入库" visit is logged. An error flag only
                // shows the server's message and keeps the screen open.
                if (!rp.isIsError()) {
                    showSuccessDialog(rp.getMessage());
                    //保存入库记录
                    new NetLog(QianShowListActivity.this).saveVisitLog("耳标入库");
                } else {
                    Toast.makeText(QianShowListActivity.this, rp.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                dismissProgress();
                Toast.makeText(QianShowListActivity.this,
                        AppUtils.getStringRes
                                (R.string.need_check_net) + t.toString(),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /***
     * 如果成功了弹出成功对话框
     * @param content
     */
    private void showSuccessDialog(String content) {
        //弹出成功的对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_nopermission, null);
        TextView msgtv = dialogView.findViewById(R.id.tv_dialog_nopermisson_msg);
        msgtv.setText(content);
        builder.setView(dialogView).setTitle(AppUtils.getStringRes(R.string.tips));
        builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //成功对话框，确定关闭
                dialog.dismiss();
                //关闭当前层
                finish();
            }
        }).create().show();
    }

    public void showProgress() {
        progressDialog = new ProgressDialog(this); //实例化
        progressDialog.setCancelable(false); //设置进度条是否可以按退回键取消
        progressDialog.setCanceledOnTouchOutside(false); //设置点击进度对话框外的区域对话框不消失
        // progressDialog was just created, so this check always passes here.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage(AppUtils.getStringRes(R.string.waiting_data_init));
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        // Safe to call before any showProgress, since it does nothing when no dialog exists or
        // none is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
