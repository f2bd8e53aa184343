package com.taldania.ishare.retrofit.bean.reader;

/**
 * Describe:文集的阅读记录，一本一条
 */
public class BookRecordBean {
    private String bookId;  //所属的文集

    public BookRecordBean(String bookId) {
        this.bookId = bookId;
    }

    public BookRecordBean() {
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }
}
