/*
 * Loads the bills waiting on one vehicle, lets the user select them, collects up to two signature
 * images and submits the receipt to the server. After the views are bound, initViews calls
 * loadReceiveList, and its response reaches the UI through messageHandler message 0, which calls
 * refreshList to build the adapter. The current selection is kept as comma-joined RegistrIDs under
 * the "BillIDs" preference, which the check listener, the select-all box, onResume and
 * submitReceive all read or write. Receiving runs as a chain: signature 1 upload, then message 1,
 * signature 2 upload, then message 2, then submitReceive, which on success sends message 3 to the
 * host activity's handler.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.base.TimeLoadListener;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.NewCollectionManyBean;
import com.sl.qcpdj.bean.ReceiceBean;
import com.sl.qcpdj.qiniu.RandomNumberActivity;
import com.sl.qcpdj.ui.chulichang.jieshou.activity.CollectionCarActivity;
import com.sl.qcpdj.ui.chulichang.jieshou.adapter.WuDetailAdapter;
import com.sl.qcpdj.ui.chulichang.jieshou.adapter.WuJieshouAdapter2;
import com.sl.qcpdj.ui.whh_chakan.SignaActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ImageUploader;
import unnamed.UploadCallback;
import unnamed.DialogHelper;
import unnamed.ImageUtil;
import unnamed.HideKeyboardUtils;
import unnamed.AddressLocator;
import unnamed.HttpClient;
import unnamed.PrefsHelper;
import unnamed.ServerTimeHelper;
import unnamed.AppUtils;
import unnamed.StorageUtils;

public class NewCollectionCarFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.lv_treatment)
    RecyclerView lvTreatment;
    /**
     * Rebuilt on every refreshList call, so it is null until the first non-empty list has loaded;
     * the select-all handler checks this.
     */
    private WuJieshouAdapter2 adapter;
    private RelativeLayout sigLayout1;
    private TextView clearView1, reEditView1, infoView1, receiveButton, clearAllView, nextButton;
    private EditText treatInput;
    private ImageView sigImage1;
    @BindView(R.id.img_qianming1_base_info)
    ImageView imgQianming1BaseInfo;
    @BindView(R.id.tv_clear1_base_info)
    TextView tvClear1BaseInfo;
    @BindView(R.id.tv_chongxinbianji1_base_info)
    TextView tvChongxinbianji1BaseInfo;
    @BindView(R.id.rl1_aaaa)
    RelativeLayout rl1Aaaa;
    @BindView(R.id.tv_info1_base_info)
    TextView tvInfo1BaseInfo;
    @BindView(R.id.et_foot_treat)
    EditText etFootTreat;
    @BindView(R.id.tv_coll_date)
    TextView tvCollDate;
    @BindView(R.id.tv_coll_no_all)
    TextView tvTongji;

    @BindView(R.id.tv_wu_detail_all)
    CheckBox tvWuDetailAll;

    @BindView(R.id.tv_wu_chuli_mingxi)
    TextView tvWuChuliMingxi;
    @BindView(R.id.tv_wu_jieshou)
    public TextView tvWuJieshou;

    @BindView(R.id.img_qianming2_base_js)
    ImageView img_QM2;
    @BindView(R.id.rl1_bbbb)
    RelativeLayout rl_QM2;
    @BindView(R.id.tv_info2_base_js)
    TextView mInfo2;
    @BindView(R.id.tv_chongxinbianji2_js)
    TextView mToEdit2;//重新编辑
    @BindView(R.id.tv_clear2_base_js)
    TextView mClear2;//清除
    /**
     * Records how many rows are shown after each "more" click. Within this class it is only
     * written.
     */
    private int loadedCount;//已经加载的项目条数
    private ProgressDialog progressDialog;
    @BindView(R.id.bt_foot_clear_all)
    TextView btFootClearAll;
    @BindView(R.id.tv_more_no)
    TextView tvMoreNo;

    /**
     * Taken from the host in onAttach; submitReceive sends it message 3 after a successful
     * receipt.
     */
    private Handler parentHandler;
    /**
     * Time of the last receive-button press in epoch millis. It starts at 0, so the first press
     * always counts as new.
     */
    private long lastClickTime;
    /**
     * Replaced wholesale by the server's rows in loadReceiveList; it is both the adapter's data
     * and the source for select-all IDs.
     */
    private List<NewCollectionManyBean.DataBean.RowsBean> receiveRows = new ArrayList<>();
    /**
     * Filled asynchronously by AddressLocator. Until the first fix arrives both stay 0.0, and that
     * 0.0 is what is watermarked and submitted.
     */
    private double lat, lon;
    /**
     * Set by saveBitmap when called with sigNumber 1. Both signature saves pass 1.
     */
    public boolean sig1Saved = false;

    /**
     * Read from the "flag" argument in initViews, defaulting to 11. Here it is only logged.
     */
    private int flag = 11;

    /**
     * Both paths start with the same construction timestamp and are told apart only by their
     * suffixes. They are regenerated each time a new signature is saved and set to "" when a
     * signature is cleared.
     */
    private String sig1Path = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365"
            + File.separator) + System.currentTimeMillis() + "whh.jpg";
    private String sig2Path = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365"
            + File.separator) + System.currentTimeMillis() + "gfsy.jpg";
    /**
     * Hold the uploaded URLs of the two signatures. Each stays "" if its upload is skipped, and
     * both are sent in submitReceive.
     */
    private String factorySign = "";
    private String clcSign = "";
    /**
     * Mirrors the select-all checkbox. refreshList uses it to pick select mode 1 (all) or 2 (none)
     * for a new adapter.
     */
    public boolean allSelected = false;
    /**
     * Shared hand-off between uploadImage's callback and messageHandler: the callback stores the
     * URL, and cases 1 and 2 read it and then clear it.
     */
    private String uploadUrl;
    /**
     * Window in millis used by isRepeatClick to treat a second press as a duplicate.
     */
    private final int timeoutMs = 2000;

    @Override
    public void onAttach(Activity activity) {
        // Captures the host's handler only when the host is CollectionCarActivity; otherwise
        // parentHandler stays null.
        super.onAttach(activity);
        if (activity instanceof CollectionCarActivity) {
            parentHandler = ((CollectionCarActivity) activity).handler;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_no, null);
        // Binding must come before the Controllers check below and before initViews, because both
        // use views injected here.
        ButterKnife.bind(this, view);
        receiveButton = view.findViewById(R.id.bt_foot);
        clearAllView = view.findViewById(R.id.bt_foot_clear_all);
        nextButton = view.findViewById(R.id.bt_foot_next);
        treatInput = view.findViewById(R.id.et_foot_treat);
        reEditView1 = view.findViewById(R.id.tv_chongxinbianji1_base_info);
        clearView1 = view.findViewById(R.id.tv_clear1_base_info);
        infoView1 = view.findViewById(R.id.tv_info1_base_info);
        sigLayout1 = view.findViewById(R.id.rl1_aaaa);
        sigImage1 = view.findViewById(R.id.img_qianming1_base_info);
        // When the comma-joined "Controllers" preference contains "19", the second signature area
        // is hidden, so no second signature can be drawn and only its existing file, if any, would
        // be uploaded.
        if (PrefsHelper.getString("Controllers", getActivity()).contains("19")) {
            rl_QM2.setVisibility(View.GONE);
        }
        tvCollDate.setText("收集日期");
        initViews();
        Log.i("tag", PrefsHelper.getString("QRcode", getActivity()));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounts the pending bills from the stored preference each time the fragment resumes.
        // For example, "7,9" splits into 2. Because the value must be longer than one character, a
        // single one-character ID is shown as 0.
        if (PrefsHelper.getString("BillIDs", getActivity()) != null && PrefsHelper.getString("BillIDs",
                getActivity()).length() > 1) {
            tvWuJieshou.setText(Html.fromHtml("待接收单据：<strong><font color='#f21b1b'>" + PrefsHelper.getString("BillIDs",
                    getActivity()).split(",").length + "</font><strong> 张"));
        } else {
            tvWuJieshou.setText(Html.fromHtml("待接收单据：<strong><font color='#f21b1b'>" + 0 + "</font><strong> 张"));
        }
    }

    /**
     * Runs the steps of the load and receive flows: what 0 renders the loaded rows, what 1 follows
     * the first signature upload, and what 2 follows the second upload and submits.
     */
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        if (receiveRows != null && receiveRows.size() > 0) {
                            // Sums each row's dispose quantity for the header. For example, two
                            // rows with 3 and 5 give "2 张" and "8 头".
                            int tou = 0;
                            for (int i = 0; i < receiveRows.size(); i++) {
                                tou += receiveRows.get(i).getDisposeQTY();
                            }
                            tvTongji.setText(Html.fromHtml("单据数量：<strong><font color='#f21b1b'>" + receiveRows.size() + "</font></strong> 张，死亡头数：<strong><font color='#f21b1b'>" + tou + "</font></strong>头"));
                            refreshList();
                        } else {
                            // With no rows the "more" link is hidden and the counters show zero.
                            // Any exception in this branch is swallowed, so the header may stay
                            // unchanged.
                            tvMoreNo.setVisibility(View.GONE);
                            tvTongji.setText(Html.fromHtml("单据数量：<strong><font color='#f21b1b'>" + 0 + "</font></strong> 张，死亡头数：<strong><font color='#f21b1b'>" + 0 + "</font></strong>头"));
                        }
                    } catch (Exception e) {
                        // 忽略异常
                    }
                    break;
                case 1:
                    try {
                        if (!TextUtils.isEmpty(uploadUrl)) {
                            // Only a non-empty URL replaces factorySign, so a skipped first upload
                            // leaves it at its earlier value. uploadUrl is then cleared so the
                            // second step cannot reuse this URL.
                            factorySign = uploadUrl;
                        }
                        uploadUrl = "";
                        // If signature 2 was cleared (path "") or never saved, the upload is
                        // skipped and message 2 is sent directly.
                        if (sig2Path != null && sig2Path.length() > 0 && new File(sig2Path).exists()) {
                            uploadImage(sig2Path, 2);
                        } else {
                            messageHandler.sendEmptyMessage(2);
                        }
                    } catch (Exception e) {
                        // 忽略异常
                    }
                    break;
                case 2:

                    // uploadUrl is still "" here when the second upload was skipped, so clcSign
                    // keeps its previous value.
                    if (!TextUtils.isEmpty(uploadUrl)) {
                        clcSign = uploadUrl;
                    }
                    submitReceive();


                    break;
                default:
                    break;
            }
        }
    };

    private void refreshList() {
        // The progress dialog is shown and dismissed within this same synchronous method.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("加载中...");
        progressDialog.show();
        // A new adapter is created and attached on every call, which discards any selection held
        // by the previous adapter.
        adapter = new WuJieshouAdapter2(receiveRows, getActivity());
        lvTreatment.setAdapter(adapter);
        if (allSelected) {
            adapter.setSelectMode(1);
        } else {
            adapter.setSelectMode(2);
        }
        tvMoreNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {//判断是否的一次全部加载完，如果完了，全部显示，如果没有，则显示5条
                        // Shows five more rows each time, or all of them once fewer than five
                        // remain. For example, with 12 rows and 5 shown: 10 is not over 12, so 10
                        // are shown; on the next click 15 is over 12, so all 12 are shown and the
                        // link is hidden.
                        if ((adapter.getItemCount() + 5) > receiveRows.size()) {
                            adapter.setDisplayMode(receiveRows.size());
                            loadedCount = receiveRows.size();
                            adapter.notifyDataSetChanged();
                            tvMoreNo.setVisibility(View.GONE);
                        } else {
                            adapter.setDisplayMode(adapter.getItemCount() + 5);
                            loadedCount = adapter.getItemCount();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, 100);
            }
        });

        //点击监听
        adapter.setCheckListener(new WuDetailAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                List<NewCollectionManyBean.DataBean.RowsBean> checkedItems = adapter.getCheckedItems();
                Log.i("tag", "size==" + checkedItems.size());
                // Keeps the select-all box in step with the individual checks by comparing the
                // checked count against the full row count.
                if (checkedItems.size() == receiveRows.size()) {
                    allSelected = true;
                    tvWuDetailAll.setChecked(true);
                } else {
                    allSelected = false;
                    tvWuDetailAll.setChecked(false);
                }
                if (checkedItems.size() > 0) {
                    // Joins the checked RegistrIDs with commas and then drops the trailing one.
                    // For example, 7 and 9 build "7,9," and store "7,9".
                    String billIds = "";
                    for (int i = 0; i < checkedItems.size(); i++) {
                        billIds += checkedItems.get(i).getRegistrID() + ",";
                    }
                    PrefsHelper.putString("BillIDs", billIds.substring(0, billIds.length() - 1), getActivity());
                    tvWuJieshou.setText(Html.fromHtml("待接收单据：<strong><font color='#f21b1b'>" + PrefsHelper.getString(
                            "BillIDs", getActivity()).split(",").length + "</font><strong> 张"));
                } else {
                    // With nothing checked the preference is removed rather than stored empty. The
                    // receive button then shows the "choose bills" warning.
                    PrefsHelper.remove("BillIDs", getActivity());
                    tvWuJieshou.setText(Html.fromHtml("待接收单据：<strong><font color='#f21b1b'>" + 0 + "</font><strong> 张"));

                }

            }
        });
        progressDialog.dismiss();
    }

    private void initViews() {

        sigLayout1.setOnClickListener(this);
        clearView1.setOnClickListener(this);
        reEditView1.setOnClickListener(this);
        rl_QM2.setOnClickListener(this);
        mClear2.setOnClickListener(this);
        mToEdit2.setOnClickListener(this);
        // Location arrives later through the callback, so lat and lon may still be 0.0 when a
        // signature is watermarked or the receipt is submitted.
        AddressLocator.locateWithRetry(getActivity(), (lat, lon, cityName) -> {
            setLocation(lat, lon, cityName);
        });
        tvWuDetailAll.setOnClickListener(this);
        tvWuChuliMingxi.setOnClickListener(this);
        // getArguments() must be non-null here. Arguments are also read for carOuID and countyID
        // in loadReceiveList.
        flag = getArguments().getInt("flag", 11);
        Log.i("tag", flag + "-------");
        receiveButton.setText("接收");
        // Vertical scrolling is disabled on this layout manager, so the RecyclerView itself never
        // scrolls its rows.
        LinearLayoutManager layout = new LinearLayoutManager(getActivity()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };//重写可以禁止滑动
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        lvTreatment.setLayoutManager(layout);
        lvTreatment.addItemDecoration(new DividerItemDecoration(10, 0, 0, 0));
        receiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isRepeatClick updates the timestamp on every press, including rejected ones, so
                // steady tapping keeps being refused.
                if (!isRepeatClick()) {
                    Log.i("tag", PrefsHelper.getString("BillIDs", getActivity()));
                    // The flow starts only when some bill ID is stored. Signature 1 is uploaded if
                    // its file exists; otherwise message 1 is sent directly. The loading dialog
                    // stays open until submitReceive's callback or an upload failure dismisses it.
                    if (PrefsHelper.getString("BillIDs", getActivity()) != null && PrefsHelper.getString("BillIDs", getActivity()).length() > 0) {
                        DialogHelper.showLoading(getActivity(), AppUtils.getStringRes(R.string.waiting_data_up_init));
                        if (new File(sig1Path).exists()) {
                            uploadImage(sig1Path, 1);
                        } else {                        //无需上传
                            messageHandler.sendEmptyMessage(1);
                        }
                    } else {
                        DialogHelper.showWarningTip(getActivity(), "请选择要接受的单据！");
                    }

                } else {
                    Toast.makeText(getActivity(), "请勿重复提交", Toast.LENGTH_SHORT).show();
                }
            }
        });
        loadReceiveList();
    }

    /**
     * Only the coordinates are kept; the city name is ignored.
     */
    private void setLocation(double lat, double lon, String cityName) {
        this.lat = lat;
        this.lon = lon;
    }


    /**
     * Returns true when this call comes within timeoutMs of the previous one. For example, presses
     * at t=0, 1500 and 3000 ms: the second is a repeat (1500 ≤ 2000), and the third is also a
     * repeat because it is measured from 1500, not from 0.
     */
    public boolean isRepeatClick() {

        long currentTime = System.currentTimeMillis();
        boolean repeat = currentTime - lastClickTime <= timeoutMs;
        lastClickTime = currentTime;
        return repeat;
    }

    /**
     * Request parameters come from the "OuId" and "时间" preferences and from the carOuID and
     * countyID arguments.
     */
    private void loadReceiveList() {
        DialogHelper.showDefaultLoading(getContext());
        Map<String, String> params = new HashMap<>();
        params.put("factoryOuID", PrefsHelper.getString("OuId", getActivity()));
        params.put("code", PrefsHelper.getString("时间", getActivity()));
        params.put("vehicleID", getArguments().getString("carOuID"));
        params.put("countyID", getArguments().getString("countyID"));
        Log.i("initList()", params.toString());
        HttpClient.get(Url.getBaseUrl() + "api/WhhFactory/GetReceiveTableOnVehicle", params,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onSuccess(String body) throws Exception {
                        Log.i("tag", body);
                        DialogHelper.dismissProgress(getActivity());
                        Gson g = new Gson();
                        NewCollectionManyBean bean = g.fromJson(body, NewCollectionManyBean.class);
                        // On a server-side error the old rows are kept and no message is sent, so
                        // the list is not refreshed.
                        if (bean.isIsError()) {
                            DialogHelper.showErrorTip(getActivity(), bean.getMessage().toString());
                        } else {
                            // The list is replaced, and message 0 to messageHandler then updates
                            // the counters and the adapter.
                            receiveRows = bean.getData().getRows();
                            messageHandler.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        // A network failure only closes the loading dialog; the list stays as it
                        // was.
                        DialogHelper.dismissProgress(getActivity());
                    }
                });
    }


    /**
     * 上传图片，成功后发送消息 what
     */
    private void uploadImage(String path, int what) {
        // The storage key is built from a folder name, the fixed segment "12", the user's "ID"
        // preference and a random prefix plus suffix, ending in ".jpg".
        String featureKey = "register/" + RandomNumberActivity.getFolderName() + "/12/" + PrefsHelper.getString("ID", getActivity()) + "/" +
                "" + RandomNumberActivity.getFileNamePrefix() +
                "" + RandomNumberActivity.getFileNameSuffix() + ".jpg";
        ImageUploader.getInstance().upload(path, featureKey, new UploadCallback() {
            @Override
            public void onSuccess(String url) {
                // The URL is parked in the shared field before the message is sent, so the handler
                // case for `what` can read it.
                uploadUrl = url;
                messageHandler.sendEmptyMessage(what);
            }

            @Override
            public void onFailure(String error) {
                // On failure no message is sent, so the chain stops here and submitReceive is not
                // called.
                DialogHelper.dismissProgress(getActivity());
                DialogHelper.showErrorTip(getActivity(), "上传失败," + AppUtils.getStringRes(R.string.need_check_net));
            }

        });

    }

    private void submitReceive() {
        // This map is only logged. The request itself sends a ReceiceBean built with the same
        // values in the same order.
        Map<String, String> params = new HashMap<>();
        params.put("BillIDs", PrefsHelper.getString("BillIDs", getActivity()));
        params.put("LoginID", PrefsHelper.getString("手机号码", getActivity()));
        params.put("ReceiveMan", "");
        params.put("FactorySign", factorySign);
        params.put("CLCOfficialMan", "");
        params.put("CLCOfficialManSign", clcSign);
        params.put("lon", lon + "");
        params.put("lat", lat + "");
        Log.i("tag", params.toString());
        ReceiceBean receiceBean = new ReceiceBean(PrefsHelper.getString("BillIDs", getActivity()),
                PrefsHelper.getString("手机号码", getActivity()), "", factorySign, "", clcSign, lon + "", lat +
                "");
        CallManager.getBaseAPI().WHHfactory(receiceBean).enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                DialogHelper.dismissProgress(getActivity());
                ResultPublic rp = response.body();
                // A null body, as for a non-2xx reply, is shown as a network error and keeps the
                // stored selection.
                if (rp == null) {
                    DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net));
                    return;
                }
                Log.i("tag", rp.toString());
                if (!rp.isIsError()) {
                    // On success the selection is removed, a visit log is saved, and the host is
                    // sent message 3.
                    PrefsHelper.remove("BillIDs", getActivity());
                    new NetLog(getActivity()).saveVisitLog("无害化接收");
                    Toast.makeText(getActivity(), "接收成功", Toast.LENGTH_SHORT).show();
                    parentHandler.sendEmptyMessage(3);
                } else {
                    DialogHelper.showErrorTip(getActivity(), rp.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                DialogHelper.dismissProgress(getActivity());
                DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // get_back_tv is not registered with this listener in this fragment, so this case runs
            // only if another path passes that view in.
            case R.id.get_back_tv:
                HideKeyboardUtils.hideKeyboard(getActivity());
                break;

            case R.id.rl1_aaaa:
                // Request codes 1 and 2 tell onActivityResult which signature slot the drawn image
                // belongs to.
                startActivityForResult(new Intent(getActivity(), SignaActivity.class), 1);
                break;
            case R.id.rl1_bbbb:
                startActivityForResult(new Intent(getActivity(), SignaActivity.class), 2);
                break;
            case R.id.tv_clear1_base_info: //清除图片
                showClearDialog(1);
                break;
            case R.id.tv_clear2_base_js:
                showClearDialog(2);
                break;
            case R.id.tv_chongxinbianji1_base_info:
                showResignDialog(1);

                break;
            case R.id.tv_chongxinbianji2_js:
                showResignDialog(2);
                break;
            case R.id.tv_wu_detail_all:
                // Does nothing until rows have loaded and an adapter exists.
                if (receiveRows != null && receiveRows.size() > 0 && adapter != null) {
                    if (allSelected) {
                        // Turning select-all off removes the stored IDs entirely rather than
                        // keeping an empty value.
                        PrefsHelper.remove("BillIDs", getActivity());
                        adapter.setSelectMode(2);//全不选
                        adapter.notifyDataSetChanged();
                        allSelected = false;
                        tvWuDetailAll.setChecked(false);
                    } else {
                        if (receiveRows.size() > 0) {
                            // Stores every loaded row's RegistrID, comma-joined without a trailing
                            // comma.
                            String billIds = "";
                            for (int i = 0; i < receiveRows.size(); i++) {
                                billIds += receiveRows.get(i).getRegistrID() + ",";
                            }
                            PrefsHelper.putString("BillIDs", billIds.substring(0, billIds.length() - 1), getActivity());
                        }
                        adapter.setSelectMode(1);//全选
                        adapter.notifyDataSetChanged();
                        allSelected = true;
                        tvWuDetailAll.setChecked(true);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Resets the chosen slot's views, recycles its bitmap and reopens signing with the same
     * request code. The slot's path is not cleared, so if signing is cancelled the earlier saved
     * file is still uploaded on receive.
     */
    private void showResignDialog(int sig) {
        switch (sig) {
            case 1:
                DialogHelper.showNoPermissionDialog(getActivity(), AppUtils.getStringRes(R.string.can_clear) + "交送人员签名", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        clearView1.setVisibility(View.INVISIBLE);
                        reEditView1.setVisibility(View.INVISIBLE);
                        infoView1.setVisibility(View.VISIBLE);
                        sigLayout1.setClickable(true);
                        // The image is hidden before its bitmap is recycled, so the view is not
                        // asked to draw a recycled bitmap.
                        sigImage1.setVisibility(View.GONE);
                        recycleImage(sigImage1);
                        Intent intent1 = new Intent(getActivity(), SignaActivity.class);
                        startActivityForResult(intent1, 1);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            case 2:
                DialogHelper.showNoPermissionDialog(getActivity(), AppUtils.getStringRes(R.string.can_clear_sy_sig), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mClear2.setVisibility(View.INVISIBLE);
                        mToEdit2.setVisibility(View.INVISIBLE);
                        mInfo2.setVisibility(View.VISIBLE);
                        rl_QM2.setClickable(true);
                        img_QM2.setVisibility(View.GONE);
                        recycleImage(img_QM2);
                        Intent intent1 = new Intent(getActivity(), SignaActivity.class);
                        startActivityForResult(intent1, 2);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result counts only when resultCode equals SignaActivity.resultCode. The extra "bitmap"
        // holds the path of the drawn image file.
        if (requestCode == 1) {
            if (resultCode == SignaActivity.resultCode) {
                infoView1.setVisibility(View.GONE);
                sigLayout1.setClickable(false);
                sigImage1.setVisibility(View.VISIBLE);
                clearView1.setVisibility(View.VISIBLE);
                reEditView1.setVisibility(View.VISIBLE);
                final String path = data.getStringExtra("bitmap");
                final Bitmap photo = BitmapFactory.decodeFile(path);
                // The watermark uses server time together with the lon,lat known at that moment.
                // The path, preview and saved file are updated only after the time has arrived.
                ServerTimeHelper.fetchServerTime(getActivity(), new TimeLoadListener() {
                    @Override
                    public void onTimeLoaded(String time) {
                        final Bitmap watermarked = ImageUtil.addWatermark(photo, time, lon + "," + lat, "", "签名时间", "");
                        Bitmap newBitmap = ImageUtil.compressBitmap(watermarked);

                        // A fresh timestamped path is generated, so each saved signature gets a
                        // new file name.
                        sig1Path = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365"
                                + File.separator) + System.currentTimeMillis() + "whh.jpg";
                        sigImage1.setImageBitmap(newBitmap);
                        // The drawn source file is deleted after it has been decoded; only the
                        // watermarked copy is kept.
                        File drawnFile = new File(path);
                        drawnFile.delete();
                        saveBitmap(newBitmap, sig1Path, 1);

                    }
                });

            }
        }
        if (requestCode == 2) {
            if (resultCode == SignaActivity.resultCode) {
                mInfo2.setVisibility(View.GONE);
                rl_QM2.setClickable(false);
                img_QM2.setVisibility(View.VISIBLE);
                mClear2.setVisibility(View.VISIBLE);
                mToEdit2.setVisibility(View.VISIBLE);
                final String path = data.getStringExtra("bitmap");
                final Bitmap photo = BitmapFactory.decodeFile(path);
                ServerTimeHelper.fetchServerTime(getActivity(), new TimeLoadListener() {
                    @Override
                    public void onTimeLoaded(String time) {
                        final Bitmap watermarked = ImageUtil.addWatermark(photo, time, lon + "," + lat, "", "签名时间", "");
                        Bitmap newBitmap = ImageUtil.compressBitmap(watermarked);

                        sig2Path = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365"
                                + File.separator) + System.currentTimeMillis() + "gfsy.jpg";
                        img_QM2.setImageBitmap(newBitmap);
                        File drawnFile = new File(path);
                        drawnFile.delete();
                        // The second signature is also saved with sigNumber 1, which sets
                        // sig1Saved.
                        saveBitmap(newBitmap, sig2Path, 1);

                    }
                });
            }
        }
    }


    /**
     * Any existing file at path is deleted, then the bitmap is written as JPEG at quality 90.
     * sig1Saved turns true only when sigNumber is 1 and writing and closing did not throw.
     */
    public void saveBitmap(Bitmap bitmap, String path, int sigNumber) {
        File f = new File(path);
        // Deleting first ensures the stream starts a new file instead of reusing an existing one.
        if (f.exists()) {
            f.delete();
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.flush();
            fOut.close();
            // The flag is set only after close has succeeded. If an exception is thrown, it is
            // only logged and the file may be missing, so the receive flow skips that upload.
            if (sigNumber == 1) {
                sig1Saved = true;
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
     * Clearing resets the slot's views, recycles the preview bitmap and sets the path to "", so
     * the receive flow sees no file and skips that signature's upload.
     */
    private void showClearDialog(int sig) {
        switch (sig) {
            case 1:
                DialogHelper.showNoPermissionDialog(getActivity(), AppUtils.getStringRes(R.string.can_clear_sig), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        clearView1.setVisibility(View.INVISIBLE);
                        reEditView1.setVisibility(View.INVISIBLE);
                        infoView1.setVisibility(View.VISIBLE);
                        sigLayout1.setClickable(true);
                        sigImage1.setVisibility(View.GONE);
                        recycleImage(sigImage1);
                        sig1Path = "";
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            case 2:
                DialogHelper.showNoPermissionDialog(getActivity(), AppUtils.getStringRes(R.string.can_clear_sig), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mClear2.setVisibility(View.INVISIBLE);
                        mToEdit2.setVisibility(View.INVISIBLE);
                        mInfo2.setVisibility(View.VISIBLE);
                        rl_QM2.setClickable(true);
                        img_QM2.setVisibility(View.GONE);
                        recycleImage(img_QM2);
                        sig2Path = "";
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 回收不使用签名图片
     */
    private void recycleImage(ImageView iv) {
        // Returns early on a null view, a non-bitmap drawable, or a bitmap that is missing or
        // already recycled, so the method can be called more than once on the same view.
        if (iv == null)
            return;
        Drawable drawable = iv.getDrawable();
        if (drawable == null || !(drawable instanceof BitmapDrawable))
            return;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (bitmap == null || bitmap.isRecycled())
            return;
        bitmap.recycle();
    }


}
