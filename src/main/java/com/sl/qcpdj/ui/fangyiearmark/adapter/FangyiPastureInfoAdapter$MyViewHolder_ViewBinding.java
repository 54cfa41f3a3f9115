/*
 * Wires the views of one pasture list item into the fields of a
 * FangyiPastureInfoAdapter.MyViewHolder, using ButterKnife's binding pattern. The constructor
 * finds each view by id in the source view and casts it to the field's type, failing at once if a
 * view is missing or has the wrong type. unbind later clears the holder's fields and this object's
 * own target reference, and it can run only once per binding.
 */
package com.sl.qcpdj.ui.fangyiearmark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

/**
 * One instance is created per bound holder and keeps that holder as its target until unbind is
 * called.
 */
public class FangyiPastureInfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already cleared.
   */
  private FangyiPastureInfoAdapter.MyViewHolder target;

  @UiThread
  public FangyiPastureInfoAdapter$MyViewHolder_ViewBinding(
      FangyiPastureInfoAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message if the layout has no view with this
    // id or the view is not a TextView.
    target.tvItemPastureInfoName = Utils.findRequiredViewAsType(source, R.id.tv_item_pasture_info_name, "field 'tvItemPastureInfoName'", TextView.class);
    target.ivItemPastureInfoCan = Utils.findRequiredViewAsType(source, R.id.iv_item_pasture_info_can, "field 'ivItemPastureInfoCan'", ImageView.class);
    target.relItemPastureInfoTitle = Utils.findRequiredViewAsType(source, R.id.rel_item_pasture_info_title, "field 'relItemPastureInfoTitle'", RelativeLayout.class);
    target.tvItemPastureInfoLinkman = Utils.findRequiredViewAsType(source, R.id.tv_item_pasture_info_linkman, "field 'tvItemPastureInfoLinkman'", TextView.class);
    target.tvItemPastureInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_pasture_info_phone, "field 'tvItemPastureInfoPhone'", TextView.class);
    target.tvItemPastureInfoYear = Utils.findRequiredViewAsType(source, R.id.tv_item_pasture_info_year, "field 'tvItemPastureInfoYear'", TextView.class);
    target.tvItemPastureInfoCun = Utils.findRequiredViewAsType(source, R.id.tv_item_pasture_info_cun, "field 'tvItemPastureInfoCun'", TextView.class);
    target.tvItemPastureInfoTown = Utils.findRequiredViewAsType(source, R.id.tv_item_pasture_info_town, "field 'tvItemPastureInfoTown'", TextView.class);
    target.tvItemPastureInfoCounty = Utils.findRequiredViewAsType(source, R.id.tv_item_pasture_info_county, "field 'tvItemPastureInfoCounty'", TextView.class);
    target.tvItemPastureInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_pasture_info_address, "field 'tvItemPastureInfoAddress'", TextView.class);
    target.ivItemPastureInfoAddress = Utils.findRequiredViewAsType(source, R.id.iv_item_pasture_info_address, "field 'ivItemPastureInfoAddress'", ImageView.class);
    // The address button is bound as a TextView, so the layout view only has to be a TextView or a
    // subclass of it.
    target.btItemPastureInfoAddress = Utils.findRequiredViewAsType(source, R.id.bt_item_pasture_info_address, "field 'btItemPastureInfoAddress'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version so the holder's fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FangyiPastureInfoAdapter.MyViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated call fails at the check above even if
    // clearing the fields were interrupted.
    this.target = null;

    // Nulling every field drops the holder's references to its views once the binding is released.
    target.tvItemPastureInfoName = null;
    target.ivItemPastureInfoCan = null;
    target.relItemPastureInfoTitle = null;
    target.tvItemPastureInfoLinkman = null;
    target.tvItemPastureInfoPhone = null;
    target.tvItemPastureInfoYear = null;
    target.tvItemPastureInfoCun = null;
    target.tvItemPastureInfoTown = null;
    target.tvItemPastureInfoCounty = null;
    target.tvItemPastureInfoAddress = null;
    target.ivItemPastureInfoAddress = null;
    target.btItemPastureInfoAddress = null;
  }
}
