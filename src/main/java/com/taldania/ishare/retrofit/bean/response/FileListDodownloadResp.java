/*
 * Carries a list of FileListDodownloadInfo items with the inherited status strings.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.FileListDodownloadInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes only data from this class; the inherited status strings are skipped
 * because BaseBean is not Serializable.
 */
public class FileListDodownloadResp extends BaseBean implements Serializable{

    private List<FileListDodownloadInfo> data;

    public List<FileListDodownloadInfo> getData() {
        if(data == null){
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<FileListDodownloadInfo> data) {
        this.data = data;
    }

}
