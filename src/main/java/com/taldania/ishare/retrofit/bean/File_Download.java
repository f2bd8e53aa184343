package com.taldania.ishare.retrofit.bean;

/**
 * Reply of file.doDownload: the URL to fetch the document from.
 */
public class File_Download {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String downloadURL;

        public String getDownloadURL() {
            return downloadURL;
        }
    }
}
