package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.b.j_2;
import com.scwang.smartrefresh.layout.d.d_2;

/**
 * Stand-in for SmartRefreshLayout 1.x (not on any registry): one type with its shortened name
 * {@link d_2}, whose {@code b} calls onRefresh.
 */
public interface OnRefreshListener extends d_2 {

    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void b(j_2 refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
