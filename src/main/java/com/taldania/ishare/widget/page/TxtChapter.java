package com.taldania.ishare.widget.page;

/**
 * One chapter of a TXT file: its heading and the range [start, end) of the decoded text it covers.
 * The display title is the one drawn at the top of the chapter's pages.
 */
public class TxtChapter implements Chapter {

    String title;
    String displayTitle;
    long start;
    long end;
    /**
     * Whether the chapter's first line is its heading (false for a part of a file without
     * headings, and for the text before the first heading).
     */
    boolean heading;

    TxtChapter(String title, long start, long end) {
        this.title = title;
        this.start = start;
        this.end = end;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }
}
