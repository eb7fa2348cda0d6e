/*
 * Entry screen that branches on whether a password is saved. With one saved, it opens the lock
 * screen for this app through ActivityStartingHandler and finishes before any layout is set. With
 * none, it shows a form whose three fields must be filled, with matching passwords and an e-mail
 * that passes Changepassword.chakeid. Only then are the password and e-mail saved and HomeActivity
 * opened. get_home_pkg is a separate helper that returns the default home app's package.
 */
package com.galrotix.gallery.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galrotix.gallery.R;
import com.galrotix.gallery.activity.HomeActivity;
import com.galrotix.gallery.lock.ActivityStartingHandler;
import com.galrotix.gallery.settings.Changepassword;

/**
 * The app's start. The first run asks for a password and an e-mail; later runs open the lock screen
 * for the app itself.
 */
public class LoginScreen extends AppCompatActivity {
    /**
     * The most recent instance, set before the branch so it is set in both cases.
     */
    public static LoginScreen loginScreen;
    /**
     * True while the lock screen is open for this app itself, so it offers the forgot-pattern menu.
     */
    public static boolean isforgotopen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginScreen = this;
        // A non-empty saved password marks setup as done; SavePasswordand_emailid returns "" until
        // savePassword runs.
        if (!SavePasswordand_emailid.getPassword(this).equals("")) {
            // This app's own package makes ActivityStartingHandler set isforgotopen to true.
            new ActivityStartingHandler(getApplicationContext()).onActivityStarting(getPackageName(), "");
            // Finishing here keeps this screen out of the back stack behind the lock screen.
            finish();
            return;
        }
        setContentView(R.layout.activity_login_screen);
        final EditText enterpass = (EditText) findViewById(R.id.enterpass);
        final EditText reenterpass = (EditText) findViewById(R.id.reenterpass);
        final EditText enteremailid = (EditText) findViewById(R.id.enteremailid);
        findViewById(R.id.savebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pass = enterpass.getText().toString();
                String repass = reenterpass.getText().toString();
                String emailid = enteremailid.getText().toString();
                // Any empty field stops here, before the match and e-mail checks run.
                if (pass.equals("") || repass.equals("") || emailid.equals("")) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Enter_PIN_TOST), Toast.LENGTH_SHORT).show();
                } else if (!pass.equals(repass)) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.PINs_dontmatch_TOST), Toast.LENGTH_SHORT).show();
                } else if (!Changepassword.chakeid(emailid)) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Enter_valid_email_TOST), Toast.LENGTH_SHORT).show();
                } else {
                    SavePasswordand_emailid savePasswordand_emailid = new SavePasswordand_emailid(LoginScreen.this);
                    // Once this is stored, the next launch takes the lock-screen branch above.
                    savePasswordand_emailid.savePassword(pass);
                    savePasswordand_emailid.saveEmailID(emailid);
                    startActivity(new Intent(LoginScreen.this, HomeActivity.class));
                    finish();
                }
            }
        });
    }

    /**
     * Package of the default home app.
     */
    public static String get_home_pkg(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // MATCH_DEFAULT_ONLY restricts the match to activities that can be the default for the
        // intent.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // "" when no home activity resolves.
        return resolveInfo == null ? "" : resolveInfo.activityInfo.packageName;
    }
}
