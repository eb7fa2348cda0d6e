/*
 * Shows one-time tutorial overlays through MaterialShowcaseView and keeps flags in
 * SharedPreferences that callers can check before showing them again. Both overlays use the same
 * translucent black mask and white text, and differ only in target, padding and message. The int
 * flag and the boolean flag live in two different preference files under their own keys. When
 * nothing has been saved, the int reads as 0 and the boolean as true.
 */
package com.galrotix.gallery.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.design.widget.FloatingActionButton;
import android.widget.ImageView;

import com.galrotix.gallery.R;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class ShowCaseView {

    public static void ShowOnButton(FloatingActionButton Button, Activity activity)
    {
        new MaterialShowcaseView.Builder(activity)
                .setTarget(Button)
                .setShapePadding(30)
                .setDismissText(activity.getResources().getString(R.string.GOT_It))
                .setContentText(activity.getResources().getString(R.string.Tap_to_create_folders))
                .setContentTextColor(activity.getResources().getColor(R.color.white))
                .setMaskColour(Color.parseColor("#BF000000"))

                .show();
    }
    public static void ShowOnIteam(ImageView Button, Activity activity)
    {
        new MaterialShowcaseView.Builder(activity)
                .setTarget(Button)
                .setShapePadding(12)
                .setDismissText(activity.getResources().getString(R.string.GOT_It))
                .setContentText(activity.getResources().getString(R.string.Long_Press_to_enter_edit_mode))
                .setContentTextColor(activity.getResources().getColor(R.color.white))
                .setMaskColour(Color.parseColor("#BF000000"))
                .show();
    }
    public static int get_shoocaseview(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("SplashScreen_sportGuru",
                context.MODE_PRIVATE);

        int Shocase = sharedPreferences.getInt("SHOWCASEVIEW", 0);

        return Shocase;
    }

    public static void save_shocaseview(Context context, int what) {

        // Goes through the application context, while the getter uses the given context. Both open
        // the same named file for this app, so the getter sees what is saved here.
        SharedPreferences prfs = context.getApplicationContext().getSharedPreferences(
                "SplashScreen_sportGuru", context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prfs.edit();
        editor.putInt("SHOWCASEVIEW", what);
        // commit() writes synchronously, so the value is stored before this method returns.
        editor.commit();
    }


    public static boolean get_butonShocse(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("PROJECT_NAME",
                context.MODE_PRIVATE);

        // Returns true until saveButtonshowcase stores false under this key.
        boolean Shocase = sharedPreferences.getBoolean("SHOWVIEW", true);
        return Shocase;
    }

    public static void saveButtonshowcase(Context context, boolean data) {

        SharedPreferences prfs = context.getSharedPreferences("PROJECT_NAME",
                context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prfs.edit();
        editor.putBoolean("SHOWVIEW", data);
        editor.commit();
    }
}
