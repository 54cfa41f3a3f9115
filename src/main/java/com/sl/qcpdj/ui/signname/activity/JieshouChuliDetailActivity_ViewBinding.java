/*
 * Generated ButterKnife binder that fills the activity's six @BindView fields from a root view and
 * clears them again. The constructor looks up each id in source and casts it to the field's type.
 * unbind nulls the same fields and detaches the target.
 */
package com.sl.qcpdj.ui.signname.activity;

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

public class JieshouChuliDetailActivity_ViewBinding implements Unbinder {
  private JieshouChuliDetailActivity target;

  @UiThread
  public JieshouChuliDetailActivity_ViewBinding(JieshouChuliDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout and the field declarations must match.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'titleRight'", TextView.class);
    target.tvWuDetailAll = Utils.findRequiredViewAsType(source, R.id.tv_wu_detail_all, "field 'tvWuDetailAll'", CheckBox.class);
    target.relWuDetailAll = Utils.findRequiredViewAsType(source, R.id.rel_wu_detail_all, "field 'relWuDetailAll'", RelativeLayout.class);
    target.rvWuJieshouDetail = Utils.findRequiredViewAsType(source, R.id.rv_wu_jieshou_detail, "field 'rvWuJieshouDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JieshouChuliDetailActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.titleRight = null;
    target.tvWuDetailAll = null;
    target.relWuDetailAll = null;
    target.rvWuJieshouDetail = null;
  }
}
