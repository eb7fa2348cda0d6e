/*
 * Receives the alarm broadcast that AppCheckServices schedules, and starts that service so that
 * monitoring begins again if it has stopped.
 */
package com.galrotix.gallery.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        System.out.println("startAppAd11111");
        // Each alarm firing calls startService. If the service is already running, only
        // onStartCommand runs again, not onCreate.
        Intent myIntent = new Intent(context, AppCheckServices.class);
        context.startService(myIntent);
    }
}
