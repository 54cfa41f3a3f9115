/*
 * Connects the thirteen view fields of SurveyRecordDQActivity to views inside a root view and
 * clears them on unbind. Each lookup uses a resource ID and an expected class, so a layout that
 * lacks an ID or holds a different widget type makes construction fail with an exception naming
 * the field. The activity's listener and adapter setup read these fields, so this constructor has
 * to run first.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;

public class SurveyRecordDQActivity_ViewBinding implements Unbinder {
  private SurveyRecordDQActivity target;

  @UiThread
  public SurveyRecordDQActivity_ViewBinding(SurveyRecordDQActivity target, View source) {
    // Stored so that unbind can later null the same activity's fields.
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.mNotUpload = Utils.findRequiredViewAsType(source, R.id.rb_not_upload_survey_record, "field 'mNotUpload'", RadioButton.class);
    target.mUploaded = Utils.findRequiredViewAsType(source, R.id.rb_uploaded_survey_record, "field 'mUploaded'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_type_survey_record, "field 'mRadioGroup'", RadioGroup.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.mNothing = Utils.findRequiredViewAsType(source, R.id.tv_case_all_no, "field 'mNothing'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_case_all, "field 'mRecyclerView'", RecyclerView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.llCarFeiFoot = Utils.findRequiredViewAsType(source, R.id.ll_car_fei_foot, "field 'llCarFeiFoot'", RelativeLayout.class);
    target.tvCarFeiTotal = Utils.findRequiredViewAsType(source, R.id.tv_car_fei_total, "field 'tvCarFeiTotal'", TextView.class);
    target.tvCarFei = Utils.findRequiredViewAsType(source, R.id.tv_car_fei, "field 'tvCarFei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyRecordDQActivity target = this.target;
    // A null target means unbind has already run, so a second call ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, and code that reads them
    // afterwards gets null.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.mNotUpload = null;
    target.mUploaded = null;
    target.mRadioGroup = null;
    target.srlRefresh = null;
    target.mNothing = null;
    target.mRecyclerView = null;
    target.ivLoading = null;
    target.llCarFeiFoot = null;
    target.tvCarFeiTotal = null;
    target.tvCarFei = null;
  }
}
