/*
 * Binds the toolbar views and the item list of a WuChuliItemActivity to its fields and clears them
 * again. The constructor looks up each view by id and casts it to the field's type, and it throws
 * if a view is missing or mistyped. unbind nulls the same four fields and can run only once.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class WuChuliItemActivity_ViewBinding implements Unbinder {
  private WuChuliItemActivity target;

  @UiThread
  public WuChuliItemActivity_ViewBinding(WuChuliItemActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.lvWuItem = Utils.findRequiredViewAsType(source, R.id.lv_wu_item, "field 'lvWuItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuChuliItemActivity target = this.target;
    // Calling unbind twice throws, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.lvWuItem = null;
  }
}
