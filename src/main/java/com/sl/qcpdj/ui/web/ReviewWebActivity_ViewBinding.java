/*
 * Generated ButterKnife binder for ReviewWebActivity. The constructor finds the layout, the
 * toolbar title and the web view by id in the source view and writes them into the activity's
 * fields, and unbind sets those fields back to null. findRequiredViewAsType throws if an id is
 * missing or has another view type, naming the field in the message.
 */
package com.sl.qcpdj.ui.web;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ProgressWebView;
import com.zhy.autolayout.AutoLinearLayout;

public class ReviewWebActivity_ViewBinding implements Unbinder {
  private ReviewWebActivity target;

  @UiThread
  public ReviewWebActivity_ViewBinding(ReviewWebActivity target, View source) {
    this.target = target;

    target.lilaAll = Utils.findRequiredViewAsType(source, R.id.lilaAll, "field 'lilaAll'", AutoLinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.pwb_news, "field 'webView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewWebActivity target = this.target;
    // Clearing target makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lilaAll = null;
    target.toolbarTitle = null;
    target.webView = null;
  }
}
