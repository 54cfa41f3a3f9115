/*
 * Shows cached earmark records whose pay flag is 0 in an expandable list, sorted into five height
 * intervals, with a summary line giving the head count passed in and the number of records.
 * initView builds the interval names and one empty list per name, then hands both to the adapter.
 * initData runs on each resume: it reloads the "dqEarmarkList" cache, resets the groups, and calls
 * classifyByHeight to fill them and refresh the adapter and summary. Tapping a group opens the
 * register screen with every listed earmark and that group's records. Leaving by the back arrow,
 * the OK button or the back key sets RESULT_OK with an empty intent.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.EarmarkInfoBean;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EarmarkAdapter;
import unnamed.HideKeyboardUtils;
import unnamed.CacheStore;
import unnamed.AppUtils;

public class AdminChiocEarDQActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_info_admin_earmark)
    TextView info;
    @BindView(R.id.bt_admin_earmark_finish)
    Button mOK;
    @BindView(R.id.elv_admin_earmark)
    ExpandableListView elvAdminEarmark;  //可扩展ListView

    /**
     * Index i here is group i everywhere: classifyByHeight writes to groups 0 to 4 by index and
     * the group click reads them by groupPosition, so this order must match the height thresholds.
     */
    private List<String> intervalNames = new ArrayList<>(); //区间名称

    /**
     * Keyed by interval name, and each key holds its own list.
     */
    private Map<String, List<EarmarkInfoBean>> groupedEarmarks = new HashMap<>(); //分类好的数据
    private EarmarkAdapter adapter;
    /**
     * Stays empty in this class and is only forwarded as the INSURTYPE extra.
     */
    private String insurType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //ButterKnife绑定
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_admin_chioc_eardq;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        //Toolbar设置标题
        toolbarTitle.setText("耳标管理");
        // These five strings are added in the order of rising height, from 0–55 up to above 130.
        intervalNames.add(getResources().getString(R.string.interval_one));
        intervalNames.add(getResources().getString(R.string.interval_two));
        intervalNames.add(getResources().getString(R.string.interval_three));
        intervalNames.add(getResources().getString(R.string.interval_four));
        intervalNames.add(getResources().getString(R.string.interval_five));
        // Every name gets a list up front, so the adapter shows all five groups even when there is
        // no data.
        for (int i = 0; i < intervalNames.size(); i++) {
            List<EarmarkInfoBean> list = new ArrayList<>();
            groupedEarmarks.put(intervalNames.get(i), list);
        }
        // The adapter gets this same map and list; initData() changes them in place rather than replacing
        // them.
        adapter = new EarmarkAdapter(this, intervalNames, groupedEarmarks, -1);
        elvAdminEarmark.setAdapter(adapter);

    }

    @Override
    public void initData() {
        super.initData();
        // The cache can return null, which is treated below the same as an empty list.
        List<EarmarkInfoBean> tagList = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkList", EarmarkInfoBean.class);
        List<EarmarkInfoBean> list = new ArrayList<>();
        if (tagList != null) {
            if (tagList.size() > 0) {
                for (int j = 0; j < tagList.size(); j++) {
                    // Only records with isPay 0 are kept, each rebuilt as a new bean from the same
                    // six fields.
                    if (tagList.get(j).getIsPay() == 0) {
                        list.add(new EarmarkInfoBean(tagList.get(j).getEarmark(), tagList.get(j).getWeight(), tagList.get(j).getHeigh(), tagList.get(j).getPhotos(), tagList.get(j).getDate(), tagList.get(j).getIsPay()));
                    }
                }
            }
        }
        // The map is non-empty only after initView() has created the five groups; before that nothing is
        // loaded or shown. Groups get fresh lists, so entries from an earlier resume are not
        // counted twice.
        if (groupedEarmarks != null && groupedEarmarks.size() > 0) {
            groupedEarmarks.clear();
            for (int i = 0; i < intervalNames.size(); i++) {
                groupedEarmarks.put(intervalNames.get(i), new ArrayList<EarmarkInfoBean>());
            }
            // When nothing is left after filtering, the groups stay empty and the summary shows 0
            // directly, without classifying.
            if (!list.isEmpty()) {
                classifyByHeight(list);
            } else {
                adapter.notifyDataSetChanged();
                // If the dpNumber extra is absent, getStringExtra gives null and the summary reads
                // "null".
                info.setText(Html.fromHtml("非理赔数量<font color = red>" + getIntent().getStringExtra("dpNumber") + "</font>头，登记耳标数:<font color = red>0</font>枚"));
            }
        }
    }


    //根据身高进行分类
    private void classifyByHeight(List<EarmarkInfoBean> list) {
        try {
            for (int i = 0; i < list.size(); i++) {
                EarmarkInfoBean item = list.get(i);
                String heightStr = item.getHeigh();
                // An empty height counts as 0 and so lands in the first group.
                if (heightStr.length() == 0) {
                    heightStr = "0";
                }
                // A height starting with "." is also forced to "0", so ".5" goes to group 0 rather
                // than being parsed as 0.5.
                if (heightStr.startsWith(".")) {
                    heightStr = "0";
                }
                String batchWeight = item.getWeight();
                if (batchWeight.length() == 0) {
                    batchWeight = "29";
                }
                batchWeight.startsWith(".");
                // The absolute value is used, so "-60" gives 60 and goes to group 1. Upper bounds
                // are inclusive: 80 goes to group 1 and 80.5 to group 2. A non-numeric height
                // throws here and ends the loop.
                double value = Math.abs(Double.parseDouble(heightStr));
                if (value <= 55) {
                    groupedEarmarks.get(intervalNames.get(0)).add(item);
                } else if (value > 55 && value <= 80) {
                    groupedEarmarks.get(intervalNames.get(1)).add(item);
                } else if (value > 80 && value <= 100) {
                    groupedEarmarks.get(intervalNames.get(2)).add(item);
                } else if (value > 100 && value <= 130) {
                    groupedEarmarks.get(intervalNames.get(3)).add(item);
                } else if (value > 130) {
                    groupedEarmarks.get(intervalNames.get(4)).add(item);
                }
            }
            // The adapter is notified once, after every record has been placed.
            adapter.notifyDataSetChanged();
            // The count shown is the total number of unpaid records across all groups.
            info.setText(Html.fromHtml("非理赔数量<font color = red>" + getIntent().getStringExtra("dpNumber") + "</font>头，登记耳标数:<font color = red>" + list.size() + "</font>枚"));
        } catch (Exception e) {
            // After a failure, records placed before it stay in their groups, but neither the
            // adapter nor the summary is refreshed.
            Log.i("tag", e.toString());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isFastClick()) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // The OK button does exactly what the back arrow does: RESULT_OK with an empty intent,
        // then finish.
        mOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isFastClick()) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        elvAdminEarmark.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                Intent intent = new Intent(AdminChiocEarDQActivity.this, EarmarkRegisterDQTwoActivity.class);
                //拿到所有已经登记的耳标
                ArrayList<String> earmarks = new ArrayList<>();
                // Gathers the earmark of every record in all five groups, not just the tapped one.
                for (int i = 0; i < intervalNames.size(); i++) {
                    List<EarmarkInfoBean> list = groupedEarmarks.get(intervalNames.get(i));
                    if (list.size() != 0) {
                        for (int j = 0; j < list.size(); j++) {
                            earmarks.add(list.get(j).getEarmark());
                        }
                    }
                }
                intent.putStringArrayListExtra("list", earmarks);
                // Every group list is an ArrayList made in initView or initData, so this cast
                // holds.
                intent.putParcelableArrayListExtra("dataList", (ArrayList<? extends Parcelable>) groupedEarmarks.get(intervalNames.get(groupPosition)));
                // Tells the next screen which height interval the records belong to.
                intent.putExtra("group", groupPosition);
                intent.putExtra("IsPay", 0);
                intent.putExtra("IsCB", 0);
                intent.putExtra("INSURTYPE", insurType);
                intent.putExtra("number", getIntent().getStringExtra("dpNumber"));
                intent.putExtra("animalType", getIntent().getIntExtra("animalType", 0));
                // On return, onResume calls initData() again, which reloads from the cache.
                startActivityForResult(intent, 1993);
                // Returning true consumes the click, so the group opens the next screen instead of
                // expanding or collapsing.
                return true;
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //结束Activity&从栈中移除该Activity

            HideKeyboardUtils.hideKeyboard(this);
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
            // The key is handled here without calling super, after the keyboard is hidden and the
            // result is set.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
