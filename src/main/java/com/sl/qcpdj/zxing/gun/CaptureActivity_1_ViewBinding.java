/*
 * ButterKnife view binding for CaptureActivity_1. The constructors look up the three views by id,
 * using the window's decor view by default, and store them in the activity's fields. unbind sets
 * those fields back to null. A second call to unbind throws, because the stored activity reference
 * is cleared on the first call.
 */
package com.sl.qcpdj.zxing.gun;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.zxing.view.ViewfinderView;

public class CaptureActivity_1_ViewBinding implements Unbinder {
  private CaptureActivity_1 activity;

  @UiThread
  public CaptureActivity_1_ViewBinding(CaptureActivity_1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_1_ViewBinding(CaptureActivity_1 activity, View source) {
    this.activity = activity;

    // Throws if a view with this id is missing or has a different type; the quoted text names the
    // field in that error.
    activity.surfaceView = Utils.findRequiredViewAsType(source, R.id.sv_capture1, "field 'surfaceView'", SurfaceView.class);
    activity.viewfinderView = Utils.findRequiredViewAsType(source, R.id.vfv_capture1, "field 'viewfinderView'", ViewfinderView.class);
    activity.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureActivity_1 target = this.activity;
    // The activity reference is the only sign that binding has happened, so its being null means
    // unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.surfaceView = null;
    target.viewfinderView = null;
    target.layoutBottom = null;
  }
}
