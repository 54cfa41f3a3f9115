/*
 * Shows a list of unsigned records of one of two kinds, chosen by the intent's "type" extra, and
 * lets the user tick rows and confirm them. initView reads type, sets up the RecyclerView and
 * starts one Retrofit request. Its callback stores the body's list in jieshouList or chuliList and
 * posts message 1 or 2 to handler, which builds the matching adapter and sets the select-all
 * checkbox. On confirm, the checked rows are joined into the "ids", "animalCount" and "danju"
 * preferences and the screen closes. The type field, the two lists and allChecked are shared by
 * every click branch.
 */
package com.sl.qcpdj.ui.signname.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.bean.GetNotSignBean;
import com.sl.qcpdj.ui.signname.adapter.ChuliSignAdapter;
import com.sl.qcpdj.ui.signname.adapter.JieshouSignAdapter;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.PrefsHelper;

/**
 * Every type-1 path uses jieshouList and jieshouAdapter, and every other type uses chuliList and
 * chuliAdapter. An adapter is only created after its list has arrived, so each click branch checks
 * the list for null and size before it touches the adapter.
 */
public class JieshouChuliDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView titleRight;
    @BindView(R.id.tv_wu_detail_all)
    public CheckBox tvWuDetailAll;
    @BindView(R.id.rel_wu_detail_all)
    RelativeLayout relWuDetailAll;
    @BindView(R.id.rv_wu_jieshou_detail)
    RecyclerView rvWuJieshouDetail;
    private JieshouSignAdapter jieshouAdapter;
    private List<GetNotSignBean.HarmlessDataListBean> jieshouList;
    private ChuliSignAdapter chuliAdapter;
    private List<GetNotSignBean.HarmlessDataListBean> chuliList;
    /**
     * Read from the "type" extra in initView. A value of 1 selects the first kind, and anything
     * else selects the second, including the default 0 when the extra is absent.
     */
    private int type;
    /**
     * Mirrors the checked state of tvWuDetailAll. The handler sets it from the saved danju count,
     * and each select-all click flips the field and the box together.
     */
    public boolean allChecked = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated JieshouChuliDetailActivity_ViewBinding,
        // and they stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The loading dialog opened here is dismissed in both onResponse and onFailure of
        // whichever request runs, including when the body is null.
        DialogHelper.showDefaultLoading(JieshouChuliDetailActivity.this);
        type = getIntent().getIntExtra("type", 0);
        Log.i("tag", type + "");
        // Vertical scrolling is turned off in the layout manager, so the RecyclerView does not
        // scroll its rows itself.
        LinearLayoutManager manager = new LinearLayoutManager(JieshouChuliDetailActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWuJieshouDetail.setLayoutManager(manager);
        rvWuJieshouDetail.addItemDecoration(new DividerItemDecoration(10, 10, 0, 0));
        // Only one of the two lists is requested per screen, so the other list and its adapter
        // stay null for the whole lifetime of the activity.
        if (type == 1) {
            loadJieshouList();
        } else {
            loadChuliList();
        }

    }

    private void loadJieshouList() {

        // This is the same request as loadChuliList except for the second argument, which is 14
        // here and 15 there. The returned rows go to jieshouList and are shown through message 1.
        CallManager.getBaseAPI().GetNotSign(PrefsHelper.getString("WhhFactoryOuID", this), 14,
                true, true, 1000, 1, true).enqueue(new Callback<GetNotSignBean>() {
            @Override
            public void onResponse(Call<GetNotSignBean> call, Response<GetNotSignBean> response) {
                DialogHelper.dismissProgress(JieshouChuliDetailActivity.this);
                GetNotSignBean bodyBean = response.body();
                // A response with no body leaves jieshouList null and posts nothing, so no adapter
                // is set and the click branches treat the list as empty.
                if (bodyBean == null) {
                    return;
                }
                jieshouList = bodyBean.getHarmlessDataList();
                // The list is handed to handler rather than bound here, and handleMessage creates
                // the adapter.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(Call<GetNotSignBean> call, Throwable t) {
                DialogHelper.dismissProgress(JieshouChuliDetailActivity.this);
                AppUtils.showAlert(t.getMessage());
            }
        });
    }


    /**
     * Message 1 binds jieshouList and message 2 binds chuliList. Both then set the select-all
     * state from the "danju" preference saved by an earlier confirm. If danju holds "X,Y" and 2
     * rows arrived, the box starts checked, and with 3 rows it starts unchecked. A null or empty
     * danju, or a null list, also leaves the box checked.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    jieshouAdapter = new JieshouSignAdapter(jieshouList, JieshouChuliDetailActivity.this);
                    rvWuJieshouDetail.setAdapter(jieshouAdapter);
                    if (jieshouList != null && PrefsHelper.getString("danju", JieshouChuliDetailActivity.this) != null && PrefsHelper.getString("danju", JieshouChuliDetailActivity.this).length() > 0) {
                        // Only the number of comma-separated codes is compared with the row count,
                        // not the codes themselves.
                        if (PrefsHelper.getString("danju", JieshouChuliDetailActivity.this).split(",").length != jieshouList.size()) {
                            tvWuDetailAll.setChecked(false);
                            allChecked = false;
                        } else {
                            tvWuDetailAll.setChecked(true);
                            allChecked = true;
                        }
                    } else {
                        tvWuDetailAll.setChecked(true);
                        allChecked = true;
                    }
                    break;
                case 2:
                    chuliAdapter = new ChuliSignAdapter(chuliList, JieshouChuliDetailActivity.this);
                    rvWuJieshouDetail.setAdapter(chuliAdapter);
                    if (chuliList != null && PrefsHelper.getString("danju", JieshouChuliDetailActivity.this) != null && PrefsHelper.getString("danju", JieshouChuliDetailActivity.this).length() > 0) {
                        if (PrefsHelper.getString("danju", JieshouChuliDetailActivity.this).split(",").length != chuliList.size()) {
                            tvWuDetailAll.setChecked(false);
                            allChecked = false;
                        } else {
                            tvWuDetailAll.setChecked(true);
                            allChecked = true;
                        }
                    } else {
                        tvWuDetailAll.setChecked(true);
                        allChecked = true;
                    }
                    break;

            }

        }


    };


    /**
     * Fetches the second kind with 15 as the second argument and posts message 2 once chuliList is
     * set. A failure shows the throwable's message.
     */
    private void loadChuliList() {
        CallManager.getBaseAPI().GetNotSign(PrefsHelper.getString("WhhFactoryOuID", this), 15,
                true, true, 1000, 1, true).enqueue(new Callback<GetNotSignBean>() {
            @Override
            public void onResponse(Call<GetNotSignBean> call, Response<GetNotSignBean> response) {
                DialogHelper.dismissProgress(JieshouChuliDetailActivity.this);
                GetNotSignBean bodyBean = response.body();
                if (bodyBean == null) {
                    return;
                }
                chuliList = bodyBean.getHarmlessDataList();
                handler.sendEmptyMessage(2);

            }

            @Override
            public void onFailure(Call<GetNotSignBean> call, Throwable t) {
                DialogHelper.dismissProgress(JieshouChuliDetailActivity.this);
                AppUtils.showAlert(t.getMessage());
            }
        });
    }


    @Override
    public void initTitle() {
        // type is read in initView, so the title reflects it only if initView has already run.
        // While type is still 0, the second title shows.
        if (type == 1) {
            toolbarTitle.setText("接收明细");
        } else {
            toolbarTitle.setText("处理明细");
        }
        // This right-hand toolbar text acts as the confirm button handled under
        // R.id.toolbar_right.
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText(AppUtils.getStringRes(R.string.confirm));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_jieshouchuli_detail;
    }

    @Override
    public void initListener() {
        // All four views send their clicks to processOnclick, and the checkbox and its surrounding
        // layout trigger the same toggle.
        setOnClick(toolbarBack);
        setOnClick(titleRight);
        setOnClick(tvWuDetailAll);
        setOnClick(relWuDetailAll);
    }

    @Override
    public void processOnclick(View v) {
        List<GetNotSignBean.HarmlessDataListBean> list;
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            // Confirming with a missing or empty list closes the screen without writing
            // preferences, so values from an earlier confirm stay. When rows are present, at least
            // one must be checked.
            case R.id.toolbar_right:
                if (type == 1) {
                    if (jieshouList != null && jieshouList.size() > 0) {
                        list = jieshouAdapter.getCheckedItems();
                        Log.i("tag", "size==" + list.size());
                        if (list.size() > 0) {

                            // ids collects IDs, billCodes collects bill codes and animalCount
                            // sums DISPOSEQTY. Two rows (ID 5, qty 3, code X) and (ID 7, qty 4,
                            // code Y) store ids "5,7", animalCount "7" and danju "X,Y".
                            String ids = "";
                            String billCodes = "";
                            int animalCount = 0;
                            for (int i = 0; i < list.size(); i++) {
                                ids = ids + list.get(i).getID() + ",";
                                animalCount += list.get(i).getDISPOSEQTY();
                                billCodes = billCodes + list.get(i).getBILLCODE() + ",";
                            }
                            // Each loop pass adds a trailing comma, and list.size() > 0 guarantees
                            // at least one pass. Cutting the last character therefore always
                            // removes that comma and never works on an empty string.
                            PrefsHelper.putString("ids", ids.substring(0, ids.length() - 1), this);
                            PrefsHelper.putString("animalCount", animalCount + "", this);
                            // The danju value written here is what handleMessage compares with the
                            // row count to set the select-all state on a later visit.
                            PrefsHelper.putString("danju", billCodes.substring(0, billCodes.length() - 1), this);
                            finish();
                        } else {
                            // Returning here keeps the screen open so the user can tick a row.
                            DialogHelper.showWarningTip(JieshouChuliDetailActivity.this, AppUtils.getStringRes(R.string.must_choose_one_class));
                            return;
                        }
                    } else {
                        finish();
                    }
                } else {
                    if (chuliList != null && chuliList.size() > 0) {
                        list = chuliAdapter.getCheckedItems();
                        Log.i("tag", "size==" + list.size());
                        if (list.size() > 0) {

                            // Uses the same join as the type-1 branch, but over chuliAdapter's
                            // checked rows.
                            String ids = "";
                            String billCodes = "";
                            int animalCount = 0;
                            for (int i = 0; i < list.size(); i++) {
                                ids = ids + list.get(i).getID() + ",";
                                animalCount += list.get(i).getDISPOSEQTY();
                                billCodes = billCodes + list.get(i).getBILLCODE() + ",";
                            }
                            PrefsHelper.putString("ids", ids.substring(0, ids.length() - 1), this);
                            PrefsHelper.putString("animalCount", animalCount + "", this);
                            PrefsHelper.putString("danju", billCodes.substring(0, billCodes.length() - 1), this);
                            finish();
                        } else {
                            DialogHelper.showWarningTip(JieshouChuliDetailActivity.this, AppUtils.getStringRes(R.string.must_choose_one_class));
                            return;
                        }
                    } else {
                        finish();
                    }
                }

                break;
            // Flips allChecked and the checkbox together. Leaving the all-checked state passes
            // select mode 2 to the adapter and entering it passes mode 1, then
            // notifyDataSetChanged redraws every row. Nothing happens while the list for the
            // current type is null or empty.
            case R.id.tv_wu_detail_all:
                if (type == 1) {
                    if (jieshouList != null && jieshouList.size() > 0) {
                        if (allChecked) {
                            jieshouAdapter.setSelectMode(2);
                            jieshouAdapter.notifyDataSetChanged();
                            allChecked = false;
                            tvWuDetailAll.setChecked(false);
                        } else {
                            jieshouAdapter.setSelectMode(1);
                            jieshouAdapter.notifyDataSetChanged();
                            allChecked = true;
                            tvWuDetailAll.setChecked(true);
                        }
                    }
                } else {
                    if (chuliList != null && chuliList.size() > 0) {
                        if (allChecked) {
                            chuliAdapter.setSelectMode(2);
                            chuliAdapter.notifyDataSetChanged();
                            allChecked = false;
                            tvWuDetailAll.setChecked(false);
                        } else {
                            chuliAdapter.setSelectMode(1);
                            chuliAdapter.notifyDataSetChanged();
                            allChecked = true;
                            tvWuDetailAll.setChecked(true);
                        }
                    }

                }

                break;
            // Runs the same toggle as tv_wu_detail_all, so tapping the row around the checkbox
            // behaves like tapping the box.
            case R.id.rel_wu_detail_all:
                if (type == 1) {
                    if (jieshouList != null && jieshouList.size() > 0) {
                        if (allChecked) {
                            jieshouAdapter.setSelectMode(2);
                            jieshouAdapter.notifyDataSetChanged();
                            allChecked = false;
                            tvWuDetailAll.setChecked(false);
                        } else {
                            jieshouAdapter.setSelectMode(1);
                            jieshouAdapter.notifyDataSetChanged();
                            allChecked = true;
                            tvWuDetailAll.setChecked(true);
                        }
                    }
                } else {
                    if (chuliList != null && chuliList.size() > 0) {
                        if (allChecked) {
                            chuliAdapter.setSelectMode(2);
                            chuliAdapter.notifyDataSetChanged();
                            allChecked = false;
                            tvWuDetailAll.setChecked(false);
                        } else {
                            chuliAdapter.setSelectMode(1);
                            chuliAdapter.notifyDataSetChanged();
                            allChecked = true;
                            tvWuDetailAll.setChecked(true);
                        }
                    }

                }
                break;
            default:
                break;
        }
    }
}
