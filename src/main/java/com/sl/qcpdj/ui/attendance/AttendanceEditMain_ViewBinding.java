/*
 * Binds the web_main view to AttendanceEditMain.webView, throwing and naming the field if the id
 * is missing or is not a ProgressWebView. unbind nulls the field once and throws if it is called a
 * second time.
 */
package com.sl.qcpdj.ui.attendance;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ProgressWebView;

public class AttendanceEditMain_ViewBinding implements Unbinder {
  private AttendanceEditMain target;

  @UiThread
  public AttendanceEditMain_ViewBinding(AttendanceEditMain target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_main, "field 'webView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceEditMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
