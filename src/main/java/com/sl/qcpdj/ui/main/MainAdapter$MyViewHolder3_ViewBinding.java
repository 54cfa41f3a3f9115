/*
 * Fills the title and icon fields of a MainAdapter MyViewHolder3 from its item view, and later
 * empties them. The constructor keeps the holder so that unbind can set both fields to null.
 * unbind works once per binding.
 */
package com.sl.qcpdj.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class MainAdapter$MyViewHolder3_ViewBinding implements Unbinder {
  private MainAdapter.MyViewHolder3 target;

  @UiThread
  public MainAdapter$MyViewHolder3_ViewBinding(MainAdapter.MyViewHolder3 target, View source) {
    this.target = target;

    target.tvItemMain = Utils.findRequiredViewAsType(source, R.id.tv_item_main, "field 'tvItemMain'", TextView.class);
    target.ivItemMain = Utils.findRequiredViewAsType(source, R.id.iv_item_main, "field 'ivItemMain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAdapter.MyViewHolder3 target = this.target;
    // Calling unbind again throws, because the first call already set the stored holder to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemMain = null;
    target.ivItemMain = null;
  }
}
