/*
 * Mutable record for one report entry, holding an int actionNum and eight String fields. Each
 * field has a getter and setter that pass the value through unchanged. No method reads another
 * field, so calls can come in any order.
 */
package com.taldania.ishare.retrofit.bean.model;

public class DaGuanRecommendDataReportModel {

    /**
     * Defaults to 0 when never set.
     */
    private int actionNum;

    private String actionType;

    private String cid;

    private String fromBlock;

    private String itemId;

    private String keyword;

    private String pageId;

    private String recRequestId;

    private String userId;

    /**
     * Getters apply no defaults, so any string field that was never set reads as null.
     */
    public int getActionNum() {
        return actionNum;
    }

    public String getActionType() {
        return actionType;
    }

    public String getCid() {
        return cid;
    }

    public String getFromBlock() {
        return fromBlock;
    }

    public String getItemId() {
        return itemId;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getPageId() {
        return pageId;
    }

    public String getRecRequestId() {
        return recRequestId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters accept any value, including null or empty strings, without checks.
     */
    public void setActionNum(int actionNum) {
        this.actionNum = actionNum;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setFromBlock(String fromBlock) {
        this.fromBlock = fromBlock;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setRecRequestId(String recRequestId) {
        this.recRequestId = recRequestId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
