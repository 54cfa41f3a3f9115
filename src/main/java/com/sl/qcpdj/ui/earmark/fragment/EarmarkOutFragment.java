/*
 * Renders one certificate record from the host activity into a set of bound text views, or shows
 * an empty placeholder when there is none. onCreate keeps the host cast to InquireEarMarkActivity.
 * onCreateView inflates and binds the layout, then fills it at once. Each later unhide reads
 * activity.detailsBean again, so the fragment shows whatever lookup result the activity holds at
 * that moment. The views must be bound before any call reaches onHiddenChanged.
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
 * Shows the certificate part of the earmark details held by InquireEarMarkActivity. Without a
 * certificate, the empty placeholder is shown.
 */
public class EarmarkOutFragment extends Fragment {

    /**
     * Bound fields stay package-private because the binding class assigns them directly; each id
     * must exist in fragment_earmark_out.
     */
    @BindView(R.id.tv_no_list)
    TextView tv_no_list;
    @BindView(R.id.sv_showAll)
    ScrollView svShowAll;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_declaration_time)
    TextView tvDeclarationTime;
    @BindView(R.id.tv_declaration_amount)
    TextView tvDeclarationAmount;
    @BindView(R.id.tv_certificate_amount)
    TextView tvCertificateAmount;
    @BindView(R.id.tv_certificate_type)
    TextView tvCertificateType;
    @BindView(R.id.tv_animal_type_name)
    TextView tvAnimalTypeName;
    @BindView(R.id.tv_certificate_factoryNo)
    TextView tvCertificateFactoryNo;
    @BindView(R.id.tv_agency_name)
    TextView tvAgencyName;
    @BindView(R.id.tv_veterinary_name)
    TextView tvVeterinaryName;
    @BindView(R.id.tv_date_of_issue)
    TextView tvDateOfIssue;
    @BindView(R.id.tv_obj_name)
    TextView tvObjName;
    @BindView(R.id.tv_start_full_address)
    TextView tvStartFullAddress;
    @BindView(R.id.tv_end_full_address)
    TextView tvEndFullAddress;


    /**
     * Host activity, cast once in onCreate; a host of any other type throws ClassCastException
     * there. Its detailsBean is read again on every visibility change.
     */
    private InquireEarMarkActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (InquireEarMarkActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root element's layout_ attributes are not applied.
        // ButterKnife.bind then fills the annotated fields, which must happen before
        // onHiddenChanged touches them.
        View view = inflater.inflate(R.layout.fragment_earmark_out, null);
        ButterKnife.bind(this, view);
        // Passes false to populate the views on first display, because the framework calls
        // onHiddenChanged only when visibility changes later.
        onHiddenChanged(false);
        return view;
    }


    /**
     * When shown, this picks between the details and the placeholder: both detailsBean and its
     * certificate must be present. getData() is expected to be non-null once detailsBean is set.
     * When hidden, nothing changes, so the views keep their last content.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && activity.detailsBean != null && activity.detailsBean.getData().getCertificate() != null) {
            showCertificate(activity.detailsBean.getData().getCertificate());
        } else if (!hidden) {
            tv_no_list.setVisibility(View.VISIBLE);
            svShowAll.setVisibility(View.GONE);
        }
    }

    private void showCertificate(InquireEarMarkDetailsBean.DataBean.CertificateBean certificateBean) {
        if (certificateBean == null) return;
        // Swaps the empty placeholder for the details. onHiddenChanged swaps back when a later
        // lookup has no certificate.
        tv_no_list.setVisibility(View.GONE);
        svShowAll.setVisibility(View.VISIBLE);
        // Every value passes through StringUtils.toDisplayText before reaching its view.
        tvOwnerName.setText(StringUtils.toDisplayText(certificateBean.getOwnerName()));
        tvDeclarationTime.setText(StringUtils.toDisplayText(certificateBean.getDeclarationTime()));
        tvDeclarationAmount.setText(StringUtils.toDisplayText(certificateBean.getDeclarationAmount()));
        tvCertificateAmount.setText(StringUtils.toDisplayText(certificateBean.getCertificateAmount()));
        tvCertificateType.setText(StringUtils.toDisplayText(certificateBean.getCertificateTypeStr()));
        tvAnimalTypeName.setText(StringUtils.toDisplayText(certificateBean.getAnimalTypeName()));
        // String.valueOf turns the factory number into text first; a null reference would reach
        // toDisplayText as the text null.
        tvCertificateFactoryNo.setText(StringUtils.toDisplayText(String.valueOf(certificateBean.getCertificatesFactoryNo())));
        tvAgencyName.setText(StringUtils.toDisplayText(certificateBean.getAgencyName()));
        tvVeterinaryName.setText(StringUtils.toDisplayText(certificateBean.getVeterinaryName()));
        tvDateOfIssue.setText(StringUtils.toDisplayText(certificateBean.getDateOfIssue()));
        tvObjName.setText(StringUtils.toDisplayText(certificateBean.getObjName()));
        tvStartFullAddress.setText(StringUtils.toDisplayText(certificateBean.getStartFullAddress()));
        tvEndFullAddress.setText(StringUtils.toDisplayText(certificateBean.getEndFullAddress()));

    }
}
