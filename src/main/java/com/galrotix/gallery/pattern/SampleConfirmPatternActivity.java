/*
 * Gives ConfirmPatternActivity its real pattern check. The drawn cells are hashed with
 * PatternUtils.patternToSha1String and compared with the PATTERNLOCK string in the
 * "SplashScreen_sportGuru" preferences that SampleSetPatternActivity writes. A wrong attempt can
 * trigger an intruder photo through TakePicture. Back either sends the user to the home screen or
 * is ignored.
 */
package com.galrotix.gallery.pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.galrotix.gallery.login.LoginScreen;
import com.galrotix.gallery.security.TakePicture;
import com.galrotix.gallery.services.AppCheckServices;
import com.galrotix.gallery.settings.Saveboolean;
import com.galrotix.gallery.view.PatternView;

import java.util.List;

public class SampleConfirmPatternActivity extends ConfirmPatternActivity {
    int incorrectAttwmpt = 0;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCheckServices.mPackageName_assi = AppCheckServices.runningApp;

    }

    @Override
    protected boolean isStealthModeEnabled() {
        return false;
    }

    @Override
    protected boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        // TextUtils.equals accepts nulls, so a missing stored value gives false instead of an
        // exception.
        return TextUtils.equals(PatternUtils.patternToSha1String(pattern), getPassword());
    }

    @Override
    protected void onForgotPassword() {
        super.onForgotPassword();

    }

    public String getPassword() {
        SharedPreferences prefs = getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        return prefs.getString("PATTERNLOCK", "");
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @SuppressLint({"Override", "NewApi", "WrongConstant"})
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBackPressed() {

        // On API 18 or lower with forgot mode off, back does nothing and the lock stays up;
        // otherwise the screen closes and the launcher home is started.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2 && !LoginScreen.isforgotopen) {

        } else {
            super.onBackPressed();
            BasePatternActivity.remove();
            Intent i = new Intent();
            i.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();

        }

    }

    @Override
    protected void onWrongPattern() {
        // The photo check runs before the base counter increments. It keeps its own counter, which
        // is not saved across recreation.
        takeselfefromcamera();
        super.onWrongPattern();
    }

    public void takeselfefromcamera() {
        if (Saveboolean.getbooleandata(this, "INTRUDERSELFE")) {
            incorrectAttwmpt++;
            // Example: with a threshold of 2, the third wrong attempt (3 > 2) takes the photo. The
            // counter then drops far below the threshold, so later misses in this instance do not
            // take another one.
            if (incorrectAttwmpt > Saveboolean.get_incorrectpass(getApplicationContext())) {
                incorrectAttwmpt = -99999;
                new TakePicture(basePatternActivity.jpegCallback, this).execute("");
            }
        }

    }

}
