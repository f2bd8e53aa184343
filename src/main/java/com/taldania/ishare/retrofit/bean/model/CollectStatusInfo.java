/*
 * Pairs a file id with a collected flag; getFid and setFid map null to "", and hasCollect starts
 * false.
 */
package com.taldania.ishare.retrofit.bean.model;

public class CollectStatusInfo {

    private String fid;
    private boolean hasCollect;

    public String getFid() {
        return fid == null ? "" : fid;
    }

    public boolean isHasCollect() {
        return hasCollect;
    }

    public void setFid(String fid) {
        this.fid = fid == null ? "" : fid;
    }

    public void setHasCollect(boolean hasCollect) {
        this.hasCollect = hasCollect;
    }

}
