/*
 * Binds the four text fields of a SearchFarmItemAdapter.ViewHolder to views looked up by id in one
 * item_pasture row, then clears them. ButterKnife.bind in the holder's constructor creates an
 * instance, and unbind may be called once.
 */
package com.sl.qcpdj.ui.whh_shenbao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class SearchFarmItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchFarmItemAdapter.ViewHolder target;

  @UiThread
  public SearchFarmItemAdapter$ViewHolder_ViewBinding(SearchFarmItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These are the same ids PastureItemAdapter binds; each lookup throws if the id is absent or
    // the view is not a TextView.
    target.tvItemPasture = Utils.findRequiredViewAsType(source, R.id.tv_item_pasture, "field 'tvItemPasture'", TextView.class);
    target.tvItemPastureAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_pasture_address, "field 'tvItemPastureAddress'", TextView.class);
    target.tvItemPastureNoid = Utils.findRequiredViewAsType(source, R.id.tv_item_pasture_noid, "field 'tvItemPastureNoid'", TextView.class);
    target.tvItemPasturePhone = Utils.findRequiredViewAsType(source, R.id.tv_item_pasture_phone, "field 'tvItemPasturePhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFarmItemAdapter.ViewHolder target = this.target;
    // Clearing target first turns any later unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemPasture = null;
    target.tvItemPastureAddress = null;
    target.tvItemPastureNoid = null;
    target.tvItemPasturePhone = null;
  }
}
