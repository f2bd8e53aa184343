package com.taldania.ishare.widget.page;

import android.graphics.Typeface;

import com.taldania.ishare.retrofit.bean.reader.BookMark;
import com.taldania.ishare.retrofit.bean.reader.CollBookBean;

import java.util.List;

/**
 * What the reader screen and its settings dialog drive: the page loader of a PageView
 * (PageView.getPageLoader). Setting changes are saved in ReadSettingsManager and applied to the
 * page at once.
 */
public interface ReadSettingListener {

    CollBookBean getCollBook();

    /**
     * Reads the book's file again and splits it into chapters; OnPageChangeListener.onChaptersLoaded
     * follows, then the saved reading position opens.
     */
    void refreshChapterList();

    void setOnPageChangeListener(OnPageChangeListener listener);

    /**
     * One of LOADING (1), FINISH (2), ERROR (3) or EMPTY (4).
     */
    int getPageStatus();

    int getChapterPos();

    int getPagePos();

    /**
     * Returns false on the book's first page.
     */
    boolean prevPage();

    /**
     * Returns false on the book's last page.
     */
    boolean nextPage();

    /**
     * Opens chapter chapterPos at the page holding offset (an offset in the whole file, like a
     * TxtPage's start); an offset outside the chapter opens its first page.
     */
    void skipToChapter(int chapterPos, long offset);

    void skipToPage(int pagePos);

    /**
     * Text size in sp.
     */
    void setTextSize(int textSize);

    /**
     * fontType is the number saved with it: 0 default, 1 songti, 2 heiti, 3 kaiti.
     */
    void setTypeface(Typeface typeface, int fontType);

    void setBgTheme(ReadFont bgTheme);

    void setNightMode(boolean nightMode);

    /**
     * Battery level in percent, shown at the foot of the page.
     */
    void updateBattery(int level);

    /**
     * Redraws the clock at the foot of the page.
     */
    void updateTime();

    void saveBookMark(BookMark bookMark);

    /**
     * Stores the current chapter and page, which the next opening of the book returns to.
     */
    void saveRecord();

    interface OnPageChangeListener {

        /**
         * The file is split: the chapters, in order.
         */
        void onChaptersLoaded(List<TxtChapter> chapters);

        /**
         * The chapters whose text is about to be laid out into pages.
         */
        void onChaptersRequested(List<TxtChapter> chapters);

        /**
         * pagePos is the page's index within its chapter.
         */
        void onPageChanged(int pagePos, TxtPage page);

        /**
         * The number of pages of the opened chapter.
         */
        void onPageCountChanged(int pageCount);

        void onChapterChanged(int chapterPos);
    }
}
