/*
 * Wires the views of a signing fragment's layout into fields of the given fragment and sends
 * clicks on five views to the fragment's single processOnclick method. The constructor looks up
 * each view by id, casts it when the fragment has a field for it, and keeps its own reference to
 * every clickable view. unbind later uses those references to remove the listeners and nulls the
 * fragment's fields. Binding needs the fragment's view to exist already, and unbind can run only
 * once.
 */
package com.sl.qcpdj.ui.signname.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class JieShouSignFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; once it is null the binding counts as cleared, and a second unbind
   * throws.
   */
  private JieShouSignFragment target;

  /**
   * Clickable views are kept here as well as on the fragment because two of them
   * (tv_wu_chuli_mingxi and bt_wuhaihua) have no fragment field, and unbind still has to remove
   * their listeners.
   */
  private View viewTvChongxinbianji3BaseInfo;

  private View viewTvClear3BaseInfo;

  private View viewRl3BaseInfo;

  private View viewTvWuChuliMingxi;

  private View viewBtWuhaihua;

  @UiThread
  public JieShouSignFragment_ViewBinding(final JieShouSignFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not a TextView;
    // the quoted text names the field in that error.
    target.tvWuChuliKucun = Utils.findRequiredViewAsType(source, R.id.tv_wu_chuli_kucun, "field 'tvWuChuliKucun'", TextView.class);
    target.tvWuChuliDanju = Utils.findRequiredViewAsType(source, R.id.tv_wu_chuli_danju, "field 'tvWuChuliDanju'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_chongxinbianji3_base_info, "field 'tvChongxinbianji3BaseInfo' and method 'processOnclick'");
    target.tvChongxinbianji3BaseInfo = Utils.castView(view, R.id.tv_chongxinbianji3_base_info, "field 'tvChongxinbianji3BaseInfo'", TextView.class);
    viewTvChongxinbianji3BaseInfo = view;
    // Butterknife's debouncing listener drops a repeat tap that arrives before the previous one is
    // handled. processOnclick tells the five views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.processOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear3_base_info, "field 'tvClear3BaseInfo' and method 'processOnclick'");
    target.tvClear3BaseInfo = Utils.castView(view, R.id.tv_clear3_base_info, "field 'tvClear3BaseInfo'", TextView.class);
    viewTvClear3BaseInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.processOnclick(clicked);
      }
    });
    target.imgQianming3BaseInfo = Utils.findRequiredViewAsType(source, R.id.img_qianming3_base_info, "field 'imgQianming3BaseInfo'", ImageView.class);
    target.tvInfo3BaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_info3_base_info, "field 'tvInfo3BaseInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl3_base_info, "field 'rl3BaseInfo' and method 'processOnclick'");
    target.rl3BaseInfo = Utils.castView(view, R.id.rl3_base_info, "field 'rl3BaseInfo'", RelativeLayout.class);
    viewRl3BaseInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.processOnclick(clicked);
      }
    });
    // This view and the button below only get a click listener, because the fragment has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_wu_chuli_mingxi, "method 'processOnclick'");
    viewTvWuChuliMingxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.processOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_wuhaihua, "method 'processOnclick'");
    viewBtWuhaihua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.processOnclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JieShouSignFragment target = this.target;
    // If target is already null, unbind has run before, and the call fails instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWuChuliKucun = null;
    target.tvWuChuliDanju = null;
    target.tvChongxinbianji3BaseInfo = null;
    target.tvClear3BaseInfo = null;
    target.imgQianming3BaseInfo = null;
    target.tvInfo3BaseInfo = null;
    target.rl3BaseInfo = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that point back at the fragment.
    viewTvChongxinbianji3BaseInfo.setOnClickListener(null);
    viewTvChongxinbianji3BaseInfo = null;
    viewTvClear3BaseInfo.setOnClickListener(null);
    viewTvClear3BaseInfo = null;
    viewRl3BaseInfo.setOnClickListener(null);
    viewRl3BaseInfo = null;
    viewTvWuChuliMingxi.setOnClickListener(null);
    viewTvWuChuliMingxi = null;
    viewBtWuhaihua.setOnClickListener(null);
    viewBtWuhaihua = null;
  }
}
