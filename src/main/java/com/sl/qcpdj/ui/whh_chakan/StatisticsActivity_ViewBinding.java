/*
 * Connects StatisticsActivity's annotated view fields to views in the inflated layout, and nulls
 * them all again in unbind. No click listeners are bound here: the back button is registered by
 * the activity through setOnClick. Every lookup is required and checks the view's type, so a
 * missing id or a wrong view class in activity_statistics fails when binding runs and not later
 * when a field is used.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses the null state to detect a second call.
   */
  private StatisticsActivity target;

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
    this.target = target;

    // mReturn must be bound before initListener registers it, or setOnClick would receive null.
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mReturn'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_number1_statistics, "field 'mNumber1'", TextView.class);
    target.mAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1_statistics, "field 'mAmount1'", TextView.class);
    target.mNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number2_statistics, "field 'mNumber2'", TextView.class);
    target.mAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_amount2_statistics, "field 'mAmount2'", TextView.class);
    target.mNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_number3_statistics, "field 'mNumber3'", TextView.class);
    target.mAmount3 = Utils.findRequiredViewAsType(source, R.id.tv_amount3_statistics, "field 'mAmount3'", TextView.class);
    target.mNumber4 = Utils.findRequiredViewAsType(source, R.id.tv_number4_statistics, "field 'mNumber4'", TextView.class);
    target.mAmount4 = Utils.findRequiredViewAsType(source, R.id.tv_amount4_statistics, "field 'mAmount4'", TextView.class);
    target.mNumber5 = Utils.findRequiredViewAsType(source, R.id.tv_number5_statistics, "field 'mNumber5'", TextView.class);
    target.mAmount5 = Utils.findRequiredViewAsType(source, R.id.tv_amount5_statistics, "field 'mAmount5'", TextView.class);
    // mTotal and mAmount6 receive the total quantity and amount from a successful response; lvTj
    // below receives the StatisticsAdapter.
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_statistics, "field 'mTotal'", TextView.class);
    target.mAmount6 = Utils.findRequiredViewAsType(source, R.id.tv_amount6_statistics, "field 'mAmount6'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1_statistics, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2_statistics, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3_statistics, "field 'tvName3'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4_statistics, "field 'tvName4'", TextView.class);
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5_statistics, "field 'tvName5'", TextView.class);
    target.lvTj = Utils.findRequiredViewAsType(source, R.id.lv_tj, "field 'lvTj'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer points at the
    // activity even while the fields are being nulled.
    this.target = null;

    // Every bound field is set to null so the views cannot be reached through the activity after
    // unbinding; there is no listener to detach, unlike the SignaActivity binding.
    target.mReturn = null;
    target.mTitle = null;
    target.mNumber1 = null;
    target.mAmount1 = null;
    target.mNumber2 = null;
    target.mAmount2 = null;
    target.mNumber3 = null;
    target.mAmount3 = null;
    target.mNumber4 = null;
    target.mAmount4 = null;
    target.mNumber5 = null;
    target.mAmount5 = null;
    target.mTotal = null;
    target.mAmount6 = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvName4 = null;
    target.tvName5 = null;
    target.lvTj = null;
  }
}
