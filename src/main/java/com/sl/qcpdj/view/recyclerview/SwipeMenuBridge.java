package com.sl.qcpdj.view.recyclerview;

/**
 * The clicked menu button: which menu (SwipeMenu.LEFT_DIRECTION or RIGHT_DIRECTION), its index there, and a
 * way to close the open menu.
 */
public class SwipeMenuBridge {
    private final SwipeMenuLayout layout;
    private final int direction;
    private final int position;

    SwipeMenuBridge(SwipeMenuLayout layout, int direction, int position) {
        this.layout = layout;
        this.direction = direction;
        this.position = position;
    }

    public void closeMenu() {
        layout.smoothClose();
    }

    public int getDirection() {
        return direction;
    }

    public int getPosition() {
        return position;
    }
}
