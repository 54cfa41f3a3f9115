/*
 * Assigns the activity's six toolbar and bottom-button fields by looking each view up by id in a
 * root view and casting it to the declared type. unbind nulls the same fields so the views can be
 * released.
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

public class EarmarkQianShouActivity_ViewBinding implements Unbinder {
  private EarmarkQianShouActivity target;

  @UiThread
  public EarmarkQianShouActivity_ViewBinding(EarmarkQianShouActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has the wrong type, naming the field
    // in the message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btBottomOk = Utils.findRequiredViewAsType(source, R.id.bt_bottom_ok, "field 'btBottomOk'", Button.class);
    target.btBottomLight = Utils.findRequiredViewAsType(source, R.id.bt_bottom_light, "field 'btBottomLight'", Button.class);
    target.btBottomInput = Utils.findRequiredViewAsType(source, R.id.bt_bottom_input, "field 'btBottomInput'", Button.class);
    target.btBottomChange = Utils.findRequiredViewAsType(source, R.id.bt_bottom_change, "field 'btBottomChange'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarmarkQianShouActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.btBottomOk = null;
    target.btBottomLight = null;
    target.btBottomInput = null;
    target.btBottomChange = null;
  }
}
