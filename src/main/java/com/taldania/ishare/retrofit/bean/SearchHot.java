package com.taldania.ishare.retrofit.bean;

import java.util.List;

/**
 * Reply of search.hot: the hot search words.
 */
public class SearchHot {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<HotWordsBean> hotWords;

        public List<HotWordsBean> getHotWords() {
            return hotWords;
        }

        /**
         * OkhttpRequest names a word DataBean.HotWordsBean, the search screen HotWord: one class
         * under both names.
         */
        public static class HotWordsBean extends HotWord {
        }
    }

    public static class HotWord {

        private String word;

        public String getWord() {
            return word;
        }
    }
}
