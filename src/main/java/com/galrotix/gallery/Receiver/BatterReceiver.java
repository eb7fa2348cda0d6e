package com.galrotix.gallery.Receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.widget.TextView;

import com.galrotix.gallery.charging.CommonActivity;
import com.galrotix.gallery.settings.Saveboolean;

public class BatterReceiver extends BroadcastReceiver{

    /**
     * These fields are static so the instances registered in register_battercha and the one
     * receiving power events share charge state and readings.
     */
    public static  int level;
    public static  float temperature;
    TextView animatorButton;
    public BroadcastReceiver mBatInfoReceiver;
    Context context1;
    int helt;
    public static boolean isactivitycall = true;

    public static boolean ischarged = false;

    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        context1 = context;
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_CONNECTED) && Saveboolean.getbooleandata(context,"CHARGINGTIMEING")){
            register_battercha(context);
            ischarged=true;
            // A connection launches CommonActivity unless it is open: isactivitycall stays false
            // from its start until CommonActivity closes.
            if (isactivitycall) {
                isactivitycall = false;
                Intent intent2 = new Intent(context1, CommonActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
            }
        }else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_DISCONNECTED) &&
                Saveboolean.getbooleandata(context,"CHARGINGTIMEING"))
        {
            ischarged=false;
            register_battercha(context);
        }
        else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED)  &&
                Saveboolean.getbooleandata(context,"CHARGINGTIMEING")) {
            level = intent.getIntExtra("level", 0);
            helt = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius. Dividing by 10f keeps the
            // fraction, so 315 gives 31.5 and then 88.7 °F.
            temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0 )/ 10f;
            // Celsius to Fahrenheit
            temperature = (temperature * 9.0f / 5.0f) + 32.0f;
            CommonActivity.Setbattery_Info(level,temperature, helt,ischarged);}
    }


    /**
     * Battery-changed is a sticky broadcast, so the new instance gets the current reading as soon
     * as it is registered, then each later change. Only the first call registers one.
     */
    private void register_battercha(Context context1)
    {   if (mBatInfoReceiver != null) return;
        mBatInfoReceiver = new BatterReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        context1.registerReceiver(mBatInfoReceiver, filter);
    }


}
