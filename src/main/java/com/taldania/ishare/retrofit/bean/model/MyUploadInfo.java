/*
 * Wraps one BaseListBean of DocumentBean items behind a plain getter and setter.
 */
package com.taldania.ishare.retrofit.bean.model;

public class MyUploadInfo {
    private BaseListBean<DocumentBean> list;

    public BaseListBean<DocumentBean> getList() {
        return list;
    }

    public void setList(BaseListBean<DocumentBean> list) {
        this.list = list;
    }

}
