/*
 * Describes one app release: text fields for version, package, download address, signature and
 * channel, a numeric release date and a force-update flag. Every String setter and getter maps
 * null to "", so readers never get null text. No field is validated or derived from another.
 */
package com.taldania.ishare.retrofit.bean.model;

/**
 * 版本信息
 */
public class VerisonInfo {

    private String desc;    //版本描述
    private String version;  //版本号，如3.0.8
    /**
     * Stored as a String, so comparing two codes with compareTo is lexical: "10" sorts before "9".
     * Parse them to numbers before ordering releases.
     */
    private String versionCode;   //版本CODE
    private String appId;   //APPID
    private String appName;   //APP名称
    private String packageName;  //包名
    private String downloadUrl;  //下载地址
    private String signature;  //签名
    private String source; //渠道
    private long releaseDate;  //发布日期
    /**
     * Starts at 0 and keeps whatever int setIsForceUpdate passes; the class gives no meaning to
     * particular values.
     */
    private int isForceUpdate = 0; //是否强制更新

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public String getAppName() {
        return appName == null ? "" : appName;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    /**
     * Returns "" when no address was set, so check for empty before using it to start a download.
     */
    public String getDownloadUrl() {
        return downloadUrl == null ? "" : downloadUrl;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getPackageName() {
        return packageName == null ? "" : packageName;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public String getSignature() {
        return signature == null ? "" : signature;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public String getVersion() {
        // Dotted strings such as 3.0.8 do not order correctly as plain strings: "3.0.10" sorts
        // before "3.0.9", so compare the parts numerically.
        return version == null ? "" : version;
    }

    public String getVersionCode() {
        return versionCode == null ? "" : versionCode;
    }

    public void setAppId(String appId) {
        this.appId = appId == null ? "" : appId;
    }

    public void setAppName(String appName) {
        this.appName = appName == null ? "" : appName;
    }

    public void setDesc(String desc) {
        this.desc = desc == null ? "" : desc;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl == null ? "" : downloadUrl;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName == null ? "" : packageName;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setSignature(String signature) {
        this.signature = signature == null ? "" : signature;
    }

    public void setSource(String source) {
        this.source = source == null ? "" : source;
    }

    public void setVersion(String version) {
        this.version = version == null ? "" : version;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode == null ? "" : versionCode;
    }
}
