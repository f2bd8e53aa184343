/*
 * Holds a second-level category's detail: its name, child categories two levels deep, banners, a
 * leaflet picture, a top-level file list and fileOfCategory with its own files and details. All
 * three file collections use FileOfCategoryBean.FilesBean, so one adapter type serves them.
 * CategoryBean has no fields and only groups SubCategoryBeanX. Unlike most beans here, the
 * category classes have setters for id and name, so code can build or relabel entries by hand.
 */
package com.taldania.ishare.retrofit.bean;

import java.util.List;

/**
 * Reply of category.detail for a second-level category: its files page by page, tabs and banners.
 */
public class Home_Item_Category_Out {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String categoryName;
        private List<CategoryBean.SubCategoryBeanX> categories;
        /**
         * This top-level files list is separate from fileOfCategory.files, so either one can be
         * null while the other is filled.
         */
        private List<FileOfCategoryBean.FilesBean> files;
        /**
         * Banners reuse Home_Item_Hot's banner type, so changes there reach this reply.
         */
        private List<Home_Item_Hot.DataBean.FpsBean> banners;
        private LeafletBean leaflet;
        private FileOfCategoryBean fileOfCategory;

        public String getCategoryName() {
            return categoryName;
        }

        public List<CategoryBean.SubCategoryBeanX> getCategories() {
            return categories;
        }

        public List<FileOfCategoryBean.FilesBean> getFiles() {
            return files;
        }

        public List<Home_Item_Hot.DataBean.FpsBean> getBanners() {
            return banners;
        }

        public LeafletBean getLeaflet() {
            return leaflet;
        }

        public FileOfCategoryBean getFileOfCategory() {
            return fileOfCategory;
        }

        public static class LeafletBean {

            private String appPicUrl;

            public String getAppPicUrl() {
                return appPicUrl;
            }
        }

        public static class CategoryBean {

            public static class SubCategoryBeanX {

                private String categoryId;
                private String categoryName;
                /**
                 * Children are SubCategoryBeanX.SubCategoryBean, which hold only an id and a name
                 * and no list, so this tree is two levels deep.
                 */
                private List<SubCategoryBean> subCategory;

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

                public List<SubCategoryBean> getSubCategory() {
                    return subCategory;
                }

                public static class SubCategoryBean {

                    private String categoryId;
                    private String categoryName;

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
                }
            }
        }

        public static class FileOfCategoryBean {

            private List<FilesBean> files;
            /**
             * details wraps each file in a FilesBean2 holder, so a file is reached through
             * getFile(), which returns null when an entry has no file.
             */
            private List<FilesBean2> details;

            public List<FilesBean> getFiles() {
                // getFiles and getDetails return the held lists, not copies, so a caller's edits
                // change this bean.
                return files;
            }

            public List<FilesBean2> getDetails() {
                return details;
            }

            public static class FilesBean {

                private String id;
                private String name;
                private String format;
                private int size;
                /**
                 * isCanDownload is the only FilesBean field with a setter, so code can change it
                 * on the entry after the reply arrives. An absent value reads as 0.
                 */
                private int isCanDownload;
                /**
                 * isDownload is a String while isCanDownload is an int, so each needs its own
                 * comparison.
                 */
                private String isDownload;
                private String permin;
                /**
                 * moneyPrice is a long, unlike the int price of CategoryThree's files, while size
                 * and volume stay ints.
                 */
                private long moneyPrice;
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

            public static class FilesBean2 {

                private FilesBean file;

                public FilesBean getFile() {
                    return file;
                }
            }
        }
    }
}
