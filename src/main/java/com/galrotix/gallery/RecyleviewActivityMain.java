/*
 * Lists the albums that hold hidden items by asking Hide_and_Unhide_DB.getFolders for image or
 * video rows, depending on whether the intent's "TYPE" extra equals "video". onCreate fixes the
 * mode and the title once. onResume builds a fresh FolderAdapter from the database each time the
 * screen shows. Each row is a bare TextView with the folder name, and tapping it passes that name
 * as "FOLDERNAME" to the screen for the chosen mode.
 */
package com.galrotix.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrotix.gallery.fragment.Show_RecyleView_Image;
import com.galrotix.gallery.view.Utility;

import java.util.ArrayList;

/**
 * The vault: one row per folder of hidden images, or of hidden videos with extra "TYPE" "video".
 * A tap opens the folder in Show_RecyleView_Image, or Show_Hide_Video_Gridview.
 */
public class RecyleviewActivityMain extends AppCompatActivity {
    public static RecyleviewActivityMain tabbarActivityMain;
    RecyclerView mRecyclerView;
    boolean video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyleview_main);
        tabbarActivityMain = this;
        KillAllActivity.kill_activity(tabbarActivityMain);
        mRecyclerView = (RecyclerView) findViewById(R.id.vshow_folder_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra gives null, which equals() treats as not "video", so the plain vault
        // shows images.
        video = "video".equals(getIntent().getStringExtra("TYPE"));
        Utility.setactionbar(this, getString(video ? R.string.vshow_video_vault : R.string.vshow_vault), R.drawable.imageicon);
    }

    /**
     * Reloaded on every return, so a folder emptied by unhide or delete drops out.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mRecyclerView.setAdapter(new FolderAdapter(new Hide_and_Unhide_DB(this).getFolders(video ? "video" : "image")));
    }

    class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<String> folders;

        FolderAdapter(ArrayList<String> folders) {
            this.folders = folders;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // onBindViewHolder casts the inflated root to TextView, so vshow_folder_item must have
            // a TextView at its root. The empty anonymous subclass is needed because
            // RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(RecyleviewActivityMain.this)
                    .inflate(R.layout.vshow_folder_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // folder is final so the click listener below captures this row's name. The listener
            // is replaced on each bind, so a reused holder opens the folder it shows now.
            final String folder = folders.get(position);
            ((TextView) holder.itemView).setText(folder);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // video is read at tap time from the activity; it is set only in onCreate.
                    Intent intent = new Intent(RecyleviewActivityMain.this, video ? Show_Hide_Video_Gridview.class : Show_RecyleView_Image.class);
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
}
