/*
 * Holds one page of notices. Each notice's fields live in SysNotice, declared on Information
 * itself rather than under DataBean, and the MsgBean values in DataBean.msg widen to SysNotice, so
 * code reading notices needs only that type.
 */
package com.taldania.ishare.retrofit.bean;

import java.util.List;

/**
 * Reply of msg.get / msg.del: one page of notices.
 */
public class Information {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MsgBean> msg;

        public List<MsgBean> getMsg() {
            return msg;
        }

        /**
         * OkhttpRequest names a notice DataBean.MsgBean, the message screens SysNotice: one class
         * under both names.
         */
        public static class MsgBean extends SysNotice {
        }
    }

    public static class SysNotice {

        private String id;
        private String msgTitle;
        private String msgContent;
        /**
         * sendTime is a String while endTime is a long, so the two times need different handling
         * when compared or formatted.
         */
        private String sendTime;
        private String previewPic;
        private long endTime;
        private String url;

        public String getId() {
            return id;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getPreviewPic() {
            return previewPic;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getUrl() {
            return url;
        }
    }
}
