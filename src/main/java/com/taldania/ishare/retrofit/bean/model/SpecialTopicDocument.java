/*
 * One document listed in a topic, with its content id and name, small picture, format, read count
 * and page count. The String getters and setters turn null into an empty string, while the two int
 * fields start at 0 and accept any value.
 */
package com.taldania.ishare.retrofit.bean.model;

//专题文档
public class SpecialTopicDocument {
    private String contentId;
    private String contentName;
    private String fileSmallPic;
    /**
     * Held as a free string, and nothing here checks it against a fixed set of formats.
     */
    private String format;
    private int    readNum;
    private int    totalPage;

    public String getContentId() {
        return contentId == null ? "" : contentId;
    }

    public String getContentName() {
        return contentName == null ? "" : contentName;
    }

    public String getFileSmallPic() {
        return fileSmallPic == null ? "" : fileSmallPic;
    }

    public String getFormat() {
        return format == null ? "" : format;
    }

    public int getReadNum() {
        return readNum;
    }

    /**
     * Zero means either no pages or a value that was never set, and the bean cannot tell these two
     * cases apart.
     */
    public int getTotalPage() {
        return totalPage;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId == null ? "" : contentId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName == null ? "" : contentName;
    }

    public void setFileSmallPic(String fileSmallPic) {
        this.fileSmallPic = fileSmallPic == null ? "" : fileSmallPic;
    }

    public void setFormat(String format) {
        this.format = format == null ? "" : format;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
