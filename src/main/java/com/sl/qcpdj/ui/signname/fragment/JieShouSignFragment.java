/*
 * Collects a handwritten signature for a batch of unsigned bills and posts it to the server. On
 * creation it clears the saved bill ids, starts a location lookup and fetches the unsigned bills
 * for bill flag 14 or 15, picked by the "type" argument; messageHandler then shows the totals and
 * stores the joined ids and head count in preferences. The signature returns from SignaActivity in
 * onActivityResult, gets a server-time and coordinate watermark, and is saved as a JPEG at
 * signImagePath. The submit button uploads that file; the upload callback stores the returned URL
 * and posts message 2, which sends the ids and URL to PostSign and reloads the bill list.
 */
package com.sl.qcpdj.ui.signname.fragment;

import android.annotation.SuppressLint;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.base.TimeLoadListener;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.GetNotSignBean;
import com.sl.qcpdj.qiniu.RandomNumberActivity;
import com.sl.qcpdj.ui.signname.activity.JieshouChuliDetailActivity;
import com.sl.qcpdj.ui.whh_chakan.SignaActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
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
import unnamed.AddressLocator;
import unnamed.HttpClient;
import unnamed.PrefsHelper;
import unnamed.ServerTimeHelper;
import unnamed.AppUtils;
import unnamed.StorageUtils;

/**
 * State here is shared between the Retrofit and HttpClient callbacks, the upload callback and
 * messageHandler, so a load, a render and a submit all read and write the same fields.
 */
public class JieShouSignFragment extends Fragment {
    @BindView(R.id.tv_info3_base_info)
    TextView tvInfo3BaseInfo;
    @BindView(R.id.img_qianming3_base_info)
    ImageView imgQianming3BaseInfo;
    @BindView(R.id.tv_clear3_base_info)
    TextView tvClear3BaseInfo;
    @BindView(R.id.tv_chongxinbianji3_base_info)
    TextView tvChongxinbianji3BaseInfo;

    /**
     * Read from the arguments in initView; 1 selects bill flag 14 for loading and submitting, and
     * any other value selects flag 15. It is also passed on to the detail screen.
     */
    private int type=0;

    /**
     * Written by the location callback and read only when watermarking; they stay 0.0 if the
     * signature comes back before a location has been delivered.
     */
    public double latitude;
    public double longitude;

    /**
     * Set to true only by saveBitmap, and only after a write with flag 3 completes without an
     * exception.
     */
    public boolean signed = false;
    /**
     * Starts as a timestamped path in the app's "qcpdj365" directory. The submit check requires
     * the file to exist, so pressing submit before a signature has been saved shows the sign
     * prompt; clearing, re-signing and a successful submit reset it to "".
     */
    private String signImagePath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "shouyi.jpg";
    @BindView(R.id.rl3_base_info)
    RelativeLayout rl3BaseInfo;
    @BindView(R.id.tv_wu_chuli_kucun)
    TextView tvWuChuliKucun;
    @BindView(R.id.tv_wu_chuli_danju)
    TextView tvWuChuliDanju;
    /**
     * Built in messageHandler as a comma-terminated list, for example IDs 7 and 9 give "7,9,", and
     * the stored "ids" value drops the last comma.
     */
    private String selectedIds = "";
    /**
     * Holds the last response body of either load call and is replaced by each reload;
     * messageHandler renders from it.
     */
    private GetNotSignBean notSignData=new GetNotSignBean();
    /**
     * URL returned by the image upload, sent as the signAddress field of PostSign.
     */
    private String signAddress="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jieshou_sign, null);
        // Views must be bound before initView, because the load callbacks and onResume write to
        // them.
        ButterKnife.bind(this, view);
        initView();
        // Calls the click dispatcher once with the root view; its switch acts only on the five
        // listed view ids.
        processOnclick(view);
        return view;
    }

    @Override
    public void onResume() {
        // Rebuilds both labels from the "ids" and "animalCount" preferences every time the
        // fragment resumes, so values stored while another activity was in front are shown.
        super.onResume();
        if (type==1){
            // The bill count is the number of comma-separated parts, for example "7,9" gives 2.
            // The stored string must be longer than one character, so a lone one-character id such
            // as "7" shows 0.
            if (PrefsHelper.getString("ids", getActivity())!=null&&PrefsHelper.getString("ids", getActivity()).length()>1) {
                tvWuChuliDanju.setText(Html.fromHtml("单据数量：<strong><font color='#f21b1b'>" + PrefsHelper.getString("ids", getActivity()).split(",").length + "</font><strong> 张"));
            }else {
                tvWuChuliDanju.setText(Html.fromHtml("单据数量：<strong><font color='#f21b1b'>0</font><strong> 张"));
            }
            // The head count is shown exactly as stored; a missing or empty value shows 0.
            if (PrefsHelper.getString("animalCount", getActivity())!=null&&PrefsHelper.getString("animalCount", getActivity()).length()>0){
                tvWuChuliKucun.setText(Html.fromHtml("接收数量：<strong><font color='#f21b1b'>" + PrefsHelper.getString("animalCount", getActivity()) + "</font><strong> 头；"));
            }else {
                tvWuChuliKucun.setText(Html.fromHtml("接收数量：<strong><font color='#f21b1b'>0</font><strong> 头；"));
            }
        }else {
            if (PrefsHelper.getString("ids", getActivity())!=null&&PrefsHelper.getString("ids", getActivity()).length()>1) {
                tvWuChuliDanju.setText(Html.fromHtml("单据数量：<strong><font color='#f21b1b'>" + PrefsHelper.getString("ids", getActivity()).split(",").length + "</font><strong> 张"));
            }else {
                tvWuChuliDanju.setText(Html.fromHtml("单据数量：<strong><font color='#f21b1b'>0</font><strong> 张"));
            }
            if (PrefsHelper.getString("animalCount", getActivity())!=null&&PrefsHelper.getString("animalCount", getActivity()).length()>0){
                tvWuChuliKucun.setText(Html.fromHtml("接收数量：<strong><font color='#f21b1b'>" + PrefsHelper.getString("animalCount", getActivity()) + "</font><strong> 头；"));
            }else {
                tvWuChuliKucun.setText(Html.fromHtml("接收数量：<strong><font color='#f21b1b'>0</font><strong> 头；"));
            }
        }

    }

    /**
     * Sends the user id, the stored ids, bill flag "14" and the uploaded signature URL as a form
     * map. The progress dialog opened before the upload is dismissed in both callbacks.
     */
    private void submitSignType14() {
        Map map=new HashMap<String, String>();
        map.put("userid", PrefsHelper.getString("ID", getActivity()));
        map.put("ids", PrefsHelper.getString("ids", getActivity()));
        map.put("billFalg", "14");
        map.put("signAddress", signAddress);
        Log.i("tag",map.toString());
        HttpClient.post(Url.getBaseUrl() + "api/WHHfactory/PostSign", map, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String json) throws Exception {
                DialogHelper.dismissProgress(  getActivity());
                Log.i("tag",json);
                ResultPublic resultPublic = new Gson().fromJson(json, ResultPublic.class);
                // Errors come back in the body through isIsError rather than as a failed request,
                // so an error response only shows the server message and keeps the current
                // signature.
                if (resultPublic.isIsError()) {
                    DialogHelper.showErrorTip(getActivity(), resultPublic.getMessage());
                } else {
                    NetLog netLog = new NetLog(getActivity());
                    netLog.saveVisitLog(AppUtils.getStringRes(R.string.xml_rel_main_21));
                    Toast.makeText(getActivity(), AppUtils.getStringRes(R.string.operation_scusson), Toast.LENGTH_SHORT).show();
                    // Clears the saved selection and puts the slot back to its unsigned layout,
                    // then reloads the list so the labels show the bills that are still unsigned.
                    PrefsHelper.remove("ids", getActivity());
                    PrefsHelper.remove("animalCount", getActivity());
                    PrefsHelper.remove("danju", getActivity());
                    tvClear3BaseInfo.setVisibility(View.INVISIBLE);
                    tvChongxinbianji3BaseInfo.setVisibility(View.INVISIBLE);
                    tvInfo3BaseInfo.setVisibility(View.VISIBLE);
                    rl3BaseInfo.setClickable(true);
                    imgQianming3BaseInfo.setVisibility(View.GONE);
                    // Recycling detaches the bitmap from the ImageView first, so the hidden view
                    // is left holding nothing.
                    recycleImage(imgQianming3BaseInfo);
                    // An empty path makes a second press of submit show the sign prompt instead of
                    // uploading the same file again.
                    signImagePath = "";
                    loadNotSignBills14();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                DialogHelper.dismissProgress(  getActivity());
            }
        });
    }
    /**
     * Same flow as submitSignType14, but posting bill flag "15" and reloading flag 15 bills
     * afterwards.
     */
    private void submitSignType15() {
        Map map=new HashMap<String, String>();
        map.put("userid", PrefsHelper.getString("ID", getActivity()));
        map.put("ids", PrefsHelper.getString("ids", getActivity()));
        map.put("signAddress", signAddress);
        map.put("billFalg", "15");
        Log.i("tag",map.toString());
        HttpClient.post(Url.getBaseUrl() + "api/WHHfactory/PostSign", map, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String json) throws Exception {
                DialogHelper.dismissProgress(  getActivity());
                Log.i("tag",json);
                ResultPublic resultPublic = new Gson().fromJson(json, ResultPublic.class);
                if (resultPublic.isIsError()) {
                    DialogHelper.showErrorTip(getActivity(), resultPublic.getMessage());
                } else {
                    NetLog netLog = new NetLog(getActivity());
                    netLog.saveVisitLog(AppUtils.getStringRes(R.string.xml_rel_main_21));
                    Toast.makeText(getActivity(), AppUtils.getStringRes(R.string.operation_scusson), Toast.LENGTH_SHORT).show();
                    PrefsHelper.remove("ids", getActivity());
                    PrefsHelper.remove("animalCount", getActivity());
                    PrefsHelper.remove("danju", getActivity());
                    tvClear3BaseInfo.setVisibility(View.INVISIBLE);
                    tvChongxinbianji3BaseInfo.setVisibility(View.INVISIBLE);
                    tvInfo3BaseInfo.setVisibility(View.VISIBLE);
                    rl3BaseInfo.setClickable(true);
                    imgQianming3BaseInfo.setVisibility(View.GONE);
                    recycleImage(imgQianming3BaseInfo);
                    signImagePath = "";
                    loadNotSignBills15();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                DialogHelper.dismissProgress(  getActivity());
            }
        });
    }

    /**
     * Clears the stored ids and counts first, so values saved by an earlier visit are not
     * submitted with this screen's signature. getArguments must be set: a missing bundle throws a
     * NullPointerException, and a missing "type" reads as 0, which selects flag 15.
     */
    private void initView() {
        PrefsHelper.remove("ids", getActivity());
        PrefsHelper.remove("animalCount", getActivity());
        PrefsHelper.remove("danju",getActivity());
        Bundle bundle=getArguments();
        type=bundle.getInt("type");
        Log.i("tag","type======="+type);


        // Location arrives asynchronously; setLocation keeps only the coordinates used later for
        // the watermark.
        AddressLocator.locateWithRetry(getActivity(), (lat, lng, addr) -> {
            setLocation(lat, lng, addr);
        });

        // Shown here and dismissed by whichever load callback runs first.
        DialogHelper.showDefaultLoading(  getActivity());
        if (type==1){
            loadNotSignBills14();
        }else {
            loadNotSignBills15();
        }
    }

    /**
     * The address argument is discarded; only the coordinates are stored.
     */
    private void setLocation(double lat, double lng, String addr) {
        this.latitude = lat;
        this.longitude = lng;
    }


    /**
     * Requests the unsigned flag 14 bills for the stored factory id with fixed query arguments. A
     * null body returns right after dismissing the dialog, leaving the labels and the stored ids
     * unchanged.
     */
    private void loadNotSignBills14() {
        retrofit2.Call<GetNotSignBean> data = CallManager.getBaseAPI().GetNotSign(PrefsHelper.getString("WhhFactoryOuID",getActivity()), 14, true,true, 1000, 1, true);
        data.enqueue(new Callback<GetNotSignBean>() {
            @Override
            public void onResponse(Call<GetNotSignBean> call, Response<GetNotSignBean> response) {
                DialogHelper.dismissProgress(  getActivity());
                notSignData=response.body();
                if(notSignData ==null){
                    return;
                }
                // Rendering goes through messageHandler; message 0 selects the flag 14 labels.
                messageHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(Call<GetNotSignBean> call, Throwable t) {
                DialogHelper.dismissProgress(  getActivity());
                // Network failures show the throwable's message and leave notSignData set to its
                // previous value.
                AppUtils.showAlert(t.getMessage());
            }
        });
    }

    /**
     * Same request as loadNotSignBills14 but with bill flag 15, rendered by message 1.
     */
    private void loadNotSignBills15() {
        retrofit2.Call<GetNotSignBean> data = CallManager.getBaseAPI().GetNotSign(PrefsHelper.getString("WhhFactoryOuID",getActivity()), 15, true,true, 1000, 1, true);
        data.enqueue(new Callback<GetNotSignBean>() {
            @Override
            public void onResponse(Call<GetNotSignBean> call, Response<GetNotSignBean> response) {
                DialogHelper.dismissProgress(  getActivity());
                notSignData=response.body();
                if(notSignData ==null){
                    return;
                }
                messageHandler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(Call<GetNotSignBean> call, Throwable t) {
                DialogHelper.dismissProgress(  getActivity());
                AppUtils.showAlert(t.getMessage());
            }
        });
    }

                    /**
                     * Messages 0 and 1 render a load result and differ only in the head-count
                     * label. Message 2 comes from the upload callback and chooses the submit call
                     * by type.
                     */
                    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        // The labels show the server's totals rather than values counted from the
                        // list.
                        tvWuChuliKucun.setText(Html.fromHtml("接收头数：<strong><font color='#f21b1b'>" + notSignData.getHarmlessRequestDisposeQty() + "</font><strong> 头"));
                        tvWuChuliDanju.setText(Html.fromHtml("单据数量：<strong><font color='#f21b1b'>" + notSignData.getHarmlessRequestBillQty() + "</font><strong> 张"));
                        List<GetNotSignBean.HarmlessDataListBean> harmlessDataListBeans = notSignData.getHarmlessDataList();
                        // The preferences are overwritten only when the list is non-empty; an
                        // empty list leaves "ids" as it was, which after initView or a successful
                        // submit means absent.
                        if (harmlessDataListBeans != null && harmlessDataListBeans.size() > 0) {
                            selectedIds = "";
                            for (int i = 0; i < harmlessDataListBeans.size(); i++) {
                                selectedIds = selectedIds + harmlessDataListBeans.get(i).getID() + ",";
                            }
                            // substring removes the trailing comma, for example "7,9," becomes
                            // "7,9", the form that onResume splits and PostSign receives.
                            PrefsHelper.putString("ids", selectedIds.substring(0, selectedIds.length() - 1), getActivity());
                            PrefsHelper.putString("animalCount", "" + notSignData.getHarmlessRequestDisposeQty(), getActivity());
                        }
                        DialogHelper.dismissProgress(  getActivity());
                    } catch (Exception e) {

                    }
                    break;
                case 1:
                    try {
                        // Same rendering as case 0 with a different head-count label.
                        tvWuChuliKucun.setText(Html.fromHtml("处理头数：<strong><font color='#f21b1b'>" + notSignData.getHarmlessRequestDisposeQty() + "</font><strong> 头"));
                        tvWuChuliDanju.setText(Html.fromHtml("单据数量：<strong><font color='#f21b1b'>" + notSignData.getHarmlessRequestBillQty() + "</font><strong> 张"));
                        List<GetNotSignBean.HarmlessDataListBean> harmlessDataListBeans = notSignData.getHarmlessDataList();
                        if (harmlessDataListBeans != null && harmlessDataListBeans.size() > 0) {
                            selectedIds = "";
                            for (int i = 0; i < harmlessDataListBeans.size(); i++) {
                                selectedIds = selectedIds + harmlessDataListBeans.get(i).getID() + ",";
                            }
                            PrefsHelper.putString("ids", selectedIds.substring(0, selectedIds.length() - 1), getActivity());
                            PrefsHelper.putString("animalCount", "" + notSignData.getHarmlessRequestDisposeQty(), getActivity());
                        }
                        DialogHelper.dismissProgress(  getActivity());
                    } catch (Exception e) {

                    }
                    break;
                case 2:
                    // Runs only after the upload has set signAddress, so the submit always carries
                    // the current upload URL.
                    if (type==1){
                        submitSignType14();
                    }else {
                        submitSignType15();
                    }
                    break;
            }
        }
    };

    /**
     * Click dispatcher for the submit button, the signature area, the details link and the re-sign
     * and clear links.
     */
    @OnClick({R.id.bt_wuhaihua, R.id.rl3_base_info, R.id.tv_wu_chuli_mingxi, R.id.tv_chongxinbianji3_base_info, R.id.tv_clear3_base_info})
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.tv_wu_chuli_mingxi:
                // The detail screen gets the same type, so it shows the matching bill flag.
                Intent intent=new Intent(getActivity(), JieshouChuliDetailActivity.class);
                intent.putExtra("type",type);
                startActivity(intent);
                break;
            case R.id.bt_wuhaihua:
                // Submission needs a non-empty path and an existing file; the constructor's path
                // names a file that is only written after a signature is saved.
                if (signImagePath != null && signImagePath.length() > 0) {
                    if (new File(signImagePath).exists()) {
                        DialogHelper.showLoading(getActivity(), AppUtils.getStringRes(R.string.waiting_data_up_init));
                        uploadSignImage(signImagePath);
                    } else {
                        DialogHelper.showErrorTip(getActivity(), "请签名");
                    }

                } else {
                    DialogHelper.showErrorTip(getActivity(), "请签名");
                }

                break;
            case R.id.rl3_base_info:

                // Request code 3 is the one onActivityResult checks for.
                startActivityForResult(new Intent(getActivity(), SignaActivity.class), 3);
                break;
            case R.id.tv_chongxinbianji3_base_info:
                // Re-sign and clear both ask for confirmation with the same message; only re-sign
                // reopens the signature screen.
                confirmReSign(3);
                break;
            case R.id.tv_clear3_base_info:
                confirmClearSign(3);
                break;


        }

    }

    private void uploadSignImage(String signImagePath) {
        Log.i("tag", signImagePath);
        // The upload key joins a folder name, the fixed segment "12", the user ID, a file-name
        // prefix and suffix, and ".jpg".
        String key = "register/" + RandomNumberActivity.getFolderName()
                + "/12/"
                + PrefsHelper.getString("ID", getActivity())
                + "/" + RandomNumberActivity.getFileNamePrefix()
                + RandomNumberActivity.getFileNameSuffix()
                + ".jpg";
        ImageUploader.getInstance().upload(signImagePath.trim(), key, new UploadCallback() {
            @Override
            public void onSuccess(String url) {
                // signAddress is set before message 2 is posted, because the submit methods read
                // it when the message runs.
                signAddress = url;
                messageHandler.sendEmptyMessage(2);
            }

            @Override
            public void onFailure(String error) {
                DialogHelper.showErrorTip(  getActivity(), AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The layout switches to the signed state at once, before the server time arrives. The
        // "bitmap" extra is a file path that is decoded from disk.
        if (requestCode == 3 && resultCode == SignaActivity.resultCode) {
            tvInfo3BaseInfo.setVisibility(View.GONE);
            rl3BaseInfo.setClickable(false);
            imgQianming3BaseInfo.setVisibility(View.VISIBLE);
            tvClear3BaseInfo.setVisibility(View.VISIBLE);
            tvChongxinbianji3BaseInfo.setVisibility(View.VISIBLE);
            ServerTimeHelper.fetchServerTime(getActivity(), new TimeLoadListener() {
                @Override
                public void onTimeLoaded(String time) {
                    Bitmap sourcebitmap = BitmapFactory.decodeFile(data.getStringExtra("bitmap"));
                    // The watermark gets the server time and "longitude,latitude", for example
                    // "116.4,39.9", or "0.0,0.0" when no location has arrived yet.
                    Bitmap qrimg = ImageUtil.addWatermark(sourcebitmap, time, longitude + "," + latitude, "", "签名时间", "");
                    Bitmap newBitmap = ImageUtil.compressBitmap(qrimg);
                    imgQianming3BaseInfo.setImageBitmap(newBitmap);
                    // Each signature gets a fresh timestamped path, so a repeated signature is
                    // written to a new file.
                    signImagePath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "shouyi.jpg";
                    saveBitmap(newBitmap, signImagePath, 3);
                }
            });
        }

    }


    /**
     * Deletes any existing file at the path, then writes the bitmap as a JPEG at quality 90. Flag
     * 3 marks the fragment as signed only after the stream is flushed and closed; I/O errors are
     * logged and leave signed unchanged.
     */
    public void saveBitmap(Bitmap bm, String picName, int flag) {
        File f = new File(picName);
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

            if (flag == 3) {
                signed = true;
            }
        } catch (FileNotFoundException e) {
            Log.e("TAG", "FileNotFoundException");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("TAG", "IOException");
            e.printStackTrace();
        }
    }

    private void confirmReSign(int flag) {
        // With no braces, the condition governs the whole dialog call, so any flag other than 3
        // does nothing.
        if (flag == 3)

            DialogHelper.showNoPermissionDialog(getActivity(), AppUtils.getStringRes(R.string.can_clear_sy_sig), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Confirming resets the slot exactly as a successful submit does, then reopens
                    // the signature screen with request code 3.
                    dialogInterface.dismiss();
                    tvClear3BaseInfo.setVisibility(View.INVISIBLE);
                    tvChongxinbianji3BaseInfo.setVisibility(View.INVISIBLE);
                    tvInfo3BaseInfo.setVisibility(View.VISIBLE);
                    rl3BaseInfo.setClickable(true);
                    imgQianming3BaseInfo.setVisibility(View.GONE);
                    recycleImage(imgQianming3BaseInfo);
                    signImagePath = "";
                    // 启动签名
                    Intent intent = new Intent(getActivity(), SignaActivity.class);
                    startActivityForResult(intent, 3);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                }
            });

    }

    /**
     * Same confirmation as confirmReSign; confirming resets the slot to unsigned without reopening
     * the signature screen.
     */
    private void confirmClearSign(int flag) {
        if (flag == 3)

            DialogHelper.showNoPermissionDialog(getActivity(), AppUtils.getStringRes(R.string.can_clear_sy_sig), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    tvClear3BaseInfo.setVisibility(View.INVISIBLE);
                    tvChongxinbianji3BaseInfo.setVisibility(View.INVISIBLE);
                    tvInfo3BaseInfo.setVisibility(View.VISIBLE);
                    rl3BaseInfo.setClickable(true);
                    imgQianming3BaseInfo.setVisibility(View.GONE);
                    recycleImage(imgQianming3BaseInfo);
                    signImagePath = "";
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                }
            });

    }


    /**
     * Only a BitmapDrawable holding a bitmap that is not yet recycled is released; a null view or
     * any other drawable leaves everything as it is. The drawable is detached before recycle so
     * the view never draws a recycled bitmap.
     */
    private void recycleImage(ImageView imageView) {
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

}
