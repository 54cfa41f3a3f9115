/*
 * Looks up the activity's toolbar back view, title text and radio group in the given root view by
 * id, assigns them to its fields, and clears those fields on unbind. findRequiredViewAsType throws
 * when a view is missing or of the wrong type, so every id must exist in the layout.
 */
package com.sl.qcpdj.ui.signname.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class JieShouChuliSignActivity_ViewBinding implements Unbinder {
  private JieShouChuliSignActivity target;

  @UiThread
  public JieShouChuliSignActivity_ViewBinding(JieShouChuliSignActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
      target.rgJieshouSign = Utils.findRequiredViewAsType(source, R.id.rg_jieshou_sign, "field 'rgJieshouSign'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JieShouChuliSignActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.rgJieshouSign=null;
  }
}
