/*
 * Fills the six annotated view fields of NewAllotmentEarMarkBoxActivity and clears them again. The
 * constructor looks up each id in source and casts it to the field's type.
 * Utils.findRequiredViewAsType fails when a view is missing or has another type, and it uses the
 * quoted field name to describe the failure. unbind nulls target before the fields, so a second
 * call throws IllegalStateException.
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

public class NewAllotmentEarMarkBoxActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private NewAllotmentEarMarkBoxActivity target;

  @UiThread
  public NewAllotmentEarMarkBoxActivity_ViewBinding(NewAllotmentEarMarkBoxActivity target,
      View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btBottomLight = Utils.findRequiredViewAsType(source, R.id.bt_bottom_light, "field 'btBottomLight'", Button.class);
    target.btBottomInput = Utils.findRequiredViewAsType(source, R.id.bt_bottom_input, "field 'btBottomInput'", Button.class);
    target.btBottomChange = Utils.findRequiredViewAsType(source, R.id.bt_bottom_change, "field 'btBottomChange'", Button.class);
    target.llBottomOk = Utils.findRequiredViewAsType(source, R.id.ll_bottom_ok, "field 'llBottomOk'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAllotmentEarMarkBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.btBottomLight = null;
    target.btBottomInput = null;
    target.btBottomChange = null;
    target.llBottomOk = null;
  }
}
