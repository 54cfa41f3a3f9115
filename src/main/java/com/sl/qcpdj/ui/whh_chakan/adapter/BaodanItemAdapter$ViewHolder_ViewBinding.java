/*
 * Fills the seven view fields of a BaodanItemAdapter.ViewHolder from a row view by resource id,
 * and clears them again on unbind. Each lookup fails with an error naming the field if its view is
 * missing from the source or has a different type.
 */
package com.sl.qcpdj.ui.whh_chakan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class BaodanItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaodanItemAdapter.ViewHolder target;

  @UiThread
  public BaodanItemAdapter$ViewHolder_ViewBinding(BaodanItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemBaodanId = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_id, "field 'tvItemBaodanId'", TextView.class);
    target.tvItemBaodanAnimal = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_animal, "field 'tvItemBaodanAnimal'", TextView.class);
    target.tvItemBaodanCompany = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_company, "field 'tvItemBaodanCompany'", TextView.class);
    target.tvItemBaodanStart = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_start, "field 'tvItemBaodanStart'", TextView.class);
    target.tvItemBaodanEnd = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_end, "field 'tvItemBaodanEnd'", TextView.class);
    target.tvItemBaodanType = Utils.findRequiredViewAsType(source, R.id.tv_item_baodan_type, "field 'tvItemBaodanType'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_item_baodan, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaodanItemAdapter.ViewHolder target = this.target;
    // Unbinding works once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views while the holder object
    // itself lives on.
    target.tvItemBaodanId = null;
    target.tvItemBaodanAnimal = null;
    target.tvItemBaodanCompany = null;
    target.tvItemBaodanStart = null;
    target.tvItemBaodanEnd = null;
    target.tvItemBaodanType = null;
    target.iv = null;
  }
}
