/*
 * Binds and clears the three TextViews of a StatisticsAdapter.ViewHolder for ButterKnife. The
 * constructor looks up each one by id in the row view and throws if an id is missing or is not a
 * TextView. unbind nulls the target before the fields, so a repeated call throws
 * IllegalStateException instead of clearing the fields twice.
 */
package com.sl.qcpdj.ui.whh_chakan.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class StatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatisticsAdapter.ViewHolder target;

  @UiThread
  public StatisticsAdapter$ViewHolder_ViewBinding(StatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears in the error message when the lookup fails.
    target.tvName1Statistics = Utils.findRequiredViewAsType(source, R.id.tv_name1_statistics, "field 'tvName1Statistics'", TextView.class);
    target.tvNumber1Statistics = Utils.findRequiredViewAsType(source, R.id.tv_number1_statistics, "field 'tvNumber1Statistics'", TextView.class);
    target.tvAmount1Statistics = Utils.findRequiredViewAsType(source, R.id.tv_amount1_statistics, "field 'tvAmount1Statistics'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName1Statistics = null;
    target.tvNumber1Statistics = null;
    target.tvAmount1Statistics = null;
  }
}
