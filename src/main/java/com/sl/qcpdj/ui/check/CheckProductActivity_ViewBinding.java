/*
 * Binds nine views from a CheckProductActivity layout to that activity's fields by id, and clears
 * them again later. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any root view it is given. unbind may run only once, because a second
 * call finds target already null and throws IllegalStateException.
 */
package com.sl.qcpdj.ui.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class CheckProductActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private CheckProductActivity target;

  @UiThread
  public CheckProductActivity_ViewBinding(CheckProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckProductActivity_ViewBinding(CheckProductActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view is not
    // of the given class. The quoted text names the field in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvCheckInfo = Utils.findRequiredViewAsType(source, R.id.tv_check_info, "field 'tvCheckInfo'", TextView.class);
    target.rgCheck1 = Utils.findRequiredViewAsType(source, R.id.rg_check_1, "field 'rgCheck1'", RadioGroup.class);
    target.rgCheck2 = Utils.findRequiredViewAsType(source, R.id.rg_check_2, "field 'rgCheck2'", RadioGroup.class);
    target.rgCheck3 = Utils.findRequiredViewAsType(source, R.id.rg_check_3, "field 'rgCheck3'", RadioGroup.class);
    target.rgCheck4 = Utils.findRequiredViewAsType(source, R.id.rg_check_4, "field 'rgCheck4'", RadioGroup.class);
    target.btCheckNo = Utils.findRequiredViewAsType(source, R.id.bt_check_no, "field 'btCheckNo'", Button.class);
    target.btCheckYes = Utils.findRequiredViewAsType(source, R.id.bt_check_yes, "field 'btCheckYes'", Button.class);
    target.cbCheckTag = Utils.findRequiredViewAsType(source, R.id.cb_check_tag, "field 'cbCheckTag'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated unbind stops at the
    // null check above.
    this.target = null;

    target.toolbarTitle = null;
    target.tvCheckInfo = null;
    target.rgCheck1 = null;
    target.rgCheck2 = null;
    target.rgCheck3 = null;
    target.rgCheck4 = null;
    target.btCheckNo = null;
    target.btCheckYes = null;
    target.cbCheckTag = null;
  }
}
