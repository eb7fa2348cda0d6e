/*
 * Opens the lock screen for the package it is told about, first recording that package in static
 * fields that the lock screens read. The LOCKTYPE preference chooses between the pattern screen
 * and the password screen.
 */
package com.galrotix.gallery.lock;

import android.content.Context;
import android.content.Intent;

import com.galrotix.gallery.database.DataBaseAdapter;
import com.galrotix.gallery.login.LoginScreen;
import com.galrotix.gallery.pattern.SampleConfirmPatternActivity;
import com.galrotix.gallery.settings.Saveboolean;

/**
 * Opens the lock screen for a package: the pattern screen once a pattern is set, else the password
 * screen.
 */
public class ActivityStartingHandler implements ActivityStartingListener {
    private Context context;

    public ActivityStartingHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onActivityStarting(String packageName, String activityName) {
        // Changepincode broadcasts this package, not its own extra, once the right password is
        // entered.
        DataBaseAdapter.pakagename = packageName;
        // True only when the package is this app, compared without case.
        LoginScreen.isforgotopen = packageName.equalsIgnoreCase(context.getPackageName());
        Class<?> lockscreen = Saveboolean.getbooleandata(context, "LOCKTYPE") ? SampleConfirmPatternActivity.class : Changepincode.class;
        Intent lockIntent = new Intent(context, lockscreen);
        // Needed because the context may not be an Activity; LoginScreen passes the application
        // context.
        lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        lockIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Brings an already open lock screen forward instead of stacking another one.
        lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        lockIntent.putExtra("PAKAGENAME", packageName);
        context.startActivity(lockIntent);
    }
}
