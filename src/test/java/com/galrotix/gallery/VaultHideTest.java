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
import com.galrotix.gallery.services.UNhide_servics;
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
    /**
     * Holds AsyncTask background work until runAll is called, so the test decides when copying
     * happens.
     */
    PausedExecutorService background = new PausedExecutorService();
    /**
     * Hidden copies are expected under this prefix plus ".Image/" or ".VIDEO/".
     */
    String vault = Utility.pathdata + "/" + Utility.fldername;

    @Before
    public void setUp() {
        // Registering under the "media" authority sends MediaStore URIs to a fresh in-memory
        // provider before each test.
        Robolectric.setupContentProvider(MediaProviderForTests.class, "media");
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    String image(String name, int bucket, long date) throws Exception {
        return media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, bucket, date);
    }

    /** A media file of album "Album<bucket>" in MediaStore. */
    String media(android.net.Uri uri, String name, int bucket, long date) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), "DCIM/" + bucket + "/" + name);
        FileUtils.writeStringToFile(f, name, "UTF-8");
        ContentValues v = new ContentValues();
        v.put("_data", f.getPath());
        v.put("bucket_id", bucket);
        v.put("bucket_display_name", "Album" + bucket);
        v.put("datetaken", date);
        app.getContentResolver().insert(uri, v);
        return f.getPath();
    }

    RecyclerView laidOut(Activity act, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = act.findViewById(id);
        // Measuring with 0 (UNSPECIFIED) and laying out at a fixed 1000x2000 makes the
        // RecyclerView create its rows without a real window, so getChildAt returns them.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    void copy(Intent start) {
        // Runs the service with the intent the app started, as create and then startCommand with
        // flags 0 and startId 1.
        Robolectric.buildService(Copy_in_vid_Service.class, start).create().startCommand(0, 1);
    }

    <T extends Activity> T started(Class<T> screen) {
        // Pops the next started activity, checks its class and builds it from that same intent, so
        // the extras reach it.
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    @Test
    public void albumsOnePerBucketNewestFirst() throws Exception {
        Activity empty = Robolectric.setupActivity(All_Album_Image.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noim_novideo_icon).getVisibility());
        assertEquals(app.getString(R.string.No_image_in_gallery_V), ((TextView) empty.findViewById(R.id.no_im_v_text)).getText().toString());

        // Bucket 1 holds dates 100 and 200 and bucket 2 holds 300. Album2 is expected first with
        // cover b, so albums are ordered by their newest date.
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
        // The class, bucket id and name are joined into one string and compared at once, for
        // example "...Show_All_Album_Image2Album2".
        assertEquals(Show_All_Album_Image.class.getName() + 2 + "Album2", open.getComponent().getClassName()
                + open.getLongExtra("BUCKETID", 0) + open.getStringExtra("BUCKETNAME"));
    }

    @Test
    public void hideChosenImagesWithProgressThenCancel() throws Exception {
        String a = image("a.png", 7, 100), b = image("b.png", 7, 200), c = image("c.png", 7, 300);
        Activity screen = Robolectric.buildActivity(Show_All_Album_Image.class,
                new Intent().putExtra("BUCKETID", 7L).putExtra("BUCKETNAME", "Trip")).setup().get();
        RecyclerView rv = laidOut(screen, R.id.album_image_recycler);
        // The dates 100, 200 and 300 put c, b, a at positions 0, 1, 2.
        rv.getChildAt(2).performClick(); // newest first: b at 1, a at 2
        rv.getChildAt(1).performClick();
        for (int run = 0; run < 2; run++) { // the second run, of c, is cancelled before it copies
            screen.findViewById(R.id.album_hide_button).performClick();
            copy(shadowOf(app).getNextStartedService());
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView count = dialog.findViewById(R.id.copy_count_text);
            if (run == 1) dialog.findViewById(R.id.copy_cancel).performClick();
            // runAll does the background copying. runOneTask delivers a single main-thread update,
            // so run 0 expects "1/2" with the dialog still open. The idle below must then show
            // "2/2" and close the dialog.
            background.runAll();
            shadowOf(Looper.getMainLooper()).runOneTask();
            if (run == 0) assertEquals("1/2 true", count.getText() + " " + dialog.isShowing());
            shadowOf(Looper.getMainLooper()).idle();
            // A cancelled run leaves the count text empty and the dialog closed.
            assertEquals(run == 0 ? "2/2 false" : " false", count.getText() + " " + dialog.isShowing());
            rv = laidOut(screen, R.id.album_image_recycler); // the album as it now is, nothing chosen
            assertEquals(1, rv.getChildCount());
            assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.vshow_check).getVisibility());
            rv.getChildAt(0).performClick();
        }
        // a and b were moved out, and c stayed because its run was cancelled.
        assertTrue(!new File(a).exists() && !new File(b).exists() && new File(c).exists());
        List<HidendataStore> hidden = new Hide_and_Unhide_DB(app).getHideData("image", "Trip");
        // Rows come back in the order b, a.
        assertEquals(List.of(b, a), hidden.stream().map(HidendataStore::getImage_orignal_path).toList());
        for (HidendataStore h : hidden)
            assertTrue(h.getHiden_folder_path().startsWith(vault + ".Image/") && new File(h.getHiden_folder_path()).exists());
    }

    @Test
    public void hideTwoVideosAndRestoreOneFromHome() throws Exception {
        String v1 = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "v1.mp4", 9, 100);
        String v2 = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "v2.mp4", 9, 200);
        image("a.png", 7, 100);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        shadowOf(app).getNextStartedService();
        home.findViewById(R.id.hidevideos).performClick();
        RecyclerView albums = laidOut(started(Videoes_Album_Activity.class), R.id.recyclerView);
        // Only bucket 9 is listed, because the image in bucket 7 does not belong on the video
        // album screen.
        assertEquals(1, albums.getChildCount());
        albums.getChildAt(0).performClick();
        Activity album = started(Show_All_Album_Video.class);
        RecyclerView rv = laidOut(album, R.id.album_image_recycler);
        rv.getChildAt(0).performClick();
        rv.getChildAt(1).performClick();
        album.findViewById(R.id.album_hide_button).performClick();
        copy(shadowOf(app).getNextStartedService());
        Dialog progress = ShadowDialog.getLatestDialog();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        // The album is empty once both videos are hidden.
        assertEquals(0, laidOut(album, R.id.album_image_recycler).getChildCount());
        assertTrue(!new File(v1).exists() && !new File(v2).exists());

        home.findViewById(R.id.videovault).performClick();
        TextView folder = (TextView) laidOut(started(RecyleviewActivityMain.class), R.id.vshow_folder_list).getChildAt(0);
        assertEquals("Album9", folder.getText().toString());
        folder.performClick();
        Activity hidden = started(Show_Hide_Video_Gridview.class);
        laidOut(hidden, R.id.vshow_image_grid).getChildAt(0).performClick(); // v2, hidden first
        hidden.findViewById(R.id.vshow_unhide).performClick();
        // utext is the confirm choice in the unhide dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        Robolectric.buildService(UNhide_servics.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored file holds the content that media() wrote, so the bytes made it through the
        // vault and back.
        assertEquals("v2.mp4", FileUtils.readFileToString(new File(v2), "UTF-8"));
        // The restored path was handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(v2));
        List<HidendataStore> left = new Hide_and_Unhide_DB(app).getHideData("video", "Album9");
        assertEquals(List.of(v1), left.stream().map(HidendataStore::getImage_orignal_path).toList());
        assertTrue(left.get(0).getHiden_folder_path().startsWith(vault + ".VIDEO/"));
        // The open grid refreshes to the one video still hidden.
        assertEquals(1, laidOut(hidden, R.id.vshow_image_grid).getChildCount());
    }
}
