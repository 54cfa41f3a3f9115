/*
 * Shows one list row with its menus hidden beside it, and slides them into view by scrolling the
 * whole row horizontally. Layout parks the left menu at negative x and the right menu past the
 * right edge, so a negative scrollX reveals the left menu and a positive one the right. Touch
 * handling takes a horizontal drag away from the list and moves scrollX with the finger within the
 * menus' widths. On release, settle animates through the Scroller, which computeScroll steps on
 * each frame, and smoothClose uses the same animation to return to 0.
 */
package com.sl.qcpdj.view.recyclerview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * An item row with its menus beside it: the left menu left of the content, the right menu right of it. A
 * horizontal drag shows a menu; letting go opens it fully when more than half shows, else closes it.
 */
class SwipeMenuLayout extends ViewGroup {
    final LinearLayout leftMenu;
    final LinearLayout rightMenu;
    View content;
    private final Scroller scroller;
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;

    SwipeMenuLayout(Context context) {
        super(context);
        leftMenu = new LinearLayout(context);
        rightMenu = new LinearLayout(context);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addView(leftMenu);
        addView(rightMenu);
    }

    void setContent(View view) {
        if (content != null) {
            // Removing the old view first keeps a single content child, and index 0 places it
            // before the two menus.
            removeView(content);
        }
        content = view;
        addView(view, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (content != null) {
            LayoutParams lp = content.getLayoutParams();
            // A fixed positive item height is kept; otherwise the content measures to its own
            // height.
            int h = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), h);
            height = content.getMeasuredHeight();
        }
        int menuH = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // Menus take the content's height exactly and size their width to their buttons; those
        // widths bound the scroll.
        leftMenu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuH);
        rightMenu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuH);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;
        if (content != null) {
            content.layout(0, 0, w, h);
        }
        leftMenu.layout(-leftMenu.getMeasuredWidth(), 0, 0, h);
        rightMenu.layout(w, 0, w + rightMenu.getMeasuredWidth(), h);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel past the touch slop counts. From then on the list is told
                // not to intercept, so the row keeps the gesture and the list does not scroll.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives a positive dx, which raises scrollX toward the right
                // menu. Example: with a right menu 200 px wide, scrollX 190 plus dx 30 clamps to
                // 200.
                int dx = (int) (lastX - ev.getX());
                lastX = ev.getX();
                int target = Math.max(-leftMenu.getMeasuredWidth(), Math.min(rightMenu.getMeasuredWidth(), getScrollX() + dx));
                scrollTo(target, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void settle() {
        int x = getScrollX();
        int to = 0;
        // Opens the side that shows more than half. Example: with a right menu 200 px wide,
        // scrollX 120 > 100 animates 80 px to 200, while scrollX 90 animates back to 0.
        if (x > 0 && x > rightMenu.getMeasuredWidth() / 2) {
            to = rightMenu.getMeasuredWidth();
        } else if (x < 0 && -x > leftMenu.getMeasuredWidth() / 2) {
            to = -leftMenu.getMeasuredWidth();
        }
        scroller.startScroll(x, 0, to - x, 0, 200);
        invalidate();
    }

    void smoothClose() {
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs while drawing; each step scrolls and asks for another frame until the Scroller
        // finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
