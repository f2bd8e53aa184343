/*
 * Wraps a single FileUploadResult in its data field, with a plain getter and setter.
 */
package com.taldania.ishare.retrofit.bean;

import com.taldania.ishare.retrofit.bean.model.FileUploadResult;

public class FileUploadResultResp {
    private FileUploadResult data;

    public FileUploadResult getData() {
        return data;
    }

    public void setData(FileUploadResult data) {
        this.data = data;
    }
}
