/*
 * Carries the search box head words: a reply code and data.head, a plain list of strings, both
 * read through getters that return the fields unchanged.
 */
package com.taldania.ishare.retrofit.bean;

import java.util.List;

/**
 * Reply of search.head: the search box's head words.
 */
public class Search_Head {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> head;

        public List<String> getHead() {
            return head;
        }
    }
}
