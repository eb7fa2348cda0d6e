package com.galrotix.gallery.settings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A screen that the other screens only reach through its static field, to finish it.
 */
public class Change_Emial_id extends AppCompatActivity {
    public static Change_Emial_id change_Emial_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        change_Emial_id = this;
    }
}
