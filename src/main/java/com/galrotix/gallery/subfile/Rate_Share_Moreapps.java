package com.galrotix.gallery.subfile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Rate, share and Facebook-share helpers for this app's store page.
 */
public class Rate_Share_Moreapps {

    private static String storelink(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    /** Opens the app's page in the store app. */
    public static void gp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    /** Shares the store link as text. */
    public static void tp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, storelink(activity));
        activity.startActivity(share);
    }

    /** Opens Facebook's share page for the store link. */
    public static void fblike(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(storelink(activity)))));
    }
}
