/*
 * Fills nineteen view fields of a CollectionNoFragment from its inflated layout in the constructor
 * and clears them all in unbind. The constructor must run on a view that contains every listed id,
 * because each lookup is required. unbind may run only once, since it forgets the fragment after
 * the first call.
 */
package com.sl.qcpdj.ui.bingsichu.fragment;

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

public class CollectionNoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are set; this becomes null after unbind.
   */
  private CollectionNoFragment target;

  /**
   * Lookups run in the order shown. If one throws, the fields before it have already been set and
   * those after it have not.
   */
  @UiThread
  public CollectionNoFragment_ViewBinding(CollectionNoFragment target, View source) {
    this.target = target;

    // The list is a RecyclerView even though its field and id carry an lv prefix.
    target.lvTreatment = Utils.findRequiredViewAsType(source, R.id.lv_treatment, "field 'lvTreatment'", RecyclerView.class);
    target.tvWuJieshou = Utils.findRequiredViewAsType(source, R.id.tv_wu_jieshou, "field 'tvWuJieshou'", TextView.class);
    target.tvWuChuliMingxi = Utils.findRequiredViewAsType(source, R.id.tv_wu_chuli_mingxi, "field 'tvWuChuliMingxi'", TextView.class);
    // btFootClearAll is cast to TextView, so the view with this id may be a Button or any other
    // TextView subclass.
    target.btFootClearAll = Utils.findRequiredViewAsType(source, R.id.bt_foot_clear_all, "field 'btFootClearAll'", TextView.class);
    target.tvChongxinbianji1BaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_chongxinbianji1_base_info, "field 'tvChongxinbianji1BaseInfo'", TextView.class);
    target.tvClear1BaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_clear1_base_info, "field 'tvClear1BaseInfo'", TextView.class);
    target.imgQianming1BaseInfo = Utils.findRequiredViewAsType(source, R.id.img_qianming1_base_info, "field 'imgQianming1BaseInfo'", ImageView.class);
    target.tvInfo1BaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_info1_base_info, "field 'tvInfo1BaseInfo'", TextView.class);
    target.rl1Aaaa = Utils.findRequiredViewAsType(source, R.id.rl1_aaaa, "field 'rl1Aaaa'", RelativeLayout.class);
    // From here on, some field names differ from their ids; for example, rl_QM2 reads rl1_bbbb and
    // tvTongji reads tv_coll_no_all, so search by id when tracing a view.
    target.mToEdit2 = Utils.findRequiredViewAsType(source, R.id.tv_chongxinbianji2_js, "field 'mToEdit2'", TextView.class);
    target.mClear2 = Utils.findRequiredViewAsType(source, R.id.tv_clear2_base_js, "field 'mClear2'", TextView.class);
    target.img_QM2 = Utils.findRequiredViewAsType(source, R.id.img_qianming2_base_js, "field 'img_QM2'", ImageView.class);
    target.mInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2_base_js, "field 'mInfo2'", TextView.class);
    target.rl_QM2 = Utils.findRequiredViewAsType(source, R.id.rl1_bbbb, "field 'rl_QM2'", RelativeLayout.class);
    target.etFootTreat = Utils.findRequiredViewAsType(source, R.id.et_foot_treat, "field 'etFootTreat'", EditText.class);
    // tvWuDetailAll is bound as a CheckBox despite its tv prefix, so the fragment must declare it
    // as CheckBox or a supertype.
    target.tvWuDetailAll = Utils.findRequiredViewAsType(source, R.id.tv_wu_detail_all, "field 'tvWuDetailAll'", CheckBox.class);
    target.tvTongji = Utils.findRequiredViewAsType(source, R.id.tv_coll_no_all, "field 'tvTongji'", TextView.class);
    target.tvMoreNo = Utils.findRequiredViewAsType(source, R.id.tv_more_no, "field 'tvMoreNo'", TextView.class);
    target.tvCollDate = Utils.findRequiredViewAsType(source, R.id.tv_coll_date, "field 'tvCollDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionNoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws above instead of touching the
    // fragment again.
    this.target = null;

    target.lvTreatment = null;
    target.tvWuJieshou = null;
    target.tvWuChuliMingxi = null;
    target.btFootClearAll = null;
    target.tvChongxinbianji1BaseInfo = null;
    target.tvClear1BaseInfo = null;
    target.imgQianming1BaseInfo = null;
    target.tvInfo1BaseInfo = null;
    target.rl1Aaaa = null;
    target.mToEdit2 = null;
    target.mClear2 = null;
    target.img_QM2 = null;
    target.mInfo2 = null;
    target.rl_QM2 = null;
    target.etFootTreat = null;
    target.tvWuDetailAll = null;
    target.tvTongji = null;
    target.tvMoreNo = null;
    target.tvCollDate = null;
  }
}
