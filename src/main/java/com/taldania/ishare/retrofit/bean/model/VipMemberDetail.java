/*
 * Holds a VIP membership summary: a flag, an end date as a long, one MemberPoint, a list of
 * MemberPoint and a scope string. The single memberPoint and the list are stored independently and
 * never synchronised.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.util.ArrayList;
import java.util.List;

public class VipMemberDetail {

    private boolean isVip;
    private long endDate;
    private MemberPoint memberPoint;
    private List<MemberPoint> memberPointList;
    private String scope;

    public long getEndDate() {
        return endDate;
    }

    public MemberPoint getMemberPoint() {
        // May return null; unlike the list and the scope, memberPoint gets no fallback.
        return memberPoint;
    }

    public List<MemberPoint> getMemberPointList() {
        // While the list is null, each call yields a fresh empty ArrayList, so additions to it are
        // not kept.
        return memberPointList == null ? new ArrayList<>() : memberPointList;
    }

    public String getScope() {
        return scope == null ? "" : scope;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setMemberPoint(MemberPoint memberPoint) {
        this.memberPoint = memberPoint;
    }

    public void setMemberPointList(List<MemberPoint> memberPointList) {
        this.memberPointList = memberPointList;
    }

    public void setScope(String scope) {
        this.scope = scope == null ? "" : scope;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
