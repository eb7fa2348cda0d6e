/*
 * Reads and writes the app password and the account e-mail as two string entries in one private
 * SharedPreferences file. The save methods use the instance's context, while the getters are
 * static and take a context.
 */
package com.galrotix.gallery.login;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the app password and the account e-mail in the "SplashScreen_sportGuru" preferences file.
 */
public class SavePasswordand_emailid {
    /**
     * Used only by the two save methods.
     */
    Context context;

    public SavePasswordand_emailid(Context context) {
        this.context = context;
    }

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
    }

    public void savePassword(String password) {
        // commit writes synchronously, so the password is stored when the method returns.
        prefs(context).edit().putString("PASSWORD", password).commit();
    }

    public void saveEmailID(String emailid) {
        prefs(context).edit().putString("EMAILID", emailid).commit();
    }

    /**
     * Returns "" while no password is saved.
     */
    public static String getPassword(Context context) {
        // The "" default is what LoginScreen tests to tell a first run.
        return prefs(context).getString("PASSWORD", "");
    }

    public static String get_EmailID(Context context) {
        return prefs(context).getString("EMAILID", "");
    }
}
