/*
 * Fetches the bills awaiting receipt from the server and shows them in a list. The user selects
 * some or all of them, gives up to two handwritten signatures and submits a receive request. The
 * selected bill IDs are kept in the "BillIDs" preference as one comma-joined string; the row
 * checkbox listener, the select-all toggle, onResume and submitReceive all read or write it.
 * Submission is a chain run through messageHandler: the first signature is uploaded or skipped,
 * message 1 stores its URL and starts the second, and message 2 stores that URL and calls
 * submitReceive. Signatures come back from SignaActivity through onActivityResult, get a watermark
 * of server time and location, and are saved to sign1Path or sign2Path, whose existence the chain
 * checks. A successful receive sends message 3 to the host activity's handler.
 */
package com.sl.qcpdj.ui.bingsichu.fragment;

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
import com.sl.qcpdj.ui.bingsichu.activity.CollectionActivity;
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

import unnamed.AddressLocator;
import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.HttpClient;
import unnamed.ImageUploader;
import unnamed.ImageUtil;
import unnamed.PrefsHelper;
import unnamed.ServerTimeHelper;
import unnamed.StorageUtils;
import unnamed.UploadCallback;

public class CollectionNoFragment extends Fragment implements View.OnClickListener {
    private WuJieshouAdapter adapter;

    /**
     * Replaced as a whole by the parsed server response in loadReceiveTable; it starts as an empty
     * list, so the null and size checks elsewhere also cover a load that has not finished or has
     * failed.
     */
    private List<DaiJieshouBean> bills = new ArrayList<>();
    @BindView(R.id.et_foot_treat)
    EditText etFootTreat;
    @BindView(R.id.tv_coll_no_all)
    TextView tvTongji;
    @BindView(R.id.tv_wu_chuli_mingxi)
    TextView tvWuChuliMingxi;
    @BindView(R.id.tv_wu_detail_all)
    CheckBox tvWuDetailAll;
    @BindView(R.id.tv_wu_jieshou)
    public TextView tvWuJieshou;
    @BindView(R.id.lv_treatment)
    RecyclerView lvTreatment;
    @BindView(R.id.tv_coll_date)
    TextView tvCollDate;
    @BindView(R.id.bt_foot_clear_all)
    TextView btFootClearAll;
    public boolean signatureSaved = false;
    private EditText treatmentInput;
    private TextView reSignText1, clearAllView, clearSignText1, infoSignText1;
    private ImageView signImage1;
    /**
     * Bill type sent to the server as "billFlag"; setupViews overwrites it from the fragment
     * arguments, defaulting to 11, and 11 selects the "查勘日期" date label while any other value
     * selects "收集日期".
     */
    private int flag = 11;
    /**
     * Local file for the first signature, named with a timestamp. onActivityResult gives it a
     * fresh name on each new signature and the clear dialog sets it to "", so the receive chain
     * finds no file and skips that upload.
     */
    private String sign1Path = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "whh.jpg";
    /**
     * Local file for the second signature, handled the same way as sign1Path; message 1 also
     * treats an empty value as "no signature".
     */
    private String sign2Path = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "gfsy.jpg";
    /**
     * Set by the location callback; both stay 0.0 until it fires, and those values then go into
     * the watermark and the submitted request.
     */
    private double lat, lon;
    private ProgressDialog progressDialog;

    /**
     * URLs of the uploaded signatures. They start as "", so a bill set submitted without a
     * signature sends empty sign fields.
     */
    private String factorySign = "";
    private String officialSign = "";
    /**
     * Number of rows the adapter is told to display, updated by the "more" button.
     */
    private int shownCount;

    /**
     * Mirrors the select-all checkbox; setupList uses it to pick the adapter's select mode when
     * the list is rebuilt.
     */
    public boolean allSelected = false;
    /**
     * Hand-off slot between an upload callback and the next handler step. It is read and then
     * reset to "" in each step, so a skipped second upload cannot reuse the first signature's URL.
     */
    private String uploadedPath;

    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        // Sums getQty over all bills for the summary line; for example, two bills
                        // with quantities 2 and 3 show a bill count of 2 and a head count of 5.
                        if (bills != null && bills.size() > 0) {
                            int shu = 0;
                            for (int i = 0; i < bills.size(); i++) {
                                shu += bills.get(i).getQty();
                            }
                            tvTongji.setText(Html.fromHtml("单据数量：<strong><font color='#f21b1b'>" + bills.size() + "</font></strong> 张，死亡头数：<strong><font color='#f21b1b'>" + shu + "</font></strong>头"));
                            setupList();
                        } else {
                            tvMoreNo.setVisibility(View.GONE);
                            tvTongji.setText(Html.fromHtml("单据数量：<strong><font color='#f21b1b'>0</font></strong> 张，死亡头数：<strong><font color='#f21b1b'>0</font></strong>头"));
                        }
                    } catch (Exception e) {
                    }

                    break;
                case 1:
                    try {
                        // Reached after the first upload succeeded or was skipped; on a skip
                        // uploadedPath is still "" and factorySign keeps its earlier value.
                        if (!TextUtils.isEmpty(uploadedPath)) {
                            factorySign = uploadedPath;
                        }
                        uploadedPath = "";
                        // The second signature is uploaded only if its path is non-empty and the
                        // file exists; otherwise the chain goes straight to step 2.
                        if (sign2Path != null && sign2Path.length() > 0) {
                            if (new File(sign2Path).exists()) {
                                uploadImage(sign2Path, 2);
                            } else {
                                messageHandler.sendEmptyMessage(2);
                            }
                        } else {
                            messageHandler.sendEmptyMessage(2);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 2:

                    // Final step: store the second signature's URL, if one was uploaded, and send
                    // the receive request.
                    if (!TextUtils.isEmpty(uploadedPath)) {
                        officialSign = uploadedPath;
                    }
                    uploadedPath = "";
                    submitReceive();
                    break;
            }
        }
    };
    private TextView nextButton;
    private TextView receiveButton;
    private RelativeLayout signArea1;
    @BindView(R.id.rl1_aaaa)
    RelativeLayout rl1Aaaa;
    @BindView(R.id.rl1_bbbb)
    RelativeLayout rl_QM2;
    @BindView(R.id.img_qianming2_base_js)
    ImageView img_QM2;
    @BindView(R.id.tv_chongxinbianji1_base_info)
    TextView tvChongxinbianji1BaseInfo;
    @BindView(R.id.img_qianming1_base_info)
    ImageView imgQianming1BaseInfo;
    @BindView(R.id.tv_clear1_base_info)
    TextView tvClear1BaseInfo;
    @BindView(R.id.tv_info1_base_info)
    TextView tvInfo1BaseInfo;
    @BindView(R.id.tv_chongxinbianji2_js)
    TextView mToEdit2;
    @BindView(R.id.tv_clear2_base_js)
    TextView mClear2;
    @BindView(R.id.tv_info2_base_js)
    TextView mInfo2;
    @BindView(R.id.tv_more_no)
    TextView tvMoreNo;

    /**
     * Handler of the host activity. It is set only when the host is a CollectionActivity and is
     * told about a successful receive with message 3.
     */
    private Handler parentHandler;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof CollectionActivity) {
            parentHandler = ((CollectionActivity) activity).handler;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, then bound by ButterKnife; some of the same views are also
        // kept in plain fields, which the signature code uses.
        View view = inflater.inflate(R.layout.fragment_collection_no, null);
        ButterKnife.bind(this, view);
        this.receiveButton = view.findViewById(R.id.bt_foot);
        this.clearAllView = view.findViewById(R.id.bt_foot_clear_all);
        this.nextButton = view.findViewById(R.id.bt_foot_next);
        this.treatmentInput = view.findViewById(R.id.et_foot_treat);

        this.reSignText1 = view.findViewById(R.id.tv_chongxinbianji1_base_info);
        this.clearSignText1 = view.findViewById(R.id.tv_clear1_base_info);
        this.infoSignText1 = view.findViewById(R.id.tv_info1_base_info);
        this.signArea1 = view.findViewById(R.id.rl1_aaaa);
        this.signImage1 = view.findViewById(R.id.img_qianming1_base_info);
        // When the "Controllers" preference contains "19", the second signature area is hidden, so
        // no second signature can be taken and step 1 of the chain skips that upload.
        if (PrefsHelper.getString("Controllers", getActivity()).contains("19") ){
            rl_QM2.setVisibility(View.GONE);
        }

        // setupViews also starts the list download, so it must run after all views are found.
        setupViews();
        Log.i("tag", PrefsHelper.getString("QRcode", getActivity()));
        //定位
        AddressLocator.locateWithRetry(getActivity(), (lat, lon, address) -> setLocation(lat, lon, address));

        return view;
    }

    private void setLocation(double lat, double lon, String address) {
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The pending count is the number of comma-separated IDs in "BillIDs", e.g. "7,9,12" shows
        // 3; the value must be non-null and longer than one character, otherwise 0 is shown.
        if (PrefsHelper.getString("BillIDs", getActivity()) != null && PrefsHelper.getString("BillIDs", getActivity()).length() > 1) {

            tvWuJieshou.setText(Html.fromHtml("待接收单据：<strong><font color='#f21b1b'>" + PrefsHelper.getString("BillIDs", getActivity()).split(",").length + "</font><strong> 张"));


        } else {
            tvWuJieshou.setText(Html.fromHtml("待接收单据：<strong><font color='#f21b1b'>0</font><strong> 张"));
        }
    }

    /**
     * Builds a fresh adapter over the current bills each time the list loads. The select mode is 1
     * when all bills are selected and 2 otherwise. The progress dialog is shown and dismissed
     * within this same call.
     */
    private void setupList() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("加载中...");
        progressDialog.show();
        // A new adapter is built on every call.
        adapter = new WuJieshouAdapter(bills, getActivity());
        lvTreatment.setAdapter(adapter);
        if (allSelected) {
            adapter.setSelectMode(1);
        } else {
            adapter.setSelectMode(2);
        }
        tvMoreNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Reveals five more rows per tap. With 12 bills and 5 shown, 5+5=10 is not
                        // above 12, so 10 are shown; on the next tap 10+5=15 is above 12, so all
                        // 12 are shown and the button is hidden.
                        if (adapter.getItemCount() + 5 > bills.size()) {
                            adapter.setDisplayMode(bills.size());
                            shownCount = bills.size();
                            adapter.notifyDataSetChanged();
                            tvMoreNo.setVisibility(View.GONE);
                        } else {
                            adapter.setDisplayMode(adapter.getItemCount() + 5);
                            // Reads the adapter's count after setDisplayMode, so shownCount
                            // follows whatever the adapter now reports.
                            shownCount = adapter.getItemCount();
                            adapter.notifyDataSetChanged();

                        }

                    }
                }, 100);

            }
        });
        adapter.setCheckListener(new WuDetailAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Each tap rebuilds the selection from the adapter's checked items. The select-all
                // checkbox follows whether every bill is checked.
                List<DaiJieshouBean> checked = adapter.getCheckedItems();
                Log.i("tag", "size==" + checked.size());
                if (checked.size() == bills.size()) {
                    allSelected = true;
                    tvWuDetailAll.setChecked(allSelected);
                } else {
                    allSelected = false;
                    tvWuDetailAll.setChecked(allSelected);
                }

                if (checked.size() > 0) {
                    // IDs are joined with a trailing comma, which substring then drops: checked
                    // IDs 7 and 9 give "7,9," and then "7,9" is stored.
                    String id = "";

                    for (int i = 0; i < checked.size(); i++) {
                        id += checked.get(i).getID() + ",";
                    }

                    PrefsHelper.putString("BillIDs", id.substring(0, id.length() - 1), getActivity());
                    tvWuJieshou.setText(Html.fromHtml("待接收单据：<strong><font color='#f21b1b'>" + PrefsHelper.getString("BillIDs", getActivity()).split(",").length + "</font><strong> 张"));

                } else {
                    // No rows checked: the preference is removed rather than stored empty, so the
                    // receive button shows its "choose bills" warning.
                    PrefsHelper.remove("BillIDs", getActivity());
                    tvWuJieshou.setText(Html.fromHtml("待接收单据：<strong><font color='#f21b1b'>0</font><strong> 张"));
                }


            }
        });
        progressDialog.dismiss();
    }


    private void setupViews() {
        this.signArea1.setOnClickListener(this);
        clearSignText1.setOnClickListener(this);
        reSignText1.setOnClickListener(this);

        rl_QM2.setOnClickListener(this);

        mClear2.setOnClickListener(this);
        mToEdit2.setOnClickListener(this);


        tvWuDetailAll.setOnClickListener(this);


        tvWuChuliMingxi.setOnClickListener(this);
        // getArguments() must be non-null here and in loadReceiveTable, which also reads
        // "checkerid" and "colloctionerid" from it.
        flag = getArguments().getInt("flag", 11);

        Log.i("tag", flag + "-------");
        if (flag == 11) {
            tvCollDate.setText("查勘日期");
        } else {
            tvCollDate.setText("收集日期");
        }
        this.receiveButton.setText("接收");

        // Vertical scrolling of the list itself is turned off; more rows are reached through the
        // "more" button instead.
        LinearLayoutManager ll = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        lvTreatment.setLayoutManager(ll);
        lvTreatment.addItemDecoration(new DividerItemDecoration(10, 0, 0, 0));

        this.receiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap within the debounce interval only shows a "do not resubmit" toast.
                if (!isDoubleClick()) {
                    Log.i("tag", PrefsHelper.getString("BillIDs", getActivity()));
                    // Starts the receive chain. With no saved first signature file, message 1 is
                    // sent at once so the chain goes on without it; the loading dialog stays up
                    // until an upload fails or the request returns.
                    if (PrefsHelper.getString("BillIDs", getActivity()) != null && PrefsHelper.getString("BillIDs", getActivity()).length() > 0) {
                        DialogHelper.showLoading(getActivity(), AppUtils.getStringRes(R.string.waiting_data_up_init));
                        //上传签名
                        if (new File(sign1Path).exists()) {
                            uploadImage(sign1Path, 1);
                        } else {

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

        loadReceiveTable();
    }

    private long lastClickTime;
    /**
     * Window in milliseconds for isDoubleClick.
     */
    private final int debounceIntervalMs = 2000;

    // Returns true when clicked again within the debounce interval
    public boolean isDoubleClick() {
        long curClickTime = System.currentTimeMillis();
        boolean isClickTwo = (curClickTime - lastClickTime <= debounceIntervalMs);
        lastClickTime = curClickTime;
        return isClickTwo;
    }

    //列表数据
    private void loadReceiveTable() {
        // Requests the bills for this user, bill flag, checker and collector. A success parses the
        // JSON array into bills and posts message 0; a failure only closes the loading dialog, so
        // the list keeps its previous contents.
        DialogHelper.showDefaultLoading(getContext());
        Map<String, String> params = new HashMap<>();
        params.put("userid", PrefsHelper.getString("ID", getActivity()));
        params.put("billFlag", flag + "");
        params.put("checkerid", getArguments().getString("checkerid"));
        params.put("colloctionerid", getArguments().getString("colloctionerid"));

        Log.i("tag", params.toString());
        HttpClient.get(Url.getBaseUrl() + "api/WHHfactory/GetReceiveTable", params, new HttpClient.ResponseCallback() {

            @Override
            public void onSuccess(String result) throws Exception {
                Log.i("tag", result);
                DialogHelper.dismissProgress(getActivity());
                Gson gson = new Gson();


                // Gson can return null here, for example for an empty body; message 0 checks for
                // null before using the list.
                bills = gson.fromJson(result, new TypeToken<List<DaiJieshouBean>>() {
                }.getType());

                messageHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                DialogHelper.dismissProgress(getActivity());
            }
        });
    }

    /**
     * Uploads a local signature file under a generated remote key built from a folder name, a
     * fixed segment, the user ID and a random file name. On success the returned path goes into
     * uploadedPath and nextMessage continues the chain. On failure the chain stops with an error
     * tip and nothing is submitted.
     */
    private void uploadImage(final String path, final int nextMessage) {
        String Type = "register/" + com.sl.qcpdj.qiniu.RandomNumberActivity.getFolderName() + "/" + "12" + "/" + PrefsHelper.getString("ID", getActivity()) + "/" + com.sl.qcpdj.qiniu.RandomNumberActivity.getFileNamePrefix() + RandomNumberActivity.getFileNameSuffix() + ".jpg";
        ImageUploader.getInstance().upload(path, Type, new UploadCallback() {
            @Override
            public void onSuccess(String path) {
                uploadedPath = path;
                messageHandler.sendEmptyMessage(nextMessage);
            }

            @Override
            public void onFailure(String error) {
                DialogHelper.dismissProgress(getActivity());
                DialogHelper.showErrorTip(getActivity(), "上传失败," + AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }

    /**
     * The params map is only logged; the request actually sent is the ReceiceBean built from the
     * same values. The receiver and official name fields are sent empty.
     */
    private void submitReceive() {
        Map<String, String> params = new HashMap<>();
        params.put("BillIDs", PrefsHelper.getString("BillIDs", getActivity()));
        params.put("LoginID", PrefsHelper.getString("手机号码", getActivity()));
        params.put("ReceiveMan", "");
        params.put("FactorySign", factorySign);
        params.put("CLCOfficialMan", "");
        params.put("CLCOfficialManSign", officialSign);
        params.put("lon", lon + "");
        params.put("lat", lat + "");
        Log.i("tag", params.toString());
        ReceiceBean bean = new ReceiceBean(PrefsHelper.getString("BillIDs", getActivity()), PrefsHelper.getString("手机号码", getActivity()), "", factorySign, "", officialSign, lon + "", lat + "");
        CallManager.getBaseAPI().WHHfactory(bean).enqueue(new retrofit2.Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                DialogHelper.dismissProgress(getActivity());
                ResultPublic rp = response.body();
                // A null body means a non-success HTTP response; the status code is appended to
                // the network error tip.
                if (rp == null) {
                    DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net) + response.code());
                    return;
                }
                Log.i("tag", rp.toString());
                // On success the selection is cleared so a later onResume shows 0. A visit log
                // entry is saved, and message 3 tells the host activity.
                if (!rp.isIsError()) {
                    PrefsHelper.remove("BillIDs", getActivity());
                    //保存日志
                    NetLog netLog = new NetLog(getActivity());
                    netLog.saveVisitLog("无害化接收");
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
            case R.id.get_back_tv:
                HideKeyboardUtils.hideKeyboard(getActivity());
                break;

            // Request code 1 is the first signature and 2 is the second; onActivityResult uses the
            // same codes to choose which image and path to update.
            case R.id.rl1_aaaa: {

                Intent intent = new Intent(getActivity(), SignaActivity.class);
                startActivityForResult(intent, 1);
                break;
            }

            case R.id.rl1_bbbb: {

                Intent intent = new Intent(getActivity(), SignaActivity.class);
                startActivityForResult(intent, 2);
                break;
            }
            case R.id.tv_clear1_base_info: {

                showClearDialog(1);


                break;
            }

            case R.id.tv_chongxinbianji1_base_info: {
                showResignDialog(1);
                break;
            }
            case R.id.tv_clear2_base_js: {

                showClearDialog(2);


                break;
            }

            case R.id.tv_chongxinbianji2_js: {
                showResignDialog(2);
                break;
            }
            case R.id.tv_wu_detail_all:
                // The select-all toggle does nothing until a non-empty list and its adapter exist.
                if (bills == null || bills.size() <= 0 || adapter == null) {
                    return;
                }

                // Deselecting all removes the stored IDs. Selecting all stores every bill's ID
                // joined by commas, the same format the row checkbox listener writes.
                if (allSelected) {
                    PrefsHelper.remove("BillIDs", getActivity());
                    adapter.setSelectMode(2);
                    adapter.notifyDataSetChanged();
                    allSelected = false;
                    tvWuDetailAll.setChecked(allSelected);
                } else {
                    if (bills.size() > 0) {
                        String id = "";

                        for (int i = 0; i < bills.size(); i++) {
                            id += bills.get(i).getID() + ",";
                        }
                        PrefsHelper.putString("BillIDs", id.substring(0, id.length() - 1), getActivity());
                    }
                    adapter.setSelectMode(1);
                    adapter.notifyDataSetChanged();
                    allSelected = true;
                    tvWuDetailAll.setChecked(allSelected);
                }


                break;

        }
    }

    /**
     * Asks for confirmation and then resets that signature's area to its empty state and opens
     * SignaActivity again with the matching request code. The stored path is left as it is until a
     * new result replaces it.
     */
    private void showResignDialog(int index) {
        switch (index) {
            case 1: {
                DialogHelper.showNoPermissionDialog(getActivity(), AppUtils.getStringRes(R.string.can_clear) + "交送人员签名", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        clearSignText1.setVisibility(View.INVISIBLE);
                        reSignText1.setVisibility(View.INVISIBLE);
                        infoSignText1.setVisibility(View.VISIBLE);
                        signArea1.setClickable(true);
                        // The view is hidden before recycleImage frees its bitmap, so it does not
                        // draw a recycled bitmap.
                        signImage1.setVisibility(View.GONE);
                        recycleImage(signImage1);

                        Intent intent = new Intent(getActivity(), SignaActivity.class);
                        startActivityForResult(intent, 1);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            }
            case 2: {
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
                        Intent intent = new Intent(getActivity(), SignaActivity.class);
                        startActivityForResult(intent, 2);

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted signature of request 1 is handled. The extra "bitmap" holds a file
        // path, and that file is decoded, watermarked with server time and "lon,lat", compressed,
        // shown, and saved under a fresh timestamped name. The source file is then deleted.
        if (requestCode == 1 && resultCode == SignaActivity.resultCode) {
            infoSignText1.setVisibility(View.GONE);
            signArea1.setClickable(false);
            signImage1.setVisibility(View.VISIBLE);
            clearSignText1.setVisibility(View.VISIBLE);
            reSignText1.setVisibility(View.VISIBLE);
            final String path = data.getStringExtra("bitmap");
            final Bitmap bmp = BitmapFactory.decodeFile(path);

            ServerTimeHelper.fetchServerTime(getActivity(), new TimeLoadListener() {
                @Override
                public void onTimeLoaded(String dateTime) {
                    Bitmap newBmp = ImageUtil.addWatermark(bmp, dateTime, lon + "," + lat, "", "签名时间", "");
                    newBmp = ImageUtil.compressBitmap(newBmp);
                    // A new file name is made for each signature, so the receive chain uploads the
                    // newest one.
                    sign1Path = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "whh.jpg";
                    signImage1.setImageBitmap(newBmp);
                    new File(path).delete();
                    saveBitmap(newBmp, sign1Path, 1);
                }
            });
        }


        // The same flow for the second signature; its result goes to img_QM2 and sign2Path.
        if (requestCode == 2 && resultCode == SignaActivity.resultCode) {
            mInfo2.setVisibility(View.GONE);
            rl_QM2.setClickable(false);
            img_QM2.setVisibility(View.VISIBLE);
            mClear2.setVisibility(View.VISIBLE);
            mToEdit2.setVisibility(View.VISIBLE);
            final String path = data.getStringExtra("bitmap");
            final Bitmap bmp = BitmapFactory.decodeFile(path);
            ServerTimeHelper.fetchServerTime(getActivity(), new TimeLoadListener() {
                @Override
                public void onTimeLoaded(String dateTime) {

                    Bitmap newBmp = ImageUtil.addWatermark(bmp, dateTime, lon + "," + lat, "", "签名时间", "");
                    newBmp = ImageUtil.compressBitmap(newBmp);
                    sign2Path = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "gfsy.jpg";
                    img_QM2.setImageBitmap(newBmp);
                    new File(path).delete();
                    saveBitmap(newBmp, sign2Path, 1);
                }
            });
        }
    }

    /**
     * Replaces any file at path with a JPEG at quality 90. signatureSaved is set only when
     * signature is 1. An I/O error is only logged, so no file exists afterwards and the receive
     * chain skips that upload.
     */
    public void saveBitmap(Bitmap bitmap, String path, int signature) {

        File file = new File(path);

        if (file.exists())

            file.delete();

        try {
            FileOutputStream outputStream = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);

            outputStream.flush();

            outputStream.close();

            if (signature == 1)
                signatureSaved = true;

        } catch (FileNotFoundException e) {

            Log.e("TAG", "FileNotFoundException");

            e.printStackTrace();
        } catch (IOException e) {

            Log.e("TAG", "IOException");

            e.printStackTrace();

        }

    }

    /**
     * One confirm listener serves both signatures and branches on index. Clearing hides and
     * recycles the image and sets the path to "", so the next receive skips that upload.
     */
    private void showClearDialog(int index) {

        final DialogInterface.OnClickListener dialogClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (index) {
                    case 1: {

                        clearSignText1.setVisibility(View.INVISIBLE);
                        reSignText1.setVisibility(View.INVISIBLE);
                        infoSignText1.setVisibility(View.VISIBLE);
                        signArea1.setClickable(true);
                        signImage1.setVisibility(View.GONE);
                        recycleImage(signImage1);
                        sign1Path = "";
                        break;
                    }
                    case 2: {
                        mClear2.setVisibility(View.INVISIBLE);
                        mToEdit2.setVisibility(View.INVISIBLE);
                        mInfo2.setVisibility(View.VISIBLE);
                        rl_QM2.setClickable(true);
                        img_QM2.setVisibility(View.GONE);
                        recycleImage(img_QM2);
                        sign2Path = "";
                        break;
                    }
                }
            }
        };
        switch (index) {
            case 1: {
                DialogHelper.showNoPermissionDialog(getActivity(), AppUtils.getStringRes(R.string.can_clear_sig), dialogClick, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            }
            case 2: {
                DialogHelper.showNoPermissionDialog(getActivity(), AppUtils.getStringRes(R.string.can_clear_sig), dialogClick, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            }
        }
    }

    /**
     * Frees the bitmap behind an ImageView that holds a BitmapDrawable; a null view, another
     * drawable type or an already recycled bitmap is left alone.
     */
    public static void recycleImage(ImageView img) {
        if (img == null) {
            return;
        }
        Drawable drawable = img.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }


}
