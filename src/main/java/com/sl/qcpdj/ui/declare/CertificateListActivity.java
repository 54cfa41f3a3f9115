/*
 * Shows a paged list of one of four certificate types for the stored agency and user, with a
 * default seven-day date range or a single filter from the search screen. Every reload sets
 * pageNumber, calls loadData and clears dataList, which also backs the adapter. loadData fills
 * searchBean and sends one request per call, cancelling the previous one. Results arrive on the
 * main thread, are parsed by certificateType and appended to dataList. The handler then redraws
 * the list, and onCompleted or onError clears the loading flag. The refresh widget, tab group,
 * filter icon and search result all lead back to loadData.
 */
package com.sl.qcpdj.ui.declare;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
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
import com.sl.qcpdj.api.bean_net.CertificatesListBean;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.result.ResultPublic;
import com.sl.qcpdj.ui.search.SearchActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import unnamed.AppUtils;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import unnamed.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.NetworkUtils;
import unnamed.SoftInputUtils;

/**
 * Lists certificates of one of four types, in pages of 15, for the agency and user stored in
 * preferenceStore. The list is rebuilt from page 1 on every resume, tab change, filter change and
 * pull-to-refresh.
 */
public class CertificateListActivity extends BaseActivity {

    @BindView(R.id.rg_top)
    RadioGroup rgTop;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_point)
    TextView toolbarTitlePoint;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    @BindView(R.id.tv_search_info)
    TextView tvSearchInfo;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_case_all_no)
    TextView tvCaseAllNo;
    @BindView(R.id.rv_case_all)
    RecyclerView rvCaseAll;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * 查询条件
     */
    private CertificatesListBean searchBean;

    /**
     * The 1-based page last requested. Load-more raises it before the request, and an empty page,
     * a failed response or an error lowers it by one. So after an empty page 3 it falls back to 2,
     * and the next load-more asks for page 3 again.
     */
    private int pageNumber;
    /**
     * Reset in onCompleted and onError. While true, refresh and load-more do nothing and list touches are
     * swallowed.
     */
    private boolean loading;
    /**
     * Holds the request in flight so loadData can unsubscribe it before starting a new one; the
     * old request's callbacks then stop touching dataList or pageNumber.
     */
    private Subscription subscription;
    private CertificateListAdapter adapter;
    /**
     * Typed as Object because the four certificate types each parse into a different model class.
     * The list is given to the adapter in initView, so every change is followed by a notify call.
     */
    private List<Object> dataList = new ArrayList<>();
    /**
     * Ranges over 1 to 4 and always changes together with apiMethod in the tab listener: 1 is
     * GetAnimalAList, 2 GetAnimalBList, 3 GetProductAPageList and 4 GetProductBPageList.
     */
    private int certificateType = 1;
    private String apiMethod = "GetAnimalAList";

    /**
     * Both dates are built once in initData as year-month-day with no zero padding, and are only
     * used when searchBean has no date of its own.
     */
    private String startDate;
    private String endDate;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    adapter.setListType(certificateType);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        tvSearchInfo.setText("默认7天内的单据，点此可选择搜索条件");
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoading(AppUtils.getStringRes(R.string.waiting_data_init));
        dataList.clear();
        adapter.notifyDataSetChanged();
        
        if (!NetworkUtils.isConnected(this)) {
            hideLoading();
        } else {
            pageNumber = 1;
            loadData(true, apiMethod);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (srlRefresh != null) {
            srlRefresh.removeAllViews();
        }

        searchBean = null;
        dataList.clear();
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        super.initView();

        toolbarTitle.setText(AppUtils.getStringRes(R.string.xml_rel_main_31));
        toolbarTitlePoint.setText(preferenceStore.getString("checkProfileAgencyName", ""));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCaseAll.setLayoutManager(layoutManager);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(15, 0, 0, 0);
        rvCaseAll.addItemDecoration(dividerDecoration);
        rvCaseAll.setItemAnimator(new DefaultItemAnimator());
        adapter = new CertificateListAdapter(dataList, this, certificateType);
        rvCaseAll.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();

        // In java.util.Calendar, MONTH counts from 0, so one is added before building the text.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        endDate = year + "-" + month + "-" + day;

        //获取一周前日期
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 7);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        startDate = year + "-" + (month + 1) + "-" + day;
    }

    @Override
    public void initListener() {
        super.initListener();

        // A tab change resets everything, including any search filter, and reloads page 1 of the
        // new type. The loading dialog is shown before the switch, so it also appears for an
        // unknown id, where the type and method stay as they were.
        rgTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, @IdRes int checkedId) {
                showLoading(AppUtils.getStringRes(R.string.waiting_data_init));
                switch (checkedId) {
                    case R.id.rb_two:
                        certificateType = 3;
                        apiMethod = "GetProductAPageList";
                        break;
                    case R.id.rb_three:
                        certificateType = 4;
                        apiMethod = "GetProductBPageList";
                        break;
                    case R.id.rb_zero:
                        certificateType = 1;
                        apiMethod = "GetAnimalAList";
                        break;
                    case R.id.rb_one:
                        certificateType = 2;
                        apiMethod = "GetAnimalBList";
                        break;
                    default:
                        break;
                }
                tvSearchInfo.setText("默认7天内的单据，点此可选择搜索条件");
                searchBean = null;
                ivDelete.setVisibility(View.GONE);
                SoftInputUtils.hideKeyboard(Objects.requireNonNull(CertificateListActivity.this));
                pageNumber = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                loadData(true, apiMethod);
            }
        });

        // Clears the active filter and reloads page 1 of the current type with the default
        // seven-day range; the fast-click check drops rapid repeat taps.
        ivDelete.setOnClickListener((view) -> {
            if (!AppUtils.isFastClick()) {
                tvSearchInfo.setText("默认7天内的单据，点此可选择搜索条件");
                searchBean = null;
                ivDelete.setVisibility(View.GONE);
                SoftInputUtils.hideKeyboard(Objects.requireNonNull(CertificateListActivity.this));
                pageNumber = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                loadData(true, apiMethod);
            }
        });
        // The result comes back to onActivityResult under request code 111. The "route" extra
        // tells the search screen which list started it.
        relSearch.setOnClickListener((view) -> {
            if (!AppUtils.isFastClick()) {
                Intent searchIntent = new Intent(CertificateListActivity.this, SearchActivity.class);
                searchIntent.putExtra("route", "certificate");
                startActivityForResult(searchIntent, 111);
                tvSearchInfo.setText("默认7天内的单据，点此可选择搜索条件");
            }
        });
        // Returning true consumes the touch, so the list ignores scrolling and taps while a
        // request is running.
        rvCaseAll.setOnTouchListener((view, motionEvent) -> loading);
        // Pull-to-refresh is ignored while a request is running or offline, but still calls
        // finishRefresh so the header closes.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            if (loading) {
                srlRefresh.finishRefresh();
            } else {
                if (!NetworkUtils.isConnected(CertificateListActivity.this)) {
                    srlRefresh.finishRefresh();
                } else {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    pageNumber = 1;
                    loadData(true, apiMethod);
                }
            }
        });
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            if (loading) {
                srlRefresh.finishRefresh();
            } else {
                if (!NetworkUtils.isConnected(CertificateListActivity.this)) {
                    srlRefresh.finishLoadMore();
                } else {
                    // The page is raised before the request, so the callbacks lower it again if
                    // the page comes back empty or fails.
                    pageNumber += 1;
                    adapter.notifyDataSetChanged();
                    loadData(false, apiMethod);
                }
            }
        });
    }

    /**
     * reset is true when the call loads page 1 into an emptied list and false when it appends the
     * next page. getMethod picks the server list method and is sent with the request.
     */
    private void loadData(final boolean reset, final String getMethod) {
        if (searchBean == null) {
            searchBean = new CertificatesListBean();
        }
        // Page, page size, agency, user and type are written on every call. The search filter
        // fields are left alone, so they last across load-more calls until searchBean is set back
        // to null.
        searchBean.setPageNumber(pageNumber);
        searchBean.setPageSize(15);
        searchBean.setAgencyID(preferenceStore.getInt("AgencyID", 0));
        searchBean.setVeterinary(preferenceStore.getString("UserName", ""));
        searchBean.setCertificateType(certificateType);
        //外部显示默认值（七天内）时需要对日期进行赋值
        if (TextUtils.isEmpty(searchBean.getBeginTime())) {
            searchBean.setBeginTime(startDate);
        }
        if (TextUtils.isEmpty(searchBean.getEndTime())) {
            searchBean.setEndTime(endDate);
        }

        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Set before the request is built and cleared only in onError or onCompleted; the refresh,
        // load-more and touch handlers check it.
        loading = true;
        subscription = ApiRetrofit.getInstance()
                .GetCertificateList(toRequestBody(searchBean), getMethod)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultPublic) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // loading is cleared here as well as in onCompleted.
                        loading = false;
                        hideLoading();
                        // A failed first page leaves pageNumber at 0, so the next load-more asks
                        // for page 1.
                        if (pageNumber > 0) {
                            pageNumber -= 1;
                        }
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadMore();
                        }
                        AppUtils.showAlert(e.toString());
                    }

                    @Override
                    public void onCompleted() {
                        loading = false;
                        try {
                            hideLoading();
                            // Shows the empty-state text only after the whole request is done,
                            // based on everything loaded so far, not just the last page.
                            if (dataList.isEmpty()) {
                                tvCaseAllNo.setVisibility(View.VISIBLE);
                            } else {
                                tvCaseAllNo.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    private void handleResult(ResultPublic object) {
                        // The payload is a JSON string that is parsed into BaseBack. Its model
                        // part is then written back to JSON and parsed again into the list class
                        // for the current certificateType.
                        String decodeString = object.getEncryptionJson();
                        LogUtil.infoWithTag(tag, decodeString);
                        BaseBack baseBack = new Gson().fromJson(decodeString, BaseBack.class);
                        if (baseBack.isSuccess()) {
                            String jsonString = new Gson().toJson(baseBack.getMyJsonModel());
                            if (certificateType == 1) {
                                List<Animal1ListBack.MyModelBean> list = new Gson().fromJson(jsonString, Animal1ListBack.class).getMyModel();
                                // On a reset the list is cleared again here, because other loads
                                // may have added rows after the clear made by the caller.
                                if (reset) {
                                    dataList.clear();
                                }
                                if (list.isEmpty() && pageNumber > 0) {
                                    pageNumber -= 1;
                                }
                                dataList.addAll(list);
                                handler.sendEmptyMessage(0);
                            } else if (certificateType == 2) {
                                List<Animal2ListBack.MyModelBean> list = new Gson().fromJson(jsonString, Animal2ListBack.class).getMyModel();
                                if (reset) {
                                    dataList.clear();
                                }
                                if (list.isEmpty() && pageNumber > 0) {
                                    pageNumber -= 1;
                                }
                                dataList.addAll(list);
                                handler.sendEmptyMessage(0);
                            } else if (certificateType == 3) {
                                List<Product1ListBack.MyModelBean> list = new Gson().fromJson(jsonString, Product1ListBack.class).getMyModel();
                                if (reset) {
                                    dataList.clear();
                                }
                                if (list.isEmpty() && pageNumber > 0) {
                                    pageNumber -= 1;
                                }
                                dataList.addAll(list);
                                handler.sendEmptyMessage(0);
                            } else if (certificateType == 4) {
                                List<Product2ListBack.MyModelBean> list = new Gson().fromJson(jsonString, Product2ListBack.class).getMyModel();
                                if (reset) {
                                    dataList.clear();
                                }
                                if (list.isEmpty() && pageNumber > 0) {
                                    pageNumber -= 1;
                                }
                                dataList.addAll(list);
                                handler.sendEmptyMessage(0);
                            }
                        } else {
                            AppUtils.showAlert(baseBack.getMessage());
                            if (pageNumber > 0) {
                                pageNumber -= 1;
                            }
                        }
                        // Both the header and the footer are closed here, since this method does
                        // not know whether a refresh or a load-more started the request.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only one filter is kept, in this order: owner name, then factory number, then start
        // date, then end date. The reload is done by onResume, which runs after this method
        // returns.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            Bundle bundle = data.getBundleExtra("SearchInfo");
            if (bundle != null) {
                // A new bean replaces any earlier filter, so an older name or number is not
                // combined with the new one.
                searchBean = null;
                searchBean = new CertificatesListBean();
                pageNumber = 1;
                String name = bundle.getString("name");
                String num = bundle.getString("num");
                String start = bundle.getString("start");
                String end = bundle.getString("end");
                if (!TextUtils.isEmpty(name)) {
                    ivDelete.setVisibility(View.VISIBLE);
                    tvSearchInfo.setText(name);
                    searchBean.setOwnerName(name);
                } else if (!TextUtils.isEmpty(num)) {
                    ivDelete.setVisibility(View.VISIBLE);
                    tvSearchInfo.setText(num);
                    searchBean.setCertificatesFactoryNo(num);
                } else if (!TextUtils.isEmpty(start)) {
                    ivDelete.setVisibility(View.VISIBLE);
                    tvSearchInfo.setText(start);
                    searchBean.setBeginTime(start);
                } else if (!TextUtils.isEmpty(end)) {
                    ivDelete.setVisibility(View.VISIBLE);
                    tvSearchInfo.setText(end);
                    searchBean.setEndTime(end);
                }
            }
        }
    }

}
