/*
 * Pairs one FileDownloadInfo with the inherited status strings; getData returns null until data is
 * set.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.FileDownloadInfo;

public class FileDownloadResp extends BaseBean {

    private FileDownloadInfo data;

    public FileDownloadInfo getData() {
        return data;
    }

    public void setData(FileDownloadInfo data) {
        this.data = data;
    }

}
