package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x (not on any registry): the layout as its listeners see it.
 */
public interface RefreshLayout {

    RefreshLayout finishLoadMore(int delayed);
}
