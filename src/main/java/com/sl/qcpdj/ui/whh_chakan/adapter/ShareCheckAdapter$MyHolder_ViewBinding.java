/*
 * Binds and clears the three TextViews of a ShareCheckAdapter.MyHolder for ButterKnife. The
 * constructor finds each view by id in the item view and throws if one is missing or is not a
 * TextView. unbind clears the target before the fields, so a second call throws
 * IllegalStateException.
 */
package com.sl.qcpdj.ui.whh_chakan.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class ShareCheckAdapter$MyHolder_ViewBinding implements Unbinder {
  private ShareCheckAdapter.MyHolder target;

  @UiThread
  public ShareCheckAdapter$MyHolder_ViewBinding(ShareCheckAdapter.MyHolder target, View source) {
    this.target = target;

    target.itemEarmark = Utils.findRequiredViewAsType(source, R.id.tv_earmark_item_share_check, "field 'itemEarmark'", TextView.class);
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_item_share_check, "field 'itemNumber'", TextView.class);
    target.itemState = Utils.findRequiredViewAsType(source, R.id.tv_state_item_share_check, "field 'itemState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCheckAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the null check.
    this.target = null;

    target.itemEarmark = null;
    target.itemNumber = null;
    target.itemState = null;
  }
}
