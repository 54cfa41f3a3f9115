/*
 * Lets the user pick several earmarks at once from the server's list of available earmarks and
 * attach them to a declaration. queryEarmarks fetches the list. handleEarmarkList sorts it by the
 * digits after the first 12 characters, groups it by that 12-character prefix in an expandable
 * list, and pre-ticks earmarks already stored under the declaration guid. On submit, ticked codes
 * not yet stored go to a validation call, and saveValidEarmarks appends the validated ones to the
 * stored list and closes the screen. groupNames and groupedCodes are parallel lists indexed by
 * group position, and savedEarmarkBeans mirrors what preferenceStore holds for declarationGuid.
 */
package com.sl.qcpdj.ui.distribute.add;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.DeclarationAnimalFarmerEarmarkListBack.MyJsonModelBean.MyModelBean;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.OneCodeBean;
import com.sl.qcpdj.bean.request.ValidEarmarkRequest;
import com.sl.qcpdj.bean.result.GetEarmarkListResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.CodeExpandableAdapter;
import unnamed.CodeGridAdapter;
import unnamed.DateUtils;
import unnamed.LogUtil;

public class AllEarmarkActivity extends BaseActivity {
    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; every network call is made directly from this activity through
        // ApiRetrofit.
        return null;
    }


    @BindView(R.id.Close_btn)
    Button CloseBtn;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.expandableList)
    ExpandableListView expandableListView;


    /**
     * Values taken from the intent: earmark, farmId and unifiedCode are read in queryEarmarks, the
     * others in initView. countyCode must parse as an int for both request builds.
     */
    private String declarationGuid, declarationAndFarmerGuid, farmId,
            unifiedCode, countyCode, earmark;
@BindView(R.id.rg_btn)
Button rgBtn;

    /**
     * Int extras, each 0 when absent; objSsoUserId and objId are copied onto every bean built in
     * saveValidEarmarks.
     */
    private int objSsoUserId, objId, useType, earmarkStatus;
    private MyModelBean currentEarmarkBean;
    /**
     * One header per 12-character prefix; index i here matches index i in groupedCodes.
     */
    private List<String> groupNames = new ArrayList<>();
    //定义子数据
    private List<List<OneCodeBean>> groupedCodes = new ArrayList<>();
    /**
     * Full earmark strings from the last query, sorted before grouping.
     */
    private List<String> earmarkSerials = new ArrayList<>();
    public CodeExpandableAdapter adapter;
    //已选择的耳标
    private ArrayList<String> selectedEarmarks = new ArrayList<>();
    /**
     * Beans built after a successful validation; they are appended to savedEarmarkBeans before it
     * is persisted.
     */
    private List<MyModelBean> newEarmarkBeans = new ArrayList<>();
    /**
     * Loaded in initData from preferenceStore under declarationGuid; used for pre-ticking and for
     * the duplicate test in isAlreadyAdded.
     */
    private List<MyModelBean> savedEarmarkBeans = new ArrayList<>();
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_earmark_all;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        super.initView();
        toolbarTitle.setText("批量戴标");
        // The declaration guid is also the preferenceStore key for this declaration's earmark
        // list.
        declarationGuid = getIntent().getStringExtra("id");
        objSsoUserId = getIntent().getIntExtra("ObjSSOUserID", 0);
        objId = getIntent().getIntExtra("ObjID", 0);
        useType = getIntent().getIntExtra("UseType", 0);
        earmarkStatus = getIntent().getIntExtra("EarmarkStatus", 0);
        declarationAndFarmerGuid = getIntent().getStringExtra("DeclarationAndFarmerGuid");
        countyCode = getIntent().getStringExtra("CountyCode");

    }

    @Override
    public void initData() {
        super.initData();
        // Retrofit on Android delivers enqueue callbacks on the main thread, so the saved list
        // loaded on the next line is in place before handleEarmarkList reads it.
        queryEarmarks();
        savedEarmarkBeans
                .addAll(preferenceStore.getList(declarationGuid, MyModelBean.class));
    }

    private void queryEarmarks() {
        // The optional earmark extra is sent with the query and later handed to the adapter as its
        // keyword.
        earmark = getIntent().getStringExtra("earmark");
        farmId = getIntent().getStringExtra("farmId");
        unifiedCode = getIntent().getStringExtra("unifiedCode");
        showLoading();
        final ValidEarmarkRequest list = new ValidEarmarkRequest(earmark, unifiedCode,Integer.valueOf(countyCode));

        Call<GetEarmarkListResult> bannerCall = ApiRetrofit.getInstance().getAPI().QueryEarmark(list);
        bannerCall.enqueue(new Callback<GetEarmarkListResult>() {
            @Override
            public void onResponse(Call<GetEarmarkListResult> call, Response<GetEarmarkListResult> response) {
                        LogUtil.infoWithTag(tag, new Gson().toJson(response.body()));
                        hideLoading();
                        // A null body, as Retrofit gives for a non-2xx response, ends with only
                        // the spinner hidden.
                        if (response.body() != null) {
                            handleEarmarkList(response);
                        }
            }

            @Override
            public void onFailure(Call<GetEarmarkListResult> call, Throwable t) {
                hideLoading();
                AppUtils.showAlert(AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

    private void handleEarmarkList(Response<GetEarmarkListResult> response) {
        GetEarmarkListResult body = response.body();
        earmarkSerials.clear();
        // A server-side error shows its message and closes the screen without building the list.
        if (body.isIsError()) {
            AppUtils.showAlert(body.getMessage());
            finish();
        } else {
            List<GetEarmarkListResult.DataEntity> result = new ArrayList<>();
            result.addAll(body.getData());
            // An empty result only raises an alert; the code still goes on and sets up an empty
            // list.
            if (!result.isEmpty()) {
                for (GetEarmarkListResult.DataEntity earmark : result) {
                    earmarkSerials.add(String.valueOf(earmark.getEarmark()));
                }
            } else {
                AppUtils.showAlert("无可用耳标");
            }
            // Orders by the integer value of everything from index 12 on. For example, tails 045
            // and 120 give 45 - 120 = -75, so 045 comes first. Each earmark needs at least 13
            // characters and an all-digit tail.
            Collections.sort(earmarkSerials, (o1, o2) -> {
                int num1 = Integer.parseInt(o1.substring(12)) - Integer.parseInt(o2.substring(12));
                if (num1 == 0) {
                    num1 = Integer.parseInt(o1.substring(12)) - Integer.parseInt(o2.substring(12));
                }
                return num1;
            });
           //数据分组
            Map<String, ArrayList<OneCodeBean>> map = groupByPrefix(earmarkSerials);
            // The map is a LinkedHashMap, so groups come in the order each prefix first appears in
            // the tail-sorted list, not in prefix order.
            Set<String> keys = map.keySet();
            if (!savedEarmarkBeans.isEmpty()) {
                for (MyModelBean mb : savedEarmarkBeans) {
                    selectedEarmarks.add(String.valueOf(mb.getEarmark()));
                }
            }
            //添加组数据
            for (String key : keys) {
                groupNames.add(key);
                List<OneCodeBean> codes = map.get(key);
                for (int i = 0; i < codes.size(); i++) {
                    for (int j = 0; j < selectedEarmarks.size(); j++) {

                        // The group key plus the stored tail rebuilds the full earmark, for
                        // example 110101230001 + 045.
                        String fullEarmark = key + codes.get(i).CodeInfo;
                        // A fetched code is ticked when characters 0-6 and 8-14 match a trimmed
                        // stored earmark; character 7 is not compared. Both strings need at least
                        // 15 characters or substring throws.
                        if ((fullEarmark.substring(0, 7).equals(selectedEarmarks.get(j).trim().substring(0, 7))) && fullEarmark.substring(8, 15).equals(selectedEarmarks.get(j).trim().substring(8, 15))) {
                            codes.get(i).isSelect = true;
                        }
                    }
                }
                // Added in the same order as groupNames, keeping the two lists index-aligned.
                groupedCodes.add(codes);
            }
            adapter = new CodeExpandableAdapter(AllEarmarkActivity.this,
                    groupNames, groupedCodes);
            expandableListView.setAdapter(adapter);

            // 传入了耳标时设置关键字
            if (earmark != null) {
                adapter.setKeyword(earmark);
            }
            // Removes the default expand/collapse arrow.
            expandableListView.setGroupIndicator(null);
            // 默认全部展开
            for (int i = 0; i < groupNames.size(); i++) {
                expandableListView.expandGroup(i);
            }
            // 删除时取消该耳标的选中
            adapter.setDeleteListener((gridAdapter, groupPosition, childPosition) ->
                    onEarmarkUnselected(gridAdapter, groupPosition, childPosition));
        }
    }

    private void onEarmarkUnselected(CodeGridAdapter codeGridAdapter, int groupPosition,
                                     int childPosition) {
        // groupPosition and childPosition index groupedCodes directly, so they rely on the adapter
        // keeping that list's order.
        groupedCodes.get(groupPosition).get(childPosition).setSelect(false);
        adapter.notifyDataSetChanged();
        codeGridAdapter.notifyDataSetChanged();// 刷新 grid ，取消选中
    }

    @Override
    public void initListener() {
        super.initListener();
        CloseBtn.setOnClickListener(this::onCloseClick);
        rgBtn.setOnClickListener(this::onSubmitClick);

    }

    private void onCloseClick(View view) {
        // isFastClick drops rapid repeat taps.
        if (AppUtils.isFastClick()) return;
        // This guard only fires when no groups were loaded; otherwise every tick in every group is
        // cleared.
        if (groupedCodes.size() == 0) {
            AppUtils.showAlert("请先选择耳标");
        } else {
            for (int i = 0; i < groupedCodes.size(); i++) {
                for (OneCodeBean bean : groupedCodes.get(i)
                ) {
                    if (bean.isSelect) {
                        bean.isSelect = false;
                    }
                }
            }
            adapter.selecting = false;
            adapter.notifyDataSetChanged();
        }
    }

    private void onSubmitClick(View view) {
        if (AppUtils.isFastClick()) return;
        // The guard tests for loaded groups, not ticks, so with nothing ticked an empty list still
        // reaches validateEarmarks.
        if (groupedCodes.size() == 0) {
            AppUtils.showAlert("请先选择耳标");
            return;
        } else {
            // Maps each group name to its ticked codes; a group with no ticks maps to an empty
            // list and adds nothing later.
            HashMap<String, ArrayList<OneCodeBean>> map = new HashMap<>();
            //分组数据
            for (int i = 0; i < groupedCodes.size(); i++) {
                ArrayList<OneCodeBean> arrayList = new ArrayList<>();
                //遍历组
                for (OneCodeBean bean : groupedCodes.get(i)
                ) {
                    if (bean.isSelect) {
                        arrayList.add(bean);
                    }
                }
                // groupNames.get(i) is the right key only because groupNames and groupedCodes
                // share indexes.
                map.put(groupNames.get(i), arrayList);
            }
            // HashMap iteration order is unspecified, so the flattened list need not follow group
            // order.
            List<String> list = flattenSelected(map);
            List<Long> selectedEarmarks = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                // Each rebuilt earmark must be all digits and within long range, or parseLong
                // throws.
                long code = Long.parseLong(list.get(j));
                // Codes already stored for this declaration-farmer pair are dropped here;
                // saveValidEarmarks checks again after validation.
                if (!isAlreadyAdded(code)) {
                    selectedEarmarks.add(code);
                }
            }
            validateEarmarks(selectedEarmarks);
        }
    }

    /**
     * Builds a probe bean holding only the declaration-farmer guid and the earmark and asks
     * savedEarmarkBeans.contains, so the answer rests on MyModelBean.equals. With nothing saved it
     * returns false without building the probe.
     */
    private boolean isAlreadyAdded(long earmarkNumber) {
        if (!savedEarmarkBeans.isEmpty()) {
            MyModelBean model = new MyModelBean();
            model.setDeclarationAndFarmerGuid(declarationAndFarmerGuid);
            model.setEarmark(String.valueOf(earmarkNumber));
            return savedEarmarkBeans.contains(model);
        }
        return false;
    }

    private void validateEarmarks(List<Long> selectedEarmarks) {
        showLoading(this,"耳标验证中..");
        // The unified code is read again from the intent, the same source queryEarmarks used.
        final ValidEarmarkRequest list = new ValidEarmarkRequest(selectedEarmarks, getIntent().getStringExtra("unifiedCode"),Integer.valueOf(countyCode));
        Call<GetEarmarkListResult> bannerCall = ApiRetrofit.getInstance().getAPI().ValidEarmark(list);
        LogUtil.infoWithTag(tag, new Gson().toJson(list));
        bannerCall.enqueue(new Callback<GetEarmarkListResult>() {
            @Override
            public void onResponse(Call<GetEarmarkListResult> call, Response<GetEarmarkListResult> response) {
                LogUtil.infoWithTag(tag, "onResponse:" + new Gson().toJson(response.body()));
                hideLoading();
                // A server error shows its message, while a null body and a transport failure both
                // show the network-check dialog. Only a clean body goes on to saveValidEarmarks.
                if (response.body() != null) {
                    if (response.body().isIsError()) {
                        (new AlertDialog.Builder(AllEarmarkActivity.this))
                                .setTitle(AppUtils.getStringRes(R.string.tips))
                                .setMessage(response.body().getMessage())
                                .setNegativeButton(AppUtils.getStringRes(R.string.i_know_tips), (dialog, which) -> closeDialog(dialog, which))
                                .create()
                                .show();
                    } else {
                       saveValidEarmarks(response.body().getData());
                    }
                }else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AllEarmarkActivity.this);
                        builder.setTitle(AppUtils.getStringRes(R.string.tips));
                        builder.setMessage( AppUtils.getStringRes(R.string.need_check_net));
                        builder.setNegativeButton(AppUtils.getStringRes(R.string.i_know_tips), (dialog, which) -> acknowledgeDialog(dialog, which));
                        AlertDialog dialog = builder.create();
                        dialog.show();
                }}
            @Override
            public void onFailure(Call<GetEarmarkListResult> call, Throwable t) {
                LogUtil.infoWithTag("SL", "error:" + t.toString());
                hideLoading();
                AlertDialog.Builder builder = new AlertDialog.Builder(AllEarmarkActivity.this);
                builder.setTitle(AppUtils.getStringRes(R.string.tips));
                builder.setMessage(AppUtils.getStringRes(R.string.need_check_net));
                builder.setNegativeButton(AppUtils.getStringRes(R.string.i_know_tips), (dialog, which) -> dismissDialog(dialog, which));
                AlertDialog dialog = builder.create();
                dialog.show();
            }


        });
    }

    /**
     * Runs only after a successful validation and is all-or-nothing. If any earmark is already
     * stored, it names the first such one and stops. Otherwise it shows the success dialog, builds
     * one bean per validated entry, appends them, writes the list back and finishes.
     */
    private void saveValidEarmarks(List<GetEarmarkListResult.DataEntity> list) {
        for (GetEarmarkListResult.DataEntity entity : list) {
            if (isAlreadyAdded(entity.getEarmark())) {
                (new AlertDialog.Builder(this))
                        .setTitle(AppUtils.getStringRes(R.string.tips))
                        .setMessage(entity.getEarmark() + "已经添加过该耳标")
                        .setNegativeButton(AppUtils.getStringRes(R.string.i_know_tips), (dialog, which) -> acknowledgeDialog(dialog, which))
                        .create()
                        .show();
                // Returning here leaves savedEarmarkBeans and the store unchanged for the whole
                // batch and keeps the screen open.
                return;
            }
        }

        String title = AppUtils.getStringRes(R.string.tips);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(AllEarmarkActivity.this);
        mBuilder.setTitle(title);
        mBuilder.setMessage("添加成功");
        mBuilder.setNegativeButton("完成", (dialog3, which) -> dismissDialog(dialog3, which));
        AlertDialog alertDialog = mBuilder.create();
        alertDialog.show();

        for (GetEarmarkListResult.DataEntity entity : list) {
            // Each bean starts with ID 0 and carries the declaration guid, the farmer link, the
            // object and user ids, and the earmark and status from the response.
            currentEarmarkBean = new MyModelBean();
            currentEarmarkBean.setDeclarationEarmarkID(0);
            currentEarmarkBean.setDeclarationGuid(getIntent().getStringExtra("id"));
            currentEarmarkBean.setDeclarationAndFarmerGuid(declarationAndFarmerGuid);
            currentEarmarkBean.setObjID(objId);
            currentEarmarkBean.setEarmark(String.valueOf(entity.getEarmark()));
            currentEarmarkBean.setStatus(entity.getStatus());
            currentEarmarkBean.setStatusRemarks("");
            currentEarmarkBean.setObjSSOUserID(objSsoUserId);
            // UpdatedBy and CreatedBy both come from the stored PersonID, 0 if none is stored.
            currentEarmarkBean.setUpdatedBy( preferenceStore.get("PersonID", 0));
            currentEarmarkBean.setTimeCreated(DateUtils.getCurrentTime());
            currentEarmarkBean.setCreatedBy(preferenceStore.get("PersonID", 0));
            newEarmarkBeans.add(currentEarmarkBean);
        }

        // When no beans were built nothing is written, but finish still runs.
        if (!newEarmarkBeans.isEmpty()) {
            savedEarmarkBeans.addAll(newEarmarkBeans);
            // Writes the whole merged list back under the same key initData reads, replacing what
            // was stored.
            preferenceStore.put(declarationGuid, savedEarmarkBeans);
        }
        finish();
    }

    /**
     * Turns each group's ticked codes back into full earmarks by prepending the group prefix; for
     * example, 110101230001 and 045 give 110101230001045.
     */
    public ArrayList<String> flattenSelected(HashMap<String, ArrayList<OneCodeBean>> groupedSelected) {
        ArrayList<String> result = new ArrayList<>();
        for (String prefix : groupedSelected.keySet()) {
            ArrayList<OneCodeBean> lastCodes = groupedSelected.get(prefix);
            for (OneCodeBean code : lastCodes) {
                result.add(prefix + code.CodeInfo);
            }
        }
        return result;
    }

    /**
     * Splits each earmark at index 12: the first 12 characters become the group key and the rest
     * becomes the CodeInfo of a new OneCodeBean. Each earmark needs at least 12 characters. Groups
     * keep first-seen order and codes keep input order.
     */
    private Map<String, ArrayList<OneCodeBean>> groupByPrefix(List<String> result) {
        LinkedHashMap<String, ArrayList<OneCodeBean>> groupedKeys = new LinkedHashMap<>();
        for (String code : result) {
            String prefix = code.substring(0, 12);
            String lastFour = code.substring(12);
            OneCodeBean oneCodeBean = new OneCodeBean();
            oneCodeBean.CodeInfo = lastFour;

            if (groupedKeys.containsKey(prefix)) {
                groupedKeys.get(prefix).add(oneCodeBean);
            } else {
                groupedKeys.put(prefix, new ArrayList<OneCodeBean>());
                groupedKeys.get(prefix).add(oneCodeBean);
            }
        }
        return groupedKeys;
    }

    /**
     * Empty button handlers; an AlertDialog closes itself when a button is pressed, so these only
     * fill the listener slot.
     */
    private static void closeDialog(DialogInterface dialog2, int which) {
    }

    private static void dismissDialog(DialogInterface dialog3, int which) {
    }

    private static void acknowledgeDialog(DialogInterface dialog, int which) {
    }

}
