/*
 * Holds a file's social counts (collects, comments, downloads, likes, reads, dislikes and star
 * data) together with file, record and user ids and an update time. It is a mutable bean that can
 * be serialized. Every numeric field is a long that starts at 0 and is stored exactly as set, with
 * no range check. The three String fields never hand out null through their getters and never
 * store null through their setters, because null becomes an empty string both ways.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances pass through Java object serialization. Every field is
 * a primitive or a String, so no other type has to be serializable.
 */
public class SnsBean implements Serializable {
    private long    collectNum;// 文件收藏数
    private long    commentNum;// 文件评论数
    private long    downNum;// 文件下载数
    private String  fileId;// 文件id
    private String  id;// 文件id
    private long    praiseNum;// 文件赞数
    private long    readNum;// 文件阅读度
    private long    starPeopleNum;// 评星人数
    private long    starScore;// 星星数量
    private long    startIndex;// 星展示星显示数量
    private long    treadNum;// 文件踩数
    private String  uid;// 用户id
    private long    updateTime;// 最后一次更新时间
    /**
     * The virtual counts are kept in fields of their own, and nothing in this class adds them to
     * collectNum or praiseNum, so a caller that wants a combined figure must add them itself.
     */
    private long    virtualCollectNum;// 虚拟收藏 数
    private long    virtualPraiseNum;// 虚拟 赞数

    public long getCollectNum() {
        return collectNum;
    }

    public long getCommentNum() {
        return commentNum;
    }

    public long getDownNum() {
        return downNum;
    }

    public String getFileId() {
        // An unset field reads as "" rather than null, so callers can call String methods on the
        // result without a null check. getId and getUid use the same guard.
        return fileId == null ? "" : fileId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public long getPraiseNum() {
        return praiseNum;
    }

    public long getReadNum() {
        return readNum;
    }

    public long getStarPeopleNum() {
        return starPeopleNum;
    }

    public long getStarScore() {
        return starScore;
    }

    public long getStartIndex() {
        return startIndex;
    }

    public long getTreadNum() {
        return treadNum;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getVirtualCollectNum() {
        return virtualCollectNum;
    }

    public long getVirtualPraiseNum() {
        return virtualPraiseNum;
    }

    /**
     * Counters accept any long, including negative values, because the bean does no validation.
     */
    public void setCollectNum(long collectNum) {
        this.collectNum = collectNum;
    }

    public void setCommentNum(long commentNum) {
        this.commentNum = commentNum;
    }

    public void setDownNum(long downNum) {
        this.downNum = downNum;
    }

    public void setFileId(String fileId) {
        // Passing null stores "", so after this call the field and getFileId agree.
        this.fileId = fileId == null ? "" : fileId;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setPraiseNum(long praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setReadNum(long readNum) {
        this.readNum = readNum;
    }

    public void setStarPeopleNum(long starPeopleNum) {
        this.starPeopleNum = starPeopleNum;
    }

    public void setStarScore(long starScore) {
        this.starScore = starScore;
    }

    public void setStartIndex(long startIndex) {
        this.startIndex = startIndex;
    }

    public void setTreadNum(long treadNum) {
        this.treadNum = treadNum;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVirtualCollectNum(long virtualCollectNum) {
        this.virtualCollectNum = virtualCollectNum;
    }

    public void setVirtualPraiseNum(long virtualPraiseNum) {
        this.virtualPraiseNum = virtualPraiseNum;
    }
}
