/*
 * Loads the batches waiting on one vehicle, lets the user pick some or all of them, captures up to
 * two watermarked signatures and submits the receipt. onCreateView calls loadBatchList, whose
 * Retrofit callback appends rows to batchList and posts message 0 to messageHandler, which shows
 * totals and builds the adapter in refreshAdapter. The selection lives as comma-joined batch codes
 * in the "BillIDs" preference, written by select-all and by item checks and read at submit.
 * Submitting is a chain through messageHandler: bt_foot uploads the first signature or skips it,
 * message 1 keeps its URL and uploads the second, message 2 keeps that URL and calls
 * submitReceive. uploadedPath is shared by both upload steps and is cleared between them.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.base.TimeLoadListener;
import com.sl.qcpdj.bean.ReceiceVehicleBatchBean;
import com.sl.qcpdj.bean.result.ReceiveBatchOnVehicleBean;
import com.sl.qcpdj.qiniu.RandomNumberActivity;
import com.sl.qcpdj.ui.chulichang.jieshou.activity.CLChangReciveActivity;
import com.sl.qcpdj.ui.chulichang.jieshou.activity.CollectionCarActivity;
import com.sl.qcpdj.ui.chulichang.jieshou.adapter.CollectionNoPCAdapter;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.AddressLocator;
import unnamed.DialogHelper;
import unnamed.ImageUploader;
import unnamed.ImageUtil;
import unnamed.PrefsHelper;
import unnamed.ServerTimeHelper;
import unnamed.StorageUtils;
import unnamed.UploadCallback;

/**
 * loadBatchList reads the "carOuID" and "countyID" arguments without a null check, so the host
 * must set fragment arguments before the view is created.
 */
public class CollectionNoPCFragment extends Fragment {
    @BindView(R.id.rel_wu_detail_all)
    RelativeLayout relWuDetailAll;
    @BindView(R.id.tv_wu_detail_all)
    CheckBox tvWuDetailAll;
    @BindView(R.id.tv_wu_chuli_mingxi)
    TextView tvWuChuliMingxi;
    @BindView(R.id.rv_treatment)
    RecyclerView rvTreatment;
    @BindView(R.id.et_foot_treat)
    EditText etFootTreat;
    @BindView(R.id.div_1)
    ImageView div1;
    @BindView(R.id.bt_foot_next)
    TextView btFootNext;
    @BindView(R.id.bt_foot)
    TextView btFoot;
    @BindView(R.id.bt_foot_clear_all)
    TextView btFootClearAll;
    @BindView(R.id.tv_wu_jieshou)
    TextView tvWuJieshou;
    @BindView(R.id.ll_coll_no_ll)
    LinearLayout llCollNoLl;
    @BindView(R.id.iv_coll_no_div)
    ImageView ivCollNoDiv;
    @BindView(R.id.tv_coll_no_all)
    TextView tvCollNoAll;
    @BindView(R.id.tv_item_yijiao_num)
    TextView tvItemYijiaoNum;
    @BindView(R.id.tv_item_yijiao_date)
    TextView tvItemYijiaoDate;
    @BindView(R.id.rl1_aaaa)
    RelativeLayout rl1Aaaa;
    @BindView(R.id.img_qianming1_base_info)
    ImageView imgQianming1BaseInfo;
    @BindView(R.id.tv_info1_base_info)
    TextView tvInfo1BaseInfo;
    @BindView(R.id.tv_chongxinbianji1_base_info)
    TextView tvChongxinbianji1BaseInfo;
    @BindView(R.id.tv_clear1_base_info)
    TextView tvClear1BaseInfo;
    @BindView(R.id.rl1_bbbb)
    RelativeLayout rl1Bbbb;
    @BindView(R.id.img_qianming2_base_js)
    ImageView imgQianming2BaseJs;
    @BindView(R.id.tv_info2_base_js)
    TextView tvInfo2BaseJs;
    @BindView(R.id.tv_chongxinbianji2_js)
    TextView tvChongxinbianji2Js;
    @BindView(R.id.tv_clear2_base_js)
    TextView tvClear2BaseJs;
    @BindView(R.id.tv_more_no)
    TextView tvMoreNo;

    private Context context;
    /**
     * Created in onCreateView and only ever appended to by loadBatchList, so the summary, the
     * adapter and the selection all read this same list.
     */
    private List<ReceiveBatchOnVehicleBean.DataBean.RowsBean> batchList;
    /**
     * One request is sent with page 1 and a page size of 5000, and nothing here asks for a later
     * page.
     */
    private int page=1;
    private String pageSize="5000";
    private CollectionNoPCAdapter adapter;
    /**
     * Comes from the server's statistics block, so the summary's bill count is the server figure
     * rather than batchList.size().
     */
    private int billCount;
    /**
     * Set by the "more" button to the number of rows the adapter was last told to show.
     */
    private int displayedCount;
    //上次点击的时间
    private long lastClickTime;
    //点击之间的间隔时间（毫秒）
    private final int clickIntervalMillis = 2000;
    /**
     * Mirrors the select-all checkbox: toggled by the header, recomputed on every item check, and
     * read by refreshAdapter to choose the check mode.
     */
    public boolean allSelected = false;
    /**
     * Filled asynchronously by setLocation; until the location arrives both stay 0.0, and that is
     * what the watermark and the submission carry.
     */
    private double longitude, latitude;//经纬度
    /**
     * Gets a timestamped default path at construction; bt_foot uploads the first signature only if
     * a file exists here, onActivityResult swaps in a fresh timestamped path per signing, and
     * clearSignature empties it.
     */
    private String whhImagePath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "whh.jpg";
    /**
     * Same scheme for the second signature; message 1 checks both that the path is non-empty and
     * that the file exists before uploading.
     */
    private String gfsyImagePath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "gfsy.jpg";
    /**
     * Both URLs start empty, so a signature that was never uploaded is sent as an empty string.
     */
    private String factorySignUrl="";
    private String officialSignUrl="";
    /**
     * URL from the most recent successful upload; message 1 consumes and clears it, message 2
     * reads what the second upload left.
     */
    private String uploadedPath;
    private ProgressDialog progressDialog;
    /**
     * Only set when the host is CollectionCarActivity; submitReceive sends message 3 on it after a
     * successful receipt.
     */
    private Handler callbackHandler;
    /**
     * saveBitmap sets this when called with type 1, which both signature branches of
     * onActivityResult pass.
     */
    public boolean firstSignSaved = false;   //标记签名是否保存成功

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof  CollectionCarActivity){
            // Borrows the host activity's handler so this fragment can tell the activity when the
            // receipt succeeded.
            callbackHandler = ((CollectionCarActivity) activity).handler;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied against a container.
        View view = inflater.inflate(R.layout.fragment_coll_pc, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        batchList=new ArrayList<>();
        // setLocation receives the coordinates whenever the locator reports them, possibly after
        // the user has already signed.
        AddressLocator.locateWithRetry(getActivity(), this::setLocation);
        // The request is asynchronous; its callback arrives after the layout manager below is set,
        // and only then is the adapter created.
        loadBatchList();
        // When the "Controllers" preference contains "19" the second signature area is hidden; its
        // file then never gets written, so message 1 skips straight to submission.
        if (PrefsHelper.getString("Controllers", getActivity()).contains("19")) {
           rl1Bbbb.setVisibility(View.GONE);
        }
        btFoot.setText("接收");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            //禁止RecyclerView自己滚动
            @Override
            public boolean canScrollVertically() {
                // Returning false stops the list from scrolling on its own; the layout manager
                // reports that it cannot scroll vertically.
                return false;
            }
        };
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvTreatment.setLayoutManager(layoutManager);
        rvTreatment.addItemDecoration(new DividerItemDecoration(10, 0, 0, 0));
        return view;
    }
    /**
     * Only the coordinates are kept; the city name passed by the locator is ignored.
     */
    private void setLocation(double latitudeGet, double longitudeGet, String cityName){
        this.latitude = latitudeGet;
        this.longitude = longitudeGet;
    }
    @OnClick({R.id.tv_wu_detail_all, R.id.bt_foot, R.id.rl1_aaaa, R.id.tv_chongxinbianji1_base_info,
            R.id.tv_clear1_base_info,  R.id.rl1_bbbb, R.id.tv_chongxinbianji2_js,R.id.tv_clear2_base_js})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_wu_detail_all: //全选
                if (batchList != null && batchList.size() > 0) {
                    if (adapter != null) {
                        // Clearing drops the stored selection entirely, so a submit right after
                        // finds no "BillIDs" and shows the warning.
                        if (allSelected) {//全不选
                            PrefsHelper.remove("BillIDs", getActivity());
                            adapter.setCheckMode(2); //非选择模式
                            adapter.notifyDataSetChanged();
                            allSelected = false; //全部清除
                            tvWuDetailAll.setChecked(false);
                        } else { //全选
                            String billIDs = "";
                            if (batchList.size() > 0) {
                                // Joins every batch code with a trailing comma, then trims the
                                // last one: codes A and B give "A,B," and then "A,B".
                                for (int i = 0; i < batchList.size(); i++) {
                                    billIDs += batchList.get(i).getBatchCode() + ",";
                                }
                                PrefsHelper.putString("BillIDs", billIDs.substring(0, billIDs.length() - 1), getActivity());
                            }
                            adapter.setCheckMode(1); //选择模式
                            adapter.notifyDataSetChanged();
                            allSelected = true; //全部选择
                            tvWuDetailAll.setChecked(true);
                        }
                    }
                }
                break;
            case R.id.bt_foot: //提交
                // Taps closer than clickIntervalMillis apart are refused with a toast, guarding
                // against sending the receipt twice.
                if(!isRapidClick()) {
                    Log.i("tag", PrefsHelper.getString("BillIDs", getActivity()));
                    // The selection is read from preferences, not from the adapter, so whatever
                    // the last select-all or item check stored is what gets submitted.
                    if (PrefsHelper.getString("BillIDs", getActivity()) != null && PrefsHelper.getString("BillIDs", getActivity()).length() > 0) {
                        // This loading dialog is dismissed by an upload failure or by either
                        // submitReceive callback, which end the chain.
                        DialogHelper.showLoading(getActivity(), AppUtils.getStringRes(R.string.waiting_data_up_init));
                        // Without a saved first signature the chain starts at message 1 with no
                        // new URL, leaving factorySignUrl as it was.
                        if (new File(whhImagePath).exists()){
                            uploadImage(whhImagePath, 1);
                        }else {
                            messageHandler.sendEmptyMessage(1);
                        }
                    } else {
                        DialogHelper.showWarningTip(getActivity(), "请选择要接收的单据！");
                    }
                }else {
                    Toast.makeText(getActivity(),"请勿重复提交",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl1_aaaa: //签名
                Intent whhIntent = new Intent(getActivity(), SignaActivity.class);
                // Request code 1 is the first signature slot and 2 the second; onActivityResult
                // branches on these codes.
                startActivityForResult(whhIntent, 1);
                break;

            case R.id.tv_chongxinbianji1_base_info://重新编辑1
                signAgain(1);
                break;

            case R.id.tv_clear1_base_info://清除
                clearSignature(1);
                break;
            case R.id.rl1_bbbb: //签名
                Intent bIntent = new Intent(getActivity(), SignaActivity.class);
                startActivityForResult(bIntent, 2);
                break;

            case R.id.tv_chongxinbianji2_js://重新编辑2
                signAgain(2);
                break;
            case R.id.tv_clear2_base_js://清除
                clearSignature(2);
                break;
            default:
                break;
        }
    }
    /**
     * Both cases ask for confirmation, then restore the empty placeholder, re-enable tapping the
     * area, recycle the shown bitmap and empty the stored path so the old file is no longer used
     * at submit.
     */
    private void clearSignature(int type){
        switch(type){
            case 1:
                DialogHelper.showNoPermissionDialog(getActivity(), AppUtils.getStringRes(R.string.can_clear_sig), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        tvClear1BaseInfo.setVisibility(View.INVISIBLE);
                        tvChongxinbianji1BaseInfo.setVisibility(View.INVISIBLE);
                        tvInfo1BaseInfo.setVisibility(View.VISIBLE);
                        rl1Aaaa.setClickable(true);
                        imgQianming1BaseInfo.setVisibility(View.GONE);
                        recycleImage(imgQianming1BaseInfo);
                        whhImagePath="";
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
                        tvClear2BaseJs.setVisibility(View.INVISIBLE);
                        tvChongxinbianji2Js.setVisibility(View.INVISIBLE);
                        tvInfo2BaseJs.setVisibility(View.VISIBLE);
                        rl1Bbbb.setClickable(true);
                        imgQianming2BaseJs.setVisibility(View.GONE);
                        recycleImage(imgQianming2BaseJs);
                        gfsyImagePath = "";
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
     * Unlike clearSignature this keeps the stored path; after confirmation it recycles the old
     * image and opens SignaActivity at once, and a fresh path is assigned when the new signature
     * returns.
     */
    private void signAgain(int type){
        String name;
        switch(type){
            case 1:
                name = "交送人员签名";
                DialogHelper.showNoPermissionDialog(getActivity(), AppUtils.getStringRes(R.string.can_clear)+name,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                tvClear1BaseInfo.setVisibility(View.INVISIBLE);
                                tvChongxinbianji1BaseInfo.setVisibility(View.INVISIBLE);
                                tvInfo1BaseInfo.setVisibility(View.VISIBLE);
                                rl1Aaaa.setClickable(true);
                                imgQianming1BaseInfo.setVisibility(View.GONE);
                                recycleImage(imgQianming1BaseInfo);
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
            case 2:
                DialogHelper.showNoPermissionDialog(getActivity(), AppUtils.getStringRes(R.string.can_clear_sy_sig),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                tvClear2BaseJs.setVisibility(View.INVISIBLE);
                                tvChongxinbianji2Js.setVisibility(View.INVISIBLE);
                                tvInfo2BaseJs.setVisibility(View.VISIBLE);
                                rl1Bbbb.setClickable(true);
                                imgQianming2BaseJs.setVisibility(View.GONE);
                                recycleImage(imgQianming2BaseJs);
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
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both the matching request code and SignaActivity's result code; a
        // cancelled signing leaves the slot untouched.
        if (requestCode == 1 && resultCode == SignaActivity.resultCode) {
            tvInfo1BaseInfo.setVisibility(View.GONE);
            // The area stops reacting to taps while a signature is shown, so replacing it has to
            // go through the re-edit or clear actions.
            rl1Aaaa.setClickable(false);
            imgQianming1BaseInfo.setVisibility(View.VISIBLE);
            tvClear1BaseInfo.setVisibility(View.VISIBLE);
            tvChongxinbianji1BaseInfo.setVisibility(View.VISIBLE);
            // SignaActivity returns a temporary file path under "bitmap"; it is decoded here and
            // deleted once the watermarked copy exists.
            String bitmapUri = data.getStringExtra("bitmap");
            Bitmap image = BitmapFactory.decodeFile(bitmapUri);

            // Work waits for the server time so the watermark carries that time instead of the
            // device clock.
            ServerTimeHelper.fetchServerTime(getActivity(), new TimeLoadListener() {

                @Override
                public void onTimeLoaded(String serverTime) {
                    // Coordinates are written longitude first, for example "0.0,0.0" when no
                    // location has arrived yet.
                    Bitmap bitmap = ImageUtil.addWatermark(image, serverTime, longitude + "," + latitude, "", "签名时间", "");
                    bitmap = ImageUtil.compressBitmap(bitmap);
                    // A new timestamped name per signing means a re-signed image gets a separate
                    // file; saveBitmap also deletes any file already at the path.
                    whhImagePath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis()
                            + "whh.jpg";
                    imgQianming1BaseInfo.setImageBitmap(bitmap);
                    new File(bitmapUri).delete();
                    saveBitmap(bitmap, whhImagePath,1);
                }
            });
        }
        if(requestCode == 2 && resultCode == SignaActivity.resultCode){
            tvInfo2BaseJs.setVisibility(View.GONE);
            rl1Bbbb.setClickable(false);
            imgQianming2BaseJs.setVisibility(View.VISIBLE);
            tvClear2BaseJs.setVisibility(View.VISIBLE);
            tvChongxinbianji2Js.setVisibility(View.VISIBLE);
            String bitmapUri= data.getStringExtra("bitmap");
            Bitmap image = BitmapFactory.decodeFile(bitmapUri);
            ServerTimeHelper.fetchServerTime(getActivity(), new TimeLoadListener() {
                @Override
                public void onTimeLoaded(String serverTime) {
                    Bitmap bitmap = ImageUtil.addWatermark(image,serverTime, longitude+","+latitude,"","签名时间","");
                    bitmap = ImageUtil.compressBitmap(bitmap);
                    gfsyImagePath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(),"qcpdj365" + File.separator)+System.currentTimeMillis()
                            +"gfsy.jpg";
                    imgQianming2BaseJs.setImageBitmap(bitmap);
                    new File(bitmapUri).delete();
                    // Type 1 is passed here too, so saving either signature sets firstSignSaved.
                    saveBitmap(bitmap,gfsyImagePath,1);
                }
            });
        }
    }
    /**
     * Replaces any existing file and writes the bitmap as JPEG at quality 90; the flag is set only
     * after flush and close complete, and on an exception it is only logged and the flag is left
     * unchanged.
     */
    public void saveBitmap(Bitmap bitmap,String imagePath,int type) {
        File file = new File(imagePath);
        if(file.exists()){
            file.delete();
        }
        FileOutputStream out;
        try
        {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            if (type==1){
                firstSignSaved = true;
            }
        }
        catch (FileNotFoundException e)
        {
            Log.e("TAG", "FileNotFoundException");
            e.printStackTrace();
        }
        catch (IOException e)
        {
            Log.e("TAG", "IOException");
            e.printStackTrace();
        }
    }
    private void loadBatchList(){
        // Sends the stored "时间" and "OuId" preferences with the fixed page values and the two
        // fragment arguments.
        Call<ReceiveBatchOnVehicleBean> call = CallManager.getBaseAPI()
                .GetReceiveBatchOnVehicle(PrefsHelper.getString("时间", context), PrefsHelper.getString("OuId", context),page,pageSize,
                        getArguments().getString("carOuID"),getArguments().getString("countyID"));
        Log.i("ada",PrefsHelper.getString("时间", context) + PrefsHelper.getString("OuId", context)+page+pageSize+
                getArguments().getString("carOuID")+getArguments().getString("countyID"));
        DialogHelper.showDefaultLoading(context);
        call.enqueue(new Callback<ReceiveBatchOnVehicleBean>() {
            @Override
            public void onResponse(Call<ReceiveBatchOnVehicleBean> call, Response<ReceiveBatchOnVehicleBean> response) {
                DialogHelper.dismissProgress(context);

                ReceiveBatchOnVehicleBean bean=response.body();
                // A null body ends silently, and a response flagged as an error is also ignored,
                // so the list and summary stay unchanged in both cases.
                if (bean == null) {
                    return;
                }
                ReceiveBatchOnVehicleBean.DataBean beanData=bean.getData();
                if (!bean.isIsError()){
                    if (beanData!= null) {
                        billCount=beanData.getStatics().getBillCount();
                        List<ReceiveBatchOnVehicleBean.DataBean.RowsBean> list=beanData.getRows();
                        // Rows are appended, not replaced, then message 0 redraws the summary and
                        // rebuilds the adapter from the whole list.
                        batchList.addAll(list);
                        messageHandler.sendEmptyMessage(0);
                    }
                }
            }
            @Override
            public void onFailure(Call<ReceiveBatchOnVehicleBean> call, Throwable t) {
                DialogHelper.dismissProgress(context);
                // Any transport failure is reported with the throwable's text added to the
                // message.
                DialogHelper.showErrorTip(getActivity(),"该车辆下没有对应数据"+t.toString());
            }
        });
    }
    /**
     * The upload key is built from fixed segments, the user's "ID" preference and a random file
     * name ending in ".jpg"; success stores the URL and posts the given step number so
     * messageHandler continues, while failure dismisses the dialog and ends the chain with no
     * submission.
     */
    private void uploadImage(String imagePath, int what) {
        String uploadName = "register" + "/" + RandomNumberActivity.getFolderName() + "/" + 12 + "/" + PrefsHelper.getString("ID", getActivity()) + "/" + RandomNumberActivity.getFileNamePrefix() + RandomNumberActivity.getFileNameSuffix() + ".jpg";
        ImageUploader.getInstance().upload(imagePath, uploadName, new UploadCallback() {
            @Override
            public void onSuccess(String imageUrl) {
                // 将URL保存或使用
                uploadedPath = imageUrl;
                messageHandler.sendEmptyMessage(what);
            }
            @Override
            public void onFailure(String errorMessage) {
                DialogHelper.dismissProgress(context);
                DialogHelper.showErrorTip(getActivity(), "上传失败,"+ AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }
    private void submitReceive() {
        // The map holds the same values as the bean below and is only written to the log; the
        // request body is the bean.
        Map<String,String> params=new HashMap<>();
        params.put("BillIDs", PrefsHelper.getString("BillIDs", getActivity()));
        params.put("LoginID",PrefsHelper.getString("手机号码",getActivity()));
        params.put("ReceiveMan","");
        params.put("FactorySign", factorySignUrl);
        params.put("CLCOfficialMan","");
        params.put("CLCOfficialManSign",officialSignUrl);
        // Coordinates are sent as strings by concatenation, such as "0.0" before a location has
        // arrived.
        params.put("lon",longitude+"");
        params.put("lat",latitude+"");
        Log.i("tag",params.toString());
        ReceiceVehicleBatchBean bean=new ReceiceVehicleBatchBean(PrefsHelper.getString("BillIDs", getActivity()),
                PrefsHelper.getString("手机号码",getActivity()),"",factorySignUrl,
                "",officialSignUrl,longitude+"",latitude+"");
        Call<ResultPublic> call = CallManager.getBaseAPI()
                .ReceiveVehicleBatch(bean);
        call.enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                DialogHelper.dismissProgress(context);
                Log.i("tag",String.valueOf(response.body()));
                ResultPublic resultPublic=response.body();
                if (resultPublic == null) {
                    DialogHelper.showErrorTip(getActivity(), AppUtils.getStringRes(R.string.need_check_net));
                    return;
                }
                if (!resultPublic.isIsError()) {
                    // Clearing the stored selection on success means the next submit needs a fresh
                    // selection; message 3 tells the host activity the receipt went through.
                    PrefsHelper.remove("BillIDs",getActivity());
                    NetLog netLog=new NetLog(getActivity());
                    netLog.saveVisitLog("无害化接收");
                    Toast.makeText(getActivity(),"接收成功",Toast.LENGTH_SHORT).show();
                    callbackHandler.sendEmptyMessage(3);
                } else {
                    DialogHelper.showErrorTip(getActivity(), resultPublic.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                DialogHelper.dismissProgress(context);
                DialogHelper.showErrorTip(getActivity(),AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Totals the pig and other quantities over all loaded rows; other is a double, so
                // rows with pigs 3 and 5 and others 1.5 and 0 show 8 and 1.5. With no rows the
                // "more" button is hidden, zeros are shown and no adapter is created. Any
                // exception here is swallowed.
                case 0:
                    try {
                        if(batchList != null && batchList.size() > 0) {
                            int pigCount = 0;
                            double otherCount = 0;
                            for (int i = 0; i < batchList.size(); i++) {
                                pigCount += batchList.get(i).getPigQty();
                                otherCount += batchList.get(i).getOtherQty();
                            }
                            tvCollNoAll.setText(Html.fromHtml("单据数量：<strong><font color='#f21b1b'>" + billCount + "</font></strong>张，猪：<strong><font color='#f21b1b'>" + pigCount + "</font></strong>头，其他折合猪单位<strong><font color='#f21b1b'>" + otherCount + "</font></strong>头"));
                            refreshAdapter();//显示调用
                        }else {
                            tvMoreNo.setVisibility(View.GONE);
                            tvCollNoAll.setText(Html.fromHtml("单据数量：<strong><font color='#f21b1b'>0</font></strong>张，猪：<strong><font color='#f21b1b'>0</font></strong>头" +
                                    "其他折合猪单位<strong><font color='#f21b1b'>0</font></strong>头"));
                        }

                    }catch (Exception e){

                    }
                    break;
                case 1: //获取图片上传的地址
                    try {
                        // Keeps the first upload's URL if one arrived, then clears uploadedPath so
                        // the second step cannot pick up the same URL.
                        if(!TextUtils.isEmpty(uploadedPath)) {
                            factorySignUrl = uploadedPath;
                        }
                        uploadedPath = "";
                        if(gfsyImagePath != null && gfsyImagePath.length() > 0) {
                            if(new File(gfsyImagePath).exists()) {
                                uploadImage(gfsyImagePath, 2);
                            } else {
                                messageHandler.sendEmptyMessage(2);
                            }
                        } else {
                            messageHandler.sendEmptyMessage(2);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 2: //获取图片2上传的地址
                    // If the second image was not uploaded, officialSignUrl keeps its earlier
                    // value, which starts out empty.
                    if(!TextUtils.isEmpty(uploadedPath)){
                        officialSignUrl = uploadedPath;
                    }
                    submitReceive();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Creates a new adapter over the shared batchList on each call and restores the check mode
     * from allSelected; the progress dialog is shown and dismissed within this same synchronous
     * call.
     */
    private void refreshAdapter() {
        progressDialog=new ProgressDialog(getActivity());
        progressDialog.setMessage("加载中...");
        progressDialog.show();
        adapter = new CollectionNoPCAdapter(batchList, context);
        rvTreatment.setAdapter(adapter);
        if (allSelected){//全选
            adapter.setCheckMode(1); //全选模式
        }else{
            adapter.setCheckMode(2); //非选择模式
        }
        tvMoreNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a 100 ms delay, shows five more rows or all of them: with 12 rows and 5
                // shown, 5+5=10 is not over 12 so 10 are shown; next, 10+5=15 is over 12, so all
                // 12 are shown and the button hides.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ((adapter.getItemCount()+5) > batchList.size()){
                            adapter.setMode(batchList.size());
                            displayedCount = batchList.size();
                            adapter.notifyDataSetChanged();
                            tvMoreNo.setVisibility(View.GONE);
                        }else{
                            adapter.setMode(adapter.getItemCount() + 5);
                            // Read back from the adapter after setMode, so it records the count
                            // the adapter now reports.
                            displayedCount = adapter.getItemCount();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, 100);
            }
        });
        adapter.setItemClickListener(new CollectionNoPCAdapter.ItemClickListener() {
            @Override
            public void onItemCheck(View view, int position) {
                // The selection is rebuilt from the adapter's checked items on every check, so the
                // stored string always follows the current checkboxes rather than being patched.
                List<ReceiveBatchOnVehicleBean.DataBean.RowsBean> checkedRowsBean = adapter.getCheckedItems();
                Log.i("tag","size=="+checkedRowsBean.size());
                if (checkedRowsBean.size() == batchList.size()){
                    allSelected = true; //全部选择
                    tvWuDetailAll.setChecked(true);
                }else {
                    allSelected = false; //全部清除
                    tvWuDetailAll.setChecked(false);
                }
                if (checkedRowsBean.size()>0) {
                    String batchCodes = "";
                    for (int i = 0; i < checkedRowsBean.size(); i++) {
                        batchCodes += checkedRowsBean.get(i).getBatchCode() + ",";
                    }
                    PrefsHelper.putString("BillIDs", batchCodes.substring(0, batchCodes.length() - 1), getActivity());
                    // The count comes from splitting the stored string: checked codes X and Y are
                    // stored as "X,Y", which splits into 2.
                    tvWuJieshou.setText(Html.fromHtml("待接收单据：<strong><font color='#f21b1b'>" + PrefsHelper.getString("BillIDs", getActivity()).split(",").length + "</font><strong> 张"));
                }else{
                    PrefsHelper.remove("BillIDs", getActivity());
                    tvWuJieshou.setText(Html.fromHtml("待接收单据：<strong><font color='#f21b1b'>0</font><strong> 张"));
                }
            }

            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(context, CLChangReciveActivity.class);
                // pos is used as an index into batchList, so adapter positions must line up with
                // the list order.
                intent.putExtra("batchCode",batchList.get(pos).getBatchCode());
                startActivity(intent);
            }
        });
        progressDialog.dismiss();
    }
    /**
     * Also records the current tap time even when the tap is refused. From a start of 0, a tap at
     * 0 ms passes, one at 1500 ms is refused, and one at 3000 ms is refused too because it is only
     * 1500 ms after the last tap.
     */
    public boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick = (currentTime - lastClickTime) <= clickIntervalMillis;
        lastClickTime = currentTime;
        return isFastClick;
    }
    /**
     * Recycles only a bitmap held by a BitmapDrawable that is not already recycled; a null view or
     * another kind of drawable is left alone.
     */
    private void recycleImage(ImageView imageView) {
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
}
