/*
 * Holds one cloud file entry: name, extension, numeric size, type, update time and desktop and
 * stick flags, plus downloadProgress and status, which start at 0 and -1. Implementing
 * Serializable lets the whole object be written as a byte stream, and every field is a primitive
 * or a String, so all of them serialize. The String getters and setters turn null into "", so
 * reading text never yields null.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.io.Serializable;

public class CloudFileBean implements Serializable {

    private int desktopStatus;
    private String ext;
    private String fileInfoId;
    private String id;
    private String name;
    /**
     * Kept as a double, unlike the long sizes in the other beans here, so a fractional size
     * survives a round trip through the setter.
     */
    private double size;
    private int type;
    private long updateTime;
    private int stickStatus;
    /**
     * Starts at zero and changes only through setDownloadProgress.
     */
    private long downloadProgress = 0l;
    /**
     * Starts at -1 instead of the int default of 0, so before setStatus runs, getStatus returns
     * -1.
     */
    private int status = -1;

    public int getDesktopStatus() {
        return desktopStatus;
    }

    public long getDownloadProgress() {
        return downloadProgress;
    }

    public String getExt() {
        return ext == null ? "" : ext;
    }

    public String getFileInfoId() {
        return fileInfoId == null ? "" : fileInfoId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public double getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getStickStatus() {
        return stickStatus;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setDesktopStatus(int desktopStatus) {
        this.desktopStatus = desktopStatus;
    }

    public void setDownloadProgress(long downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setExt(String ext) {
        this.ext = ext == null ? "" : ext;
    }

    public void setFileInfoId(String fileInfoId) {
        this.fileInfoId = fileInfoId == null ? "" : fileInfoId;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStickStatus(int stickStatus) {
        this.stickStatus = stickStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

}
