/*
 * Binds six views of a WuChuliDetailActivity to its fields and later clears them. The constructor
 * looks up each view in the source hierarchy by resource id and casts it to the field's type.
 * ButterKnife's lookup throws when a view is missing or has another type, so the layout must
 * contain every id listed. unbind nulls the same six fields and works once per binding.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class WuChuliDetailActivity_ViewBinding implements Unbinder {
  private WuChuliDetailActivity target;

  @UiThread
  public WuChuliDetailActivity_ViewBinding(WuChuliDetailActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    // The view is cast to CheckBox, so the view at this id must be a CheckBox or a subclass of it.
    target.tvWuDetailAll = Utils.findRequiredViewAsType(source, R.id.tv_wu_detail_all, "field 'tvWuDetailAll'", CheckBox.class);
    target.rvWuDetail = Utils.findRequiredViewAsType(source, R.id.rv_wu_detail, "field 'rvWuDetail'", RecyclerView.class);
    target.relWuDetailAll = Utils.findRequiredViewAsType(source, R.id.rel_wu_detail_all, "field 'relWuDetailAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuChuliDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.tvWuDetailAll = null;
    target.rvWuDetail = null;
    target.relWuDetailAll = null;
  }
}
