/*
 * Binds WuBaoAnPersonActivity's four view fields to views found by id under the given root, and
 * clears them again in unbind, which may run only once per binding.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class WuBaoAnPersonActivity_ViewBinding implements Unbinder {
  private WuBaoAnPersonActivity target;

  @UiThread
  public WuBaoAnPersonActivity_ViewBinding(WuBaoAnPersonActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error quoting the field description if the id is absent or the
    // view has another class.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.gv_wu_person, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuBaoAnPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.mRecyclerView = null;
  }
}
