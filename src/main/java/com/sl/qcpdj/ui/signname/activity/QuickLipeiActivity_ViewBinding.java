/*
 * Generated ButterKnife binder that fills QuickLipeiActivity's four view fields from the source
 * view by id and type, and nulls them again on unbind.
 */
package com.sl.qcpdj.ui.signname.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class QuickLipeiActivity_ViewBinding implements Unbinder {
  private QuickLipeiActivity target;

  @UiThread
  public QuickLipeiActivity_ViewBinding(QuickLipeiActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not of the
    // given type.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lvQuickLipei = Utils.findRequiredViewAsType(source, R.id.lv_quick_lipei, "field 'lvQuickLipei'", RecyclerView.class);
    target.tvQuickNomore = Utils.findRequiredViewAsType(source, R.id.tv_quick_nomore, "field 'tvQuickNomore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickLipeiActivity target = this.target;
    // unbind works only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.lvQuickLipei = null;
    target.tvQuickNomore = null;
  }
}
