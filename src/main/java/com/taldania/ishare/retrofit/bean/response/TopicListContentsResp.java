/*
 * Wraps a BaseListBean of SpecialTopicDocument entries with the inherited status strings.
 */
package com.taldania.ishare.retrofit.bean.response;

import com.taldania.ishare.retrofit.bean.model.BaseListBean;
import com.taldania.ishare.retrofit.bean.model.SpecialTopicDocument;

public class TopicListContentsResp extends BaseBean {

    private BaseListBean<SpecialTopicDocument> data;

    /**
     * Returns null if no data was set, because no empty default is built.
     */
    public BaseListBean<SpecialTopicDocument> getData() {
        return data;
    }

    public void setData(BaseListBean<SpecialTopicDocument> data) {
        this.data = data;
    }

}
