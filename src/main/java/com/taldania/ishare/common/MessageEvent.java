package com.taldania.ishare.common;

/**
 * EventBus payload of the older layer: the reply's event type and its data.
 */
public class MessageEvent<T> {
    private String type;
    private T data;

    public MessageEvent(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
