/*
 * Holds a first-level category's detail in three branches under DataBean: banner pictures with
 * click targets, sub-categories that each carry child names and top files, and a flat file list.
 * CategoryBean has no fields and only groups SubCategoryBeanX, while CategoryBean_In lists the
 * sub-categories as its own SubCategoryBean, which adds nothing to SubCategoryBeanX. File entries
 * reuse CategoryThree's FilesBean.
 */
package com.taldania.ishare.retrofit.bean;

import java.util.List;

/**
 * Reply of category.detail for a first-level category: banners, sub-categories with their top
 * files.
 */
public class Home_Item_Category_Init {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<FpsBean> fps;
        private CategoryBean_In category;
        private FileOfCategoryBean fileOfCategory;

        public List<FpsBean> getFps() {
            return fps;
        }

        public CategoryBean_In getCategory() {
            return category;
        }

        public FileOfCategoryBean getFileOfCategory() {
            return fileOfCategory;
        }

        public static class FpsBean {

            private String appPicUrl;
            private String appClkUrl;

            public String getAppPicUrl() {
                return appPicUrl;
            }

            public String getAppClkUrl() {
                return appClkUrl;
            }
        }

        public static class CategoryBean_In {

            private List<SubCategoryBean> subCategory;

            public List<SubCategoryBean> getSubCategory() {
                return subCategory;
            }

            /**
             * OkhttpRequest names a sub-category CategoryBean_In.SubCategoryBean, the screens
             * CategoryBean.SubCategoryBeanX: one class under both names.
             */
            public static class SubCategoryBean extends CategoryBean.SubCategoryBeanX {
            }
        }

        public static class CategoryBean {

            public static class SubCategoryBeanX {

                private String categoryName;
                /**
                 * Inside SubCategoryBeanX, the name SubCategoryBean means its own nested class
                 * below, which holds a name and a level, not CategoryBean_In.SubCategoryBean.
                 * These children have no list of their own, so the tree stops here.
                 */
                private List<SubCategoryBean> subCategory;
                /**
                 * Top files carry only an id and a name, unlike the fuller entries in
                 * fileOfCategory.
                 */
                private List<TopFilesBean> topFiles;

                public String getCategoryName() {
                    return categoryName;
                }

                public List<SubCategoryBean> getSubCategory() {
                    return subCategory;
                }

                public List<TopFilesBean> getTopFiles() {
                    return topFiles;
                }

                public static class SubCategoryBean {

                    private String categoryName;
                    /**
                     * level is an int, so a child without one reads as 0.
                     */
                    private int level;

                    public String getCategoryName() {
                        return categoryName;
                    }

                    public int getLevel() {
                        return level;
                    }
                }

                public static class TopFilesBean {

                    private String id;
                    private String name;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }

        public static class FileOfCategoryBean {

            /**
             * Shares CategoryThree's FilesBean, so each entry exposes id, name, format, size,
             * price and volume as that class defines them.
             */
            private List<CategoryThree.DataBean.FileOfCategoryBean.FilesBean> files;

            public List<CategoryThree.DataBean.FileOfCategoryBean.FilesBean> getFiles() {
                return files;
            }
        }
    }
}
