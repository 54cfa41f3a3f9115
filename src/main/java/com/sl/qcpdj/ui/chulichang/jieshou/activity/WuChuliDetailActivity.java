/*
 * Loads the stock table for the saved OuId, groups its records by operation date into a
 * RecyclerView, and lets the user choose which records to carry forward. The selection lives in a
 * prefs map under "idMap", keyed by record ID with the record's index as value. A first load with
 * no saved map selects every record, and the select-all control toggles between an empty map and a
 * full one. Tapping a date group opens WuChuliItemActivity with that group's records, and the list
 * is redrawn on return. When at least one record is selected, confirm, toolbar back or the back
 * key write the selected IDs and their summed counts to prefs and close the screen.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sl.qcpdj.R;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.ListWuDetailBean;
import com.sl.qcpdj.bean.WuDetailBean;
import com.sl.qcpdj.ui.chulichang.jieshou.adapter.WuDetailAdapter;
import com.sl.qcpdj.view.BaseActivity;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.PrefsHelper;

/**
 * @作用:库存明细
 */
public class WuChuliDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.tv_wu_detail_all)
    public CheckBox tvWuDetailAll;
    @BindView(R.id.rel_wu_detail_all)
    RelativeLayout relWuDetailAll;
    @BindView(R.id.rv_wu_detail)
    RecyclerView rvWuDetail;

    /**
     * Raw records from the last response; also the source used when the selection is written out.
     */
    private List<WuDetailBean> wuDetails = new ArrayList<>();
    /**
     * Date groups shown by the adapter; groupByDate appends into this same list and returns it.
     */
    private List<ListWuDetailBean> groupedList = new ArrayList<>();
    private WuDetailAdapter adapter;
    /**
     * Position of the last tapped group, set on each tap.
     */
    private int selectedIndex;
    /**
     * Starts true to match the full selection saved on first load, so the first tap on select-all
     * clears it.
     */
    public boolean allSelected=true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wuhaihua_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initRecyclerView() {
        // The request runs asynchronously, so adapter is normally still null at the check below,
        // and the click listener is attached in onSuccess once the adapter exists.
        loadStoreTable();
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // The list itself does not scroll vertically.
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWuDetail.setLayoutManager(manager);
        if (adapter != null) {
            adapter.setOnItemClickListener(new WuDetailAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(View view, int position) {
                    selectedIndex = position;
                    Intent intent = new Intent(WuChuliDetailActivity.this, WuChuliItemActivity.class);
                    intent.putExtra("list", (Serializable) groupedList.get(position).getList());
                    startActivityForResult(intent, 1);
                }
            });
        }
    }

    /**
     * 查询库存明细
     */
    private void loadStoreTable() {
        DialogHelper.showLoading(this, AppUtils.getStringRes(R.string.waiting_data_init));
        Map<String, String> map = new HashMap<>();
        map.put("ouid", PrefsHelper.getString("OuId", this));
        map.put("startDate", "");
        map.put("endDate", "");
        Log.i("tag", map.toString());
        HttpClient.get(Url.getBaseUrl() + "api/WHHfactory/GetStoreTable", map, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String body) throws Exception {
                DialogHelper.dismissProgress(WuChuliDetailActivity.this);
                Log.i("tag", body);
                Gson gson = new Gson();
                wuDetails = gson.fromJson(body, new TypeToken<List<WuDetailBean>>() {
                }.getType());
                // An empty response leaves the adapter unset and no listener attached, so nothing
                // is shown.
                if (wuDetails.size() > 0) {
                    Map<String, Integer> idMap = PrefsHelper.getMap(WuChuliDetailActivity.this, "idMap");
                    //如果是map 为空，则存第一次默认全选的id
                    if (idMap == null || idMap.size() == 0) {
                        Map<String, Integer> map = new HashMap<>();
                        for (int i = 0; i < wuDetails.size(); i++) {
                            // IDs map to their list index; only the keys are read when the
                            // selection is written out.
                            map.put(wuDetails.get(i).getID(), i);
                        }
                        PrefsHelper.putMap(WuChuliDetailActivity.this, "idMap", map);
                        tvWuDetailAll.setChecked(true);
                    }

                    // wuDetails is non-empty here, which groupByDate needs because it reads the
                    // first record.
                    groupedList = groupByDate(wuDetails);
                    adapter = new WuDetailAdapter(groupedList, WuChuliDetailActivity.this);
                    rvWuDetail.setAdapter(adapter);

                    adapter.setOnItemClickListener(new WuDetailAdapter.OnItemClickListener2() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The group's records travel as a Serializable extra under request
                            // code 1; onActivityResult redraws whatever code and result come back.
                            selectedIndex = position;
                            Intent intent = new Intent(WuChuliDetailActivity.this, WuChuliItemActivity.class);
                            intent.putExtra("list", (Serializable) groupedList.get(position).getList());
                            startActivityForResult(intent, 1);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                DialogHelper.dismissProgress(WuChuliDetailActivity.this);
                DialogHelper.showErrorTip(WuChuliDetailActivity.this, AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }

    @Override
    public void initTitle() {
        toolbarTitle.setText("库存明细");
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarRight.setText(AppUtils.getStringRes(R.string.confirm));
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(tvWuDetailAll);
        setOnClick(relWuDetailAll);
        setOnClick(toolbarRight);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Same saving logic as the confirm branch of processOnclick, so the hardware back key also
        // stores the selection.
        if (wuDetails != null && wuDetails.size() > 0) {
            Map<String, Integer> itemMap = PrefsHelper.getMap(this, "idMap");
            if (itemMap != null && itemMap.size() > 0) {
                double countNum = 0;
                String id = "";
                // Only records present both in this response and in the map count. Example: record
                // a with 3 pigs and 1 other and record b with 2 and 0, both selected, give ids
                // "a,b" and animalCount "6.0", since the double is turned into text.
                for (int i = 0; i < wuDetails.size(); i++) {
                    if (itemMap.containsKey(wuDetails.get(i).getID())) {
                        id += wuDetails.get(i).getID() + ",";
                        countNum += wuDetails.get(i).getPigQTY()+wuDetails.get(i).getOtherQTY();
                    }
                }
                // The trailing comma is cut off before saving.
                PrefsHelper.putString("ids", id.length() > 0 ? id.substring(0, id.length() - 1) : "", this);
                PrefsHelper.putString("animalCount", countNum + "", this);
                finish();
            } else {
                DialogHelper.showWarningTip(this, AppUtils.getStringRes(R.string.must_choose_one_class));
                // Returning true consumes the back key, so the screen stays open while nothing is
                // selected.
                return true;
            }
        } else {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws after any return, whatever requestCode or resultCode.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.tv_wu_detail_all:
            case R.id.rel_wu_detail_all:
                // With no records loaded the select-all control does nothing.
                if (wuDetails != null && wuDetails.size() > 0) {
                    //判断是全选还是全不选
                    if (allSelected){
                        //全不选
                        //如果选中，清空集合，一个都不选
                        PrefsHelper.putMap(this, "idMap", new HashMap<>());
                        adapter.setMode(2);
                        adapter.notifyDataSetChanged();
                        allSelected=false;
                        tvWuDetailAll.setChecked(false);
                    }else{
                        //全选
                        final ProgressDialog pd = new ProgressDialog(this);
                        pd.setMessage("加载中...");
                        pd.show();
                        //如果没有选中，所有的都加入集合，这里，id存在map的key值，索引存在map的value值
                        Map<String, Integer> maps = new HashMap<>();
                        for (int i = 0; i < wuDetails.size(); i++) {
                            maps.put(wuDetails.get(i).getID(), i);
                        }
                        PrefsHelper.putMap(this, "idMap", maps);
                        adapter.setMode(1);
                        adapter.notifyDataSetChanged();
                        allSelected=true;
                        tvWuDetailAll.setChecked(true);
                        pd.dismiss();
                    }
                }
                break;
            case R.id.toolbar_back:
            case R.id.toolbar_right:
                if (wuDetails != null && wuDetails.size() > 0) {
                    // Same rule as onKeyDown: only IDs present in both wuDetails and the map are
                    // written.
                    Map<String, Integer> itemMap = PrefsHelper.getMap(this, "idMap");
                    if (itemMap != null && itemMap.size() > 0) {
                        double countNum = 0;
                        String id = "";
                        for (int i = 0; i < wuDetails.size(); i++) {
                            if (itemMap.containsKey(wuDetails.get(i).getID())) {
                                id += wuDetails.get(i).getID() + ",";
                                countNum += wuDetails.get(i).getPigQTY()+wuDetails.get(i).getOtherQTY();
                            }
                        }
                        PrefsHelper.putString("ids", id.length() > 0 ? id.substring(0, id.length() - 1) : "", this);
                        PrefsHelper.putString("animalCount", countNum + "", this);
                        finish();
                    } else {
                        DialogHelper.showWarningTip(this, AppUtils.getStringRes(R.string.must_choose_one_class));
                    }
                } else {
                    // No records were loaded, so the screen closes without writing ids or
                    // animalCount.
                    finish();
                }
                break;
            default:
        }
    }

    /**
     * 按操作日期分组
     */
    public List<ListWuDetailBean> groupByDate(List<WuDetailBean> list) {
        // Seeds one group with the first record's date, so list must not be empty.
        ListWuDetailBean listWuDetailBean = new ListWuDetailBean();
        listWuDetailBean.setDate(list.get(0).getOperDate());
        listWuDetailBean.setList(new ArrayList<WuDetailBean>());
        groupedList.add(listWuDetailBean);
        // Each record scans the groups in order. At the last group with no match, a new group for
        // its date is appended, and because the inner bound grows, the next j finds that group and
        // adds the record. Example: dates A, A, B, A give group A with records 0, 1, 3 and group B
        // with record 2, with groups in first-seen date order.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < groupedList.size(); j++) {
                // Two records share a group only when their operDate values are equal by equals.
                if (list.get(i).getOperDate().equals(groupedList.get(j).getDate())) {
                    groupedList.get(j).getList().add(list.get(i));
                    break;
                } else {
                    if (j == groupedList.size() - 1) {
                        ListWuDetailBean listWuDetailBean1 = new ListWuDetailBean();
                        listWuDetailBean1.setDate(list.get(i).getOperDate());
                        listWuDetailBean1.setList(new ArrayList<WuDetailBean>());
                        groupedList.add(listWuDetailBean1);
                    }
                }
            }
        }
        return groupedList;
    }
}
