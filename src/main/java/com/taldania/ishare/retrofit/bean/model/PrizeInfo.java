/*
 * Holds a single title string; reads and writes both map null to an empty string.
 */
package com.taldania.ishare.retrofit.bean.model;

public class PrizeInfo {
    private String title;

    public String getTitle() {
        return this.title == null ? "" : this.title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }
}
