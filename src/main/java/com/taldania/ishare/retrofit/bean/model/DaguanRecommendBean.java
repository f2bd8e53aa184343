/*
 * Response body that extends BaseBean with a list of recommendation records in data. Each
 * DaguanRecommendModel is a flat holder of fifteen String fields and one int, with plain setters.
 * Three getters, getId, getRequestId and getUploadTime, turn a null or empty value into "", while
 * every other getter returns the stored value as it is.
 */
package com.taldania.ishare.retrofit.bean.model;

import android.text.TextUtils;

import com.taldania.ishare.retrofit.bean.response.BaseBean;

import java.util.List;

public class DaguanRecommendBean extends BaseBean {
    /**
     * Returned as stored, so it is null when never set.
     */
    private List<DaguanRecommendModel> data;

    public List<DaguanRecommendModel> getData() {
        return data;
    }

    public void setData(List<DaguanRecommendModel> data) {
        this.data = data;
    }

    /**
     * A static nested class, so instances are created without any enclosing DaguanRecommendBean.
     */
    public static class DaguanRecommendModel {

        private String attributes;
        private String classid1;
        private String classid2;
        private String classid3;
        private String classidName1;
        private String classidName2;
        private String classidName3;
        private String coverBgUrl;
        private String format;
        private String id;
        private String labels;
        /**
         * The price is kept as text and is never parsed here.
         */
        private String price;
        /**
         * The only numeric field; it defaults to 0 if never set.
         */
        private int productType;
        private String requestId;
        private String title;
        private String uploadTime;

        public String getAttributes() {
            return attributes;
        }

        public String getClassid1() {
            return classid1;
        }

        public String getClassid2() {
            return classid2;
        }

        public String getClassid3() {
            return classid3;
        }

        public String getClassidName1() {
            return classidName1;
        }

        public String getClassidName2() {
            return classidName2;
        }

        public String getClassidName3() {
            return classidName3;
        }

        public String getCoverBgUrl() {
            return coverBgUrl;
        }

        public String getFormat() {
            return format;
        }

        /**
         * TextUtils.isEmpty is true for null and for length 0, so a null id reads as "" and
         * callers can compare or concatenate it without a null check.
         */
        public String getId() {
            if (TextUtils.isEmpty(id))
                return "";
            return id;
        }

        public String getLabels() {
            return labels;
        }

        public String getPrice() {
            return price;
        }

        public int getProductType() {
            return productType;
        }

        /**
         * Same rule as getId: a stored "abc" comes back unchanged, and a stored null comes back as
         * "".
         */
        public String getRequestId() {
            if (TextUtils.isEmpty(requestId))
                return "";
            return requestId;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The value is only defaulted to "", not parsed, so the time format is whatever was
         * stored.
         */
        public String getUploadTime() {
            if (TextUtils.isEmpty(uploadTime))
                return "";
            return uploadTime;
        }

        /**
         * Setters store values as given. The "" defaults apply only on read, so the fields
         * themselves may still hold null.
         */
        public void setAttributes(String attributes) {
            this.attributes = attributes;
        }

        public void setClassid1(String classid1) {
            this.classid1 = classid1;
        }

        public void setClassid2(String classid2) {
            this.classid2 = classid2;
        }

        public void setClassid3(String classid3) {
            this.classid3 = classid3;
        }

        public void setClassidName1(String classidName1) {
            this.classidName1 = classidName1;
        }

        public void setClassidName2(String classidName2) {
            this.classidName2 = classidName2;
        }

        public void setClassidName3(String classidName3) {
            this.classidName3 = classidName3;
        }

        public void setCoverBgUrl(String coverBgUrl) {
            this.coverBgUrl = coverBgUrl;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }
    }
}
