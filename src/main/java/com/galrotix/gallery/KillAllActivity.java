/*
 * Finishes every open screen of the app when the Home button is pressed or long-pressed.
 * kill_activity attaches a HomeWatcher to the given activity, and both of its callbacks lead to
 * chake_and_kill_activity, which walks a fixed list of static activity references and calls
 * finish() on each one that is non-null. Those static fields belong to the listed activity classes
 * and are only read here, so a screen is closed only if its field is set at the moment Home is
 * pressed.
 */
package com.galrotix.gallery;

import android.app.Activity;

import com.galrotix.gallery.activity.All_Album_Image;
import com.galrotix.gallery.activity.GalleryExample;
import com.galrotix.gallery.activity.Installapplication;
import com.galrotix.gallery.activity.MustReadActivity;
import com.galrotix.gallery.activity.PhotoListActivity;
import com.galrotix.gallery.activity.PrivacyPolicy;
import com.galrotix.gallery.activity.Videoplayer_Activity;
import com.galrotix.gallery.launguage.LanguageList;
import com.galrotix.gallery.photo.TabbarActivityMain;
import com.galrotix.gallery.security.GallerySecurityExample;
import com.galrotix.gallery.settings.Changepassword;
import com.galrotix.gallery.settings.GmailId_Info;
import com.galrotix.gallery.settings.IntrudurSettings;
import com.galrotix.gallery.unlock.UnlockedApplication;
import com.galrotix.gallery.view.HomeWatcher;
import com.galrotix.gallery.view.OnHomePressedListener;

public class KillAllActivity {
    /**
     * Each call creates and starts a separate watcher bound to the activity passed in. The
     * listener does nothing with that activity, so a Home press seen by any watcher closes all
     * listed screens, not just the one that registered it.
     */
    public static void kill_activity(Activity activity) {
        HomeWatcher mHomeWatcher = new HomeWatcher(activity);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {

            @Override
            public void onHomePressed() {
                // A short press and a long press take the same path, so both end the whole set of
                // screens.
                chake_and_kill_activity();

            }

            @Override
            public void onHomeLongPressed() {
                chake_and_kill_activity();

            }
        });
        mHomeWatcher.startWatch();
    }

    /**
     * The single try around the whole list means a RuntimeException thrown by any one finish() is
     * swallowed. Every entry after it in the list is then skipped, so the order of these checks
     * decides which screens stay open in that case.
     */
    public static void chake_and_kill_activity() {
        try {
            // A null reference is skipped, which keeps screens that hold no current instance from
            // causing a NullPointerException.
            if (TabbarActivityMain.tabbarActivityMain != null)
                TabbarActivityMain.tabbarActivityMain.finish();
            if (com.galrotix.gallery.activity.Show_Hide_image_Gridview.show_Hide_image_Gridview != null)
                com.galrotix.gallery.activity.Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
            if (All_Album_Image.all_Album_Image != null)
                com.galrotix.gallery.activity.All_Album_Image.all_Album_Image.finish();
            if (com.galrotix.gallery.activity.Show_All_Album_Image.show_All_Album_Image != null)
                com.galrotix.gallery.activity.Show_All_Album_Image.show_All_Album_Image.finish();
            if (Show_Hide_Video_Gridview.show_Hide_Video_Gridview != null)
                Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
            if (com.galrotix.gallery.activity.Videoes_Album_Activity.videoes_Album_Activity != null)
                com.galrotix.gallery.activity.Videoes_Album_Activity.videoes_Album_Activity.finish();
            if (com.galrotix.gallery.activity.Show_All_Album_Video.show_All_Album_Video != null)
                com.galrotix.gallery.activity.Show_All_Album_Video.show_All_Album_Video.finish();
            if (GalleryExample.galleryExample != null)
                GalleryExample.galleryExample.finish();
            if (com.galrotix.gallery.activity.Videoplayer_Activity.videoplayer_Activity != null)
                Videoplayer_Activity.videoplayer_Activity.finish();
            if (com.galrotix.gallery.activity.Cover_pic_Activity.cover_pic_Activity != null)
                com.galrotix.gallery.activity.Cover_pic_Activity.cover_pic_Activity.finish();
            if (com.galrotix.gallery.activity.PhotoListActivity.photoListActivity != null)
                PhotoListActivity.photoListActivity.finish();
            if (IntrudurSettings.intrudurSettings != null)
                IntrudurSettings.intrudurSettings.finish();
            if (GallerySecurityExample.gallerySecurityExample != null)
                GallerySecurityExample.gallerySecurityExample.finish();
            if (com.galrotix.gallery.activity.HowtoWork.howtoWork != null)
                com.galrotix.gallery.activity.HowtoWork.howtoWork.finish();
            if (com.galrotix.gallery.settings.Settings.setting != null)
                com.galrotix.gallery.settings.Settings.setting.finish();
            if (com.galrotix.gallery.settings.Uninstallfragement.uninstallfragement != null)
                com.galrotix.gallery.settings.Uninstallfragement.uninstallfragement.finish();
            if (com.galrotix.gallery.settings.LauncherHide.launcherHide != null)
                com.galrotix.gallery.settings.LauncherHide.launcherHide.finish();
            if (com.galrotix.gallery.settings.Theamemain.theamemain != null)
                com.galrotix.gallery.settings.Theamemain.theamemain.finish();
            if (com.galrotix.gallery.settings.Change_Emial_id.change_Emial_id != null)
                com.galrotix.gallery.settings.Change_Emial_id.change_Emial_id.finish();
            if (Changepassword.changepassword != null)
                Changepassword.changepassword.finish();
            if (GmailId_Info.gmailId_Info != null)
                GmailId_Info.gmailId_Info.finish();
            if (Installapplication.installapplication != null)
                Installapplication.installapplication.finish();
            if (UnlockedApplication.unlockedApplication != null)
                UnlockedApplication.unlockedApplication.finish();
            if (com.galrotix.gallery.settings.KeyboardColorChange.keyboardColorChange != null)
                com.galrotix.gallery.settings.KeyboardColorChange.keyboardColorChange.finish();
            if (MustReadActivity.mustReadActivity != null)
                MustReadActivity.mustReadActivity.finish();
            if (PrivacyPolicy.privacyPolicy != null)
                PrivacyPolicy.privacyPolicy.finish();
            if (LanguageList.languageList != null)
                LanguageList.languageList.finish();
            // This field is also named tabbarActivityMain, but it belongs to
            // RecyleviewActivityMain and is a different reference from the TabbarActivityMain one
            // checked first.
            if (RecyleviewActivityMain.tabbarActivityMain != null)
                RecyleviewActivityMain.tabbarActivityMain.finish();


        } catch (RuntimeException e) {
        }
    }
}
