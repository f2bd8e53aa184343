package com.taldania.ishare.widget.page;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.taldania.ishare.retrofit.bean.reader.CollBookBean;

/**
 * The reader's page. It draws the current page of its loader and turns pages on touch: a swipe to
 * the left or right, or a tap on the left or right of the page; a tap in the middle is the
 * TouchListener's center.
 */
public class PageView extends View {

    private TxtPageLoader pageLoader;
    private TouchListener touchListener;
    private int touchSlop;
    private float downX;
    private float downY;
    private boolean moved;
    /**
     * Set when TouchListener.onTouch refused the gesture (it only closed a menu).
     */
    private boolean ignored;

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The loader of collBook, made on the first call; later calls return the same one.
     */
    public ReadSettingListener getPageLoader(CollBookBean collBook) {
        if (pageLoader == null) {
            pageLoader = new TxtPageLoader(this, collBook);
            if (getWidth() > 0) {
                pageLoader.prepareDisplay(getWidth(), getHeight());
            }
        }
        return pageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pageLoader != null) {
            pageLoader.prepareDisplay(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageLoader != null) {
            pageLoader.drawPage(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                ignored = touchListener != null && !touchListener.onTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (ignored || pageLoader == null) {
                    break;
                }
                float dx = event.getX() - downX;
                if (!moved) {
                    onTap(event.getX(), event.getY());
                } else if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    turnPage(dx > 0);
                } else if (touchListener != null) {
                    touchListener.cancel();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!ignored && touchListener != null) {
                    touchListener.cancel();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The middle third of the page (both ways) is the center; with page turn by tap off
     * (ReadSettingsManager.isPageTurnEnabled) the whole page is.
     */
    private void onTap(float x, float y) {
        int w = getWidth();
        int h = getHeight();
        boolean center = x > w / 3f && x < w * 2 / 3f && y > h / 3f && y < h * 2 / 3f;
        if (center || !ReadSettingsManager.getInstance().isPageTurnEnabled()) {
            if (touchListener != null) {
                touchListener.center();
            }
        } else {
            turnPage(x < w / 2f);
        }
    }

    private void turnPage(boolean previous) {
        if (previous) {
            if (touchListener != null) {
                touchListener.prePage();
            }
            pageLoader.prevPage();
        } else {
            if (touchListener != null) {
                touchListener.nextPage();
            }
            pageLoader.nextPage();
        }
    }

    public interface TouchListener {

        /**
         * At the start of each touch; false makes the page ignore that touch.
         */
        boolean onTouch();

        /**
         * A tap in the middle of the page.
         */
        void center();

        /**
         * Before a turn to the previous page.
         */
        void prePage();

        /**
         * Before a turn to the next page.
         */
        void nextPage();

        /**
         * A gesture that turned no page (a vertical or too short drag).
         */
        void cancel();
    }
}
