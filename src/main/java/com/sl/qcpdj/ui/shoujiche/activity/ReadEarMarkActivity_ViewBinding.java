/*
 * Connects ReadEarMarkActivity to its four toolbar and hint views: the constructor finds each view
 * by id and casts it to its field type, throwing if the view is missing or of the wrong type.
 * unbind sets the same fields back to null and drops the target reference.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class ReadEarMarkActivity_ViewBinding implements Unbinder {
  private ReadEarMarkActivity target;

  @UiThread
  public ReadEarMarkActivity_ViewBinding(ReadEarMarkActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitl = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitl'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.tvReadEarMark = Utils.findRequiredViewAsType(source, R.id.tv_readEarMark, "field 'tvReadEarMark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadEarMarkActivity target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitl = null;
    target.toolbarRight = null;
    target.tvReadEarMark = null;
  }
}
