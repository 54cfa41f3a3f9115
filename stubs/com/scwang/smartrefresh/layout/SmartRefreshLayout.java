// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): pull down to refresh, pull up or scroll to the list's end to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view (its first child). Dragging down while the content is at its top, or up while it is at its
 * end, further than {@link #getTriggerDistance()} starts a refresh or a load-more, which lasts until the app calls
 * {@link #finishRefresh()} or {@link #finishLoadMore()}. A RecyclerView content scrolled to its last row also starts
 * a load-more.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private View scrollWatched;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        resetContent();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        resetContent();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        if (delayed <= 0) {
            return finishLoadMore();
        }
        postDelayed(this::finishLoadMore, delayed);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        // The refresh state is set and the listener is called at once, with nothing animated; the
        // library first animates its header open and calls onRefresh after that.
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loading) {
            return false;
        }
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    // ---- content and gestures ----

    /** How far (px) the content must be dragged to start a refresh or a load-more. */
    public int getTriggerDistance() {
        // This is a fixed 60 dp in this stub, whereas the library derives the trigger point from
        // the height of its header or footer.
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchListEnd();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        watchListEnd();
    }

    /** A RecyclerView content that is scrolled down to its last row starts a load-more. */
    private void watchListEnd() {
        View content = getContent();
        if (content == scrollWatched || !(content instanceof RecyclerView)) {
            return;
        }
        scrollWatched = content;
        ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    autoLoadMore();
                }
            }
        });
    }

    private boolean atTop(View content) {
        return content == null || !content.canScrollVertically(-1);
    }

    private boolean atEnd(View content) {
        return content == null || !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View content = getContent();
                if (!refreshing && !loading
                        && ((dy > touchSlop && enableRefresh && atTop(content))
                        || (dy < -touchSlop && enableLoadMore && atEnd(content)))) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (content != null && ((dy > 0 && enableRefresh) || (dy < 0 && enableLoadMore))) {
                    // Only the content moves, by half the drag, because this stub draws no header
                    // or footer, unlike the library.
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float pulled = ev.getY() - downY;
                dragging = false;
                if (pulled / 2 >= getTriggerDistance() && enableRefresh && atTop(content)) {
                    autoRefresh();
                } else if (-pulled / 2 >= getTriggerDistance() && enableLoadMore && atEnd(content)) {
                    autoLoadMore();
                }
                resetContent();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                resetContent();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void resetContent() {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(0);
        }
    }
}
