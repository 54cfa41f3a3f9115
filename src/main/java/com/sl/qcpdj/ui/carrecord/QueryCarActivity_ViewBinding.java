/*
 * Binds QueryCarActivity's web view, looked up by the web_main id in the source view. unbind
 * clears it and makes the binder unusable afterwards.
 */
package com.sl.qcpdj.ui.carrecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ProgressWebView;

public class QueryCarActivity_ViewBinding implements Unbinder {
  private QueryCarActivity target;

  @UiThread
  public QueryCarActivity_ViewBinding(QueryCarActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_main, "field 'webView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryCarActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
