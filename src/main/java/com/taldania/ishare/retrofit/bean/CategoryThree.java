/*
 * Holds a third-level category's detail as two independent branches under DataBean: fileOfCategory
 * with the files, and category with its child categories. The FilesBean declared here is also the
 * element type of Home_Item_Category_Init's file list, so adding or renaming a field here changes
 * that reply too.
 */
package com.taldania.ishare.retrofit.bean;

import java.util.List;

/**
 * Reply of category.detail for a third-level category: sub-categories and files.
 */
public class CategoryThree {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private FileOfCategoryBean fileOfCategory;
        private CategoryBean category;

        public FileOfCategoryBean getFileOfCategory() {
            return fileOfCategory;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public static class FileOfCategoryBean {

            private List<FilesBean> files;

            /**
             * Returns the held list itself, not a copy, so a caller that sorts or clears it
             * changes this bean.
             */
            public List<FilesBean> getFiles() {
                return files;
            }

            public static class FilesBean {

                private String id;
                private String name;
                private String format;
                /**
                 * size, price and volume are plain ints, so an absent number reads as 0 and can't
                 * be told apart from a real zero.
                 */
                private int size;
                private int price;
                private int volume;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getFormat() {
                    return format;
                }

                public int getSize() {
                    return size;
                }

                public int getPrice() {
                    return price;
                }

                public int getVolume() {
                    return volume;
                }
            }
        }

        public static class CategoryBean {

            private List<SubCategoryBean> subCategory;

            public List<SubCategoryBean> getSubCategory() {
                return subCategory;
            }

            /**
             * Each sub-category is a flat id and name with no list of its own, so this reply goes
             * only one level down.
             */
            public static class SubCategoryBean {

                private String id;
                private String categoryName;

                public String getId() {
                    return id;
                }

                public String getCategoryName() {
                    return categoryName;
                }
            }
        }
    }
}
