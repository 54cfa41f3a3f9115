/*
 * ButterKnife binder that fills the four @BindView fields of NewChoiceEarMarkActivity and sets
 * them back to null on unbind. The list and its two buttons are looked up in initView instead.
 */
package com.sl.qcpdj.ui.earmark.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class NewChoiceEarMarkActivity_ViewBinding implements Unbinder {
  private NewChoiceEarMarkActivity target;

  @androidx.annotation.UiThread
  public NewChoiceEarMarkActivity_ViewBinding(NewChoiceEarMarkActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @androidx.annotation.UiThread
  public NewChoiceEarMarkActivity_ViewBinding(NewChoiceEarMarkActivity target, View source) {
    this.target = target;

    // Throws if the id is not in the layout or the view has another type. The quoted field name
    // appears in that message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.rgChooseType = Utils.findRequiredViewAsType(source, R.id.rg_choose_type, "field 'rgChooseType'", RadioGroup.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewChoiceEarMarkActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.rgChooseType = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
  }
}
