/*
 * Connects CheckActivity's annotated fields to the views of its layout and clears them again. The
 * constructor finds each view by id under a root view and casts it to the field's type, failing
 * with the quoted field name in the message if a required view is absent. unbind sets every field
 * back to null and drops its own reference to the activity, so it works once and a second call
 * throws.
 */
package com.sl.qcpdj.ui.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class CheckActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which marks the binding as cleared.
   */
  private CheckActivity target;

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target) {
    // The one-argument form searches the activity's whole window through its decor view, so the
    // layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rgCheck1 = Utils.findRequiredViewAsType(source, R.id.rg_check_1, "field 'rgCheck1'", RadioGroup.class);
    target.rgCheck2 = Utils.findRequiredViewAsType(source, R.id.rg_check_2, "field 'rgCheck2'", RadioGroup.class);
    target.rgCheck3 = Utils.findRequiredViewAsType(source, R.id.rg_check_3, "field 'rgCheck3'", RadioGroup.class);
    target.rgCheck4 = Utils.findRequiredViewAsType(source, R.id.rg_check_4, "field 'rgCheck4'", RadioGroup.class);
    target.rgCheck5 = Utils.findRequiredViewAsType(source, R.id.rg_check_5, "field 'rgCheck5'", RadioGroup.class);
    target.rgCheck6 = Utils.findRequiredViewAsType(source, R.id.rg_check_6, "field 'rgCheck6'", RadioGroup.class);
    target.rgCheck7 = Utils.findRequiredViewAsType(source, R.id.rg_check_7, "field 'rgCheck7'", RadioGroup.class);
    target.lilaCheck8 = Utils.findRequiredViewAsType(source, R.id.lilaCheck8, "field 'lilaCheck8'", LinearLayout.class);
    target.rgCheck8 = Utils.findRequiredViewAsType(source, R.id.rg_check_8, "field 'rgCheck8'", RadioGroup.class);
    target.rgCheck9 = Utils.findRequiredViewAsType(source, R.id.rg_check_9, "field 'rgCheck9'", RadioGroup.class);
    target.btCheckNo = Utils.findRequiredViewAsType(source, R.id.bt_check_no, "field 'btCheckNo'", Button.class);
    target.btCheckYes = Utils.findRequiredViewAsType(source, R.id.bt_check_yes, "field 'btCheckYes'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckActivity target = this.target;
    // A null target means unbind already ran; clearing the field on the next line makes any later
    // call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so no code that touches them may run after
    // unbinding.
    target.toolbarTitle = null;
    target.rgCheck1 = null;
    target.rgCheck2 = null;
    target.rgCheck3 = null;
    target.rgCheck4 = null;
    target.rgCheck5 = null;
    target.rgCheck6 = null;
    target.rgCheck7 = null;
    target.lilaCheck8 = null;
    target.rgCheck8 = null;
    target.rgCheck9 = null;
    target.btCheckNo = null;
    target.btCheckYes = null;
  }
}
