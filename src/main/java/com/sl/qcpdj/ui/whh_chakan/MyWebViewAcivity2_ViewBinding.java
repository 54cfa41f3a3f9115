/*
 * Binds the five toolbar and WebView fields of MyWebViewAcivity2 to views found by id in a source
 * view, and clears them again on unbind.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class MyWebViewAcivity2_ViewBinding implements Unbinder {
  private MyWebViewAcivity2 target;

  @UiThread
  public MyWebViewAcivity2_ViewBinding(MyWebViewAcivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or has another type, naming
    // the field in the message.
    target.getBackTv = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'getBackTv'", RelativeLayout.class);
    target.suchdeathsTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'suchdeathsTv'", TextView.class);
    target.titleOther = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'titleOther'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_my, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebViewAcivity2 target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getBackTv = null;
    target.suchdeathsTv = null;
    target.titleOther = null;
    target.toolbar = null;
    target.mWebView = null;
  }
}
