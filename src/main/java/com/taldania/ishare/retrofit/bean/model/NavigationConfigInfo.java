/*
 * Holds one navigation entry: two lines of copy text, a title, an image URL, a link URL, three ids
 * and three int settings. Every String getter and setter turns null into "", and the ints read 0
 * until set.
 */
package com.taldania.ishare.retrofit.bean.model;

public class NavigationConfigInfo {

    /**
     * copywriting1 : 爱问文档
     * copywriting2 : 互动共享有你有我
     * id : 1
     * linkUrl : null
     * recommendId : 0
     * sort : 0
     * status : 0
     * title : 主标题
     * tprId : 0
     * type : 3
     */

    private String copywriting1;
    private String copywriting2;
    /**
     * id, recommendId and tprId are Strings even though the sample above shows numbers, so they
     * must be compared as text, e.g. "1".equals(getId()).
     */
    private String id;
    /**
     * imagUrl has no sample in the block above and reads "" until set.
     */
    private String imagUrl;
    /**
     * The sample above shows linkUrl as null, and getLinkUrl turns that into "", so code testing
     * for a link should check isEmpty rather than null.
     */
    private String linkUrl;
    private String recommendId;
    /**
     * sort, status and type are plain ints with no range check. An unset one reads 0, which is
     * also the sample value for sort and status, so 0 cannot tell set from unset.
     */
    private int sort;
    private int status;
    private String title;
    private String tprId;
    private int type;

    public String getCopywriting1() {
        return copywriting1 == null ? "" : copywriting1;
    }

    public void setCopywriting1(String copywriting1) {
        this.copywriting1 = copywriting1 == null ? "" : copywriting1;
    }

    public String getCopywriting2() {
        return copywriting2 == null ? "" : copywriting2;
    }

    public void setCopywriting2(String copywriting2) {
        this.copywriting2 = copywriting2 == null ? "" : copywriting2;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getImagUrl() {
        return imagUrl == null ? "" : imagUrl;
    }

    public void setImagUrl(String imagUrl) {
        this.imagUrl = imagUrl == null ? "" : imagUrl;
    }

    public String getLinkUrl() {
        return linkUrl == null ? "" : linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl == null ? "" : linkUrl;
    }

    public String getRecommendId() {
        return recommendId == null ? "" : recommendId;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId == null ? "" : recommendId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getTprId() {
        return tprId == null ? "" : tprId;
    }

    public void setTprId(String tprId) {
        this.tprId = tprId == null ? "" : tprId;
    }

    /**
     * type is returned as stored; the sample value 3 is just a number to this class, which maps no
     * meaning onto it.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
