/*
 * Describes one privilege entry inside a VIP package: code, description, value text, an int type
 * and an int image resource id. Both accessors of each String field map null to "", and the int
 * fields default to zero.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.io.Serializable;

/**
 * VIP套餐中的特权项
 */
public class VipMembers implements Serializable{
    /**
     * Serializable without an explicit serialVersionUID, so the version is computed from the class
     * shape and changes whenever fields or methods change.
     */
    private String code; //特权代码
    private String desc; //特权描述
    private String value;//特权值,说明
    private int type;    //特权类型
    private int imageResource; //图片资源id

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public int getImageResource() {
        return imageResource;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setCode(String code) {
        this.code = code == null ? "" : code;
    }

    public void setDesc(String desc) {
        this.desc = desc == null ? "" : desc;
    }

    public void setImageResource(int id) {
        this.imageResource = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }

}
