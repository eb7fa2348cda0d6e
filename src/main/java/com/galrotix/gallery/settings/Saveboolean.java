/*
 * Static getters and setters over one private preferences file, fetched again on every call.
 * Setters write with commit, which saves before returning on the calling thread. Missing keys read
 * as false, 0 or "ONE".
 */
package com.galrotix.gallery.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all kept in the "SplashScreen_sportGuru" preferences file.
 */
public class Saveboolean {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
    }

    public static boolean getbooleandata(Context context, String key) {
        // Settings uses this for its three switch keys, so any of them that was never saved reads
        // as off.
        return prefs(context).getBoolean(key, false);
    }

    public static void savebooleandata(Context context, String key, boolean data) {
        // Each setter commits a single value, so two saves in a row mean two writes.
        prefs(context).edit().putBoolean(key, data).commit();
    }

    public static String get_theamtype(Context context) {
        // "ONE" is what callers get until a theme has been saved.
        return prefs(context).getString("THEAMTYPE", "ONE");
    }

    /**
     * Index 0 to 9 of IntrudurSettings' choices; index i means i+1 wrong attempts.
     */
    public static int get_incorrectpass(Context context) {
        return prefs(context).getInt("INCORRECTPASS", 0);
    }

    public static void save_incorrectpass(Context context, int item) {
        prefs(context).edit().putInt("INCORRECTPASS", item).commit();
    }

    public static boolean get_untilscreenoff(Context context) {
        return prefs(context).getBoolean("UNTILSCREENOFF", false);
    }

    public static void saveuntilscreenoff(Context context, boolean data) {
        prefs(context).edit().putBoolean("UNTILSCREENOFF", data).commit();
    }

    public static int get_relocktimer(Context context) {
        // Returns 0 until save_relocktimer has stored a value.
        return prefs(context).getInt("RELOCKTIMER", 0);
    }

    public static void save_relocktimer(Context context, int timemillis) {
        prefs(context).edit().putInt("RELOCKTIMER", timemillis).commit();
    }
}
