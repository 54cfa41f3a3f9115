/*
 * Binds the fourteen views of an AssignListAdapter.ViewHolder row by id and clears them on unbind.
 * The constructor runs when ButterKnife.bind is called in the holder's constructor, passing the
 * holder and its row view. Each lookup is required and typed, and unbind nulls every field and can
 * succeed only once.
 */
package com.sl.qcpdj.ui.earmark.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class AssignListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is set to null after unbind, which is how a repeated unbind is
   * detected.
   */
  private AssignListAdapter.ViewHolder target;

  @UiThread
  public AssignListAdapter$ViewHolder_ViewBinding(AssignListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call finds the id under source and casts it to the given class; a missing view or a
    // wrong type throws an exception naming the quoted field. Every one of these ids must
    // therefore exist in the row view with the matching widget type.
    target.relaAll = Utils.findRequiredViewAsType(source, R.id.rela_all, "field 'relaAll'", RelativeLayout.class);
    target.tvFarmName = Utils.findRequiredViewAsType(source, R.id.tv_farm_name, "field 'tvFarmName'", TextView.class);
    target.tvStateName = Utils.findRequiredViewAsType(source, R.id.tv_state_name, "field 'tvStateName'", TextView.class);
    target.tvDrowQty = Utils.findRequiredViewAsType(source, R.id.tv_drowqty, "field 'tvDrowQty'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvImmunityNumber = Utils.findRequiredViewAsType(source, R.id.tv_immunity_number, "field 'tvImmunityNumber'", TextView.class);
    target.tvXutag = Utils.findRequiredViewAsType(source, R.id.tv_xutag, "field 'tvXutag'", TextView.class);
    target.tvReuseNumber = Utils.findRequiredViewAsType(source, R.id.tv_reuse_number, "field 'tvReuseNumber'", TextView.class);
    target.tvInsuredqty = Utils.findRequiredViewAsType(source, R.id.tv_insuredqty, "field 'tvInsuredqty'", TextView.class);
    target.tvTown = Utils.findRequiredViewAsType(source, R.id.tv_town, "field 'tvTown'", TextView.class);
    target.tvAniName = Utils.findRequiredViewAsType(source, R.id.tv_ani_name, "field 'tvAniName'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.btLookList = Utils.findRequiredViewAsType(source, R.id.bt_look_list, "field 'btLookList'", Button.class);
    target.btDistr = Utils.findRequiredViewAsType(source, R.id.bt_distr, "field 'btDistr'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignListAdapter.ViewHolder target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's view references; any later use of them in
    // bindViewHolder would throw.
    target.relaAll = null;
    target.tvFarmName = null;
    target.tvStateName = null;
    target.tvDrowQty = null;
    target.tvTel = null;
    target.tvImmunityNumber = null;
    target.tvXutag = null;
    target.tvReuseNumber = null;
    target.tvInsuredqty = null;
    target.tvTown = null;
    target.tvAniName = null;
    target.tvCreateName = null;
    target.btLookList = null;
    target.btDistr = null;
  }
}
