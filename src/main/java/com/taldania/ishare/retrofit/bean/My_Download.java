/*
 * Holds one page of download records, each entry pairing a file's id, name, format and page count
 * with a record that holds a long updateTime. My_Collect has the same shape but separate classes,
 * so neither's beans fit the other's adapter, and a change to one leaves the other as it was.
 */
package com.taldania.ishare.retrofit.bean;

import java.util.List;

/**
 * Reply of my.download: one page of the user's downloads.
 */
public class My_Download {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DownloadsBean> downloads;

        public List<DownloadsBean> getDownloads() {
            return downloads;
        }

        public static class DownloadsBean {

            /**
             * file and record are separate objects; either reads as null when its part is missing,
             * so check both before calling their getters.
             */
            private FileBean file;
            private RecordBean record;

            public FileBean getFile() {
                return file;
            }

            public RecordBean getRecord() {
                return record;
            }

            public static class FileBean {

                private String id;
                private String name;
                private String format;
                private int totalPage;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getFormat() {
                    return format;
                }

                public int getTotalPage() {
                    return totalPage;
                }
            }

            public static class RecordBean {

                private long updateTime;

                public long getUpdateTime() {
                    return updateTime;
                }
            }
        }
    }
}
