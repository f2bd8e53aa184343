package com.taldania.ishare.retrofit.bean;

import com.taldania.ishare.retrofit.bean.response.BaseBean;

import java.util.List;

/**
 * Reply of search.suggest (both layers): the suggested words; time marks which request asked.
 */
public class SearchSuggest extends BaseBean {

    private List<String> data;
    /**
     * Not in the JSON: set by the caller to match the reply to the newest request.
     */
    private transient long time;

    public List<String> getData() {
        return data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
