package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d_2;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not on any registry): a layout
 * around its content child. A pull down at the top of the content, or autoRefresh, calls the
 * refresh listener; a pull up at the end, or scrolling the content to its end, calls the
 * load-more listener. finishRefresh / finishLoadMore end those states. Shortened members as the
 * code calls them: a(listener), d() = autoRefresh, a() = finishRefresh, e() = finish (the code calls it after a refresh and after a load-more),
 * r(bool) = setEnableLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private d_2 refreshListener;
    private b loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // RecyclerView and AbsListView report their scrolling through onScrollChanged.
        if (getChildCount() == 1) {
            child.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (!v.canScrollVertically(1) && v.canScrollVertically(-1)) {
                    startLoadMore();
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
        }
        return true;
    }

    private void startRefresh() {
        if (enableRefresh && !refreshing && !loading && refreshListener != null) {
            refreshing = true;
            refreshListener.b(this);
        }
    }

    private void startLoadMore() {
        if (enableLoadMore && !refreshing && !loading && loadMoreListener != null) {
            loading = true;
            loadMoreListener.a((RefreshLayout) this);
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        return a(listener);
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        return a(listener);
    }

    public SmartRefreshLayout a(d_2 listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout a(b listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout r(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    /** Like the library, the listener runs after the current pass, once the screen has set it. */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        post(this::startRefresh);
        return true;
    }

    public boolean d() {
        return autoRefresh();
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    public SmartRefreshLayout a() {
        return finishRefresh();
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        postDelayed(this::finishLoadMore, delayed);
        return this;
    }

    public SmartRefreshLayout e() {
        refreshing = false;
        return finishLoadMore();
    }
}
