/*
 * Connects the views of ShouJiCarNanPiActivity's layout to that activity's fields and sends clicks
 * on the back view to the activity's onClick. The constructor looks up each required view by id in
 * source and assigns it to the target. unbind later clears those same fields and removes the
 * listener. The two run in that order, once each: a second unbind fails because the first one
 * already cleared target.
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

public class ShouJiCarNanPiActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, which is how a repeated unbind
     * call is detected.
     */
    private ShouJiCarNanPiActivity target;

    /**
     * Kept in a field, unlike the other views, because it carries a click listener that unbind
     * must remove.
     */
    private View getBackView;

    @UiThread
    public ShouJiCarNanPiActivity_ViewBinding(ShouJiCarNanPiActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field in that error message.
        target.suchdeathsTv = Utils.findRequiredViewAsType(source, R.id.suchdeaths_tv, "field 'suchdeathsTv'", TextView.class);
        target.slideMenuLayout = Utils.findRequiredViewAsType(source, R.id.SlideMenu_coll, "field 'slideMenuLayout'",
                SlideMenuLayout.class);
        target.receiveRadio = Utils.findRequiredViewAsType(source, R.id.rb_collection_receive, "field 'receiveRadio'",
                RadioButton.class);
        target.recordRadio = Utils.findRequiredViewAsType(source, R.id.rb_collection_record, "field 'recordRadio'",
                RadioButton.class);
        target.moveRadio = Utils.findRequiredViewAsType(source, R.id.rb_collection_move, "field 'moveRadio'",
                RadioButton.class);
        target.rgTabLemove = Utils.findRequiredViewAsType(source, R.id.rg_tab_lemove, "field 'rgTabLemove'",
                RadioGroup.class);
        target.frameCollection = Utils.findRequiredViewAsType(source, R.id.frame_collection,
                "field 'frameCollection'", FrameLayout.class);
        target.rightLayout = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'rightLayout'",
                LinearLayout.class);

        target.tvSearchCollect = Utils.findRequiredViewAsType(source, R.id.tv_search_collect,
                "field 'tvSearchCollect'", TextView.class);
        target.tvSearchCollectIcon = Utils.findRequiredViewAsType(source, R.id.tv_search_collect_icon,
                "field 'tvSearchCollectIcon'", TextView.class);
        target.fmSlideContent = Utils.findRequiredViewAsType(source, R.id.fm_slide_content,
                "field 'fmSlideContent'", LinearLayout.class);
        target.secondLayout = Utils.findRequiredViewAsType(source, R.id.ll_coll_2, "field 'secondLayout'",
                LinearLayout.class);
        // Looked up as a plain View because only its clicks are used; the quoted text names the
        // method that needs the view, for the error message.
        getBackView = Utils.findRequiredView(source, R.id.get_back_tv, "method 'onClick'");
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a fast double tap calls onClick once.
        getBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        ShouJiCarNanPiActivity target = this.target;
        // A second unbind call throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity no longer holds these views after unbind.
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

        // Removing the listener drops the anonymous class, and with it the view's reference back
        // to the activity.
        getBackView.setOnClickListener(null);
        getBackView = null;
    }
}
