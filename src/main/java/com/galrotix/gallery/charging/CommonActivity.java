/*
 * Charging screen that registers itself in a static field, so the static Setbattery_Info can write
 * the battery readings into its four text views. The current reading is pushed through the same
 * path when the screen opens. Destroying the screen clears the field, after which Setbattery_Info
 * does nothing.
 */
package com.galrotix.gallery.charging;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.galrotix.gallery.R;
import com.galrotix.gallery.Receiver.BatterReceiver;

/**
 * Charging screen: shows the battery level, temperature, health and charging state that
 * BatterReceiver hands to Setbattery_Info. Closing it lets the next charge open it again.
 */
public class CommonActivity extends AppCompatActivity {
    /**
     * Null whenever no charging screen exists; Setbattery_Info checks it before touching any view.
     */
    public static CommonActivity commonActivity;

    TextView levelText, temperatureText, healthText, statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonActivity = this;
        setContentView(R.layout.activity_common_charging);
        levelText = (TextView) findViewById(R.id.charging_level);
        temperatureText = (TextView) findViewById(R.id.charging_temperature);
        healthText = (TextView) findViewById(R.id.charging_health);
        statusText = (TextView) findViewById(R.id.charging_status);
        // The current (sticky) reading, handed through BatterReceiver as every later one is.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Null when no battery broadcast has been sent yet; the labels then wait for the next one.
        if (battery != null) {
            new BatterReceiver().onReceive(this, battery);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared before the flag is set, so Setbattery_Info stops writing to this destroyed
        // screen's views.
        commonActivity = null;
        BatterReceiver.isactivitycall = true;
    }

    /**
     * Shows the values on the open charging screen; does nothing when none is open.
     */
    public static void Setbattery_Info(int level, float temperature, int health, boolean charging) {
        // Read once into a local, so the null check and the four setText calls use one reference.
        CommonActivity a = commonActivity;
        if (a == null) {
            return;
        }
        // The level fills the format argument of the charging_level string, for example 85 for 85
        // percent.
        a.levelText.setText(a.getString(R.string.charging_level, level));
        a.temperatureText.setText(a.getString(R.string.charging_temperature, temperature));
        a.healthText.setText(a.getString(R.string.charging_health, a.getString(healthName(health))));
        // The int resource overload of setText picks the on or off text directly.
        a.statusText.setText(charging ? R.string.charging_on : R.string.charging_off);
    }

    /**
     * Maps a BatteryManager health constant to its string resource. For example,
     * BATTERY_HEALTH_COLD gives charging_health_cold, and any value not listed,
     * BATTERY_HEALTH_UNKNOWN included, gives charging_health_unknown.
     */
    private static int healthName(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return R.string.charging_health_good;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return R.string.charging_health_overheat;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return R.string.charging_health_dead;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return R.string.charging_health_over_voltage;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                return R.string.charging_health_failure;
            case BatteryManager.BATTERY_HEALTH_COLD:
                return R.string.charging_health_cold;
            default:
                return R.string.charging_health_unknown;
        }
    }
}
