/*
 * Connects the view fields of OpenPLQrReadEarMarkActivity to a given layout. The constructor looks
 * up each id and stores the view in the matching field, and unbind clears those fields again. The
 * viewfinder view is not part of this binding.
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

public class OpenPLQrReadEarMarkActivity_ViewBinding implements Unbinder {
  private OpenPLQrReadEarMarkActivity target;

  @UiThread
  public OpenPLQrReadEarMarkActivity_ViewBinding(OpenPLQrReadEarMarkActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the given
    // class, and the quoted field name appears in that error.
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mReturn'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.sv_all_wear, "field 'surfaceView'", SurfaceView.class);
    target.btBottomLight = Utils.findRequiredViewAsType(source, R.id.btnClose_all_wear, "field 'btBottomLight'", ImageButton.class);
    target.btBottomInput = Utils.findRequiredViewAsType(source, R.id.btnScan_all_wear, "field 'btBottomInput'", ImageButton.class);
    target.btBottomChange = Utils.findRequiredViewAsType(source, R.id.bt_bottom_change, "field 'btBottomChange'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenPLQrReadEarMarkActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mTitle = null;
    target.surfaceView = null;
    target.btBottomLight = null;
    target.btBottomInput = null;
    target.btBottomChange = null;
  }
}
