/*
 * Holds one entry of a document list: name, thumbnail, format, extension, path and size. It also
 * keeps when the document was browsed, whether it is local, how far it has been read, its owner id
 * and a selection flag. It is plain state with getters and setters and no logic of its own.
 */
package com.taldania.ishare.retrofit.bean.reader;

public class DesktopDocumentRecord {
    private String id;
    private String name;            //文件名称
    private String thumbnail;       //缩略图
    private String format;          //文件格式
    private String extension;       //文件扩展名
    private String path;            //文件路径
    /**
     * size is a long here, unlike the int size in LocalDataRecordBean.
     */
    private long size;              //文件大小
    /**
     * browseTime is a plain long, and this class fixes no unit for it.
     */
    private long browseTime;        //浏览时间
    private boolean isLocal;        //是否是本地文档
    /**
     * readingProgress is a double, and no range is enforced here.
     */
    private double readingProgress; //阅读进度
    private String uId;             //用户id
    /**
     * isCheck keeps selection state on the record itself, next to the stored data.
     */
    private boolean isCheck;        //是否被选中

    /**
     * Takes every field in declaration order.
     */
    public DesktopDocumentRecord(String id, String name, String thumbnail, String format, String extension, String path, long size, long browseTime, boolean isLocal, double readingProgress, String uId, boolean isCheck) {
        this.id = id;
        this.name = name;
        this.thumbnail = thumbnail;
        this.format = format;
        this.extension = extension;
        this.path = path;
        this.size = size;
        this.browseTime = browseTime;
        this.isLocal = isLocal;
        this.readingProgress = readingProgress;
        this.uId = uId;
        this.isCheck = isCheck;
    }

    /**
     * Takes path before name, unlike the field order, so swapping these two arguments still
     * compiles. thumbnail, format, extension and uId stay null, browseTime is 0, isLocal and
     * isCheck are false, and readingProgress is 0.0.
     */
    public DesktopDocumentRecord(String id, String path, String name, long size) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.size = size;
    }

    /**
     * Leaves every field at its Java default.
     */
    public DesktopDocumentRecord() {
    }

    public long getBrowseTime() {
        return this.browseTime;
    }

    public String getExtension() {
        return this.extension;
    }

    public String getFormat() {
        return this.format;
    }

    public String getId() {
        return this.id;
    }

    public boolean getIsCheck() {
        return this.isCheck;
    }

    public boolean getIsLocal() {
        return this.isLocal;
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    public double getReadingProgress() {
        return this.readingProgress;
    }

    public long getSize() {
        return this.size;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getUId() {
        return this.uId;
    }

    public void setBrowseTime(long browseTime) {
        this.browseTime = browseTime;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setReadingProgress(double readingProgress) {
        this.readingProgress = readingProgress;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }
}
