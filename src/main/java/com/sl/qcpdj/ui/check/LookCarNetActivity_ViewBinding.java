/*
 * Binds the single web view field of LookCarNetActivity from the activity's root view and releases
 * it on unbind. A second unbind throws because the target is cleared first.
 */
package com.sl.qcpdj.ui.check;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ProgressWebView;

public class LookCarNetActivity_ViewBinding implements Unbinder {
  private LookCarNetActivity target;

  @UiThread
  public LookCarNetActivity_ViewBinding(LookCarNetActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.pwb_news, "field 'webView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookCarNetActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
