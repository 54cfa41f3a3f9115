/*
 * Binds and clears the two ImageView fields of a MyGridAdapter.ViewHolder for ButterKnife. The
 * constructor looks up each field by id in the row view. unbind nulls the target and then the
 * fields, so calling it a second time throws.
 */
package com.sl.qcpdj.ui.whh_chakan.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class MyGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyGridAdapter.ViewHolder target;

  @UiThread
  public MyGridAdapter$ViewHolder_ViewBinding(MyGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.delete = null;
  }
}
