/*
 * Holds one browsing-history record: file ids, name, format, size, page count, timestamps and a
 * local path. Every String getter returns "" in place of null, and every String setter stores ""
 * in place of null, so callers never receive null text. The numeric fields default to 0, and
 * isLocal separates records created on the device from all others.
 */
package com.taldania.ishare.retrofit.bean.model;

public class BrowsingHistory {

    private long createtime;
    private String fileid;
    private String format;
    private String id;
    private String name;
    private String permin;
    private long size;
    private String localPath;
    private int totalPage;
    private long updatetime;
    /**
     * Starts false, so a record counts as local only after setLocal(true) is called.
     */
    private boolean isLocal = false;//本地创建的记录，本地展示使用

    public long getCreatetime() {
        return createtime;
    }

    public String getFileid() {
        // A field that was never set is still null, because normalization happens only inside the
        // setters, so the getter maps null to "" as well.
        return fileid == null ? "" : fileid;
    }

    public String getFormat() {
        return format == null ? "" : format;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getLocalPath() {
        return localPath == null ? "" : localPath;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPermin() {
        return permin == null ? "" : permin;
    }

    public long getSize() {
        return size;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setFileid(String fileid) {
        // After the first call to this setter, the field can no longer hold null.
        this.fileid = fileid == null ? "" : fileid;
    }

    public void setFormat(String format) {
        this.format = format == null ? "" : format;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath == null ? "" : localPath;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setPermin(String permin) {
        this.permin = permin == null ? "" : permin;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

}
