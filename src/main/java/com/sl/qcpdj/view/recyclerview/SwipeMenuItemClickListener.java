package com.sl.qcpdj.view.recyclerview;

/**
 * Hears a click on a swipe-menu button of the item at adapterPosition.
 */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
