/*
 * Lists the packages stored in DataBaseAdapter, with icons looked up by package name, through an
 * anonymous AppListAdapter. That adapter supplies each app's name, icon and lock state. A tap
 * deletes the package's lockapp row and sets status 1 in DataBaseUnlockapp1 when that database has
 * the package. It then drops the app from the list. serchlist_loakapp forwards search text to the
 * same adapter.
 */
package com.galrotix.gallery.lock;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galrotix.gallery.KillAllActivity;
import com.galrotix.gallery.R;
import com.galrotix.gallery.adapter.AppListAdapter;
import com.galrotix.gallery.database.DataBaseAdapter;
import com.galrotix.gallery.model.LockedAppData;
import com.galrotix.gallery.unlock.DataBaseUnlockapp1;
import com.galrotix.gallery.view.ImageViewAnsTextView;
import com.galrotix.gallery.view.Utility;

import java.util.ArrayList;

/**
 * The locked apps; a tap unlocks one and it leaves the list.
 */
public class LockedApplication extends AppCompatActivity {
    public static LockedApplication lockedApplication;
    private AppListAdapter<LockedAppData> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The field is set first because kill_activity receives this instance.
        lockedApplication = this;
        KillAllActivity.kill_activity(lockedApplication);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);
        Utility.setactionbar(this, getString(R.string.applist_locked_title), R.drawable.imageicon);

        final DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(this);
        final DataBaseUnlockapp1 dataBaseUnlockapp = new DataBaseUnlockapp1(this);
        ImageViewAnsTextView imageViewAnsTextView = new ImageViewAnsTextView(this);
        ArrayList<LockedAppData> apps = dataBaseAdapter.getAllapps();
        // getAllapps leaves each icon null, so icons are filled here from the package names.
        for (LockedAppData app : apps) {
            app.setIcon(imageViewAnsTextView.geticonfrompakagename(app.getA_pakagename()));
        }
        adapter = new AppListAdapter<LockedAppData>(apps) {
            @Override
            protected String name(LockedAppData app) {
                return app.getName();
            }

            @Override
            protected Drawable icon(LockedAppData app) {
                return app.getIcon();
            }

            @Override
            protected boolean locked(LockedAppData app) {
                // Every item is true here, because getAllapps builds each one with status true.
                return app.isStatus();
            }

            @Override
            protected void onTap(LockedAppData app) {
                // Deletes the lockapp row, which also ends islockapp for this package.
                dataBaseAdapter.remove(app.getA_pakagename());
                if (dataBaseUnlockapp.islockapp(app.getA_pakagename())) {
                    // Only updates packages already in DataBaseUnlockapp1; others are not added
                    // there.
                    dataBaseUnlockapp.update_lock_unlock_app(app.getName(), app.getA_pakagename(), 1);
                }
                // Drops the item from the adapter's list so the screen matches the database
                // without reloading.
                remove(app);
            }
        };
        // The "LOCKEDAPP" key is handed to AppListAdapter.show together with this activity.
        adapter.show(this, "LOCKEDAPP");
    }

    /**
     * Forwards the text to the adapter's search.
     */
    public void serchlist_loakapp(String text) {
        adapter.search(text);
    }
}
