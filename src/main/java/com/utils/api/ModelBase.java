package com.utils.api;

/**
 * The reply of a request: whether it succeeded and the reply text. Subclasses parse the text in
 * parse.
 */
public class ModelBase {

    protected boolean success;
    protected String result;

    public void parse(String text) {
        result = text;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }
}
