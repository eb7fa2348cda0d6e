/*
 * Handles the screen-off and screen-on broadcasts registered by AppCheckServices. On screen off it
 * updates the relock preferences and stops the foreground polling. On screen on it resumes polling
 * and clears mPackageName_assi, so the next foreground app is checked again. It may also open
 * CommonActivity when the battery flags allow it.
 */
package com.galrotix.gallery.services;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galrotix.gallery.Receiver.BatterReceiver;
import com.galrotix.gallery.charging.CommonActivity;
import com.galrotix.gallery.settings.Saveboolean;

public class ScreenReceiver extends BroadcastReceiver {


    Saveboolean saveboolean;
    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            // The relock timer is examined only while the until-screen-off flag is false.
            if(!Saveboolean.get_untilscreenoff(context))
            {
                saveboolean=new Saveboolean();

                int timemillis=saveboolean.get_relocktimer(context);

                // A timer value of 518400000 is replaced by 0 and sets the until-screen-off flag
                // to true. Any other value sets that flag to false.
                switch (timemillis)
                {
                    case 518400000:
                        Saveboolean.save_relocktimer(context,0);
                        Saveboolean.saveuntilscreenoff(context,true);
                        break;
                    default:
                        Saveboolean.saveuntilscreenoff(context,false);
                        break;
                }
            }
            // appChecker is null until AppCheckServices has started polling.
            if (AppCheckServices.appChecker != null) {
                AppCheckServices.appChecker.stop();
            }
            System.out.println("AccessibilityEvent=stop");

        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                    System.out.println("AccessibilityEvent=Start");
            if (AppCheckServices.appChecker != null) {
                AppCheckServices.appChecker.start(context);
                // Once this is cleared, the package last let through no longer matches, so
                // returning to it after screen on goes through the lock check.
                AppCheckServices.mPackageName_assi = "";
            }

            saveboolean =new Saveboolean();
            // CommonActivity opens only when the device is charged, isactivitycall is set and the
            // "CHARGINGTIMEING" preference is true. isactivitycall is cleared first, so it opens
            // once for each time that flag is set.
            if(BatterReceiver.ischarged && BatterReceiver.isactivitycall && Saveboolean.getbooleandata(context,"CHARGINGTIMEING"))
            {
                BatterReceiver.isactivitycall =false;
                Intent i = new Intent(context, CommonActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a receiver
                // Context rather than from an Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }
    }

}
