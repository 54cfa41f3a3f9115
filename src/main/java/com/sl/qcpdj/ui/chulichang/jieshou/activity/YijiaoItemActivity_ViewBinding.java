/*
 * Binds the toolbar, the refresh layout and the list of a YijiaoItemActivity to its fields, and
 * clears them again. Each view is found by id in the source hierarchy and cast to the field's
 * type, and a missing or mistyped view throws. unbind nulls all four fields and may be called only
 * once per binding.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.activity;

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

public class YijiaoItemActivity_ViewBinding implements Unbinder {
  private YijiaoItemActivity target;

  @UiThread
  public YijiaoItemActivity_ViewBinding(YijiaoItemActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YijiaoItemActivity target = this.target;
    // unbind clears target right after this check, so a repeated call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.smartRefresh = null;
    target.listView = null;
  }
}
