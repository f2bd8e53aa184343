package com.utils.common;

/**
 * One day of the sign-in week: state 1 signed, -1 not signed; prize is the day's reward count.
 */
public class SigninBean {

    private int state;
    private int prize;

    public SigninBean(int state, int prize) {
        this.state = state;
        this.prize = prize;
    }

    public int getState() {
        return state;
    }
}
