/*
 * Shows two kinds of popup over an Activity: a plain drop-down list of strings under a view, and a
 * bottom sheet that picks a region level by level (province, city, county and optionally town)
 * through tabs and a four-column grid. Both popups dim the Activity window to half alpha while
 * shown and restore full alpha when dismissed. The region picker keeps the current names and IDs
 * in public fields, and each tab change or pick fetches the children of one parent ID from the
 * server into the shared regions list that the grid adapter displays. Confirming passes all eight
 * values to an InsureClickListener.
 */
package com.sl.qcpdj.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.OnItemClickListener;
import com.sl.qcpdj.base.RegionAdapter;
import com.sl.qcpdj.bean.RegionBean;
import com.sl.qcpdj.bean.request.RequestPublic;
import com.sl.qcpdj.bean.request.UserModelBean;
import com.sl.qcpdj.bean.result.GetChildRegionResult;
import com.sl.qcpdj.bean.result.ResultPublic;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtil;
import unnamed.PopupListUtils;
import unnamed.CacheStore;
import unnamed.TabLayoutHelper;
import unnamed.AppUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//对弹框popupwindow的工具类封装
public class PopDestinationUtils {

    /**
     * Lazily created shared instance; see getInstance for which Context it keeps.
     */
    public static PopDestinationUtils instance;
    /**
     * Backing list handed to RegionAdapter, so it is cleared and refilled in place rather than
     * replaced; a new list would not be seen by the adapter.
     */
    public List<RegionBean> regions = new ArrayList<>();
    private Context context;

    public PopDestinationUtils(Context context) {
        this.context = context;
    }

    /**
     * Double-checked creation: only the first caller's Context is stored, and later calls return
     * that same object whatever Context they pass.
     */
    public static PopDestinationUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (PopupListUtils.class) {
                if (instance == null) {
                    instance = new PopDestinationUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * 关闭popwindow
     */
    public void dismiss() {
        // popupWindow holds whichever popup was created last by showList or createRegionPopup, so
        // this closes only that one.
        if (popupWindow != null) popupWindow.dismiss();
    }

    public PopupWindow popupWindow;
    public ListView listView;

    public void showList(final Context context, View view, List<String> data, AdapterView.OnItemClickListener itemClickListener) {
        listView = new ListView(context);
        // The list popup is as wide as the anchor view and as tall as its content.
        popupWindow = new PopupWindow(listView, view.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_corner_white));
        popupWindow.setFocusable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置背景窗口变暗
        this.setWindowAlpha(context, 0.5f);
        //在指定控件正下方展示
        popupWindow.showAsDropDown(view, 0, 5);

        // Restores full window alpha so the dimming set just above does not outlast the popup.
        popupWindow.setOnDismissListener(() -> onListPopupDismissed(context));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * 恢复背景窗口
     */
    private void onListPopupDismissed(Context context) {
        setWindowAlpha(context, 1f);
    }

    /**
     * 窗口变暗
     *
     * @param context 所在的Activity
     * @param percent 窗口透明度
     */
    public void setWindowAlpha(Context context, float percent) {
        // The Context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha 0.5 dims the whole Activity window behind the popup; 1 restores it.
        lp.alpha = percent;
        activity.getWindow().setAttributes(lp);

    }


    public RegionAdapter regionAdapter;
    public RecyclerView recyclerView;
    public String provinceName = "";
    public String cityName = "";
    public String countyName = "";
    public String townName = "";
    public int provinceId = 0;
    public int cityId = 0;
    public int countyId = 0;
    public int townId = 0;
    /**
     * Set by each showRegionPicker call and read by the tab, item and reset handlers below.
     */
    private TabLayout tabLayout;
    // While true, tab selections made while rebuilding the tabs do not load any list.
    private boolean tabsRebuilding = false;

    /**
     * Opens the picker preset to the given defaults, selects the deepest level that can still be
     * chosen and starts loading its list. needTown adds a fourth tab; tabsEnabled decides whether
     * the province level may be browsed when nothing is preset.
     */
    public void showRegionPicker(Context context, View anchorView, boolean tabsEnabled, boolean needTown, String defaultProvince, String defaultCity, String defaultCounty, String defaultTown, int defaultProvinceId, int defaultCityId, int defaultCountyId, int defaultTownId, InsureClickListener listener) {
        regions.clear();
        View view = createRegionPopup(context, anchorView);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText("请选择区划");
        TextView tvSure = view.findViewById(R.id.tvSure);
        TextView tvClear = view.findViewById(R.id.tvClear);
        // The confirm button reports the field values as they stand at click time, not the
        // defaults passed in.
        tvSure.setOnClickListener(v -> notifyInsureClick(listener,v));
        this.provinceName = defaultProvince;
        this.cityName = defaultCity;
        this.countyName = defaultCounty;
        this.townName = defaultTown;
        this.provinceId = defaultProvinceId;
        this.cityId = defaultCityId;
        this.countyId = defaultCountyId;
        this.townId = defaultTownId;
        tabLayout = view.findViewById(R.id.tlTabLayout);
        recyclerView = view.findViewById(R.id.rvList);
        GridLayoutManager gripLayoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(gripLayoutManager);
        regions.clear();
        TabLayout.Tab tabProvince = tabLayout.newTab().setText(provinceName);
        TabLayout.Tab tabCity = tabLayout.newTab().setText(TextUtils.isEmpty(cityName) ? AppUtils.getStringRes(R.string.please_choice) : cityName);
        TabLayout.Tab tabCounty = tabLayout.newTab().setText(TextUtils.isEmpty(countyName) ? AppUtils.getStringRes(R.string.please_choice) : countyName);
        TabLayout.Tab tabTown = tabLayout.newTab().setText(TextUtils.isEmpty(townName) ? AppUtils.getStringRes(R.string.please_choice) : townName);


        // Tabs are added before any listener is registered, so the initial select calls below fire
        // no listener and each branch loads its own list explicitly.
        tabLayout.addTab(tabProvince);
        tabLayout.addTab(tabCity);
        tabLayout.addTab(tabCounty);
        TabLayoutHelper.setupTabs(tabLayout);
        if (needTown) tabLayout.addTab(tabTown);


        tvClear.setOnClickListener(v -> {
            resetSelection(needTown,v);
        });
        //加载区划
        if (!TextUtils.isEmpty(townName) && townId > 0) {
            if (needTown) {
                tabTown.select();
                loadChildRegions(countyId);
            }
        } else if (!TextUtils.isEmpty(countyName) && countyId > 0) {
            if (needTown) {
                tabTown.select();
                loadChildRegions(countyId);
            } else {
                tabCounty.select();
                loadChildRegions(cityId);
            }
        } else if (!TextUtils.isEmpty(cityName) && cityId > 0) {
            tabCounty.select();
            loadChildRegions(cityId);
        } else if (!TextUtils.isEmpty(provinceName) && provinceId > 0) {
            tabCity.select();
            loadChildRegions(provinceId);
        } else {
            // With nothing preset and tabsEnabled false, the province tab lists the children of
            // parent 1; with tabsEnabled true the city tab loads children of the preset
            // provinceId.
            if (!tabsEnabled) {
                tabProvince.select();
                loadChildRegions(1);
            } else {
                tabCity.select();
                loadChildRegions(provinceId);
            }
        }


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Guards against the selections made inside restartAtFixedProvince.
                if (tabsRebuilding) return;
                // Each case reloads from the server; notifyDataSetChanged here only shows the
                // now-empty list until the response refills it.
                regions.clear();
                // Opening a level whose parents are not picked yet sends the user back to the
                // first missing level and shows a toast, except that the city tab stays open when
                // tabsEnabled is true. Selecting that tab re-enters this
                // listener for it.
                switch (tab.getPosition()) {
                    case 0:
                        if (!tabsEnabled) {
                            loadChildRegions(1);
                            regionAdapter.notifyDataSetChanged();
                        } else
                            tabLayout.getTabAt(1).select();
                        break;
                    case 1:
                        if (provinceId != 0 || tabsEnabled) {
                            loadChildRegions(provinceId);
                            regionAdapter.notifyDataSetChanged();
                        } else {
                            tabLayout.getTabAt(0).select();
                            Toast.makeText(MyApplication.getContext(), "请您先选择省份", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 2:
                        if (provinceId != 0 && cityId != 0) {
                            loadChildRegions(cityId);
                            regionAdapter.notifyDataSetChanged();
                        } else {
                            if (provinceId == 0)
                                tabLayout.getTabAt(0).select();
                            else
                                tabLayout.getTabAt(1).select();
                            Toast.makeText(MyApplication.getContext(), "请您先选择省份和市", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 3:

                        if (provinceId != 0 && cityId != 0 && countyId != 0) {
                            loadChildRegions(countyId);
                            regionAdapter.notifyDataSetChanged();
                        } else {
                            if (provinceId == 0)
                                tabLayout.getTabAt(0).select();
                            else {
                                if (cityId == 0)
                                    tabLayout.getTabAt(1).select();
                                else
                                    tabLayout.getTabAt(2).select();
                            }
                            Toast.makeText(MyApplication.getContext(), "请您先选择省、市、县", Toast.LENGTH_SHORT).show();
                        }

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Created after the initial loadChildRegions call; that response is delivered on the main
        // thread after this method returns, so the adapter already exists when handleChildRegions
        // uses it.
        regionAdapter = new RegionAdapter(regions, context);
        recyclerView.setAdapter(regionAdapter);
        regionAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The selected tab tells which level the tapped item belongs to.
                if (tabLayout.getSelectedTabPosition() == 0) {// 选择省
                    provinceName = regions.get(position).getRegionName();
                    provinceId = regions.get(position).getRegionID();
                    cityName = "";
                    cityId = 0;
                    countyName = "";
                    countyId = 0;
                    // Tabs are rebuilt instead of relabelled; adding the city tab with selected
                    // true fires the tab listener, which loads the children of the provinceId just
                    // set.
                    tabLayout.removeAllTabs();
                    tabLayout.addTab(tabLayout.newTab().setText(provinceName), 0, false);
                    tabLayout.addTab(tabLayout.newTab().setText(R.string.please_choice), 1, true);
                    tabLayout.addTab(tabLayout.newTab().setText(R.string.please_choice), 2, false);
                    if (needTown) {
                        townName = "";
                        townId = 0;
                        tabLayout.addTab(tabLayout.newTab().setText(R.string.please_choice), 3, false);
                    }
                } else if (tabLayout.getSelectedTabPosition() == 1) {// 选择市
                    // Accepts the city only if its parent ID equals the current provinceId;
                    // otherwise the picker restarts at the fixed province.
                    if (regions.get(position).getRegionParentID() == provinceId) {
                        cityName = regions.get(position).getRegionName();
                        cityId = regions.get(position).getRegionID();
                        countyName = "";
                        countyId = 0;
                        tabLayout.removeAllTabs();
                        tabLayout.addTab(tabLayout.newTab().setText(provinceName), 0, false);
                        tabLayout.addTab(tabLayout.newTab().setText(cityName), 1, false);
                        // Selecting the new county tab makes the listener load the children of the
                        // new cityId.
                        tabLayout.addTab(tabLayout.newTab().setText(R.string.please_choice), 2, true);
                        if (needTown) {
                            townName = "";
                            townId = 0;
                            tabLayout.addTab(tabLayout.newTab().setText(R.string.please_choice), 3, false);
                        }
                    } else {
                        restartAtFixedProvince();
                    }
                } else if (tabLayout.getSelectedTabPosition() == 2) {// 选择县
                    if (regions.get(position).getRegionParentID() == cityId) {
                        countyName = regions.get(position).getRegionName();
                        countyId = regions.get(position).getRegionID();
                        tabLayout.removeAllTabs();
                        tabLayout.addTab(tabLayout.newTab().setText(provinceName), 0, false);
                        tabLayout.addTab(tabLayout.newTab().setText(cityName), 1, false);
                        tabLayout.addTab(tabLayout.newTab().setText(countyName), 2, false);
                        if (needTown) {
                            townName = "";
                            townId = 0;
                            // Selecting the town tab makes the listener load the children of the
                            // new countyId.
                            tabLayout.addTab(tabLayout.newTab().setText(R.string.please_choice), 3, true);
                        }else{
                            // Without a town level the county is the last choice, so the confirm
                            // handler runs at once.
                            tvSure.performClick();
                        }
                    } else {
                        restartAtFixedProvince();
                    }
                } else {
                    // Only the town tab remains at this point; a town pick completes the selection
                    // and confirms.
                    if(needTown){
                        townName = regions.get(position).getRegionName();
                        townId = regions.get(position).getRegionID();
                        tvSure.performClick();

                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    /**
     * Reads the fields at call time, so it reports whatever was last picked or reset.
     */
    private void notifyInsureClick(InsureClickListener listener, View v) {
        listener.onInsureClickListener(provinceName,cityName,countyName,townName,provinceId,cityId,countyId,townId);
    }

    /**
     * Restarts the picker at the fixed province after a city or county whose parent does not
     * match was picked: the city and county are cleared, the tabs are rebuilt with the province
     * tab selected, and the list is loaded with the children of 818.
     */
    private void restartAtFixedProvince() {
        // Only three tabs are rebuilt here, whatever needTown was; the town fields are not
        // touched.
        tabLayout.removeAllTabs();
        // Set before adding the selected province tab so the listener skips that selection; the
        // list is loaded explicitly afterwards.
        tabsRebuilding = true;
        provinceId = 40;
        provinceName = "河北省";
        cityName = "";
        cityId = 0;
        countyName = "";
        countyId = 0;
        tabLayout.addTab(tabLayout.newTab().setText(provinceName), 0, true);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.please_choice), 1, false);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.please_choice), 2, false);
        tabsRebuilding = false;
        loadChildRegions(818);
    }

    public interface InsureClickListener{
        void onInsureClickListener(String provinceName, String cityName, String countyName, String townName, int provinceId, int cityId, int countyId, int townId);
    }

    /**
     * 重置省市县乡选择
     *
     * @param needTown 是否需要选择乡
     */
    private void resetSelection(boolean needTown, View v) {
        // provinceId is set before the city tab is selected because the tab listener reads it when
        // that selection fires.
        provinceId = 40;
        provinceName = "河北省";
        tabLayout.getTabAt(0).setText(provinceName);
        // Selecting the city tab moves the picker back to choosing a city under the fixed
        // province.
        tabLayout.getTabAt(1).setText(R.string.please_choice).select();
        tabLayout.getTabAt(2).setText(R.string.please_choice);
        cityId = 0;
        cityName = "";
        countyId = 0;
        countyName = "";
        townId = 0;
        townName = "";

        if (needTown) {
            tabLayout.getTabAt(3).setText(R.string.please_choice);
        }

        // 切换到市选择
        loadChildRegions(provinceId);
    }

    /**
     * 设置选项卡是否可点击
     *
     * @param clickable 是否可点击
     */
    private void setTabsClickable(boolean clickable) {
        // 如果tabLayout为null，直接返回
        if (tabLayout == null) return;

        // 获取选项卡布局
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);

        // 遍历所有选项卡，设置是否可点击
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            if (tabView != null) {
                tabView.setClickable(clickable);
            }
        }
    }


    /**
     * 获取区划信息
     *
     * @param parentID 上级区划ID
     */
    private void loadChildRegions(int parentID) {
        // Cleared immediately so the previous level's items are gone while the request is in
        // flight.
        regions.clear();

        // Tabs stay unclickable until handleChildRegions finishes, which prevents a level switch
        // mid-load; they are re-enabled only there.
        setTabsClickable(false);
        // The request body is JSON of a RequestPublic with an empty first argument, the cached
        // PersonID (0 when none is cached) and the parent ID; it runs on an IO thread and results
        // are delivered on the main thread.
        ApiRetrofit.getInstance().GetChildRegion(new Gson().toJson(new RequestPublic("", new UserModelBean(CacheStore.getInstance(context).getInt("PersonID", 0)), parentID))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleChildRegions((ResultPublic) o);
            }

            public void handleChildRegions(ResultPublic resultPublic) {
                LogUtil.infoWithTag("tag_sl", resultPublic.getEncryptionJson());
                // Cleared again because an earlier request may have already filled the list; with
                // this, the last response to arrive replaces the others instead of appending to
                // them.
                regions.clear();
                GetChildRegionResult result = new Gson().fromJson(resultPublic.getEncryptionJson(), GetChildRegionResult.class);
                // The response's getEncryptionJson text is parsed as a GetChildRegionResult and
                // its model list becomes the grid content.
                regions.addAll(result.getMyJsonModel().getMyModel());
                regionAdapter.notifyDataSetChanged();
                setTabsClickable(true);
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onCompleted() {
            }
        });
    }


    /**
     * Builds and shows the region sheet and returns its root view so the caller can find the
     * title, buttons, tabs and list inside it.
     */
    private View createRegionPopup(Context context, View anchorView) {
        // 加载布局
        View popupView = View.inflate(context, R.layout.popup_region, null);


        // 初始化 PopupWindow
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, 800);

        // 设置背景为纯白色
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setWindowAlpha(context, 0.5f);

        // Restores the dimming set above when the sheet closes by any route.
        popupWindow.setOnDismissListener(() -> onRegionPopupDismissed(context));

        // 设置点击外部和返回键消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // Focusable plus outside-touchable lets a touch outside the sheet or the back key dismiss
        // it.
        popupWindow.setOutsideTouchable(true);

        // 从底部滑入的动画
        TranslateAnimation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
        // 添加加速动画（从慢到快）
        slideUp.setInterpolator(new AccelerateInterpolator());
        // Slides the sheet from one parent height below its place up to its place, speeding up
        // over 200 ms.
        slideUp.setDuration(200); // 动画时长（毫秒）

        // 显示位置
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // 启动动画
        popupView.startAnimation(slideUp);

        return popupView; // 返回 View 而不是 PopupWindow

    }

    /**
     * Counterpart of the dimming in createRegionPopup.
     */
    private void onRegionPopupDismissed(Context context) {
        setWindowAlpha(context, 1f);
    }
}
