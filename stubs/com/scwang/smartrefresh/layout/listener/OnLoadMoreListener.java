// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): listener called when the user reaches the list's end.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
