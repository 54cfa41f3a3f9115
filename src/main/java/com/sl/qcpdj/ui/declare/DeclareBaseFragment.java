/*
 * Shows one paged list of declarations or supervision records, picked by the "route" and "status"
 * arguments, and lets the user review, accept, reject or void items from dialogs. The route
 * selects one of four loaders: animal, supervision farm, traffic broker or product. It also
 * selects which query bean holds the search filters. Those beans persist across pages and are
 * replaced by results from the search screens. The loaders share isLoading, pageNumber and items,
 * and handler message 0 pushes the updated items to the adapter. Each successful action reloads
 * from page one through loadData, and so does every onResume.
 */
package com.sl.qcpdj.ui.declare;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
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
import com.sl.qcpdj.api.bean_back.BaseBack;
import com.sl.qcpdj.api.bean_back.DeclareAnimalListBack;
import com.sl.qcpdj.api.bean_back.DeclareResultBack;
import com.sl.qcpdj.api.bean_back.SupervisionBack;
import com.sl.qcpdj.api.bean_back.SupervivionResultBack;
import com.sl.qcpdj.api.bean_net.CertDeleteRequest;
import com.sl.qcpdj.api.bean_net.DeclarationWorkRecord;
import com.sl.qcpdj.api.bean_net.DeclareListBean;
import com.sl.qcpdj.api.bean_net.RequestDeclarationAnimalAccept;
import com.sl.qcpdj.api.bean_net.SuperDeclBean;
import com.sl.qcpdj.api.bean_net.SupervisionBean;
import com.sl.qcpdj.base.BaseFragment;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.ProductBean;
import com.sl.qcpdj.bean.result.LoginResult;
import com.sl.qcpdj.bean.result.ProductListResult;
import com.sl.qcpdj.bean.result.ResultPublic;
import com.sl.qcpdj.ui.search.SearchActivity;
import com.sl.qcpdj.ui.search.SearchSuperActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppUtils;
import rx.Subscriber;
import com.bumptech.glide.Glide;
import rx.schedulers.Schedulers;
import unnamed.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SnackbarUtils;
import unnamed.SoftInputUtils;
import unnamed.StringUtils;

/**
 * Built through newInstance so that status and route travel in the arguments Bundle and are
 * restored with the fragment; the list, dialogs and loaders all branch on these two values.
 */
@SuppressLint("ValidFragment")
public class DeclareBaseFragment extends BaseFragment {
    //0-待受理 10-不受理 20-已受理 30-已出证

    /** Page and tab titles of this list (module and status). */
    private String title;
    /**
     * Set in onCreateView from route and status; a status the route's switch does not list leaves
     * it null.
     */
    private String subTitle;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_case_all_no)
    TextView tvCaseAllNo;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;

    @BindView(R.id.rv_case_all)
    RecyclerView rvCaseAll;


    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_search_info)
    TextView tvSearchInfo;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Created in setupRecyclerView over the same items list, so changes to items appear only after
     * notifyDataSetChanged is called on it.
     */
    private DeclareListAdapter adapter;//检疫适配器


    /**
     * Holds whatever bean type the active loader returns; onItemButtonClick casts entries by
     * route, so a list only ever holds the beans of its own route.
     */
    private List<Object> items = new ArrayList<>();//所有数据的本地数据源
    /**
     * The four query beans keep filters between pages. Loaders create them when null and overwrite
     * the paging fields on each call. Search results replace them, and clearSearch and
     * onDestroyView set them to null so the defaults return.
     */
    private DeclareListBean animalQuery;//动物关键字查询
    private DeclareListBean productQuery;//产品关键字查询
    private SupervisionBean supervisionQuery;//防疫关键字查询
    private SupervisionBean brokerQuery;//运输经纪人关键字查询
    /**
     * Filled by initData; loaders copy these into a query bean only when its begin or end time is
     * empty, so dates chosen in search take priority.
     */
    private String startDate;//关键字查询日期
    private String endDate;//关键字查询日期

    /**
     * Passed to the adapter and to each loader as the filter. It also chooses the delete action
     * (30 voids, 20 rejects) and the reason dialog layout.
     */
    private int status;//流程状态
    private String route;//来源标记符

    /**
     * Counts from 1; onLoadMore raises it and the loaders lower it again when a page comes back
     * empty or fails. For example, page 3 returning no rows sets it back to 2, so the next scroll
     * asks for page 3 again.
     */
    private int pageNumber;//页码
    private int pageSize;//单词加载数量
    /**
     * Set at the start of loadPage and cleared in onCompleted or resetLoadingState. While it is
     * true, list touches are consumed and refresh and load-more requests are turned away.
     */
    private boolean isLoading;//是否在加载
    /**
     * Written by the confirm button of showRejectDialog just before rejectProduct runs, which
     * checks it and has buildWorkRecord copy it into the request.
     */
    private String rejectReason = null;//不受理原因

    /**
     * Minus one means no scroll. Only loadAnimalList sets another value, and the handler resets it
     * after one use.
     */
    private int scrollPosition = -1;//要滚动到的位置

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // The refresh happens before scrolling so the target row exists in the adapter
                // when scrollToPosition runs.
                adapter.notifyDataSetChanged();
                if (scrollPosition != -1) {
                    rvCaseAll.scrollToPosition(scrollPosition);
                    // Reset so that later refreshes do not jump back to the same row.
                    scrollPosition = -1;
                }
                // Clears the adapter's selection once it has been used to pick the scroll target.
                adapter.setSelectedId(-1);
            }
        }
    };

    //初始化方法1.bundle2.ui
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Status and route are read before the base view is built. The adapter made in
        // setupRecyclerView copies both, and a missing Bundle leaves status 0 and route null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("status");//接受Bundle
            route = bundle.getString("route");//接受Bundle
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views; tvSearchInfo and the other fields are usable only after this
        // call.
        ButterKnife.bind(this, view);

        // Route sets the title, the search hint and the subtitle. main1 and main6 share the
        // four-status mapping and the seven-day hint because their loaders fill default dates.
        // main2 and main3 use statuses 0 and 1.
        switch (route) {
            case "main1":

                title = AppUtils.getStringRes(R.string.main_1_title);
                tvSearchInfo.setText("默认7天内的单据，点此可选择搜索条件");
                switch (status) {
                    case 0:
                        subTitle = "待受理";
                        break;
                    case 20:
                        subTitle = "已受理";
                        break;
                    case 10:
                        subTitle = "不受理";
                        break;
                    case 30:
                        subTitle = "已出证";
                        break;
                }
                break;
            case "main2":

                title = AppUtils.getStringRes(R.string.main_2_title);
                tvSearchInfo.setText("点此可选择搜索条件");
                switch (status) {
                    case 0:
                        subTitle = "待审核";
                        break;
                    case 1:
                        subTitle = "已审核";
                        break;
                }
                break;
            case "main3":

                title = AppUtils.getStringRes(R.string.main_3_title);
                tvSearchInfo.setText("点此可选择搜索条件");
                switch (status) {
                    case 0:
                        subTitle = "待审核";
                        break;
                    case 1:
                        subTitle = "已审核";
                        break;
                }
                break;
            case "main6":
                title = AppUtils.getStringRes(R.string.main_6_title);
                tvSearchInfo.setText("默认7天内的单据，点此可选择搜索条件");
                switch (status) {
                    case 0:
                        subTitle = "待受理";
                        break;
                    case 20:
                        subTitle = "已受理";
                        break;
                    case 10:
                        subTitle = "不受理";
                        break;
                    case 30:
                        subTitle = "已出证";
                        break;
                }
                break;

        }
        return view;
    }

    @Override
    public void onResume() {
        // Each resume clears the list and reloads page one. Android delivers onActivityResult
        // before onResume, so filters saved from a search screen are already in the query beans
        // when loadData runs here.
        super.onResume();

        // Glide animates the loading drawable in ivLoading; the view stays visible only while a
        // request is pending.
        Glide.with(getContext())
                .load(R.drawable.loading)
                .into(ivLoading);

        items.clear();
        adapter.notifyDataSetChanged();
        // Offline, the spinner is hidden and the list stays empty; no request is sent and
        // isLoading is not changed.
        if (!NetworkUtils.isConnected(getContext())) {
            ivLoading.setVisibility(View.GONE);
        } else {
            ivLoading.setVisibility(View.VISIBLE);
            loadData();//得到数据并解析list到列表界面
        }
    }


    /**
     * 回收
     */
    @Override
    public void onDestroyView() {
        // Removes the refresh layout's children and drops every query bean, so a rebuilt view
        // starts again with the default date window and no search filters.
        super.onDestroyView();
        if (srlRefresh != null) {
            srlRefresh.removeAllViews();
        }
        animalQuery = null;
        productQuery = null;
        supervisionQuery = null;
        brokerQuery = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Tells the adapter it is detached from rvCaseAll, which the adapter uses for its own
        // cleanup.
        adapter.onDetachedFromRecyclerView(rvCaseAll);
    }

    /*************************************
     * 业务函数
     **************************************/

    /**
     * 默认搜索日期数据
     */
    @Override
    public void initData() {
        // Builds endDate from today and startDate from seven days earlier as year-month-day
        // strings. Months get +1 because Calendar.MONTH counts from zero, and no field is
        // zero-padded.
        super.initData();
        //计算默认搜索日期
        Calendar cal = Calendar.getInstance();
        int year1 = cal.get(Calendar.YEAR);
        int month1 = cal.get(Calendar.MONTH) + 1;
        int day1 = cal.get(Calendar.DAY_OF_MONTH);
        endDate = year1 + "-" + month1 + "-" + day1;
        // Subtracting 7 can give zero or a negative day. For example, day 3 gives -4, which
        // lenient Calendar rolls back into the previous month, and the year too when needed.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) - 7);
        int year2 = cal.get(Calendar.YEAR);
        int month2 = cal.get(Calendar.MONTH) + 1;
        int day2 = cal.get(Calendar.DAY_OF_MONTH);
        startDate = year2 + "-" + month2 + "-" + day2;
    }

    /**
     * 初始化页面状态
     */
    public static DeclareBaseFragment newInstance(int status, String route) {
        // The keys "status" and "route" must match the ones read back in onCreateView.
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putString("route", route);
        DeclareBaseFragment fragment = new DeclareBaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * UI逻辑
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        // The RecyclerView and adapter are set up here, so adapter is non-null from this point for
        // onResume and the loaders.
        setupRecyclerView();
    }


    private void setupRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCaseAll.setLayoutManager(manager);
        rvCaseAll.addItemDecoration(new DividerItemDecoration(15, 0, 0, 0));
        rvCaseAll.setItemAnimator(new DefaultItemAnimator());
        // The adapter keeps a reference to items and takes status and route at construction, so
        // its row layout follows the values read in onCreateView.
        adapter = new DeclareListAdapter(items, getContext(), status, route);
        rvCaseAll.setAdapter(adapter);
        // Every row button click goes through onItemClick, which applies the double-click guard
        // before dispatching.
        adapter.setListener((view, obj) -> onItemClick(view, obj));
    }

    private void onItemClick(View view, Object obj) {
        // The action runs only when isFastClick reports false, which drops a second tap that
        // arrives too quickly.
        if (!AppUtils.isFastClick()) {//防连击

            onItemButtonClick(view, obj);

        }
    }

    /**
     * 首次加载页面
     */
    public void loadData() {
        // Starts again from page one with 20 rows per page. isReset true makes the loader clear
        // items only once the reply arrives.
        pageNumber = 1;//最小下标
        pageSize = 20;
        loadPage(status, true);//得到数据并解析list到列表界面
    }

    /**
     * 点击事件
     */
    @SuppressLint("NewApi")
    private void onItemButtonClick(View view, Object item) {
        // Two row buttons are handled: tv_check (review or accept) and tv_del (reject or void).
        // The cast of item depends on route, matching the bean type that route's loader put into
        // items.
        if (view.getId() == R.id.tv_check) {
            if (item != null) {
                // The review dialog's positive button sends verify flag 1 and its negative button
                // sends flag 2. The neutral button only closes the dialog.
                if (route.equals("main2") || route.equals("main3")) {//监管端检疫提交与不受理
                    SupervisionBack.MyJsonModelBean.MyModelBean bean1 = (SupervisionBack.MyJsonModelBean.MyModelBean) item;
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("审核通过?")
                            .setCancelable(true)
                            .setMessage("监管对象：" + bean1.getObjName())
                            .setPositiveButton(AppUtils.getStringRes(R.string.tag_can_go), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    reviewSupervision(bean1, 1);

                                }

                            })
                            .setNeutralButton(AppUtils.getStringRes(R.string.tag_not_can_go), (dialog, which) -> dismissDialog(dialog, which))
                            .setNegativeButton(AppUtils.getStringRes(R.string.tag_not_can_go_by_per), (dialog, which) -> onSupervisionRejectClick(bean1, dialog, which));
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    // Button colors are set after show() because AlertDialog.getButton returns
                    // null until the dialog has been shown.
                    Button button = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    button.setTextColor(getResources().getColor(R.color.redtxt));
                    Button button2 = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    button2.setTextColor(getResources().getColor(R.color.greentxt));
                } else if (route.equals("main6")) {
                    // Product accept dialog. The positive button calls verifyProduct directly; the
                    // negative button opens the reason dialog, since a rejection needs text.
                    ProductBean products = (ProductBean) item;
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(AppUtils.getStringRes(R.string.tag_person_check) + "-产品：" + products.getProductTypeName()).setCancelable(true)
                            .setMessage(AppUtils.getStringRes(R.string.tag_code_tag) + "：" + products.getDeclarationCode())
                            .setPositiveButton("受理", new DialogInterface.OnClickListener() {
                                @SuppressLint("NewApi")
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    verifyProduct(products);

                                }

                            })
                            .setNeutralButton(AppUtils.getStringRes(R.string.tag_not_can_go), (dialog, which) -> cancelDialog(dialog, which))
                            .setNegativeButton("不受理", (dialog, which) -> onProductRejectClick(products, dialog, which));
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    Button button = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    button.setTextColor(getResources().getColor(R.color.redtxt));
                    Button button2 = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    button2.setTextColor(getResources().getColor(R.color.greentxt));

                } else if (route.equals("main1")) {
                    // No confirmation dialog here. changePager sends the adapter's currently
                    // selected id.
                    changePager();
                }
            }
        }  else if (view.getId() == R.id.tv_del) {
            if (item != null) {
                if (route.equals("main1")) {
                    DeclareAnimalListBack.MyJsonModelBean.MyModelBean bean = (DeclareAnimalListBack.MyJsonModelBean.MyModelBean) item;
                    // Status 30 opens the void-certificate dialog, status 20 opens the rejection
                    // reason dialog, and any other status does nothing.
                    switch (status) {
                        case 30:
                            showVoidDialog(bean.getQCGuid(), bean.getCertificateType());
                            break;
                        case 20:
                            //不受理
                            showAnimalReasonDialog(bean.getCertificateType(), bean.getDeclarationID());
                            break;
                    }
                } else if (route.equals("main6")) {

                    // Same split for products, but rejection goes through showRejectDialog and
                    // rejectProduct instead of refuseAnimal.
                    ProductBean bean = (ProductBean) item;
                    switch (status) {
                        case 30:
                            showVoidDialog(bean.getQCGuid(), bean.getCertificateType());
                            break;
                        case 20:

                            showRejectDialog(bean);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Dismisses the review dialog without sending anything.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Sends verify flag 2 for the negative button; the dialog arguments are ignored.
     */
    private void onSupervisionRejectClick(SupervisionBack.MyJsonModelBean.MyModelBean bean1, DialogInterface dialog, int which) {
        reviewSupervision(bean1, 2);
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Opens a second dialog for the reason instead of sending a request right away.
     */
    private void onProductRejectClick(ProductBean products, DialogInterface dialog, int which) {
        showRejectDialog(products);
    }

    /**
     * Requires a non-zero AgencyID in preferenceStore and shows an alert otherwise. It then sends
     * the object id and type, the verify flag, the agency and the SSOUserID.
     */
    private void reviewSupervision(SupervisionBack.MyJsonModelBean.MyModelBean object, int status) {
        if (preferenceStore.getInt("AgencyID", 0) == 0) {
            AppUtils.showAlert("审核机构异常，请检查选择的机构");
            return;
        }

        SuperDeclBean bean = new SuperDeclBean();
        bean.setAgencyID(preferenceStore.getInt("AgencyID", 0));
        bean.setObjID(object.getObjID());
        bean.setObjType(object.getObjType());
        bean.setIsVerify(status);
        bean.setVerifyUserID(preferenceStore.getInt("SSOUserID", 0));
        showLoading("审核中...");
        // The request runs on the io scheduler and the callbacks run on the main thread, so
        // parseResult can change items and show alerts directly.
        ApiRetrofit.getInstance().review(toRequestBody(bean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        parseResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.infoWithTag(tag, e.toString());
                        hideLoading();
                    }

                    public void parseResult(ResultPublic rp) {
                        // The reply's JSON comes from getEncryptionJson and is decoded with Gson.
                        // The server message is shown whether or not IsSuccess is set.
                        String decrypt = rp.getEncryptionJson();
                        LogUtil.infoWithTag("tag_", decrypt);
                        SupervivionResultBack supervivionResultBack = new Gson().fromJson(decrypt, SupervivionResultBack.class);
                        if (supervivionResultBack.isIsSuccess()) {
                            //重置加载最顶部的数据
                            items.clear();
                            adapter.notifyDataSetChanged();
                            loadData();
                        }
                        AppUtils.showAlert(supervivionResultBack.getMessage());
                    }
                });
    }


    private void changePager() {
        // Same agency check as reviewSupervision. The body is only adapter.getSelectedId(), so the
        // selection must be set by the adapter before the button press.
        if (preferenceStore.getInt("AgencyID", 0) == 0) {
            AppUtils.showAlert("审核机构异常，请检查选择的机构");
            return;
        }

        ApiRetrofit.getInstance().changeAtoNpPager(toRequestBody(adapter.getSelectedId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        parseResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.infoWithTag(tag, e.toString());
                        hideLoading();
                    }

                    public void parseResult(ResultPublic rp) {
                        String decrypt = rp.getEncryptionJson();
                        LogUtil.infoWithTag("tag_", decrypt);
                        BaseBack supervivionResultBack = new Gson().fromJson(decrypt, BaseBack.class);
                        // A BaseBack reply with isSuccess true empties and reloads the list. The
                        // message is shown in both cases.
                        if (supervivionResultBack.isSuccess()) {
                            //重置加载最顶部的数据
                            items.clear();
                            adapter.notifyDataSetChanged();
                            loadData();
                        }
                        AppUtils.showAlert(supervivionResultBack.getMessage());
                    }
                });
    }

    /**
     * Reason dialog for refusing an animal declaration. Confirm passes the trimmed text to
     * refuseAnimal, which rejects empty text before any request is sent.
     */
    private void showAnimalReasonDialog(int certificateType, int declarationID) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View reason = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_again_reason, null);
        EditText etReason = (EditText) reason.findViewById(R.id.et_dialog_xd);
        builder.setView(reason);
        // Asked for before the dialog is shown; showKeyboard waits 300 ms, by which time the
        // EditText is on screen.
        showKeyboard(etReason, true);

        builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                refuseAnimal(declarationID, certificateType, etReason.getText().toString().trim());
            }
        });
        builder.setNegativeButton(AppUtils.getStringRes(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Hides the keyboard twice: once now through InputMethodManager and once after the
                // 300 ms delay in showKeyboard, in case the delayed show request is still pending.
                showKeyboard(etReason, false);
                InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(etReason.getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    private void showRejectDialog(ProductBean product) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Status 20 uses dialog_again_reason and other statuses use dialog_rejection_reason. Both
        // layouts must contain an EditText with id et_dialog_xd.
        View reason = LayoutInflater.from(getActivity()).inflate(status == 20 ? R.layout.dialog_again_reason : R.layout.dialog_rejection_reason, null);
        EditText etReason = (EditText) reason.findViewById(R.id.et_dialog_xd);
        builder.setView(reason);
        showKeyboard(etReason, true);

        builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stored in the field because rejectProduct and buildWorkRecord read the reason
                // from there, not from a parameter.
                rejectReason = etReason.getText().toString().trim();
                rejectProduct(product);
            }
        });
        builder.setNegativeButton(AppUtils.getStringRes(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showKeyboard(etReason, false);
                InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(etReason.getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }


    /**
     * Void dialog built from a custom layout without builder buttons. The close icon dismisses it,
     * and the confirm button validates the reason and calls deleteCert. The dialog stays open
     * until the request ends.
     */
    private void showVoidDialog(String qCGuid, int certificateType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_for_confirm, null);
        TextView tvTile = (TextView) view.findViewById(R.id.tv_title);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        RadioGroup rgChoice = (RadioGroup) view.findViewById(R.id.rg_check_con);
        EditText etReason = (EditText) view.findViewById(R.id.et_reason);
        Button btConfirm = (Button) view.findViewById(R.id.bt_check_no);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // The same dialog_for_confirm layout is reused, so the title is set in code after the
        // dialog is shown.
        tvTile.setText("作废检疫证");
        ivClose.setOnClickListener(v -> dismissAlert(alertDialog, v));
        btConfirm.setOnClickListener(view1 -> confirmVoid(etReason, qCGuid, certificateType, rgChoice, alertDialog, view1));

    }

    private static void dismissAlert(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    private void confirmVoid(EditText etReason, String qCGuid, int certificateType, RadioGroup rgChoice, AlertDialog alertDialog, View view) {
        if (!AppUtils.isFastClick()) {
            // An empty trimmed reason only shows a toast and keeps the dialog open for another
            // try.
            if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
                Toast.makeText(getContext(), "请在输入框注明作废原因", Toast.LENGTH_SHORT).show();
            } else {
                // The rb_check_con_yes choice maps to 0 and any other choice, including none, maps
                // to 1. The value is sent as isDeleteRejectDeclaration.
                deleteCert(qCGuid, certificateType, rgChoice.getCheckedRadioButtonId() == R.id.rb_check_con_yes ? 0 : 1, etReason.getText().toString().trim(), alertDialog);
            }
        }

    }

    /**
     * show input-method panel
     */
    public void showKeyboard(final EditText editText, boolean isShowing) {
        // Each call creates a Timer whose task runs on the Timer's own thread after 300 ms.
        // isShowing true forces the keyboard up for editText; false hides it using the view's
        // window token.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                if (isShowing) {
                    inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);


                } else {

                    inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                }
            }
        }, 300);
    }

    /**
     * Sends an accept record with no reason. Success is judged by getMyJsonModel().isMyModel(),
     * not by a top-level success flag, and then the list reloads from page one.
     */
    private void verifyProduct(ProductBean products) {
        showLoading(AppUtils.getStringRes(R.string.waiting_data_up_init));
        DeclarationWorkRecord request = buildWorkRecord(true, products);

        ApiRetrofit.getInstance().declarationVerify(toRequestBody(request))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        parseResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the exception text is shown as an alert, and the loading dialog
                        // is closed first.
                        hideLoading();
                        AppUtils.showAlert(e.toString());
                    }

                    public void parseResult(ResultPublic rp) {
                        String decrypt = rp.getEncryptionJson();
                        LogUtil.infoWithTag(tag, decrypt);
                        DeclareResultBack br = new Gson().fromJson(decrypt, DeclareResultBack.class);
                        if (br.getMyJsonModel().isMyModel()) {
                            AppUtils.showAlert(AppUtils.getStringRes(R.string.operation_scusson));
                            //刷新资源
                            items.clear();
                            adapter.notifyDataSetChanged();
                            loadData();
                        } else {

                            AppUtils.showAlert(br.getMessage());
                        }
                    }
                });
    }

    private void rejectProduct(ProductBean products) {
        // Null or empty text stops here, before any loading dialog or request.
        if (TextUtils.isEmpty(rejectReason)) {

            AppUtils.showAlert("驳回原因不可为空");
            return;
        }

        showLoading(AppUtils.getStringRes(R.string.waiting_data_up_init));

        // isAccept false makes buildWorkRecord copy rejectReason into the request.
        DeclarationWorkRecord request = buildWorkRecord(false, products);

        ApiRetrofit.getInstance().declarationReject(toRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {

                        parseResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        LogUtil.infoWithTag("tag", e.toString());
                        AppUtils.showAlert(e.toString());
                    }

                    public void parseResult(ResultPublic rp) {
                        String decrypt = rp.getEncryptionJson();
                        LogUtil.infoWithTag(tag, decrypt);
                        DeclareResultBack br = new Gson().fromJson(decrypt, DeclareResultBack.class);
                        // Same success test as verifyProduct. A false model shows the server
                        // message and leaves the list unchanged.
                        if (br.getMyJsonModel().isMyModel()) {
                            AppUtils.showAlert(AppUtils.getStringRes(R.string.operation_scusson));
                            //刷新资源
                            items.clear();
                            adapter.notifyDataSetChanged();
                            loadData();
                        } else {

                            AppUtils.showAlert(br.getMessage());
                        }
                    }
                });
    }

    private void refuseAnimal(int declarationID, int certificateType, String reason) {

        // Empty text returns early, the same check rejectProduct makes on its field.
        if (TextUtils.isEmpty(reason)) {

            AppUtils.showAlert("驳回原因不可为空");
            return;
        }

        showLoading(AppUtils.getStringRes(R.string.waiting_data_up_init));

        RequestDeclarationAnimalAccept request = new RequestDeclarationAnimalAccept();
        request.setCertificateType(certificateType);
        request.setDeclarationID(declarationID);
        // IsSpecial is fixed at 0 for this request, and the reason is sent as RejectionReason.
        request.setIsSpecial(0);
        request.setRejectionReason(reason);


        ApiRetrofit.getInstance()
                .DeclarationAnimalAcceptRefuse(toRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        parseResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        LogUtil.infoWithTag("tag", e.toString());
                        AppUtils.showAlert(e.toString());
                    }

                    public void parseResult(ResultPublic rp) {
                        String decrypt = rp.getEncryptionJson();
                        LogUtil.infoWithTag(tag, decrypt);
                        BaseBack br = new Gson().fromJson(decrypt, BaseBack.class);
                        // Two checks are needed: the reply's isSuccess, and the model value whose
                        // text must equal "1.0". Any other value shows the server message and
                        // skips the reload.
                        if (br.isSuccess()) {

                            if (br.getMyJsonModel().getMyModel().toString().equals("1.0")) {
                                AppUtils.showAlert(AppUtils.getStringRes(R.string.operation_scusson));
                                //刷新资源
                                items.clear();
                                adapter.notifyDataSetChanged();
                                loadData();
                            } else {
                                AppUtils.showAlert(br.getMessage());
                            }
                        } else {

                            AppUtils.showAlert(br.getMessage());
                        }
                    }
                });
    }

    private void deleteCert(String QCGuid, int certificateType, int isDeleteRejectDeclaration, String cause, AlertDialog alertDialog) {

        showLoading(AppUtils.getStringRes(R.string.waiting_data_up_init));

        // A single CertDeleteRequest is wrapped in a one-element list because the body sent to
        // CertDelete is a list.
        CertDeleteRequest request = new CertDeleteRequest(QCGuid, certificateType, isDeleteRejectDeclaration, cause);

        List<Object> list = new ArrayList<>();
        list.add(request);

        ApiRetrofit.getInstance().CertDelete(toRequestBody(list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {

                        parseResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                        // The void dialog closes here or in onError, so it stays up while the
                        // request is pending and closes however the request ends.
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        hideLoading();
                        LogUtil.infoWithTag("tag", e.toString());
                        AppUtils.showAlert(e.toString());
                    }

                    public void parseResult(ResultPublic rp) {
                        String decrypt = rp.getEncryptionJson();
                        LogUtil.infoWithTag(tag, decrypt);
                        BaseBack br = new Gson().fromJson(decrypt, BaseBack.class);
                        if (br.isSuccess()) {
                            AppUtils.showAlert(AppUtils.getStringRes(R.string.operation_scusson));
                            // Clears the one-element request list. The shown rows are replaced
                            // when loadData's first page arrives with isReset true.
                            list.clear();
                            //刷新资源
                            adapter.notifyDataSetChanged();
                            loadData();
                        } else {

                            AppUtils.showAlert(br.getMessage());
                        }
                    }
                });
    }


    /**
     * Builds the work record for accepting or rejecting a product. The declaration ID goes in a
     * one-element list and the verifier is SSOUserID from preferenceStore. The reason is attached
     * only when rejecting.
     */
    private DeclarationWorkRecord buildWorkRecord(boolean isAccept, ProductBean products) {
        DeclarationWorkRecord request = new DeclarationWorkRecord();
        request.setCertificateType(products.getCertificateType());

        List<Integer> list = new ArrayList<>();
        list.add(products.getDeclarationID());
        request.setDeclarationID(list);
        request.setVerifyUserID(preferenceStore.getInt("SSOUserID", 0));
        if (!isAccept) request.setRejectionReason(rejectReason);
        return request;
    }


    /*************************************
     * 页面控件加载
     **************************************/

    /**
     * 关键字搜索
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {
        super.initListener();
        // Both search controls are wired here: the delete icon clears the filters and the search
        // bar opens the route's search screen.
        ivDelete.setOnClickListener(v -> clearSearch(v));
        relSearch.setOnClickListener(v -> openSearch(v));

        // Returning true while isLoading consumes the touch, so the list cannot be scrolled or
        // tapped in the middle of a load.
        rvCaseAll.setOnTouchListener((v, event) -> {
            return shouldInterceptTouch(v, event);
        });

        srlRefresh.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });
    }

    /**
     * Restores the route's hint, drops every query bean so the loaders rebuild them with the
     * default dates, hides the delete icon and the keyboard, and reloads page one. requireNonNull
     * throws if the fragment has no activity.
     */
    private void clearSearch(View v) {
        if (!AppUtils.isFastClick()) {//防连击
            if (route.equals("main1") || route.equals("main6")) {

                tvSearchInfo.setText("默认7天内的单据，点此可选择搜索条件");
            } else {
                tvSearchInfo.setText("点此可选择搜索条件");
            }
            animalQuery = null;
            productQuery = null;
            supervisionQuery = null;
            brokerQuery = null;
            ivDelete.setVisibility(View.GONE);
            SoftInputUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
            pageNumber = 1;

            items.clear();
            adapter.notifyDataSetChanged();
            loadPage(status, true);
        }
    }

    /**
     * main1 and main6 open SearchActivity with request code 100; main2 and main3 open
     * SearchSuperActivity with code 101. onActivityResult tells the two results apart by these
     * codes.
     */
    private void openSearch(View v) {
        if (!AppUtils.isFastClick()) {//防连击
            switch (route) {
                case "main1":
                case "main6":

                    tvSearchInfo.setText("默认7天内的单据，点此可选择搜索条件");
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    intent.putExtra("route", route);
                    startActivityForResult(intent, 100);

                    break;
                case "main2":
                case "main3":

                    tvSearchInfo.setText("点此可选择搜索条件");
                    Intent intent2 = new Intent(getActivity(), SearchSuperActivity.class);
                    intent2.putExtra("route", route);
                    startActivityForResult(intent2, 101);
                    break;

            }
        }
    }

    private boolean shouldInterceptTouch(View v, MotionEvent event) {
        if (isLoading) {
            return true;
        } else {

            return false;
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // While loading, or while offline, the refresh animation ends at once and nothing is
        // requested.
        if (isLoading) {
            srlRefresh.finishRefresh();
        } else {
            if (NetworkUtils.isConnected(getContext())) {

                // Empties the list right away and reloads page one. In contrast, onLoadMore keeps
                // the current rows and appends the next page.
                items.clear();
                adapter.notifyDataSetChanged();
                pageNumber = 1;
                loadPage(status, true);
            } else {
                srlRefresh.finishRefresh();
            }
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {

        if (isLoading) {

            srlRefresh.finishRefresh();
        } else {
            if (NetworkUtils.isConnected(getContext())) {

                // The page is raised before the request. The loader lowers it again if the page is
                // empty or fails, so no page number is skipped.
                pageNumber++;
                loadPage(status, false);
            } else {

                srlRefresh.finishLoadMore();
            }
        }
    }

    /**
     * 请求网络返回数据
     */
    private void loadPage(int status, boolean isReset) {//重载请求其他查询条件

        // Set before dispatch and cleared by the loader's onCompleted or resetLoadingState. Route
        // is mapped to an index, and the index picks the loader. An empty or unlisted route sends
        // no request.
        isLoading = true;
        int loader = -1;
        if (!TextUtils.isEmpty(route)) {
            switch (route) {
                case "main1":
                    loader = 0;
                    break;
                case "main2":
                    loader = 1;
                    break;
                case "main3":
                    loader = 2;
                    break;
                case "main6":
                    loader = 3;
                    break;
            }
            switch (loader) {
                case 0:
                    loadAnimalList(status, isReset);
                    break;
                case 1:
                    loadSupervisionList(status, isReset);
                    break;
                case 2:
                    loadTraffickList(status, isReset);
                    break;
                case 3:
                    loadProductList(status, isReset);
                    break;

            }
        }

    }

    /**
     * Fills the animal query with the page, size, agency and status, then adds the default dates
     * when search left them empty, and sends it. The results go to items, and the row selected in
     * the adapter sets scrollPosition.
     */
    private void loadAnimalList(int status, boolean isReset) {
        if (animalQuery == null) {
            animalQuery = new DeclareListBean();
        }
        animalQuery.setPageNumber(pageNumber);
        animalQuery.setPageSize(pageSize);
        // AgencyID is read again on every page, so a change of agency in preferences applies from
        // the next request on.
        animalQuery.setAgencyID(preferenceStore.getInt("AgencyID", 0));
        animalQuery.setStatus(status);

        if (TextUtils.isEmpty(animalQuery.getBeginTime())) {
            animalQuery.setBeginTime(startDate);
        }
        if (TextUtils.isEmpty(animalQuery.getEndTime())) {
            animalQuery.setEndTime(endDate);
        }

        ApiRetrofit.getInstance().GetDeclarationAnimalListAPP(toRequestBody(animalQuery)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                parseResult((ResultPublic) o);
            }

            @Override
            public void onCompleted() {

                // Clears the loading flag and decides between the list and the empty text. The try
                // block keeps a failing view call from escaping the callback.
                isLoading = false;
                try {
                    ivLoading.setVisibility(View.GONE);
                    if (items.size() == 0) {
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
                    // Shows the error text in a snackbar on the fragment's view, then resets the
                    // loading state just as a finished empty load would.
                    SnackbarUtils.make(getView(), e.toString()).show();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                resetLoadingState();
            }

            public void parseResult(ResultPublic rp) {
                String decrypt = rp.getEncryptionJson();
                LogUtil.infoWithTag(tag, decrypt);
                DeclareAnimalListBack bean = new Gson().fromJson(decrypt, DeclareAnimalListBack.class);
                if (bean.isIsSuccess()) {
                    List<DeclareAnimalListBack.MyJsonModelBean.MyModelBean> models = bean.getMyJsonModel().getMyModel();
                    // Clearing happens only once the reply arrives, so the old rows stay visible
                    // during a refresh.
                    if (isReset) {
                        items.clear();
                    }
                    if (models.size() == 0) {
                        // An empty page undoes the page increment. For example, going from page 2
                        // to 3 with no rows sets pageNumber back to 2.
                        if (pageNumber > 0) pageNumber--;
                    }
                    if (adapter != null && adapter.getSelectedId() != -1) {
                        // Finds the row whose DeclarationID equals the adapter's selected id. The
                        // index is taken within this page, so on a reset load it equals the list
                        // position; for example, a match in the third row gives 2.
                        DeclareAnimalListBack.MyJsonModelBean.MyModelBean item = models.stream()
                                .filter(model -> matchesSelected(model))
                                .findFirst()
                                .orElse(null);
                        if (item != null){
                            scrollPosition = models.indexOf(item);
                        }else{
                            scrollPosition = -1;
                        }
                    }else{
                        scrollPosition = -1;
                    }
                    items.addAll(models);
                    // Posted only after addAll, so the handler's notify and scroll see the new
                    // rows.
                    handler.sendEmptyMessage(0);
                } else {
                    AppUtils.showAlert(bean.getMessage());
                    if (pageNumber > 0) pageNumber--;
                }

                // Both animations are ended because this callback serves refresh and load-more
                // alike.
                if (srlRefresh != null) {
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadMore();
                }
            }

            private boolean matchesSelected(DeclareAnimalListBack.MyJsonModelBean.MyModelBean item) {
                return item.getDeclarationID() == adapter.getSelectedId();
            }
        });
    }

    /**
     * Fills the supervision query with the page, size, review status and object type, adds the
     * region IDs of the user's first stored agency, and builds a jurisdiction list when none is
     * set.
     */
    private void loadSupervisionList(int status, boolean isReset) {
        if (supervisionQuery == null) {
            supervisionQuery = new SupervisionBean();
        }
        supervisionQuery.setPageNumber(pageNumber);
        supervisionQuery.setPageSize(pageSize);
        supervisionQuery.setReviewStatus(status);
        supervisionQuery.setObjType("20");

        List<LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity>
                agencies = preferenceStore.getList("myProfilePersonModel", LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity.class);
        // The first stored agency supplies the province, city and county. Without stored agencies
        // the loading state is cleared, and the request below is sent without region fields.
        if (agencies != null && agencies.size() != 0) {
            supervisionQuery.setRegisteredProvinceID(agencies.get(0).getProvinceID());
            supervisionQuery.setRegisteredCityID(agencies.get(0).getCityID());
            supervisionQuery.setRegisteredCountyID(agencies.get(0).getCountyID());
            StringBuilder stringBuilder = new StringBuilder();
            // A town list from search is kept. Otherwise the non-zero region IDs of the stored
            // agency whose ID equals the current AgencyID are joined with commas.
            if (TextUtils.isEmpty(supervisionQuery.getJurisdictionTown())) {
                for (int i = 0; i < agencies.size(); i++) {
                    int id = agencies.get(i).getAgencyID();
                    if (id == preferenceStore.getInt("AgencyID", 0)) {
                        List<LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity.MyRegionListEntity>
                                myRegionList = agencies.get(i).getMyRegionList();
                        for (int j = 0; j < myRegionList.size(); j++) {
                            int regionID = myRegionList.get(j).getRegionID();
                            if (regionID != 0) {
                                if (TextUtils.isEmpty(stringBuilder)) {
                                    stringBuilder.append(regionID);
                                } else {
                                    // A later ID is skipped when it already appears in the
                                    // list. For example, regions 5, 7, 5 give "5,7".
                                    if (!("," + stringBuilder + ",").contains("," + regionID + ",")) {
                                        stringBuilder.append(",");
                                        stringBuilder.append(regionID);
                                    }
                                }
                            }
                        }
                    }
                }
                // Stored on the query bean, so later pages skip the rebuild while it stays
                // non-empty. No matching agency gives empty text, and the list is built again on
                // the next page.
                supervisionQuery.setJurisdictionTown(String.valueOf(stringBuilder));
            }
        } else {
            resetLoadingState();
        }

        ApiRetrofit.getInstance().getObjFarmList(toRequestBody(supervisionQuery)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                parseResult((ResultPublic) o);
            }

            @Override
            public void onCompleted() {
                isLoading = false;
                try {
                    ivLoading.setVisibility(View.GONE);
                    if (items.size() == 0) {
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
                resetLoadingState();
            }

            public void parseResult(ResultPublic rp) {
                String decrypt = rp.getEncryptionJson();
                LogUtil.infoWithTag(tag, decrypt);
                SupervisionBack bean = new Gson().fromJson(decrypt, SupervisionBack.class);
                if (bean.isIsSuccess()) {
                    List<SupervisionBack.MyJsonModelBean.MyModelBean>
                            models = bean.getMyJsonModel().getMyModel();
                    if (isReset) {
                        items.clear();
                    }
                    if (models.size() == 0) {
                        if (pageNumber > 0) pageNumber--;
                    }
                    // Appended in reply order after an optional clear, just as in loadAnimalList,
                    // but no scroll target is computed for this list.
                    items.addAll(models);
                    handler.sendEmptyMessage(0);
                } else {
                    AppUtils.showAlert(bean.getMessage());
                    if (pageNumber > 0) pageNumber--;
                }

                if (srlRefresh != null) {
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * Shared by the error paths: it clears isLoading, hides the spinner, shows the empty text when
     * no rows exist, and ends both animations. NullPointerException is caught for views that are
     * no longer bound.
     */
    private void resetLoadingState() {
        isLoading = false;
        try {
            ivLoading.setVisibility(View.GONE);
            if (items.size() == 0) {
                tvCaseAllNo.setVisibility(View.VISIBLE);
            }
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        } catch (NullPointerException e) {

            e.printStackTrace();
        }
    }

    /**
     * Broker list query. Unlike the supervision list it sets no object type or jurisdiction, and
     * it returns without a request when no agency is stored.
     */
    private void loadTraffickList(int status, boolean isReset) {
        if (brokerQuery == null) {
            brokerQuery = new SupervisionBean();
        }
        brokerQuery.setPageNumber(pageNumber);
        brokerQuery.setPageSize(pageSize);
        brokerQuery.setReviewStatus(status);

        List<LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity>
                agencies = preferenceStore.getList("myProfilePersonModel", LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity.class);

        if (agencies == null || agencies.size() <= 0) {
            resetLoadingState();
            return;
        }
        // Only the first stored agency's province, city and county IDs are sent.
        brokerQuery.setRegisteredProvinceID(agencies.get(0).getProvinceID());
        brokerQuery.setRegisteredCityID(agencies.get(0).getCityID());
        brokerQuery.setRegisteredCountyID(agencies.get(0).getCountyID());

        ApiRetrofit.getInstance().getObjTraffickBrokerList(toRequestBody(brokerQuery)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                parseResult((ResultPublic) o);
            }

            @Override
            public void onCompleted() {
                isLoading = false;
                try {
                    ivLoading.setVisibility(View.GONE);
                    if (items.size() == 0) {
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
                resetLoadingState();
            }

            public void parseResult(ResultPublic rp) {
                String decrypt = rp.getEncryptionJson();
                LogUtil.infoWithTag(tag, decrypt);
                SupervisionBack bean = new Gson().fromJson(decrypt, SupervisionBack.class);
                if (bean.isIsSuccess()) {
                    List<SupervisionBack.MyJsonModelBean.MyModelBean>
                            models = bean.getMyJsonModel().getMyModel();
                    if (isReset) {
                        items.clear();
                    }
                    if (models.size() == 0) {
                        if (pageNumber > 0) pageNumber--;
                    }
                    items.addAll(models);
                    handler.sendEmptyMessage(0);
                } else {
                    AppUtils.showAlert(bean.getMessage());
                    if (pageNumber > 0) pageNumber--;
                }

                if (srlRefresh != null) {
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadMore();
                }

            }
        });
    }


    /**
     * Product query. Status goes in a one-element list and IsSpecial is set to 2. The default
     * seven-day window fills any date that search left empty.
     */
    private void loadProductList(int status, boolean isReset) {
        if (productQuery == null) {
            productQuery = new DeclareListBean();
        }
        List<Integer> statusList = new ArrayList<>();
        statusList.add(status);
        productQuery.setPageNumber(pageNumber);
        productQuery.setPageSize(pageSize);
        productQuery.setAgencyID(preferenceStore.getInt("AgencyID", 0));
        productQuery.setIsSpecial(2);
        productQuery.setStatusList(statusList);

        if (TextUtils.isEmpty(productQuery.getBeginTime())) {
            productQuery.setBeginTime(startDate);
        }
        if (TextUtils.isEmpty(productQuery.getEndTime())) {
            productQuery.setEndTime(endDate);
        }

        ApiRetrofit.getInstance().GetProductDeclarationList(toRequestBody(productQuery))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        parseResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {

                        isLoading = false;
                        try {
                            ivLoading.setVisibility(View.GONE);
                            if (items.size() == 0) {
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
                        resetLoadingState();
                    }

                    public void parseResult(ResultPublic rp) {
                        String decrypt = rp.getEncryptionJson();
                        LogUtil.infoWithTag(tag, decrypt);
                        ProductListResult bean = new Gson().fromJson(decrypt, ProductListResult.class);
                        if (bean.isSuccess()) {
                            List<ProductBean> models = bean.getMyJsonModel().getMyModel();
                            if (isReset) {
                                items.clear();
                            }
                            if (models.size() == 0) {
                                if (pageNumber > 0) pageNumber--;
                            }
                            items.addAll(models);
                            handler.sendEmptyMessage(0);
                        } else {
                            AppUtils.showAlert(bean.getMessage());
                            if (pageNumber > 0) pageNumber--;
                        }
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadMore();
                        }
                    }
                });
    }


    /**
     * Saves search filters into the route's query bean. The list is emptied and the spinner shown
     * here, and the actual reload runs in onResume.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                ivLoading.setVisibility(View.VISIBLE);
                items.clear();
                adapter.notifyDataSetChanged();
                Bundle bundle = data.getBundleExtra("SearchInfo");
                if (bundle != null) {
                    String name = bundle.getString("name");
                    String num = bundle.getString("num");
                    String start = bundle.getString("start");
                    String end = bundle.getString("end");

                    // The label shows the first non-empty value in the order name, number, start,
                    // end, and the delete icon appears so the filter can be cleared.
                    if (!TextUtils.isEmpty(name)) {
                        ivDelete.setVisibility(View.VISIBLE);
                        tvSearchInfo.setText(name);
                    } else if (!TextUtils.isEmpty(num)) {
                        ivDelete.setVisibility(View.VISIBLE);
                        tvSearchInfo.setText(num);
                    } else if (!TextUtils.isEmpty(start)) {
                        ivDelete.setVisibility(View.VISIBLE);
                        tvSearchInfo.setText(start);
                    } else if (!TextUtils.isEmpty(end)) {
                        ivDelete.setVisibility(View.VISIBLE);
                        tvSearchInfo.setText(end);
                    }
                    // A new bean replaces the query only when at least one field is set. The new
                    // bean has no paging or agency fields, which the loader fills on the next
                    // call.
                    if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(num) || !TextUtils.isEmpty(start) || !TextUtils.isEmpty(end)) {
                        if (route.equals("main1") || route.equals("main6")) {
                            DeclareListBean request = new DeclareListBean();
                            request.setOwnerName(name);
                            request.setDeclarationCode(num);
                            request.setBeginTime(start);
                            request.setEndTime(end);
                            if (route.equals("main1")) animalQuery = request;
                            else if (route.equals("main6")) productQuery = request;
                        }
                    }
                }

            }
        } else if (requestCode == 101) {//监管端
            // Filters for main2 and main3. The label shows the first non-empty value in the order
            // name, range, phone, ID card.
            if (resultCode == Activity.RESULT_OK) {

                ivLoading.setVisibility(View.VISIBLE);
                items.clear();
                adapter.notifyDataSetChanged();

                Bundle bundle = data.getBundleExtra("SearchInfo");
                if (bundle != null) {
                    String nameorg = bundle.getString("nameobj");
                    String phoneorg = bundle.getString("phone");
                    String idcard = bundle.getString("idcard");
                    String rangename = bundle.getString("rangename");
                    int rangeid = bundle.getInt("rangeid");

                    if (!TextUtils.isEmpty(nameorg)) {
                        ivDelete.setVisibility(View.VISIBLE);
                        tvSearchInfo.setText(nameorg);
                    } else if (!TextUtils.isEmpty(rangename)) {
                        ivDelete.setVisibility(View.VISIBLE);
                        tvSearchInfo.setText(rangename);
                    } else if (!TextUtils.isEmpty(phoneorg)) {
                        ivDelete.setVisibility(View.VISIBLE);
                        tvSearchInfo.setText(phoneorg);
                    } else if (!TextUtils.isEmpty(idcard)) {
                        ivDelete.setVisibility(View.VISIBLE);
                        tvSearchInfo.setText(idcard);
                    }

                    // A new bean replaces the query even when every field is empty. Range IDs are
                    // used only for main2 and only when non-zero, and they set the jurisdiction
                    // town directly.
                    SupervisionBean request = new SupervisionBean();
                    request.setObjName(StringUtils.toDisplayText(nameorg));
                    request.setPhoneNum(StringUtils.toDisplayText(phoneorg));
                    request.setIdCardNum(StringUtils.toDisplayText(idcard));
                    if (rangeid != 0 && route.equals("main2")) {
                        request.setJurisdictionTown(rangeid + "");
                    }
                    if (route.equals("main2")) supervisionQuery = request;
                    else if (route.equals("main3")) brokerQuery = request;
                }

            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; all network calls are made from this fragment.
        return null;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every view bound above, including srl_refresh, rv_case_all,
        // rel_search, iv_loading, tv_search_info and iv_delete.
        return R.layout.fragment_base_declare;
    }
}
