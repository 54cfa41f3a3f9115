/*
 * Attaches the views of the second adjustment screen to the fields of EarmarkAdjust2Activity and
 * later detaches them. The constructor looks up each view by id inside source and stores it in the
 * matching field. unbind clears those fields and the stored target, so each binding can be unbound
 * only once.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class EarmarkAdjust2Activity_ViewBinding implements Unbinder {
  private EarmarkAdjust2Activity target;

  @UiThread
  public EarmarkAdjust2Activity_ViewBinding(EarmarkAdjust2Activity target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class,
    // so the layout must contain all seven views.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.tv_code_adjust2, "field 'mCode'", TextView.class);
    target.mWhere = Utils.findRequiredViewAsType(source, R.id.tv_where_adjust2, "field 'mWhere'", TextView.class);
    target.mGetDJ = Utils.findRequiredViewAsType(source, R.id.tv_getName_adjust2, "field 'mGetDJ'", TextView.class);
    target.mOk = Utils.findRequiredViewAsType(source, R.id.btn_ok_adjust2, "field 'mOk'", Button.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel_adjust2, "field 'mCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarmarkAdjust2Activity target = this.target;
    // The first call clears this.target, so a second call reaches this check and throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mCode = null;
    target.mWhere = null;
    target.mGetDJ = null;
    target.mOk = null;
    target.mCancel = null;
  }
}
