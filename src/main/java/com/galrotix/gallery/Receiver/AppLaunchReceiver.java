/*
 * Checks the package last stored in AppCheckServices.runningApp against the DataBaseAdapter lock
 * list; a locked package goes to ActivityStartingHandler with an empty second argument, any other
 * package makes the pattern and PIN screens close through their static remove methods.
 */
package com.galrotix.gallery.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galrotix.gallery.database.DataBaseAdapter;
import com.galrotix.gallery.lock.ActivityStartingHandler;
import com.galrotix.gallery.lock.ActivityStartingListener;
import com.galrotix.gallery.lock.Changepincode;
import com.galrotix.gallery.pattern.BasePatternActivity;
import com.galrotix.gallery.services.AppCheckServices;

public class AppLaunchReceiver extends BroadcastReceiver{

    ActivityStartingListener mListener;
    @Override
    public void onReceive(Context context, Intent intent) {
        // Read from a static field rather than from the intent, so the result depends on what
        // AppCheckServices last stored there.
        String name = AppCheckServices.runningApp;
       DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(context);
       if (dataBaseAdapter.islockapp(name))
       {
           mListener = new ActivityStartingHandler(context);
           mListener.onActivityStarting(name,"");
       }else {
           BasePatternActivity.remove();
           Changepincode.remove();
       }
    }
}
