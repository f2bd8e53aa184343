/*
 * Carries the fields of a payment request: app id, nonce, package, prepay id, merchant number,
 * timestamp, signature, order number, a payment URL and a price. Every String getter and setter
 * turns null into an empty string, so readers never receive null.
 */
package com.taldania.ishare.retrofit.bean.reader;

public class PayInfoBean {

    private String appId;//应用 id

    private String nonceStr;    //随机字符串
    private String packageType;    //Package值
    private String prepayId;   //预支付交易会话ID
    private String mchId;   //商户号
    private String timeStamp;   //时间戳
    private String paySign;//支付签名
    private String orderNo;//订单号
    private String aliPayUrl;//阿里支付url

    /**
     * payPrice is a bare long with no null handling and defaults to 0. This class does not fix its
     * unit.
     */
    private long payPrice;

    /**
     * Leaves all String fields null. The null checks in the getters are what turn these unset
     * fields into empty strings.
     */
    public PayInfoBean() {
    }

    public String getAliPayUrl() {
        return aliPayUrl == null ? "" : aliPayUrl;
    }

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public String getMchId() {
        return mchId == null ? "" : mchId;
    }

    public String getNonceStr() {
        return nonceStr == null ? "" : nonceStr;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public String getPackageType() {
        return packageType == null ? "" : packageType;
    }

    public long getPayPrice() {
        return payPrice;
    }

    public String getPaySign() {
        return paySign == null ? "" : paySign;
    }

    public String getPrepayId() {
        return prepayId == null ? "" : prepayId;
    }

    public String getTimeStamp() {
        return timeStamp == null ? "" : timeStamp;
    }

    public void setAliPayUrl(String aliPayUrl) {
        // Setters store an empty string in place of null, so after any setter call the field
        // itself is non-null.
        this.aliPayUrl = aliPayUrl == null ? "" : aliPayUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId == null ? "" : appId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId == null ? "" : mchId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr == null ? "" : nonceStr;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo == null ? "" : orderNo;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType == null ? "" : packageType;
    }

    public void setPayPrice(long payPrice) {
        this.payPrice = payPrice;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign == null ? "" : paySign;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId == null ? "" : prepayId;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp == null ? "" : timeStamp;
    }
}
