/*
 * Pairs a rule text with a list of PrizeInfo entries; the rule follows the null-to-empty-string
 * rule, and the list getter substitutes an empty list for null.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.util.ArrayList;
import java.util.List;

public class SignInActivityInfo {
    private String activityRule;
    private List<PrizeInfo> prizeInfoList;

    public String getActivityRule() {
        return this.activityRule == null ? "" : this.activityRule;
    }

    public List<PrizeInfo> getPrizeInfoList() {
        // The substituted list is new on each call and is not stored, so changes made to it are
        // lost.
        return this.prizeInfoList == null ? new ArrayList<>() : this.prizeInfoList;
    }

    public void setActivityRule(String activityRule) {
        this.activityRule = activityRule == null ? "" : activityRule;
    }

    public void setPrizeInfoList(List<PrizeInfo> prizeInfoList) {
        this.prizeInfoList = prizeInfoList;
    }
}
