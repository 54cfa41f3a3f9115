/*
 * Connects a MyViewHolder to the fifteen views of its row and detaches them again. Most are text
 * views, plus one image view and one linear layout. The constructor assigns each holder field from
 * source by ID and checks the view's class. unbind nulls the same fields and works only once per
 * binding; a second call throws.
 */
package com.sl.qcpdj.ui.declare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class DeclareListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is null after unbind.
   */
  private DeclareListAdapter.MyViewHolder target;

  @UiThread
  public DeclareListAdapter$MyViewHolder_ViewBinding(DeclareListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.tvDelTag = Utils.findRequiredViewAsType(source, R.id.tv_del_tag, "field 'tvDelTag'", TextView.class);
    // These lookups are typed: iv_flag must be an ImageView and lila_Time a LinearLayout,
    // otherwise the lookup throws instead of assigning.
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
    // The view with ID tv_item_amount is stored in the field tvAmount, so the field name and the
    // ID differ here.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_amount, "field 'tvAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
    target.lilaTime = Utils.findRequiredViewAsType(source, R.id.lila_Time, "field 'lilaTime'", LinearLayout.class);
    target.tvTimeDate = Utils.findRequiredViewAsType(source, R.id.tv_time_date, "field 'tvTimeDate'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvMakeTag = Utils.findRequiredViewAsType(source, R.id.tv_make_tag, "field 'tvMakeTag'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind finds null and throws.
    this.target = null;

    // Every field set in the constructor is cleared here, leaving the holder with no view
    // references.
    target.tvTopName = null;
    target.tvDelTag = null;
    target.ivFlag = null;
    target.tvItemType = null;
    target.tvAmount = null;
    target.tvTime = null;
    target.tvAddressStart = null;
    target.tvAddressEnd = null;
    target.lilaTime = null;
    target.tvTimeDate = null;
    target.tvLook = null;
    target.tvWork = null;
    target.tvDel = null;
    target.tvMakeTag = null;
    target.tvCheck = null;
  }
}
