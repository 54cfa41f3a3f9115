/*
 * ButterKnife binder that fills the seven @BindView fields of NewChoiceBoxActivity from its layout
 * and sets them back to null on unbind.
 */
package com.sl.qcpdj.ui.earmark.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class NewChoiceBoxActivity_ViewBinding implements Unbinder {
  private NewChoiceBoxActivity target;

  @androidx.annotation.UiThread
  public NewChoiceBoxActivity_ViewBinding(NewChoiceBoxActivity target) {
    // The single-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @androidx.annotation.UiThread
  public NewChoiceBoxActivity_ViewBinding(NewChoiceBoxActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view is of another
    // class. The quoted field name goes into that error message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.rgChooseType = Utils.findRequiredViewAsType(source, R.id.rg_choose_type, "field 'rgChooseType'", RadioGroup.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.tv_info_choice_box, "field 'mInfo'", TextView.class);
    target.mOK = Utils.findRequiredViewAsType(source, R.id.btn_ok_choice_box, "field 'mOK'", Button.class);
    target.mCheckedAll = Utils.findRequiredViewAsType(source, R.id.cb_all_choice_box, "field 'mCheckedAll'", CheckBox.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_choice_box, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewChoiceBoxActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binder no longer holds the activity after unbinding.
    this.target = null;

    target.toolbarBack = null;
    target.rgChooseType = null;
    target.toolbarTitle = null;
    target.mInfo = null;
    target.mOK = null;
    target.mCheckedAll = null;
    target.mListView = null;
  }
}
