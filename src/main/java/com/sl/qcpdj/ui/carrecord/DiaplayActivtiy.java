/*
 * Shows one vehicle record for a code passed in the intent and submits a certificate, check or
 * receive operation for it, together with the device location. The launching intent supplies
 * "type" and "result". initView uses the type to pick the title, the button label and whether the
 * certificate field is editable. initData then fetches either vehicle info (type 1) or a recorded
 * device operation (other types), and both responses fill the text fields and vehicleId. Meanwhile
 * onCreate and onActivityResult make sure GPS is on, and locateDevice polls for a fix that fills
 * latitude and longitude. A tap on the button checks the certificate number and posts everything
 * through submitScan, closing the screen on success.
 */
package com.sl.qcpdj.ui.carrecord;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.BaseBack;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.request.ScanRequest;
import com.sl.qcpdj.bean.result.GetVehicleResult;
import com.sl.qcpdj.bean.result.GetVehicleResult2;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.LocationHelper;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车辆出证//接收//漕检
 */
public class DiaplayActivtiy extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_display_code)
    EditText etDisplayCode;
    @BindView(R.id.et_display_number)
    TextView etDisplayNumber;
    @BindView(R.id.et_display_name)
    TextView etDisplayName;
    @BindView(R.id.tv_display)
    TextView tvDisplay;
    /**
     * Stays empty until a load response supplies an ID, and submitScan sends it as it stands.
     */
    private String vehicleId = "";
    /**
     * Copied from the "type" extra in initView: 2 is check, 3 is receive, and any other value
     * shows the certificate screen; initData loads vehicle info only for 1, so 0 shows the
     * certificate screen but loads like 2 and 3.
     */
    private int displayType;
    /**
     * Counts consecutive polls in locateDevice that found no location; it is reset to 0 on success
     * and when giving up.
     */
    private int locateRetries = 0;
    //接口需要传递经纬度
    private double latitude, longitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Locating starts only with GPS on; otherwise a non-cancelable dialog sends the user to
        // the location settings, and onActivityResult repeats this check when they return.
        if (LocationHelper.getInstance(this).isGpsEnabled()) {
            locateDevice();
        } else {
            new AlertDialog.Builder(this).setTitle(AppUtils.getStringRes(R.string.tips)).setMessage(AppUtils.getStringRes(R.string.openGpsShow)).setCancelable(false)
                    .setPositiveButton(R.string.openGps, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 10); // 设置完成后返回到原来的界面
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Defaults to 0 when the extra is missing, which falls into the certificate branch below.
        displayType = getIntent().getIntExtra("type", 0);
        // For check and receive the certificate number comes from the server, so the field is
        // locked; only the certificate mode lets the user type it and gives the field focus.
        if (displayType == 2) {
            toolbarTitle.setText("检查详情");
            tvDisplay.setText("通过");
            etDisplayCode.setFocusable(false);
            etDisplayCode.setFocusableInTouchMode(false);
            //检查
        } else if (displayType == 3) {
            toolbarTitle.setText("接收详情");
            tvDisplay.setText("接收");
            etDisplayCode.setFocusable(false);
            etDisplayCode.setFocusableInTouchMode(false);
            //接收
        } else {
            toolbarTitle.setText("出证详情");
            tvDisplay.setText("出证");
            etDisplayCode.setFocusable(true);
            etDisplayCode.setFocusableInTouchMode(true);
            etDisplayCode.requestFocus();
            //出证
        }
    }

    private void locateDevice() {
        // Gives up after eight empty polls: calls 1 to 8 raise the counter to 8, and the ninth
        // call sees 8 > 7, resets it and shows the warning, about 5.6 seconds (8 × 700 ms) after
        // the first try.
        if (locateRetries > 7) {
            locateRetries = 0;
            hideLoading();
            DialogHelper.dismissDialog(this);
            DialogHelper.showWarningTip(this, "您已多次定位失败。请确保手机GPS服务处于开启状态且允许本软件有获取定位的权限。如已开启请尽量在空旷或少遮挡物的地区重新定位。");
            return;
        }
        // Uses the helper's last known location rather than waiting for a new fix.
        Location lastLocation = LocationHelper.getInstance(this).getLastLocation();
        if (lastLocation == null) {
            locateRetries++;
            showLoading("设备正在定位中……");
            // Retries after 700 ms on the current thread's looper; each retry calls back into this
            // method, so the counter check above is what ends the loop.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    locateDevice();
                }
            }, 700);
        } else {
            hideLoading();
            DialogHelper.dismissDialog(this);
            locateRetries = 0;
            // Until this runs the coordinates keep their 0.0 default, and submitScan sends
            // whatever values are set at that moment.
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // displayType is set in initView, so this choice relies on initView having run first; only
        // type 1 looks the vehicle up, and every other type loads the recorded operation.
        if (displayType == 1) {
            loadVehicleInfo();
        } else {
            loadDeviceOperation();
        }
    }

    private void loadVehicleInfo() {
        showLoading();
        // The "result" extra carries the code to look up; the request runs on the io scheduler and
        // the callbacks run on the main thread.
        ApiRetrofit.getInstance().GetVehicleInfoByDeviceCode(getIntent().getStringExtra("result"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                // The raw Subscriber receives Object, so the response is cast to String and passed
                // to the local onResult helper.
                onResult((String) o);
            }

            @Override
            public void onError(Throwable e) {
                Log.i(tag, e.toString());
                hideLoading();
                // Any failure hides the loading indicator and shows the error text, leaving the
                // fields as they were.
                AppUtils.showAlert("请检查网络" + e.toString());
            }

            @Override
            public void onCompleted() {
            }

            public void onResult(String s) {
                Log.i(tag, s.toString());
                hideLoading();
                GetVehicleResult bean = new Gson().fromJson(s, GetVehicleResult.class);
                // On success the owner name, vehicle number and vehicle ID are filled in and the
                // certificate field is left for the user; on failure the server message is shown
                // and vehicleId keeps its old value.
                if (bean.isIsSuccess()) {
                    etDisplayName.setText(bean.getMyJsonModel().getMyModel().getOwnerName());
                    etDisplayNumber.setText(bean.getMyJsonModel().getMyModel().getVehicleNumber());
                    vehicleId=bean.getMyJsonModel().getMyModel().getVehicleID()+"";
                } else {
                    AppUtils.showAlert(bean.getMessage());
                }
            }
        });
    }

    private void loadDeviceOperation() {
        showLoading();
        ApiRetrofit.getInstance().GetDeviceOperation(getIntent().getStringExtra("result"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                onResult((String) o);
            }

            @Override
            public void onError(Throwable e) {
                Log.i(tag, e.toString());
                hideLoading();
                AppUtils.showAlert("请检查网络" + e.toString());
            }

            @Override
            public void onCompleted() {
            }

            public void onResult(String s) {
                Log.i(tag, s.toString());
                hideLoading();
                GetVehicleResult2 bean = new Gson().fromJson(s, GetVehicleResult2.class);
                if (bean.isIsSuccess()) {
                    // Unlike loadVehicleInfo, this response also supplies the certificate number,
                    // which fills the locked certificate field.
                    etDisplayCode.setText(bean.getMyJsonModel().getMyModel().getCertificateNo());
                    etDisplayName.setText(bean.getMyJsonModel().getMyModel().getOwnerName());
                    etDisplayNumber.setText(bean.getMyJsonModel().getMyModel().getVehicleNumber());
                    vehicleId=bean.getMyJsonModel().getMyModel().getVehicleID()+"";
                } else {
                    AppUtils.showAlert(bean.getMessage());
                }
            }
        });
    }


    @Override
    public void initListener() {
        super.initListener();
        tvDisplay.setOnClickListener(v -> onSubmitClick(v));
    }

    private void onSubmitClick(View view) {
        // Both checks run before any network call; the first one that fails focuses the field and
        // shows an inline error.
        if (TextUtils.isEmpty(etDisplayCode.getText().toString())) {
            etDisplayCode.requestFocus();
            etDisplayCode.setError("请填写检疫证号");
            return;
        }
        // Numbers shorter than ten characters are rejected: a 9-character entry stops here, while
        // 10 or more goes on.
        if (etDisplayCode.getText().toString().length() < 10) {
            etDisplayCode.requestFocus();
            etDisplayCode.setError("请填写正确的检疫证号");
            return;
        }
        submitScan();
    }

    private void submitScan() {
        showLoading("数据提交中，请稍后...");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // The timestamp uses the device's default time zone and a 24-hour clock with second
        // precision.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置时间格式
        String time = formatter.format(curDate);
        // The type is read again from the intent rather than from displayType, with the same 0
        // default; the user ID comes from the stored SSOUserID, or 0 if it is absent.
        ScanRequest request = new ScanRequest(etDisplayCode.getText().toString(), etDisplayNumber.getText().toString(), vehicleId, getIntent().getIntExtra("type", 0), time, latitude, longitude, preferenceStore.getInt("SSOUserID", 0));
        ApiRetrofit.getInstance().DeviceOperation(toRequestBody(request)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                onResult((String) o);
            }

            @Override
            public void onError(Throwable e) {
                Log.i(tag, e.toString());
                hideLoading();
                AppUtils.showAlert("请检查网络" + e.toString());
            }

            @Override
            public void onCompleted() {
            }

            public void onResult(String s) {
                Log.i(tag, s.toString());
                hideLoading();
                BaseBack bean = new Gson().fromJson(s, BaseBack.class);
                // The server message is shown either way; only success closes the screen.
                if (bean.isSuccess()) {
                    AppUtils.showAlert(bean.getMessage());
                    finish();
                } else {
                    AppUtils.showAlert(bean.getMessage());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request code and result, so coming back from the settings screen either
        // starts locating or shows the same dialog again.
        if (LocationHelper.getInstance(this).isGpsEnabled()) {
            locateDevice();
        } else {
            new AlertDialog.Builder(this).setTitle(AppUtils.getStringRes(R.string.tips)).setMessage(AppUtils.getStringRes(R.string.openGpsShow)).setCancelable(false)
                    .setPositiveButton(R.string.openGps, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 10); // 设置完成后返回到原来的界面
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; all requests are made directly in this activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_display;
    }
}
