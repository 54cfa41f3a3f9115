/*
 * Binds the title and the two choice tiles of the distribution chooser, and clears them on unbind.
 * A missing id or a wrong type throws during binding, and a second unbind call throws.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class EarmarkDistributionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the guard checks.
   */
  private EarmarkDistributionActivity target;

  @UiThread
  public EarmarkDistributionActivity_ViewBinding(EarmarkDistributionActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The tiles must be AutoRelativeLayout in the layout, or the cast check throws.
    target.lilaCheckYes = Utils.findRequiredViewAsType(source, R.id.lila_check_yes, "field 'lilaCheckYes'", AutoRelativeLayout.class);
    target.lilaCheckNo = Utils.findRequiredViewAsType(source, R.id.lila_check_no, "field 'lilaCheckNo'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarmarkDistributionActivity target = this.target;
    // Prevents clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.lilaCheckYes = null;
    target.lilaCheckNo = null;
  }
}
