/*
 * Describes one purchasable VIP package: identity and display text, three prices as longs, a gift
 * description, the VipMembers privileges it includes, an auto-renew flag and a check flag for
 * selection. The prices are stored as given, and the class computes no discount from them. String
 * accessors map null to "".
 */
package com.taldania.ishare.retrofit.bean.model;

import java.util.ArrayList;
import java.util.List;

public class VipPacks {
    private String id; //商品ID
    private String name; //商品名称
    private String title; //商品标题
    private String subtitle; //商品副标题

    private String tag; //商品标签类别
    /**
     * Stored independently of sellPrice and origPrice; nothing checks that origPrice minus
     * sellPrice equals this value or that any of the three is non-negative.
     */
    private long discountPrice; //商品折扣
    private long sellPrice;    //商品售卖价格
    private long origPrice;  //商品原价
    private String giveDesc; //赠送量描述
    private List<VipMembers> members;//套餐包含的特权

    /**
     * Int flag starting at 0; setIsAutoRenew stores any value passed.
     */
    private int isAutoRenew = 0;  //是否自动续费
    /**
     * Selection state with no link to other fields; setting it on one package does not clear check
     * on others, so keeping a single selection is up to the caller.
     */
    private boolean check;  //商品是否被选择，true:被选择，false:未选择

    public long getDiscountPrice() {
        return discountPrice;
    }

    public String getGiveDesc() {
        return giveDesc == null ? "" : giveDesc;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getIsAutoRenew() {
        return isAutoRenew;
    }

    public List<VipMembers> getMembers() {
        // While members is null, each call returns a new empty list, and items added to it are
        // dropped; use setMembers to attach privileges.
        return members == null ? new ArrayList<>() : members;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public long getOrigPrice() {
        return origPrice;
    }

    public long getSellPrice() {
        return sellPrice;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setGiveDesc(String giveDesc) {
        this.giveDesc = giveDesc == null ? "" : giveDesc;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setIsAutoRenew(int isAutoRenew) {
        this.isAutoRenew = isAutoRenew;
    }

    public void setMembers(List<VipMembers> members) {
        this.members = members;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setOrigPrice(long origPrice) {
        this.origPrice = origPrice;
    }

    public void setSellPrice(long sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle == null ? "" : subtitle;
    }

    public void setTag(String tag) {
        this.tag = tag == null ? "" : tag;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }
}
