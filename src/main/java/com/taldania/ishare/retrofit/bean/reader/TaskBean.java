/*
 * Holds one download task: the file it fetches and its source, the folder it belongs to, where it
 * is saved, how much is done, its speed, type, status, last update time and owner id.
 * BookRepository filters these rows by status, type, id and uId and orders them newest updateTime
 * first.
 */
package com.taldania.ishare.retrofit.bean.reader;

public class TaskBean {
    private String id;
    private String title;    //文件名称
    private long size;  //文件大小
    private String format;  //文件格式
    /**
     * getCompletedTaskList2 matches type against 0.
     */
    private int type;   //任务类型
    /**
     * status decides which BookRepository list a task appears in: 0, 1 or 3 for the uncompleted
     * list, 2 for both completed lists, and 4 or 5 for one completed list each.
     * deleteCompleteTaskList removes only 2.
     */
    private int status;  //下载状态
    private String fileDirectory;   //文件夹名称
    private String fileDirectoryId;
    /**
     * finished and size are both longs, and nothing here keeps finished at or below size.
     */
    private long finished;  //文件已下载的大小
    private String path;    //本地存储的path
    private String downloadUrl; //下载的url
    /**
     * updateTime sets the newest-first order of every task list, so it needs refreshing when a
     * task changes.
     */
    private long updateTime;    //更新的时间
    private int speed;  //下载速度
    /**
     * saveTaskBean overwrites uId with the logged-in user's id, so any value set here before
     * saving is replaced.
     */
    private String uId;

    public TaskBean(String id, String title, long size, String format, int type, int status,
                    String fileDirectory, String fileDirectoryId, long finished, String path,
                    String downloadUrl, long updateTime, int speed, String uId) {
        this.id = id;
        this.title = title;
        this.size = size;
        this.format = format;
        this.type = type;
        this.status = status;
        this.fileDirectory = fileDirectory;
        this.fileDirectoryId = fileDirectoryId;
        this.finished = finished;
        this.path = path;
        this.downloadUrl = downloadUrl;
        this.updateTime = updateTime;
        this.speed = speed;
        this.uId = uId;
    }

    /**
     * BookRepository.getTaskBean returns an instance from this constructor when its guards fail,
     * so a task with every field at its default, id null included, can reach callers.
     */
    public TaskBean() {
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public String getFileDirectory() {
        return this.fileDirectory;
    }

    public String getFileDirectoryId() {
        return this.fileDirectoryId;
    }

    public long getFinished() {
        return this.finished;
    }

    public String getFormat() {
        return this.format;
    }

    public String getId() {
        return this.id;
    }

    public String getPath() {
        return this.path;
    }

    public long getSize() {
        return this.size;
    }

    public int getSpeed() {
        return this.speed;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public String getUId() {
        return this.uId;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileDirectory(String fileDirectory) {
        this.fileDirectory = fileDirectory;
    }

    public void setFileDirectoryId(String fileDirectoryId) {
        this.fileDirectoryId = fileDirectoryId;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
