package com.galrotix.gallery.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A screen that the other screens only reach through its static field, to finish it.
 */
public class Videoplayer_Activity extends AppCompatActivity {
    public static Videoplayer_Activity videoplayer_Activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoplayer_Activity = this;
    }
}
