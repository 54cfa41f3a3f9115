/*
 * Shows the harmless-treatment record from the earmark details held by the hosting
 * InquireEarMarkActivity. onCreate keeps a reference to that activity. onCreateView binds the
 * views and runs the show path at once, and each later onHiddenChanged(false) repeats it, reading
 * activity.detailsBean. When that bean or its treatment section is absent, nothing is changed and
 * the layout stays as inflated. Otherwise the placeholder is hidden and eight fields are filled.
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

import unnamed.StringUtils;

/**
 * 无害化处理信息
 */
public class EarmarkInnocuousFragment extends Fragment {

    @BindView(R.id.tv_no_list)
    TextView tv_no_list;
    @BindView(R.id.sv_showAll)
    ScrollView svShowAll;
    @BindView(R.id.tv_declaration_farm)
    TextView tvDeclarationFarm;
    @BindView(R.id.tv_declaration_time)
    TextView tvDeclarationTime;
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_check_date)
    TextView tvCheckDate;
    @BindView(R.id.tv_harmless_receive_operatorOuName)
    TextView tvHarmlessReceiveOperatorOuName;
    @BindView(R.id.tv_harmless_receive_date)
    TextView tvHarmlessReceiveDate;
    @BindView(R.id.tv_harmless_dispose_date)
    TextView tvHarmlessDisposeDate;
    @BindView(R.id.tv_harmless_dispose_operator_name)
    TextView tvHarmlessDisposeOperatorName;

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
        // Inflating with a null parent means the root layout parameters are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_earmark_innocuous, null);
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
            // The details may not have loaded yet, and a later show runs this check again. Once
            // detailsBean is set, getData() must be non-null.
            if(activity.detailsBean == null){
                return;
            }
            //无害化处理登记信息
            if(activity.detailsBean.getData().getHarmlessTreatmentRegister() != null){
                InquireEarMarkDetailsBean.DataBean.HarmlessTreatmentRegisterBean harmlessTreatmentRegister = activity.detailsBean.getData().getHarmlessTreatmentRegister();
                showHarmlessTreatment(harmlessTreatmentRegister);
            }

        }
    }

    /**
     * 无害化处理
     *
     * @param bean
     */
    private void showHarmlessTreatment(InquireEarMarkDetailsBean.DataBean.HarmlessTreatmentRegisterBean bean) {
        if (bean == null) {
            return;
        }
        // The placeholder is swapped for the detail view only when a record exists.
        tv_no_list.setVisibility(View.GONE);
        svShowAll.setVisibility(View.VISIBLE);
        // 申报养殖场
        tvDeclarationFarm.setText(StringUtils.toDisplayText(bean.getDeclarationFarm()));
        // 申报时间
        tvDeclarationTime.setText(StringUtils.toDisplayText(bean.getDeclarationTime()));
        // 动检员
        tvCheckName.setText(StringUtils.toDisplayText(bean.getCheckName()));
        // 动检时间
        tvCheckDate.setText(StringUtils.toDisplayText(bean.getCheckDate()));
        // 无害化处理厂
        tvHarmlessReceiveOperatorOuName.setText(StringUtils.toDisplayText(bean.getHarmlessReceiveOperatorOuName()));
        // 接收时间
        tvHarmlessReceiveDate.setText(StringUtils.toDisplayText(bean.getHarmlessReceiveDate()));
        // 处理时间
        tvHarmlessDisposeDate.setText(StringUtils.toDisplayText(String.valueOf(bean.getHarmlessDisposeDate())));
        // 操作人
        tvHarmlessDisposeOperatorName.setText(StringUtils.toDisplayText(bean.getHarmlessDisposeOperatorName()));
    }

}
