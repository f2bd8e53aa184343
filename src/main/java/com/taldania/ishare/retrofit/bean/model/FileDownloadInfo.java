/*
 * Carries the result of a download check: product type and price, a download URL, a check message,
 * an id and two int status codes. The status codes are kept exactly as given, while every String
 * field reads as "" when null.
 */
package com.taldania.ishare.retrofit.bean.model;

public class FileDownloadInfo {
    /**
     * 1 付费 ；2免费（积分）
     **/
    private int productType;
    private String productPrice;
    private String fileDownUrl;
    private String checkMsg;
    private String fid;
    /**
     * 1:扣费成功
     **/
    private int consumeStatus;
    /**
     * 0-可下载 1-不可下载; 9 盒子转码
     **/
    private int checkStatus = -1;

    public String getCheckMsg() {
        return checkMsg == null ? "" : checkMsg;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public int getConsumeStatus() {
        return consumeStatus;
    }

    public String getFid() {
        return fid == null ? "" : fid;
    }

    /**
     * Returns "" rather than null when no URL was set, so an emptiness check is needed before
     * using the result as a link.
     */
    public String getFileDownUrl() {
        return fileDownUrl == null ? "" : fileDownUrl;
    }

    /**
     * The price stays a String and is returned unparsed; unlike DocumentBean.getProductPrice, it
     * falls back to "" and not "0".
     */
    public String getProductPrice() {
        return productPrice == null ? "" : productPrice;
    }

    public int getProductType() {
        return productType;
    }

    public void setCheckMsg(String checkMsg) {
        this.checkMsg = checkMsg == null ? "" : checkMsg;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setConsumeStatus(int consumeStatus) {
        this.consumeStatus = consumeStatus;
    }

    public void setFid(String fid) {
        this.fid = fid == null ? "" : fid;
    }

    public void setFileDownUrl(String fileDownUrl) {
        this.fileDownUrl = fileDownUrl == null ? "" : fileDownUrl;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice == null ? "" : productPrice;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }
}
