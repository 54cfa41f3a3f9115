/*
 * Binds the toolbar title and the ProgressWebView of ImmunityLookH5Activity by id and sets them to
 * null on unbind. A second unbind throws because target is already cleared.
 */
package com.sl.qcpdj.ui.immunity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ProgressWebView;

public class ImmunityLookH5Activity_ViewBinding implements Unbinder {
  private ImmunityLookH5Activity target;

  @UiThread
  public ImmunityLookH5Activity_ViewBinding(ImmunityLookH5Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or if the view is not of the given
    // class.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.pwb_news, "field 'webView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmunityLookH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.webView = null;
  }
}
