/*
 * Checks a drawn unlock pattern and decides where the user goes next. onCreate makes this activity
 * the PatternView listener, builds and loads an interstitial ad, and restores the failed-attempt
 * count. Each finished pattern goes to the overridable isPatternCorrect: a match runs onConfirmed,
 * and a miss shows an error and calls onWrongPattern. onConfirmed broadcasts
 * ACTION_APPLICATION_PASSED with the package name held in DataBaseAdapter.pakagename, sets
 * AppCheckServices.openscreen, and opens HomeActivity when the launching intent names this app. A
 * forgot button, visible only while LoginScreen.isforgotopen is set, leads through a popup to
 * Changepincode.
 */
package com.galrotix.gallery.pattern;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import com.galrotix.gallery.R;
import com.galrotix.gallery.activity.HomeActivity;
import com.galrotix.gallery.database.DataBaseAdapter;
import com.galrotix.gallery.lock.Changepincode;
import com.galrotix.gallery.login.LoginScreen;
import com.galrotix.gallery.login.SavePasswordand_emailid;
import com.galrotix.gallery.services.AppCheckServices;
import com.galrotix.gallery.settings.Saveboolean;
import com.galrotix.gallery.view.PatternView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import rosenpin.androidL.dialog.AndroidLDialog;

public class ConfirmPatternActivity extends BasePatternActivity implements PatternView.OnPatternListener {

    public static final String ACTION_APPLICATION_PASSED = "com.echessa.designdemo.applicationpassedtest";
    public static final int RESULT_FORGOT_PASSWORD = 1;
    public static final String BlockedPackageName = "locked package name";
    public static final String BlockedActivityName = "locked activity name";
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
    AndroidLDialog androidLDialog;
    private InterstitialAd mInterstitialAdMob;
    private static final String KEY_NUM_FAILED_ATTEMPTS = "num_failed_attempts";
    /**
     * Wrong attempts in this screen; saved across recreation under KEY_NUM_FAILED_ATTEMPTS.
     */
    protected int numFailedAttempts;

    @SuppressLint("WrongConstant")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Changepincode.remove();
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        // The ad object must exist before loadAdmobAd runs, because loadAdmobAd calls loadAd on
        // mInterstitialAdMob; swapping these two calls would throw a NullPointerException.
        mInterstitialAdMob = showAdmobFullAd();
        loadAdmobAd();
        SetPatternActivity.ischnagepattner = false;
        // Both theme branches set up the view the same way: unlock prompt, stealth mode from
        // isStealthModeEnabled, this activity as listener, and a hidden forgot button.
        if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
            mMessageText.setText(R.string.pl_draw_pattern_to_unlock);
            mPatternView.setInStealthMode(isStealthModeEnabled());
            mPatternView.setOnPatternListener(this);
            forgotpass.setVisibility(View.INVISIBLE);
        } else {
            mMessageText.setText(R.string.pl_draw_pattern_to_unlock);
            mPatternView.setInStealthMode(isStealthModeEnabled());
            mPatternView.setOnPatternListener(this);
            forgotpass.setVisibility(View.INVISIBLE);
        }

        // This overrides the INVISIBLE set above, so the button shows only while the static
        // LoginScreen.isforgotopen flag is true.
        if (LoginScreen.isforgotopen)
            forgotpass.setVisibility(View.VISIBLE);
        forgotpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup(v);
            }
        });
        ViewAccessibilityCompat.announceForAccessibility(mMessageText, mMessageText.getText());
        // A fresh launch counts from zero, while a recreated activity (for example after rotation)
        // takes back the count stored by onSaveInstanceState.
        if (savedInstanceState == null) {
            numFailedAttempts = 0;
        } else {
            numFailedAttempts = savedInstanceState.getInt(KEY_NUM_FAILED_ATTEMPTS);
        }


    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_NUM_FAILED_ATTEMPTS, numFailedAttempts);
    }

    @Override
    public void onPatternStart() {
        // A wrong attempt posts a delayed clear; cancelling it here stops that clear from wiping
        // the pattern now being drawn.
        removeClearPatternRunnable();
        // Switches back from the Wrong display mode left by a failed attempt, so the new stroke is
        // not drawn as an error.
        mPatternView.setDisplayMode(PatternView.DisplayMode.Correct);
    }

    @Override
    public void onPatternCellAdded(List<PatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<PatternView.Cell> pattern) {
        if (isPatternCorrect(pattern)) {
            onConfirmed();
        } else {
            // Failure order: error text, Wrong mode, scheduled clear, accessibility announcement,
            // then the onWrongPattern hook that subclasses extend.
            mMessageText.setText(R.string.pl_wrong_pattern);
            mPatternView.setDisplayMode(PatternView.DisplayMode.Wrong);
            postClearPatternRunnable();
            ViewAccessibilityCompat.announceForAccessibility(mMessageText, mMessageText.getText());
            onWrongPattern();
        }
    }

    @Override
    public void onPatternCleared() {
        removeClearPatternRunnable();
    }

    protected boolean isStealthModeEnabled() {
        return false;
    }

    /**
     * The base check accepts every pattern; SampleConfirmPatternActivity replaces it with a hash
     * comparison.
     */
    protected boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        return true;
    }

    protected void onConfirmed() {
        // The result is set before finish so a caller started for result receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        sendBroadcast(new Intent()
                .setAction(ACTION_APPLICATION_PASSED)
                .putExtra(EXTRA_PACKAGE_NAME, DataBaseAdapter.pakagename));

        AppCheckServices.openscreen = true;
        // lock reads the launching intent and may start HomeActivity; it runs before finish so
        // that activity opens while this one is still alive.
        lock();

        BasePatternActivity.remove();
        finish();

    }

    /**
     * Only increments the counter; subclasses add behaviour and then call this.
     */
    protected void onWrongPattern() {
        numFailedAttempts++;
    }


    protected void onCancel() {
        setResult(Activity.RESULT_CANCELED);
        BasePatternActivity.remove();
        finish();
    }

    protected void onForgotPassword() {
        // RESULT_FORGOT_PASSWORD is 1, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so a
        // caller can tell all three outcomes apart.
        setResult(RESULT_FORGOT_PASSWORD);//forgotPassword
        finish();
    }

    private void showFilterPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.fpattner, popup.getMenu());
        popup.setGravity(Gravity.CENTER);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean isClicked;
                // Only the fpass item is handled and returns true to consume the click; any other
                // item returns false.
                switch (item.getItemId()) {
                    case R.id.fpass:
                        blockActivity(getPackageName(), "");
                        isClicked = true;
                        break;

                    default:
                        isClicked = false;
                        break;

                }
                return isClicked;
            }
        });
        popup.show();
    }

    @SuppressLint("WrongConstant")
    private void blockActivity(String packageName, String activityName) {

        Intent lockIntent = new Intent(getApplicationContext(), Changepincode.class);
        // NEW_TASK is needed because the intent is started with the application context;
        // REORDER_TO_FRONT brings an existing Changepincode instance forward instead of stacking
        // another.
        lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        lockIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        lockIntent.putExtra("PAKAGENAME", packageName);
        startActivity(lockIntent);
        // Finishing removes this confirmation screen so it is not left under Changepincode.
        finish();
    }

    private void forgetpass() {
        SavePasswordand_emailid.get_EmailID(this);
        // Ok moves to Changepincode the same way the popup item does; Cancel only hides the
        // dialog.
        androidLDialog = new AndroidLDialog.Builder(ConfirmPatternActivity.this)
                .Title("Alert")
                .Message("Change to passeord lock open app lock and reset pattern lock ")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @SuppressLint("WrongConstant")
                    public void onClick(DialogInterface dialog, int which) {
                        blockActivity(getPackageName(), "");
                        androidLDialog.hide();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        androidLDialog.hide();
                    }
                })
                .show();
        // the boolean attribute will allow or disallow the user to dismiss it by clicking outside the dialog area (focusable/touchable outside)
        androidLDialog.setCancelable(false);

    }

    @SuppressLint("WrongConstant")
    private void lock() {
        Bundle bundle = getIntent().getExtras();
        // PAKAGENAME is the extra the launcher of this screen puts on its intent; blockActivity
        // uses the same key.
        String packName = bundle.getString("PAKAGENAME");
        // Only when the lock guarded this app itself does it go on to HomeActivity, with
        // fb_home_show set first; for any other package nothing is started, and finishing reveals
        // that app.
        if (packName.equalsIgnoreCase(getPackageName())) {

            HomeActivity.fb_home_show = true;
            Intent intent1 = new Intent(this, HomeActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // interstatial add
    private InterstitialAd showAdmobFullAd() {
        // Creates the ad without showing it; onAdClosed reloads so another ad is ready after each
        // display.
        InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                loadAdmobAd();
            }
        });
        return interstitial;
    }

    // Load Admob Ad
    private void loadAdmobAd() {
        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }

    // intrestital add
    private void showAdmobInterstitial() {
        // Shows the ad only once it has loaded; a missing or loading ad is skipped silently.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }


}
