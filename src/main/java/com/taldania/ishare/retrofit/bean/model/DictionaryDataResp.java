/*
 * Response body extending BaseBean whose data holds a list of DictionaryDataBean entries. Each
 * entry has four String fields and an untyped order, and its toString prints every field.
 */
package com.taldania.ishare.retrofit.bean.model;

import com.taldania.ishare.retrofit.bean.response.BaseBean;

import java.util.List;

public class DictionaryDataResp extends BaseBean {
    private List<DictionaryDataBean> data;

    public List<DictionaryDataBean> getData() {
        return data;
    }

    public void setData(List<DictionaryDataBean> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing DictionaryDataResp.
     */
    public class DictionaryDataBean {

        private String desc;
        /**
         * Typed Object, so any kind of value is kept; toString prints it without quotes.
         */
        private Object order;
        private String pcode;
        private String pname;
        private String pvalue;

        public String getDesc() {
            return desc;
        }

        public Object getOrder() {
            return order;
        }

        public String getPcode() {
            return pcode;
        }

        public String getPname() {
            return pname;
        }

        public String getPvalue() {
            return pvalue;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setOrder(Object order) {
            this.order = order;
        }

        public void setPcode(String pcode) {
            this.pcode = pcode;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setPvalue(String pvalue) {
            this.pvalue = pvalue;
        }

        @Override
        public String toString() {
            // Strings are wrapped in single quotes and nulls print as null. For example, desc "a"
            // with the rest unset gives DictionaryDataBean{desc='a', order=null, pcode='null',
            // pname='null', pvalue='null'}.
            return "DictionaryDataBean{" +
                    "desc='" + desc + '\'' +
                    ", order=" + order +
                    ", pcode='" + pcode + '\'' +
                    ", pname='" + pname + '\'' +
                    ", pvalue='" + pvalue + '\'' +
                    '}';
        }
    }
}
