/*
 * Asks AppOpsManager, for this app's own uid and package, whether usage access has been granted.
 */
package com.galrotix.gallery.services;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

public class Utils {

    /**
     * True when usage access (OPSTR_GET_USAGE_STATS) is allowed for this app.
     */
    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        // Any other mode, including the default one, counts as not granted.
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
