/*
 * Describes one package as prices, counts, text and a selection flag, each behind a plain accessor
 * pair with no computation. Prices are kept as String values, so any arithmetic on them needs
 * parsing by the caller, and the getters return an empty string rather than null when a price was
 * never set. Every String setter likewise turns null into an empty string.
 */
package com.taldania.ishare.retrofit.bean.model;

public class PrivilegePackages {
    /**
     * activePrice, discountPrice and price are three independent fields; nothing here checks one
     * against another or derives one from another.
     */
    private String activePrice;
    private String activityId;
    /**
     * Starts false; isCheck and setCheck are the only code here that touches it, and no other
     * field depends on it.
     */
    private boolean check;
    private String desc;
    private String discountPrice;
    private int downNum;
    /**
     * effectiveMonth is an int and effectiveTime is a separate String; the class does not keep the
     * two consistent.
     */
    private int effectiveMonth;
    private String effectiveTime;
    private int giveDVoluNum;
    private String id;
    private String price;
    private String tag;

    public String getActivePrice() {
        return this.activePrice == null ? "" : this.activePrice;
    }

    public String getActivityId() {
        return this.activityId == null ? "" : this.activityId;
    }

    public String getDesc() {
        return this.desc == null ? "" : this.desc;
    }

    public String getDiscountPrice() {
        return this.discountPrice == null ? "" : this.discountPrice;
    }

    public int getDownNum() {
        return this.downNum;
    }

    public int getEffectiveMonth() {
        return this.effectiveMonth;
    }

    public String getEffectiveTime() {
        return this.effectiveTime == null ? "" : this.effectiveTime;
    }

    public int getGiveDVoluNum() {
        return this.giveDVoluNum;
    }

    public String getId() {
        return this.id == null ? "" : this.id;
    }

    public String getPrice() {
        return this.price == null ? "" : this.price;
    }

    public String getTag() {
        return this.tag == null ? "" : this.tag;
    }

    public boolean isCheck() {
        return this.check;
    }

    public void setActivePrice(String activePrice) {
        this.activePrice = activePrice == null ? "" : activePrice;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId == null ? "" : activityId;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setDesc(String desc) {
        this.desc = desc == null ? "" : desc;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice == null ? "" : discountPrice;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }

    public void setEffectiveMonth(int effectiveMonth) {
        this.effectiveMonth = effectiveMonth;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime == null ? "" : effectiveTime;
    }

    public void setGiveDVoluNum(int giveDVoluNum) {
        this.giveDVoluNum = giveDVoluNum;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setPrice(String price) {
        this.price = price == null ? "" : price;
    }

    public void setTag(String tag) {
        this.tag = tag == null ? "" : tag;
    }
}
