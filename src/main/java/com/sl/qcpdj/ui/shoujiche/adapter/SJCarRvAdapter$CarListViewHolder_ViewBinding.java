/*
 * Wires the plate-number text and its container layout in an SJCarRvAdapter holder to their ids,
 * then releases them. Each lookup throws when its id is missing, and unbind clears the fields
 * once.
 */
package com.sl.qcpdj.ui.shoujiche.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class SJCarRvAdapter$CarListViewHolder_ViewBinding implements Unbinder {
  private SJCarRvAdapter.CarListViewHolder target;

  @UiThread
  public SJCarRvAdapter$CarListViewHolder_ViewBinding(SJCarRvAdapter.CarListViewHolder target,
      View source) {
    this.target = target;

    // The container is bound as well as the text because the adapter restyles it and listens for
    // clicks on it.
    target.carId = Utils.findRequiredViewAsType(source, R.id.the_carid, "field 'carId'", TextView.class);
    target.ll_carid = Utils.findRequiredViewAsType(source, R.id.ll_carid, "field 'll_carid'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SJCarRvAdapter.CarListViewHolder target = this.target;
    // The target is cleared first, so any repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carId = null;
    target.ll_carid = null;
  }
}
