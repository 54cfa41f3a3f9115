/*
 * Butter Knife binding that fills a SelectItemAdapter.MyViewHolder's two view fields from the row
 * layout and later clears them. The constructor looks up each view by id inside source, checking
 * its type, and unbind nulls those fields and the stored target.
 */
package com.sl.qcpdj.ui.whh_shenbao.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class SelectItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectItemAdapter.MyViewHolder target;

  @UiThread
  public SelectItemAdapter$MyViewHolder_ViewBinding(SelectItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvItemSelectItem = Utils.findRequiredViewAsType(source, R.id.tv_item_select_item, "field 'tvItemSelectItem'", TextView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel_item_select_item, "field 'rel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectItemAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemSelectItem = null;
    target.rel = null;
  }
}
