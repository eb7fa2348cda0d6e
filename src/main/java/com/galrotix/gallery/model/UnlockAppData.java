/*
 * Mutable record of one app's icon, display name, package name and int status; fields are filled
 * by the four-argument constructor or by the setters, with no validation of any value.
 */
package com.galrotix.gallery.model;

import android.graphics.drawable.Drawable;

public class UnlockAppData {


    private Drawable icon;
    private String a_name, a_pakagename;
    private int status;

    public UnlockAppData(Drawable icon, String a_name, String a_pakagename, int status) {
        this.icon = icon;
        this.a_name = a_name;
        this.a_pakagename = a_pakagename;
        this.status = status;
    }

    /**
     * Fields stay null, and status 0, when an object is built this way.
     */
    public UnlockAppData() {
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return a_name;
    }

    public void setName(String a_name) {
        this.a_name = a_name;
    }

    public String getA_pakagename() {
        return a_pakagename;
    }

    public void setA_pakagename(String a_pakagename) {
        this.a_pakagename = a_pakagename;
    }

    /**
     * Yields the int as stored, not a boolean.
     */
    public int isStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
