/*
 * Callback contract reporting a result object and a message on success or on failure.
 */
package h.k.e.callback;

public interface Callback {

    void onSuccess(Object obj, String msg);

    void onFailure(Object obj, String msg);

}
