/*
 * Binds and releases the text1 view of a RegionAdapter.ViewHolder. The constructor looks up
 * R.id.text1 in the row view as a CheckedTextView, and unbind clears it.
 */
package com.sl.qcpdj.base;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class RegionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegionAdapter.ViewHolder target;

  @UiThread
  public RegionAdapter$ViewHolder_ViewBinding(RegionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks R.id.text1 or that view is not a CheckedTextView.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
  }
}
