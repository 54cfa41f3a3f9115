/*
 * Looks up nineteen views in CollectionNoManyFragment's layout by resource id and stores each in a
 * field of the fragment. unbind later clears those same fields. The constructor needs the inflated
 * layout passed as source, and unbind may follow it only once. No click listeners are attached, so
 * none need removing and any reaction to taps is set up by the fragment itself. As a Butter Knife
 * Unbinder, this object is what the fragment keeps and calls when its view goes away.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class CollectionNoManyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads null here as the sign that the bindings
   * were already cleared.
   */
  private CollectionNoManyFragment fragment;

  /**
   * Each lookup throws IllegalStateException, with the quoted field text in the message, if source
   * has no view with that id or the view is not of the requested class. So a layout missing any of
   * these ids fails here rather than at first use of the field.
   */
  @UiThread
  public CollectionNoManyFragment_ViewBinding(CollectionNoManyFragment fragment, View source) {
    this.fragment = fragment;

    fragment.lvTreatment = Utils.findRequiredViewAsType(source, R.id.lv_treatment, "field 'lvTreatment'", RecyclerView.class);
    fragment.tvWuJieshou = Utils.findRequiredViewAsType(source, R.id.tv_wu_jieshou, "field 'tvWuJieshou'", TextView.class);
    fragment.tvWuChuliMingxi = Utils.findRequiredViewAsType(source, R.id.tv_wu_chuli_mingxi, "field 'tvWuChuliMingxi'", TextView.class);
    fragment.btFootClearAll = Utils.findRequiredViewAsType(source, R.id.bt_foot_clear_all, "field 'btFootClearAll'", TextView.class);
    fragment.tvChongxinbianji1BaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_chongxinbianji1_base_info, "field 'tvChongxinbianji1BaseInfo'", TextView.class);
    fragment.tvClear1BaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_clear1_base_info, "field 'tvClear1BaseInfo'", TextView.class);
    fragment.imgQianming1BaseInfo = Utils.findRequiredViewAsType(source, R.id.img_qianming1_base_info, "field 'imgQianming1BaseInfo'", ImageView.class);
    fragment.tvInfo1BaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_info1_base_info, "field 'tvInfo1BaseInfo'", TextView.class);
    fragment.rl1Aaaa = Utils.findRequiredViewAsType(source, R.id.rl1_aaaa, "field 'rl1Aaaa'", RelativeLayout.class);
    // Field names need not follow the id: tv_chongxinbianji2_js lands in mToEdit2. The quoted text
    // names the field so that a failed lookup points at it.
    fragment.mToEdit2 = Utils.findRequiredViewAsType(source, R.id.tv_chongxinbianji2_js, "field 'mToEdit2'", TextView.class);
    fragment.mClear2 = Utils.findRequiredViewAsType(source, R.id.tv_clear2_base_js, "field 'mClear2'", TextView.class);
    fragment.img_QM2 = Utils.findRequiredViewAsType(source, R.id.img_qianming2_base_js, "field 'img_QM2'", ImageView.class);
    fragment.mInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2_base_js, "field 'mInfo2'", TextView.class);
    fragment.rl_QM2 = Utils.findRequiredViewAsType(source, R.id.rl1_bbbb, "field 'rl_QM2'", RelativeLayout.class);
    fragment.etFootTreat = Utils.findRequiredViewAsType(source, R.id.et_foot_treat, "field 'etFootTreat'", EditText.class);
    // The view under tv_wu_detail_all must be a CheckBox or a subclass, or the cast check fails.
    fragment.tvWuDetailAll = Utils.findRequiredViewAsType(source, R.id.tv_wu_detail_all, "field 'tvWuDetailAll'", CheckBox.class);
    // tv_coll_no_all is stored as tvTongji. The id name and the field name differ.
    fragment.tvTongji = Utils.findRequiredViewAsType(source, R.id.tv_coll_no_all, "field 'tvTongji'", TextView.class);
    fragment.tvMoreNo = Utils.findRequiredViewAsType(source, R.id.tv_more_no, "field 'tvMoreNo'", TextView.class);
    fragment.tvCollDate = Utils.findRequiredViewAsType(source, R.id.tv_coll_date, "field 'tvCollDate'", TextView.class);
  }

  /**
   * this.fragment is read and cleared before any field is touched, so a second call throws instead
   * of quietly running again. The views themselves are left as they are. Only the fragment's
   * references to them go, and those fields must not be read after this.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectionNoManyFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.lvTreatment = null;
    fragment.tvWuJieshou = null;
    fragment.tvWuChuliMingxi = null;
    fragment.btFootClearAll = null;
    fragment.tvChongxinbianji1BaseInfo = null;
    fragment.tvClear1BaseInfo = null;
    fragment.imgQianming1BaseInfo = null;
    fragment.tvInfo1BaseInfo = null;
    fragment.rl1Aaaa = null;
    fragment.mToEdit2 = null;
    fragment.mClear2 = null;
    fragment.img_QM2 = null;
    fragment.mInfo2 = null;
    fragment.rl_QM2 = null;
    fragment.etFootTreat = null;
    fragment.tvWuDetailAll = null;
    fragment.tvTongji = null;
    fragment.tvMoreNo = null;
    fragment.tvCollDate = null;
  }
}
