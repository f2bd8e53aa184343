/*
 * Holds one page of search results as the reply's code string plus data.fileList. Each
 * FileListBean describes one matching file by id, name, format, size, price and two download
 * flags. Every field is read through a getter alone except isCanDownload, which also has a setter,
 * so a caller can change that one flag on an entry after the reply is read. A field that is never
 * set stays null for strings and lists and 0 for numbers.
 */
package com.taldania.ishare.retrofit.bean;

import java.util.List;

/**
 * Reply of search.body: one page of matching files.
 */
public class SearchBody {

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
         * The list of matches for this page; it stays null when never set, so check it before
         * iterating.
         */
        private List<FileListBean> fileList;

        public List<FileListBean> getFileList() {
            return fileList;
        }

        public static class FileListBean {

            private String id;
            private String name;
            private String format;
            private int size;
            /**
             * Kept as an int, while isDownload below is a String, so callers read the two download
             * flags with different types.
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
