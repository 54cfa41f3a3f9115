/*
 * Connects the six @BindView fields of NewLastAllChoiceBoxActivity to their views under a root
 * view through ButterKnife's Utils.findRequiredViewAsType. That call fails if an id is missing or
 * a view has another type. unbind nulls the fields, and a second unbind throws because target is
 * already cleared.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class NewLastAllChoiceBoxActivity_ViewBinding implements Unbinder {
  private NewLastAllChoiceBoxActivity target;

  @UiThread
  public NewLastAllChoiceBoxActivity_ViewBinding(NewLastAllChoiceBoxActivity target,
      View source) {
    this.target = target;

    // Each lookup names its field so that a failed binding reports which field it was.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.tv_info_choice_box, "field 'mInfo'", TextView.class);
    target.cbAllBox = Utils.findRequiredViewAsType(source, R.id.cb_all_choice_box, "field 'cbAllBox'", CheckBox.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvRecord'", RecyclerView.class);
    target.mOK = Utils.findRequiredViewAsType(source, R.id.btn_ok_choice_box, "field 'mOK'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLastAllChoiceBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mInfo = null;
    target.cbAllBox = null;
    target.rvRecord = null;
    target.mOK = null;
  }
}
