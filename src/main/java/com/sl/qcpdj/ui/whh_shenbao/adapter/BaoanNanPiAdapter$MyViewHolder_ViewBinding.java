/*
 * Binds the eight view fields of BaoanNanPiAdapter.MyViewHolder to the views of an item row, and
 * clears them on unbind. It reads the same ids as the BaoanAdapter row except tv_show_why, which
 * this holder has no field for. The target field marks whether the binding is live, so unbind
 * works only once.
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

public class BaoanNanPiAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BaoanNanPiAdapter.MyViewHolder target;

  @UiThread
  public BaoanNanPiAdapter$MyViewHolder_ViewBinding(BaoanNanPiAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the found view has another class. The
    // field is named in the error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvItemBaodanName = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_name, "field 'tvItemBaodanName'", TextView.class);
    target.tvItemBaodanPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_phone, "field 'tvItemBaodanPhone'", TextView.class);
    target.tvItemBaodanNum = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_num, "field 'tvItemBaodanNum'", TextView.class);
    target.tvItemBaodanAnimal = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_animal, "field 'tvItemBaodanAnimal'", TextView.class);
    target.tvItemBaodanAdd = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_address, "field 'tvItemBaodanAdd'", TextView.class);
    target.lilyWhy = Utils.findRequiredViewAsType(source, R.id.lily_why, "field 'lilyWhy'", LinearLayout.class);
    target.btBaodanChulan = Utils.findRequiredViewAsType(source, R.id.bt_baodan_chulan, "field 'btBaodanChulan'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoanNanPiAdapter.MyViewHolder target = this.target;
    // A non-null target is the precondition for unbind. Clearing it before nulling the fields
    // makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvItemBaodanName = null;
    target.tvItemBaodanPhone = null;
    target.tvItemBaodanNum = null;
    target.tvItemBaodanAnimal = null;
    target.tvItemBaodanAdd = null;
    target.lilyWhy = null;
    target.btBaodanChulan = null;
  }
}
