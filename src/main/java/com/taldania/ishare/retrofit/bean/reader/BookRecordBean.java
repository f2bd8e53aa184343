/*
 * Mutable reading position for one book: the book id, a chapter number and a page number within
 * that chapter.
 */
package com.taldania.ishare.retrofit.bean.reader;

/**
 * Describe:文集的阅读记录，一本一条
 */
public class BookRecordBean {
    private String bookId;  //所属的文集
    private int chapter;  //阅读到的章节
    private int pagePos;  //章节中的页码

    /**
     * Only the book id is set here, so chapter and pagePos start at 0.
     */
    public BookRecordBean(String bookId) {
        this.bookId = bookId;
    }

    /**
     * Leaves all fields at their defaults: bookId null, chapter and pagePos 0.
     */
    public BookRecordBean() {
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapter() {
        return this.chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getPagePos() {
        return this.pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }
}
