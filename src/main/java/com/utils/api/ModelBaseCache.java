package com.utils.api;

import okhttp3.Call;

/**
 * Handle of a request in flight, kept by the caller to cancel it.
 */
public class ModelBaseCache {

    private final Call call;

    ModelBaseCache(Call call) {
        this.call = call;
    }

    public void cancel() {
        call.cancel();
    }
}
