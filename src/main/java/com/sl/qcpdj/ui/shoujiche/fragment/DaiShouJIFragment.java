/*
 * Lists pending collection records page by page and lets the user tick records, attach a
 * watermarked signature and photos, and submit them in one batch receive request. Refresh and
 * load-more both end in loadData, which appends each page of up to 10 rows to dataList, the list
 * behind the adapter. Submission runs as a chain through messageHandler: the bottom button uploads
 * the signature if its file exists, message 1 uploads the local photos one at a time, and message
 * 4 trims the joined URLs and calls submitReceive. Signature, camera and gallery results arrive in
 * onActivityResult and are watermarked with server time and the last known location.
 */
package com.sl.qcpdj.ui.shoujiche.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.base.OnItemClickListener;
import com.sl.qcpdj.base.TimeLoadListener;
import com.sl.qcpdj.bean.CollectCarBean;
import com.sl.qcpdj.bean.CollectionPointTypeBean;
import com.sl.qcpdj.bean.ReceiveRequest;
import com.sl.qcpdj.bean.result.DaiShouJiBean;
import com.sl.qcpdj.carema.PhotosViewActivity;
import com.sl.qcpdj.qiniu.RandomNumberActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ShouJiCarActivity;
import com.sl.qcpdj.ui.shoujiche.adapter.DaiShouJiAdapter;
import com.sl.qcpdj.ui.shoujiche.adapter.PictureAdapter;
import com.sl.qcpdj.ui.whh_chakan.SignaActivity;
import com.sl.qcpdj.view.ActionSheet;
import com.sl.qcpdj.view.ClearEditText;
import com.sl.qcpdj.view.OomImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AddressLocator;
import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.FileHelper;
import unnamed.ImageUploader;
import unnamed.ImageUtil;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.PrefsHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ServerTimeHelper;
import unnamed.StorageUtils;
import unnamed.UploadCallback;

/**
 * 待收集Fragment
 */
public class DaiShouJIFragment extends Fragment implements View.OnClickListener, ActionSheet.ActionSheetListener {


    /**
     * Time of the previous bottom-button press in milliseconds. isDoubleClick reads and overwrites
     * it, and its start value of 0 keeps the first press from counting as a repeat.
     */
    private long lastClickTime;

    /**
     * 到页面开始收集
     */
    @BindView(R.id.bt_foot)
    Button btFoot;
    @BindView(R.id.horizon)
    HorizontalScrollView horizon;
    @BindView(R.id.img_photo_wu)
    ImageView imgPhotoWu;//添加相片的按钮
    /**
     * Second photo entry point. onClick treats it the same as imgPhotoWu and opens the
     * camera/album action sheet.
     */
    @BindView(R.id.img_add_photo_wu)
    ImageView imgAddPhotoWu;
    /**
     * 新收集
     */
    @BindView(R.id.tv_new_collection)
    TextView tvNewCollection;
    /**
     * 头部 选择标记车
     */
    @BindView(R.id.ll_head_receive)
    LinearLayout llHeadReceive;
    @BindView(R.id.ll_wait_collection)
    LinearLayout llWaitCollection;
    @BindView(R.id.ll_wuhaihua)
    LinearLayout llWuhaihua;
    /**
     * 标记 车
     */
    @BindView(R.id.tv_head_mark_car)
    TextView tvHeadMarkCar;
    /**
     * 输入框
     */
    @BindView(R.id.et_search_survey_list)
    ClearEditText mClearEditText;
    //列表查询按钮
    @BindView(R.id.tv_search_survey_list)
    TextView mQuery;
    //筛选按钮
    @BindView(R.id.tv_screening_survey_list)
    TextView mScreening;
    //病死畜待收集列表
    @BindView(R.id.lv_search_survey_list)
    RecyclerView mRecyclerView;
    //为查询到信息文字提示
    @BindView(R.id.tv_hint_survey_list)
    TextView mNothing;
    //添加签名
    @BindView(R.id.img_qianming1_base_info)
    OomImageView img_QM1;
    /**
     * Prompt shown while no signature exists. Tapping it starts SignaActivity with request code 1,
     * and it is hidden once a signature comes back in onActivityResult.
     */
    @BindView(R.id.tv_info1_base_info)
    TextView mInfo1;
    //清除文字提示
    @BindView(R.id.tv_clear1_base_info)
    TextView mClear1;
    //重新编辑按钮
    @BindView(R.id.tv_chongxinbianji1_base_info)
    TextView mToEdit1;
    //加载更多的控件
    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;
    /**
     * Container for the picked-photo strip. showPhotos shows it while photos exist and hides it
     * when the list becomes empty.
     */
    @BindView(R.id.rel_dj)
    RelativeLayout relDj;
    //签名区域
    @BindView(R.id.rl1_bbbb)
    RelativeLayout rl_QM1;
    //图片列表
    @BindView(R.id.rv_publish)
    RecyclerView rvPublish;
    /**
     * Outer scroll view. Its touch listener turns a vertical swipe of more than 50 pixels made at
     * the bottom or top edge into load-more or refresh on smartCar.
     */
    @BindView(R.id.scroll_car)
    ScrollView scrollCar;
    /**
     * Drives paging. Refresh resets to page 1 and load-more advances pageIndex; both end in
     * loadData, whose callbacks finish the animations.
     */
    @BindView(R.id.smart_car)
    SmartRefreshLayout smartCar;


    //适配器
    private DaiShouJiAdapter adapter;
    //待收集的实体
    private List<DaiShouJiBean.DataBean.RowsBean> dataList = new ArrayList<>();
    //页码
    private int pageIndex = 1;
    /**
     * District filter sent with every list query. It is set from the "town" fragment argument in
     * initViews.
     */
    private String town = "";

    /**
     * Last position reported by AddressLocator through setLocation. Both stay 0.0 until the first
     * fix, and they feed the image watermarks and the "longitude,latitude" field of the receive
     * request.
     */
    private double longitude, latitude;
    /**
     * Address text from the same location callback, sent with the receive request.
     */
    private String address;
    //时间编码
    private String timeCode;

    /**************************************************
     * 签名
     ***************************************************/

    /**
     * 签名文件路径
     */
    private String signPicPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(),
            "qcpdj365" + File.separator) + System.currentTimeMillis() + "whh.jpg";
    /**
     * 是否保存了签名
     */
    public boolean signSaved = false;

    private String keyword = "";
    /**
     * Vehicle picked in the header popup or by handler message 0. The value 0 corresponds to the
     * first popup entry, which has no vehicle behind it.
     */
    private int selectedCarId = 0;
    /**
     * Sent as the last argument of the list query; this class leaves it at 0.
     */
    private int collectionType = 0;
    private List<CollectionPointTypeBean.DataBean.CollectionPointBean> pointTypes = new ArrayList<>();

    /**
     * Host activity captured in onCreateView. initViews reads the time-code preference with it,
     * and submitReceive shows its loading dialog on it.
     */
    private Context appContext;
    /**
     * 标记车的总集合
     */
    private CollectCarBean carBean;//标记车 的 集合
    /**
     * 标记车的ID
     */
    private int vehicleId;//标记车的ID
    /**
     * 上传后的签名图片链接
     */
    private String signUrl;

    /**
     * Absolute paths of watermarked photos waiting for upload. onActivityResult fills it,
     * showPhotos displays it, deletePhoto removes from it, and message 1 uploads it in list order.
     */
    private List<String> localPhotos = new ArrayList<>();
    /**
     * 这个是签名图片的链接
     */
    private String signMark = "";
    /**
     * Comma-joined upload URLs built by uploadPhotoAt. Message 1 resets it before each upload run,
     * and message 4 cuts its trailing comma before it is submitted.
     */
    private String uploadedPhotoUrls = "";
    /**
     * Handler of the host ShouJiCarActivity, set in onAttach. It stays null when the host is any
     * other activity. The filter button sends it message 4, and a successful submit sends it
     * message 5.
     */
    private Handler activityHandler;

    /**
     * 获取所在Activity的Handler
     *
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a ShouJiCarActivity host supplies the handler this fragment reports to.
        if (activity instanceof ShouJiCarActivity) {
            activityHandler = ((ShouJiCarActivity) activity).messageHandler;
        }
    }

    /**
     * Inflates the layout without a parent, binds the views, then sets up the lists and the
     * listeners. appContext is assigned before initViews because initViews reads the time-code
     * preference through it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wait_collection_fragment, null);
        appContext = getActivity();
        // Binding has to come before initViews and bindListeners, since both use the bound views.
        ButterKnife.bind(this, view);
        initViews();
        bindListeners();
        return view;
    }

    @Override
    public void onResume() {
        // Reloads only when another screen has set the "isrefresh" preference. Focus leaves the
        // search box first.
        super.onResume();
        mClearEditText.clearFocus();
        // The flag is cleared before loading, so a later resume does not reload again. The reload
        // starts again from page 1, since the list is cleared.
        if (PrefsHelper.getBoolean(getActivity(), "isrefresh", false)) {
            dataList.clear();
            pageIndex = 1;
            PrefsHelper.putBoolean(getActivity(), "isrefresh", false);
            loadData();
        }
    }

    /**
     * 初始化组件
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {

        // getArguments() must be non-null here or this line throws. A missing "town" yields null,
        // and a missing "vehicleID" reads as 0.
        this.town = getArguments().getString("town");//树形数据
        //时间编码
        if (!TextUtils.isEmpty(PrefsHelper.getString("时间", appContext))) {
            this.timeCode = PrefsHelper.getString("时间", appContext);
        }
        // Passed to the adapter and to every list query and receive request.
        vehicleId = getArguments().getInt("vehicleID");//标记车ID

        // The signature area starts visible and is clickable until a signature comes back.
        rl_QM1.setVisibility(View.VISIBLE);
        //给列表一个管理者
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            // Vertical scrolling is switched off so the list lays out at full height inside
            // scrollCar, and the outer ScrollView does the swiping.
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //给recycleView 添加分割线
        divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider));
        //列表数据适配器
        adapter = new DaiShouJiAdapter(getActivity(), dataList, vehicleId);
        mRecyclerView.setFocusableInTouchMode(false);

        //给recycleView加载分割线
        mRecyclerView.addItemDecoration(divider);
        //给列表添加适配
        mRecyclerView.setAdapter(adapter);

        //给列表一个管理者
        LinearLayoutManager pictureLayoutManager = new LinearLayoutManager(getActivity()) {
            // Same idea for the photo strip, which sits inside the horizontal scroll view.
            @Override
            public boolean canScrollHorizontally() {
                //禁止滑动
                return false;
            }
        };
        pictureLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPublish.setLayoutManager(pictureLayoutManager);
        rvPublish.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL));
        rvPublish.setItemAnimator(new DefaultItemAnimator());

        /**
         * 获取当前的定位位置
         */
        AddressLocator.locateWithRetry(getActivity(), this::setLocation);

        smartCar.setEnableLoadMore(true);

        // On ACTION_DOWN the position is stored, and on ACTION_UP the vertical travel decides the
        // action. Example: with downY 800 and upY 700 the finger moved 100 > 50 upward. If scrollY
        // plus height equals the child's measured height, load-more runs and the event is
        // consumed.
        scrollCar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        upX = event.getX();
                        upY = event.getY();
                        int scrollY = v.getScrollY();
                        int height = v.getHeight();
                        int scrollViewMeasuredHeight = scrollCar.getChildAt(0).getMeasuredHeight();
                        if (downY - upY > 50) {
                            // Exact equality is required: the content must be scrolled to its very
                            // end, or the gesture passes on untouched.
                            if (scrollY + height == scrollViewMeasuredHeight) {
                                Log.i("tag", "---------滑动到底部了------");
                                smartCar.autoLoadMore();
                                return true;
                            } else {
                                return false;
                            }
                        } else if (upY - downY > 50) {
                            if (scrollY == 0) {
                                Log.i("tag", "---------滑动到顶部了------");
                                smartCar.autoRefresh();
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    default:
                        return false;
                }
                // Reached after ACTION_DOWN breaks out of the switch. Returning false leaves the
                // down event unconsumed, so the ScrollView still scrolls normally.
                return false;

            }
        });


        // Tapping the "load more" text does the same as swiping up at the bottom.
        tvLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartCar.autoLoadMore();
            }
        });

        smartCar.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the list and restarting at page 1 keeps the appended result from
                // duplicating rows already shown.
                pageIndex = 1;
                dataList.clear();
                loadData();//加载列表信息
            }
        });
        smartCar.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request is sent. onFailure steps it back, so a retry asks
                // for the same page again.
                pageIndex = pageIndex + 1;
                loadData();
            }
        });

    }

    /**
     * Touch coordinates shared between the down and up events of the scroll listener. The X values
     * are stored, but only the Y values decide the gesture.
     */
    float downX = 0;
    float upX = 0;
    float downY = 0;
    float upY = 0;

    /**
     * 获取数据
     */
    private void loadData() {
        Log.i("tag", "townsBuilder.toString(): " + town);
        // Current search text. Empty text is normalised to "" before the query.
        String key = mClearEditText.getText().toString();
        //没有查询条件
        if (TextUtils.isEmpty(mClearEditText.getText())) {
            key = "";
        }
        // Page size is fixed at 10, and the response handler uses that number to decide whether
        // more pages may follow.
        Call<DaiShouJiBean> call = CallManager.getBaseAPI().GetDSJjl(timeCode,
                vehicleId,
                pageIndex,
                10,
                key,
                town,
                collectionType);
        Log.i("tag", "code:" + timeCode + "vehicleID:" + vehicleId + "--pageIndex:" + pageIndex + "--" + key + "--" + town + "--10--结束");
        // The loading dialog is dismissed again in both onResponse and onFailure.
        DialogHelper.showDefaultLoading(getActivity());
        //发送请求
        call.enqueue(new Callback<DaiShouJiBean>() {
            @Override
            public void onResponse(Call<DaiShouJiBean> call, Response<DaiShouJiBean> response) {


                DialogHelper.dismissProgress(getActivity());
                // Both animations are finished whatever started the load, because refresh,
                // load-more and search all share this method.
                smartCar.finishLoadMore();
                smartCar.finishRefresh();
                DaiShouJiBean result = response.body();
                // A missing body shows a network tip and leaves the list and the page index
                // unchanged.
                if (result == null) {
                    DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net));
                    return;
                }
                if (!result.isIsError()) {
                    List<DaiShouJiBean.DataBean.RowsBean> NewData = result.getData().getRows();
                    //数据集 添加了
                    dataList.addAll(NewData);
                    //更新数据
                    adapter.notifyDataSetChanged();
                    // A full page of 10 shows the load-more link, and any shorter page, including
                    // an empty one, hides it. Example: 25 records arrive as pages of 10, 10 and 5.
                    // The link shows after pages 1 and 2 and hides after page 3.
                    switch (NewData.size()) {
                        case 0:
                            tvLoadMore.setVisibility(View.GONE);
                            break;
                        case 10:
                            tvLoadMore.setVisibility(View.VISIBLE);
                            break;
                        default:
                            tvLoadMore.setVisibility(View.GONE);
                            break;
                    }
                    //判断 数据集 的 大小
                    if (dataList.size() > 0) {
                        mNothing.setVisibility(View.GONE);
                    } else {
                        // When nothing is listed, the divider decoration is removed and the
                        // empty-result hint appears instead.
                        mRecyclerView.removeItemDecoration(divider);
                        mNothing.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.i("TAG", "onResponse: " + result.getMessage());
                    DialogHelper.dismissProgress(getActivity());
                    DialogHelper.showErrorTip(getActivity(), result.getMessage());
                }
            }

            @Override
            public void onFailure(Call<DaiShouJiBean> call, Throwable t) {
                smartCar.finishLoadMore();
                smartCar.finishRefresh();
                // Undoes the increment from onLoadMore. Page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // The error dialog is only touched while the host activity is not finishing.
                if (!getActivity().isFinishing()) {
                    mRecyclerView.removeItemDecoration(divider);
                    DialogHelper.dismissProgress(getActivity());
                    DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                }

            }
        });
    }

    /**
     * Divider built in initViews and shared with loadData, which removes it when the list is empty
     * or a request fails.
     */
    private DividerItemDecoration divider;


    /**
     * 点击事件集合
     */
    private void bindListeners() {
        //筛选按钮
        mScreening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity handles filtering itself, receiving it as message 4 on its
                // handler.
                activityHandler.sendEmptyMessage(4);
            }
        });
        //查询按钮
        mQuery.setOnClickListener(this);

        tvNewCollection.setOnClickListener(this);
        //到页面提交收集信息
        btFoot.setOnClickListener(this);
        //选择标记车
        llHeadReceive.setOnClickListener(this);
        //文字说明 清除 重新编辑 签名
        mClear1.setOnClickListener(this);
        mInfo1.setOnClickListener(this);
        //重新编辑
        mToEdit1.setOnClickListener(this);
        //签名图片
        rl_QM1.setOnClickListener(this);

        //添加相机
        imgAddPhotoWu.setOnClickListener(this);
        // Both photo views open the same action sheet in onClick.
        imgPhotoWu.setOnClickListener(this);

    }

    /**
     * 是否在数秒内快速点击
     *
     * @return
     */
    public boolean isDoubleClick() {
        //判断两次点击是否在两秒内
        long currentTime = System.currentTimeMillis();
        // Example: presses at 10000 ms and 11500 ms differ by 1500 ≤ 2000, so the second press
        // returns true. The stored time is updated on every call, so presses keep being refused
        // while each one comes within 2 s of the one before.
        boolean isDouble = (currentTime - lastClickTime) <= clickIntervalMs;
        lastClickTime = currentTime;
        return isDouble;
    }

    /**
     * Repeat-press window in milliseconds used by isDoubleClick.
     */
    private final int clickIntervalMs = 2 * 1000;

    /**
     * 点击事件的集合
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Searching restarts at page 1 with the current search text.
            case R.id.tv_search_survey_list:
                //耳号查询  按钮
                //在填写查询条件后 点击查询 清理列表数据 重新发起请求
                dataList.clear();
                pageIndex = 1;
                loadData();//加载查询的数据
                break;
            case R.id.ll_head_receive://headSelect:
                //显示标记车
                showHeadReceivePopup();//显示车的选择
                break;
            // 到页面开始收集操作
            case R.id.bt_foot:
                // Only a press outside the 2-second window proceeds, and at least one row must be
                // checked in the adapter. The signature is uploaded first and message 1 follows
                // its success. With no file at signPicPath, message 1 is sent directly and the
                // request goes out without a new signature URL.
                if (!isDoubleClick()) {
                    if (adapter != null && adapter.getCheckedRows() != null && adapter.getCheckedRows().size() > 0) {
                        DialogHelper.showLoading(getActivity(), AppUtils.getStringRes(R.string.waiting_data_up_init));
                        File file = new File(signPicPath);
                        if (file.exists()) {
                            uploadSignature(file.getAbsolutePath(), 1);
                        } else {
                            messageHandler.sendEmptyMessage(1);
                        }
                    } else {
                        DialogHelper.showWarningTip(getActivity(), "请选择要接收的单据！");
                    }
                } else
                    Toast.makeText(getActivity(), "请勿重复提交", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_chongxinbianji1_base_info://重新编辑
                showResignSignDialog();//显示重新签名的确认框
                break;
            case R.id.img_add_photo_wu:
            case R.id.img_photo_wu:
                // Reset before the sheet opens, so a later gallery result is not taken for a
                // camera result in onActivityResult.
                cameraFile = null;
                ActionSheet.createBuilder(getActivity(), getChildFragmentManager())
                        .setCancelButtonTitle(AppUtils.getStringRes(R.string.cancel))
                        .setOtherButtonTitles("相机", "相册")
                        .setCancelableOnTouchOutside(true)
                        .setListener(this)
                        .show();
                break;

            case R.id.tv_clear1_base_info://清除
                showClearSignDialog();//清除签名
                break;
            case R.id.rl1_bbbb://签名
            case R.id.tv_info1_base_info://点击文字进行签名
                //接受人员签名
                startActivityForResult(new Intent(getActivity(), SignaActivity.class), 1);
                break;
            default:
                break;
        }
    }

    /**
     * 标记车 选择框的信息
     */
    private void showHeadReceivePopup() {
        // Builds a drop-down list as wide as the vehicle header and shows it 5 pixels below it.
        // The window is dimmed to half alpha while the list is open.
        final ListView lv = new ListView(getActivity());
        //创建PopupWindow
        final PopupWindow popupWindow = new PopupWindow(lv, llHeadReceive.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        // 需要设置一下此参数，点击外边可消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // Lets the popup take keyboard input and resize with it.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        /*
        popWindow出现的时候背景变灰
         */
        setWindowAlpha(0.5f);         //设置popWindow出现时背景半透明
        // The dismiss listener restores full alpha, so both an item pick and an outside tap undim
        // the window.
        popupWindow.setOnDismissListener(new PopupDismissListener());
        // 设置允许在外点击消失
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(llHeadReceive, 0, 5);

        final List<String> names = new ArrayList<>();
        // Entry 0 is the catch-all choice, so list position n maps to carBean item n-1 in the
        // click handler.
        names.add("全部");
        if (carBean != null && carBean.getData() != null && carBean.getData().size() > 0) {
            for (int j = 0; j < carBean.getData().size(); j++) {
                names.add(carBean.getData().get(j).getOuName());
            }
        }

        lv.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        //设置listView的item项点击监听
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvHeadMarkCar.setText(names.get(position));
                if (position == 0) {
                    selectedCarId = 0;
                } else {
                    // Example: tapping position 2 selects the id of carBean.getData().get(1). This
                    // relies on carBean holding the same items as when names was built.
                    selectedCarId = carBean.getData().get(position - 1).getId();
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 上传签名图片，成功后发送对应的消息
     *
     * @param type
     */
    private void uploadSignature(String path, int type) {
        // Remote key under "register/<folder>/12/<user ID>/" with a generated file name. Photo
        // uploads use the same layout with "/10/".
        String carpath = "register/" + RandomNumberActivity.getFolderName() + "/12/" + PrefsHelper.getString("ID", getActivity()) + "/" + RandomNumberActivity.getFileNamePrefix() + RandomNumberActivity.getFileNameSuffix() + ".jpg";
        // On success the URL is kept in signUrl and the message given by type is sent. On failure
        // the dialog closes and the submit chain stops there.
        ImageUploader.getInstance().upload(signPicPath, carpath, new UploadCallback() {
            @Override
            public void onSuccess(String url) {
                signUrl = url;
                messageHandler.sendEmptyMessage(type);
            }

            @Override
            public void onFailure(String error) {
                DialogHelper.dismissProgress(getActivity());
                DialogHelper.showErrorTip(getActivity(), "上传失败," + AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }

    /**
     * 逐张上传图片
     *
     * @param urls 图片集合
     * @param p    图片的标识 默认 0开始
     * @param end  图片的结束 标识
     */
    private void uploadPhotoAt(List<String> urls, int p, int end) {
        String carpath = "register/" + RandomNumberActivity.getFolderName() + "/10/" + PrefsHelper.getString("ID", getActivity()) + "/" + RandomNumberActivity.getFileNamePrefix() + RandomNumberActivity.getFileNameSuffix() + ".jpg";
        // Uploads are chained rather than parallel. Each success appends its URL and a comma, then
        // starts the next index, and the success at index end-1 sends message 4. Example: three
        // photos upload as 0, 1, 2 and build "u0,u1,u2,". Any failure stops the chain, and nothing
        // is submitted.
        ImageUploader.getInstance().upload(urls.get(p), carpath, new UploadCallback() {
            @Override
            public void onSuccess(String url) {
                uploadedPhotoUrls = uploadedPhotoUrls + url + ",";
                if (p == end - 1) {
                    messageHandler.sendEmptyMessage(4);
                } else {
                    uploadPhotoAt(urls, p + 1, end);
                }
            }

            @Override
            public void onFailure(String error) {
                DialogHelper.dismissProgress(getActivity());
                DialogHelper.showErrorTip(getActivity(), "上传失败," + AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }

    /**
     * 获得发送状态 和信息
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 selects the default vehicle, 1 runs after the signature step and starts
            // the photo uploads, and 4 finishes them and submits.
            switch (msg.what) {
                case 0:
                    //默认标记车
                    for (int i = 0; i < carBean.getData().size(); i++) {
                        if (carBean.getData().get(i).isIsDefault()) {
                            tvHeadMarkCar.setText(carBean.getData().get(i).getOuName());//设置标记车
                            selectedCarId = carBean.getData().get(i).getId(); //id
                        }
                    }
                    break;
                case 1:
                    // signMark keeps its previous value when this run produced no signature URL.
                    if (!TextUtils.isEmpty(signUrl)) {
                        signMark = signUrl;
                    }
                    // Reset before each run so URLs from an earlier failed attempt are not sent
                    // again.
                    uploadedPhotoUrls = "";
                    if (localPhotos != null && localPhotos.size() > 0) {
                        uploadPhotoAt(localPhotos, 0, localPhotos.size());
                    } else {
                        // With no photos, the chain goes straight to submitting.
                        messageHandler.sendEmptyMessage(4);
                    }
                    break;
                case 4:
                    if (!TextUtils.isEmpty(uploadedPhotoUrls)) {
                        if (uploadedPhotoUrls.length() > 0) {
                            // Drops the trailing comma left by uploadPhotoAt: "a,b," becomes
                            // "a,b".
                            uploadedPhotoUrls = uploadedPhotoUrls.substring(0, uploadedPhotoUrls.length() - 1);
                        }
                    } else {
                        uploadedPhotoUrls = "";
                    }
                    submitReceive();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 提交入口
     */
    private void submitReceive() {
        // IDs of the checked rows are joined with commas and the last comma is cut. Example: IDs 7
        // and 9 give "7,9". Nothing is sent when no row is checked.
        String initID = "";

        for (int j = 0; j < adapter.getCheckedRows().size(); j++) {
            initID = initID + adapter.getCheckedRows().get(j).getID() + ",";
        }
        // Any "|" in the URL list is turned into ",". An empty list goes out as "".
        String initPIC1 = uploadedPhotoUrls.replace("|", ",");
        if (initID.length() > 0) {
            // Location goes as "longitude,latitude" and the vehicle id as text, along with the
            // user ID from preferences.
            ReceiveRequest receiveRequest = new ReceiveRequest(PrefsHelper.getString("ID", getActivity()), initID.substring(0, initID.length() - 1), longitude + "," + latitude, vehicleId + "", signMark, initPIC1.length() > 0 ? initPIC1 : "", address);
            Log.i("tag----receiveMark() ", receiveRequest.toString());
            DialogHelper.showDefaultLoading(appContext);
            Call<ResultPublic> call = CallManager.getBaseAPI().VBatchReceive(receiveRequest);
            call.enqueue(new Callback<ResultPublic>() {
                @Override
                public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                    // A missing body ends the request with a network tip. The checked rows stay as
                    // they are, so the user can press again.
                    if (response.body() == null) {
                        DialogHelper.dismissProgress(getActivity());
                        DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net));
                        return;
                    }
                    Log.i("tag", response.body().toString());
                    DialogHelper.dismissProgress(getActivity());
                    // On success a visit log entry is saved, and the host activity gets message 5.
                    if (response.body().isIsError() == false) {
                        NetLog netLog = new NetLog(getActivity());
                        netLog.saveVisitLog("病死畜收集");
                        activityHandler.sendEmptyMessage(5);
                    } else {
                        DialogHelper.showErrorTip(getActivity(), response.body().getMessage());
                    }

                }

                @Override
                public void onFailure(Call<ResultPublic> call, Throwable t) {
                    DialogHelper.dismissProgress(getActivity());
                    DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                }
            });
        }
    }

    /**
     * 清除按钮
     */
    private void showClearSignDialog() {
        // Confirming puts the area back into its "tap to sign" state and drops the signature path,
        // URL and mark, so the next submission carries no signature. The shown bitmap is detached
        // and recycled.
        DialogHelper.showNoPermissionDialog(getActivity(), AppUtils.getStringRes(R.string
                .can_clear_sig), new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                mClear1.setVisibility(View.INVISIBLE);
                mToEdit1.setVisibility(View.INVISIBLE);
                mInfo1.setVisibility(View.VISIBLE);
                rl_QM1.setClickable(true);
                img_QM1.setVisibility(View.GONE);

                signPicPath = "";
                signUrl = null;
                signMark = "";
                recycleImage(img_QM1);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    private File cameraFile;

    /**
     * 释放图片
     */
    private void recycleImage(ImageView imageView) {
        // The drawable is detached before its bitmap is recycled, so the view no longer draws it.
        // Non-bitmap drawables and already recycled bitmaps are left alone.
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                imageView.setImageDrawable(null);
                bitmap.recycle();
            }
        }
    }

    /**
     * 重新签名
     */
    private void showResignSignDialog() {
        // Does the same reset as clearing, then opens SignaActivity with request code 1 straight
        // away.
        DialogHelper.showNoPermissionDialog(getActivity(), AppUtils.getStringRes(R.string.can_clear) + "交送人员签名", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                mClear1.setVisibility(View.INVISIBLE);
                mToEdit1.setVisibility(View.INVISIBLE);
                mInfo1.setVisibility(View.VISIBLE);
                rl_QM1.setClickable(true);
                img_QM1.setVisibility(View.GONE);
                signPicPath = "";
                signUrl = null;
                signMark = "";

                recycleImage(img_QM1);

                Intent intent = new Intent(getActivity(), SignaActivity.class);
                startActivityForResult(intent, 1);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 定位
     *
     * @param latitude
     * @param longitude
     * @param address
     */
    private void setLocation(double latitude, double longitude, String address) {
        // Callback for AddressLocator. The parameters come latitude first and longitude second.
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }

    /**
     * The adapter is created once with the list passed in and is then reused. Later calls only
     * update visibility and notify, which works because the same localPhotos object is passed each
     * time. The delete and item listeners are set again on every call.
     */
    private void showPhotos(final List<String> photos) {
        if (pictureAdapter == null) {
            relDj.setVisibility(View.VISIBLE);
            pictureAdapter = new PictureAdapter(photos, getContext());
            rvPublish.setAdapter(pictureAdapter);
            pictureAdapter.notifyDataSetChanged();
        } else {
            if (photos.size() == 0) {
                relDj.setVisibility(View.GONE);
            } else {
                relDj.setVisibility(View.VISIBLE);
            }
            pictureAdapter.notifyDataSetChanged();

        }
        pictureAdapter.setOnDeleteClickListener(new PictureAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View view, int pos) {
                // deletePhoto asks for confirmation in its own dialog before removing, so the size
                // check below runs before any removal takes place.
                deletePhoto(photos, pos);
                if (photos.size() == 0) {
                    relDj.setVisibility(View.GONE);
                } else {
                    relDj.setVisibility(View.VISIBLE);
                }
                pictureAdapter.notifyDataSetChanged();
            }
        });
        pictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), PhotosViewActivity.class);
                // Sends every path in one string. List.toString gives "[a, b]", and cutting the
                // brackets leaves "a, b".
                intent.putExtra("pic", photos.toString().substring(1, photos.toString().length() - 1));
                intent.putExtra("pos", position);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Created by the first showPhotos call; null until a photo has been added.
     */
    private PictureAdapter pictureAdapter;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Signature result: the area switches to the signed state, then the bitmap is processed
        // once server time arrives. It is watermarked with time and location, compressed, shown,
        // and written to a fresh timestamped path. SignaActivity's temporary file is deleted.
        if (requestCode == 1 && resultCode == SignaActivity.resultCode) {
            //获取签名
            PrefsHelper.putBoolean(getActivity(), "isrefresh", false);
            mInfo1.setVisibility(View.GONE);
            rl_QM1.setClickable(false);
            img_QM1.setVisibility(View.VISIBLE);

            mClear1.setVisibility(View.VISIBLE);
            mToEdit1.setVisibility(View.VISIBLE);
            final String bitmapPath = data.getStringExtra("bitmap");
            // Decoded before the server-time request, because the temporary file is deleted inside
            // its callback.
            final Bitmap photo = BitmapFactory.decodeFile(bitmapPath);

            ServerTimeHelper.fetchServerTime(getActivity(), new TimeLoadListener() {
                @Override
                public void onTimeLoaded(String time) {
                    Log.i("经度", latitude + "");
                    Bitmap bt = ImageUtil.addWatermark(photo, time,
                            latitude + "," + longitude, "", "签名时间", "");
                    Bitmap btScale = ImageUtil.compressBitmap(bt);

                    //设置显示 的 签名图
                    img_QM1.setImageBitmap(btScale);
                    File file = new File(bitmapPath);
                    file.delete();
                    // A new timestamped name for each signature keeps every saved file distinct.
                    signPicPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(),
                            "qcpdj365" + File.separator) + System
                            .currentTimeMillis() + "whh.jpg";
                    saveBitmap(btScale, signPicPath, 1);
                }
            });
        } else if (requestCode == 4) {
            // Same reason as for the signature result: no list reload on return.
            PrefsHelper.putBoolean(getActivity(), "isrefresh", false);
            // cameraFile is non-null only after openCamera created it, so this branch handles a
            // camera result. Otherwise a non-null data carries the ImageSelectorActivity picks.
            if (cameraFile != null && resultCode == Activity.RESULT_OK) {
                /**
                 * 相机
                 */
                ImageUtil.refreshGallery(cameraFile.getAbsolutePath());//将原图添加至相册
                // The photo is added only after server time arrives and its watermarked copy is
                // written.
                ServerTimeHelper.fetchServerTime(getActivity(), new TimeLoadListener() {
                    @Override
                    public void onTimeLoaded(String time) {
                        File file = ImageUtil.watermarkFile(cameraFile.getAbsolutePath(), time, latitude + "," + longitude, "", "");
                        localPhotos.add(file.getAbsolutePath());
                        showPhotos(localPhotos);
                    }
                });

            } else if (data != null) {
                /**
                 * 相册
                 */
                ArrayList<String> selected = data.getStringArrayListExtra("select_result");
                if (selected != null) {
                    for (int i = 0; i < selected.size(); i++) {
                        final int index = i;
                        // One server-time request per selected image. Each callback adds its own
                        // file, so the order in localPhotos follows callback order.
                        ServerTimeHelper.fetchServerTime(getActivity(), new TimeLoadListener() {
                            @Override
                            public void onTimeLoaded(String time) {
                                File file = ImageUtil.watermarkFile(selected.get(index), time, latitude + "," + longitude, "", "");
                                localPhotos.add(file.getAbsolutePath());
                                showPhotos(localPhotos);
                            }
                        });
                    }
                }
            } else {
                // Nothing came back, so only the progress dialog is closed.
                DialogHelper.dismissProgress(getActivity());
            }
        }
    }

    /**
     * 将图片保存到指定路径
     * @param bm
     */
    public void saveBitmap(Bitmap bm, String picPath, int type) {
        // Any existing file is deleted first, then the bitmap is written as JPEG at quality 90.
        // Type 1 sets signSaved. On an I/O error the exception is only logged and signSaved is
        // left unchanged.
        File f = new File(picPath);
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            //判断完成后的 类型
            switch (type) {
                case 1:
                    signSaved = true;
                    break;
                default:
                    break;
            }

        } catch (FileNotFoundException e) {
            Log.e("TAG", "FileNotFoundException");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("TAG", "IOException");
            e.printStackTrace();
        }
    }

    /**
     * Removes the photo at pos only when the user confirms, then refreshes the adapter. Cancelling
     * leaves the list untouched.
     */
    private void deletePhoto(final List<String> photos, final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(AppUtils.getStringRes(R.string.tips));
        builder.setMessage(AppUtils.getStringRes(R.string.sure_del_pic));
        builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                photos.remove(pos);
                pictureAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(AppUtils.getStringRes(R.string.cancel), new DialogInterface
                .OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    /**
     * Restores full window alpha when the vehicle popup closes.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            setWindowAlpha(1.0f);     //退出时背景恢复为透明
        }
    }

    /**
     * Changes the alpha of the whole host window. It is 0.5 while the vehicle popup is open and
     * 1.0 after.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().setAttributes(params);
    }

    @Override
    public void onSheetDismiss(ActionSheet actionSheet, boolean isCancel) {
        // Closes the sheet whether it was cancelled or not.
        actionSheet.dismiss();
    }

    @Override
    public void onSheetItemClick(ActionSheet actionSheet, int index) {
        // Indexes follow the titles set in onClick: 0 is the camera and 1 the album. The album
        // picker allows up to 5 images with multi-select and returns under request code 4.
        if (index == 0) {
            openCamera();
            actionSheet.dismiss();
        } else if (index == 1) {
            Intent intent = new Intent(getActivity(), ImageSelectorActivity.class);
            intent.putExtra("max_select_count", 5);
            intent.putExtra("is_single", false);
            startActivityForResult(intent, 4);
            actionSheet.dismiss();
        }
    }

    private void openCamera() {
        // Without storage-write permission this only requests it with code 103. The user has to
        // tap again after granting.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
        } else {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {

                // The file is created before launch, so the camera writes into it and
                // onActivityResult finds it in cameraFile.
                cameraFile = FileHelper.createImageFile(getActivity().getApplicationContext());
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    //获得拍照后原图的URI
                    Uri uriForFile = Uri.fromFile(cameraFile);
                    //将拍取的照片保存到指定URI
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                    startActivityForResult(takePictureIntent, 4);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, cameraFile
                            .getAbsolutePath());
                    //获得拍照后原图的URI
                    Uri uriForFile2 = FileProvider.getUriForFile(getActivity(),
                            "com.sl.qcpdj.fileprovider", cameraFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile2);
                    startActivityForResult(takePictureIntent, 4);
                }
            } else {
                // Shown when no app can take a picture.
                Toast.makeText(getActivity(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            }
        }

    }


}
