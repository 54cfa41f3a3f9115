/*
 * Fills ChoiceModeActivity's six view fields by id when it is constructed and clears them on
 * unbind. Each lookup uses Utils.findRequiredViewAsType, which fails if the id is absent or the
 * view has another type. The quoted field name goes into that error. unbind works once per
 * instance.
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

public class ChoiceModeActivity_ViewBinding implements Unbinder {
  private ChoiceModeActivity target;

  @UiThread
  public ChoiceModeActivity_ViewBinding(ChoiceModeActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rbChoice1 = Utils.findRequiredViewAsType(source, R.id.rb_choice_1, "field 'rbChoice1'", ImageView.class);
    target.rbChoice2 = Utils.findRequiredViewAsType(source, R.id.rb_choice_2, "field 'rbChoice2'", ImageView.class);
    target.btChoice1 = Utils.findRequiredViewAsType(source, R.id.bt_choice_1, "field 'btChoice1'", Button.class);
    target.btChoice2 = Utils.findRequiredViewAsType(source, R.id.bt_choice_2, "field 'btChoice2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceModeActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of acting silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.rbChoice1 = null;
    target.rbChoice2 = null;
    target.btChoice1 = null;
    target.btChoice2 = null;
  }
}
