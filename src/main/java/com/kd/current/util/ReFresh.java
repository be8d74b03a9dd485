package com.kd.current.util;

/**
 * Pull-to-refresh and load-more of a list.
 */
public interface ReFresh {
    void onRefresh();

    void onLoadMore();
}
