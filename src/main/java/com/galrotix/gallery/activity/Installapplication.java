/*
 * Builds the list of every app that has a launcher activity, marking each one locked when
 * DataBaseAdapter.islockapp says so. The list goes to an AppListAdapter whose tap toggles the lock
 * in both the database and the row's status. Text from the search bar reaches the adapter through
 * serchlist, which filters that same list.
 */
package com.galrotix.gallery.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galrotix.gallery.KillAllActivity;
import com.galrotix.gallery.R;
import com.galrotix.gallery.adapter.AppListAdapter;
import com.galrotix.gallery.database.DataBaseAdapter;
import com.galrotix.gallery.model.Applications;
import com.galrotix.gallery.view.Utility;

import java.util.ArrayList;

/**
 * Every launchable app with its lock state; a tap locks the app, or unlocks it if locked.
 */
public class Installapplication extends AppCompatActivity {
    public static Installapplication installapplication;
    private AppListAdapter<Applications> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        installapplication = this;
        KillAllActivity.kill_activity(installapplication);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);
        Utility.setactionbar(this, getString(R.string.applist_all_title), R.drawable.imageicon);

        final DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(this);
        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<Applications> apps = new ArrayList<>();
        // There is one ResolveInfo per launcher activity, so an app with two launcher activities
        // appears twice.
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String pkg = info.activityInfo.packageName;
            // Status is 1 for locked and 0 for unlocked; locked() and onTap below read the same
            // encoding.
            apps.add(new Applications(info.loadIcon(pm), info.loadLabel(pm).toString(), pkg, dataBaseAdapter.islockapp(pkg) ? 1 : 0));
        }
        adapter = new AppListAdapter<Applications>(apps) {
            @Override
            protected String name(Applications app) {
                return app.getName();
            }

            @Override
            protected Drawable icon(Applications app) {
                return app.getIcon();
            }

            @Override
            protected boolean locked(Applications app) {
                return app.isStatus() == 1;
            }

            @Override
            protected void onTap(Applications app) {
                // The database is updated before the row's status. AppListAdapter redraws the rows
                // after onTap returns, so the new state shows at once.
                if (app.isStatus() == 1) {
                    dataBaseAdapter.remove(app.getA_pakagename());
                    app.setStatus(0);
                } else {
                    // Locking stores the label, the package name and 1 as a new row.
                    dataBaseAdapter.insertApp(app.getName(), app.getA_pakagename(), 1);
                    app.setStatus(1);
                }
            }
        };
        // "ALLAPP" identifies this screen to the search bar's animation.
        adapter.show(this, "ALLAPP");
    }

    /**
     * Matches names that contain the text, case ignored; an empty string shows every app again.
     */
    public void serchlist(String text) {
        adapter.search(text);
    }
}
