/*
 * Looks up the five views of AdminChiocEarDQActivity by id in the source view and assigns them to
 * its fields, and unbind later sets those fields to null.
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

public class AdminChiocEarDQActivity_ViewBinding implements Unbinder {
  private AdminChiocEarDQActivity target;

  @UiThread
  public AdminChiocEarDQActivity_ViewBinding(AdminChiocEarDQActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here at bind time
    // rather than later in the activity.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info_admin_earmark, "field 'info'", TextView.class);
    target.mOK = Utils.findRequiredViewAsType(source, R.id.bt_admin_earmark_finish, "field 'mOK'", Button.class);
    target.elvAdminEarmark = Utils.findRequiredViewAsType(source, R.id.elv_admin_earmark, "field 'elvAdminEarmark'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminChiocEarDQActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so the binding no longer holds
    // the activity.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.info = null;
    target.mOK = null;
    target.elvAdminEarmark = null;
  }
}
