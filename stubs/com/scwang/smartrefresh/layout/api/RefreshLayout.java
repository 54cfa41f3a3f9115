// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the refresh layout's API, members the app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends the refresh state now. */
    RefreshLayout finishRefresh();

    /** Ends the load-more state now. */
    RefreshLayout finishLoadMore();

    /** Ends the load-more state after {@code delayed} milliseconds. */
    RefreshLayout finishLoadMore(int delayed);

    /** Starts a refresh as if the user pulled down: calls the refresh listener. */
    boolean autoRefresh();

    /** Starts a load-more as if the user pulled up at the list's end: calls the load-more listener. */
    boolean autoLoadMore();

    boolean isRefreshing();

    boolean isLoading();
}
