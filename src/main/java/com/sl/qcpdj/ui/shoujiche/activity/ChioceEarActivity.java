/*
 * Lets the user pick earmarks from a list fetched from the server and passes the chosen numbers on
 * to the next step. loadData picks one of two Retrofit requests, and the response handler groups
 * the numbers with EarmarkGrouper into index-aligned groupNames and groupItems lists that back an
 * always-expanded ExpandableListView. Clear and confirm buttons and the back key are routed to
 * processOnclick, which either resets the isSelect flags or runs submitSelection to fill
 * selectedCodes. Without the "isCK" extra, submitSelection compares the count with the expected
 * amount and opens QuarantineActivity or a dialog. With "isCK", the type extra picks where the
 * comma-separated selection goes: a result, another activity, or the "chulan" list in PrefsHelper.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultEarmarkList;
import com.sl.qcpdj.bean.ChulanBean;
import com.sl.qcpdj.bean.OneCodeBean;
import com.sl.qcpdj.bean.ResultEarmarkBean;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.CodeExpandableAdapter2;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;
import unnamed.EarmarkGrouper;
import unnamed.AppUtils;

/**
 * 选择耳标
 */
public class ChioceEarActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.Close_btn)
    Button mClose_btn;//清空选择
    @BindView(R.id.uploading_btn)
    Button mUpload_btn;//上传耳标
    @BindView(R.id.expandableList)
    ExpandableListView expandableListView;
    @BindView(R.id.rg_btn)
    Button mrg_btn;
    /**
     * Made non-cancelable in initView, so it can only be closed by hideProgress once a request
     * finishes.
     */
    private ProgressDialog progressDialog;

    /**
     * Raw earmark numbers from the latest response, cleared before each refill. submitSelection
     * reads them for the sow remapping and to test whether every loaded earmark was picked.
     */
    List<String> earmarkNumbers = new ArrayList<>();

    public CodeExpandableAdapter2 adapter;
    /**
     * Only a holding variable for the group being appended in handleListResponse.
     */
    private ArrayList<OneCodeBean> currentGroup;
    /**
     * Group titles; index i here always names the list at index i of groupItems.
     */
    private List<String> groupNames = new ArrayList<>();
    private List<List<OneCodeBean>> groupItems = new ArrayList<>();
    /**
     * Filled by submitSelection; the dialogs, gotoQuarantine and processOnclick read it
     * afterwards, so they rely on submitSelection having run first.
     */
    private List<String> selectedCodes = new ArrayList<String>();
    /**
     * Earmark count expected by the caller, taken from the "Amount" string extra; stays 0 when
     * that extra is absent, and 0 skips the count check in submitSelection.
     */
    private int amount = 0;
    /**
     * Set in loadData; submitSelection and processOnclick read its "isCK" flag.
     */
    private Intent intent;
    /**
     * Type 7 selects the load-by-ID request; 5, 6, 101, 102 and 103 select what the confirm button
     * does when "isCK" is true.
     */
    private int type;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields. Every later use of the views depends on this having run.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        if (getIntent().getStringExtra("Amount") != null) {
            // Integer.parseInt throws NumberFormatException if the extra is not a plain integer.
            amount = Integer.parseInt(getIntent().getStringExtra("Amount"));
        }

    }

    @Override
    public void loadData() {
        intent = getIntent();
        type = intent.getIntExtra("type", 0);
        toolbarTitle.setText("选择耳标");
        String time = PrefsHelper.getString("时间", ChioceEarActivity.this);
        String userId = PrefsHelper.getString("编号", ChioceEarActivity.this);
        // Parsed before the branch, so the "保单" preference must hold a number for both request
        // paths.
        long codeId = Long.parseLong(PrefsHelper.getString("保单", ChioceEarActivity.this));
        // Type 7 lists the earmarks for the "ID" extra; every other type lists them by the stored
        // user number.
        if (type == 7) {
            String id = getIntent().getStringExtra("ID");
            loadEarmarksById(time, userId, id);
        } else {
            loadEarmarksByUseId(time, userId, codeId);
        }
    }
    /**
     * Passed to the adapter. Any message it receives only redraws the list, which lets the adapter
     * ask for a refresh through this handler.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.notifyDataSetChanged();
        }
    };


    private void loadEarmarksById(String time, String userId, String id) {
        showProgress("");
        // Runs asynchronously. The progress dialog shown just above is hidden in both onResponse
        // and onFailure, so it never stays up after the call ends.
        CallManager.getBaseAPI().GetEarMarkListByUserId(time, userId, id).enqueue(new
                                                                                          Callback<ResultEarmarkList>() {
                                                                                              @Override
                                                                                              public void onResponse(Call<ResultEarmarkList> call,
                                                                                                                     Response<ResultEarmarkList> response) {
                                                                                                  Log.i("SL", "onResponse:");
                                                                                                  hideProgress();
                                                                                                  handleListResponse(response);
                                                                                              }

                                                                                              @Override
                                                                                              public void onFailure(Call<ResultEarmarkList> call, Throwable t) {
                                                                                                  hideProgress();
                                                                                                  // onFailure covers network or parsing errors; HTTP
                                                                                                  // error statuses reach onResponse instead.
                                                                                                  Toast.makeText(ChioceEarActivity
                                                                                                                         .this, "请求失败" + t.toString
                                                                                                                         (), Toast.LENGTH_LONG).show();
                                                                                              }
                                                                                          });
    }

    private void loadEarmarksByUseId(String time, String userId, long codeId) {
        showProgress("");
        // The stored IsSowRegion flag is sent as the text "true" or "false", defaulting to
        // "false".
        Call<ResultEarmarkBean> call = CallManager.getBaseAPI().GetByUseID(time, userId, PrefsHelper.getBoolean(this, "IsSowRegion", false) + "");
        Log.i("tag", time + "," + userId + "," + PrefsHelper.getBoolean(this, "IsSowRegion", false));
        call.enqueue(new Callback<ResultEarmarkBean>() {
            @Override
            public void onResponse(Call<ResultEarmarkBean> call, Response<ResultEarmarkBean> response) {
                Log.i("SL", "onResponse:");
                hideProgress();
                handleBeanResponse(response);
            }

            @Override
            public void onFailure(Call<ResultEarmarkBean> call, Throwable t) {
                hideProgress();
                Toast.makeText(ChioceEarActivity.this, "请求失败" + t.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void handleListResponse(Response<ResultEarmarkList> response) {
        ResultEarmarkList result = response.body();
        // Retrofit gives a null body for non-2xx responses, so only the HTTP status code is shown
        // and nothing is listed.
        if (result == null) {
            Toast.makeText(ChioceEarActivity.this, "请求失败" + response.code(), Toast.LENGTH_LONG).show();
            return;
        }
        Log.i("tag", result.toString());
        Log.i("TAG", "makeResult: " + result.isIsError());
        earmarkNumbers.clear();
        if (!result.isIsError()) {//判断成功
            for (ResultEarmarkList.DataBean dl : result.getData()) {
                earmarkNumbers.add(dl.getEarmarkNumber());
            }
            // Unlike handleBeanResponse, groups are added in the map's own key order with no sort.
            Map<String, ArrayList<OneCodeBean>> groups = EarmarkGrouper.groupEarmarks(earmarkNumbers);
            // Names and item lists are appended in the same iteration, which keeps index i of both
            // lists paired.
            for (String farm : groups.keySet()) {
                groupNames.add(farm);
                currentGroup = groups.get(farm);
                groupItems.add(currentGroup);

            }
            adapter = new CodeExpandableAdapter2(ChioceEarActivity.this, groupNames, groupItems, handler);
            expandableListView.setAdapter(adapter);
            expandableListView.setGroupIndicator(null);
            // Every group starts expanded.
            for (int i = 0; i < groupNames.size(); i++) {//Setting the parent groups to expand
                expandableListView.expandGroup(i);
            }
        } else {
            // The server flagged an error. Its message is shown, and confirming closes the screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_nopermission, null);
            ((TextView) (inflate.findViewById(R.id.tv_dialog_nopermisson_msg))).setText(result.getMessage());
            builder.setView(inflate)
                    .setTitle(AppUtils.getStringRes(R.string.tips))
                    .setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    })
                    .create();
            // Together with the only button calling finish(), the user must leave the screen to
            // dismiss this error.
            builder.setCancelable(false);//点击屏幕和按钮区域以外的地方，窗口不消失
            builder.show();
        }
    }

    private void handleBeanResponse(Response<ResultEarmarkBean> response) {
        ResultEarmarkBean result = response.body();
        if (result == null) {
            Toast.makeText(ChioceEarActivity.this, "请求失败" + response.code(), Toast.LENGTH_LONG).show();
            return;
        }
        Log.i("tag", result.toString());
        Log.i("TAG", "makeResult: " + result.isIsError());
        earmarkNumbers.clear();
        if (!result.isIsError()) {//判断成功
            // A successful reply with no earmarks falls to the "耳标已使用完毕" dialog below instead of
            // an empty list.
            if (result.getData() != null && result.getData().getEarmark() != null && result.getData().getEarmark().size() > 0) {
                for (ResultEarmarkBean.DataBean.EarmarkBean dl : result.getData().getEarmark()) {
                    earmarkNumbers.add(dl.getEarmarkNumber());
                }
                Map<String, ArrayList<OneCodeBean>> groups;
                // The breeding-sow livestock type "能繁母猪" uses a separate grouping; the same
                // preference check later makes submitSelection remap the picked sow numbers.
                if (PrefsHelper.getString("投保畜种", this).equals("能繁母猪"))
                    groups = EarmarkGrouper.groupSowEarmarks(earmarkNumbers);
                else
                    groups = EarmarkGrouper.groupEarmarks(earmarkNumbers);

                for (String farm : groups.keySet()) {
                    groupNames.add(farm);
                }
                // Sorts group names numerically, not as text: "12" against "9" gives 12 > 9, so
                // "9" comes first, whereas a string sort would put "12" first. Every group name
                // must parse as a long, or Long.parseLong throws NumberFormatException.
                Collections.sort(groupNames, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareEarmarkNumbers((String) o1, (String) o2);
                    }

                    public int compareEarmarkNumbers(String e1, String e2) {
                        // Returns 1 when e1 is larger and -1 otherwise.
                        if (Long.parseLong(e1) > Long.parseLong(e2))
                            return 1;
                        else
                            return -1;
                    }
                });
                // groupItems is filled in the sorted order of groupNames, so index i in one matches
                // index i in the other. clearSelection and submitSelection pair them by index.
                for (String farm : groupNames) {
                    groupItems.add(groups.get(farm));
                }
                adapter = new CodeExpandableAdapter2(ChioceEarActivity.this, groupNames,
                        groupItems, handler);
                expandableListView.setAdapter(adapter);
                expandableListView.setGroupIndicator(null);
                for (int i = 0; i < groupNames.size(); i++) {//Setting the parent groups to expand
                    expandableListView.expandGroup(i);
                }
            } else {
                // Success with no earmarks left: the fixed message is shown, and confirming closes
                // the screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                View inflate = LayoutInflater.from(ChioceEarActivity.this).inflate(R.layout.dialog_nopermission, null);
                ((TextView) (inflate.findViewById(R.id.tv_dialog_nopermisson_msg))).setText("耳标已使用完毕");
                builder.setView(inflate)
                        .setTitle(AppUtils.getStringRes(R.string.tips))
                        .setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        })
                        .create();
                builder.setCancelable(false);//点击屏幕和按钮区域以外的地方，窗口不消失
                builder.show();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            View inflate = LayoutInflater.from(ChioceEarActivity.this).inflate(R.layout.dialog_nopermission, null);
            ((TextView) (inflate.findViewById(R.id.tv_dialog_nopermisson_msg))).setText(result.getMessage());
            builder.setView(inflate)
                    .setTitle(AppUtils.getStringRes(R.string.tips))
                    .setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    })
                    .create();
            builder.setCancelable(false);//点击屏幕和按钮区域以外的地方，窗口不消失
            builder.show();
        }
    }

    @Override
    public void initListener() {
        // All four buttons share this activity as their listener; processOnclick tells them apart
        // by view ID.
        mClose_btn.setOnClickListener(this);
        mrg_btn.setOnClickListener(this);
        mUpload_btn.setOnClickListener(this);
        toolbarBack.setOnClickListener(this);

    }

    private void clearSelection() {
        //清空所有已选择的数据
        if (groupItems.size() == 0) {
            Toast.makeText(this, "请先选择耳标", Toast.LENGTH_SHORT).show();
        } else {
            for (int i = 0; i < groupItems.size(); i++) {
                List<OneCodeBean> groupCodes = groupItems.get(i);
                for (OneCodeBean code : groupCodes) {
                    if (code.isSelect)
                        code.isSelect = false;
                }
            }
            // The flags live on the OneCodeBean objects held by the adapter, so a redraw is enough
            // to show the cleared state.
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Returns true only when at least one earmark is selected. Fills selectedCodes in that case.
     * When "isCK" is false it also goes on to QuarantineActivity or a count-mismatch dialog.
     */
    private boolean submitSelection() {
        //submit the selection of  earmarks
        Map<String, List<OneCodeBean>> map = new HashMap<String, List<OneCodeBean>>();
        int sum = 0;//总耳标数
        boolean isEx = false;
        // The first pass only finds out whether anything is selected, so an empty selection stops
        // with a toast before any state changes.
        for (int i = 0; i < groupItems.size(); i++) {
            List<OneCodeBean> groupCodes = groupItems.get(i);
            for (OneCodeBean code : groupCodes) {
                if (code.isSelect)
                    isEx = true;
            }
        }
        if (!isEx) {
            Toast.makeText(this, "请先选择耳标", Toast.LENGTH_SHORT).show();
        } else {
            for (int i = 0; i < groupItems.size(); i++) {
                ArrayList<OneCodeBean> groupbeans = new ArrayList<OneCodeBean>();
                List<OneCodeBean> groupCodes = groupItems.get(i);
                for (OneCodeBean code : groupCodes) {
                    if (code.isSelect)
                        groupbeans.add(code);
                }
                // Keyed by the group name at the same index, which relies on groupNames and
                // groupItems staying aligned. A group with nothing selected is still put in, with
                // an empty list.
                map.put(groupNames.get(i), groupbeans);
                sum += groupbeans.size();
            }

            // EarmarkGrouper turns the per-group selections back into individual earmark strings.
            selectedCodes = EarmarkGrouper.collectEarmarks(map);
            List<String> reality = new ArrayList<>();
            // Sow earmarks outside type 7 are matched back to the server's original numbers: a
            // loaded number counts when its first 7 characters and everything from index 12 on
            // equal those of the selected code, ignoring characters 7 to 11. The first match wins,
            // and a selection with no match is left out.
            if (type != 7 && PrefsHelper.getString("投保畜种", this).equals("能繁母猪")) {
                for (int i = 0; i < selectedCodes.size(); i++) {
                    for (int j = 0; j < earmarkNumbers.size(); j++) {
                        // Both strings must have at least 12 characters, or substring throws
                        // StringIndexOutOfBoundsException.
                        if (earmarkNumbers.get(j).substring(0, 7).equals(selectedCodes.get(i).substring(0, 7)) && earmarkNumbers.get(j).substring(12).equals(selectedCodes.get(i).substring(12))) {
                            reality.add(earmarkNumbers.get(j));
                            break;
                        }
                    }
                }
                selectedCodes.clear();
                selectedCodes.addAll(reality);
            }
            // Every code is followed by a comma, for example "A,B,". gotoQuarantine removes the
            // last one, and the continue-scan branch stores the string as is, so later rounds can
            // be appended directly.
            String earmarks = "";
            for (int i = 0; i < selectedCodes.size(); i++) {
                earmarks += selectedCodes.get(i) + ",";
            }
            // With "isCK" true nothing is navigated from here; processOnclick handles the
            // selection by type instead.
            boolean isCK = intent.getBooleanExtra("isCK", false);
            Log.i("tag", "listData=" + selectedCodes.size() + "---Amount=" + amount);
            if (!isCK) {
                // The stored "Amount" is the count carried over from earlier continue-scan rounds,
                // so it is added to this round's selection before comparing.
                if (PrefsHelper.getString("Amount", this) != null && PrefsHelper.getString("Amount", this).length() > 0) {
                    Log.i("tag", PrefsHelper.getString("Amount", this));
                    // Example: amount 10, stored "4" and 6 selected make 10, so QuarantineActivity
                    // opens with 10. If only 5 of 5 loaded earmarks were picked, the total is 9
                    // and every loaded earmark is selected, so the continue-scan dialog opens with
                    // count 9.
                    if ((selectedCodes.size() + Integer.parseInt(PrefsHelper.getString("Amount", this))) == amount) {
                        gotoQuarantine(amount, earmarks);
                    } else if (amount == 0) {
                        gotoQuarantine(selectedCodes.size(), earmarks);
                    } else {
                        // The option to scan more is offered only when every loaded earmark is
                        // already selected; otherwise the user can only go on or cancel.
                        if (selectedCodes.size() == earmarkNumbers.size()) {
                            showContinueScanDialog(selectedCodes.size() + Integer.parseInt(PrefsHelper.getString("Amount", this)), earmarks);
                        } else {
                            showNextStepDialog(selectedCodes.size() + Integer.parseInt(PrefsHelper.getString("Amount", this)), earmarks);
                        }
                    }
                } else {
                    if (selectedCodes.size() == amount) {
                        gotoQuarantine(amount, earmarks);
                    } else if (amount == 0) {
                        gotoQuarantine(selectedCodes.size(), earmarks);
                    } else {
                        if (selectedCodes.size() == earmarkNumbers.size()) {
                            showContinueScanDialog(selectedCodes.size(), earmarks);
                        } else {
                            showNextStepDialog(selectedCodes.size(), earmarks);
                        }
                    }
                }
            }
        }
        return isEx;
    }

    /**
     * Warns that count differs from the expected amount. "下一步" clears the continue flag and moves
     * on; cancel just closes the dialog and keeps the current selections.
     */
    private void showNextStepDialog(final int count, final String earmarks) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChioceEarActivity.this);

        View inflate = LayoutInflater.from(ChioceEarActivity.this).inflate(R.layout.dialog_nopermission, null);
        ((TextView) (inflate.findViewById(R.id.tv_dialog_nopermisson_msg))).setText("你当前选择的耳标数量：" + count + "\n" + "与受理单上的耳标数量：" + amount + "\n" + "两者数量不符,是否进行下一步出栏检疫？");
        builder.setView(inflate)
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // "0" in "继续" records that scanning was not continued.
                        PrefsHelper.putString("继续", "0", ChioceEarActivity.this);//继续扫描标识
                        gotoQuarantine(count, earmarks);
                    }
                })
                .setNegativeButton(AppUtils.getStringRes(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .create();
        builder.setCancelable(false);//点击屏幕和按钮区域以外的地方，窗口不消失
        builder.show();
    }

    /**
     * Same warning as showNextStepDialog, plus a neutral button that saves this round's selection
     * and returns to the scanner for more earmarks.
     */
    private void showContinueScanDialog(final int count, final String earmarks) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChioceEarActivity.this);

        View inflate = LayoutInflater.from(ChioceEarActivity.this).inflate(R.layout.dialog_nopermission, null);
        ((TextView) (inflate.findViewById(R.id.tv_dialog_nopermisson_msg))).setText("你当前选择的耳标数量：" + count + "\n" + "与受理单上的耳标数量：" + amount + "\n" + "两者数量不符,是否进行下一步出栏检疫？");
        builder.setView(inflate)
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        PrefsHelper.putString("继续", "0", ChioceEarActivity.this);//继续扫描标识
                        gotoQuarantine(count, earmarks);
                    }
                })
                .setNeutralButton("继续扫描", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (PrefsHelper.getString("Amount", ChioceEarActivity.this) != null && PrefsHelper.getString("Amount", ChioceEarActivity.this).length() > 0) {
                            // Adds this round's count to the stored carry-over. Example: stored
                            // "4" with 5 selected becomes "9". A missing or empty value starts
                            // from this round's count.
                            PrefsHelper.putString("Amount", (Integer.parseInt(PrefsHelper.getString("Amount", ChioceEarActivity.this)) + selectedCodes.size()) + "", ChioceEarActivity.this);
                        } else
                            PrefsHelper.putString("Amount", selectedCodes.size() + "", ChioceEarActivity.this);

                        // The earmarks string still ends with a comma, so the next round's numbers
                        // join cleanly when gotoQuarantine prepends this stored text.
                        PrefsHelper.putString("EarmarkNumbers", PrefsHelper.getString("EarmarkNumbers", ChioceEarActivity.this) + earmarks, ChioceEarActivity.this);
                        Intent intent = new Intent(ChioceEarActivity.this, CaptureActivity.class);
                        intent.putExtra("type", 1);
                        PrefsHelper.putString("继续", "1", ChioceEarActivity.this);//继续扫描标识
                        startActivity(intent);
                        // This screen closes while the scanner opens with type 1, and the "继续"
                        // flag is set to "1".
                        finish();
                    }
                }).setNegativeButton(AppUtils.getStringRes(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .create();
        builder.setCancelable(false);//点击屏幕和按钮区域以外的地方，窗口不消失
        builder.show();
    }

    /**
     * Saves selectedCodes in list-toString form ("[A, B]") and the count, then starts
     * QuarantineActivity. This activity stays open underneath.
     */
    private void gotoQuarantine(int count, String earmarks) {
        //上传耳标
        Intent intent = new Intent(this, QuarantineActivity.class);
        PrefsHelper.putString("耳标上传", "" + selectedCodes, this);
        PrefsHelper.putString("耳标数量", "" + count, this);
        // Drops the trailing comma and prepends the numbers kept from earlier scan rounds.
        // Example: stored "A,B," and current "C," give "A,B,C".
        earmarks = PrefsHelper.getString("EarmarkNumbers", this) + earmarks.substring(0, earmarks.length() - 1);
        intent.putExtra("EarmarkNumbers", earmarks);
        // Concatenating with "" turns a missing "ID" extra into the text "null".
        intent.putExtra("ID", getIntent().getStringExtra("ID") + "");
        startActivity(intent);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back: {
                // The keyboard is hidden first. Leaving then goes through the exit dialog, which
                // clears the cached preferences.
                HideKeyboardUtils.hideKeyboard(this);//返回自动关闭软键盘
                showExitDialog();
            }
            break;
            case R.id.Close_btn:
                clearSelection();
                break;
            case R.id.rg_btn:
                // submitSelection runs first and fills selectedCodes. If nothing is selected, it
                // only shows a toast and nothing goes on.
                if (!submitSelection()) {
                    break;
                }
                // Only the "isCK" flow branches here; without it, submitSelection has already
                // handled navigation.
                if (intent != null && intent.getBooleanExtra("isCK", false)) {
                    if (type == 5) {//耳标补录

                        // Rejects more selections than the "earmarknum" limit in preferences; that
                        // value must parse as an integer.
                        if (selectedCodes.size() > Integer.parseInt(PrefsHelper.getString("earmarknum", this))) {
                            Toast.makeText(this, "换标数量不符", Toast.LENGTH_SHORT).show();
                        } else {
                            // Strips the brackets from List.toString: "[A, B]" becomes "A, B",
                            // leaving spaces after the commas.
                            String str = selectedCodes.toString().substring(1, selectedCodes.toString().lastIndexOf("]"));//去除[]
                            Intent reRegisterIntent = new Intent(this, EarMarkSupplementActivity.class);
                            reRegisterIntent.putExtra("earmarks",str);
                            startActivity(reRegisterIntent);
                            finish();
                        }
                    } else if (type == 6) {
                        String str = selectedCodes.toString().substring(1, selectedCodes.toString().lastIndexOf("]"));//去除[]
                        Intent factoryEntryIntent = new Intent();
                        factoryEntryIntent.putExtra("earmarks", str);
                        // Returns the selection to the calling activity with a result code equal
                        // to the type.
                        setResult(6, factoryEntryIntent);
                        finish();
                    } else if (type == 101) {
                        String str = selectedCodes.toString().substring(1, selectedCodes.toString().lastIndexOf("]"));//去除[]
                        Intent troopDeathReturnIntent = new Intent();
                        troopDeathReturnIntent.putExtra("earmarks", str);
                        setResult(101, troopDeathReturnIntent);
                        finish();
                    } else if (type == 102) {
                        List<ChulanBean> beans = new ArrayList<>();
                        String str = selectedCodes.toString().substring(1, selectedCodes.toString().lastIndexOf("]"));//去除[]
                        Log.i("tag", str+"");
                        // Splits on "," and the replace below strips the spaces List.toString
                        // left, so "A, B" gives "A" and "B".
                        String[] earmarks = str.split(",");
                        List<String> lists = Arrays.asList(earmarks);
                        for (int i = 0; i < lists.size(); i++) {
                            beans.add(new ChulanBean(PrefsHelper.getString("编号", this), lists.get(i).replace(" ", "")));

                        }
                        Intent intent = new Intent(this, QuarantineActivity.class);
                        // Replaces any stored "chulan" list with beans pairing the current "编号"
                        // with each earmark.
                        PrefsHelper.putList("chulan", beans, this);
                        startActivity(intent);

                        finish();
                    } else if (type == 103) {
                        // Merges into the saved "chulan" list. If any saved bean already carries
                        // the current "编号", the overwrite dialog opens instead. Otherwise the new
                        // beans are appended at the last index, the list is deduplicated and the
                        // screen closes.
                        List<ChulanBean> beans = PrefsHelper.getList("chulan", this);
                        if (beans != null && beans.size() > 0) {
                            for (int i = 0; i < beans.size(); i++) {
                                ChulanBean bean = beans.get(i);
                                if (bean.getCode().equals(PrefsHelper.getString("编号", this))) {
                                    showOverwriteDialog();
                                    break;
                                } else {
                                    // Reaching the last index without a match means no saved bean
                                    // has the current "编号", so appending is done only once.
                                    if (i == beans.size() - 1) {
                                        String str = selectedCodes.toString().substring(1, selectedCodes.toString().lastIndexOf("]"));//去除[]
                                        Log.i("tag", str+"");
                                        String[] earmarks = str.split(",");
                                        List<String> lists = Arrays.asList(earmarks);
                                        for (int j = 0; j < lists.size(); j++) {
                                            beans.add(new ChulanBean(PrefsHelper.getString("编号", this), lists.get(j).replace(" ", "")));
                                        }
                                        List<ChulanBean> lists1 = new ArrayList<>();
                                        // Deduplicates by earmark while keeping the first
                                        // occurrence: beans with earmarks A, B, A give A, B. Each
                                        // bean is compared with every kept one, and it is added
                                        // only when the inner loop reaches the end without a
                                        // match.
                                        for (int j = 0; j < beans.size(); j++) {
                                            if (lists1.size() > 0) {
                                                for (int k = 0; k < lists1.size(); k++) {
                                                    if (lists1.get(k).getEarmark().equals(beans.get(j).getEarmark())) {
                                                        break;
                                                    } else {
                                                        if (k == lists1.size() - 1) {
                                                            lists1.add(beans.get(j));
                                                        }
                                                    }
                                                }
                                            } else {
                                                lists1.add(beans.get(j));
                                            }
                                        }

                                        PrefsHelper.putList("chulan", lists1, this);
                                        finish();
                                        break;
                                    }
                                }
                            }
                        } else {
                            // No saved list, or an empty one, so the selection becomes the whole
                            // "chulan" list.
                            List<ChulanBean> chuLanEar = new ArrayList<>();
                            String str = selectedCodes.toString().substring(1, selectedCodes.toString().lastIndexOf("]"));//去除[]
                            Log.i("tag", str+"");
                            String[] earmarks = str.split(",");
                            List<String> lists = Arrays.asList(earmarks);
                            for (int k = 0; k < lists.size(); k++) {
                                chuLanEar.add(new ChulanBean(PrefsHelper.getString("编号", this), lists.get(k).replace(" ", "")));
                            }
                            PrefsHelper.putList("chulan", chuLanEar, this);
                            finish();
                        }
                    } else {
                        // Any other type only builds the bracket-free selection string.
                        logSelection();
                    }
                }

                break;
        }
    }

    /**
     * "Yes" replaces every saved bean that has the current "编号" with this selection, deduplicates
     * by earmark and closes; the other button only dismisses.
     */
    private void showOverwriteDialog() {
        AlertDialog.Builder adBuilder = new AlertDialog.Builder(this);
        adBuilder.setTitle(AppUtils.getStringRes(R.string.tips));
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_nopermission, null);
        ((TextView) (inflate.findViewById(R.id.tv_dialog_nopermisson_msg))).setText("您已选过该标签耳标，是否进行覆盖？");
        adBuilder.setView(inflate);
        adBuilder.setPositiveButton(AppUtils.getStringRes(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<ChulanBean> beans = PrefsHelper.getList("chulan", ChioceEarActivity.this);
                List<ChulanBean> lists1 = new ArrayList<>();
                // Keeps only beans from other "编号" values, so the old selection for this one is
                // dropped before the new one is added.
                for (int i = 0; i < beans.size(); i++) {
                    if (!beans.get(i).getCode().equals(PrefsHelper.getString("编号", ChioceEarActivity.this))) {
                        lists1.add(beans.get(i));
                    }
                }
                String str = selectedCodes.toString().substring(1, selectedCodes.toString().lastIndexOf("]"));//去除[]
                Log.i("tag", str+"");
                String[] earmarks = str.split(",");
                List<String> lists = Arrays.asList(earmarks);
                for (int j = 0; j < lists.size(); j++) {
                    lists1.add(new ChulanBean(PrefsHelper.getString("编号", ChioceEarActivity.this), lists.get(j).replace(" ", "")));
                }
                List<ChulanBean> lists2 = new ArrayList<>();
                // Same first-occurrence dedupe as in the type 103 branch, so an earmark already
                // saved under another "编号" keeps that entry.
                for (int j = 0; j < lists1.size(); j++) {
                    if (lists2.size() > 0) {
                        for (int k = 0; k < lists2.size(); k++) {
                            if (lists2.get(k).getEarmark().equals(lists1.get(j).getEarmark())) {
                                break;
                            } else {
                                if (k == lists2.size() - 1) {
                                    lists2.add(lists1.get(j));
                                }
                            }
                        }
                    } else {
                        lists2.add(lists1.get(j));

                    }
                }
                PrefsHelper.putList("chulan", lists2, ChioceEarActivity.this);
                finish();
            }
        });
        adBuilder.setNegativeButton(AppUtils.getStringRes(R.string.noyes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        adBuilder.create().show();
    }

    /**
     * Confirming removes the session preferences, including the "Amount" carry-over, the
     * "EarmarkNumbers" kept between scan rounds and the "继续" flag, then closes the screen. Cancel
     * only dismisses.
     */
    private void showExitDialog() {
        AlertDialog.Builder adBuilder = new AlertDialog.Builder(ChioceEarActivity.this);
        adBuilder.setTitle(AppUtils.getStringRes(R.string.tips));
        View inflate = LayoutInflater.from(ChioceEarActivity.this).inflate(R.layout.dialog_nopermission, null);
        ((TextView) (inflate.findViewById(R.id.tv_dialog_nopermisson_msg))).setText("退出将清空缓存数据，确定退出吗？");
        adBuilder.setView(inflate);
        adBuilder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PrefsHelper.remove("编号", ChioceEarActivity.this);
                PrefsHelper.remove("耳标号", ChioceEarActivity.this);
                PrefsHelper.remove("上传耳标", ChioceEarActivity.this);
                PrefsHelper.remove("耳标数量", ChioceEarActivity.this);
                PrefsHelper.remove("省份", ChioceEarActivity.this);
                PrefsHelper.remove("继续", ChioceEarActivity.this);
                PrefsHelper.remove("Amount", ChioceEarActivity.this);
                PrefsHelper.remove("sub", ChioceEarActivity.this);
                PrefsHelper.remove("EarmarkNumbers", ChioceEarActivity.this);
                finish();
            }
        });
        adBuilder.setNegativeButton(AppUtils.getStringRes(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        adBuilder.create().show();
    }

    //实现返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the exit dialog instead of closing the screen at once. Super is not
        // called, so the screen closes only through the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
        }
        return false;
    }

    public void logSelection() {
        String e = "";
        String time = PrefsHelper.getString("时间", ChioceEarActivity.this);
        String id = getIntent().getStringExtra("ID");
        String earmarks = selectedCodes.toString();
        // Computed into local variables only; nothing is stored, sent or shown from them.
        e = selectedCodes.toString().substring(1, earmarks.lastIndexOf("]"));//去除[]
    }

    @Override
    public int getLayoutId() {
        return R.layout.ear_fragment;
    }

    public void showProgress(String message) {
        // Does nothing while the dialog is already showing, so nested calls do not reset the
        // message.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    public void hideProgress() {
        // Safe to call repeatedly; it dismisses only a dialog that is currently showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
