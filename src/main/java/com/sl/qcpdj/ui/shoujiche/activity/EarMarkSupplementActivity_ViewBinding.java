/*
 * Binds the view fields of EarMarkSupplementActivity to the views in its layout and clears them
 * again on unbind. The constructor looks up each id in source and casts the view to the field's
 * type. ButterKnife's findRequiredViewAsType fails with an error that names the field when the
 * view is absent or of another type. unbind clears the target reference before nulling each bound
 * field, so a second call throws IllegalStateException.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class EarMarkSupplementActivity_ViewBinding implements Unbinder {
  private EarMarkSupplementActivity target;

  @UiThread
  public EarMarkSupplementActivity_ViewBinding(EarMarkSupplementActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lvReported = Utils.findRequiredViewAsType(source, R.id.lv_reported, "field 'lvReported'", ListView.class);
    target.btReportedAgain = Utils.findRequiredViewAsType(source, R.id.bt_reported_again, "field 'btReportedAgain'", Button.class);
    target.btReportedCommit = Utils.findRequiredViewAsType(source, R.id.bt_reported_commit, "field 'btReportedCommit'", Button.class);
    target.etMarkLoss = Utils.findRequiredViewAsType(source, R.id.et_mark_loss, "field 'etMarkLoss'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarMarkSupplementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.lvReported = null;
    target.btReportedAgain = null;
    target.btReportedCommit = null;
    target.etMarkLoss = null;
  }
}
