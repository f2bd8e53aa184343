/*
 * Pairs two int values, score and volume, with plain accessors; both start at zero and accept any
 * int.
 */
package com.taldania.ishare.retrofit.bean.model;

public class SchemeBean {
    private int score;
    private int volume;

    public int getScore() {
        return this.score;
    }

    public int getVolume() {
        return this.volume;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
