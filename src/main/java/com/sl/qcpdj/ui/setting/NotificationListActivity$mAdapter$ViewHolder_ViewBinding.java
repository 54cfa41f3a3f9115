/*
 * Fills one list row's holder. The constructor finds the title, time and content text views inside
 * the row view passed as source and assigns them to the holder's fields. unbind clears those
 * fields again. Because the holder is nested in the adapter, which is itself nested in
 * NotificationListActivity, the type is named through both outer classes. A second unbind throws,
 * since target is already null.
 */
package com.sl.qcpdj.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class NotificationListActivity$mAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationListActivity.mAdapter.ViewHolder target;

  @UiThread
  public NotificationListActivity$mAdapter$ViewHolder_ViewBinding(NotificationListActivity.mAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvShowContent = Utils.findRequiredViewAsType(source, R.id.tv_show_content, "field 'tvShowContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListActivity.mAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvShowContent = null;
  }
}
