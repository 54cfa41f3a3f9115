/*
 * Connects a NotificationListActivity to its layout. The constructor finds the toolbar back area,
 * the toolbar title and the list view under the root view, checks each one's class, and stores it
 * in the activity. unbind clears the three fields and the activity reference, and throws if it has
 * already been called.
 */
package com.sl.qcpdj.ui.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class NotificationListActivity_ViewBinding implements Unbinder {
  private NotificationListActivity target;

  @UiThread
  public NotificationListActivity_ViewBinding(NotificationListActivity target, View view) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lvReceivemark = Utils.findRequiredViewAsType(view, R.id.lv_receivemark, "field 'lvReceivemark'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.lvReceivemark = null;
  }
}
