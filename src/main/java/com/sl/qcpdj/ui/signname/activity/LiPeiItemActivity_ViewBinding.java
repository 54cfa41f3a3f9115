/*
 * Generated ButterKnife binder for LiPeiItemActivity that assigns its four bound views from the
 * root view and nulls them in unbind. Each lookup throws if the id is absent or the view type
 * differs, and unbind throws if the bindings were already cleared.
 */
package com.sl.qcpdj.ui.signname.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ProgressWebView;
import com.zhy.autolayout.AutoLinearLayout;

public class LiPeiItemActivity_ViewBinding implements Unbinder {
  private LiPeiItemActivity target;

  @UiThread
  public LiPeiItemActivity_ViewBinding(LiPeiItemActivity target, View source) {
    this.target = target;

    target.lilaAll = Utils.findRequiredViewAsType(source, R.id.lilaAll, "field 'lilaAll'", AutoLinearLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The pwb_news id must hold a ProgressWebView, because the field is cast to that class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.pwb_news, "field 'webView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiPeiItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lilaAll = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.webView = null;
  }
}
