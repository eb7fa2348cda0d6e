/*
 * Robolectric tests cover the vault viewing screens. Before each test, two images are hidden into
 * folder "Trip" through Image_Video_Copy.Hide_Image, and the originals are removed. The tests
 * check the folder list, unhiding through UNhide_servics, the delete-mode variant of the unhide
 * dialog, and permanent delete with cancel and confirm. AsyncTasks run inline, and state is read
 * back from Hide_and_Unhide_DB, from the disk and from the grid adapter's item count.
 */
package com.galrotix.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galrotix.gallery.adapter.Hide_ImageAdapter;
import com.galrotix.gallery.fragment.Show_RecyleView_Image;
import com.galrotix.gallery.services.UNhide_servics;
import com.galrotix.gallery.view.HidendataStore;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VaultShowTest {
    Application app = RuntimeEnvironment.getApplication();
    File a, b;

    /** Two images hidden in folder "Trip", originals gone. */
    @Before
    public void hideTwo() throws Exception {
        // Runnable::run makes each AsyncTask's background work run at once on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        a = new File(dir, "a.jpg");
        b = new File(dir, "b.jpg");
        FileUtils.writeStringToFile(a, "AAA", "UTF-8");
        FileUtils.writeStringToFile(b, "BBB", "UTF-8");
        new Image_Video_Copy().Hide_Image(a.getPath(), app, "Trip");
        Thread.sleep(5); // hidden names are millisecond stamps
        new Image_Video_Copy().Hide_Image(b.getPath(), app, "Trip");
        a.delete();
        b.delete();
    }

    List<HidendataStore> hidden() {
        return new Hide_and_Unhide_DB(app).getHideData("image", "Trip");
    }

    RecyclerView laidOut(android.app.Activity act, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = act.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    /**
     * The FOLDERNAME extra selects which hidden folder the grid shows.
     */
    Show_RecyleView_Image open() {
        Intent i = new Intent(app, Show_RecyleView_Image.class).putExtra("FOLDERNAME", "Trip");
        return Robolectric.buildActivity(Show_RecyleView_Image.class, i).setup().get();
    }

    void tap(Show_RecyleView_Image s, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so each
        // tap lays the grid out first.
        laidOut(s, R.id.vshow_image_grid).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /**
     * Checks that the next started service is UNhide_servics, runs it, then idles so its
     * main-thread results reach the screen.
     */
    void runService() {
        Intent i = shadowOf(app).getNextStartedService();
        assertEquals(UNhide_servics.class.getName(), i.getComponent().getClassName());
        Robolectric.buildService(UNhide_servics.class, i).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts adapter items instead of attached rows, so no layout is needed.
     */
    int shown(Show_RecyleView_Image s) {
        return ((RecyclerView) s.findViewById(R.id.vshow_image_grid)).getAdapter().getItemCount();
    }

    @Test
    public void vaultListsFolderAndOpensItsImages() {
        RecyleviewActivityMain main = Robolectric.buildActivity(RecyleviewActivityMain.class).setup().get();
        RecyclerView list = laidOut(main, R.id.vshow_folder_list);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView row = (TextView) list.getChildAt(0);
        assertEquals("Trip", row.getText().toString());
        row.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Show_RecyleView_Image.class.getName(), next.getComponent().getClassName());
        Show_RecyleView_Image s = Robolectric.buildActivity(Show_RecyleView_Image.class, next).setup().get();
        assertEquals(2, shown(s));
    }

    @Test
    public void unhideRestoresSelectedAndDeleteModeDeletes() throws Exception {
        Show_RecyleView_Image s = open();
        // Grid position 0 and database row 0 are both a, because a was hidden first.
        String hiddenA = hidden().get(0).getHiden_folder_path();
        String hiddenB = hidden().get(1).getHiden_folder_path();
        tap(s, 0);
        s.findViewById(R.id.vshow_unhide).performClick();
        dialogClick(R.id.utext);
        runService();
        assertEquals("AAA", FileUtils.readFileToString(a, "UTF-8"));
        assertFalse(new File(hiddenA).exists());
        // One row is left, and it is b's.
        assertEquals(1, hidden().size());
        assertEquals(b.getPath(), hidden().get(0).getImage_orignal_path());
        assertEquals(1, shown(s));

        tap(s, 0);
        Hide_ImageAdapter adapter = (Hide_ImageAdapter) ((RecyclerView) s.findViewById(R.id.vshow_image_grid)).getAdapter();
        // With true as the third argument, confirming removes b's hidden copy without recreating
        // b, as the next checks show.
        new Multiunhideiage(s, adapter, true, "Trip").show();
        dialogClick(R.id.utext);
        runService();
        assertFalse(new File(hiddenB).exists());
        assertFalse(b.exists());
        assertEquals(0, hidden().size());
        assertEquals(0, shown(s));
    }

    @Test
    public void deletePermanentlyOnlyOnConfirm() {
        Show_RecyleView_Image s = open();
        String hiddenA = hidden().get(0).getHiden_folder_path();
        String hiddenB = hidden().get(1).getHiden_folder_path();
        // Position 1 is b, the image hidden second.
        tap(s, 1);
        s.findViewById(R.id.vshow_delete).performClick();
        // ctext cancels, so nothing changes on disk or in the database.
        dialogClick(R.id.ctext);
        assertEquals(2, hidden().size());
        assertTrue(new File(hiddenB).exists());

        s.findViewById(R.id.vshow_delete).performClick();
        // utext confirms, so only the chosen hidden file and its row are removed.
        dialogClick(R.id.utext);
        assertFalse(new File(hiddenB).exists());
        assertTrue(new File(hiddenA).exists());
        assertEquals(1, hidden().size());
        assertEquals(hiddenA, hidden().get(0).getHiden_folder_path());
        assertEquals(1, shown(s));
    }
}
