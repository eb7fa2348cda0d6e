/*
 * Holds one app entry as a mutable bean: icon, display name, package name and an int status, set
 * by the full constructor or the setters without checks.
 */
package com.galrotix.gallery.model;

import android.graphics.drawable.Drawable;

public class Applications {


    private Drawable icon;
    private String a_name, a_pakagename;
    private int status;

    public Applications(Drawable icon, String a_name, String a_pakagename, int status) {
        this.icon = icon;
        this.a_name = a_name;
        this.a_pakagename = a_pakagename;
        this.status = status;
    }

    /**
     * Leaves both strings and the icon null, and status 0, until the setters run.
     */
    public Applications() {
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
     * Returns the stored int unchanged, although it is named like a boolean getter.
     */
    public int isStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
