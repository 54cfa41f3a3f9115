/*
 * Generated binding that looks up the fragment's four views by id in the inflated layout, stores
 * them in its fields, and clears them again on unbind.
 */
package com.sl.qcpdj.ui.whh_chakan.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class AdminEarmark1Fragment_ViewBinding implements Unbinder {
  private AdminEarmark1Fragment target;

  @UiThread
  public AdminEarmark1Fragment_ViewBinding(AdminEarmark1Fragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.mOK = Utils.findRequiredViewAsType(source, R.id.bt_admin_earmark_finish, "field 'mOK'", Button.class);
    target.elvAdminEarmark = Utils.findRequiredViewAsType(source, R.id.elv_admin_earmark, "field 'elvAdminEarmark'", ExpandableListView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info_admin_earmark, "field 'info'", TextView.class);
    target.mStatistics = Utils.findRequiredViewAsType(source, R.id.bt_admin_earmark_statistics, "field 'mStatistics'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminEarmark1Fragment target = this.target;
    // A second unbind fails here; the target is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOK = null;
    target.elvAdminEarmark = null;
    target.info = null;
    target.mStatistics = null;
  }
}
