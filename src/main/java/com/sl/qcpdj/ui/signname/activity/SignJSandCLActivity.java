/*
 * Shows the user's unsigned collect or dispose documents for one chosen date, lets them tick rows
 * and draw a signature, then uploads the signature image and submits the ticked IDs with that
 * image's URL and the device coordinates. A radio group, the date picker, the no-sign date dialog
 * and the village search all change the shared filters: signType, village and the date text. Each
 * change goes through loadReceivedSigns or loadDisposedSigns into signList. The handler then
 * refreshes the screen on message 0. Submitting runs uploadSignImage, whose success posts message
 * 1 so uploadSign sends the batch and reloads the list.
 */
package com.sl.qcpdj.ui.signname.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.sl.qcpdj.bean.NoSignCountBean;
import com.sl.qcpdj.bean.SignBean;
import com.sl.qcpdj.bean.SignUploadBean;
import com.sl.qcpdj.qiniu.RandomNumberActivity;
import com.sl.qcpdj.ui.signname.adapter.NoSignListAdapter;
import com.sl.qcpdj.ui.signname.adapter.SignAdapter;
import com.sl.qcpdj.ui.whh_chakan.SignaActivity;
import com.sl.qcpdj.ui.whh_shenbao.SearchInfoActivity;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AddressLocator;
import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.ImageUploader;
import unnamed.ImageUtil;
import unnamed.LocationHelper;
import unnamed.PrefsHelper;
import unnamed.ServerTimeHelper;
import unnamed.StorageUtils;
import unnamed.UploadCallback;

/**
 * Also serves as the click listener for its own views: the handler passes the activity to
 * setOnClickListener, and clicks are routed by id in processOnclick.
 */
public class SignJSandCLActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView titleRight;

    @BindView(R.id.rg_sign)
    RadioGroup rgSign;

    @BindView(R.id.tv_sign_pre)
    TextView tvSignPre;
    @BindView(R.id.tv_coll_no_date)
    TextView tvCollNoDate;
    @BindView(R.id.tv_quick_nomore)
    TextView tvQuickNomore;
    @BindView(R.id.lv_sign)
    RecyclerView lvSign;

    /**
     * Created in initData over signList, so it reads and changes the same list object this class
     * fills; it also tracks which rows are checked.
     */
    private SignAdapter adapter;
    private List<SignBean.DataBean> signList = new ArrayList<>();

    @BindView(R.id.tv_info2_base_js)
    TextView mInfo1;
    @BindView(R.id.img_qianming2_base_js)
    ImageView img_QM1;
    @BindView(R.id.rl1_bbbb)
    RelativeLayout rl_QM1;
    @BindView(R.id.tv_chongxinbianji2_js)
    TextView mToEdit1;
    @BindView(R.id.tv_clear2_base_js)
    TextView mClear1;
    @BindView(R.id.bt_foot)
    TextView btFoot;
    /**
     * Holds the date shown in tvCollNoDate, with month kept 1-based; the date picker is reopened
     * with month - 1.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Both stay 0.0 until a location callback stores a fix, so a submit before that sends "0.0"
     * for each.
     */
    private double longitude, latitude;
    /**
     * Starts as a timestamped path whose file does not exist yet, so the submit check asks for a
     * signature until onActivityResult saves one; after a submit or a clear it is blanked.
     */
    private String signImagePath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "gfsy.jpg";//签名图片
    /**
     * "2" selects the collect list and "3" the dispose list; the same value is parsed as an
     * integer and sent in the upload, and every reload branches on it.
     */
    private String signType = "2";
    /**
     * Village filter passed to both list requests; empty until the search screen returns a value
     * under the "content" extra.
     */
    private String village = "";
    private String selectedIds = "";
    /**
     * Set only by the image upload's success callback, just before message 1 triggers uploadSign,
     * which sends it with the IDs.
     */
    private String signImageUrl;
    /**
     * Backs the no-sign date dialog; cleared on every fetch so the dialog shows only the latest
     * response.
     */
    private List<NoSignCountBean.DataBean> noSignDates = new ArrayList<>();

    /**
     * Created while the activity is built, so its messages run on the main thread. Message 0
     * follows a list load and message 1 follows a successful image upload, letting network
     * callbacks hand work to the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A non-empty list wires up the signature and submit views. An empty one shows the
                // "no more" label and asks for nearby unsigned dates, so the user can jump to a
                // date that has documents.
                case 0:
                    adapter.notifyDataSetChanged();
                    if (signList != null && signList.size() > 0) {
                        tvQuickNomore.setVisibility(View.GONE);
                        rl_QM1.setOnClickListener(SignJSandCLActivity.this);
                        mClear1.setOnClickListener(SignJSandCLActivity.this);
                        mToEdit1.setOnClickListener(SignJSandCLActivity.this);
                        btFoot.setOnClickListener(SignJSandCLActivity.this);
                    } else {
                        tvQuickNomore.setVisibility(View.VISIBLE);
                        // The method name chosen here picks the server query: collect dates for
                        // type 2, dispose dates for type 3.
                        if (signType.equals("2")) {
                            loadNoSignDates("GetReceiveNoSignNearlyAMonth", 1);
                        } else if (signType.equals("3")) {
                            loadNoSignDates("GetDisposeNoSignNearlyAMonth", 1);
                        }
                    }
                    DialogHelper.dismissProgress(SignJSandCLActivity.this);
                    break;
                case 1:
                    // Reached only after the signature image is uploaded and signImageUrl is set,
                    // so uploadSign always sends a fresh URL.
                    uploadSign();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * DatePicker gives a 0-based month; onDateSelected converts it before storing or showing it.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            onDateSelected(year, monthOfYear, dayOfMonth);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Locates at once if GPS is on. Otherwise a dialog that cannot be cancelled sends the user
        // to location settings with request 10, which onActivityResult checks again.
        if (LocationHelper.getInstance(this).isGpsEnabled()) {
            AddressLocator.locateWithRetry(SignJSandCLActivity.this, this::setLocation);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(AppUtils.getStringRes(R.string.tips))
                    .setMessage(AppUtils.getStringRes(R.string.openGpsShow))
                    .setCancelable(false)
                    .setPositiveButton(R.string.openGps, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 10);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Stores only the coordinates; the address is ignored. They are later used in the signature
     * watermark and the upload.
     */
    private void setLocation(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Fetches the dates near the current one that still have unsigned documents, and opens the
     * picker dialog when any come back. The flag is passed straight to the API, and the "时间"
     * preference is sent with each request.
     */
    private void loadNoSignDates(String method, int flag) {
        noSignDates.clear();
        DialogHelper.showDefaultLoading(SignJSandCLActivity.this);
        Call<NoSignCountBean> dataBeanCall;
        // The "_NP" method name uses its own endpoint, keyed by the "OuId" preference. Any other
        // name is passed as the method argument of the shared endpoint, keyed by "ID".
        if (method.equals("GetCheckNoSignNearlyAMonth_NP")) {
            dataBeanCall = CallManager.getBaseAPI()
                    .getNoSignNearlyAMonthNP(PrefsHelper.getString("OuId", this), PrefsHelper.getString("时间", this), flag);
        } else {
            dataBeanCall = CallManager.getBaseAPI()
                    .getNoSignNearlyAMonth(method, PrefsHelper.getString("ID", this), PrefsHelper.getString("时间", this), flag);
        }
        dataBeanCall.enqueue(new Callback<NoSignCountBean>() {
            @Override
            public void onResponse(Call<NoSignCountBean> call, Response<NoSignCountBean> response) {
                DialogHelper.dismissProgress(SignJSandCLActivity.this);
                NoSignCountBean resultPublic = response.body();
                // On an error flag or a missing body, the server message is shown if there is one;
                // otherwise a fixed network prompt is shown. noSignDates then stays empty.
                if (resultPublic != null && !resultPublic.isIsError()) {
                    Log.i("tag", new Gson().toJson(resultPublic));
                    noSignDates.addAll(resultPublic.getData());
                    if (!noSignDates.isEmpty()) {
                        showNoSignDialog();
                    }
                } else {
                    DialogHelper.showErrorTip(SignJSandCLActivity.this, resultPublic != null && !TextUtils.isEmpty(resultPublic.getMessage()) ? resultPublic.getMessage() : "请检查网络");
                }
            }

            @Override
            public void onFailure(Call<NoSignCountBean> call, Throwable t) {
                DialogHelper.dismissProgress(SignJSandCLActivity.this);
                DialogHelper.showErrorTip(SignJSandCLActivity.this, "请检查网络" + t.toString());
            }
        });
    }

    /**
     * Builds a dialog listing noSignDates; tapping a row puts that date into tvCollNoDate and
     * reloads the list for the current signType with it.
     */
    private void showNoSignDialog() {
        final Dialog dialog;
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_no_sign_list, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_carlist);

        // The dialog is shown first and only then given the inflated view through its window, so
        // the list layout replaces the builder's default content.
        dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(view);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        NoSignListAdapter noSignListAdapter = new NoSignListAdapter(noSignDates, this);
        noSignListAdapter.setListener(new NoSignListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int pos) {
                tvCollNoDate.setTextColor(Color.BLACK);
                // The chosen date string goes straight into tvCollNoDate, and the reload reads it
                // back from there as its date argument.
                tvCollNoDate.setText(noSignDates.get(pos).getNoSignDate());
                if (signType.equals("2")) {
                    loadReceivedSigns();
                } else if (signType.equals("3")) {
                    loadDisposedSigns();
                }
                dialog.dismiss();
            }
        });
        recyclerView.setAdapter(noSignListAdapter);
    }

    @Override
    public void initData() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based. January gives 0, is stored as 1 and shown as "01"; day 7 is
        // shown as "07", so the text is always year-MM-dd.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        tvCollNoDate.setText(new StringBuffer()
                .append(year).append("-")
                .append(String.format("%02d", month)).append("-")
                .append(String.format("%02d", day)));

        tvCollNoDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(SignJSandCLActivity.this, dateSetListener, year, month - 1, day).show();
            }
        });

        // Vertical scrolling is turned off for the document list, so it does not scroll on its
        // own.
        RecyclerView.LayoutManager carLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ((LinearLayoutManager) carLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        lvSign.setLayoutManager(carLayoutManager);
        lvSign.addItemDecoration(new DividerItemDecoration(10, 10, 0, 0));

        adapter = new SignAdapter(signList, this);
        lvSign.setAdapter(adapter);
        signType = "2";
        tvSignPre.setText("接收日期：");
        loadReceivedSigns();
    }

    /**
     * The month argument is 0-based, as DatePicker gives it. Picking the fourth month gives 3: the
     * field stores 4 and the text shows "04", so reopening the picker with month - 1 lands on the
     * same month.
     */
    public void onDateSelected(int year, int month, int day) {
        tvCollNoDate.setTextColor(Color.BLACK);
        this.year = year;
        this.month = month + 1;
        this.day = day;
        tvCollNoDate.setText(new StringBuffer()
                .append(year).append("-")
                .append(String.format("%02d", month + 1)).append("-")
                .append(String.format("%02d", day)));
        if (signType.equals("2")) {
            loadReceivedSigns();
        } else if (signType.equals("3")) {
            loadDisposedSigns();
        }
    }

    /**
     * 加载接受的单据数据
     */
    private void loadReceivedSigns() {
        signList.clear();
        if (adapter != null) {
            adapter.selectAll(0);
            adapter.notifyDataSetChanged();
        }
        DialogHelper.showDefaultLoading(this);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", PrefsHelper.getString("ID", this));
        map.put("signType", signType);
        map.put("village", village);
        Log.i("tag", map.toString());

        // Sends the user ID, the village filter, the displayed date text and the "时间" preference.
        // The date is read from the view, so whatever tvCollNoDate shows is what gets queried.
        CallManager.getBaseAPI().GetNoSignFactoryCollect(PrefsHelper.getString("ID", this), village, tvCollNoDate.getText().toString(), PrefsHelper.getString("时间", this))
                .enqueue(new Callback<SignBean>() {
                    @Override
                    public void onResponse(Call<SignBean> call, Response<SignBean> response) {
                        DialogHelper.dismissProgress(SignJSandCLActivity.this);
                        SignBean resultPublic = response.body();
                        if (resultPublic != null && !resultPublic.isIsError()) {
                            Log.i("tag", new Gson().toJson(resultPublic));
                            // signList is cleared again before filling, so two overlapping loads
                            // cannot both append their rows. The UI work is left to message 0.
                            List<SignBean.DataBean> homepageInfos = new ArrayList<>();
                            homepageInfos.addAll(resultPublic.getData());
                            signList.clear();
                            signList.addAll(homepageInfos);
                            handler.sendEmptyMessage(0);
                        } else {

                            // The list was cleared at the start, so this refresh leaves an empty
                            // list behind the error tip.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            DialogHelper.showErrorTip(SignJSandCLActivity.this, resultPublic != null && !TextUtils.isEmpty(resultPublic.getMessage()) ? resultPublic.getMessage() : "请检查网络");
                        }
                    }

                    @Override
                    public void onFailure(Call<SignBean> call, Throwable t) {
                        DialogHelper.dismissProgress(SignJSandCLActivity.this);
                        DialogHelper.showErrorTip(SignJSandCLActivity.this, "请检查网络" + t.toString());
                    }
                });
    }

    /**
     * 加载处理的单据数据
     */
    private void loadDisposedSigns() {
        signList.clear();
        if (adapter != null) {
            adapter.selectAll(0);
            adapter.notifyDataSetChanged();
        }
        DialogHelper.showDefaultLoading(this);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", PrefsHelper.getString("ID", this));
        map.put("signType", signType);
        map.put("village", village);
        Log.i("tag", map.toString());

        CallManager.getBaseAPI().GetNoSignFactoryDispose(PrefsHelper.getString("ID", this), village, tvCollNoDate.getText().toString(), PrefsHelper.getString("时间", this))
                .enqueue(new Callback<SignBean>() {
                    @Override
                    public void onResponse(Call<SignBean> call, Response<SignBean> response) {
                        DialogHelper.dismissProgress(SignJSandCLActivity.this);
                        SignBean resultPublic = response.body();
                        if (resultPublic != null && !resultPublic.isIsError()) {
                            Log.i("tag", new Gson().toJson(resultPublic));
                            List<SignBean.DataBean> homepageInfos = new ArrayList<>();
                            homepageInfos.addAll(resultPublic.getData());
                            signList.clear();
                            signList.addAll(homepageInfos);
                            handler.sendEmptyMessage(0);
                        } else {

                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            DialogHelper.showErrorTip(SignJSandCLActivity.this, resultPublic != null && !TextUtils.isEmpty(resultPublic.getMessage()) ? resultPublic.getMessage() : "请检查网络");
                        }
                    }

                    @Override
                    public void onFailure(Call<SignBean> call, Throwable t) {
                        DialogHelper.dismissProgress(SignJSandCLActivity.this);
                        DialogHelper.showErrorTip(SignJSandCLActivity.this, "请检查网络" + t.toString());
                    }
                });
    }

    @Override
    public void initView() {
        toolbarTitle.setText(AppUtils.getStringRes(R.string.xml_rel_main_21));
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("搜索");
        // Switching tabs resets the selection, sets signType and the date label, and reloads with
        // the current date and village. The date and village are not reset.
        rgSign.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_sign_js:
                        if (adapter != null) {
                            adapter.selectAll(0);
                            adapter.notifyDataSetChanged();
                        }
                        signType = "2";
                        tvSignPre.setText("接收日期：");
                        loadReceivedSigns();
                        break;
                    case R.id.rb_sign_cl:
                        if (adapter != null) {
                            adapter.selectAll(0);
                            adapter.notifyDataSetChanged();
                        }
                        signType = "3";
                        tvSignPre.setText("处理日期：");
                        loadDisposedSigns();
                        break;
                }
            }
        });
    }

    /**
     * Sends the checked document IDs, the uploaded signature URL, the type and the coordinates as
     * one batch. On success it reloads the list and returns the signature area to its unsigned
     * state.
     */
    private void uploadSign() {
        // This checks the loaded rows, not the checked ones; the checked-row check happens earlier
        // in processOnclick before the image upload starts.
        if (signList == null || signList.isEmpty()) {
            AppUtils.showAlert("请至少选择一张单据");
            return;
        }

        selectedIds = "";
        List<SignBean.DataBean> checkedItems = adapter.getCheckedItems();
        // Joins the WhhIDs with trailing commas: IDs 12 and 34 give "12,34,", and the substring
        // below drops the last comma to send "12,34". The submit path only gets here with at least
        // one checked row.
        for (int i = 0; i < checkedItems.size(); i++) {
            selectedIds += checkedItems.get(i).getWhhID() + ",";
        }

        // Integer.valueOf needs the "ID" preference to hold a decimal integer, or it throws;
        // signType "2" or "3" becomes 2 or 3.
        Call<ResultPublic> BatchSign = CallManager.getBaseAPI().UploadSign(new SignUploadBean(Integer.valueOf(PrefsHelper.getString("ID", this)),
                selectedIds.substring(0, selectedIds.length() - 1),
                signImageUrl, Integer.valueOf(signType), false, String.valueOf(latitude), String.valueOf(longitude)));

        BatchSign.enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                DialogHelper.dismissProgress(SignJSandCLActivity.this);
                final ResultPublic rp = response.body();
                // A missing body counts as a failure, just like a body with its error flag set;
                // only the second shows a server message.
                if (rp == null || rp.isIsError()) {
                    DialogHelper.showErrorTip(SignJSandCLActivity.this, rp != null ? rp.getMessage() : AppUtils.getStringRes(R.string.need_check_net));
                } else {
                    new NetLog(SignJSandCLActivity.this).saveVisitLog(AppUtils.getStringRes(R.string.xml_rel_main_13));
                    Toast.makeText(SignJSandCLActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    // The reload clears signList and the selection, so the rows just signed drop
                    // out if the server no longer lists them.
                    if (signType.equals("2")) {
                        loadReceivedSigns();
                    } else if (signType.equals("3")) {
                        loadDisposedSigns();
                    }
                    // Undoes the signed-state UI that onActivityResult set up. Blanking
                    // signImagePath makes the next submit ask for a new signature.
                    mClear1.setVisibility(View.INVISIBLE);
                    mToEdit1.setVisibility(View.INVISIBLE);
                    mInfo1.setVisibility(View.VISIBLE);
                    rl_QM1.setClickable(true);
                    img_QM1.setVisibility(View.GONE);
                    recycleImageBitmap(img_QM1);
                    signImagePath = "";
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                DialogHelper.dismissProgress(SignJSandCLActivity.this);
                DialogHelper.showErrorTip(SignJSandCLActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(btFoot);

        setOnClick(rl_QM1);
        setOnClick(mClear1);
        setOnClick(mToEdit1);

        setOnClick(titleRight);
    }

    /**
     * 页面监听
     */
    @Override
    public void processOnclick(View v) {
        // Each case except the signature area returns early on a fast repeat click; the signature
        // area simply does nothing then.
        switch (v.getId()) {
            case R.id.toolbar_right:
                if (AppUtils.isFastClick()) return;
                // Request 5 is answered in onActivityResult only when the result code is also 5,
                // carrying the village text.
                Intent intent = new Intent(SignJSandCLActivity.this, SearchInfoActivity.class);
                intent.putExtra("type", "sign");
                startActivityForResult(intent, 5);
                break;
            case R.id.bt_foot: //提交按钮
                if (AppUtils.isFastClick()) return;
                // Submitting needs both a checked row and a saved signature file. The loading
                // dialog opened here is closed by the upload's failure callback or by uploadSign's
                // callbacks.
                List<SignBean.DataBean> checkedItems = adapter.getCheckedItems();
                if (checkedItems == null || checkedItems.size() <= 0) {
                    DialogHelper.showWarningTip(this, AppUtils.getStringRes(R.string.must_choose_one_class));
                    return;
                }

                File file = new File(signImagePath);
                if (file.exists()) {
                    DialogHelper.showLoading(SignJSandCLActivity.this, AppUtils.getStringRes(R.string.waiting_data_up_init));
                    // Flag 1 becomes the handler message on success, which is what starts
                    // uploadSign.
                    uploadSignImage(signImagePath, 1);
                } else {
                    DialogHelper.showWarningTip(this, "请签名！");
                }
                break;

            case R.id.rl1_bbbb:
                if (!AppUtils.isFastClick()) {
                    Intent signIntent = new Intent(SignJSandCLActivity.this, SignaActivity.class);
                    // Request 1 returns the drawn signature's file path under the "bitmap" extra.
                    startActivityForResult(signIntent, 1);
                }
                break;

            case R.id.tv_chongxinbianji2_js:
                if (AppUtils.isFastClick()) return;
                showRewriteSignDialog(1);
                break;

            case R.id.tv_clear2_base_js:
                if (AppUtils.isFastClick()) return;
                showClearSignatureDialog(1);
                break;

            case R.id.toolbar_back:
                if (AppUtils.isFastClick()) return;
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 图片上传的公共方法
     *
     * @param path 本地文件路径
     */
    private void uploadSignImage(String path, int flag) {
        // Builds the remote key as register/<folder>/12/<user ID>/<prefix><suffix>.jpg, taking the
        // folder and name parts from RandomNumberActivity so each upload gets its own name.
        String key = "register" + "/" + RandomNumberActivity.getFolderName() + "/" + "12" + "/" + PrefsHelper.getString("ID", this) + "/" + RandomNumberActivity.getFileNamePrefix() + RandomNumberActivity.getFileNameSuffix() + ".jpg";
        ImageUploader.getInstance().upload(path, key, new UploadCallback() {
            @Override
            public void onSuccess(String url) {
                signImageUrl = url;
                // Posting through the handler runs the flag's work on the main thread, whatever
                // thread the uploader calls back on.
                handler.sendEmptyMessage(flag);
            }

            @Override
            public void onFailure(String error) {
                // Closes the loading dialog from the submit click; signImageUrl keeps its old
                // value and no submit is sent.
                DialogHelper.dismissProgress(SignJSandCLActivity.this);
                DialogHelper.showErrorTip(SignJSandCLActivity.this, "上传失败," + AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }


    /**
     * Acts only for i == 1. On confirm it resets the signature area as a clear does, then reopens
     * the signature screen with request 1.
     */
    private void showRewriteSignDialog(int i) {
        if (i == 1) {
            DialogHelper.showNoPermissionDialog(this, AppUtils.getStringRes(R.string.can_clear_sy_sig), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mClear1.setVisibility(View.INVISIBLE);
                    mToEdit1.setVisibility(View.INVISIBLE);
                    mInfo1.setVisibility(View.VISIBLE);
                    rl_QM1.setClickable(true);
                    img_QM1.setVisibility(View.GONE);
                    SignJSandCLActivity.recycleImageBitmap(img_QM1);
                    signImagePath = "";
                    Intent signIntent = new Intent(SignJSandCLActivity.this, SignaActivity.class);
                    startActivityForResult(signIntent, 1);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Activity跳转返回执行的方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A drawn signature switches the area to its signed state right away; the image file is
        // written later, in the server-time callback.
        if (requestCode == 1 && resultCode == SignaActivity.resultCode) {
            mInfo1.setVisibility(View.GONE);
            rl_QM1.setClickable(false);
            img_QM1.setVisibility(View.VISIBLE);
            mClear1.setVisibility(View.VISIBLE);
            mToEdit1.setVisibility(View.VISIBLE);
            final String imagePath = data.getStringExtra("bitmap");
            final Bitmap photo = BitmapFactory.decodeFile(imagePath);

            //时间获取
            ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
                @Override
                public void onTimeLoaded(String serverTime) {
                    Bitmap newbp = ImageUtil.compressBitmap(ImageUtil.addWatermark(photo,
                            serverTime,
                            longitude + "," + latitude,
                            "",
                            "签名时间",
                            ""));

                    // Each signature gets a new timestamped file name, so a resubmit uploads a new
                    // file.
                    signImagePath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "gfsy.jpg";

                    img_QM1.setImageBitmap(newbp);
                    // The signature screen's temporary file is deleted once its bitmap is decoded;
                    // only the watermarked copy is kept.
                    new File(imagePath).delete();
                    saveBitmap(newbp, signImagePath, 1);
                }
            });
        }

        // Stores the searched village as the filter and reloads the current type; it stays in
        // force until another search changes it.
        if (requestCode == 5 && resultCode == 5) {
            village = data.getStringExtra("content");
            if (signType.equals("2")) {
                loadReceivedSigns();
            } else if (signType.equals("3")) {
                loadDisposedSigns();
            }
        }

        // Handled whatever the settings screen returns: GPS is checked again, and the same dialog
        // that cannot be cancelled reopens until GPS is on.
        if (requestCode == 10) {
            if (LocationHelper.getInstance(this).isGpsEnabled()) {
                AddressLocator.locateWithRetry(SignJSandCLActivity.this, (lat, lng, address) -> {
                    updateLocation(lat, lng, address);
                });
            } else {
                new AlertDialog.Builder(this)
                        .setTitle(AppUtils.getStringRes(R.string.tips))
                        .setMessage(AppUtils.getStringRes(R.string.openGpsShow))
                        .setCancelable(false)
                        .setPositiveButton(R.string.openGps, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 10);
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }

    }

    /**
     * Same storage as setLocation, used when the fix comes back after GPS was turned on in
     * settings; the address is ignored.
     */
    private void updateLocation(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Recycles only a BitmapDrawable's bitmap, and never one already recycled. The drawable is
     * taken off the view first, so the recycled bitmap is not drawn.
     */
    public static void recycleImageBitmap(ImageView img) {
        if (img == null) {
            return;
        }

        Drawable d = img.getDrawable();
        if (d != null && d instanceof BitmapDrawable) {
            Bitmap bmp = ((BitmapDrawable) d).getBitmap();
            if (bmp != null && !bmp.isRecycled()) {
                img.setImageDrawable(null);
                bmp.recycle();
            }
        }
    }

    /**
     * Replaces any file at the path with a JPEG at quality 90; the goodsId parameter is not read.
     * Errors are only logged, so the submit's file-existence check is what notices a missing
     * signature.
     */
    public void saveBitmap(Bitmap bm, String path, int goodsId) {
        File f = new File(path);
        if (f.exists()) {
            f.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(f);

            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (FileNotFoundException e) {
            Log.e("TAG", "FileNotFoundException");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("TAG", "IOException");
            e.printStackTrace();
        }

    }

    /**
     * Acts only for i == 1; on confirm it returns the signature area to its unsigned state and
     * blanks signImagePath, so submitting needs a new signature.
     */
    private void showClearSignatureDialog(int i) {
        if (i == 1) {
            DialogHelper.showNoPermissionDialog(this, AppUtils.getStringRes(R.string.can_clear_sig), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mClear1.setVisibility(View.INVISIBLE);
                    mToEdit1.setVisibility(View.INVISIBLE);
                    mInfo1.setVisibility(View.VISIBLE);
                    rl_QM1.setClickable(true);
                    img_QM1.setVisibility(View.GONE);
                    recycleImageBitmap(img_QM1);
                    signImagePath = "";
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

    }
}
