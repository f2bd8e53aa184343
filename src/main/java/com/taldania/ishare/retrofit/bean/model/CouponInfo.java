/*
 * Wraps a list of CouponBean with a prompt text and a total count that is kept separately from the
 * list's size.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.util.ArrayList;
import java.util.List;

public class CouponInfo {

    private List<CouponBean> list;
    private String prompt;//--不可用优惠券提示语
    private int total;//可用优惠券数量

    public List<CouponBean> getList() {
        // A null list gives a fresh empty ArrayList, so callers can iterate the result without a
        // null check.
        return list == null ? new ArrayList<CouponBean>() : list;
    }

    public String getPrompt() {
        return prompt == null ? "" : prompt;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<CouponBean> list) {
        this.list = list;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt == null ? "" : prompt;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
