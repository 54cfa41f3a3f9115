/*
 * Shows one page-by-page list of receipts for a single route ("sz1" to "sz4") and verify status,
 * and for routes "sz3" and "sz4" lets the user pass or reject an item from a dialog. newInstance
 * stores status, route and agencyId as arguments, and onCreateView reads them back. onResume
 * clears the list and calls loadData, which reads the route's saved search from preferenceStore
 * and hands it to requestList. requestList picks one of four request methods, and each one sends
 * that route's AgencyReceivedBean, parses the reply and appends it to dataList, which the adapter
 * shares. pageNumber and loading are shared by every request path, and onActivityResult only
 * stores new search conditions, leaving loadData to read them.
 */
package com.sl.qcpdj.ui.declare;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.Animal1ListBack;
import com.sl.qcpdj.api.bean_back.Animal2ListBack;
import com.sl.qcpdj.api.bean_back.BaseBack;
import com.sl.qcpdj.api.bean_back.Product1ListBack;
import com.sl.qcpdj.api.bean_back.Product2ListBack;
import com.sl.qcpdj.api.bean_net.AgencyReceivedBean;
import com.sl.qcpdj.api.bean_net.VerifyBean;
import com.sl.qcpdj.base.BaseFragment;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.result.ResultPublic;
import com.sl.qcpdj.ui.search.SearchSzActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SoftInputUtils;
import unnamed.LogUtil;
import unnamed.NetworkUtils;
import unnamed.SnackbarUtils;
import unnamed.DeviceUtil;
import unnamed.AppUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 审核界面
 */
@SuppressLint("ValidFragment")
public class DeclareBaseSzFragment extends BaseFragment {

    /** Titles of this list: receipt type and status. */
    private String moduleTitle;
    /**
     * Set from status in onCreateView: 0, 1 and 2 give three labels, and any other value leaves it
     * null.
     */
    private String statusTitle;
    /**
     * Shown only while a saved search condition is displayed, and clicking it runs onClearSearch.
     */
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    @BindView(R.id.rv_case_all)
    RecyclerView rvCaseAll;
    /**
     * Placeholder shown when dataList is empty after a request ends.
     */
    @BindView(R.id.tv_case_all_no)
    TextView tvCaseAllNo;
    /**
     * Animated loading image loaded by Glide in onResume, hidden when a list request completes or
     * fails.
     */
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Drives pull-to-refresh (onRefresh) and load-more (onLoadMore), and every list reply stops
     * both of its spinners.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Shows the default hint, or the first non-empty saved condition picked in loadData.
     */
    @BindView(R.id.tv_search_info)
    TextView tvSearchInfo;

    /**
     * Built in initRecyclerView on dataList, status and route, and used by onResume, onDetach and
     * the result handlers, so it must exist before any of them run.
     */
    private DeclareSzListAdapter adapter;

    /**
     * The one list the adapter reads, cleared and refilled in place and never replaced. It holds
     * Object because the item type depends on route, and onCheckClicked casts items back to the
     * route's bean type.
     */
    private List<Object> dataList = new ArrayList<>();

    /**
     * Verify status sent as the receiveVerifyStatus filter on every list request, and handed to
     * the adapter.
     */
    private int status;
    /**
     * Agency from the arguments, sent as objAgencyID on list queries. submitVerify reads its own
     * AgencyID from preferences instead.
     */
    private int agencyId;
    /**
     * Selects the title, the request method, the item type, the query bean and the prefix of the
     * preference key for saved searches.
     */
    private String route;
    /**
     * startDate and endDate are set in initData and used only when a query bean has no begin or
     * end time of its own.
     */
    private String startDate;
    private String endDate;
    /**
     * Page index starting at 1 for a refresh. onLoadMore raises it before sending, and it drops by
     * one on an empty page or a failure, but never below 0.
     */
    private int pageNumber;
    /**
     * Always 20, set in loadData.
     */
    private int pageSize;
    /**
     * True from requestList until onCompleted or onLoadFailed. While true, refresh and load-more
     * finish at once and list touches are consumed.
     */
    private boolean loading;

    /**
     * Search conditions from SearchSzActivity, saved per route under route + "searchChooseBean"
     * and passed back to the search screen to prefill it.
     */
    private AgencyReceivedBean searchBean;//查询条件

    //省外、省内调入、调运bean
    private AgencyReceivedBean animalABean;
    /**
     * Together with animalABean above, there is one query bean for each route. loadData makes it
     * the same object as searchBean when a saved search exists, so the request methods write
     * paging fields into that object.
     */
    private AgencyReceivedBean animalBBean;
    private AgencyReceivedBean productABean;
    private AgencyReceivedBean productBBean;
    /**
     * Created on the first submit and reused for every later verify request.
     */
    private VerifyBean verifyBean;

    /**
     * Message 0, sent by each list result handler after new items are added, refreshes the
     * adapter. Any other what value is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments written by newInstance, and the keys must match the ones used there.
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("status");
            route = bundle.getString("route");
            agencyId = bundle.getInt("agencyId");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen here because tvSearchInfo is used on the next line and the other
        // bound views are used later.
        ButterKnife.bind(this, view);
        tvSearchInfo.setText("默认7天内的单据，点此可选择搜索条件");

        // Only "sz1" to "sz4" get a title, and any other route leaves moduleTitle null.
        switch (route) {
            case "sz1":
                moduleTitle = "省外调入动物（动物A）";
                break;
            case "sz2":
                moduleTitle = "省内调运动物（动物B）";
                break;
            case "sz3":
                moduleTitle = "省外调入产品（产品A）";
                break;
            case "sz4":
                moduleTitle = "省内调运产品（产品B）";
                break;
            default:
                break;
        }

        switch (status) {
            case 0:
                statusTitle = "待审核";
                break;
            case 1:
                statusTitle = "已审核";
                break;
            case 2:
                statusTitle = "已驳回";
                break;
            default:
                break;
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading image is reloaded on each resume because it may have been hidden by the last
        // request.
        Glide.with(getContext()).load(R.drawable.loading).into(ivLoading);
        // Each return to the screen starts from an empty list and page 1. With no network no
        // request is sent and the loading image is hidden, so the list stays empty.
        dataList.clear();
        adapter.notifyDataSetChanged();
        if (!NetworkUtils.isConnected(getContext())) {
            ivLoading.setVisibility(View.GONE);
        } else {
            ivLoading.setVisibility(View.VISIBLE);
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (srlRefresh != null) {
            srlRefresh.removeAllViews();
        }
        // Drops the per-route query beans. loadData assigns them again from the saved search, or
        // leaves them null for the request method to create.
        animalABean = null;
        animalBBean = null;
        productABean = null;
        productBBean = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Tells the adapter it is leaving rvCaseAll.
        adapter.onDetachedFromRecyclerView(rvCaseAll);
    }

    @Override
    public void initData() {
        super.initData();
        Calendar calendar = Calendar.getInstance();
        // Formats dates as year-month-day without zero padding, and adds 1 because Calendar months
        // count from 0.
        endDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar is lenient, so going 7 days back crosses month ends. On the 3rd of a month
        // after a 31-day month, 3 - 7 = -4 settles on the 27th of the earlier month.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 7);
        startDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static DeclareBaseSzFragment newInstance(int status, String route, int agencyId) {
        // Arguments are kept by the framework across recreation, unlike constructor parameters.
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putString("route", route);
        bundle.putInt("agencyId", agencyId);
        DeclareBaseSzFragment fragment = new DeclareBaseSzFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_declare;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used, and all requests are made directly in this class.
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        //初始化RecycleView
        initRecyclerView();
    }

    @Override
    public void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Items are laid out in a vertical list with a spacing decoration of 15 on one side.
        rvCaseAll.setLayoutManager(manager);
        rvCaseAll.addItemDecoration(new DividerItemDecoration(15, 0, 0, 0));
        rvCaseAll.setItemAnimator(new DefaultItemAnimator());
        adapter = new DeclareSzListAdapter(dataList, getContext(), status, route);
        rvCaseAll.setAdapter(adapter);
        // AppUtils.isFastClick drops rapid repeat taps, and the rest go to onCheckClicked.
        adapter.setOnItemClickListener((view, o) -> {
            if (!AppUtils.isFastClick()) {
                onCheckClicked(view, o);
            }
        });
    }

    public void loadData() {
        // Every load starts again from page 1 with 20 items per page.
        pageNumber = 1;
        pageSize = 20;
        // Reads the saved search for this route, and gets null when none was stored or it was
        // cleared.
        searchBean = preferenceStore.getObject(route + "searchChooseBean", AgencyReceivedBean.class);

        // Only the current route's bean is replaced. Setting it to null when there is no saved
        // search lets the request method build a fresh bean that uses the default 7-day range.
        if (route.equals("sz1")) {
            animalABean = searchBean == null ? null : searchBean;
        }
        if (route.equals("sz2")) {
            animalBBean = searchBean == null ? null : searchBean;
        }
        if (route.equals("sz3")) {
            productABean = searchBean == null ? null : searchBean;
        }
        if (route.equals("sz4")) {
            productBBean = searchBean == null ? null : searchBean;
        }

        // Only one condition is shown, checked in the order merchant name, factory number, begin
        // time, end time. If all are empty the hint text stays and ivDelete keeps its visibility.
        if (searchBean != null) {
            if (!TextUtils.isEmpty(searchBean.getMerchantName())) {
                ivDelete.setVisibility(View.VISIBLE);
                tvSearchInfo.setText(searchBean.getMerchantName());
            } else if (!TextUtils.isEmpty(searchBean.getCertificatesFactoryNo())) {
                ivDelete.setVisibility(View.VISIBLE);
                tvSearchInfo.setText(searchBean.getCertificatesFactoryNo());
            } else if (!TextUtils.isEmpty(searchBean.getReceiveBeginTime())) {
                ivDelete.setVisibility(View.VISIBLE);
                tvSearchInfo.setText(searchBean.getReceiveBeginTime());
            } else if (!TextUtils.isEmpty(searchBean.getReceiveEndTime())) {
                ivDelete.setVisibility(View.VISIBLE);
                tvSearchInfo.setText(searchBean.getReceiveEndTime());
            }
        }

        // true means the reply replaces dataList rather than being appended.
        requestList(status, true);
    }

    @SuppressLint("NewApi")
    private void onCheckClicked(View view, Object o) {
        // Only clicks on the check button of a row open the dialog, and only routes "sz3" and
        // "sz4" handle them. Other routes do nothing.
        if (view.getId() == R.id.tv_check) {
            if (o == null) {
                return;
            }
            switch (route) {
                case "sz3":
                    Product1ListBack.MyModelBean productABean = (Product1ListBack.MyModelBean) o;
                    showConfirmDialog(productABean.getReceiveID(), productABean.getCargoOwner(), productABean.getProductTypeName());
                    break;
                case "sz4":
                    Product2ListBack.MyModelBean productBBean = (Product2ListBack.MyModelBean) o;
                    showConfirmDialog(productBBean.getReceiveID(), productBBean.getCargoOwner(), productBBean.getProductTypeName());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 弹出产品A、B审核框
     */
    private void showConfirmDialog(int receiveID, String merchantName, String productTypeName) {
        //1.创建对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The dialog is shown before its texts are filled in, and the listeners below capture
        // dialog so that a submit can close it.
        final View dialogView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_for_sz_confirm, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        TextView name = dialogView.findViewById(R.id.name);
        TextView animalType = dialogView.findViewById(R.id.animalType);
        EditText etReason = dialogView.findViewById(R.id.et_reason);
        Button btCheckNo = dialogView.findViewById(R.id.bt_check_no);
        Button btCheckYes = dialogView.findViewById(R.id.bt_check_yes);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();
        name.setText(merchantName);
        animalType.setText(productTypeName);
        // Only the two product routes set a title. Any other route keeps the layout's own text.
        switch (route) {
            case "sz3":
                tvTitle.setText("省外调入产品（产品A）");
                break;
            case "sz4":
                tvTitle.setText("省内调运产品（产品B）");
                break;
            default:
                break;
        }

        //2.监听事件
        ivClose.setOnClickListener(v -> dismissDialog(dialog, v));
        // Closing submits nothing. Reject needs a reason, and pass sends isVerify 1.
        btCheckNo.setOnClickListener(v -> onRejectConfirm(etReason, receiveID, dialog, v));
        btCheckYes.setOnClickListener(v -> onPassConfirm(receiveID, dialog, v));
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        // Closes the dialog without sending anything.
        dialog.dismiss();
    }

    /**
     * 驳回-确定
     */
    private void onRejectConfirm(EditText etReason, int receiveID, AlertDialog dialog, View v) {
        // The reason is trimmed, so a reason of only spaces counts as empty, shows a toast and
        // leaves the dialog open. Otherwise the request goes out with isVerify 2.
        if (!AppUtils.isFastClick()) {
            if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
                Toast.makeText(getContext(), "请在输入框注明驳回原因", Toast.LENGTH_SHORT).show();
            } else {
                submitVerify(receiveID, 2, etReason.getText().toString().trim(), dialog);
            }
        }
    }

    /**
     * 通过-确定
     */
    private void onPassConfirm(int receiveID, AlertDialog dialog, View v) {
        // Sends isVerify 1 with no reason, and only on the two product routes.
        if (!AppUtils.isFastClick()) {
            if (route.equals("sz3") || route.equals("sz4")) {
                submitVerify(receiveID, 1, null, dialog);
            }
        }
    }

    /**
     * 调用产品A、产品B审核接口
     */
    private void submitVerify(int receiveID, int isPass, String rejectionReason, AlertDialog dialog) {
        // Uses the agency saved in preferences, not the agencyId argument. A stored value of 0, or
        // a missing one, shows an alert and returns before anything is sent, with the dialog left
        // open.
        int agencyId = preferenceStore.getInt("AgencyID", 0);
        if (agencyId == 0) {
            AppUtils.showAlert("审核机构异常，请检查选择的机构");
            return;
        }
        if (verifyBean == null) {
            verifyBean = new VerifyBean();
        }
        // The bean is reused, so the receive ID and isVerify value are overwritten for each
        // submit.
        verifyBean.setReceiveID(receiveID);
        verifyBean.setIsVerify(isPass);
        if (isPass == 2) {
            verifyBean.setRejectionReason(rejectionReason);
        }
        verifyBean.setDeviceIDOrMAC(DeviceUtil.getDeviceId());
        verifyBean.setVerifyUserID(preferenceStore.getInt("SSOUserID", 0));
        verifyBean.setReceiveAgencyID(preferenceStore.getInt("AgencyID", 0));
        // The verify endpoint takes a list, here holding a single item.
        List<VerifyBean> list = new ArrayList<>();
        list.add(verifyBean);
        // Cleared in onCompleted or onError, and both of them also close the dialog.
        showLoading("请求中...");
        ApiRetrofit.getInstance().QCertificateVerify(toRequestBody(list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Errors appear in a snackbar anchored to the search bar and are also
                        // logged.
                        SnackbarUtils.make(relSearch, e.toString()).show();
                        LogUtil.infoWithTag("tag_declare_onError", e.toString());
                    }

                    public void handleResult(ResultPublic resultPublic) {
                        // The reply carries its payload as a JSON string, which is parsed into
                        // BaseBack to read success and message.
                        String encryptionJson = resultPublic.getEncryptionJson();
                        LogUtil.infoWithTag(tag, encryptionJson);
                        BaseBack baseBack = new Gson().fromJson(encryptionJson, BaseBack.class);
                        // On success the list is emptied and reloaded from page 1 with the current
                        // filters, so the shown list matches the server again after the verify.
                        if (baseBack.isSuccess()) {
                            AppUtils.showAlert(AppUtils.getStringRes(R.string.operation_scusson));
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                            loadData();
                        } else {
                            AppUtils.showAlert(baseBack.getMessage());
                        }
                    }
                });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {
        super.initListener();
        // Binds the clear, search, touch, refresh and load-more handlers, each of which does its
        // own work in the private methods below.
        ivDelete.setOnClickListener(view -> onClearSearch(view));
        relSearch.setOnClickListener(v -> openSearch(v));
        // Returning true consumes the touch, so while loading is true the list cannot be scrolled
        // or tapped.
        rvCaseAll.setOnTouchListener((view, motionEvent) -> onListTouch(view, motionEvent));
        srlRefresh.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        srlRefresh.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onClearSearch(View view) {
        if (!AppUtils.isFastClick()) {
            // Removes the saved search for this route only, and the nulled route beans make the
            // next request use the default 7-day range.
            preferenceStore.remove(route + "searchChooseBean");
            tvSearchInfo.setText("默认7天内的单据，点此可选择搜索条件");
            animalABean = null;
            animalBBean = null;
            productABean = null;
            productBBean = null;
            ivDelete.setVisibility(View.GONE);
            // Hides the soft keyboard, and requireNonNull throws if the fragment has no activity.
            SoftInputUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
            pageNumber = 1;
            // Reloads from page 1 with the filters now cleared.
            requestList(status, true);
        }
    }

    private void openSearch(View view) {
        if (!AppUtils.isFastClick()) {
            // Request code 100 must match the check in onActivityResult, and the current
            // conditions are passed along to prefill the search screen.
            Intent intent = new Intent(getActivity(), SearchSzActivity.class);
            if (searchBean != null) {
                intent.putExtra("searchBean", searchBean);
            }
            startActivityForResult(intent, 100);
            // Resets the hint at once. loadData puts a saved condition back on the next load.
            tvSearchInfo.setText("默认7天内的单据，点此可选择搜索条件");
        }
    }

    // 加载中时拦截列表触摸
    private boolean onListTouch(View view, MotionEvent motionEvent) {
        return loading;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A refresh started during a load ends at once, so two requests never run at the same
        // time.
        if (loading) {
            srlRefresh.finishRefresh();
        } else {
            if (NetworkUtils.isConnected(getContext())) {
                // With a connection the list restarts from page 1. Without one the spinner stops
                // and the list is kept as it is.
                pageNumber = 1;
                requestList(status, true);
            } else {
                srlRefresh.finishRefresh();
            }
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // A load-more started while a request is running sends nothing.
        if (loading) {
            srlRefresh.finishRefresh();
        } else {
            if (NetworkUtils.isConnected(getContext())) {
                // The page number is incremented before the request. handleResult or onLoadFailed
                // decrements it again if the page is empty or fails.
                pageNumber = pageNumber + 1;
                requestList(status, false);
            } else {
                srlRefresh.finishLoadMore();
            }
        }
    }

    private void requestList(int status, boolean isRefreshList) {
        // Set before the request goes out, and cleared in the subscriber's onCompleted or in
        // onLoadFailed.
        loading = true;
        // An empty route sends no request.
        if (!TextUtils.isEmpty(route)) {
            switch (route) {
                case "sz1":
                    requestAnimalA(status, isRefreshList);
                    break;
                case "sz2":
                    requestAnimalB(status, isRefreshList);
                    break;
                case "sz3":
                    requestProductA(status, isRefreshList);
                    break;
                case "sz4":
                    requestProductB(status, isRefreshList);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 动物A
     */
    private void requestAnimalA(int status, boolean isRefreshList) {
        // The bean may be the saved searchBean from loadData, so paging, status and agency are
        // written into that same object.
        if (animalABean == null) {
            animalABean = new AgencyReceivedBean();
        }
        animalABean.setReceiveVerifyStatus(status);
        animalABean.setPageNumber(pageNumber);
        animalABean.setPageSize(pageSize);
        animalABean.setObjAgencyID(agencyId);
        // Saved dates take priority over the defaults, filled one by one: a search with only a
        // begin time still gets endDate as its end.
        if (TextUtils.isEmpty(animalABean.getReceiveBeginTime())) {
            animalABean.setReceiveBeginTime(startDate);
        }
        if (TextUtils.isEmpty(animalABean.getReceiveEndTime())) {
            animalABean.setReceiveEndTime(endDate);
        }
        ApiRetrofit.getInstance().AgencyReceivedQCAnimalAEnters(toRequestBody(animalABean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Clears the flag first so that a failure touching the views inside the
                        // try cannot leave the list blocked.
                        loading = false;
                        try {
                            ivLoading.setVisibility(View.GONE);
                            // The empty placeholder follows the list size after the reply has been
                            // merged.
                            if (dataList.size() == 0) {
                                tvCaseAllNo.setVisibility(View.VISIBLE);
                            } else {
                                tvCaseAllNo.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.infoWithTag("tag_declare_onError", e.toString());
                        try {
                            SnackbarUtils.make(getView(), e.toString()).show();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        // Shares the rollback and spinner cleanup used by all four request
                        // methods.
                        onLoadFailed(isRefreshList);
                    }

                    public void handleResult(ResultPublic resultPublic) {
                        String encryptionJson = resultPublic.getEncryptionJson();
                        LogUtil.infoWithTag(tag, encryptionJson);
                        // BaseBack only carries success, message and a generic model. The model is
                        // serialized back to JSON and parsed again as Animal1ListBack to get typed
                        // items.
                        BaseBack baseBack = new Gson().fromJson(encryptionJson, BaseBack.class);
                        if (baseBack.isSuccess()) {
                            String beanForJson = new Gson().toJson(baseBack.getMyJsonModel());
                            List<Animal1ListBack.MyModelBean> list =
                                    new Gson().fromJson(beanForJson, Animal1ListBack.class).getMyModel();
                            // A refresh replaces the list and a load-more appends to it.
                            if (isRefreshList) {
                                dataList.clear();
                            }
                            // An empty page moves pageNumber back by one, so the next load-more
                            // asks for the same page again.
                            if (list.size() == 0) {
                                if (pageNumber > 0) {
                                    --pageNumber;
                                }
                            }
                            dataList.addAll(list);
                            // The adapter update goes through the handler's message 0 instead of
                            // being called directly.
                            handler.sendEmptyMessage(0);
                        } else {
                            // A failed reply shows the server's message and also moves the page
                            // back.
                            AppUtils.showAlert(baseBack.getMessage());
                            if (pageNumber > 0) {
                                --pageNumber;
                            }
                        }
                        // Both spinners are stopped, because the same handler serves refresh and
                        // load-more.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 动物B
     */
    private void requestAnimalB(int status, boolean isRefreshList) {
        // Same flow as requestAnimalA but with animalBBean, and saved dates still take priority
        // over the defaults.
        if (animalBBean == null) {
            animalBBean = new AgencyReceivedBean();
        }
        animalBBean.setReceiveVerifyStatus(status);
        animalBBean.setPageNumber(pageNumber);
        animalBBean.setPageSize(pageSize);
        animalBBean.setObjAgencyID(agencyId);
        if (TextUtils.isEmpty(animalBBean.getReceiveBeginTime())) {
            animalBBean.setReceiveBeginTime(startDate);
        }
        if (TextUtils.isEmpty(animalBBean.getReceiveEndTime())) {
            animalBBean.setReceiveEndTime(endDate);
        }
        // Route "sz2" uses this endpoint.
        ApiRetrofit.getInstance().AgencyReceivedQCAnimalBs(toRequestBody(animalBBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Same completion handling as the other routes: the flag is cleared, then
                        // the views are updated.
                        loading = false;
                        try {
                            ivLoading.setVisibility(View.GONE);
                            if (dataList.size() == 0) {
                                tvCaseAllNo.setVisibility(View.VISIBLE);
                            } else {
                                tvCaseAllNo.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.infoWithTag("tag_declare_onError", e.toString());
                        try {
                            SnackbarUtils.make(getView(), e.toString()).show();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        // Failures use the shared rollback in onLoadFailed.
                        onLoadFailed(isRefreshList);
                    }

                    public void handleResult(ResultPublic resultPublic) {
                        String encryptionJson = resultPublic.getEncryptionJson();
                        LogUtil.infoWithTag(tag, encryptionJson);
                        // Items come back as Animal2ListBack after the same parse-twice step as
                        // the other routes.
                        BaseBack baseBack = new Gson().fromJson(encryptionJson, BaseBack.class);
                        if (baseBack.isSuccess()) {
                            String beanForJson = new Gson().toJson(baseBack.getMyJsonModel());
                            List<Animal2ListBack.MyModelBean> list =
                                    new Gson().fromJson(beanForJson, Animal2ListBack.class).getMyModel();
                            if (isRefreshList) {
                                dataList.clear();
                            }
                            // Empty pages step pageNumber back, but not below 0.
                            if (list.size() == 0) {
                                if (pageNumber > 0) {
                                    --pageNumber;
                                }
                            }
                            dataList.addAll(list);
                            handler.sendEmptyMessage(0);
                        } else {
                            AppUtils.showAlert(baseBack.getMessage());
                            if (pageNumber > 0) {
                                --pageNumber;
                            }
                        }
                        // Ends whichever spinner started this request.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 产品A
     */
    private void requestProductA(int status, boolean isRefreshList) {
        // Route "sz3" builds its query in productABean, filled exactly like the animal beans.
        if (productABean == null) {
            productABean = new AgencyReceivedBean();
        }
        productABean.setReceiveVerifyStatus(status);
        productABean.setPageNumber(pageNumber);
        productABean.setPageSize(pageSize);
        productABean.setObjAgencyID(agencyId);
        if (TextUtils.isEmpty(productABean.getReceiveBeginTime())) {
            productABean.setReceiveBeginTime(startDate);
        }
        if (TextUtils.isEmpty(productABean.getReceiveEndTime())) {
            productABean.setReceiveEndTime(endDate);
        }
        // The product A endpoint, whose items are later opened in the pass/reject dialog.
        ApiRetrofit.getInstance().AgencyReceivedQCProductAEnters(toRequestBody(productABean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Clears loading so refresh, load-more and touches work again.
                        loading = false;
                        try {
                            ivLoading.setVisibility(View.GONE);
                            if (dataList.size() == 0) {
                                tvCaseAllNo.setVisibility(View.VISIBLE);
                            } else {
                                tvCaseAllNo.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.infoWithTag("tag_declare_onError", e.toString());
                        try {
                            SnackbarUtils.make(getView(), e.toString()).show();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        // Rolls back a load-more page and stops the spinners.
                        onLoadFailed(isRefreshList);
                    }

                    public void handleResult(ResultPublic resultPublic) {
                        String encryptionJson = resultPublic.getEncryptionJson();
                        LogUtil.infoWithTag(tag, encryptionJson);
                        BaseBack baseBack = new Gson().fromJson(encryptionJson, BaseBack.class);
                        if (baseBack.isSuccess()) {
                            String beanForJson = new Gson().toJson(baseBack.getMyJsonModel());
                            // Items are parsed as Product1ListBack. onCheckClicked casts them back
                            // to this type for route "sz3".
                            List<Product1ListBack.MyModelBean> list =
                                    new Gson().fromJson(beanForJson, Product1ListBack.class).getMyModel();
                            if (isRefreshList) {
                                dataList.clear();
                            }
                            // An empty page rolls pageNumber back, as for the other routes.
                            if (list.size() == 0) {
                                if (pageNumber > 0) {
                                    --pageNumber;
                                }
                            }
                            dataList.addAll(list);
                            handler.sendEmptyMessage(0);
                        } else {
                            AppUtils.showAlert(baseBack.getMessage());
                            if (pageNumber > 0) {
                                --pageNumber;
                            }
                        }
                        // Stops both refresh and load-more.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 产品B
     */
    private void requestProductB(int status, boolean isRefreshList) {
        // Route "sz4" builds its query in productBBean, filled the same way.
        if (productBBean == null) {
            productBBean = new AgencyReceivedBean();
        }
        productBBean.setReceiveVerifyStatus(status);
        productBBean.setPageNumber(pageNumber);
        productBBean.setPageSize(pageSize);
        productBBean.setObjAgencyID(agencyId);
        if (TextUtils.isEmpty(productBBean.getReceiveBeginTime())) {
            productBBean.setReceiveBeginTime(startDate);
        }
        if (TextUtils.isEmpty(productBBean.getReceiveEndTime())) {
            productBBean.setReceiveEndTime(endDate);
        }
        // The product B endpoint. Its items are cast to Product2ListBack.MyModelBean in
        // onCheckClicked.
        ApiRetrofit.getInstance().AgencyReceivedQCProductBs(toRequestBody(productBBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Same completion handling as the other routes.
                        loading = false;
                        try {
                            ivLoading.setVisibility(View.GONE);
                            if (dataList.size() == 0) {
                                tvCaseAllNo.setVisibility(View.VISIBLE);
                            } else {
                                tvCaseAllNo.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.infoWithTag("tag_declare_onError", e.toString());
                        try {
                            SnackbarUtils.make(getView(), e.toString()).show();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        // Failures go through onLoadFailed.
                        onLoadFailed(isRefreshList);
                    }

                    public void handleResult(ResultPublic resultPublic) {
                        String encryptionJson = resultPublic.getEncryptionJson();
                        LogUtil.infoWithTag(tag, encryptionJson);
                        BaseBack baseBack = new Gson().fromJson(encryptionJson, BaseBack.class);
                        if (baseBack.isSuccess()) {
                            String beanForJson = new Gson().toJson(baseBack.getMyJsonModel());
                            // Parsed as Product2ListBack after the same parse-twice step.
                            List<Product2ListBack.MyModelBean> list =
                                    new Gson().fromJson(beanForJson, Product2ListBack.class).getMyModel();
                            if (isRefreshList) {
                                dataList.clear();
                            }
                            // Same rollback for an empty page.
                            if (list.size() == 0) {
                                if (pageNumber > 0) {
                                    --pageNumber;
                                }
                            }
                            dataList.addAll(list);
                            handler.sendEmptyMessage(0);
                        } else {
                            AppUtils.showAlert(baseBack.getMessage());
                            if (pageNumber > 0) {
                                --pageNumber;
                            }
                        }
                        // Stops both spinners.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadMore();
                        }
                    }
                });
    }

    private void onLoadFailed(boolean isRefreshList) {
        loading = false;
        // Only a load-more is rolled back, since a refresh did not raise the page. A refresh whose
        // reply is empty does reach 0 in handleResult, so the next load-more asks for page 1.
        if (!isRefreshList && pageNumber > 0) {
            --pageNumber;
        }
        try {
            ivLoading.setVisibility(View.GONE);
            // The placeholder is only shown here, never hidden, since a failure adds no items.
            if (dataList.size() == 0) {
                tvCaseAllNo.setVisibility(View.VISIBLE);
            }
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the search screen, with request code 100, is handled.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            ivLoading.setVisibility(View.VISIBLE);
            // Empties the list and shows the loading image. No request is made here, and the next
            // load goes through loadData.
            dataList.clear();
            adapter.notifyDataSetChanged();
            // 搜索
            Bundle bundle = data.getBundleExtra("SearchInfo");
            if (bundle != null) {
                String name = bundle.getString("name");
                String num = bundle.getString("num");
                String start = bundle.getString("start");
                String end = bundle.getString("end");
                // All four fields blank means no filter, so the saved search for this route is
                // deleted.
                if (TextUtils.isEmpty(name) && TextUtils.isEmpty(num) && TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
                    searchBean = null;
                    preferenceStore.remove(route + "searchChooseBean");
                } else {
                    searchBean = new AgencyReceivedBean();
                    searchBean.setMerchantName(name);
                    searchBean.setCertificatesFactoryNo(num);
                    searchBean.setReceiveBeginTime(start);
                    searchBean.setReceiveEndTime(end);
                    // Stored under the route's key, so each of the four routes keeps its own
                    // search, which loadData reads back.
                    preferenceStore.putObject(route + "searchChooseBean", searchBean);
                }
            }
        }
    }
}
