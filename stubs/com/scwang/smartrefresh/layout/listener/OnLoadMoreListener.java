package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.b;

/**
 * Stand-in for SmartRefreshLayout 1.x (not on any registry): one type with its shortened name
 * {@link b}, whose {@code a} calls onLoadMore.
 */
public interface OnLoadMoreListener extends b {

    void onLoadMore(RefreshLayout refreshLayout);

    @Override
    default void a(RefreshLayout refreshLayout) {
        onLoadMore(refreshLayout);
    }
}
