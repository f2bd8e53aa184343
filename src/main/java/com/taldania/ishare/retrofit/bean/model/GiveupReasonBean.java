/*
 * Holds a selectable reason as a code and name pair plus a checked flag; the class is Serializable
 * and its fields are Strings and a boolean.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.io.Serializable;

public class GiveupReasonBean implements Serializable {

    public String getPcode() {
        return pcode == null ? "" : pcode;
    }

    public String getPname() {
        return pname == null ? "" : pname;
    }

    /**
     * checked starts false and changes only through setChecked, independent of pcode and pname.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode == null ? "" : pcode;
    }

    public void setPname(String pname) {
        this.pname = pname == null ? "" : pname;
    }

    private String pcode;
    private String pname;
    private boolean checked = false;

}
