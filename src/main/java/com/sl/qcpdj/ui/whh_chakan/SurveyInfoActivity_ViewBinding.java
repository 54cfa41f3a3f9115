/*
 * Connects a SurveyInfoActivity to the views of its inflated layout by looking each one up by
 * resource id and storing it in the activity's package-visible fields, then later clears those
 * same fields. The constructor fills every field in a fixed order from the root view, and unbind
 * sets each one back to null. Unbind must come after construction and only once, because the
 * stored activity reference is both the target and the marker of whether bindings are live.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.SignatureView;

/**
 * Implements ButterKnife's Unbinder so the owning activity can release its view references through
 * a single call.
 */
public class SurveyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it as the only record of whether the
   * fields are still bound.
   */
  private SurveyInfoActivity activity;

  @UiThread
  public SurveyInfoActivity_ViewBinding(SurveyInfoActivity activity, View source) {
    this.activity = activity;

    // The three toolbar ids are the same ones SurveyInfoDQActivity_ViewBinding binds, so both
    // layouts must supply them.
    activity.mReturn = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mReturn'", RelativeLayout.class);
    activity.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    activity.mSave = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mSave'", TextView.class);
    activity.mDocuments = Utils.findRequiredViewAsType(source, R.id.tv_documents_survey_info, "field 'mDocuments'", TextView.class);
    activity.mDocumentsType = Utils.findRequiredViewAsType(source, R.id.tv_documentsType_survey_info, "field 'mDocumentsType'", TextView.class);
    activity.mAnimalType = Utils.findRequiredViewAsType(source, R.id.tv_animalType_survey_info, "field 'mAnimalType'", TextView.class);
    activity.mName = Utils.findRequiredViewAsType(source, R.id.tv_name_survey_info, "field 'mName'", TextView.class);
    activity.mLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman_survey_info, "field 'mLinkman'", TextView.class);
    activity.tv_CB_company = Utils.findRequiredViewAsType(source, R.id.tv_isCB_company, "field 'tv_CB_company'", TextView.class);
    activity.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_survey_info, "field 'mPhone'", TextView.class);
    activity.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_survey_info, "field 'mNumber'", TextView.class);
    activity.mIsCB = Utils.findRequiredViewAsType(source, R.id.tv_isCB_survey_info, "field 'mIsCB'", TextView.class);
    activity.mMark = Utils.findRequiredViewAsType(source, R.id.tv_mark_survey_info, "field 'mMark'", TextView.class);
    // Seven fields take the project's SignatureView type here and further down, so the layout must
    // place that view class, or a subclass, at each of these ids.
    activity.rl_Jiaosong = Utils.findRequiredViewAsType(source, R.id.rl_jiaosong_survey_info, "field 'rl_Jiaosong'", SignatureView.class);
    activity.rl_Insurance = Utils.findRequiredViewAsType(source, R.id.rl_insurance_survey_info, "field 'rl_Insurance'", SignatureView.class);
    activity.rl_Vet = Utils.findRequiredViewAsType(source, R.id.rl_vet_survey_info, "field 'rl_Vet'", SignatureView.class);
    activity.rl_Collect = Utils.findRequiredViewAsType(source, R.id.rl_collect_survey_info, "field 'rl_Collect'", SignatureView.class);
    // The requested class, not the id's prefix, decides the cast: this ll_ id and the et_ id for
    // mDeathInfo are both taken as TextView, so each view there must be a TextView or subclass.
    activity.mEarmarkAdmin = Utils.findRequiredViewAsType(source, R.id.ll_earmarkAdmin_survey_info, "field 'mEarmarkAdmin'", TextView.class);
    activity.mPhotoAdmin = Utils.findRequiredViewAsType(source, R.id.tv_photoAdmin_survey_info, "field 'mPhotoAdmin'", TextView.class);
    activity.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number_survey_info, "field 'etNumber'", EditText.class);
    activity.mHaveNumber = Utils.findRequiredViewAsType(source, R.id.et_have_number_survey_info, "field 'mHaveNumber'", EditText.class);
    activity.mClaimsNumber = Utils.findRequiredViewAsType(source, R.id.et_claims_number_survey_info, "field 'mClaimsNumber'", EditText.class);
    activity.mDeathInfo = Utils.findRequiredViewAsType(source, R.id.et_death_info_survey_info, "field 'mDeathInfo'", TextView.class);
    activity.mLLMark = Utils.findRequiredViewAsType(source, R.id.ll_mark_survey_info, "field 'mLLMark'", LinearLayout.class);
    activity.lv_company = Utils.findRequiredViewAsType(source, R.id.lv_isCB_company, "field 'lv_company'", LinearLayout.class);
    // The numbered ids rl_5, rl_6 and rl_7 map to rl_Dispose, rl_Factory and rl_Official in that
    // order.
    activity.rl_Dispose = Utils.findRequiredViewAsType(source, R.id.rl_5_survey_info, "field 'rl_Dispose'", SignatureView.class);
    activity.rl_Factory = Utils.findRequiredViewAsType(source, R.id.rl_6_survey_info, "field 'rl_Factory'", SignatureView.class);
    activity.rl_Official = Utils.findRequiredViewAsType(source, R.id.rl_7_survey_info, "field 'rl_Official'", SignatureView.class);
    activity.mHandling = Utils.findRequiredViewAsType(source, R.id.tv_handling_survey_info, "field 'mHandling'", TextView.class);
    activity.mHandlingGroup = Utils.findRequiredViewAsType(source, R.id.ll_handling_survey_info, "field 'mHandlingGroup'", LinearLayout.class);
    activity.cbIsflash = Utils.findRequiredViewAsType(source, R.id.cb_isflash, "field 'cbIsflash'", CheckBox.class);
    activity.llIsflash = Utils.findRequiredViewAsType(source, R.id.ll_isflash, "field 'llIsflash'", LinearLayout.class);
    // Of the three rg_ ids, the first two are fetched as RadioButton and only rg_gongsi as
    // RadioGroup.
    activity.rgGong = Utils.findRequiredViewAsType(source, R.id.rg_gong, "field 'rgGong'", RadioButton.class);
    activity.rgSi = Utils.findRequiredViewAsType(source, R.id.rg_si, "field 'rgSi'", RadioButton.class);
    activity.rgGongsi = Utils.findRequiredViewAsType(source, R.id.rg_gongsi, "field 'rgGongsi'", RadioGroup.class);
    activity.llFklx = Utils.findRequiredViewAsType(source, R.id.ll_fklx, "field 'llFklx'", LinearLayout.class);
    activity.etBzSurveyInfo = Utils.findRequiredViewAsType(source, R.id.et_bz_survey_info, "field 'etBzSurveyInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyInfoActivity target = this.activity;
    // A second call finds the reference already null and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields makes any later unbind call fail at the check
    // above.
    this.activity = null;

    // Nulls the same fields the constructor set, in the same order, so the activity keeps no view
    // references afterwards; a field added to the constructor needs a matching line here.
    target.mReturn = null;
    target.mTitle = null;
    target.mSave = null;
    target.mDocuments = null;
    target.mDocumentsType = null;
    target.mAnimalType = null;
    target.mName = null;
    target.mLinkman = null;
    target.tv_CB_company = null;
    target.mPhone = null;
    target.mNumber = null;
    target.mIsCB = null;
    target.mMark = null;
    target.rl_Jiaosong = null;
    target.rl_Insurance = null;
    target.rl_Vet = null;
    target.rl_Collect = null;
    target.mEarmarkAdmin = null;
    target.mPhotoAdmin = null;
    target.etNumber = null;
    target.mHaveNumber = null;
    target.mClaimsNumber = null;
    target.mDeathInfo = null;
    target.mLLMark = null;
    target.lv_company = null;
    target.rl_Dispose = null;
    target.rl_Factory = null;
    target.rl_Official = null;
    target.mHandling = null;
    target.mHandlingGroup = null;
    target.cbIsflash = null;
    target.llIsflash = null;
    target.rgGong = null;
    target.rgSi = null;
    target.rgGongsi = null;
    target.llFklx = null;
    target.etBzSurveyInfo = null;
  }
}
