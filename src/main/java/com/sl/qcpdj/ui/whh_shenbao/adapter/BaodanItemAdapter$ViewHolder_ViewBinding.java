/*
 * Binds the seven view fields of BaodanItemAdapter.ViewHolder, six text views and one image, to
 * the views of one item_baodan row, and clears them on unbind. The target reference marks the
 * binding as live, so only the first unbind succeeds.
 */
package com.sl.qcpdj.ui.whh_shenbao.adapter;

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

    // Each lookup throws if the id is missing under source or the view is of another class. The
    // quoted string names the field in that error.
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
    // A repeat unbind ends here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemBaodanId = null;
    target.tvItemBaodanAnimal = null;
    target.tvItemBaodanCompany = null;
    target.tvItemBaodanStart = null;
    target.tvItemBaodanEnd = null;
    target.tvItemBaodanType = null;
    target.iv = null;
  }
}
