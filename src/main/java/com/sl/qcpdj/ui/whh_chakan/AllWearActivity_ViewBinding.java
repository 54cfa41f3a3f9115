/*
 * ButterKnife binder for AllWearActivity. The constructor looks up each of the six @BindView ids
 * in the source view and stores it, cast to its declared type, in the matching field.
 * Utils.findRequiredViewAsType throws if an id is missing or has another type, and names the field
 * in the message. unbind nulls those same fields.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class AllWearActivity_ViewBinding implements Unbinder {
  private AllWearActivity target;

  @UiThread
  public AllWearActivity_ViewBinding(AllWearActivity target, View source) {
    this.target = target;

    target.mReturn = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mReturn'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv_all_wear, "field 'sv'", SurfaceView.class);
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btnScan_all_wear, "field 'btnScan'", ImageButton.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose_all_wear, "field 'btnClose'", ImageButton.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.bt_bottom_change, "field 'btnChange'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllWearActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mTitle = null;
    target.sv = null;
    target.btnScan = null;
    target.btnClose = null;
    target.btnChange = null;
  }
}
