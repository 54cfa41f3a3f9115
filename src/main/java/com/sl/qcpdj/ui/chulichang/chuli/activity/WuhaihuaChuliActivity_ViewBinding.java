/*
 * Sets WuhaihuaChuliActivity's fields from an inflated view tree and clears them again. The
 * constructor assigns each field once through Utils.findRequiredViewAsType. unbind nulls the same
 * fields and releases the target, and it can run only once. A field bound here needs a matching
 * line in both places.
 */
package com.sl.qcpdj.ui.chulichang.chuli.activity;

import android.view.View;
import android.widget.Button;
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

/**
 * Puts the WuhaihuaChuliActivity views into its fields. Each id must exist in the layout with the given type.
 */
public class WuhaihuaChuliActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private WuhaihuaChuliActivity target;

  /**
   * Runs on the main thread. If a lookup throws, the constructor stops there: fields before it are
   * set, and those after it stay as they were.
   */
  @UiThread
  public WuhaihuaChuliActivity_ViewBinding(WuhaihuaChuliActivity target, View source) {
    this.target = target;

    // The class argument is the type the found view is cast to, so toolbar_back must be a
    // RelativeLayout or a subclass. The quoted text only names the field in the error.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    // The id passed decides which view a field gets, not the field's name.
    target.toolbarTitl = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitl'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.btWuhaihua = Utils.findRequiredViewAsType(source, R.id.bt_wuhaihua, "field 'btWuhaihua'", Button.class);
    target.gridviewWu = Utils.findRequiredViewAsType(source, R.id.gridview_wu, "field 'gridviewWu'", GridView.class);
    // The field is typed as TextView, so the view under this id may be a TextView or any subclass
    // of it, EditText included.
    target.etWuChuliFangshi = Utils.findRequiredViewAsType(source, R.id.et_wu_baodanhao, "field 'etWuChuliFangshi'", TextView.class);
    target.etWuTime = Utils.findRequiredViewAsType(source, R.id.et_wu_time, "field 'etWuTime'", TextView.class);
    // Slots 1 to 3 repeat one pattern: an image, two text views and an info text. Each slot sits
    // in its own rl layout, bound further down.
    target.imgQianming1BaseInfo = Utils.findRequiredViewAsType(source, R.id.img_qianming1_base_info, "field 'imgQianming1BaseInfo'", ImageView.class);
    target.tvChongxinbianji1BaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_chongxinbianji1_base_info, "field 'tvChongxinbianji1BaseInfo'", TextView.class);
    target.tvClear1BaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_clear1_base_info, "field 'tvClear1BaseInfo'", TextView.class);
    target.tvInfo1BaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_info1_base_info, "field 'tvInfo1BaseInfo'", TextView.class);
    target.imgQianming2BaseInfo = Utils.findRequiredViewAsType(source, R.id.img_qianming2_base_info, "field 'imgQianming2BaseInfo'", ImageView.class);
    target.tvChongxinbianji2BaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_chongxinbianji2_base_info, "field 'tvChongxinbianji2BaseInfo'", TextView.class);
    target.tvClear2BaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_clear2_base_info, "field 'tvClear2BaseInfo'", TextView.class);
    target.tvInfo2BaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_info2_base_info, "field 'tvInfo2BaseInfo'", TextView.class);
    target.imgQianming3BaseInfo = Utils.findRequiredViewAsType(source, R.id.img_qianming3_base_info, "field 'imgQianming3BaseInfo'", ImageView.class);
    target.tvChongxinbianji3BaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_chongxinbianji3_base_info, "field 'tvChongxinbianji3BaseInfo'", TextView.class);
    target.tvClear3BaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_clear3_base_info, "field 'tvClear3BaseInfo'", TextView.class);
    target.tvInfo3BaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_info3_base_info, "field 'tvInfo3BaseInfo'", TextView.class);
    target.imgAddPhotoWu = Utils.findRequiredViewAsType(source, R.id.img_add_photo_wu, "field 'imgAddPhotoWu'", ImageView.class);
    target.rl1BaseInfo = Utils.findRequiredViewAsType(source, R.id.rl1_base_info, "field 'rl1BaseInfo'", RelativeLayout.class);
    target.rl2BaseInfo = Utils.findRequiredViewAsType(source, R.id.rl2_base_info, "field 'rl2BaseInfo'", RelativeLayout.class);
    target.rl3BaseInfo = Utils.findRequiredViewAsType(source, R.id.rl3_base_info, "field 'rl3BaseInfo'", RelativeLayout.class);
    // Binding as LinearLayout means these ids must be LinearLayout views or subclasses in the
    // layout.
    target.llWuhaihua = Utils.findRequiredViewAsType(source, R.id.ll_wuhaihua, "field 'llWuhaihua'", LinearLayout.class);
    target.llWuChuli = Utils.findRequiredViewAsType(source, R.id.ll_wu_chuli, "field 'llWuChuli'", LinearLayout.class);
    target.llWuChuliTime = Utils.findRequiredViewAsType(source, R.id.ll_wu_chuli_time, "field 'llWuChuliTime'", LinearLayout.class);
    target.tvWuChuliDanju = Utils.findRequiredViewAsType(source, R.id.tv_wu_chuli_danju, "field 'tvWuChuliDanju'", TextView.class);
    target.tvWuChuliKucun = Utils.findRequiredViewAsType(source, R.id.tv_wu_chuli_kucun, "field 'tvWuChuliKucun'", TextView.class);
    target.tvWuChuliMingxi = Utils.findRequiredViewAsType(source, R.id.tv_wu_chuli_mingxi, "field 'tvWuChuliMingxi'", TextView.class);
    target.tvWuBaodan = Utils.findRequiredViewAsType(source, R.id.tv_wu_baodan, "field 'tvWuBaodan'", TextView.class);
    target.tvWuTime = Utils.findRequiredViewAsType(source, R.id.tv_wu_time, "field 'tvWuTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken into a local and the field is set to null before any view is cleared, so
    // a second call sees null and throws.
    WuhaihuaChuliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that reads these fields after this point gets null.
    target.toolbarBack = null;
    target.toolbarTitl = null;
    target.toolbarRight = null;
    target.btWuhaihua = null;
    target.gridviewWu = null;
    target.etWuChuliFangshi = null;
    target.etWuTime = null;
    target.imgQianming1BaseInfo = null;
    target.tvChongxinbianji1BaseInfo = null;
    target.tvClear1BaseInfo = null;
    target.tvInfo1BaseInfo = null;
    target.imgQianming2BaseInfo = null;
    target.tvChongxinbianji2BaseInfo = null;
    target.tvClear2BaseInfo = null;
    target.tvInfo2BaseInfo = null;
    target.imgQianming3BaseInfo = null;
    target.tvChongxinbianji3BaseInfo = null;
    target.tvClear3BaseInfo = null;
    target.tvInfo3BaseInfo = null;
    target.imgAddPhotoWu = null;
    target.rl1BaseInfo = null;
    target.rl2BaseInfo = null;
    target.rl3BaseInfo = null;
    target.llWuhaihua = null;
    target.llWuChuli = null;
    target.llWuChuliTime = null;
    target.tvWuChuliDanju = null;
    target.tvWuChuliKucun = null;
    target.tvWuChuliMingxi = null;
    target.tvWuBaodan = null;
    target.tvWuTime = null;
  }
}
