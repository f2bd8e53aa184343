/*
 * Holds a nested result made of a code string and a data object, whose list of upload records each
 * carry file metadata, a counters object and a list of attachments. No class declares a
 * constructor, so objects start empty through the default no-argument constructors and are filled
 * by setters. Every getter returns the field as stored, so lists and nested objects are shared
 * with whoever set them. All nested classes are static, so each level can be built on its own
 * without an enclosing instance. The toString methods chain downward: the top level prints data,
 * which prints the list, which prints each record and then its counters and attachments.
 */
package com.taldania.ishare.retrofit.bean;

import java.util.List;

/**
 * Top level of the structure: the only path to the records is getData() followed by getUploads(),
 * and either step can yield null if its setter was never called.
 */
public class My_Upload {

    /**
     * Kept as a String, so it is compared with equals rather than ==; it stays null until setCode
     * runs.
     */
    private String code;
    /**
     * Null until setData is called, so callers must null-check before reaching getUploads(), or a
     * NullPointerException follows.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored instance itself, so setters called on the result change this object too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The code value is wrapped in single quotes and data is not, so a null code prints as
        // code='null' but a null data prints as data=null. The quoted form cannot be told apart
        // from a code whose text is literally null.
        return "My_Upload{" +
                "code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested class, so it can be created with new My_Upload.DataBean() and needs no
     * My_Upload instance.
     */
    public static class DataBean {

        /**
         * The list of records; it may be null (never set) or empty, and callers iterating it must
         * handle both cases.
         */
        private List<UploadsBean> uploads;

        /**
         * Hands back the same list reference that was set, not a copy, so adding or removing items
         * through it changes this bean's contents.
         */
        public List<UploadsBean> getUploads() {
            return uploads;
        }

        /**
         * Stores the caller's list by reference; later changes the caller makes to that list show
         * up here, and passing null clears it.
         */
        public void setUploads(List<UploadsBean> uploads) {
            this.uploads = uploads;
        }

        @Override
        public String toString() {
            // Relies on List.toString, which prints [] for an empty list and null for an unset
            // one, and calls UploadsBean.toString once for each element.
            return "DataBean{" +
                    "uploads=" + uploads +
                    '}';
        }

        /**
         * One record in the uploads list. It mixes String, int and long fields plus the nested
         * SnsBean and AttachBean types; every primitive reads 0 until set, so a real 0 cannot be
         * told apart from a field that was never filled.
         */
        public static class UploadsBean {
            private String id;
            private String title;
            private String name;
            private String format;
            private String classid;
            private String uid;
            private String openUserId;
            private String usernick;
            /**
             * Held as an int, so the largest value it can hold is 2147483647; a larger source
             * number will not fit here.
             */
            private int size;
            private String path;
            private int price;
            private int downtimes;
            private String userip;
            /**
             * Unlike most numeric fields here, this one is a long, so values beyond the int range,
             * such as 3000000000, fit without overflow.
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
            /**
             * A long like createtime and recommendDate, while the counters around it are int; keep
             * these types when copying values between fields.
             */
            private long updateTime;
            private String extension;
            private int w2;
            private int swf;
            private int html;
            private int svg;
            private int isTop1w;
            private int p2;
            private String permin;
            private int moneyPrice;
            /**
             * This and the other is-prefixed fields are plain ints, not booleans, so any int value
             * reaches callers as-is and reads 0 if never set; code testing them should not assume
             * only 0 and 1 occur.
             */
            private int isCanDownload;
            private int preRead;
            private int oldOrNew;
            private int isPdf2Page;
            private String fileSourceChannel;
            private int isConvert;
            private int totalPage;
            private long recommendDate;
            private int volume;
            private String fileSmallPic;
            /**
             * Null until setSns is called; the toString below then prints sns=null rather than
             * failing.
             */
            private SnsBean sns;
            private String description;
            /**
             * Attachment list, which may be null or empty just like uploads; it is stored and
             * returned by reference.
             */
            private List<AttachBean> attach;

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

            public int getW2() {
                return w2;
            }

            public void setW2(int w2) {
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

            public int getMoneyPrice() {
                return moneyPrice;
            }

            public void setMoneyPrice(int moneyPrice) {
                this.moneyPrice = moneyPrice;
            }

            public int getIsCanDownload() {
                return isCanDownload;
            }

            public void setIsCanDownload(int isCanDownload) {
                this.isCanDownload = isCanDownload;
            }

            public int getPreRead() {
                return preRead;
            }

            public void setPreRead(int preRead) {
                this.preRead = preRead;
            }

            public int getOldOrNew() {
                return oldOrNew;
            }

            public void setOldOrNew(int oldOrNew) {
                this.oldOrNew = oldOrNew;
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

            public long getRecommendDate() {
                return recommendDate;
            }

            public void setRecommendDate(long recommendDate) {
                this.recommendDate = recommendDate;
            }

            public int getVolume() {
                return volume;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            public String getFileSmallPic() {
                return fileSmallPic;
            }

            public void setFileSmallPic(String fileSmallPic) {
                this.fileSmallPic = fileSmallPic;
            }

            /**
             * Returns the shared SnsBean instance, so changing its counters through this reference
             * changes this record as well.
             */
            public SnsBean getSns() {
                return sns;
            }

            public void setSns(SnsBean sns) {
                this.sns = sns;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * Gives back the list exactly as set, with no copy made and no null replaced by an
             * empty list.
             */
            public List<AttachBean> getAttach() {
                return attach;
            }

            public void setAttach(List<AttachBean> attach) {
                this.attach = attach;
            }

            @Override
            public String toString() {
                // Prints all 45 fields in declaration order: strings in single quotes, numbers
                // bare, and sns and attach through their own toString, so one record makes a long
                // line. A list holding 10 records repeats this 10 times inside DataBean's output.
                return "UploadsBean{" +
                        "id='" + id + '\'' +
                        ", title='" + title + '\'' +
                        ", name='" + name + '\'' +
                        ", format='" + format + '\'' +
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
                        ", moneyPrice=" + moneyPrice +
                        ", isCanDownload=" + isCanDownload +
                        ", preRead=" + preRead +
                        ", oldOrNew=" + oldOrNew +
                        ", isPdf2Page=" + isPdf2Page +
                        ", fileSourceChannel='" + fileSourceChannel + '\'' +
                        ", isConvert=" + isConvert +
                        ", totalPage=" + totalPage +
                        ", recommendDate=" + recommendDate +
                        ", volume=" + volume +
                        ", fileSmallPic='" + fileSmallPic + '\'' +
                        ", sns=" + sns +
                        ", description='" + description + '\'' +
                        ", attach=" + attach +
                        '}';
            }

            /**
             * Per-record counters, nested inside UploadsBean and reached only through getSns();
             * being static, it can also be created on its own as new
             * My_Upload.DataBean.UploadsBean.SnsBean().
             */
            public static class SnsBean {

                /**
                 * Separate from UploadsBean.id; nothing here ties the two values together or to
                 * fileId below.
                 */
                private String id;
                private long updateTime;
                /**
                 * A long like updateTime, while all the counters after it are int.
                 */
                private long startIndex;
                private String uid;
                private String fileId;
                /**
                 * These seven counters are int and start at 0; nothing here checks for negatives
                 * or overflow, so whatever the setters receive is kept.
                 */
                private int downNum;
                private int readNum;
                private int starPeopleNum;
                private int starScore;
                private int commentNum;
                private int praiseNum;
                private int treadNum;
                private int collectNum;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                public long getStartIndex() {
                    return startIndex;
                }

                public void setStartIndex(long startIndex) {
                    this.startIndex = startIndex;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }

                public int getDownNum() {
                    return downNum;
                }

                public void setDownNum(int downNum) {
                    this.downNum = downNum;
                }

                public int getReadNum() {
                    return readNum;
                }

                public void setReadNum(int readNum) {
                    this.readNum = readNum;
                }

                public int getStarPeopleNum() {
                    return starPeopleNum;
                }

                public void setStarPeopleNum(int starPeopleNum) {
                    this.starPeopleNum = starPeopleNum;
                }

                public int getStarScore() {
                    return starScore;
                }

                public void setStarScore(int starScore) {
                    this.starScore = starScore;
                }

                public int getCommentNum() {
                    return commentNum;
                }

                public void setCommentNum(int commentNum) {
                    this.commentNum = commentNum;
                }

                public int getPraiseNum() {
                    return praiseNum;
                }

                public void setPraiseNum(int praiseNum) {
                    this.praiseNum = praiseNum;
                }

                public int getTreadNum() {
                    return treadNum;
                }

                public void setTreadNum(int treadNum) {
                    this.treadNum = treadNum;
                }

                public int getCollectNum() {
                    return collectNum;
                }

                public void setCollectNum(int collectNum) {
                    this.collectNum = collectNum;
                }

                @Override
                public String toString() {
                    // Same format as the other toString methods: id, uid and fileId are quoted, so
                    // a null one prints as 'null', and the numbers are bare.
                    return "SnsBean{" +
                            "id='" + id + '\'' +
                            ", updateTime=" + updateTime +
                            ", startIndex=" + startIndex +
                            ", uid='" + uid + '\'' +
                            ", fileId='" + fileId + '\'' +
                            ", downNum=" + downNum +
                            ", readNum=" + readNum +
                            ", starPeopleNum=" + starPeopleNum +
                            ", starScore=" + starScore +
                            ", commentNum=" + commentNum +
                            ", praiseNum=" + praiseNum +
                            ", treadNum=" + treadNum +
                            ", collectNum=" + collectNum +
                            '}';
                }
            }

            /**
             * One attachment entry in UploadsBean.attach. It holds only strings, so every field is
             * null until its setter is called.
             */
            public static class AttachBean {

                private String attachid;
                /**
                 * A separate field from SnsBean.fileId and differs in case; code matching
                 * attachments to records must use the right name.
                 */
                private String fileid;
                private String filename;
                /**
                 * Has the same name as UploadsBean.format but belongs to each attachment, so the
                 * two can differ.
                 */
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
                    // All five fields are strings and are each quoted, so an unset entry prints
                    // every field as 'null'.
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
}
