/*
 * Shows a fixed help layout about the intruder photo, with an action-bar title and icon set
 * through Utility. On creation the screen stores itself in a static field and passes itself to
 * KillAllActivity.kill_activity.
 */
package com.galrotix.gallery.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galrotix.gallery.KillAllActivity;
import com.galrotix.gallery.R;
import com.galrotix.gallery.view.Utility;

/**
 * Explains how the intruder photo works. The static field holds the running instance.
 */
public class HowtoWork extends AppCompatActivity {
    public static HowtoWork howtoWork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_work);
        howtoWork = this;
        KillAllActivity.kill_activity(howtoWork);
        Utility.setactionbar(this, getString(R.string.How_it_work), R.drawable.settingicon);
    }
}
