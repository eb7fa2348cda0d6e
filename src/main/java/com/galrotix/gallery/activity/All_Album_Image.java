/*
 * Lists the device's media albums (MediaStore buckets) in a RecyclerView. onCreate sets up the
 * toolbar and item spacing. getPhotoList then queries album_media for one row per bucket, newest
 * first, fills arrayListAlbums and installs a grid adapter. NoImageIconshoe then shows an
 * empty-state icon and text when no album was found. setLinearRecyclerView and setGridRecyclerView
 * rebuild the adapter over the same list to switch layouts, and the static all_Album_Image lets
 * other classes reach the instance.
 */
package com.galrotix.gallery.activity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrotix.gallery.KillAllActivity;
import com.galrotix.gallery.R;
import com.galrotix.gallery.adapter.GalleryAlbumAdapter;
import com.galrotix.gallery.model.GalleryPhotoAlbum;
import com.galrotix.gallery.view.GridSpacingItemDecoration;
import com.galrotix.gallery.view.TabClass;

import java.util.ArrayList;

public class All_Album_Image extends AppCompatActivity {


    /**
     * Set in onCreate, so it refers to the most recently created instance.
     */
    public static All_Album_Image all_Album_Image;
    RecyclerView mRecyclerView;
    public GalleryAlbumAdapter galleryAlbumAdapter;
    private ArrayList<GalleryPhotoAlbum> arrayListAlbums;
    public static int chakelayout = 1;
    /**
     * The media whose buckets are listed, and the screen that a tapped album opens; the video
     * albums (Videoes_Album_Activity) set their own before onCreate.
     */
    public Uri album_media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public Class<?> album_screen = Show_All_Album_Image.class;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all__album__image);
        all_Album_Image = this;
        KillAllActivity.kill_activity(all_Album_Image);
        mRecyclerView= (RecyclerView)findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // Spacing is 1.5% of the display height: a 1920 px height gives 28.8, truncated to 28 by
        // the int cast.
        int spacing = (int) (getWindowManager().getDefaultDisplay().getHeight() * (1.5d / 100));
        // The same TabClass.Rowandcolum() count is used for the GridLayoutManager in
        // setGridRecyclerView. The decoration is added once, here, and stays when the layout is
        // switched.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(TabClass.Rowandcolum(), spacing, false));
        arrayListAlbums = new ArrayList<>();
        actiobar();
        // Must run before NoImageIconshoe, which reads the list filled here.
        getPhotoList();
        NoImageIconshoe();
    }


    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView screen_title= (TextView)customNav.findViewById(R.id.screen_title);
        ImageView imageView2= (ImageView)customNav.findViewById(R.id.imageView2);
        screen_title.setText(getResources().getString(R.string.Add_Images_V));

        imageView2.setImageResource(R.drawable.imageicon);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // setStatusBarColor exists from API 21, the first level above KITKAT.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal = true;
        switch (item.getItemId()) {
            // Home is the up arrow enabled in actiobar, and it acts like back.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                returnVal = super.onOptionsItemSelected(item);
        }
        return returnVal;
    }


    private void getPhotoList() {
        // The selection below refers to the first two columns by position: 1 is BUCKET_ID and 2 is
        // BUCKET_DISPLAY_NAME.
        final String[] PROJECTION_BUCKET = {MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Images.ImageColumns.DATA};
        Uri images = album_media;

        // Injects a GROUP BY clause through the selection to get one row per bucket
        final String BUCKET_GROUP_BY =
                "1) GROUP BY 1,(2";
        // With the grouping, MAX is taken within each bucket, so albums are ordered by their most
        // recent date taken.
        final String BUCKET_ORDER_BY = "MAX(datetaken) DESC";

        Cursor cur = getContentResolver().query(images,
                PROJECTION_BUCKET,
                BUCKET_GROUP_BY,
                null, BUCKET_ORDER_BY);
        Log.v("ListingImages", " query count=" + cur.getCount());

        // An empty result skips the loop, leaving the list empty for the empty-state check.
        if (cur.moveToFirst()) {
            String bucket;
            String date;
            String data;
            long bucket_id;
            int bucketColumn = cur.getColumnIndex(
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

            int dateColumn = cur.getColumnIndex(
                    MediaStore.Images.Media.DATE_TAKEN);

            int dataColumn = cur.getColumnIndex(MediaStore.Images.Media.DATA);
            int bucketIdColumn = cur.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);

            do {

                bucket = cur.getString(bucketColumn);
                date = cur.getString(dateColumn);
                data = cur.getString(dataColumn);
                bucket_id = cur.getInt(bucketIdColumn);

                // Rows with a null or empty bucket name are dropped, so those files get no album
                // entry.
                if (bucket != null && bucket.length() > 0) {
                    GalleryPhotoAlbum galleryPhotoAlbum = new GalleryPhotoAlbum();
                    galleryPhotoAlbum.setBucketId(bucket_id);
                    galleryPhotoAlbum.setBucketName(bucket);
                    galleryPhotoAlbum.setDateTaken(date);
                    galleryPhotoAlbum.setData(data);
                    arrayListAlbums.add(galleryPhotoAlbum);
                    Log.v("ListingImages", " bucket=" + bucket + "  date_taken=" + date + "  _data=" + data + " bucket_id=" + bucket_id);
                }


            } while (cur.moveToNext());

        }

        // Closed before the adapter is built, since the album objects already hold the values they
        // need.
        cur.close();
        setGridRecyclerView();
    }

    /**
     * Counts images whose BUCKET_ID equals bucketId, always from the external images table
     * regardless of album_media. Any exception leaves the count at 0.
     */
    private int photoCountByAlbum(long bucketId) {
        int count = 0;

        try {
            Cursor mPhotoCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Images.Media.BUCKET_ID + " =" + " \"" + bucketId + "\"", null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC");

            if (mPhotoCursor.getCount() > 0) {
                count = mPhotoCursor.getCount();
            } else {
                count = 0;
                mPhotoCursor.close();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Passes false where setGridRecyclerView passes true, and shares the same list, so switching
     * keeps the loaded albums.
     */
    public void setLinearRecyclerView() {
        galleryAlbumAdapter = new GalleryAlbumAdapter(this, all_Album_Image, arrayListAlbums, false, mRecyclerView);//methaod call to Linear
        mRecyclerView.setAdapter(galleryAlbumAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    /**
     * Called at the end of getPhotoList, so the grid is the starting layout.
     */
    public void setGridRecyclerView() {
        galleryAlbumAdapter = new GalleryAlbumAdapter(this, all_Album_Image, arrayListAlbums, true, mRecyclerView);//methaod call to grid
        mRecyclerView.setAdapter(galleryAlbumAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.Rowandcolum()));
    }
    @SuppressLint("WrongConstant")
    private void NoImageIconshoe() {
        ImageView noim_novideo_icon = (ImageView)findViewById(R.id.noim_novideo_icon);
        TextView no_im_v_text = (TextView)findViewById(R.id.no_im_v_text);
        // Checked once after loading; the icon and text are made visible only when no bucket
        // passed the filter.
        if (arrayListAlbums.size() == 0) {
            noim_novideo_icon.setImageResource(R.drawable.noimageicon);
            noim_novideo_icon.setVisibility(View.VISIBLE);
            no_im_v_text.setVisibility(View.VISIBLE);
            no_im_v_text.setText(getResources().getString(R.string.No_image_in_gallery_V));
        }
    }
}
