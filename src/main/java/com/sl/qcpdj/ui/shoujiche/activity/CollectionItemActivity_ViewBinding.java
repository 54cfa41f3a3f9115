/*
 * Binds CollectionItemActivity's toolbar back area, title and receive list to views found by id in
 * source. unbind nulls those three fields so the activity stops holding them.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class CollectionItemActivity_ViewBinding implements Unbinder {
  private CollectionItemActivity target;

  @UiThread
  public CollectionItemActivity_ViewBinding(CollectionItemActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lvReceivemark = Utils.findRequiredViewAsType(source, R.id.lv_receivemark, "field 'lvReceivemark'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionItemActivity target = this.target;
    // A cleared target marks the binding as used up, so a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.lvReceivemark = null;
  }
}
