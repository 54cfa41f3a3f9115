/*
 * Connects SurveyListActivity's view fields to the inflated layout. The constructor looks up each
 * view by its id under the source view, casts it to the field's type and stores it straight into
 * the activity's package-visible field. unbind works the other way, setting every one of those
 * fields to null. It can run only once per binding, because the target reference is cleared on the
 * first call.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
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

public class SurveyListActivity_ViewBinding implements Unbinder {
  private SurveyListActivity target;

  @UiThread
  public SurveyListActivity_ViewBinding(SurveyListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // the quoted field name appears in that error. The order of these lookups does not matter.
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mReturn'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mRecord = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mRecord'", TextView.class);
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.et_search_survey_list, "field 'mClearEditText'", ClearEditText.class);
    target.mQuery = Utils.findRequiredViewAsType(source, R.id.tv_search_survey_list, "field 'mQuery'", TextView.class);
    target.mNothing = Utils.findRequiredViewAsType(source, R.id.tv_hint_survey_list, "field 'mNothing'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_search_survey_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSlideMenuLayout = Utils.findRequiredViewAsType(source, R.id.sm_survey_list, "field 'mSlideMenuLayout'", SlideMenuLayout.class);
    target.mScreening = Utils.findRequiredViewAsType(source, R.id.tv_screening_survey_list, "field 'mScreening'", TextView.class);
    target.mGridViewSml = Utils.findRequiredViewAsType(source, R.id.gv_sml_survey_list, "field 'mGridViewSml'", NoScrollGridView.class);
    target.mOKSml = Utils.findRequiredViewAsType(source, R.id.btn_sml_survey_list, "field 'mOKSml'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyListActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what makes any later call hit the check
    // above.
    this.target = null;

    target.mReturn = null;
    target.mTitle = null;
    target.mRecord = null;
    target.mClearEditText = null;
    target.mQuery = null;
    target.mNothing = null;
    target.mRecyclerView = null;
    target.mSlideMenuLayout = null;
    target.mScreening = null;
    target.mGridViewSml = null;
    target.mOKSml = null;
  }
}
