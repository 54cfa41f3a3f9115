/*
 * Shows the earmarks recorded for one bill code in a list whose rows can be swiped open, backed by
 * two lists: beans holds the rows and earmarkNos holds the earmark strings. Each time the page
 * becomes visible, both lists are rebuilt from the local database. The three buttons start
 * scanning or reading activities, and the comma-separated earmarks those activities return are
 * saved to the database and appended. EarmarkInfoBean events received over EventBus either append
 * a row or replace the tapped row, as chosen by selectedPosition. Swiping a row deletes it from
 * the database and from the lists.
 */
package com.sl.qcpdj.ui.whh_chakan.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.EarmarkInfoBean;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.DBUtils;
import com.sl.qcpdj.db.EarmarkBean;
import com.sl.qcpdj.db.PicBean;
import com.sl.qcpdj.ui.whh_chakan.AllWearActivity;
import com.sl.qcpdj.ui.whh_chakan.EarmarkRegisterThreeActivity;
import com.sl.qcpdj.ui.whh_chakan.HarmlessReadEarMarkActivity;
import com.sl.qcpdj.ui.whh_chakan.OpenPLQrReadEarMarkActivity;
import com.sl.qcpdj.ui.whh_chakan.OpenQrReadEarMarkActivity;
import com.sl.qcpdj.ui.whh_chakan.ScanBiaoQianActivity;
import com.sl.qcpdj.ui.whh_chakan.adapter.EarmarkTwoAdapter;
import com.sl.qcpdj.view.recyclerview.SwipeMenu;
import com.sl.qcpdj.view.recyclerview.SwipeMenuItem;
import com.sl.qcpdj.view.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddressLocator;
import unnamed.AppUtils;
import unnamed.DateUtils;
import unnamed.PhotoChangedEvent;
import com.sl.qcpdj.view.recyclerview.SwipeMenuCreator;
import com.sl.qcpdj.view.recyclerview.SwipeMenuItemClickListener;
import com.sl.qcpdj.view.recyclerview.SwipeMenuBridge;
import org.greenrobot.eventbus.EventBus;

public class AdminEarmark2Fragment extends Fragment implements View.OnClickListener, EarmarkTwoAdapter.OnEarmarkClickListener {


    @BindView(R.id.rv_ert)
    SwipeRecyclerView rvErt;
    @BindView(R.id.ll_one_erw)
    LinearLayout llOneErw;
    @BindView(R.id.ll_all1_erw)
    LinearLayout llAll1Erw;
    @BindView(R.id.ll_all2_erw)
    LinearLayout llAll2Erw;
    /**
     * Created in initArguments over the same beans list, so changes to beans appear after a notify
     * call; it reports row taps back through onItemClick2.
     */
    private EarmarkTwoAdapter adapter;
    private int isCbFlag, earmarkType, biaoType;
    private String recordId, billCode, insurType, insuranceClause;
    private double latitude, longitude;
    private String address;
    private boolean checkable;
    /**
     * The rebuild, append and delete paths add to or remove from beans and earmarkNos together.
     */
    private List<EarmarkInfoBean> beans = new ArrayList<>();
    private ArrayList<String> earmarkNos = new ArrayList<>();
    /**
     * -1 makes the next EarmarkInfoBean event append a row. onItemClick2 sets it to a row index so
     * the next event overwrites that row, and each button in onClick resets it to -1.
     */
    private int selectedPosition = -1;
    /**
     * Passed to the read activities and stored with batch-added earmarks as either the weight or
     * the length value, chosen by insuranceClause.
     */
    private String lengthText = "", weightText = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin2, null);
        ButterKnife.bind(this, view);
        // Registration is guarded because the view can be created again while the fragment
        // instance lives on, and EventBus throws on a second register; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
        // Location arrives asynchronously. Until the callback runs, latitude and longitude stay
        // 0.0 and address stays null, so a read started earlier sends location "0.0,0.0".
        AddressLocator.locateWithRetry(getActivity(), (latitude, longitude, address) -> {
            setLocation(latitude, longitude, address);
        });
        // This must run before the visibility call below, because the rebuild needs billCode and
        // the adapter that initArguments creates.
        initArguments();
        // setUserVisibleHint may have been called before the view existed, when rvErt was still
        // null and the rebuild was skipped; calling it again loads the rows now.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return view;
    }


    private void setLocation(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//注销
    }

    /**
     * 接收读取的耳标信息
     *
     * @param earmarkInfoBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EarmarkInfoBean earmarkInfoBean) {
        Log.i("tag", "---surveyinfoevent----");
        // Each received earmark first posts a PhotoChangedEvent with no payload, the same signal
        // sent after batch adds in onActivityResult.
        EventBus.getDefault().post(new PhotoChangedEvent(null));
        // Example: with three rows and selectedPosition -1, the bean becomes row 3 and its earmark
        // is appended to earmarkNos. With selectedPosition 1, row 1 is overwritten.
        if (selectedPosition < 0) {
            if (beans == null) {
                beans = new ArrayList<>();
            }
            if (earmarkNos == null) {
                earmarkNos = new ArrayList<>();
            }
            beans.add(earmarkInfoBean);
            earmarkNos.add(earmarkInfoBean.getEarmark());
        } else {
            beans.set(selectedPosition, earmarkInfoBean);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the page is shown and the view is bound. Both lists are cleared and
        // rebuilt from the database every time, so rows added earlier are reloaded from their
        // stored records rather than kept in memory.
        if (isVisibleToUser && rvErt != null) {
            beans.clear();
            earmarkNos.clear();
            // queryEarmarkList is called again below; this check only decides whether to attempt
            // the rebuild.
            if (DBManager.getInstance(getActivity()).queryOne(billCode) != null || DBManager.getInstance(getActivity()).queryEarmarkList(billCode) != null) {
                List<EarmarkBean> earmarkBeans = DBManager.getInstance(getActivity()).queryEarmarkList(billCode);
                if (null != earmarkBeans && earmarkBeans.size() > 0) {
                    for (int i = 0; i < earmarkBeans.size(); i++) {
                        // earmarkNos holds only earmarks added earlier in this same pass, so this
                        // loop drops an earlier entry when the database list repeats an earmark.
                        // Removing index j from both lists keeps them aligned. Example: records A,
                        // B, A leave rows B, A.
                        for (int j = 0; j < earmarkNos.size(); j++) {
                            if (earmarkBeans.get(i).getEarmark().equals(earmarkNos.get(j))) {
                                earmarkNos.remove(j);
                                beans.remove(j);
                                break;
                            }
                        }
                        // Records whose oper is 0 are not shown. If such a record repeats an
                        // earlier earmark, the earlier row has already been removed and nothing
                        // replaces it.
                        if (earmarkBeans.get(i).getOper().intValue() != 0) {
                            // Photos are looked up with type 2 for this bill and earmark. The
                            // first photo's base file name becomes the row's picture, or an empty
                            // name is used when there is none.
                            List<PicBean> picBeans = DBManager.getInstance(getActivity()).queryPicList(billCode, 2, earmarkBeans.get(i).getEarmark());

                            beans.add(new EarmarkInfoBean(earmarkBeans.get(i).getEarmark(), earmarkBeans.get(i).getWeight(), earmarkBeans.get(i).getHeigh(), picBeans != null && picBeans.size() > 0 ? picBeans.get(0).getBaseFileName() : "", earmarkBeans.get(i).getDate(), earmarkBeans.get(i).getIsPay().intValue()));
                            earmarkNos.add(earmarkBeans.get(i).getEarmark());
                        }
                    }
                }
            }

            // rvErt is set only by the bind in onCreateView, right before initArguments builds the
            // adapter, so the adapter exists here.
            adapter.notifyDataSetChanged();


        }
    }

    /**
     * Reads the launch arguments (defaults: IsCB -1, earmarktype and biao 0, isCheck true), then
     * sets up the list and the buttons. It needs rvErt and the three button views to be bound
     * already, so it is called right after ButterKnife.bind.
     */
    private void initArguments() {
        isCbFlag = getArguments().getInt("IsCB", -1);
        recordId = getArguments().getString("ID");
        billCode = getArguments().getString("billCode");
        insurType = getArguments().getString("INSURTYPE");
        insuranceClause = getArguments().getString("insuranceClause");
        earmarkType = getArguments().getInt("earmarktype", 0);
        biaoType = getArguments().getInt("biao", 0);
        checkable = getArguments().getBoolean("isCheck", true);
        rvErt.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider));
        rvErt.addItemDecoration(dividerItemDecoration);
        // Without a menu creator, rows cannot be swiped open, so a read-only page offers no delete
        // action even though the click listener below is still set.
        if (checkable) {
            rvErt.setSwipeMenuCreator(menuCreator);
        } else {
            rvErt.setSwipeMenuCreator(null);
        }
        rvErt.setOnItemMenuClickListener(menuItemClickListener);
        adapter = new EarmarkTwoAdapter(getActivity(), beans);
        rvErt.setAdapter(adapter);
        adapter.setListener(this);
        setButtonsVisible(checkable);
        llAll1Erw.setOnClickListener(this);
        llAll2Erw.setOnClickListener(this);
        llOneErw.setOnClickListener(this);
    }

    /**
     * Adds one red delete item on the right side of every row, 70dp wide and as tall as the row.
     */
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            // MATCH_PARENT 自适应高度，保持和Item一样高
            SwipeMenuItem rightItem = new SwipeMenuItem(getActivity()).setBackground(R.drawable.selector_red).setText("删除").setTextColor(Color.WHITE).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(rightItem);


        }
    };

    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu(); // 关闭被点击的菜单。
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            menuBridge.getPosition(); // 菜单位置。

            // Only direction -1 is acted on. The database record and its type-2 photos for this
            // bill are deleted only when a record for the earmark exists, but the row is removed
            // from the list either way.
            if (direction == -1) {
                EarmarkInfoBean earmarkInfoBean = beans.get(adapterPosition);
                EarmarkBean earmarkBean = DBManager.getInstance(getActivity()).queryEarmarkOne(earmarkInfoBean.getEarmark());
                if (earmarkBean != null) {
                    DBManager.getInstance(getActivity()).deleteEarmarkOne(earmarkBean.getEarmark());
                    DBManager.getInstance(getActivity()).deletePicForEarmark(billCode, 2, earmarkBean.getEarmark());
                }
                // The bean is serialized before it is removed below, so listeners receive the
                // deleted row's data.
                EventBus.getDefault().post(new PhotoChangedEvent(new Gson().toJson(beans.get(adapterPosition))));
                beans.remove(adapterPosition);
                earmarkNos.remove(adapterPosition);
                earmarkNos.remove(earmarkInfoBean.getEarmark());
                // notifyItemRemoved animates the removal, and the range change makes the following
                // rows rebind so their positions match the shorter list.
                adapter.notifyItemRemoved(adapterPosition);
                adapter.notifyItemRangeChanged(adapterPosition, beans.size());
            }

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_all1_erw:
                // isFastClick filters rapid repeat taps so only one activity is started.
                if (!AppUtils.isFastClick()) {
                    // Reset so that any EarmarkInfoBean event that follows appends instead of
                    // overwriting a row.
                    selectedPosition = -1;
                    Intent intentAll1 = new Intent(getActivity(), ScanBiaoQianActivity.class);
                    intentAll1.putExtra("number", getArguments().getString("number"));
                    intentAll1.putExtra("ID", getArguments().getString("ID"));
                    intentAll1.putExtra("billCode", billCode);
                    intentAll1.putStringArrayListExtra("list", earmarkNos);
                    // Results for request 73 are handled in onActivityResult only with result code
                    // 81.
                    startActivityForResult(intentAll1, 73);
                }
                break;
            case R.id.ll_all2_erw:
                if (!AppUtils.isFastClick()) {
                    selectedPosition = -1;
                    // A biao value of 9 selects the QR-based reader; any other value uses
                    // AllWearActivity. Both use request 83.
                    if (biaoType == 9) {
                        Intent intentR = new Intent(getActivity(), OpenPLQrReadEarMarkActivity.class);
                        intentR.putStringArrayListExtra("list", earmarkNos);
                        intentR.putExtra("number", getArguments().getString("number"));
                        intentR.putExtra("ID", recordId);
                        intentR.putExtra("billCode", billCode);
                        startActivityForResult(intentR, 83);
                    } else {
                        Intent intent2 = new Intent(getActivity(), AllWearActivity.class);
                        intent2.putStringArrayListExtra("list", earmarkNos);
                        intent2.putExtra("number", getArguments().getString("number"));
                        intent2.putExtra("ID", recordId);
                        intent2.putExtra("billCode", billCode);
                        startActivityForResult(intent2, 83);
                    }
                }
                break;
            case R.id.ll_one_erw:
                if (!AppUtils.isFastClick()) {
                    selectedPosition = -1;
                    if (biaoType == 9) {
                        Intent intentR = new Intent(getActivity(), OpenQrReadEarMarkActivity.class);
                        intentR.putExtra("name", getArguments().getString("name"));
                        intentR.putExtra("number", getArguments().getString("number"));
                        // Sent as "longitude,latitude"; for example, longitude 116.4 and latitude
                        // 39.9 give "116.4,39.9".
                        intentR.putExtra("location", longitude + "," + latitude);
                        // IsPay is 1 only when IsCB is 1; the values -1, 0 and any other send 0.
                        intentR.putExtra("IsPay", isCbFlag == 1 ? 1 : 0);
                        intentR.putExtra("address", address);
                        intentR.putStringArrayListExtra("list", earmarkNos);
                        intentR.putParcelableArrayListExtra("allData", (ArrayList<? extends Parcelable>) beans);
                        intentR.putExtra("ID", recordId);
                        intentR.putExtra("billCode", billCode);
                        intentR.putExtra("INSURTYPE", insurType);
                        intentR.putExtra("IsCB", isCbFlag);
                        intentR.putExtra("insuranceClause", insuranceClause);
                        intentR.putExtra("earmarktype2", biaoType);
                        // An insuranceClause of "1" sends weightText with the interval_one_A
                        // title. Anything else, including null, sends lengthText with
                        // interval_one. The HarmlessReadEarMarkActivity branch below makes the
                        // same choice.
                        if (insuranceClause != null && insuranceClause.equals("1")) {
                            intentR.putExtra("weight", weightText);
                            intentR.putExtra("title", getResources().getString(R.string.interval_one_A));
                        } else {
                            intentR.putExtra("length", lengthText);
                            intentR.putExtra("title", getResources().getString(R.string.interval_one));
                        }
                        // Request 93 has no branch in onActivityResult.
                        startActivityForResult(intentR, 93);
                    } else {
                        Intent intent1 = new Intent(getActivity(), HarmlessReadEarMarkActivity.class);
                        intent1.putExtra("name", getArguments().getString("name"));
                        intent1.putExtra("number", getArguments().getString("number"));
                        intent1.putExtra("location", longitude + "," + latitude);
                        intent1.putExtra("address", address);
                        intent1.putExtra("IsPay", isCbFlag == 1 ? 1 : 0);
                        intent1.putStringArrayListExtra("list", earmarkNos);
                        intent1.putParcelableArrayListExtra("allData", (ArrayList<? extends Parcelable>) beans);
                        intent1.putExtra("ID", recordId);
                        intent1.putExtra("billCode", billCode);
                        intent1.putExtra("INSURTYPE", insurType);
                        intent1.putExtra("IsCB", isCbFlag);
                        intent1.putExtra("earmarktype", earmarkType);
                        intent1.putExtra("insuranceClause", insuranceClause);//保险条款
                        if (insuranceClause != null && insuranceClause.equals("1")) {
                            intent1.putExtra("weight", weightText);
                            intent1.putExtra("title", getResources().getString(R.string.interval_one_A));
                        } else {
                            intent1.putExtra("length", lengthText);
                            intent1.putExtra("title", getResources().getString(R.string.interval_one));
                        }
                        startActivityForResult(intent1, 93);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Acts only on result code 81 for requests 83 and 73, whose two branches do the same work.
     * Other requests, including 93 and 1993, have no effect here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 83 && resultCode == 81) {
            String earList = data.getStringExtra("earList");
            // earList is comma-separated. Each part is trimmed and skipped if it is already in
            // earmarkNos, which also catches repeats within the same result. Example: "A1, B2,A1"
            // with earmarkNos [A1] adds only B2.
            if (!TextUtils.isEmpty(earList)) {
                String[] earmarks = earList.split(",");
                for (String earmark : earmarks) {
                    if (!earmarkNos.contains(earmark.trim())) {
                        EarmarkInfoBean bean;
                        // Each new earmark is saved under this bill with both int flags set to 1,
                        // and its row is built with isPay 1. The clause decides whether weightText
                        // fills the second bean argument and the last database argument, or
                        // lengthText fills the third bean argument and the second-to-last database
                        // argument.
                        if (insuranceClause != null && insuranceClause.equals("1")) {
                            bean = new EarmarkInfoBean(earmark.trim(), weightText, "", "", DateUtils.getCurrentTime(), 1);
                            DBUtils.saveEarmarkFroDB(getActivity(), billCode, 1, 1, earmark.trim(), "", weightText);
                        } else {
                            bean = new EarmarkInfoBean(earmark.trim(), "", lengthText, "", DateUtils.getCurrentTime(), 1);
                            DBUtils.saveEarmarkFroDB(getActivity(), billCode, 1, 1, earmark.trim(), lengthText, "");
                        }
                        beans.add(bean);
                        earmarkNos.add(earmark.trim());
                    }
                }
                // Posted once per non-empty result, after all rows are added, and followed by one
                // full redraw.
                EventBus.getDefault().post(new PhotoChangedEvent(null));
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 73 && resultCode == 81) {
            String earList = data.getStringExtra("earList");
            if (!TextUtils.isEmpty(earList)) {
                String[] earmarks = earList.split(",");
                for (String earmark : earmarks) {
                    if (!earmarkNos.contains(earmark.trim())) {
                        EarmarkInfoBean bean;
                        if (insuranceClause != null && insuranceClause.equals("1")) {
                            bean = new EarmarkInfoBean(earmark.trim(), weightText, "", "", DateUtils.getCurrentTime(), 1);
                            DBUtils.saveEarmarkFroDB(getActivity(), billCode, 1, 1, earmark.trim(), "", weightText);
                        } else {
                            bean = new EarmarkInfoBean(earmark.trim(), "", lengthText, "", DateUtils.getCurrentTime(), 1);
                            DBUtils.saveEarmarkFroDB(getActivity(), billCode, 1, 1, earmark.trim(), lengthText, "");
                        }
                        beans.add(bean);
                        earmarkNos.add(earmark.trim());
                    }
                }
                EventBus.getDefault().post(new PhotoChangedEvent(null));
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onItemClick2(int position) {
        // Remembers the tapped row so a following EarmarkInfoBean event replaces it instead of
        // appending. Request 1993 has no branch in onActivityResult.
        selectedPosition = position;
        Intent intent = new Intent(getActivity(), EarmarkRegisterThreeActivity.class);
        intent.putExtra("bean", beans.get(position));
        intent.putExtra("billCode", billCode);
        intent.putExtra("address", address);
        intent.putExtra("IsCB", isCbFlag);
        intent.putExtra("insuranceClause", insuranceClause);
        intent.putExtra("name", getArguments().getString("name"));
        intent.putExtra("INSURTYPE", getArguments().getString("INSURTYPE"));
        intent.putExtra("location", String.valueOf(longitude) + "," + String.valueOf(latitude));
        intent.putExtra("isCheck", checkable);
        startActivityForResult(intent, 1993);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    /**
     * Hides all three add buttons when the page is read-only (isCheck false).
     */
    private void setButtonsVisible(boolean isCheckable) {
        if (isCheckable) {
            llOneErw.setVisibility(View.VISIBLE);
            llAll1Erw.setVisibility(View.VISIBLE);
            llAll2Erw.setVisibility(View.VISIBLE);
        } else {
            llOneErw.setVisibility(View.GONE);
            llAll1Erw.setVisibility(View.GONE);
            llAll2Erw.setVisibility(View.GONE);
        }
    }
}
