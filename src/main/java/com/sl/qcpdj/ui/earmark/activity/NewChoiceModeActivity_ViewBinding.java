/*
 * Fills the six views of NewChoiceModeActivity by id with a checked cast and clears them on
 * unbind. A missing view, or one of another type, makes the constructor fail and names the field.
 * unbind nulls target before the fields, so calling it twice throws IllegalStateException.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class NewChoiceModeActivity_ViewBinding implements Unbinder {
  private NewChoiceModeActivity target;

  @UiThread
  public NewChoiceModeActivity_ViewBinding(NewChoiceModeActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Both choice images and both buttons are bound, and the activity treats each image and its
    // matching button as the same option.
    target.rbChoice1 = Utils.findRequiredViewAsType(source, R.id.rb_choice_1, "field 'rbChoice1'", ImageView.class);
    target.rbChoice2 = Utils.findRequiredViewAsType(source, R.id.rb_choice_2, "field 'rbChoice2'", ImageView.class);
    target.btChoice1 = Utils.findRequiredViewAsType(source, R.id.bt_choice_1, "field 'btChoice1'", Button.class);
    target.btChoice2 = Utils.findRequiredViewAsType(source, R.id.bt_choice_2, "field 'btChoice2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewChoiceModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.rbChoice1 = null;
    target.rbChoice2 = null;
    target.btChoice1 = null;
    target.btChoice2 = null;
  }
}
