/*
 * Models a folder that can nest. folderList holds child FolderBean objects and folderFileList
 * holds FolderFileBean entries, so a whole tree can hang off one root. fatherid is a separate
 * String field, and nothing here checks that it matches the parent that holds the bean.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.util.ArrayList;
import java.util.List;

public class FolderBean{
    public long getCreateTime() {
        return createTime;
    }

    public String getFatherid() {
        return fatherid == null ? "" : fatherid;
    }

    public long getFileCount() {
        return fileCount;
    }

    /**
     * When the list is null, a new empty ArrayList is returned but not stored, so adding to it
     * does not change this bean; call setFolderFileList to attach items.
     */
    public List<FolderFileBean> getFolderFileList() {
        return folderFileList == null ? new ArrayList<>() : folderFileList;
    }

    /**
     * Same rule as getFolderFileList: a null folderList gives a fresh, detached empty list on each
     * call. A non-null list is returned as the stored reference, so changes made to it show up
     * here.
     */
    public List<FolderBean> getFolderList() {
        return folderList == null ? new ArrayList<>() : folderList;
    }

    /**
     * folderName and name are two distinct fields, and neither getter falls back to the other.
     */
    public String getFolderName() {
        return folderName == null ? "" : folderName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFatherid(String fatherid) {
        this.fatherid = fatherid == null ? "" : fatherid;
    }

    public void setFileCount(long fileCount) {
        this.fileCount = fileCount;
    }

    public void setFolderFileList(List<FolderFileBean> folderFileList) {
        // Stores the list as given, including null; the getter then hides a null behind an empty
        // list.
        this.folderFileList = folderFileList;
    }

    public void setFolderList(List<FolderBean> folderList) {
        this.folderList = folderList;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName == null ? "" : folderName;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    private List<FolderBean> folderList;
    private long fileCount;
    private String folderName;
    private String id;
    private String uid;
    private String fatherid;
    private long createTime;
    private long updateTime;
    private String name;
    private List<FolderFileBean> folderFileList;

}
