/*
 * Runs the factory disposal screen: it loads the pending bill details, lets the user fill in a
 * date, a disposal mode, up to three signatures and some photos, and then submits one disposal
 * record. loadStoreTable parses the server list and sends message 0; the handler totals the
 * animals and writes the joined bill ids and the count to preferences, where submitDispose and
 * onResume read them back. Submitting runs a fixed chain through handler messages 1, 2, 3 and 4:
 * the factory signature, then the staff signature, then the third signature, then the photos one
 * at a time, then the POST. Each stage passes its result through uploadedUrl and sends the next
 * message, so the stages must keep that order. Signatures and photos are watermarked with the
 * server time and the current coordinates before they are stored locally.
 */
package com.sl.qcpdj.ui.chulichang.chuli.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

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
import com.sl.qcpdj.bean.UpLoadBean;
import com.sl.qcpdj.bean.WhhPostBean;
import com.sl.qcpdj.bean.WuDetailBean;
import com.sl.qcpdj.qiniu.RandomNumberActivity;
import com.sl.qcpdj.ui.chulichang.jieshou.activity.WuChuliDetailActivity;
import com.sl.qcpdj.ui.whh_chakan.SignaActivity;
import com.sl.qcpdj.ui.whh_chakan.adapter.MyGridAdapter;
import com.sl.qcpdj.view.ActionSheet;
import com.sl.qcpdj.view.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.AddressLocator;
import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.FileHelper;
import unnamed.HttpClient;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import unnamed.ImageUploader;
import unnamed.ImageUtil;
import unnamed.NumberUtil;
import unnamed.PrefsHelper;
import unnamed.ServerTimeHelper;
import unnamed.StorageUtils;
import unnamed.UploadCallback;

public class WuhaihuaChuliActivity extends BaseActivity implements ActionSheet.ActionSheetListener {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitl;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.bt_wuhaihua)
    Button btWuhaihua;
    @BindView(R.id.gridview_wu)
    GridView gridviewWu;
    @BindView(R.id.et_wu_baodanhao)
    TextView etWuChuliFangshi;
    @BindView(R.id.et_wu_time)
    TextView etWuTime;
    @BindView(R.id.img_qianming1_base_info)
    ImageView imgQianming1BaseInfo;
    @BindView(R.id.tv_chongxinbianji1_base_info)
    TextView tvChongxinbianji1BaseInfo;
    @BindView(R.id.tv_clear1_base_info)
    TextView tvClear1BaseInfo;
    @BindView(R.id.tv_info1_base_info)
    TextView tvInfo1BaseInfo;

    @BindView(R.id.img_qianming2_base_info)
    ImageView imgQianming2BaseInfo;
    @BindView(R.id.tv_chongxinbianji2_base_info)
    TextView tvChongxinbianji2BaseInfo;
    @BindView(R.id.tv_clear2_base_info)
    TextView tvClear2BaseInfo;
    @BindView(R.id.tv_info2_base_info)
    TextView tvInfo2BaseInfo;

    @BindView(R.id.img_qianming3_base_info)
    ImageView imgQianming3BaseInfo;
    @BindView(R.id.tv_chongxinbianji3_base_info)
    TextView tvChongxinbianji3BaseInfo;
    @BindView(R.id.tv_clear3_base_info)
    TextView tvClear3BaseInfo;
    @BindView(R.id.tv_info3_base_info)
    TextView tvInfo3BaseInfo;
    @BindView(R.id.img_add_photo_wu)
    ImageView imgAddPhotoWu;
    @BindView(R.id.rl1_base_info)
    RelativeLayout rl1BaseInfo;
    @BindView(R.id.rl2_base_info)
    RelativeLayout rl2BaseInfo;
    @BindView(R.id.rl3_base_info)
    RelativeLayout rl3BaseInfo;

    @BindView(R.id.ll_wuhaihua)
    LinearLayout llWuhaihua;
    @BindView(R.id.ll_wu_chuli)
    LinearLayout llWuChuli;
    @BindView(R.id.ll_wu_chuli_time)
    LinearLayout llWuChuliTime;

    @BindView(R.id.tv_wu_chuli_danju)
    TextView tvWuChuliDanju;
    @BindView(R.id.tv_wu_chuli_kucun)
    TextView tvWuChuliKucun;
    @BindView(R.id.tv_wu_chuli_mingxi)
    TextView tvWuChuliMingxi;
    @BindView(R.id.tv_wu_baodan)
    TextView tvWuBaodan;
    @BindView(R.id.tv_wu_time)
    TextView tvWuTime;


    /**
     * Replaced wholesale by the Gson parse in loadStoreTable, and read only by handler case 0 to
     * total the animals and collect the bill ids.
     */
    private List<WuDetailBean> wuDetailList = new ArrayList<>();
    private int billCount;
    private ProgressDialog progressDialog;
    /**
     * Set to true only by saveSignature with type 1, once the JPEG has been written. Clearing or
     * redoing the signature does not set it back to false.
     */
    public boolean factoryHandSigned = false;
    /**
     * The default is a timestamped path that has no file behind it yet, so a submit made before
     * anyone signs finds no file and skips this upload. Clearing the signature sets the path to
     * "", which fails the length check and skips it the same way.
     */
    private String factoryHandSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator)+ System.currentTimeMillis() + "fuzeren.jpg";
    public boolean disposeMenSigned = false;
    private String disposeMenSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator)
            + System.currentTimeMillis() + "renyuan.jpg";
    public boolean officialSigned = false;
    private String officialSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator)+ System.currentTimeMillis() + "shouyi.jpg";
    /**
     * Builds up across the loop in handler case 0 and is rounded after each bill. It starts at 0
     * and is never reset in this class.
     */
    private double animalTotal;
    /**
     * year, month and day are filled from Calendar in initData, and month is 0-based there. They
     * only seed the DatePickerDialog, which uses the same 0-based month, so choosing a date
     * changes the text but not these fields.
     */
    private int year;
    private int month;
    private int day;
    private UpLoadBean uploadBean = new UpLoadBean();
    /**
     * Hand-off slot between an upload callback and the next handler stage. Each stage copies it
     * only when it is non-empty and then resets it to "", so a stage that was skipped cannot pick
     * up the previous stage's URL.
     */
    private String uploadedUrl;
    /**
     * Absolute paths of the watermarked images. This same list object is handed to setupGridView
     * and the adapter, so a delete in confirmDeletePhoto also changes what gets uploaded.
     */
    private List<String> photoPaths = new ArrayList<>();//拍照、相册地址
    /**
     * Set by openCamera and cleared whenever the action sheet opens. In onActivityResult request
     * 4, a non-null value together with RESULT_OK marks a camera result, and anything else is
     * treated as a gallery result.
     */
    private File cameraFile;
    private MyGridAdapter gridAdapter;
    public double longitude;
    public double latitude;
    /**
     * A 1-based position in the popup list, held as a string. It stays null until the user picks
     * an option, and the submit button refuses to proceed while it is null.
     */
    private String disposeMode;
    /**
     * Bill ids joined with a trailing comma, for example "11,12,". Handler case 0 removes the last
     * comma before saving the value under the "ids" preference.
     */
    private String ids = "";
    private String factoryHandSignUrl = "";
    private String disposeMenSignUrl = "";
    private String officialSignUrl = "";
    /**
     * Holds one "url," entry per uploaded photo, for example "a,b,". Handler case 4 removes the
     * trailing comma before the value is sent.
     */
    private String photoUrls = "";


    /**
     * A message-driven state machine on the main thread. what=0 finishes loading; what=1 through 4
     * are the submit chain, where each case keeps the URL from the previous upload and then starts
     * or skips the next one.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //无害化保单明细
                    billCount = wuDetailList.size();
                    if (wuDetailList.size() > 0) {
                        for (int i = 0; i < wuDetailList.size(); i++) {
                            animalTotal = animalTotal + (wuDetailList.get(i).getPigQTY() + wuDetailList.get(i).getOtherQTY());
                            ids = ids + wuDetailList.get(i).getID() + ",";
                            animalTotal = NumberUtil.roundDouble(animalTotal);
                        }
                        // It is safe to drop the last character here, because the size > 0 branch
                        // guarantees at least one trailing comma.
                        PrefsHelper.putString("ids", ids.substring(0, ids.length() - 1), WuhaihuaChuliActivity.this);
                        PrefsHelper.putString("animalCount", animalTotal + "", WuhaihuaChuliActivity.this);
                        tvWuChuliDanju.setText(Html.fromHtml("处理单据：<strong><font color='#f21b1b'>" + billCount + "</font><strong> 张"));
                        tvWuChuliKucun.setText(Html.fromHtml("处理数量：<strong><font color='#f21b1b'>" + animalTotal + "</font><strong> 头；"));
                    } else {
                        // With no pending bills, both preferences are reset, so the bt_wuhaihua
                        // check sees an empty "ids" value and blocks the submit.
                        PrefsHelper.putString("ids", "", WuhaihuaChuliActivity.this);
                        PrefsHelper.putString("animalCount", "0", WuhaihuaChuliActivity.this);
                        tvWuChuliDanju.setText(Html.fromHtml("处理单据：<strong><font color='#f21b1b'>" + 0 + "</font><strong> 张"));
                        tvWuChuliKucun.setText(Html.fromHtml("处理数量：<strong><font color='#f21b1b'>" + 0 + "</font><strong> 头；"));
                    }
                    // Both the local ProgressDialog and the DialogHelper progress are closed here,
                    // and the network failure path in loadStoreTable closes both as well.
                    progressDialog.dismiss();
                    DialogHelper.dismissProgress(WuhaihuaChuliActivity.this);
                    break;
                case 1:
                    //无害化厂负责人签名
                    if (!TextUtils.isEmpty(uploadedUrl)) {
                        factoryHandSignUrl = uploadedUrl;
                    }
                    uploadedUrl = "";
                    if (disposeMenSignPath != null && disposeMenSignPath.length() > 0) {
                        if (new File(disposeMenSignPath).exists()) {
                            uploadSignature(disposeMenSignPath, 2);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                    break;
                case 2:
                    //无害化处理人员签名
                    if (!TextUtils.isEmpty(uploadedUrl)) {
                        disposeMenSignUrl = uploadedUrl;
                    }
                    uploadedUrl = "";
                    if (officialSignPath != null && officialSignPath.length() > 0) {
                        if (new File(officialSignPath).exists()) {
                            uploadSignature(officialSignPath, 3);
                        } else {
                            handler.sendEmptyMessage(3);
                        }
                    } else {
                        handler.sendEmptyMessage(3);
                    }
                    break;
                case 3:
                    //无害化收益签名
                    if (!TextUtils.isEmpty(uploadedUrl)) {
                        officialSignUrl = uploadedUrl;
                    }
                    uploadedUrl = "";
                    photoUrls = "";
                    //上传图片
                    if (photoPaths != null && photoPaths.size() > 0) {
                        uploadPhotos(photoPaths, 0, photoPaths.size());
                    } else {
                        handler.sendEmptyMessage(4);
                    }
                    break;
                case 4:
                    //处理提交
                    if (!TextUtils.isEmpty(photoUrls) && photoUrls.length() > 0) {
                        photoUrls = photoUrls.substring(0, photoUrls.length() - 1);
                    } else {
                        photoUrls = "";
                    }
                    submitDispose();
                    break;
            }
        }
    };

    /**
     * 上传图片
     */
    private void uploadPhotos(List<String> photoPaths, final int index, final int count) {
        // Uploads the photos one at a time by recursion. Each success appends the returned URL and
        // either uploads index+1 or, at index == count-1, sends message 4. The remote key has the
        // form register/<folder>/11/<user ID>/<prefix><suffix>.jpg. count is fixed when the chain
        // starts. The parameter photoPaths shadows the field of the same name.
        String path = "register/" + RandomNumberActivity.getFolderName() + "/11/" + PrefsHelper.getString("ID", this)
                + "/" + RandomNumberActivity.getFileNamePrefix() + RandomNumberActivity.getFileNameSuffix() + ".jpg";
        ImageUploader.getInstance().upload(photoPaths.get(index), path, new UploadCallback() {
            @Override
            public void onSuccess(String fileUrl) {
                photoUrls = photoUrls + fileUrl + ",";
                if (index == count - 1) {
                    handler.sendEmptyMessage(4);
                } else {
                    uploadPhotos(photoPaths, index + 1, count);
                }
            }

            @Override
            public void onFailure(String msg) {
                progressDialog.dismiss();
                DialogHelper.showErrorTip(WuhaihuaChuliActivity.this, "上传失败," + AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }

    /**
     * 处理提交
     */
    private void submitDispose() {
        // The map mirrors the request fields but is only logged. The actual request body is the
        // WhhPostBean built below.
        Map<String, String> map = new HashMap<>();
        map.put("userid", PrefsHelper.getString("ID", this));
        map.put("ids", PrefsHelper.getString("ids", this));
        map.put("batchDate", etWuTime.getText().toString());
        // billCount is recomputed from the stored ids rather than taken from the billCount field.
        // For example, "11,12" splits into 2 pieces.
        map.put("billCount", PrefsHelper.getString("ids", this).split(",").length + "");
        map.put("animalCount", PrefsHelper.getString("animalCount", this));
        map.put("disposeType", disposeMode);
        map.put("disposeMenSign", disposeMenSignUrl);
        map.put("FactoryHandManSign", factoryHandSignUrl);
        map.put("OfficialMan_whhSign", officialSignUrl);
        // Any "|" separators are turned into commas, so the server always receives one
        // comma-separated list.
        map.put("Photos", photoUrls.replace("|", ","));
        Log.i("tag", map.toString());

        // The bean gets the same values as the map, in constructor order, followed by the latitude
        // and longitude as strings taken from the last location callback.
        WhhPostBean bean = new WhhPostBean(PrefsHelper.getString("ID", this), PrefsHelper.getString("ids", this),
                etWuTime.getText().toString(), PrefsHelper.getString("ids", this).split(",").length + "",
                PrefsHelper.getString("animalCount", this), disposeMode, disposeMenSignUrl, factoryHandSignUrl, officialSignUrl,
                photoUrls.replace("|", ","), String.valueOf(latitude), String.valueOf(longitude));

        CallManager.getBaseAPI().WHHDispose(bean).enqueue(new retrofit2.Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                progressDialog.dismiss();
                Log.i("tag", String.valueOf(response.body()));
                ResultPublic rp = response.body();
                // An empty body is reported as a network problem. rp.isIsError() then separates
                // server-side rejections, which show the server message, from success.
                if (rp == null) {
                    DialogHelper.showErrorTip(WuhaihuaChuliActivity.this, AppUtils.getStringRes(R.string.need_check_net));
                    return;
                }
                if (rp.isIsError()) {
                    DialogHelper.showErrorTip(WuhaihuaChuliActivity.this, rp.getMessage());
                } else {
                    // On success the stored bill selection and the idMap preference are cleared, a
                    // visit log is saved, and the activity restarts itself. This gives a fresh
                    // instance whose fields, signature paths and photo list are all reset.
                    PrefsHelper.putString("ids", "", WuhaihuaChuliActivity.this);
                    PrefsHelper.putMap(WuhaihuaChuliActivity.this, "idMap", new HashMap<>());
                    new NetLog(WuhaihuaChuliActivity.this).saveVisitLog("无害化处理");
                    Toast.makeText(WuhaihuaChuliActivity.this, "处理成功", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(WuhaihuaChuliActivity.this, WuhaihuaChuliActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                Log.i("tag", t.getMessage());
                DialogHelper.showErrorTip(WuhaihuaChuliActivity.this, AppUtils.getStringRes(R.string.need_check_net)+t.toString());
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void processOnclick(View v) {
        // Each view registered in initListener has a case here. Request codes 1 to 3 for
        // SignaActivity match the three signature branches in onActivityResult.
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rl1_base_info:
                startActivityForResult(new Intent(this, SignaActivity.class), 1);
                break;
            case R.id.rl2_base_info:
                startActivityForResult(new Intent(this, SignaActivity.class), 2);
                break;
            case R.id.rl3_base_info:
                startActivityForResult(new Intent(this, SignaActivity.class), 3);
                break;
            case R.id.tv_clear1_base_info:
                clearSignature(1);
                break;
            case R.id.tv_clear2_base_info:
                clearSignature(2);
                break;
            case R.id.tv_clear3_base_info:
                clearSignature(3);
                break;
            case R.id.tv_chongxinbianji1_base_info:
                redoSignature(1);
                break;
            case R.id.tv_chongxinbianji2_base_info:
                redoSignature(2);
                break;
            case R.id.tv_chongxinbianji3_base_info:
                redoSignature(3);
                break;
            case R.id.img_add_photo_wu:
                // Clearing cameraFile first ensures that a later gallery result is not mistaken
                // for a camera result in onActivityResult.
                cameraFile = null;
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle(AppUtils.getStringRes(R.string.cancel))
                        .setOtherButtonTitles("相机", "相册").setCancelableOnTouchOutside(true)
                        .setListener(this).show();
                break;
            case R.id.bt_wuhaihua:
                // The checks run in order: at least one bill, then a date, then a disposal mode.
                // Signatures and photos are optional, because each stage skips an input that is
                // missing.
                if (PrefsHelper.getString("ids", WuhaihuaChuliActivity.this).length() < 1) {
                    DialogHelper.showWarningTip(WuhaihuaChuliActivity.this, "请至少选择一个保单");
                    return;
                }
                if (etWuTime.getText().toString() == null || etWuTime.getText().toString().length() < 1) {
                    DialogHelper.showWarningTip(WuhaihuaChuliActivity.this, "请选择处理时间");
                    return;
                }
                if (disposeMode == null || disposeMode.length() < 1) {
                    DialogHelper.showWarningTip(WuhaihuaChuliActivity.this, "请选择处理方式");
                    return;
                }
                // Taps that come within 2000 ms of the previous tap only show a toast, which keeps
                // a double tap from starting two upload chains.
                if (!isRepeatClick()) {
                    progressDialog.setMessage("上传数据中...");
                    progressDialog.show();
                    // The chain always starts at stage 1. An existing factory signature file is
                    // uploaded; otherwise message 1 is sent directly so the later stages still
                    // run.
                    if (factoryHandSignPath != null && factoryHandSignPath.length() > 0) {
                        if (new File(factoryHandSignPath).exists()) {
                            uploadSignature(factoryHandSignPath, 1);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    Toast.makeText(WuhaihuaChuliActivity.this, "请勿重复提交", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_wu_chuli_mingxi:
                //去到无害化处理明细
                startActivity(new Intent(this, WuChuliDetailActivity.class));
                break;
            case R.id.ll_wuhaihua:
                cameraFile = null;
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle(AppUtils.getStringRes(R.string.cancel))
                        .setOtherButtonTitles("相机", "相册").setCancelableOnTouchOutside(true)
                        .setListener(this).show();
                break;
            case R.id.ll_wu_chuli_time:
                // The picker opens on the date from initData, because setDate updates only the
                // text.
                new DatePickerDialog(this, dateSetListener, year, month, day).show();
                break;
            case R.id.ll_wu_chuli:
                //无害化方式
                showDisposeMethodPopup();
                break;
            case R.id.toolbar_right:
                startActivity(new Intent(this, WuChuliRecordActivity.class));
                break;
        }
    }

    // 防止按钮连续点击
    private long lastClickTime;   //上次点击时间
    private final int doubleClickInterval = 2000; //连续点击的时间间隔
    /**
     * Returns true when this call comes within doubleClickInterval of the previous one.
     * lastClickTime is updated on every call, repeats included. Example: taps at t, t+1500 and
     * t+3000 ms give false, true, true, because each gap is measured from the tap just before it.
     */
    public boolean isRepeatClick() {
        boolean repeat = false;
        long currentTime = System.currentTimeMillis();    //记录当前时间
        long timeDiff = currentTime - lastClickTime;
        //当前点击时间与上一次点击的时间差小于设定的时间间隔
        if (timeDiff <= doubleClickInterval) {
            repeat = true;
        }
        lastClickTime = currentTime;
        return repeat;
    }
    /**
     * 上传签名
     *
     * @param filePath 签名图片路径
     * @param type     上传成功后发送的消息类型
     */
    private void uploadSignature(String filePath, final int type) {
        // Uploads one signature file under register/<folder>/12/<user ID>/. On success the URL is
        // put in uploadedUrl and the message for the given type is sent, which moves the submit
        // chain forward. On failure the progress dialog is closed and the chain stops.
        Log.i("tag", filePath);
        String path = "register/" + RandomNumberActivity.getFolderName() + "/12/" + PrefsHelper.getString("ID", this)
                + "/" + RandomNumberActivity.getFileNamePrefix() + RandomNumberActivity.getFileNameSuffix() + ".jpg";
        ImageUploader.getInstance().upload(filePath, path, new UploadCallback() {
            @Override
            public void onSuccess(String fileUrl) {
                uploadedUrl = fileUrl;
                handler.sendEmptyMessage(type);
            }

            @Override
            public void onFailure(String msg) {
                progressDialog.dismiss();
                DialogHelper.showErrorTip(WuhaihuaChuliActivity.this, "上传失败," + AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }

    /**
     * 处理日期
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            setDate(year, monthOfYear, dayOfMonth);
        }
    };

    /**
     * 设置处理日期到文本框
     */
    public void setDate(int year, int monthOfYear, int dayOfMonth) {
        // Adds 1 to the 0-based month, so monthOfYear 0 is shown as month 1. The text uses the
        // 年/月/日 form, while initData fills the same field as year-month-day with dashes, and
        // batchDate is sent in whichever form the field holds.
        etWuTime.setText(new StringBuffer().append(year).append("年").append(monthOfYear + 1).append("月").append(dayOfMonth).append("日"));
    }


    /**
     * 无害化处理方式
     */
    private void showDisposeMethodPopup() {
        // The popup is as wide as the mode text view and drops 5 px below it. The window is dimmed
        // to 0.5 alpha, and PopupDismissListener restores full opacity on every dismiss, including
        // a tap outside the popup.
        final ListView listView = new ListView(this);
        final PopupWindow popupWindow = new PopupWindow(listView, etWuChuliFangshi.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corner_white));
        popupWindow.setFocusable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWindowAlpha(0.5f);
        popupWindow.showAsDropDown(etWuChuliFangshi, 0, 5);

        List<String> disposeMethodList = new ArrayList<>();
        disposeMethodList.add("发酵");
        disposeMethodList.add("化制");
        disposeMethodList.add("焚烧");
        disposeMethodList.add("化学");
        disposeMethodList.add("碳化");
        disposeMethodList.add("深埋");
        disposeMethodList.add("其他");
        popupWindow.setOnDismissListener(new PopupDismissListener());
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, disposeMethodList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                etWuChuliFangshi.setText(listView.getAdapter().getItem(position).toString());
                etWuChuliFangshi.setTextColor(Color.BLACK);
                // The mode code is the list position plus one. For example, the first entry gives
                // "1" and the seventh and last entry gives "7", so reordering this list changes
                // the codes that are sent.
                disposeMode = (position + 1) + "";
                popupWindow.dismiss();

            }
        });

    }

    /**
     * 设置窗口透明度
     *
     * @param bgAlpha 透明度
     */
    public void setWindowAlpha(float bgAlpha) {//0.0-1.0
        // Changes the alpha of the whole activity window through its LayoutParams. The value is
        // expected to be between 0.0 and 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * PopupWindow关闭时恢复窗口透明度
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Signature branches 1 to 3 follow the same steps. The blank tile is disabled so that
        // signing again goes through redoSignature. The temporary bitmap from the "bitmap" extra
        // is decoded, and once the server time arrives it is watermarked with the time and
        // "latitude,longitude", compressed, shown, and saved under a new timestamped path. The
        // temporary file is deleted after that.
        if (requestCode == 1 && resultCode == SignaActivity.resultCode) {
            tvInfo1BaseInfo.setVisibility(View.GONE);
            rl1BaseInfo.setClickable(false);
            imgQianming1BaseInfo.setVisibility(View.VISIBLE);
            tvClear1BaseInfo.setVisibility(View.VISIBLE);
            tvChongxinbianji1BaseInfo.setVisibility(View.VISIBLE);

            final String path = data.getStringExtra("bitmap");

            final Bitmap photo = BitmapFactory.decodeFile(path);
            // 在回调中获取时间
            ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
                @Override
                public void onTimeLoaded(String serverTime) {
                    Bitmap newBitmap = ImageUtil.compressBitmap(ImageUtil.addWatermark(photo, serverTime, latitude + "," + longitude, "", "签名时间", ""));

                    // 显示签名图片
                    imgQianming1BaseInfo.setImageBitmap(newBitmap);
                    // The path field is reassigned only inside this callback, so until the server
                    // time arrives the field still holds its earlier value.
                    factoryHandSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator)+ System.currentTimeMillis() + "fuzeren.jpg";
                    new File(path).delete();
                    saveSignature(newBitmap,factoryHandSignPath,1);
                }
            });
        }


        //签名2
        if (requestCode == 2 && resultCode == SignaActivity.resultCode) {
            tvInfo2BaseInfo.setVisibility(View.GONE);
            rl2BaseInfo.setClickable(false);
            imgQianming2BaseInfo.setVisibility(View.VISIBLE);
            tvClear2BaseInfo.setVisibility(View.VISIBLE);
            tvChongxinbianji2BaseInfo.setVisibility(View.VISIBLE);
            final String path = data.getStringExtra("bitmap");

            final Bitmap photo = BitmapFactory.decodeFile(path);
            // 在回调中获取时间
            ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
                @Override
                public void onTimeLoaded(String serverTime) {
                    Bitmap newBitmap = ImageUtil.compressBitmap(ImageUtil.addWatermark(photo, serverTime, latitude + "," + longitude, "", "签名时间", ""));

                    // 显示签名图片
                    imgQianming2BaseInfo.setImageBitmap(newBitmap);
                    disposeMenSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator)+ System.currentTimeMillis() + "renyuan.jpg";
                    new File(path).delete();
                    saveSignature(newBitmap, disposeMenSignPath, 2);
                }
            });

        }

        //签名3
        if (requestCode == 3 && resultCode == SignaActivity.resultCode) {
            tvInfo3BaseInfo.setVisibility(View.GONE);
            rl3BaseInfo.setClickable(false);
            imgQianming3BaseInfo.setVisibility(View.VISIBLE);
            tvClear3BaseInfo.setVisibility(View.VISIBLE);
            tvChongxinbianji3BaseInfo.setVisibility(View.VISIBLE);
            final String path = data.getStringExtra("bitmap");

            final Bitmap photo = BitmapFactory.decodeFile(path);
            // 在回调中获取时间
            ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
                @Override
                public void onTimeLoaded(String serverTime) {
                    Bitmap newBitmap = ImageUtil.compressBitmap(ImageUtil.addWatermark(photo, serverTime, latitude + "," + longitude, "", "签名时间", ""));

                    // 显示签名图片
                    imgQianming3BaseInfo.setImageBitmap(newBitmap);
                    officialSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator)+ System.currentTimeMillis() + "shouyi.jpg";
                    new File(path).delete();
                    saveSignature(newBitmap, officialSignPath, 3);
                }
            });

        }
        // Request code 4 is shared by the camera intent from openCamera and the gallery picker
        // opened in onSheetItemClick.
        if (requestCode == 4) {
            if (cameraFile != null && resultCode == RESULT_OK) {
                String mCurrentPhotoPath = cameraFile.getAbsolutePath();
                ImageUtil.compressFile(mCurrentPhotoPath);
                // The camera image is compressed in place first, then watermarked. Unlike the
                // signatures, photos get "longitude,latitude" and the 监督名称 preference value in
                // their watermark.
                ServerTimeHelper.fetchServerTime(WuhaihuaChuliActivity.this,new TimeLoadListener() {
                    @Override
                    public void onTimeLoaded(String serverTime) {
                        File file = ImageUtil.watermarkFile(cameraFile.getAbsolutePath(),serverTime,longitude + "," + latitude ,PrefsHelper.getString("监督名称",WuhaihuaChuliActivity.this),"");
                        photoPaths.add(file.getAbsolutePath());
                        setupGridView(gridviewWu, photoPaths);
                    }
                });
            } else if (data != null) {
                final ArrayList<String> selectPaths = data.getStringArrayListExtra("select_result");
                if (selectPaths != null) {
                    for (int i = 0; i < selectPaths.size(); i++) {
                        final int index = i;
                        // Each selected image fetches the server time on its own, so paths are
                        // added in whatever order the callbacks finish. The grid is rebuilt after
                        // each one.
                        ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
                            @Override
                            public void onTimeLoaded(String serverTime) {
                                File file = ImageUtil.watermarkFile(selectPaths.get(index),serverTime,longitude + "," + latitude,PrefsHelper.getString("监督名称",WuhaihuaChuliActivity.this),"");
                                photoPaths.add(file.getAbsolutePath());
                                setupGridView(gridviewWu, photoPaths);
                            }
                        });
                    }
                }
            }
        }

    }

    /**
     * 保存签名至本地
     *
     * @param mSignBitmap 签名图片
     * @param type        1厂负责人   2处理人员  3收益人员
     */
    public void saveSignature(Bitmap mSignBitmap, String path, int type) {
        // Replaces any existing file at path with a JPEG at quality 90, then sets the signed flag
        // matching type (1, 2 or 3). If the write throws, the exception is only logged and the
        // flag keeps its old value.
        File mFile = new File(path);
        //检查所存储图片路径是否存在
        if (mFile.exists()) {
            mFile.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(mFile);
            //compress方法用于将Bitmap对象压缩为指定格式的图片并存储到文件流当中
            //CompressFormat为压缩成的图片格式，90为压缩质量
            mSignBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            if (type == 1)
                factoryHandSigned = true;
            if (type == 2)
                disposeMenSigned = true;
            if (type == 3)
                officialSigned = true;
        } catch (FileNotFoundException e) {
            Log.e("TAG", "FileNotFoundException");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("TAG", "IOException");
            e.printStackTrace();
        }
    }

    /**
     * 重新签名
     */
    private void redoSignature(int type) {
        // After the user confirms, this resets the chosen tile the same way clearSignature does,
        // including emptying its path so a submit skips it. It then reopens SignaActivity with the
        // same request code, so the new result lands in the matching onActivityResult branch.
        // Cancel only closes the dialog.
        switch (type) {
            case 1:
                DialogHelper.showNoPermissionDialog(WuhaihuaChuliActivity.this, AppUtils.getStringRes(R.string.can_clear) + "处理厂负责人签名",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //清空状态
                                tvClear1BaseInfo.setVisibility(View.INVISIBLE);
                                tvChongxinbianji1BaseInfo.setVisibility(View.INVISIBLE);
                                tvInfo1BaseInfo.setVisibility(View.VISIBLE);
                                rl1BaseInfo.setClickable(true);
                                imgQianming1BaseInfo.setVisibility(View.GONE);
                                recycleImage(imgQianming1BaseInfo);
                                factoryHandSignPath = "";
                                Intent intent = new Intent(WuhaihuaChuliActivity.this, SignaActivity.class);
                                startActivityForResult(intent, 1);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                break;
            case 2:
                DialogHelper.showNoPermissionDialog(WuhaihuaChuliActivity.this, AppUtils.getStringRes(R.string.can_clear) + "处理人员签名",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //清空状态
                                tvClear2BaseInfo.setVisibility(View.INVISIBLE);
                                tvChongxinbianji2BaseInfo.setVisibility(View.INVISIBLE);
                                tvInfo2BaseInfo.setVisibility(View.VISIBLE);

                                rl2BaseInfo.setClickable(true);
                                imgQianming2BaseInfo.setVisibility(View.GONE);
                                recycleImage(imgQianming2BaseInfo);
                                disposeMenSignPath = "";
                                Intent intent = new Intent(WuhaihuaChuliActivity.this, SignaActivity.class);
                                startActivityForResult(intent, 2);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                break;
            case 3:
                // The third signature uses its own string resource instead of can_clear plus a
                // label.
                DialogHelper.showNoPermissionDialog(WuhaihuaChuliActivity.this, AppUtils.getStringRes(R.string.can_clear_sy_sig),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //清空状态
                                tvClear3BaseInfo.setVisibility(View.INVISIBLE);
                                tvChongxinbianji3BaseInfo.setVisibility(View.INVISIBLE);

                                tvInfo3BaseInfo.setVisibility(View.VISIBLE);
                                rl3BaseInfo.setClickable(true);
                                imgQianming3BaseInfo.setVisibility(View.GONE);
                                recycleImage(imgQianming3BaseInfo);
                                officialSignPath = "";
                                Intent intent = new Intent(WuhaihuaChuliActivity.this, SignaActivity.class);
                                startActivityForResult(intent, 3);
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

    /**
     * 清除签名
     */
    private void clearSignature(int type) {
        // After the user confirms, this hides the edit controls, shows the prompt, makes the tile
        // clickable again, and releases the displayed bitmap. The path is set to "", which makes
        // the submit chain skip this upload. The file on disk is not deleted.
        switch (type) {
            case 1: //清除处理厂负责人签名
                DialogHelper.showNoPermissionDialog(WuhaihuaChuliActivity.this, AppUtils.getStringRes(R.string.can_clear) + "处理厂负责人签名",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //清空状态
                                tvClear1BaseInfo.setVisibility(View.INVISIBLE);
                                tvChongxinbianji1BaseInfo.setVisibility(View.INVISIBLE);
                                tvInfo1BaseInfo.setVisibility(View.VISIBLE);
                                rl1BaseInfo.setClickable(true);
                                imgQianming1BaseInfo.setVisibility(View.GONE);
                                recycleImage(imgQianming1BaseInfo);
                                factoryHandSignPath = "";
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                break;
            case 2: //清除处理人员签名
                DialogHelper.showNoPermissionDialog(WuhaihuaChuliActivity.this, AppUtils.getStringRes(R.string.can_clear) + "处理人员签名",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //清空状态
                                tvClear2BaseInfo.setVisibility(View.INVISIBLE);
                                tvChongxinbianji2BaseInfo.setVisibility(View.INVISIBLE);
                                tvInfo2BaseInfo.setVisibility(View.VISIBLE);
                                rl2BaseInfo.setClickable(true);
                                imgQianming2BaseInfo.setVisibility(View.GONE);
                                recycleImage(imgQianming2BaseInfo);
                                disposeMenSignPath = "";
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                break;
            case 3: //清除收益人员签名
                DialogHelper.showNoPermissionDialog(WuhaihuaChuliActivity.this, AppUtils.getStringRes(R.string.can_clear_sy_sig),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //清空状态
                                tvClear3BaseInfo.setVisibility(View.INVISIBLE);
                                tvChongxinbianji3BaseInfo.setVisibility(View.INVISIBLE);
                                tvInfo3BaseInfo.setVisibility(View.VISIBLE);
                                rl3BaseInfo.setClickable(true);
                                imgQianming3BaseInfo.setVisibility(View.GONE);
                                recycleImage(imgQianming3BaseInfo);
                                officialSignPath = "";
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

    /**
     * 回收imageview所占用的内存
     *
     * @param imageView 要回收图片的控件
     */
    private void recycleImage(ImageView imageView) {
        // Calls recycle on the bitmap behind the ImageView when it is an unrecycled
        // BitmapDrawable. The callers hide the view first, so the recycled bitmap is not drawn
        // again.
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    @Override
    public void onSheetDismiss(ActionSheet actionSheet, boolean isCancel) {
        actionSheet.dismiss();
    }

    @Override
    public void onSheetItemClick(ActionSheet actionSheet, int index) {
        switch (index) {
            case 0:
                openCamera();
                actionSheet.dismiss();
                break;
            case 1:
                ImageSelectorUtils.openPhoto(this, 4, false, 5);
                actionSheet.dismiss();
                break;
        }
    }

    /**
     * 展示图片Gridview
     */
    public void setupGridView(final GridView gridView, final List<String> paths) {
        // Lays the grid out as a single horizontal row by making it as wide as all its items and
        // giving it one column per image. Example: density 2 and 3 photos give allWidth 70*3*2+50
        // = 470 px and items 140 px wide. A new adapter over the same list is created on every
        // call.
        final int size = paths.size();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int allWidth = (int) (70 * size * density) + 50;
        int itemWidth = (int) (70 * density);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(allWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 30);
        gridView.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        gridView.setColumnWidth(itemWidth); // 设置列表项宽
        gridView.setHorizontalSpacing(10); // 设置列表项水平间距
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(size); // 设置列数量=列表集合数

        gridAdapter = new MyGridAdapter(paths, this);
        gridView.setAdapter(gridAdapter);

        gridAdapter.setListener(new MyGridAdapter.OnImageActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an image opens a full-size view of that local path. Tapping the delete
                // icon and a long press both lead to the same confirmation.
                Intent intent = new Intent(WuhaihuaChuliActivity.this,PhotoViewActivity.class);
                intent.putExtra("url",paths.get(position));
                intent.putExtra("title","大图");
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(View view, int position) {
                confirmDeletePhoto(paths, gridView, position);
            }

            //长按删除
            @Override
            public void onItemLongClick(View view, int position) {
                confirmDeletePhoto(paths, gridView, position);
            }
        });
    }
    private void confirmDeletePhoto(final List<String> paths, final GridView gridView, final int position) {
        // On confirm, the entry is removed from the shared list, which also drops it from the
        // upload, and the row layout is recomputed for the new size. Example: at density 2, going
        // from 3 images to 2 shrinks allWidth from 470 to 330 px. Then the adapter is told to
        // refresh.
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(AppUtils.getStringRes(R.string.tips));
        b.setMessage(AppUtils.getStringRes(R.string.sure_del_pic));
        b.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                paths.remove(position);
                dialogInterface.dismiss();
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                float density = dm.density;
                int allWidth = (int) (70 * paths.size() * density) + 50;
                int itemWidth = (int) (70 * density);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(allWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 20, 0, 30);
                gridView.setLayoutParams(params); // 重新设置GirdView布局参数
                gridView.setColumnWidth(itemWidth); // 设置列表项宽
                gridView.setHorizontalSpacing(10); // 设置列表项水平间距
                gridView.setStretchMode(GridView.NO_STRETCH);
                gridView.setNumColumns(paths.size()); // 设置列数量=列表集合数
                gridAdapter.notifyDataSetChanged();
            }
        });
        b.setNegativeButton(AppUtils.getStringRes(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        b.create().show();
    }
    private void openCamera() {
        // Without the storage permission this only asks for it, with request code 103, and does
        // not open the camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    103);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) != null) {
                //将拍摄的照片保存在自定义路径
                cameraFile = FileHelper.createImageFile(getApplicationContext());
                //解决Android 7.0调用系统相机拍照不能出现调用的问题
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    //Android 7.0以下
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                    startActivityForResult(intent, 4);
                } else {
                    //Android 7.0及以上使用FileProvider
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
                    Uri uriForFile = FileProvider.getUriForFile(WuhaihuaChuliActivity.this, "com.sl.qcpdj.fileprovider", cameraFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                    startActivityForResult(intent, 4);
                }
            } else {
                Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wuhaihua_chuli;
    }

    @Override
    public void initData() {
        // This is a substring test, so any Controllers value containing "20" hides the third
        // signature tile. With the tile hidden, its default path has no file and stage 3 of the
        // submit chain skips its upload.
        if (PrefsHelper.getString("Controllers", this).contains("20")) {
            rl3BaseInfo.setVisibility(View.GONE);
        }
        // The locator reports the coordinates as (latitude, longitude, …), while setLocation takes
        // longitude first, and the lambda maps them accordingly. Until the callback runs, both
        // fields stay 0.0.
        AddressLocator.locateWithRetry(this, (latitude, longitude, address) ->
                setLocation(longitude, latitude, address));

        //日期
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // Initial text in year-month-day form with the month made 1-based. It is replaced if the
        // user picks a date with the picker.
        etWuTime.setText(year + "-" + (month + 1) + "-" + day);

        //无害化保单明细
        loadStoreTable();
    }

    private void setLocation(double longitude, double latitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    //获取保单明细请求数据
    private void loadStoreTable() {
        // progressDialog is created only here. The handler stages, the upload callbacks and
        // submitDispose all call dismiss or show on it, so this method has to have run before any
        // of them.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(AppUtils.getStringRes(R.string.waiting_data_init));
        progressDialog.show();

        Map<String, String> map = new HashMap<>();
        // The request is filtered only by the OuId preference. Start and end dates are sent empty.
        map.put("ouid", PrefsHelper.getString("OuId", this));
        map.put("startDate", "");
        map.put("endDate", "");
        Log.i("tag", map.toString());
        HttpClient.get(Url.getBaseUrl() + "api/WHHfactory/GetStoreTable", map,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onSuccess(String response) throws Exception {
                        Log.i("tag", response);
                        Gson gson = new Gson();
                        // The response is expected to be a JSON array of WuDetailBean. Any
                        // exception thrown while parsing is left to HttpClient, because onSuccess
                        // declares throws Exception.
                        wuDetailList = gson.fromJson(response, new TypeToken<List<WuDetailBean>>() {
                        }.getType());
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        progressDialog.dismiss();
                        DialogHelper.dismissProgress(WuhaihuaChuliActivity.this);
                        DialogHelper.showErrorTip(WuhaihuaChuliActivity.this, AppUtils.getStringRes(R.string.need_check_net));
                    }
                });
    }


    @Override
    public void initTitle() {
        toolbarTitl.setText("处理厂处理");
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarRight.setText("处理记录");
    }

    @Override
    public void initListener() {
        // Each view registered here has a matching case in processOnclick.
        setOnClick(toolbarBack);
        setOnClick(tvWuChuliMingxi);
        setOnClick(llWuChuli);
        setOnClick(llWuhaihua);
        setOnClick(imgAddPhotoWu);
        setOnClick(rl1BaseInfo);
        setOnClick(rl2BaseInfo);
        setOnClick(rl3BaseInfo);
        setOnClick(tvChongxinbianji1BaseInfo);
        setOnClick(tvChongxinbianji2BaseInfo);
        setOnClick(tvChongxinbianji3BaseInfo);
        setOnClick(tvClear1BaseInfo);
        setOnClick(tvClear2BaseInfo);
        setOnClick(tvClear3BaseInfo);
        setOnClick(btWuhaihua);
        setOnClick(llWuChuliTime);
        setOnClick(toolbarRight);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with @BindView stay null until this bind call runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("tag", "单据：" + PrefsHelper.getString("ids", this) + "-----数量：" + PrefsHelper.getString("animalCount", this));
        // The counts are read back from preferences on every resume, so values written there by
        // other screens appear when the user returns. An ids value must be longer than one
        // character to be counted, so a single one-character id such as "7" is shown as 0 bills.
        if (PrefsHelper.getString("ids", WuhaihuaChuliActivity.this) != null && PrefsHelper.getString("ids", WuhaihuaChuliActivity.this).length() > 1) {
            tvWuChuliDanju.setText(Html.fromHtml("处理单据：<strong><font color='#f21b1b'>" +
                    PrefsHelper.getString("ids", WuhaihuaChuliActivity.this).split(",").length + "</font><strong> 张"));
        } else {
            tvWuChuliDanju.setText(Html.fromHtml("处理单据：<strong><font color='#f21b1b'>0</font><strong> 张"));
        }
        // The animal count is shown exactly as stored, for example "6.5", with no recalculation.
        tvWuChuliKucun.setText(Html.fromHtml("处理数量：<strong><font color='#f21b1b'>" + PrefsHelper.getString("animalCount", this) + "</font><strong> 头；"));
    }

}
