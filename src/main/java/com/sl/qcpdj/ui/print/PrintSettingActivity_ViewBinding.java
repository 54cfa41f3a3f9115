/*
 * Connects PrintSettingActivity's seven @BindView fields to its layout. The constructor finds each
 * view by ID in source and throws if a view is absent or of another class. unbind nulls all seven
 * again.
 */
package com.sl.qcpdj.ui.print;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class PrintSettingActivity_ViewBinding implements Unbinder {
  private PrintSettingActivity target;

  @UiThread
  public PrintSettingActivity_ViewBinding(PrintSettingActivity target, View source) {
    this.target = target;

    target.tvPrintSettingType = Utils.findRequiredViewAsType(source, R.id.tv_print_setting_type, "field 'tvPrintSettingType'", TextView.class);
    target.etPrintSettingLeft = Utils.findRequiredViewAsType(source, R.id.et_print_setting_left, "field 'etPrintSettingLeft'", EditText.class);
    target.etPrintSettingTop = Utils.findRequiredViewAsType(source, R.id.et_print_setting_top, "field 'etPrintSettingTop'", EditText.class);
    target.btPrintSettingTest = Utils.findRequiredViewAsType(source, R.id.bt_print_setting_test, "field 'btPrintSettingTest'", Button.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitlePoint = Utils.findRequiredViewAsType(source, R.id.toolbar_title_point, "field 'toolbarTitlePoint'", TextView.class);
    // The toolbar_right view becomes toolbarTitleRight, which the activity uses as its save
    // action.
    target.toolbarTitleRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarTitleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintSettingActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrintSettingType = null;
    target.etPrintSettingLeft = null;
    target.etPrintSettingTop = null;
    target.btPrintSettingTest = null;
    target.toolbarTitle = null;
    target.toolbarTitlePoint = null;
    target.toolbarTitleRight = null;
  }
}
