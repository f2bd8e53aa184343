/*
 * Holds the category tree, where each node is a CategoryListBean whose subCategory list nests the
 * same type to any depth; code walking it has to recurse and stop on a null or empty list.
 */
package com.taldania.ishare.retrofit.bean;

import java.util.List;

/**
 * Reply of category.all: the category tree.
 */
public class Home_Item_Category {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CategoriesBean> categories;

        public List<CategoriesBean> getCategories() {
            return categories;
        }

        /**
         * OkhttpRequest names a category CategoriesBean, the screens CategoryListBean: one class
         * under both names.
         */
        public static class CategoriesBean extends CategoryListBean {
        }

        public static class CategoryListBean {

            private String id;
            private String categoryName;
            /**
             * Children are typed CategoryListBean, not CategoriesBean, so only the top-level list
             * yields CategoriesBean objects; casting a child to CategoriesBean throws
             * ClassCastException.
             */
            private List<CategoryListBean> subCategory;

            public String getId() {
                return id;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public List<CategoryListBean> getSubCategory() {
                return subCategory;
            }
        }
    }
}
