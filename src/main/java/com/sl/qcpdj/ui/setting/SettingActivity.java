/*
 * Runs the settings screen. It wires each row of activity_setting to a click handler that opens
 * another screen or web page, starts an update check, logs out, or picks the working agency. The
 * agency picker reads the agency list kept in preferenceStore and then does one of three things:
 * clears the stored agency keys, stores the only candidate, or lets the user choose from a dialog.
 * A choice made in the dialog also fetches a warning tip for that agency, and it fetches agency
 * details into PrefsHelper when the ID changed. onBackPressed reads the same keys and keeps the
 * user on this screen until an agency is fully stored.
 */
package com.sl.qcpdj.ui.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.BreakageEarAgencyInfo;
import com.sl.qcpdj.api.resultBean.ZHResultPublic;
import com.sl.qcpdj.base.AppConst;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.bean.result.LoginResult;
import com.sl.qcpdj.bean.result.ResultPublic;
import com.sl.qcpdj.bean.result.TipJunZhong;
import com.sl.qcpdj.ui.faceabout.RealNameActivity;
import com.sl.qcpdj.ui.login.ChangePwdActivity;
import com.sl.qcpdj.ui.person.PersonActivity;
import com.sl.qcpdj.ui.print.PrintSettingActivity;
import com.sl.qcpdj.ui.web.ReviewWebActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtil;
import unnamed.PrefsHelper;
import unnamed.AppUtils;
import unnamed.UpdateChecker2;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.rel_setting_person)
    AutoRelativeLayout relSettingPerson;
    @BindView(R.id.rel_setting_real)
    AutoRelativeLayout relSettingReal;
    @BindView(R.id.rel_setting_password)
    AutoRelativeLayout relSettingPassword;
    @BindView(R.id.rel_setting_profile_agency)
    AutoRelativeLayout relSettingProfileAgency;
    @BindView(R.id.rel_setting_print)
    AutoRelativeLayout relSettingPrint;
    @BindView(R.id.rel_setting_contact)
    AutoRelativeLayout relSettingContact;
    @BindView(R.id.rel_setting_ce)
    AutoRelativeLayout relSettingCe;
    @BindView(R.id.rel_setting_update)
    AutoRelativeLayout relSettingUpdate;
    @BindView(R.id.rel_setting_out)
    AutoRelativeLayout relSettingOut;
    @BindView(R.id.tv_person_version)
    TextView tvPersonVersion;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used here; every request is made directly through ApiRetrofit or
        // CallManager inside this class.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call. initView and initListener dereference
        // them, so binding has to happen before either one touches a view.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();

        toolbarTitle.setText(AppUtils.getStringRes(R.string.activity_setting_title));

        // The version name fills the first argument of the now_version_code format, and the second
        // argument is passed as an empty string.
        tvPersonVersion.setText(String.format(AppUtils.getStringRes(R.string.now_version_code), AppUtils.getVersionName(), ""));
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each row gets a method reference. Most handlers act only when AppUtils.isFastClick()
        // returns false.
        relSettingPerson.setOnClickListener(this::openPersonActivity);

        relSettingReal.setOnClickListener(this::openRealNameActivity);

        relSettingPassword.setOnClickListener(this::openChangePwdActivity);

        relSettingProfileAgency.setOnClickListener(this::onAgencyClick);

        relSettingPrint.setOnClickListener(this::openPrintSettingActivity);

        relSettingContact.setOnClickListener(this::openServiceWebPage);

        relSettingCe.setOnClickListener(this::openPrivacyPolicyPage);

        relSettingUpdate.setOnClickListener(this::checkUpdate);

        // logout uses nothing from the instance, so it is static and referenced through the class.
        relSettingOut.setOnClickListener(SettingActivity::logout);
    }

    /**
     * 打开个人信息页面
     */
    private void openPersonActivity(View v) {
        if (!AppUtils.isFastClick())
            openActivity(PersonActivity.class);
    }

    /**
     * 实名制认证
     */
    private void openRealNameActivity(View v) {
        if (!AppUtils.isFastClick())
            openActivity(RealNameActivity.class);
    }

    /**
     * 修改密码
     */
    private void openChangePwdActivity(View v) {
        if (!AppUtils.isFastClick())
            openActivity(ChangePwdActivity.class);
    }


    /**
     * Unlike the other rows, this one calls chooseAgency without the AppUtils.isFastClick check.
     */
    private void onAgencyClick(View v) {
        chooseAgency();
    }

    /**
     * 打开打印设置页面
     */
    private void openPrintSettingActivity(View v) {
        if (!AppUtils.isFastClick())
            startActivity(new Intent(this, PrintSettingActivity.class));
    }

    /**
     * 打开客服中心
     */
    private void openServiceWebPage(View v) {
        if (!AppUtils.isFastClick()) {
            // ReviewWebActivity receives the page address under the "url" extra and the toolbar
            // text under the "title" extra.
            Intent intent = new Intent(this, ReviewWebActivity.class);
            intent.putExtra("url", "http://service.example/html5/service.html");
            intent.putExtra("title", AppUtils.getStringRes(R.string.xml_main_tel_title));
            startActivity(intent);
        }
    }

    /**
     * 打开隐私政策
     */
    private void openPrivacyPolicyPage(View v) {
        if (!AppUtils.isFastClick()){
            Intent intent=new Intent(this, ReviewWebActivity.class);
            // The same two extras as the customer service row are used, but the address comes from
            // AppConst.PRIVACY_URL and the title is a literal string.
            intent.putExtra("url",AppConst.PRIVACY_URL);
            intent.putExtra("title","隐私政策");
            startActivity(intent);
        }

    }

    /**
     * 检查更新
     */
    private void checkUpdate(View v) {
        if (!AppUtils.isFastClick()) {
            // 每次如果手动点击检查版本更新，就清空本地缓存中的versionBeta
            preferenceStore.put("versionBeta", "");
            // The "versionBeta" value is emptied before the checker starts, so a value stored by
            // an earlier check is no longer present during this one.
            UpdateChecker2.getInstance().checkUpdate(this, true);
        }
    }

    private static void logout(View v) {
        // Nothing here finishes the Activity; everything is left to MyApplication.logout.
        if (!AppUtils.isFastClick())
            MyApplication.logout(false, "");
    }

    /**
     * 选择区域点
     */
    private void chooseAgency() {
        // The current ID is captured before anything changes, so the dialog callback can tell
        // later whether the user switched agencies. A missing key reads as 0.
        int oldAgencyID = preferenceStore.get("AgencyID", 0);
        // The list is decoded from the "myProfilePersonModel" entry and can come back null, which
        // the next check treats the same as an empty list.
        List<LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity> myProfileAgencyModelListEntityList = preferenceStore.getList("myProfilePersonModel", LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity.class);

        if (myProfileAgencyModelListEntityList == null || myProfileAgencyModelListEntityList.isEmpty()) {
            AppUtils.showAlert(AppUtils.getStringRes(R.string.no_agency_region));

            // The flag is set to false and all thirteen agency keys are removed, so readers fall
            // back to their defaults. onBackPressed then sees ID 0 and keeps the user on this
            // screen.
            preferenceStore.put("checkProfileAgencyInfo", false);

            preferenceStore.remove("AgencyID");
            preferenceStore.remove("checkProfileAgencyName");
            preferenceStore.remove("checkProfileAgencyType");
            preferenceStore.remove("checkProfileAgencyRegionType");
            preferenceStore.remove("typeProvinceId");
            preferenceStore.remove("typeCityId");
            preferenceStore.remove("typeCountyId");
            preferenceStore.remove("typeTownId");
            preferenceStore.remove("ProvinceRegionCode");
            preferenceStore.remove("CityRegionCode");
            preferenceStore.remove("CountyRegionCode");
            preferenceStore.remove("ProvinceRegionName");
            preferenceStore.remove("CityRegionName");
            preferenceStore.remove("CountyRegionName");

        } else if (myProfileAgencyModelListEntityList.size() == 1) {
            // With exactly one agency in the full list, it is stored without a dialog, even if its
            // TownID is 0. Neither the tip query nor the agency detail fetch runs on this path.
            AppUtils.showAlert(AppUtils.getStringRes(R.string.one_agency_region));
            preferenceStore.put("checkProfileAgencyInfo", true);
            preferenceStore.put("AgencyID", myProfileAgencyModelListEntityList.get(0).getAgencyID());
            preferenceStore.put("checkProfileAgencyName", myProfileAgencyModelListEntityList.get(0).getAgencyName());
            preferenceStore.put("checkProfileAgencyType", myProfileAgencyModelListEntityList.get(0).getAgencyType());
            preferenceStore.put("checkProfileAgencyRegionType", myProfileAgencyModelListEntityList.get(0).getRegionType());
            preferenceStore.put("typeProvinceId", myProfileAgencyModelListEntityList.get(0).getProvinceID());
            preferenceStore.put("typeCityId", myProfileAgencyModelListEntityList.get(0).getCityID());
            preferenceStore.put("typeCountyId", myProfileAgencyModelListEntityList.get(0).getCountyID());
            preferenceStore.put("typeTownId", myProfileAgencyModelListEntityList.get(0).getTownID());
            preferenceStore.put("ProvinceRegionCode", myProfileAgencyModelListEntityList.get(0).getProvinceCode());
            preferenceStore.put("CityRegionCode", myProfileAgencyModelListEntityList.get(0).getCityCode());
            preferenceStore.put("CountyRegionCode", myProfileAgencyModelListEntityList.get(0).getCountyCode());
            preferenceStore.put("ProvinceRegionName", myProfileAgencyModelListEntityList.get(0).getProvinceName());
            preferenceStore.put("CityRegionName", myProfileAgencyModelListEntityList.get(0).getCityName());
            preferenceStore.put("CountyRegionName", myProfileAgencyModelListEntityList.get(0).getCountyName());
        } else {
            // 只保留已设置乡镇的单位
            List<LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity> townAgencyList = new ArrayList<>();
            // Entries are kept only if their TownID is not 0. For example, three agencies with
            // town IDs 0, 12 and 0 reduce to the single agency with 12, which is then stored
            // automatically below.
            for (LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity p : myProfileAgencyModelListEntityList) {
                if (p.getTownID() != 0)
                    townAgencyList.add(p);
            }
            // The filtered list replaces the original, so every later branch sees only town-level
            // agencies.
            myProfileAgencyModelListEntityList = townAgencyList;

            // Every candidate had TownID 0, so the stored selection is cleared exactly as in the
            // empty case.
            if (myProfileAgencyModelListEntityList.isEmpty()) {
                AppUtils.showAlert(AppUtils.getStringRes(R.string.no_agency_region));

                preferenceStore.put("checkProfileAgencyInfo", false);

                preferenceStore.remove("AgencyID");
                preferenceStore.remove("checkProfileAgencyName");
                preferenceStore.remove("checkProfileAgencyType");
                preferenceStore.remove("checkProfileAgencyRegionType");
                preferenceStore.remove("typeProvinceId");
                preferenceStore.remove("typeCityId");
                preferenceStore.remove("typeCountyId");
                preferenceStore.remove("typeTownId");
                preferenceStore.remove("ProvinceRegionCode");
                preferenceStore.remove("CityRegionCode");
                preferenceStore.remove("CountyRegionCode");
                preferenceStore.remove("ProvinceRegionName");
                preferenceStore.remove("CityRegionName");
                preferenceStore.remove("CountyRegionName");
                // Without this return, the size checks below would fall through to the dialog
                // branch and build a picker with no rows.
                return;
            }
            if (myProfileAgencyModelListEntityList.size() == 1) {
                AppUtils.showAlert(AppUtils.getStringRes(R.string.one_agency_region));
                preferenceStore.put("checkProfileAgencyInfo", true);
                preferenceStore.put("AgencyID", myProfileAgencyModelListEntityList.get(0).getAgencyID());
                preferenceStore.put("checkProfileAgencyName", myProfileAgencyModelListEntityList.get(0).getAgencyName());
                preferenceStore.put("checkProfileAgencyType", myProfileAgencyModelListEntityList.get(0).getAgencyType());
                preferenceStore.put("checkProfileAgencyRegionType", myProfileAgencyModelListEntityList.get(0).getRegionType());

                preferenceStore.put("typeProvinceId", myProfileAgencyModelListEntityList.get(0).getProvinceID());
                preferenceStore.put("typeCityId", myProfileAgencyModelListEntityList.get(0).getCityID());
                preferenceStore.put("typeCountyId", myProfileAgencyModelListEntityList.get(0).getCountyID());
                preferenceStore.put("typeTownId", myProfileAgencyModelListEntityList.get(0).getTownID());
                preferenceStore.put("ProvinceRegionCode", myProfileAgencyModelListEntityList.get(0).getProvinceCode());
                preferenceStore.put("CityRegionCode", myProfileAgencyModelListEntityList.get(0).getCityCode());
                preferenceStore.put("CountyRegionCode", myProfileAgencyModelListEntityList.get(0).getCountyCode());
                preferenceStore.put("ProvinceRegionName", myProfileAgencyModelListEntityList.get(0).getProvinceName());
                preferenceStore.put("CityRegionName", myProfileAgencyModelListEntityList.get(0).getCityName());
                preferenceStore.put("CountyRegionName", myProfileAgencyModelListEntityList.get(0).getCountyName());
            } else {
                // The rows show only agency names, so two agencies with the same name appear as
                // separate rows that can be told apart only by position.
                String[] agencyNames = new String[myProfileAgencyModelListEntityList.size()];
                for (int i = 0; i < myProfileAgencyModelListEntityList.size(); i++)
                    agencyNames[i] = myProfileAgencyModelListEntityList.get(i).getAgencyName();

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(AppUtils.getStringRes(R.string.check_agency_region));
                // The list variable was reassigned by the filter step, so it is not effectively
                // final. The lambda therefore needs this final copy.
                List<LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity> finalMyProfileAgencyModelListEntityList = myProfileAgencyModelListEntityList;
                // Each tap writes all fields of the chosen agency; "which" is the row index in
                // agencyNames, which was filled in the same order as this list, so the index picks
                // the matching entry.
                builder.setItems(agencyNames, (dialog, which) -> {
                            // The flag is written together with the ID and name because
                            // onBackPressed accepts a selection only when all three are set.
                            preferenceStore.put("checkProfileAgencyInfo", true);

                            preferenceStore.put("AgencyID", finalMyProfileAgencyModelListEntityList.get(which).getAgencyID());
                            preferenceStore.put("checkProfileAgencyName", finalMyProfileAgencyModelListEntityList.get(which).getAgencyName());
                            preferenceStore.put("checkProfileAgencyType", finalMyProfileAgencyModelListEntityList.get(which).getAgencyType());
                            preferenceStore.put("checkProfileAgencyRegionType", finalMyProfileAgencyModelListEntityList.get(which).getRegionType());

                            preferenceStore.put("typeProvinceId", finalMyProfileAgencyModelListEntityList.get(which).getProvinceID());
                            preferenceStore.put("typeCityId", finalMyProfileAgencyModelListEntityList.get(which).getCityID());
                            preferenceStore.put("typeCountyId", finalMyProfileAgencyModelListEntityList.get(which).getCountyID());
                            preferenceStore.put("typeTownId", finalMyProfileAgencyModelListEntityList.get(which).getTownID());
                            preferenceStore.put("ProvinceRegionCode", finalMyProfileAgencyModelListEntityList.get(which).getProvinceCode());
                            preferenceStore.put("CityRegionCode", finalMyProfileAgencyModelListEntityList.get(which).getCityCode());
                            preferenceStore.put("CountyRegionCode", finalMyProfileAgencyModelListEntityList.get(which).getCountyCode());
                            preferenceStore.put("ProvinceRegionName", finalMyProfileAgencyModelListEntityList.get(which).getProvinceName());
                            preferenceStore.put("CityRegionName", finalMyProfileAgencyModelListEntityList.get(which).getCityName());
                            preferenceStore.put("CountyRegionName", finalMyProfileAgencyModelListEntityList.get(which).getCountyName());

                            // The dialog is closed before the network calls start, so their
                            // results arrive after the picker is gone.
                            dialog.dismiss();

                            // This must run after the puts above, because queryJunZhongTip reads
                            // AgencyID back from preferenceStore.
                            queryJunZhongTip();

                            // The comparison uses the ID captured when chooseAgency began. If the
                            // old ID was 5, choosing 5 again skips the fetch and choosing 8
                            // triggers it. On the first selection the old value is 0, so any real
                            // ID triggers the fetch.
                            if (oldAgencyID != preferenceStore.get("AgencyID", 0))
                                GetAgencyId();
                        }
                );
                builder.show();
            }
        }
    }

    /**
     * 返回按钮监听
     */
    @Override
    public void onBackPressed() {
        // Three conditions must all hold before leaving. For example, after the list was cleared
        // the flag is false and AgencyID reads as its default 0, so the alert is shown and the
        // Activity stays open.
        boolean hasCheckAgency = preferenceStore.get("checkProfileAgencyInfo", false);
        int agencyId = preferenceStore.get("AgencyID", 0);
        String agencyName = preferenceStore.get("checkProfileAgencyName", "");

        if (hasCheckAgency && agencyId != 0 && !TextUtils.isEmpty(agencyName)) {
            super.onBackPressed();
        } else {
            AppUtils.showAlert(AppUtils.getStringRes(R.string.check_agency_region));
        }
    }

    /**
     * 查询当前单位的提示信息
     */
    private void queryJunZhongTip() {
        int agencyId = preferenceStore.get("AgencyID", 0);
        // An ID of 0 means no agency is stored, so no request is sent.
        if (agencyId == 0)
            return;

        // The agency ID is wrapped by toRequestBody. The call runs on the io scheduler and its
        // callbacks are delivered on the Android main thread, so handleTipResult can touch dialogs
        // safely.
        ApiRetrofit.getInstance().TagTipJunZhong(toRequestBody(agencyId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic resultPublic) {
                        handleTipResult(resultPublic);
                    }

                    @Override
                    public void onCompleted() {
                        // Loading is hidden only when the stream completes. The error callback
                        // does nothing.
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void handleTipResult(ResultPublic rp) {
        // The raw payload is logged under this screen's tag before it is parsed.
        LogUtil.infoWithTag(tag,rp.getEncryptionJson());
        // The tip is parsed from the getEncryptionJson() string of the response into a
        // TipJunZhong.
        TipJunZhong tipJunZhong = gson.fromJson(rp.getEncryptionJson(), TipJunZhong.class);
        // Success requires every level of the payload to be present, so the getWarnMsg() chain
        // below cannot hit a null model.
        if (tipJunZhong != null && tipJunZhong.isIsSuccess()
                && tipJunZhong.getMyJsonModel() != null && tipJunZhong.getMyJsonModel().getMyModel() != null) {
            // The current time in milliseconds is stored as a string under "TagShowTigJunZhong",
            // but only when the response reports success.
            preferenceStore.put("TagShowTigJunZhong", String.valueOf(System.currentTimeMillis()));

            // A successful response with an empty warning message shows nothing. Only a non-empty
            // message opens the dialog.
            if (!TextUtils.isEmpty(tipJunZhong.getMyJsonModel().getMyModel().getWarnMsg()))
                showWarnDialog(tipJunZhong.getMyJsonModel().getMyModel().getWarnMsg());
        }else if (tipJunZhong != null) {
            // A parsed response that failed or lacked a model shows its message. If parsing
            // returned null, nothing is shown.
            AppUtils.showAlert(tipJunZhong.getMessage());
        }
    }

    private void showWarnDialog(String warnMsg) {
        // The result arrives asynchronously, and showing a dialog for an Activity that is
        // finishing or destroyed fails on Android, so those cases return early.
        if (isDestroyed() || isFinishing())
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(AppUtils.getStringRes(R.string.tips));
        builder.setMessage(warnMsg);
        // The dialog cannot be cancelled with back or an outside touch, so the negative button is
        // the only way to close it.
        builder.setCancelable(false);
        // The button handler does nothing itself; the dialog closes through AlertDialog's default
        // behavior when a button is clicked.
        builder.setNegativeButton(AppUtils.getStringRes(R.string.tag_not_can_go), SettingActivity::onWarnDialogClick);
        builder.show();
    }

    /**
     * 获取单位信息
     */
    private void GetAgencyId() {
        // The request sends the stored AgencyID together with the PrefsHelper value under the "时间"
        // key. Results go to PrefsHelper, not preferenceStore.
        CallManager.getBaseAPI().GetAgencyId(preferenceStore.get("AgencyID", 0), PrefsHelper.getString("时间", this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ZHResultPublic<BreakageEarAgencyInfo>>() {

                    @Override
                    public void onNext(ZHResultPublic<BreakageEarAgencyInfo> breakageEarAgencyInfoZHResultPublic) {
                        // On a non-error response, the county ID, ID and OUTYPE are each stored as
                        // strings by concatenating them with an empty string. An error response
                        // leaves the old values in place.
                        if (!breakageEarAgencyInfoZHResultPublic.isError()) {
                            PrefsHelper.putString("CountyID", "" + breakageEarAgencyInfoZHResultPublic.getData().getCountyId(), SettingActivity.this);
                            PrefsHelper.putString("OuId", "" + breakageEarAgencyInfoZHResultPublic.getData().getID(), SettingActivity.this);
                            PrefsHelper.putString("OuType", "" + breakageEarAgencyInfoZHResultPublic.getData().getOUTYPE(), SettingActivity.this);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the exception's message as an alert, and no
                        // stored values are changed.
                        AppUtils.showAlert(e.getMessage());
                    }
                });
    }

    /**
     * This callback for the warning dialog's negative button is intentionally empty, because
     * closing the dialog is all the button does.
     */
    private static void onWarnDialogClick(DialogInterface dialog, int which) {

    }


}
