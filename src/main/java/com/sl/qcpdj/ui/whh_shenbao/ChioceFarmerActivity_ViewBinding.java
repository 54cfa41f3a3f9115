/*
 * Binds ChioceFarmerActivity's toolbar back layout and title by id, failing with an exception
 * naming the field if either view is missing. unbind clears both fields and throws
 * IllegalStateException on a second call.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class ChioceFarmerActivity_ViewBinding implements Unbinder {
  private ChioceFarmerActivity target;

  @UiThread
  public ChioceFarmerActivity_ViewBinding(ChioceFarmerActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChioceFarmerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above reject any repeat unbind.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
  }
}
