/*
 * Lets a user pick a date, list the records returned for it, sign on a separate screen and submit
 * the checked records together with the signature image and coordinates. onCreate starts location
 * lookup, or prompts for GPS, and initData loads today's list. Each load ends in handler message
 * 0, which rebuilds the adapter; an empty result fetches a set of unsigned dates to choose from. A
 * returned signature is watermarked with server time and coordinates, then saved as a JPEG at
 * signFilePath. Submitting uploads that file first; its success posts message 1, which sends the
 * form with the stored image URL, latitude and longitude.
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

import unnamed.ImageUploader;
import unnamed.UploadCallback;
import unnamed.DialogHelper;
import unnamed.ImageUtil;
import unnamed.LocationHelper;
import unnamed.AddressLocator;
import unnamed.PrefsHelper;
import unnamed.ServerTimeHelper;
import unnamed.AppUtils;
import unnamed.StorageUtils;

/**
 * Layout, title, data loading and click routing come from the BaseActivity overrides below; the
 * layout is activity_sign.
 */
public class SignSyActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    /**
     * Shows the watermarked signature; its bitmap is recycled whenever the signature is cleared or
     * submitted.
     */
    @BindView(R.id.img_qianming2_base_js)
    ImageView img_QM1;
    @BindView(R.id.tv_clear2_base_js)
    TextView mClear1;
    @BindView(R.id.tv_chongxinbianji2_js)
    TextView mToEdit1;
    @BindView(R.id.tv_info2_base_js)
    TextView mInfo1;
    /**
     * Tapping this area opens the signing screen. It is clickable only while no signature is
     * shown.
     */
    @BindView(R.id.rl1_bbbb)
    RelativeLayout rl_QM1;
    @BindView(R.id.lv_sign)
    RecyclerView lvSign;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView titleRight;
    @BindView(R.id.tv_sign_pre)
    TextView tvSignPre;

    @BindView(R.id.bt_foot)
    TextView btFoot;
    /**
     * Hidden in initData and never shown again in this class.
     */
    @BindView(R.id.rg_sign)
    RadioGroup rgSign;
    /**
     * Null until the first successful load; replaced by a new SignAdapter on every handler message
     * 0.
     */
    private SignAdapter adapter;
    /**
     * Both coordinates stay 0.0 until a location callback runs, and are then used in the watermark
     * text and in the upload.
     */
    private double latitude;
    private double longitude;
    /**
     * Set by a successful image upload and sent as the signature address in UploadSign.
     */
    private String signUrl;

    @BindView(R.id.tv_coll_no_date)
    TextView tvCollNoDate;
    /**
     * month is kept 1-based, while DatePicker works 0-based, so one is subtracted when opening the
     * picker and added back in setDate.
     */
    private int year;// 截取年
    private int month;// 截取月
    private int day;// 截取日

    /**
     * With GPS on, location starts at once. Otherwise a non-cancelable dialog opens the location
     * settings with request code 10, and onActivityResult checks again on return.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound views are null before this call, so no view may be touched earlier.
        ButterKnife.bind(this);

        if (LocationHelper.getInstance(this).isGpsEnabled()) {
            AddressLocator.locateWithRetry(SignSyActivity.this, this::onLocationGot);
        } else {
            new AlertDialog.Builder(SignSyActivity.this).setTitle(AppUtils.getStringRes(R.string.tips))
                    .setMessage(AppUtils.getStringRes(R.string.openGpsShow)).setCancelable(false).setPositiveButton(R.string.openGps, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                            startActivityForResult(intent, 10);
                            dialog.dismiss();

                        }

                    }).show();
        }

    }

    /**
     * Only the coordinates are kept; the address argument is ignored.
     */
    private void onLocationGot(double lat, double lng, String addr) {
        latitude = lat;
        longitude = lng;
    }

    /**
     * Built from the storage directory, the current millisecond time and "gfsy.jpg". The file does
     * not exist until saveBitmap writes it, so the submit button's exists() check refuses to
     * submit before a signature is saved.
     */
    private String signFilePath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "gfsy.jpg";

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    /**
     * The same list object is handed to each new SignAdapter, and it is cleared and refilled in
     * place.
     */
    private List<SignBean.DataBean> signList = new ArrayList<>();
    /**
     * Empty by default; replaced by the "content" extra returned for request code 5 and passed to
     * every list query.
     */
    private String searchContent = "";

    /**
     * Filled by loadNoSignList and read by position from the date dialog's click listener.
     */
    private List<NoSignCountBean.DataBean> noSignList = new ArrayList<>();


    /**
     * Clears the previous dates and queries with the user ID and stored preference values. The
     * dialog opens only if the server reports no error and returns at least one date. Otherwise
     * the server message, or a network fallback text, is shown.
     */
    private void loadNoSignList(String name, int isSelf) {
        noSignList.clear();
        DialogHelper.showDefaultLoading(this);

        CallManager.getBaseAPI().getNoSignNearlyAMonth(name, PrefsHelper.getString("ID", SignSyActivity.this), PrefsHelper.getString("时间", SignSyActivity.this), isSelf).enqueue(new Callback<NoSignCountBean>() {
            @Override
            public void onResponse(Call<NoSignCountBean> call, Response<NoSignCountBean> response) {
                DialogHelper.dismissProgress(SignSyActivity.this);
                NoSignCountBean result = response.body();
                if (result != null && !result.isIsError()) {
                    Log.i("tag", new Gson().toJson(result));

                    noSignList.addAll(result.getData());
                    if (!noSignList.isEmpty()) {
                        showNoSignDialog();
                    }

                } else {
                    DialogHelper.showErrorTip(SignSyActivity.this, result != null && !TextUtils.isEmpty(result.getMessage()) ? result.getMessage() : "请检查网络");
                }
            }

            @Override
            public void onFailure(Call<NoSignCountBean> call, Throwable t) {
                DialogHelper.dismissProgress(SignSyActivity.this);
                DialogHelper.showErrorTip(SignSyActivity.this, "请检查网络" + t.toString());
            }
        });
    }


    /**
     * The dialog is shown before its window content is replaced with the custom layout.
     */
    private void showNoSignDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SignSyActivity.this);
        View view = LayoutInflater.from(SignSyActivity.this).inflate(R.layout.dialog_no_sign_list, null);
        RecyclerView rvCarType = (RecyclerView) view.findViewById(R.id.rv_carlist);

        Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        // Unlike the main list, this dialog's list may scroll vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SignSyActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvCarType.setLayoutManager(linearLayoutManager);
        rvCarType.setItemAnimator(new DefaultItemAnimator());
        NoSignListAdapter carTypeAdapter = new NoSignListAdapter(noSignList, SignSyActivity.this);
        carTypeAdapter.setListener(new NoSignListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {

                tvCollNoDate.setTextColor(Color.BLACK);
                // The text must be set before loadSignData, because the query reads its date
                // straight from tvCollNoDate. The year, month and day fields are not changed here.
                tvCollNoDate.setText(noSignList.get(position).getNoSignDate());
                loadSignData();

                // The dialog closes after the reload has started; loadSignData shows its own
                // loading indicator.
                dialog.dismiss();
            }
        });
        rvCarType.setAdapter(carTypeAdapter);
    }


    @Override
    public void initData() {

        // Sets the initial query date to today.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR); // 获取当前年份
        month = c.get(Calendar.MONTH) + 1;// 获取当前月份
        day = c.get(Calendar.DAY_OF_MONTH);// 获取当日期
        // %02d pads single digits, so month 3 and day 7 are written 03 and 07 in the
        // year-month-day text.
        tvCollNoDate.setText(new StringBuffer().append(year).append("-")
                .append(String.format("%02d", month)).append("-")
                .append(String.format("%02d", day)));
        tvCollNoDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // 创建日期选择器实例
                new DatePickerDialog(SignSyActivity.this, dateSetListener, year, month - 1, day).show();

            }
        });
        // The main list does not scroll by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SignSyActivity.this) {
            @Override
            public boolean canScrollVertically() {
//设置recyclerView不能上下滑动
                return false;
            }
        };
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        lvSign.setLayoutManager(linearLayoutManager);
        lvSign.addItemDecoration(new DividerItemDecoration(10, 10, 0, 0));

        rgSign.setVisibility(View.GONE);

        // The first load uses today's date and an empty search string.
        loadSignData();
    }

    /**
     * Created when the activity object is created, so it already exists when the date field is
     * first tapped.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            setDate(year, monthOfYear, dayOfMonth);
        }

    };

    /**
     * Converts the picker's 0-based month to the stored 1-based one, rewrites the date text and
     * reloads the list for it.
     */
    public void setDate(int year, int monthOfYear, int dayOfMonth) {
        tvCollNoDate.setTextColor(Color.BLACK);
        this.year = year;
        this.month = monthOfYear + 1;
        this.day = dayOfMonth;
        tvCollNoDate.setText(new StringBuffer().append(year).append("-")
                .append(String.format("%02d", this.month)).append("-")
                .append(String.format("%02d", dayOfMonth)));
        loadSignData();
    }

    /**
     * The displayed date text is what the query sends, so tvCollNoDate is the single source of the
     * selected date.
     */
    private void loadSignData() {
        signList.clear();
        DialogHelper.showDefaultLoading(this);


        // Sends the user ID, search text, selected date and a stored preference value.
        Call<SignBean> call = CallManager.getBaseAPI().GetNoSignSelfDispose(PrefsHelper.getString("ID", this), searchContent, tvCollNoDate.getText().toString(), PrefsHelper.getString("时间", this));

        Log.i("tag", PrefsHelper.getString("ID", this) + "---" + searchContent + "---" + tvCollNoDate.getText().toString() + "---" + PrefsHelper.getString("时间", this));
        call.enqueue(new Callback<SignBean>() {
            @Override
            public void onResponse(Call<SignBean> call, Response<SignBean> response) {
                DialogHelper.dismissProgress(SignSyActivity.this);
                SignBean result = response.body();
                if (result != null && !result.isIsError()) {
                    Log.i("tag", new Gson().toJson(result));
                    // Clearing again before addAll means that if two loads overlap, the later
                    // response replaces the earlier one instead of adding to it.
                    signList.clear();
                    signList.addAll(result.getData());

                    // The adapter is rebuilt in the handler, under message 0.
                    handler.sendEmptyMessage(0);

                } else {
                    // On a server error the list was already cleared at the start, so notifying
                    // the existing adapter shows it empty.
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    DialogHelper.showErrorTip(SignSyActivity.this, result != null && !TextUtils.isEmpty(result.getMessage()) ? result.getMessage() : "请检查网络");
                }

            }

            @Override
            public void onFailure(Call<SignBean> call, Throwable t) {
                DialogHelper.dismissProgress(SignSyActivity.this);
                DialogHelper.showErrorTip(SignSyActivity.this, "请检查网络" + t.toString());
            }
        });
    }

    /**
     * Comma-joined WHH IDs of the checked items, rebuilt on every uploadSign call.
     */
    private String whhIds = "";

    /**
     * Message 0 binds a fresh adapter after a list load; message 1 submits the form after the
     * signature image has uploaded.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    adapter = new SignAdapter(signList, SignSyActivity.this);
                    lvSign.setAdapter(adapter);
                    // An empty result shows the no-data text and asks for dates that still need
                    // signing, so the user can jump to one.
                    if (signList == null || signList.size() <= 0) {
                        adapter.notifyDataSetChanged();

                        tvQuickNomore.setVisibility(View.VISIBLE);

                        // 当日无数据时，查询近一个月内未签名的日期
                        loadNoSignList("GetNoSignSelfNearlyAMonth", 1);

                    } else {
                        tvQuickNomore.setVisibility(View.GONE);
                        // These listeners are set only when there are records to sign.
                        rl_QM1.setOnClickListener(SignSyActivity.this);
                        mClear1.setOnClickListener(SignSyActivity.this);
                        mToEdit1.setOnClickListener(SignSyActivity.this);
                        btFoot.setOnClickListener(SignSyActivity.this);
                    }
                    // Also dismisses the loading shown by loadSignData, in case it is still
                    // visible.
                    DialogHelper.dismissProgress(SignSyActivity.this);
                    break;
                case 1:
                    uploadSign();
                    break;
            }
        }
    };
    @BindView(R.id.tv_quick_nomore)
    TextView tvQuickNomore;

    /**
     * The right toolbar button is hidden, so its search case in processOnclick runs only if the
     * button is shown again.
     */
    @Override
    public void initTitle() {
        toolbarTitle.setText(AppUtils.getStringRes(R.string.xml_rel_main_27));
        titleRight.setVisibility(View.GONE);
    }


    /**
     * Called only through the submit button, which has already checked for a non-null adapter and
     * at least one checked item.
     */
    private void uploadSign() {
        whhIds = "";
        List<SignBean.DataBean> checkList = adapter.getCheckedItems();
        // Each ID gets a trailing comma; for IDs 12 and 15 this builds "12,15,", and the substring
        // below cuts it to "12,15".
        for (int i = 0; i < checkList.size(); i++) {
            whhIds = whhIds + checkList.get(i).getWhhID() + ",";
        }

        // The user ID preference is parsed as an integer here, and the coordinates are sent as
        // their string forms.
        CallManager.getBaseAPI().UploadSign(new SignUploadBean(Integer.valueOf(PrefsHelper.getString("ID", this)), whhIds.substring(0, whhIds.length() - 1), signUrl, 3, false, String.valueOf(latitude), String.valueOf(longitude))).enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                DialogHelper.dismissProgress(SignSyActivity.this);
                ResultPublic rp = response.body();
                if (rp == null) {
                    DialogHelper.showErrorTip(SignSyActivity.this, AppUtils.getStringRes(R.string.need_check_net));
                } else if (rp.isIsError()) {
                    DialogHelper.showErrorTip(SignSyActivity.this, rp.getMessage());
                } else {

                    // On success a visit log is saved, the list is reloaded and the signature area
                    // goes back to its unsigned state.
                    new NetLog(SignSyActivity.this).saveVisitLog(AppUtils.getStringRes(R.string.xml_rel_main_13));

                    Toast.makeText(SignSyActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    loadSignData();
                    mClear1.setVisibility(View.INVISIBLE);
                    mToEdit1.setVisibility(View.INVISIBLE);
                    mInfo1.setVisibility(View.VISIBLE);
                    rl_QM1.setClickable(true);
                    img_QM1.setVisibility(View.GONE);
                    recycleBitmap(img_QM1);
                    // An empty path fails the exists() check, so the next submit requires a new
                    // signature.
                    signFilePath = "";
                }

            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                DialogHelper.dismissProgress(SignSyActivity.this);
                DialogHelper.showErrorTip(SignSyActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

    /**
     * Registers all six clickable views; they are handled in processOnclick.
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
     * Each action runs only when AppUtils.isFastClick() returns false.
     */
    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                if (!AppUtils.isFastClick()) {
                    finish();
                }
                break;

            case R.id.toolbar_right:
                if (!AppUtils.isFastClick()) {
                    Intent intent = new Intent(this, SearchInfoActivity.class);
                    intent.putExtra("type", "sign");
                    // Request code 5 is matched by the result code 5 branch in onActivityResult.
                    startActivityForResult(intent, 5);
                }
                break;


            case R.id.bt_foot:
                if (!AppUtils.isFastClick()) {
                    // A null adapter, before any list has loaded, counts as no selection.
                    List<SignBean.DataBean> checkList = adapter != null ? adapter.getCheckedItems() : null;
                    if (checkList != null && checkList.size() > 0) {

                        // Whether a signature exists is decided by the file on disk, not by the
                        // visible image.
                        if (new File(signFilePath).exists()) {
                            DialogHelper.showLoading(this, AppUtils.getStringRes(R.string.waiting_data_up_init));
                            // Flag 1 makes the upload's success post message 1, which runs
                            // uploadSign. The loading dialog stays open across both uploads.
                            uploadSignImage(signFilePath, 1);
                        } else
                            DialogHelper.showWarningTip(SignSyActivity.this, "请签名！");
                    } else {
                        DialogHelper.showWarningTip(this, AppUtils.getStringRes(R.string.must_choose_one_class));
                    }
                }

                break;
            case R.id.rl1_bbbb:
                if (!AppUtils.isFastClick()) {
                    // Request code 1 leads to the watermark-and-save branch of onActivityResult.
                    startActivityForResult(new Intent(SignSyActivity.this, SignaActivity.class), 1);
                }

                break;


            case R.id.tv_clear2_base_js:
                if (!AppUtils.isFastClick()) {
                    showClearDialog(1);
                }

                break;

            case R.id.tv_chongxinbianji2_js:
                if (!AppUtils.isFastClick()) {
                    showResignDialog(1);
                }

                break;
            default:
                break;
        }
    }

    /**
     * The remote name joins "register/", a folder name, the fixed segment 12, the user ID and a
     * generated file name with ".jpg". On success the URL is stored before flag is posted, so
     * uploadSign always sees it.
     */
    private void uploadSignImage(String path, final int flag) {
        String imageName = "register/" + RandomNumberActivity.getFolderName() + "/12/" + PrefsHelper.getString("ID", SignSyActivity.this) + "/" + RandomNumberActivity.getFileNamePrefix() + RandomNumberActivity.getFileNameSuffix() + ".jpg";
        ImageUploader.getInstance().upload(path, imageName, new UploadCallback() {
            @Override
            public void onSuccess(String fileUrl) {
                signUrl = fileUrl;
                handler.sendEmptyMessage(flag);
            }

            @Override
            public void onFailure(String errorMsg) {
                DialogHelper.dismissProgress(SignSyActivity.this);
                DialogHelper.showErrorTip(SignSyActivity.this, "上传失败," + AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }

    /**
     * Only type 1 is handled. Confirming resets the signature area and reopens SignaActivity.
     * signFilePath is dropped until the new signature is saved under a fresh path.
     */
    private void showResignDialog(int type) {
        if (type == 1) {
            DialogHelper.showNoPermissionDialog(SignSyActivity.this, AppUtils.getStringRes(R.string.can_clear_sy_sig), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mClear1.setVisibility(View.INVISIBLE);
                            mToEdit1.setVisibility(View.INVISIBLE);
                            mInfo1.setVisibility(View.VISIBLE);
                            rl_QM1.setClickable(true);
                            img_QM1.setVisibility(View.GONE);
                            recycleBitmap(img_QM1);
                            signFilePath = "";
                            Intent intent = new Intent(SignSyActivity.this, SignaActivity.class);
                            // Reuses request code 1, so the new signature takes the same
                            // watermark-and-save path.
                            startActivityForResult(intent, 1);
                        }
                    },

                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

        }
    }

    /**
     * The three request codes are checked separately: 1 for a returned signature, 5 for search
     * text, and 10 for a return from location settings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == SignaActivity.resultCode) {

            // The signed-state UI is shown at once, but until the server time arrives and the file
            // is saved, submitting still asks for a signature.
            mInfo1.setVisibility(View.GONE);
            rl_QM1.setClickable(false);
            img_QM1.setVisibility(View.VISIBLE);
            mClear1.setVisibility(View.VISIBLE);
            mToEdit1.setVisibility(View.VISIBLE);

            // 获取文件路径
            final String bitmapPath = data.getStringExtra("bitmap");
            // 根据文件路径获取bitmap
            final Bitmap signBitmap = BitmapFactory.decodeFile(bitmapPath);
            ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
                @Override
                public void onTimeLoaded(String serverTime) {
                    // The coordinates are written as "longitude,latitude"; without a location fix
                    // this reads "0.0,0.0".
                    Bitmap mBitmap = ImageUtil.addWatermark(signBitmap, serverTime, longitude + "," + latitude, "", "签名时间", "");
                    mBitmap = ImageUtil.compressBitmap(mBitmap);

                    // Each signature gets a new millisecond-based name, so a replacement never
                    // reuses an earlier file path.
                    signFilePath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "gfsy.jpg";

                    img_QM1.setImageBitmap(mBitmap);
                    // The raw file from the signing screen is deleted once its decoded bitmap has
                    // been watermarked and compressed.
                    new File(bitmapPath).delete();
                    saveBitmap(mBitmap, signFilePath, 1);
                }
            });

        }
        // Reloads the list filtered by the returned search text.
        if (requestCode == 5 && resultCode == 5) {
            searchContent = data.getStringExtra("content");
            loadSignData();
        }

        // Runs after returning from location settings. If GPS is still off, the same
        // non-cancelable prompt opens again, so this repeats until GPS is enabled.
        if (requestCode == 10) {
            if (LocationHelper.getInstance(this).isGpsEnabled()) {
                AddressLocator.locateWithRetry(SignSyActivity.this, this::onLocationUpdated);
            } else {
                new AlertDialog.Builder(SignSyActivity.this).setTitle(AppUtils.getStringRes(R.string.tips))
                        .setMessage(AppUtils.getStringRes(R.string.openGpsShow)).setCancelable(false).setPositiveButton(R.string.openGps, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                                startActivityForResult(intent, 10);
                                dialog.dismiss();

                            }

                        }).show();
            }
        }

    }

    /**
     * Same as onLocationGot; it stores the coordinates and ignores the address.
     */
    private void onLocationUpdated(double lat, double lng, String addr) {
        latitude = lat;
        longitude = lng;
    }

    /**
     * Frees the bitmap held by the view's drawable, after taking the drawable off the view,
     * because a recycled bitmap can no longer be drawn.
     */
    public static void recycleBitmap(ImageView iv) {
        if (null == iv) {
            return;
        }
        Drawable d = iv.getDrawable();
        if (null != d) {
            // Only BitmapDrawable content is freed; any other drawable is left on the view.
            if (d instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) d;
                Bitmap b = bd.getBitmap();
                if (null != b) {
                    // The isRecycled check keeps a second clear from recycling the same bitmap
                    // twice.
                    if (!b.isRecycled()) {
                        iv.setImageDrawable(null);
                        b.recycle();
                    }
                }
            }
        }
    }

    /**
     * Replaces any file at picName with a JPEG at quality 90. Errors are only logged, so on
     * failure no file exists and submitting keeps asking for a signature.
     */
    public void saveBitmap(Bitmap bm, String picName, final int flag) {
        File f = new File(picName);
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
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
     * Only type 1 is handled. Confirming returns the signature area to its unsigned state and
     * empties signFilePath, without opening the signing screen.
     */
    private void showClearDialog(int type) {
        if (type == 1) {
            DialogHelper.showNoPermissionDialog(this, AppUtils.getStringRes(R.string.can_clear_sig), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mClear1.setVisibility(View.INVISIBLE);
                            mToEdit1.setVisibility(View.INVISIBLE);
                            mInfo1.setVisibility(View.VISIBLE);
                            rl_QM1.setClickable(true);
                            img_QM1.setVisibility(View.GONE);
                            recycleBitmap(img_QM1);
                            signFilePath = "";
                        }
                    },

                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }
}
