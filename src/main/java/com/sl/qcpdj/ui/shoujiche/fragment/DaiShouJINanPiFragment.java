/*
 * Shows a paged list of pending collection records that the user can check and receive in one
 * batch, together with a handover signature and scene photos. Paging state (pageIndex, rows) is
 * shared by pull-to-refresh, load-more, the search button and onResume; each resets or advances
 * the page before loadData appends the server rows to the adapter. Signing and picture capture go
 * through startActivityForResult with request codes 1 and 4, and each result is watermarked with
 * server time and the coordinates from AddressLocator. Submitting runs a fixed chain through
 * uploadHandler: signature upload, then photos uploaded one by one, then submitReceive posts the
 * batch. A successful submit and the screening button both report to the host activity through
 * messageHandler.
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
import com.sl.qcpdj.ui.shoujiche.activity.ShouJiCarNanPiActivity;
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

// 接收
public class DaiShouJINanPiFragment extends Fragment implements View.OnClickListener, ActionSheet.ActionSheetListener {
    /**
     * Created by the first showPictures call and bound to the pictures list itself, so later
     * changes to that list only need notifyDataSetChanged.
     */
    private PictureAdapter picAdapter;
    @BindView(R.id.tv_screening_survey_list)
    TextView mScreening;
    @BindView(R.id.tv_hint_survey_list)
    TextView mNothing;

    // 签名
    @BindView(R.id.rl1_bbbb)
    RelativeLayout rl_QM1;
    @BindView(R.id.img_qianming1_base_info)
    OomImageView img_QM1;
    @BindView(R.id.tv_chongxinbianji1_base_info)
    TextView mToEdit1;
    @BindView(R.id.tv_clear1_base_info)
    TextView mClear1;
    @BindView(R.id.tv_info1_base_info)
    TextView mInfo1;
    /**
     * Set only by openCamera just before the capture intent starts; both photo buttons null it
     * first, so a non-null value in onActivityResult means the result came from the camera rather
     * than the album.
     */
    private File cameraFile;
    private Context context;
    private Handler messageHandler;
    /**
     * Accumulates rows across pages; it is the same list object the adapter was built with, so it
     * must be cleared and refilled, never replaced.
     */
    private List<DaiShouJiBean.DataBean.RowsBean> rows = new ArrayList<>();
    @BindView(R.id.bt_foot)
    Button btFoot;

    /**
     * Read from the "vehicleID" argument and sent with every list query; it is also passed to the
     * adapter and to the receive request as text.
     */
    private int vehicleId;
    /**
     * Taken from the "时间" preference when that is non-empty; otherwise it stays null and is sent
     * as null in the list query.
     */
    private String code;
    /**
     * 1-based page number; loadData requests 10 rows per page with it.
     */
    private int pageIndex = 1;
    private String town = "";
    /**
     * Becomes true only after saveBitmap writes a signature image with sign == 1; nothing in this
     * class resets it.
     */
    public boolean hasSignature = false;
    /**
     * Default location for the watermarked signature image. The submit button uploads the
     * signature only if a file exists at this path; onActivityResult replaces it with a fresh
     * timestamped path for each new signature, and both clear dialogs blank it.
     */
    private String signaturePath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator)
            + System.currentTimeMillis() + "whh.jpg";
    private String address;
    private String note = "";
    /**
     * 0 stands for the "全部" entry of the header menu; any other value is the id of a car from
     * carBean.
     */
    private int selectedCarId = 0;
    private CollectCarBean carBean;
    @BindView(R.id.ll_head_receive)
    LinearLayout llHeadReceive;
    @BindView(R.id.tv_head_mark_car)
    TextView tvHeadMarkCar;
    /**
     * Read from the "checkOrgID" argument; getInt yields 0 when the key is absent.
     */
    private int checkOrgId = 0;

    @BindView(R.id.et_search_survey_list)
    ClearEditText mClearEditText;
    @BindView(R.id.tv_search_survey_list)
    TextView mQuery;
    @BindView(R.id.scroll_car)
    ScrollView scrollCar;
    @BindView(R.id.smart_car)
    SmartRefreshLayout smartCar;
    @BindView(R.id.lv_search_survey_list)
    RecyclerView mRecyclerView;
    private List<CollectionPointTypeBean.DataBean.CollectionPointBean> collectionPoints = new ArrayList<>();
    /**
     * Stays 0 throughout the shown code and is sent as-is with every list query.
     */
    private int pointTypeId = 0;
    private DividerItemDecoration divider;
    private DaiShouJiAdapter adapter;
    private List<String> pictures = new ArrayList<>();
    @BindView(R.id.rv_publish)
    RecyclerView rvPublish;
    @BindView(R.id.img_photo_wu)
    ImageView imgPhotoWu;
    @BindView(R.id.img_add_photo_wu)
    ImageView imgAddPhotoWu;
    @BindView(R.id.tv_new_collection)
    TextView tvNewCollection;
    @BindView(R.id.ll_wuhaihua)
    LinearLayout llWuhaihua;
    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;
    @BindView(R.id.ll_wait_collection)
    LinearLayout llWaitCollection;
    @BindView(R.id.rel_dj)
    RelativeLayout relDj;
    /**
     * Remote URL of the uploaded signature, copied from uploadedUrl in message 1; empty when no
     * signature was uploaded.
     */
    private String signatureUrl = "";
    /**
     * Remote photo URLs joined by commas; each successful upload appends "url," and message 4
     * trims the final comma.
     */
    private String photoUrls = "";
    @BindView(R.id.horizon)
    HorizontalScrollView horizon;
    private double latitude;
    private double longitude;
    /**
     * Last URL returned by uploadFile; message 1 copies it into signatureUrl only when it is
     * non-empty.
     */
    private String uploadedUrl;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // messageHandler is set only when the host is ShouJiCarNanPiActivity. The screening button and
        // a successful submit both send through it.
        if (activity instanceof ShouJiCarNanPiActivity) {
            messageHandler = ((ShouJiCarNanPiActivity) activity).messageHandler;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout params are not applied against
        // the container.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.wait_collection_fragment, null);
        // Cached for the loading dialog in submitReceive and for the preference read in initViews.
        context = getActivity();
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because initViews touches the bound views directly.
        initViews();
        bindListeners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mClearEditText.clearFocus();
        // "isrefresh" is cleared before loading so the reload happens once per setting. rows is
        // emptied and the list is loaded again from page 1.
        if (PrefsHelper.getBoolean(getActivity(), "isrefresh", false)) {
            rows.clear();
            pageIndex = 1;
            PrefsHelper.putBoolean(getActivity(), "isrefresh", false);
            loadData();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // getArguments must be non-null and carry these keys; a missing string key makes town
        // null, which is then sent in the list query.
        town = getArguments().getString("town");
        checkOrgId = getArguments().getInt("checkOrgID");
        if (!TextUtils.isEmpty(PrefsHelper.getString("时间", context))) {
            code = PrefsHelper.getString("时间", context);
        }
        vehicleId = getArguments().getInt("vehicleID");
        rl_QM1.setVisibility(View.VISIBLE);
        // 设置LinearLayoutManager(mRecyclerView)
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider));

        adapter = new DaiShouJiAdapter(getActivity(), rows, vehicleId);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setAdapter(adapter);

        // Horizontal scrolling is switched off for the same reason; the photo strip sits inside
        // the HorizontalScrollView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPublish.setLayoutManager(layoutManager);
        rvPublish.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL));
        rvPublish.setItemAnimator(new DefaultItemAnimator());

        //获取经纬度
        AddressLocator.locateWithRetry(getActivity(), this::setLocation);
        smartCar.setEnableLoadMore(true);
        // 监听ScrollView滑动到底部和顶部
        scrollCar.setOnTouchListener(new View.OnTouchListener() {
            // Finger positions of the current gesture, kept in the listener so ACTION_UP can
            // compare them with ACTION_DOWN.
            float downX = 0, upX = 0, downY = 0, upY = 0;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = motionEvent.getX();
                        downY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        upX = motionEvent.getX();
                        upY = motionEvent.getY();
                        //当前垂直滚动位置
                        int scrollY = view.getScrollY();
                        //scrollView1.getHeight() 返回此视图的完整高度
                        int height = view.getHeight();
                        int scrollViewMeasuredHeight = scrollCar.getChildAt(0).getMeasuredHeight();//测量的高度

                        // drag distance-拖动距离
                        if (downY - upY > 50.0F) {
                            //当滑动到底部时
                            if (scrollY + height == scrollViewMeasuredHeight) {
                                Log.i("tag", "---------滑动到底部了------");
                                smartCar.autoLoadMore();
                                return true; // 阻断触摸事件向下传递
                            }
                        } else if (upY - downY > 50.0F) {
                            //当滑动到顶部时执行
                            if (scrollY == 0) {
                                Log.i("tag", "---------滑动到顶部了------");
                                smartCar.autoRefresh();
                                return true; // 阻断触摸事件向下传递
                            }
                        }
                        break;
                }
                // Any other gesture is not consumed, so the ScrollView still scrolls normally.
                return false;
            }
        });
        tvLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartCar.autoLoadMore();
            }
        });
        smartCar.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and drops the old rows before loading, so the
                // adapter shows only fresh data.
                pageIndex = 1;
                rows.clear();
                loadData();
            }
        });
        smartCar.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; onFailure steps it back so the next attempt asks
                // for the same page again.
                pageIndex++;
                loadData();
            }
        });
    }

    /**
     * Callback for AddressLocator; the stored values feed the watermark text and the receive
     * request.
     */
    private void setLocation(double lat, double lng, String addr) {
        latitude = lat;
        longitude = lng;
        address = addr;
    }

    /**
     * Requests one page of pending records with the current filters and appends them to rows;
     * callers decide whether rows is cleared first.
     */
    private void loadData() {
        Log.i("tag", "townsBuilder.toString(): " + town);
        String query = mClearEditText.getText().toString();
        // An empty search box is normalised to "", so the query parameter is never the raw
        // editable text when blank.
        if (TextUtils.isEmpty(mClearEditText.getText())) {
            query = "";
        }
        Call<DaiShouJiBean> call = CallManager.getBaseAPI().GetDSJjlNP(code, vehicleId, pageIndex, 10, query, town, checkOrgId, pointTypeId);
        Log.i("tag", "code:" + code + "vehicleID:" + vehicleId + "--pageIndex:" + pageIndex + "--" + query + "--" + town + "--" + 10 + "--结束");
        DialogHelper.showDefaultLoading(getActivity());
        call.enqueue(new Callback<DaiShouJiBean>() {
            @Override
            public void onResponse(Call<DaiShouJiBean> call, Response<DaiShouJiBean> response) {
                DialogHelper.dismissProgress(getActivity());
                // Both refresh and load-more indicators are stopped whichever of them started this
                // request.
                smartCar.finishLoadMore();
                smartCar.finishRefresh();
                DaiShouJiBean daiShouJiBean = response.body();
                if (daiShouJiBean == null) {
                    DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net));
                    return;
                }
                if (!daiShouJiBean.isIsError()) {
                    List<DaiShouJiBean.DataBean.RowsBean> rowsBeans = daiShouJiBean.getData().getRows();
                    rows.addAll(rowsBeans);
                    adapter.notifyDataSetChanged();
                    // Exactly 10 rows means the page was full and more may exist, so the load-more
                    // link is shown; 0 to 9 rows hides it.
                    if (rowsBeans.size() > 0 && rowsBeans.size() == 10) {
                        tvLoadMore.setVisibility(View.VISIBLE);
                    } else {
                        tvLoadMore.setVisibility(View.GONE);
                    }
                    // Decided on the total in rows, not on this page, so an empty later page keeps
                    // earlier rows and hides the empty hint.
                    if (rows.size() > 0) {
                        mNothing.setVisibility(View.GONE);
                    } else {
                        mRecyclerView.removeItemDecoration(divider);
                        mNothing.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.i("TAG", "onResponse: " + daiShouJiBean.getMessage());
                    DialogHelper.dismissProgress(getActivity());
                    DialogHelper.showErrorTip(getActivity(), daiShouJiBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call<DaiShouJiBean> call, Throwable t) {
                smartCar.finishLoadMore();
                smartCar.finishRefresh();
                // Page 1 is never decremented, so a failed first load keeps pageIndex at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Dialogs are skipped while the host is finishing, since showing them then would
                // target a closing window.
                if (!getActivity().isFinishing()) {
                    mRecyclerView.removeItemDecoration(divider);
                    DialogHelper.dismissProgress(getActivity());
                    DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                }
            }
        });
    }

    /**
     * Sends the batch receive request for the checked rows, using the signatureUrl and photoUrls
     * already filled in by uploadHandler; it must run only after those uploads finish.
     */
    private void submitReceive() {
        String deliveryIDs = "";
        // Builds "id," for each checked row; for IDs 12 and 34 this gives "12,34," and the
        // substring below trims it to "12,34".
        for (int i = 0; i < adapter.getCheckedRows().size(); i++) {
            deliveryIDs += adapter.getCheckedRows().get(i).getID() + ",";
        }
        // Any "|" separators are turned into commas so the photo list uses the same separator as
        // the IDs.
        String photos = photoUrls.replace("|", ",");
        // With no checked rows nothing is sent and no dialog is shown; onClick checks this case
        // earlier and warns the user.
        if (deliveryIDs.length() > 0) {
            ReceiveRequest signAllRequest;
            signAllRequest = new ReceiveRequest(PrefsHelper.getString("ID", getActivity()),
                    deliveryIDs.substring(0, deliveryIDs.length() - 1), (latitude + "," + longitude),
                    vehicleId + "", signatureUrl, photos.length() > 0 ? photos : "", address);
            Log.i("tag----receiveMark() ", signAllRequest.toString());
            DialogHelper.showDefaultLoading(context);
            CallManager.getBaseAPI().VBatchReceive(signAllRequest).enqueue(new Callback<ResultPublic>() {
                @Override
                public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                    if (response.body() == null) {
                        DialogHelper.dismissProgress(getActivity());
                        DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net));
                        return;
                    }
                    Log.i("tag", response.body().toString());
                    DialogHelper.dismissProgress(getActivity());
                    if (response.body().isIsError()) {
                        DialogHelper.showErrorTip(getActivity(), response.body().getMessage());
                    } else {
                        new NetLog(getActivity()).saveVisitLog("病死畜收集");
                        // Message 5 tells the host activity the receive succeeded; messageHandler
                        // is set only in onAttach when the host is ShouJiCarNanPiActivity.
                        messageHandler.sendEmptyMessage(5);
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

    private void bindListeners() {
        mScreening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Message 4 asks the host activity to open its screening view.
                messageHandler.sendEmptyMessage(4);
            }
        });
        mQuery.setOnClickListener(this);
        tvNewCollection.setOnClickListener(this);
        btFoot.setOnClickListener(this);
        llHeadReceive.setOnClickListener(this);
        mClear1.setOnClickListener(this);
        mInfo1.setOnClickListener(this);
        mToEdit1.setOnClickListener(this);
        rl_QM1.setOnClickListener(this);
        imgAddPhotoWu.setOnClickListener(this);
        imgPhotoWu.setOnClickListener(this);
    }

    private long lastClickTime;
    private final int doubleClickInterval = 2000; // 双击间隔，单位为毫秒

    /**
     * Returns true when this call comes within 2000 ms of the previous one, and records the
     * current time either way. lastClickTime starts at 0, so the first click returns false; clicks
     * at 10 000 ms and 11 500 ms return true for the second.
     */
    public boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean absolute = (currentTime - lastClickTime) <= doubleClickInterval;
        lastClickTime = currentTime;
        return absolute;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_survey_list:
                // A new search restarts paging from page 1 with the text in the search box.
                rows.clear();
                pageIndex = 1;
                loadData();
                break;
            case R.id.bt_foot:
                // Each press updates lastClickTime, so pressing again within 2 s of the last press
                // is refused with a toast instead of starting another upload chain.
                if (!isDoubleClick()) {
                    if (adapter != null && adapter.getCheckedRows() != null && adapter.getCheckedRows().size() > 0) {
                        // The progress dialog opened here stays up through every upload; it is
                        // dismissed by an upload failure or by the receive response.
                        DialogHelper.showLoading(getActivity(), AppUtils.getStringRes(R.string.waiting_data_up_init));
                        File signedFile = new File(signaturePath);
                        // With a saved signature file the chain starts with its upload (message 1
                        // on success); without one it jumps straight to message 1, leaving
                        // signatureUrl as it was.
                        if (signedFile.exists()) {
                            uploadFile(signedFile.getAbsolutePath(), 1);
                        } else {
                            uploadHandler.sendEmptyMessage(1);
                        }
                    } else {
                        DialogHelper.showWarningTip(getActivity(), "请选择要接收的单据！");
                    }
                } else {
                    Toast.makeText(getActivity(), "请勿重复提交", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_head_receive:
                showHeadMenu();
                break;
            case R.id.rl1_bbbb:
                // Request code 1 marks the signature flow; onActivityResult accepts it only with
                // SignaActivity.resultCode.
                startActivityForResult(new Intent(getActivity(), SignaActivity.class), 1);
                break;
            case R.id.tv_chongxinbianji1_base_info:
                showResignDialog();
                break;
            case R.id.tv_clear1_base_info:
                showClearDialog();
                break;
            case R.id.tv_info1_base_info:
                Intent intent = new Intent(getActivity(), SignaActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.img_photo_wu:
                // Cleared so that an album result later is not mistaken for a camera result.
                cameraFile = null;
                ActionSheet.createBuilder(getActivity(), getChildFragmentManager()).setCancelButtonTitle(AppUtils.getStringRes(R.string.cancel))
                        .setOtherButtonTitles("相机", "相册")
                        .setCancelableOnTouchOutside(true)
                        .setListener(this).show();
                break;
            case R.id.img_add_photo_wu:
                cameraFile = null;
                ActionSheet.createBuilder(getActivity(), getChildFragmentManager()).setCancelButtonTitle(AppUtils.getStringRes(R.string.cancel))
                        .setOtherButtonTitles("相机", "相册")
                        .setCancelableOnTouchOutside(true)
                        .setListener(this).show();
                break;
        }
    }

    /**
     * Shows a drop-down under the header listing "全部" followed by each car name from carBean, and
     * stores the chosen car in selectedCarId.
     */
    private void showHeadMenu() {
        ListView listView = new ListView(getActivity());
        // The popup width matches the header, and it must be focusable so item taps and outside
        // touches dismiss it.
        PopupWindow popupWindow = new PopupWindow(listView, llHeadReceive.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The window is dimmed to half opacity here; PopupDismissListener restores full opacity on
        // every dismissal.
        setWindowAlpha(.5f);
        popupWindow.setOnDismissListener(new PopupDismissListener());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(llHeadReceive, 0, 5);
        final List<String> items = new ArrayList<>();
        items.add("全部");
        if (carBean != null && carBean.getData() != null && carBean.getData().size() > 0) {
            for (int i = 0; i < carBean.getData().size(); i++) {
                items.add(carBean.getData().get(i).getOuName());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, items));
        //条目点击事件监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                tvHeadMarkCar.setText(items.get(position));
                if (position == 0) {
                    selectedCarId = 0;
                } else {
                    // The list starts with "全部", so list position n maps to carBean index n - 1;
                    // position 2 picks the second car.
                    selectedCarId = carBean.getData().get(position - 1).getId();
                }
                popupWindow.dismiss();
            }
        });
    }

    // 上传图片
    @SuppressLint("HandlerLeak")
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Every car flagged default is applied in turn, so if several are flagged the
                    // last one wins.
                    for (int i = 0; i < carBean.getData().size(); i++) {
                        if (carBean.getData().get(i).isIsDefault()) {
                            tvHeadMarkCar.setText(carBean.getData().get(i).getOuName());
                            selectedCarId = carBean.getData().get(i).getId();
                        }
                    }
                    break;
                case 1: // 上传签名
                    if (!TextUtils.isEmpty(uploadedUrl)) {
                        signatureUrl = uploadedUrl;
                    }
                    // Reset before each chain so URLs from an earlier, failed attempt are not sent
                    // again.
                    photoUrls = "";
                    if (pictures != null && pictures.size() > 0) {
                        // Uploads start at index 0 and continue one at a time; with no pictures
                        // the chain goes straight to message 4.
                        uploadPhotos(pictures, 0, pictures.size());
                    } else {
                        uploadHandler.sendEmptyMessage(4);
                    }
                    break;
                case 4: // 现场图片全部上传完毕
                    if (!TextUtils.isEmpty(photoUrls) && photoUrls.length() > 0) {
                        // Drops the trailing comma left by uploadPhotos, for example "a,b,"
                        // becomes "a,b".
                        photoUrls = photoUrls.substring(0, photoUrls.length() - 1);
                    } else {
                        photoUrls = "";
                    }
                    submitReceive();
                    break;
            }
        }
    };

    /**
     * Uploads the image at signaturePath under a key in folder 12 named from the user's "ID"
     * preference, then posts message what once the URL is known. On failure the chain stops there
     * and no receive request is sent.
     */
    private void uploadFile(String filepath, int what) {
        //图片的上传路径
        String mSaveKey = "register/" + RandomNumberActivity.getFolderName() + "/12/" + PrefsHelper.getString("ID", getActivity()) + "/" + RandomNumberActivity.getFileNamePrefix() + RandomNumberActivity.getFileNameSuffix() + ".jpg";
        ImageUploader.getInstance().upload(signaturePath, mSaveKey, new UploadCallback() {
            @Override
            public void onSuccess(String imageUrl) {
                // 图片上传成功，执行相关操作
                uploadedUrl = imageUrl;
                uploadHandler.sendEmptyMessage(what);
            }

            @Override
            public void onFailure(String error) {
                // 图片上传失败，处理异常情况
                DialogHelper.dismissProgress(getActivity());
                DialogHelper.showErrorTip(getActivity(), "上传失败," + AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }

    /**
     * Uploads pictures[num] under a key in folder 10 and, on success, recurses with num + 1 until
     * num reaches size - 1, so uploads run strictly in sequence. For three pictures, indexes 0, 1
     * and 2 are uploaded and message 4 follows the third.
     */
    private void uploadPhotos(List<String> pictures, int num, int size) {
        //图片的上传路径
        String mSaveKey = "register/" + RandomNumberActivity.getFolderName() + "/10/" + PrefsHelper.getString("ID", getActivity()) + "/" + RandomNumberActivity.getFileNamePrefix() + RandomNumberActivity.getFileNameSuffix() + ".jpg";
        ImageUploader.getInstance().upload(pictures.get(num), mSaveKey, new UploadCallback() {
            @Override
            public void onSuccess(String imageUrl) {
                photoUrls += (imageUrl + ",");
                if (num == size - 1) {
                    uploadHandler.sendEmptyMessage(4);
                } else {
                    uploadPhotos(pictures, num + 1, size);
                }
            }

            // Any failed photo ends the chain: the remaining pictures are not uploaded and
            // submitReceive is not called.
            @Override
            public void onFailure(String error) {
                // 图片上传失败，处理异常情况
                DialogHelper.dismissProgress(getActivity());
                DialogHelper.showErrorTip(getActivity(), "上传失败," + AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }

    /**
     * After confirmation, wipes the current signature state and view, then reopens SignaActivity
     * so the user signs again.
     */
    private void showResignDialog() {
        DialogHelper.showNoPermissionDialog(getActivity(), AppUtils.getStringRes(R.string.can_clear) + "交送人员签名", (dialog, which) -> {
                    dialog.dismiss();
                    mClear1.setVisibility(View.INVISIBLE);
                    mToEdit1.setVisibility(View.INVISIBLE);
                    mInfo1.setVisibility(View.VISIBLE);
                    rl_QM1.setClickable((true));
                    img_QM1.setVisibility(View.GONE);
                    // Blanking these three fields keeps the submit step from reusing the discarded
                    // signature file or its uploaded URL.
                    signaturePath = "";
                    uploadedUrl = null;
                    signatureUrl = "";
                    recycleBitmap(img_QM1);

                    Intent intent = new Intent(getActivity(), SignaActivity.class);
                    startActivityForResult(intent, 1);
                }, (dialog, which) -> dialog.dismiss());
    }

    /**
     * Detaches and recycles a bitmap shown by the ImageView, freeing its memory at once.
     */
    private void recycleBitmap(ImageView img) {
        if (img == null) {
            return;
        }
        Drawable drawable = img.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                // The drawable is cleared before recycling so the view never draws a recycled
                // bitmap.
                img.setImageDrawable(null);
                bitmap.recycle();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed signature is handled; any other result for request 1 leaves the current
        // signature views unchanged.
        if (requestCode == 1 && resultCode == SignaActivity.resultCode) {
            // 重置是否刷新
            PrefsHelper.putBoolean(getActivity(), "isrefresh", false);
            mInfo1.setVisibility(View.GONE);
            rl_QM1.setClickable(false);
            img_QM1.setVisibility(View.VISIBLE);
            mClear1.setVisibility(View.VISIBLE);
            mToEdit1.setVisibility(View.VISIBLE);
            // SignaActivity passes the path of its raw signature image; the path is decoded now
            // and deleted after the watermarked copy is produced.
            String path = data.getStringExtra("bitmap");
            final Bitmap bitmap = BitmapFactory.decodeFile(path);
            ServerTimeHelper.fetchServerTime(getActivity(), new TimeLoadListener() {
                @Override
                public void onTimeLoaded(String serverTime) {
                    Log.i("经度", longitude + "");
                    String gpsInfo = longitude + "," + latitude;
                    String serverTimeText = "签名时间";
                    // Watermark text combines server time with "longitude,latitude"; location may
                    // still be 0,0 if AddressLocator has not reported yet.
                    Bitmap signatureBitmap = ImageUtil.addWatermark(bitmap, serverTime, gpsInfo, "", serverTimeText, "");
                    signatureBitmap = ImageUtil.compressBitmap(signatureBitmap);
                    img_QM1.setImageBitmap(signatureBitmap);
                    new File(path).delete();
                    // A fresh timestamped path is used for each signature, and saveBitmap writes
                    // the compressed, watermarked image there and sets hasSignature.
                    signaturePath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "whh.jpg";
                    saveBitmap(signatureBitmap, signaturePath, 1);
                }
            });
        } else if (requestCode == 4) {
            PrefsHelper.putBoolean(getActivity(), "isrefresh", false);
            // A camera shot is compressed in place and then watermarked; the resulting file path
            // is appended to pictures and the strip is refreshed.
            if (cameraFile != null && resultCode == Activity.RESULT_OK) {
                ImageUtil.compressFile(cameraFile.getAbsolutePath());
                ServerTimeHelper.fetchServerTime(getActivity(), new TimeLoadListener() {
                    @Override
                    public void onTimeLoaded(String serverTime) {
                        String gpsInfos = longitude + "," + latitude;
                        File watermarkedFile = ImageUtil.watermarkFile(cameraFile.getAbsolutePath(), serverTime, gpsInfos, "", "");
                        pictures.add(watermarkedFile.getAbsolutePath());
                        showPictures(pictures);
                    }
                });
            } else if (data != null) {
                // Album results list the chosen paths under "select_result"; each path gets its
                // own server-time request, so pictures grows in the order those callbacks run.
                final ArrayList<String> selected = data.getStringArrayListExtra("select_result");
                if (selected != null) {
                    for (int i = 0; i < selected.size(); i++) {
                        int finalI = i;
                        ServerTimeHelper.fetchServerTime(getActivity(), new TimeLoadListener() {
                            @Override
                            public void onTimeLoaded(String serverTime) {
                                // 当相册为多选时执行
                                String gpsInfos = longitude + "," + latitude;
                                File watermarkedFile = ImageUtil.watermarkFile(selected.get(finalI), serverTime, gpsInfos, "", "");
                                pictures.add(watermarkedFile.getAbsolutePath());
                                showPictures(pictures);
                            }
                        });
                    }
                }
            } else {
                DialogHelper.dismissProgress(getActivity());
            }
        }
    }

    /**
     * Writes the bitmap to path as JPEG at quality 90, deleting any existing file first.
     * hasSignature is set only when sign is 1 and the write finished without an exception; on an
     * IO error only a log line is written.
     */
    public void saveBitmap(Bitmap bitmap, String path, int sign) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = null;
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            if (sign == 1) {
                hasSignature = true;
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
     * After confirmation, clears the signature view and state like showResignDialog, but does not
     * reopen the signature screen.
     */
    private void showClearDialog() {
        DialogHelper.showNoPermissionDialog(getActivity(), AppUtils.getStringRes(R.string.can_clear_sig), (dialog, which) -> {
                    dialog.dismiss();
                    mClear1.setVisibility(View.INVISIBLE);
                    mToEdit1.setVisibility(View.INVISIBLE);
                    mInfo1.setVisibility(View.VISIBLE);
                    rl_QM1.setClickable((true));
                    img_QM1.setVisibility(View.GONE);
                    signaturePath = "";
                    uploadedUrl = null;
                    signatureUrl = "";
                    recycleBitmap(img_QM1);
                }
                , (dialog, which) -> dialog.dismiss());
    }

    @Override
    public void onSheetItemClick(ActionSheet actionSheet, int index) {
        switch (index) {
            case 0: //相机
                openCamera();
                actionSheet.dismiss();
                break;
            case 1: //相册
                Intent intent = new Intent(getActivity(), ImageSelectorActivity.class);
                intent.putExtra("max_select_count", 5);
                intent.putExtra("is_single", false);
                startActivityForResult(intent, 4);
                actionSheet.dismiss();
                break;
        }
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without storage permission the request is only made here; the camera does not open, so
        // the user must tap again after granting.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    103
            );
        } else {


            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 判断意图是否可执行
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                // The output file is created before launch so the camera writes straight into it
                // and onActivityResult can read it through cameraFile.
                cameraFile = FileHelper.createImageFile(getActivity().getApplicationContext());

                // Below Android 7.0 a plain file Uri is passed; from 7.0 on the file must be
                // shared through the FileProvider authority to avoid a file Uri exposure
                // exception.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // 7.0 以下
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(cameraFile));
                    startActivityForResult(intent, 4);
                } else {
                    // 7.0 - 兼容
                    ContentValues photo = new ContentValues(1);
                    photo.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(getActivity(), "com.sl.qcpdj.fileprovider", cameraFile));
                    startActivityForResult(intent, 4);

                }
            } else {
                Toast.makeText(getActivity(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 显示图片
     */
    private void showPictures(final List<String> paths) {

        if (picAdapter == null) {
            relDj.setVisibility(View.VISIBLE);
            picAdapter = new PictureAdapter(paths, getContext());
            rvPublish.setAdapter(picAdapter);
            picAdapter.notifyDataSetChanged();
        } else {
            // An emptied list hides the strip, and any new picture shows it again.
            if (paths.size() == 0) {
                relDj.setVisibility(View.GONE);
            } else {
                relDj.setVisibility(View.VISIBLE);
            }
            picAdapter.notifyDataSetChanged();
        }
        picAdapter.setOnDeleteClickListener(new PictureAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                // The confirmation dialog returns at once and removes the item only when
                // confirmed, so the visibility check right after it sees the list as it was before
                // removal.
                confirmDeletePic(paths, position);
                if (paths.size() == 0) {
                    relDj.setVisibility(View.GONE);
                } else {
                    relDj.setVisibility(View.VISIBLE);
                }
                picAdapter.notifyDataSetChanged();
            }
        });

        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(getActivity(), PhotosViewActivity.class);

                // List.toString joins elements with ", " inside brackets; removing the brackets
                // gives for example "/a.jpg, /b.jpg" as the viewer's input.
                intent.putExtra("pic", paths.toString().substring(1, paths.toString().length() - 1));
                intent.putExtra("pos", pos);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int pos) {

            }
        });
    }

    /**
     * 确认删除图片
     */
    private void confirmDeletePic(final List<String> paths, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(AppUtils.getStringRes(R.string.tips));
        builder.setMessage(AppUtils.getStringRes(R.string.sure_del_pic));
        builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                paths.remove(position);
                picAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(AppUtils.getStringRes(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Changes the opacity of the whole host window; showHeadMenu sets 0.5 and PopupDismissListener
     * sets it back to 1.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = alpha;
        getActivity().getWindow().setAttributes(attributes);
    }

    @Override
    public void onSheetDismiss(ActionSheet actionSheet, boolean isCancel) {
        actionSheet.dismiss();
    }

    /**
     * Restores full window opacity whenever the header popup closes, whether by item choice or
     * outside touch.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            setWindowAlpha(1);
        }
    }

}
