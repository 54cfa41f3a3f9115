/*
 * Shows the earmark records of one height band and lets the user delete a record, open it, or
 * start scanning earmarks one by one. initData stores the list passed in the intent under the
 * cache key "dqEarmarkListGroup". refreshList rebuilds earmarkBeans, and the parallel
 * earmarkNames, from that cache, keeping only records whose pay flag equals IsPay and whose
 * absolute height falls in the band named by the "group" extra. It runs from initData, onResume,
 * the toolbar refresh text and a failed item click. Deletions are written back to the cache, and
 * onDestroy removes it. Leaving is refused while rangeKey is null, and for bands 1 to 4 while any
 * listed height is blank or negative.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.EarmarkInfoBean;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.ui.whh_chakan.adapter.EarmarkTwoAdapter;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.recyclerview.SwipeMenu;
import com.sl.qcpdj.view.recyclerview.SwipeMenuItem;
import com.sl.qcpdj.view.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressLocator;
import unnamed.CacheStore;
import unnamed.DialogHelper;
import com.sl.qcpdj.view.recyclerview.SwipeMenuBridge;
import com.sl.qcpdj.view.recyclerview.SwipeMenuCreator;
import com.sl.qcpdj.view.recyclerview.SwipeMenuItemClickListener;

//耳标登记 列表页
public class EarmarkRegisterDQTwoActivity extends BaseActivity implements EarmarkTwoAdapter.OnEarmarkClickListener{
    @BindView(R.id.toolbar_back)
    RelativeLayout mReturn;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.rv_ert)
    SwipeRecyclerView rvErt;
    private EarmarkTwoAdapter adapter;
    @BindView(R.id.ll_one_erw)
    LinearLayout llOneErw;
    /**
     * Replaced by the intent's "dataList" in initData, then refilled by refreshList. earmarkNames
     * holds the earmark of the entry at the same index, and deleteItem relies on this when it
     * removes from both lists by position.
     */
    private List<EarmarkInfoBean> earmarkBeans = new ArrayList<>();
    private ArrayList<String> earmarkNames = new ArrayList<>();
    private int cbType;
    private String insurType;
    private int earmarkType;
    private double latitude;
    private double longitude;
    private String address;
    /**
     * -1 means no row is chosen. onItemClick2 sets it, and starting a scan resets it.
     */
    private int selectedPosition = -1;
    private boolean checkable; //是否可以编辑  true 可编辑 false 无法编辑
    /**
     * Set by updateTitleCount from the group extra: "0" for group 0 and negative strings for
     * groups 1 to 4. It stays null for any other group, and then both back paths refuse to close
     * the screen.
     */
    private String rangeKey = null;
    private String extraKey = null;
    @BindView(R.id.toolbar_right)
    TextView titleOther;
    /**
     * Read from the IsPay extra, defaulting to 0. refreshList keeps only cached records whose
     * isPay equals this value.
     */
    private int payState;

    @BindView(R.id.tv_little_title_erw)
    TextView mLittleTitle;   //头部标题

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earmark_register_dq_two;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from the cache every time the screen comes back to the front, so the list shows
        // whatever is stored under "dqEarmarkListGroup" at that moment.
        refreshList();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the cached group list so it does not outlive this screen. The next launch
        // rebuilds it from the intent in initData.
        CacheStore.getInstance(MyApplication.getContext()).remove("dqEarmarkListGroup");
    }

    @Override
    public void initView() {
        mTitle.setText("耳标登记");
        // Defaults to true when the extra is absent. When false, the swipe delete menu is not
        // installed and initData hides the scan entry.
        checkable = getIntent().getBooleanExtra("isCheck", true);//是否可更改
        payState = getIntent().getIntExtra("IsPay",0);


        rvErt.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.custom_divider));
        rvErt.addItemDecoration(decoration);
        // Only an editable screen gets the delete menu. A read-only screen passes null as the
        // creator.
        if (checkable) {
            rvErt.setSwipeMenuCreator(menuCreator);
        }else {
            rvErt.setSwipeMenuCreator(null);
        }
        rvErt.setOnItemMenuClickListener(menuClickListener);

        titleOther.setVisibility(View.VISIBLE);
        titleOther.setText("刷新");
        titleOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshList();
                Toast.makeText(EarmarkRegisterDQTwoActivity.this,"刷新成功",Toast.LENGTH_SHORT).show();
            }
        });

    }
    private void refreshList(){
        // Both lists are cleared first so that repeated refreshes do not stack duplicates. If the
        // cache is missing or empty, both lists stay empty and the heading shows a count of 0.
        earmarkBeans.clear();
        earmarkNames.clear();
        List<EarmarkInfoBean> cachedBeans = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkListGroup", EarmarkInfoBean.class);
        if (cachedBeans != null&&cachedBeans.size() > 0){
            for (int i = 0; i < cachedBeans.size(); i++) {
                if (cachedBeans.get(i).getIsPay() == payState){
                    // Builds a new bean from the cached record's fields instead of keeping the
                    // cached instance.
                    EarmarkInfoBean earmarkInfoBean = new EarmarkInfoBean(cachedBeans.get(i).getEarmark(), cachedBeans.get(i).getWeight(), cachedBeans.get(i).getHeigh(),  cachedBeans.get(i).getPhotos(),cachedBeans.get(i).getDate(),cachedBeans.get(i).getIsPay());
                    int group = getIntent().getIntExtra("group",-1);//接收上个页面身高范围
                    // A blank height is treated as "0", which places the record in group 0.
                    if (TextUtils.isEmpty(earmarkInfoBean.getHeigh())){
                        earmarkInfoBean.setHeigh("0");
                    }
                    // The absolute value is what gets bucketed, so a stored height of "-70"
                    // becomes 70 and falls in group 1. The bands are: up to 55, above 55 to 80,
                    // above 80 to 100, above 100 to 130, and above 130. Each upper bound is
                    // inclusive.
                    double height = Math.abs(Double.parseDouble(earmarkInfoBean.getHeigh()));
                    if (height <=55 && group == 0){
                        earmarkBeans.add(earmarkInfoBean);
                        earmarkNames.add(earmarkInfoBean.getEarmark());
                    }else if (height > 55 && height <= 80 && group == 1){
                        earmarkBeans.add(earmarkInfoBean);
                        earmarkNames.add(earmarkInfoBean.getEarmark());
                    }else if (height > 80 && height <= 100 && group == 2){
                        earmarkBeans.add(earmarkInfoBean);
                        earmarkNames.add(earmarkInfoBean.getEarmark());
                    }else if (height > 100 && height <= 130 && group == 3){
                        earmarkBeans.add(earmarkInfoBean);
                        earmarkNames.add(earmarkInfoBean.getEarmark());
                    }else if (height > 130 && group == 4){
                        earmarkBeans.add(earmarkInfoBean);
                        earmarkNames.add(earmarkInfoBean.getEarmark());
                    }
                }

            }
        }
        updateTitleCount(earmarkBeans.size());
        // The adapter is built over earmarkBeans on the first call only. Later calls just notify
        // it, which works because refreshList refills the same list object instead of replacing
        // it.
        if (adapter == null){
            adapter = new EarmarkTwoAdapter(this, earmarkBeans);
            rvErt.setAdapter(adapter);
            adapter.setListener(this);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        //获取位置信息
        AddressLocator.locateWithRetry(this,(lat,lng,name)->{
            setLocation(lat,lng,name);
        });

        cbType = getIntent().getIntExtra("IsCB",0);
        insurType = getIntent().getStringExtra("INSURTYPE");
        earmarkType = getIntent().getIntExtra("earmarktype", 0);
        // Replaces the field with the list passed in the intent and caches it. refreshList then
        // rebuilds earmarkBeans from the cache with the band filter applied.
        earmarkBeans = getIntent().getParcelableArrayListExtra("dataList");

        CacheStore.getInstance(MyApplication.getContext()).putList("dqEarmarkListGroup",earmarkBeans);
        refreshList();
        updateTitleCount(earmarkBeans.size());
        // A new adapter replaces any adapter that refreshList built, and it still wraps the same
        // filtered list.
        adapter = new EarmarkTwoAdapter(this, earmarkBeans);
        rvErt.setAdapter(adapter);
        adapter.setListener(this);
        setOneErwVisible(checkable);

    }

    private void setLocation(double latL, double lngL, String address) {
        this.longitude = lngL;
        this.latitude = latL;
        this.address = address;
    }

    private void updateTitleCount(int total) {
        // Reads the group extra again on every call. Groups 0 to 4 set both rangeKey and the
        // heading, and any other value changes neither. For example, group 2 with a total of 3
        // shows the interval_three string followed by "(3)枚", with the 3 in red.
        int group = getIntent().getIntExtra("group",-1);
        switch(group){
            case 0:
                rangeKey = "0"; mLittleTitle.setText(Html.fromHtml(getResources().getString(R.string.interval_one) + "(<font color = red>" + total + "</font>)枚"));
                break;
            case 1:
                rangeKey = "-70"; mLittleTitle.setText(Html.fromHtml(getResources().getString(R.string.interval_two) + "(<font color = red>" + total + "</font>)枚"));
                break;
            case 2:
                rangeKey = "-90"; mLittleTitle.setText(Html.fromHtml(getResources().getString(R.string.interval_three) + "(<font color = red>" + total + "</font>)枚"));
                break;
            case 3:
                rangeKey = "-110"; mLittleTitle.setText(Html.fromHtml(getResources().getString(R.string.interval_four) + "(<font color = red>" + total + "</font>)枚"));
                break;
            case 4:
                rangeKey = "-140"; mLittleTitle.setText(Html.fromHtml(getResources().getString(R.string.interval_five) + "(<font color = red>" + total + "</font>)枚"));
                break;
        }
    }

    @Override
    public void initListener() {
        setOnClick(llOneErw);
        setOnClick(mReturn);
    }

    @Override
    public void processOnclick(View view) {
        switch (view.getId()) {
            case R.id.ll_one_erw:
                selectedPosition = -1;

                new NetLog(this).saveVisitLog("逐一扫标");

                Intent intent = new Intent(EarmarkRegisterDQTwoActivity.this, HarmlessReadDQEarMarkActivity.class);
                intent.putExtra("number", getIntent().getStringExtra("number"));
                // The location is sent as "longitude,latitude", with longitude first.
                intent.putExtra("location", longitude + "," + latitude);
                intent.putExtra("IsPay", 0);
                intent.putExtra("address", address);
                // Passes along the earmarks already listed for this band. allData is sent as an
                // empty list and IsPay is fixed at 0.
                intent.putStringArrayListExtra("list", earmarkNames);
                intent.putParcelableArrayListExtra("allData", new ArrayList<>());

                intent.putExtra("INSURTYPE", insurType);
                intent.putExtra("IsCB", cbType);
                // Sends the heading text up to its first "(", which drops the red count.
                intent.putExtra("title", mLittleTitle.getText().toString().split("\\(")[0]);
                intent.putExtra("earmarktype", earmarkType);
                intent.putExtra("animalType",getIntent().getIntExtra("animalType",0));
                // The band key from updateTitleCount goes out as "length". It is null when the
                // group extra is outside 0 to 4.
                intent.putExtra("length", rangeKey);
                startActivity(intent);

                break;
            case R.id.toolbar_back://返回按钮
                // Group 0 has the key "0", which is not below zero, so it closes without checking
                // heights. Groups 1 to 4 with at least one record close only when
                // isAllHeightsFilled passes; otherwise a warning appears and the screen stays
                // open.
                if (rangeKey != null) {
                    if (Float.parseFloat(rangeKey) < 0 && earmarkBeans.size() > 0) {
                        if (isAllHeightsFilled()) {
                            finish();
                        } else {
                            DialogHelper.showWarningTip(this, "请填写体长信息");
                        }
                    }else {
                        finish();
                    }
                }else {
                    DialogHelper.showErrorTip(this, "默认值为空");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //手机上返回按钮处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Applies the same closing rules as the toolbar back button.
            if (rangeKey != null) {
                if (Float.parseFloat(rangeKey) < 0 && earmarkBeans.size() > 0) {
                    if (isAllHeightsFilled()) {
                        finish();
                    } else {
                        DialogHelper.showWarningTip(this, "请填写体长信息");
                    }
                }else {
                    finish();
                }
            }else {
                DialogHelper.showErrorTip(this, "默认值为空");
            }

            // For the back key this returns false without calling super.onKeyDown, so the default
            // back handling never starts. The screen closes only through the finish calls above.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The delete item is sized by the dp_70 dimension and added to the left menu only.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            SwipeMenuItem delItem = new SwipeMenuItem(EarmarkRegisterDQTwoActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(-1);
            swipeLeftMenu.addMenuItem(delItem);// 添加一个删除按钮

        }
    };

    private SwipeMenuItemClickListener menuClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu(); // 先关闭菜单

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            menuBridge.getPosition(); // 菜单在Item中的Position。
            // Only direction 1 deletes the row at position. Any other direction value does
            // nothing.
            if (direction != -1) {
                if (direction == 1) {
                    deleteItem(position);
                }
            }
        }
    };

    private void deleteItem(int position) {
        // The bean is captured before removal so the same record can then be removed from the
        // cached lists. The name at the same index is removed too, because earmarkNames mirrors
        // earmarkBeans.
        EarmarkInfoBean earmarkInfoBean = earmarkBeans.get(position);
        earmarkNames.remove(position);
        earmarkBeans.remove(position);

        List<EarmarkInfoBean> cachedBeans = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkListGroup", EarmarkInfoBean.class);
        // remove(Object) locates the entry through EarmarkInfoBean's equals, because this bean is
        // a copy made in refreshList. Writing the list back keeps the next refreshList from
        // restoring the row.
        cachedBeans.remove(earmarkInfoBean);
        CacheStore.getInstance(MyApplication.getContext()).putList("dqEarmarkListGroup",cachedBeans);
        // The record is also dropped from "dqEarmarkList" when it is present there, and that list
        // is rewritten only in that case.
        List<EarmarkInfoBean> haveInput = CacheStore.getInstance(MyApplication.getContext()).getList("dqEarmarkList", EarmarkInfoBean.class);
        if (haveInput.contains(earmarkInfoBean)) {
            haveInput.remove(earmarkInfoBean);
            CacheStore.getInstance(MyApplication.getContext()).putList("dqEarmarkList",haveInput);
        }

        // notifyItemRangeChanged rebinds the rows after the removed one so their positions match
        // the shorter list. The heading count is refreshed afterwards.
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, earmarkBeans.size());
        updateTitleCount(earmarkBeans.size());
    }

    @Override
    public void onItemClick2(int position) {
        try {
            // Remembers the row, then opens the detail screen with that bean, this band's earmarks
            // and the editable flag, using request code 1993.
            selectedPosition = position;
            Intent intent = new Intent(EarmarkRegisterDQTwoActivity.this, EarmarkRegisterDQThreeActivity.class);
            intent.putExtra("bean", earmarkBeans.get(position));
            intent.putExtra("address", address);
            intent.putExtra("IsCB", cbType);
            intent.putStringArrayListExtra("earmarkList", earmarkNames);
            intent.putExtra("name", getIntent().getStringExtra("name"));
            intent.putExtra("INSURTYPE", getIntent().getStringExtra("INSURTYPE"));
            intent.putExtra("location", String.valueOf(longitude) + ',' + String.valueOf(latitude));
            intent.putExtra("isCheck", checkable);
            startActivityForResult(intent, 1993);

        } catch (IndexOutOfBoundsException e) {
            refreshList();
        }
    }

    @Override
    public void onItemLongClick(int position) {
    }

    /**
     * 所有的身高数据不可为空
     *
     * @return 集合中是否都有身高数据 true符合要求
     */
    private boolean isAllHeightsFilled() {

        // Returns false at the first blank or negative height, and returns true for an empty list.
        // A height that is not a number makes Float.parseFloat throw NumberFormatException.
        for (int i = 0; i < earmarkBeans.size(); i++) {
            String h = earmarkBeans.get(i).getHeigh();
            if (TextUtils.isEmpty(h) || Float.parseFloat(h) < 0) {
                return false;
            }
        }

        return true;
    }

    private void setOneErwVisible(boolean visible) {
        if (visible) {
            llOneErw.setVisibility(View.VISIBLE);
        } else {
            llOneErw.setVisibility(View.GONE);
        }
    }

}
