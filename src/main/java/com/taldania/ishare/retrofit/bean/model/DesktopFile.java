/*
 * Holds one file entry: two ids and a file info id, extension, name, thumbnail and size, plus
 * three pieces of client state: a check flag, a download progress counter and a status. Before any
 * setter runs, these three are false, 0 and -1. String getters and setters replace null with "",
 * while size defaults to 0.
 */
package com.taldania.ishare.retrofit.bean.model;

public class DesktopFile {

    private String fileId;// 文档id
    private String ext;
    private String fileName;// ppt名称
    private String thumbnail;
    private String fileInfoId;
    private String id;// 课件id
    /**
     * Selection flag that is independent of the file data and changes only through setCheck.
     */
    private boolean isCheck = false;
    private long downloadProgress = 0l;
    /**
     * Starts at -1 instead of the int default of 0.
     */
    private int status = -1;
    private long size;
    public long getDownloadProgress() {
        return downloadProgress;
    }

    public String getExt() {
        return ext == null ? "" : ext;
    }

    public String getFileId() {
        // A field that was never set is still null, so the getter maps it to "" just as the setter
        // does.
        return fileId == null ? "" : fileId;
    }

    public String getFileInfoId() {
        return fileInfoId == null ? "" : fileInfoId;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public long getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail == null ? "" : thumbnail;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDownloadProgress(long downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setExt(String ext) {
        this.ext = ext == null ? "" : ext;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId == null ? "" : fileId;
    }

    public void setFileInfoId(String fileInfoId) {
        this.fileInfoId = fileInfoId == null ? "" : fileInfoId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName == null ? "" : fileName;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail == null ? "" : thumbnail;
    }
}
