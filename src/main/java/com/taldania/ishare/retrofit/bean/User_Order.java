/*
 * Holds order records as a tree of plain mutable objects: a User_Order with a String code and a
 * DataBean, whose olist holds OlistBean entries, each of which may carry one FileBean (with its
 * own AttachBean list) and a list of PrefListBean entries. Every nested type is a static class
 * with Java's default constructor and one getter and setter per field, so it is filled one field
 * at a time and no method validates a field or relates one field to another. The toString
 * overrides on User_Order, DataBean, OlistBean and PrefListBean call into each other, so printing
 * the root walks down through the list elements, though OlistBean leaves out its file and FileBean
 * and AttachBean have no override. Instances share no state and need no call order; any field
 * never set keeps its Java default of null, 0 or 0L.
 */
package com.taldania.ishare.retrofit.bean;

import java.util.List;

/**
 * Root of the tree, holding only code and data. Like every type in this tree it declares no
 * constructor, no validation and no equals or hashCode, so two instances with identical contents
 * still compare unequal by identity.
 */
public class User_Order {

    /**
     * Kept as a String, so comparing it with an expected value needs equals rather than ==; it
     * stays null until setCode is called.
     */
    private String code;
    /**
     * Null until setData is called, so a chained getData().getOlist() throws NullPointerException
     * on an instance whose data was never set; callers reaching into the list should check both
     * levels.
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

    /**
     * Stores the reference as given; a null argument is accepted and makes getData return null
     * again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // With code "x" and data never set, this builds User_Order{code='x', data=null}: code is
        // wrapped in single quotes, while data goes through DataBean.toString, or becomes the text
        // null, because string concatenation turns a null reference into "null" rather than
        // throwing.
        return "User_Order{" +
                "code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be built with new User_Order.DataBean() without any User_Order
     * instance; its only state is the order list.
     */
    public static class DataBean {
        /**
         * Null and empty are different states: a fresh DataBean holds null and prints olist=null,
         * whereas an empty list prints olist=[].
         */
        private List<OlistBean> olist;

        /**
         * Returns the stored list itself, not a copy, so adding or removing elements through the
         * result changes this DataBean's contents.
         */
        public List<OlistBean> getOlist() {
            return olist;
        }

        /**
         * Stores the caller's reference directly, so later changes the caller makes to that list
         * show through getOlist and toString.
         */
        public void setOlist(List<OlistBean> olist) {
            this.olist = olist;
        }

        @Override
        public String toString() {
            // Delegates to List.toString, which calls OlistBean.toString on each element, so with
            // two orders the output reads DataBean{olist=[OlistBean{...}, OlistBean{...}]}.
            return "DataBean{" +
                    "olist=" + olist +
                    '}';
        }

        /**
         * One order entry. Its fields are independent: no setter recomputes another field, so a
         * numeric field and its String ...Format partner, such as orderStatus and
         * orderStatusFormat, can disagree if only one of them is updated.
         */
        public static class OlistBean {

            private String orderNo;
            private String buyerUserId;
            private String buyerUserName;
            /**
             * An int with a separate String partner, sellerMoneyShareFormat; the int holds no
             * fractional part, and an unset value reads as 0, which cannot be told apart from an
             * explicit 0.
             */
            private int sellerMoneyShare;
            private int goodsType;
            private String goodsName;
            private String goodsId;
            /**
             * payPrice, platformPrice, sellingPrice, prefPrice and sellerPrice are all ints, so
             * each tops out at 2147483647 and has no fractional part; nothing here checks one
             * price against another.
             */
            private int payPrice;
            private int platformPrice;
            /**
             * orderStatus, refundStatus and withdrawStatus are plain ints whose setters do no
             * range check, so any value, negative ones included, is stored as given.
             */
            private int orderStatus;
            /**
             * orderTime and payTime are longs, so a value past the int range such as 1000000000000
             * fits without overflow; orderTimeFormat is a separate String and is not derived from
             * orderTime here.
             */
            private long orderTime;
            private int userOpt;
            private int refundStatus;
            private int withdrawStatus;
            /**
             * payType is a String while goodsType and sourceMode are ints; each has its own
             * ...Format String that is set independently.
             */
            private String payType;
            private int sourceMode;
            private String clientIp;
            private int sellingPrice;
            private int prefPrice;
            private String prefRemark;
            private int ref;
            /**
             * Separate from orderNo and never derived from it in this class; a caller that changes
             * orderNo must update this String itself if the two are to match.
             */
            private String orderNoFormat;
            private String goodsTypeFormat;
            private String orderTimeFormat;
            private String payTypeFormat;
            private String payPriceFormat;
            private String sourceModeFormat;
            private String sellerMoneyShareFormat;
            private String orderStatusFormat;
            private long payTime;
            private int voluNum;
            private String sellerUserId;
            private String sellerUserName;
            /**
             * sellerUserLevelId and sellerUserTypeId are long primitives, so an unset value reads
             * 0 rather than null; sellerUserTypeIdFormat is a separate String kept in step only by
             * the caller.
             */
            private long sellerUserLevelId;
            private long sellerUserTypeId;
            private String classId;
            private int sellerPrice;
            private String sellerUserTypeIdFormat;
            /**
             * At most one FileBean per order; it stays null until setFile is called, and
             * OlistBean.toString never prints it.
             */
            private FileBean file;
            /**
             * Elements are boxed Integer, so the list may hold null entries; unboxing such an
             * entry into an int throws NullPointerException.
             */
            private List<Integer> vipActId;
            /**
             * Null until setPrefList is called; toString prints it through each PrefListBean's own
             * toString.
             */
            private List<PrefListBean> prefList;

            /**
             * Returns the same FileBean object held here, so changes made through it are seen by
             * every holder of this OlistBean.
             */
            public FileBean getFile() {
                return file;
            }

            /**
             * Replaces the FileBean reference, and passing null clears it; toString output is
             * unchanged either way because it omits file.
             */
            public void setFile(FileBean file) {
                this.file = file;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getBuyerUserId() {
                return buyerUserId;
            }

            public void setBuyerUserId(String buyerUserId) {
                this.buyerUserId = buyerUserId;
            }

            public String getBuyerUserName() {
                return buyerUserName;
            }

            public void setBuyerUserName(String buyerUserName) {
                this.buyerUserName = buyerUserName;
            }

            public int getSellerMoneyShare() {
                return sellerMoneyShare;
            }

            public void setSellerMoneyShare(int sellerMoneyShare) {
                this.sellerMoneyShare = sellerMoneyShare;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public int getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(int payPrice) {
                this.payPrice = payPrice;
            }

            public int getPlatformPrice() {
                return platformPrice;
            }

            public void setPlatformPrice(int platformPrice) {
                this.platformPrice = platformPrice;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public long getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(long orderTime) {
                this.orderTime = orderTime;
            }

            public int getUserOpt() {
                return userOpt;
            }

            public void setUserOpt(int userOpt) {
                this.userOpt = userOpt;
            }

            public int getRefundStatus() {
                return refundStatus;
            }

            public void setRefundStatus(int refundStatus) {
                this.refundStatus = refundStatus;
            }

            public int getWithdrawStatus() {
                return withdrawStatus;
            }

            public void setWithdrawStatus(int withdrawStatus) {
                this.withdrawStatus = withdrawStatus;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public int getSourceMode() {
                return sourceMode;
            }

            public void setSourceMode(int sourceMode) {
                this.sourceMode = sourceMode;
            }

            public String getClientIp() {
                return clientIp;
            }

            public void setClientIp(String clientIp) {
                this.clientIp = clientIp;
            }

            public int getSellingPrice() {
                return sellingPrice;
            }

            public void setSellingPrice(int sellingPrice) {
                this.sellingPrice = sellingPrice;
            }

            public int getPrefPrice() {
                return prefPrice;
            }

            public void setPrefPrice(int prefPrice) {
                this.prefPrice = prefPrice;
            }

            public String getPrefRemark() {
                return prefRemark;
            }

            public void setPrefRemark(String prefRemark) {
                this.prefRemark = prefRemark;
            }

            public int getRef() {
                return ref;
            }

            public void setRef(int ref) {
                this.ref = ref;
            }

            public String getOrderNoFormat() {
                return orderNoFormat;
            }

            public void setOrderNoFormat(String orderNoFormat) {
                this.orderNoFormat = orderNoFormat;
            }

            public String getGoodsTypeFormat() {
                return goodsTypeFormat;
            }

            public void setGoodsTypeFormat(String goodsTypeFormat) {
                this.goodsTypeFormat = goodsTypeFormat;
            }

            public String getOrderTimeFormat() {
                return orderTimeFormat;
            }

            public void setOrderTimeFormat(String orderTimeFormat) {
                this.orderTimeFormat = orderTimeFormat;
            }

            public String getPayTypeFormat() {
                return payTypeFormat;
            }

            public void setPayTypeFormat(String payTypeFormat) {
                this.payTypeFormat = payTypeFormat;
            }

            public String getPayPriceFormat() {
                return payPriceFormat;
            }

            public void setPayPriceFormat(String payPriceFormat) {
                this.payPriceFormat = payPriceFormat;
            }

            public String getSourceModeFormat() {
                return sourceModeFormat;
            }

            public void setSourceModeFormat(String sourceModeFormat) {
                this.sourceModeFormat = sourceModeFormat;
            }

            public String getSellerMoneyShareFormat() {
                return sellerMoneyShareFormat;
            }

            public void setSellerMoneyShareFormat(String sellerMoneyShareFormat) {
                this.sellerMoneyShareFormat = sellerMoneyShareFormat;
            }

            public String getOrderStatusFormat() {
                return orderStatusFormat;
            }

            public void setOrderStatusFormat(String orderStatusFormat) {
                this.orderStatusFormat = orderStatusFormat;
            }

            public long getPayTime() {
                return payTime;
            }

            public void setPayTime(long payTime) {
                this.payTime = payTime;
            }

            public int getVoluNum() {
                return voluNum;
            }

            public void setVoluNum(int voluNum) {
                this.voluNum = voluNum;
            }

            public String getSellerUserId() {
                return sellerUserId;
            }

            public void setSellerUserId(String sellerUserId) {
                this.sellerUserId = sellerUserId;
            }

            public String getSellerUserName() {
                return sellerUserName;
            }

            public void setSellerUserName(String sellerUserName) {
                this.sellerUserName = sellerUserName;
            }

            public long getSellerUserLevelId() {
                return sellerUserLevelId;
            }

            public void setSellerUserLevelId(long sellerUserLevelId) {
                this.sellerUserLevelId = sellerUserLevelId;
            }

            public long getSellerUserTypeId() {
                return sellerUserTypeId;
            }

            public void setSellerUserTypeId(long sellerUserTypeId) {
                this.sellerUserTypeId = sellerUserTypeId;
            }

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public int getSellerPrice() {
                return sellerPrice;
            }

            public void setSellerPrice(int sellerPrice) {
                this.sellerPrice = sellerPrice;
            }

            public String getSellerUserTypeIdFormat() {
                return sellerUserTypeIdFormat;
            }

            public void setSellerUserTypeIdFormat(String sellerUserTypeIdFormat) {
                this.sellerUserTypeIdFormat = sellerUserTypeIdFormat;
            }

            /**
             * Returns the stored list, and setVipActId keeps the caller's reference, so both sides
             * see later edits to the same list.
             */
            public List<Integer> getVipActId() {
                return vipActId;
            }

            public void setVipActId(List<Integer> vipActId) {
                this.vipActId = vipActId;
            }

            /**
             * Returns the stored list rather than a copy; getPrefList().add(...) changes this
             * order directly.
             */
            public List<PrefListBean> getPrefList() {
                return prefList;
            }

            public void setPrefList(List<PrefListBean> prefList) {
                this.prefList = prefList;
            }

            @Override
            public String toString() {
                // Lists every field in declaration order except file. Strings are wrapped in
                // single quotes and numbers appear bare, so a null String shows as orderNo='null',
                // which looks the same as the literal text null; lists print through
                // List.toString.
                return "OlistBean{" +
                        "orderNo='" + orderNo + '\'' +
                        ", buyerUserId='" + buyerUserId + '\'' +
                        ", buyerUserName='" + buyerUserName + '\'' +
                        ", sellerMoneyShare=" + sellerMoneyShare +
                        ", goodsType=" + goodsType +
                        ", goodsName='" + goodsName + '\'' +
                        ", goodsId='" + goodsId + '\'' +
                        ", payPrice=" + payPrice +
                        ", platformPrice=" + platformPrice +
                        ", orderStatus=" + orderStatus +
                        ", orderTime=" + orderTime +
                        ", userOpt=" + userOpt +
                        ", refundStatus=" + refundStatus +
                        ", withdrawStatus=" + withdrawStatus +
                        ", payType='" + payType + '\'' +
                        ", sourceMode=" + sourceMode +
                        ", clientIp='" + clientIp + '\'' +
                        ", sellingPrice=" + sellingPrice +
                        ", prefPrice=" + prefPrice +
                        ", prefRemark='" + prefRemark + '\'' +
                        ", ref=" + ref +
                        ", orderNoFormat='" + orderNoFormat + '\'' +
                        ", goodsTypeFormat='" + goodsTypeFormat + '\'' +
                        ", orderTimeFormat='" + orderTimeFormat + '\'' +
                        ", payTypeFormat='" + payTypeFormat + '\'' +
                        ", payPriceFormat='" + payPriceFormat + '\'' +
                        ", sourceModeFormat='" + sourceModeFormat + '\'' +
                        ", sellerMoneyShareFormat='" + sellerMoneyShareFormat + '\'' +
                        ", orderStatusFormat='" + orderStatusFormat + '\'' +
                        ", payTime=" + payTime +
                        ", voluNum=" + voluNum +
                        ", sellerUserId='" + sellerUserId + '\'' +
                        ", sellerUserName='" + sellerUserName + '\'' +
                        ", sellerUserLevelId=" + sellerUserLevelId +
                        ", sellerUserTypeId=" + sellerUserTypeId +
                        ", classId='" + classId + '\'' +
                        ", sellerPrice=" + sellerPrice +
                        ", sellerUserTypeIdFormat='" + sellerUserTypeIdFormat + '\'' +
                        ", vipActId=" + vipActId +
                        ", prefList=" + prefList +
                        '}';
            }

            /**
             * File details for one order. It has no toString override, so printing it gives
             * Object's default class name and hash code, and no equals override, so two FileBeans
             * with equal fields still compare unequal.
             */
            public static class FileBean {

                private String id;
                private String title;
                private String name;
                private String format;
                private String classid;
                private String uid;
                private String openUserId;
                private String usernick;
                /**
                 * size is an int, capping it at 2147483647; downtimes, readTimes and the star
                 * counters are ints too, each 0 until set.
                 */
                private int size;
                private String path;
                private int price;
                private int downtimes;
                private String userip;
                /**
                 * createtime, updateTime and recommendDate are longs held independently; nothing
                 * here orders them or checks one against another.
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
                private int w2;
                private int swf;
                private int html;
                private int svg;
                private int isTop1w;
                private int p2;
                private long recommendDate;
                private String permin;
                private int volume;
                private int oldOrNew;
                private int isPdf2Page;
                private String fileSourceChannel;
                private int isConvert;
                private String fileSmallPic;
                private int totalPage;
                /**
                 * Null until setAttach is called; getAttach hands back this same list, so edits
                 * through it change this FileBean.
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

                public String getFileSmallPic() {
                    return fileSmallPic;
                }

                public void setFileSmallPic(String fileSmallPic) {
                    this.fileSmallPic = fileSmallPic;
                }

                public int getTotalPage() {
                    return totalPage;
                }

                public void setTotalPage(int totalPage) {
                    this.totalPage = totalPage;
                }

                public List<AttachBean> getAttach() {
                    return attach;
                }

                public void setAttach(List<AttachBean> attach) {
                    this.attach = attach;
                }


                /**
                 * One attachment entry of a FileBean; all five fields are Strings that stay null
                 * until set, and like FileBean it has no toString override.
                 */
                public static class AttachBean {
                    private String attachid;
                    private String fileid;
                    private String filename;
                    /**
                     * This format is its own field, separate from FileBean.format; setting one
                     * never changes the other.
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
                }
            }

            /**
             * One entry of an order's prefList, mixing int counters with a double percentage; it
             * has only getters, setters and toString.
             */
            public static class PrefListBean {

                private int actId;
                private int giveDates;
                /**
                 * Stored as a double, so it can hold fractions; this class never scales, rounds or
                 * bounds it, so 0.5 and 50.0 are kept exactly as given.
                 */
                private double prefPercent;
                private int giveVolus;

                public int getActId() {
                    return actId;
                }

                public void setActId(int actId) {
                    this.actId = actId;
                }

                public int getGiveDates() {
                    return giveDates;
                }

                public void setGiveDates(int giveDates) {
                    this.giveDates = giveDates;
                }

                public double getPrefPercent() {
                    return prefPercent;
                }

                public void setPrefPercent(double prefPercent) {
                    this.prefPercent = prefPercent;
                }

                public int getGiveVolus() {
                    return giveVolus;
                }

                public void setGiveVolus(int giveVolus) {
                    this.giveVolus = giveVolus;
                }

                @Override
                public String toString() {
                    // Prints the double through Double.toString, so 0.5 appears as prefPercent=0.5
                    // and a whole value such as 5 appears as prefPercent=5.0; the int fields print
                    // without decimals.
                    return "PrefListBean{" +
                            "actId=" + actId +
                            ", giveDates=" + giveDates +
                            ", prefPercent=" + prefPercent +
                            ", giveVolus=" + giveVolus +
                            '}';
                }
            }
        }
    }
}
