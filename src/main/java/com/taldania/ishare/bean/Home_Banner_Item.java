package com.taldania.ishare.bean;

/**
 * One banner of the sample data in TestData: its title and picture URL.
 */
public class Home_Banner_Item {

    private String titles;
    private String urls;

    public Home_Banner_Item(String titles, String urls) {
        this.titles = titles;
        this.urls = urls;
    }

    public String getTitles() {
        return titles;
    }

    public String getUrls() {
        return urls;
    }
}
