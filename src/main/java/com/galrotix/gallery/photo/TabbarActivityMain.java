package com.galrotix.gallery.photo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A screen that the other screens only reach through its static field, to finish it.
 */
public class TabbarActivityMain extends AppCompatActivity {
    public static TabbarActivityMain tabbarActivityMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabbarActivityMain = this;
    }
}
