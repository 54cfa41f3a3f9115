/*
 * Binds SurveyRecordActivity's toolbar, its two upload-state radio buttons, their radio group and
 * a frame container to views found under a root view, and releases them again. The constructor
 * must run after the layout exists, and unbind may run only once per binding.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class SurveyRecordActivity_ViewBinding implements Unbinder {
  private SurveyRecordActivity target;

  @UiThread
  public SurveyRecordActivity_ViewBinding(SurveyRecordActivity target, View source) {
    // The target is kept so that unbind can later null the same activity's fields.
    this.target = target;

    target.mReturn = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mReturn'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mNotUpload = Utils.findRequiredViewAsType(source, R.id.rb_not_upload_survey_record, "field 'mNotUpload'", RadioButton.class);
    target.mUploaded = Utils.findRequiredViewAsType(source, R.id.rb_uploaded_survey_record, "field 'mUploaded'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_type_survey_record, "field 'mRadioGroup'", RadioGroup.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.fl_group_survey_record, "field 'mGroup'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind call fails at
    // the check instead of clearing the fields again.
    SurveyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mTitle = null;
    target.mNotUpload = null;
    target.mUploaded = null;
    target.mRadioGroup = null;
    target.mGroup = null;
  }
}
