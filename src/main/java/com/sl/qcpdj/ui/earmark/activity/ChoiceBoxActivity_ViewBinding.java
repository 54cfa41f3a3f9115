/*
 * Wires the seven views that ChoiceBoxActivity declares with @BindView from the given root view,
 * and clears them on unbind. Each lookup casts the found view to the field's declared type and
 * fails with the field name when the id is absent or has the wrong type. ButterKnife.bind in
 * ChoiceBoxActivity.onCreate creates this binding, and unbind may succeed only once.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class ChoiceBoxActivity_ViewBinding implements Unbinder {
  private ChoiceBoxActivity target;

  @UiThread
  public ChoiceBoxActivity_ViewBinding(ChoiceBoxActivity target, View source) {
    this.target = target;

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
    ChoiceBoxActivity target = this.target;
    // A cleared target signals a repeated unbind, which throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is released before its view fields are nulled.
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
