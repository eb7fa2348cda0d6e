/*
 * Base pattern lock screen that finds the message, pattern and forgot views and shows the locked
 * package's icon and label. It provides a delayed clear of the drawn pattern, and a camera
 * callback that writes each picture taken as a timestamped JPEG into an intruder folder. The
 * static remove() finishes the most recent instance.
 */
package com.galrotix.gallery.pattern;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.galrotix.gallery.R;
import com.galrotix.gallery.view.ImageViewAnsTextView;
import com.galrotix.gallery.view.PatternView;
import com.galrotix.gallery.view.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pattern lock screen: the message, the pattern view, the forgot button, and the locked app's icon
 * and label (package from the "PAKAGENAME" extra).
 */
public class BasePatternActivity extends AppCompatActivity {
    /**
     * Two seconds between posting a clear and the pattern being wiped.
     */
    private static final int CLEAR_PATTERN_DELAY_MILLI = 2000;
    public static BasePatternActivity basePatternActivity;

    protected TextView mMessageText;
    protected PatternView mPatternView;
    protected View forgotpass;

    private final Runnable clearPatternRunnable = new Runnable() {
        public void run() {
            mPatternView.clearPattern();
        }
    };

    /**
     * Saves each intruder photo as a JPEG file in a folder under Utility.pathdata.
     */
    public Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // The folder is Utility.pathdata, a separator, then Utility.fldername with ".Intruder"
            // added.
            File folder = new File(Utility.pathdata + File.separator + Utility.fldername + ".Intruder");
            // The result is ignored; an existing folder is fine, and a failure shows up as an
            // IOException below.
            folder.mkdirs();
            try {
                // Named by the current time in milliseconds, so each picture gets its own file.
                FileOutputStream out = new FileOutputStream(new File(folder, System.currentTimeMillis() + ".jpg"));
                // The callback's bytes are the JPEG the camera produced; they are written
                // unchanged.
                out.write(data);
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        basePatternActivity = this;
        setContentView(R.layout.pl_base_pattern_activity);
        mMessageText = (TextView) findViewById(R.id.pl_message_text);
        mPatternView = (PatternView) findViewById(R.id.pl_pattern);
        forgotpass = findViewById(R.id.forgotpass);

        String packagename = getIntent().getStringExtra("PAKAGENAME");
        ImageViewAnsTextView imageViewAnsTextView = new ImageViewAnsTextView(this);
        imageViewAnsTextView.setimageview(this, packagename);
        try {
            imageViewAnsTextView.settextview(this, packagename);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void remove() {
        if (basePatternActivity != null)
            basePatternActivity.finish();
    }

    protected void removeClearPatternRunnable() {
        // Cancels a pending clear on the pattern view's handler.
        mPatternView.removeCallbacks(clearPatternRunnable);
    }

    protected void postClearPatternRunnable() {
        // Cancelling first leaves at most one clear pending, so each call restarts the two-second
        // wait.
        removeClearPatternRunnable();
        mPatternView.postDelayed(clearPatternRunnable, CLEAR_PATTERN_DELAY_MILLI);
    }
}
