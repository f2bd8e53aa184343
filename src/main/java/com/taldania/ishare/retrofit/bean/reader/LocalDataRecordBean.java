/*
 * Describes one locally stored data file: its path, title, name, description, format, size, page
 * count, download time, record type and corpus id. BookRepository fetches a single record by id,
 * and lists records by recordType or by corpusId with the newest downloadTime first.
 */
package com.taldania.ishare.retrofit.bean.reader;

/**
 * Describe:本地数据记录
 */
public class LocalDataRecordBean {
    private String id;
    /**
     * totalPage is stored as given, and nothing here checks it against the file.
     */
    private int totalPage;  //总页码
    private String localPath;//地址
    private String title;   //标题
    private String name;   //名称
    private String description; //描述
    private String format;  //文件格式
    /**
     * size is an int, so the largest value it can hold is 2,147,483,647.
     */
    private int size;   //文件大小
    /**
     * downloadTime sets the list order in both list queries, largest first.
     */
    private long downloadTime;  //下载时间
    /**
     * recordType is the int that getLocalDataRecordBean(int) matches exactly. This class gives its
     * values no meaning.
     */
    private int recordType; //记录类型
    /**
     * corpusId is the key that getLocalDataRecordBeanOfCorpus selects records by.
     */
    private String corpusId;    //语料库Id

    public LocalDataRecordBean(String id, int totalPage, String localPath, String title, String name, String description, String format, int size, long downloadTime, int recordType, String corpusId) {
        this.id = id;
        this.totalPage = totalPage;
        this.localPath = localPath;
        this.title = title;
        this.name = name;
        this.description = description;
        this.format = format;
        this.size = size;
        this.downloadTime = downloadTime;
        this.recordType = recordType;
        this.corpusId = corpusId;
    }

    /**
     * Leaves the strings null and the numbers 0.
     */
    public LocalDataRecordBean() {
    }

    public String getCorpusId() {
        return this.corpusId;
    }

    public String getDescription() {
        return this.description;
    }

    public long getDownloadTime() {
        return this.downloadTime;
    }

    public String getFormat() {
        return this.format;
    }

    public String getId() {
        return this.id;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public String getName() {
        return this.name;
    }

    public int getRecordType() {
        return this.recordType;
    }

    public int getSize() {
        return this.size;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTotalPage() {
        return this.totalPage;
    }

    public void setCorpusId(String corpusId) {
        this.corpusId = corpusId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
