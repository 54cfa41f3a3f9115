/*
 * Connects the confirmation screen's sixteen views to EarmarkConfimActivity's fields and releases
 * them again. Each required lookup fails fast with the field's name if its id is missing or its
 * type differs. unbind clears the target first and then every field, and throws if bindings were
 * already cleared.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class EarmarkConfimActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private EarmarkConfimActivity target;

  @UiThread
  public EarmarkConfimActivity_ViewBinding(EarmarkConfimActivity target, View source) {
    this.target = target;

    // The activity depends on toolbarTitle being set here before initView writes the screen title
    // into it.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tv_no_list = Utils.findRequiredViewAsType(source, R.id.tv_no_list, "field 'tv_no_list'", TextView.class);
    // The panel is cast to AutoRelativeLayout, so the layout must declare that exact type at
    // sv_showAll or this lookup throws.
    target.svShowAll = Utils.findRequiredViewAsType(source, R.id.sv_showAll, "field 'svShowAll'", AutoRelativeLayout.class);
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
    target.tvEarmarkCode = Utils.findRequiredViewAsType(source, R.id.tv_earmark_code, "field 'tvEarmarkCode'", TextView.class);
    target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_bill_code, "field 'tvBillCode'", TextView.class);
    target.tvFarmName = Utils.findRequiredViewAsType(source, R.id.tv_farm_name, "field 'tvFarmName'", TextView.class);
    target.lila_farmName = Utils.findRequiredViewAsType(source, R.id.lila_farmName, "field 'lila_farmName'", LinearLayout.class);
    target.tvFarmName2 = Utils.findRequiredViewAsType(source, R.id.tv_farm_name2, "field 'tvFarmName2'", TextView.class);
    target.tvFarmPhone = Utils.findRequiredViewAsType(source, R.id.tv_farm_phone, "field 'tvFarmPhone'", TextView.class);
    target.tvHeadMarkNum = Utils.findRequiredViewAsType(source, R.id.tv_head_mark_num, "field 'tvHeadMarkNum'", TextView.class);
    target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
    // The RecyclerView bound here receives its layout manager in initView and its adapter in
    // showDetails.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // lilaButton is the row whose visibility the activity switches according to the confirmation
    // flag.
    target.lilaButton = Utils.findRequiredViewAsType(source, R.id.lila_button, "field 'lilaButton'", LinearLayout.class);
    target.btCheckNo = Utils.findRequiredViewAsType(source, R.id.bt_check_no, "field 'btCheckNo'", Button.class);
    target.btCheckYes = Utils.findRequiredViewAsType(source, R.id.bt_check_yes, "field 'btCheckYes'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarmarkConfimActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binder cannot be reused even if a step below
    // fails.
    this.target = null;

    // After these nulls, any late network callback that touches a view field would meet null.
    target.toolbarTitle = null;
    target.tv_no_list = null;
    target.svShowAll = null;
    target.tvUsed = null;
    target.tvEarmarkCode = null;
    target.tvBillCode = null;
    target.tvFarmName = null;
    target.lila_farmName = null;
    target.tvFarmName2 = null;
    target.tvFarmPhone = null;
    target.tvHeadMarkNum = null;
    target.tvItemType = null;
    target.rvList = null;
    target.lilaButton = null;
    target.btCheckNo = null;
    target.btCheckYes = null;
  }
}
