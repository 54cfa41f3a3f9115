/*
 * Binds the five view fields of a JieshouSignAdapter row holder to views in the row and nulls them
 * on unbind. ButterKnife.bind in the holder's constructor reaches this class. A missing id, or a
 * view of an unexpected type, makes the lookup throw.
 */
package com.sl.qcpdj.ui.signname.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class JieshouSignAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private JieshouSignAdapter.MyViewHolder target;

  @UiThread
  public JieshouSignAdapter$MyViewHolder_ViewBinding(JieshouSignAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The CheckBox and its surrounding RelativeLayout are kept apart because the adapter attaches
    // a separate click listener to each.
    target.checkItemWuDetail = Utils.findRequiredViewAsType(source, R.id.check_item_wu_detail, "field 'checkItemWuDetail'", CheckBox.class);
    target.checkItemWuDetail1 = Utils.findRequiredViewAsType(source, R.id.check_item_wu_detail_1, "field 'checkItemWuDetail1'", RelativeLayout.class);
    target.tvItemWuDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_item_wu_detail_date, "field 'tvItemWuDetailDate'", TextView.class);
    target.tvItemWuDetailDanju = Utils.findRequiredViewAsType(source, R.id.tv_item_wu_detail_danju, "field 'tvItemWuDetailDanju'", TextView.class);
    target.tvItemWuDetailSiwang = Utils.findRequiredViewAsType(source, R.id.tv_item_wu_detail_siwang, "field 'tvItemWuDetailSiwang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JieshouSignAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so calling unbind twice throws at the check above.
    this.target = null;

    target.checkItemWuDetail = null;
    target.checkItemWuDetail1 = null;
    target.tvItemWuDetailDate = null;
    target.tvItemWuDetailDanju = null;
    target.tvItemWuDetailSiwang = null;
  }
}
