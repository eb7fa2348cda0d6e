/*
 * Builds the settings screen from two helpers: setswitch binds a SwitchCompat to a boolean key in
 * Saveboolean, and setbutton makes a view open another activity. The static field points to the
 * running instance so other code can reach it.
 */
package com.galrotix.gallery.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import com.galrotix.gallery.KillAllActivity;
import com.galrotix.gallery.R;
import com.galrotix.gallery.patternlock.SampleSetPatternActivity;
import com.galrotix.gallery.view.Utility;

/**
 * Settings screen: switches for locking new apps, the charging screen and calls, and buttons to
 * the other settings screens. The static field holds the running instance.
 */
public class Settings extends AppCompatActivity {
    public static Settings setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_screen);
        setting = this;
        KillAllActivity.kill_activity(setting);
        Utility.setactionbar(this, getString(R.string.action_settings), R.drawable.settingicon);
        // These key strings are the stored names; renaming one makes its switch show off again,
        // since an unknown key reads as false.
        setswitch(R.id.settings_switch_newapp, "Lock_new_App");
        setswitch(R.id.settings_switch_charging, "CHARGINGTIMEING");
        setswitch(R.id.settings_switch_incomingcall, "INCOMINGALL");
        setbutton(R.id.settings_btn_changepassword, Changepassword.class);
        setbutton(R.id.settings_btn_account, GmailId_Info.class);
        setbutton(R.id.settings_btn_intruder, IntrudurSettings.class);
        setbutton(R.id.settings_btn_pattern, SampleSetPatternActivity.class);
    }

    /** Shows the saved value of key and saves every change. */
    private void setswitch(int id, final String key) {
        SwitchCompat switchCompat = (SwitchCompat) findViewById(id);
        // The saved state is set before the listener is attached, so loading it does not trigger a
        // save.
        switchCompat.setChecked(Saveboolean.getbooleandata(this, key));
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Saveboolean.savebooleandata(getApplicationContext(), key, isChecked);
            }
        });
    }

    private void setbutton(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings.this is needed because inside the anonymous class, this is the click
                // listener.
                startActivity(new Intent(Settings.this, screen));
            }
        });
    }
}
