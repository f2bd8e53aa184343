/*
 * Holds one order record as plain fields, each with a getter and setter; nothing is computed or
 * validated. Every String getter returns an empty string in place of null, and every String setter
 * stores an empty string when given null, so callers can read text fields without null checks even
 * before any setter has run. The numeric fields are primitives that start at zero and accept any
 * value, including negatives.
 */
package com.taldania.ishare.retrofit.bean.model;

public class OrderBean {
    /**
     * String fields can still hold null until their setter runs; only the getters hide this by
     * substituting an empty string.
     */
    private String fid;
    private String goodsId;
    private String goodsName;
    private int goodsType;
    private String orderNo;
    private int orderStatus;
    private long orderTime;
    /**
     * Declared as long while payPrice is an int, so copying this value into payPrice needs a cast,
     * and that cast drops the high bits of values outside the int range.
     */
    private long originalPrice;
    private int payPrice;
    private String payType;
    private String svuId;
    private long vouchersAmount;
    private String vouchersId;

    /**
     * Leaves every field at its Java default: null for strings, which the getters report as empty
     * strings, and zero for numbers.
     */
    public OrderBean() {
    }

    public String getFid() {
        return fid == null ? "" : fid;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public String getPayType() {
        return payType == null ? "" : payType;
    }

    public String getSvuId() {
        return svuId == null ? "" : svuId;
    }

    public long getVouchersAmount() {
        return vouchersAmount;
    }

    public String getVouchersId() {
        return vouchersId == null ? "" : vouchersId;
    }

    public void setFid(String fid) {
        this.fid = fid == null ? "" : fid;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId == null ? "" : goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName == null ? "" : goodsName;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo == null ? "" : orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    public void setPayType(String payType) {
        this.payType = payType == null ? "" : payType;
    }

    public void setSvuId(String svuId) {
        this.svuId = svuId == null ? "" : svuId;
    }

    public void setVouchersAmount(long vouchersAmount) {
        this.vouchersAmount = vouchersAmount;
    }

    public void setVouchersId(String vouchersId) {
        this.vouchersId = vouchersId == null ? "" : vouchersId;
    }
}
