/*
 * Connects a NotificationComActivity to its layout by finding the title, content and notify text
 * views under the root view and storing them in its fields, checking each view's class along the
 * way. unbind clears those three fields and the activity reference; a second call throws.
 */
package com.sl.qcpdj.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class NotificationComActivity_ViewBinding implements Unbinder {
  private NotificationComActivity target;

  @UiThread
  public NotificationComActivity_ViewBinding(NotificationComActivity target, View view) {
    this.target = target;

    target.tvNotifyTitle = Utils.findRequiredViewAsType(view, R.id.tv_notify_title, "field 'tvNotifyTitle'", TextView.class);
    target.mNotifyContent = Utils.findRequiredViewAsType(view, R.id.tv_notify_content, "field 'mNotifyContent'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(view, R.id.tv_notify, "field 'tvNotify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationComActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotifyTitle = null;
    target.mNotifyContent = null;
    target.tvNotify = null;
  }
}
