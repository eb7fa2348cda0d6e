/*
 * Finds the foreground package by replaying the last hour of usage events and keeping the package
 * from the last MOVE_TO_FOREGROUND event. It returns null when Utils.hasUsageStatsPermission fails
 * or when no such event falls inside the window.
 */
package com.galrotix.gallery.services;

import android.annotation.TargetApi;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

/**
 * getForegroundApp based on usage events, API 21(Lollipop) and up
 */
public class LollipopDetector implements Detector {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public String getForegroundApp(Context context) {
        String currentApp = null;
        if(!Utils.hasUsageStatsPermission(context)){
            return null;
        } else {
            UsageStatsManager mUsageStatsManager =
                    (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);

            long time = System.currentTimeMillis();
            // 1000*60*60 is 3,600,000 ms, so events are queried from one hour ago until now.
            UsageEvents events = mUsageStatsManager.queryEvents(time - 1000*60*60, time);
            // One Event object is reused, and getNextEvent fills it in place on each pass.
            UsageEvents.Event event = new UsageEvents.Event();
            while (events.hasNextEvent()) {
                events.getNextEvent(event);
                // Later events overwrite earlier ones. Example: A at t-10 min and B at t-1 min
                // gives B.
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    currentApp = event.getPackageName();
                }
            }
            return  currentApp;
        }
    }
}
