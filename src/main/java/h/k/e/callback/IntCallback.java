/*
 * Extends Callback with a method that delivers a single int value.
 */
package h.k.e.callback;

public interface IntCallback extends Callback {
    /**
     * 返回singleValue值
     */
    void onValue(int singleValue);
}
