package com.taldania.ishare.retrofit.bean.response;

import java.util.List;

/**
 * Response wrapper for the hot search words.
 */
public class SearchHot extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        // Returns null when the payload is absent.
        return data;
    }

}
