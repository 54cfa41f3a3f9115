/*
 * Wires CollectionCarActivity's views into its fields: the back text, the slide menu, the tab
 * radio buttons and their group, the frame and the search views. Clicks on get_back_tv go to the
 * activity's onClick. unbind nulls every bound field and detaches that click listener, and it may
 * be called only once per binding.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.activity;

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

public class CollectionCarActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; its null state marks a binding already released.
   */
  private CollectionCarActivity target;

  /**
   * Kept only so unbind can remove the listener from the same view.
   */
  private View getBackTvView;

  @UiThread
  public CollectionCarActivity_ViewBinding(final CollectionCarActivity target, View source) {
    this.target = target;

    View view;
    // get_back_tv is both a field and a click source, so it is found once as a plain View, then
    // cast, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.get_back_tv, "field 'getBackTv' and method 'onClick'");
    // castView checks the view against TextView and throws with the field name in its message if
    // the type differs.
    target.getBackTv = Utils.castView(view, R.id.get_back_tv, "field 'getBackTv'", TextView.class);
    getBackTvView = view;
    // Clicks pass through the debouncing listener, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.suchdeathsTv = Utils.findRequiredViewAsType(source, R.id.suchdeaths_tv, "field 'suchdeathsTv'", TextView.class);
    // The slide menu, the radio buttons and their group below are all required; a layout missing
    // any of these ids fails here.
    target.slideMenuLayout = Utils.findRequiredViewAsType(source, R.id.SlideMenu_coll, "field 'slideMenuLayout'", SlideMenuLayout.class);
    target.receiveRadio = Utils.findRequiredViewAsType(source, R.id.rb_collection_receive, "field 'receiveRadio'", RadioButton.class);
    target.recordRadio = Utils.findRequiredViewAsType(source, R.id.rb_collection_record, "field 'recordRadio'", RadioButton.class);
    target.moveRadio = Utils.findRequiredViewAsType(source, R.id.rb_collection_move, "field 'moveRadio'", RadioButton.class);
    target.rgTabLemove = Utils.findRequiredViewAsType(source, R.id.rg_tab_lemove, "field 'rgTabLemove'", RadioGroup.class);
    target.frameCollection = Utils.findRequiredViewAsType(source, R.id.frame_collection, "field 'frameCollection'", FrameLayout.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.tvSearchCollect = Utils.findRequiredViewAsType(source, R.id.tv_search_collect, "field 'tvSearchCollect'", TextView.class);
    target.tvSearchCollectIcon = Utils.findRequiredViewAsType(source, R.id.tv_search_collect_icon, "field 'tvSearchCollectIcon'", TextView.class);
    target.fmSlideContent = Utils.findRequiredViewAsType(source, R.id.fm_slide_content, "field 'fmSlideContent'", LinearLayout.class);
    target.collLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_coll_2, "field 'collLayout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionCarActivity target = this.target;
    // Calling unbind twice throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getBackTv = null;
    target.suchdeathsTv = null;
    target.slideMenuLayout = null;
    target.receiveRadio = null;
    target.recordRadio = null;
    target.moveRadio = null;
    target.rgTabLemove = null;
    target.frameCollection = null;
    target.layoutRight = null;
    target.tvSearchCollect = null;
    target.tvSearchCollectIcon = null;
    target.fmSlideContent = null;
    target.collLayout2 = null;

    // The view reference is dropped after its listener is removed, so this binding no longer holds
    // the old layout.
    getBackTvView.setOnClickListener(null);
    getBackTvView = null;
  }
}
