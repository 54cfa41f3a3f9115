/*
 * Shows the current user's unsigned records in a checkable list, captures a handwritten signature,
 * and submits the checked records together with that signature. initView starts a location request
 * and calls loadUnsignedList, whose parsed response goes to the Handler as message 0 to rebuild
 * the adapter and attach the click listeners. Signing happens in SignaActivity; onActivityResult
 * watermarks the returned image with server time and coordinates and saves it to signImagePath.
 * The submit click uploads that file, stores the returned URL in signUrl, and then message 1 runs
 * submitSign, which posts the checked ids and reloads the list on success.
 */
package com.sl.qcpdj.ui.signname.activity;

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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.base.TimeLoadListener;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.QuickLipeiBean;
import com.sl.qcpdj.qiniu.RandomNumberActivity;
import com.sl.qcpdj.ui.signname.adapter.QuickLipeiAdapter;
import com.sl.qcpdj.ui.whh_chakan.SignaActivity;
import com.sl.qcpdj.view.BaseActivity;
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

import unnamed.AddressLocator;
import unnamed.DialogHelper;
import unnamed.AppUtils;
import unnamed.HttpClient;
import unnamed.ImageUploader;
import unnamed.ImageUtil;
import unnamed.PrefsHelper;
import unnamed.StorageUtils;
import unnamed.ServerTimeHelper;
import unnamed.UploadCallback;

public class QuickLipeiActivity extends BaseActivity {


    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lv_quick_lipei)
    RecyclerView lvQuickLipei;
    @BindView(R.id.tv_quick_nomore)
    TextView tvQuickNomore;

    /**
     * Bottom submit button; its click listener is attached only when a load returns a non-empty
     * list.
     */
    private TextView footButton;
    private List<QuickLipeiBean> lipeiList = new ArrayList<>();
    /**
     * Local file of the saved signature, and the submit click requires a file to exist here. It
     * starts as a timestamped name under the "qcpdj365" storage directory, gets a fresh
     * timestamped name each time a signature is saved, and is emptied after submit, clear or
     * re-sign.
     */
    private String signImagePath = StorageUtils.getInstance()
            .getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis()
            + "gfsy.jpg";
    //签名
    private TextView reeditView;
    private TextView clearView;
    private TextView signInfoView;
    private RelativeLayout signLayout;
    private ImageView signImageView;
    /**
     * Remote URL from the last successful upload, sent as the Sign field by submitSign.
     */
    private String signUrl;
    /**
     * Written only by setLocation; until the first location callback both stay at the double
     * default 0.0, and that is what the watermark then shows.
     */
    private double longitude;
    private double latitude;
    private QuickLipeiAdapter adapter;
    /**
     * Comma-joined SENDERID values, rebuilt from scratch by each submitSign call.
     */
    private String selectedIds = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_lipei;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @BindView fields through the generated QuickLipeiActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Built with the no-arg constructor, so messages run on the looper of the thread that created
     * the activity; network and upload callbacks reach the views through it. Message 0 means a
     * list was loaded, and message 1 means the signature upload finished.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    // A new adapter is built on every load, so checked state from the previous
                    // list is not carried over.
                    adapter = new QuickLipeiAdapter(lipeiList, QuickLipeiActivity.this);
                    // The sign, clear, re-sign and submit listeners are attached only here, so
                    // those controls stay inactive until some load returns at least one record.
                    if (lipeiList.size() > 0) {
                        tvQuickNomore.setVisibility(View.GONE);
                        //给控件添加监听
                        signLayout.setOnClickListener(QuickLipeiActivity.this);
                        clearView.setOnClickListener(QuickLipeiActivity.this);
                        reeditView.setOnClickListener(QuickLipeiActivity.this);
                        footButton.setOnClickListener(QuickLipeiActivity.this);
                        lvQuickLipei.setAdapter(adapter);
                    } else {
                        // With an empty result the new adapter still replaces the old one, so
                        // previously shown rows disappear and the no-records text is shown.
                        adapter.notifyDataSetChanged();
                        lvQuickLipei.setAdapter(adapter);
                        // 显示无记录
                        tvQuickNomore.setVisibility(View.VISIBLE);
                    }

                    // Closes the loading dialog that loadUnsignedList opened.
                    DialogHelper.dismissProgress(QuickLipeiActivity.this);
                    break;
                case 1:
                    submitSign();
                    break;
                default:
                    break;
            }

        }
    };


    /**
     * Posts the checked ids and the uploaded signature URL. It is reached only through message 1
     * after uploadSignature succeeds, and that upload starts only when at least one item is
     * checked.
     */
    private void submitSign() {

        selectedIds = "";
        List<QuickLipeiBean> list = adapter.getCheckedItems();
        for (int i = 0; i < list.size(); i++) {
            // Each id gets a trailing comma; checked SENDERIDs 12 and 34 build "12,34,".
            selectedIds += list.get(i).getSENDERID() + ",";
        }

        Map<String, String> map = new HashMap<>();
        map.put("Userid", PrefsHelper.getString("ID", this));
        // Drops the final comma, turning "12,34," into "12,34". This relies on at least one
        // checked item, which the submit click ensures.
        map.put("Ids", selectedIds.substring(0, selectedIds.length() - 1));
        // Sign is always sent, as an empty string when no URL was stored.
        if (!TextUtils.isEmpty(signUrl)) {
            map.put("Sign", signUrl);
        } else {
            map.put("Sign", "");
        }

        Log.i("tag", map.toString());
        HttpClient.post(Url.getBaseUrl() + "api/whhcl/OfficeSign", map, new HttpClient.ResponseCallback() {

            @Override
            public void onSuccess(String responseBody) throws Exception {
                // Closes the progress dialog shown when the submit click began the upload.
                DialogHelper.dismissProgress(QuickLipeiActivity.this);
                Log.i("tag", responseBody);
                ResultPublic rp = new Gson().fromJson(responseBody, ResultPublic.class);
                if (!rp.isIsError()) {

                    //记录访问日志
                    new NetLog(QuickLipeiActivity.this)
                            .saveVisitLog(AppUtils.getStringRes(R.string.xml_rel_main_19));
                    Toast.makeText(QuickLipeiActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    // Refreshes the list from the server, then returns the signature area to its
                    // unsigned state and clears the shown image and the saved path.
                    loadUnsignedList();
                    clearView.setVisibility(View.INVISIBLE);
                    reeditView.setVisibility(View.INVISIBLE);
                    signInfoView.setVisibility(View.VISIBLE);
                    signLayout.setClickable(true);
                    signImageView.setVisibility(View.GONE);
                    recycleBitmap(signImageView);
                    signImagePath = "";
                } else {
                    DialogHelper.showErrorTip(QuickLipeiActivity.this, rp.getMessage());
                }
            }

            // On a transport failure only the dialog is closed and no message is shown.
            @Override
            public void onFailure(final Request request, final IOException e) {
                DialogHelper.dismissProgress(QuickLipeiActivity.this);
            }
        });
    }

    /**
     * Looks up the footer and signature views directly rather than through ButterKnife, starts the
     * location request, sets up the list and loads it.
     */
    @Override
    public void initView() {

        //底部提交
        footButton = (TextView) findViewById(R.id.bt_foot);
        //签名
        reeditView = (TextView) this.findViewById(R.id.tv_chongxinbianji2_js);
        clearView = (TextView) this.findViewById(R.id.tv_clear2_base_js);
        signInfoView = (TextView) findViewById(R.id.tv_info2_base_js);
        signLayout = (RelativeLayout) this.findViewById(R.id.rl1_bbbb);
        signImageView = (ImageView) this.findViewById(R.id.img_qianming2_base_js);

        // 获取位置信息
        AddressLocator.locateWithRetry(this, this::setLocation);

        // This layout manager refuses vertical scrolling, so the RecyclerView does not scroll on
        // its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvQuickLipei.setLayoutManager(layoutManager);
        lvQuickLipei.addItemDecoration(new DividerItemDecoration(10, 10, 0, 0));

        loadUnsignedList();
    }

    /**
     * 设置位置信息
     */
    private void setLocation(double latitude, double longitude, String address) {
        // Only the coordinates are kept; the address argument is not stored.
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * 加载未签名列表
     */
    private void loadUnsignedList() {
        // The dialog stays open until message 0 handling or onFailure closes it.
        DialogHelper.showDefaultLoading(this);
        Map<String, String> map = new HashMap<>();
        map.put("userid", PrefsHelper.getString("ID", this));
        Log.i("tag", map.toString());
        HttpClient.get(Url.getBaseUrl() + "api/whhcl/GetOfficeNotSignTable", map, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String responseBody) throws Exception {
                Log.i("tag", responseBody);
                Gson gson = new Gson();
                // The whole field is replaced by the parsed list, which message 0 then wraps in a
                // new adapter.
                lipeiList = gson.fromJson(responseBody, new TypeToken<List<QuickLipeiBean>>() {
                }.getType());

                // View work is handed to the handler rather than done inside this callback.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(final Request request, final IOException e) {
                // On failure the previous list and adapter stay as they were.
                DialogHelper.dismissProgress(QuickLipeiActivity.this);
                DialogHelper.showErrorTip(QuickLipeiActivity.this,
                        AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }


    @Override
    public void initTitle() {
        toolbarTitle.setText(AppUtils.getStringRes(R.string.xml_rel_main_19));
    }

    @Override
    public void initListener() {
        // Only the back button is registered here; the other controls get their listeners when
        // message 0 is handled.
        setOnClick(toolbarBack);
    }

    /**
     * Each branch acts only when AppUtils.isFastClick() returns false, so a rapid repeat tap is
     * ignored.
     */
    @Override
    public void processOnclick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.bt_foot:
                if (!AppUtils.isFastClick()) {
                    List<QuickLipeiBean> list = adapter.getCheckedItems();
                    // Submit checks for at least one checked item and then for a saved signature
                    // file, in that order. The upload then continues the flow through message 1.
                    if (list != null && list.size() > 0) {
                        if (new File(signImagePath).exists()) {
                            // 上传签名照片
                            DialogHelper.showLoading(this,
                                    AppUtils.getStringRes(R.string.waiting_data_up_init));
                            // The 1 is passed through as the handler message, so a successful
                            // upload triggers submitSign.
                            uploadSignature(signImagePath, 1);
                        } else {
                            DialogHelper.showWarningTip(this, "请签名！");
                        }

                    } else {
                        DialogHelper.showWarningTip(this,
                                AppUtils.getStringRes(R.string.must_choose_one_class));
                    }
                }
                break;
            case R.id.rl1_bbbb:
                if (!AppUtils.isFastClick()) {
                    intent = new Intent(this, SignaActivity.class);
                    // Request code 1 is the one onActivityResult matches for a finished signature.
                    startActivityForResult(intent, 1);
                }

                break;
            case R.id.toolbar_back:
                if (!AppUtils.isFastClick()) {
                    finish();
                }
                break;
            case R.id.tv_chongxinbianji2_js:
                if (!AppUtils.isFastClick()) {
                    // Both dialog helpers act only for type 1, the only value ever passed to them.
                    showReSignDialog(1);
                }
                break;
            case R.id.tv_clear2_base_js:
                if (!AppUtils.isFastClick()) {
                    showClearDialog(1);
                }
                break;

        }
    }


    /**
     * 上传签名照片
     */
    private void uploadSignature(final String path, final int msg) {
        // The object key places the file under the user's stored ID, with folder and file-name
        // parts taken from RandomNumberActivity helpers.
        String keyName = "register/" + RandomNumberActivity.getFolderName() + "/12/"
                + PrefsHelper.getString("ID", this) + "/" + RandomNumberActivity.getFileNamePrefix()
                + RandomNumberActivity.getFileNameSuffix() + ".jpg";

        ImageUploader.getInstance().upload(path, keyName, new UploadCallback() {
            @Override
            public void onSuccess(String url) {
                signUrl = url;
                // msg is forwarded unchanged; the only caller passes 1.
                handler.sendEmptyMessage(msg);
            }

            @Override
            public void onFailure(String error) {
                // On upload failure the progress dialog closes and an error shows, and signUrl
                // keeps its previous value.
                DialogHelper.dismissProgress(QuickLipeiActivity.this);
                DialogHelper.showErrorTip(QuickLipeiActivity.this, "上传失败," +
                        AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }


    /**
     * 重新签名对话框
     */
    private void showReSignDialog(final int type) {
        if (type == 1) {
            DialogHelper.showNoPermissionDialog(this,
                    AppUtils.getStringRes(R.string.can_clear_sy_sig),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming resets the signature area the same way a successful
                            // submit does, then opens SignaActivity again with request code 1.
                            dialog.dismiss();
                            clearView.setVisibility(View.INVISIBLE);
                            reeditView.setVisibility(View.INVISIBLE);
                            signInfoView.setVisibility(View.VISIBLE);
                            signLayout.setClickable(true);
                            signImageView.setVisibility(View.GONE);
                            recycleBitmap(signImageView);
                            signImagePath = "";
                            Intent intent = new Intent(QuickLipeiActivity.this, SignaActivity.class);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only request 1 returning SignaActivity's resultCode is handled. The UI switches to the
        // signed state before the image is processed.
        super.onActivityResult(requestCode, resultCode, data);
        // 签名成功的回调
        if (requestCode == 1
                && resultCode == SignaActivity.resultCode) {
            signInfoView.setVisibility(View.GONE);
            signLayout.setClickable(false);
            signImageView.setVisibility(View.VISIBLE);
            clearView.setVisibility(View.VISIBLE);
            reeditView.setVisibility(View.VISIBLE);
            // The "bitmap" extra holds a file path, not image data; the decoded bitmap is captured
            // by the time callback.
            final String bitmapPath = data
                    .getStringExtra("bitmap");
            final Bitmap rawBitmap = BitmapFactory.decodeFile(bitmapPath);
            // Watermarking waits for the server time. The coordinate text puts longitude first, so
            // longitude 120.5 and latitude 31.2 give "120.5,31.2".
            ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
                @Override
                public void onTimeLoaded(String formattedTime) {
                    Bitmap markedBitmap = ImageUtil.addWatermark(rawBitmap, formattedTime,
                            longitude + ","
                                    + latitude,
                            "", "签名时间", "");
                    Bitmap image = ImageUtil.compressBitmap(markedBitmap);
                    // Each signature gets a fresh timestamped name, so an earlier file is not
                    // overwritten.
                    signImagePath = StorageUtils.getInstance()
                            .getDirectory(MyApplication.getContext(), "qcpdj365"
                                    + File.separator)
                            + System.currentTimeMillis() + "gfsy.jpg";
                    signImageView.setImageBitmap(image);
                    // The temporary file from SignaActivity is deleted once decoded, leaving the
                    // watermarked copy as the only saved file.
                    new File(bitmapPath).delete();
                    saveBitmap(image, signImagePath, 1);
                }
            });

        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 90, deleting any file already at bitName first.
     * Exceptions are logged and swallowed, so after a failed write no file may exist and the
     * submit click then asks for a signature.
     */
    public void saveBitmap(Bitmap bitmap, String bitName, final int msg) {
        File file = new File(bitName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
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
     * Works like showReSignDialog, but confirming only resets the signature area and does not
     * reopen the signing screen.
     */
    private void showClearDialog(final int type) {
        if (type == 1) {
            DialogHelper.showNoPermissionDialog(this,
                    AppUtils.getStringRes(R.string.can_clear_sig),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            clearView.setVisibility(View.INVISIBLE);
                            reeditView.setVisibility(View.INVISIBLE);
                            signInfoView.setVisibility(View.VISIBLE);
                            signLayout.setClickable(true);
                            signImageView.setVisibility(View.GONE);
                            recycleBitmap(signImageView);
                            signImagePath = "";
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

    // 释放ImageView的Bitmap资源
    private void recycleBitmap(ImageView imageView) {
        if (imageView == null) return;

        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                // The drawable is detached before recycling so the ImageView never draws a
                // recycled bitmap, which Android rejects with an exception.
                imageView.setImageDrawable(null);
                bitmap.recycle();
            }
        }
    }
}
