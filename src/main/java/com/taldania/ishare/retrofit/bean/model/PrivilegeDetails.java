/*
 * Carries one privilege record whose counts, dates and codes use the boxed types Long and Integer,
 * so unlike the text fields they can be null. String accessors map null to an empty string on both
 * read and write. The boxed getters return the stored reference as is, including null, and the
 * boxed setters store whatever they are given. Two fields start with non-default values: status
 * begins at -1 and site at 4, and both keep those values until their setters run.
 */
package com.taldania.ishare.retrofit.bean.model;

public class PrivilegeDetails {
    /**
     * Boxed Long fields start as null; unboxing a getter result into a primitive, for example long
     * t = getCreateTime(), throws NullPointerException while the field is unset.
     */
    private Long createTime;
    private Long downVouNoUseNum;
    private Long downVouTotalNum;
    private Long downVouUsedNum;
    private Long effectiveEndDate;
    private Long effectiveStartDate;
    private String exchangeId;
    /**
     * Starts at -1 rather than null, so a fresh instance reports -1; passing null to setStatus
     * replaces it with null, after which getStatus returns null.
     */
    private Integer status = -1;
    /**
     * A primitive int that starts at 4, so unlike status it cannot become null; setSite(0) stores
     * 0.
     */
    private int site = 4;
    private String id;
    private String name;
    private String orderNo;
    private Integer type;
    private String uid;
    private Long updateTime;
    private Integer voluChannel;

    public Long getCreateTime() {
        return this.createTime;
    }

    public Long getDownVouNoUseNum() {
        return this.downVouNoUseNum;
    }

    public Long getDownVouTotalNum() {
        return this.downVouTotalNum;
    }

    public Long getDownVouUsedNum() {
        return this.downVouUsedNum;
    }

    public Long getEffectiveEndDate() {
        return this.effectiveEndDate;
    }

    public Long getEffectiveStartDate() {
        return this.effectiveStartDate;
    }

    public String getExchangeId() {
        return this.exchangeId == null ? "" : this.exchangeId;
    }

    public String getId() {
        return this.id == null ? "" : this.id;
    }

    public String getName() {
        return this.name == null ? "" : this.name;
    }

    public String getOrderNo() {
        return this.orderNo == null ? "" : this.orderNo;
    }

    public int getSite() {
        return this.site;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Integer getType() {
        return this.type;
    }

    public String getUid() {
        return this.uid == null ? "" : this.uid;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public Integer getVoluChannel() {
        return this.voluChannel;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDownVouNoUseNum(Long downVouNoUseNum) {
        this.downVouNoUseNum = downVouNoUseNum;
    }

    public void setDownVouTotalNum(Long downVouTotalNum) {
        this.downVouTotalNum = downVouTotalNum;
    }

    public void setDownVouUsedNum(Long downVouUsedNum) {
        this.downVouUsedNum = downVouUsedNum;
    }

    public void setEffectiveEndDate(Long effectiveEndDate) {
        this.effectiveEndDate = effectiveEndDate;
    }

    public void setEffectiveStartDate(Long effectiveStartDate) {
        this.effectiveStartDate = effectiveStartDate;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId == null ? "" : exchangeId;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo == null ? "" : orderNo;
    }

    public void setSite(int site) {
        this.site = site;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVoluChannel(Integer voluChannel) {
        this.voluChannel = voluChannel;
    }
}
