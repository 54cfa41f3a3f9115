/*
 * Binds the two AutoRelativeLayout rows of a DeclareSzFragment to arl_item1 and arl_item2,
 * throwing if either is missing or of another type. unbind clears both fields and may be called
 * only once.
 */
package com.sl.qcpdj.ui.declare;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class DeclareSzFragment_ViewBinding implements Unbinder {
  private DeclareSzFragment target;

  @UiThread
  public DeclareSzFragment_ViewBinding(DeclareSzFragment target, View source) {
    this.target = target;

    target.arlItem1 = Utils.findRequiredViewAsType(source, R.id.arl_item1, "field 'arlItem1'", AutoRelativeLayout.class);
    target.arlItem2 = Utils.findRequiredViewAsType(source, R.id.arl_item2, "field 'arlItem2'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareSzFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arlItem1 = null;
    target.arlItem2 = null;
  }
}
