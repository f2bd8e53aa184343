/*
 * Holds the education section's category reply: a code and data made of four parts. fps lists the
 * banner pictures with their click URLs, erecoms the recommended files, and categoryList the
 * sub-categories, each with its own top files. Categories nest through subCategory, which reuses
 * the same CategoryListBean type. Every member is read through a getter that returns the field
 * unchanged, so a list that was never set stays null.
 */
package com.taldania.ishare.retrofit.bean;

import java.util.List;

/**
 * Reply of category.detail for the education section: banner, recommended files, sub-categories
 * with their top files.
 */
public class Teach {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CateRecomMapBean cateRecomMap;
        private List<CategoryListBean> categoryList;
        private List<FpsBean> fps;
        private List<ErecomsBean> erecoms;

        public CateRecomMapBean getCateRecomMap() {
            return cateRecomMap;
        }

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public List<FpsBean> getFps() {
            return fps;
        }

        public List<ErecomsBean> getErecoms() {
            return erecoms;
        }

        /**
         * Declares no fields, so an instance carries nothing beyond the fact that it exists.
         */
        public static class CateRecomMapBean {
        }

        public static class CategoryListBean {

            private String categoryId;
            private String categoryName;
            /**
             * Reuses CategoryListBean, so categories can nest to any depth and every level carries
             * its own id, name and topFiles.
             */
            private List<CategoryListBean> subCategory;
            private List<TopFilesBeanX> topFiles;

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public List<CategoryListBean> getSubCategory() {
                return subCategory;
            }

            public List<TopFilesBeanX> getTopFiles() {
                return topFiles;
            }

            /**
             * A file summary inside a category, with an int read count and an int star value
             * beside its id, name and format.
             */
            public static class TopFilesBeanX {

                private String id;
                private String name;
                private String format;
                private int readTimes;
                private int star;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getFormat() {
                    return format;
                }

                public int getReadTimes() {
                    return readTimes;
                }

                public int getStar() {
                    return star;
                }
            }
        }

        /**
         * One banner item: the picture to show and the URL to open on a click.
         */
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

        /**
         * Wraps the file in one more object, so a caller reads getFile().getId() rather than an id
         * on the entry itself.
         */
        public static class ErecomsBean {

            private FileBean file;

            public FileBean getFile() {
                return file;
            }

            public static class FileBean {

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
}
