/*
 * Describes an uploaded file by extension, name, size and path; the String getters never return
 * null.
 */
package com.taldania.ishare.retrofit.bean.model;

public class FileUploadResult {

    public String getExtension() {
        return extension == null ? "" : extension;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    /**
     * The size is a long kept as given with no unit conversion. It reads 0 until setSize is
     * called, the same value an empty file would report.
     */
    public long getSize() {
        return size;
    }

    public void setExtension(String extension) {
        this.extension = extension == null ? "" : extension;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName == null ? "" : fileName;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    private String extension;

    private String fileName;
    private long size;
    private String path;
}
