package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.b.j_2;

/**
 * Stand-in for SmartRefreshLayout 1.x (not on any registry): the shortened OnRefreshListener;
 * {@code b} is onRefresh. The real-name listener extends it, so the layout calls {@code b} only.
 */
public interface d_2 {

    void b(j_2 refreshLayout);
}
