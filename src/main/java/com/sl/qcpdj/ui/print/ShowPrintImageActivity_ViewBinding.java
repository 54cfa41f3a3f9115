/*
 * Fills the four view fields of ShowPrintImageActivity by looking up their ids under a source
 * view, and clears them again on unbind. The one-argument constructor searches the activity's
 * window decor view. Each lookup fails if the id is absent or the view has another type.
 */
package com.sl.qcpdj.ui.print;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class ShowPrintImageActivity_ViewBinding implements Unbinder {
  private ShowPrintImageActivity target;

  @UiThread
  public ShowPrintImageActivity_ViewBinding(ShowPrintImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPrintImageActivity_ViewBinding(ShowPrintImageActivity target, View source) {
    this.target = target;

    target.tool = Utils.findRequiredViewAsType(source, R.id.tool, "field 'tool'", FrameLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPrintImageActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.img = null;
  }
}
