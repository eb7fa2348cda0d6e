/*
 * Keeps the app's package tables in step with installs and removals. An added package with no
 * DataBaseUnlockapp1 entry is stored there with its label and status 1. If the "Lock_new_App"
 * setting is on, AlertDialogActivity is also opened and reads the package from the static pkg
 * field. A removal that is not half of an update deletes the package from both DataBaseAdapter and
 * DataBaseUnlockapp1.
 */
package com.galrotix.gallery.Receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.galrotix.gallery.activity.AlertDialogActivity;
import com.galrotix.gallery.database.DataBaseAdapter;
import com.galrotix.gallery.model.UnlockAppData;
import com.galrotix.gallery.settings.Saveboolean;
import com.galrotix.gallery.unlock.DataBaseUnlockapp1;

import java.util.List;

public class InstallReceiver extends BroadcastReceiver {


    public static String name;
    public static String pkg;
    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        // Absent extra counts as false; when true, the removal is part of an update, so the tables
        // are left as they are.
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        if(intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)){
            // The intent data is a package: URI, so its scheme-specific part is the bare package
            // name.
            String installedPackageName = intent.getData().getSchemeSpecificPart();
            DataBaseUnlockapp1 dataBaseUnlockapp = new DataBaseUnlockapp1(context);
            if (!dataBaseUnlockapp.islockapp(installedPackageName)){
                showdilog(installedPackageName,context);
                if (Saveboolean.getbooleandata(context,"Lock_new_App")) {
                    Intent intent1 = new Intent(context, AlertDialogActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                    // startActivity returns before the activity is created, and onReceive runs on
                    // the main thread, so pkg is set by the time AlertDialogActivity reads it in
                    // onCreate.
                    pkg = installedPackageName;

                }
            }

        }
        else if(!replacing && intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            String removedPackageName = intent.getData().getSchemeSpecificPart();
            Log.i("GLock", "GLock InstallReceiver  updated.");
            DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(context);
            dataBaseAdapter.remove(removedPackageName);
            DataBaseUnlockapp1 dataBaseUnlockapp = new DataBaseUnlockapp1(context);
            dataBaseUnlockapp.remove(removedPackageName);
        }

    }


    /**
     * Records the package with status 1, under its package name if it is not found. Any
     * exception is printed and the insert is skipped.
     */
    private void showdilog(final String BlockedPackageName, final Context context) {
        // name is static and is overwritten by each added package.
        name = BlockedPackageName;
        try {
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo p = packages.get(i);
                if (p.packageName.equals(BlockedPackageName)) {
                    name = p.applicationInfo.loadLabel(context.getPackageManager()).toString();
                    break;
                }
            }

            DataBaseUnlockapp1 dataBaseUnlockapp = new DataBaseUnlockapp1(context);
            UnlockAppData  unlockAppData = new UnlockAppData();
            unlockAppData.setA_pakagename(BlockedPackageName);
            unlockAppData.setName(name);
            unlockAppData.setStatus(1);
            dataBaseUnlockapp.Unlockapp_insertApp(unlockAppData);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
