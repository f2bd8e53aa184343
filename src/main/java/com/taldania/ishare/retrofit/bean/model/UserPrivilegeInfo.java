/*
 * Carries a user's VIP state, expiration time and privilege packages. Setters and getters turn
 * null strings into "". vip is a plain boolean that defaults to false, and nothing here ties it to
 * vipExpirationTime.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.util.ArrayList;
import java.util.List;

public class UserPrivilegeInfo {
    private String userId;
    private String nickName;
    private String photoPicURL;
    private boolean vip;
    private String vipExpirationTime; //到期时间
    private List<PrivilegePackages> packages; //特权包

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public List<PrivilegePackages> getPackages() {
        // While packages is null, each call returns a new empty list, so items added to that
        // result are lost; call setPackages to store a list.
        return packages == null ? new ArrayList<>() : packages;
    }

    public String getPhotoPicURL() {
        return photoPicURL == null ? "" : photoPicURL;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getVipExpirationTime() {
        return vipExpirationTime == null ? "" : vipExpirationTime;
    }

    public boolean isVip() {
        return vip;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName == null ? "" : nickName;
    }

    public void setPackages(List<PrivilegePackages> packages) {
        // Stores the list reference unchanged, including null.
        this.packages = packages;
    }

    public void setPhotoPicURL(String photoPicURL) {
        this.photoPicURL = photoPicURL == null ? "" : photoPicURL;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setVipExpirationTime(String vipExpirationTime) {
        this.vipExpirationTime = vipExpirationTime == null ? "" : vipExpirationTime;
    }

}
