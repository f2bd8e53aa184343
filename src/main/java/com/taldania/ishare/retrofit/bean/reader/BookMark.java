/*
 * Holds one reading bookmark: the book it belongs to, the chapter, a start and end position, and a
 * title, note and update stamp. BookRepository saves it with insertOrReplace, deletes it, and
 * lists a book's marks by bookId with the newest Updated value first.
 */
package com.taldania.ishare.retrofit.bean.reader;

/**
 * Describe:书签记录
 */
public class BookMark {

    private String id;
    private String bookId;  //关联的Book
    private int chapter;    //当前章节
    /**
     * start and end are public and also have getters and setters, so both routes read and change
     * the same value.
     */
    public long start;      //当前起始位置
    public long end;        //当前结束位置

    /**
     * Defaults to empty, but the full constructor assigns whatever it is given, so title and desc
     * may still end up null.
     */
    private String title = "";   //标题
    private String desc = "";    //备注
    private String updated;      //更新时间

    public BookMark(String id, String bookId, int chapter, long start, long end, String title, String desc, String updated) {
        this.id = id;
        this.bookId = bookId;
        this.chapter = chapter;
        this.start = start;
        this.end = end;
        this.title = title;
        this.desc = desc;
        this.updated = updated;
    }

    public BookMark(){}

    public String getBookId() {
        return this.bookId;
    }

    public int getChapter() {
        return this.chapter;
    }

    public String getDesc() {
        return this.desc;
    }

    public long getEnd() {
        return this.end;
    }

    public String getId() {
        return this.id;
    }

    public long getStart() {
        return this.start;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUpdated() {
        return this.updated;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
