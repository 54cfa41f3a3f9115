/*
 * Puts the three text views of one box-record row into BreakageOnePackEarListAdapter.MyViewHolder
 * and clears them on unbind, which can succeed only once before it throws.
 */
package com.sl.qcpdj.ui.breakageear;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class BreakageOnePackEarListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BreakageOnePackEarListAdapter.MyViewHolder target;

  @UiThread
  public BreakageOnePackEarListAdapter$MyViewHolder_ViewBinding(
      BreakageOnePackEarListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvRowNumber = Utils.findRequiredViewAsType(source, R.id.tv_row_number, "field 'tvRowNumber'", TextView.class);
    // tvPackCode is bound to the tv_loss_date id, so the row layout must keep that id on the
    // box-code view.
    target.tvPackCode = Utils.findRequiredViewAsType(source, R.id.tv_loss_date, "field 'tvPackCode'", TextView.class);
    target.tvlossQty = Utils.findRequiredViewAsType(source, R.id.tv_loss_qty, "field 'tvlossQty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakageOnePackEarListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw IllegalStateException.
    this.target = null;

    target.tvRowNumber = null;
    target.tvPackCode = null;
    target.tvlossQty = null;
  }
}
