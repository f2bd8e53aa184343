package com.taldania.ishare.bean;

import java.util.List;

/**
 * One education section of the sample data in TestData: title, subtitle, head pictures and rows.
 */
public class Edu_Type {

    private String title;
    private String subTitle;
    private List<HeadData> listHead;
    private List<Home_Item_Class> listItem;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setListHead(List<HeadData> listHead) {
        this.listHead = listHead;
    }

    public void setListItem(List<Home_Item_Class> listItem) {
        this.listItem = listItem;
    }

    /**
     * One head picture: the document name and the picture URL.
     */
    public static class HeadData {

        private String name;
        private String url;

        public HeadData(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
