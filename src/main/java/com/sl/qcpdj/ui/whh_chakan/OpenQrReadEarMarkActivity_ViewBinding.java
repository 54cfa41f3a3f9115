/*
 * Binds six views of OpenQrReadEarMarkActivity to its fields by id and clears those fields on
 * unbind, following the same pattern as the binding for the other scanner screen.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class OpenQrReadEarMarkActivity_ViewBinding implements Unbinder {
  private OpenQrReadEarMarkActivity target;

  @UiThread
  public OpenQrReadEarMarkActivity_ViewBinding(OpenQrReadEarMarkActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    // Field names do not always follow the ids: the bt_bottom_light button is stored in
    // flashBtnIv.
    target.flashBtnIv = Utils.findRequiredViewAsType(source, R.id.bt_bottom_light, "field 'flashBtnIv'", ImageButton.class);
    target.btBottomInput = Utils.findRequiredViewAsType(source, R.id.bt_bottom_input, "field 'btBottomInput'", ImageButton.class);
    target.btBottomChange = Utils.findRequiredViewAsType(source, R.id.bt_bottom_change, "field 'btBottomChange'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenQrReadEarMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of nulling the fields twice.
    this.target = null;

    // Setting each field to null removes the activity's references to the bound views.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.flashBtnIv = null;
    target.btBottomInput = null;
    target.btBottomChange = null;
  }
}
