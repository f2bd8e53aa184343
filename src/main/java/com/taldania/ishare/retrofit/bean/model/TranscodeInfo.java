/*
 * Carries a file's converted output: CMS content text, a list of content strings, two int flags or
 * counts, a page total, and a video cover and URL. Strings come back as "" when null and the
 * content list comes back as a fresh empty list, so readers need no null checks. The int fields
 * default to 0.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.util.ArrayList;
import java.util.List;

public class TranscodeInfo {
    private String       cmsFileContent;
    private List<String> fileContentList;
    /**
     * Kept as an int rather than a boolean. The bean stores any value and gives it no meaning.
     */
    private int          isConvert;
    private int          preRead;
    private int          totalPage;
    private String       videoCoverpath;
    private String       videoUrl;

    public String getCmsFileContent() {
        return cmsFileContent == null ? "" : cmsFileContent;
    }

    public List<String> getFileContentList() {
        // A null field yields a new empty list on each call that is not saved back, so appending
        // to it has no lasting effect.
        return fileContentList == null ? new ArrayList<>() : fileContentList;
    }

    public int getIsConvert() {
        return isConvert;
    }

    public int getPreRead() {
        return preRead;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getVideoCoverpath() {
        return videoCoverpath == null ? "" : videoCoverpath;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public void setCmsFileContent(String cmsFileContent) {
        this.cmsFileContent = cmsFileContent == null ? "" : cmsFileContent;
    }

    public void setFileContentList(List<String> fileContentList) {
        // The list reference is stored directly, null included, so the caller and this bean share
        // one list.
        this.fileContentList = fileContentList;
    }

    public void setIsConvert(int isConvert) {
        this.isConvert = isConvert;
    }

    public void setPreRead(int preRead) {
        this.preRead = preRead;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setVideoCoverpath(String videoCoverpath) {
        this.videoCoverpath = videoCoverpath == null ? "" : videoCoverpath;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl == null ? "" : videoUrl;
    }
}
