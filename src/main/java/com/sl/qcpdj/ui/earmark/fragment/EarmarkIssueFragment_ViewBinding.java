/*
 * Connects EarmarkIssueFragment's view fields to the widgets of an inflated layout, and later
 * disconnects them. The constructor looks up each id under the given root view and assigns the
 * matching field of the fragment. unbind sets every one of those fields back to null. The instance
 * keeps the fragment in target between the two calls, and unbind works only once per binding.
 */
package com.sl.qcpdj.ui.earmark.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.zhy.autolayout.AutoLinearLayout;

public class EarmarkIssueFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. The constructor sets it and unbind clears it, so
   * null marks a binding that has already been released.
   */
  private EarmarkIssueFragment target;

  /**
   * Each findRequiredViewAsType call finds the id under source and casts the view to the given
   * class. It throws IllegalStateException, with the quoted field name in its message, when the id
   * is absent or the view has another type. Fields assigned before a failing lookup stay set.
   */
  @UiThread
  public EarmarkIssueFragment_ViewBinding(EarmarkIssueFragment target, View source) {
    this.target = target;

    target.tv_no_list = Utils.findRequiredViewAsType(source, R.id.tv_no_list, "field 'tv_no_list'", TextView.class);
    target.svShowAll = Utils.findRequiredViewAsType(source, R.id.sv_showAll, "field 'svShowAll'", ScrollView.class);
    target.tvEarmarkCode = Utils.findRequiredViewAsType(source, R.id.tv_earmark_code, "field 'tvEarmarkCode'", TextView.class);
    target.tvProducerName = Utils.findRequiredViewAsType(source, R.id.tv_producer_name, "field 'tvProducerName'", TextView.class);
    target.tvApplyId = Utils.findRequiredViewAsType(source, R.id.tv_apply_id, "field 'tvApplyId'", TextView.class);
    target.tvBoxCode = Utils.findRequiredViewAsType(source, R.id.tv_box_code, "field 'tvBoxCode'", TextView.class);
    target.tvPackageNumber = Utils.findRequiredViewAsType(source, R.id.tv_package_number, "field 'tvPackageNumber'", TextView.class);
    target.tvRegionName = Utils.findRequiredViewAsType(source, R.id.tv_region_name, "field 'tvRegionName'", TextView.class);
    target.tvAnimalName = Utils.findRequiredViewAsType(source, R.id.tv_animal_name, "field 'tvAnimalName'", TextView.class);
    target.tvProduceDate = Utils.findRequiredViewAsType(source, R.id.tv_produce_date, "field 'tvProduceDate'", TextView.class);
    target.tvRecieverDate = Utils.findRequiredViewAsType(source, R.id.tv_reciever_date, "field 'tvRecieverDate'", TextView.class);
    target.tvRecieverAgency = Utils.findRequiredViewAsType(source, R.id.tv_reciever_agency, "field 'tvRecieverAgency'", TextView.class);
    target.tvReciever = Utils.findRequiredViewAsType(source, R.id.tv_reciever, "field 'tvReciever'", TextView.class);
    target.tvAssignedDate = Utils.findRequiredViewAsType(source, R.id.tv_assigned_date, "field 'tvAssignedDate'", TextView.class);
    target.tvAssignedAgency = Utils.findRequiredViewAsType(source, R.id.tv_assigned_agency, "field 'tvAssignedAgency'", TextView.class);
    target.tvUsedDate = Utils.findRequiredViewAsType(source, R.id.tv_used_date, "field 'tvUsedDate'", TextView.class);
    target.tvUsedUser = Utils.findRequiredViewAsType(source, R.id.tv_used_user, "field 'tvUsedUser'", TextView.class);
    target.tvFarmName = Utils.findRequiredViewAsType(source, R.id.tv_farm_name, "field 'tvFarmName'", TextView.class);
    target.tvThirdFarmName = Utils.findRequiredViewAsType(source, R.id.tv_third_farm_name, "field 'tvThirdFarmName'", TextView.class);
    // The layout id and the field name differ here; the error text names the field, not the id.
    target.tvIsHasInsuredAttribute = Utils.findRequiredViewAsType(source, R.id.tv_is_has_insured, "field 'tvIsHasInsuredAttribute'", TextView.class);
    target.tvInsuredCode = Utils.findRequiredViewAsType(source, R.id.tv_insured_code, "field 'tvInsuredCode'", TextView.class);
    target.tvInsuredName = Utils.findRequiredViewAsType(source, R.id.tv_insured_name, "field 'tvInsuredName'", TextView.class);
    // This is the only lookup cast to AutoLinearLayout; the widget in the layout must be that
    // class or a subclass for the cast to succeed.
    target.lilaxy = Utils.findRequiredViewAsType(source, R.id.lilaxy, "field 'lilaxy'", AutoLinearLayout.class);
    target.tvEarmarkCodeXy = Utils.findRequiredViewAsType(source, R.id.tv_earmark_code_xy, "field 'tvEarmarkCodeXy'", TextView.class);
    target.tvUsedDateXy = Utils.findRequiredViewAsType(source, R.id.tv_used_date_xy, "field 'tvUsedDateXy'", TextView.class);
    target.tvUsedUserXy = Utils.findRequiredViewAsType(source, R.id.tv_used_user_xy, "field 'tvUsedUserXy'", TextView.class);
    target.tvAgencyName = Utils.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'tvAgencyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarmarkIssueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, so the fragment stops referencing the
    // widgets; a field added to one list needs adding to the other.
    target.tv_no_list = null;
    target.svShowAll = null;
    target.tvEarmarkCode = null;
    target.tvProducerName = null;
    target.tvApplyId = null;
    target.tvBoxCode = null;
    target.tvPackageNumber = null;
    target.tvRegionName = null;
    target.tvAnimalName = null;
    target.tvProduceDate = null;
    target.tvRecieverDate = null;
    target.tvRecieverAgency = null;
    target.tvReciever = null;
    target.tvAssignedDate = null;
    target.tvAssignedAgency = null;
    target.tvUsedDate = null;
    target.tvUsedUser = null;
    target.tvFarmName = null;
    target.tvThirdFarmName = null;
    target.tvIsHasInsuredAttribute = null;
    target.tvInsuredCode = null;
    target.tvInsuredName = null;
    target.lilaxy = null;
    target.tvEarmarkCodeXy = null;
    target.tvUsedDateXy = null;
    target.tvUsedUserXy = null;
    target.tvAgencyName = null;
  }
}
