/*
 * Connects the three view fields of SearchCarActivity to views in its layout and later clears
 * them. The constructor finds each view by id, and the lookup fails if the view is missing or has
 * the wrong type. unbind sets the fields back to null and may run only once.
 */
package com.sl.qcpdj.ui.search;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ClearEditText;

public class SearchCarActivity_ViewBinding implements Unbinder {
    private SearchCarActivity target;

    @UiThread
    public SearchCarActivity_ViewBinding(SearchCarActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCarActivity_ViewBinding(SearchCarActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not the given class, and the quoted text
        // names the field in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", ClearEditText.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCarActivity target = this.target;
        // A second unbind call ends up here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.etCarNum = null;
        target.btnSearch = null;
    }
}
