/*
 * Binds AutoCameraActivity's @BindView fields to views found under a given root and clears them
 * again. The constructor looks up each of the twelve ids and assigns the typed view to its field,
 * and unbind sets the same twelve fields to null. Each lookup uses findRequiredViewAsType, which
 * fails on a missing id or on a view of the wrong class.
 */
package com.sl.qcpdj.carema;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;
import com.sl.qcpdj.R;

public class AutoCameraActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private AutoCameraActivity target;

  @UiThread
  public AutoCameraActivity_ViewBinding(AutoCameraActivity target, View source) {
    this.target = target;

    // The string names the field in the exception thrown when the id is missing or the view is not
    // an ImageButton.
    target.pictures = Utils.findRequiredViewAsType(source, R.id.pictures, "field 'pictures'", ImageButton.class);
    target.ivAutoCameraDelete = Utils.findRequiredViewAsType(source, R.id.iv_auto_camera_delete, "field 'ivAutoCameraDelete'", ImageView.class);
    target.ivAutoCameraRight = Utils.findRequiredViewAsType(source, R.id.iv_auto_camera_right, "field 'ivAutoCameraRight'", ImageView.class);
    target.ivAutoCamera = Utils.findRequiredViewAsType(source, R.id.iv_auto_camera, "field 'ivAutoCamera'", ImageView.class);
    target.relAutoCamera = Utils.findRequiredViewAsType(source, R.id.rel_auto_camera, "field 'relAutoCamera'", RelativeLayout.class);
    target.turn = Utils.findRequiredViewAsType(source, R.id.turn, "field 'turn'", ImageButton.class);
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCameraView'", CameraView.class);
    target.getBackTv = Utils.findRequiredViewAsType(source, R.id.get_back_tv, "field 'getBackTv'", TextView.class);
    target.suchdeathsTv = Utils.findRequiredViewAsType(source, R.id.suchdeaths_tv, "field 'suchdeathsTv'", TextView.class);
    target.titleOther = Utils.findRequiredViewAsType(source, R.id.title_other, "field 'titleOther'", ImageView.class);
    target.relToolbar = Utils.findRequiredViewAsType(source, R.id.rel_toolbar, "field 'relToolbar'", RelativeLayout.class);
    target.takePicture = Utils.findRequiredViewAsType(source, R.id.take_picture, "field 'takePicture'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoCameraActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the check above catches any later call.
    this.target = null;

    // Nulling drops the activity's references to the views; after this, any access to a bound
    // field in the activity reads null.
    target.pictures = null;
    target.ivAutoCameraDelete = null;
    target.ivAutoCameraRight = null;
    target.ivAutoCamera = null;
    target.relAutoCamera = null;
    target.turn = null;
    target.mCameraView = null;
    target.getBackTv = null;
    target.suchdeathsTv = null;
    target.titleOther = null;
    target.relToolbar = null;
    target.takePicture = null;
  }
}
