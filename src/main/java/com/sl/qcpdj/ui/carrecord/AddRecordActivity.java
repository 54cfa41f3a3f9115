/*
 * Collects a vehicle record on one form, either as a new record prefilled with region and agency
 * from preferences, or from a CarModelBean passed in the intent for editing or read-only viewing.
 * initData picks the mode, initListener wires the pickers, scanners and submit button, and
 * onActivityResult feeds camera, OCR and barcode results back into the fields and into the five
 * photo-path lists. On submit the fields are checked in a fixed order, sent as an
 * AddVehicleRequest through addVehicle or editVehicle, and on success AddPhotoActivity opens with
 * vehicleId and the photo lists. Those lists are shared state that PhotoEvent messages from the
 * event bus also replace.
 */
package com.sl.qcpdj.ui.carrecord;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.BaseBack;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.Common;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.bean.CarModelBean;
import com.sl.qcpdj.bean.CarNumberBean;
import com.sl.qcpdj.bean.EnumTextArrayBean;
import com.sl.qcpdj.bean.PhotoEvent;
import com.sl.qcpdj.bean.RegionBean;
import com.sl.qcpdj.bean.request.AddVehicleRequest;
import com.sl.qcpdj.zxing.ForTXMCaptureActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.PhotoFileUtil;
import unnamed.PlateRecognizer;
import unnamed.StorageUtils;
import unnamed.StringUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Besides the bound views, the values sent to the server are held in fields: the region ids,
 * vehicleId, recordType, credentialType and vehicleNumberColor. Everything else in a request is
 * read from the text fields when it is built.
 */
public class AddRecordActivity extends BaseActivity {
    @BindView(R.id.bt_new_target)
    Button btNewTarget;
    @BindView(R.id.et_new_target_city)
    TextView etNewTargetCity;
    @BindView(R.id.et_new_target_sbm)
    EditText etNewTargetSbm;
    @BindView(R.id.et_new_target_agencename)
    EditText etNewTargetAgencename;
    @BindView(R.id.et_new_target_car_number)
    EditText etNewTargetCarNumber;
    @BindView(R.id.et_vehicle_color)
    TextView etVehicleColor;
    @BindView(R.id.et_new_target_name)
    EditText etNewTargetName;
    @BindView(R.id.et_new_target_phone)
    EditText etNewTargetPhone;
    @BindView(R.id.et_new_target_car_type)
    EditText etNewTargetCarType;
    @BindView(R.id.et_new_target_car_color)
    EditText etNewTargetCarColor;
    @BindView(R.id.et_new_target_car_pp)
    EditText etNewTargetCarPp;
    @BindView(R.id.et_new_target_sima)
    EditText etNewTargetSima;
    @BindView(R.id.et_new_target_card_number)
    EditText etNewTargetCardNumber;
    @BindView(R.id.et_new_target_card_type)
    TextView etNewTargetCardType;
    @BindView(R.id.et_new_target_jyxk)
    EditText etNewTargetJyxk;
    @BindView(R.id.et_new_target_car_jdcxs)
    EditText etNewTargetCarJdcxs;
    @BindView(R.id.et_new_target_clyy)
    EditText etNewTargetClyy;
    @BindView(R.id.et_new_target_zdzz)
    EditText etNewTargetZdzz;
    @BindView(R.id.rb_add_record1)
    RadioButton rbAddRecord1;
    @BindView(R.id.rb_add_record2)
    RadioButton rbAddRecord2;

    @BindView(R.id.iv_add_scan_sbm)
    ImageView ivAddScanSbm;
    @BindView(R.id.iv_add_scan_cph)
    ImageView ivAddScanCph;
    @BindView(R.id.iv_add_scan)
    ImageView ivAddScan;
    @BindView(R.id.iv_add_sima)
    ImageView ivAddSima;
    @BindView(R.id.rg_add_record)
    RadioGroup rgAddRecord;
    @BindView(R.id.iv_divider_sbm)
    ImageView ivDividerSbm;
    @BindView(R.id.iv_divider_sima)
    ImageView ivDividerSima;
    @BindView(R.id.ll_add_record_rg)
    AutoLinearLayout llAddRecordRg;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_sbm)
    AutoLinearLayout llSbm;
    @BindView(R.id.ll_sima)
    AutoLinearLayout llSima;
    /**
     * In new mode all six come from preferenceStore, with "" and 0 as defaults. In edit mode only
     * the three ids are set, from carModel, and only countyName is filled later by loadRegionData,
     * so provinceName and cityName stay empty there.
     */
    private String provinceName = "";
    private String cityName = "";
    private String countyName = "";
    private int provinceId = 0;
    private int cityId = 0;
    private int countyId = 0;
    /**
     * Filled by loadRegionData on a worker thread, from the region asset file.
     */
    private String regionJson;
    private List<RegionBean> regionList = new ArrayList<>();
    /**
     * Also set from the server reply after a successful addVehicle, so a second submit on the same
     * screen goes to editVehicle instead of adding again.
     */
    private int vehicleId = 0;//0:新增备案id  非0：修改备案id

    /**
     * Used only by isDoubleClick: two submit taps no more than 2000 ms apart are treated as a
     * repeat.
     */
    private long lastClickTime;
    private int clickIntervalMs = 2000;
    /**
     * These codes select branches in onActivityResult, so they must stay distinct from each other
     * and from the literal codes 100 and 101 used for the device and code scanners.
     */
    private int requestCodeIdFront = 0x5d;
    private int requestCodeGeneral = 0X5e;

    /**
     * When false, the screen is read-only: setFieldsEditable locks the inputs and the submit
     * button skips validation and just opens the photo screen.
     */
    private boolean isEdit = true;//是否可编辑
    /**
     * Decides whether the device number and code rows are shown, required on submit and sent, or
     * replaced by "-1" and null in the request.
     */
    private int recordType = 1;//备案类型 2:行政区划  1：运行监控
    /**
     * Set in three places: the card-type popup (position + 1), a successful ID card OCR (1), and
     * carModel in edit mode.
     */
    private int credentialType;//证件类型1:身份证 2：统一社会信用代码

    /**
     * One list per photo category; PhotoEvent types 1 to 5 and the intent keys list to list5
     * follow this same order.
     */
    private List<String> noIdPictures = new ArrayList<>();
    private List<String> transportPictures = new ArrayList<>();
    private List<String> drivingPictures = new ArrayList<>();
    private List<String> operatePictures = new ArrayList<>();
    private List<String> vehiclePictures = new ArrayList<>();

    /**
     * colorList holds the options shown by showColorPopup; vehicleNumberColor is the value of the
     * chosen option, and submit rejects 0.
     */
    private List<EnumTextArrayBean> colorList = new ArrayList<>();
    private int vehicleNumberColor;

    /**
     * In new mode this stays an empty bean, which is what getVehiclePicturesID and getVehicleCode
     * are read from; in edit mode initData replaces it with the intent's parcel.
     */
    private CarModelBean carModel = new CarModelBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Called with isNew true, so only the option list is loaded and the color text is left for
        // fillVehicleData or the popup to set.
        initVehicleColors(true, 0);
    }

    /**
     * Reloads colorList from Common on every call; with isNew false it also shows the text for the
     * given value in the color field.
     */
    private void initVehicleColors(boolean isNew, int number) {
        colorList = Common.getEnumTextList(690);
        if (!isNew)
            etVehicleColor.setText(Common.getEnumText(number, 690));
    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PhotoEvent event) {
        switch (event.getType()) {
            case 1:
                noIdPictures = event.getPhoto();
                break;
            case 2:
                transportPictures = event.getPhoto();
                break;
            case 3:
                drivingPictures = event.getPhoto();
                break;
            case 4:
                operatePictures = event.getPhoto();
                break;
            case 5:
                vehiclePictures = event.getPhoto();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_add;
    }

    @Override
    public void initData() {
        super.initData();
        etNewTargetZdzz.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Defaults to true when the extra is absent, so a new record is editable.
        if (getIntent().getBooleanExtra("isEdit", true)) {
            isEdit = true;

        } else {
            isEdit = false;

        }
        // Only type 1 loads an existing record; any other value, including a missing extra, starts
        // a new one. setFieldsEditable runs only on the type 1 path, so new mode keeps the
        // layout's own field states.
        if (getIntent().getIntExtra("type", 0) == 1) {
            toolbarTitle.setText("编辑车辆备案（1/6）");
            carModel = getIntent().getParcelableExtra("bean");
            fillVehicleData();
        } else {
            toolbarTitle.setText("新增车辆备案（1/6）");
            // The region text is the three names joined with no separator; with all defaults it is
            // empty and the ids are 0.
            provinceName = preferenceStore.getString("ProvinceRegionName", "");
            provinceId = preferenceStore.getInt("typeProvinceId", 0);
            cityName = preferenceStore.getString("CityRegionName", "");
            cityId = preferenceStore.getInt("typeCityId", 0);
            countyName = preferenceStore.getString("CountyRegionName", "");
            countyId = preferenceStore.getInt("typeCountyId", 0);
            etNewTargetCity.setText(provinceName + cityName + countyName);
            etNewTargetAgencename.setText(preferenceStore.getString("checkProfileAgencyName", ""));

        }

    }

    /**
     * Copies the bean into the fields and into the state used by submit; the county name arrives
     * later through loadRegionData and the handler.
     */
    private void fillVehicleData() {
        try {
            setFieldsEditable(isEdit);
            vehicleId = carModel.getVehicleID();
            etNewTargetAgencename.setText(carModel.getFilingAgencyName());
            // Spaces are stripped after toDisplayText so the text matches the space-free form that
            // the submit check and both requests use.
            etNewTargetCarNumber.setText(StringUtils.toDisplayText(carModel.getVehicleNumber()).replace(" ", ""));
            etNewTargetName.setText(carModel.getOwnerName());
            etNewTargetPhone.setText(carModel.getOwnerTel());
            provinceId = carModel.getProvinceRegionID();
            cityId = carModel.getCityRegionID();
            countyId = carModel.getCountyRegionID();
            // The region lookup reads and parses the asset off the main thread; the handler puts
            // the name into the view when it is done.
            new Thread(this::loadRegionData).start();
            etNewTargetCarType.setText(carModel.getVehicleModel());
            etNewTargetCarColor.setText(carModel.getVehicleColor());
            etNewTargetCarPp.setText(carModel.getVehicleBrand());
            etNewTargetZdzz.setText(carModel.getMaxCarrying());

            // Shows the stored color value by text; if the option list is still empty it is loaded
            // first through initVehicleColors.
            vehicleNumberColor = carModel.getVehicleNumberColor();
            if (colorList.isEmpty()) {
                initVehicleColors(false, vehicleNumberColor);
            } else {
                etVehicleColor.setText(Common.getEnumText(vehicleNumberColor, 690));
            }

            credentialType = carModel.getCredentialType();

            // Any credential type other than 1 is shown with the second label.
            if (carModel.getCredentialType() == 1) {
                etNewTargetCardType.setText("身份证");
            } else {
                etNewTargetCardType.setText("统一社会信用代码");
            }
            // The whole method sits in one try, so anything that throws here skips every field
            // filled below it. A record with no device number, or with a device code that is
            // missing or a number of zero or less, is shown as type 2 with the device rows
            // hidden.
            if (carModel.getDeviceNo()==null||parseDeviceCode(carModel.getDeviceCode()) <= 0) {
                llSbm.setVisibility(View.GONE);
                ivDividerSbm.setVisibility(View.GONE);
                llSima.setVisibility(View.GONE);
                ivDividerSima.setVisibility(View.GONE);
                rbAddRecord2.setChecked(true);
                recordType = 2;
            } else {
                etNewTargetSbm.setText(carModel.getDeviceNo());
                etNewTargetSima.setText(carModel.getDeviceCode());
                rbAddRecord1.setChecked(true);
                recordType = 1;
                llSbm.setVisibility(View.VISIBLE);
                ivDividerSbm.setVisibility(View.VISIBLE);
                llSima.setVisibility(View.VISIBLE);
                ivDividerSima.setVisibility(View.VISIBLE);
            }


            etNewTargetCardNumber.setText(carModel.getIDNumber());
            etNewTargetJyxk.setText(carModel.getTransportationOperateNo());
            etNewTargetCarJdcxs.setText(carModel.getVehicleDrivingNO());
            etNewTargetClyy.setText(carModel.getVehicleOperateNo());

            // Each stored picture string is a comma-separated list with a trailing comma: the last
            // character is cut before splitting, so "a.jpg,b.jpg," gives [a.jpg, b.jpg]. Paths are
            // appended to whatever the list already holds.
            if (carModel.getNoIDPicture() != null && carModel.getNoIDPicture().length() > 0) {
                noIdPictures.addAll(Arrays.asList(carModel.getNoIDPicture().substring(0, carModel.getNoIDPicture().length() - 1).split(",")));
            }
            if (carModel.getTransportationOperatePicture() != null && carModel.getTransportationOperatePicture().length() > 0) {
                transportPictures.addAll(Arrays.asList(carModel.getTransportationOperatePicture().substring(0, carModel.getTransportationOperatePicture().length() - 1).split(",")));
            }
            if (carModel.getVehicleDrivingPicture() != null && carModel.getVehicleDrivingPicture().length() > 0) {
                drivingPictures.addAll(Arrays.asList(carModel.getVehicleDrivingPicture().substring(0, carModel.getVehicleDrivingPicture().length() - 1).split(",")));
            }
            if (carModel.getVehicleOperatePicture() != null && carModel.getVehicleOperatePicture().length() > 0) {
                operatePictures.addAll(Arrays.asList(carModel.getVehicleOperatePicture().substring(0, carModel.getVehicleOperatePicture().length() - 1).split(",")));
            }
            if (carModel.getVehiclePicture() != null && carModel.getVehiclePicture().length() > 0) {
                vehiclePictures.addAll(Arrays.asList(carModel.getVehiclePicture().substring(0, carModel.getVehiclePicture().length() - 1).split(",")));
            }
        } catch (Exception e) {

        }

    }

    /**
     * A numeric code returns its own value, so "0" or "-5" count as no device and "123" counts as
     * one; only the non-numeric case falls to the catch below.
     */
    private long parseDeviceCode(String code) {
        try {
            return Long.parseLong(code);
        } catch (NumberFormatException e) {
            // Only a missing code means no device; any other code is kept as the device's.
            return TextUtils.isEmpty(code) ? -1 : 1;
        }
    }

    /**
     * Built when the activity is constructed, so it runs on the main thread; the message content
     * is ignored and the region text is replaced with countyName alone, not the province and city
     * names.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            etNewTargetCity.setText(countyName);
        }
    };

    /**
     * Runs on the worker thread started in fillVehicleData. It scans the parsed list for the first
     * entry whose id equals countyId; if none matches, countyName keeps its earlier value, and the
     * handler is signalled either way.
     */
    private void loadRegionData() {
        regionJson = readAssetFile(this, "RegionJsonData.json");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<RegionBean>>() {
        }.getType();
        regionList = gson.fromJson(regionJson, listType);
        for (int i = 0; i < regionList.size(); i++) {
            if (countyId == regionList.get(i).getRegionID()) {
                countyName = regionList.get(i).getRegionFullName();
                break;

            }
        }
        handler.sendEmptyMessage(0);
    }

    /**
     * Editable text fields are toggled through focusability, while the three picker text views are
     * toggled through enabled, which also stops their click listeners.
     */
    private void setFieldsEditable(boolean isEdit) {
        etNewTargetName.setFocusable(isEdit);
        etNewTargetName.setFocusableInTouchMode(isEdit);

        etNewTargetPhone.setFocusable(isEdit);
        etNewTargetPhone.setFocusableInTouchMode(isEdit);

        etNewTargetCarType.setFocusable(isEdit);
        etNewTargetCarType.setFocusableInTouchMode(isEdit);

        etNewTargetCarColor.setFocusable(isEdit);
        etNewTargetCarColor.setFocusableInTouchMode(isEdit);

        etNewTargetCarPp.setFocusable(isEdit);
        etNewTargetCarPp.setFocusableInTouchMode(isEdit);

        etNewTargetZdzz.setFocusable(isEdit);
        etNewTargetZdzz.setFocusableInTouchMode(isEdit);

        etNewTargetSbm.setFocusable(isEdit);
        etNewTargetSbm.setFocusableInTouchMode(isEdit);

        etNewTargetSima.setFocusable(isEdit);
        etNewTargetSima.setFocusableInTouchMode(isEdit);

        etNewTargetCardNumber.setFocusable(isEdit);
        etNewTargetCardNumber.setFocusableInTouchMode(isEdit);

        etNewTargetJyxk.setFocusable(isEdit);
        etNewTargetJyxk.setFocusableInTouchMode(isEdit);

        etNewTargetCarJdcxs.setFocusable(isEdit);
        etNewTargetCarJdcxs.setFocusableInTouchMode(isEdit);


        etNewTargetClyy.setFocusable(isEdit);
        etNewTargetClyy.setFocusableInTouchMode(isEdit);

        etNewTargetCity.setEnabled(isEdit);
        etNewTargetCardType.setEnabled(isEdit);
        etVehicleColor.setEnabled(isEdit);
        if (isEdit) {
            // Even when editable, the plate number is locked and its scan icon hidden, since this
            // method runs only for an existing record.
            etNewTargetCarNumber.setFocusable(false);
            etNewTargetCarNumber.setFocusableInTouchMode(false);
            ivAddScanCph.setVisibility(View.GONE);
            llAddRecordRg.setVisibility(View.VISIBLE);
            ivAddScan.setImageResource(R.mipmap.scan_black);
            ivAddScanCph.setImageResource(R.mipmap.scan_black);
            ivAddSima.setImageResource(R.mipmap.scan_black);
            ivAddScanSbm.setImageResource(R.mipmap.scan_black);
            // setCompoundDrawables draws with the bounds already set on the drawable, so the
            // bounds must be set first or nothing is drawn.
            Drawable drawable = getResources().getDrawable(R.mipmap.down_black);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            etNewTargetCardType.setCompoundDrawables(null, null, drawable, null);
            Drawable drawable2 = getResources().getDrawable(R.mipmap.down_black);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            etVehicleColor.setCompoundDrawables(null, null, drawable2, null);
        } else {
            // In read-only mode the record-type group is hidden and the scan icons are cleared
            // with resource 0, leaving nothing to tap.
            llAddRecordRg.setVisibility(View.GONE);
            ivAddScan.setImageResource(0);
            ivAddScanCph.setImageResource(0);
            ivAddSima.setImageResource(0);
            ivAddScanSbm.setImageResource(0);
            etNewTargetCardType.setCompoundDrawables(null, null, null, null);
            etVehicleColor.setCompoundDrawables(null, null, null, null);

        }


    }

    /**
     * Reads the asset with one read into a buffer sized by available(), then decodes it as UTF-8.
     * On IOException it returns a fixed message string instead of null.
     */
    public String readAssetFile(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "读取错误，请检查文件名";
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // 选择证件类型
        etNewTargetCardType.setOnClickListener(view -> showCardTypePopup());

        etVehicleColor.setOnClickListener(view -> showColorPopup());

        //扫描车牌
        ivAddScanCph.setOnClickListener(view -> {
            // The camera writes to the path from PhotoFileUtil.getPicFile, and onActivityResult
            // reads that same path back, so both sides must keep using getPicFile.
            Intent intent = new Intent(AddRecordActivity.this, CameraActivity.class);

            intent.putExtra("outputFilePath",
                    PhotoFileUtil.getPicFile(AddRecordActivity.this).getAbsolutePath());
            intent.putExtra("contentType", "general");
            startActivityForResult(intent, requestCodeGeneral);
        });


        //扫描身份证正面
        ivAddScan.setOnClickListener(view -> {

            // The contentType extra is checked again when the result comes back, and only
            // "IDCardFront" is recognized.
            Intent intent = new Intent(AddRecordActivity.this, CameraActivity.class);
            intent.putExtra("outputFilePath",
                    PhotoFileUtil.getPicFile(AddRecordActivity.this).getAbsolutePath());
            intent.putExtra("contentType", "IDCardFront");
            startActivityForResult(intent, requestCodeIdFront);

        });


//创建备案
        btNewTarget.setOnClickListener(view -> {
            // Read-only mode skips all checks and uploads and passes isEdit false on to the photo
            // screen.
            if (!isEdit) {
                Intent intent = new Intent(AddRecordActivity.this, AddPhotoActivity.class);
                intent.putExtra("VehicleID", vehicleId + "");
                intent.putExtra("VehiclePicturesID", carModel.getVehiclePicturesID());
                intent.putExtra("isEdit", false);
                intent.putExtra("list", (Serializable) noIdPictures);
                intent.putExtra("list2", (Serializable) transportPictures);
                intent.putExtra("list3", (Serializable) drivingPictures);
                intent.putExtra("list4", (Serializable) operatePictures);
                intent.putExtra("list5", (Serializable) vehiclePictures);
                startActivity(intent);
            } else {

                //防重复点击
                if (isDoubleClick()) {
                    Toast.makeText(this, "请勿重复提交", Toast.LENGTH_SHORT).show();
                    return;
                }
                //车牌 车主姓名 车牌类型  手机号 证件类型 证件号 运输经营许可证号 机动车行驶证号 车辆营运证号
                if (TextUtils.isEmpty(etNewTargetCarNumber.getText().toString()) ||
                        (etNewTargetCarNumber.getText().toString()).replace(" ", "").length() < 7) {
                    etNewTargetCarNumber.setError("车牌号格式不正确");
                    etNewTargetCarNumber.requestFocus();
                    return;
                }
                Log.i("tag", "initListener: " + etNewTargetCarNumber.getText().toString().length());
                if (TextUtils.isEmpty(etNewTargetName.getText().toString())) {
                    etNewTargetName.setError("请填写车主名称");
                    etNewTargetName.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etVehicleColor.getText().toString())) {
                    AppUtils.showAlert("请选择车牌类型");
                    return;
                }
                // A stored value of 0 is rejected even when its text is shown, as it can be after
                // fillVehicleData loads a record with color 0.
                if (vehicleNumberColor == 0) {
                    AppUtils.showAlert("车牌类型不能选择未知！");
                    return;
                }
                if (TextUtils.isEmpty(etNewTargetPhone.getText().toString())) {
                    etNewTargetPhone.setError("请填写车主手机号");
                    etNewTargetPhone.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etNewTargetCarType.getText().toString())) {
                    etNewTargetCarType.setError("请填写车辆型号");
                    etNewTargetCarType.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etNewTargetCarColor.getText().toString())) {
                    etNewTargetCarColor.setError("请填写车辆颜色");
                    etNewTargetCarColor.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etNewTargetCarPp.getText().toString())) {
                    etNewTargetCarPp.setError("请填写车辆品牌");
                    etNewTargetCarPp.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etNewTargetZdzz.getText().toString())) {
                    etNewTargetZdzz.setError("请填写最大载重");
                    etNewTargetZdzz.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etNewTargetCardType.getText().toString())) {
                    AppUtils.showAlert("请选择证件类型");
                    return;
                }
                if (TextUtils.isEmpty(etNewTargetCardNumber.getText().toString())) {
                    etNewTargetCardNumber.setError("请填写证件号");
                    etNewTargetCardNumber.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etNewTargetJyxk.getText().toString())) {
                    etNewTargetJyxk.setError("请填写运输经营许可证号");
                    etNewTargetJyxk.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etNewTargetCarJdcxs.getText().toString())) {
                    etNewTargetCarJdcxs.setError("请填写机动车行驶证号");
                    etNewTargetCarJdcxs.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(etNewTargetClyy.getText().toString())) {
                    etNewTargetClyy.setError("请填写车辆营运证号");
                    etNewTargetClyy.requestFocus();
                    return;
                }

                // Device code and device number are required only for record type 1; type 2 sends
                // fixed placeholders instead.
                if (recordType == 1) {
                    if (TextUtils.isEmpty(etNewTargetSima.getText().toString())) {
                        etNewTargetSima.setError("请填写监管编码");
                        etNewTargetSima.requestFocus();
                        return;
                    }
                    if (TextUtils.isEmpty(etNewTargetSbm.getText().toString())) {
                        etNewTargetSbm.setError("请填写设备编码");
                        etNewTargetSbm.requestFocus();
                        return;
                    }
                }

                // A new record with no id yet is added; edit mode, or a new record already added
                // on this screen, goes to editVehicle.
                if (getIntent().getIntExtra("type", 0) != 1 && vehicleId == 0) {
                    addVehicle();
                } else {
                    editVehicle();
                }


            }

        });
        //扫描设备编码
        ivAddScanSbm.setOnClickListener(view -> {
            // The scanned device number is read only when the result code is also 100.
            Intent intent = new Intent(AddRecordActivity.this, ForTXMCaptureActivity.class);
            intent.putExtra("type", 100);
            startActivityForResult(intent, 100);
        });
        // The code screen's result is read only when the result code is also 101.
        ivAddSima.setOnClickListener(view -> {
            Intent intent = new Intent(AddRecordActivity.this, SiMaActivity.class);
            intent.putExtra("type", 101);
            startActivityForResult(intent, 101);

        });
        //备案类型选择
        rgAddRecord.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.rb_add_record1) {
                recordType = 1;
                llSbm.setVisibility(View.VISIBLE);
                ivDividerSbm.setVisibility(View.VISIBLE);
                llSima.setVisibility(View.VISIBLE);
                ivDividerSima.setVisibility(View.VISIBLE);
            } else {
                recordType = 2;
                llSbm.setVisibility(View.GONE);
                ivDividerSbm.setVisibility(View.GONE);
                llSima.setVisibility(View.GONE);
                ivDividerSima.setVisibility(View.GONE);
            }

        });


    }

    /**
     * Updates lastClickTime on every call, so each tap restarts the window. On the first call
     * lastClickTime is 0, the difference is huge, and it returns false.
     */
    public boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long timediff = time - lastClickTime;
        lastClickTime = time;
        if (timediff <= clickIntervalMs) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Sends the existing vehicleId and carModel's vehicle code with every text field stripped of
     * spaces. Type 2 sends "-1" and null in place of the device code and number.
     */
    private void editVehicle() {
        showLoading("数据上传中...");
        AddVehicleRequest request;
        if (recordType == 2) {
             request = new AddVehicleRequest(vehicleId, carModel.getVehicleCode(), etNewTargetCarNumber.getText().toString().replace(" ", ""),
                    etNewTargetName.getText().toString().replace(" ", ""), etNewTargetPhone.getText().toString().replace(" ", ""), credentialType,
                    etNewTargetCardNumber.getText().toString().replace(" ", ""), etNewTargetJyxk.getText().toString().replace(" ", ""), etNewTargetCarJdcxs.getText().toString().replace(" ", ""),
                    etNewTargetClyy.getText().toString().replace(" ", ""), etNewTargetZdzz.getText().toString().replace(" ", ""), etNewTargetAgencename.getText().toString().replace(" ", ""),
                    provinceId, cityId, countyId, etNewTargetCarType.getText().toString().replace(" ", ""), etNewTargetCarColor.getText().toString().replace(" ", ""),
                    etNewTargetCarPp.getText().toString().replace(" ", ""), "-1",null,"", preferenceStore.getString("LoginName", ""),vehicleNumberColor);
        } else {
             request = new AddVehicleRequest(vehicleId, carModel.getVehicleCode(), etNewTargetCarNumber.getText().toString().replace(" ", ""),
                    etNewTargetName.getText().toString().replace(" ", ""), etNewTargetPhone.getText().toString().replace(" ", ""), credentialType,
                    etNewTargetCardNumber.getText().toString().replace(" ", ""), etNewTargetJyxk.getText().toString().replace(" ",""), etNewTargetCarJdcxs.getText().toString().replace(" ", ""),
                    etNewTargetClyy.getText().toString().replace(" ", ""), etNewTargetZdzz.getText().toString().replace(" ", ""), etNewTargetAgencename.getText().toString().replace(" ", ""),
                    provinceId, cityId, countyId, etNewTargetCarType.getText().toString().replace(" ", ""), etNewTargetCarColor.getText().toString().replace(" ", ""),
                    etNewTargetCarPp.getText().toString().replace(" ", ""),etNewTargetSima.getText().toString().replace(" ", ""),etNewTargetSbm.getText().toString().replace(" ", ""),"", preferenceStore.getString("LoginName", ""),vehicleNumberColor);
        }
        // The call runs on the IO scheduler and the callbacks run on the main thread, where the
        // views and loading dialog are touched.
        ApiRetrofit.getInstance().EditVehicle(toRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The emitted value is cast to String and parsed as JSON.
                        handleResponse((String) o);
                    }

                    // Hides the loading dialog before parsing; on success the photo screen opens
                    // with the same vehicleId and the record's existing VehiclePicturesID,
                    // otherwise the server's message is shown.
                    public void handleResponse(String data) {
                        Log.i(tag, data.toString());
                        hideLoading();
                        Gson gson = new Gson();
                        BaseBack bean = gson.fromJson(data, BaseBack.class);
                        if (bean.isSuccess()) {
                            Intent intent = new Intent(AddRecordActivity.this, AddPhotoActivity.class);
                            intent.putExtra("VehicleID", vehicleId + "");
                            intent.putExtra("VehiclePicturesID", carModel.getVehiclePicturesID());
                            intent.putExtra("list", (Serializable) noIdPictures);
                            intent.putExtra("list2", (Serializable) transportPictures);
                            intent.putExtra("list3", (Serializable) drivingPictures);
                            intent.putExtra("list4", (Serializable) operatePictures);
                            intent.putExtra("list5", (Serializable) vehiclePictures);
                            startActivity(intent);

                        } else {
                            AppUtils.showAlert(bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parse error from the stream ends here, and the
                        // exception text is appended to the alert.
                        hideLoading();
                        AppUtils.showAlert("请检查网络" + e.toString());
                    }
                });
    }

    /**
     * Builds the same request as editVehicle but with id 0 and an empty vehicle code, so the
     * server creates a new record.
     */
    private void addVehicle() {
        showLoading("数据上传中...");
        AddVehicleRequest request;
        if (recordType == 2) {
            request = new AddVehicleRequest(0, "", etNewTargetCarNumber.getText().toString().replace(" ", ""),
                    etNewTargetName.getText().toString().replace(" ", ""), etNewTargetPhone.getText().toString().replace(" ", ""), credentialType,
                    etNewTargetCardNumber.getText().toString().replace(" ", ""), etNewTargetJyxk.getText().toString().replace(" ", ""), etNewTargetCarJdcxs.getText().toString().replace(" ", ""),
                    etNewTargetClyy.getText().toString().replace(" ", ""), etNewTargetZdzz.getText().toString().replace(" ", ""), etNewTargetAgencename.getText().toString().replace(" ", ""),
                    provinceId, cityId, countyId, etNewTargetCarType.getText().toString().replace(" ", ""), etNewTargetCarColor.getText().toString().replace(" ", ""),
                    etNewTargetCarPp.getText().toString().replace(" ", ""), "-1",null, preferenceStore.getString("LoginName", ""),"",vehicleNumberColor);
        } else {
            request = new AddVehicleRequest(0, "", etNewTargetCarNumber.getText().toString().replace(" ", ""),
                    etNewTargetName.getText().toString().replace(" ", ""), etNewTargetPhone.getText().toString().replace(" ", ""), credentialType,
                    etNewTargetCardNumber.getText().toString().replace(" ", ""), etNewTargetJyxk.getText().toString().replace(" ", ""), etNewTargetCarJdcxs.getText().toString().replace(" ", ""),
                    etNewTargetClyy.getText().toString().replace(" ", ""), etNewTargetZdzz.getText().toString().replace(" ", ""), etNewTargetAgencename.getText().toString().replace(" ", ""),
                    provinceId, cityId, countyId, etNewTargetCarType.getText().toString().replace(" ", ""), etNewTargetCarColor.getText().toString().replace(" ", ""),
                    etNewTargetCarPp.getText().toString().replace(" ", ""),etNewTargetSima.getText().toString().replace(" ", ""),etNewTargetSbm.getText().toString().replace(" ", ""),  preferenceStore.getString("LoginName", ""),"",vehicleNumberColor);
        }
        ApiRetrofit.getInstance().AddVehicle(toRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((String) o);
                    }

                    public void handleResponse(String data) {
                        Log.i(tag, data.toString());
                        hideLoading();
                        Gson gson = new Gson();
                        BaseBack bean = gson.fromJson(data, BaseBack.class);
                        if (bean.isSuccess()) {
                            // The id from the reply is cast to double and truncated to int, so
                            // 57.0 becomes 57; storing it makes the next submit an edit instead of
                            // a second add.
                            vehicleId = (int) (double) bean.getMyJsonModel().getMyModel();

                            Intent intent = new Intent(AddRecordActivity.this, AddPhotoActivity.class);
                            intent.putExtra("VehicleID", ((int) (double) bean.getMyJsonModel().getMyModel()) + "");
                            // A new record has no picture set yet, so 0 is passed.
                            intent.putExtra("VehiclePicturesID", 0);

                            intent.putExtra("list", (Serializable) noIdPictures);
                            intent.putExtra("list2", (Serializable) transportPictures);
                            intent.putExtra("list3", (Serializable) drivingPictures);
                            intent.putExtra("list4", (Serializable) operatePictures);
                            intent.putExtra("list5", (Serializable) vehiclePictures);

                            startActivity(intent);

                        } else {
                            AppUtils.showAlert(bean.getMessage());
                        }
                    }


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(tag, e.toString());
                        hideLoading();
                        AppUtils.showAlert("请检查网络" + e.toString());
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> filePathList = new ArrayList<>();
        if (requestCodeIdFront == requestCode && resultCode == Activity.RESULT_OK) {
            String contentType = data.getStringExtra("contentType");
            // The path is rebuilt with getPicFile, so it is the same file the camera was told to
            // write to.
            String filePath = PhotoFileUtil.getPicFile(getApplicationContext()).getAbsolutePath();
            if (!TextUtils.isEmpty(contentType) && "IDCardFront".equals(contentType)) {

                recognizeIdCard("front", filePath, filePathList);

            }
        }
        if (requestCodeGeneral == requestCode && resultCode == Activity.RESULT_OK) {


            String filePath = PhotoFileUtil.getPicFile(getApplicationContext()).getAbsolutePath();
            // The recognizer's string is parsed as CarNumberBean; any failure inside, from parsing
            // to a missing words result or a failed save, ends in the alert.
            PlateRecognizer.recognizePlate(this, PhotoFileUtil.getPicFile(getApplicationContext()).getAbsolutePath(), s -> {
                Log.i(tag, s);
                try {
                    Gson gson = new Gson();
                    CarNumberBean bean = gson.fromJson(s, CarNumberBean.class);
                    etNewTargetCarNumber.setText(bean.getWords_result().getNumber());
                    etNewTargetCarNumber.requestFocus();

                    final String fileName = System.currentTimeMillis() + ".jpg";
                    // The photo is copied under a millisecond-timestamp name; a failed copy
                    // returns "", which is still added to the list.
                    String result = saveBitmapToFile(filePath, fileName);
                    // A new record keeps only the latest plate photo, while an edit appends to the
                    // photos loaded from carModel.
                    if (getIntent().getIntExtra("type", 0) != 1)
                        vehiclePictures.clear();
                    vehiclePictures.add(result);
                } catch (Exception e) {
                    AppUtils.showAlert("车牌号识别失败，请重试或者手动输入");

                }
            });
        }
        // The try covers a null data intent as well as a missing extra.
        if (requestCode == 100 && resultCode == 100) {
            try {
                etNewTargetSbm.setText(data.getStringExtra("code"));
            } catch (Exception e) {
                Log.i(tag, e.toString());

            }

        }
        if (requestCode == 101 && resultCode == 101) {
            etNewTargetSima.setText(data.getStringExtra("code"));
        }
    }

    /**
     * Copies the image into the app's qcpdj/carrecord folder as a JPEG at quality 100, creating
     * the folder if needed. Any exception, including a file that fails to decode, returns ""
     * instead of a path.
     */
    public static String saveBitmapToFile(String filePath, String fileName) {
        try {

            File folder = new File(StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj" + File.separator) + "carrecord/");
            File file = new File(StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj" + File.separator) + "carrecord/", fileName);
            if (!folder.exists())
                folder.mkdirs();
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * The front-side path goes to index 0 of the list and any other side is appended. Recognition
     * runs only if the file exists; otherwise nothing happens and no message is shown.
     */
    private void recognizeIdCard(String idCardSide, String filePath, ArrayList<String> filePathList) {
        final File file = new File(filePath);
        if (idCardSide.equals("front")) {
            filePathList.add(0, file.getAbsolutePath());
        } else {
            filePathList.add(file.getAbsolutePath());
        }

        if (file.exists()) {
            IDCardParams param = new IDCardParams();
            param.setImageFile(new File(filePath));
// 设置身份证正反面
            param.setIdCardSide(idCardSide);
// 设置方向检测
            param.setDetectDirection(true);
// 设置图像压缩质量
            param.setImageQuality(20);

            // With no OCR instance, a toast is shown and nothing is recognized.
            OCR ocr = OCR.getInstance(this);
            if (ocr != null) {
                ocr.recognizeIDCard(param, new OnResultListener<IDCardResult>() {
                    @Override
                    public void onResult(IDCardResult result) {
                        if (result != null) {
                            Log.i(tag, "result: " + result.toString());
                            // Only the front side is handled. Both the ID number and the name must
                            // be non-empty, or the user is asked to scan again.
                            if (idCardSide.equals("front")) {
                                if (result.getIdNumber() == null || result.getIdNumber().toString().length() <= 0 || result.getName() == null || result.getName().toString().length() <= 0) {
                                    AppUtils.showAlert("识别失败，请重新扫描");
                                } else {
                                    String idCard = result.getIdNumber().toString();
                                    etNewTargetCardNumber.setText(idCard);
                                    etNewTargetCardType.setText("身份证");
                                    // A recognized ID card sets type 1 directly, matching the
                                    // label set just above.
                                    credentialType = 1;
                                    final String fileName = System.currentTimeMillis() + ".jpg";
                                    String results = saveBitmapToFile(filePath, fileName);
                                    // As with the plate photo, a new record keeps only the latest
                                    // ID photo, while an edit appends.
                                    if (getIntent().getIntExtra("type", 0) != 1)
                                        noIdPictures.clear();
                                    noIdPictures.add(results);

                                }

                            }
                        } else {
                            AppUtils.showAlert("识别失败，请重新扫描");
                        }

                    }

                    @Override
                    public void onError(OCRError error) {
                        // OCR errors are only logged; the user sees no message.
                        Log.i(tag, "onError: " + error.getMessage());
                    }
                });
            } else {
                Toast.makeText(this, "身份证识别失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens a white drop-down under the card-type field, as wide as the field, and dims the window
     * to half opacity until it is dismissed. The dismiss listener is set twice; the second call
     * replaces the first, with the same effect.
     */
    private void showCardTypePopup() {
        ListView mListView = new ListView(this);
        PopupWindow popupWindow = new PopupWindow(mListView, etNewTargetCardType.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWindowAlpha(0.5f);
        popupWindow.setOnDismissListener(new WindowAlphaResetListener());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(etNewTargetCardType, 0, 5);
        List<String> listString = new ArrayList<>();
        listString.add("身份证");
        listString.add("统一社会信用代码");
        popupWindow.setOnDismissListener(new WindowAlphaResetListener());
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, listString));

        mListView.setOnItemClickListener((adapterView, view, position, id) -> {
            etNewTargetCardType.setText(listString.get(position));
            // The ID-card scan icon is shown only for the first option, and the card number is
            // cleared because it belongs to the previous type.
            if (position == 1) {
                ivAddScan.setVisibility(View.GONE);
            } else {
                ivAddScan.setVisibility(View.VISIBLE);
            }
            etNewTargetCardNumber.setText("");
            // Row 0 gives type 1 and row 1 gives type 2.
            credentialType = position + 1;
            popupWindow.dismiss();
        });
    }

    /**
     * Builds the option texts and values from colorList into two parallel lists, so a row position
     * maps straight to its value: choosing the third row sets vehicleNumberColor to
     * colorNumber.get(2).
     */
    private void showColorPopup() {
        ListView mListView = new ListView(this);
        PopupWindow popupWindow = new PopupWindow(mListView, etVehicleColor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWindowAlpha(0.5f);
        popupWindow.setOnDismissListener(new WindowAlphaResetListener());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(etVehicleColor, 0, 5);

        List<String> colorString = new ArrayList<>();
        List<Integer> colorNumber = new ArrayList<>();
        for (EnumTextArrayBean item : colorList) {
            colorString.add(item.getText());
            colorNumber.add(item.getValue());
        }
        popupWindow.setOnDismissListener(new WindowAlphaResetListener());
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, colorString));

        mListView.setOnItemClickListener((adapterView, view, position, id) -> {
            etVehicleColor.setText(colorString.get(position));
            vehicleNumberColor = colorNumber.get(position);

            popupWindow.dismiss();
        });
    }

    /**
     * Changes the alpha of the whole activity window, used to dim it behind a popup.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Restores full opacity when either popup is dismissed, undoing setWindowAlpha(0.5f).
     */
    class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    }


}
