package com.galrotix.gallery.settings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrotix.gallery.KillAllActivity;
import com.galrotix.gallery.R;
import com.galrotix.gallery.patternlock.SampleSetPatternActivity;

/**
 * Settings screen: switches for locking new apps, the charging screen and calls, and buttons to
 * the other settings screens. The static field holds the running instance.
 */
public class Settings extends AppCompatActivity {
    public static Settings setting;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_screen);
        setting = this;
        KillAllActivity.kill_activity(setting);
        actiobar();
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
                startActivity(new Intent(Settings.this, screen));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void actiobar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(Settings.this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView txtTitle = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView backicon = (ImageView) customNav.findViewById(R.id.imageView2);
        backicon.setImageResource(R.drawable.settingicon);
        txtTitle.setText(getResources().getString(R.string.action_settings));

        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(customNav);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (android.os.Build.VERSION.SDK_INT > 19) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }
}
