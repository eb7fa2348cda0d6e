/*
 * Password lock screen for the package in the "PAKAGENAME" extra. It shows that package's icon and
 * label, compares the entry with the saved password, and on a match broadcasts that the package
 * passed and sets AppCheckServices.openscreen. It then finishes, opening HomeActivity first when
 * the locked package is this app. Back leaves for the home screen, and the static remove() lets
 * other screens finish the most recent instance.
 */
package com.galrotix.gallery.lock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galrotix.gallery.R;
import com.galrotix.gallery.activity.HomeActivity;
import com.galrotix.gallery.database.DataBaseAdapter;
import com.galrotix.gallery.login.SavePasswordand_emailid;
import com.galrotix.gallery.pattern.ConfirmPatternActivity;
import com.galrotix.gallery.services.AppCheckServices;
import com.galrotix.gallery.view.ImageViewAnsTextView;

/**
 * Password lock screen for the package in the "PAKAGENAME" extra; the saved password unlocks it
 * the way the pattern screen does.
 */
public class Changepincode extends AppCompatActivity {
    /**
     * The most recent instance, so the static remove() can finish it from elsewhere.
     */
    public static Changepincode changepincode;
    private String packagename;
    private EditText pinText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changepincode = this;
        AppCheckServices.mPackageName_assi = AppCheckServices.runningApp;
        setContentView(R.layout.activity_changepincode);
        packagename = getIntent().getStringExtra("PAKAGENAME");
        ImageViewAnsTextView imageViewAnsTextView = new ImageViewAnsTextView(this);
        imageViewAnsTextView.setimageview(this, packagename);
        // settextview declares NameNotFoundException for a package that cannot be found; the trace
        // is logged and the screen still opens.
        try {
            imageViewAnsTextView.settextview(this, packagename);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        pinText = (EditText) findViewById(R.id.pincode_text);
        findViewById(R.id.pincode_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An exact, case-sensitive match with the password stored by
                // SavePasswordand_emailid.
                if (pinText.getText().toString().equals(SavePasswordand_emailid.getPassword(getApplicationContext()))) {
                    unlock();
                } else {
                    // A wrong entry is cleared so the next try starts empty.
                    pinText.setText("");
                    Toast.makeText(getApplicationContext(), R.string.pincode_wrong_password, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back starts the home screen and then finishes, so leaving does not land in the locked
        // package.
        startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    public static void remove() {
        if (changepincode != null)
            changepincode.finish();
    }

    @SuppressLint("WrongConstant")
    private void unlock() {
        // Carries DataBaseAdapter.pakagename, set by ActivityStartingHandler when it opened this
        // screen.
        sendBroadcast(new Intent()
                .setAction(ConfirmPatternActivity.ACTION_APPLICATION_PASSED)
                .putExtra(ConfirmPatternActivity.EXTRA_PACKAGE_NAME, DataBaseAdapter.pakagename));
        AppCheckServices.openscreen = true;
        // For this app itself the home screen of the app is opened; for any other package the
        // screen just finishes.
        if (packagename.equalsIgnoreCase(getPackageName())) {
            HomeActivity.fb_home_show = true;
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }
}
