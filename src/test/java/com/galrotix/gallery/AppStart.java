/*
 * Resolves the app's launch intent from its own package manager and builds that activity through
 * create, start and resume. It then walks the window's view tree depth first, printing each
 * visible TextView (or its hint in parentheses when empty), and finally requires a savebutton view
 * on that first screen.
 */
package com.galrotix.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

/**
 * The README's start command: launches the app's launcher activity, as the phone's home screen
 * would, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Null here, which would mean no MAIN/LAUNCHER activity in the manifest, makes the next
        // line throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is looked up by name so the test follows whichever activity the manifest marks
        // as launcher.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        assertNotNull(activity.findViewById(R.id.savebutton));
    }

    private static void print(View view) {
        // Buttons and EditTexts are TextView subclasses and are printed too; visibility is checked
        // per view, so a visible child of a hidden group is still printed.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView textView = (TextView) view;
            System.out.println("[" + view.getClass().getSimpleName() + "] "
                    + (textView.getText().length() > 0 ? textView.getText() : "(" + textView.getHint() + ")"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
