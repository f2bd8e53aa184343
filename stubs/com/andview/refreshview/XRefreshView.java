/*
 * A vertical LinearLayout that only watches the drag: it intercepts a vertical move when its first
 * child can't scroll further that way, and on release starts a refresh (pull down) or a load-more
 * (pull up) through the listener. Unlike the library, it draws no header or footer that follows
 * the finger. The refreshing and loading flags block any new start until stopRefresh, stopLoadMore
 * or setLoadComplete clears them.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * Stand-in for XRefreshView (com.andview.refreshview, not on any registry): a vertical layout
 * around its list. A pull down at the top of the list calls onRefresh, a pull up at its end calls
 * onLoadMore (also on reaching the end when auto load-more is on), each followed by onRelease;
 * stopRefresh / stopLoadMore end those states, setLoadComplete(true) stops loading more. The list's
 * scroll events go on to the listener given to setOnAbsListViewScrollListener. The look-and-feel
 * setters (pinned time, footer view, ...) have nothing to change here.
 */
public class XRefreshView extends LinearLayout {

    private SimpleXRefreshListener listener;
    private AbsListView.OnScrollListener scrollListener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadMore = true;
    private boolean loadComplete;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof AbsListView) {
            ((AbsListView) child).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int state) {
                    if (scrollListener != null) {
                        scrollListener.onScrollStateChanged(view, state);
                    }
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    if (scrollListener != null) {
                        scrollListener.onScroll(view, first, visible, total);
                    }
                    if (autoLoadMore && total > 0 && first + visible >= total && view.canScrollVertically(-1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            View content = getChildAt(0);
            return (dy > slop && !content.canScrollVertically(-1))
                    || (dy < -slop && !content.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dy > slop) {
                startRefresh();
            } else if (dy < -slop) {
                startLoadMore();
            }
            if (listener != null && Math.abs(dy) > slop) {
                listener.onRelease(dy);
            }
        }
        return true;
    }

    private void startRefresh() {
        if (pullRefreshEnable && !refreshing && !loading && listener != null) {
            refreshing = true;
            listener.onRefresh(true);
        }
    }

    private void startLoadMore() {
        if (pullLoadEnable && !loadComplete && !refreshing && !loading && listener != null) {
            loading = true;
            listener.onLoadMore(false);
        }
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void setOnAbsListViewScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            post(this::startRefresh);
        }
    }

    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        loading = false;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loading = false;
    }

    public void setPinnedTime(int pinnedTime) {
    }

    public void setMoveForHorizontal(boolean isForHorizontalMove) {
    }

    public void setPinnedContent(boolean pinned) {
    }

    /**
     * The view is ignored here, whereas the library shows it as the footer.
     */
    public void setCustomFooterView(View footerView) {
    }

    public void setMoveHeadWhenDisablePullRefresh(boolean moveHead) {
    }

    public static class SimpleXRefreshListener {

        public void onRefresh(boolean isPullDown) {
        }

        public void onLoadMore(boolean isSilence) {
        }

        public void onRelease(float direction) {
        }
    }
}
