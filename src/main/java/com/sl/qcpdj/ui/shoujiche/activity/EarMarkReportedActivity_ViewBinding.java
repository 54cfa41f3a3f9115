/*
 * Binds EarMarkReportedActivity's toolbar back area, title, reported list and its two buttons to
 * views found by id in source. unbind clears them and may run only once.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class EarMarkReportedActivity_ViewBinding implements Unbinder {
  private EarMarkReportedActivity target;

  @UiThread
  public EarMarkReportedActivity_ViewBinding(EarMarkReportedActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // lvReported must be a ListView in the layout, since the activity relies on its checked-row
    // flags. A view of another type fails the lookup here.
    target.lvReported = Utils.findRequiredViewAsType(source, R.id.lv_reported, "field 'lvReported'", ListView.class);
    target.btReportedAgain = Utils.findRequiredViewAsType(source, R.id.bt_reported_again, "field 'btReportedAgain'", Button.class);
    target.btReportedCommit = Utils.findRequiredViewAsType(source, R.id.bt_reported_commit, "field 'btReportedCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarMarkReportedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw rather than touch an
    // activity it no longer owns.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.lvReported = null;
    target.btReportedAgain = null;
    target.btReportedCommit = null;
  }
}
