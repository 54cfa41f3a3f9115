/*
 * Shows a paged list of records from the base API's GetWaitCollection call for the town given in
 * the fragment arguments, filtered by the search box text. Each fresh load, on resume or from the
 * search button, clears dataList, resets page to 1 and calls loadData. loadData fills the list and
 * installs an endless-scroll listener that increments page and calls loadMoreData for each next
 * page of 10 rows. dataList is the same list object held by NewCollectionListAdapter, so appending
 * to it and notifying is how rows appear. The filter button forwards to the hosting
 * CollectionActivity's handler.
 */
package com.sl.qcpdj.ui.bingsichu.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.bean.CollectionPointTypeBean;
import com.sl.qcpdj.bean.NewCollectionBean;
import com.sl.qcpdj.ui.bingsichu.activity.CollectionActivity;
import com.sl.qcpdj.ui.bingsichu.adapter.NewCollectionListAdapter;
import com.sl.qcpdj.ui.whh_chakan.adapter.EndlessRecyclerOnScrollListener;
import com.sl.qcpdj.ui.whh_chakan.adapter.LoadMoreWrapper;
import com.sl.qcpdj.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.DialogHelper;
import unnamed.PrefsHelper;
import unnamed.AppUtils;

public class NewCollectionFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.et_search_survey_list)
    ClearEditText mClearEditText;

    @BindView(R.id.tv_search_survey_list)
    TextView mQuery;

    @BindView(R.id.tv_screening_survey_list)
    TextView mScreening;

    @BindView(R.id.tv_hint_survey_list)
    TextView mNothing;

    @BindView(R.id.lv_search_survey_list)
    RecyclerView mRecyclerView;


    @BindView(R.id.tv_new_collection)
    TextView tvNewCollection;

    private LoadMoreWrapper loadMoreWrapper;
    private DividerItemDecoration itemDecoration;
    private NewCollectionListAdapter adapter;
    /**
     * Taken from the host in onAttach; it stays null when the host is not a CollectionActivity.
     */
    private Handler activityHandler;
    /**
     * Shared by reference with the adapter. It is cleared before each first-page load and appended
     * to by every successful response.
     */
    private List<NewCollectionBean.DataBean> dataList = new ArrayList<>();

    /**
     * 1-based page number sent with each request; the failure paths in loadMoreData step it back
     * by one.
     */
    private int page = 1;

    private RecyclerView.OnScrollListener scrollListener;

    private String town = "";
    private String collectionPoint = "";

    private List<CollectionPointTypeBean.DataBean.CollectionPointBean> collectionPoints = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CollectionActivity) {
            activityHandler = ((CollectionActivity) activity).handler;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_collection, null);
        // Binding must happen before initViews and bindListeners, because both use the bound view
        // fields.
        ButterKnife.bind(this, view);
        initViews();
        bindListeners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before reloading keeps page 1 from being appended onto rows already shown from
        // an earlier visit.
        dataList.clear();
        page = 1;
        loadData();
    }

    private void bindListeners() {
        mScreening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message code 4 is handled by the activity's handler, not by this fragment.
                activityHandler.sendEmptyMessage(4);
            }
        });
        mQuery.setOnClickListener(this);
        tvNewCollection.setOnClickListener(this);
    }

    private void initViews() {
        // Both values come from the arguments Bundle, so the fragment must be created with
        // arguments or getArguments() would be null here.
        town = getArguments().getString("town");
        collectionPoint = getArguments().getString("collectionPoint");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider));

        // The adapter wraps dataList directly, and the RecyclerView is given the LoadMoreWrapper
        // around it, so changes must be signalled to the wrapper too.
        adapter =  new NewCollectionListAdapter(getActivity(), dataList);
        mRecyclerView.addItemDecoration(itemDecoration);
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        mRecyclerView.setAdapter(loadMoreWrapper);
    }


    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if(collectionPoints != null && collectionPoints.size() > 0) {
                        tvNewCollection.setText("查勘完毕和收集点已收集");
                        tvNewCollection.setVisibility(View.VISIBLE);
                    } else {
                        tvNewCollection.setVisibility(View.GONE);
                    }
                    break;

                default:
                    break;
            }
        }
    };



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_survey_list:
                dataList.clear();
                page = 1;
                loadData();
                break;

            default:
                break;
        }

    }


    /**
     * Requests the current page (size "10") for the stored user ID, town and search text, showing
     * a loading dialog until the reply arrives.
     */
    private void loadData() {
        Log.i("tag", "townsBuilder.toString(): " + town);
        PrefsHelper.getString("OuType", getActivity());

        String strSearch = mClearEditText.getText().toString();
        if (TextUtils.isEmpty(mClearEditText.getText())) {
            strSearch = "";
        }

        Call<NewCollectionBean> call = CallManager.getBaseAPI().GetWaitCollection(
                PrefsHelper.getString("ID", getActivity()), town, strSearch,"10", String.valueOf(page));
        Log.i("tag", PrefsHelper.getString("ID", getActivity()) + "--" + town + "--" + strSearch + "--" + "10" + "--" + String.valueOf(page));
        // Load state 2 is set before the request; onLoadMore acts only while the state is not 3.
        loadMoreWrapper.setLoadState(2);
        DialogHelper.showDefaultLoading(getActivity());
        call.enqueue(new Callback<NewCollectionBean>() {
            @Override
            public void onResponse(Call<NewCollectionBean> call, final Response<NewCollectionBean> response) {
                DialogHelper.dismissProgress(getActivity());
                final NewCollectionBean body = response.body();
                if (body == null) {
                    DialogHelper.showErrorTip(getActivity(), response.message());
                    return;
                }
                Log.i("tag", body.toString());
                // A false error flag means success, and the returned rows are appended.
                if (!body.isIsError()) {
                    Log.i("TAG", "body.getData()" + body.getData().size());
                    Log.i("TAG", "body.getData()" + body.getData().size());
                    final List<NewCollectionBean.DataBean> data = body.getData();
                    dataList.addAll(data);
                    adapter.notifyDataSetChanged();
                    // Both the inner adapter and the wrapper are notified, since the RecyclerView
                    // observes the wrapper rather than the adapter.
                    loadMoreWrapper.notifyDataSetChanged();
                    // The previous scroll listener is removed before a new one is added, so
                    // repeated first-page loads leave just one listener attached.
                    if (loadMoreWrapper.loadState != 1) {
                        mRecyclerView.removeOnScrollListener(scrollListener);
                        scrollListener = new EndlessRecyclerOnScrollListener() {
                            @Override
                            public void onLoadMore() {
                                if (loadMoreWrapper.loadState != 3) {
                                    loadMoreWrapper.setLoadState(1);

                                    // data is the first page's list captured at this point. An
                                    // empty first page sets state 3 and stops paging. Otherwise
                                    // page is incremented before loadMoreData reads it: after a
                                    // first page of 10 rows, scrolling to the end requests page 2.
                                    if (data.size() == 0) {
                                        loadMoreWrapper.setLoadState(3);

                                    } else {
                                        page++;
                                        loadMoreData();
                                    }
                                }
                            }
                        };
                        mRecyclerView.addOnScrollListener(scrollListener);
                    }

                    if (dataList.size() > 0) {
                        mNothing.setVisibility(View.GONE);
                    } else {
                        // With no rows at all, the divider decoration is removed and the empty
                        // hint is shown.
                        mRecyclerView.removeItemDecoration(itemDecoration);
                        mNothing.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.i("TAG", "onResponse: " + body.getMessage());
                    DialogHelper.showErrorTip(getActivity(), body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NewCollectionBean> call, Throwable t) {
                // The UI is touched only while the activity exists and is not finishing, since the
                // reply can arrive after the user has left.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    mRecyclerView.removeItemDecoration(itemDecoration);
                    DialogHelper.dismissProgress(getActivity());
                    DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                }
            }
        });
    }

    /**
     * Sends the same request as loadData, but for the page already incremented by onLoadMore, and
     * without a loading dialog.
     */
    private void loadMoreData() {
        PrefsHelper.getString("OuType", getActivity());

        String strSearch = mClearEditText.getText().toString();
        if (TextUtils.isEmpty(mClearEditText.getText())) {
            strSearch = "";
        }

        Call<NewCollectionBean> call = CallManager.getBaseAPI().GetWaitCollection(
                PrefsHelper.getString("ID", getActivity()), town, strSearch, "10", String.valueOf(page));
        Log.i("tag", PrefsHelper.getString("ID", getActivity()) + "--" + town + "--" + strSearch + "--" + "10" + "--" + String.valueOf(page));
        call.enqueue(new Callback<NewCollectionBean>() {
            @Override
            public void onResponse(Call<NewCollectionBean> call, final Response<NewCollectionBean> response) {
                final NewCollectionBean body = response.body();
                if (body == null) {
                    // A missing body undoes the increment, so the next scroll asks for the same
                    // page again.
                    page--;
                    loadMoreWrapper.setLoadState(2);
                    DialogHelper.showErrorTip(getActivity(), response.message());
                    return;
                }
                if (!body.isIsError()) {
                    Log.i("TAG", "getMore body.getData()" + body.getData().size());
                    final List<NewCollectionBean.DataBean> data = body.getData();
                    dataList.addAll(data);
                    // The state goes back to 2 after each good page and to 3 when a page returns
                    // no rows. For example, an empty page 4 stops any further requests.
                    loadMoreWrapper.setLoadState(2);
                    //如果全部加载完毕，就隐藏尾部
                    if (data.size() == 0) {
                        loadMoreWrapper.setLoadState(3);
                    }
                } else {
                    Log.i("TAG", "onResponse: " + body.getMessage());
                    DialogHelper.showErrorTip(getActivity(), body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NewCollectionBean> call, Throwable t) {
                // A failed page steps page back and returns the load state to 2, so it is asked for again.
                page--;
                loadMoreWrapper.setLoadState(2);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                }
            }
        });
    }

}
