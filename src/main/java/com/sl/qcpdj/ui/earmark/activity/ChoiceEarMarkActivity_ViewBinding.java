/*
 * Finds the back button, type radio group, title and right-hand text views by id in the source
 * view and assigns them to the activity's @BindView fields. Each lookup goes through
 * findRequiredViewAsType with a field description for its error message. unbind nulls all four
 * fields and then the target reference.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class ChoiceEarMarkActivity_ViewBinding implements Unbinder {
  private ChoiceEarMarkActivity target;

  @UiThread
  public ChoiceEarMarkActivity_ViewBinding(ChoiceEarMarkActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.rgChooseType = Utils.findRequiredViewAsType(source, R.id.rg_choose_type, "field 'rgChooseType'", RadioGroup.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceEarMarkActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.rgChooseType = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
  }
}
