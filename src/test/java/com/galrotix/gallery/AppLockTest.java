/*
 * Robolectric tests for the background lock service (AppCheckServices) and the receivers around
 * it. reset() runs before each test: it puts the static flags into a known state, stores L as a
 * locked app and grants usage-stats access. front() simulates an app coming to the foreground by
 * adding a usage event and advancing the clock, then hands back whatever activity was started. A
 * lock screen is expected to be a Changepincode intent carrying the package in the "PAKAGENAME"
 * extra. Other tests drive screen, power, battery, phone, package and user-present broadcasts
 * through send(), which idles the looper so receivers run before the asserts.
 */
package com.galrotix.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.usage.*;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.os.*;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galrotix.gallery.Receiver.BatterReceiver;
import com.galrotix.gallery.Receiver.InstallReceiver;
import com.galrotix.gallery.activity.AlertDialogActivity;
import com.galrotix.gallery.activity.HomeActivity;
import com.galrotix.gallery.charging.CommonActivity;
import com.galrotix.gallery.database.DataBaseAdapter;
import com.galrotix.gallery.lock.Changepincode;
import com.galrotix.gallery.login.SavePasswordand_emailid;
import com.galrotix.gallery.model.UnlockAppData;
import com.galrotix.gallery.services.AppCheckServices;
import com.galrotix.gallery.settings.Outgoingreciver;
import com.galrotix.gallery.settings.Saveboolean;
import com.galrotix.gallery.unlock.DataBaseUnlockapp1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    /**
     * The package every test stores as locked in reset().
     */
    static final String L = "com.locked";
    Application app;
    DataBaseAdapter db;
    /**
     * Increments with each front() call, so each new usage event is one millisecond later than the
     * previous one.
     */
    int t;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        // These statics can carry over from one test to the next, so each is set to a known start
        // value.
        AppCheckServices.openscreen = false;
        AppCheckServices.mPackageName_assi = null;
        BatterReceiver.isactivitycall = true;
        BatterReceiver.ischarged = false;
        Outgoingreciver.isincomingcall = false;
        db = new DataBaseAdapter(app);
        db.insertApp("Locked", L, 1);
        // Grants usage-stats access by default; serviceLocksStoredAppsOnly switches it off to
        // check that nothing is locked without it.
        access(AppOpsManager.MODE_ALLOWED);
    }

    void access(int mode) {
        // Sets the AppOps mode for OPSTR_GET_USAGE_STATS for this process uid and package in the
        // shadow AppOpsManager.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    void service() {
        // Runs only onCreate, not onStartCommand; the idle then runs main-looper work posted
        // during creation.
        Robolectric.buildService(AppCheckServices.class).create();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void send(Intent i) {
        // Broadcasts are delivered through the paused main looper, so idling is what makes the
        // receivers run.
        app.sendBroadcast(i);
        idle();
    }

    void send(String action) {
        send(new Intent(action));
    }

    String cls(Intent i) {
        return i.getComponent().getClassName();
    }

    String locked(Intent i) {
        return i.getStringExtra("PAKAGENAME");
    }

    Intent next() {
        // Pops the next started activity, or null when none was started; the null asserts mean no
        // lock screen was opened.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Brings pkg to the front, lets one poll run and gives the screen it started. */
    Intent front(String pkg) {
        // A timestamp of now minus 1000 plus t stays in the recent past and increases by one each
        // call; for example, t = 0 and then t = 1 give now-1000 and now-999.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(pkg, System.currentTimeMillis() - 1000 + t++, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return next();
    }

    @Test
    public void serviceLocksStoredAppsOnly() {
        access(AppOpsManager.MODE_IGNORED);
        service();
        // With usage access ignored, L in front starts no lock screen; once access is allowed, the
        // same app does.
        assertNull(front(L));
        access(AppOpsManager.MODE_ALLOWED);
        Intent lock = front(L);
        assertEquals(Changepincode.class.getName(), cls(lock));
        assertEquals(L, locked(lock));
        Changepincode pin = Robolectric.buildActivity(Changepincode.class, lock).setup().get();
        // Another app coming to the front starts nothing and finishes the open lock screen.
        assertNull(front("com.free"));
        assertTrue(pin.isFinishing());
        db.insertApp("Me", app.getPackageName(), 1);
        db.insertApp("Keys", "com.kb", 1);
        // The "com.kb/.Ime" component has the package com.kb, the same as the stored "Keys" entry.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.kb/.Ime");
        // Neither this app nor the current input method gets a lock screen, even though both are
        // stored as locked.
        assertNull(front(app.getPackageName()));
        assertNull(front("com.kb"));
    }

    @Test
    public void passwordUnlockThenDirectSwitchLocksTheNext() {
        new SavePasswordand_emailid(app).savePassword("1234");
        db.insertApp("Bank", "com.bank", 1);
        service();
        Changepincode pin = Robolectric.buildActivity(Changepincode.class, front(L)).setup().get();
        ((EditText) pin.findViewById(R.id.pincode_text)).setText("1234");
        pin.findViewById(R.id.pincode_ok).performClick();
        // After the correct password, L in front again starts nothing, but switching straight to
        // com.bank still locks it.
        assertNull(front(L));
        assertEquals("com.bank", locked(front("com.bank")));
    }

    @Test
    public void backOnPasswordScreenGoesHomeAndLocksAgain() {
        service();
        Changepincode pin = Robolectric.buildActivity(Changepincode.class, front(L)).setup().get();
        // Back sends the user to the home screen and finishes the lock screen without unlocking.
        pin.onBackPressed();
        assertTrue(next().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(pin.isFinishing());
        // After going home through the launcher, returning to L shows the lock screen again.
        assertNull(front("com.launcher"));
        assertEquals(L, locked(front(L)));
    }

    @Test
    public void destroyedServiceStopsPolling() {
        // Created and then destroyed, so any polling started in onCreate must stop before front()
        // runs.
        Robolectric.buildService(AppCheckServices.class).create().destroy();
        assertNull(front(L));
    }

    @Test
    public void chargerPluggedAgainRegistersNoMoreReceivers() {
        // Turns on the charging feature so the service listens for power broadcasts.
        Saveboolean.savebooleandata(app, "CHARGINGTIMEING", true);
        service();
        for (int i = 0; i < 3; i++) {
            send(Intent.ACTION_POWER_CONNECTED);
            send(Intent.ACTION_POWER_DISCONNECTED);
        }
        int battery = 0;
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers())
            if (w.getIntentFilter().hasAction(Intent.ACTION_BATTERY_CHANGED)) battery++;
        // After three plug and unplug cycles the count of receivers for ACTION_BATTERY_CHANGED is
        // still 2, so replugging registers nothing new.
        assertEquals(2, battery);
    }

    @Test
    public void screenOnWhilePollingKeepsOnePollLoop() {
        service();
        send(Intent.ACTION_SCREEN_ON);
        // One lock screen for L and no second one; a second poll loop started by SCREEN_ON would
        // start a duplicate.
        assertEquals(L, locked(front(L)));
        assertNull(next());
    }

    @Test
    public void launcherInFrontClosesTheHub() {
        // Makes com.launcher the resolver for the HOME intent, so the service can treat it as the
        // launcher.
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.launcher";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        HomeActivity hub = Robolectric.buildActivity(HomeActivity.class).setup().get();
        service();
        front("com.free");
        // Another app in front leaves HomeActivity open; only the launcher in front finishes it.
        assertFalse(hub.isFinishing());
        front("com.launcher");
        assertTrue(hub.isFinishing());
    }

    @Test
    public void alarmStartsService() throws Exception {
        service();
        // Fires the PendingIntent of the alarm the service scheduled, which is expected to start
        // AppCheckServices again.
        shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        idle();
        assertEquals(AppCheckServices.class.getName(), cls(shadowOf(app).getNextStartedService()));
    }

    @Test
    public void userPresentLocksRunningApp() {
        // With runningApp set to a locked package, ACTION_USER_PRESENT starts its lock screen.
        AppCheckServices.runningApp = L;
        send(Intent.ACTION_USER_PRESENT);
        Intent lock = next();
        assertEquals(L, locked(lock));
        Changepincode pin = Robolectric.buildActivity(Changepincode.class, lock).setup().get();
        AppCheckServices.runningApp = "com.free";
        // With a free app running, user-present finishes the open lock screen and starts nothing.
        send(Intent.ACTION_USER_PRESENT);
        assertTrue(pin.isFinishing());
        assertNull(next());
    }

    void pkg(String action, String pkg, boolean replacing) {
        // Calls InstallReceiver directly instead of broadcasting, with a "package:" data URI and
        // EXTRA_REPLACING.
        new InstallReceiver().onReceive(app, new Intent(action, Uri.parse("package:" + pkg)).putExtra(Intent.EXTRA_REPLACING, replacing));
    }

    View installed(String pkg, String label) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        p.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(p);
        // A fresh (non-replacing) install is expected to start AlertDialogActivity, whose overlay
        // view is returned.
        pkg(Intent.ACTION_PACKAGE_ADDED, pkg, false);
        Intent dialog = next();
        assertEquals(AlertDialogActivity.class.getName(), cls(dialog));
        return overlay(dialog, label);
    }

    View overlay(Intent dialog, String label) {
        // Only onCreate is run; the dialog adds its view to the window manager, and the most
        // recently added view is taken as the overlay.
        Robolectric.buildActivity(AlertDialogActivity.class, dialog).create();
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View overlay = views.get(views.size() - 1);
        assertEquals(label, ((TextView) overlay.findViewById(R.id.title_text)).getText().toString());
        return overlay;
    }

    int status(String pkg) {
        for (UnlockAppData d : new DataBaseUnlockapp1(app).getAllapps())
            if (d.getA_pakagename().equals(pkg)) return d.isStatus();
        // Returns 0 when the package is not recorded.
        return 0;
    }

    @Test
    public void installOffersLockAndRemovalForgets() {
        Saveboolean.savebooleandata(app, "Lock_new_App", true);
        // With "Lock_new_App" on, confirming the dialog locks Maps and records status 2.
        installed("com.maps", "Maps").findViewById(R.id.confirm_button).performClick();
        assertTrue(db.islockapp("com.maps"));
        assertEquals(2, status("com.maps"));
        // A replacing install offers no dialog and leaves the record unchanged.
        pkg(Intent.ACTION_PACKAGE_ADDED, "com.maps", true);
        assertNull(next());
        assertEquals(2, status("com.maps"));
        // Cancelling leaves Notes unlocked but still records it, with status 1.
        installed("com.notes", "Notes").findViewById(R.id.cancel_button).performClick();
        assertFalse(db.islockapp("com.notes"));
        assertEquals(1, status("com.notes"));
        // A replacing removal keeps the lock record; only a real removal clears both the lock and
        // the record, back to 0.
        pkg(Intent.ACTION_PACKAGE_REMOVED, "com.maps", true);
        assertEquals(2, status("com.maps"));
        pkg(Intent.ACTION_PACKAGE_REMOVED, "com.maps", false);
        assertFalse(db.islockapp("com.maps"));
        assertEquals(0, status("com.maps"));
        // com.unlisted was never put in the package manager, so its dialog title shows the package
        // name instead of a label.
        pkg(Intent.ACTION_PACKAGE_ADDED, "com.unlisted", false);
        overlay(next(), "com.unlisted").findViewById(R.id.confirm_button).performClick();
        assertTrue(db.islockapp("com.unlisted"));
    }

    @Test
    public void screenOffStopsAndScreenOnRestarts() {
        Saveboolean.save_relocktimer(app, 518400000);
        Saveboolean.savebooleandata(app, "CHARGINGTIMEING", true);
        BatterReceiver.ischarged = true;
        service();
        // Screen off resets the relock timer to 0, sets the until-screen-off flag and stops
        // locking, so front(L) starts nothing.
        send(Intent.ACTION_SCREEN_OFF);
        assertEquals(0, Saveboolean.get_relocktimer(app));
        assertTrue(Saveboolean.get_untilscreenoff(app));
        assertNull(front(L));
        AppCheckServices.mPackageName_assi = L;
        // Screen on clears mPackageName_assi to "" and, with ischarged set, starts the lock screen
        // for L followed by the charging screen.
        send(Intent.ACTION_SCREEN_ON);
        assertEquals("", AppCheckServices.mPackageName_assi);
        assertEquals(L, locked(next()));
        assertEquals(CommonActivity.class.getName(), cls(next()));
        // On a second off and on cycle only the lock screen starts, not another charging screen.
        send(Intent.ACTION_SCREEN_OFF);
        send(Intent.ACTION_SCREEN_ON);
        assertEquals(L, locked(next()));
        assertNull(next());
    }

    String text(CommonActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void chargingScreenShowsBatteryAtOnceAndOpensOnEachCharge() {
        Saveboolean.savebooleandata(app, "CHARGINGTIMEING", true);
        service();
        // A sticky intent lets the charging screen read the battery at once; EXTRA_TEMPERATURE is
        // in tenths of a degree Celsius, so 315 means 31.5 °C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315).putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD));
        send(Intent.ACTION_POWER_CONNECTED);
        Intent screen = next();
        assertEquals(CommonActivity.class.getName(), cls(screen));
        // A second connect while the first charging screen is still pending starts nothing.
        send(Intent.ACTION_POWER_CONNECTED);
        assertNull(next());
        ActivityController<CommonActivity> open = Robolectric.buildActivity(CommonActivity.class, screen).setup();
        CommonActivity a = open.get();
        assertEquals("Level: 80%", text(a, R.id.charging_level));
        // 31.5 × 9 / 5 + 32 = 88.7, the Fahrenheit value expected on screen.
        assertEquals("Temperature: 88.7 \u00b0F", text(a, R.id.charging_temperature));
        assertEquals("Health: Good", text(a, R.id.charging_health));
        // A later ACTION_BATTERY_CHANGED updates the open screen's level in place.
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 81));
        assertEquals("Level: 81%", text(a, R.id.charging_level));
        open.destroy();
        // After the screen is destroyed, the next connect opens it again.
        send(Intent.ACTION_POWER_CONNECTED);
        assertEquals(CommonActivity.class.getName(), cls(next()));
    }

    void call(String state) {
        // Sends ACTION_PHONE_STATE_CHANGED with the given EXTRA_STATE value.
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
    }

    @Test
    public void noLockDuringCallWhenIncomingAllOn() {
        Saveboolean.savebooleandata(app, "INCOMINGALL", true);
        service();
        // With "INCOMINGALL" on, ringing sets isincomingcall and no lock screen is started;
        // returning to idle clears the flag and locking resumes.
        call(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(Outgoingreciver.isincomingcall);
        assertNull(front(L));
        call(TelephonyManager.EXTRA_STATE_IDLE);
        assertFalse(Outgoingreciver.isincomingcall);
        assertEquals(L, locked(front(L)));
    }
}
