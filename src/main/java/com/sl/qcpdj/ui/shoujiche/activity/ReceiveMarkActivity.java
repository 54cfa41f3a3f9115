/*
 * Loads one collection bill by QR code, lets the user pick a car and add a signature, then posts
 * the receipt. The GET result reaches the main thread through a Handler. The Handler checks the
 * bill's region against the user's stored collection areas before it builds the list header and
 * footer. The signature from SignaActivity is watermarked with server time and coordinates and
 * saved as a JPEG. On submit, that file is uploaded first when it exists, and message 1 then links
 * the upload callback to the POST. Fields such as markBean, selectedCarId, signImagePath and
 * signatureUrl are shared state that these callbacks read and overwrite.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.base.TimeLoadListener;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.CollectCarBean;
import com.sl.qcpdj.bean.ReceiveMarkBean;
import com.sl.qcpdj.qiniu.RandomNumberActivity;
import com.sl.qcpdj.ui.whh_chakan.SignaActivity;
import com.sl.qcpdj.view.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import unnamed.ImageUploader;
import unnamed.UploadCallback;
import unnamed.DialogHelper;
import unnamed.ImageUtil;
import unnamed.HideKeyboardUtils;
import unnamed.HttpClient;
import unnamed.PrefsHelper;
import unnamed.EarmarkGrouper;
import unnamed.ServerTimeHelper;
import unnamed.AppUtils;
import unnamed.StorageUtils;

public class ReceiveMarkActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through ReceiveMarkActivity_ViewBinding, and set back
     * to null by its unbind.
     */
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lv_receivemark)
    ListView lvReceivemark;

    /**
     * Empty placeholder until requestReceiveInfo replaces it with the parsed response; handler
     * case 0 and submitReceive both read its bill.
     */
    private ReceiveMarkBean markBean = new ReceiveMarkBean();
    /**
     * Read by handler case 2 to fill carList.
     */
    private CollectCarBean carBean = new CollectCarBean();
    /**
     * Car choices shown by showCarPopup; each popup row position is also an index into this list.
     */
    private List<CollectCarBean.DataBean> carList = new ArrayList<>();
    private View headerView, footerView;
    private TextView nameText, peopleText, phoneText, timeText, numText, carText;
    private Button submitButton;
    private LinearLayout carLayout;


    /**
     * Parsed from the lat and lon extras in initData, staying 0.0 if parsing fails; used here only
     * for the signature watermark.
     */
    private double latitude, longitude;

    /**
     * Taken from the bill in handler case 0 and passed as a Serializable extra to
     * CollectionItemActivity when the header is tapped.
     */
    private List<ReceiveMarkBean.DataBean.EarmarksBean> earmarkList = new ArrayList<>();
    private RelativeLayout signLayout;
    private ImageView signImage;
    private TextView reSignText, clearSignText, infoText;
    private String signatureUrl; // 七牛云返回的签名图片URL
    /**
     * Stays null until a default car is found or one is picked in the popup, and is sent as
     * collectCar either way.
     */
    private String selectedCarId; // 选中的车辆ID

    /**
     * Becomes true once saveBitmap writes a signature JPEG with number 1.
     */
    public boolean signatureSaved = false;
    /**
     * Starts as a fresh timestamped file name in the app folder. Submit uploads only when a file
     * exists at the current value, onActivityResult points it at the newly saved JPEG, and both
     * clear dialogs empty it.
     */
    private String signImagePath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "whh.jpg";

    @Override
    public int getLayoutId() {
        return R.layout.activity_receivemark;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields through the generated ReceiveMarkActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Created along with the activity, so network and upload callbacks post here before touching
     * views. Message 0 builds the screen after a bill loads, 1 submits after a signature upload,
     * and 2 applies the car list.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 验证用户管辖区域是否有该点位
                    String[] regionIds = PrefsHelper.getString("CollectionArea", ReceiveMarkActivity.this).split(",");
                    // Only the last id can trigger the out-of-area error, and a match breaks out
                    // first. For example, with three ids and a match at index 1, index 2 is never
                    // checked; with no match, the error appears on index 2.
                    for (int i = 0; i < regionIds.length; i++) {
                        Log.i("tag", regionIds[i] + "========" + markBean.getData().getBill().getRegionid());
                        if (regionIds[i].equals(markBean.getData().getBill().getRegionid())) {
                            earmarkList = markBean.getData().getEarmarks();
                            // Header and footer are inflated and added only on a match, so an
                            // out-of-area bill shows neither.
                            headerView = LayoutInflater.from(ReceiveMarkActivity.this).
                                    inflate(R.layout.head_receivemark, null);
                            nameText = (TextView) headerView.findViewById(R.id.tv_head_mark_name);
                            peopleText = (TextView) headerView.findViewById(R.id.tv_head_mark_people);
                            phoneText = (TextView) headerView.findViewById(R.id.tv_head_mark_phone);
                            timeText = (TextView) headerView.findViewById(R.id.tv_head_mark_time);
                            numText = (TextView) headerView.findViewById(R.id.tv_head_mark_num);
                            carText = (TextView) headerView.findViewById(R.id.tv_head_mark_car);

                            carLayout = (LinearLayout) headerView.findViewById(R.id.ll_head_receive);

                            footerView = LayoutInflater.from(ReceiveMarkActivity.this).
                                    inflate(R.layout.foot_search_point, null);
                            submitButton = (Button) footerView.findViewById(R.id.bt_foot);

                            reSignText = footerView.findViewById(R.id.tv_chongxinbianji1_base_info);
                            clearSignText = footerView.findViewById(R.id.tv_clear1_base_info);
                            infoText = footerView.findViewById(R.id.tv_info1_base_info);
                            signLayout = footerView.findViewById(R.id.rl1_bbbb);
                            signImage = footerView.findViewById(R.id.img_qianming1_base_info);
                            // Clicks on the signature area and on the clear and re-sign links go
                            // to this activity, whose processOnclick switches on these view ids.
                            signLayout.setVisibility(View.VISIBLE);
                            signLayout.setOnClickListener(ReceiveMarkActivity.this);
                            clearSignText.setOnClickListener(ReceiveMarkActivity.this);
                            reSignText.setOnClickListener(ReceiveMarkActivity.this);

                            submitButton.setText("接收");
                            // Both are added before setAdapter(null), so the ListView shows them
                            // with no data rows between.
                            lvReceivemark.addHeaderView(headerView);
                            lvReceivemark.addFooterView(footerView);

                            nameText.setText(markBean.getData().getBill().getUsername());
                            peopleText.setText(markBean.getData().getBill().getLinkman());
                            phoneText.setText(markBean.getData().getBill().getPhone());
                            timeText.setText(markBean.getData().getBill().getDatetime());
                            // When the helper reports a whole quantity, the int cast drops the
                            // decimal part, so 3.0 shows as 3 while 2.5 is shown unchanged.
                            if (EarmarkGrouper.isInteger(markBean.getData().getBill().getQty())) {
                                numText.setText((int) markBean.getData().getBill().getQty() + "");
                            } else {
                                numText.setText(markBean.getData().getBill().getQty() + "");
                            }
                            // The car row opens the popup list of cars.
                            carLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showCarPopup();
                                }
                            });
                            // Tapping the header opens the earmark list of this bill.
                            headerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(ReceiveMarkActivity.this, CollectionItemActivity.class);
                                    intent.putExtra("list", (Serializable) earmarkList);
                                    startActivity(intent);
                                }
                            });
                            lvReceivemark.setAdapter(null);
                            submitButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A second tap within two seconds gets only a toast, so one
                                    // press cannot start two uploads or submissions.
                                    if (!isDoubleClick()) {
                                        DialogHelper.showLoading(ReceiveMarkActivity.this, AppUtils.getStringRes(R.string.waiting_data_up_init));
                                        // 如果有签名，先上传七牛云，再提交
                                        if (new File(signImagePath).exists()) {
                                            uploadSignature();
                                        } else {
                                            submitReceive();
                                        }
                                    } else {
                                        Toast.makeText(ReceiveMarkActivity.this, "请勿重复提交", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            break;
                        } else if (i == regionIds.length - 1) {
                            DialogHelper.showErrorTipWithViewListener(ReceiveMarkActivity.this, "该单不在管辖区域内", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                        }
                    }
                    break;
                case 1:
                    // 签名上传成功后调用提交
                    submitReceive();
                    break;
                case 2:
                    // If several cars are marked default, the last one wins because the loop keeps
                    // overwriting. With none marked, the label and selectedCarId stay unset.
                    carList = carBean.getData();
                    if (carList != null && carList.size() > 0) {
                        carLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < carList.size(); i++) {
                            if (carList.get(i).isIsDefault()) {
                                carText.setText(carList.get(i).getOuName());
                                selectedCarId = carList.get(i).getId() + "";
                            }
                        }
                    } else {
                        carLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    private final int doubleClickInterval = 2000; //两次按钮间隔不低于2000毫秒
    /**
     * Starts at 0, so the first tap is never treated as a repeat.
     */
    private long lastClickTime; // 最近一次点击的时间

    /**
     * 用户快速点击间隔过短，无法进入，避免多次进入
     */
    public boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        // Example: taps at 10000 and 11500 ms differ by 1500, which is within 2000, so the second
        // tap is rejected. lastClickTime updates on every call, so a steady stream of quick taps
        // keeps being rejected.
        boolean isSame = (time - lastClickTime) <= doubleClickInterval;
        lastClickTime = time;
        return isSame;
    }

    /**
     * Uploads the JPEG at signImagePath under a key built from the folder name, the fixed segment
     * 12, the stored ID and a generated file name. Success stores the returned URL and posts
     * message 1 so submission runs through the handler. Failure closes the progress dialog and
     * shows an error instead.
     */
    private void uploadSignature() {
        String key = "register/" + RandomNumberActivity.getFolderName() + "/12/" + PrefsHelper.getString("ID", this) + "/"
                + RandomNumberActivity.getFileNamePrefix() + RandomNumberActivity.getFileNameSuffix() + ".jpg";
        ImageUploader.getInstance().upload(signImagePath, key, new UploadCallback() {
            @Override
            public void onSuccess(String url) {
                signatureUrl = url;
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(String error) {
                DialogHelper.dismissProgress(ReceiveMarkActivity.this);
                DialogHelper.showErrorTip(ReceiveMarkActivity.this, "上传失败," + AppUtils.getStringRes(R.string.need_check_net));
            }
        });
    }

    /**
     * Posts the receipt for the loaded bill. It closes the progress dialog opened by the submit
     * button on success or failure, and finishes the activity only after the server reports no
     * error.
     */
    private void submitReceive() {
        Map<String, String> params = new HashMap<>();
        params.put("billid", markBean.getData().getBill().getBillid());
        params.put("loginID", PrefsHelper.getString("手机号码", this));
        // Uses the raw intent extras in lat,lon order, not the parsed doubles, so this value is
        // sent even when initData could not parse them.
        params.put("location", getIntent().getStringExtra("lat") + "," + getIntent().getStringExtra("lon"));
        // Null when no car was chosen or marked default.
        params.put("collectCar", selectedCarId);

        // An empty sign is sent when there was no signature or the upload was skipped.
        if (!TextUtils.isEmpty(signatureUrl)) {
            params.put("sign", signatureUrl);
        } else {
            params.put("sign", "");
        }

        Log.i("tag", params.toString());

        HttpClient.post(Url.getBaseUrl() + "api/CollectionPoint", params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String data) throws Exception {
                DialogHelper.dismissProgress(ReceiveMarkActivity.this);
                Gson gson = new Gson();
                ResultPublic result = gson.fromJson(data, ResultPublic.class);
                // A server-side error keeps the activity open and shows the returned message, so
                // the user can press submit again.
                if (!result.isIsError()) {
                    new NetLog(ReceiveMarkActivity.this).saveVisitLog("病死畜收集");
                    DialogHelper.showResultDialog(ReceiveMarkActivity.this, true, "接收成功", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                } else {
                    Toast.makeText(ReceiveMarkActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                DialogHelper.dismissProgress(ReceiveMarkActivity.this);
            }
        });
    }

    /**
     * Shows the cars as a drop-down under the car label. Picking one updates the label and
     * selectedCarId, then closes the popup.
     */
    private void showCarPopup() {
        //设置contentView
        final ListView mListView = new ListView(this);
        // The width is the label's current measured width, so the list lines up under it.
        PopupWindow popupWindow = new PopupWindow(mListView,
                carText.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corner_white));
        popupWindow.setFocusable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The window is dimmed here, and PopupDismissListener restores full opacity however the
        // popup closes.
        setWindowAlpha(0.5f);
        popupWindow.showAsDropDown(carText, 0, 5);

        // Names are added in carList order, which is what lets a clicked position be used directly
        // as a carList index.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < carList.size(); i++) {
            data.add(carList.get(i).getOuName());
        }
        popupWindow.setOnDismissListener(new PopupDismissListener());
        ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, data);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                carText.setText(mListView.getAdapter().getItem(position).toString());
                selectedCarId = carList.get(position).getId() + "";
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Changes the whole activity window's transparency; 0.5 dims it behind the popup and 1
     * restores it.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    }

    @Override
    public void initData() {
        try {
            latitude = Double.parseDouble(getIntent().getStringExtra("lat"));
            longitude = Double.parseDouble(getIntent().getStringExtra("lon"));
        } catch (Exception e) {
        }
        requestReceiveInfo();

    }

    /**
     * Fetches the bill using the stored code and the scanned QR text from the result extra. Only a
     * non-error response moves on to message 0; an error response shows its message as a toast.
     */
    private void requestReceiveInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("code", PrefsHelper.getString("时间", this));
        map.put("QRcode", getIntent().getStringExtra("result"));

        HttpClient.get(Url.getBaseUrl() + "api/CollectionPoint/GetRegiste", map, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String json) throws Exception {
                Log.i("tag", json);
                Gson gson = new Gson();
                // markBean is replaced even when the response reports an error, but then no screen
                // is built from it.
                markBean = gson.fromJson(json, ReceiveMarkBean.class);
                if (!markBean.isIsError()) {
                    handler.sendEmptyMessage(0);
                } else {
                    Toast.makeText(ReceiveMarkActivity.this, markBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {

            }
        });

    }

    @Override
    public void initView() {
        toolbarTitle.setText("病死畜接收");
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:   //返回
                HideKeyboardUtils.hideKeyboard(ReceiveMarkActivity.this);
                finish();
                break;
            case R.id.rl1_bbbb:    //签名
                Intent intent = new Intent(ReceiveMarkActivity.this, SignaActivity.class);
                startActivityForResult(intent, 1);//接到签名
                break;
            case R.id.tv_clear1_base_info://清除签名
                showClearSignDialog();
                break;
            case R.id.tv_chongxinbianji1_base_info://重新编辑
                showReSignDialog();
                break;
        }
    }

    /**
     * After confirmation, drops the current signature image, path and uploaded URL, then reopens
     * SignaActivity at once. Cancelling leaves everything as it was.
     */
    private void showReSignDialog() {
        DialogHelper.showNoPermissionDialog(this, AppUtils.getStringRes(R.string.can_clear) + "交送人员签名",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        clearSignText.setVisibility(View.INVISIBLE);
                        reSignText.setVisibility(View.INVISIBLE);
                        infoText.setVisibility(View.VISIBLE);
                        signLayout.setClickable(true);
                        signImage.setVisibility(View.GONE);
                        recycleImage(signImage);
                        // Emptying the path means submit skips the upload until a new signature is
                        // saved.
                        signImagePath = "";
                        signatureUrl = null;

                        // 重新开始签名
                        Intent intent = new Intent(ReceiveMarkActivity.this, SignaActivity.class);
                        startActivityForResult(intent, 1);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Frees the bitmap behind an ImageView; other drawable types and already recycled bitmaps are
     * left alone.
     */
    private void recycleImage(ImageView imageView) {
        if (imageView == null) return;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                // The view lets go of the drawable before recycling, so it never draws a recycled
                // bitmap.
                imageView.setImageDrawable(null);
                bitmap.recycle();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == SignaActivity.resultCode) {
            infoText.setVisibility(View.GONE);
            signLayout.setClickable(false);
            signImage.setVisibility(View.VISIBLE);
            clearSignText.setVisibility(View.VISIBLE);
            reSignText.setVisibility(View.VISIBLE);
            // The bitmap extra carries a file path, and the file is decoded here before the
            // asynchronous time lookup starts.
            final String imagePath = data.getStringExtra("bitmap");
            final Bitmap sourceBitmap = BitmapFactory.decodeFile(imagePath);

            ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
                @Override
                public void onTimeLoaded(final String time) {
                    // The watermark takes the coordinates in longitude,latitude order, the reverse
                    // of the location parameter sent on submit.
                    Bitmap bit = ImageUtil.compressBitmap(ImageUtil.addWatermark(sourceBitmap, time, longitude + "," + latitude,
                            "", "签名时间", ""));  //加上时间并缩小图片
                    signImage.setImageBitmap(bit);
                    File file = new File(imagePath);
                    // The original file is deleted only after its bitmap has been decoded and
                    // watermarked.
                    file.delete();  //删掉最原始的图像
                    String direc = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator);
                    String url = direc + System.currentTimeMillis() + "whh.jpg";
                    // The path switches before saving, so if the write fails, the path names a
                    // missing file and submit skips the upload.
                    signImagePath = url;
                    saveBitmap(bit, url, 1);   //存储图像
                }
            });
        }
    }

    /**
     * 存储好得BitMap
     */
    public void saveBitmap(Bitmap bitmap, String url, int number) {
        // Replaces any file already at the path and writes JPEG at quality 90. Only number 1 sets
        // signatureSaved, and a failed write is just logged with the flag left as it was.
        File file = new File(url);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            if (number == 1)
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
     * After confirmation, resets the footer to its unsigned state and clears the image, path and
     * uploaded URL without reopening the signature screen.
     */
    private void showClearSignDialog() {
        DialogHelper.showNoPermissionDialog(this, AppUtils.getStringRes(R.string.can_clear_sig), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                clearSignText.setVisibility(View.INVISIBLE);
                reSignText.setVisibility(View.INVISIBLE);
                infoText.setVisibility(View.VISIBLE);
                signLayout.setClickable(true);
                signImage.setVisibility(View.GONE);
                recycleImage(signImage);
                // With the path emptied, submit skips the upload and sends an empty sign.
                signImagePath = "";
                signatureUrl = null;
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
