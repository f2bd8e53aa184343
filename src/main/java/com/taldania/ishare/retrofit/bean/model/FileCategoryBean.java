/*
 * Holds a category id and name pair as Strings; getters return "" for null and setters store ""
 * for null.
 */
package com.taldania.ishare.retrofit.bean.model;

/**
 * 精品文档包含分类
 */
public class FileCategoryBean {

    /**
     * An unset id and an empty one read the same through this getter, so callers can only test for
     * emptiness, not for absence.
     */
    public String getCategoryId() {
        return categoryId == null ? "" : categoryId;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId == null ? "" : categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName == null ? "" : categoryName;
    }

    private String categoryId;
    private String categoryName;

}
