package com.galrotix.gallery.unlock;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrotix.gallery.KillAllActivity;
import com.galrotix.gallery.R;
import com.galrotix.gallery.SerchListView;
import com.galrotix.gallery.adapter.AppListAdapter;
import com.galrotix.gallery.database.DataBaseAdapter;
import com.galrotix.gallery.model.UnlockAppData;

import java.util.ArrayList;

/**
 * The recorded apps that are not locked; a tap locks one and it leaves the list.
 */
public class UnlockedApplication extends AppCompatActivity {
    public static UnlockedApplication unlockedApplication;
    private AppListAdapter<UnlockAppData> adapter;
    // One per screen: its second call reverses the reveal that the first started.
    private SerchListView serchListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        unlockedApplication = this;
        KillAllActivity.kill_activity(unlockedApplication);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);
        actiobar();

        final DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(this);
        final DataBaseUnlockapp1 dataBaseUnlockapp = new DataBaseUnlockapp1(this);
        ArrayList<UnlockAppData> apps = new ArrayList<>();
        for (UnlockAppData app : dataBaseUnlockapp.getAllapps()) {
            if (dataBaseAdapter.islockapp(app.getA_pakagename())) {
                continue;
            }
            apps.add(app);
            try {
                app.setIcon(getPackageManager().getApplicationIcon(app.getA_pakagename()));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        adapter = new AppListAdapter<UnlockAppData>(apps) {
            @Override
            protected String name(UnlockAppData app) {
                return app.getName();
            }

            @Override
            protected Drawable icon(UnlockAppData app) {
                return app.getIcon();
            }

            @Override
            protected boolean locked(UnlockAppData app) {
                return false;
            }

            @Override
            protected void onTap(UnlockAppData app) {
                dataBaseAdapter.insertApp(app.getName(), app.getA_pakagename(), 1);
                dataBaseUnlockapp.update_lock_unlock_app(app.getName(), app.getA_pakagename(), 2);
                remove(app);
            }
        };
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.applist_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        serchListView = new SerchListView(this);
        findViewById(R.id.applist_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serchListView.serchanimation((LinearLayout) findViewById(R.id.applist_bar), (ImageView) findViewById(R.id.applist_back),
                        (EditText) findViewById(R.id.applist_text), (ImageView) findViewById(R.id.applist_clear), "UNLOCKAPP");
            }
        });
    }

    public void serchlist_unloakapp(String text) {
        adapter.search(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        ((TextView) customNav.findViewById(R.id.screen_title)).setText(R.string.applist_unlocked_title);
        ((ImageView) customNav.findViewById(R.id.imageView2)).setImageResource(R.drawable.imageicon);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(customNav);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
