package com.utils.api;

/**
 * Receives the reply of a ReqBase request, on the handler's thread.
 */
public interface IApiCallback {

    /**
     * mb holds the reply (mb.isSuccess() false when the request failed); notifyObj is the
     * caller's object given with the request.
     */
    void onResult(ModelBase mb, Object notifyObj);
}
