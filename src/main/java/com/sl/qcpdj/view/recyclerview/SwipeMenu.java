/*
 * Collects, in order, the buttons of one side's menu; SwipeRecyclerView makes one per side with
 * its direction constant, hands both to the creator, then reads the items back.
 */
package com.sl.qcpdj.view.recyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons of one side's swipe menu.
 */
public class SwipeMenu {
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private final int direction;
    private final List<SwipeMenuItem> items = new ArrayList<>();

    SwipeMenu(int direction) {
        this.direction = direction;
    }

    public void addMenuItem(SwipeMenuItem item) {
        // Items keep the order they are added in, which becomes each button's index in its menu.
        items.add(item);
    }

    int getDirection() {
        return direction;
    }

    List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
