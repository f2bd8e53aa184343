package com.taldania.ishare.widget.page;

import java.util.List;

/**
 * One screen of text. start and end are the offsets, in the whole decoded file, of the page's
 * first and last character, so a bookmark's start can be matched against any page of any chapter.
 */
public class TxtPage {

    public List<String> lines;
    public long start;
    public long end;
    /**
     * How many of the lines at the top belong to the chapter heading (drawn larger); 0 on all but
     * a chapter's first page.
     */
    int titleLines;
}
