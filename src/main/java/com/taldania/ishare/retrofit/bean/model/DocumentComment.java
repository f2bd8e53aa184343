/*
 * Carries one comment on a document: nickname, avatar URL, score, text and creation time. Each
 * String is read through a getter that never returns null.
 */
package com.taldania.ishare.retrofit.bean.model;

/**
 * 文档内评论
 */
public class DocumentComment {
    public String getContent() {
        return content == null ? "" : content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getPhotoPicURL() {
        return photoPicURL == null ? "" : photoPicURL;
    }

    /**
     * Falls back to "0" for a score that was never assigned. setScore(null) stores "", so this
     * getter can still return an empty string, which a numeric parse would reject.
     */
    public String getScore() {
        return score == null ? "0" : score;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName == null ? "" : nickName;
    }

    public void setPhotoPicURL(String photoPicURL) {
        this.photoPicURL = photoPicURL == null ? "" : photoPicURL;
    }

    public void setScore(String score) {
        this.score = score == null ? "" : score;
    }

    private String nickName;
    private String photoPicURL;
    private String score;
    private String content;
    private long createTime;
}
