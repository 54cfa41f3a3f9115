/*
 * Binds the activity's toolbar back area, toolbar title and list view to their layout ids. unbind
 * later clears those fields, and calling it a second time throws.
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

public class ReceiveMarkActivity_ViewBinding implements Unbinder {
  private ReceiveMarkActivity target;

  /**
   * Each lookup requires its view to exist and to match the given type.
   */
  @UiThread
  public ReceiveMarkActivity_ViewBinding(ReceiveMarkActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lvReceivemark = Utils.findRequiredViewAsType(source, R.id.lv_receivemark, "field 'lvReceivemark'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveMarkActivity target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.lvReceivemark = null;
  }
}
