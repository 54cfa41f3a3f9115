/*
 * Lets the user pick ear tags from the stock of one number segment and submit them as an
 * assignment. initData reads the segment from the "result" extra and loadStock asks the server for
 * its stock. showStock splits the returned comma list, sorts it and shows it as one expanded group
 * of unselected OneCodeBean rows. The adapter toggles selections and asks for redraws through
 * refreshHandler. submitAssign collects the selected codes and posts them through
 * FarmAssignEarmark when the "type" extra is 6, otherwise through AssignPost, and the activity
 * finishes once the success dialog is confirmed.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.paramsBean.AssignPostBean;
import com.sl.qcpdj.api.paramsBean.FarmAssignPostBean;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.bean.OneCodeBean;
import com.sl.qcpdj.bean.ResultGetStock;
import com.sl.qcpdj.view.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.CodeExpandableAdapter2;
import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;
import unnamed.AppUtils;

/**
 * @Describe: 选择耳标  submit 提交后分配下去
 */

public class ChoiceEarMarkActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.rg_choose_type)
    RadioGroup rgChooseType;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;

    private ExpandableListView expandableList;// 耳标列表
    private Button closeButton, assignButton;// 清除、提交
    private CodeExpandableAdapter2 adapter; // 适配器
    /**
     * Full codes in sorted order; entry i matches childItems entry i, which is how submitAssign
     * maps a selected row back to its full code.
     */
    private List<String> earMarkCodes = new ArrayList<>();// 获取耳标数据集
    /**
     * Segment from the "result" extra; it is the stock query key, the only group name, and is sent
     * with both kinds of assignment.
     */
    private String resultCode;

    /**
     * 组列表，二维数组
     */
    private List<List<OneCodeBean>> groupItems = new ArrayList<>();
    //分配类型
    private int chooseType;
    /**
     * 组名列表
     */
    private List<String> groupNames = new ArrayList<>();

    /**
     * 子项列表
     */
    private ArrayList<OneCodeBean> childItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_earmark;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Type 6 is the farm assignment: the radio group picks chooseType 1–3. Any other type
        // hides the group, leaves chooseType at 0 and shows a count in the toolbar instead.
        if(getIntent().getIntExtra("type",0)!=6){
            // Shows "insuredqty/fenpei", with -1 for any extra that is missing, for example
            // "-1/-1" when neither is passed.
            toolbarRight.setText(getIntent().getIntExtra("insuredqty",-1)+"/"+getIntent().getIntExtra("fenpei",-1));
            toolbarRight.setVisibility(View.VISIBLE);
            rgChooseType.setVisibility(View.GONE);
            chooseType = 0;
        }else{
            toolbarRight.setVisibility(View.GONE);
            rgChooseType.setVisibility(View.VISIBLE);
            chooseType = 1;
        }
        expandableList = (ExpandableListView) findView(R.id.expandableList_choice_earmark);//耳标可折叠列表
        closeButton = (Button) findView(R.id.Close_btn_choice_earmark);//清除选择
        assignButton = (Button) findView(R.id.rg_btn_choice_earmark);//提交
    }

    @Override
    public void initData() {
        toolbarTitle.setText("耳标分配-按耳标分配");
        // 号段
        resultCode = getIntent().getStringExtra("result");
        loadStock();
    }

    /**
     * 从服务器获取号段内的库存耳标
     * GetStock
     */
    private void loadStock() {
        // The query sends the saved "时间" and "OuId" preferences, the literal "1" and the segment.
        Call<ResultGetStock> call = CallManager.getBaseAPI().GetStock(PrefsHelper.getString("时间", this), "1", PrefsHelper.getString("OuId", this), resultCode);
        //显示加载进度
        DialogHelper.showDefaultLoading(this);
        call.enqueue(new Callback<ResultGetStock>() {
            @Override
            public void onResponse(Call<ResultGetStock> call, Response<ResultGetStock> response) {
                //隐藏加载进度
                DialogHelper.dismissProgress(ChoiceEarMarkActivity.this);
                // showStock handles both an empty body and a server-side error flag, so onResponse
                // only has to hide the loading dialog.
                showStock(response);
            }

            @Override
            public void onFailure(Call<ResultGetStock> call, Throwable t) {
                //隐藏加载进度
                DialogHelper.dismissProgress(ChoiceEarMarkActivity.this);
                DialogHelper.showErrorTip(ChoiceEarMarkActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

    /**
     * 获取到号段数据后，解析号段并显示在列表中；出错时弹窗提示
     */
    private void showStock(Response<ResultGetStock> response) {
        ResultGetStock resultGetStock = response.body();
        // body() is null when the HTTP status is not successful or the body could not be parsed;
        // the status code is appended to the message.
        if (resultGetStock == null) {
            DialogHelper.showErrorTip(this, AppUtils.getStringRes(R.string.need_check_net) + response.code());
            return;
        }
        Log.i("TAG", "makeResult: " + resultGetStock.isIsError());
        earMarkCodes.clear();
        if (!resultGetStock.isIsError()) {
            List<ResultGetStock.DataBean> mData;
            mData = resultGetStock.getData();
            // Only the first data item is read, and its EARMARK field is taken as one
            // comma-separated string of codes.
            String[] codeDatas = mData.get(0).getEARMARK().split(",");
            //将数组转换为集合
            Collections.addAll(earMarkCodes, codeDatas);
            // There is always exactly one group, named after the segment.
            groupNames.add(resultCode);
            //按号码由小到大排列，号码为0的排在最前
            Collections.sort(earMarkCodes, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compare((String) o1, (String) o2);
                }

                // Orders by the integer parsed from the characters after the first nine, with 0
                // placed first; suffixes 5, 0, 2 sort as 0, 2, 5.
                public int compare(String cd1, String cd2) {
                    //截取前九位之后的数字
                    int sub1 = Integer.parseInt(cd1.substring(9, cd1.length()));
                    int sub2 = Integer.parseInt(cd2.substring(9, cd2.length()));
                    if (sub1 == 0 && sub2 == 0)
                        return 0;
                    else if (sub1 == 0)
                        return -1;
                    else if (sub2 == 0)
                        return 1;
                    else if (sub1 > sub2)
                        return 1;
                    else if (sub1 < sub2)
                        return -1;
                    else
                        return 0;
                }
            });

            for (int i = 0; i < earMarkCodes.size(); i++) {
                // Rows show each code from its thirteenth character on and start unselected;
                // submitAssign still sends the full code from earMarkCodes.
                OneCodeBean child = new OneCodeBean(earMarkCodes.get(i).substring(12, earMarkCodes.get(i).length()), false);
                childItems.add(child);
            }
            groupItems.add(childItems);
            // The adapter gets refreshHandler so that it can request a redraw after a row is
            // tapped.
            adapter = new CodeExpandableAdapter2(this, groupNames, groupItems, refreshHandler);
            expandableList.setAdapter(adapter);
            //去掉每一项前面的向下箭头
            expandableList.setGroupIndicator(null);
            //挨个遍历展开所有组
            for (int i = 0; i < groupNames.size(); i++) {
                // Every group is expanded so that all codes are visible without tapping the
                // header.
                expandableList.expandGroup(i);
            }
        } else {
            // When the server reports an error, the message is shown; closing it opens another
            // allotment screen and ends this one.
            DialogHelper.showErrorTipWithViewListener(this, resultGetStock.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "CODE_MODE_FENPEI" preference equal to "1" selects
                    // AllotmentEarMarkActivity; any other value selects
                    // AllotmentEarMarkBoxActivity. Both receive the same four extras.
                    if (PrefsHelper.getString("CODE_MODE_FENPEI", ChoiceEarMarkActivity.this).equals("1")) {
                        Intent intent = new Intent(ChoiceEarMarkActivity.this, AllotmentEarMarkActivity.class);
                        intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                        intent.putExtra("insId",getIntent().getStringExtra("insId"));
                        intent.putExtra("insuredqty",getIntent().getIntExtra("insuredqty",-1));
                        intent.putExtra("fenpei",getIntent().getIntExtra("fenpei",-1));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ChoiceEarMarkActivity.this, com.sl.qcpdj.ui.earmark.activity.AllotmentEarMarkBoxActivity.class);
                        intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                        intent.putExtra("insId",getIntent().getStringExtra("insId"));
                        intent.putExtra("insuredqty",getIntent().getIntExtra("insuredqty",-1));
                        intent.putExtra("fenpei",getIntent().getIntExtra("fenpei",-1));
                        startActivity(intent);
                    }
                    // Finishing removes this screen so that going back skips the failed selection.
                    finish();
                }
            });
        }
    }

    /**
     * 订阅一些点击事件
     */
    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(closeButton);
        setOnClick(assignButton);
        //选择分配类型
        rgChooseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the three radio buttons to chooseType 1, 2 and 3, which is sent only in the
                // farm request.
                switch (checkedId) {
                    case R.id.rb_zero:
                        chooseType = 1;
                        break;
                    case R.id.rb_one:
                        chooseType = 2;
                        break;
                    case R.id.rb_two:
                        chooseType = 3;
                        break;
                }
            }
        });
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.Close_btn_choice_earmark:
                clearSelection();
                break;
            case R.id.rg_btn_choice_earmark:
                //点击后提交
                submitAssign();
                break;
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
        }

    }

    /**
     * 清除所有已选耳标
     */
    private void clearSelection() {
        // groupItems stays empty until showStock succeeds, so before that there is nothing to
        // clear.
        if (groupItems.size() == 0) {
            Toast.makeText(this, "请先选择耳标", Toast.LENGTH_SHORT).show();
        } else {
            for (int i = 0; i < groupItems.size(); i++) {
                List<OneCodeBean> childDataList = groupItems.get(i);
                for (OneCodeBean childDate : childDataList) {
                    if (childDate.isSelect) {
                        childDate.isSelect = false;
                    }

                }
            }
            // groupItems and adapter are filled together in showStock, so adapter is set whenever
            // this branch runs.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击submit 提交
     */
    private void submitAssign() {
        boolean isSomethingSelected = false;
        new HashMap<>();

        // This first pass only checks whether anything is selected; it does not collect codes.
        for (int i = 0; i < groupItems.size(); i++) {
            List<OneCodeBean> childDataList = groupItems.get(i);
            for (OneCodeBean childDate : childDataList) {
                if (childDate.isSelect) {
                    isSomethingSelected = true;
                }

            }
        }
        if (!isSomethingSelected) {
            DialogHelper.showWarningTip(ChoiceEarMarkActivity.this, "请先选择耳标");
        } else {
            String substring = "";
            // Relies on childItems and earMarkCodes sharing indices: row i's flag picks code i.
            for (int i = 0; i < childItems.size(); i++) {
                if (childItems.get(i).isSelect) {
                    substring = substring + earMarkCodes.get(i) + ",";
                }

            }
            //去掉最后一个 ， 得到要分配的耳标ear_codes
            substring = substring.substring(0, substring.length() - 1);
            Log.i("TAG", "substring: " + substring);

            // Bundles the saved user and region preferences with the segment and the joined codes;
            // only the non-farm request sends it.
            AssignPostBean postBean = new AssignPostBean(
                    PrefsHelper.getString("时间", this),              //系统时间
                    getIntent().getStringExtra("AccountID"),                //AccountID
                    resultCode,                                     //号段
                    substring,                                      //选择的耳标
                    PrefsHelper.getString("RoleId", this),            //RoleId
                    PrefsHelper.getString("RrgionType", this),        //RrgionType
                    PrefsHelper.getString("RegionCode", this),        //RegionCode
                    PrefsHelper.getString("ParentId", this),      //ParentId
                    PrefsHelper.getString("ID", this),       //ID
                    PrefsHelper.getString("OuId", this),                    //OuId
                    ""
            );

            // Type 6 sends the farm request, which carries the "id" extra and the chosen
            // chooseType instead of postBean.
            if(getIntent().getIntExtra("type",0)==6){
                Call<ResultPublic> call = CallManager.getBaseAPI().FarmAssignEarmark(new FarmAssignPostBean(getIntent().getStringExtra("id"),
                        resultCode,substring,PrefsHelper.getString("ID", this),chooseType));
                DialogHelper.showDefaultLoading(this);
                call.enqueue(new Callback<ResultPublic>() {
                    @Override
                    public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                        //隐藏加载进度
                        DialogHelper.dismissProgress(ChoiceEarMarkActivity.this);
                        ResultPublic result = response.body();
                        if (result == null) {
                            DialogHelper.showErrorTip(ChoiceEarMarkActivity.this, AppUtils.getStringRes(R.string.need_check_net) + response.code());
                            return;
                        }

                        if (!result.isIsError()) {
                            // On success, confirming the dialog finishes the activity. On an error
                            // flag, the server message is shown and the screen stays open so that
                            // the user can retry.
                            DialogHelper.showErrorTipWithListener(ChoiceEarMarkActivity.this, "分配成功", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            // Records the farm assignment in the visit log, as "分配防疫耳标".
                            NetLog netLog = new NetLog(ChoiceEarMarkActivity.this);
                            netLog.saveVisitLog("分配防疫耳标");
                        } else
                            DialogHelper.showErrorTip(ChoiceEarMarkActivity.this, result.getMessage());

                    }

                    @Override
                    public void onFailure(Call<ResultPublic> call, Throwable t) {
                        //隐藏加载进度
                        DialogHelper.dismissProgress(ChoiceEarMarkActivity.this);
                        DialogHelper.showErrorTip(ChoiceEarMarkActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                    }
                });
            }else{
                // Logs the request body as JSON before sending.
                Log.i("tag", new Gson().toJson(postBean));
                Call<ResultPublic> call = CallManager.getBaseAPI().AssignPost(postBean);
                DialogHelper.showDefaultLoading(this);
                call.enqueue(new Callback<ResultPublic>() {
                    @Override
                    public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                        //隐藏加载进度
                        DialogHelper.dismissProgress(ChoiceEarMarkActivity.this);
                        ResultPublic result = response.body();
                        if (result == null) {
                            DialogHelper.showErrorTip(ChoiceEarMarkActivity.this, AppUtils.getStringRes(R.string.need_check_net) + response.code());
                            return;
                        }

                        if (!result.isIsError()) {
                            // The success dialog closes the screen only when it is confirmed; the
                            // visit log entry below is written immediately.
                            DialogHelper.showErrorTipWithListener(ChoiceEarMarkActivity.this, "分配成功", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            NetLog netLog = new NetLog(ChoiceEarMarkActivity.this);
                            // Records the ordinary assignment as "分配耳标", to tell it apart from the
                            // farm assignment.
                            netLog.saveVisitLog("分配耳标");
                        } else
                            DialogHelper.showErrorTip(ChoiceEarMarkActivity.this, result.getMessage());
                    }

                    @Override
                    public void onFailure(Call<ResultPublic> call, Throwable t) {
                        //隐藏加载进度
                        DialogHelper.dismissProgress(ChoiceEarMarkActivity.this);
                        DialogHelper.showErrorTip(ChoiceEarMarkActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                    }
                });
            }
        }
    }

    // 通过Handler刷新适配器，从而对用户点击事件进行应答
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message, whatever its content, simply redraws the list from the current
            // selection flags.
            adapter.notifyDataSetChanged();
        }
    };

}
