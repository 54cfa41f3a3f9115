/*
 * Binds the toolbar back button and title of InputEarMarkWHActivity into its fields, looking each
 * up by id in source and casting it. unbind() clears both fields and the target, so a second call
 * throws.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class InputEarMarkWHActivity_ViewBinding implements Unbinder {
  private InputEarMarkWHActivity target;

  @UiThread
  public InputEarMarkWHActivity_ViewBinding(InputEarMarkWHActivity target, View source) {
    this.target = target;

    target.mReturn = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mReturn'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputEarMarkWHActivity target = this.target;
    // target is cleared right after this check, so only the first unbind() gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mTitle = null;
  }
}
