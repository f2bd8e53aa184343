/*
 * Bundles a Callback with at most one extra value, either an entity type or a string tag. Each
 * constructor sets the listener and at most one extra, and leaves the other extra null.
 */
package h.k.e.callback;

public class CallbackConfig {

    /**
     * @param callback 回调对象
     */
    public CallbackConfig(Callback callback) {
        this.listener = callback;
    }

    /**
     * @param callback 回调对象
     * @param type     实体类型
     */
    public CallbackConfig(Callback callback, Class<?> type) {
        this.listener = callback;
        this.type = type;
    }

    public CallbackConfig(Callback callback, String orderId) {
        this.listener = callback;
        this.tag = orderId;
    }

    public Callback listener = null;
    public Class<?> type = null;
    public String tag = null;
}
