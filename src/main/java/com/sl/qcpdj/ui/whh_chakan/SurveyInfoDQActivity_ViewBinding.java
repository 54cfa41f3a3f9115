/*
 * Binds a SurveyInfoDQActivity's fields to views in its layout by resource id, then clears them
 * again on request. The constructor looks every view up from the given root and assigns it
 * straight into the activity. Unbind, allowed only once afterwards, nulls the same fields and
 * forgets the activity. The activity reference doubles as the flag telling whether bindings are
 * live.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class SurveyInfoDQActivity_ViewBinding implements Unbinder {
  /**
   * Holds the target between construction and unbind; null means the bindings were already
   * cleared.
   */
  private SurveyInfoDQActivity activity;

  @UiThread
  public SurveyInfoDQActivity_ViewBinding(SurveyInfoDQActivity activity, View source) {
    this.activity = activity;

    activity.mReturn = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mReturn'", RelativeLayout.class);
    activity.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    // This is the same toolbar_right id that SurveyInfoActivity_ViewBinding stores as mSave; here
    // the field is named toolbarRight.
    activity.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    activity.mName = Utils.findRequiredViewAsType(source, R.id.tv_name_survey_info, "field 'mName'", TextView.class);
    activity.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_survey_info, "field 'mPhone'", TextView.class);
    activity.mTownShip = Utils.findRequiredViewAsType(source, R.id.tv_town_ship, "field 'mTownShip'", TextView.class);
    activity.mAnimalType = Utils.findRequiredViewAsType(source, R.id.tv_animalType_survey_info, "field 'mAnimalType'", TextView.class);
    activity.mDeathInfo = Utils.findRequiredViewAsType(source, R.id.tv_death_info_survey_info, "field 'mDeathInfo'", TextView.class);
    // The ids come in LinearLayout and EditText pairs: lila_disall with et_number_survey_info,
    // then the one, two and three layouts, each followed by its matching et_number field.
    activity.lilaDisall = Utils.findRequiredViewAsType(source, R.id.lila_disall, "field 'lilaDisall'", LinearLayout.class);
    activity.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number_survey_info, "field 'etNumber'", EditText.class);
    activity.lilaDisOne = Utils.findRequiredViewAsType(source, R.id.lila_dis_one, "field 'lilaDisOne'", LinearLayout.class);
    activity.etNumberOne = Utils.findRequiredViewAsType(source, R.id.et_number_one, "field 'etNumberOne'", EditText.class);
    activity.lilaDisTwo = Utils.findRequiredViewAsType(source, R.id.lila_dis_two, "field 'lilaDisTwo'", LinearLayout.class);
    activity.etNumberTwo = Utils.findRequiredViewAsType(source, R.id.et_number_two, "field 'etNumberTwo'", EditText.class);
    activity.lilaDisThree = Utils.findRequiredViewAsType(source, R.id.lila_dis_three, "field 'lilaDisThree'", LinearLayout.class);
    activity.etNumberThree = Utils.findRequiredViewAsType(source, R.id.et_number_three, "field 'etNumberThree'", EditText.class);
    activity.etBzSurveyInfo = Utils.findRequiredViewAsType(source, R.id.et_bz_survey_info, "field 'etBzSurveyInfo'", EditText.class);
    // A GridView and an add-photo ImageView are bound next; this binding attaches no adapter or
    // click listener to them.
    activity.gridviewWu = Utils.findRequiredViewAsType(source, R.id.gridview_wu, "field 'gridviewWu'", GridView.class);
    activity.imgAddPhotoWu = Utils.findRequiredViewAsType(source, R.id.img_add_photo_wu, "field 'imgAddPhotoWu'", ImageView.class);
    activity.rl1Bbbb = Utils.findRequiredViewAsType(source, R.id.rl1_bbbb, "field 'rl1Bbbb'", RelativeLayout.class);
    activity.tvChongxinbianji2Js = Utils.findRequiredViewAsType(source, R.id.tv_chongxinbianji2_js, "field 'tvChongxinbianji2Js'", TextView.class);
    activity.tvClear2BaseJs = Utils.findRequiredViewAsType(source, R.id.tv_clear2_base_js, "field 'tvClear2BaseJs'", TextView.class);
    // iv_sign_show is fetched as a plain ImageView, unlike the SignatureView fields of
    // SurveyInfoActivity_ViewBinding.
    activity.ivSignShow = Utils.findRequiredViewAsType(source, R.id.iv_sign_show, "field 'ivSignShow'", ImageView.class);
    activity.tvInfo2BaseJs = Utils.findRequiredViewAsType(source, R.id.tv_info2_base_js, "field 'tvInfo2BaseJs'", TextView.class);
    activity.tvSaveSurveyInfo = Utils.findRequiredViewAsType(source, R.id.tv_save_survey_info, "field 'tvSaveSurveyInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyInfoDQActivity target = this.activity;
    // Throws on a repeat call, since the reference was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Mirrors the constructor field for field; a binding added above needs a matching null here or
    // the activity keeps holding that view.
    target.mReturn = null;
    target.mTitle = null;
    target.toolbarRight = null;
    target.mName = null;
    target.mPhone = null;
    target.mTownShip = null;
    target.mAnimalType = null;
    target.mDeathInfo = null;
    target.lilaDisall = null;
    target.etNumber = null;
    target.lilaDisOne = null;
    target.etNumberOne = null;
    target.lilaDisTwo = null;
    target.etNumberTwo = null;
    target.lilaDisThree = null;
    target.etNumberThree = null;
    target.etBzSurveyInfo = null;
    target.gridviewWu = null;
    target.imgAddPhotoWu = null;
    target.rl1Bbbb = null;
    target.tvChongxinbianji2Js = null;
    target.tvClear2BaseJs = null;
    target.ivSignShow = null;
    target.tvInfo2BaseJs = null;
    target.tvSaveSurveyInfo = null;
  }
}
