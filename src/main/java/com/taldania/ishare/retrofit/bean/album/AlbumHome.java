/*
 * Models a status-coded response for an album home screen and the album records it lists. DataBean
 * holds banners, columns, a collected-album list and an album list. Each Column in turn holds
 * Album summaries and, separately, CorpusDetail.Detail records, which wrap an Album together with
 * per-user flags and a directory list. Every class here implements Serializable, and Java
 * serialization of an instance succeeds only if every object reachable from it is serializable
 * too. No getter here replaces null, so a field never assigned reads back as null or its declared
 * default.
 */
package com.taldania.ishare.retrofit.bean.album;

import com.taldania.ishare.retrofit.bean.Home_Item_Hot;

import java.io.Serializable;
import java.util.List;

public class AlbumHome implements Serializable{
    /**
     * code	String	N	状态码, 0000-恢复正常, G001为维护
     */
    private String code;
    private DataBean data;

    public String getCode() {
        // Unlike Popword.getCode, this returns null when no code was set. Compare by calling
        // equals on a constant with this result as the argument, rather than calling equals on the
        // result.
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups albums under one column id and name. The two lists carry different shapes: corpusList
     * holds flat Album records, while offlineCorpusList holds CorpusDetail.Detail entries that
     * nest an Album inside corpusInfo and add collect and pay flags.
     */
    public static class Column implements Serializable{
        private String columnId;
        private String columnName;
        /**
         * Written as AlbumHome.Album, which is the same type as the plain Album used by the getter
         * and setter.
         */
        private List<AlbumHome.Album> corpusList;
        private List<CorpusDetail.Detail> offlineCorpusList;

        public String getColumnId() {
            return columnId;
        }

        public String getColumnName() {
            return columnName;
        }

        public List<Album> getCorpusList() {
            // Returns the stored list itself, or null if none was set, so changes made through it
            // change this Column.
            return corpusList;
        }

        public List<CorpusDetail.Detail> getOfflineCorpusList() {
            return offlineCorpusList;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public void setCorpusList(List<Album> corpusList) {
            this.corpusList = corpusList;
        }

        public void setOfflineCorpusList(List<CorpusDetail.Detail> offlineCorpusList) {
            this.offlineCorpusList = offlineCorpusList;
        }
    }

    /**
     * A flat record of one album: identity, titles, classification, authorship, counters, prices
     * and timestamps. The fields mix boxed and primitive types, and that choice decides whether an
     * unset value reads as null or as 0.
     */
    public static class Album implements Serializable{
        private String corpusId, mainPic, mainTitle, viceTitle, corpusDesc, author, classId, className, columnId, columnName, corpusPath;
        private String createUserName, updateUserName, authorId;
        /**
         * These Integer fields are null until set. Assigning one of their getters to an int
         * unboxes it and throws NullPointerException when the value is null.
         */
        private Integer corpusType, corpusStatus, isPush, setOnlineType, dirCount, fileTotalCount;
        /**
         * These Long fields also start null, including size and the price and volume values.
         */
        private Long size, corpusPrice, corpusOrgVolume, corpusOrgPrice, corpusSort;
        /**
         * These counters start at 0L, so an Album whose counts were never assigned reports zero
         * instead of null. A setter given null still overwrites that zero.
         */
        private Long collectCount = 0L, downloadCount = 0L, readCount = 0L, praiseCount = 0L;
        /**
         * The vir counters are kept apart from the matching counters above and share the same 0L
         * default. Nothing in this class adds or compares the two sets.
         */
        private Long virCollectCount = 0L, virDownloadCount = 0L, virReadCount = 0L, virPraiseCount = 0L;
        /**
         * Primitive longs default to 0 and can never be null, so a time or volume of 0 cannot be
         * told apart from one that was never set.
         */
        private long onlineTime, corpusVolume, createTime, downloadTime, updateTime;
        /**
         * User ids are Integer while authorId is a String, so comparing an author id with a user
         * id needs a conversion first.
         */
        private Integer createUserId, updateUserId;

        public String getAuthor() {
            return author;
        }

        public String getAuthorId() {
            return authorId;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public Long getCollectCount() {
            return collectCount;
        }

        public String getColumnId() {
            return columnId;
        }

        public String getColumnName() {
            return columnName;
        }

        public String getCorpusDesc() {
            return corpusDesc;
        }

        public String getCorpusId() {
            return corpusId;
        }

        public Long getCorpusOrgPrice() {
            return corpusOrgPrice;
        }

        public Long getCorpusOrgVolume() {
            return corpusOrgVolume;
        }

        public String getCorpusPath() {
            return corpusPath;
        }

        public Long getCorpusPrice() {
            return corpusPrice;
        }

        public Long getCorpusSort() {
            return corpusSort;
        }

        public Integer getCorpusStatus() {
            return corpusStatus;
        }

        public Integer getCorpusType() {
            return corpusType;
        }

        /**
         * Returns a primitive long, while getCorpusOrgVolume returns a nullable Long, so the two
         * cannot be handled the same way when a value is absent.
         */
        public long getCorpusVolume() {
            return corpusVolume;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Integer getCreateUserId() {
            return createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public Integer getDirCount() {
            return dirCount;
        }

        /**
         * Returns the boxed Long. Adding it to another count unboxes it and throws if a setter
         * stored null.
         */
        public Long getDownloadCount() {
            return downloadCount;
        }

        public long getDownloadTime() {
            return downloadTime;
        }

        public Integer getFileTotalCount() {
            return fileTotalCount;
        }

        public Integer getIsPush() {
            return isPush;
        }

        public String getMainPic() {
            return mainPic;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public long getOnlineTime() {
            return onlineTime;
        }

        public Long getPraiseCount() {
            return praiseCount;
        }

        public Long getReadCount() {
            return readCount;
        }

        public Integer getSetOnlineType() {
            return setOnlineType;
        }

        public Long getSize() {
            return size;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public Integer getUpdateUserId() {
            return updateUserId;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public String getViceTitle() {
            return viceTitle;
        }

        public Long getVirCollectCount() {
            return virCollectCount;
        }

        public Long getVirDownloadCount() {
            return virDownloadCount;
        }

        public Long getVirPraiseCount() {
            return virPraiseCount;
        }

        public Long getVirReadCount() {
            return virReadCount;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        /**
         * Accepts null, which replaces the 0L default and makes getCollectCount return null.
         */
        public void setCollectCount(Long collectCount) {
            this.collectCount = collectCount;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public void setCorpusDesc(String corpusDesc) {
            this.corpusDesc = corpusDesc;
        }

        public void setCorpusId(String corpusId) {
            this.corpusId = corpusId;
        }

        public void setCorpusOrgPrice(Long corpusOrgPrice) {
            this.corpusOrgPrice = corpusOrgPrice;
        }

        public void setCorpusOrgVolume(Long corpusOrgVolume) {
            this.corpusOrgVolume = corpusOrgVolume;
        }

        public void setCorpusPath(String corpusPath) {
            this.corpusPath = corpusPath;
        }

        public void setCorpusPrice(Long corpusPrice) {
            this.corpusPrice = corpusPrice;
        }

        public void setCorpusSort(Long corpusSort) {
            this.corpusSort = corpusSort;
        }

        public void setCorpusStatus(Integer corpusStatus) {
            this.corpusStatus = corpusStatus;
        }

        public void setCorpusType(Integer corpusType) {
            this.corpusType = corpusType;
        }

        public void setCorpusVolume(long corpusVolume) {
            this.corpusVolume = corpusVolume;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(Integer createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setDirCount(Integer dirCount) {
            this.dirCount = dirCount;
        }

        public void setDownloadCount(Long downloadCount) {
            this.downloadCount = downloadCount;
        }

        public void setDownloadTime(long downloadTime) {
            this.downloadTime = downloadTime;
        }

        public void setFileTotalCount(Integer fileTotalCount) {
            this.fileTotalCount = fileTotalCount;
        }

        public void setIsPush(Integer isPush) {
            this.isPush = isPush;
        }

        public void setMainPic(String mainPic) {
            this.mainPic = mainPic;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public void setOnlineTime(long onlineTime) {
            this.onlineTime = onlineTime;
        }

        public void setPraiseCount(Long praiseCount) {
            this.praiseCount = praiseCount;
        }

        public void setReadCount(Long readCount) {
            this.readCount = readCount;
        }

        public void setSetOnlineType(Integer setOnlineType) {
            this.setOnlineType = setOnlineType;
        }

        public void setSize(Long size) {
            this.size = size;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUserId(Integer updateUserId) {
            this.updateUserId = updateUserId;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }

        public void setViceTitle(String viceTitle) {
            this.viceTitle = viceTitle;
        }

        public void setVirCollectCount(Long virCollectCount) {
            this.virCollectCount = virCollectCount;
        }

        public void setVirDownloadCount(Long virDownloadCount) {
            this.virDownloadCount = virDownloadCount;
        }

        public void setVirPraiseCount(Long virPraiseCount) {
            this.virPraiseCount = virPraiseCount;
        }

        public void setVirReadCount(Long virReadCount) {
            this.virReadCount = virReadCount;
        }
    }


    /**
     * Payload of the home response. All four lists stay null until assigned, and their getters
     * return them as stored, so a caller must check each for null before iterating.
     */
    public static class DataBean implements Serializable{
        /**
         * Reuses the banner type nested in Home_Item_Hot.DataBean, so serializing this bean also
         * serializes those banner objects.
         */
        private List<Home_Item_Hot.DataBean.FpsBean> banners;
        private List<Column> indexlist;
        /**
         * corpusCollectlist and corpusList both hold Album records, and nothing in this class
         * distinguishes them beyond the field name.
         */
        private List<Album> corpusCollectlist;
        private List<Album> corpusList;

        public List<Home_Item_Hot.DataBean.FpsBean> getBanners() {
            return banners;
        }

        public List<Album> getCorpusCollectlist() {
            return corpusCollectlist;
        }

        public List<Album> getCorpusList() {
            return corpusList;
        }

        public List<Column> getIndexlist() {
            return indexlist;
        }

        public void setBanners(List<Home_Item_Hot.DataBean.FpsBean> banners) {
            this.banners = banners;
        }

        public void setCorpusCollectlist(List<Album> corpusCollectlist) {
            this.corpusCollectlist = corpusCollectlist;
        }

        public void setCorpusList(List<Album> corpusList) {
            this.corpusList = corpusList;
        }

        public void setIndexlist(List<Column> indexlist) {
            this.indexlist = indexlist;
        }
    }


}
