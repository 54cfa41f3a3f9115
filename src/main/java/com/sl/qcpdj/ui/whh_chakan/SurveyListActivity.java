/*
 * Shows a paged list of survey items that are not yet checked, fetched from the server, and lets
 * the user narrow it by a search name and by a town picked in a right-hand slide menu. Each fresh
 * load starts at page 1 through loadSurveyList, which rebuilds the adapter over the shared
 * dataList. Scrolling to the end calls loadMoreSurveys, which appends the next page, and
 * onMorePageFailed rolls page back when a request fails. Both load paths drop server rows whose
 * trimmed bill code matches a local record of type 2 owned by this user or by no user. On setup
 * the screen also asks about notification permission and offers to open pending local records.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jkb.slidemenu.SlideMenuLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultGetNotCheckList;
import com.sl.qcpdj.api.resultBean.ResultGetRegion;
import com.sl.qcpdj.bean.TownItemBean;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.SurveyInfo;
import com.sl.qcpdj.ui.whh_chakan.adapter.EndlessRecyclerOnScrollListener;
import com.sl.qcpdj.ui.whh_chakan.adapter.LoadMoreWrapper;
import com.sl.qcpdj.ui.whh_chakan.adapter.SurveyListAdapter;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.ClearEditText;
import com.sl.qcpdj.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.DeviceUtil;
import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;
import unnamed.TownGridAdapter2;

public class SurveyListActivity extends BaseActivity {

    @BindView(R.id.tv_screening_survey_list)
    TextView mScreening;
    @BindView(R.id.sm_survey_list)
    SlideMenuLayout mSlideMenuLayout;
    @BindView(R.id.gv_sml_survey_list)
    NoScrollGridView mGridViewSml;
    @BindView(R.id.btn_sml_survey_list)
    Button mOKSml;
    @BindView(R.id.et_search_survey_list)
    ClearEditText mClearEditText;
    @BindView(R.id.tv_search_survey_list)
    TextView mQuery;
    @BindView(R.id.tv_hint_survey_list)
    TextView mNothing;

    @BindView(R.id.lv_search_survey_list)
    RecyclerView mRecyclerView;
    /**
     * Rows from every loaded page pile up here, and each adapter is built over this same list.
     * onResume, a search and a town filter clear it before reloading.
     */
    private List<ResultGetNotCheckList.DataBean> dataList = new ArrayList<>();
    private SurveyListAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;

    /**
     * This is a 1-based page number, sent as a string with a page size of "10". A fresh load
     * resets it to 1, a scroll to the end raises it before loadMoreSurveys runs, and
     * onMorePageFailed lowers it again.
     */
    private int page = 1;
    private TownGridAdapter2 townAdapter;
    /**
     * Starts empty and is sent unchanged as the town parameter. Only the filter confirm button in
     * processOnclick sets it, from the checked town.
     */
    private String townId = "";
    /**
     * This is the "isVisibile" intent extra, or "visibile" when that extra is absent, and it is
     * passed unchanged to each new SurveyListAdapter.
     */
    private String visibility;
    /**
     * The divider is created once in initView. Each load removes it before adding it again, so
     * reloads never stack a second divider.
     */
    private DividerItemDecoration divider;

    @BindView(R.id.toolbar_back)
    RelativeLayout mReturn;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    TextView mRecord;


    @Override
    public int getLayoutId() {
        return R.layout.activity_survey_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the bound view fields. Before this call they are null.
        ButterKnife.bind(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so returning from SurveyRecordActivity or from
        // settings shows fresh server data. The guard skips all of this while the activity is
        // finishing.
        if (!isFinishing()) {
            boolean isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();//相当于拿到通知权限，返回一个boolean值

            if (!isOpened) {
                // The permission dialog is shown again on each resume until notifications are
                // enabled.
                showPermissionDialog();
            }

            // The list is emptied and the old wrapper is notified before the new request, so stale
            // rows are not shown while it runs. loadMoreWrapper is null until the first successful
            // load.
            dataList.clear();
            if (loadMoreWrapper != null) {
                loadMoreWrapper.notifyDataSetChanged();
            }

            // The reload starts from the first page, whatever page scrolling had reached.
            page = 1;
            loadSurveyList();
        }
    }

    @Override
    public void onStop() {
        // This closes any loading dialog from loadSurveyList, whose response callback skips
        // dismissing it once the activity is finishing.
        DialogHelper.dismissProgress(SurveyListActivity.this);
        super.onStop();
        Log.i("tag", "list:onStop: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("tag", "list:onDestroy: ");
    }

    @Override
    public void initView() {
        // When the extra is missing, the default value keeps visibility non-null for the adapter.
        if (getIntent().getStringExtra("isVisibile") != null) {
            visibility = getIntent().getStringExtra("isVisibile");
        } else {
            visibility = "visibile";
        }
        mGridViewSml.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Toggling is allowed so that the mScreening handler can open and close the right-hand
        // slide with toggleRightSlide.
        mSlideMenuLayout.setAllowTogging(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        mRecord.setVisibility(View.VISIBLE);

        // The loop looks for a local record that belongs to the stored user ID, or to no user, and
        // has type 2. If the upload service is not running, it asks whether to upload now, and
        // "yes" opens SurveyRecordActivity.
        List<com.sl.qcpdj.db.SurveyInfo> list = DBManager.getInstance(this).queryList();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUserId() == null || list.get(i).getUserId().equals(PrefsHelper.getString("ID", this))) {
                    if (list.get(i).getType() != null && list.get(i).getType() == 2) {
                        // The running service is checked by its fully qualified class name, so the
                        // prompt is skipped while that service is running.
                        if (!DeviceUtil.isServiceRunning(this, "com.sl.qcpdj.ui.whh_chakan.UploadService")){
                            DialogHelper.showNoPermissionDialog(SurveyListActivity.this, "您有尚未上传的查勘记录，是否立即上传？",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(SurveyListActivity.this, SurveyRecordActivity.class);
                                            startActivity(intent);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            // Leaving the loop at the first match means at most one prompt
                            // appears, however many pending records there are.
                            break;
                        }


                    }
                }
            }

        }

        Call<ResultGetRegion> townlist;
        if(PrefsHelper.getString("RrgionType", this).equals("2")){
           townlist=  CallManager.getBaseAPI().GetTownList(PrefsHelper.getString("ID", this));
        }else{
            townlist=CallManager.getBaseAPI().GetTownList(PrefsHelper.getString("ID", this));
        }
        // The town list fills the slide-menu grid. If the request fails or the body is null, the
        // grid stays empty and townAdapter stays null, and processOnclick checks for that case.
        townlist.enqueue(new Callback<ResultGetRegion>() {
            @Override
            public void onResponse(Call<ResultGetRegion> call, Response<ResultGetRegion> response) {
                ResultGetRegion body = response.body();
                if (body == null) {
                    return;
                }
                if (!body.isIsError()) {
                    List<ResultGetRegion.DataBean> data = body.getData();
                    List<TownItemBean> towns = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        // Every town starts unchecked, so the filter is empty until the user
                        // checks one.
                        towns.add(new TownItemBean(data.get(i).getId(), data.get(i).getName(), false));
                    }
                    townAdapter = new TownGridAdapter2(SurveyListActivity.this, towns);
                    mGridViewSml.setAdapter(townAdapter);
                } else {
                    // The error tip is skipped while finishing, so it never opens over a closing
                    // activity.
                    if (!isFinishing()) {
                        DialogHelper.showErrorTip(SurveyListActivity.this, body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultGetRegion> call, Throwable t) {

            }
        });
    }


    /**
     * The dialog has only a button that opens this app's details page in system settings. Touches
     * outside the dialog do not close it, but the dialog stays cancelable through back.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(AppUtils.getStringRes(R.string.tips));
        builder.setMessage("检测到您没有设置通知权限，需要配置一下通知权限才能正常使用");

        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package" scheme with this app's package name points the settings screen at
                // this app.
                Uri uri = Uri.fromParts("package", getApplication().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });

        Dialog mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    @Override
    public void initTitle() {
        mTitle.setText("现场查勘");
        mRecord.setText("查勘记录");
    }

    @Override
    public void initListener() {
        // These four views are handled in processOnclick, where the switch matches on their ids.
        setOnClick(mReturn);
        setOnClick(mQuery);
        setOnClick(mRecord);
        setOnClick(mOKSml);
        mScreening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops rapid repeated taps, so one quick double tap cannot open the
                // slide and close it again at once.
                if (!AppUtils.isFastClick()) {
                    mSlideMenuLayout.toggleRightSlide();
                    // The keyboard is hidden from the search field so it does not stay over the
                    // slide menu.
                    showKeyboard(mClearEditText, false);
                }
            }
        });

    }

    /**
     * The show or hide runs 300 ms later on the Timer's own thread rather than at once. A true
     * flag forces the keyboard open on the field, and a false flag hides it from the field's
     * window.
     */
    public static void showKeyboard(final EditText editText, final boolean flag) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (flag) {
                    inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                } else {
                    inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
        }, 300);

    }

    @Override
    public void processOnclick(View v) {

        switch (v.getId()){
            case R.id.toolbar_back:
                HideKeyboardUtils.hideKeyboard(SurveyListActivity.this);
                finish();
                break;
            case R.id.toolbar_right:
                Intent intent=new Intent(this,SurveyRecordActivity.class);
                startActivity(intent);
                break;

            // A search keeps the current townId and starts again from page 1 with the text now in
            // the field.
            case R.id.tv_search_survey_list:
                dataList.clear();
                page = 1;
                loadSurveyList();
                break;

            case R.id.btn_sml_survey_list:
                // This resets the town filter. If no town is checked, the list reloads unfiltered
                // by town.
                townId = "";
                dataList.clear();
                page = 1;
                if (townAdapter != null) {
                    List<TownItemBean> towns = townAdapter.getTowns();
                    for (int i = 0; i < towns.size(); i++) {
                        // The loop does not stop at a match, so the last checked town wins. For
                        // example, with towns of id 3 and id 7 both checked, townId becomes "7".
                        if (towns.get(i).isCheck()) {
                            townId = "" + towns.get(i).getId();
                        }
                    }

                }

                // Both slides are closed before the reload, so the list is visible when the
                // results arrive.
                mSlideMenuLayout.closeLeftSlide();
                mSlideMenuLayout.closeRightSlide();
                loadSurveyList();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While a side menu is open, back closes both menus instead of leaving the screen.
        if (mSlideMenuLayout.isLeftSlideOpen() || mSlideMenuLayout.isRightSlideOpen()) {
            mSlideMenuLayout.closeLeftSlide();
            mSlideMenuLayout.closeRightSlide();

        } else {
            super.onBackPressed();
        }
    }


    /**
     * 获取查勘列表
     */
    private void loadSurveyList() {
        Log.i("tag", "townsBuilder.toString(): " + townId);
        String ouType = PrefsHelper.getString("OuType", this);
        String deneName = mClearEditText.getText().toString();
        // An empty field sends an empty name, which asks for no name filter.
        String deneName1 = TextUtils.isEmpty(mClearEditText.getText()) ? "" : deneName;


        Call<ResultGetNotCheckList> notCheckList;
        if(PrefsHelper.getString("RrgionType", this).equals("2")){
            // The arguments go in this order: OuType, the stored user ID, townId, the name, the
            // page size "10" and the page number as text.
            notCheckList = CallManager.getBaseAPI().GetNotCheckList(ouType, PrefsHelper.getString("ID", this), townId, deneName1, "10", String.valueOf(page));
        }else{
            notCheckList = CallManager.getBaseAPI().GetNotCheckList(ouType, PrefsHelper.getString("ID", this), townId, deneName1, "10", String.valueOf(page));
        }
        // The loading dialog opens before the request is queued. A response or a failure dismisses
        // it only while the activity is not finishing, and onStop covers the remaining case.
        DialogHelper.showDefaultLoading(this);
        notCheckList.enqueue(new Callback<ResultGetNotCheckList>() {
            @Override
            public void onResponse(Call<ResultGetNotCheckList> call, Response<ResultGetNotCheckList> response) {

                if (!isFinishing()) {
                    DialogHelper.dismissProgress(SurveyListActivity.this);
                    ResultGetNotCheckList body = response.body();
                    // A null body leaves the list empty, since it was cleared before the request,
                    // and shows no message.
                    if (body == null) {
                        return;
                    }
                    if (!body.isIsError()) {
                        Log.i("TAG", "body.getData()" + body.toString());

                        List<ResultGetNotCheckList.DataBean> data = body.getData();
                        // Server rows are collected first and removed afterwards, so the loops
                        // never change data while walking it. For example, with server codes "A1 "
                        // and "B2" and a local type-2 record "A1", the first row goes after
                        // trimming and only "B2" is shown.
                        List<com.sl.qcpdj.db.SurveyInfo> list = DBManager.getInstance(SurveyListActivity.this).queryList();
                        if (list.size() > 0) {
                            List<ResultGetNotCheckList.DataBean> beans = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getUserId() == null || list.get(i).getUserId().equals(PrefsHelper.getString("ID", SurveyListActivity.this))) {
                                    for (int j = 0; j < data.size(); j++) {
                                        if (data.get(j).getBILLCODE() != null && list.get(i).getBillCode() != null) {
                                            if (data.get(j).getBILLCODE().trim().equals(list.get(i).getBillCode().trim())) {
                                                if (list.get(i).getType() != null && list.get(i).getType() == 2) {
                                                    beans.add(data.get(j));
                                                }
                                            }

                                        }
                                    }
                                }

                            }
                            // removeAll deletes every entry of each collected row from data.
                            data.removeAll(beans);


                        }
                        // A new adapter and a new LoadMoreWrapper are built over the shared
                        // dataList on each first-page load. The divider is removed and added again
                        // so that only one instance remains.
                        dataList.addAll(data);
                        adapter = new SurveyListAdapter(SurveyListActivity.this, dataList, visibility);
                        mRecyclerView.removeItemDecoration(divider);
                        mRecyclerView.addItemDecoration(divider);
                        loadMoreWrapper = new LoadMoreWrapper(adapter);
                        mRecyclerView.setAdapter(loadMoreWrapper);


                        if (loadMoreWrapper.loadState != loadMoreWrapper.STATE_LOADING) {
                            // Old scroll listeners are cleared first, so only the listener made
                            // for the newest wrapper can trigger loadMoreSurveys.
                            mRecyclerView.clearOnScrollListeners();
                            mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                                @Override
                                public void onLoadMore() {
                                    // After the wrapper reaches STATE_END, further scrolling to
                                    // the end does nothing until the next fresh load builds a new
                                    // wrapper.
                                    if (loadMoreWrapper.loadState != loadMoreWrapper.STATE_END) {
                                        loadMoreWrapper.setLoadState(loadMoreWrapper.STATE_LOADING);
                                        // data is the filtered first page captured when the
                                        // listener was made. If that page ended empty, the footer
                                        // goes straight to STATE_END and page 2 is never
                                        // requested.
                                        if (data.size() == 0) {
                                            loadMoreWrapper.setLoadState(loadMoreWrapper.STATE_END);
                                        } else {
                                            // The page is raised before the request, and
                                            // onMorePageFailed undoes the raise when that request
                                            // fails.
                                            page++;
                                            loadMoreSurveys();
                                        }
                                    }

                                }

                            });

                        }

                        if (dataList.size() > 0) {
                            mNothing.setVisibility(View.GONE);
                        } else {
                            // With no rows, the divider is removed and the empty hint is shown in
                            // place of the list.
                            mRecyclerView.removeItemDecoration(divider);
                            mNothing.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Log.i("TAG", "onResponse: " + body.getMessage());
                        DialogHelper.showErrorTip(SurveyListActivity.this, body.getMessage());

                    }
                }

            }

            @Override
            public void onFailure(Call<ResultGetNotCheckList> call, Throwable t) {
                if (!isFinishing()) {
                    // On a network failure the list stays cleared. The dialog closes, and the
                    // error tip shows the network message plus the throwable text.
                    mRecyclerView.removeItemDecoration(divider);
                    DialogHelper.dismissProgress(SurveyListActivity.this);
                    if (!isFinishing()) {
                        DialogHelper.showErrorTip(SurveyListActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                    }
                }

            }
        });


    }

    /**
     * 加载更多
     */
    private void loadMoreSurveys() {
        // The search field is read again here, so text typed since the last search is sent with
        // later pages.
        String ouType = PrefsHelper.getString("OuType", this);
        String deneName = mClearEditText.getText().toString();
        String deneName1 = TextUtils.isEmpty(mClearEditText.getText()) ? "" : deneName;
        CallManager.getBaseAPI().GetNotCheckList(ouType, PrefsHelper.getString("ID", this), townId, deneName1, "10", String.valueOf(page)).enqueue(new Callback<ResultGetNotCheckList>() {
            @Override
            public void onResponse(Call<ResultGetNotCheckList> call, Response<ResultGetNotCheckList> response) {


                ResultGetNotCheckList body = response.body();
                if (body == null) {
                    // A null body counts as a failure, so the page number is rolled back and the
                    // same page can be asked for again.
                    onMorePageFailed();
                    return;
                }
                if (!body.isIsError()) {

                    // This logs the raw page size before any local filtering.
                    Log.i("TAG", "getMore body.getData()" + body.getData().size());
                    List<ResultGetNotCheckList.DataBean> data = body.getData();

                    List<com.sl.qcpdj.db.SurveyInfo> list = DBManager.getInstance(SurveyListActivity.this).queryList();
                    // On later pages, rows are dropped when their trimmed BILLCODE matches a local
                    // record of type 2 belonging to this user or to no user.
                    if (list.size() > 0) {
                        List<ResultGetNotCheckList.DataBean> beans = new ArrayList<>();
                        // Unlike the first-page loop, this nesting walks server rows in the outer
                        // loop. A row that matches several local records is collected more than
                        // once, and removeAll still removes it.
                        for (int i = 0; i < data.size(); i++) {
                            for (int j = 0; j < list.size(); j++) {

                                if (list.get(j).getUserId() == null || list.get(j).getUserId().equals(PrefsHelper.getString("ID", SurveyListActivity.this))) {
                                    if (data.get(i).getBILLCODE() != null && list.get(j).getBillCode() != null
                                            && data.get(i).getBILLCODE().trim().equals(list.get(j).getBillCode().trim())) {
                                        if (list.get(j).getType() != null && list.get(j).getType() == 2) {
                                            beans.add(data.get(i));
                                        }
                                    }
                                }

                            }
                        }

                        data.removeAll(beans);


                    }

                    dataList.addAll(data);
                    // The footer is hidden after the rows are appended. A page that ends up empty
                    // after filtering sets STATE_END, and that stops further loading until a fresh
                    // load.
                    loadMoreWrapper.setLoadState(loadMoreWrapper.STATE_HIDDEN);
                    if (data.size() == 0) {
                        loadMoreWrapper.setLoadState(loadMoreWrapper.STATE_END);
                    }

                } else {
                    Log.i("TAG", "onResponse: " + body.getMessage());
                    // The page is rolled back before the message appears, so the next scroll
                    // retries the same page.
                    onMorePageFailed();
                    if (!isFinishing()) {
                        DialogHelper.showErrorTip(SurveyListActivity.this, body.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<ResultGetNotCheckList> call, Throwable t) {
                // A network failure also rolls the page back, and the error tip shows the
                // throwable text.
                onMorePageFailed();
                if (!isFinishing()) {
                    DialogHelper.showErrorTip(SurveyListActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                }

            }
        });
    }

    // A failed later page is not counted, so the next scroll asks for the same page again, and
    // the load-more footer is hidden.
    private void onMorePageFailed() {
        page--;
        loadMoreWrapper.setLoadState(loadMoreWrapper.STATE_HIDDEN);
    }
}
