/*
 * Lists the bills waiting to be received, lets the user pick some, captures up to two watermarked
 * signatures and submits the receipt. The selection lives in the "BillIDs" preference as
 * comma-joined IDs; the adapter's check listener, the select-all box and the submit call all read
 * and write it. Submit runs as a fixed chain: the click uploads signature 1 or skips it,
 * msgHandler case 1 uploads signature 2 or skips it, and case 2 calls submitReceive. The upload
 * callback hands each URL to the handler through uploadResult. On success, message 3 goes to the
 * host activity's handler, which onAttach must already have set.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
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
import com.google.gson.reflect.TypeToken;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.base.TimeLoadListener;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.DaiJieshouBean;
import com.sl.qcpdj.bean.ReceiceBean;
import com.sl.qcpdj.qiniu.RandomNumberActivity;
import com.sl.qcpdj.ui.chulichang.jieshou.activity.CollectionCarActivity;
import com.sl.qcpdj.ui.chulichang.jieshou.adapter.WuDetailAdapter;
import com.sl.qcpdj.ui.chulichang.jieshou.adapter.WuJieshouAdapter;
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
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.AddressLocator;
import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.HttpClient;
import unnamed.ImageUploader;
import unnamed.ImageUtil;
import unnamed.PrefsHelper;
import unnamed.ServerTimeHelper;
import unnamed.StorageUtils;
import unnamed.UploadCallback;

/**
 * Implements OnClickListener so the signature areas, their clear and re-sign links, the detail
 * link and the select-all box all go through the one onClick switch.
 */
public class CollectionNoManyFragment extends Fragment implements View.OnClickListener {
    /**
     * Replaced wholesale by the parsed server response, so it may end up null; msgHandler case 0
     * checks for null before using it.
     */
    private List<DaiJieshouBean> receiveList = new ArrayList<>();
    /**
     * Set to true by saveBitmap after a JPEG is written with flag 1.
     */
    public boolean sig1Saved = false;
    private TextView btFoot, btFootNext, btClearAll;
    private EditText etTreatment;
    private TextView tvReEdit1;
    private TextView tvClear1;
    private TextView tvInfo1;
    private RelativeLayout rlSign1;
    private ImageView imgSign1;
    private WuJieshouAdapter adapter;

    /**
     * Filled asynchronously by AddressLocator; until its callback runs both stay 0.0, which then
     * shows up in the watermark text and the submitted coordinates.
     */
    private double lon, lat;

    /**
     * Number of rows shown after the last "more" click, read back from the adapter.
     */
    private int displayedCount;
    private ProgressDialog progressDialog;
    /**
     * Replaced in initViews by the "flag" argument; it is sent to the server and chooses which of
     * the two date labels is shown.
     */
    private int billFlag = 11;
    /**
     * The default path includes the construction time, and no file exists there until saveBitmap
     * writes one. Until the user signs, the submit click's exists() check therefore skips the
     * upload.
     */
    private String sign1Path = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "whh.jpg";
    private String sign2Path = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "gfsy.jpg";

    /**
     * Hold the uploaded signature URLs; each stays empty when its signature was never uploaded,
     * and that empty value is what gets submitted.
     */
    private String factorySign = "";
    private String officialSign = "";
    /**
     * Hands an upload URL from the uploader's callback to msgHandler; case 1 resets it so case 2
     * cannot mistake the first URL for the second.
     */
    private String uploadResult;

    @BindView(R.id.lv_treatment)
    RecyclerView lvTreatment;

    @BindView(R.id.et_foot_treat)
    EditText etFootTreat;
    @BindView(R.id.tv_coll_date)
    TextView tvCollDate;
    @BindView(R.id.tv_wu_detail_all)
    CheckBox tvWuDetailAll;
    @BindView(R.id.tv_clear1_base_info)
    TextView tvClear1BaseInfo;
    @BindView(R.id.tv_chongxinbianji1_base_info)
    TextView tvChongxinbianji1BaseInfo;
    @BindView(R.id.tv_info1_base_info)
    TextView tvInfo1BaseInfo;
    @BindView(R.id.rl1_aaaa)
    RelativeLayout rl1Aaaa;
    @BindView(R.id.img_qianming1_base_info)
    ImageView imgQianming1BaseInfo;
    @BindView(R.id.img_qianming2_base_js)
    ImageView img_QM2;
    @BindView(R.id.rl1_bbbb)
    RelativeLayout rl_QM2;
    @BindView(R.id.tv_clear2_base_js)
    TextView mClear2;
    @BindView(R.id.tv_chongxinbianji2_js)
    TextView mToEdit2;
    @BindView(R.id.tv_info2_base_js)
    TextView mInfo2;
    @BindView(R.id.bt_foot_clear_all)
    TextView btFootClearAll;
    @BindView(R.id.tv_coll_no_all)
    TextView tvTongji;
    @BindView(R.id.tv_more_no)
    TextView tvMoreNo;
    @BindView(R.id.tv_wu_chuli_mingxi)
    TextView tvWuChuliMingxi;
    @BindView(R.id.tv_wu_jieshou)
    public TextView tvWuJieshou;

    /**
     * submitReceive sends its success message through the handler taken here, so the fragment
     * relies on being hosted by CollectionCarActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CollectionCarActivity) {
            handler = ((CollectionCarActivity) activity).handler;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_no, null);
        ButterKnife.bind(this, view);
        btFoot = view.findViewById(R.id.bt_foot);
        btClearAll = view.findViewById(R.id.bt_foot_clear_all);
        btFootNext = view.findViewById(R.id.bt_foot_next);
         etTreatment = view.findViewById(R.id.et_foot_treat);
        tvReEdit1 = view.findViewById(R.id.tv_chongxinbianji1_base_info);
        tvClear1 = view.findViewById(R.id.tv_clear1_base_info);
        tvInfo1 = view.findViewById(R.id.tv_info1_base_info);
        rlSign1 = view.findViewById(R.id.rl1_aaaa);
        imgSign1 = view.findViewById(R.id.img_qianming1_base_info);
        // Substring match on the stored "Controllers" value; when it holds "19" the second
        // signature area is hidden and can't be filled in.
        if (PrefsHelper.getString("Controllers", getActivity()).contains("19")) {
            rl_QM2.setVisibility(View.GONE);
        }

        // initViews reads the arguments and starts the list request, so the views above must
        // already be found.
        initViews();
        Log.i("tag", PrefsHelper.getString("QRcode", getActivity()));
        // The callback's (lat, lon) order matches setLocation's parameters, so the two values are
        // not swapped.
        AddressLocator.locateWithRetry(getActivity(), (lat, lon, address) -> {
            setLocation(lat, lon, address);
        });

        return view;
    }

    /**
     * Only the coordinates are kept; the address is not stored.
     */
    private void setLocation(double lat, double lon, String address) {
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Recomputes the pending count from the stored selection on each resume. The count is found by
     * splitting on commas, so "12,15,20" gives 3; a stored value of length 1 or less shows 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PrefsHelper.getString("BillIDs", getActivity()) != null && PrefsHelper.getString("BillIDs", getActivity()).length() > 1) {
            tvWuJieshou.setText(Html.fromHtml("待接收单据：<strong><font color='#f21b1b'>" + PrefsHelper.getString("BillIDs", getActivity()).split(",").length + "</font><strong> 张"));
        } else {
            tvWuJieshou.setText(Html.fromHtml("待接收单据：<strong><font color='#f21b1b'>0</font><strong> 张"));
        }
    }
    /**
     * Builds a new adapter over the current receiveList and keeps the select-all state: mode 1
     * goes with every ID stored, mode 2 with none.
     */
    private void refreshList() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("加载中...");
        progressDialog.show();
        adapter = new WuJieshouAdapter(receiveList, getActivity());
        lvTreatment.setAdapter(adapter);

        if (allSelected) {
            adapter.setSelectMode(1);
        } else {
            adapter.setSelectMode(2);
        }

        // Each "more" tap grows the visible rows by five, after a 100 ms delay. With 12 bills and
        // 10 shown, 10+5 > 12, so all 12 are shown and the button hides. With 3 shown, 8 is not
        // greater than 12, so 8 rows are shown.
        tvMoreNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (adapter.getItemCount() + 5 > receiveList.size()) {
                            adapter.setDisplayMode(receiveList.size());
                            displayedCount = receiveList.size();
                            adapter.notifyDataSetChanged();
                            tvMoreNo.setVisibility(View.GONE);
                        } else {
                            adapter.setDisplayMode(adapter.getItemCount() + 5);
                            displayedCount = adapter.getItemCount();
                            adapter.notifyDataSetChanged();
                        }

                    }
                }, 100);
            }
        });
        // Runs after each row check; it re-derives allSelected by comparing the checked count with
        // the list size and rewrites the stored selection.
        adapter.setCheckListener(new WuDetailAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {

                List<DaiJieshouBean> checkedItems = adapter.getCheckedItems();
                Log.i("tag", "size==" + checkedItems.size());
                if (checkedItems.size() == receiveList.size()) {
                    allSelected = true;
                    tvWuDetailAll.setChecked(true);
                } else {
                    allSelected = false;
                    tvWuDetailAll.setChecked(false);
                }
                if (checkedItems.size() > 0) {
                    // Joins the IDs with a trailing comma, then cuts the last character: IDs 4 and
                    // 9 give "4,9," and then "4,9". The size check above keeps the substring from
                    // running on an empty string.
                    String ids = "";
                    for (int i = 0; i < checkedItems.size(); i++) {
                        ids += checkedItems.get(i).getID() + ",";
                    }

                    PrefsHelper.putString("BillIDs", ids.substring(0, ids.length() - 1), getActivity());
                    tvWuJieshou.setText(Html.fromHtml("待接收单据：<strong><font color='#f21b1b'>" + PrefsHelper.getString("BillIDs", getActivity()).split(",").length + "</font><strong> 张"));

                } else {
                    // Removes the key entirely when nothing is checked, so the submit click sees
                    // no selection and warns.
                    PrefsHelper.remove("BillIDs", getActivity());
                    tvWuJieshou.setText(Html.fromHtml("待接收单据：<strong><font color='#f21b1b'>0</font><strong> 张"));
                }
            }
        });

        progressDialog.dismiss();
    }

    /**
     * Needs an arguments bundle; "flag" is read here and "checkerid", "colloctionerid" and
     * "countyID" are read in fetchReceiveList.
     */
    private void initViews() {

        rlSign1.setOnClickListener(this);
        tvClear1.setOnClickListener(this);
        tvReEdit1.setOnClickListener(this);
        rl_QM2.setOnClickListener(this);
        mClear2.setOnClickListener(this);
        mToEdit2.setOnClickListener(this);
        tvWuDetailAll.setOnClickListener(this);
        tvWuChuliMingxi.setOnClickListener(this);

        billFlag = this.getArguments().getInt("flag", 11);
        Log.i("tag", billFlag + "-------");
        if (billFlag == 11) {
            tvCollDate.setText("查勘日期");
        } else {
            tvCollDate.setText("收集日期");
        }
        btFoot.setText("接收");

        // Vertical scrolling is turned off in the layout manager, so the list itself does not
        // scroll.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        lvTreatment.setLayoutManager(manager);
        lvTreatment.addItemDecoration(new DividerItemDecoration(10, 0, 0, 0));


        // Submit is ignored within two seconds of the last click, needs a stored selection, and
        // then starts the upload chain. A missing signature 1 file jumps straight to message 1, so
        // signature 2 and the submit still run.
        btFoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFastClick()) {
                    Log.i("tag", PrefsHelper.getString("BillIDs", getActivity()));
                    if (PrefsHelper.getString("BillIDs", getActivity()) == null || PrefsHelper.getString("BillIDs", getActivity()).length() <= 0) {
                        DialogHelper.showWarningTip(getActivity(), "请选择要接收的单据！");
                        return;
                    } else {
                        DialogHelper.showLoading(getActivity(), AppUtils.getStringRes(R.string.waiting_data_up_init));
                        if (new File(sign1Path).exists()) {
                            uploadImage(sign1Path, 1);
                            return;
                        } else {
                            msgHandler.sendEmptyMessage(1);
                            return;
                        }
                    }

                } else {
                    Toast.makeText(getActivity(), "请勿重复提交", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Called last so billFlag is already read from the arguments before it goes into the
        // request.
        fetchReceiveList();//获取数据：接收单据集合

    }

    private long lastClickTime;
    private final int clickInterval = 2000;//点击的连续间隔时间

    /**
     * The time is stored on every call, including rejected ones. Clicks at 0, 1500 and 3000 ms:
     * the second is within 2000 ms of the first, and the third is 1500 ms after the second, so
     * both are rejected. The first click ever passes because lastClickTime starts at 0.
     */
    public boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isFastClick;

        if (time - lastClickTime <= clickInterval) {
            isFastClick = true;
        } else {
            isFastClick = false;
        }
        lastClickTime = time;
        return isFastClick;
    }

    /**
     * GET with the user ID from preferences plus the bill flag and the three argument IDs. On
     * success it parses the JSON list and posts message 0 so the totals and list are redrawn in
     * msgHandler. On failure only the loading dialog closes and the previous list stays.
     */
    private void fetchReceiveList() {
        DialogHelper.showDefaultLoading(getActivity());
        Map<String, String> params = new HashMap<>();
        params.put("userid", PrefsHelper.getString("ID", getActivity()));
        params.put("billFlag", billFlag + "");
        params.put("checkerid", this.getArguments().getString("checkerid"));
        params.put("colloctionerid", this.getArguments().getString("colloctionerid"));
        params.put("countyID", this.getArguments().getString("countyID"));

        Log.i("initList()", params.toString());
        HttpClient.get(Url.getBaseUrl() + "api/WHHfactory/GetReceiveTable", params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) throws Exception {
                Log.i("tag", response);
                DialogHelper.dismissProgress(getActivity());
                Gson gson = new Gson();
                receiveList = gson.fromJson(response, new TypeToken<List<DaiJieshouBean>>() {
                }.getType());
                msgHandler.sendEmptyMessage(0);

            }

            @Override
            public void onFailure(Request request, IOException e) {
                DialogHelper.dismissProgress(getActivity());
            }
        });
    }

    /**
     * The remote key is built from the helper's folder name, a fixed 12 segment, the user ID and
     * the helper's random prefix and suffix. On success the URL goes to uploadResult and `flag`
     * becomes the message, so 1 continues to signature 2 and 2 submits. On failure the chain stops
     * with an error tip and nothing is submitted.
     */
    private void uploadImage(String imagePath, int flag) {
        String remotePath = "register/" + RandomNumberActivity.getFolderName() + "/" + 12 + "/"
                + PrefsHelper.getString("ID", getActivity()) + "/"
                + RandomNumberActivity.getFileNamePrefix() + RandomNumberActivity.getFileNameSuffix() + ".jpg";
        ImageUploader.getInstance().upload(imagePath, remotePath, new UploadCallback() {
            @Override
            public void onSuccess(String qiniuUrl) {
                uploadResult = qiniuUrl;
                msgHandler.sendEmptyMessage(flag);
            }

            @Override
            public void onFailure(String errorMessage) {
                DialogHelper.dismissProgress(getActivity());
                DialogHelper.showErrorTip(getActivity(), "上传失败," + AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }

    /**
     * Runs the steps of the flow: 0 redraws after a fetch, 1 records signature 1 and moves on to
     * signature 2, 2 records signature 2 and submits.
     */
    @SuppressLint("HandlerLeak")
    Handler msgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        if (receiveList != null && receiveList.size() > 0) {
                            // Sums getQty over all bills for the header; three bills with
                            // quantities 2, 5 and 1 show 3 bills and 8 head.
                            int totalQty = 0;
                            for (int i = 0; i < receiveList.size(); i++) {
                                totalQty += receiveList.get(i).getQty();
                            }
                            tvTongji.setText(Html.fromHtml("单据数量：<strong><font color='#f21b1b'>" + receiveList.size() + "</font></strong> 张，死亡头数：<strong><font color='#f21b1b'>" + totalQty + "</font></strong>头"));

                            // Only a non-empty list builds the adapter; an empty or null result
                            // shows zeros and hides the "more" button.
                            refreshList();
                        } else {
                            tvMoreNo.setVisibility(View.GONE);
                            tvTongji.setText(Html.fromHtml("单据数量：<strong><font color='#f21b1b'>0</font></strong> 张，死亡头数：<strong><font color='#f21b1b'>0</font></strong>头"));
                        }
                    } catch (Exception e) {
                    }

                    break;
                case 1:
                    // first signature uploaded; continue with the second one if present
                    try {
                        // uploadResult is set only when message 1 came from a finished upload;
                        // when signature 1 was skipped it holds nothing new and factorySign keeps
                        // its value.
                        if (!TextUtils.isEmpty(uploadResult)) {
                            factorySign = uploadResult;
                        }
                        uploadResult = "";
                        if (sign2Path != null && sign2Path.length() > 0) {
                            if (new File(sign2Path).exists()) {
                                uploadImage(sign2Path, 2);
                            } else {
                                msgHandler.sendEmptyMessage(2);
                            }
                        } else {
                            msgHandler.sendEmptyMessage(2);
                        }
                    } catch (Exception e) {
                    }

                    break;
                case 2:

                    // As in case 1, officialSign changes only when signature 2 was actually
                    // uploaded just before.
                    if (!TextUtils.isEmpty(uploadResult)) {
                        officialSign = uploadResult;
                    }
                    submitReceive();

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends the selected IDs, the login phone number, both signature URLs and the coordinates; the
     * two name fields go out empty. The params map is only logged; the request body is the
     * ReceiceBean built from the same values.
     */
    private void submitReceive() {

        HashMap<String, String> params = new HashMap<>();
        params.put("BillIDs", PrefsHelper.getString("BillIDs", getActivity()));
        params.put("LoginID", PrefsHelper.getString("手机号码", getActivity()));
        params.put("ReceiveMan", "");
        params.put("FactorySign", factorySign);
        params.put("CLCOfficialMan", "");
        params.put("CLCOfficialManSign", officialSign);
        params.put("lon", lon + "");
        params.put("lat", lat + "");

        Log.i("tag", params.toString());

        ReceiceBean receiceBean = new ReceiceBean(PrefsHelper.getString("BillIDs", getActivity()), PrefsHelper.getString("手机号码", getActivity()), "", factorySign, "", officialSign, lon + "", lat + "");

        CallManager.getBaseAPI().WHHfactory(receiceBean).enqueue(new retrofit2.Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                DialogHelper.dismissProgress(getActivity());
                ResultPublic rp = response.body();
                // Retrofit gives a null body for non-success HTTP responses, so those are reported
                // as a network problem.
                if (rp == null) {
                    DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net));
                    return;
                }
                Log.i("tag", rp.toString());
                // On success the stored selection is cleared and a visit log is saved. The host is
                // then told via message 3; on a server-side error its message is shown and the
                // selection is kept for a retry.
                if (!rp.isIsError()) {
                    PrefsHelper.remove("BillIDs", getActivity());
                    NetLog netLog = new NetLog(getActivity());
                    netLog.saveVisitLog("无害化接收");
                    Toast.makeText(getActivity(), "接收成功", Toast.LENGTH_SHORT).show();

                    handler.sendEmptyMessage(3);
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

    /**
     * Request codes 1 and 2 tie each signature capture to the matching branch in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl1_aaaa:
                startActivityForResult(new Intent(getActivity(), SignaActivity.class), 1);
                break;
            case R.id.tv_clear1_base_info:
                clearSign(1);
                break;
            case R.id.tv_chongxinbianji1_base_info:
                reSign(1);
                break;
            case R.id.rl1_bbbb:
                startActivityForResult(new Intent(getActivity(), SignaActivity.class), 2);
                break;
            case R.id.tv_clear2_base_js:
                clearSign(2);
                break;
            case R.id.tv_chongxinbianji2_js:
                reSign(2);
                break;
            case R.id.get_back_tv:
                HideKeyboardUtils.hideKeyboard(getActivity());
                break;
            case R.id.tv_wu_detail_all:// 勾选所有

                // Toggles select-all only after a list has loaded and the adapter exists.
                // Deselecting removes the stored IDs; selecting stores every bill's ID joined by
                // commas, then mode 1 or 2 redraws the rows.
                if (receiveList != null && receiveList.size() > 0) {

                    if (adapter != null) {
                        if (allSelected) {
                            PrefsHelper.remove("BillIDs", getActivity());
                            adapter.setSelectMode(2);
                            adapter.notifyDataSetChanged();
                            allSelected = false;
                            tvWuDetailAll.setChecked(false);
                        } else {
                            if (receiveList.size() > 0) {
                                String ids = "";
                                for (int a = 0; a < receiveList.size(); a++) {
                                    ids += receiveList.get(a).getID() + ",";
                                }
                                PrefsHelper.putString("BillIDs", ids.substring(0, ids.length() - 1), getActivity());
                            }
                            adapter.setSelectMode(1);
                            adapter.notifyDataSetChanged();
                            allSelected = true;
                            tvWuDetailAll.setChecked(true);
                        }
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * Asks for confirmation, resets the area to its unsigned look, frees the old bitmap and opens
     * the signature screen again under the same request code. Unlike clearSign it leaves the path
     * unchanged.
     */
    private void reSign(int mode) {

        switch (mode){
            case 1: {
                DialogHelper.showNoPermissionDialog(getActivity(),
                        AppUtils.getStringRes(R.string.can_clear)+"交送人员签名",
                        (dialog, which) -> {
                        dialog.dismiss();
                        tvClear1.setVisibility(View.INVISIBLE);
                        tvReEdit1.setVisibility(View.INVISIBLE);
                        tvInfo1.setVisibility(View.VISIBLE);
                        rlSign1.setClickable(true);
                        imgSign1.setVisibility(View.GONE);
                        recycleImage(imgSign1);
                        Intent intent = new Intent(getActivity(), SignaActivity.class);
                        startActivityForResult(intent, 1);
                    }, (dialog, which) -> {
                    dialog.dismiss();
                });
                break;
            }
            case 2:{
                DialogHelper.showNoPermissionDialog(getActivity(),
                        AppUtils.getStringRes(R.string.can_clear_sy_sig),
                        (dialog, which) -> {
                        dialog.dismiss();
                        mClear2.setVisibility(View.INVISIBLE);
                        mToEdit2.setVisibility(View.INVISIBLE);
                        mInfo2.setVisibility(View.VISIBLE);
                        rl_QM2.setClickable(true);
                        img_QM2.setVisibility(View.GONE);
                        recycleImage(img_QM2);
                        Intent intent = new Intent(getActivity(), SignaActivity.class);
                        startActivityForResult(intent, 2);
                    }, (dialog, which) -> {
                    dialog.dismiss();
                });
                break;
            }
        }
    }

    /**
     * 释放 ImageView 背后的 Bitmap 资源
     */
    private void recycleImage(ImageView imageView) {
        if (imageView == null) return;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Host activity's handler, set in onAttach; it receives message 3 after a successful submit.
     */
    private Handler handler;


    /**
     * A result counts only when it matches SignaActivity.resultCode. The UI switches to the signed
     * state at once, but the image appears later, once the server time arrives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == SignaActivity.resultCode) {

            tvInfo1.setVisibility(View.GONE);
            rlSign1.setClickable(false);
            imgSign1.setVisibility(View.VISIBLE);
            tvClear1.setVisibility(View.VISIBLE);
            tvReEdit1.setVisibility(View.VISIBLE);
            // The "bitmap" extra is a temporary file path; it is decoded here and deleted once the
            // watermarked copy exists.
            String path = data.getStringExtra("bitmap");
            Bitmap photo = BitmapFactory.decodeFile(path);
            ServerTimeHelper.fetchServerTime(getActivity(), new TimeLoadListener() {
                @Override
                public void onTimeLoaded(String serverTime) {
                    // Stamps the server time and the current "lon,lat" (for example "0.0,0.0"
                    // before a location fix) onto the signature, then compresses it.
                    Bitmap newBitmap = ImageUtil.addWatermark(photo, serverTime,
                            lon + "," + lat, "", "签名时间", "");
                    newBitmap = ImageUtil.compressBitmap(newBitmap);
                    // A new timestamped path on each capture keeps a new signature from
                    // overwriting the file of an earlier one; the submit click uploads whatever
                    // file this path names.
                    sign1Path = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "whh.jpg";
                    imgSign1.setImageBitmap(newBitmap);
                    new File(path).delete();
                    saveBitmap(newBitmap, sign1Path, 1);
                }
            });

        }
        if (requestCode == 2 && resultCode == SignaActivity.resultCode) {
            mInfo2.setVisibility(View.GONE);
            rl_QM2.setClickable(false);
            img_QM2.setVisibility(View.VISIBLE);
            mClear2.setVisibility(View.VISIBLE);
            mToEdit2.setVisibility(View.VISIBLE);
            String path = data.getStringExtra("bitmap");
            Bitmap photo = BitmapFactory.decodeFile(path);
            ServerTimeHelper.fetchServerTime(getActivity(), new TimeLoadListener() {
                @Override
                public void onTimeLoaded(String serverTime) {
                    Bitmap newBitmap = ImageUtil.addWatermark(photo, serverTime,
                            lon + "," + lat, "", "签名时间", "");
                    newBitmap = ImageUtil.compressBitmap(newBitmap);
                    sign2Path = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "gfsy.jpg";
                    img_QM2.setImageBitmap(newBitmap);
                    new File(path).delete();
                    saveBitmap(newBitmap, sign2Path, 1);
                }
            });

        }
    }

    /**
     * Writes the bitmap as JPEG at quality 90, replacing any file at that path. Failures are only
     * logged, so a failed write leaves no file for the submit step to upload.
     */
    public void saveBitmap(Bitmap bitmap, String path, int flag) {
        File filePic = new File(path);
        if (filePic.exists()) {
            filePic.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(filePic);

            bitmap.compress(Bitmap.CompressFormat.JPEG,
                    90, fos);
            fos.flush();
            fos.close();
            if (flag == 1)
                sig1Saved = true;
        } catch (FileNotFoundException e) {
            Log.e("TAG", "FileNotFoundException");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("TAG", "IOException");
            e.printStackTrace();
        }
    }

    /**
     * Same confirm-and-reset as reSign but without a new capture. The path is blanked so it no
     * longer refers to the saved file, and the submit step then skips that upload.
     */
    private void clearSign(int mode) {
        switch (mode){
            case 1: {
                // 弹出确认对话框
                DialogHelper.showNoPermissionDialog(getActivity(),
                        AppUtils.getStringRes(R.string.can_clear_sig),
                        (dialog, which) -> {
                        dialog.dismiss();
                        tvClear1.setVisibility(View.INVISIBLE);
                        tvReEdit1.setVisibility(View.INVISIBLE);
                        tvInfo1.setVisibility(View.VISIBLE);
                        rlSign1.setClickable(true);
                        imgSign1.setVisibility(View.GONE);
                        recycleImage(imgSign1);
                        sign1Path = "";
                    }, (dialog, which) -> {
                    dialog.dismiss();
                });
                break;
            }
            case 2:{
                DialogHelper.showNoPermissionDialog(getActivity(),
                        AppUtils.getStringRes(R.string.can_clear_sig),
                        (dialog, which) -> {
                        dialog.dismiss();
                        mClear2.setVisibility(View.INVISIBLE);
                        mToEdit2.setVisibility(View.INVISIBLE);
                        mInfo2.setVisibility(View.VISIBLE);
                        rl_QM2.setClickable(true);
                        img_QM2.setVisibility(View.GONE);
                        recycleImage(img_QM2);
                        sign2Path = "";
                    }, (dialog, which) -> {
                    dialog.dismiss();
                });
                break;
            }
        }
    }

    /**
     * Shared by refreshList, the row check listener and the select-all click; it must match the
     * stored selection for the toggle to flip the right way.
     */
    public boolean allSelected = false;
}
