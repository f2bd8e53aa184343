/*
 * Stores one user profile as a flat set of private fields, each with a plain getter and setter and
 * no cross-field rules or derived values. The class is Serializable, and every field is a
 * non-transient String or primitive, so an instance can be written and read with standard Java
 * object serialization. String accessors apply a null-to-empty-string rule on both sides: getters
 * substitute an empty string for a null field, and setters store an empty string instead of null.
 * The int and long fields default to zero and are passed through unchanged.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.io.Serializable;

/**
 * ownerBean
 */

public class OwnerBean implements Serializable {

    /**
     * The long fields (this one, lastLoginTime, stateTime, updateTime and birthday) are
     * primitives, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private long userLevelId;
    private int costScore;
    private int uploads;
    private long lastLoginTime;
    private String region;
    private long stateTime;
    private int score;
    private int states;
    private long updateTime;
    private String photoPicURL;
    private String authName;
    private String qq;
    private String gender;
    private int userTypeId;
    /**
     * isAuth and isVip are int rather than boolean, so tests on them compare numbers, and their
     * setters accept any int.
     */
    private int isAuth;
    private int priuploads;
    private String edu;
    private String realName;
    private String prov;
    private String email;
    private String openUid;
    private int isVip;
    private String tel;
    private String cflag;
    /**
     * Kept as a String, apart from the long birthday field; the class never derives one from the
     * other, so updating birthday leaves this value unchanged.
     */
    private String birthMonthDay;
    private String nickName;
    private int notice;
    private long birthday;
    private String city;
    private String blood;
    /**
     * Like every String field here, id can hold null until setId is called; getId hides that by
     * returning an empty string.
     */
    private String id;

    public String getAuthName() {
        return authName == null ? "" : authName;
    }

    public String getBirthMonthDay() {
        return birthMonthDay == null ? "" : birthMonthDay;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getBlood() {
        return blood == null ? "" : blood;
    }

    public String getCflag() {
        return cflag == null ? "" : cflag;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public int getCostScore() {
        return costScore;
    }

    public String getEdu() {
        return edu == null ? "" : edu;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    /**
     * Returns an empty string for a null id, so an empty result can mean the id was never set, was
     * set to null, or was set to an empty string.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public int getIsVip() {
        return isVip;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public int getNotice() {
        return notice;
    }

    public String getOpenUid() {
        return openUid == null ? "" : openUid;
    }

    public String getPhotoPicURL() {
        return photoPicURL == null ? "" : photoPicURL;
    }

    public int getPriuploads() {
        return priuploads;
    }

    public String getProv() {
        return prov == null ? "" : prov;
    }

    public String getQq() {
        return qq == null ? "" : qq;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public String getRegion() {
        return region == null ? "" : region;
    }

    public int getScore() {
        return score;
    }

    public long getStateTime() {
        return stateTime;
    }

    public int getStates() {
        return states;
    }

    public String getTel() {
        return tel == null ? "" : tel;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUploads() {
        return uploads;
    }

    public long getUserLevelId() {
        return userLevelId;
    }

    public int getUserTypeId() {
        return userTypeId;
    }

    /**
     * Setters can run in any order; none of them reads or changes another field.
     */
    public void setAuthName(String authName) {
        this.authName = authName == null ? "" : authName;
    }

    public void setBirthMonthDay(String birthMonthDay) {
        this.birthMonthDay = birthMonthDay == null ? "" : birthMonthDay;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setBlood(String blood) {
        this.blood = blood == null ? "" : blood;
    }

    public void setCflag(String cflag) {
        this.cflag = cflag == null ? "" : cflag;
    }

    public void setCity(String city) {
        this.city = city == null ? "" : city;
    }

    public void setCostScore(int costScore) {
        this.costScore = costScore;
    }

    public void setEdu(String edu) {
        this.edu = edu == null ? "" : edu;
    }

    public void setEmail(String email) {
        this.email = email == null ? "" : email;
    }

    public void setGender(String gender) {
        this.gender = gender == null ? "" : gender;
    }

    /**
     * A null argument is stored as an empty string, so once this setter has run, the field itself
     * is not null.
     */
    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName == null ? "" : nickName;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public void setOpenUid(String openUid) {
        this.openUid = openUid == null ? "" : openUid;
    }

    public void setPhotoPicURL(String photoPicURL) {
        this.photoPicURL = photoPicURL == null ? "" : photoPicURL;
    }

    public void setPriuploads(int priuploads) {
        this.priuploads = priuploads;
    }

    public void setProv(String prov) {
        this.prov = prov == null ? "" : prov;
    }

    public void setQq(String qq) {
        this.qq = qq == null ? "" : qq;
    }

    public void setRealName(String realName) {
        this.realName = realName == null ? "" : realName;
    }

    public void setRegion(String region) {
        this.region = region == null ? "" : region;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStateTime(long stateTime) {
        this.stateTime = stateTime;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public void setTel(String tel) {
        this.tel = tel == null ? "" : tel;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUploads(int uploads) {
        this.uploads = uploads;
    }

    public void setUserLevelId(long userLevelId) {
        this.userLevelId = userLevelId;
    }

    public void setUserTypeId(int userTypeId) {
        this.userTypeId = userTypeId;
    }
}
