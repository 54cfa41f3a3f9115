/*
 * Connects a DesTitleAdapter.ViewHolder to the views in its row. The constructor finds the title
 * text and the marker image by id and stores them on the holder, and unbind clears both again.
 */
package com.sl.qcpdj.ui.destination;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class DesTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DesTitleAdapter.ViewHolder target;

  @UiThread
  public DesTitleAdapter$ViewHolder_ViewBinding(DesTitleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemRegisterOne = Utils.findRequiredViewAsType(source, R.id.tv_item_register_one, "field 'tvItemRegisterOne'", TextView.class);
    target.ivItemRegisterOne = Utils.findRequiredViewAsType(source, R.id.iv_item_register_one, "field 'ivItemRegisterOne'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesTitleAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here because the first call set target to null. The check
    // relies on this.target being cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemRegisterOne = null;
    target.ivItemRegisterOne = null;
  }
}
