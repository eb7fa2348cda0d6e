/*
 * Stores a newly drawn pattern. onSetPattern hashes the cells with
 * PatternUtils.patternToSha1String, shows a toast, sets the LOCKTYPE flag, and writes the hash
 * under PATTERNLOCK in the "SplashScreen_sportGuru" preferences. SampleConfirmPatternActivity
 * reads it back from there. Only the hash is kept, never the cells.
 */
package com.galrotix.gallery.patternlock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.galrotix.gallery.R;
import com.galrotix.gallery.pattern.PatternUtils;
import com.galrotix.gallery.pattern.SetPatternActivity;
import com.galrotix.gallery.settings.Saveboolean;
import com.galrotix.gallery.view.PatternView;

import java.util.List;

public class SampleSetPatternActivity extends SetPatternActivity {

    @SuppressLint("WrongConstant")
    @Override
    protected void onSetPattern(List<PatternView.Cell> pattern) {

        String patternSha1 = PatternUtils.patternToSha1String(pattern);
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.pl_your_password_Tost), Toast.LENGTH_SHORT).show();
        // The LOCKTYPE flag is set before the hash is written.
        Saveboolean.savebooleandata(this, "LOCKTYPE", true);
        savePassword(patternSha1);


    }

    public String getPassword() {
        SharedPreferences prefs = getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        return prefs.getString("PATTERNLOCK", "");
    }

    public void savePassword(String Password) {
        SharedPreferences prefs = getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("PATTERNLOCK", Password);
        // commit writes synchronously and returns whether the write succeeded; that result is
        // ignored here.
        edit.commit();
    }

}
