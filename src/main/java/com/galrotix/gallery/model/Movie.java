package com.galrotix.gallery.model;

/**
 * One row of the intruder settings list: a title and the line under it.
 */
public class Movie {
    private String title;
    private String subtitle;

    public Movie(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
