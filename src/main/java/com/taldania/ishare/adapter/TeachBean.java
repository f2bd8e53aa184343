/*
 * Holds one record made of a file part, an owner part and a separate picture string, with nested
 * FileBean (carrying AttachBean and CfatherBean lists) and OwnerBean. Every member is a private
 * field reached through a getter and setter that read or write it directly, with no checks, copies
 * or conversions. Fields left unset keep Java defaults: null for strings, nested beans and lists,
 * and zero for int and long fields. The nested classes are static, so each can be created and
 * filled on its own and attached later through the outer setters.
 */
package com.taldania.ishare.adapter;

import java.util.List;

/**
 * Objects set here are held by reference: getFile and getOwner return the very instances passed
 * in, so edits made through them change this bean.
 */
public class TeachBean {

    /**
     * Null until setFile is called, so callers must check it before reading nested fields through
     * getFile.
     */
    private FileBean file;
    /**
     * The picture string sits on the outer bean, apart from FileBean, and is stored as given
     * without any format check.
     */
    private String filePic;
    /**
     * Null until setOwner is called; the owner is not tied to FileBean's uid or usernick, and
     * nothing keeps them in step.
     */
    private OwnerBean owner;

    public FileBean getFile() {
        return file;
    }

    public void setFile(FileBean file) {
        // Accepts null, which clears the file part.
        this.file = file;
    }

    public OwnerBean getOwner() {
        return owner;
    }

    public void setOwner(OwnerBean owner) {
        this.owner = owner;
    }

    public String getFilePic() {
        return filePic;
    }

    public void setFilePic(String filePic) {
        this.filePic = filePic;
    }

    /**
     * Static, so it needs no TeachBean instance; it can be filled alone and then passed to
     * setFile.
     */
    public static class FileBean {

        /**
         * The id is a String, so two ids must be compared with equals rather than ==.
         */
        private String id;
        private String title;
        private String name;
        private String description;
        private String format;
        /**
         * classid is stored here as a single String and again in each entry of the cfather list;
         * no code keeps the two consistent.
         */
        private String classid;
        private String uid;
        private String openUserId;
        private String usernick;
        /**
         * Held as an int, so values above 2,147,483,647 cannot be represented; AttachBean keeps
         * its size as a String instead.
         */
        private int size;
        private String path;
        /**
         * Numeric fields are primitives, so an unset value reads as 0 and cannot be told apart
         * from an explicit zero.
         */
        private int price;
        private int downtimes;
        /**
         * createtime and auditDate are longs, so values beyond the int range fit without overflow.
         */
        private long createtime;
        private long auditDate;
        private String showflag;
        private String version;
        private String s3;
        /**
         * starnum, starall and star are independent ints; no relation between them is enforced or
         * computed here.
         */
        private int starnum;
        private int starall;
        private int star;
        private int readTimes;
        /**
         * updateTime is a long here and also on OwnerBean; the two fields are separate, and
         * setting one never changes the other.
         */
        private long updateTime;
        private String extension;
        private String urlexist;
        private String transformswf;
        private String sendfileswf;
        private int w2;
        private String showflagbackup;
        /**
         * swf, html and svg are ints rather than booleans, so any int can be stored; the bean does
         * not restrict them to particular values.
         */
        private int swf;
        private int html;
        private int svg;
        /**
         * Like the other is-prefixed fields below, isTop1w is an int, not a boolean, so its getter
         * is getIsTop1w and any value is accepted.
         */
        private int isTop1w;
        private int p2;
        /**
         * expiredtime is a long held as given; nothing in this class compares it with the current
         * time.
         */
        private long expiredtime;
        /**
         * Stored as an opaque String; the bean computes and checks nothing against it.
         */
        private String swfMd5;
        private long recommendDate;
        private String permin;
        /**
         * volume is an int like size, and no code here relates the two.
         */
        private int volume;
        private int isPdf2Page;
        private int isConvert;
        /**
         * Both lists are null until set, so iterating them needs a null check first.
         */
        private List<AttachBean> attach;
        private List<CfatherBean> cfather;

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

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public long getAuditDate() {
            return auditDate;
        }

        public void setAuditDate(long auditDate) {
            this.auditDate = auditDate;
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

        public String getUrlexist() {
            return urlexist;
        }

        public void setUrlexist(String urlexist) {
            this.urlexist = urlexist;
        }

        public String getTransformswf() {
            return transformswf;
        }

        public void setTransformswf(String transformswf) {
            this.transformswf = transformswf;
        }

        public String getSendfileswf() {
            return sendfileswf;
        }

        public void setSendfileswf(String sendfileswf) {
            this.sendfileswf = sendfileswf;
        }

        public int getW2() {
            return w2;
        }

        public void setW2(int w2) {
            this.w2 = w2;
        }

        public String getShowflagbackup() {
            return showflagbackup;
        }

        public void setShowflagbackup(String showflagbackup) {
            this.showflagbackup = showflagbackup;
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

        public long getExpiredtime() {
            return expiredtime;
        }

        public void setExpiredtime(long expiredtime) {
            this.expiredtime = expiredtime;
        }

        public String getSwfMd5() {
            return swfMd5;
        }

        public void setSwfMd5(String swfMd5) {
            this.swfMd5 = swfMd5;
        }

        public long getRecommendDate() {
            return recommendDate;
        }

        public void setRecommendDate(long recommendDate) {
            this.recommendDate = recommendDate;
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

        public int getIsConvert() {
            return isConvert;
        }

        public void setIsConvert(int isConvert) {
            this.isConvert = isConvert;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean.
         */
        public List<AttachBean> getAttach() {
            return attach;
        }

        /**
         * Stores the caller's list reference, not a copy; later changes by the caller show through
         * getAttach.
         */
        public void setAttach(List<AttachBean> attach) {
            this.attach = attach;
        }

        public List<CfatherBean> getCfather() {
            return cfather;
        }

        /**
         * Stores the given reference as is; passing null clears the list.
         */
        public void setCfather(List<CfatherBean> cfather) {
            this.cfather = cfather;
        }

        /**
         * All seven fields are Strings, size included, so any numeric use needs parsing by the
         * caller.
         */
        public static class AttachBean {

            private String attachid;
            /**
             * fileid is a plain String; nothing links it to FileBean.id or checks that they match.
             */
            private String fileid;
            private String filename;
            private String filepath;
            private String format;
            private String size;
            private String usernick;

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

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }

            public String getUsernick() {
                return usernick;
            }

            public void setUsernick(String usernick) {
                this.usernick = usernick;
            }
        }

        /**
         * Pairs one classid with its classname; both are Strings and either may be null.
         */
        public static class CfatherBean {

            private String classid;
            private String classname;

            public String getClassid() {
                return classid;
            }

            public void setClassid(String classid) {
                this.classid = classid;
            }

            public String getClassname() {
                return classname;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }
        }
    }

    /**
     * Static and independent of FileBean; its id field is separate from FileBean's id and uid.
     */
    public static class OwnerBean {

        private String id;
        private String openUid;
        private String nickName;
        /**
         * The URL is kept as a String and is not parsed or validated here.
         */
        private String photoPicURL;
        private long updateTime;
        /**
         * score, scoreBackup and costScore are separate ints; setting one never updates the
         * others.
         */
        private int score;
        private int scoreBackup;
        private int costScore;
        /**
         * gender is a String, so any text or null is accepted.
         */
        private String gender;
        private int uploads;
        private int priuploads;
        private int states;
        /**
         * isAuth and isVip are ints, not booleans; when unset they read as 0.
         */
        private int isAuth;
        private int isVip;
        /**
         * userTypeId and userLevelId are plain ints with no range check.
         */
        private int userTypeId;
        private int userLevelId;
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

        public int getScoreBackup() {
            return scoreBackup;
        }

        public void setScoreBackup(int scoreBackup) {
            this.scoreBackup = scoreBackup;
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

        public int getUserLevelId() {
            return userLevelId;
        }

        public void setUserLevelId(int userLevelId) {
            this.userLevelId = userLevelId;
        }

        public int getNotice() {
            return notice;
        }

        /**
         * Like every setter in this class, it assigns the value directly and returns nothing.
         */
        public void setNotice(int notice) {
            this.notice = notice;
        }
    }
}
