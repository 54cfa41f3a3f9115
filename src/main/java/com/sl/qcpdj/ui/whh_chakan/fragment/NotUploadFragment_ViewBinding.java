/*
 * Looks up NotUploadFragment's spinner, search field, search text view, hint, RecyclerView and
 * batch-upload button by id under the given root view and assigns them to the fragment's fields.
 * unbind() sets all six fields back to null and can run only once per binding.
 */
package com.sl.qcpdj.ui.whh_chakan.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ClearEditText;

public class NotUploadFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Becoming null afterwards is what makes a second unbind
   * detectable.
   */
  private NotUploadFragment target;

  @UiThread
  public NotUploadFragment_ViewBinding(NotUploadFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout missing any of these views fails right here.
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.sp_search_not_upload_fragment, "field 'mSpinner'", Spinner.class);
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.et_search_not_upload_fragment, "field 'mClearEditText'", ClearEditText.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_not_upload_fragment, "field 'mSearch'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.tv_hint_not_upload_fragment, "field 'mHint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_search_not_upload_fragment, "field 'mRecyclerView'", RecyclerView.class);
    target.mAllUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload_not_upload_fragment, "field 'mAllUpload'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotUploadFragment target = this.target;
    // A second unbind throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the bound views.
    target.mSpinner = null;
    target.mClearEditText = null;
    target.mSearch = null;
    target.mHint = null;
    target.mRecyclerView = null;
    target.mAllUpload = null;
  }
}
