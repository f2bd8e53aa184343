package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.b.j_2;

/**
 * Stand-in for SmartRefreshLayout 1.x (not on any registry): the shortened OnLoadMoreListener;
 * {@code a} is onLoadMore. Callers override it with either parameter name, so the layout calls
 * {@code a(RefreshLayout)}, which passes on to {@code a(j_2)} unless overridden.
 */
public interface b {

    default void a(j_2 refreshLayout) {
    }

    default void a(RefreshLayout refreshLayout) {
        a((j_2) refreshLayout);
    }
}
