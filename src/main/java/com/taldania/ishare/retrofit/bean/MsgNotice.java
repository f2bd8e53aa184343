/*
 * Holds one summary per message kind, sysNotice and prefAct. Both use the same NoticeBean, which
 * carries a count, the latest title and its send time.
 */
package com.taldania.ishare.retrofit.bean;

/**
 * Reply of msg.notice: count and latest notice of each message kind.
 */
public class MsgNotice {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A kind missing from the reply reads as a null NoticeBean, while a NoticeBean without a
         * count reads 0, so check the bean before its count.
         */
        private NoticeBean sysNotice;
        private NoticeBean prefAct;

        public NoticeBean getSysNotice() {
            return sysNotice;
        }

        public NoticeBean getPrefAct() {
            return prefAct;
        }

        public static class NoticeBean {

            private int count;
            private String title;
            private String sendTime;

            public int getCount() {
                return count;
            }

            public String getTitle() {
                return title;
            }

            public String getSendTime() {
                return sendTime;
            }
        }
    }
}
