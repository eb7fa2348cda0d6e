/*
 * Asks whether a newly installed package should be locked. It does so through a view added
 * straight to the WindowManager as a system alert rather than through the activity's own content.
 * onCreate takes the package from InstallReceiver.pkg, showdilog looks up its label and icon, and
 * displayAlert builds the overlay. Both buttons remove the overlay and finish the activity, and
 * only OK writes to the databases.
 */
package com.galrotix.gallery.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galrotix.gallery.R;
import com.galrotix.gallery.Receiver.InstallReceiver;
import com.galrotix.gallery.database.DataBaseAdapter;
import com.galrotix.gallery.database.DataBaseUnlockapp;
import com.galrotix.gallery.unlock.DataBaseUnlockapp1;

import java.util.List;

public class AlertDialogActivity extends Activity {


    CharSequence name;
    Drawable icon;
    WindowManager wm;
    View view;
    WindowManager.LayoutParams params;
    AlertDialogActivity alertDialogActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the PackageManager, overlay and DataBaseAdapter calls below have this activity
        // as their context.
        alertDialogActivity = this;
        showdilog(InstallReceiver.pkg);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * Scans every installed package for a match. If none matches or the lookup throws, icon stays
     * null and the overlay shows no image. The alert is shown in every case, after the try block.
     */
    @SuppressLint("WrongConstant")
    private void showdilog(String BlockedPackageName) {
        // The package name stands as the label until the lookup finds one.
        name = BlockedPackageName;
        try {
            List<PackageInfo> packages = alertDialogActivity.getPackageManager().getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo p = packages.get(i);
                if (p.packageName.equals(BlockedPackageName)) {
                     name= p.applicationInfo.loadLabel(alertDialogActivity.getPackageManager()).toString();
                    String version = p.versionName;
                    int versionCode = p.versionCode;
                    icon = p.applicationInfo.loadIcon(alertDialogActivity.getPackageManager());
                    break;
                }
            }
        } catch (Exception e) {
            Toast.makeText(this,"error in getting icon",Toast.LENGTH_SHORT).show();
            e.printStackTrace();

        }
        displayAlert(alertDialogActivity);
    }

    @SuppressLint("WrongConstant")
    public void displayAlert(final Context context)
    {

        wm=(WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // TYPE_SYSTEM_ALERT places the view above other apps. FLAG_NOT_FOCUSABLE with
        // FLAG_NOT_TOUCH_MODAL keeps key input off it and lets touches outside the box reach the
        // windows behind.
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSPARENT);
        // This format replaces the TRANSPARENT value passed to the constructor.
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        LayoutInflater layoutInflater = LayoutInflater.from(context.getApplicationContext());
        // Inflated with no parent because the WindowManager, not a view group, holds this view.
        view=layoutInflater.inflate(R.layout.activity_alert_dialog, null);
        TextView alart = (TextView)view.findViewById(R.id.content_text);
        ImageView appicon = (ImageView)view.findViewById(R.id.error_x);
        Button cancel=(Button)view.findViewById(R.id.cancel_button);
        Button ok=(Button)view.findViewById(R.id.confirm_button);
        TextView titles_test =(TextView)view.findViewById(R.id.title_text);
        titles_test.setText(name);
        alart.setText(getResources().getString(R.string.do_you_want_to_lock));
        appicon.setImageDrawable(icon);
        // The overlay stays on screen until removeView, so each exit path below removes it before
        // finishing.
        wm.addView(view, params);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataBaseUnlockapp dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
                // The overlay lives in its own window and not in the activity's, so finish alone
                // would not take it down.
                wm.removeView(AlertDialogActivity.this.view);
                AlertDialogActivity.this.finish();


            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PackageManager packageManager = getApplicationContext().getPackageManager();
                DataBaseUnlockapp1 dataBaseUnlockapp = new DataBaseUnlockapp1(context);
                DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(alertDialogActivity);
                // Adds the package to the lock list with 1 and sets its DataBaseUnlockapp1 entry
                // to 2.
                dataBaseAdapter.insertApp(name.toString(),InstallReceiver.pkg,1);
                dataBaseUnlockapp.update_lock_unlock_app(name.toString(),InstallReceiver.pkg,2);
                wm.removeView(AlertDialogActivity.this.view);
                AlertDialogActivity.this.finish();

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, and the overlay window is removed separately. wm is
        // non-null once displayAlert has run.
        super.onBackPressed();
        if (wm!=null)
        wm.removeView(view);
    }
}
