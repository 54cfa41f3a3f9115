/*
 * Connects each @BindView field of NewEarmarkLookAllInfoActivity to the view with the matching id
 * inside a given root view, and unbind clears them again. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which fails at bind time if the id is missing or the view has
 * another type. The string passed with each lookup names the field, so such a failure says which
 * field could not be bound.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class NewEarmarkLookAllInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which marks the binding as
   * released.
   */
  private NewEarmarkLookAllInfoActivity target;

  /**
   * Must run on the UI thread, after the layout holding all these ids has been inflated into
   * source.
   */
  @UiThread
  public NewEarmarkLookAllInfoActivity_ViewBinding(NewEarmarkLookAllInfoActivity target,
      View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class before assigning
    // it to the activity field.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvFarmName = Utils.findRequiredViewAsType(source, R.id.tv_farm_name, "field 'tvFarmName'", TextView.class);
    target.tvInventorySum = Utils.findRequiredViewAsType(source, R.id.tv_inventory_sum, "field 'tvInventorySum'", TextView.class);
    target.tvLinkMan = Utils.findRequiredViewAsType(source, R.id.tv_link_man, "field 'tvLinkMan'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.tvTownName = Utils.findRequiredViewAsType(source, R.id.tv_town_name, "field 'tvTownName'", TextView.class);
    target.tvVillageName = Utils.findRequiredViewAsType(source, R.id.tv_vaill_name, "field 'tvVillageName'", TextView.class);
    target.lilaPolicyId = Utils.findRequiredViewAsType(source, R.id.lila_policyId, "field 'lilaPolicyId'", LinearLayout.class);
    target.tvClauseName = Utils.findRequiredViewAsType(source, R.id.tv_clause_name, "field 'tvClauseName'", TextView.class);
    target.tvInsuredqty = Utils.findRequiredViewAsType(source, R.id.tv_insuredqty, "field 'tvInsuredqty'", TextView.class);
    target.tvInsureTime = Utils.findRequiredViewAsType(source, R.id.tv_insuretime, "field 'tvInsureTime'", TextView.class);
    target.tvInsureFaCh = Utils.findRequiredViewAsType(source, R.id.tv_insure_farmeorchang, "field 'tvInsureFaCh'", TextView.class);
    target.tvInsureName = Utils.findRequiredViewAsType(source, R.id.tv_insured_name, "field 'tvInsureName'", TextView.class);
    target.tvInsureLinkMan = Utils.findRequiredViewAsType(source, R.id.tv_insured_linkman, "field 'tvInsureLinkMan'", TextView.class);
    target.tvInsureLinkTel = Utils.findRequiredViewAsType(source, R.id.tv_insured_tel, "field 'tvInsureLinkTel'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_case_all, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewEarmarkLookAllInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any later call.
    this.target = null;

    // Setting every view field to null drops the activity's references to its views, so touching
    // one after unbind gives a NullPointerException.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvFarmName = null;
    target.tvInventorySum = null;
    target.tvLinkMan = null;
    target.tvPhoto = null;
    target.tvTownName = null;
    target.tvVillageName = null;
    target.lilaPolicyId = null;
    target.tvClauseName = null;
    target.tvInsuredqty = null;
    target.tvInsureTime = null;
    target.tvInsureFaCh = null;
    target.tvInsureName = null;
    target.tvInsureLinkMan = null;
    target.tvInsureLinkTel = null;
    target.mRecyclerView = null;
  }
}
