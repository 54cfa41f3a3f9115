/*
 * Connects DeclareActivity's four toolbar fields to their views by id inside the given source
 * view, and clears them again in unbind. Each lookup fails at once if the view is missing or of
 * another type.
 */
package com.sl.qcpdj.ui.declare;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class DeclareActivity_ViewBinding implements Unbinder {
  private DeclareActivity target;

  @UiThread
  public DeclareActivity_ViewBinding(DeclareActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarTitlePoint = Utils.findRequiredViewAsType(source, R.id.toolbar_title_point, "field 'toolbarTitlePoint'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareActivity target = this.target;
    // A binding clears only once. A repeat unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbarTitlePoint = null;
    target.toolbar = null;
  }
}
