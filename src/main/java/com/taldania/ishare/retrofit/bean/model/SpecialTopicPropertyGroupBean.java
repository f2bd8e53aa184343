/*
 * Describes a property group and the selectable values under it, the lowest level of the topic
 * attribute tree, whose items are SpecialTopicPropertyValue objects. It carries group ids and
 * names as well as property ids and names, plus an int type. Every string is null-safe on both
 * read and write.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.util.ArrayList;
import java.util.List;

public class SpecialTopicPropertyGroupBean {
    private String                          propertyGroupId;
    private String                          propertyGroupName;
    private String                          propertyId;
    private String                          propertyName;
    /**
     * Stored as given, and this class neither defines nor checks any values for it.
     */
    private int                             propertyType;
    private List<SpecialTopicPropertyValue> specialTopicPropertyDOList;

    public String getPropertyGroupId() {
        return propertyGroupId == null ? "" : propertyGroupId;
    }

    public String getPropertyGroupName() {
        return propertyGroupName == null ? "" : propertyGroupName;
    }

    public String getPropertyId() {
        return propertyId == null ? "" : propertyId;
    }

    public String getPropertyName() {
        return propertyName == null ? "" : propertyName;
    }

    public int getPropertyType() {
        return propertyType;
    }

    public List<SpecialTopicPropertyValue> getSpecialTopicPropertyDOList() {
        // Returns the live stored list when one is set, so toggling checked on its items changes
        // this group. When the field is unset, a throwaway empty list comes back.
        return specialTopicPropertyDOList == null ? new ArrayList<>() : specialTopicPropertyDOList;
    }

    public void setPropertyGroupId(String propertyGroupId) {
        this.propertyGroupId = propertyGroupId == null ? "" : propertyGroupId;
    }

    public void setPropertyGroupName(String propertyGroupName) {
        this.propertyGroupName = propertyGroupName == null ? "" : propertyGroupName;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId == null ? "" : propertyId;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName == null ? "" : propertyName;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }

    public void setSpecialTopicPropertyDOList(List<SpecialTopicPropertyValue> specialTopicPropertyDOList) {
        // No copy is made, so the group shares the list with the caller.
        this.specialTopicPropertyDOList = specialTopicPropertyDOList;
    }
}
