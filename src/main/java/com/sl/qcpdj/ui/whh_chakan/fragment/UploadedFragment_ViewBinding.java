/*
 * Connects the fragment's ten view fields to the views of an inflated layout by id, and detaches
 * them again. The constructor fills each field with a required, typed lookup, and unbind nulls
 * them all and may be called only once.
 */
package com.sl.qcpdj.ui.whh_chakan.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jkb.slidemenu.SlideMenuLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ClearEditText;
import com.sl.qcpdj.view.NoScrollGridView;

public class UploadedFragment_ViewBinding implements Unbinder {
  private UploadedFragment target;

  @UiThread
  public UploadedFragment_ViewBinding(UploadedFragment target, View source) {
    this.target = target;

    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.et_search_uploaded, "field 'mClearEditText'", ClearEditText.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_uploaded, "field 'mSearch'", TextView.class);
    target.mNothing = Utils.findRequiredViewAsType(source, R.id.tv_hint_uploaded, "field 'mNothing'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_search_uploaded, "field 'mRecyclerView'", RecyclerView.class);
    target.mScreening = Utils.findRequiredViewAsType(source, R.id.tv_screening_uploaded, "field 'mScreening'", TextView.class);
    target.mSlideMenuLayout = Utils.findRequiredViewAsType(source, R.id.sm_survey_uploaded, "field 'mSlideMenuLayout'", SlideMenuLayout.class);
    target.mGridViewSml = Utils.findRequiredViewAsType(source, R.id.gv_sml_survey_list, "field 'mGridViewSml'", NoScrollGridView.class);
    target.mOKSml = Utils.findRequiredViewAsType(source, R.id.btn_sml_survey_list, "field 'mOKSml'", Button.class);
    target.mIsCheck = Utils.findRequiredViewAsType(source, R.id.tv_selectOver_uploaded, "field 'mIsCheck'", TextView.class);
    target.mNoCheck = Utils.findRequiredViewAsType(source, R.id.tv_received_uploaded, "field 'mNoCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadedFragment target = this.target;
    // target is nulled before the fields, so a second unbind reaches this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field releases the views after the fragment's view goes away, so they
    // must not be used after this point.
    target.mClearEditText = null;
    target.mSearch = null;
    target.mNothing = null;
    target.mRecyclerView = null;
    target.mScreening = null;
    target.mSlideMenuLayout = null;
    target.mGridViewSml = null;
    target.mOKSml = null;
    target.mIsCheck = null;
    target.mNoCheck = null;
  }
}
