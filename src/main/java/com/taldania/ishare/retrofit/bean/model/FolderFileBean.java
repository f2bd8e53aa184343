/*
 * Describes one file inside a folder: its own id, a fileId, the holding folder's id and name, an
 * extension, a size and an update time. String getters return "" for null and String setters store
 * "" for null.
 */
package com.taldania.ishare.retrofit.bean.model;

public class FolderFileBean {

    /**
     * ext is kept apart from fileName; nothing here strips or adds a dot, or checks that the two
     * agree.
     */
    public String getExt() {
        return ext == null ? "" : ext;
    }

    public String getFileId() {
        return fileId == null ? "" : fileId;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    /**
     * folderId and folderName are plain values held on each file and are not looked up from any
     * FolderBean, so they can differ from the folder that lists this file.
     */
    public String getFolderId() {
        return folderId == null ? "" : folderId;
    }

    public String getFolderName() {
        return folderName == null ? "" : folderName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * size and updateTime are longs returned unchanged, and they read 0 until set.
     */
    public long getSize() {
        return size;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setExt(String ext) {
        this.ext = ext == null ? "" : ext;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId == null ? "" : fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName == null ? "" : fileName;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId == null ? "" : folderId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName == null ? "" : folderName;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    private String fileId;
    private String folderName;
    private String folderId;
    private long size;
    private String id;
    private String fileName;
    private String ext;
    private long updateTime;

}
