/*
 * Connects the message text, time text and check box of a QuickLipeiAdapter row holder to the
 * views with the matching ids in the row layout, and on unbind clears those holder fields so the
 * views can be released. Each lookup throws if the id is missing or the view has another type.
 */
package com.sl.qcpdj.ui.signname.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class QuickLipeiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuickLipeiAdapter.ViewHolder holder;

  @UiThread
  public QuickLipeiAdapter$ViewHolder_ViewBinding(QuickLipeiAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvItemQuickMessage = Utils.findRequiredViewAsType(source, R.id.tv_item_quick_message, "field 'tvItemQuickMessage'", TextView.class);
    holder.tvItemQuickTime = Utils.findRequiredViewAsType(source, R.id.tv_item_quick_time, "field 'tvItemQuickTime'", TextView.class);
    holder.cb = Utils.findRequiredViewAsType(source, R.id.check_item_quick, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the stored holder before clearing the fields makes any later unbind throw
    // IllegalStateException.
    QuickLipeiAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvItemQuickMessage = null;
    holder.tvItemQuickTime = null;
    holder.cb = null;
  }
}
