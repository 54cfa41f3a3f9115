/*
 * Butter Knife binding for WuBaoAnPersonAdapter.MyViewHolder. It finds the title TextView, the
 * arrow ImageView and the nested RecyclerView by id in the item view and stores them in the
 * holder. unbind nulls all three fields and the target.
 */
package com.sl.qcpdj.ui.whh_shenbao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class WuBaoAnPersonAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WuBaoAnPersonAdapter.MyViewHolder target;

  @UiThread
  public WuBaoAnPersonAdapter$MyViewHolder_ViewBinding(WuBaoAnPersonAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvItemSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_select_title, "field 'tvItemSelectTitle'", TextView.class);
    target.ivItemSelect = Utils.findRequiredViewAsType(source, R.id.iv_item_select, "field 'ivItemSelect'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_item_select, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuBaoAnPersonAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind once the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemSelectTitle = null;
    target.ivItemSelect = null;
    target.mRecyclerView = null;
  }
}
