/*
 * Carries the card-flip result: the outer status, then the flipped card's index as a number and
 * all indexes as one string that is not parsed here.
 */
package com.taldania.ishare.retrofit.bean;

/**
 * Reply of activity.card: the flipped card's index and all indexes.
 */
public class FlipLottery {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int index;
        private String indexes;

        public int getIndex() {
            return index;
        }

        public String getIndexes() {
            return indexes;
        }
    }
}
