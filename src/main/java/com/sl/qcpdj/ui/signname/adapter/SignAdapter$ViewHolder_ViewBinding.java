/*
 * Binds the message text, time text and check box fields of a SignAdapter row holder to the row
 * layout's views by id, throwing if a required view is missing or of another type; unbind resets
 * those fields to null.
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

public class SignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignAdapter.ViewHolder holder;

  @UiThread
  public SignAdapter$ViewHolder_ViewBinding(SignAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tvItemQuickMessage = Utils.findRequiredViewAsType(source, R.id.tv_item_quick_message, "field 'tvItemQuickMessage'", TextView.class);
    holder.tvItemQuickTime = Utils.findRequiredViewAsType(source, R.id.tv_item_quick_time, "field 'tvItemQuickTime'", TextView.class);
    holder.cb = Utils.findRequiredViewAsType(source, R.id.check_item_quick, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.holder before the fields means a repeated unbind throws IllegalStateException
    // rather than passing silently.
    SignAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvItemQuickMessage = null;
    holder.tvItemQuickTime = null;
    holder.cb = null;
  }
}
