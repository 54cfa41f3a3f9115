/*
 * Shows the paid earmarks registered for one claim bill. They are read from the local database,
 * sorted into five bands in an expandable list, and summed up in a line of claimed versus
 * registered head. initData reads the bill and mode from the arguments once, builds the band
 * titles with an empty list per title, and attaches the adapter. loadEarmarks then refills those
 * lists on creation, on resume and when the page becomes visible. Bands go by weight when
 * insuranceClause is "1" and by height otherwise. Tapping a band opens the registration screen;
 * the other buttons open statistics or message the host's handler.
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

import unnamed.AddressLocator;
import unnamed.AppUtils;
import unnamed.EarmarkExpandableAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.PhotoChangedEvent;

//管理员界面 耳标登记信息_1
public class AdminEarmark1Fragment extends Fragment {

    //去完成
    @BindView(R.id.bt_admin_earmark_finish)
    Button mOK;
    //登记耳标
    @BindView(R.id.elv_admin_earmark)
    ExpandableListView elvAdminEarmark;
    //下方信息
    @BindView(R.id.tv_info_admin_earmark)
    TextView info;
    //查看统计信息
    @BindView(R.id.bt_admin_earmark_statistics)
    Button mStatistics;

    /**
     * Host's handler. It is set only when the fragment is attached to AdminEarmarkActivity2; under
     * any other host it stays null, and the finish button then does nothing.
     */
    Handler handler;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);

        if (context instanceof AdminEarmarkActivity2) {
            // The handler is read once at attach time, so the host must have created it before the
            // fragment attaches or it stays null here.
            handler = ((AdminEarmarkActivity2) context).handler;
        }

    }

    /**
     * Built over the same groups list and map objects that groupEarmarks fills in place before
     * calling notifyDataSetChanged.
     */
    private EarmarkExpandableAdapter adapter;

    /**
     * Band titles in display order; index 0 to 4 match the five bands tested in groupEarmarks.
     */
    private List<String> groups = new ArrayList<>();
    /**
     * Keyed by band title, one list per title; every list is replaced by a new empty one on each
     * reload.
     */
    private Map<String, List<EarmarkInfoBean>> earmarksByGroup = new HashMap<>();

    private String billId;

    private int earmarkType;
    /**
     * -1 when the argument is absent; 0 hides the statistics button, and the value is forwarded to
     * the registration screen.
     */
    private int isCb;

    private String billCode;
    private String farmId;

    private double latitude;
    private double longitude;
    private String insurType = "";
    private boolean isCheck;
    private int biao;
    private String reportCode = "";
    private String insuranceClause = "";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin1, null);
        ButterKnife.bind(this, view);

        // Paired with the unregister in onDestroyView, so the subscription lasts as long as the
        // view.
        EventBus.getDefault().register(this);

        // Runs after bind because initData and initListeners both touch the bound views.
        initData();
        initListeners();
        return view;
    }

    // Only logs: EventBus refuses to register a class with no @Subscribe method (the list reloads on resume).
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PhotoChangedEvent event) {
        Log.i("tag", "---surveyinfoevent----");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("tag", "billcode=====" + billCode);

        // The result arrives later through the callback; only latitude and longitude are kept.
        AddressLocator.locateWithRetry(getActivity(), (latitude, longitude, country) -> {
            setLocation(latitude, longitude, country);
        });

        // Reloading on every resume lets the list pick up changes made on the registration screen.
        loadEarmarks();
    }

    private void setLocation(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public List<String> getGroups() {
        if (null == groups) {
            if (insuranceClause != null && insuranceClause.equals("1")) {
                if (insurType.equals("13") || insurType.equals("12") || insurType.equals("11")) {
                    groups.add(getResources().getString(R.string.interval_one_A_people));
                } else {
                    groups.add(getResources().getString(R.string.interval_one_A));
                }
                groups.add(getResources().getString(R.string.interval_two_A));
                groups.add(getResources().getString(R.string.interval_three_A));
                groups.add(getResources().getString(R.string.interval_four_A));
                groups.add(getResources().getString(R.string.interval_five_A));
            } else {
                groups.add(getResources().getString(R.string.interval_one));
                groups.add(getResources().getString(R.string.interval_two));
                groups.add(getResources().getString(R.string.interval_three));
                groups.add(getResources().getString(R.string.interval_four));
                groups.add(getResources().getString(R.string.interval_five));
            }

        }
        // Returns the list instance shared with the adapter and the outgoing intents.
        return groups;
    }

    public Map<String, List<EarmarkInfoBean>> getEarmarksByGroup() {
        return earmarksByGroup;
    }

    /**
     * Builds one EarmarkInfoBean for each row of the bill whose isPay is 1 and attaches its photo
     * names. It then gives every band a new empty list and regroups, so repeated loads do not
     * duplicate entries.
     */
    private void loadEarmarks() {

        List<EarmarkInfoBean> earmarks = new ArrayList<>();

        List<EarmarkBean> earmarkBeans = DBManager.getInstance(getActivity()).queryEarmarkList(billCode);
        if (earmarkBeans != null && earmarkBeans.size() > 0) {
            for (int i = 0; i < earmarkBeans.size(); i++) {
                if (earmarkBeans.get(i).getIsPay() == 1) {
                    StringBuilder photos = new StringBuilder();
                    EarmarkInfoBean infoBean = new EarmarkInfoBean(earmarkBeans.get(i).getEarmark(),
                            earmarkBeans.get(i).getWeight(),
                            earmarkBeans.get(i).getHeigh(),
                            photos.toString(),
                            earmarkBeans.get(i).getDate(),
                            earmarkBeans.get(i).getIsPay());
                    // Pictures of type 2 for this bill and earmark; those whose oper is 0 are
                    // skipped.
                    List<PicBean> pics = DBManager.getInstance(getActivity()).queryPicList(billCode, 2, earmarkBeans.get(i).getEarmark());
                    if (pics != null && pics.size() > 0) {
                        for (int j = 0; j < pics.size(); j++) {
                            if (pics.get(j).getOper() != 0) {
                                // Uses the server file name and falls back to the local base name
                                // when it is empty; names are joined with a trailing comma, e.g.
                                // "a.jpg,b.jpg,".
                                photos.append(!TextUtils.isEmpty(pics.get(j).getNetFileName()) ?
                                        pics.get(j).getNetFileName() :
                                        pics.get(j).getBaseFileName());
                                photos.append(",");
                            }
                        }
                    }
                    // The bean was created with an empty photos string, so the joined names are
                    // set only after the loop.
                    infoBean.setPhotos(photos.toString());
                    earmarks.add(infoBean);
                }
            }
        }
        // If the map is still empty, as when visibility changes before initData has run, the whole
        // regroup is skipped and no view is touched.
        if (earmarksByGroup != null && earmarksByGroup.size() > 0) {
            earmarksByGroup.clear();
            for (int i = 0; i < groups.size(); i++) {
                ArrayList<EarmarkInfoBean> list = new ArrayList<>();
                earmarksByGroup.put(groups.get(i), list);
            }

            if (earmarks.size() > 0) {
                groupEarmarks(earmarks);
            } else {
                // With no paid earmarks the lists stay empty and only the summary text changes to
                // 0; the adapter is not notified on this path.
                info.setText(Html.fromHtml("理赔数量<font color = red>" + getArguments().getString("number") + "</font>头，登记耳标数:<font color = red>0</font>枚"));
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (isVisible) {
            // The bill code is re-read from the arguments each time the page becomes visible,
            // before reloading.
            billCode = getArguments().getString("billCode");
            loadEarmarks();
        }
    }

    private void initData() {
        isCb = getArguments().getInt("IsCB", -1);
        if (isCb == 0) {
            mStatistics.setVisibility(View.GONE);
        }
        insurType = getArguments().getString("INSURTYPE");
        billCode = getArguments().getString("billCode");
        billId = getArguments().getString("ID");
        farmId = getArguments().getString("farmId");
        reportCode = getArguments().getString("REPORTCODE");

        insuranceClause = getArguments().getString("insuranceClause");
        // isCheck defaults to true and biao and earmarkType to -1 when absent; all three are only
        // forwarded.
        isCheck = getArguments().getBoolean("isCheck", true);
        biao = getArguments().getInt("biao", -1);
        earmarkType = getArguments().getInt("earmarktype", -1);

        groups.clear();
        // When insuranceClause is "1", INSURTYPE must be present, since equals is called on it;
        // types 11, 12 and 13 get a different first title.
        if (insuranceClause != null && insuranceClause.equals("1")) {
            if (insurType.equals("13") || insurType.equals("12") || insurType.equals("11")) {
                groups.add(getResources().getString(R.string.interval_one_A_people));
            } else {
                groups.add(getResources().getString(R.string.interval_one_A));
            }
            groups.add(getResources().getString(R.string.interval_two_A));
            groups.add(getResources().getString(R.string.interval_three_A));
            groups.add(getResources().getString(R.string.interval_four_A));
            groups.add(getResources().getString(R.string.interval_five_A));
        } else {
            groups.add(getResources().getString(R.string.interval_one));
            groups.add(getResources().getString(R.string.interval_two));
            groups.add(getResources().getString(R.string.interval_three));
            groups.add(getResources().getString(R.string.interval_four));
            groups.add(getResources().getString(R.string.interval_five));
        }
        // Every title needs a list before grouping, because groupEarmarks adds to the map's list
        // without a null check.
        for (int i = 0; i < groups.size(); i++) {
            ArrayList<EarmarkInfoBean> list = new ArrayList<>();
            earmarksByGroup.put(groups.get(i), list);
        }
        adapter = new EarmarkExpandableAdapter(getActivity(), groups, earmarksByGroup, biao);
        elvAdminEarmark.setAdapter(adapter);

        loadEarmarks();
    }

    /**
     * Places each earmark in one band. Weight mode: "" or ".5" becomes 29 and goes to band 0; "75"
     * goes to band 2 and "100" to band 4. Height mode: "" becomes 0 and goes to band 0; "55" stays
     * in band 0, "55.1" goes to band 1, and "130" goes to band 3.
     */
    private void groupEarmarks(List<EarmarkInfoBean> list) {
        try {
            for (int i = 0; i < list.size(); i++) {
                EarmarkInfoBean info = list.get(i);
                String heightStr = info.getHeigh();
                // getHeigh must not be null; an empty value or one starting with "." counts as 0.
                if (heightStr.length() == 0) {
                    heightStr = "0";
                }
                if (heightStr.startsWith(".")) {
                    heightStr = "0";
                }
                String weightStr = info.getWeight();
                if (weightStr.length() == 0) {
                    // A missing weight is taken as 29, which lands in the first band.
                    weightStr = "29";
                }
                if (weightStr.startsWith(".")) {
                    weightStr = "29";
                }
                if (insuranceClause != null && insuranceClause.equals("1")) {
                    // Negative values count as positive, so "-45" is 45. Bands are half-open:
                    // [0,30), [30,60), [60,80), [80,100), [100,∞).
                    double weight = Math.abs(Double.parseDouble(weightStr));
                    if (weight < 30) {
                        earmarksByGroup.get(groups.get(0)).add(info);
                    } else if (weight >= 30 && weight < 60) {
                        earmarksByGroup.get(groups.get(1)).add(info);
                    } else if (weight >= 60 && weight < 80) {
                        earmarksByGroup.get(groups.get(2)).add(info);
                    } else if (weight >= 80 && weight < 100) {
                        earmarksByGroup.get(groups.get(3)).add(info);
                    } else if (weight >= 100) {
                        earmarksByGroup.get(groups.get(4)).add(info);
                    }
                } else {
                    // Height bands are closed at the top: [0,55], (55,80], (80,100], (100,130],
                    // (130,∞).
                    double height = Math.abs(Double.parseDouble(heightStr));

                    if (height <= 55) {
                        earmarksByGroup.get(groups.get(0)).add(info);
                    } else if (height > 55 && height <= 80) {
                        earmarksByGroup.get(groups.get(1)).add(info);
                    } else if (height > 80 && height <= 100) {
                        earmarksByGroup.get(groups.get(2)).add(info);
                    } else if (height > 100 && height <= 130) {
                        earmarksByGroup.get(groups.get(3)).add(info);
                    } else if (height > 130) {
                        earmarksByGroup.get(groups.get(4)).add(info);
                    }
                }

            }
            // Notified once after all adds, so the list redraws with every band filled.
            adapter.notifyDataSetChanged();
            // The count is every paid earmark passed in.
            info.setText(Html.fromHtml("理赔数量<font color = red>" + getArguments().getString("number") + "</font>头，登记耳标数:<font color = red>" + list.size() + "</font>枚"));

        } catch (Exception e) {
            // A value that does not parse, such as "abc", stops the loop here. Earlier earmarks
            // stay grouped, the adapter is not notified, and the count text keeps its old value.
            Log.i("tag", e.toString());
        }


    }


    private void initListeners() {

        //去统计
        mStatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick debounces repeated taps so only one screen is started.
                if (!AppUtils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), StatisticsActivity.class);
                    // The map is created as a HashMap, which implements Serializable, so the cast
                    // holds.
                    intent.putExtra("data", (Serializable) earmarksByGroup);
                    intent.putExtra("billId", billId);
                    intent.putExtra("insuranceClause", insuranceClause);
                    // The cast holds because groups is created as an ArrayList.
                    intent.putStringArrayListExtra("groupList", (ArrayList<String>) groups);
                    startActivity(intent);
                }
            }
        });

        //完成
        mOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //通知所在的Activity进行下一步处理
                if (!AppUtils.isFastClick() && handler != null) {
                    // Message code 1 asks the host to run its next step.
                    handler.sendEmptyMessage(1);
                }
            }
        });

        elvAdminEarmark.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                Log.i("tag", "onGroupClick: groupPosition" + groupPosition);
                Intent intent = new Intent(getActivity(), EarmarkRegisterTwoActivity.class);
                // Collects every listed earmark across all bands in band order.
                ArrayList<EarmarkInfoBean> allList = new ArrayList<>();
                for (int i = 0; i < groups.size(); i++) {
                    allList.addAll(earmarksByGroup.get(groups.get(i)));
                }

                intent.putParcelableArrayListExtra("allList", allList);

                //将已存在的耳标号放入list传到登记页面
                ArrayList<String> list = new ArrayList<>();


                for (int i = 0; i < groups.size(); i++) {
                    List<EarmarkInfoBean> earmarkInfoBean = earmarksByGroup.get(groups.get(i));
                    if (earmarkInfoBean.size() != 0) {
                        for (int j = 0; j < earmarkInfoBean.size(); j++) {
                            list.add(earmarkInfoBean.get(j).getEarmark());
                        }
                    }
                }

                intent.putStringArrayListExtra("list", list);
                // The tapped band's own list; the cast holds because each band list is created as
                // an ArrayList.
                intent.putParcelableArrayListExtra("dataList", (ArrayList<? extends Parcelable>) earmarksByGroup.get(groups.get(groupPosition)));
                // Fixed at 1, the same paid flag loadEarmarks filters on.
                intent.putExtra("IsPay", 1);
                intent.putExtra("group", groupPosition);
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
                startActivityForResult(intent, 1993);
                // Returning true consumes the tap, so the group does not expand or collapse.
                return true;
            }
        });
    }

}
