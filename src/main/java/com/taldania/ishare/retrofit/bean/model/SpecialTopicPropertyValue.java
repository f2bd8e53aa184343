/*
 * One selectable value in a property group, with an id, a name and a checked flag. The flag starts
 * false and can be changed, so it records a selection on the same object that the group's list
 * holds.
 */
package com.taldania.ishare.retrofit.bean.model;

public class SpecialTopicPropertyValue {
    private String  propertyId;
    private String  propertyName;
    private boolean checked;

    public String getPropertyId() {
        return propertyId == null ? "" : propertyId;
    }

    public String getPropertyName() {
        return propertyName == null ? "" : propertyName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId == null ? "" : propertyId;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName == null ? "" : propertyName;
    }
}
