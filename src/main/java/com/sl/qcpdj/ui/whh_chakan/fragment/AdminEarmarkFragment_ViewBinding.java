/*
 * Looks up the fragment's two radio buttons, radio group and frame layout by id under the given
 * root view and assigns them to its fields. unbind() sets those fields back to null and can run
 * only once.
 */
package com.sl.qcpdj.ui.whh_chakan.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class AdminEarmarkFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bindings are live. unbind() sets it to null, which is how a second
   * unbind call is detected.
   */
  private AdminEarmarkFragment target;

  @UiThread
  public AdminEarmarkFragment_ViewBinding(AdminEarmarkFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing under source or
    // the view has a different type.
    target.rbAdminYes = Utils.findRequiredViewAsType(source, R.id.rb_admin_yes, "field 'rbAdminYes'", RadioButton.class);
    target.rbAdminNo = Utils.findRequiredViewAsType(source, R.id.rb_admin_no, "field 'rbAdminNo'", RadioButton.class);
    target.rgAdminEarmark = Utils.findRequiredViewAsType(source, R.id.rg_admin_earmark, "field 'rgAdminEarmark'", RadioGroup.class);
    target.frameAdminEarmark = Utils.findRequiredViewAsType(source, R.id.frame_admin_earmark, "field 'frameAdminEarmark'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminEarmarkFragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAdminYes = null;
    target.rbAdminNo = null;
    target.rgAdminEarmark = null;
    target.frameAdminEarmark = null;
  }
}
