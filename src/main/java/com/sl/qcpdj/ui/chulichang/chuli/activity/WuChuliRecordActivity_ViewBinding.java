/*
 * Binds the record list screen's back button, title TextView, SmartRefreshLayout and ListView into
 * WuChuliRecordActivity's fields by id. unbind() sets those four fields to null. Because unbind()
 * clears the stored target, a second call throws. The title field is named toolbarTitl, and the
 * binding uses that exact field name.
 */
package com.sl.qcpdj.ui.chulichang.chuli.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;

public class WuChuliRecordActivity_ViewBinding implements Unbinder {
  private WuChuliRecordActivity target;

  @UiThread
  public WuChuliRecordActivity_ViewBinding(WuChuliRecordActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitl = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitl'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuChuliRecordActivity target = this.target;
    // This guard makes unbind() usable once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the list, the refresh layout
    // and the toolbar views.
    target.toolbarBack = null;
    target.toolbarTitl = null;
    target.smartRefresh = null;
    target.listView = null;
  }
}
