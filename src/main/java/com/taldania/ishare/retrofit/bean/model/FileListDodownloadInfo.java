/*
 * Pairs a file id with its download URL for a batch result. Both fields read as "" when null, and
 * the class is Serializable, with only String fields.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.io.Serializable;

/**
 * Description: 批量订购下载返回bean
 */
public class FileListDodownloadInfo implements Serializable {

    public String getDownUrl() {
        return downUrl == null ? "" : downUrl;
    }

    public String getFid() {
        return fid == null ? "" : fid;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl == null ? "" : downUrl;
    }

    public void setFid(String fid) {
        this.fid = fid == null ? "" : fid;
    }

    private String fid;
    private String downUrl;

}
