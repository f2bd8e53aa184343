/*
 * Carries a description, title, thumbnail image URL, web URL and an int flag as a Serializable
 * bean whose String accessors map null to empty strings.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.io.Serializable;

public class ShareInfoBean implements Serializable {
    private String desc;
    /**
     * Starts at 4 instead of zero, so an instance whose flag was never set reports 4; setFlag
     * overwrites it with any int.
     */
    private int flag = 4;
    private String thumImageURL;
    private String title;
    private String webURL;

    public String getDesc() {
        return this.desc == null ? "" : this.desc;
    }

    public int getFlag() {
        return this.flag;
    }

    public String getThumImageURL() {
        return this.thumImageURL == null ? "" : this.thumImageURL;
    }

    public String getTitle() {
        return this.title == null ? "" : this.title;
    }

    public String getWebURL() {
        return this.webURL == null ? "" : this.webURL;
    }

    public void setDesc(String desc) {
        this.desc = desc == null ? "" : desc;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setThumImageURL(String thumImageURL) {
        this.thumImageURL = thumImageURL == null ? "" : thumImageURL;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL == null ? "" : webURL;
    }
}
