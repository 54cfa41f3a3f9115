/*
 * Connects a fragment to the twenty-four views of its layout: the constructor looks each one up by
 * id in the given root view and stores it in a fragment field, and unbind releases them all. The
 * binder holds the fragment from construction until the first unbind, so the two calls must come
 * in that order and unbind may run only once. Every field set in the constructor is cleared in
 * unbind, so the two lists must stay matched when a view is added or removed.
 */
package com.sl.qcpdj.ui.shoujiche.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ClearEditText;
import com.sl.qcpdj.view.OomImageView;

public class DaiShouJIFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null here to detect a repeated
   * call.
   */
  private DaiShouJIFragment target;

  @UiThread
  public DaiShouJIFragment_ViewBinding(DaiShouJIFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the given class, so a layout change fails here rather than later with a null
    // field.
    target.tvNewCollection = Utils.findRequiredViewAsType(source, R.id.tv_new_collection, "field 'tvNewCollection'", TextView.class);
    // Field names and ids differ here and below, e.g. mRecyclerView is the view with id
    // lv_search_survey_list, so search by id when editing the layout.
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.et_search_survey_list, "field 'mClearEditText'", ClearEditText.class);
    target.mQuery = Utils.findRequiredViewAsType(source, R.id.tv_search_survey_list, "field 'mQuery'", TextView.class);
    target.mScreening = Utils.findRequiredViewAsType(source, R.id.tv_screening_survey_list, "field 'mScreening'", TextView.class);
    target.mNothing = Utils.findRequiredViewAsType(source, R.id.tv_hint_survey_list, "field 'mNothing'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_search_survey_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tvHeadMarkCar = Utils.findRequiredViewAsType(source, R.id.tv_head_mark_car, "field 'tvHeadMarkCar'", TextView.class);
    target.llHeadReceive = Utils.findRequiredViewAsType(source, R.id.ll_head_receive, "field 'llHeadReceive'", LinearLayout.class);
    target.mToEdit1 = Utils.findRequiredViewAsType(source, R.id.tv_chongxinbianji1_base_info, "field 'mToEdit1'", TextView.class);
    target.mClear1 = Utils.findRequiredViewAsType(source, R.id.tv_clear1_base_info, "field 'mClear1'", TextView.class);
    // The view must be the app's OomImageView or a subclass of it, not a plain ImageView.
    target.img_QM1 = Utils.findRequiredViewAsType(source, R.id.img_qianming1_base_info, "field 'img_QM1'", OomImageView.class);
    target.mInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info1_base_info, "field 'mInfo1'", TextView.class);
    target.rl_QM1 = Utils.findRequiredViewAsType(source, R.id.rl1_bbbb, "field 'rl_QM1'", RelativeLayout.class);
    target.btFoot = Utils.findRequiredViewAsType(source, R.id.bt_foot, "field 'btFoot'", Button.class);
    target.imgPhotoWu = Utils.findRequiredViewAsType(source, R.id.img_photo_wu, "field 'imgPhotoWu'", ImageView.class);
    target.llWaitCollection = Utils.findRequiredViewAsType(source, R.id.ll_wait_collection, "field 'llWaitCollection'", LinearLayout.class);
    target.llWuhaihua = Utils.findRequiredViewAsType(source, R.id.ll_wuhaihua, "field 'llWuhaihua'", LinearLayout.class);
    target.horizon = Utils.findRequiredViewAsType(source, R.id.horizon, "field 'horizon'", HorizontalScrollView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
    target.relDj = Utils.findRequiredViewAsType(source, R.id.rel_dj, "field 'relDj'", RelativeLayout.class);
    target.rvPublish = Utils.findRequiredViewAsType(source, R.id.rv_publish, "field 'rvPublish'", RecyclerView.class);
    target.imgAddPhotoWu = Utils.findRequiredViewAsType(source, R.id.img_add_photo_wu, "field 'imgAddPhotoWu'", ImageView.class);
    // Each view is found independently in source, so the order of these lookups does not matter.
    target.smartCar = Utils.findRequiredViewAsType(source, R.id.smart_car, "field 'smartCar'", SmartRefreshLayout.class);
    target.scrollCar = Utils.findRequiredViewAsType(source, R.id.scroll_car, "field 'scrollCar'", ScrollView.class);
  }

  /**
   * Subclasses that override unbind must call this one, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    DaiShouJIFragment target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields, so the binder itself stops holding the fragment.
    this.target = null;

    // Nulling every field lets the views be released while the fragment object lives on; any field
    // used after this point is null.
    target.tvNewCollection = null;
    target.mClearEditText = null;
    target.mQuery = null;
    target.mScreening = null;
    target.mNothing = null;
    target.mRecyclerView = null;
    target.tvHeadMarkCar = null;
    target.llHeadReceive = null;
    target.mToEdit1 = null;
    target.mClear1 = null;
    target.img_QM1 = null;
    target.mInfo1 = null;
    target.rl_QM1 = null;
    target.btFoot = null;
    target.imgPhotoWu = null;
    target.llWaitCollection = null;
    target.llWuhaihua = null;
    target.horizon = null;
    target.tvLoadMore = null;
    target.relDj = null;
    target.rvPublish = null;
    target.imgAddPhotoWu = null;
    target.smartCar = null;
    target.scrollCar = null;
  }
}
