/*
 * Robolectric tests for the pattern and PIN lock screens: setting a pattern, confirming it, taking
 * an intruder photo on wrong attempts, the forgot-pattern path, password unlock, and the label and
 * icon shown for the locked app. Before each test, "com.other" is installed with a label and a
 * known icon drawable. draw() turns cell numbers on a 3x3 grid into a touch gesture, and confirm()
 * saves the pattern value into preferences before opening the confirm screen. A successful unlock
 * is seen as an ACTION_APPLICATION_PASSED broadcast plus the screen finishing; unlocking this app
 * itself also opens HomeActivity.
 */
package com.galrotix.gallery;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galrotix.gallery.activity.HomeActivity;
import com.galrotix.gallery.lock.Changepincode;
import com.galrotix.gallery.login.LoginScreen;
import com.galrotix.gallery.login.SavePasswordand_emailid;
import com.galrotix.gallery.pattern.ConfirmPatternActivity;
import com.galrotix.gallery.pattern.SampleConfirmPatternActivity;
import com.galrotix.gallery.patternlock.SampleSetPatternActivity;
import com.galrotix.gallery.settings.Saveboolean;
import com.galrotix.gallery.view.PatternView;
import com.galrotix.gallery.view.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockScreensTest {
    /**
     * The saved-pattern value that the set-pattern test expects for cells 0, 1, 2, 5; confirm()
     * stores it, so drawing those cells unlocks.
     */
    static final String SHA1_0125 = "101b2a675e9fb9546336d5b9ef70418b594184f4";
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept as a field so lockScreensShowAppLabelAndIcon can compare the displayed drawable by
     * identity.
     */
    ColorDrawable icon = new ColorDrawable(0xff00ff00);

    @Before
    public void installOtherApp() {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.other";
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = "com.other";
        p.applicationInfo.nonLocalizedLabel = "Calculator Plus";
        shadowOf(app.getPackageManager()).installPackage(p);
        shadowOf(app.getPackageManager()).setApplicationIcon(p.packageName, icon);
        // Static flag that can carry over from forgotPatternOpensPasswordScreen, so it is cleared.
        LoginScreen.isforgotopen = false;
    }

    static void draw(Activity a, int id, int... cells) {
        View v = a.findViewById(id);
        // A 300x300 layout makes each grid cell 100 px square.
        v.layout(0, 0, 300, 300);
        int action = MotionEvent.ACTION_DOWN;
        for (int c : cells) {
            // Cell c is in column c % 3 and row c / 3, touched at its center; for example cell 5
            // gives x = 2 × 100 + 50 = 250 and y = 1 × 100 + 50 = 150. The first touch is DOWN and
            // the rest are MOVE.
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, c % 3 * 100 + 50, c / 3 * 100 + 50, 0));
            action = MotionEvent.ACTION_MOVE;
        }
        // UP ends the gesture; with no cells, only this UP is sent.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    SampleConfirmPatternActivity confirm(String pkg) {
        // commit() writes synchronously, so the pattern is stored before the activity reads it.
        app.getSharedPreferences("SplashScreen_sportGuru", 0).edit().putString("PATTERNLOCK", SHA1_0125).commit();
        return Robolectric.buildActivity(SampleConfirmPatternActivity.class, new Intent().putExtra("PAKAGENAME", pkg)).setup().get();
    }

    Changepincode pin(String pkg) {
        return Robolectric.buildActivity(Changepincode.class, new Intent().putExtra("PAKAGENAME", pkg)).setup().get();
    }

    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    boolean passedSent() {
        for (Intent i : shadowOf(app).getBroadcastIntents())
            if (ConfirmPatternActivity.ACTION_APPLICATION_PASSED.equals(i.getAction())) return true;
        return false;
    }

    @Test
    public void setPatternAsksTwiceAndSavesAMatch() {
        SampleSetPatternActivity a = Robolectric.buildActivity(SampleSetPatternActivity.class).setup().get();
        draw(a, R.id.pl_set_pattern, 0, 1, 2, 5);
        assertEquals(app.getString(R.string.pl_redraw_pattern_to_confirm), text(a, R.id.pl_set_message_text));
        // The second drawing differs in its last cell, so the patterns don't match and the flow
        // restarts: the next drawing counts as a new first one and only a matching repeat
        // finishes.
        draw(a, R.id.pl_set_pattern, 0, 1, 2, 4);
        assertEquals(app.getString(R.string.pl_patterns_dont_match), text(a, R.id.pl_set_message_text));
        draw(a, R.id.pl_set_pattern, 0, 1, 2, 5);
        assertFalse(a.isFinishing());
        draw(a, R.id.pl_set_pattern, 0, 1, 2, 5);
        assertTrue(a.isFinishing());
        assertEquals(SHA1_0125, a.getPassword());
        // Saving a pattern also sets the "LOCKTYPE" flag to true.
        assertTrue(Saveboolean.getbooleandata(app, "LOCKTYPE"));
    }

    @Test
    public void patternUnlocks() {
        SampleConfirmPatternActivity a = confirm("com.other");
        draw(a, R.id.pl_pattern, 0, 1, 2);
        assertEquals(app.getString(R.string.pl_wrong_pattern), text(a, R.id.pl_message_text));
        PatternView v = a.findViewById(R.id.pl_pattern);
        // A wrong pattern switches the view into Wrong display mode; after 2 seconds the drawn
        // cells are cleared.
        assertEquals(PatternView.DisplayMode.Wrong, ReflectionHelpers.getField(v, "mDisplayMode"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(((List<?>) ReflectionHelpers.getField(v, "mPattern")).isEmpty());
        assertFalse(passedSent() || a.isFinishing());
        draw(a, R.id.pl_pattern, 0, 1, 2, 5);
        assertTrue(passedSent() && a.isFinishing());
        // Unlocking another app sends the broadcast and finishes but starts no activity; for this
        // app's own package, HomeActivity opens.
        assertNull(next());

        a = confirm(app.getPackageName());
        draw(a, R.id.pl_pattern, 0, 1, 2, 5);
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void intruderPhotoOnTheChosenWrongAttempt() {
        // Camera 0 faces back and camera 1 faces front, so the last opened id shows which camera
        // took the photo.
        Camera.CameraInfo back = new Camera.CameraInfo(), front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // Runs async tasks inline, so the photo is saved before the asserts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Saveboolean.savebooleandata(app, "INTRUDERSELFE", true);
        Saveboolean.save_incorrectpass(app, 1);
        File dir = new File(Utility.pathdata + "/" + Utility.fldername + ".Intruder");
        SampleConfirmPatternActivity a = confirm("com.other");
        // A single-cell draw is always wrong; after the first one the folder doesn't exist yet,
        // and after three there is exactly one file, taken with the front camera.
        draw(a, R.id.pl_pattern, 4);
        assertFalse(dir.exists());
        for (int i = 0; i < 2; i++) draw(a, R.id.pl_pattern, 4);
        assertEquals(1, dir.list().length);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void forgotPatternOpensPasswordScreen() {
        LoginScreen.isforgotopen = true;
        SampleConfirmPatternActivity a = confirm(app.getPackageName());
        // The forgot button shows a popup list; clicking its first item opens the PIN screen for
        // this app.
        a.findViewById(R.id.forgotpass).performClick();
        ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        list.performItemClick(null, 0, 0);
        Intent pin = next();
        assertEquals(Changepincode.class.getName(), pin.getComponent().getClassName());
        assertEquals(app.getPackageName(), pin.getStringExtra("PAKAGENAME"));
    }

    @Test
    public void passwordUnlocks() {
        new SavePasswordand_emailid(app).savePassword("1234");
        Changepincode a = pin(app.getPackageName());
        ((EditText) a.findViewById(R.id.pincode_text)).setText("4321");
        a.findViewById(R.id.pincode_ok).performClick();
        // A wrong password shows a toast and neither broadcasts nor finishes.
        assertEquals(app.getString(R.string.pincode_wrong_password), ShadowToast.getTextOfLatestToast());
        assertFalse(passedSent() || a.isFinishing());
        ((EditText) a.findViewById(R.id.pincode_text)).setText("1234");
        a.findViewById(R.id.pincode_ok).performClick();
        assertTrue(passedSent() && a.isFinishing());
        // For this app's own package, a correct password also opens HomeActivity.
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void lockScreensShowAppLabelAndIcon() {
        for (Activity a : new Activity[]{confirm("com.other"), pin("com.other")}) {
            ViewGroup content = a.findViewById(android.R.id.content);
            boolean label = false, image = false;
            for (int i = 0; i < content.getChildCount(); i++) {
                View c = content.getChildAt(i);
                // Only direct children of the content view are checked; the label "Calculator
                // Plus" is expected shortened to "Calculator..", and the icon must be the very
                // drawable set in installOtherApp.
                label |= c instanceof TextView && "Calculator..".equals(((TextView) c).getText().toString());
                image |= c instanceof ImageView && ((ImageView) c).getDrawable() == icon;
            }
            assertTrue(label && image);
        }
    }
}
