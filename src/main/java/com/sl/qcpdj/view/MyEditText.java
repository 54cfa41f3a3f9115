/*
 * Lets an EditText scroll its own text inside a scrolling parent. While the text can still scroll
 * in the drag direction, it asks the parent not to intercept the touch. Once the content fits or
 * an edge is reached, it lets the parent intercept again and cancels the rest of the gesture for
 * itself. onMeasure computes the scroll limit, onTouchEvent and onScrollChanged set edgeReached,
 * dispatchTouchEvent acts on that flag, and each new ACTION_DOWN clears it.
 */
package com.sl.qcpdj.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class MyEditText extends EditText {

    private int scrollLimit;
    private boolean edgeReached = false;
    private float lastY;

    public MyEditText(Context context) {
        super(context);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This is the largest vertical scroll offset. Content 500 px tall with 20 px of padding in
        // a 300 px view gives 220; zero or less means all the text fits.
        scrollLimit = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            edgeReached = false;
        }
        if (edgeReached) {
            // Once the edge is reached, the rest of the gesture reaches the view only as cancel
            // events, so it stops scrolling. The next ACTION_DOWN resets the flag.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        if (!edgeReached && event.getAction() == MotionEvent.ACTION_MOVE) {
            // A drag that cannot scroll this view (text fits, or already at the edge it moves
            // toward) hands the gesture to the parent.
            float dy = event.getY() - lastY;
            if (scrollLimit <= 0 || (dy > 0 && getScrollY() <= 0) || (dy < 0 && getScrollY() >= scrollLimit)) {
                getParent().requestDisallowInterceptTouchEvent(false);
                edgeReached = true;
            }
        }
        // Saved after the comparison, so dy is always the movement since the previous event.
        lastY = event.getY();
        if (!edgeReached) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return result;
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        // A scroll that lands exactly on 0 or on the limit, for example at the end of a fling,
        // also gives the gesture back to the parent.
        if (top == scrollLimit || top == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            edgeReached = true;
        }
    }
}
