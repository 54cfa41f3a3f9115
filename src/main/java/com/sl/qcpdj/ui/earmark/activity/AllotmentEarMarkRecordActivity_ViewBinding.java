/*
 * Connects the three toolbar views of AllotmentEarMarkRecordActivity. The constructor looks each
 * view up by id in the given root view and assigns it to the activity's field, and unbind clears
 * those fields again.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class AllotmentEarMarkRecordActivity_ViewBinding implements Unbinder {
  private AllotmentEarMarkRecordActivity target;

  @UiThread
  public AllotmentEarMarkRecordActivity_ViewBinding(
      AllotmentEarMarkRecordActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotmentEarMarkRecordActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
  }
}
