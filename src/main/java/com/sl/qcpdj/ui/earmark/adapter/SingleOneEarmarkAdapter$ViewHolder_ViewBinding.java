/*
 * Wires the checkbox with id cb_bt into a SingleOneEarmarkAdapter row holder and releases it
 * again. The constructor runs once per holder, and unbind clears the target so the holder no
 * longer references the view.
 */
package com.sl.qcpdj.ui.earmark.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class SingleOneEarmarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SingleOneEarmarkAdapter.ViewHolder target;

  @UiThread
  public SingleOneEarmarkAdapter$ViewHolder_ViewBinding(SingleOneEarmarkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_bt, "field 'CbBt'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleOneEarmarkAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
