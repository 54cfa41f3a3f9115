/*
 * Attaches the scanner screen's toolbar, tab buttons, camera surface, viewfinder, tip text and
 * bottom buttons to the fields of EarmarkAdjustActivity, and detaches them again. The constructor
 * looks up each view by id in source and casts it to the field's type. unbind sets every one of
 * those fields to null and forgets the target, so each binding can be unbound only once.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.zxing.view.ViewfinderView;

public class EarmarkAdjustActivity_ViewBinding implements Unbinder {
  private EarmarkAdjustActivity target;

  @UiThread
  public EarmarkAdjustActivity_ViewBinding(EarmarkAdjustActivity target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has a different class. The layout
    // therefore must hold all eighteen views, including the surface view and the ViewfinderView
    // that the camera code uses.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rbBoxAdjust = Utils.findRequiredViewAsType(source, R.id.rb_box_adjust, "field 'rbBoxAdjust'", RadioButton.class);
    target.rbCassetteAdjust = Utils.findRequiredViewAsType(source, R.id.rb_cassette_adjust, "field 'rbCassetteAdjust'", RadioButton.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.rg_tab_adjust, "field 'mTab'", RadioGroup.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.sf_adjust, "field 'surfaceView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.vfv_adjust, "field 'viewfinderView'", ViewfinderView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tv_tip_adjust, "field 'mTip'", TextView.class);
    target.mManual = Utils.findRequiredViewAsType(source, R.id.rb_manual_adjust, "field 'mManual'", RadioButton.class);
    target.btBottomLight = Utils.findRequiredViewAsType(source, R.id.bt_bottom_light, "field 'btBottomLight'", Button.class);
    target.llBottomLight = Utils.findRequiredViewAsType(source, R.id.ll_bottom_light, "field 'llBottomLight'", LinearLayout.class);
    target.btBottomInput = Utils.findRequiredViewAsType(source, R.id.bt_bottom_input, "field 'btBottomInput'", Button.class);
    target.llBottomInput = Utils.findRequiredViewAsType(source, R.id.ll_bottom_input, "field 'llBottomInput'", LinearLayout.class);
    target.btBottomOk = Utils.findRequiredViewAsType(source, R.id.bt_bottom_ok, "field 'btBottomOk'", Button.class);
    target.llBottomOk = Utils.findRequiredViewAsType(source, R.id.ll_bottom_ok, "field 'llBottomOk'", LinearLayout.class);
    target.btBottomChange = Utils.findRequiredViewAsType(source, R.id.bt_bottom_change, "field 'btBottomChange'", Button.class);
    target.llBottomChange = Utils.findRequiredViewAsType(source, R.id.ll_bottom_change, "field 'llBottomChange'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarmarkAdjustActivity target = this.target;
    // unbind clears this.target on its first run, so any later call finds null and throws instead
    // of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity's view fields are null, so code that still runs on the
    // activity must not touch them.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.rbBoxAdjust = null;
    target.rbCassetteAdjust = null;
    target.mTab = null;
    target.surfaceView = null;
    target.viewfinderView = null;
    target.mTip = null;
    target.mManual = null;
    target.btBottomLight = null;
    target.llBottomLight = null;
    target.btBottomInput = null;
    target.llBottomInput = null;
    target.btBottomOk = null;
    target.llBottomOk = null;
    target.btBottomChange = null;
    target.llBottomChange = null;
    target.layoutBottom = null;
  }
}
