/*
 * Robolectric tests for three app-list screens: every launchable app (Installapplication), apps
 * stored as locked (LockedApplication), and recorded apps that are not locked
 * (UnlockedApplication). Each test first seeds the shadow package manager and two databases, then
 * opens a screen. It reads the RecyclerView rows back as sorted "name:state" strings, taps rows by
 * name, and checks both the rows and the databases. The fields share the application context, so
 * rows written through them are what the screens are expected to show. search() repeats one
 * reveal, filter, clear and back sequence on whichever screen it is given.
 */
package com.galrotix.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galrotix.gallery.activity.Installapplication;
import com.galrotix.gallery.database.DataBaseAdapter;
import com.galrotix.gallery.lock.LockedApplication;
import com.galrotix.gallery.model.UnlockAppData;
import com.galrotix.gallery.unlock.DataBaseUnlockapp1;
import com.galrotix.gallery.unlock.UnlockedApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppListsTest {
    /**
     * The application context shared by both databases and every activity built by Robolectric in
     * this class.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Lock table: insertApp stores a locked app, and islockapp reports whether a package is in it.
     */
    private final DataBaseAdapter locked = new DataBaseAdapter(ctx);
    /**
     * Recorded-app table; the asserts pair status 2 with a locked app and status 1 with an
     * unlocked one.
     */
    private final DataBaseUnlockapp1 recorded = new DataBaseUnlockapp1(ctx);

    /** Installs a launchable app with this label. */
    private void app(String pkg, String label) throws Exception {
        // Installs a package with a label and gives it an activity with a MAIN/LAUNCHER filter;
        // without that filter the package would not count as launchable for the all-apps screen.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager pm = shadowOf(ctx.getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    private void record(String name, String pkg) {
        // Records the app with a null id and status 1, the value the asserts treat as unlocked.
        recorded.Unlockapp_insertApp(new UnlockAppData(null, name, pkg, 1));
    }

    /**
     * Linear scan of all recorded rows; returns 0 when the package was never recorded, which no
     * stored status uses here.
     */
    private int recordedStatus(String pkg) {
        for (UnlockAppData d : recorded.getAllapps()) {
            if (d.getA_pakagename().equals(pkg)) return d.isStatus();
        }
        return 0;
    }

    private static String text(View row, int id) {
        // Throws ClassCastException or NullPointerException if the id is missing or is not a
        // TextView, failing the test.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The shown rows as "name:state", sorted. */
    private static List<String> rows(Activity a) {
        // Runs pending main-looper work first, so adapter updates from earlier taps are laid out
        // before the children are read; getChildCount only covers attached row views.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.applist_recycler);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(text(row, R.id.applist_row_name) + ":" + text(row, R.id.applist_row_state));
        }
        // Sorting makes the expected lists independent of the order the screen displays rows in.
        Collections.sort(out);
        return out;
    }

    /**
     * Clicks every attached row with that exact name and does not idle; the following rows() call
     * runs the resulting updates.
     */
    private static void tap(Activity a, String name) {
        RecyclerView list = a.findViewById(R.id.applist_recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text(row, R.id.applist_row_name).equals(name)) row.performClick();
        }
    }

    @Test
    public void allAppsListsLaunchableAppsAndTapTogglesTheLock() throws Exception {
        app("com.x.camera", "Camera");
        app("com.x.maps", "Maps");
        locked.insertApp("Maps", "com.x.maps", 1);
        Activity a = Robolectric.buildActivity(Installapplication.class).setup().get();
        // The "Gallery Lock" row comes from the app under test's own launchable activity, which
        // the test never installs.
        assertEquals(Arrays.asList("Camera:Unlocked", "Gallery Lock:Unlocked", "Maps:Locked"), rows(a));

        // Each tap flips the lock: Camera goes from unlocked to locked and Maps from locked to
        // unlocked, both in the lock table and in the row states.
        tap(a, "Camera");
        tap(a, "Maps");
        assertTrue(locked.islockapp("com.x.camera"));
        assertFalse(locked.islockapp("com.x.maps"));
        assertEquals(Arrays.asList("Camera:Locked", "Gallery Lock:Unlocked", "Maps:Unlocked"), rows(a));
    }

    @Test
    public void lockedAppsTapUnlocksAndRemoves() {
        locked.insertApp("Camera", "com.x.camera", 1);
        locked.insertApp("Maps", "com.x.maps", 1);
        // Camera is recorded with status 2 (locked) so the test can see the tap rewrite it to 1.
        recorded.Unlockapp_insertApp(new UnlockAppData(null, "Camera", "com.x.camera", 2));
        Activity a = Robolectric.buildActivity(LockedApplication.class).setup().get();
        assertEquals(Arrays.asList("Camera:Locked", "Maps:Locked"), rows(a));

        tap(a, "Camera");
        assertFalse(locked.islockapp("com.x.camera"));
        assertEquals(1, recordedStatus("com.x.camera"));
        // Unlocking removes the tapped row, leaving only Maps on the locked screen.
        assertEquals(Arrays.asList("Maps:Locked"), rows(a));
    }

    @Test
    public void unlockedAppsShowsRecordedUnlockedAndTapLocks() {
        record("Camera", "com.x.camera");
        record("Maps", "com.x.maps");
        record("Music", "com.x.music");
        // Music is recorded but also locked, so the unlocked screen leaves it out of the expected
        // rows.
        locked.insertApp("Music", "com.x.music", 1);
        Activity a = Robolectric.buildActivity(UnlockedApplication.class).setup().get();
        assertEquals(Arrays.asList("Camera:Unlocked", "Maps:Unlocked"), rows(a));

        tap(a, "Camera");
        assertTrue(locked.islockapp("com.x.camera"));
        // Locking from this screen sets the recorded status to 2 and drops the row from the list.
        assertEquals(2, recordedStatus("com.x.camera"));
        assertEquals(Arrays.asList("Maps:Unlocked"), rows(a));
    }

    /** Search bar of one screen: reveal, filter, clear, back. */
    private static void search(Class<? extends Activity> screen, int all, String state) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        View bar = a.findViewById(R.id.applist_bar);
        EditText text = a.findViewById(R.id.applist_text);
        // The search bar starts hidden and only the search button reveals it.
        assertEquals(View.INVISIBLE, bar.getVisibility());
        a.findViewById(R.id.applist_search).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Advances the clock one second so delayed work started by the reveal finishes before
        // typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        text.setText("ca");
        // "ca" matches both "Camera" and "Arcade" regardless of case, while "Maps" and "Gallery
        // Lock" do not contain it.
        assertEquals(Arrays.asList("Arcade:" + state, "Camera:" + state), rows(a));
        // Clear empties the field and brings back every row; all is the full row count for this
        // screen.
        a.findViewById(R.id.applist_clear).performClick();
        assertEquals("", text.getText().toString());
        assertEquals(all, rows(a).size());

        text.setText("ca");
        // Back also clears the typed filter and restores all rows; after one more second the bar
        // is hidden again.
        a.findViewById(R.id.applist_back).performClick();
        assertEquals("", text.getText().toString());
        assertEquals(all, rows(a).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }

    @Test
    public void searchFiltersEachListByNameIgnoringCase() throws Exception {
        // Each app is both installed with a launcher entry and recorded with status 1.
        String[][] apps = {{"com.x.camera", "Camera"}, {"com.x.arcade", "Arcade"}, {"com.x.maps", "Maps"}};
        for (String[] app : apps) {
            app(app[0], app[1]);
            record(app[1], app[0]);
        }
        // Four rows on the all-apps screen: the three fake apps plus the app under test; the
        // unlocked screen shows only the three recorded ones.
        search(Installapplication.class, 4, "Unlocked");
        search(UnlockedApplication.class, 3, "Unlocked");
        // Locking happens only after the unlocked-screen search, since locked apps would drop out
        // of that list and change its count.
        for (String[] app : apps) locked.insertApp(app[1], app[0], 1);
        search(LockedApplication.class, 3, "Locked");
    }
}
