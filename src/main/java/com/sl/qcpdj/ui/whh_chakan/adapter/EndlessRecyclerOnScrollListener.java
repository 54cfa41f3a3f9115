package com.sl.qcpdj.ui.whh_chakan.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when scrolling stops with the last item fully visible, after a scroll down or a
 * pull up at the end. The layout manager must be a LinearLayoutManager.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public EndlessRecyclerOnScrollListener() {
        super();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView,newState);

        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastCompletelyVisibleItemPosition = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
        int totalCount = mLinearLayoutManager.getItemCount();

        // All three must hold. For example, with 20 items, index 19 must be fully visible, the
        // list idle, and the last scroll downward or the list at its end: pulled up there it no
        // longer scrolls, so no downward step comes.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && lastCompletelyVisibleItemPosition == totalCount - 1
                && (isScrollingDown || !recyclerView.canScrollVertically(1))) {
            onLoadMore();
        }
    }


    // 是否是下滑
    private boolean isScrollingDown = false;

    /**
     * The direction comes only from the latest scroll step; dy of 0 counts as not down.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 如果dy > 0，我们可以说列表正在向下滚动
        isScrollingDown = dy > 0;
    }
    public abstract void onLoadMore();
}
