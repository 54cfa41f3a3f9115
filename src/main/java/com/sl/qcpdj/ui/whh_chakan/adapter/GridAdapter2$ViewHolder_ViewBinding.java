/*
 * Binds the single ImageView of a GridAdapter2.ViewHolder from a cell view by id, and clears it on
 * unbind. The lookup fails, naming the field, if the view is missing or of another type, and a
 * second unbind throws.
 */
package com.sl.qcpdj.ui.whh_chakan.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class GridAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private GridAdapter2.ViewHolder target;

  @UiThread
  public GridAdapter2$ViewHolder_ViewBinding(GridAdapter2.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
