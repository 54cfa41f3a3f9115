/*
 * Connects a MySuperViewHolder to the seven text views of its row and detaches them again. The
 * constructor fills each holder field from source by ID. unbind nulls the same fields and is
 * allowed once per binding.
 */
package com.sl.qcpdj.ui.declare;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class DeclareListAdapter$MySuperViewHolder_ViewBinding implements Unbinder {
  private DeclareListAdapter.MySuperViewHolder target;

  @UiThread
  public DeclareListAdapter$MySuperViewHolder_ViewBinding(DeclareListAdapter.MySuperViewHolder target,
      View source) {
    this.target = target;

    // A missing ID, or a view that is not a TextView, makes the lookup throw, so the row layout
    // needs all seven IDs.
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareListAdapter.MySuperViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first is what makes a repeated unbind reach the exception
    // above.
    this.target = null;

    target.tvTopName = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvIdcard = null;
    target.tvAddress = null;
    target.tvLook = null;
    target.tvCheck = null;
  }
}
