/*
 * Binds SearchActivity's ten view fields: the constructor looks up each id in the source view as a
 * required view of the expected type and assigns it to the activity, and unbind sets every one
 * back to null. No click listeners are attached here; SearchActivity wires its own in
 * initListener. Calling unbind twice throws IllegalStateException.
 */
package com.sl.qcpdj.ui.search;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ClearEditText;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Each findRequiredViewAsType call throws an exception naming the field when its id is missing
     * or the view is of another type, so the layout must contain all ten views.
     */
    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
        target.tvNoName = Utils.findRequiredViewAsType(source, R.id.id_tv_no_name, "field 'tvNoName'", TextView.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", ClearEditText.class);
        target.tvDateTagName = Utils.findRequiredViewAsType(source, R.id.dateTagName, "field 'tvDateTagName'", TextView.class);
        target.tvSearchStart = Utils.findRequiredViewAsType(source, R.id.tv_search_start, "field 'tvSearchStart'", TextView.class);
        target.tvSearchEnd = Utils.findRequiredViewAsType(source, R.id.tv_search_end, "field 'tvSearchEnd'", TextView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
        target.llSearchStart = Utils.findRequiredViewAsType(source, R.id.ll_search_start, "field 'llSearchStart'", LinearLayout.class);
        target.llSearchEnd = Utils.findRequiredViewAsType(source, R.id.ll_search_end, "field 'llSearchEnd'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes a repeated unbind hit the guard above.
        this.target = null;

        target.toolbarTitle = null;
        target.etName = null;
        target.tvNoName = null;
        target.etNum = null;
        target.tvDateTagName = null;
        target.tvSearchStart = null;
        target.tvSearchEnd = null;
        target.btnSearch = null;
        target.llSearchStart = null;
        target.llSearchEnd = null;
    }
}
