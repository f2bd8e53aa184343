/*
 * Models a status-coded response for one album's detail page. DataBean pairs a Detail with share
 * info and a uVolume value. Detail wraps the AlbumHome.Album record as corpusInfo and adds a
 * collect flag, a pay flag and an ordered list of Dir entries, each holding CorpusFile records for
 * the files in that directory. Dir also stores whether its row has been expanded, so view state
 * travels with the data and is carried along when a Detail is serialized.
 */
package com.taldania.ishare.retrofit.bean.album;

import com.taldania.ishare.retrofit.bean.model.ShareInfoBean;

import java.io.Serializable;
import java.util.List;

public class CorpusDetail implements Serializable{

    /**
     * code	String	N	状态码, 0000-恢复正常, G001为维护
     */

    private String code;
    private DataBean data;

    public String getCode() {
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

    public static class DataBean implements Serializable {
        private Detail corpusDetail;
        private ShareInfoBean shareInfo;
        /**
         * Primitive, so it reads 0 when absent. Its accessors are named getuVolume and setuVolume,
         * with a lowercase u after get and set.
         */
        private long uVolume;

        public Detail getCorpusDetail() {
            return corpusDetail;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public long getuVolume() {
            return uVolume;
        }

        /**
         * The parameter is written as CorpusDetail.Detail, the same type the getter returns.
         */
        public void setCorpusDetail(CorpusDetail.Detail corpusDetail) {
            this.corpusDetail = corpusDetail;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public void setuVolume(long uVolume) {
            this.uVolume = uVolume;
        }
    }


    public static class Detail implements Serializable {
        /**
         * isCollect starts at 1 and pay at 0, so a Detail built without setting them reads as
         * already collected and unpaid under the meanings given beside each field.
         */
        private int isCollect = 1;//		Integer		N		是否收藏[0:未收藏, 1:已收藏]
        private int pay = 0;//1为已支付，0为未支付
        private AlbumHome.Album corpusInfo;
        /**
         * Null until set, and getDirList returns it as stored, so the list order is the order in
         * which the directories were supplied.
         */
        private List<Dir> dirList;

        public AlbumHome.Album getCorpusInfo() {
            return corpusInfo;
        }

        public List<Dir> getDirList() {
            return dirList;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public int getPay() {
            return pay;
        }

        public void setCorpusInfo(AlbumHome.Album corpusInfo) {
            this.corpusInfo = corpusInfo;
        }

        public void setDirList(List<Dir> dirList) {
            this.dirList = dirList;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }
    }


    public static class Dir implements Serializable {
        private String corpusDirId, corpusDirName;
        /**
         * Starts false and changes only through setAlreadyExpanded. Because it is a serialized
         * field, the expanded state is copied along when the Dir is serialized.
         */
        private boolean isAlreadyExpanded = false;
        /**
         * Each element is a full CorpusFile record with title, prices and size.
         */
        private List<CorpusFile> corpusFileIds;

        public String getCorpusDirId() {
            return corpusDirId;
        }

        public String getCorpusDirName() {
            return corpusDirName;
        }

        public List<CorpusFile> getCorpusFileIds() {
            return corpusFileIds;
        }

        public boolean isAlreadyExpanded() {
            return isAlreadyExpanded;
        }

        public void setAlreadyExpanded(boolean alreadyExpanded) {
            isAlreadyExpanded = alreadyExpanded;
        }

        public void setCorpusDirId(String corpusDirId) {
            this.corpusDirId = corpusDirId;
        }

        public void setCorpusDirName(String corpusDirName) {
            this.corpusDirName = corpusDirName;
        }

        public void setCorpusFileIds(List<CorpusFile> corpusFileIds) {
            this.corpusFileIds = corpusFileIds;
        }
    }

    /**
     * One file inside a directory: descriptive strings, price and volume values with discount
     * counterparts, a page count, a size and a download time.
     */
    public static class CorpusFile implements Serializable{
        private String title, extension, format, fileId, permin, picUrl;
        /**
         * These Long values are null until set, and nothing here chooses between a price and its
         * discount price. Callers pick one and must check for null before unboxing.
         */
        private Long discountPrice, discountVolume, price, volume, pageCount;
        private Integer isPush;
        /**
         * size is an int and downloadTime a long, both primitive, so they read 0 rather than null
         * when never set.
         */
        private int size;
        private long downloadTime;

        public Long getDiscountPrice() {
            return discountPrice;
        }

        public Long getDiscountVolume() {
            return discountVolume;
        }

        public long getDownloadTime() {
            return downloadTime;
        }

        public String getExtension() {
            return extension;
        }

        public String getFileId() {
            return fileId;
        }

        public String getFormat() {
            return format;
        }

        public Integer getIsPush() {
            return isPush;
        }

        public Long getPageCount() {
            return pageCount;
        }

        public String getPermin() {
            return permin;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public Long getPrice() {
            return price;
        }

        public int getSize() {
            return size;
        }

        public String getTitle() {
            return title;
        }

        public Long getVolume() {
            return volume;
        }

        public void setDiscountPrice(Long discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setDiscountVolume(Long discountVolume) {
            this.discountVolume = discountVolume;
        }

        public void setDownloadTime(long downloadTime) {
            this.downloadTime = downloadTime;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setIsPush(Integer isPush) {
            this.isPush = isPush;
        }

        public void setPageCount(Long pageCount) {
            this.pageCount = pageCount;
        }

        public void setPermin(String permin) {
            this.permin = permin;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPrice(Long price) {
            this.price = price;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVolume(Long volume) {
            this.volume = volume;
        }
    }
}
