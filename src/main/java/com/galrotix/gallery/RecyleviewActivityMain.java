package com.galrotix.gallery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrotix.gallery.fragment.Show_RecyleView_Image;

import java.util.ArrayList;

/**
 * The vault: one row per folder of hidden images. A tap opens the folder's images.
 */
public class RecyleviewActivityMain extends AppCompatActivity {
    public static RecyleviewActivityMain tabbarActivityMain;
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyleview_main);
        tabbarActivityMain = this;
        KillAllActivity.kill_activity(tabbarActivityMain);
        mRecyclerView = (RecyclerView) findViewById(R.id.vshow_folder_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        actiobar();
    }

    /**
     * Reloaded on every return, so a folder emptied by unhide or delete drops out.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mRecyclerView.setAdapter(new FolderAdapter(new Hide_and_Unhide_DB(this).getFolders("image")));
    }

    class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<String> folders;

        FolderAdapter(ArrayList<String> folders) {
            this.folders = folders;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(RecyleviewActivityMain.this)
                    .inflate(R.layout.vshow_folder_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final String folder = folders.get(position);
            ((TextView) holder.itemView).setText(folder);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RecyleviewActivityMain.this, Show_RecyleView_Image.class);
                    intent.putExtra("FOLDERNAME", folder);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }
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

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView txtTitle = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView backicon = (ImageView) customNav.findViewById(R.id.imageView2);
        backicon.setImageResource(R.drawable.imageicon);
        txtTitle.setText(getResources().getString(R.string.vshow_vault));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(customNav);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }
}
