/*
 * Connects the four annotated view fields of AdjustManualActivity to their views inside a given
 * root view, and disconnects them again. The constructor looks up each id with
 * findRequiredViewAsType, which fails if the view is missing or has a different type. unbind nulls
 * the stored target and each field, so a second unbind throws IllegalStateException.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class AdjustManualActivity_ViewBinding implements Unbinder {
  private AdjustManualActivity target;

  @UiThread
  public AdjustManualActivity_ViewBinding(AdjustManualActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mManual = Utils.findRequiredViewAsType(source, R.id.et_manual_adjust_manual, "field 'mManual'", EditText.class);
    target.mOk = Utils.findRequiredViewAsType(source, R.id.btn_adjust_manual, "field 'mOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustManualActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding holds no activity
    // reference once unbind returns.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mManual = null;
    target.mOk = null;
  }
}
