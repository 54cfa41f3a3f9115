/*
 * Shows a QR code in a small centred window; the intent's "type" extra chooses what is encoded and
 * which labels appear. Each show method builds a timestamped file path in app storage, renders the
 * code into that file on a background thread with QrCodeUtil, then decodes the file on the UI
 * thread into ivCodeAc. For type 5, and depending on the "Controllers" preference, a car button
 * fetches a vehicle list with Retrofit and shows it in a three-column grid dialog. Car taps come
 * back through onCarClick, which sets selectedVehicleId. The dialog's confirm button reads that
 * value and saves it as "vehicleID".
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.result.ResultGetSJCar;
import com.sl.qcpdj.ui.shoujiche.adapter.SJCarRvAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.PrefsHelper;
import unnamed.QrCodeUtil;

/**
 * Implements the adapter's listener so that car taps in the dialog's grid arrive at onCarClick.
 */
public class CodeActivity extends Activity implements SJCarRvAdapter.OnCarClickListener {


    private Context context;

    @BindView(R.id.iv_code_ac)
    ImageView ivCodeAc;

    @BindView(R.id.iv_code_close)
    ImageView ivCodeClose;
    private int type;
    @BindView(R.id.tv_butie2)
    TextView tvButie2;

    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_butie)
    TextView tvButie;
    @BindView(R.id.tv_code_car)
    TextView tvCodeCar;
    @BindView(R.id.tv_code_point)
    TextView tvCodePoint;


    /**
     * Captured in onCreate and used later in onAttachedToWindow to size the window.
     */
    private int screenWidth,screenHeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Touching outside the window closes the activity, the same as a dialog.
        this.setFinishOnTouchOutside(true);
        setContentView(R.layout.activity_code);
        ButterKnife.bind(this);
        context = this;
        // Defaults to 0, which falls into the final else branch and shows the WeChat code.
        type = getIntent().getIntExtra("type", 0);
        ivCodeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only when AppUtils.isFastClick returns false, so rapid repeat taps are
                // ignored.
                if (!AppUtils.isFastClick()) {
                    finish();
                }
            }
        });

        // The mapping is: 2 shows the content URL code with both labels, 3 shows the id code with
        // its text, 4 and 5 show a copyable id code, and every other value shows the WeChat code
        // with no labels.
        if (type == 2) {
            tvButie.setVisibility(View.VISIBLE);
            tvButie2.setVisibility(View.VISIBLE);
            showContentQrCode();
        } else if (type == 3) {
            showIdQrCode();
            tvButie.setVisibility(View.VISIBLE);
            tvButie2.setVisibility(View.GONE);
        } else if (type == 4) {
            showCopyableQrCode();
            tvCopy.setVisibility(View.VISIBLE);
            tvButie.setVisibility(View.VISIBLE);
            tvButie2.setVisibility(View.GONE);
        } else if (type == 5) {
            showCopyableQrCode();
            tvCopy.setVisibility(View.VISIBLE);
            tvButie.setVisibility(View.VISIBLE);
            tvButie2.setVisibility(View.GONE);
            // These are plain substring checks on the stored string, so "4,38" passes and so does
            // "14,138".
            if (PrefsHelper.getString("Controllers", this).contains("4") && PrefsHelper.getString("Controllers", this).contains("38")) {
                tvCodeCar.setVisibility(View.VISIBLE);
                tvCodeCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!AppUtils.isFastClick()) {
                            loadCarList();
                        }
                    }
                });
            }
            // Uses the same substring test, but with "39".
            if (PrefsHelper.getString("Controllers", this).contains("4") && PrefsHelper.getString("Controllers", this).contains("39")) {
                tvCodePoint.setVisibility(View.VISIBLE);
                tvCodePoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        } else {
            showWechatQrCode();
            tvButie.setVisibility(View.GONE);
            tvButie2.setVisibility(View.GONE);
        }
    }

    private SJCarRvAdapter carAdapter;
    /**
     * Replaced on each loadCarList call; the adapter is built on that same new instance, which
     * onResponse then fills.
     */
    private List<ResultGetSJCar.DataBean> carList = new ArrayList<>();
    /**
     * Keeps its previous value, initially 0, when "OuId" is empty; a non-numeric stored value
     * makes parseInt throw NumberFormatException.
     */
    private int ouId = 0;
    /**
     * A value of 0 means no selection; the preselection in onResponse and taps in onCarClick set
     * it, and the confirm button reads it.
     */
    private int selectedVehicleId;
    /**
     * Stays null, or keeps the last loaded value, when the preference is empty, and is sent to
     * GetSJCar as it is.
     */
    private String time;

    /**
     * Each call starts a new request and, on success, builds a new dialog around a fresh list and
     * adapter.
     */
    public void loadCarList() {
        carList = new ArrayList<>();
        carAdapter = new SJCarRvAdapter(carList, context);
        carAdapter.setOnCarClickListener(this);
        if (!TextUtils.isEmpty(PrefsHelper.getString("OuId", context))) {
            ouId = Integer.parseInt(PrefsHelper.getString("OuId", context));
        }
        if (!TextUtils.isEmpty(PrefsHelper.getString("时间", this))) {
            time = PrefsHelper.getString("时间", this);
        }
        // The loading indicator stays up until one of the callbacks dismisses it.
        DialogHelper.showDefaultLoading(this);
        CallManager
                .getBaseAPI()
                .GetSJCar(ouId, time)
                .enqueue(new Callback<ResultGetSJCar>() {
                    @Override
                    public void onResponse(Call<ResultGetSJCar> call, Response<ResultGetSJCar> response) {
                        carList.clear();
                        DialogHelper.dismissProgress(CodeActivity.this);
                        ResultGetSJCar sjcar = response.body();
                        if (sjcar != null) {
                            if (!sjcar.isIsError()) {
                                // A non-empty result fills the list, preselects the saved vehicle
                                // and opens the dialog; an empty result only shows a tip.
                                if (carList != null && sjcar.getData().size() > 0) {
                                    carList.addAll(sjcar.getData());
                                    Log.e("mList.size", ":" + carList.size());
                                    // Preselection compares each car ID as decimal text with the
                                    // stored "vehicleID"; for example, a stored "12" marks car 12
                                    // and stops at the first match. If nothing matches,
                                    // selectedVehicleId keeps whatever value it had before.
                                    if (PrefsHelper.getString("vehicleID", context) != null && PrefsHelper.getString("vehicleID", context).length() > 0) {
                                        for (int i = 0; i < carList.size(); i++) {
                                            if (String.valueOf(carList.get(i).getID()).equals(PrefsHelper.getString("vehicleID", context))) {
                                                carList.get(i).setCheck(true);
                                                selectedVehicleId = carList.get(i).getID();
                                                break;
                                            }
                                        }
                                    }
                                    // Refreshes the adapter before the dialog attaches it to its
                                    // RecyclerView.
                                    carAdapter.notifyDataSetChanged();
                                    showCarDialog();
                                } else {
                                    DialogHelper.dismissProgress(CodeActivity.this);
                                    DialogHelper.showErrorTip(context, "暂无可用车辆");
                                }
                            } else {
                                DialogHelper.dismissProgress(CodeActivity.this);
                                DialogHelper.showErrorTip(context, sjcar.getMessage());
                            }
                        } else {
                            DialogHelper.dismissProgress(CodeActivity.this);
                            DialogHelper.showErrorTip(context, "找不到与请求 匹配的 HTTP 资源");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultGetSJCar> call, Throwable t) {
                        DialogHelper.dismissProgress(CodeActivity.this);
                        // The failure tip appends the throwable's text to the message.
                        DialogHelper.showErrorTip(context, "网络请求失败，稍后再试" + t.toString());
                    }
                });
    }

    /**
     * 车辆选择弹窗
     */

    private void showCarDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.activity_sjc, null);
        Button dialog_sure = view.findViewById(R.id.dialog_btn_sure);
        RecyclerView recyclerView = view.findViewById(R.id.rv_carlist);

        // The window's content is replaced only after show(), once the AlertDialog has installed
        // its own layout, so the custom view takes its place.
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isFastClick()) {
                    // The refresh flag is set on every debounced confirm tap, before the selection
                    // is checked.
                    PrefsHelper.putBoolean(context, "isrefresh", true);
                    // A value of 0 means no car is chosen. onCarClick resets it to 0 when an
                    // already checked car is tapped.
                    if (selectedVehicleId < 1) {
                        DialogHelper.showErrorTip(context, "请选择车辆");
                    } else {
                        // Stored as decimal text, which is the form the preselection in onResponse
                        // compares against on the next load.
                        PrefsHelper.putString("vehicleID", selectedVehicleId + "", context);
                        dialog.dismiss();
                        PrefsHelper.getString("Controllers", context).contains("38");
                    }
                }
            }
        });
        // Three columns; because vertical scrolling is turned off, the RecyclerView itself never
        // scrolls.
        GridLayoutManager layoutMag = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutMag.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutMag);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        carAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(carAdapter);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View decorView = getWindow().getDecorView();
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) decorView
                .getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        // Centres the window and makes it 150 pixels narrower than the screen, so a 1080-pixel
        // screen gives a 930-pixel window; the height is left unchanged.
        layoutParams.width = screenWidth - 150;
        getWindowManager().updateViewLayout(decorView, layoutParams);
    }

    private void showContentQrCode() {
        // The millisecond timestamp gives each call a new file name.
        String name = getStorageDir(this) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = null;
                // An exact string comparison on the base URL picks one of two prefixes; any other
                // base URL, even one that differs only by a trailing slash, gets the second
                // prefix.
                if (Url.getBaseUrl().equals("http://203.0.113.10:9002/")) {
                    url = "http://203.0.113.10:9088/Temp/Index/";
                } else {
                    url = "http://qr.example/Temp/Index/";
                }
                // Encodes the chosen prefix followed by the "content" extra into a 550x550 image
                // saved at name.
                boolean isSuccess = QrCodeUtil.createQRImage(url + getIntent().getStringExtra("content"),
                        550, 550,
                        null,
                        name);
                Log.i("SL", "补贴: " + url + getIntent().getStringExtra("content"));
                // The image view is made visible and filled only on success; on failure the screen
                // is left unchanged.
                if (isSuccess) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {//二维码
                            ivCodeAc.setVisibility(View.VISIBLE);
                            // Decodes the file that the background thread just wrote, on the UI
                            // thread, because views may only be touched there.
                            ivCodeAc.setImageBitmap(BitmapFactory.decodeFile(name));
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Returns the app-specific external files directory when external storage is mounted and that
     * directory exists; otherwise it falls back to the internal files directory.
     */
    private String getStorageDir(Context context) {
        String dirPath = null;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File dir = context.getExternalFilesDir(null);
            if (dir != null) dirPath = dir.getAbsolutePath();
        }
        if (dirPath == null) dirPath = context.getFilesDir().getAbsolutePath();
        return dirPath;
    }

    private void showWechatQrCode() {
        String name = getStorageDir(this) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
        new Thread(new Runnable() {
            @Override
            public void run() {
                String vx_appId;
                String vx_Url;
                // The same exact base-URL comparison picks which pair of WeChat app ID and URL
                // constants from CallManager is used.
                if (Url.getBaseUrl().equals("http://203.0.113.10:9002/")) {
                    vx_appId = CallManager.vx_appId_c;
                    vx_Url = CallManager.vxUrl_c;
                } else {
                    vx_appId = CallManager.vx_appId;
                    vx_Url = CallManager.vxUrl;
                }
                // The string that CallManager.getQRCodeString returns for the id extra, URL and
                // app ID is what gets encoded, at 500x500 instead of 550.
                String qr = CallManager.getQRCodeString(getIntent().getStringExtra("id"),
                vx_Url, vx_appId);
                boolean isSuccess = QrCodeUtil.createQRImage(qr,
                        500, 500,
                        null,
                        name);
                if (isSuccess) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivCodeAc.setVisibility(View.VISIBLE);
                            ivCodeAc.setImageBitmap(BitmapFactory.decodeFile(name));
                        }
                    });
                }
            }
        }).start();
    }

    private void showIdQrCode() {
        // Shows the raw id as the label under the code, and the same id is what gets encoded.
        tvButie.setText(getIntent().getStringExtra("id"));
        String name = getStorageDir(this) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess = QrCodeUtil.createQRImage(getIntent().getStringExtra("id"),
                        550, 550,
                        null,
                        name);
                if (isSuccess) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivCodeAc.setVisibility(View.VISIBLE);
                            ivCodeAc.setImageBitmap(BitmapFactory.decodeFile(name));
                        }
                    });
                }
            }
        }).start();
    }

    private void showCopyableQrCode() {
        // Requires the id to contain at least one "|"; the label shows the second segment, so
        // "A|B|C" shows "B", while the full id is still encoded.
        tvButie.setText(getIntent().getStringExtra("id").split("\\|")[1]);
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isFastClick()) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the label text, which is the segment after the first "|", not the
                    // full id.
                    ClipData mClipData = ClipData.newPlainText("Label", tvButie.getText().toString());
                    if (cmb != null) {
                        // The toast and the copy happen only when the clipboard service is
                        // available.
                        Toast.makeText(CodeActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                        cmb.setPrimaryClip(mClipData);
                    }
                }
            }
        });
        String name = getStorageDir(this) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess = QrCodeUtil.createQRImage(getIntent().getStringExtra("id"),
                        550, 550,
                        null,
                        name);
                if (isSuccess) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivCodeAc.setVisibility(View.VISIBLE);
                            ivCodeAc.setImageBitmap(BitmapFactory.decodeFile(name));
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onCarClick(int position) {
        // A tap on an unchecked car makes it the selection and stores its responsible area under
        // "collcar" right away, before confirm. A tap on a checked car resets the selection to 0.
        // The car's check flag itself is not changed here.
        if (!carList.get(position).isCheck()) {
            selectedVehicleId = carList.get(position).getID();
            PrefsHelper.putString("collcar", carList.get(position).getResponsibleArea(), context);
        } else {
            selectedVehicleId = 0;
        }
    }
}
