package com.galrotix.gallery;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A screen that the other screens only reach through its static field, to finish it.
 */
public class Show_Hide_Video_Gridview extends AppCompatActivity {
    public static Show_Hide_Video_Gridview show_Hide_Video_Gridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show_Hide_Video_Gridview = this;
    }
}
