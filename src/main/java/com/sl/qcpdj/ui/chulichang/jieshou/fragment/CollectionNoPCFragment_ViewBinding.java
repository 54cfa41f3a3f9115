/*
 * Binds twenty-six views of the layout into CollectionNoPCFragment fields and sends clicks from
 * eight of them to the fragment's single onClick(View). Each clickable view is first found as a
 * plain View and cast to the field's type. It is then kept in a private field here and given a
 * DebouncingOnClickListener that forwards the clicked view. unbind reverses both steps. It nulls
 * the fragment's fields, then detaches each listener through the kept views. It may run only once
 * after the constructor, since it clears the fragment reference that it checks on entry.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class CollectionNoPCFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value makes a later unbind call throw.
   */
  private CollectionNoPCFragment fragment;

  /**
   * This and the following View fields hold the eight views that got listeners. unbind uses them
   * to remove those listeners after the fragment's own fields are nulled.
   */
  private View wuDetailAllView;

  private View chongxinbianji1View;

  private View clear1View;

  private View rl1AaaaView;

  private View chongxinbianji2View;

  private View clear2View;

  private View rl1BbbbView;

  private View footView;

  /**
   * fragment is final because every anonymous listener below captures it. Each lookup throws
   * IllegalStateException if source lacks the id or holds a view of the wrong class, so layout
   * mismatches surface here.
   */
  @UiThread
  public CollectionNoPCFragment_ViewBinding(final CollectionNoPCFragment fragment, View source) {
    this.fragment = fragment;

    fragment.tvCollNoAll = Utils.findRequiredViewAsType(source, R.id.tv_coll_no_all, "field 'tvCollNoAll'", TextView.class);
    View view;
    // The view is found once as a plain View so that one reference can serve the typed field, the
    // kept View field and the listener. The text also names onClick so that a lookup failure
    // mentions the handler.
    view = Utils.findRequiredView(source, R.id.tv_wu_detail_all, "field 'tvWuDetailAll' and method 'onClick'");
    fragment.tvWuDetailAll = Utils.castView(view, R.id.tv_wu_detail_all, "field 'tvWuDetailAll'", CheckBox.class);
    wuDetailAllView = view;
    // After one click, Butter Knife's debouncing ignores further clicks on any debounced view
    // until the main thread runs the queued re-enable. A quick double tap therefore reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view, the same object stored in the field above, so onClick can compare
        // it or its id.
        fragment.onClick(v);
      }
    });
    fragment.relWuDetailAll = Utils.findRequiredViewAsType(source, R.id.rel_wu_detail_all, "field 'relWuDetailAll'", RelativeLayout.class);
    fragment.tvItemYijiaoDate = Utils.findRequiredViewAsType(source, R.id.tv_item_yijiao_date, "field 'tvItemYijiaoDate'", TextView.class);
    fragment.tvItemYijiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_item_yijiao_num, "field 'tvItemYijiaoNum'", TextView.class);
    fragment.llCollNoLl = Utils.findRequiredViewAsType(source, R.id.ll_coll_no_ll, "field 'llCollNoLl'", LinearLayout.class);
    fragment.ivCollNoDiv = Utils.findRequiredViewAsType(source, R.id.iv_coll_no_div, "field 'ivCollNoDiv'", ImageView.class);
    fragment.rvTreatment = Utils.findRequiredViewAsType(source, R.id.rv_treatment, "field 'rvTreatment'", RecyclerView.class);
    fragment.tvMoreNo = Utils.findRequiredViewAsType(source, R.id.tv_more_no, "field 'tvMoreNo'", TextView.class);
    fragment.div1 = Utils.findRequiredViewAsType(source, R.id.div_1, "field 'div1'", ImageView.class);
    fragment.tvWuJieshou = Utils.findRequiredViewAsType(source, R.id.tv_wu_jieshou, "field 'tvWuJieshou'", TextView.class);
    fragment.tvWuChuliMingxi = Utils.findRequiredViewAsType(source, R.id.tv_wu_chuli_mingxi, "field 'tvWuChuliMingxi'", TextView.class);
    // btFootNext and btFootClearAll are bound as fields only. Unlike bt_foot below, they get no
    // listener from this binding.
    fragment.btFootNext = Utils.findRequiredViewAsType(source, R.id.bt_foot_next, "field 'btFootNext'", TextView.class);
    fragment.btFootClearAll = Utils.findRequiredViewAsType(source, R.id.bt_foot_clear_all, "field 'btFootClearAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chongxinbianji1_base_info, "field 'tvChongxinbianji1BaseInfo' and method 'onClick'");
    fragment.tvChongxinbianji1BaseInfo = Utils.castView(view, R.id.tv_chongxinbianji1_base_info, "field 'tvChongxinbianji1BaseInfo'", TextView.class);
    chongxinbianji1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear1_base_info, "field 'tvClear1BaseInfo' and method 'onClick'");
    fragment.tvClear1BaseInfo = Utils.castView(view, R.id.tv_clear1_base_info, "field 'tvClear1BaseInfo'", TextView.class);
    clear1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.imgQianming1BaseInfo = Utils.findRequiredViewAsType(source, R.id.img_qianming1_base_info, "field 'imgQianming1BaseInfo'", ImageView.class);
    fragment.tvInfo1BaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_info1_base_info, "field 'tvInfo1BaseInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl1_aaaa, "field 'rl1Aaaa' and method 'onClick'");
    fragment.rl1Aaaa = Utils.castView(view, R.id.rl1_aaaa, "field 'rl1Aaaa'", RelativeLayout.class);
    rl1AaaaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // The same tv_chongxinbianji2_js id that the other two bindings store as mToEdit2 goes to
    // tvChongxinbianji2Js here. Field names follow each fragment, not the id.
    view = Utils.findRequiredView(source, R.id.tv_chongxinbianji2_js, "field 'tvChongxinbianji2Js' and method 'onClick'");
    fragment.tvChongxinbianji2Js = Utils.castView(view, R.id.tv_chongxinbianji2_js, "field 'tvChongxinbianji2Js'", TextView.class);
    chongxinbianji2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear2_base_js, "field 'tvClear2BaseJs' and method 'onClick'");
    fragment.tvClear2BaseJs = Utils.castView(view, R.id.tv_clear2_base_js, "field 'tvClear2BaseJs'", TextView.class);
    clear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.imgQianming2BaseJs = Utils.findRequiredViewAsType(source, R.id.img_qianming2_base_js, "field 'imgQianming2BaseJs'", ImageView.class);
    fragment.tvInfo2BaseJs = Utils.findRequiredViewAsType(source, R.id.tv_info2_base_js, "field 'tvInfo2BaseJs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl1_bbbb, "field 'rl1Bbbb' and method 'onClick'");
    fragment.rl1Bbbb = Utils.castView(view, R.id.rl1_bbbb, "field 'rl1Bbbb'", RelativeLayout.class);
    rl1BbbbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.etFootTreat = Utils.findRequiredViewAsType(source, R.id.et_foot_treat, "field 'etFootTreat'", EditText.class);
    // bt_foot is the last clickable view. Its listener is removed last in unbind.
    view = Utils.findRequiredView(source, R.id.bt_foot, "field 'btFoot' and method 'onClick'");
    fragment.btFoot = Utils.castView(view, R.id.bt_foot, "field 'btFoot'", TextView.class);
    footView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  /**
   * The fragment reference is read and cleared first, so a repeat call throws before any field is
   * touched. Fields are nulled in the same order they were bound, and listeners are removed
   * afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectionNoPCFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.tvCollNoAll = null;
    fragment.tvWuDetailAll = null;
    fragment.relWuDetailAll = null;
    fragment.tvItemYijiaoDate = null;
    fragment.tvItemYijiaoNum = null;
    fragment.llCollNoLl = null;
    fragment.ivCollNoDiv = null;
    fragment.rvTreatment = null;
    fragment.tvMoreNo = null;
    fragment.div1 = null;
    fragment.tvWuJieshou = null;
    fragment.tvWuChuliMingxi = null;
    fragment.btFootNext = null;
    fragment.btFootClearAll = null;
    fragment.tvChongxinbianji1BaseInfo = null;
    fragment.tvClear1BaseInfo = null;
    fragment.imgQianming1BaseInfo = null;
    fragment.tvInfo1BaseInfo = null;
    fragment.rl1Aaaa = null;
    fragment.tvChongxinbianji2Js = null;
    fragment.tvClear2BaseJs = null;
    fragment.imgQianming2BaseJs = null;
    fragment.tvInfo2BaseJs = null;
    fragment.rl1Bbbb = null;
    fragment.etFootTreat = null;
    fragment.btFoot = null;

    // Each anonymous listener holds the fragment. Setting it to null stops these views from
    // referring to the fragment. The kept View field is then dropped so that this binding holds no
    // views either.
    wuDetailAllView.setOnClickListener(null);
    wuDetailAllView = null;
    chongxinbianji1View.setOnClickListener(null);
    chongxinbianji1View = null;
    clear1View.setOnClickListener(null);
    clear1View = null;
    rl1AaaaView.setOnClickListener(null);
    rl1AaaaView = null;
    chongxinbianji2View.setOnClickListener(null);
    chongxinbianji2View = null;
    clear2View.setOnClickListener(null);
    clear2View = null;
    rl1BbbbView.setOnClickListener(null);
    rl1BbbbView = null;
    // footView is cleared last. After this, neither the fragment nor this binding holds a
    // reference to any bound view.
    footView.setOnClickListener(null);
    footView = null;
  }
}
