/*
 * A ScrollView that passes each scroll change, after the normal handling, to a single optional
 * listener. A new call to setOnScrollChanged replaces the listener, and null stops the callbacks.
 */
package com.sl.qcpdj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private OnScrollChangedListener scrollListener;

    /** 滚动监听事件 */
    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    @Override
    protected void onScrollChanged(int curX, int curY, int oldX, int oldY) {
        super.onScrollChanged(curX, curY, oldX, oldY);
        // Called after super, so the listener sees the view already at its new scroll position.
        if (scrollListener != null) {
            scrollListener.onScrollChanged(curX, curY, oldX, oldY);
        }
    }

    public void setOnScrollChanged(OnScrollChangedListener listener) {
        scrollListener = listener;
    }
}
