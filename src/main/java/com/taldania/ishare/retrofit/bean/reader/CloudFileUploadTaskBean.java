/*
 * Describes one file upload: the local file, its name, extension and size, the cloud path and
 * folder it goes to, and its progress, status, owner id and creation time. BookRepository stores
 * these rows, lists them for the logged-in user by uId with the newest createDate first, and
 * deletes them by id.
 */
package com.taldania.ishare.retrofit.bean.reader;

import java.io.Serializable;

/**
 * Describe:云文件上传任务
 */
public class CloudFileUploadTaskBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps objects serialized by one build readable by another, as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = 8328725057181414017L;

    private String id;
    private String fileName;    //文件名称
    private String extension;   //文件扩展名
    private String path;    //云端path
    private long size;  //文件大小
    private String folderId;    //文件夹Id
    /**
     * progress and size are both longs. This class does not keep progress within size.
     */
    private long progress;
    /**
     * Must hold the logged-in user's id for BookRepository's upload list to return the task.
     * Nothing in this class sets it.
     */
    private String uId;
    private int status;
    private String localPath;   //本地地址
    private long createDate;    //创建时间

    public CloudFileUploadTaskBean(String id, String fileName, String extension, String path, long size, String folderId, long progress, String uId, int status, String localPath, long createDate) {
        this.id = id;
        this.fileName = fileName;
        this.extension = extension;
        this.path = path;
        this.size = size;
        this.folderId = folderId;
        this.progress = progress;
        this.uId = uId;
        this.status = status;
        this.localPath = localPath;
        this.createDate = createDate;
    }

    /**
     * Leaves the strings null and the numbers 0.
     */
    public CloudFileUploadTaskBean() {
    }

    public long getCreateDate() {
        return this.createDate;
    }

    public String getExtension() {
        return this.extension;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFolderId() {
        return this.folderId;
    }

    public String getId() {
        return this.id;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public String getPath() {
        return this.path;
    }

    public long getProgress() {
        return this.progress;
    }

    public long getSize() {
        return this.size;
    }

    public int getStatus() {
        return this.status;
    }

    public String getUId() {
        return this.uId;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }
}
