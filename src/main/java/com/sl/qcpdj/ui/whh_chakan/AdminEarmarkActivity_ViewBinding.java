/*
 * Connects AdminEarmarkActivity to its layout views: the constructor looks up each required id in
 * the source view and writes it into the matching activity field, covering the toolbar back, title
 * and right-hand text, the statistics and finish buttons, the expandable earmark list and the info
 * text. unbind clears every one of those seven fields and drops the target reference, so the
 * activity must stop touching these views afterwards.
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

public class AdminEarmarkActivity_ViewBinding implements Unbinder {
  private AdminEarmarkActivity target;

  @UiThread
  public AdminEarmarkActivity_ViewBinding(AdminEarmarkActivity target, View source) {
    this.target = target;

    // Uses the same toolbar ids as AdminEarmarkActivity2, so both screens share one toolbar
    // layout.
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mReturn'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mStatistics = Utils.findRequiredViewAsType(source, R.id.bt_admin_earmark_statistics, "field 'mStatistics'", Button.class);
    target.mOK = Utils.findRequiredViewAsType(source, R.id.bt_admin_earmark_finish, "field 'mOK'", Button.class);
    target.elvAdminEarmark = Utils.findRequiredViewAsType(source, R.id.elv_admin_earmark, "field 'elvAdminEarmark'", ExpandableListView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mShare'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info_admin_earmark, "field 'info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminEarmarkActivity target = this.target;
    // Throws if called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mTitle = null;
    target.mStatistics = null;
    target.mOK = null;
    target.elvAdminEarmark = null;
    target.mShare = null;
    target.info = null;
  }
}
