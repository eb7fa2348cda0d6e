/*
 * Lists the apps recorded in DataBaseUnlockapp1 that DataBaseAdapter does not report as locked,
 * each with an icon looked up by package name. A tap locks an app in both stores and drops it from
 * the list. The static field lets other code call serchlist_unloakapp to filter this list.
 */
package com.galrotix.gallery.unlock;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galrotix.gallery.KillAllActivity;
import com.galrotix.gallery.R;
import com.galrotix.gallery.adapter.AppListAdapter;
import com.galrotix.gallery.database.DataBaseAdapter;
import com.galrotix.gallery.model.UnlockAppData;
import com.galrotix.gallery.view.ImageViewAnsTextView;
import com.galrotix.gallery.view.Utility;

import java.util.ArrayList;

/**
 * The recorded apps that are not locked; a tap locks one and it leaves the list.
 */
public class UnlockedApplication extends AppCompatActivity {
    public static UnlockedApplication unlockedApplication;
    private AppListAdapter<UnlockAppData> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        unlockedApplication = this;
        KillAllActivity.kill_activity(unlockedApplication);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);
        Utility.setactionbar(this, getString(R.string.applist_unlocked_title), R.drawable.imageicon);

        final DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(this);
        final DataBaseUnlockapp1 dataBaseUnlockapp = new DataBaseUnlockapp1(this);
        ImageViewAnsTextView imageViewAnsTextView = new ImageViewAnsTextView(this);
        ArrayList<UnlockAppData> apps = new ArrayList<>();
        for (UnlockAppData app : dataBaseUnlockapp.getAllapps()) {
            // Both stores are consulted: a package locked in DataBaseAdapter is hidden even if
            // DataBaseUnlockapp1 still has it as status 1.
            if (dataBaseAdapter.islockapp(app.getA_pakagename())) {
                continue;
            }
            apps.add(app);
            // Icons are looked up only for apps that stay in the list.
            app.setIcon(imageViewAnsTextView.geticonfrompakagename(app.getA_pakagename()));
        }
        adapter = new AppListAdapter<UnlockAppData>(apps) {
            @Override
            protected String name(UnlockAppData app) {
                return app.getName();
            }

            @Override
            protected Drawable icon(UnlockAppData app) {
                return app.getIcon();
            }

            @Override
            protected boolean locked(UnlockAppData app) {
                // Every row shows as unlocked, since locked apps were filtered out above.
                return false;
            }

            @Override
            protected void onTap(UnlockAppData app) {
                dataBaseAdapter.insertApp(app.getName(), app.getA_pakagename(), 1);
                // Status 2 marks the app locked here as well, so a reload of this screen keeps it
                // out.
                dataBaseUnlockapp.update_lock_unlock_app(app.getName(), app.getA_pakagename(), 2);
                remove(app);
            }
        };
        adapter.show(this, "UNLOCKAPP");
    }

    public void serchlist_unloakapp(String text) {
        // adapter is created in onCreate, so calling this before then fails on null.
        adapter.search(text);
    }
}
