package com.galrotix.gallery.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Phone state receiver: isincomingcall is true while the phone rings or a call is on, false once
 * it is idle again.
 */
public class Outgoingreciver extends BroadcastReceiver {
    public static boolean isincomingcall = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state) || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            isincomingcall = true;
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            isincomingcall = false;
        }
    }
}
