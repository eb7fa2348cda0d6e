package com.galrotix.gallery.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrotix.gallery.Hide_and_Unhide_DB;
import com.galrotix.gallery.KillAllActivity;
import com.galrotix.gallery.Multiunhideiage;
import com.galrotix.gallery.Permanently_filesdeletedilog;
import com.galrotix.gallery.R;
import com.galrotix.gallery.adapter.Recyleview_ImageAdapter;
import com.galrotix.gallery.view.HidendataStore;
import com.galrotix.gallery.view.TabClass;
import com.galrotix.gallery.view.Utility;

import java.io.File;
import java.util.ArrayList;

/**
 * The hidden images of one vault folder (extra "FOLDERNAME"), with Unhide and Delete for the
 * selected ones. Show_Hide_Video_Gridview is this screen over hidden videos.
 */
public class Show_RecyleView_Image extends AppCompatActivity {
    public static Show_RecyleView_Image show_RecyleView_Image;
    RecyclerView mRecyclerView;
    Recyleview_ImageAdapter mAdapter;
    /**
     * The records behind the grid, in the same order, so an adapter position indexes both.
     */
    ArrayList<HidendataStore> hidedata;
    String foldername;
    /**
     * The kind of hidden media shown, as Hide_and_Unhide_DB records it.
     */
    public String type = "image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_recyle_view_image);
        show_RecyleView_Image = this;
        KillAllActivity.kill_activity(show_RecyleView_Image);
        foldername = getIntent().getStringExtra("FOLDERNAME");
        mRecyclerView = (RecyclerView) findViewById(R.id.vshow_image_grid);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
        Utility.setactionbar(this, foldername, R.drawable.imageicon);
        refresh();

        findViewById(R.id.vshow_unhide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Multiunhideiage(Show_RecyleView_Image.this, mAdapter, false, foldername).show();
            }
        });
        findViewById(R.id.vshow_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String[]> paths = new ArrayList<>();
                for (int position : mAdapter.getSelectedItems()) {
                    HidendataStore item = hidedata.get(position);
                    paths.add(new String[]{item.getHiden_folder_path(), item.getImage_orignal_path()});
                }
                new Permanently_filesdeletedilog(Show_RecyleView_Image.this, mAdapter, paths).show();
            }
        });
    }

    /**
     * Reloads the folder's hidden images; the new adapter starts with nothing selected.
     */
    public void refresh() {
        hidedata = new Hide_and_Unhide_DB(this).getHideData(type, foldername);
        ArrayList<String> paths = new ArrayList<>();
        for (HidendataStore item : hidedata) {
            paths.add(item.getHiden_folder_path());
        }
        mAdapter = new Recyleview_ImageAdapter(this, paths);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Deletes each {hidden, original} pair's hidden file and record, then reloads this screen's
     * folder. Its one caller, Permanently_filesdeletedilog, passes folder "" and action "DELETE",
     * so neither is read, nor the adapter: the reload replaces it.
     */
    public void MoveTask(Activity activity, String folder, String action, Recyleview_ImageAdapter adapter, ArrayList<String[]> paths) {
        Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(activity);
        for (String[] path : paths) {
            new File(path[0]).delete();
            hide_and_Unhide_DB.remove(path[0]);
        }
        refresh();
    }
}
