/*
 * Process-wide singleton that holds at most one SwipeLayout as current. isCurrentOrNone reports
 * whether the slot is empty or held by the given layout; closeCurrent asks the holder to close
 * without freeing the slot, which clear does.
 */
package com.taldania.ishare.widget;

//swipe_layout管理器
//swipe_layout禁止多个item同时显示滑动菜单
public class SwipeLayoutManager {

    private static SwipeLayoutManager instance = new SwipeLayoutManager();
    private SwipeLayout current;

    private SwipeLayoutManager() {

    }

    public static SwipeLayoutManager getInstance() {
        return instance;
    }

    public void clear() {
        current = null;
    }

    public void setCurrent(SwipeLayout swipeLayout) {
        this.current = swipeLayout;
    }

    public boolean isCurrentOrNone(SwipeLayout swipeLayout) {
        return current == null || current == swipeLayout;
    }

    public void closeCurrent() {
        if (current != null) {
            current.close();
        }
    }
}
