/*
 * Holds one user's account profile as a serializable bean: identity, contact details, counters
 * such as uploads and score, VIP flags and dates, and an optional nested UserThirdInfo. Each field
 * is private and is read and written only through its own getter and setter, and no method links
 * one field to another. String setters turn null into an empty string. String getters repeat that
 * check because a field no setter has touched still holds null. Numeric and boolean fields start
 * at zero or false unless an initializer says otherwise. endDateMaster is the one string that
 * falls back to "0" rather than "".
 */
package com.taldania.ishare.retrofit.bean.model;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {
    /**
     * Fixed serialization version; changing it makes previously serialized UserInfo instances fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 42L;
    private String id; //用户id
    private String mobile; //手机号
    private String nickName; //昵称
    private String photoPicURL; //头像
    private long volume;
    private long aibeans; //获取的爱贝数量
    private int vipFreeAmount; //vip免费领取数量
    private int costScore; //使用的积分
    private long score; //总积分
    private int uploads; //上传数量
    private int priuploads; //私有资源数量
    private String sessionId; //登录后得到的sessionid
    private String tel; //固定电话
    private String email; //邮箱
    private int coupon; //优惠券
    private long lastLoginTime; //上次登录时间
    private String openUid; //第三方id
    private String city;    //城市
    private long asyncTime; //时间戳
    private String cflag;
    /**
     * Starts as an empty string, so getGender returns "" even before any setter runs; the getter's
     * null check only matters if the field is set without going through setGender.
     */
    private String gender = ""; //性别
    private long birthday; //生日
    private String blood; //血型
    private String region; //区域
    private String prov;   //省
    private String edu;    //教育情况
    private int loginStatus;
    private String source;  //注册来源
    private long updateTime;  //更新时间
    private int notice;
    private int level; //等级
    private int states; //状态
    private int isAuth; //是否认证
    private String authName; //认证姓名
    private long stateTime;
    private int privilege; //权限值
    /**
     * May stay null: neither its getter nor its setter replaces null, unlike the string fields, so
     * callers must check it before reading its members.
     */
    private UserThirdInfo thirdInfo; //第三方信息
    private long userLevelId; //用户身份id
    /**
     * Defaults to "+86", but passing null to setNationCode stores "" rather than restoring this
     * default.
     */
    private String nationCode = "+86"; //国家代码，+86（中国)
    private int isHintBind = 0; //是否提示绑定手机号
    private int userTypeId; //用户身份类型
    /**
     * The fields carry an is prefix, but the accessors are isVipMaster/setVipMaster and
     * isVipOffice/setVipOffice, so bean introspection sees the properties as vipMaster and
     * vipOffice while the field names differ.
     */
    private boolean isVipMaster; //是否是VIP会员：true(vip),false（非vip)
    private boolean isVipOffice; //是否是office VIP会员：true(vip),false（非vip)
    private String endDateMaster; //VIP到期时间
    private String endDateOffice;
    private int downloadPrivilegeAmount;
    /**
     * Explicit zero matches the default for int and long; the spelling dowmloadPayAmount is
     * repeated in both accessor names, so renaming the field alone leaves the property name
     * unchanged.
     */
    private int dowmloadPayAmount = 0;
    private long discountAmount = 0;
    /**
     * Separate from UserThirdInfo's own isSetPassword; nothing here keeps the two values in step.
     */
    private int isSetPassword;
    private long endTime;

    public long getAibeans() {
        return aibeans;
    }

    public long getAsyncTime() {
        return asyncTime;
    }

    public String getAuthName() {
        // Returns "" instead of null so callers can call length() or equals on the result without
        // a null test; each other String getter in this class follows the same pattern, with
        // getEndDateMaster the lone one returning "0".
        return authName == null ? "" : authName;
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

    public int getCoupon() {
        return coupon;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public int getDowmloadPayAmount() {
        return dowmloadPayAmount;
    }

    public int getDownloadPrivilegeAmount() {
        return downloadPrivilegeAmount;
    }

    public String getEdu() {
        return edu == null ? "" : edu;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getEndDateMaster() {
        // Falls back to "0" rather than "" when unset, so a caller that parses this value as a
        // number gets 0 instead of a NumberFormatException from an empty string.
        return endDateMaster == null ? "0" : endDateMaster;
    }


    public String getEndDateOffice() {
        // Unlike endDateMaster, an unset value here reads as "", so the two end dates report the
        // empty case differently: "0" versus "".
        return endDateOffice == null ? "" : endDateOffice;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public int getIsHintBind() {
        return isHintBind;
    }

    public int getIsSetPassword() {
        return isSetPassword;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public int getLevel() {
        return level;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getNationCode() {
        // Returns "+86" until setNationCode is called; after setNationCode(null) it returns "".
        return nationCode == null ? "" : nationCode;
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

    public int getPrivilege() {
        return privilege;
    }

    public String getProv() {
        return prov == null ? "" : prov;
    }

    public String getRegion() {
        return region == null ? "" : region;
    }

    public long getScore() {
        return score;
    }

    public String getSessionId() {
        return sessionId == null ? "" : sessionId;
    }

    public String getSource() {
        return source == null ? "" : source;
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

    public UserThirdInfo getThirdInfo() {
        // Can return null when no UserThirdInfo was ever set or when null was passed to
        // setThirdInfo.
        return thirdInfo;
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

    public int getVipFreeAmount() {
        return vipFreeAmount;
    }

    public long getVolume() {
        return volume;
    }

    public boolean isVipMaster() {
        // Reports false until setVipMaster(true) is called, since boolean fields start false.
        return isVipMaster;
    }

    public boolean isVipOffice() {
        return isVipOffice;
    }

    public void setAibeans(long aibeans) {
        this.aibeans = aibeans;
    }

    public void setAsyncTime(long asyncTime) {
        this.asyncTime = asyncTime;
    }

    public void setAuthName(String authName) {
        // Null is stored as "", so after any setter call the field itself is non-null; a field
        // that was never set still relies on the getter's check.
        this.authName = authName == null ? "" : authName;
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

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public void setDiscountAmount(long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDowmloadPayAmount(int dowmloadPayAmount) {
        this.dowmloadPayAmount = dowmloadPayAmount;
    }

    public void setDownloadPrivilegeAmount(int downloadPrivilegeAmount) {
        this.downloadPrivilegeAmount = downloadPrivilegeAmount;
    }

    public void setEdu(String edu) {
        this.edu = edu == null ? "" : edu;
    }

    public void setEmail(String email) {
        this.email = email == null ? "" : email;
    }

    public void setEndDateMaster(String endDateMaster) {
        // Stores "0" for null, matching getEndDateMaster, so the field and its getter agree on the
        // empty case.
        this.endDateMaster = endDateMaster == null ? "0" : endDateMaster;
    }

    public void setEndDateOffice(String endDateOffice) {
        this.endDateOffice = endDateOffice == null ? "" : endDateOffice;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGender(String gender) {
        this.gender = gender == null ? "" : gender;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setIsHintBind(int isHintBind) {
        this.isHintBind = isHintBind;
    }

    public void setIsSetPassword(int isSetPassword) {
        this.isSetPassword = isSetPassword;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public void setNationCode(String nationCode) {
        // A null argument stores "", not the initial "+86"; pass "+86" explicitly to restore it.
        this.nationCode = nationCode == null ? "" : nationCode;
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

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public void setProv(String prov) {
        this.prov = prov == null ? "" : prov;
    }

    public void setRegion(String region) {
        this.region = region == null ? "" : region;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId == null ? "" : sessionId;
    }

    public void setSource(String source) {
        this.source = source == null ? "" : source;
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

    public void setThirdInfo(UserThirdInfo thirdInfo) {
        // Stores the reference as given, null included; later changes to that UserThirdInfo object
        // show through this UserInfo.
        this.thirdInfo = thirdInfo;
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

    public void setVipFreeAmount(int vipFreeAmount) {
        this.vipFreeAmount = vipFreeAmount;
    }

    public void setVipMaster(boolean vipMaster) {
        // Writes the isVipMaster field; the parameter drops the is prefix in line with boolean
        // accessor naming.
        isVipMaster = vipMaster;
    }

    public void setVipOffice(boolean vipOffice) {
        isVipOffice = vipOffice;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }
}
