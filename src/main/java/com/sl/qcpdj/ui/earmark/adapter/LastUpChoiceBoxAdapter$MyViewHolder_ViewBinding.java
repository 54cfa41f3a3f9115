/*
 * Fills the three @BindView fields of LastUpChoiceBoxAdapter.MyViewHolder from the row view by
 * resource id, and unbind clears them. Each lookup fails with an exception naming the field if the
 * id is missing or the view is of the wrong type. unbind may be called once.
 */
package com.sl.qcpdj.ui.earmark.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class LastUpChoiceBoxAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LastUpChoiceBoxAdapter.MyViewHolder target;

  @UiThread
  public LastUpChoiceBoxAdapter$MyViewHolder_ViewBinding(LastUpChoiceBoxAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.cbTag = Utils.findRequiredViewAsType(source, R.id.cb_item_choice_box, "field 'cbTag'", CheckBox.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.tv_code_choice_box, "field 'mCode'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_choice_box, "field 'mNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastUpChoiceBoxAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbTag = null;
    target.mCode = null;
    target.mNumber = null;
  }
}
