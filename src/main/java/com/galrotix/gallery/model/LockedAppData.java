/*
 * Same shape of app record with icon, display name and package name, but the status here is a
 * boolean flag, set by the full constructor or the setters and returned as is.
 */
package com.galrotix.gallery.model;

import android.graphics.drawable.Drawable;

public class LockedAppData {


    private Drawable icon;
    private String a_name, a_pakagename;
    private boolean status;

    public LockedAppData(Drawable icon, String a_name, String a_pakagename, boolean status) {
        this.icon = icon;
        this.a_name = a_name;
        this.a_pakagename = a_pakagename;
        this.status = status;
    }

    /**
     * The no-argument form leaves every field at its default: null for the icon and strings, false
     * for status.
     */
    public LockedAppData() {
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

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
