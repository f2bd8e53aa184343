/*
 * Pairs a DocumentBean with a TranscodeInfo; both getters return a fresh object when the field is
 * null.
 */
package com.taldania.ishare.retrofit.bean.model;

public class DocumentDetailBean {

    /**
     * The fresh DocumentBean is not stored, so setters called on it are lost, and each call
     * returns a new empty instance until setFileInfo runs.
     */
    public DocumentBean getFileInfo() {
        return fileInfo == null ? new DocumentBean() : fileInfo;
    }

    public TranscodeInfo getTranscodeInfo() {
        return transcodeInfo == null ? new TranscodeInfo() : transcodeInfo;
    }

    public void setFileInfo(DocumentBean fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setTranscodeInfo(TranscodeInfo transcodeInfo) {
        this.transcodeInfo = transcodeInfo;
    }

    private DocumentBean fileInfo;

    private TranscodeInfo transcodeInfo;

}
