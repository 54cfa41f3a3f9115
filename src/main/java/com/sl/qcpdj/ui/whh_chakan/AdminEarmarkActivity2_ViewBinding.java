/*
 * Connects AdminEarmarkActivity2 to its layout: the constructor finds each required view by id in
 * the source view and stores it in the activity's matching field, and unbind later sets those
 * fields back to null. Binding the four toolbar and pager views must happen before the activity
 * uses them.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class AdminEarmarkActivity2_ViewBinding implements Unbinder {
  private AdminEarmarkActivity2 target;

  @UiThread
  public AdminEarmarkActivity2_ViewBinding(AdminEarmarkActivity2 target, View source) {
    this.target = target;

    target.getBackTv = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'getBackTv'", RelativeLayout.class);
    target.suchdeathsTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'suchdeathsTv'", TextView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mShare'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_admin_earmark, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminEarmarkActivity2 target = this.target;
    // A second unbind call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getBackTv = null;
    target.suchdeathsTv = null;
    target.mShare = null;
    target.mViewPager = null;
  }
}
