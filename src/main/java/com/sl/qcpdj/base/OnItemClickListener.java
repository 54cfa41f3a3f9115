/*
 * Callbacks for a tap or long press on a view at a list position.
 */
package com.sl.qcpdj.base;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}
