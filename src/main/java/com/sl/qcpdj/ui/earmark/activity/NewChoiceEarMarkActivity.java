/*
 * Shows the earmarks of one box as a single expanded group, lets the user tick individual
 * earmarks, and posts the ticked ones for assignment. initView puts the two policy counts into the
 * toolbar and finds the list and buttons. initData reads the box code and calls loadEarmarks,
 * whose comma-joined reply populateList splits, sorts and turns into rows. The display rows in
 * codeRows and the full strings in earmarkCodes sit at matching indices, and allocate relies on
 * that to send full codes for the ticked rows.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.content.DialogInterface;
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
import com.sl.qcpdj.api.paramsBean.AssignNewPostBean;
import com.sl.qcpdj.api.resultBean.ZHResultPublic;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.bean.OneCodeBean;
import com.sl.qcpdj.view.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.HideKeyboardUtils;
import unnamed.DialogHelper;
import unnamed.CodeExpandableAdapter2;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.AppUtils;
import rx.Subscriber;
import unnamed.PrefsHelper;
import unnamed.StringUtils;

/**
 * description: 全新的按耳标分配
 */

public class NewChoiceEarMarkActivity extends BaseActivity {

    @BindView(R.id.rg_choose_type)
    RadioGroup rgChooseType;

    /**
     * Found with findView in initView rather than by ButterKnife, like the two buttons below.
     */
    private ExpandableListView expandableList;
    private Button closeButton;
    private Button allocateButton;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;

    /**
     * Value of the "result" extra. It is the lone group header, the GetEarForPack key and the
     * third argument of the post.
     */
    private String boxCode;
    private CodeExpandableAdapter2 adapter;
    /**
     * Group headers. populateList adds boxCode as the one group.
     */
    private List<String> parents = new ArrayList<>();
    /**
     * One child list per group. populateList adds codeRows itself, so the adapter and allocate see
     * the same OneCodeBean objects.
     */
    private List<List<OneCodeBean>> children = new ArrayList<>();
    /**
     * Display rows in sorted order, index-aligned with earmarkCodes.
     */
    private ArrayList<OneCodeBean> codeRows = new ArrayList<>();

    private int checkType;

    /**
     * 创建复选框改变的事件处理程序。
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.notifyDataSetChanged();
        }
    };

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

        // Shows the insured and assigned counts as, for example, "100/40", with -1 for either
        // missing extra.
        toolbarRight.setText(getIntent().getIntExtra("insuredqty", -1) + "/" + getIntent().getIntExtra("fenpei", -1));
        toolbarRight.setVisibility(View.VISIBLE);
        rgChooseType.setVisibility(View.GONE);

        expandableList = (ExpandableListView) findView(R.id.expandableList_choice_earmark);
        closeButton = (Button) findView(R.id.Close_btn_choice_earmark);
        allocateButton = (Button) findView(R.id.rg_btn_choice_earmark);
    }

    @Override
    public void initData() {
        toolbarTitle.setText("耳标分配-按耳标分配");
        boxCode = this.getIntent().getStringExtra("result");
        loadEarmarks();
    }


    @Override
    public void initListener() {
        //单击监听
        setOnClick(toolbarBack);
        setOnClick(closeButton);
        setOnClick(allocateButton);

        rgChooseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_one:
                        checkType = 2;
                        break;

                    case R.id.rb_two:
                        checkType = 3;
                        break;

                    case R.id.rb_zero:
                        checkType = 1;
                        break;
                }

            }
        });
    }

    /**
     * 获取该盒下的耳标信息
     */
    private void loadEarmarks() {
        DialogHelper.showLoading(this, AppUtils.getStringRes(R.string.waiting_data_init));
        // Sends the stored "ID" preference, the "insId" extra and boxCode. The reply's data is
        // read as one comma-joined string.
        CallManager.getBaseAPI().GetEarForPack(PrefsHelper.getString("ID", this), this.getIntent().getStringExtra("insId"), boxCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        ZHResultPublic zhResult = (ZHResultPublic) o;
                        //如果结果错误，提示错误信息，否则填充列表
                        if (zhResult.isError()) {
                            AppUtils.showAlert(StringUtils.isEmpty(zhResult.getMessage()) ? "获取该盒下的耳标信息，没有返回值！" : zhResult.getMessage());
                            return;
                        }
                        String joinedCodes = (String) zhResult.getData();
                        populateList(joinedCodes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.dismissProgress(NewChoiceEarMarkActivity.this);
                        AppUtils.showAlert(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        DialogHelper.dismissProgress(NewChoiceEarMarkActivity.this);
                    }

                });
    }

    /**
     * 填充耳标列表
     *
     * @param joinedCodes 逗号分隔的耳标号
     */
    private void populateList(String joinedCodes) {

        // Only earmarkCodes is cleared here. parents, children and codeRows are appended to.
        earmarkCodes.clear();

        String[] codes = joinedCodes.split(",");
        Collections.addAll(earmarkCodes, codes);

        parents.add(boxCode);

        // 将list排序, 按照第9位之后的数字, 0排在最前
        Collections.sort(earmarkCodes, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareEarMarkNumber((String) o1, (String) o2);
            }

            public int compareEarMarkNumber(String x, String y) {
                int x1 = Integer.parseInt(x.substring(9, x.length()));
                int x2 = Integer.parseInt(y.substring(9, y.length()));
                // A tail of 0 sorts first and the rest ascend: tails 5, 0 and 3 order as 0, 3, 5.
                // Equal tails compare as 0, and since Collections.sort is stable they keep their
                // input order.
                return (x1 == 0 && x2 == 0) ?
                        0 : (x1 == 0 ?
                        -1 : (x2 == 0 ?
                        1 : (x1 > x2 ?
                                1 : (x1 < x2 ? -1 : 0))));
            }
        });


        for (int i = 0; i < earmarkCodes.size(); i++) {
            // Each row shows only the text from index 12 on. The full string stays in earmarkCodes
            // at the same index.
            OneCodeBean codeBean = new OneCodeBean(earmarkCodes.get(i).substring(12, earmarkCodes.get(i).length()), false);
            codeRows.add(codeBean);
        }

        children.add(codeRows);
        // A new adapter is built on each call and given the same parents, children and handler.
        adapter = new CodeExpandableAdapter2(this, parents, children, handler);
        expandableList.setAdapter(adapter);
        // 去掉箭头图标
        expandableList.setGroupIndicator(null);

        // 默认展开所有的项
        for (int i = 0; i < parents.size(); i++) {
            expandableList.expandGroup(i);
        }

    }

    /**
     * Full earmark strings in sorted order, filled by populateList and read by allocate.
     */
    private List<String> earmarkCodes = new ArrayList<>();

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;

            case R.id.Close_btn_choice_earmark:
                clearSelection();
                break;

            case R.id.rg_btn_choice_earmark:
                allocate();
                break;
        }

    }

    /**
     * 清除选择事件
     */
    private void clearSelection() {
        //判断是否有数据
        if (children.size() == 0) {
            // children is filled only by populateList, so an empty list means no earmarks have
            // loaded.
            Toast.makeText(this, "请先选择耳标", Toast.LENGTH_SHORT).show();
        } else {
            //取消所有选中，并刷新ui
            for (int m = 0; m < children.size(); m++) {
                for (OneCodeBean ei : children.get(m)) {
                    if (ei.isSelect) {
                        ei.isSelect = false;
                    }
                }
            }

            // adapter is set here, because children is non-empty only after populateList has
            // created the adapter.
            adapter.notifyDataSetChanged();

        }
    }


    /**
     * 分配耳标，点击事件触发
     */
    private void allocate() {
        // Scans every group for at least one tick. The loop does not stop at the first one.
        boolean isSelected = false;
        for (int i = 0; i < children.size(); i++) {
            List<OneCodeBean> childItem = children.get(i);
            for (OneCodeBean ei : childItem) {
                if (ei.isSelect) {
                    isSelected = true;
                }
            }
        }

        if (!isSelected) {
            DialogHelper.showWarningTip(this, "请先选择耳标");
            return;
        } else {
            // This loading dialog is closed by onError or onCompleted of the post below.
            DialogHelper.showDefaultLoading(this);
        }

        String resultStrings = "";

        // Maps each selected row back to its full code by index, which relies on codeRows and
        // earmarkCodes staying aligned.
        for (int i = 0; i < codeRows.size(); i++) {
            if (codeRows.get(i).isSelect) {
                // Example: with sorted codes P, Q, R and rows 0 and 2 ticked, resultStrings
                // becomes "P,R," before the trailing comma is trimmed.
                resultStrings = resultStrings + earmarkCodes.get(i) + ",";
            }
        }

        //EarmarkID截取最后的逗号
        resultStrings = resultStrings.substring(0, resultStrings.length() - 1);

        // This is the four-argument form: the stored "ID", the "insId" extra, boxCode and the
        // joined earmarks.
        AssignNewPostBean assignNewPostBean = new AssignNewPostBean(PrefsHelper.getString("ID", this),
                getIntent().getStringExtra("insId"), boxCode, resultStrings);
        String json = new Gson().toJson(assignNewPostBean);
        Log.i("tag", json);

        CallManager.getBaseAPI().PostEarForPack(assignNewPostBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        ZHResultPublic zhResult = (ZHResultPublic) o;
                        //如果结果错误，提示错误信息
                        if (zhResult.isError()) {
                            AppUtils.showAlert(StringUtils.isEmpty(zhResult.getMessage()) ? "分配耳标，没有返回值！" : zhResult.getMessage());
                        } else {
                            // finish waits for the user to tap the success dialog. The visit log
                            // below is written right after the dialog is shown.
                            DialogHelper.showErrorTipWithListener(NewChoiceEarMarkActivity.this, "分配成功", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    //弹出对话框后，关闭当前Activity
                                    finish();
                                }
                            });
                            //写入日志
                            new NetLog(NewChoiceEarMarkActivity.this).saveVisitLog("分配耳标");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.dismissProgress(NewChoiceEarMarkActivity.this);
                        AppUtils.showAlert(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        DialogHelper.dismissProgress(NewChoiceEarMarkActivity.this);
                    }

                });

    }

}
