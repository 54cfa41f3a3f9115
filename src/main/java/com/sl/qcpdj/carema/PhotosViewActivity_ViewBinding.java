/*
 * Looks up the back icon and counter text of a PhotosViewActivity by id, stores them in its
 * fields, and nulls them when unbind is called.
 */
package com.sl.qcpdj.carema;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class PhotosViewActivity_ViewBinding implements Unbinder {
  private PhotosViewActivity target;

  @UiThread
  public PhotosViewActivity_ViewBinding(PhotosViewActivity target, View source) {
    this.target = target;

    // Throws at bind time if activity_photosview lacks either id or the view has another class.
    target.ivPhotoviewBack = Utils.findRequiredViewAsType(source, R.id.iv_photoview_back, "field 'ivPhotoviewBack'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotosViewActivity target = this.target;
    // unbind cannot run twice: the first call nulls target, so a repeat reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhotoviewBack = null;
    target.tvTip = null;
  }
}
