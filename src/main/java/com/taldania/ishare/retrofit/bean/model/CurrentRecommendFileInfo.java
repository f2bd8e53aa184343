/*
 * Holds a recommended file's id, name and small cover picture. All three fields are Strings whose
 * getters and setters map null to "", so reading any of them never yields null.
 */
package com.taldania.ishare.retrofit.bean.model;

public class CurrentRecommendFileInfo {

    private String coverSmallPic;
    private String fileId;
    private String fileName;

    public String getCoverSmallPic() {
        return coverSmallPic == null ? "" : coverSmallPic;
    }

    public String getFileId() {
        return fileId == null ? "" : fileId;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public void setCoverSmallPic(String coverSmallPic) {
        this.coverSmallPic = coverSmallPic == null ? "" : coverSmallPic;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId == null ? "" : fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName == null ? "" : fileName;
    }

}
