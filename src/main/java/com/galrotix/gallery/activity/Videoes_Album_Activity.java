package com.galrotix.gallery.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A screen that the other screens only reach through its static field, to finish it.
 */
public class Videoes_Album_Activity extends AppCompatActivity {
    public static Videoes_Album_Activity videoes_Album_Activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoes_Album_Activity = this;
    }
}
