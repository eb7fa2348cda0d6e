/*
 * Shows the main menu and routes each of eight buttons to its screen through one onClick switch.
 * onCreate stores the instance and the display width in static fields for other classes, then
 * wires the buttons. It starts the services through Utility when AppCheckServices is not running.
 * It also opens the usage-access settings page when Utils reports that permission missing.
 */
package com.galrotix.gallery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galrotix.gallery.R;
import com.galrotix.gallery.RecyleviewActivityMain;
import com.galrotix.gallery.lock.LockedApplication;
import com.galrotix.gallery.services.AppCheckServices;
import com.galrotix.gallery.services.Utils;
import com.galrotix.gallery.unlock.UnlockedApplication;
import com.galrotix.gallery.view.Utility;

/**
 * The hub: opens the image and video vaults and the app lock screens, and keeps the lock service
 * running.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    public static HomeActivity homeActivity;
    /**
     * Display width in pixels; the grids size their cells from it.
     */
    public static int width;
    /**
     * Set when the lock screen of the app itself opens this screen.
     */
    public static boolean fb_home_show = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeActivity = this;
        setContentView(R.layout.activity_home);
        // Recomputed on every creation of this screen, so the grids use the width measured when
        // the screen was last created.
        width = getWindowManager().getDefaultDisplay().getWidth();
        // Each id here needs its own case below, or it falls to the default and opens Settings;
        // only R.id.settings relies on that default.
        int[] buttons = {R.id.hideimages, R.id.vault, R.id.hidevideos, R.id.videovault, R.id.allapps, R.id.lockedapps, R.id.unlockedapps, R.id.settings};
        for (int button : buttons) {
            findViewById(button).setOnClickListener(this);
        }
        if (!Utility.isMyServiceRunning(AppCheckServices.class, this)) {
            // The running check skips this call when AppCheckServices is already up.
            Utility.startservices(this);
        }
        if (!Utils.hasUsageStatsPermission(this)) {
            // The permission is checked again on each creation, so this page opens again every
            // time until usage access is granted.
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        }
    }

    @Override
    public void onClick(View v) {
        Class<?> screen;
        switch (v.getId()) {
            case R.id.hideimages:
                screen = All_Album_Image.class;
                break;
            case R.id.vault:
                screen = RecyleviewActivityMain.class;
                break;
            case R.id.hidevideos:
                screen = Videoes_Album_Activity.class;
                break;
            case R.id.videovault:
                // The video vault is the same RecyleviewActivityMain with "TYPE" set to "video".
                // This case starts it itself and returns before the shared startActivity.
                startActivity(new Intent(this, RecyleviewActivityMain.class).putExtra("TYPE", "video"));
                return;
            case R.id.allapps:
                screen = Installapplication.class;
                break;
            case R.id.lockedapps:
                screen = LockedApplication.class;
                break;
            case R.id.unlockedapps:
                screen = UnlockedApplication.class;
                break;
            default:
                screen = com.galrotix.gallery.settings.Settings.class;
                break;
        }
        startActivity(new Intent(this, screen));
    }
}
