/*
 * Reads the top activity of the most recent running task and returns its package after confirming
 * it through PackageManager. It returns null when the package lookup throws NameNotFoundException.
 */
package com.galrotix.gallery.services;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * getForegroundApp based on the top running task
 */
public class PreLollipopDetector implements Detector {

    @Override
    public String getForegroundApp(Context context) {
        String currentApp = null;
        try {
            PackageManager pm = context.getPackageManager();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // A limit of 1 asks for only the most recent task, which is the one read below.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);

            // getPackageInfo throws NameNotFoundException for a package that is not installed. The
            // catch below then leaves currentApp null.
            PackageInfo info = pm.getPackageInfo(tasks.get(0).topActivity.getPackageName(), 0);
            if(info != null)
               currentApp =  info.applicationInfo.packageName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return currentApp;
    }
}
