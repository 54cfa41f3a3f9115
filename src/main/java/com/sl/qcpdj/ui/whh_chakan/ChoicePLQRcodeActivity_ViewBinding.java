/*
 * ButterKnife binder for ChoicePLQRcodeActivity. The constructor finds the toolbar back view, the
 * title, and two images and two buttons for the mode choices, then casts each to its field type.
 * Utils.findRequiredViewAsType throws, naming the field, if an id is absent or has another type.
 * unbind clears the same six fields.
 */
package com.sl.qcpdj.ui.whh_chakan;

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

public class ChoicePLQRcodeActivity_ViewBinding implements Unbinder {
  private ChoicePLQRcodeActivity target;

  @UiThread
  public ChoicePLQRcodeActivity_ViewBinding(ChoicePLQRcodeActivity target, View source) {
    this.target = target;

    target.getBackTv = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'getBackTv'", RelativeLayout.class);
    target.suchdeathsTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'suchdeathsTv'", TextView.class);
    target.rbChoice1 = Utils.findRequiredViewAsType(source, R.id.rb_choice_1, "field 'rbChoice1'", ImageView.class);
    target.rbChoice2 = Utils.findRequiredViewAsType(source, R.id.rb_choice_2, "field 'rbChoice2'", ImageView.class);
    target.btChoice1 = Utils.findRequiredViewAsType(source, R.id.bt_choice_1, "field 'btChoice1'", Button.class);
    target.btChoice2 = Utils.findRequiredViewAsType(source, R.id.bt_choice_2, "field 'btChoice2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoicePLQRcodeActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getBackTv = null;
    target.suchdeathsTv = null;
    target.rbChoice1 = null;
    target.rbChoice2 = null;
    target.btChoice1 = null;
    target.btChoice2 = null;
  }
}
