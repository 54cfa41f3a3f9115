/*
 * Connects each view field of the adapter's row holder to its child view in an inflated row, and
 * later clears those references. The constructor looks up each view by resource id and casts it to
 * the field's declared type, and unbind sets every field back to null. A binding can be cleared
 * only once, because clearing also drops its link to the holder.
 */
package com.sl.qcpdj.ui.declare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class DeclareSzListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are filled, so that unbind can reach it; null means the bindings
   * have already been cleared.
   */
  private DeclareSzListAdapter.MyViewHolder target;

  @UiThread
  public DeclareSzListAdapter$MyViewHolder_ViewBinding(DeclareSzListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at construction when source has no view with this id or the
    // view has another type; the quoted field name is used in that error message.
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvTypeLeft = Utils.findRequiredViewAsType(source, R.id.tv_type_left, "field 'tvTypeLeft'", TextView.class);
    target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_amount, "field 'tvAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareSzListAdapter.MyViewHolder target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the holder no longer keeps the row's views reachable after
    // unbinding.
    target.tvTopName = null;
    target.ivFlag = null;
    target.tvTypeLeft = null;
    target.tvItemType = null;
    target.tvAmount = null;
    target.tvTime = null;
    target.tvAddressStart = null;
    target.tvAddressEnd = null;
    target.tvLook = null;
    target.tvCheck = null;
  }
}
