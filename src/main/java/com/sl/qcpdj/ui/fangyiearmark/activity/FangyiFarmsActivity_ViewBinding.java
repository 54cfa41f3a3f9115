/*
 * Links FangyiFarmsActivity's annotated fields to views found under a given root view, and clears
 * them again on unbind. The constructor looks up each id as its required type, and unbind nulls
 * every field and can succeed only once.
 */
package com.sl.qcpdj.ui.fangyiearmark.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class FangyiFarmsActivity_ViewBinding implements Unbinder {
  private FangyiFarmsActivity target;

  @UiThread
  public FangyiFarmsActivity_ViewBinding(FangyiFarmsActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing or the
    // view has a different type, so the layout must keep these ids and types.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitl = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitl'", TextView.class);
    target.rgTypeInfoRegister = Utils.findRequiredViewAsType(source, R.id.rg_type_info_register, "field 'rgTypeInfoRegister'", RadioGroup.class);
    target.frameFarmsArchives = Utils.findRequiredViewAsType(source, R.id.frame_farms_archives, "field 'frameFarmsArchives'", FrameLayout.class);
    target.rbFarmsSearch = Utils.findRequiredViewAsType(source, R.id.rb_farms_search, "field 'rbFarmsSearch'", RadioButton.class);
    target.rbFarmsFujin = Utils.findRequiredViewAsType(source, R.id.rb_farms_fujin, "field 'rbFarmsFujin'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FangyiFarmsActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitl = null;
    target.rgTypeInfoRegister = null;
    target.frameFarmsArchives = null;
    target.rbFarmsSearch = null;
    target.rbFarmsFujin = null;
  }
}
