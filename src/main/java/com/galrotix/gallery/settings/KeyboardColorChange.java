package com.galrotix.gallery.settings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A screen that the other screens only reach through its static field, to finish it.
 */
public class KeyboardColorChange extends AppCompatActivity {
    public static KeyboardColorChange keyboardColorChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyboardColorChange = this;
    }
}
