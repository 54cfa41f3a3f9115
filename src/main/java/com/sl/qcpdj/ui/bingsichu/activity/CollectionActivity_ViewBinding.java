/*
 * Connects a CollectionActivity to thirteen views of an inflated layout: the constructor looks
 * each one up by id and stores it in the activity's matching field, and unbind later sets every
 * one of those fields back to null. The two calls must be paired, with construction once and
 * unbind at most once, because the binding forgets its activity on the first unbind.
 */
package com.sl.qcpdj.ui.bingsichu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jkb.slidemenu.SlideMenuLayout;
import com.sl.qcpdj.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is what marks the
   * bindings as cleared.
   */
  private CollectionActivity target;

  /**
   * Each lookup searches source for the id and casts the view to the given class. ButterKnife
   * throws if the view is missing or has another type, and the quoted field name appears in the
   * message, so a bad layout fails here rather than leaving a null field for later code.
   */
  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    target.getBackTv = Utils.findRequiredViewAsType(source, R.id.get_back_tv, "field 'getBackTv'", TextView.class);
    target.suchdeathsTv = Utils.findRequiredViewAsType(source, R.id.suchdeaths_tv, "field 'suchdeathsTv'", TextView.class);
    // SlideMenuLayout comes from an outside library, so this cast succeeds only if the layout
    // declares that widget under this id.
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
    target.layoutColl2 = Utils.findRequiredViewAsType(source, R.id.ll_coll_2, "field 'layoutColl2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // A second call finds null here and throws, so unbind must run only once per binding.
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
    target.layoutColl2 = null;
  }
}
