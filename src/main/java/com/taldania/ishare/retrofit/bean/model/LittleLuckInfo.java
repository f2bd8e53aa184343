/*
 * Holds two Strings, content and source; each reads as "" when null and is stored as "" when set
 * to null.
 */
package com.taldania.ishare.retrofit.bean.model;

public class LittleLuckInfo {

    /**
     * content : 8折
     * source : ceshi
     */

    private String content;
    private String source;

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public void setSource(String source) {
        this.source = source == null ? "" : source;
    }
}
