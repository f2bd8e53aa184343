/*
 * Mutable bean for one book, holding the nine values that CollBookBeanDao stores as columns plus
 * an in-memory chapter list. The DAO builds it through the nine-argument constructor when loading
 * rows, and refills an existing instance through the setters. It reads values back through the
 * getters when binding statements.
 */
package com.taldania.ishare.retrofit.bean.reader;

import java.util.List;

/**
 * Describe:文集（本地打开的文本书）
 */
public class CollBookBean {
    private String _id;     //由文件路径生成的Id
    private String title;   //书名
    private String author;  //作者
    private String shortIntro;  //简介
    private String cover;   //封面，本地书为文件路径
    /**
     * Read through getIsLocal rather than an is-prefixed getter, and CollBookBeanDao calls it by
     * that name.
     */
    private boolean isLocal;    //是否本地书
    private String lastChapter; //最新章节
    private String updated;     //文件更新时间
    private String lastRead;    //最后阅读时间
    /**
     * Not a column: the repository stores the chapters in their own table, and the reader hands
     * the loaded list back through setBookChapters.
     */
    private List<BookChapterBean> bookChapters;

    /**
     * Arguments follow the column order of CollBookBeanDao.
     */
    public CollBookBean(String _id, String title, String author, String shortIntro, String cover,
                        boolean isLocal, String lastChapter, String updated, String lastRead) {
        this._id = _id;
        this.title = title;
        this.author = author;
        this.shortIntro = shortIntro;
        this.cover = cover;
        this.isLocal = isLocal;
        this.lastChapter = lastChapter;
        this.updated = updated;
        this.lastRead = lastRead;
    }

    /**
     * Leaves every field at its default, so _id is null and isLocal is false. Set _id before
     * inserting, because the DAO's _ID column rejects NULL.
     */
    public CollBookBean() {
    }

    public String get_id() {
        return this._id;
    }

    public String getAuthor() {
        return this.author;
    }

    /**
     * Returns the stored list reference itself, or null if no list has been set.
     */
    public List<BookChapterBean> getBookChapters() {
        return this.bookChapters;
    }

    public String getCover() {
        return this.cover;
    }

    public boolean getIsLocal() {
        return this.isLocal;
    }

    public String getLastChapter() {
        return this.lastChapter;
    }

    public String getLastRead() {
        return this.lastRead;
    }

    public String getShortIntro() {
        return this.shortIntro;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUpdated() {
        return this.updated;
    }

    /**
     * Changes the primary key. Changing it on an entity that is already saved makes the DAO
     * address a different row.
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Only the reference is stored, so later changes to the caller's list show through this bean.
     */
    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapters = bookChapters;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
