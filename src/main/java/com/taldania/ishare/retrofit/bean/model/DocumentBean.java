/*
 * Holds one document record as a plain mutable bean. Every String getter returns a non-null value,
 * and every String setter turns null into an empty string, so callers can read text fields without
 * null checks. Primitive fields keep Java defaults (0, 0.0, false) until set, except isExcellent,
 * which starts at 1. The class is Serializable and all its fields are Strings or primitives, so a
 * whole instance can be written out through Java serialization.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.io.Serializable;

public class DocumentBean implements Serializable {

    public String getBody() {
        return body == null ? "" : body;
    }

    public String getClassid() {
        return classid == null ? "" : classid;
    }

    public String getClassid1() {
        return classid1 == null ? "" : classid1;
    }

    public String getClassid2() {
        return classid2 == null ? "" : classid2;
    }

    public String getClassid3() {
        return classid3 == null ? "" : classid3;
    }

    public String getClassidName1() {
        return classidName1 == null ? "" : classidName1;
    }

    public String getClassidName2() {
        return classidName2 == null ? "" : classidName2;
    }

    public String getClassidName3() {
        return classidName3 == null ? "" : classidName3;
    }

    /**
     * collectTime is a raw long returned with no unit conversion; it reads 0 until setCollectTime
     * is called.
     */
    public long getCollectTime() {
        return collectTime;
    }

    public String getCreatetime() {
        return createtime == null ? "" : createtime;
    }

    /**
     * The discount is returned exactly as stored; no rounding or range check happens here or in
     * setDiscount.
     */
    public double getDiscount() {
        return discount;
    }

    public String getDownId() {
        return downId == null ? "" : downId;
    }


    public long getDownloadTime() {
        return downloadTime;
    }

    public String getFileId() {
        return fileId == null ? "" : fileId;
    }

    /**
     * fileSize and size are both kept as Strings and returned unparsed, so any numeric use needs a
     * parse by the caller that also handles "".
     */
    public String getFileSize() {
        return fileSize == null ? "" : fileSize;
    }

    public String getFileSmallPic() {
        return fileSmallPic == null ? "" : fileSmallPic;
    }

    public String getFormat() {
        return format == null ? "" : format;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getIsAppraise() {
        return isAppraise;
    }

    /**
     * isDownload is a String, while the similar flags isAppraise and isExcellent are ints, so
     * callers compare this one as text.
     */
    public String getIsDownload() {
        return isDownload == null ? "" : isDownload;
    }

    public int getIsExcellent() {
        return isExcellent;
    }

    public String getPermin() {
        return permin == null ? "" : permin;
    }

    /**
     * This getter falls back to "0" rather than "", unlike every other String getter here, so a
     * price that was never assigned reads as numeric zero. setProductPrice stores "" for null, so
     * after setProductPrice(null) this returns "" and not "0".
     */
    public String getProductPrice() {
        return productPrice == null ? "0" : productPrice;
    }

    public int getProductType() {
        return productType;
    }

    public long getReadNum() {
        return readNum;
    }

    public String getShowflag() {
        return showflag == null ? "" : showflag;
    }

    public int getSite() {
        return site;
    }

    public String getSize() {
        return size == null ? "" : size;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * totalPage and readNum are returned unchanged and read 0 until set.
     */
    public int getTotalPage() {
        return totalPage;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public int getUserFilePrice() {
        return userFilePrice;
    }

    public int getUserFileType() {
        return userFileType;
    }

    public String getUsernick() {
        return usernick == null ? "" : usernick;
    }

    public int getVipDiscountFlag() {
        return vipDiscountFlag;
    }

    /**
     * isCheck starts false and changes only through setCheck; no other method in the class reads
     * or writes it.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * hasCollect and collectTime are set independently, and nothing here keeps them consistent, so
     * a true flag can sit beside a collectTime of 0.
     */
    public boolean isHasCollect() {
        return hasCollect;
    }

    /**
     * Each String setter maps null to "", so once a setter has run, the matching getter's null
     * branch is no longer reached.
     */
    public void setBody(String body) {
        this.body = body == null ? "" : body;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setClassid(String classid) {
        this.classid = classid == null ? "" : classid;
    }

    public void setClassid1(String classid1) {
        this.classid1 = classid1 == null ? "" : classid1;
    }

    public void setClassid2(String classid2) {
        this.classid2 = classid2 == null ? "" : classid2;
    }

    public void setClassid3(String classid3) {
        this.classid3 = classid3 == null ? "" : classid3;
    }

    public void setClassidName1(String classidName1) {
        this.classidName1 = classidName1 == null ? "" : classidName1;
    }

    public void setClassidName2(String classidName2) {
        this.classidName2 = classidName2 == null ? "" : classidName2;
    }

    public void setClassidName3(String classidName3) {
        this.classidName3 = classidName3 == null ? "" : classidName3;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime == null ? "" : createtime;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDownId(String downId) {
        this.downId = downId == null ? "" : downId;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId == null ? "" : fileId;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize == null ? "" : fileSize;
    }

    public void setFileSmallPic(String fileSmallPic) {
        this.fileSmallPic = fileSmallPic == null ? "" : fileSmallPic;
    }

    public void setFormat(String format) {
        this.format = format == null ? "" : format;
    }

    public void setHasCollect(boolean hasCollect) {
        this.hasCollect = hasCollect;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setIsAppraise(int isAppraise) {
        this.isAppraise = isAppraise;
    }

    public void setIsDownload(String isDownload) {
        this.isDownload = isDownload == null ? "" : isDownload;
    }

    public void setIsExcellent(int isExcellent) {
        this.isExcellent = isExcellent;
    }

    public void setPermin(String permin) {
        this.permin = permin == null ? "" : permin;
    }

    /**
     * Stores "" for null like the other setters, which means getProductPrice's "0" fallback
     * applies only while the field has never been assigned.
     */
    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice == null ? "" : productPrice;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setReadNum(long readNum) {
        this.readNum = readNum;
    }

    public void setShowflag(String showflag) {
        this.showflag = showflag == null ? "" : showflag;
    }

    public void setSite(int site) {
        this.site = site;
    }

    public void setSize(String size) {
        this.size = size == null ? "" : size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }

    /**
     * userFilePrice is an int held apart from the String productPrice; the class never derives one
     * from the other.
     */
    public void setUserFilePrice(int userFilePrice) {
        this.userFilePrice = userFilePrice;
    }

    public void setUserFileType(int userFileType) {
        this.userFileType = userFileType;
    }

    public void setUsernick(String usernick) {
        this.usernick = usernick == null ? "" : usernick;
    }

    public void setVipDiscountFlag(int vipDiscountFlag) {
        this.vipDiscountFlag = vipDiscountFlag;
    }

    /**
     * The fields sit below the accessors. Every String field starts as null and is read only
     * through a getter that substitutes a default.
     */
    private String id;
    private String fileId;
    private String uid;
    private String usernick;
    private String title;
    private String classid;
    private String classid1;
    private String classid2;
    private String classid3;
    private String classidName1;
    private String classidName2;
    private String classidName3;
    private String permin;
    private String createtime;
    private int site;
    private int status;
    private int userFileType;
    private long collectTime;
    private boolean hasCollect;
    private long downloadTime;
    private String isDownload;
    /**
     * The boolean isCheck is exposed as isCheck()/setCheck rather than getIsCheck, which matters
     * to anything that maps accessors by name.
     */
    private boolean isCheck;
    private String format;
    private String productPrice;
    private String fileSmallPic;
    private String downId;
    private String size;
    private String body;
    private String fileSize;
    private int userFilePrice;
    private long readNum;
    private int totalPage;
    /**
     * The discount starts at 0.0, the Java default, so an unset discount reads the same as an
     * explicit zero.
     */
    private double discount;
    private int isAppraise;
    private int vipDiscountFlag;
    private int productType;
    private String showflag;
    //1精品，0普通
    private int isExcellent = 1;
}
