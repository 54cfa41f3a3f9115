/*
 * Shows a paged list of survey records from the remote API for the logged-in user. The list is
 * filtered by keyword, optional town and a checked/unchecked flag, and rows that a matching local
 * record of type 2 already covers are dropped. Retrofit callbacks store their results in fields
 * and post message 0 or 1 to the handler, which builds the town grid or rebuilds the record
 * adapter. Every reload path (resume, search, drawer confirm, local delete) clears dataList, sets
 * page to 1 and calls refreshList, while scrolling to the end raises page and calls loadNextPage,
 * which appends.
 */
package com.sl.qcpdj.ui.whh_chakan.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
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
import com.sl.qcpdj.ui.whh_chakan.adapter.SurveyRecordAdapter;
import com.sl.qcpdj.view.ClearEditText;
import com.sl.qcpdj.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.TownGridAdapter2;
import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;
import unnamed.AppUtils;

public class UploadedFragment extends Fragment {

    @BindView(R.id.et_search_uploaded)
    ClearEditText mClearEditText;
    @BindView(R.id.tv_search_uploaded)
    TextView mSearch;
    @BindView(R.id.tv_hint_uploaded)
    TextView mNothing;
    @BindView(R.id.lv_search_uploaded)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_screening_uploaded)
    TextView mScreening;
    @BindView(R.id.sm_survey_uploaded)
    SlideMenuLayout mSlideMenuLayout;
    @BindView(R.id.gv_sml_survey_list)
    NoScrollGridView mGridViewSml;
    @BindView(R.id.btn_sml_survey_list)
    Button mOKSml;
    @BindView(R.id.tv_selectOver_uploaded)
    TextView mIsCheck;
    @BindView(R.id.tv_received_uploaded)
    TextView mNoCheck;

    /*fragment视图*/
    View rootView;
    /**
     * Set by the region callback just before it sends message 0, which reads it; message 0 is only
     * sent after this assignment.
     */
    List<ResultGetRegion.DataBean> townList;
    /**
     * Holds the last page-1 result from refreshList; loadNextPage never updates it, so the scroll
     * listener's empty check always looks at the first page.
     */
    List<ResultGetNotCheckList.DataBean> fetchedList;
    private TownGridAdapter2 townAdapter;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Created once in onCreateView; the handler removes it before adding it so repeated list
     * rebuilds do not stack duplicate dividers.
     */
    private DividerItemDecoration divider;

    //数据筛选
    private String townId = "";
    /**
     * Sent with each request and passed to adapter.setEditable; the two status buttons change it
     * but the list only follows on the next reload.
     */
    private boolean filterChecked = true; //只看已审核
    /**
     * One-based page index, sent together with a fixed page size of "10".
     */
    private int page = 1;
    /**
     * Accumulates rows across pages; each new adapter wraps this same list, so clearing it and
     * notifying the old wrapper empties the visible list.
     */
    private List<ResultGetNotCheckList.DataBean> dataList = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //城镇列表
                    List<TownItemBean> townItems = new ArrayList<>();
                    // Each region becomes an unchecked grid item carrying its id and name.
                    for (int i = 0; i < townList.size(); i++) {
                        townItems.add(new TownItemBean(townList.get(i).getId(), townList.get(i).getName(), false));
                    }
                    // Any exception while building the grid is caught and ignored, leaving the
                    // drawer without towns.
                    try {

                        townAdapter = new TownGridAdapter2(getActivity(), townItems);
                        // Looks the grid up again from rootView, which onCreateView stored for
                        // this purpose.
                        mGridViewSml = (NoScrollGridView) rootView.findViewById(R.id.gv_sml_survey_list);
                        mGridViewSml.setAdapter(townAdapter);
                    } catch (Exception e) {

                    }
                    break;

                case 1:
                    //调查列表
                    dataList.addAll(removeLocalUploaded(fetchedList));
                    // A new adapter and wrapper are built on every page-1 load, and loadNextPage
                    // later sets its load states on this newest wrapper.
                    SurveyRecordAdapter adapter = new SurveyRecordAdapter(getActivity(), dataList, false);
                    adapter.setEditable(filterChecked);
                    mRecyclerView.removeItemDecoration(divider);
                    mRecyclerView.addItemDecoration(divider);
                    loadMoreWrapper = new LoadMoreWrapper(adapter);
                    mRecyclerView.setAdapter(loadMoreWrapper);
                    // 1: loading, 2: loading complete, 3: no more data
                    if (loadMoreWrapper.loadState != 1) {
                        // Clearing first keeps a single load-more listener per list instead of one
                        // per reload.
                        mRecyclerView.clearOnScrollListeners();
                        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                            @Override
                            public void onLoadMore() {
                                // State 3 stops further loads; otherwise an empty first page sets
                                // 3 at once, and a non-empty one raises page (1 to 2 on the first
                                // scroll to the end) and fetches.
                                if (loadMoreWrapper.loadState != 3) {
                                    loadMoreWrapper.setLoadState(1);
                                    if (fetchedList.size() == 0){
                                        loadMoreWrapper.setLoadState(3);
                                    }else {
                                        page += 1;
                                        loadNextPage();
                                    }
                                }
                            }
                        });
                    }
                    // Deletes the row's record, picture list and earmark list from the local
                    // database by bill code, then reloads from page 1 so the deleted local record
                    // no longer hides its server row.
                    adapter.setPositionListener(new SurveyRecordAdapter.OnPositionClickListener() {
                        @Override
                        public void onPositionClick(int position) {
                            //删除本地数据
                            DBManager.getInstance(getActivity()).deleteOne(dataList.get(position).getBILLCODE());
                            DBManager.getInstance(getActivity()).deletePicList(dataList.get(position).getBILLCODE());
                            DBManager.getInstance(getActivity()).deleteEarmarkList(dataList.get(position).getBILLCODE());
                            //清空并重新获取列表
                            dataList.clear();
                            page = 1;
                            refreshList();
                        }
                    });
                    // With no rows the hint text is shown and the divider removed.
                    if (dataList.size() > 0) {
                        mNothing.setVisibility(View.GONE);
                    } else {
                        mRecyclerView.removeItemDecoration(divider);
                        mNothing.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen before the layout manager and divider are set on the bound views
        // below.
        View root = inflater.inflate(R.layout.fragment_uploaded, container, false);
        ButterKnife.bind(this, root);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider));
        // Kept for the handler, which looks up the grid through it.
        rootView = root;
        //初始化侧滑菜单
        mSlideMenuLayout.setAllowTogging(true);
        //不使用部分控件过度滑动模式
        mGridViewSml.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return root;
    }

    /**
     * Requests the town list for the stored user "ID"; a null body or a network failure is ignored
     * silently, while a server error flag shows its message.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        //获取地区列表
        CallManager.getBaseAPI().GetTownList(PrefsHelper.getString("ID", getActivity())).enqueue(new Callback<ResultGetRegion>() {
            @Override
            public void onResponse(Call<ResultGetRegion> call, Response<ResultGetRegion> response) {
                ResultGetRegion regionList = response.body();
                if (regionList == null) {
                    return;
                }
                if (!regionList.isIsError()) {
                    townList = regionList.getData();
                    handler.sendEmptyMessage(0);
                } else {
                    DialogHelper.showErrorTip(getActivity(), regionList.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultGetRegion> call, Throwable t) {
            }
        });

        //搜索
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick filters rapid repeat taps so a double tap does not start two
                // reloads.
                if (!AppUtils.isFastClick()) {
                    //点击搜索时重新获取
                    dataList.clear();
                    // Notifying the old wrapper clears stale rows on screen before the new
                    // response arrives.
                    if (null != loadMoreWrapper){
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                    //调查数据重置第一页，并获取
                    page = 1;
                    refreshList();
                }
            }
        });

        //打开抽屉筛选器
        mScreening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isFastClick()) {
                    HideKeyboardUtils.hideKeyboard(getActivity());
                    mSlideMenuLayout.toggleRightSlide();
                }
            }
        });
        //抽屉筛选器的确定
        mOKSml.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isFastClick()) {
                    //选择区域id
                    townId = "";
                    if (null != townAdapter) {
                        List<TownItemBean> tempList = townAdapter.getTowns();
                        for (int i = 0; i < tempList.size(); i++) {
                            if (tempList.get(i).isCheck()) {
                                townId = "" + tempList.get(i).getId();
                            }
                        }
                    }
                    // Both sides are closed, whichever one the drawer was opened from.
                    mSlideMenuLayout.closeLeftSlide();
                    mSlideMenuLayout.closeRightSlide();
                    //点击搜索时重新获取
                    dataList.clear();
                    if (null != loadMoreWrapper){
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                    //调查数据重置第一页，并获取
                    page = 1;
                    refreshList();
                }
            }
        });
        mIsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isFastClick()) {
                    // Only the flag and button backgrounds change here; no request is made until
                    // search, confirm or resume.
                    filterChecked = true;
                    mIsCheck.setBackgroundResource(R.drawable.shape_grid_true);
                    mNoCheck.setBackgroundResource(R.drawable.shape_grid_falsee);
                }
            }
        });
        mNoCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isFastClick()) {
                    filterChecked = false;
                    mNoCheck.setBackgroundResource(R.drawable.shape_grid_true);
                    mIsCheck.setBackgroundResource(R.drawable.shape_grid_falsee);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen always shows a fresh first page.
        dataList.clear();
        if (null != loadMoreWrapper){
            loadMoreWrapper.notifyDataSetChanged();
        }
        page = 1; //获取第一页
        refreshList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //重新获取调查列表
    private void refreshList() {
        // Builds the query from the search box text, the stored user id, townId, filterChecked,
        // page size 10 and the current page; the loading dialog is dismissed in both callbacks.
        String keyword = mClearEditText.getText().toString();
        String userId = PrefsHelper.getString("ID", getActivity());
        Call<ResultGetNotCheckList> call = CallManager.getBaseAPI().GetCheckedListByUserID(userId, keyword, townId, filterChecked, "10", page);
        DialogHelper.showDefaultLoading(getActivity());
        call.enqueue(new Callback<ResultGetNotCheckList>() {
            @Override
            public void onResponse(Call<ResultGetNotCheckList> call, Response<ResultGetNotCheckList> response) {
                DialogHelper.dismissProgress(getActivity());
                ResultGetNotCheckList notCheckList = response.body();
                // On success the rows go to fetchedList and message 1 rebuilds the list; on a
                // server error or null body only a tip is shown and dataList stays as the caller
                // left it.
                if (null != notCheckList) {
                    if (!notCheckList.isIsError()) {
                        fetchedList = notCheckList.getData();
                        handler.sendEmptyMessage(1);
                    } else {
                        Log.i("TAG", "onResponse: " + notCheckList.getMessage());
                        DialogHelper.showErrorTip(getActivity(), notCheckList.getMessage());
                    }
                } else {
                    DialogHelper.showErrorTip(getActivity(), "获取信息失败");
                }
            }

            @Override
            public void onFailure(Call<ResultGetNotCheckList> call, Throwable t) {
                DialogHelper.dismissProgress(getActivity());
                DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

    //加载下一页
    private void loadNextPage() {
        // Sends the same query as refreshList with the page already raised by the scroll listener.
        String keyword = mClearEditText.getText().toString();
        String userId = PrefsHelper.getString("ID", getActivity());
        Call<ResultGetNotCheckList> call = CallManager.getBaseAPI().GetCheckedListByUserID(userId, keyword, townId, filterChecked, "10", page);
        DialogHelper.showDefaultLoading(getActivity());
        call.enqueue(new Callback<ResultGetNotCheckList>() {
            @Override
            public void onResponse(Call<ResultGetNotCheckList> call, Response<ResultGetNotCheckList> response) {
                DialogHelper.dismissProgress(getActivity());
                ResultGetNotCheckList body = response.body();
                if (null != body) {
                    if (!body.isIsError()) {
                        List<ResultGetNotCheckList.DataBean> tempList = body.getData();
                        // Filtered rows are appended to the existing dataList rather than
                        // replacing it.
                        dataList.addAll(removeLocalUploaded(tempList));
                        // State 2 marks the load as done, and an empty page then sets state 3 so
                        // scrolling stops asking for more.
                        loadMoreWrapper.setLoadState(2);
                        if (tempList.size() == 0) {
                            loadMoreWrapper.setLoadState(3);
                        }
                    } else {
                        Log.i("TAG", "onResponse: " + body.getMessage());
                        DialogHelper.showErrorTip(getActivity(), body.getMessage());
                    }
                } else {
                    DialogHelper.showErrorTip(getActivity(), "获取信息失败");
                }
            }

            @Override
            public void onFailure(Call<ResultGetNotCheckList> call, Throwable t) {
                DialogHelper.dismissProgress(getActivity());
                DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

    //去除本地已上传的数据
    @NonNull
    private List<ResultGetNotCheckList.DataBean> removeLocalUploaded(List<ResultGetNotCheckList.DataBean> tempList) {
        // Loads every local record once per call; the user id preference is read again for each
        // local record.
        List<SurveyInfo> localList = DBManager.getInstance(getActivity()).queryList();
        if (localList.size() > 0) {
            List<ResultGetNotCheckList.DataBean> listRemove = new ArrayList<>();
            for (int i = 0; i < localList.size(); i++) {
                // A local record counts if it has no user id or the same id as the logged-in user.
                if (null == localList.get(i).getUserId() || localList.get(i).getUserId().equals(PrefsHelper.getString("ID", getActivity()))) { //用户相符才匹配
                    for (int j = 0; j < tempList.size(); j++) {
                        // Bill codes are compared after trimming and only for local type 2, so
                        // local " A1 " with type 2 removes server row "A1", while type 1 or null
                        // type keeps it.
                        if (tempList.get(j).getBILLCODE().trim().equals(localList.get(i).getBillCode().trim())
                                && localList.get(i).getType() != null && localList.get(i).getType() == 2) {
                            listRemove.add(tempList.get(j));
                        }
                    }
                }
            }
            // Removal waits until after the loops so tempList is not changed while it is being
            // indexed; the same list passed in is changed and returned.
            tempList.removeAll(listRemove);
        }
        return tempList;
    }

}
