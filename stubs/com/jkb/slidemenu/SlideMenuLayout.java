// Stand-in for SlideMenuLayout (com.jkb.slidemenu): a content view with side menus that slide out over it and back.
package com.jkb.slidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Children in layout order: one child is the content; two are the content and the right menu; three are the left
 * menu, the content and the right menu. A menu is as wide as its own layout width when that is exact, else 80% of
 * this layout. A closed menu lies outside the layout and is invisible; an open one lies over the content's edge.
 * With toggling allowed, a horizontal swipe opens or closes the menus and a tap on the content closes them.
 */
public class SlideMenuLayout extends ViewGroup {

    private View leftMenu;
    private View content;
    private View rightMenu;
    private boolean leftOpen;
    private boolean rightOpen;
    private boolean allowTogging = true;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;

    public SlideMenuLayout(Context context) {
        this(context, null);
    }

    public SlideMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Whether swipes and taps on the content open and close the menus. */
    public void setAllowTogging(boolean allowTogging) {
        this.allowTogging = allowTogging;
    }

    public boolean isLeftSlideOpen() {
        return leftOpen;
    }

    public boolean isRightSlideOpen() {
        return rightOpen;
    }

    public void closeLeftSlide() {
        setOpen(false, rightOpen);
    }

    public void closeRightSlide() {
        setOpen(leftOpen, false);
    }

    public void toggleRightSlide() {
        if (rightMenu != null) {
            setOpen(false, !rightOpen);
        }
    }

    private void setOpen(boolean left, boolean right) {
        leftOpen = left && leftMenu != null;
        rightOpen = right && rightMenu != null;
        if (leftMenu != null) {
            leftMenu.setVisibility(leftOpen ? VISIBLE : INVISIBLE);
        }
        if (rightMenu != null) {
            rightMenu.setVisibility(rightOpen ? VISIBLE : INVISIBLE);
        }
        requestLayout();
        invalidate();
    }

    private void sortChildren() {
        int n = getChildCount();
        leftMenu = n >= 3 ? getChildAt(0) : null;
        content = n == 0 ? null : getChildAt(n >= 3 ? 1 : 0);
        rightMenu = n >= 2 ? getChildAt(n >= 3 ? 2 : 1) : null;
        if (leftMenu != null && !leftOpen) {
            leftMenu.setVisibility(INVISIBLE);
        }
        if (rightMenu != null && !rightOpen) {
            rightMenu.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        sortChildren();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        sortChildren();
    }

    private int menuWidth(View menu, int width) {
        int lw = menu.getLayoutParams() == null ? -1 : menu.getLayoutParams().width;
        return lw > 0 ? Math.min(lw, width) : width * 4 / 5;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), exactHeight);
        }
        for (View menu : new View[]{leftMenu, rightMenu}) {
            if (menu != null) {
                menu.measure(MeasureSpec.makeMeasureSpec(menuWidth(menu, width), MeasureSpec.EXACTLY), exactHeight);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (content != null) {
            content.layout(0, 0, width, height);
        }
        if (leftMenu != null) {
            int w = leftMenu.getMeasuredWidth();
            int left = leftOpen ? 0 : -w;
            leftMenu.layout(left, 0, left + w, height);
        }
        if (rightMenu != null) {
            int w = rightMenu.getMeasuredWidth();
            int left = rightOpen ? width - w : width;
            rightMenu.layout(left, 0, left + w, height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!allowTogging) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                // A tap on the content beside an open menu closes the menu.
                return (leftOpen && downX > leftMenu.getRight()) || (rightOpen && downX < rightMenu.getLeft());
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                }
                return swiping;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!allowTogging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) <= touchSlop) {
                    setOpen(false, false);
                } else if (dx < 0) {
                    // Swipe to the left: closes the left menu, else opens the right one.
                    setOpen(false, !leftOpen && rightMenu != null);
                } else {
                    // Swipe to the right: closes the right menu, else opens the left one.
                    setOpen(!rightOpen && leftMenu != null, false);
                }
                swiping = false;
                return true;
            default:
                return true;
        }
    }
}
