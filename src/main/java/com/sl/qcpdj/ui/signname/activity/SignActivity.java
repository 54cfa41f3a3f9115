/*
 * Lists the documents that still await signing for one date, takes the user's signature as an
 * image, stamps it with server time and coordinates, and submits the checked items with that
 * image. A list load runs on start, on a date pick, after a search and after each submit; its
 * response is passed through the handler as message 0, and when it is empty the recent dates that
 * still have unsigned items are fetched and offered in a dialog. Submitting uploads the signature
 * file first; on success the handler's message 1 runs uploadSign, which reads the signUrl that the
 * upload stored. The fields signItems, imagePath, signUrl, latitude and longitude are shared by
 * these callbacks.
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
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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

public class SignActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;

    @BindView(R.id.tv_coll_no_date)
    TextView tvCollNoDate;
    @BindView(R.id.tv_sign_pre)
    TextView tvSignPre;

    @BindView(R.id.tv_quick_nomore)
    TextView tvQuickNomore;

    @BindView(R.id.rg_sign)
    RadioGroup rgSign;

    @BindView(R.id.lv_sign)
    RecyclerView lvSign;

    @BindView(R.id.bt_foot)
    TextView btFoot;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView titleRight;

    private SignAdapter adapter;
    /**
     * The same list instance is handed to SignAdapter, so it is always cleared and refilled in
     * place rather than replaced; a new list object would leave the adapter showing stale rows.
     */
    private List<SignBean.DataBean> signItems = new ArrayList<>();

    /**
     * Both stay 0.0 until a location callback fires. uploadSign sends them as strings, and the
     * watermark prints them as "longitude,latitude".
     */
    private double latitude, longitude;
    /**
     * month is held 1-based (Calendar.MONTH + 1) and converted back to 0-based only when it is
     * passed to DatePickerDialog.
     */
    private int year, month, day;

    @BindView(R.id.rl1_bbbb)
    RelativeLayout rl_QM1;

    @BindView(R.id.tv_clear2_base_js)
    TextView mClear1;

    @BindView(R.id.tv_info2_base_js)
    TextView mInfo1;

    @BindView(R.id.tv_chongxinbianji2_js)
    TextView mToEdit1;

    @BindView(R.id.img_qianming2_base_js)
    ImageView img_QM1;
    /**
     * The storage key of the uploaded signature image. It is set in the upload success callback
     * just before message 1 is sent, so uploadSign reads the key of the latest upload.
     */
    private String signUrl;
    /**
     * The path of the watermarked signature JPEG. The bt_foot branch checks that a file exists
     * here before uploading, and onActivityResult replaces it with a fresh timestamped name each
     * time a signature comes back.
     */
    private String imagePath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator)
            + System.currentTimeMillis() + "gfsy.jpg";
    /**
     * The filter text sent with every list request; it changes only when the search screen returns
     * under request code 5.
     */
    private String searchKeyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    /**
     * The comma-joined WhhIDs of the checked items, rebuilt from scratch on each submit.
     */
    private String selectedIds = "";
    /**
     * The dates returned by the near-month query; they back the picker dialog built in
     * showNoSignDialog.
     */
    private List<NoSignCountBean.DataBean> noSignDates = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // When GPS is off, a non-cancelable dialog opens the location settings under request code
        // 10. onActivityResult repeats the same check, so the prompt keeps returning until GPS is
        // on.
        if (LocationHelper.getInstance(this).isGpsEnabled()) {
            AddressLocator.locateWithRetry(this, (lat, lon, addr) -> {
                storeLocation(lat, lon, addr);
            });
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(AppUtils.getStringRes(R.string.tips))
                    .setMessage(AppUtils.getStringRes(R.string.openGpsShow))
                    .setCancelable(false)
                    .setPositiveButton(R.string.openGps, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 10);
                            dialogInterface.dismiss();
                        }
                    }).show();
        }

    }

    /**
     * Only the coordinates are kept; the address argument is ignored.
     */
    private void storeLocation(double lat, double lon, String addr) {
        latitude = lat;
        longitude = lon;
    }


    /**
     * 获取签收未完成日期
     */

    private void fetchNoSignDates(String more, int isCurMonth) {
        // Cleared before the request so that the dialog shows only the dates from this response.
        noSignDates.clear();
        DialogHelper.showDefaultLoading(this);

        Call<NoSignCountBean> call;

        // The "_NP" value selects the OuId-keyed query; any other string is passed through as the
        // first API argument, together with the ID preference. Both callers pass 1 for isCurMonth.
        if (more.equals("GetCheckNoSignNearlyAMonth_NP")) {
            call = CallManager.getBaseAPI().getNoSignNearlyAMonthNP(
                    PrefsHelper.getString("OuId", this),
                    PrefsHelper.getString("时间", this),
                    isCurMonth
            );
        } else {
            call = CallManager.getBaseAPI().getNoSignNearlyAMonth(
                    more,
                    PrefsHelper.getString("ID", this),
                    PrefsHelper.getString("时间", this),
                    isCurMonth
            );
        }

        call.enqueue(new Callback<NoSignCountBean>() {
            @Override
            public void onResponse(Call<NoSignCountBean> call, Response<NoSignCountBean> response) {
                DialogHelper.dismissProgress(SignActivity.this);
                NoSignCountBean resultPublic = response.body();
                // In Retrofit, body() is null for a non-2xx response, so both a null body and the
                // error flag show the server message when one exists, or the fallback text
                // otherwise.
                if (resultPublic == null || resultPublic.isIsError()) {
                    DialogHelper.showErrorTip(SignActivity.this, resultPublic != null && !TextUtils.isEmpty(resultPublic.getMessage()) ? resultPublic.getMessage() : "请检查网络");
                } else {
                    Log.i("tag", new Gson().toJson(resultPublic));
                    noSignDates.addAll(resultPublic.getData());
                    // The dialog opens only when at least one date came back; an empty result
                    // shows nothing further.
                    if (!noSignDates.isEmpty())
                        showNoSignDialog();
                }
            }

            @Override
            public void onFailure(Call<NoSignCountBean> call, Throwable t) {
                DialogHelper.dismissProgress(SignActivity.this);
                DialogHelper.showErrorTip(SignActivity.this, "请检查网络" + t.toString());
            }
        });

    }

    private void showNoSignDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_no_sign_list, null);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_carlist);
        Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        // Vertical scrolling is enabled here so that a long date list can scroll inside the
        // dialog, unlike the main list below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        NoSignListAdapter adapter = new NoSignListAdapter(noSignDates, this);
        adapter.setListener(new NoSignListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                // Writing the picked date into tvCollNoDate is what changes the query, because
                // loadSignList reads the date from this view's text.
                tvCollNoDate.setTextColor(Color.BLACK);
                tvCollNoDate.setText(noSignDates.get(position).getNoSignDate());
                loadSignList();
                dialog.dismiss();
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        // For a year y, month index 2 and day 5, month becomes 3 and the label reads y followed by
        // "-03-05"; the %02d padding keeps the text in the date form that loadSignList sends.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        tvCollNoDate.setText(new StringBuffer().append(year).append("-").append(String.format("%02d", month)).append("-").append(String.format("%02d", day)));

        tvCollNoDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // month - 1 turns the stored 1-based month back into the 0-based month that
                // DatePickerDialog expects.
                new DatePickerDialog(SignActivity.this, dateSetListener, year, month - 1, day).show();
            }
        });

        // This layout manager reports that it cannot scroll vertically, so the sign list does not
        // scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        lvSign.setLayoutManager(layoutManager);
        lvSign.addItemDecoration(new DividerItemDecoration(10, 10, 0, 0));
        adapter = new SignAdapter(signItems, this);
        lvSign.setAdapter(adapter);

        // The radio group is hidden here and nothing in this class shows it again.
        rgSign.setVisibility(View.GONE);

        // The first load uses today's date, which was just written into tvCollNoDate.
        loadSignList();
    }

    /**
     * onDateSet delivers a 0-based month; setDate converts it.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            setDate(year, monthOfYear, dayOfMonth);
        }
    };

    /**
     * month1 is 0-based: a monthOfYear of 11 is stored and shown as 12. Every date change ends
     * with a fresh load.
     */
    public void setDate(int year1, int month1, int day1) {
        tvCollNoDate.setTextColor(Color.BLACK);
        year = year1;
        month = month1 + 1;
        day = day1;
        tvCollNoDate.setText(new StringBuffer().append(year1).append("-").append(String.format("%02d", month)).append("-").append(String.format("%02d", day)));
        loadSignList();
    }

    /**
     * The rows and the adapter's selection are cleared before the request, so old rows and old
     * checks are not shown while the new data loads. adapter is null only until initView assigns
     * it.
     */
    private void loadSignList() {
        signItems.clear();
        if (adapter != null) {
            adapter.selectAll(0);
            adapter.notifyDataSetChanged();
        }
        DialogHelper.showDefaultLoading(this);

        Call<SignBean> call;
        // The isNanPiModel preference chooses between the OuId-keyed endpoint and the ID-keyed
        // one. Both send the keyword, the date text shown on screen and the "时间" preference.
        if (PrefsHelper.getBoolean(this, "isNanPiModel", false)) {
            call = CallManager.getBaseAPI().GetNoSignCheckCheckOrg(
                    PrefsHelper.getString("OuId", this),
                    searchKeyword,
                    tvCollNoDate.getText().toString(),
                    PrefsHelper.getString("时间", this)
            );
            Log.i("tag", PrefsHelper.getString("OuId", this) + "---" + searchKeyword + "---" + tvCollNoDate.getText().toString() + "---" + PrefsHelper.getString("时间", this));
        } else {
            call = CallManager.getBaseAPI().GetNoSignCheck(
                    PrefsHelper.getString("ID", this),
                    searchKeyword,
                    tvCollNoDate.getText().toString(),
                    PrefsHelper.getString("时间", this)
            );
            Log.i("tag", PrefsHelper.getString("ID", this) + "---" + searchKeyword + "---" + tvCollNoDate.getText().toString() + "---" + PrefsHelper.getString("时间", this));
        }
        call.enqueue(new Callback<SignBean>() {
            @Override
            public void onResponse(Call<SignBean> call, Response<SignBean> response) {

                DialogHelper.dismissProgress(SignActivity.this);

                SignBean resultPublic = response.body();

                if (resultPublic == null || resultPublic.isIsError()) {
                    // Notifying on error redraws the list that was emptied at the start of this
                    // load.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    DialogHelper.showErrorTip(SignActivity.this, resultPublic != null && !TextUtils.isEmpty(resultPublic.getMessage()) ? resultPublic.getMessage() : "请检查网络");
                } else {
                    Log.i("tag", new Gson().toJson(resultPublic));
                    // The list is cleared again, so if two loads overlap it holds only the rows of
                    // the response handled last.
                    signItems.clear();
                    signItems.addAll(resultPublic.getData());
                    // The rest of the work runs in handler case 0, which refreshes the adapter and
                    // picks the empty or non-empty path.
                    handler.sendEmptyMessage(0);
                }

            }

            @Override
            public void onFailure(Call<SignBean> call, Throwable t) {
                DialogHelper.dismissProgress(SignActivity.this);
                DialogHelper.showErrorTip(SignActivity.this, "请检查网络" + t.toString());
            }
        });

    }

    @Override
    public void initTitle() {
        toolbarTitle.setText(AppUtils.getStringRes(R.string.xml_rel_main_26));
        titleRight.setVisibility(View.VISIBLE);
        // This right-hand toolbar text is the entry point to the search screen (request code 5).
        titleRight.setText("搜索");
    }


    @Override
    public void initListener() {
        // The views registered here are routed to processOnclick below.
        setOnClick(toolbarBack);
        setOnClick(btFoot);
        setOnClick(rl_QM1);
        setOnClick(mClear1);
        setOnClick(mToEdit1);
        setOnClick(titleRight);
    }

    @Override
    public void processOnclick(View v) {
        // Every branch checks AppUtils.isFastClick and ignores the tap when it returns true, so a
        // quick double tap does not finish the screen twice or start a second upload.
        switch (v.getId()) {
            case R.id.toolbar_back:
                if (!AppUtils.isFastClick())
                    finish();
                break;

            case R.id.toolbar_right: {
                if (!AppUtils.isFastClick()) {
                    Intent i = new Intent(SignActivity.this, SearchInfoActivity.class);
                    i.putExtra("type", "sign");
                    // The result is used only when the search screen returns result code 5 and
                    // includes a "content" extra.
                    startActivityForResult(i, 5);
                }
            }
            break;

            case R.id.bt_foot: {
                if (!AppUtils.isFastClick()) {
                    // A submit needs at least one checked item and a signature file at imagePath.
                    // The upload passes Type 1, so its success posts message 1, which runs
                    // uploadSign.
                    List<SignBean.DataBean> items = adapter.getCheckedItems();
                    if (items != null && items.size() > 0) {
                        if (new File(imagePath).exists()) {
                            DialogHelper.showLoading(SignActivity.this, AppUtils.getStringRes(R.string.waiting_data_up_init));
                            uploadSignImage(imagePath, 1);

                        } else {
                            DialogHelper.showWarningTip(SignActivity.this, "请签名！");
                        }
                    } else {
                        DialogHelper.showWarningTip(SignActivity.this, AppUtils.getStringRes(R.string.must_choose_one_class));
                    }
                }
            }
            break;
            case R.id.rl1_bbbb:
                if (!AppUtils.isFastClick()) {
                    Intent signIntent = new Intent(SignActivity.this, SignaActivity.class);
                    // Request code 1 is accepted in onActivityResult only when the result code
                    // equals SignaActivity.resultCode.
                    startActivityForResult(signIntent, 1);
                }
                break;

            case R.id.tv_clear2_base_js: {
                if (!AppUtils.isFastClick()) {
                    confirmClearSignature(1);
                }
            }
            break;
            case R.id.tv_chongxinbianji2_js: {
                if (!AppUtils.isFastClick()) {
                    confirmReSign(1);
                }
            }
            break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    adapter.notifyDataSetChanged();
                    // An empty list shows the no-more text and queries the recent dates that still
                    // have unsigned items, using the same model preference that picked the list
                    // endpoint. A non-empty list re-attaches the signature and submit clicks, with
                    // the activity itself as the listener.
                    if (signItems == null || signItems.size() <= 0) {
                        tvQuickNomore.setVisibility(View.VISIBLE);
                        if (PrefsHelper.getBoolean(SignActivity.this, "isNanPiModel", false)) {
                            fetchNoSignDates("GetCheckNoSignNearlyAMonth_NP", 1);
                        } else {
                            fetchNoSignDates("GetCheckNoSignNearlyAMonth", 1);
                        }
                    } else {
                        tvQuickNomore.setVisibility(View.GONE);
                        rl_QM1.setOnClickListener(SignActivity.this);
                        mClear1.setOnClickListener(SignActivity.this);
                        mToEdit1.setOnClickListener(SignActivity.this);
                        btFoot.setOnClickListener(SignActivity.this);
                    }
                    // The loading dialog is dismissed again here, after the UI has been updated.
                    DialogHelper.dismissProgress(SignActivity.this);
                    break;
                case 1:
                    uploadSign();
                    break;
            }
        }
    };

    /**
     * 签收
     */
    private void uploadSign() {
        // Checked WhhIDs 12 and 15 build "12,15,", and substring drops the trailing comma to send
        // "12,15". The ID preference is parsed as an int, and signUrl comes from the upload that
        // triggered this call.
        if (signItems != null && !signItems.isEmpty()) {
            selectedIds = "";
            List<SignBean.DataBean> items = adapter.getCheckedItems();
            for (int i = 0; i < items.size(); i++) {
                selectedIds += items.get(i).getWhhID() + ",";
            }
            CallManager.getBaseAPI().UploadSign(new SignUploadBean(
                    Integer.valueOf(PrefsHelper.getString("ID", SignActivity.this)),
                    selectedIds.substring(0, selectedIds.length() - 1),
                    signUrl,
                    1,
                    false,
                    String.valueOf(latitude),
                    String.valueOf(longitude)


            )).enqueue(new Callback<ResultPublic>() {
                @Override
                public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                    DialogHelper.dismissProgress(SignActivity.this);
                    ResultPublic rp = response.body();
                    if (rp == null || rp.isIsError()) {
                        DialogHelper.showErrorTip(SignActivity.this, rp != null ? rp.getMessage() : "请检查网络");
                    } else {
                        // On success a visit log entry is saved, the list is reloaded, and the
                        // signature area is reset to its unsigned state.
                        new NetLog(SignActivity.this).saveVisitLog(AppUtils.getStringRes(R.string.xml_rel_main_13));

                        Toast.makeText(SignActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        loadSignList();
                        mClear1.setVisibility(View.INVISIBLE);
                        mToEdit1.setVisibility(View.INVISIBLE);
                        mInfo1.setVisibility(View.VISIBLE);
                        rl_QM1.setClickable(true);
                        img_QM1.setVisibility(View.GONE);
                        // The bitmap is recycled and imagePath dropped, so a new path is set only
                        // when another signature comes back through onActivityResult.
                        recycleImageBitmap(img_QM1);
                        imagePath = "";
                    }
                }

                @Override
                public void onFailure(Call<ResultPublic> call, Throwable t) {
                    DialogHelper.dismissProgress(SignActivity.this);
                    // On failure the loading dialog closes and the signature is left in place, so
                    // the user can submit again.
                    DialogHelper.showErrorTip(SignActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                }
            });

        } else {
            AppUtils.showAlert("请至少选择一张单据");
        }
    }

    private void uploadSignImage(String imgUrl, int Type) {

        // The object key is built from the folder name, the fixed segment "12", the user ID, and a
        // random prefix and suffix, and it ends in ".jpg".
        String key = "register/"
                + RandomNumberActivity.getFolderName() + "/"
                + "12" + "/"
                + PrefsHelper.getString("ID", this) + "/"
                + RandomNumberActivity.getFileNamePrefix() + RandomNumberActivity.getFileNameSuffix() + ".jpg";

        ImageUploader.getInstance().upload(imgUrl, key, new UploadCallback() {
            @Override
            public void onSuccess(String keyR) {
                // The key is stored before the message is sent, because the handler's case 1 runs
                // uploadSign, which reads signUrl.
                signUrl = keyR;
                handler.sendEmptyMessage(Type);
            }

            @Override
            public void onFailure(String error) {
                // On failure signUrl is not changed and no handler message is sent, so nothing is
                // submitted.
                DialogHelper.dismissProgress(SignActivity.this);
                DialogHelper.showErrorTip(SignActivity.this, "上传失败," + AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }

    /**
     * 重新编辑对话框
     */

    private void confirmReSign(int which) {
        // Only which == 1 is handled; any other value does nothing.
        if (which == 1) {
            // The confirm button wipes the current signature and reopens capture; the other button
            // only closes the dialog.
            DialogHelper.showNoPermissionDialog(SignActivity.this, AppUtils.getStringRes(R.string.can_clear_sy_sig), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    mClear1.setVisibility(View.INVISIBLE);
                    mToEdit1.setVisibility(View.INVISIBLE);
                    mInfo1.setVisibility(View.VISIBLE);
                    rl_QM1.setClickable(true);
                    img_QM1.setVisibility(View.GONE);
                    recycleImageBitmap(img_QM1);
                    imagePath = "";
                    Intent signIntent = new Intent(SignActivity.this, SignaActivity.class);
                    // Like clearing, re-editing drops imagePath, then goes straight back to
                    // signature capture.
                    startActivityForResult(signIntent, 1);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == SignaActivity.resultCode) {
            // The hint is hidden and the signature area is made unclickable, so capture cannot be
            // reopened until the user clears or re-edits.
            mInfo1.setVisibility(View.GONE);
            rl_QM1.setClickable(false);
            img_QM1.setVisibility(View.VISIBLE);
            mClear1.setVisibility(View.VISIBLE);
            mToEdit1.setVisibility(View.VISIBLE);
            String outPath = data.getStringExtra("bitmap");
            // The capture file is decoded before the server-time request starts, so deleting that
            // file inside the callback does not affect the bitmap.
            Bitmap mBitmapOut = BitmapFactory.decodeFile(outPath);
            ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
                @Override
                public void onTimeLoaded(String serverTime) {
                    Bitmap mWaterBitmapOut = ImageUtil.addWatermark(mBitmapOut,
                            serverTime,
                            longitude + "," + latitude, "", "签名时间", "");
                    Bitmap newBitmap = ImageUtil.compressBitmap(mWaterBitmapOut);
                    // Every signature gets a new timestamped file name, and that path is the one
                    // the bt_foot check and the upload then use.
                    imagePath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator)
                            + System.currentTimeMillis() + "gfsy.jpg";
                    img_QM1.setImageBitmap(newBitmap);
                    new File(outPath).delete();
                    saveBitmap(newBitmap, imagePath, 1);
                }
            });
        }

        if (requestCode == 5 && resultCode == 5) {
            // The returned keyword replaces the previous one, and the list is reloaded with it.
            searchKeyword = data.getStringExtra("content");
            loadSignList();
        }
        if (requestCode == 10) {
            // Request code 10 is checked whatever the result code is, because the settings screen
            // is judged only by whether GPS is now enabled.
            if (LocationHelper.getInstance(this).isGpsEnabled()) {
                AddressLocator.locateWithRetry(this, (lat, lon, addr) -> {
                    updateLocation(lat, lon, addr);
                });
            } else {
                new AlertDialog.Builder(this)
                        .setTitle(AppUtils.getStringRes(R.string.tips))
                        .setMessage(AppUtils.getStringRes(R.string.openGpsShow))
                        .setCancelable(false)
                        .setPositiveButton(R.string.openGps, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 10);
                                dialogInterface.dismiss();
                            }
                        }).show();
            }
        }

    }

    /**
     * Like storeLocation, this keeps only the coordinates.
     */
    private void updateLocation(double lat, double lon, String addr) {
        latitude = lat;
        longitude = lon;
    }


    /**
     * Recycles the bitmap the view currently shows, skipping non-bitmap drawables and bitmaps
     * already recycled. The drawable is taken off the view first, so the view never draws the
     * recycled bitmap.
     */
    public static void recycleImageBitmap(ImageView imageView) {
        if (imageView == null) return;
        Drawable d = imageView.getDrawable();
        if (d != null && d instanceof BitmapDrawable) {
            Bitmap bmp = ((BitmapDrawable) d).getBitmap();
            if (bmp != null && !bmp.isRecycled()) {
                imageView.setImageDrawable(null);
                bmp.recycle();
            }
        }
    }

    /**
     * 存储图片到指定路径
     */
    public void saveBitmap(Bitmap bm, String path, int Type) {
        File f = new File(path);
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f); //path为图片存储位置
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
     * 清除签名
     */
    private void confirmClearSignature(int which) {
        // The confirm button puts the signature area back to its unsigned state, recycles the
        // shown bitmap and drops imagePath, so a new capture is needed before the next submit; the
        // other button only closes the dialog.
        if (which == 1) {
            DialogHelper.showNoPermissionDialog(SignActivity.this, AppUtils.getStringRes(R.string.can_clear_sig), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    mClear1.setVisibility(View.INVISIBLE);
                    mToEdit1.setVisibility(View.INVISIBLE);
                    mInfo1.setVisibility(View.VISIBLE);
                    rl_QM1.setClickable(true);
                    img_QM1.setVisibility(View.GONE);
                    recycleImageBitmap(img_QM1);
                    imagePath = "";
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        }
    }
}
