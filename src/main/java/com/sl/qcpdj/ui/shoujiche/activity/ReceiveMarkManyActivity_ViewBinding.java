/*
 * Binds ReceiveMarkManyActivity's toolbar back area, toolbar title and list view to their layout
 * ids. unbind clears those fields again, and calling it twice throws.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class ReceiveMarkManyActivity_ViewBinding implements Unbinder {
  private ReceiveMarkManyActivity target;

  /**
   * Each field is filled only if a view with that id exists and has the expected type.
   */
  @UiThread
  public ReceiveMarkManyActivity_ViewBinding(ReceiveMarkManyActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lvReceivemark = Utils.findRequiredViewAsType(source, R.id.lv_receivemark, "field 'lvReceivemark'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveMarkManyActivity target = this.target;
    // Clearing the target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.lvReceivemark = null;
  }
}
