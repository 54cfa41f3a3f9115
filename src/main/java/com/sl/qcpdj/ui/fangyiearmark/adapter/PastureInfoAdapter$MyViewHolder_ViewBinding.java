/*
 * Wires the views of one pasture list row to the fields of a PastureInfoAdapter.MyViewHolder, and
 * later clears them. The constructor looks up each view by id in the row's root view and stores it
 * in the matching holder field. unbind sets the same fields back to null. The binding keeps the
 * holder in target between the two calls, and unbind may succeed only once per binding.
 */
package com.sl.qcpdj.ui.fangyiearmark.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

/**
 * Implements Butterknife's Unbinder so the holder's owner can release all view references with one
 * call.
 */
public class PastureInfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, and that is how a second unbind is
   * detected.
   */
  private PastureInfoAdapter.MyViewHolder target;

  @UiThread
  public PastureInfoAdapter$MyViewHolder_ViewBinding(PastureInfoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses Butterknife's Utils.findRequiredViewAsType, which throws an exception
    // naming the quoted field if the id is missing from source or the view has another type, so
    // the row layout and these ids must stay in step.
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
    target.btItemPastureInfoAddress = Utils.findRequiredViewAsType(source, R.id.bt_item_pasture_info_address, "field 'btItemPastureInfoAddress'", Button.class);
    target.btItemPastureInfoDao = Utils.findRequiredViewAsType(source, R.id.bt_item_pasture_info_dao, "field 'btItemPastureInfoDao'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastureInfoAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used even before the holder fields are reset.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views; this set of fields must
    // match the set assigned in the constructor.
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
    target.btItemPastureInfoDao = null;
  }
}
