/*
 * Looks up the refresh layout and the list view by id in the given root view and assigns them to
 * the fragment's bound fields; unbind sets those fields back to null.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;

public class YijiaoTongjiFragment_ViewBinding implements Unbinder {
  private YijiaoTongjiFragment target;

  @UiThread
  public YijiaoTongjiFragment_ViewBinding(YijiaoTongjiFragment target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YijiaoTongjiFragment target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.listView = null;
  }
}
