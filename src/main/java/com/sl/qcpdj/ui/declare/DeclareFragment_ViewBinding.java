/*
 * Binds the RadioGroup and four RadioButtons of a DeclareFragment to views in the inflated layout,
 * and sets them back to null on unbind. DeclareFragment triggers this binding itself by calling
 * ButterKnife.bind with its root view in onCreateView.
 */
package com.sl.qcpdj.ui.declare;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class DeclareFragment_ViewBinding implements Unbinder {
  private DeclareFragment target;

  @UiThread
  public DeclareFragment_ViewBinding(DeclareFragment target, View source) {
    this.target = target;

    // Throws if rg_top is missing or is not a RadioGroup; each button lookup below behaves the
    // same way.
    target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
    target.rbZero = Utils.findRequiredViewAsType(source, R.id.rb_zero, "field 'rbZero'", RadioButton.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'rbThree'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareFragment target = this.target;
    // Rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTop = null;
    target.rbZero = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
  }
}
