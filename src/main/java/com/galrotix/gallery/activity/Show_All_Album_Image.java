package com.galrotix.gallery.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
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

import com.galrotix.gallery.Copydilog;
import com.galrotix.gallery.KillAllActivity;
import com.galrotix.gallery.R;
import com.galrotix.gallery.database.DataBaseUnlockapp;
import com.galrotix.gallery.services.Copy_in_vid_Service;
import com.galrotix.gallery.view.TabClass;
import com.galrotix.gallery.view.Utility;

import java.util.ArrayList;

/**
 * One album's images (extras "BUCKETID" and "BUCKETNAME"), newest first. Taps select images;
 * "Hide" hands the selected paths to Copy_in_vid_Service through DataBaseUnlockapp.
 */
public class Show_All_Album_Image extends AppCompatActivity {
    public static Show_All_Album_Image show_All_Album_Image;
    String bucketname;
    ArrayList<String> image_paths = new ArrayList<>();
    ArrayList<String> selected_paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all_album_image);
        show_All_Album_Image = this;
        KillAllActivity.kill_activity(show_All_Album_Image);
        bucketname = getIntent().getStringExtra("BUCKETNAME");
        actiobar();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.BUCKET_ID + "=?",
                new String[]{String.valueOf(getIntent().getLongExtra("BUCKETID", 0))},
                MediaStore.Images.Media.DATE_TAKEN + " DESC");
        while (cursor.moveToNext()) {
            image_paths.add(cursor.getString(0));
        }
        cursor.close();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.album_image_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
        recyclerView.setAdapter(new AlbumImageAdapter());
        findViewById(R.id.album_hide_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide_selected();
            }
        });
    }

    /**
     * Replaces the list in DataBaseUnlockapp with the selection and starts the copy. Nothing
     * happens when nothing is selected.
     */
    private void hide_selected() {
        if (selected_paths.isEmpty())
            return;
        DataBaseUnlockapp dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
        dataBaseUnlockapp.removeAll_lock_unlock();
        for (String path : selected_paths) {
            dataBaseUnlockapp.insertApp_lock_unlock(path);
        }
        Intent intent = new Intent(this, Copy_in_vid_Service.class);
        intent.putExtra("ACTIVITY", "image");
        intent.putExtra("Foldername", bucketname);
        startService(intent);
    }

    /**
     * Shows the copy progress over this screen; Copy_in_vid_Service calls it as the copy starts.
     */
    public static void progress_dilog_Call() {
        new Copydilog(show_All_Album_Image).show();
    }

    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView txtTitle = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView backicon = (ImageView) customNav.findViewById(R.id.imageView2);
        backicon.setImageResource(R.drawable.imageicon);
        txtTitle.setText(bucketname);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Grid of the album's images; a tap toggles the image in selected_paths and its mark.
     */
    class AlbumImageAdapter extends RecyclerView.Adapter<AlbumImageAdapter.ImageHolder> {

        class ImageHolder extends RecyclerView.ViewHolder {
            ImageView album_image_photo;
            View album_image_check;

            ImageHolder(View itemView) {
                super(itemView);
                album_image_photo = (ImageView) itemView.findViewById(R.id.album_image_photo);
                album_image_check = itemView.findViewById(R.id.album_image_check);
            }
        }

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageHolder holder = new ImageHolder(LayoutInflater.from(Show_All_Album_Image.this).inflate(R.layout.album_image_item, parent, false));
            Utility.setimageview_show(holder.album_image_photo);
            return holder;
        }

        @Override
        public void onBindViewHolder(final ImageHolder holder, int position) {
            final String path = image_paths.get(position);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            holder.album_image_photo.setImageBitmap(BitmapFactory.decodeFile(path, options));
            holder.album_image_check.setVisibility(selected_paths.contains(path) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selected_paths.remove(path))
                        selected_paths.add(path);
                    holder.album_image_check.setVisibility(selected_paths.contains(path) ? View.VISIBLE : View.GONE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return image_paths.size();
        }
    }
}
