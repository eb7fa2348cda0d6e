package com.galrotix.gallery.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrotix.gallery.Copydilog;
import com.galrotix.gallery.KillAllActivity;
import com.galrotix.gallery.R;
import com.galrotix.gallery.adapter.Hide_ImageAdapter;
import com.galrotix.gallery.database.DataBaseUnlockapp;
import com.galrotix.gallery.services.Copy_in_vid_Service;
import com.galrotix.gallery.view.TabClass;
import com.galrotix.gallery.view.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * One album's images (extras "BUCKETID" and "BUCKETNAME"), newest first. Taps select images;
 * "Hide" hands the selected paths to Copy_in_vid_Service through DataBaseUnlockapp.
 * Show_All_Album_Video is this screen over the album's videos.
 */
public class Show_All_Album_Image extends AppCompatActivity {
    public static Show_All_Album_Image show_All_Album_Image;
    String bucketname;
    ArrayList<String> image_paths;
    RecyclerView recyclerView;
    Hide_ImageAdapter adapter;
    /**
     * The media listed, and its kind for Copy_in_vid_Service's "ACTIVITY".
     */
    Uri media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    String kind = "image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all_album_image);
        show_All_Album_Image = this;
        KillAllActivity.kill_activity(show_All_Album_Image);
        bucketname = getIntent().getStringExtra("BUCKETNAME");
        Utility.setactionbar(this, bucketname, R.drawable.imageicon);
        recyclerView = (RecyclerView) findViewById(R.id.album_image_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
        refresh();
        findViewById(R.id.album_hide_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide_selected(adapter.getSelectedItems());
            }
        });
    }

    /**
     * Lists the album as it is now, with nothing selected; Copy_in_vid_Service calls it when the
     * copy ends.
     */
    public void refresh() {
        image_paths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(media,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.BUCKET_ID + "=?",
                new String[]{String.valueOf(getIntent().getLongExtra("BUCKETID", 0))},
                MediaStore.Images.Media.DATE_TAKEN + " DESC");
        while (cursor.moveToNext()) {
            image_paths.add(cursor.getString(0));
        }
        cursor.close();
        adapter = new Hide_ImageAdapter(this, image_paths);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the list in DataBaseUnlockapp with the selection and starts the copy. Nothing
     * happens when nothing is selected.
     */
    private void hide_selected(List<Integer> selected) {
        if (selected.isEmpty())
            return;
        DataBaseUnlockapp dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
        dataBaseUnlockapp.removeAll_lock_unlock();
        for (int position : selected) {
            dataBaseUnlockapp.insertApp_lock_unlock(image_paths.get(position));
        }
        Intent intent = new Intent(this, Copy_in_vid_Service.class);
        intent.putExtra("ACTIVITY", kind);
        intent.putExtra("Foldername", bucketname);
        startService(intent);
    }

    /**
     * Shows the copy progress over this screen (or Show_All_Album_Video's); Copy_in_vid_Service
     * calls it as the copy starts. With no screen open the copy runs without it.
     */
    public static void progress_dilog_Call() {
        if (show_All_Album_Image != null)
            new Copydilog(show_All_Album_Image).show();
    }
}
