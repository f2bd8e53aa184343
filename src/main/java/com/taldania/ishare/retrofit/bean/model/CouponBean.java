/*
 * Carries one coupon's limits, amounts, validity text, status and a local fold flag. The String
 * getters and setters replace null with "". The boxed Integer fields (appointType, dateNumber,
 * suitType, type, useCondition) pass null through unchanged, so unboxing one that was never set
 * throws NullPointerException. The double fields default to 0.0 and vStatus to 0.
 */
package com.taldania.ishare.retrofit.bean.model;

public class CouponBean {

    private Integer appointType;//限定类型 1无限制 2充值 3月卡
    private String beginDate;//开始时间
    private String content;//--优惠券内容---满30减5-2017年优惠券---8-8折优惠券
    private String couponAmount;//--缀ios风格显示
    private Integer dateNumber;//有效期天数
    private String describe;//使用须知
    private double discount;//折扣（8折时值为8）
    private String endDate;//结束时间
    private double manCouponAmount;//满的金额
    private String name;//--optDesc:优惠券名称
    private double orderComUse;//订单可用金额低于传1优惠券，高于传原价
    private Integer suitType;//适用平台 1无限制 2app
    private String svuId;//--id:当前用户购买的优惠券id
    private String timeval;//有效时间（天或yyyy.mm.dd-yyyy.mm.dd）
    /**
     * Because of its starting value of 1, this is the only Integer field that is non-null before
     * any setter runs; setType(null) can still clear it.
     */
    private Integer type = 1;//--type:特权类型 1优惠券
    private Integer useCondition;//使用条件 1无门槛 2有门槛
    private String vid;//--voucherid:优惠券模版id
    //折叠显示使用
    private boolean isUnfold = false;
    /**
     * Reads 0 until setvStatus is called, since int fields default to zero.
     */
    private int vStatus;//优惠券状态 1可使用 0已使用 2已过期

    public Integer getAppointType() {
        // Returns the boxed value as stored, which may be null.
        return appointType;
    }

    public String getBeginDate() {
        return beginDate == null ? "" : beginDate;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCouponAmount() {
        return couponAmount == null ? "" : couponAmount;
    }

    public Integer getDateNumber() {
        return dateNumber;
    }

    public String getDescribe() {
        return describe == null ? "" : describe;
    }

    public double getDiscount() {
        // Returns exactly the number passed to setDiscount; this class does no scaling.
        return discount;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public double getManCouponAmount() {
        return manCouponAmount;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public double getOrderComUse() {
        return orderComUse;
    }

    public Integer getSuitType() {
        return suitType;
    }

    public String getSvuId() {
        return svuId == null ? "" : svuId;
    }

    public String getTimeval() {
        return timeval == null ? "" : timeval;
    }

    public Integer getType() {
        return type;
    }

    public Integer getUseCondition() {
        return useCondition;
    }

    public String getVid() {
        return vid == null ? "" : vid;
    }

    /**
     * The accessor names keep the field's lower-case v, so callers use getvStatus and setvStatus.
     */
    public int getvStatus() {
        return vStatus;
    }

    public boolean isUnfold() {
        return isUnfold;
    }

    public void setAppointType(Integer appointType) {
        this.appointType = appointType;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate == null ? "" : beginDate;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount == null ? "" : couponAmount;
    }

    public void setDateNumber(Integer dateNumber) {
        this.dateNumber = dateNumber;
    }

    public void setDescribe(String describe) {
        this.describe = describe == null ? "" : describe;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate == null ? "" : endDate;
    }

    public void setManCouponAmount(double manCouponAmount) {
        this.manCouponAmount = manCouponAmount;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setOrderComUse(double orderComUse) {
        this.orderComUse = orderComUse;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }

    public void setSvuId(String svuId) {
        this.svuId = svuId == null ? "" : svuId;
    }

    public void setTimeval(String timeval) {
        this.timeval = timeval == null ? "" : timeval;
    }

    public void setType(Integer type) {
        // Unlike the String setters, this accepts null, after which getType returns null.
        this.type = type;
    }

    public void setUnfold(boolean unfold) {
        isUnfold = unfold;
    }

    public void setUseCondition(Integer useCondition) {
        this.useCondition = useCondition;
    }

    public void setVid(String vid) {
        this.vid = vid == null ? "" : vid;
    }

    public void setvStatus(int vStatus) {
        this.vStatus = vStatus;
    }
}
