package com.galrotix.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.*;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.galrotix.gallery.activity.*;
import com.galrotix.gallery.database.DataBaseUnlockapp;
import com.galrotix.gallery.services.Copy_in_vid_Service;
import com.galrotix.gallery.view.*;

import org.apache.commons.io.FileUtils;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class VaultHideTest {
    Application app = RuntimeEnvironment.getApplication();
    PausedExecutorService background = new PausedExecutorService();
    String vault = Utility.pathdata + "/" + Utility.fldername;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaProviderForTests.class, "media");
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /** An image file of album "Album<bucket>" in MediaStore. */
    String image(String name, int bucket, long date) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), "DCIM/" + bucket + "/" + name);
        FileUtils.writeStringToFile(f, name, "UTF-8");
        ContentValues v = new ContentValues();
        v.put("_data", f.getPath());
        v.put("bucket_id", bucket);
        v.put("bucket_display_name", "Album" + bucket);
        v.put("datetaken", date);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        return f.getPath();
    }

    RecyclerView laidOut(Activity act, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = act.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    void copy(Intent start) {
        Robolectric.buildService(Copy_in_vid_Service.class, start).create().startCommand(0, 1);
    }

    @Test
    public void albumsOnePerBucketNewestFirst() throws Exception {
        Activity empty = Robolectric.setupActivity(All_Album_Image.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noim_novideo_icon).getVisibility());
        assertEquals(app.getString(R.string.No_image_in_gallery_V), ((TextView) empty.findViewById(R.id.no_im_v_text)).getText().toString());

        image("a.png", 1, 100);
        String b = image("b.png", 2, 300);
        image("c.png", 1, 200);
        Activity albums = Robolectric.setupActivity(All_Album_Image.class);
        RecyclerView rv = laidOut(albums, R.id.recyclerView);
        assertEquals(2, rv.getChildCount());
        for (int i = 0; i < 2; i++)
            assertEquals("Album" + (2 - i), ((TextView) rv.getChildAt(i).findViewById(R.id.album_name)).getText().toString());
        ImageView cover = rv.getChildAt(0).findViewById(R.id.album_cover);
        assertEquals(b, shadowOf(((BitmapDrawable) cover.getDrawable()).getBitmap()).getCreatedFromPath());
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(albums).getNextStartedActivity();
        assertEquals(Show_All_Album_Image.class.getName() + 2 + "Album2", open.getComponent().getClassName()
                + open.getLongExtra("BUCKETID", 0) + open.getStringExtra("BUCKETNAME"));
    }

    @Test
    public void hideChosenImagesWithProgressThenCancel() throws Exception {
        String a = image("a.png", 7, 100), b = image("b.png", 7, 200);
        image("c.png", 7, 300);
        Activity screen = Robolectric.buildActivity(Show_All_Album_Image.class,
                new Intent().putExtra("BUCKETID", 7L).putExtra("BUCKETNAME", "Trip")).setup().get();
        RecyclerView rv = laidOut(screen, R.id.album_image_recycler);
        rv.getChildAt(2).performClick(); // newest first: b at 1, a at 2
        rv.getChildAt(1).performClick();
        for (int run = 0; run < 2; run++) { // the second run is cancelled before it copies
            screen.findViewById(R.id.album_hide_button).performClick();
            copy(shadowOf(app).getNextStartedService());
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView count = dialog.findViewById(R.id.copy_count_text);
            if (run == 1) dialog.findViewById(R.id.copy_cancel).performClick();
            background.runAll();
            shadowOf(Looper.getMainLooper()).runOneTask();
            if (run == 0) assertEquals("1/2 true", count.getText() + " " + dialog.isShowing());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(run == 0 ? "2/2 false" : " false", count.getText() + " " + dialog.isShowing());
        }
        List<HidendataStore> hidden = new Hide_and_Unhide_DB(app).getHideData("image", "Trip");
        assertEquals(List.of(b, a), hidden.stream().map(HidendataStore::getImage_orignal_path).toList());
        for (HidendataStore h : hidden)
            assertTrue(h.getHiden_folder_path().startsWith(vault + ".Image/") && new File(h.getHiden_folder_path()).exists());
    }

    @Test
    public void hideVideoThenRestore() throws Exception {
        File clip = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        FileUtils.writeStringToFile(clip, "VIDEO", "UTF-8");
        new DataBaseUnlockapp(app).insertApp_lock_unlock(clip.getPath());
        copy(new Intent().putExtra("ACTIVITY", "video").putExtra("Foldername", "Clips"));
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        String h = new Hide_and_Unhide_DB(app).getHideData("video", "Clips").get(0).getHiden_folder_path();
        assertTrue(h.startsWith(vault + ".VIDEO/") && new File(h).exists());

        clip.delete();
        new Image_Video_Copy().Unhide_video(h, clip.getPath(), app);
        assertEquals("VIDEO", FileUtils.readFileToString(clip, "UTF-8"));
        assertTrue(new Hide_and_Unhide_DB(app).getHideData("video", "Clips").isEmpty() && !new File(h).exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(clip.getAbsolutePath()));
    }
}
