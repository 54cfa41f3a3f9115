/*
 * Connects NewCollectionFragment's six view fields to the views with the matching IDs when
 * constructed, and sets them all back to null in unbind.
 */
package com.sl.qcpdj.ui.bingsichu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ClearEditText;

public class NewCollectionFragment_ViewBinding implements Unbinder {
  private NewCollectionFragment target;

  @UiThread
  public NewCollectionFragment_ViewBinding(NewCollectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is missing from the layout or the view has another
    // type; the quoted field name is used in that error.
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.et_search_survey_list, "field 'mClearEditText'", ClearEditText.class);
    target.mQuery = Utils.findRequiredViewAsType(source, R.id.tv_search_survey_list, "field 'mQuery'", TextView.class);
    target.mScreening = Utils.findRequiredViewAsType(source, R.id.tv_screening_survey_list, "field 'mScreening'", TextView.class);
    target.mNothing = Utils.findRequiredViewAsType(source, R.id.tv_hint_survey_list, "field 'mNothing'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_search_survey_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNewCollection = Utils.findRequiredViewAsType(source, R.id.tv_new_collection, "field 'tvNewCollection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCollectionFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call reaches the check
    // above.
    this.target = null;

    target.mClearEditText = null;
    target.mQuery = null;
    target.mScreening = null;
    target.mNothing = null;
    target.mRecyclerView = null;
    target.tvNewCollection = null;
  }
}
