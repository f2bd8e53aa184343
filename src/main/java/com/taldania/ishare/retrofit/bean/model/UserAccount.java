/*
 * Pairs a long balance named aibeans with a message string, and adds no logic beyond plain get and
 * set.
 */
package com.taldania.ishare.retrofit.bean.model;

public class UserAccount {
    private long   aibeans;
    private String message;

    public long getAibeans() {
        return aibeans;
    }

    public String getMessage() {
        // Unlike the other beans here, this getter has no null guard and can return null when
        // message was never set or was set to null.
        return message;
    }

    public void setAibeans(long aibeans) {
        this.aibeans = aibeans;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
