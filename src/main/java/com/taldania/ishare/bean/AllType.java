package com.taldania.ishare.bean;

import java.util.List;

/**
 * One group of the sample category data in TestData: its title and the names under it.
 */
public class AllType {

    private String title;
    private List<String> types;

    public AllType(String title, List<String> types) {
        this.title = title;
        this.types = types;
    }
}
