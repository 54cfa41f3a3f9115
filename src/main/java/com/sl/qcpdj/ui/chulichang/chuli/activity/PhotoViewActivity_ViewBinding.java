/*
 * Binds the photo screen's title TextView, back RelativeLayout and ZoomImageView into
 * PhotoViewActivity's fields by id. unbind() sets those three fields to null. A second unbind()
 * call throws, because the target reference is cleared on the first call.
 */
package com.sl.qcpdj.ui.chulichang.chuli.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ZoomImageView;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.ivPhotoview = Utils.findRequiredViewAsType(source, R.id.iv_photoview, "field 'ivPhotoview'", ZoomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind() call fails at the guard
    // above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarBack = null;
    target.ivPhotoview = null;
  }
}
