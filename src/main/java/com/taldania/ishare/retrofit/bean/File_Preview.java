/*
 * Holds the parsed body of a file preview response as plain mutable beans that Gson fills by
 * matching JSON keys to field names. File_Preview wraps a string code and one DataBean payload.
 * DataBean nests the file record, the owner, share text, page info and the scheme values, and also
 * carries its own flags and page count. The classes have no logic beyond accessors and toString,
 * so nothing is checked or derived after parsing. Callers read the fields only after Gson has
 * filled them, and any key missing from the JSON keeps the field's initial value.
 */
package com.taldania.ishare.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope of the response. The code field is a String, so callers compare it as text.
 * Gson reads a JSON number into a String field as its text, so a numeric code such as 1 arrives as
 * the string "1".
 */
public class File_Preview {

    /**
     * Stays null when the response has no "code" key, so comparisons should be written to tolerate
     * null.
     */
    private String code;
    /**
     * Null when the response has no "data" object. A chain such as getData().getFile() throws
     * NullPointerException in that case unless each step is checked first.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation turns a null data into the text "null" instead of throwing. A
        // non-null data is printed through DataBean.toString.
        return "File_Preview{" +
                "code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Payload of the preview response. It is a static nested class, so it can be built without an
     * enclosing File_Preview, and its implicit no-arg constructor lets the field initializers
     * below take effect when a key is absent.
     */
    public static class DataBean {
        /**
         * Has the same type as FileDetailBean.file but is a separate slot filled from this
         * object's own "file" key. After parsing, the two are distinct objects, and either may be
         * null while the other is set.
         */
        private FileDetailBean.FileBean file;

        /**
         * The explicit null is the same as the default. It stays null when the JSON has no
         * "scheme" object.
         */
        private SchemeBean scheme = null;
        /**
         * 是否是免费档
         */
        private int isFree;

        /**
         * Stored as received, with no format check.
         */
        private String turl;

        /**
         * Nested detail record whose inner file and owner are parsed independently of the
         * top-level file field above.
         */
        private FileDetailBean fileDetail;

        /**
         * One of three separate permin fields, alongside FileDetailBean.permin and
         * FileBean.permin. Each is filled only from the key at its own level, so one can be set
         * while another is null.
         */
        private String permin;

        private ShareInfoBean shareInfo;

        /**
         * Null when the response has no "pinfo" object. Its page count uses the key "totalpage",
         * which is distinct from this class's "totalPage".
         */
        private PinfoBean pinfo;

        /**
         * An int read from the "isDownloaded" key. It is unrelated to FileBean.isDownload, which
         * is a String under a different key.
         */
        private int isDownloaded;
        /**
         * 是否收藏
         */
        private int isCollect;
        /**
         * 预览总页数
         */
        private int totalPage;

        /**
         * The -1 start value survives when the key is absent, because Gson only overwrites fields
         * whose keys appear. A response without "isCanDownload" yields -1, while "isCanDownload":0
         * yields 0, so -1 tells a missing value apart from zero.
         */
        private int isCanDownload = -1;
        /**
         * Kept as a raw string with no fixed set of values. It is not included in toString.
         */
        private String previewType;

        public FileDetailBean.FileBean getFile() {
            return file;
        }

        public void setFile(FileDetailBean.FileBean file) {
            this.file = file;
        }

        public SchemeBean getScheme() {
            return scheme;
        }

        public void setScheme(SchemeBean scheme) {
            this.scheme = scheme;
        }

        /**
         * Returns 0 both when the key is absent and when it is sent as 0, since the field has no
         * other initial value.
         */
        public int getIsFree() {
            return isFree;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public String getTurl() {
            return turl;
        }

        public void setTurl(String turl) {
            this.turl = turl;
        }

        public FileDetailBean getFileDetail() {
            return fileDetail;
        }

        public void setFileDetail(FileDetailBean fileDetail) {
            this.fileDetail = fileDetail;
        }

        public String getPermin() {
            return permin;
        }

        public void setPermin(String permin) {
            this.permin = permin;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public PinfoBean getPinfo() {
            return pinfo;
        }

        public void setPinfo(PinfoBean pinfo) {
            this.pinfo = pinfo;
        }

        /**
         * Defaults to 0 when the key is missing, unlike getIsCanDownload, which defaults to -1.
         */
        public int getIsDownloaded() {
            return isDownloaded;
        }

        public void setIsDownloaded(int isDownloaded) {
            this.isDownloaded = isDownloaded;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        /**
         * One of three page counts in this response, along with pinfo.totalpage and
         * file.totalPage. Each is read from its own key and none is derived from another.
         */
        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Returns -1 when the response omitted the key, as set by the field initializer.
         */
        public int getIsCanDownload() {
            return isCanDownload;
        }

        public void setIsCanDownload(int isCanDownload) {
            this.isCanDownload = isCanDownload;
        }

        public String getPreviewType() {
            return previewType;
        }

        public void setPreviewType(String previewType) {
            this.previewType = previewType;
        }

        @Override
        public String toString() {
            // Lists neither file nor previewType, so a logged DataBean does not show them.
            // PinfoBean has no toString override, so pinfo prints in Object's default
            // class-name-and-hash form.
            return "DataBean{" +
                    "scheme=" + scheme +
                    ", isFree=" + isFree +
                    ", turl='" + turl + '\'' +
                    ", fileDetail=" + fileDetail +
                    ", permin='" + permin + '\'' +
                    ", shareInfo=" + shareInfo +
                    ", pinfo=" + pinfo +
                    ", isDownloaded=" + isDownloaded +
                    ", isCollect=" + isCollect +
                    ", totalPage=" + totalPage +
                    ", isCanDownload=" + isCanDownload +
                    '}';
        }

        /**
         * Page info block. The lowercase "totalpage" key maps here by exact name, because Gson's
         * default field matching is case-sensitive.
         */
        public static class PinfoBean {
            private int totalpage;

            /**
             * Qualified name of the nested BytesBean class. The JSON value must be an object for
             * Gson to bind it.
             */
            private PinfoBean.BytesBean bytes;

            public int getTotalpage() {
                return totalpage;
            }

            public void setTotalpage(int totalpage) {
                this.totalpage = totalpage;
            }

            public PinfoBean.BytesBean getBytes() {
                return bytes;
            }

            public void setBytes(PinfoBean.BytesBean bytes) {
                this.bytes = bytes;
            }

            /**
             * Wraps a JSON object of which only the key "1" is read. Any other keys in that object
             * are ignored by Gson, since no field matches them.
             */
            public static class BytesBean {
                /**
                 * The key "1" is not a valid Java identifier, so the annotation binds it to the
                 * field values. Renaming the field is harmless, but changing the annotation string
                 * stops the list from being filled.
                 */
                @SerializedName("1")
                private List<Integer> values;

                /**
                 * Returns the stored list itself, not a copy, so a caller's changes to it are
                 * visible here. It returns null when the key "1" is absent.
                 */
                public List<Integer> get_$1() {
                    return values;
                }

                /**
                 * Stores the given list reference as is, with no copy and no null check.
                 */
                public void set_$1(List<Integer> values) {
                    this.values = values;
                }

            }
        }

        /**
         * Four text fields read by exact key name. A JSON key with different casing or spelling
         * leaves the matching field null.
         */
        public static class ShareInfoBean {
            private String title;
            private String desc;
            /**
             * The key must be spelled exactly "thumImageURL" for Gson to fill this field.
             */
            private String thumImageURL;
            private String webURL;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getThumImageURL() {
                return thumImageURL;
            }

            public void setThumImageURL(String thumImageURL) {
                this.thumImageURL = thumImageURL;
            }

            public String getWebURL() {
                return webURL;
            }

            public void setWebURL(String webURL) {
                this.webURL = webURL;
            }

            @Override
            public String toString() {
                // Prints each field in quotes, so a null shows as 'null' rather than as an empty
                // string.
                return "ShareInfoBean{" +
                        "title='" + title + '\'' +
                        ", desc='" + desc + '\'' +
                        ", thumImageURL='" + thumImageURL + '\'' +
                        ", webURL='" + webURL + '\'' +
                        '}';
            }
        }

        /**
         * Groups a file record, its owner and a permin value, each filled only if its own key is
         * present.
         */
        public static class FileDetailBean {
            private FileBean file;

            private OwnerBean owner;
            /**
             * Independent of DataBean.permin and FileBean.permin, even though all three share a
             * name.
             */
            private String permin;

            public FileBean getFile() {
                return file;
            }

            public void setFile(FileBean file) {
                this.file = file;
            }

            public OwnerBean getOwner() {
                return owner;
            }

            public void setOwner(OwnerBean owner) {
                this.owner = owner;
            }

            public String getPermin() {
                return permin;
            }

            public void setPermin(String permin) {
                this.permin = permin;
            }

            @Override
            public String toString() {
                // Omits permin, so a logged FileDetailBean does not show it. The file and owner
                // are printed through their own toString methods.
                return "FileDetailBean{" +
                        "file=" + file +
                        ", owner=" + owner +
                        '}';
            }

            /**
             * Owner profile with every field read by exact key name. Numeric fields default to 0
             * and String fields to null when the key is missing.
             */
            public static class OwnerBean {
                private String id;
                private String openUid;
                private String nickName;
                private String photoPicURL;
                /**
                 * Stored as a long, so values beyond the int range parse without failing. The code
                 * does not fix a unit for it.
                 */
                private long updateTime;
                /**
                 * A JSON number outside the int range makes Gson's parse fail rather than wrap
                 * around.
                 */
                private int score;
                private int costScore;
                private String gender;
                private int uploads;
                private int priuploads;
                private int states;
                private long stateTime;
                private long lastLoginTime;
                /**
                 * A long kept separately from birthMonthDay. Neither is computed from the other in
                 * this code.
                 */
                private long birthday;
                private String birthMonthDay;
                private String region;
                private String prov;
                private String city;
                private String blood;
                private String edu;
                private String realName;
                private String email;
                private String qq;
                private String tel;
                /**
                 * Kept as a String, so any flag value is compared as text.
                 */
                private String cflag;
                private int isAuth;
                private int isVip;
                private int userTypeId;
                /**
                 * A long, while userTypeId is an int. A large level id parses here where the same
                 * value would fail in an int field.
                 */
                private long userLevelId;
                private String authName;
                private int notice;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getOpenUid() {
                    return openUid;
                }

                public void setOpenUid(String openUid) {
                    this.openUid = openUid;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getPhotoPicURL() {
                    return photoPicURL;
                }

                public void setPhotoPicURL(String photoPicURL) {
                    this.photoPicURL = photoPicURL;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public int getCostScore() {
                    return costScore;
                }

                public void setCostScore(int costScore) {
                    this.costScore = costScore;
                }

                public String getGender() {
                    return gender;
                }

                public void setGender(String gender) {
                    this.gender = gender;
                }

                public int getUploads() {
                    return uploads;
                }

                public void setUploads(int uploads) {
                    this.uploads = uploads;
                }

                public int getPriuploads() {
                    return priuploads;
                }

                public void setPriuploads(int priuploads) {
                    this.priuploads = priuploads;
                }

                public int getStates() {
                    return states;
                }

                public void setStates(int states) {
                    this.states = states;
                }

                public long getStateTime() {
                    return stateTime;
                }

                public void setStateTime(long stateTime) {
                    this.stateTime = stateTime;
                }

                public long getLastLoginTime() {
                    return lastLoginTime;
                }

                public void setLastLoginTime(long lastLoginTime) {
                    this.lastLoginTime = lastLoginTime;
                }

                public long getBirthday() {
                    return birthday;
                }

                public void setBirthday(long birthday) {
                    this.birthday = birthday;
                }

                public String getBirthMonthDay() {
                    return birthMonthDay;
                }

                public void setBirthMonthDay(String birthMonthDay) {
                    this.birthMonthDay = birthMonthDay;
                }

                public String getRegion() {
                    return region;
                }

                public void setRegion(String region) {
                    this.region = region;
                }

                public String getProv() {
                    return prov;
                }

                public void setProv(String prov) {
                    this.prov = prov;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getBlood() {
                    return blood;
                }

                public void setBlood(String blood) {
                    this.blood = blood;
                }

                public String getEdu() {
                    return edu;
                }

                public void setEdu(String edu) {
                    this.edu = edu;
                }

                public String getRealName() {
                    return realName;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public String getEmail() {
                    return email;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public String getQq() {
                    return qq;
                }

                public void setQq(String qq) {
                    this.qq = qq;
                }

                public String getTel() {
                    return tel;
                }

                public void setTel(String tel) {
                    this.tel = tel;
                }

                public String getCflag() {
                    return cflag;
                }

                public void setCflag(String cflag) {
                    this.cflag = cflag;
                }

                public int getIsAuth() {
                    return isAuth;
                }

                public void setIsAuth(int isAuth) {
                    this.isAuth = isAuth;
                }

                public int getIsVip() {
                    return isVip;
                }

                public void setIsVip(int isVip) {
                    this.isVip = isVip;
                }

                public int getUserTypeId() {
                    return userTypeId;
                }

                public void setUserTypeId(int userTypeId) {
                    this.userTypeId = userTypeId;
                }

                public long getUserLevelId() {
                    return userLevelId;
                }

                public void setUserLevelId(long userLevelId) {
                    this.userLevelId = userLevelId;
                }

                public String getAuthName() {
                    return authName;
                }

                public void setAuthName(String authName) {
                    this.authName = authName;
                }

                public int getNotice() {
                    return notice;
                }

                public void setNotice(int notice) {
                    this.notice = notice;
                }

                @Override
                public String toString() {
                    // Includes every field, realName, email, qq and tel among them. Anything that
                    // prints or logs this object therefore writes all of them out.
                    return "OwnerBean{" +
                            "id='" + id + '\'' +
                            ", openUid='" + openUid + '\'' +
                            ", nickName='" + nickName + '\'' +
                            ", photoPicURL='" + photoPicURL + '\'' +
                            ", updateTime=" + updateTime +
                            ", score=" + score +
                            ", costScore=" + costScore +
                            ", gender='" + gender + '\'' +
                            ", uploads=" + uploads +
                            ", priuploads=" + priuploads +
                            ", states=" + states +
                            ", stateTime=" + stateTime +
                            ", lastLoginTime=" + lastLoginTime +
                            ", birthday=" + birthday +
                            ", birthMonthDay='" + birthMonthDay + '\'' +
                            ", region='" + region + '\'' +
                            ", prov='" + prov + '\'' +
                            ", city='" + city + '\'' +
                            ", blood='" + blood + '\'' +
                            ", edu='" + edu + '\'' +
                            ", realName='" + realName + '\'' +
                            ", email='" + email + '\'' +
                            ", qq='" + qq + '\'' +
                            ", tel='" + tel + '\'' +
                            ", cflag='" + cflag + '\'' +
                            ", isAuth=" + isAuth +
                            ", isVip=" + isVip +
                            ", userTypeId=" + userTypeId +
                            ", userLevelId=" + userLevelId +
                            ", authName='" + authName + '\'' +
                            ", notice=" + notice +
                            '}';
                }
            }

            /**
             * File record shared by DataBean.file and FileDetailBean.file. Numeric fields that
             * lack an initializer default to 0 when absent.
             */
            public static class FileBean {

                private String id;
                private String title;
                private String name;
                private String description;
                private String format;
                /**
                 * The explicit 0 equals the default for long. It is kept separate from price,
                 * which is an int under its own key.
                 */
                private long moneyPrice = 0;
                private String classid;
                private String uid;
                private String openUserId;
                private String usernick;
                /**
                 * An int, so a size above Integer.MAX_VALUE makes Gson's parse fail instead of
                 * wrapping.
                 */
                private int size;
                private String path;
                private int price;
                private int downtimes;
                private String userip;
                /**
                 * Stored as a long, like updateTime below. Neither is converted to a date here.
                 */
                private long createtime;
                private String showflag;
                private String version;
                private String classname;
                private String s3;
                private int starnum;
                private int starall;
                private int star;
                private int readTimes;
                private long updateTime;
                private String extension;
                /**
                 * A double, so a JSON value such as 3.5 keeps its fraction, whereas an int field
                 * would reject it.
                 */
                private double w2;
                /**
                 * Three separate int values, each defaulting to 0 when absent.
                 */
                private int swf;
                private int html;
                private int svg;
                private int isTop1w;
                private int p2;
                private String permin;
                /**
                 * Starts at -1 so a missing "volume" key can be told apart from 0.
                 * SchemeBean.volume has no initializer and reads 0 when absent, so the two differ
                 * on missing input.
                 */
                private int volume = -1;
                private int isPdf2Page;
                private int isConvert;
                /**
                 * Read from the file object's own "totalPage" key, separate from
                 * DataBean.totalPage.
                 */
                private int totalPage;
                /**
                 * 下载的状态
                 */
                private String isDownload;

                /**
                 * Declared before the field it returns. Field order has no effect on Gson, which
                 * matches by name.
                 */
                public String getIsDownload() {
                    return isDownload;
                }

                public void setIsDownload(String isDownload) {
                    this.isDownload = isDownload;
                }

                private String fileSourceChannel;

                /**
                 * Null when the key is absent, but an empty list when the JSON sends an empty
                 * array. Callers iterating it must handle both cases.
                 */
                private List<AttachBean> attach;

                public long getMoneyPrice() {
                    return moneyPrice;
                }

                public void setMoneyPrice(long moneyPrice) {
                    this.moneyPrice = moneyPrice;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getFormat() {
                    return format;
                }

                public void setFormat(String format) {
                    this.format = format;
                }

                public String getClassid() {
                    return classid;
                }

                public void setClassid(String classid) {
                    this.classid = classid;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public String getOpenUserId() {
                    return openUserId;
                }

                public void setOpenUserId(String openUserId) {
                    this.openUserId = openUserId;
                }

                public String getUsernick() {
                    return usernick;
                }

                public void setUsernick(String usernick) {
                    this.usernick = usernick;
                }

                public int getSize() {
                    return size;
                }

                public void setSize(int size) {
                    this.size = size;
                }

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public int getDowntimes() {
                    return downtimes;
                }

                public void setDowntimes(int downtimes) {
                    this.downtimes = downtimes;
                }

                public String getUserip() {
                    return userip;
                }

                public void setUserip(String userip) {
                    this.userip = userip;
                }

                public long getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(long createtime) {
                    this.createtime = createtime;
                }

                public String getShowflag() {
                    return showflag;
                }

                public void setShowflag(String showflag) {
                    this.showflag = showflag;
                }

                public String getVersion() {
                    return version;
                }

                public void setVersion(String version) {
                    this.version = version;
                }

                public String getClassname() {
                    return classname;
                }

                public void setClassname(String classname) {
                    this.classname = classname;
                }

                public String getS3() {
                    return s3;
                }

                public void setS3(String s3) {
                    this.s3 = s3;
                }

                public int getStarnum() {
                    return starnum;
                }

                public void setStarnum(int starnum) {
                    this.starnum = starnum;
                }

                public int getStarall() {
                    return starall;
                }

                public void setStarall(int starall) {
                    this.starall = starall;
                }

                public int getStar() {
                    return star;
                }

                public void setStar(int star) {
                    this.star = star;
                }

                public int getReadTimes() {
                    return readTimes;
                }

                public void setReadTimes(int readTimes) {
                    this.readTimes = readTimes;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                public String getExtension() {
                    return extension;
                }

                public void setExtension(String extension) {
                    this.extension = extension;
                }

                public double getW2() {
                    return w2;
                }

                public void setW2(double w2) {
                    this.w2 = w2;
                }

                public int getSwf() {
                    return swf;
                }

                public void setSwf(int swf) {
                    this.swf = swf;
                }

                public int getHtml() {
                    return html;
                }

                public void setHtml(int html) {
                    this.html = html;
                }

                public int getSvg() {
                    return svg;
                }

                public void setSvg(int svg) {
                    this.svg = svg;
                }

                public int getIsTop1w() {
                    return isTop1w;
                }

                public void setIsTop1w(int isTop1w) {
                    this.isTop1w = isTop1w;
                }

                public int getP2() {
                    return p2;
                }

                public void setP2(int p2) {
                    this.p2 = p2;
                }

                public String getPermin() {
                    return permin;
                }

                public void setPermin(String permin) {
                    this.permin = permin;
                }

                public int getVolume() {
                    return volume;
                }

                public void setVolume(int volume) {
                    this.volume = volume;
                }

                public int getIsPdf2Page() {
                    return isPdf2Page;
                }

                public void setIsPdf2Page(int isPdf2Page) {
                    this.isPdf2Page = isPdf2Page;
                }

                public String getFileSourceChannel() {
                    return fileSourceChannel;
                }

                public void setFileSourceChannel(String fileSourceChannel) {
                    this.fileSourceChannel = fileSourceChannel;
                }

                public int getIsConvert() {
                    return isConvert;
                }

                public void setIsConvert(int isConvert) {
                    this.isConvert = isConvert;
                }

                public int getTotalPage() {
                    return totalPage;
                }

                public void setTotalPage(int totalPage) {
                    this.totalPage = totalPage;
                }

                public List<AttachBean> getAttach() {
                    // Returns the stored list itself, so adding to or removing from it changes
                    // this bean.
                    return attach;
                }

                public void setAttach(List<AttachBean> attach) {
                    this.attach = attach;
                }

                @Override
                public String toString() {
                    // Wraps the long moneyPrice in quotes, printing for example moneyPrice='0'.
                    // The attach list prints through List.toString, which calls
                    // AttachBean.toString on each element, or prints null when absent.
                    return "FileBean{" +
                            "id='" + id + '\'' +
                            ", title='" + title + '\'' +
                            ", name='" + name + '\'' +
                            ", description='" + description + '\'' +
                            ", format='" + format + '\'' +
                            ", moneyPrice='" + moneyPrice + '\'' +
                            ", classid='" + classid + '\'' +
                            ", uid='" + uid + '\'' +
                            ", openUserId='" + openUserId + '\'' +
                            ", usernick='" + usernick + '\'' +
                            ", size=" + size +
                            ", path='" + path + '\'' +
                            ", price=" + price +
                            ", downtimes=" + downtimes +
                            ", userip='" + userip + '\'' +
                            ", createtime=" + createtime +
                            ", showflag='" + showflag + '\'' +
                            ", version='" + version + '\'' +
                            ", classname='" + classname + '\'' +
                            ", s3='" + s3 + '\'' +
                            ", starnum=" + starnum +
                            ", starall=" + starall +
                            ", star=" + star +
                            ", readTimes=" + readTimes +
                            ", updateTime=" + updateTime +
                            ", extension='" + extension + '\'' +
                            ", w2=" + w2 +
                            ", swf=" + swf +
                            ", html=" + html +
                            ", svg=" + svg +
                            ", isTop1w=" + isTop1w +
                            ", p2=" + p2 +
                            ", permin='" + permin + '\'' +
                            ", volume=" + volume +
                            ", isPdf2Page=" + isPdf2Page +
                            ", fileSourceChannel='" + fileSourceChannel + '\'' +
                            ", isConvert=" + isConvert +
                            ", totalPage=" + totalPage +
                            ", attach=" + attach +
                            '}';
                }

                /**
                 * One attachment entry of five string fields, each null when its key is missing.
                 */
                public static class AttachBean {

                    private String attachid;
                    /**
                     * Holds whatever "fileid" value the JSON carries. No link to FileBean.id is
                     * enforced in this code.
                     */
                    private String fileid;
                    private String filename;
                    private String format;
                    private String filepath;

                    public String getAttachid() {
                        return attachid;
                    }

                    public void setAttachid(String attachid) {
                        this.attachid = attachid;
                    }

                    public String getFileid() {
                        return fileid;
                    }

                    public void setFileid(String fileid) {
                        this.fileid = fileid;
                    }

                    public String getFilename() {
                        return filename;
                    }

                    public void setFilename(String filename) {
                        this.filename = filename;
                    }

                    public String getFormat() {
                        return format;
                    }

                    public void setFormat(String format) {
                        this.format = format;
                    }

                    public String getFilepath() {
                        return filepath;
                    }

                    public void setFilepath(String filepath) {
                        this.filepath = filepath;
                    }

                    @Override
                    public String toString() {
                        // Quotes every field, so a null prints as 'null'.
                        return "AttachBean{" +
                                "attachid='" + attachid + '\'' +
                                ", fileid='" + fileid + '\'' +
                                ", filename='" + filename + '\'' +
                                ", format='" + format + '\'' +
                                ", filepath='" + filepath + '\'' +
                                '}';
                    }
                }
            }
        }

        /**
         * Two plain int values with no initializers. Both read 0 when the "scheme" object omits
         * them.
         */
        public static class SchemeBean {
            /**
             * Defaults to 0 when absent, unlike FileBean.volume, which starts at -1.
             */
            private int volume;
            private int score;

            public int getVolume() {
                return volume;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            @Override
            public String toString() {
                // Prints both ints as plain numbers, without quotes.
                return "SchemeBean{" +
                        "volume=" + volume +
                        ", score=" + score +
                        '}';
            }
        }
    }
}
