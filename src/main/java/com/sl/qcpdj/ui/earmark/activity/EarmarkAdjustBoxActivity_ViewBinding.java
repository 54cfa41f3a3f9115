/*
 * Connects the views of the box-adjust screen's layout to fields of an EarmarkAdjustBoxActivity,
 * and later disconnects them. The constructor looks up each view in source by its resource id and
 * casts it to the declared widget type. ButterKnife's findRequiredViewAsType throws if an id is
 * missing or the view has another type, so the activity cannot start with a half-filled set of
 * fields. unbind reverses this by nulling the same seventeen fields, and it may run only once per
 * binding.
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

/**
 * ButterKnife builds one instance per bind call and returns it as the Unbinder that the caller
 * later invokes.
 */
public class EarmarkAdjustBoxActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks the binding as already
   * cleared.
   */
  private EarmarkAdjustBoxActivity target;

  @UiThread
  public EarmarkAdjustBoxActivity_ViewBinding(EarmarkAdjustBoxActivity target, View source) {
    this.target = target;

    // The quoted "field '...'" text only goes into the exception message, so a broken layout
    // reports which field failed.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rbBoxAdjust = Utils.findRequiredViewAsType(source, R.id.rb_box_adjust, "field 'rbBoxAdjust'", RadioButton.class);
    target.rbCassetteAdjust = Utils.findRequiredViewAsType(source, R.id.rb_cassette_adjust, "field 'rbCassetteAdjust'", RadioButton.class);
    // Binding goes by resource id, not by field name, so mTab receives the rg_tab_adjust group
    // even though the names differ.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.rg_tab_adjust, "field 'mTab'", RadioGroup.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.sf_adjust, "field 'surfaceView'", SurfaceView.class);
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
    EarmarkAdjustBoxActivity target = this.target;
    // A second call finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so even a partial failure below leaves the
    // binder unusable.
    this.target = null;

    // Nulling each field drops the activity's references to views of a layout it no longer shows.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.rbBoxAdjust = null;
    target.rbCassetteAdjust = null;
    target.mTab = null;
    target.surfaceView = null;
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
