/*
 * Shows the general issuing record of an earmark from the details that the hosting
 * InquireEarMarkActivity holds in detailsBean. onCreate stores the host. onCreateView binds the
 * views and runs the show path once, and onHiddenChanged(false) repeats it on every later show.
 * showGeneralInformation hides the no-data text and fills the common fields from the
 * general-information bean. It shows an extra reuse block only when the activity's reUseFlag is
 * set.
 */
package com.sl.qcpdj.ui.earmark.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.InquireEarMarkDetailsBean;
import com.sl.qcpdj.ui.earmark.activity.InquireEarMarkActivity;
import com.zhy.autolayout.AutoLinearLayout;

import unnamed.StringUtils;

/**
 * 发售
 */

public class EarmarkIssueFragment extends Fragment {

    @BindView(R.id.tv_earmark_code)
    TextView tvEarmarkCode;
    @BindView(R.id.tv_producer_name)
    TextView tvProducerName;
    @BindView(R.id.tv_apply_id)
    TextView tvApplyId;
    @BindView(R.id.tv_box_code)
    TextView tvBoxCode;
    @BindView(R.id.tv_package_number)
    TextView tvPackageNumber;
    @BindView(R.id.tv_region_name)
    TextView tvRegionName;
    @BindView(R.id.tv_animal_name)
    TextView tvAnimalName;
    @BindView(R.id.tv_produce_date)
    TextView tvProduceDate;
    @BindView(R.id.tv_reciever_date)
    TextView tvRecieverDate;
    @BindView(R.id.tv_reciever_agency)
    TextView tvRecieverAgency;
    @BindView(R.id.tv_reciever)
    TextView tvReciever;
    @BindView(R.id.tv_assigned_date)
    TextView tvAssignedDate;
    @BindView(R.id.tv_assigned_agency)
    TextView tvAssignedAgency;
    @BindView(R.id.tv_used_date)
    TextView tvUsedDate;
    @BindView(R.id.tv_used_user)
    TextView tvUsedUser;
    @BindView(R.id.tv_farm_name)
    TextView tvFarmName;
    @BindView(R.id.tv_third_farm_name)
    TextView tvThirdFarmName;
    @BindView(R.id.tv_is_has_insured)
    TextView tvIsHasInsuredAttribute;
    @BindView(R.id.tv_insured_code)
    TextView tvInsuredCode;
    @BindView(R.id.tv_insured_name)
    TextView tvInsuredName;
    @BindView(R.id.tv_no_list)
    TextView tv_no_list;
    @BindView(R.id.sv_showAll)
    ScrollView svShowAll;
    @BindView(R.id.lilaxy)
    AutoLinearLayout lilaxy;
    @BindView(R.id.tv_earmark_code_xy)
    TextView tvEarmarkCodeXy;
    @BindView(R.id.tv_used_date_xy)
    TextView tvUsedDateXy;
    @BindView(R.id.tv_used_user_xy)
    TextView tvUsedUserXy;
    @BindView(R.id.tv_agency_name)
    TextView tvAgencyName;

    private InquireEarMarkActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取所在的activity
        activity = (InquireEarMarkActivity) getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root layout parameters are not resolved against the container.
        View view = inflater.inflate(R.layout.fragment_earmark_issue, null);
        ButterKnife.bind(this, view);
        //初始化
        onHiddenChanged(false);
        return view;
    }

    /**
     * 通过Hide或Show来显示和隐藏Fragment,当Fragment隐藏或者显示时会被调用
     *
     * @param hidden true:隐藏,false:显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//显示
            // Without details, the placeholder stays visible and the next show tries again. Once
            // detailsBean is set, getData() must be non-null.
            if(activity.detailsBean == null){
                return;
            }
            if(activity.detailsBean.getData().getGeneralInformation() != null){
                InquireEarMarkDetailsBean.DataBean.GeneralInformationBean generalInformation = activity.detailsBean.getData().getGeneralInformation();
                showGeneralInformation(generalInformation);
            }
        }
    }

    /**
     * 基本信息
     *
     * @param bean
     */
    private void showGeneralInformation(InquireEarMarkDetailsBean.DataBean.GeneralInformationBean bean) {
        if (bean == null) {
            return;
        }
        tv_no_list.setVisibility(View.GONE);
        svShowAll.setVisibility(View.VISIBLE);
        // When reUseFlag is set, the virtual ear info must be present, because its real earmark is
        // read without a check and shown through String.valueOf. The used date, user and agency
        // come from the same general bean as the fields below.
        if(activity.reUseFlag){
            lilaxy.setVisibility(View.VISIBLE);
            // 耳标编码
            tvEarmarkCodeXy.setText(String.valueOf(activity.detailsBean.getData().getVirtualEarInfo().getReal_Earmark()));
            // 领用日期
            tvUsedDateXy.setText(StringUtils.toDisplayText(bean.getUsedDate()));
            // 领用人
            tvUsedUserXy.setText(StringUtils.toDisplayText(bean.getUsedUser()));
            // 使用机构
            tvAgencyName.setText(StringUtils.toDisplayText(bean.getUsedAgency()));
        }else {
            // Set on every call, so the block always follows the current flag when the fragment is
            // shown again.
            lilaxy.setVisibility(View.GONE);
        }
        // 耳标编码
        tvEarmarkCode.setText(activity.earMark);
        // 生产商名
        tvProducerName.setText(StringUtils.toDisplayText(bean.getProducerName()));
        // 申请书编号
        tvApplyId.setText(StringUtils.toDisplayText(bean.getApplyId()));
        // 装箱编号
        tvBoxCode.setText(StringUtils.toDisplayText(bean.getBoxCode()));
        // 封包编号
        tvPackageNumber.setText(StringUtils.toDisplayText(bean.getPackageNumber()));
        // 地区
        tvRegionName.setText(StringUtils.toDisplayText(bean.getRegionName()));
        // 动物名
        tvAnimalName.setText(StringUtils.toDisplayText(bean.getAnimalName()));
        // 生产时间
        tvProduceDate.setText(StringUtils.toDisplayText(bean.getProduceDate()));
        // 接收日期
        tvRecieverDate.setText(StringUtils.toDisplayText(bean.getRecieverDate()));
        // 接收机构
        tvRecieverAgency.setText(StringUtils.toDisplayText(bean.getRecieverAgency()));
        // 接收人
        tvReciever.setText(StringUtils.toDisplayText(bean.getReciever()));
        // 指派时间
        tvAssignedDate.setText(StringUtils.toDisplayText(bean.getAssignedDate()));
        // 指派机构
        tvAssignedAgency.setText(StringUtils.toDisplayText(bean.getAssignedAgency()));
        // 领用日期
        tvUsedDate.setText(StringUtils.toDisplayText(bean.getUsedDate()));
        // 领用人
        tvUsedUser.setText(StringUtils.toDisplayText(bean.getUsedUser()));
        // 养殖场
        tvFarmName.setText(StringUtils.toDisplayText(bean.getFarmName()));
        // 养殖场所属第三方
        tvThirdFarmName.setText(StringUtils.toDisplayText(bean.getThirdFarmName()));
        // 是否有保险属性
        tvIsHasInsuredAttribute.setText(StringUtils.toDisplayText(bean.getIsHasInsuredAttribute()));
        // 保险企业编号
        tvInsuredCode.setText(StringUtils.toDisplayText(bean.getInsuredCode()));
        // 保险企业名
        tvInsuredName.setText(StringUtils.toDisplayText(bean.getInsuredName()));
    }


}
