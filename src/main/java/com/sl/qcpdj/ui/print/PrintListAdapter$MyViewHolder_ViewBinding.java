/*
 * Copies ten TextView references from an inflated item view into a PrintListAdapter.MyViewHolder,
 * and clears them again on unbind. The constructor looks each view up by id and stores it in the
 * holder field of the same name; unbind undoes this once.
 */
package com.sl.qcpdj.ui.print;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class PrintListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards means the bindings are already cleared.
   */
  private PrintListAdapter.MyViewHolder target;

  @UiThread
  public PrintListAdapter$MyViewHolder_ViewBinding(PrintListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the item layout and to be a TextView; the quoted
    // string names the field in the error raised otherwise, so a missing view fails when the
    // holder is built.
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_amount, "field 'tvAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvPrintType = Utils.findRequiredViewAsType(source, R.id.tv_print_type, "field 'tvPrintType'", TextView.class);
    target.tvPrintStart = Utils.findRequiredViewAsType(source, R.id.tv_print_start, "field 'tvPrintStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of passing silently.
    this.target = null;

    target.tvTopName = null;
    target.tvItemType = null;
    target.tvAmount = null;
    target.tvTime = null;
    target.tvAddressStart = null;
    target.tvAddressEnd = null;
    target.tvLook = null;
    target.tvCheck = null;
    target.tvPrintType = null;
    target.tvPrintStart = null;
  }
}
