/*
 * Binds InputCodeActivity's toolbar back, title and right views by id and clears them on unbind. A
 * missing or wrongly typed view makes findRequiredViewAsType fail with the field's name. unbind
 * clears the target first, so a second call throws IllegalStateException. The activity looks up
 * the code view and the commit layout itself.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitl = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitl'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitl = null;
    target.toolbarRight = null;
  }
}
