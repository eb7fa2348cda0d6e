/*
 * Robolectric tests drive the settings screens through their views and check what ends up in
 * SavePasswordand_emailid and Saveboolean storage, and which activity is started next. The helpers
 * either fill fields and click, or send real touch events through a RecyclerView, then advance the
 * main looper so that posted and delayed work runs. Each test reads the stored values back through
 * the same static getters the app uses.
 */
package com.galrotix.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import com.galrotix.gallery.activity.HowtoWork;
import com.galrotix.gallery.login.SavePasswordand_emailid;
import com.galrotix.gallery.patternlock.SampleSetPatternActivity;
import com.galrotix.gallery.settings.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fills the old, new and confirm fields in that order, clicks save and asserts that the latest
     * toast is the given string resource. The field ids are the ones the login form also uses.
     */
    private void tryPass(Changepassword a, String old, String n, String c, int toast) {
        ((EditText) a.findViewById(R.id.enterpass)).setText(old);
        ((EditText) a.findViewById(R.id.reenterpass)).setText(n);
        ((EditText) a.findViewById(R.id.enteremailid)).setText(c);
        a.findViewById(R.id.savebutton).performClick();
        assertEquals(app.getString(toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordChecksEachFieldAndSavesOnlyAMatchingPair() {
        // The password is stored before the activity is built, so the screen has a current
        // password to compare the old field against.
        new SavePasswordand_emailid(app).savePassword("1234");
        Changepassword a = Robolectric.buildActivity(Changepassword.class).setup().get();
        // The attempts check an empty new PIN, a wrong old PIN and then a mismatched confirmation,
        // and each one must be refused. The next two lines prove that nothing was saved and that
        // the screen is still open.
        tryPass(a, "1234", "", "99", R.string.Enter_PIN_TOST);
        tryPass(a, "4321", "99", "99", R.string.oldpasswordnothmath_TOST);
        tryPass(a, "1234", "99", "98", R.string.PINs_dontmatch_TOST);
        assertEquals("1234", SavePasswordand_emailid.getPassword(app));
        assertFalse(a.isFinishing());
        // Only the correct old PIN together with a matching pair saves the new value and finishes
        // the screen.
        tryPass(a, "1234", "99", "99", R.string.Password_Changed_successfully);
        assertEquals("99", SavePasswordand_emailid.getPassword(app));
        assertTrue(a.isFinishing());
    }

    @Test
    public void accountScreenShowsSavedEmail() {
        new SavePasswordand_emailid(app).saveEmailID("me@example.com");
        GmailId_Info a = Robolectric.buildActivity(GmailId_Info.class).setup().get();
        assertEquals("me@example.com", ((TextView) a.findViewById(R.id.cgmail_ID)).getText().toString());
    }

    /** A real tap through the RecyclerView (its item touch listener sees it), then 1 s passes. */
    private void tap(RecyclerView rv, View v) {
        // The centre of the view is found relative to the RecyclerView. For example, with the list
        // at (0,100) and a 120x60 switch at (600,340), the tap lands at x=660, y=270.
        int[] r = new int[2], p = new int[2];
        rv.getLocationInWindow(r);
        v.getLocationInWindow(p);
        float x = p[0] - r[0] + v.getWidth() / 2f, y = p[1] - r[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same point 10 ms apart form a tap that the item touch listener can
        // see, which performClick on the child would bypass.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // idleFor also runs messages posted with a delay of up to one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void intruderRowsSwitchPickAttemptsAndOpenHelp() throws Exception {
        IntrudurSettings a = Robolectric.buildActivity(IntrudurSettings.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // The switch sits in the row at adapter position 1. Two taps flip INTRUDERSELFE to true
        // and then back to false.
        SwitchCompat sw = rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.intruder_row_switch);
        tap(rv, sw);
        assertTrue(Saveboolean.getbooleandata(app, "INTRUDERSELFE"));
        tap(rv, sw);
        assertFalse(Saveboolean.getbooleandata(app, "INTRUDERSELFE"));

        tap(rv, rv.getLayoutManager().findViewByPosition(2));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking list index 3 stores 3, while the subtitle shows "4 Times", so the stored value
        // is one less than the count shown.
        assertEquals(10, d.getListView().getCount());
        d.getListView().performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, Saveboolean.get_incorrectpass(app));
        View row2 = rv.getLayoutManager().findViewByPosition(2);
        assertEquals("4 Times", ((TextView) row2.findViewById(R.id.intruder_row_subtitle)).getText().toString());

        // Row 4 is scrolled into view first, because findViewByPosition returns null for rows that
        // are not laid out.
        rv.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        tap(rv, rv.getLayoutManager().findViewByPosition(4));
        Intent next = null; // HowtoWork is started from a 50 ms Timer through runOnUiThread
        // This polls for up to 50 x 100 ms = 5 s. Real sleeps let the Timer thread fire, and idle
        // runs what it posts through runOnUiThread.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(HowtoWork.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsSwitchesSaveKeysAndButtonsOpenScreens() {
        Settings a = Robolectric.buildActivity(Settings.class).setup().get();
        int[] switches = {R.id.settings_switch_newapp, R.id.settings_switch_charging, R.id.settings_switch_incomingcall};
        String[] keys = {"Lock_new_App", "CHARGINGTIMEING", "INCOMINGALL"};
        // Each switch is clicked once from its default state and must store true under its key.
        for (int i = 0; i < 3; i++) {
            a.findViewById(switches[i]).performClick();
            assertTrue(keys[i], Saveboolean.getbooleandata(app, keys[i]));
        }
        int[] buttons = {R.id.settings_btn_changepassword, R.id.settings_btn_account,
                R.id.settings_btn_intruder, R.id.settings_btn_pattern};
        Class<?>[] screens = {Changepassword.class, GmailId_Info.class, IntrudurSettings.class,
                SampleSetPatternActivity.class};
        // getNextStartedActivity pops intents in order, so each click is matched with exactly one
        // started screen.
        for (int i = 0; i < 4; i++) {
            a.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
