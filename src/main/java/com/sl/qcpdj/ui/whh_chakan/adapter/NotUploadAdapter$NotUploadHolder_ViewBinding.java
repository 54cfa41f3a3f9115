/*
 * Binds and clears the ten view fields of a NotUploadAdapter.NotUploadHolder for ButterKnife: six
 * TextViews, two Buttons, the item LinearLayout and the CustomCircleProgressBar. The constructor
 * looks up each field by id in the item view and fails if an id is missing or has the wrong type.
 * unbind nulls the target first and then every field, so the holder keeps no views afterwards and
 * a second call throws IllegalStateException.
 */
package com.sl.qcpdj.ui.whh_chakan.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.CustomCircleProgressBar;

public class NotUploadAdapter$NotUploadHolder_ViewBinding implements Unbinder {
  private NotUploadAdapter.NotUploadHolder target;

  @UiThread
  public NotUploadAdapter$NotUploadHolder_ViewBinding(NotUploadAdapter.NotUploadHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error thrown when the view is missing or is not a
    // TextView.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date_item_not_upload, "field 'mDate'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name_item_not_upload, "field 'mName'", TextView.class);
    target.mIsCB = Utils.findRequiredViewAsType(source, R.id.tv_isCB_item_not_upload, "field 'mIsCB'", TextView.class);
    target.mMark = Utils.findRequiredViewAsType(source, R.id.tv_mark_item_not_upload, "field 'mMark'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_number1_item_not_upload, "field 'mNumber'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tv_item_not_upload_tip, "field 'tip'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit_item_not_upload, "field 'mEdit'", Button.class);
    target.mUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload_item_not_upload, "field 'mUpload'", Button.class);
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item_date_item_not_upload, "field 'mItem'", LinearLayout.class);
    // The type check here is against the custom progress bar class, so the layout must use that
    // view for this id.
    target.cpb = Utils.findRequiredViewAsType(source, R.id.cpb_item_not_upload, "field 'cpb'", CustomCircleProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotUploadAdapter.NotUploadHolder target = this.target;
    // Fails fast if bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mName = null;
    target.mIsCB = null;
    target.mMark = null;
    target.mNumber = null;
    target.tip = null;
    target.mEdit = null;
    target.mUpload = null;
    target.mItem = null;
    target.cpb = null;
  }
}
