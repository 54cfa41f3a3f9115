/*
 * Binds the four text fields of a PastureItemAdapter.ViewHolder to views in one row, looked up by
 * id, and releases them again. The constructor runs when ButterKnife.bind is called from the
 * holder's constructor; unbind may be called only once.
 */
package com.sl.qcpdj.ui.whh_shenbao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class PastureItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PastureItemAdapter.ViewHolder target;

  @UiThread
  public PastureItemAdapter$ViewHolder_ViewBinding(PastureItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, so the row layout
    // must define all four ids.
    target.tvItemPasture = Utils.findRequiredViewAsType(source, R.id.tv_item_pasture, "field 'tvItemPasture'", TextView.class);
    target.tvItemPastureAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_pasture_address, "field 'tvItemPastureAddress'", TextView.class);
    target.tvItemPastureNoid = Utils.findRequiredViewAsType(source, R.id.tv_item_pasture_noid, "field 'tvItemPastureNoid'", TextView.class);
    target.tvItemPasturePhone = Utils.findRequiredViewAsType(source, R.id.tv_item_pasture_phone, "field 'tvItemPasturePhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastureItemAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already released, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemPasture = null;
    target.tvItemPastureAddress = null;
    target.tvItemPastureNoid = null;
    target.tvItemPasturePhone = null;
  }
}
