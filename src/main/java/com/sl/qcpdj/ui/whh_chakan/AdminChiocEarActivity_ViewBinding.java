/*
 * Generated ButterKnife binder for AdminChiocEarActivity. The constructor finds the expandable
 * list, the three action buttons, the toolbar back area and the toolbar title by id in the source
 * view and assigns them to the activity's fields. unbind sets those fields back to null.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class AdminChiocEarActivity_ViewBinding implements Unbinder {
  private AdminChiocEarActivity target;

  @UiThread
  public AdminChiocEarActivity_ViewBinding(AdminChiocEarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that message.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableList, "field 'expandableListView'", ExpandableListView.class);
    target.mClose_btn = Utils.findRequiredViewAsType(source, R.id.Close_btn, "field 'mClose_btn'", Button.class);
    target.mrg_btn = Utils.findRequiredViewAsType(source, R.id.rg_btn, "field 'mrg_btn'", Button.class);
    target.mUpload_btn = Utils.findRequiredViewAsType(source, R.id.uploading_btn, "field 'mUpload_btn'", Button.class);
    target.getBackTv = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'getBackTv'", RelativeLayout.class);
    target.suchdeathsTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'suchdeathsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminChiocEarActivity target = this.target;
    // target is cleared on the first unbind, so calling unbind again throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.mClose_btn = null;
    target.mrg_btn = null;
    target.mUpload_btn = null;
    target.getBackTv = null;
    target.suchdeathsTv = null;
  }
}
