package com.taldania.ishare.retrofit.bean;

/**
 * Reply of user.edit, file.doCollect and file.undoCollect: only the code matters.
 */
public class User_Edit {

    private String code;

    public String getCode() {
        return code;
    }
}
