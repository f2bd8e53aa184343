/*
 * Holds one page of collected files, each entry pairing a file's id, name, format and page count
 * with a record that holds a long updateTime. My_Download has the same shape but separate classes,
 * so an adapter for one can't take the other's beans, and changes to one don't reach the other.
 */
package com.taldania.ishare.retrofit.bean;

import java.util.List;

/**
 * Reply of my.collect: one page of the user's collected files.
 */
public class My_Collect {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CollectsBean> collects;

        public List<CollectsBean> getCollects() {
            return collects;
        }

        public static class CollectsBean {

            /**
             * file and record are separate objects, and either reads as null if its part is
             * missing, so check both before reading through them.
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
