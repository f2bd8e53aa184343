/*
 * Response body extending BaseBean that carries one MyUploadInfo in data, returned as stored and
 * possibly null.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.MyUploadInfo;

public class MyUploadResp extends BaseBean {
    private MyUploadInfo data;

    public MyUploadInfo getData() {
        return data;
    }

    public void setData(MyUploadInfo data) {
        this.data = data;
    }
}
