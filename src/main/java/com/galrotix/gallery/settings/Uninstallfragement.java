package com.galrotix.gallery.settings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A screen that the other screens only reach through its static field, to finish it.
 */
public class Uninstallfragement extends AppCompatActivity {
    public static Uninstallfragement uninstallfragement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uninstallfragement = this;
    }
}
