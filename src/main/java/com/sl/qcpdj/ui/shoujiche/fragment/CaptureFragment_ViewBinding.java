/*
 * Binds the fragment's single tip TextView from its root view and clears it on unbind; the binder
 * holds the fragment only until the first unbind.
 */
package com.sl.qcpdj.ui.shoujiche.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class CaptureFragment_ViewBinding implements Unbinder {
  private CaptureFragment target;

  @UiThread
  public CaptureFragment_ViewBinding(CaptureFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks a TextView with this id.
    target.tvCaptureTip = Utils.findRequiredViewAsType(source, R.id.tv_capture_tip, "field 'tvCaptureTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaptureTip = null;
  }
}
