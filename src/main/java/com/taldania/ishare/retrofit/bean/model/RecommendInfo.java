/*
 * Groups a named entry with a list of NavigationConfigInfo items and several identifier strings,
 * all read and written through plain accessors. The String fields follow the null-to-empty-string
 * rule in both getters and setters.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.util.ArrayList;
import java.util.List;

public class RecommendInfo {
    private List<NavigationConfigInfo> list;
    private String materialId;
    private String name;
    private String pageId;
    private String token;
    private int type;
    private String useId;

    public List<NavigationConfigInfo> getList() {
        // When the field is null, this returns a new empty ArrayList on each call, so adding to
        // that result stores nothing in this object; call setList to attach a list.
        return this.list == null ? new ArrayList<>() : this.list;
    }

    public String getMaterialId() {
        return this.materialId == null ? "" : this.materialId;
    }

    public String getName() {
        return this.name == null ? "" : this.name;
    }

    public String getPageId() {
        return this.pageId == null ? "" : this.pageId;
    }

    public String getToken() {
        return this.token == null ? "" : this.token;
    }

    public int getType() {
        return this.type;
    }

    public String getUseId() {
        return this.useId == null ? "" : this.useId;
    }

    public void setList(List<NavigationConfigInfo> list) {
        // Stores the argument as given, null included, unlike the String setters.
        this.list = list;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId == null ? "" : materialId;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId == null ? "" : pageId;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseId(String useId) {
        this.useId = useId == null ? "" : useId;
    }
}
