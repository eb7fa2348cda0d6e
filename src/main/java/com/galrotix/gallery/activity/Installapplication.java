package com.galrotix.gallery.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
import com.galrotix.gallery.model.Applications;

import java.util.ArrayList;

/**
 * Every launchable app with its lock state; a tap locks the app, or unlocks it if locked.
 */
public class Installapplication extends AppCompatActivity {
    public static Installapplication installapplication;
    private AppListAdapter<Applications> adapter;
    // One per screen: its second call reverses the reveal that the first started.
    private SerchListView serchListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        installapplication = this;
        KillAllActivity.kill_activity(installapplication);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);
        actiobar();

        final DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(this);
        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<Applications> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String pkg = info.activityInfo.packageName;
            apps.add(new Applications(info.loadIcon(pm), info.loadLabel(pm).toString(), pkg, dataBaseAdapter.islockapp(pkg) ? 1 : 0));
        }
        adapter = new AppListAdapter<Applications>(apps) {
            @Override
            protected String name(Applications app) {
                return app.getName();
            }

            @Override
            protected Drawable icon(Applications app) {
                return app.getIcon();
            }

            @Override
            protected boolean locked(Applications app) {
                return app.isStatus() == 1;
            }

            @Override
            protected void onTap(Applications app) {
                if (app.isStatus() == 1) {
                    dataBaseAdapter.remove(app.getA_pakagename());
                    app.setStatus(0);
                } else {
                    dataBaseAdapter.insertApp(app.getName(), app.getA_pakagename(), 1);
                    app.setStatus(1);
                }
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
                        (EditText) findViewById(R.id.applist_text), (ImageView) findViewById(R.id.applist_clear), "ALLAPP");
            }
        });
    }

    public void serchlist(String text) {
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
        ((TextView) customNav.findViewById(R.id.screen_title)).setText(R.string.applist_all_title);
        ((ImageView) customNav.findViewById(R.id.imageView2)).setImageResource(R.drawable.imageicon);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(customNav);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
