/*
 * Fills the activity's @BindView fields with Utils.findRequiredViewAsType, which throws if a view
 * is missing or has the wrong type. It also routes clicks on get_back_tv to the activity's
 * onClick. unbind clears every field it set and the click listener, so the activity must not use
 * them afterwards.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jkb.slidemenu.SlideMenuLayout;
import com.sl.qcpdj.R;

public class ShouJiCarActivity_ViewBinding implements Unbinder {
  private ShouJiCarActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View getBackView;

  @UiThread
  public ShouJiCarActivity_ViewBinding(final ShouJiCarActivity target, View source) {
    this.target = target;

    View view;
    target.suchdeathsTv = Utils.findRequiredViewAsType(source, R.id.suchdeaths_tv, "field 'suchdeathsTv'", TextView.class);
    target.slideMenuLayout = Utils.findRequiredViewAsType(source, R.id.SlideMenu_coll, "field 'slideMenuLayout'", SlideMenuLayout.class);
    target.receiveRadio = Utils.findRequiredViewAsType(source, R.id.rb_collection_receive, "field 'receiveRadio'", RadioButton.class);
    target.recordRadio = Utils.findRequiredViewAsType(source, R.id.rb_collection_record, "field 'recordRadio'", RadioButton.class);
    target.moveRadio = Utils.findRequiredViewAsType(source, R.id.rb_collection_move, "field 'moveRadio'", RadioButton.class);
    target.rgTabLemove = Utils.findRequiredViewAsType(source, R.id.rg_tab_lemove, "field 'rgTabLemove'", RadioGroup.class);
    target.frameCollection = Utils.findRequiredViewAsType(source, R.id.frame_collection, "field 'frameCollection'", FrameLayout.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'rightLayout'", LinearLayout.class);
    target.tvSearchCollect = Utils.findRequiredViewAsType(source, R.id.tv_search_collect, "field 'tvSearchCollect'", TextView.class);
    target.tvSearchCollectIcon = Utils.findRequiredViewAsType(source, R.id.tv_search_collect_icon, "field 'tvSearchCollectIcon'", TextView.class);
    target.fmSlideContent = Utils.findRequiredViewAsType(source, R.id.fm_slide_content, "field 'fmSlideContent'", LinearLayout.class);
    target.secondLayout = Utils.findRequiredViewAsType(source, R.id.ll_coll_2, "field 'secondLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.get_back_tv, "method 'onClick'");
    getBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so quick double taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouJiCarActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suchdeathsTv = null;
    target.slideMenuLayout = null;
    target.receiveRadio = null;
    target.recordRadio = null;
    target.moveRadio = null;
    target.rgTabLemove = null;
    target.frameCollection = null;
    target.rightLayout = null;
    target.tvSearchCollect = null;
    target.tvSearchCollectIcon = null;
    target.fmSlideContent = null;
    target.secondLayout = null;

    getBackView.setOnClickListener(null);
    getBackView = null;
  }
}
