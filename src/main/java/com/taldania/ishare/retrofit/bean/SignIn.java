/*
 * Holds the sign-in reply: a code and data with the list of cards, an int index, an indexes string
 * and the continuous count. Each Card gives a name and a picture URL, and every member is a
 * read-only getter.
 */
package com.taldania.ishare.retrofit.bean;

import java.util.List;

/**
 * Reply of activity.sign: the sign-in streak and the cards to flip.
 */
public class SignIn {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<Card> cards;
        /**
         * index is a single int while indexes is a String, and nothing in this class derives one
         * from the other.
         */
        private int index;
        private String indexes;
        private int continuous;

        public List<Card> getCards() {
            return cards;
        }

        public int getIndex() {
            return index;
        }

        public String getIndexes() {
            return indexes;
        }

        public int getContinuous() {
            return continuous;
        }
    }

    public static class Card {

        private String name;
        private String picUrl;

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
