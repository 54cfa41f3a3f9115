/*
 * Shows the signed-in user's profile: a fixed type label, user name, an agency name in the birth
 * field, phone number and a newline-separated list of region names. All values are read from
 * PreferenceStore, and the region list comes only from agencies whose ID matches the stored
 * AgencyID. Views are bound in onCreate, initToolbar sets the title, and initData fills the fields
 * again whenever showResult is called. No presenter is supplied, so getPresenter returns null.
 */
package com.sl.qcpdj.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.BaseView;
import com.sl.qcpdj.bean.result.LoginResult;
import com.sl.qcpdj.bean.result.ResultPublic;

import java.util.List;

import unnamed.EmptyPresenter;

public class PersonActivity extends BaseActivity implements BaseView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_person_user)
    TextView tvPersonUser;
    @BindView(R.id.tv_person_birth)
    TextView tvPersonBirth;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.tv_person_email)
    TextView tvPersonEmail;
    @BindView(R.id.tv_person_code)
    TextView tvPersonCode;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_person_type)
    TextView tvPersonType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person;
    }

    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showResult(ResultPublic tData) {
        // Any result refreshes the screen by re-reading the stored values; the result object
        // itself is not inspected.
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated TextViews stay null until this binding runs, so it must follow
        // super.onCreate and come before any code that writes to them.
        ButterKnife.bind(this);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("个人信息");
    }

    @Override
    public void initData() {
        super.initData();
        tvPersonType.setText("官方兽医");
        tvPersonUser.setText(PreferenceStore.get("UserName", ""));
        // The birth field is filled with the stored agency name, not a date.
        tvPersonBirth.setText(PreferenceStore.get("checkProfileAgencyName", ""));
        tvPersonPhone.setText(PreferenceStore.get("PhoneNum", ""));
        // Collect the region names of the current agency, one per line
        StringBuilder rangeText = new StringBuilder();
        // Stored agency list, deserialized into the nested LoginResult entity type; the check
        // below handles a null or empty result.
        List<LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity
                .MyProfileAgencyModelListEntity> myProfileAgencyModelList =
                PreferenceStore.getList("myProfilePersonModel",
                        LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity
                                .MyProfileAgencyModelListEntity.class);
        // With no stored agencies the range field is set to empty text.
        if (myProfileAgencyModelList == null || myProfileAgencyModelList.isEmpty()) {
            tvRange.setText(rangeText);
        } else {
            for (LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity
                    .MyProfileAgencyModelListEntity myProfileAgencyModelListEntity : myProfileAgencyModelList) {
                // Only agencies whose ID equals the stored AgencyID contribute regions; if several
                // match, all their regions are appended in list order.
                if (myProfileAgencyModelListEntity.getAgencyID() == PreferenceStore.get("AgencyID", 0)) {
                    for (LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity
                            .MyProfileAgencyModelListEntity.MyRegionListEntity entity : myProfileAgencyModelListEntity
                            .getMyRegionList()) {
                        String regionName = entity.getRegionName();
                        if (!TextUtils.isEmpty(regionName)) {
                            // The newline is added only between names and empty names are skipped,
                            // so regions A, empty, B produce A, a newline, then B, with no blank
                            // line.
                            if (TextUtils.isEmpty(rangeText)) {
                                rangeText.append(regionName);
                            } else {
                                rangeText.append("\n");
                                rangeText.append(regionName);
                            }
                        }
                    }
                }
            }
            tvRange.setText(rangeText);
        }
    }
}
