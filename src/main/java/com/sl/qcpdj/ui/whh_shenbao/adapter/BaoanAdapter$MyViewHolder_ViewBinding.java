/*
 * Wires the nine view fields of BaoanAdapter.MyViewHolder to the views of one inflated item row,
 * and clears them again in unbind. The constructor looks up each id under the source view and
 * casts it to the field's type. unbind reverses that step. The target reference also serves as the
 * live-binding flag, so unbind succeeds only once per binding.
 */
package com.sl.qcpdj.ui.whh_shenbao.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class BaoanAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BaoanAdapter.MyViewHolder target;

  @UiThread
  public BaoanAdapter$MyViewHolder_ViewBinding(BaoanAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or if the found view is not
    // of the given class. The quoted field name is used in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvItemBaodanName = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_name, "field 'tvItemBaodanName'", TextView.class);
    target.tvItemBaodanPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_phone, "field 'tvItemBaodanPhone'", TextView.class);
    target.tvItemBaodanNum = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_num, "field 'tvItemBaodanNum'", TextView.class);
    target.tvItemBaodanAnimal = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_animal, "field 'tvItemBaodanAnimal'", TextView.class);
    target.tvItemBaodanAdd = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_address, "field 'tvItemBaodanAdd'", TextView.class);
    target.lilyWhy = Utils.findRequiredViewAsType(source, R.id.lily_why, "field 'lilyWhy'", LinearLayout.class);
    target.tvShowWhy = Utils.findRequiredViewAsType(source, R.id.tv_show_why, "field 'tvShowWhy'", TextView.class);
    target.btBaodanChulan = Utils.findRequiredViewAsType(source, R.id.bt_baodan_chulan, "field 'btBaodanChulan'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoanAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvItemBaodanName = null;
    target.tvItemBaodanPhone = null;
    target.tvItemBaodanNum = null;
    target.tvItemBaodanAnimal = null;
    target.tvItemBaodanAdd = null;
    target.lilyWhy = null;
    target.tvShowWhy = null;
    target.btBaodanChulan = null;
  }
}
