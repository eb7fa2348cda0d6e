/*
 * Robolectric tests cover start-up. The first-run form must reject bad input and save good input,
 * a stored password must redirect to one of two lock screens chosen by LOCKTYPE, and the home
 * screen's buttons and lock service are checked. The tests also check that a home-key broadcast
 * finishes open screens, and where the ShowCaseView overlay is placed and how it is dismissed.
 * Started activities and services are popped in order from the ShadowApplication, so each check
 * consumes exactly one intent.
 */
package com.galrotix.gallery;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galrotix.gallery.activity.All_Album_Image;
import com.galrotix.gallery.activity.GalleryExample;
import com.galrotix.gallery.activity.HomeActivity;
import com.galrotix.gallery.activity.Installapplication;
import com.galrotix.gallery.lock.Changepincode;
import com.galrotix.gallery.lock.LockedApplication;
import com.galrotix.gallery.login.LoginScreen;
import com.galrotix.gallery.login.SavePasswordand_emailid;
import com.galrotix.gallery.pattern.SampleConfirmPatternActivity;
import com.galrotix.gallery.services.AppCheckServices;
import com.galrotix.gallery.settings.Changepassword;
import com.galrotix.gallery.settings.Saveboolean;
import com.galrotix.gallery.settings.Settings;
import com.galrotix.gallery.unlock.UnlockedApplication;
import com.galrotix.gallery.view.ShowCaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One shadow is shared by all tests, so the queue of started activities and services can be
     * drained and checked in order.
     */
    private final ShadowApplication shadowApp = shadowOf(app);

    /**
     * A nonzero message must appear as the toast, with the password still stored as "". A zero
     * message skips both checks, and the success case uses it.
     */
    private void submit(LoginScreen screen, String pass, String repass, String email, int message) {
        ((EditText) screen.findViewById(R.id.enterpass)).setText(pass);
        ((EditText) screen.findViewById(R.id.reenterpass)).setText(repass);
        ((EditText) screen.findViewById(R.id.enteremailid)).setText(email);
        screen.findViewById(R.id.savebutton).performClick();
        if (message != 0) {
            assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast());
            assertEquals("", SavePasswordand_emailid.getPassword(app));
        }
    }

    @Test
    public void firstStartFormRefusesBadInputAndSavesGoodInput() {
        LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
        submit(screen, "", "1234", "me@mail.com", R.string.Enter_PIN_TOST);
        submit(screen, "1234", "1243", "me@mail.com", R.string.PINs_dontmatch_TOST);
        // A zero message marks the success case.
        submit(screen, "1234", "1234", "me@mail", R.string.Enter_valid_email_TOST);
        submit(screen, "1234", "1234", "me@mail.com", 0);
        assertEquals("1234", SavePasswordand_emailid.getPassword(app));
        assertEquals("me@mail.com", SavePasswordand_emailid.get_EmailID(app));
        assertEquals(HomeActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartOpensTheLockScreenOfTheAppItself() {
        new SavePasswordand_emailid(app).savePassword("1234");
        for (Class<?> lockscreen : new Class<?>[]{Changepincode.class, SampleConfirmPatternActivity.class}) {
            LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
            // With a password stored, the login screen finishes itself instead of showing the
            // form.
            assertTrue(screen.isFinishing());
            Intent started = shadowApp.getNextStartedActivity();
            assertEquals(lockscreen.getName(), started.getComponent().getClassName());
            // The PAKAGENAME extra carries the app's own package name to the lock screen.
            assertEquals(app.getPackageName(), started.getStringExtra("PAKAGENAME"));
            assertTrue(LoginScreen.isforgotopen);
            Saveboolean.savebooleandata(app, "LOCKTYPE", true);
        }
    }

    @Test
    public void homeOpensEachScreenAndStartsTheLockService() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Creating the home screen starts AppCheckServices at once.
        assertEquals(AppCheckServices.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        while (shadowApp.getNextStartedActivity() != null) ;
        int[] buttons = {R.id.hideimages, R.id.vault, R.id.allapps, R.id.lockedapps, R.id.unlockedapps, R.id.settings};
        Class<?>[] screens = {All_Album_Image.class, RecyleviewActivityMain.class, Installapplication.class,
                LockedApplication.class, UnlockedApplication.class, Settings.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void homePressFinishesThePublishedScreens() {
        Changepassword changepassword = Robolectric.buildActivity(Changepassword.class).setup().get();
        GalleryExample galleryExample = Robolectric.buildActivity(GalleryExample.class).setup().get();
        // A home press shows up as ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey", and both
        // screens are expected to react to it.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        // Idling delivers the broadcast to the receivers registered by both screens.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(changepassword.isFinishing());
        assertTrue(galleryExample.isFinishing());
    }

    @Test
    public void showcaseOverABottomButtonShowsItsTextsAboveItAndATapRemovesIt() {
        GalleryExample activity = Robolectric.buildActivity(GalleryExample.class).setup().get();
        FloatingActionButton button = new FloatingActionButton(activity);
        // The content is replaced with an empty FrameLayout, and the button is added as its only
        // child, anchored to the bottom; -2 is WRAP_CONTENT.
        activity.setContentView(new FrameLayout(activity));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(button, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM));
        // The layout runs first, so the button has a window position before the showcase reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ShowCaseView.ShowOnButton(button, activity);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The overlay is expected to be the decor's last child, drawn above the content, with its
        // texts in its first child.
        ViewGroup overlay = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        ViewGroup texts = (ViewGroup) overlay.getChildAt(0);
        assertEquals(app.getString(R.string.Tap_to_create_folders), ((TextView) texts.getChildAt(0)).getText().toString());
        TextView dismiss = (TextView) texts.getChildAt(1);
        assertEquals(app.getString(R.string.GOT_It), dismiss.getText().toString());
        int[] at = new int[2], below = new int[2];
        dismiss.getLocationInWindow(at);
        button.getLocationInWindow(below);
        // The dismiss text must start below the window top and end above the button's top edge.
        assertTrue(at[1] > 0 && at[1] + dismiss.getHeight() < below[1]);
        // DOWN then UP lands one pixel inside the dismiss text's top-left corner.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 1, at[1] + 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // A removed overlay has no parent.
        assertNull(overlay.getParent());
    }
}
