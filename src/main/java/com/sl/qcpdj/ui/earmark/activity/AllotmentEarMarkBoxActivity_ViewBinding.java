/*
 * ButterKnife view binding for AllotmentEarMarkBoxActivity. The constructor looks up each
 * annotated view in source by id and assigns it to the matching package-private field, and unbind
 * clears those fields again. findRequiredViewAsType fails with a message naming the field when a
 * view is missing or of the wrong type.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class AllotmentEarMarkBoxActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as already cleared.
   */
  private AllotmentEarMarkBoxActivity target;

  @UiThread
  public AllotmentEarMarkBoxActivity_ViewBinding(AllotmentEarMarkBoxActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btBottomOk = Utils.findRequiredViewAsType(source, R.id.bt_bottom_ok, "field 'btBottomOk'", Button.class);
    target.btBottomLight = Utils.findRequiredViewAsType(source, R.id.bt_bottom_light, "field 'btBottomLight'", Button.class);
    target.btBottomInput = Utils.findRequiredViewAsType(source, R.id.bt_bottom_input, "field 'btBottomInput'", Button.class);
    target.btBottomChange = Utils.findRequiredViewAsType(source, R.id.bt_bottom_change, "field 'btBottomChange'", Button.class);
    target.llBottomOk = Utils.findRequiredViewAsType(source, R.id.ll_bottom_ok, "field 'llBottomOk'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotmentEarMarkBoxActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.btBottomOk = null;
    target.btBottomLight = null;
    target.btBottomInput = null;
    target.btBottomChange = null;
    target.llBottomOk = null;
  }
}
