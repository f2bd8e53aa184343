/*
 * Holds a response made of a string code and a DataBean payload, which contains lists of three
 * nested item types. DataBean has five lists but only three element types: files reuses
 * RecommendsBean and banners reuses FpsBean, so each of those classes serves two lists. DataBean
 * and its item classes implement Serializable, while the outer class does not. Accessors read and
 * write fields directly. The exceptions are two RecommendsBean getters that turn null into an
 * empty string, and a few fields that start with non-default values.
 */
package com.taldania.ishare.retrofit.bean;

import java.io.Serializable;
import java.util.List;

public class Home_Item_Hot {

    /**
     * The code is kept as a string, and no check of its value is made in this class.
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

    /**
     * Prints code and data; data's own toString decides how much of the payload appears.
     */
    @Override
    public String toString() {
        return "Home_Item_Hot{" +
                "code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Implements Serializable, unlike the outer class, so a DataBean can be serialized on its own
     * together with its item lists.
     */
    public static class DataBean implements Serializable {
        private List<RecommendsBean> recommends;
        private List<FpsBean> fps;
        private List<IconsBean> icons;

        /**
         * files holds the same type as recommends, and banners the same type as fps; every list is
         * null until it is set.
         */
        private List<RecommendsBean> files;
        private List<FpsBean> banners;


        /**
         * Like every list getter in DataBean, this returns the stored list itself or null, with no
         * empty-list fallback.
         */
        public List<FpsBean> getBanners() {
            return banners;
        }

        public List<RecommendsBean> getFiles() {
            return files;
        }

        public List<RecommendsBean> getRecommends() {
            return recommends;
        }

        public List<FpsBean> getFps() {
            return fps;
        }

        public List<IconsBean> getIcons() {
            return icons;
        }

        public void setBanners(List<FpsBean> banners) {
            this.banners = banners;
        }

        public void setFiles(List<RecommendsBean> files) {
            this.files = files;
        }

        public void setRecommends(List<RecommendsBean> recommends) {
            this.recommends = recommends;
        }

        public void setFps(List<FpsBean> fps) {
            this.fps = fps;
        }
        public void setIcons(List<IconsBean> icons) {
            this.icons = icons;
        }

        /**
         * Prints recommends, fps and icons only, leaving files and banners out. FpsBean has no
         * toString, so its entries print in the default Object form.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "recommends=" + recommends +
                    ", fps=" + fps +
                    ", icons=" + icons +
                    '}';
        }

        /**
         * Item type used by both the recommends and the files lists.
         */
        public static class RecommendsBean implements Serializable {

            private String id;
            private String title;
            private String name;
            private String description;
            private String format;
            private String classid;
            private String uid;
            private String openUserId;
            private String usernick;
            /**
             * Numeric fields are primitives, so a value that is never set reads as 0 (0.0 for
             * starall) rather than null.
             */
            private int size;
            private int volume;
            private int starnum;
            private float starall;
            private int star;
            private int readTimes;
            private int moneyPrice;
            private int isCanDownload;
            private int preRead;
            private String keywords;
            /**
             * isExcellent starts at 1 and isGetClassType at 0, so an object whose setters are
             * never called reports those values.
             */
            private int isExcellent = 1;
            private int isGetClassType = 0;
            private String fileSmallPic;
            private int totalPage;

            public String getId() {
                return id;
            }

            /**
             * Returns "" when title is null, so callers can use it without a null check; name,
             * description and the other string getters have no such fallback.
             */
            public String getTitle() {
                return title == null ? "" : title;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getFormat() {
                return format;
            }

            public String getClassid() {
                return classid;
            }

            public String getUid() {
                return uid;
            }
            public int getIsExcellent() {
                return isExcellent;
            }

            public String getOpenUserId() {
                return openUserId;
            }

            public String getUsernick() {
                return usernick;
            }

            public int getSize() {
                return size;
            }

            public int getVolume() {
                return volume;
            }

            public int getStarnum() {
                return starnum;
            }

            public float getStarall() {
                return starall;
            }

            public int getStar() {
                return star;
            }

            public int getReadTimes() {
                return readTimes;
            }

            public int getMoneyPrice() {
                return moneyPrice;
            }

            public int getIsCanDownload() {
                return isCanDownload;
            }

            public int getPreRead() {
                return preRead;
            }

            public String getKeywords() {
                return keywords;
            }

            /**
             * Same null-to-empty rule as getTitle.
             */
            public String getFileSmallPic() {
                return fileSmallPic == null ? "" : fileSmallPic;
            }

            public int getIsGetClassType() {
                return isGetClassType;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Stores null as given, and getTitle still returns "" afterwards.
             */
            public void setTitle(String title) {
                this.title = title;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public void setClassid(String classid) {
                this.classid = classid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setOpenUserId(String openUserId) {
                this.openUserId = openUserId;
            }

            public void setUsernick(String usernick) {
                this.usernick = usernick;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            public void setStarnum(int starnum) {
                this.starnum = starnum;
            }

            public void setStarall(float starall) {
                this.starall = starall;
            }

            public void setStar(int star) {
                this.star = star;
            }

            public void setReadTimes(int readTimes) {
                this.readTimes = readTimes;
            }

            public void setMoneyPrice(int moneyPrice) {
                this.moneyPrice = moneyPrice;
            }

            public void setIsCanDownload(int isCanDownload) {
                this.isCanDownload = isCanDownload;
            }

            public void setPreRead(int preRead) {
                this.preRead = preRead;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setFileSmallPic(String fileSmallPic) {
                this.fileSmallPic = fileSmallPic;
            }

            /**
             * Replaces the starting value of 1.
             */
            public void setIsExcellent(int isExcellent) {
                this.isExcellent = isExcellent;
            }

            public void setIsGetClassType(int isGetClassType) {
                this.isGetClassType = isGetClassType;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }

            /**
             * Omits fileSmallPic, totalPage and isExcellent. It prints title as stored, so a null
             * title shows as null here even though getTitle returns "".
             */
            @Override
            public String toString() {
                return "RecommendsBean{" +
                        "id='" + id + '\'' +
                        ", title='" + title + '\'' +
                        ", name='" + name + '\'' +
                        ", description='" + description + '\'' +
                        ", format='" + format + '\'' +
                        ", classid='" + classid + '\'' +
                        ", uid='" + uid + '\'' +
                        ", openUserId='" + openUserId + '\'' +
                        ", usernick='" + usernick + '\'' +
                        ", size=" + size +
                        ", volume=" + volume +
                        ", starnum=" + starnum +
                        ", starall=" + starall +
                        ", star=" + star +
                        ", readTimes=" + readTimes +
                        ", moneyPrice=" + moneyPrice +
                        ", isCanDownload=" + isCanDownload +
                        ", preRead=" + preRead +
                        ", keywords='" + keywords + '\'' +
                        ", isGetClassType=" + isGetClassType +
                        '}';
            }
        }

        /**
         * Item type used by both the fps and the banners lists. appPicUrl/appClkUrl and
         * androidPicUrl/androidClkUrl are separate fields, and nothing in the class chooses
         * between them.
         */
        public static class FpsBean implements Serializable {

            private String id;
            private String name;
            private String fpage;
            private String appPicUrl;
            private String appClkUrl;
            private String androidPicUrl;
            private String androidClkUrl;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getFpage() {
                return fpage;
            }

            public String getAppPicUrl() {
                return appPicUrl;
            }

            public String getAppClkUrl() {
                return appClkUrl;
            }

            public String getAndroidPicUrl() {
                return androidPicUrl;
            }

            public String getAndroidClkUrl() {
                return androidClkUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setFpage(String fpage) {
                this.fpage = fpage;
            }

            public void setAppPicUrl(String appPicUrl) {
                this.appPicUrl = appPicUrl;
            }

            public void setAppClkUrl(String appClkUrl) {
                this.appClkUrl = appClkUrl;
            }

            public void setAndroidPicUrl(String androidPicUrl) {
                this.androidPicUrl = androidPicUrl;
            }

            public void setAndroidClkUrl(String androidClkUrl) {
                this.androidClkUrl = androidClkUrl;
            }
        }

        /**
         * Item type for the icons list.
         */
        public static class IconsBean implements Serializable {

            private String id;
            private String uniqueId;
            private String name;
            private String icon;
            /**
             * sort is stored as given; this class does no ordering by it.
             */
            private int sort;
            private String url;
            /**
             * Starts as "" rather than null, so an icon whose relativeId is never set reads as
             * empty.
             */
            private String relativeId = "";

            public String getId() {
                return id;
            }

            public String getUniqueId() {
                return uniqueId;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getSort() {
                return sort;
            }

            public String getUrl() {
                return url;
            }

            public String getRelativeId() {
                return relativeId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUniqueId(String uniqueId) {
                this.uniqueId = uniqueId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Accepts null, which replaces the "" start value, so getRelativeId can then return
             * null.
             */
            public void setRelativeId(String relativeId) {
                this.relativeId = relativeId;
            }

            /**
             * Prints every field except url.
             */
            @Override
            public String toString() {
                return "IconsBean{" +
                        "id='" + id + '\'' +
                        ", uniqueId='" + uniqueId + '\'' +
                        ", name='" + name + '\'' +
                        ", icon='" + icon + '\'' +
                        ", sort=" + sort +
                        ", relativeId='" + relativeId + '\'' +
                        '}';
            }
        }
    }
}
