package com.galrotix.gallery.security;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A screen that the other screens only reach through its static field, to finish it.
 */
public class GallerySecurityExample extends AppCompatActivity {
    public static GallerySecurityExample gallerySecurityExample;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gallerySecurityExample = this;
    }
}
