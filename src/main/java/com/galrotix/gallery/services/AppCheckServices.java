/*
 * Background service that watches which app is in the foreground and starts the lock screen for
 * packages the database marks as locked. onCreate registers screen and battery receivers, opens
 * the DataBaseAdapter, schedules a repeating alarm to AlarmReceiver, and starts an AppChecker.
 * Each foreground package the checker reports goes through the callback in
 * isConcernedAppIsInForeground. That callback skips the default keyboard, an incoming call on API
 * 24 and up, and this app itself before it consults the database. The static fields runningApp,
 * openscreen, mPackageName_assi and appChecker are shared with ScreenReceiver. onDestroy and
 * onTaskRemoved both start the service again.
 */
package com.galrotix.gallery.services;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.widget.Toast;

import com.galrotix.gallery.Receiver.BatterReceiver;
import com.galrotix.gallery.activity.HomeActivity;
import com.galrotix.gallery.database.DataBaseAdapter;
import com.galrotix.gallery.lock.ActivityStartingHandler;
import com.galrotix.gallery.lock.ActivityStartingListener;
import com.galrotix.gallery.lock.Changepincode;
import com.galrotix.gallery.lock.LockedApplication;
import com.galrotix.gallery.login.LoginScreen;
import com.galrotix.gallery.pattern.BasePatternActivity;
import com.galrotix.gallery.pattern.SampleConfirmPatternActivity;
import com.galrotix.gallery.settings.Change_Emial_id;
import com.galrotix.gallery.settings.Changepassword;
import com.galrotix.gallery.settings.LauncherHide;
import com.galrotix.gallery.settings.Outgoingreciver;
import com.galrotix.gallery.settings.Saveboolean;
import com.galrotix.gallery.settings.Theamemain;
import com.galrotix.gallery.settings.Uninstallfragement;
import com.galrotix.gallery.unlock.UnlockedApplication;

public class AppCheckServices extends Service {
    public static final String TAG = "AppCheckServices";

    /**
     * Set to true on every foreground callback and cleared at the end of onDestroy.
     */
    public static boolean IsservicesRunning = false;
    /**
     * The lock screen is requested only while this is false, and this class only ever sets it to
     * false.
     */
    public static boolean openscreen = false;
    public static String runningApp = "";
    public static Bitmap appicon,appmage;
    /**
     * The package most recently let through without a lock. While the same package stays in front
     * it is not locked again. ScreenReceiver clears it on screen on.
     */
    public static String mPackageName_assi;
    /**
     * Static so that ScreenReceiver can stop polling on screen off and start it again on screen
     * on.
     */
    public static AppChecker appChecker;
    ActivityStartingListener mListener;
    ScreenReceiver mScreenOnOffReceiver;
    BatterReceiver myreceiver;
    DataBaseAdapter dp;
    private Context context = null;
    @Override
    @SuppressLint("WrongConstant")
    public void onCreate() {
        super.onCreate();
        context = this.getApplicationContext();
        // Receives onActivityStarting for each locked package that needs its lock screen.
        mListener = new ActivityStartingHandler(
                getApplicationContext());

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);


        mScreenOnOffReceiver = new ScreenReceiver();
        // The screen receiver pauses and resumes the foreground polling when the display turns off
        // or on.
        registerReceiver(mScreenOnOffReceiver, filter);

        IntentFilter battry_fliter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        battry_fliter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        battry_fliter.addAction(Intent.ACTION_BATTERY_CHANGED);
        myreceiver = new BatterReceiver();
        registerReceiver(myreceiver, battry_fliter);
        dp = new DataBaseAdapter(getApplicationContext());

        try {
            AlarmManager alarm = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
            // Request code 999 and the AlarmReceiver intent identify this PendingIntent. The
            // cancel call therefore removes an alarm scheduled by an earlier onCreate before a new
            // one is set.
            PendingIntent sender = PendingIntent.getBroadcast(
                    getApplicationContext(),
                    999,
                    new Intent(getApplicationContext(), AlarmReceiver.class),
                    0);
            if (alarm != null) {
                alarm.cancel(sender);
            }
            // The alarm repeats from now with an interval of 50 ms, and RTC_WAKEUP lets it wake
            // the device. Any exception from scheduling is caught below, so onCreate still goes on
            // to start polling.
            alarm.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 50, sender);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Polling starts last because the callback uses dp and mListener, and both must already
        // exist.
        isConcernedAppIsInForeground();
    }


    @Override
    public IBinder onBind(Intent arg) {
        // Binding is not supported; the service only runs when started.
        return null;
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }

    /**
     * Creates a new AppChecker and registers one listener for every foreground package it reports.
     * The timeout of 400 and start(this) are chained on the returned checker.
     */
    public void isConcernedAppIsInForeground() {
        appChecker = new AppChecker();
        appChecker.whenAny(new AppChecker.Listener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onForeground(String process) {
                IsservicesRunning = true;
                runningApp = process;
                // Runs before any lock check, so when the home launcher comes to the front this
                // app's own screens are finished first.
                killprivasactivity(runningApp);
                Toast.makeText(getApplicationContext(), runningApp, Toast.LENGTH_SHORT);
                System.out.println("AccessibilityEvent=" + runningApp);
                try {

                    // Each guard that returns true skips the lock logic: the default keyboard, a
                    // saved incoming call, the Truecaller case, and this app's own package.
                    if (!Keyboard_Hide_Unhi(runningApp)) {
                       if(!androi_seven_incomingcall()) {
                           if (!androi_for_truecallpoup("", runningApp)) {
                               if (!runningApp.equalsIgnoreCase(getPackageName())) {

                                   // Coming back to the package last let through keeps it
                                   // unlocked.
                                   if (runningApp.equalsIgnoreCase(mPackageName_assi)) {
                                       openscreen = false;
                                       System.out.println("ISLock=return");
                                   } else {
                                       // Example: a locked package x comes to the front while
                                       // mPackageName_assi is y. islock is true and openscreen is
                                       // false, so if the keyguard is not showing, the PIN and
                                       // pattern screens are removed and the listener is told to
                                       // start for x.
                                       boolean islock = dp.islockapp(runningApp);
                                       System.out.println("ISLock_lock=" + islock);
                                       if (islock == true) {
                                           if (openscreen == false) {


                                               if (!runningApp.equalsIgnoreCase(mPackageName_assi)) {
                                                   KeyguardManager myKM = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
                                                   // While the keyguard is up no lock screen is
                                                   // started. Because mPackageName_assi is not updated,
                                                   // a later callback after unlocking checks the
                                                   // package again.
                                                   if (!myKM.inKeyguardRestrictedInputMode()) {
                                                       Changepincode.remove();
                                                       BasePatternActivity.remove();
                                                       mListener.onActivityStarting(runningApp, "");
                                                   }
                                               }
                                           }
                                       }

                                       // For an unlocked package, any lock screen is removed and
                                       // the package becomes mPackageName_assi.
                                       // com.android.systemui is excluded from the removal, so the
                                       // system UI coming to the front does not remove a lock
                                       // screen.
                                       boolean islock_app = dp.islockapp(runningApp);

                                       System.out.println("ISLock===" + islock_app);
                                       if (islock_app == false) {

                                           if (!runningApp.equalsIgnoreCase("com.android.systemui")) {
                                               Changepincode.remove();
                                               BasePatternActivity.remove();
                                           }
                                           mPackageName_assi = runningApp;
                                           openscreen = false;
                                       }
                                   }

                               }
                           }
                       }

                    }


                } catch (NullPointerException exception) {

                }
            }
        }).timeout(400).start(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // appChecker was created in onCreate, so it exists here and polling stops before the
        // receivers are unregistered.
        appChecker.stop();
        unregisterReceiver(mScreenOnOffReceiver);
        unregisterReceiver(myreceiver);
        // The inner battery receiver is unregistered only when BatterReceiver has created it.
        if (myreceiver.mBatInfoReceiver != null)
            unregisterReceiver(myreceiver.mBatInfoReceiver);
        // The service restarts itself when destroyed, and its new onCreate registers and polls
        // again, so monitoring keeps running.
        startService(new Intent(getApplicationContext(),AppCheckServices.class));
        System.out.println("AccessibilityEvent=onStartCommand");
        // Cleared after the restart request has been issued.
        IsservicesRunning = false;
    }

    /**
     * On API 24 and up, reads the default input method setting, for example "pkg/.Service", and
     * keeps the part before "/", giving "pkg". It returns true when that part equals packageName,
     * ignoring case. A RuntimeException, such as a missing setting, leaves the result false.
     */
    private boolean Keyboard_Hide_Unhi(String packageName)
    {
        boolean hide = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String defaultKeyboardPackage = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD).split("/")[0];
                if (defaultKeyboardPackage.equalsIgnoreCase(packageName))
                    hide =true;
           }
        }catch (RuntimeException e)
        {

        }
        return hide;
    }
    /**
     * Returns true only on API 24 and up, when the saved "INCOMINGALL" flag is true and
     * Outgoingreciver.isincomingcall is set.
     */
    private boolean androi_seven_incomingcall()
    {
        boolean isincalling=false;
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if(com.galrotix.gallery.settings.Saveboolean.getbooleandata(getApplicationContext(), "INCOMINGALL") == true) {
                boolean incoming=   Outgoingreciver.isincomingcall;
                        if(incoming){
                            isincalling=true;
                        }
                        else
                            isincalling=false;
            }
        }
        return isincalling;
    }
    /**
     * Returns true only for com.truecaller on API 24 and up, and only when cname equals
     * "android.widget.FrameLayout".
     */
    private boolean androi_for_truecallpoup(String cname, String packagename)
    {
        boolean istrue=false;
        if(packagename.equalsIgnoreCase("com.truecaller") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N  ) {
            if (cname.equalsIgnoreCase("android.widget.FrameLayout")) {
                istrue = true;
            }
        }
        return istrue;
    }
    /**
     * Acts only when the foreground package equals the home package from LoginScreen.get_home_pkg.
     * It then finishes each listed screen whose static instance is non-null, so none of them stays
     * open behind the launcher.
     */
    private void killprivasactivity(String runningApp) {

        String homepkg=LoginScreen.get_home_pkg(getApplicationContext());
        if(runningApp.equalsIgnoreCase(homepkg)){
        if (HomeActivity.homeActivity != null) {
            HomeActivity.homeActivity.finish();
        }
        if (com.galrotix.gallery.settings.Settings.setting != null) {
            com.galrotix.gallery.settings.Settings.setting.finish();
        }
        if (LockedApplication.lockedApplication != null) {
            LockedApplication.lockedApplication.finish();
        }
        if (UnlockedApplication.unlockedApplication != null) {
            UnlockedApplication.unlockedApplication.finish();
        }


        if (Theamemain.theamemain != null) {
            Theamemain.theamemain.finish();
        }
        if (LauncherHide.launcherHide != null) {
            LauncherHide.launcherHide.finish();
        }

        if (Uninstallfragement.uninstallfragement != null) {
            Uninstallfragement.uninstallfragement.finish();
        }

        if (Changepassword.changepassword != null) {
            Changepassword.changepassword.finish();
        }
        if (Change_Emial_id.change_Emial_id != null) {
            Change_Emial_id.change_Emial_id.finish();
        }


        if (BasePatternActivity.basePatternActivity != null) {
            BasePatternActivity.basePatternActivity.finish();
        }
        if (SampleConfirmPatternActivity.basePatternActivity != null) {
            SampleConfirmPatternActivity.basePatternActivity.finish();
        }
        if (LoginScreen.loginScreen != null) {
            LoginScreen.loginScreen.finish();
        }
        if (Changepincode.changepincode != null) {
            System.out.println("finifi1111111111");
            Changepincode.changepincode.finish();
        }
    }
    }

    @SuppressLint("WrongConstant")
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE places no practical limit on the list, and the method returns true on
        // the first class name that matches.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Called when the user removes the task. It schedules a one-shot PendingIntent that starts
     * this service again.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Intent restartServiceIntent = new Intent(getApplicationContext(),
                this.getClass());
        // setPackage limits the restart intent to this app's own package.
        restartServiceIntent.setPackage(getPackageName());

        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        // ELAPSED_REALTIME with a trigger of 50 means 50 ms after boot. That time has already
        // passed, so the alarm fires right away.
        alarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                50,
                PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT));
        super.onTaskRemoved(rootIntent);
    }
}
