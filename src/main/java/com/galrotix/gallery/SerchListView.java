/*
 * Reveals and hides a search bar with a circular animation and filters one of three app-list
 * screens as the user types. serchanimation toggles the bar. When nothing is stored in mAnimator
 * it reveals the bar, when a finished animator is stored it plays it in reverse and hides the bar
 * at the end, and while an animation is running it only cancels it. Each call that reaches the end
 * also attaches the back, clear and text-change listeners. These send the typed text to the static
 * instance of the screen named by activityname: "UNLOCKAPP", "ALLAPP" or "LOCKEDAPP".
 */
package com.galrotix.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galrotix.gallery.activity.Installapplication;
import com.galrotix.gallery.lock.LockedApplication;
import com.galrotix.gallery.unlock.UnlockedApplication;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

public class SerchListView {
    /**
     * A null value means the bar is hidden. Non-null means it is shown or animating, and the hide
     * animation's end listener resets it to null.
     */
    private SupportAnimator mAnimator;
    Activity activity;
    String activitytyp = "";

    public SerchListView(Activity ac) {
        activity = ac;
    }

    @SuppressLint("WrongConstant")
    public void serchanimation(LinearLayout mainlayout, ImageView backsere, EditText editText, ImageView clrtext, final String activityname) {
        // Reverse is used only once the reveal has stopped running, so the hide animation starts
        // from the fully revealed circle.
        if (mAnimator != null && !mAnimator.isRunning()) {
            mAnimator = mAnimator.reverse();
            mAnimator.addListener(new SupportAnimator.AnimatorListener() {

                @Override
                public void onAnimationStart() {
                }

                @SuppressLint("WrongConstant")
                @Override
                public void onAnimationEnd() {
                    mAnimator = null;
                    mainlayout.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel() {

                }

                @Override
                public void onAnimationRepeat() {
                }
            });
        } else if (mAnimator != null) {
            // The return skips start() and re-attaching the listeners, so a tap during an
            // animation only stops it.
            mAnimator.cancel();
            return;
        } else {
            mainlayout.setVisibility(View.VISIBLE);
            // The radius is the layout's diagonal, so a 300 by 400 bar gives 500. That circle,
            // grown from radius 0 at (getRight(), getTop()), is large enough to cover the whole
            // layout.
            float finalRadius = hypo(mainlayout.getWidth(), mainlayout.getHeight());
            mAnimator = ViewAnimationUtils.createCircularReveal(mainlayout, mainlayout.getRight(), mainlayout.getTop(), 0, finalRadius);
        }
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.setDuration(300);
        mAnimator.start();
        backsere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden after a 400 ms delay, while the back tap's other steps
                // run right away.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                }, 400);
                // Text equal to "khali" (in any case) is left in place. Any other text, including
                // empty text, is cleared and the chosen screen's filter is reset with "".
                if (!editText.getText().toString().equalsIgnoreCase("khali")) {
                    editText.getText().clear();
                    if (activityname.equalsIgnoreCase("UNLOCKAPP")) {
                        UnlockedApplication.unlockedApplication.serchlist_unloakapp("");
                    } else if (activityname.equalsIgnoreCase("ALLAPP")) {
                        Installapplication.installapplication.serchlist("");
                    } else if (activityname.equalsIgnoreCase("LOCKEDAPP")) {
                        LockedApplication.lockedApplication.serchlist_loakapp("");
                    }
                }
                // Calling back into serchanimation while the bar is open takes the reverse branch
                // and hides it. If an animation is still running, it only cancels that animation.
                serchanimation(mainlayout, backsere, editText, clrtext, activityname);
            }
        });
        // addTextChangedListener adds a watcher rather than replacing one, so each call that gets
        // this far registers one more watcher on the same field.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole field text is read from editText instead of using s. An activityname
                // outside the three known values filters nothing.
                String serct = editText.getText().toString();
                if (activityname.equalsIgnoreCase("UNLOCKAPP")) {
                    UnlockedApplication.unlockedApplication.serchlist_unloakapp(serct);
                } else if (activityname.equalsIgnoreCase("ALLAPP")) {
                    com.galrotix.gallery.activity.Installapplication.installapplication.serchlist(serct);
                } else if (activityname.equalsIgnoreCase("LOCKEDAPP")) {
                    LockedApplication.lockedApplication.serchlist_loakapp(serct);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                System.out.println("after" + after);
            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("after" + s);
            }
        });
        clrtext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clearing the text fires the text watcher, which passes "" to the active screen's
                // filter.
                editText.getText().clear();
            }
        });
    }

    /**
     * Returns the straight-line length of a width-by-height rectangle's diagonal, the square root
     * of a² + b². For example, 3 and 4 give 5.
     */
    static float hypo(int a, int b) {
        return (float) Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
    }
}
