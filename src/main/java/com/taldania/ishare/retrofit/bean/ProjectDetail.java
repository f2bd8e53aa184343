/*
 * Holds one topic's detail: header data in ThemeBean, the files grouped into titled directories in
 * dirList, and share data typed from File_Preview. Each DirListBean also carries alreadyExpanded,
 * which lives only on the bean, so a new bean starts at false. Files here use their own FilesBean,
 * which adds updateTime to the fields the category file beans carry, so they don't share an
 * adapter type with them.
 */
package com.taldania.ishare.retrofit.bean;

import java.util.List;

/**
 * Reply of theme.detail: one topic with its directory of files.
 */
public class ProjectDetail {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ThemeBean theme;
        private List<DirListBean> dirList;
        /**
         * shareInfo reuses File_Preview's share type, so changes there reach this reply.
         */
        private File_Preview.DataBean.ShareInfoBean shareInfo;

        public ThemeBean getTheme() {
            return theme;
        }

        public List<DirListBean> getDirList() {
            return dirList;
        }

        public File_Preview.DataBean.ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public static class DirListBean {

            private String title;
            private List<FilesBean> files;
            /**
             * Not in the JSON: whether the screen shows all files of this directory.
             */
            private boolean alreadyExpanded;

            public String getTitle() {
                return title;
            }

            /**
             * Returns the list itself, not a copy, so removing entries from it to shorten a view
             * removes them from the bean too.
             */
            public List<FilesBean> getFiles() {
                return files;
            }

            public boolean isAlreadyExpanded() {
                return alreadyExpanded;
            }

            /**
             * This setter is the only way to change a DirListBean. A new instance starts with
             * alreadyExpanded false, so after a fresh reply each directory shows collapsed until
             * code sets it.
             */
            public void setAlreadyExpanded(boolean alreadyExpanded) {
                this.alreadyExpanded = alreadyExpanded;
            }

            public static class FilesBean {

                private String id;
                private String name;
                private String format;
                private long updateTime;
                private int size;
                /**
                 * isCanDownload is the only FilesBean field with a setter. isDownload beside it is
                 * a String, and moneyPrice is a long.
                 */
                private int isCanDownload;
                private String isDownload;
                private String permin;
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

                public long getUpdateTime() {
                    return updateTime;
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

        public static class ThemeBean {

            private String title;
            private String authorName;
            private long updateTime;
            private String largePicPath;
            private String description;
            /**
             * readCount and fileCount are ints that read as 0 when absent. fileCount is taken from
             * the reply and is not counted from dirList.
             */
            private int readCount;
            private int fileCount;

            public String getTitle() {
                return title;
            }

            public String getAuthorName() {
                return authorName;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getLargePicPath() {
                return largePicPath;
            }

            public String getDescription() {
                return description;
            }

            public int getReadCount() {
                return readCount;
            }

            public int getFileCount() {
                return fileCount;
            }
        }
    }
}
