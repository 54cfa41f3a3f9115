/*
 * Lets the user pick earmark numbers from a server list and hands the picks back to the caller.
 * initData reads the intent extras and chooses one of two Retrofit queries, and both queries pass
 * their reply to handleEarmarkResponse. That method groups the numbers, marks the ones the caller
 * passed in as already chosen, and fills an expandable list through CodeExpandableAdapter2. The
 * confirm button checks that something is selected and gathers the selection. The selection is
 * returned with result code 81, after a yes/no dialog when its size differs from the "number"
 * extra. Back and the toolbar arrow ask before clearing a set of saved preferences and closing.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultEarmarkList;
import com.sl.qcpdj.bean.OneCodeBean;
import com.sl.qcpdj.view.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.CodeExpandableAdapter2;
import unnamed.DialogHelper;
import unnamed.EarmarkGrouper;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;

public class AdminChiocEarActivity extends BaseActivity {

    @BindView(R.id.expandableList)
    ExpandableListView expandableListView;
    @BindView(R.id.Close_btn)
    Button mClose_btn;
    @BindView(R.id.rg_btn)
    Button mrg_btn;
    @BindView(R.id.uploading_btn)
    Button mUpload_btn;
    @BindView(R.id.toolbar_back)
    RelativeLayout getBackTv;
    @BindView(R.id.toolbar_title)
    TextView suchdeathsTv;
    public CodeExpandableAdapter2 adapter;


    /**
     * Group keys, kept in the same index order as groupedCodes so that index i names the codes at
     * groupedCodes.get(i).
     */
    private List<String> earmarkNames = new ArrayList<>();
    private List<List<OneCodeBean>> groupedCodes = new ArrayList<>();
    /**
     * Full earmark numbers exactly as the server returned them. handleEarmarkResponse refills this
     * list, and collectSelected maps selections back to these strings.
     */
    private List<String> earmarkList = new ArrayList<>();
    private int type = 0;
    /**
     * Numbers the caller has already chosen, from the "list" extra. Each entry is compared by
     * character position in handleEarmarkResponse.
     */
    private ArrayList<String> selectedEarmarks;
    /**
     * Optional filter key from the "earmark" extra. It is applied to the adapter only when the
     * extra is present.
     */
    private String earmark = null;


    /**
     * Lets the adapter ask for a refresh by posting a message. The adapter is built only after a
     * successful reply, so messages are meaningful only from then on.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        suchdeathsTv.setText("选择耳标");
        getBackTv.setVisibility(View.VISIBLE);
        selectedEarmarks = getIntent().getStringArrayListExtra("list");
        earmark = getIntent().getStringExtra("earmark");
        String time = PrefsHelper.getString("时间", this);
        // Type 2 queries by the user tag saved in preferences. Every other value, including the -1
        // default, queries with the "earmark" extra as the second argument.
        type = getIntent().getIntExtra("type", -1);
        if (type == 2) {
            loadEarmarksByUser(time, PrefsHelper.getString(AppUtils.getStringRes(R.string.tag_code_tag), this), getIntent().getStringExtra("ID"));
        } else {
            loadEarmarksByEarmark(time, earmark, getIntent().getStringExtra("ID"));
        }
    }


    /**
     * Shows a loading dialog, and both callbacks dismiss it. Retrofit on Android delivers these
     * callbacks on the main thread, so they may touch views directly.
     */
    private void loadEarmarksByUser(String time, String tag, String probammer) {
        DialogHelper.showDefaultLoading(this);
        CallManager.getBaseAPI().GetEarMarkListByUserId(time, tag, probammer).enqueue(new retrofit2.Callback<ResultEarmarkList>() {
            @Override
            public void onResponse(Call<ResultEarmarkList> call, Response<ResultEarmarkList> response) {
                Log.i("SL", "onResponse:");
                DialogHelper.dismissProgress(AdminChiocEarActivity.this);
                handleEarmarkResponse(response);
            }

            @Override
            public void onFailure(Call<ResultEarmarkList> call, Throwable t) {
                DialogHelper.dismissProgress(AdminChiocEarActivity.this);
                DialogHelper.showErrorTip(AdminChiocEarActivity.this, "请求失败" + t.toString());
            }
        });
    }


    /**
     * Same flow as loadEarmarksByUser, but it calls GetEarMarkListByEarMark and also logs its
     * arguments and any failure.
     */
    private void loadEarmarksByEarmark(String time, String probammer, String earmark) {
        DialogHelper.showDefaultLoading(this);
        Log.i("tag", time + "---" + probammer + "----" + earmark);
        CallManager.getBaseAPI().GetEarMarkListByEarMark(time, probammer, earmark).enqueue(new retrofit2.Callback<ResultEarmarkList>() {
            @Override
            public void onResponse(Call<ResultEarmarkList> call, Response<ResultEarmarkList> response) {
                Log.i("SL", "onResponse:");
                DialogHelper.dismissProgress(AdminChiocEarActivity.this);
                handleEarmarkResponse(response);
            }

            @Override
            public void onFailure(Call<ResultEarmarkList> call, Throwable t) {
                DialogHelper.dismissProgress(AdminChiocEarActivity.this);
                DialogHelper.showErrorTip(AdminChiocEarActivity.this, "请求失败" + t.toString());
                Log.i("SL", "error:" + t.toString());
            }
        });
    }

    /**
     * A null body, as for a non-2xx reply, only shows the HTTP status code, and the list stays
     * unchanged.
     */
    private void handleEarmarkResponse(Response<ResultEarmarkList> response) {
        ResultEarmarkList body = response.body();
        if (body == null) {
            DialogHelper.showErrorTip(this, "请求失败" + response.code());
            return;
        }
        Log.i("SL", "makeResult: " + body.isIsError());
        earmarkList.clear();
        if (!body.isIsError()) {
            Log.i("tag", body.toString());
            for (ResultEarmarkList.DataBean j : body.getData()) {
                earmarkList.add(j.getEarmarkNumber());
            }
            // The local earmarkNames map shadows the field of the same name, which is why the list
            // field below is written as this.earmarkNames.
            Map<String, ArrayList<OneCodeBean>> earmarkNames = EarmarkGrouper.groupEarmarks(earmarkList);

            if (body.getData().size() != 0) {
                // Only the first record's animal type is checked. When it is 7, the whole list is
                // regrouped with groupSowEarmarks instead of groupEarmarks.
                if (body.getData().get(0).getAnimalType() == 7) {

                    earmarkNames = EarmarkGrouper.groupSowEarmarks(earmarkList);
                }
            }
            for (String key : earmarkNames.keySet()) {
                this.earmarkNames.add(key);
                ArrayList<OneCodeBean> list = earmarkNames.get(key);
                //发现已经被选过的耳标
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < selectedEarmarks.size(); j++) {
                        // Group key plus CodeInfo gives the full number again.
                        String s = key + list.get(i).CodeInfo;
                        Log.i("tag", "makeResult: " + key + list.get(i).CodeInfo);
                        // Characters 0 to 6 and 8 to 14 must match, and character 7 is ignored.
                        // For example, 123456789012345 matches 1234567X9012345. Both strings must
                        // be at least 15 characters long, or substring throws.
                        if (s.substring(0, 7).equals(selectedEarmarks.get(j).trim().substring(0, 7)) && s.substring(8, 15).equals(selectedEarmarks.get(j).trim().substring(8, 15))) {
                            list.get(i).isSelect = true;
                        }
                    }
                }
                groupedCodes.add(list);
            }
            // The adapter is created only here, so groupedCodes is non-empty only while an adapter
            // exists.
            adapter = new CodeExpandableAdapter2(this, this.earmarkNames, this.groupedCodes, handler);
            expandableListView.setAdapter(adapter);
            if (earmark != null) {
                adapter.setFilterKey(earmark);
            }
            // Removing the group indicator and expanding every group shows all codes at once, with
            // no arrows to toggle.
            expandableListView.setGroupIndicator(null);
            for (int i = 0; i < this.earmarkNames.size(); i++) {
                expandableListView.expandGroup(i);
            }
        } else {

            // When the server reports an error, its message is shown in a dialog that cannot be
            // cancelled, and confirming closes this screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);//创建对话框
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_nopermission, null);
            TextView tv_dialog_nopermisson_msg = view.findViewById(R.id.tv_dialog_nopermisson_msg);
            tv_dialog_nopermisson_msg.setText(body.getMessage());
            builder.setView(view)
                    .setTitle(AppUtils.getStringRes(R.string.tips))
                    .setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create();
            builder.setCancelable(false);
            builder.show();
        }
    }


    @Override
    public void initListener() {
        // The activity itself is the click listener for all four views, and processOnclick
        // switches on the view id.
        mClose_btn.setOnClickListener(this);
        mrg_btn.setOnClickListener(this);
        mUpload_btn.setOnClickListener(this);
        getBackTv.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.ear_fragment;
    }

    @Override
    public void initView() {
    }

    /**
     * Warns when no groups are loaded. Otherwise it unselects every code, leaves the adapter's
     * select mode and redraws the list.
     */
    private void clearSelection() {
        if (groupedCodes.size() == 0) {
            DialogHelper.showWarningTip(this, "请先选择耳标");
        } else {
            for (int i = 0; i < groupedCodes.size(); i++) {
                for (OneCodeBean one : groupedCodes.get(i)) {
                    if (one.isSelect) {
                        one.isSelect = false;
                    }
                }
            }
            adapter.selectMode = false;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Scans every group for at least one selected code before gathering the selection.
     */
    private void checkSelection() {
        boolean flag = false;
        for (int i = 0; i < groupedCodes.size(); i++) {
            for (OneCodeBean one : groupedCodes.get(i)) {
                if (one.isSelect) {
                    flag = true;
                }
            }
        }
        if (!flag) {
            DialogHelper.showWarningTip(this, "请先选择耳标");
        } else {
            collectSelected();
        }
    }


    @Override
    public void processOnclick(View v) {
        // Each action is skipped when AppUtils.isFastClick() reports true, so rapid repeated taps
        // run it once.
        switch (v.getId()) {
            case R.id.Close_btn:
                if (!AppUtils.isFastClick()) {
                    clearSelection();
                }
                break;
            case R.id.rg_btn:
                if (!AppUtils.isFastClick()) {
                    checkSelection();
                }
                break;
            case R.id.toolbar_back:
                if (!AppUtils.isFastClick()) {
                    HideKeyboardUtils.hideKeyboard(this);
                    confirmExit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Confirming removes eight saved preference entries and then closes the screen. Cancelling
     * only closes the dialog.
     */
    private void confirmExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(AppUtils.getStringRes(R.string.tips));
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_nopermission, null);
        TextView tv_dialog_nopermisson_msg = view.findViewById(R.id.tv_dialog_nopermisson_msg);
        tv_dialog_nopermisson_msg.setText("退出将清空缓存数据，确定退出吗？");
        builder.setView(view);
        builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                PrefsHelper.remove("编号", AdminChiocEarActivity.this);
                PrefsHelper.remove("耳标号", AdminChiocEarActivity.this);
                PrefsHelper.remove("上传耳标", AdminChiocEarActivity.this);
                PrefsHelper.remove("耳标数量", AdminChiocEarActivity.this);
                PrefsHelper.remove("省份", AdminChiocEarActivity.this);
                PrefsHelper.remove("继续", AdminChiocEarActivity.this);
                PrefsHelper.remove("Amount", AdminChiocEarActivity.this);
                PrefsHelper.remove("EarmarkNumbers", AdminChiocEarActivity.this);
                finish();
            }
        });
        builder.setNegativeButton(AppUtils.getStringRes(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the exit dialog instead of closing directly. Every key returns false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
        }
        return false;
    }


    /**
     * Builds a map from group key to that group's selected codes, using the shared index of
     * earmarkNames and groupedCodes. collectEarmarks then turns the map into full numbers.
     */
    private void collectSelected() {
        List<String> checkedList = new ArrayList<>();
        Map<String, ArrayList<OneCodeBean>> stringArrayListHashMap = new HashMap<>();
        for (int i = 0; i < groupedCodes.size(); i++) {
            ArrayList<OneCodeBean> list = new ArrayList<>();
            for (OneCodeBean one : groupedCodes.get(i)) {
                if (one.isSelect) {
                    list.add(one);
                }
            }
            stringArrayListHashMap.put(earmarkNames.get(i), list);
        }
        ArrayList<String> list = EarmarkGrouper.collectEarmarks(stringArrayListHashMap);
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < earmarkList.size(); j++) {
                // Numbers are matched on the part from index 12 onward. One selection is added
                // once for each server entry with the same tail, and each match is stored trimmed.
                if (list.get(i).substring(12).equals(earmarkList.get(j).substring(12))) {
                    checkedList.add(earmarkList.get(j).trim());
                }
            }
        }
        // The "number" extra is parsed as a double and then truncated, so "3.0" and "3.7" both
        // mean 3. A missing extra makes the parse throw.
        if (checkedList.size() == (int) Double.parseDouble(getIntent().getStringExtra("number"))) {
            returnSelected(checkedList);
        } else {
            confirmPartialSelection(checkedList, "选择耳标数量与申报受理数量不一致,是否继续戴标?");
        }

    }

    private void returnSelected(List<String> list) {

        // For example, [A1, B2] prints as "[A1, B2]" and is cut down to "A1,B2". An empty list
        // gives an empty string.
        String s = list.toString().substring(1, list.toString().lastIndexOf("]")).replace(" ", "");
        Intent intent = new Intent();
        intent.putExtra("earList", s);
        setResult(81, intent);
        finish();
    }

    /**
     * "Yes" returns the mismatched selection anyway, and "no" keeps the screen open for more
     * picking. Touches outside the dialog do not close it.
     */
    private void confirmPartialSelection(List<String> list, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);//创建对话框
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_nopermission, null);
        TextView tv_dialog_nopermisson_msg = view.findViewById(R.id.tv_dialog_nopermisson_msg);
        tv_dialog_nopermisson_msg.setText(message);
        AlertDialog dialog = builder.setView(view)
                .setTitle(AppUtils.getStringRes(R.string.tips))
                .setPositiveButton(AppUtils.getStringRes(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        returnSelected(list);
                    }
                })
                .setNegativeButton(AppUtils.getStringRes(R.string.noyes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
