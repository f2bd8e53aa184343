/*
 * Holds the profession replies as files, banners and one categories object whose sub-categories
 * nest to any depth. FilesBean and CategoriesBean.SubCategoryBean each extend a fuller class
 * without adding to it, so their values pass up to the fuller type. A FileBean or
 * SubCategoryBeanXX made elsewhere can't be cast down to them. RecommendsBean and RootBean have no
 * fields and only group their nested classes. Every list getter returns the held list itself
 * rather than a copy.
 */
package com.taldania.ishare.retrofit.bean;

import java.util.List;

/**
 * Reply of profession.index / profession.more / profession.category.
 */
public class Home_Item_Profession {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Files arrive as FilesBean, which is a FileBean with nothing added, so adapters written
         * for FileBean accept them.
         */
        private List<FilesBean> files;
        private List<BannersBean> banners;
        /**
         * categories is one object, not a list, and its subCategory list holds the top level of
         * the tree.
         */
        private CategoriesBean categories;

        public List<FilesBean> getFiles() {
            return files;
        }

        public List<BannersBean> getBanners() {
            return banners;
        }

        public CategoriesBean getCategories() {
            return categories;
        }

        /**
         * OkhttpRequest names a file FilesBean, the screens RecommendsBean.DetailsBean.FileBean:
         * one class under both names.
         */
        public static class FilesBean extends RecommendsBean.DetailsBean.FileBean {
        }

        public static class BannersBean {

            /**
             * Each banner carries a picture URL and a click URL as strings, and each reads as null
             * when absent.
             */
            private String appPicUrl;
            private String appClkUrl;

            public String getAppPicUrl() {
                return appPicUrl;
            }

            public String getAppClkUrl() {
                return appClkUrl;
            }
        }

        public static class CategoriesBean {

            private List<SubCategoryBean> subCategory;

            public List<SubCategoryBean> getSubCategory() {
                return subCategory;
            }

            /**
             * OkhttpRequest names a category CategoriesBean.SubCategoryBean, the screens
             * RootBean.SubCategoryBeanXX: one class under both names.
             */
            public static class SubCategoryBean extends RootBean.SubCategoryBeanXX {
            }
        }

        public static class RecommendsBean {

            public static class DetailsBean {

                private FileBean file;

                public FileBean getFile() {
                    return file;
                }

                public static class FileBean {

                    private String id;
                    private String title;
                    private String name;
                    private String format;
                    private String usernick;
                    /**
                     * updateTime and moneyPrice are longs, while size, isCanDownload and volume
                     * are ints that read as 0 when absent.
                     */
                    private long updateTime;
                    private String filePicUrl;
                    private int size;
                    /**
                     * isCanDownload is the only field here with a setter, so code can change a
                     * file's download state in place; the other fields have getters only.
                     */
                    private int isCanDownload;
                    /**
                     * isDownload is a String, not an int like isCanDownload, so the two can't be
                     * checked the same way.
                     */
                    private String isDownload;
                    private String permin;
                    private long moneyPrice;
                    private int volume;

                    public String getId() {
                        return id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getFormat() {
                        return format;
                    }

                    public String getUsernick() {
                        return usernick;
                    }

                    public long getUpdateTime() {
                        return updateTime;
                    }

                    public String getFilePicUrl() {
                        return filePicUrl;
                    }

                    public int getSize() {
                        return size;
                    }

                    public int getIsCanDownload() {
                        return isCanDownload;
                    }

                    public void setIsCanDownload(int isCanDownload) {
                        this.isCanDownload = isCanDownload;
                    }

                    public String getIsDownload() {
                        return isDownload;
                    }

                    public String getPermin() {
                        return permin;
                    }

                    public long getMoneyPrice() {
                        return moneyPrice;
                    }

                    public int getVolume() {
                        return volume;
                    }
                }
            }
        }

        public static class RootBean {

            public static class SubCategoryBeanXX {

                private String categoryId;
                private String categoryName;
                /**
                 * The first level below a root is typed SubCategoryBeanX, not SubCategoryBeanXX,
                 * so only root entries are of the type that CategoriesBean.SubCategoryBean
                 * extends.
                 */
                private List<SubCategoryBeanX> subCategory;

                public String getCategoryId() {
                    return categoryId;
                }

                /**
                 * The id and name setters let code build or rename entries by hand, but the
                 * subCategory list has no setter.
                 */
                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public List<SubCategoryBeanX> getSubCategory() {
                    return subCategory;
                }

                public static class SubCategoryBeanX {

                    private String categoryId;
                    private String categoryName;
                    /**
                     * Each SubCategoryBeanX lists children of its own type, so the tree can be any
                     * depth and a walk has to recurse until it meets a null or empty list.
                     */
                    private List<SubCategoryBeanX> subCategory;

                    public String getCategoryId() {
                        return categoryId;
                    }

                    public void setCategoryId(String categoryId) {
                        this.categoryId = categoryId;
                    }

                    public String getCategoryName() {
                        return categoryName;
                    }

                    public void setCategoryName(String categoryName) {
                        this.categoryName = categoryName;
                    }

                    public List<SubCategoryBeanX> getSubCategory() {
                        return subCategory;
                    }
                }
            }
        }
    }
}
