package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.b.j_2;

/**
 * Stand-in for SmartRefreshLayout 1.x (not on any registry): the layout as its listeners see it.
 */
public interface RefreshLayout extends j_2 {

    RefreshLayout finishLoadMore(int delayed);
}
