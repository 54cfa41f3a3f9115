/*
 * Connects a MyProductViewHolder to the views inside its row and later detaches them. The
 * constructor looks up ten text views in the given source by ID and stores each in the matching
 * holder field. unbind then nulls every one of those fields, so the holder no longer references
 * the row. The holder's ButterKnife.bind call creates this object, and unbind may run only once
 * after that.
 */
package com.sl.qcpdj.ui.declare;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class DeclareListAdapter$MyProductViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private DeclareListAdapter.MyProductViewHolder target;

  @UiThread
  public DeclareListAdapter$MyProductViewHolder_ViewBinding(DeclareListAdapter.MyProductViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the ID is absent from source or the view is not a TextView, so the
    // row layout must contain all ten IDs.
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.tvDelTag = Utils.findRequiredViewAsType(source, R.id.tv_del_tag, "field 'tvDelTag'", TextView.class);
    target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
    target.tvItemAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_amount, "field 'tvItemAmount'", TextView.class);
    target.tvItemTargetProduct = Utils.findRequiredViewAsType(source, R.id.tv_item_target_product, "field 'tvItemTargetProduct'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareListAdapter.MyProductViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call throws here instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, which releases the holder's
    // references to the row views.
    target.tvTopName = null;
    target.tvDelTag = null;
    target.tvItemType = null;
    target.tvItemAmount = null;
    target.tvItemTargetProduct = null;
    target.tvTime = null;
    target.tvAddressEnd = null;
    target.tvDel = null;
    target.tvLook = null;
    target.tvCheck = null;
  }
}
