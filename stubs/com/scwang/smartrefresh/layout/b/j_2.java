package com.scwang.smartrefresh.layout.b;

/**
 * Stand-in for SmartRefreshLayout 1.x (not on any registry): the shortened name of
 * {@link com.scwang.smartrefresh.layout.api.RefreshLayout}, which extends this type, so a
 * listener written against either name receives the layout.
 */
public interface j_2 {
}
