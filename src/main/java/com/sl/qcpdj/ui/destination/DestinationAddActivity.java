/*
 * A form screen that creates or edits a destination and sends it to the server. initData fills
 * typeNames from enum list 640 and, when an "edit" extra is present, copies that bean's text and
 * ids into the form. After that, popups let the user pick an area and a type, and typing a name
 * searches the server and offers hits; picking a hit overwrites most fields. On submit, the shared
 * id, name and type fields go either to the product-destination endpoint (entry type 2) or to the
 * add-or-modify endpoint. On success the screen returns a bean rebuilt from the form with result
 * code 1001 and finishes.
 */
package com.sl.qcpdj.ui.destination;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.Common;
import com.sl.qcpdj.bean.request.DestinationAddRequest;
import com.sl.qcpdj.bean.request.DestinationSearchRequest;
import com.sl.qcpdj.bean.result.DestinationAddResult;
import com.sl.qcpdj.bean.result.DestinationListResult;
import com.sl.qcpdj.bean.result.DestinationSearchResult;
import com.sl.qcpdj.bean.result.ResultPublic;
import com.sl.qcpdj.util.PopDestinationUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import unnamed.AppUtils;
import rx.schedulers.Schedulers;
import unnamed.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.StringUtils;

/**
 * 添加/修改到达地点
 */
public class DestinationAddActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_new_des_type)
    TextView etNewDesType;
    @BindView(R.id.et_new_des_name)
    EditText etNewDesName;
    @BindView(R.id.et_new_des_qh)
    TextView etNewDesQh;
    @BindView(R.id.et_new_des_address)
    EditText etNewDesAddress;
    @BindView(R.id.et_new_des_bz)
    EditText etNewDesBz;
    @BindView(R.id.bt_new_des)
    Button btNewDes;

    private int activityType; //入口类型，2=添加到产品履历
    /**
     * Stays 0 when adding. When editing it is copied from the passed bean and sent as the
     * request's first field.
     */
    private int destinationId;
    private int destinationType;
    private int destinationProvinceId;
    private int destinationCityId;
    private int destinationCountyId;
    /**
     * objId and objType link the destination to a searched object. They are reset to 0 whenever a
     * new name is typed and are set again when a search hit is picked.
     */
    private int objId;
    private int objType;
    private List<String> typeNames = new ArrayList<>();


    /**
     * Holds the latest non-empty search hits. The drop-down click looks up the chosen hit here by
     * the same position used for the displayed names.
     */
    private List<DestinationSearchResult.MyJsonModelBean.MyModelBean> searchResults = new ArrayList<>();
    private DestinationListResult.MyJsonModelBean.MyModelBean editingDestination; //当前编辑的地点
    /**
     * The search drop-down currently shown. It is dismissed and replaced each time a new non-empty
     * result set arrives.
     */
    private PopupWindow popupWindow;
    /**
     * Kept in step by onNameFocusChanged. The text watcher only searches while this is true, so a
     * name set after focus has moved away starts no search.
     */
    private boolean nameHasFocus;
    private String provinceName;
    private String cityName;
    private String countyName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_destination_add;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter because this screen calls ApiRetrofit directly.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The default title for adding. initData replaces it when an edit bean is passed.
        toolbarTitle.setText("添加到达地点");
    }

    @Override
    public void initData() {
        super.initData();
        activityType = getIntent().getIntExtra("type", 0); //从什么入口添加的地点
        editingDestination = getIntent().getParcelableExtra("edit");
        // Each value in enum list 640 is turned back into its display text. The order of typeNames
        // therefore follows the enum list, and showTypePicker maps a picked name back with
        // getEnumValue.
        for (int i = 0; i < Common.getEnumTextList(640).size(); i++) {
            typeNames.add(Common.getEnumText(Common.getEnumTextList(640).get(i).getValue(), 640));
        }
        StringUtils.initEditTexts(etNewDesName, etNewDesAddress, etNewDesBz);
        // Copies every field and id from the passed bean, including its objId and objType link, so
        // submitting without changes sends the same values back.
        if (editingDestination != null) { //编辑到达地点
            toolbarTitle.setText("编辑到达地点");
            destinationId = editingDestination.getId();
            etNewDesName.setText(editingDestination.getDestinationName());
            etNewDesType.setText(Common.getEnumText(editingDestination.getDestinationType(), 640));
            etNewDesAddress.setText(editingDestination.getDestinationAddress());
            etNewDesBz.setText(editingDestination.getRemarks());
            provinceName = editingDestination.getProvinceName();
            cityName = editingDestination.getCityName();
            countyName = editingDestination.getCountyName();
            // The area label is the three names joined with no separator. The separate name fields
            // are kept so the region picker can be preset from them.
            etNewDesQh.setText(editingDestination.getProvinceName() + editingDestination.getCityName() + editingDestination.getCountyName());
            destinationType = editingDestination.getDestinationType();
            destinationProvinceId = editingDestination.getDestinationProvinceID();
            destinationCityId = editingDestination.getDestinationCityID();
            destinationCountyId = editingDestination.getDestinationCountyID();
            objId = editingDestination.getObjID();
            objType = editingDestination.getObjType();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        etNewDesQh.setOnClickListener(v -> {
            showAreaPicker(v);
        });
        etNewDesType.setOnClickListener(v -> {
            showTypePicker(v);
        });
        etNewDesName.setOnFocusChangeListener((v, hasFocus) -> {
            onNameFocusChanged(v, hasFocus);
        });
        etNewDesName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (activityType != 2) { //非添加到产品履历，需从后台搜索地点
                    // Searches only for non-blank text typed while the name field is focused.
                    // Clearing objId and objType first means a retyped name drops the earlier link
                    // unless a hit is picked again.
                    if (!s.toString().trim().isEmpty() && nameHasFocus) {
                        objId = 0;
                        objType = 0;
                        searchDestinations(s.toString());//搜索地点
                    }
                }
            }
        });
        btNewDes.setOnClickListener(v -> {
            submitDestination(v);
        });
    }

    private void showAreaPicker(View v) {
        // Presets the region picker to the current selection. With no province chosen, it falls
        // back to a fixed province name and id 40. The callback stores the picked ids and names
        // and shows the names joined together.
        PopDestinationUtils.getInstance(this).showRegionPicker(this, etNewDesQh, false, false, TextUtils.isEmpty(provinceName) ? "河北省" : provinceName, cityName, countyName, "", destinationProvinceId > 0 ? destinationProvinceId : 40, destinationCityId, destinationCountyId, 0, (provinceName, cityName, countyName, townName, provinceId, cityId, countyId, townId) -> {
            etNewDesQh.setText(provinceName + cityName + countyName);
            destinationCountyId = countyId;
            destinationProvinceId = provinceId;
            destinationCityId = cityId;
            this.provinceName = provinceName;
            this.cityName = cityName;
            this.countyName = countyName;
            PopDestinationUtils.getInstance(this).dismiss();
        });
    }

    private void showTypePicker(View v) {
        // Lists typeNames. The chosen name is shown and converted back to its enum 640 value for
        // destinationType.
        PopDestinationUtils.getInstance(this).showList(this, etNewDesType, typeNames, (parent, view, position, id) -> {
            etNewDesType.setText(typeNames.get(position));
            destinationType = Common.getEnumValue(typeNames.get(position), 640);
            PopDestinationUtils.getInstance(this).dismiss();
        });
    }

    private void onNameFocusChanged(View v, boolean hasFocus) {
        this.nameHasFocus = hasFocus;
    }

    //提交到达地点
    private void submitDestination(View v) {
        // The area label is the only field checked. Type, name, address and remarks may be empty
        // when submitted.
        if (TextUtils.isEmpty(etNewDesQh.getText().toString())) {
            AppUtils.showAlert("请选择到达地点区划");
            return;
        }
        // Built from the current form state. Only the add-or-modify path sends it, because
        // submitProductDestination builds its own request.
        DestinationAddRequest data = new DestinationAddRequest(destinationId, destinationProvinceId, destinationCityId, destinationCountyId, destinationType, etNewDesName.getText().toString(), etNewDesAddress.getText().toString(), etNewDesBz.getText().toString(), objId, objType);
        // Each response handler hides the loading indicator, whether the call fails or returns a
        // result.
        showLoading("数据提交中..");
        if (activityType == 2) { //为产品履历添加地点
            submitProductDestination();
        } else {
            // The request runs on the IO scheduler and results arrive on the main thread, so the
            // handlers can update views and finish the activity.
            ApiRetrofit.getInstance().AddOrModifyDes(toRequestBody(data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    AppUtils.showAlert(e.getMessage());
                }

                @Override
                public void onNext(Object o) {
                    // Each emitted item is cast to ResultPublic, and its encryptionJson string is
                    // parsed as a DestinationAddResult.
                    handleResult((ResultPublic) o);
                }

                public void handleResult(ResultPublic rp) {
                    LogUtil.infoWithTag(tag, rp.getEncryptionJson());
                    hideLoading();
                    DestinationAddResult addResult = gson.fromJson(rp.getEncryptionJson(), DestinationAddResult.class);
                    if (addResult.isIsSuccess()) {
                        // Rebuilds the saved destination from local form state. Only its id comes
                        // from the server response.
                        DestinationListResult.MyJsonModelBean.MyModelBean addDes = new DestinationListResult.MyJsonModelBean.MyModelBean();
                        addDes.setProvinceName(provinceName);
                        addDes.setCityName(cityName);
                        addDes.setCountyName(countyName);
                        addDes.setDestinationProvinceID(destinationProvinceId);
                        addDes.setDestinationCityID(destinationCityId);
                        addDes.setDestinationCountyID(destinationCountyId);
                        addDes.setDestinationAddress(etNewDesAddress.getText().toString());
                        addDes.setDestinationName(etNewDesName.getText().toString());
                        addDes.setId(addResult.getMyJsonModel().getMyModel());
                        addDes.setDestinationType(destinationType);
                        addDes.setObjID(objId);
                        addDes.setObjType(objType);
                        AppUtils.showAlert("操作成功");
                        Intent intent = new Intent();
                        intent.putExtra("bean", addDes);
                        // The caller receives result code 1001 with the rebuilt bean under the
                        // extra key "bean".
                        setResult(1001, intent);
                        finish();
                    } else {
                        // On failure the form stays open and shows the server's message.
                        AppUtils.showAlert(addResult.getMessage());
                    }
                }
            });
        }
    }

    ///添加到达地点到产品履历
    private void submitProductDestination() {
        // Sends id, objId and objType as 0 whatever the edit state. The remaining fields come from
        // the form, as on the other path.
        DestinationAddRequest data = new DestinationAddRequest(0, destinationProvinceId, destinationCityId, destinationCountyId, destinationType, etNewDesName.getText().toString(), etNewDesAddress.getText().toString(), etNewDesBz.getText().toString(), 0, 0);
        ApiRetrofit.getInstance().AddOrModifyProductDestination(toRequestBody(data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                AppUtils.showAlert(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleResult((ResultPublic) o);
            }

            public void handleResult(ResultPublic rp) {
                LogUtil.infoWithTag(tag, rp.getEncryptionJson());
                hideLoading();
                DestinationAddResult addResult = gson.fromJson(rp.getEncryptionJson(), DestinationAddResult.class);
                if (addResult.isIsSuccess()) {
                    // Unlike the other submit path, this bean leaves objID and objType unset.
                    DestinationListResult.MyJsonModelBean.MyModelBean addDes = new DestinationListResult.MyJsonModelBean.MyModelBean();
                    addDes.setProvinceName(provinceName);
                    addDes.setCityName(cityName);
                    addDes.setCountyName(countyName);
                    addDes.setDestinationProvinceID(destinationProvinceId);
                    addDes.setDestinationCityID(destinationCityId);
                    addDes.setDestinationCountyID(destinationCountyId);
                    addDes.setDestinationAddress(etNewDesAddress.getText().toString());
                    addDes.setDestinationName(etNewDesName.getText().toString());
                    addDes.setId(addResult.getMyJsonModel().getMyModel());
                    addDes.setDestinationType(destinationType);
                    AppUtils.showAlert("操作成功");
                    Intent intent = new Intent();
                    intent.putExtra("bean", addDes);
                    setResult(1001, intent);
                    finish();
                } else {
                    AppUtils.showAlert(addResult.getMessage());
                }
            }
        });
    }

    //从后台搜索地点
    private void searchDestinations(String address) {
        // Each qualifying keystroke sends its own request, and responses are not cancelled. A
        // later response with hits replaces the drop-down shown by an earlier one.
        DestinationSearchRequest request = new DestinationSearchRequest(address, 1, 10);
        ApiRetrofit.getInstance().GetDestinationsRegulatoryObjectcs(toRequestBody((request))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Search failures are only logged. The form still works without suggestions.
                LogUtil.infoWithTag(tag, e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleResult((ResultPublic) o);
            }

            public void handleResult(ResultPublic rp) {
                LogUtil.infoWithTag(tag, rp.getEncryptionJson());
                DestinationSearchResult searchResult = gson.fromJson(rp.getEncryptionJson(), DestinationSearchResult.class);
                if (searchResult.isIsSuccess()) {
                    List<DestinationSearchResult.MyJsonModelBean.MyModelBean> hits = searchResult.getMyJsonModel().getMyModel();
                    // An empty hit list leaves the previous results and any open drop-down as they
                    // are.
                    if (hits.size() > 0) {
                        searchResults.clear();
                        searchResults.addAll(hits);
                        List<String> searchMsg = new ArrayList<>();
                        for (int i = 0; i < searchResults.size(); i++) {
                            searchMsg.add(searchResults.get(i).getObjName());
                        }
                        // Closes the previous drop-down before showDropDown assigns a new one to
                        // popupWindow.
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        showDropDown(etNewDesName, searchMsg, (adapterView, view, position, id) -> {
                            DestinationSearchResult.MyJsonModelBean.MyModelBean selected = searchResults.get(position);
                            // Moves focus to the remarks field before setting the name.
                            // nameHasFocus is then false when setText fires the text watcher, so
                            // no new search starts and objId/objType are not reset.
                            etNewDesName.clearFocus();
                            etNewDesBz.setFocusable(true);
                            etNewDesBz.setFocusableInTouchMode(true);
                            etNewDesBz.requestFocus();
                            etNewDesName.setText(selected.getObjName());
                            // Maps the object type code to a destination type and label: 40 gives
                            // 2, 100 gives 3, 20 gives 4 and 10 gives 1. Any other code leaves the
                            // current type and label unchanged.
                            if (selected.getObjType() == 40) {
                                etNewDesType.setText("屠宰场");
                                destinationType = 2;
                            }
                            if (selected.getObjType() == 100) {
                                etNewDesType.setText("交易市场");
                                destinationType = 3;
                            }
                            if (selected.getObjType() == 20) {
                                etNewDesType.setText("村");
                                destinationType = 4;
                            }
                            if (selected.getObjType() == 10){
                                etNewDesType.setText("养殖场");
                                destinationType = 1;
                            }

                            // Address, area names and area ids come from the hit's registered
                            // location and replace any area picked earlier.
                            etNewDesAddress.setText(selected.getRegisteredAddress());
                            etNewDesQh.setText(selected.getProvinceName() + selected.getCityName() + selected.getCountyName());
                            provinceName = selected.getProvinceName();
                            cityName = selected.getCityName();
                            countyName = selected.getCountyName();
                            destinationProvinceId = selected.getRegisteredProvinceID();
                            destinationCityId = selected.getRegisteredCityID();
                            destinationCountyId = selected.getRegisteredCountyID();
                            // Set after the text watcher has run, so the link survives until the
                            // user edits the name again.
                            objId = selected.getObjID();
                            objType = selected.getObjType();
                            popupWindow.dismiss();
                        });
                    }
                }
            }
        });

    }

    private void showDropDown(View anchorView, List<String> data, AdapterView.OnItemClickListener listener) {
        ListView listView = new ListView(this);
        // The width matches the name field so the list lines up under it, and the height wraps the
        // entries.
        popupWindow = new PopupWindow(listView, anchorView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corner_gray_rec));
        // INPUT_METHOD_NEEDED keeps the keyboard available while the list is open. Touching
        // outside closes the popup.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        // Shown as a drop-down 5 pixels below the name field.
        popupWindow.showAsDropDown(anchorView, 0, 5);
        // List positions match data, which is built in searchResults order, so the click handler's
        // position indexes searchResults directly.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
    }


}
