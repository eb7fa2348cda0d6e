package com.galrotix.gallery.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A screen that the other screens only reach through its static field, to finish it.
 */
public class Cover_pic_Activity extends AppCompatActivity {
    public static Cover_pic_Activity cover_pic_Activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cover_pic_Activity = this;
    }
}
