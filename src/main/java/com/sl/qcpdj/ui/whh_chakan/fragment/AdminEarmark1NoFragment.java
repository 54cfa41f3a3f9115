/*
 * Lists the earmarks of one bill whose pay flag is 0, read from the local database, sorted into
 * five interval groups of an expandable list: by weight when insuranceClause is "1", by body
 * length otherwise. initData reads the arguments, builds the group names, one empty list per group
 * and the adapter, then does the first load. loadEarmarkList rebuilds the group lists again on
 * resume and whenever the page becomes visible. groupNames and groupMap are shared by the adapter,
 * the statistics intent and the group-click intent, and each reload clears and refills that same
 * map. The finish button reports to the host activity through its handler.
 */
package com.sl.qcpdj.ui.whh_chakan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.EarmarkInfoBean;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.EarmarkBean;
import com.sl.qcpdj.db.PicBean;
import com.sl.qcpdj.ui.whh_chakan.AdminEarmarkActivity2;
import com.sl.qcpdj.ui.whh_chakan.EarmarkRegisterTwoActivity;
import com.sl.qcpdj.ui.whh_chakan.StatisticsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddressLocator;
import unnamed.AppUtils;
import unnamed.EarmarkExpandableAdapter;
import org.greenrobot.eventbus.EventBus;
import unnamed.PhotoChangedEvent;

/**
 * 非理赔耳标列表，按体重或体长区间分组显示
 */
public class AdminEarmark1NoFragment extends Fragment {
    @BindView(R.id.elv_admin_earmark)
    ExpandableListView elvAdminEarmark;
    @BindView(R.id.bt_admin_earmark_finish)
    Button mOK;
    @BindView(R.id.bt_admin_earmark_statistics)
    Button mStatistics;
    @BindView(R.id.tv_info_admin_earmark)
    TextView info;


    /**
     * Keys both database queries; set in initData and set again from the arguments each time the
     * page becomes visible.
     */
    private String billCode;


    /**
     * Taken from the host only when it is an AdminEarmarkActivity2; the finish button sends its
     * message through it.
     */
    private Handler handler;
    private EarmarkExpandableAdapter groupAdapter;
    /**
     * The order here fixes group indices 0 to 4, which showEarmarkGroups uses to pick a bucket;
     * groupMap is keyed by these same strings.
     */
    private List<String> groupNames = new ArrayList<String>();
    private Map<String, List<EarmarkInfoBean>> groupMap = new HashMap<String, List<EarmarkInfoBean>>();
    private String insurType = "", reportCode = "";

    /**
     * Filled by onLocationUpdate from the locator callback started in initData.
     */
    private double latitude;
    private double longitude;

    private String billId, farmId;
    private String insuranceClause;
    private boolean isCheck;
    private int isCb;
    private int biao;
    private int earmarkType;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host leaves handler null.
        if (activity instanceof AdminEarmarkActivity2) {
            handler = ((AdminEarmarkActivity2) activity).handler;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin1, null);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so the subscription follows the
        // view's lifetime.
        EventBus.getDefault().register(this);
        initData();
        bindListeners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("tag", "billcode=====" + billCode);
        // Reloads on every resume so records changed while another screen was on top show up here.
        loadEarmarkList();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PhotoChangedEvent event) {
        Log.i("tag", "---surveyinfoevent----");
    }

    /**
     * Builds one EarmarkInfoBean per record with isPay 0. Its photo string joins the pictures of
     * type 2 for that earmark whose oper is non-zero, using the net file name and falling back to
     * the base file name, each followed by a comma. For example, "a.jpg" with a net name plus
     * "b.jpg" with an empty net name gives "a.jpg,b.jpg,".
     */
    private void loadEarmarkList() {
        List<EarmarkBean> earmarkBeans = DBManager.getInstance(getActivity()).queryEarmarkList(billCode);
        List<EarmarkInfoBean> earmarkInfoBeans = new ArrayList<>();
        if (earmarkBeans != null && earmarkBeans.size() > 0) {
            for (int i = 0; i < earmarkBeans.size(); i++) {
                if (earmarkBeans.get(i).getIsPay() == 0) {
                    StringBuilder builder = new StringBuilder();
                    // The builder is still empty at this point; the finished photo string is set
                    // on the bean after the loop.
                    EarmarkInfoBean earmarkInfoBean = new EarmarkInfoBean(earmarkBeans.get(i).getEarmark(), earmarkBeans.get(i).getWeight(),
                            earmarkBeans.get(i).getHeigh(), builder.toString(), earmarkBeans.get(i).getDate(), earmarkBeans.get(i).getIsPay());
                    List<PicBean> infoPhotos = DBManager.getInstance(getActivity()).queryPicList(billCode, 2, earmarkBeans.get(i).getEarmark());
                    if (infoPhotos != null && infoPhotos.size() > 0) {
                        for (int j = 0; j < infoPhotos.size(); j++) {
                            if (infoPhotos.get(j).getOper() != 0) {
                                builder.append(TextUtils.isEmpty(infoPhotos.get(j).getNetFileName()) ? infoPhotos.get(j).getBaseFileName() : infoPhotos.get(j).getNetFileName());
                                builder.append(",");
                            }
                        }
                    }
                    earmarkInfoBean.setPhotos(builder.toString());
                    earmarkInfoBeans.add(earmarkInfoBean);
                }
            }
        }

        // After initData the map always holds five keys, so this branch runs. Putting fresh empty
        // lists under every name first keeps a reload from adding the same beans twice.
        if (groupMap != null && groupMap.size() > 0) {
            groupMap.clear();
            for (int i = 0; i < groupNames.size(); i++) {
                groupMap.put(groupNames.get(i), new ArrayList<>());
            }
            if (earmarkInfoBeans.size() > 0) {
                showEarmarkGroups(earmarkInfoBeans);
            } else {
                // The "number" argument is shown as given, and the registered count is shown as 0.
                info.setText(Html.fromHtml("非理赔数量" + "<font color = red>" + getArguments().getString("number") + "</font>" + "头，登记耳标数:" + "<font color = red>" + "0" + "</font>" + "枚"));
            }
        }
    }

    /**
     * Refreshes billCode from the arguments and reloads each time this page becomes visible in its
     * container.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            billCode = getArguments().getString("billCode");
            loadEarmarkList();
        }
    }

    private void initData() {
        // Integer arguments that are missing default to -1, and isCheck defaults to true.
        isCb = getArguments().getInt("IsCB", -1);
        mStatistics.setVisibility(View.GONE);
        insurType = getArguments().getString("INSURTYPE");
        billCode = getArguments().getString("billCode");
        billId = getArguments().getString("ID");
        farmId = getArguments().getString("farmId");
        reportCode = getArguments().getString("REPORTCODE");
        insuranceClause = getArguments().getString("insuranceClause");
        isCheck = getArguments().getBoolean("isCheck", true);
        biao = getArguments().getInt("biao", -1);
        earmarkType = getArguments().getInt("earmarktype", -1);

        groupNames.clear();
        // Clause "1" picks the weight labels; any other value or null picks the length labels.
        // This must match the branch taken in showEarmarkGroups.
        if (insuranceClause != null && insuranceClause.equals("1")) {
            groupNames.add(getResources().getString(R.string.interval_one_A_people_no));
            groupNames.add(getResources().getString(R.string.interval_two_A));
            groupNames.add(getResources().getString(R.string.interval_three_A));
            groupNames.add(getResources().getString(R.string.interval_four_A));
            groupNames.add(getResources().getString(R.string.interval_five_A));
        } else {
            groupNames.add(getResources().getString(R.string.interval_one));
            groupNames.add(getResources().getString(R.string.interval_two));
            groupNames.add(getResources().getString(R.string.interval_three));
            groupNames.add(getResources().getString(R.string.interval_four));
            groupNames.add(getResources().getString(R.string.interval_five));
        }
        for (int i = 0; i < groupNames.size(); i++) {
            List<EarmarkInfoBean> list = new ArrayList<>();
            groupMap.put(groupNames.get(i), list);
        }

        // The adapter gets the same list and map objects that later reloads refill.
        groupAdapter = new EarmarkExpandableAdapter(getActivity(), groupNames, groupMap, biao);
        elvAdminEarmark.setAdapter(groupAdapter);
        // The callback only stores the coordinates; the address is ignored.
        AddressLocator.locateWithRetry(getActivity(), (lat, lng, addr) -> onLocationUpdate(lat, lng, addr));
        // First load; onResume then loads once more.
        loadEarmarkList();
    }

    private void onLocationUpdate(double lat, double lng, String addr) {
        latitude = lat;
        longitude = lng;

    }


    /**
     * Empty values, or values starting with ".", are replaced: length becomes 0 and weight becomes
     * 29, so both land in group 0. Weight buckets are [0,30), [30,60), [60,80), [80,100) and 100
     * up. Length buckets are up to 55, (55,80], (80,100], (100,130] and over 130. So weight 59.9
     * goes to group 1, and length 80 also goes to group 1. Because abs is applied, a weight of -45
     * is placed as 45.
     */
    private void showEarmarkGroups(List<EarmarkInfoBean> earList) {
        // Non-numeric text such as "12kg" makes parseDouble throw. It is caught and logged, beans
        // placed before it stay in their groups, and the counter is not updated.
        try {
            for (int i = 0; i < earList.size(); i++) {
                EarmarkInfoBean earmarkInfoBean = earList.get(i);
                String height = earmarkInfoBean.getHeigh();
                if (height.length() == 0) {
                    height = "0";
                }
                if (height.startsWith(".")) {
                    height = "0";
                }
                String wight = earmarkInfoBean.getWeight();
                if (wight.length() == 0) {
                    wight = "29";
                }
                if (wight.startsWith(".")) {
                    wight = "29";
                }
                double aabs;
                if (insuranceClause != null && insuranceClause.equals("1")) {
                    // 按体重分组
                    aabs = Math.abs(Double.parseDouble(wight));
                    if (aabs >= 0 && aabs < 30) {
                        groupMap.get(groupNames.get(0)).add(earmarkInfoBean);
                    } else if (aabs >= 30 && aabs < 60) {
                        groupMap.get(groupNames.get(1)).add(earmarkInfoBean);
                    } else if (aabs >= 60 && aabs < 80) {
                        groupMap.get(groupNames.get(2)).add(earmarkInfoBean);
                    } else if (aabs >= 80 && aabs < 100) {
                        groupMap.get(groupNames.get(3)).add(earmarkInfoBean);
                    } else if (aabs >= 100) {
                        groupMap.get(groupNames.get(4)).add(earmarkInfoBean);
                    }
                } else {
                    // 按体长分组
                    aabs = Math.abs(Double.parseDouble(height));
                    if (aabs <= 55) {
                        groupMap.get(groupNames.get(0)).add(earmarkInfoBean);
                    } else if (aabs > 55 && aabs <= 80) {
                        groupMap.get(groupNames.get(1)).add(earmarkInfoBean);
                    } else if (aabs > 80 && aabs <= 100) {
                        groupMap.get(groupNames.get(2)).add(earmarkInfoBean);
                    } else if (aabs > 100 && aabs <= 130) {
                        groupMap.get(groupNames.get(3)).add(earmarkInfoBean);
                    } else if (aabs > 130) {
                        groupMap.get(groupNames.get(4)).add(earmarkInfoBean);
                    }
                }
            }
            groupAdapter.notifyDataSetChanged();
            // The registered count is the number of isPay 0 records passed in, across all groups.
            info.setText(Html.fromHtml("非理赔数量" + "<font color = red>" + getArguments().getString("number") + "</font>" + "头，登记耳标数:" + "<font color = red>" + earList.size() + "</font>" + "枚"));
        } catch (Exception e) {
            Log.i("tag", e.toString());
        }
    }

    private void bindListeners() {
        mStatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick filters repeated taps so only one screen is opened.
                if (!AppUtils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), StatisticsActivity.class);
                    // The cast works because groupMap is a HashMap, which is Serializable.
                    intent.putExtra("data", (Serializable) groupMap);
                    intent.putExtra("billId", billId);
                    intent.putExtra("insuranceClause", insuranceClause);
                    intent.putStringArrayListExtra("groupList", (ArrayList<String>) groupNames);
                    startActivity(intent);
                }
            }
        });
        mOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.isFastClick()) {
                    // Message 1 tells the host that this page is finished.
                    handler.sendEmptyMessage(1);
                }
            }
        });
        elvAdminEarmark.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Log.i("tag", "onGroupClick: groupPosition" + groupPosition);
                Intent intent = new Intent(getActivity(), EarmarkRegisterTwoActivity.class);
                // allList joins every group in group order, and list holds the earmark codes in
                // that same order; dataList carries only the tapped group.
                ArrayList<EarmarkInfoBean> allList = new ArrayList<>();
                for (int j = 0; j < groupNames.size(); j++) {
                    allList.addAll(groupMap.get(groupNames.get(j)));
                }
                intent.putParcelableArrayListExtra("allList", allList);
                ArrayList<String> list = new ArrayList<>();
                for (int j = 0; j < groupNames.size(); j++) {
                    List<EarmarkInfoBean> infos = groupMap.get(groupNames.get(j));
                    if (infos.size() != 0) {
                        for (int k = 0; k < infos.size(); k++) {
                            list.add(infos.get(k).getEarmark());
                        }
                    }
                }
                intent.putStringArrayListExtra("list", list);
                // EarmarkInfoBean is Parcelable, as putParcelableArrayListExtra on allList
                // requires, so each group list can be sent as is.
                intent.putParcelableArrayListExtra("dataList", (ArrayList<? extends Parcelable>) groupMap.get(groupNames.get(groupPosition)));
                intent.putExtra("group", groupPosition);
                // IsPay 0 marks this as the non-payment set for the next screen.
                intent.putExtra("IsPay", 0);
                intent.putExtra("IsCB", isCb);
                intent.putExtra("ID", billId);
                intent.putExtra("farmId", farmId);
                intent.putExtra("billCode", billCode);
                intent.putExtra("INSURTYPE", insurType);
                intent.putExtra("name", getArguments().getString("name"));
                intent.putExtra("number", getArguments().getString("number"));
                intent.putExtra("insuranceClause", insuranceClause);
                intent.putExtra("isCheck", isCheck);
                intent.putExtra("biao", biao);
                intent.putExtra("earmarktype", earmarkType);
                // Request code 1993 sends the result back to this fragment; returning true marks
                // the click as handled, so the list does not expand or collapse the group.
                startActivityForResult(intent, 1993);
                return true;
            }
        });
    }
}
