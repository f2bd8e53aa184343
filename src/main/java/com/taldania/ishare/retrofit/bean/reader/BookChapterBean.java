/*
 * Mutable holder for a chapter's id and the id of the book it belongs to, with both fields null
 * until they are set.
 */
package com.taldania.ishare.retrofit.bean.reader;

/**
 * Describe:文集的章节
 */
public class BookChapterBean {
    private String id;
    private String bookId;  //所属的文集

    /**
     * Arguments follow the column order of BookChapterBeanDao.
     */
    public BookChapterBean(String id, String bookId) {
        this.id = id;
        this.bookId = bookId;
    }

    public BookChapterBean() {
    }

    public String getBookId() {
        return this.bookId;
    }

    public String getId() {
        return this.id;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
