// Stand-in for SmartRefreshLayout's RefreshLayout interface (1.x package, not served by the
// registry): what a listener may call back on the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean autoRefresh();

    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();
}
