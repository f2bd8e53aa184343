/*
 * Holds only a content string list and a video URL, the same two fields TranscodeInfo has, with
 * the same null handling: "" for a missing URL and a fresh, unstored empty list for a missing
 * content list.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.util.ArrayList;
import java.util.List;

public class TranscodeInfoBean {
    private List<String> fileContentList;
    private String       videoUrl;

    public List<String> getFileContentList() {
        return fileContentList == null ? new ArrayList<>() : fileContentList;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public void setFileContentList(List<String> fileContentList) {
        this.fileContentList = fileContentList;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl == null ? "" : videoUrl;
    }
}
