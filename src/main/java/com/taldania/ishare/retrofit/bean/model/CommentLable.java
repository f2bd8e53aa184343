/*
 * Holds one comment label's id and name plus an isCheck selection flag that starts false. The id
 * and name getters and setters store and return "" in place of null.
 */
package com.taldania.ishare.retrofit.bean.model;

public class CommentLable {

    private String id;
    private String name;
    private boolean isCheck;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

}
