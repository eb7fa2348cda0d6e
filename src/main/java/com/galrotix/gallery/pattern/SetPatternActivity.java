/*
 * Runs the two-step pattern setup. PatternView reports each finished drawing to onPatternDetected,
 * which keeps only the first drawing's hash in mFirstPattern and compares the next hash with it. A
 * match passes the second drawing's cells to the subclass's onSetPattern. A mismatch empties
 * mFirstPattern, so the drawing after it counts as a new first one.
 */
package com.galrotix.gallery.pattern;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.galrotix.gallery.KillAllActivity;
import com.galrotix.gallery.R;
import com.galrotix.gallery.view.PatternView;
import com.galrotix.gallery.view.Utility;

import java.util.List;

/**
 * Asks for a pattern, then for the same pattern again. A different repeat starts over; a match is
 * handed to onSetPattern and the screen closes.
 */
public abstract class SetPatternActivity extends AppCompatActivity implements PatternView.OnPatternListener {
    public static boolean ischnagepattner;

    private TextView mMessageText;
    private PatternView mPatternView;
    /**
     * SHA-1 of the first drawing, null while none is waiting for its confirmation.
     */
    private String mFirstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl_set_pattern_activity);
        KillAllActivity.kill_activity(this);
        Utility.setactionbar(this, getString(R.string.pl_set_pattern_title), R.drawable.imageicon);
        mMessageText = (TextView) findViewById(R.id.pl_set_message_text);
        mPatternView = (PatternView) findViewById(R.id.pl_set_pattern);
        mMessageText.setText(R.string.pl_draw_pattern);
        // From here on, every touch sequence on the view ends in one of the listener methods
        // below.
        mPatternView.setOnPatternListener(this);
    }

    protected abstract void onSetPattern(List<PatternView.Cell> pattern);

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded(List<PatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<PatternView.Cell> pattern) {
        // Drawings are compared by hash with equals; the first drawing's cell list is not kept.
        String sha1 = PatternUtils.patternToSha1String(pattern);
        if (mFirstPattern == null) {
            mFirstPattern = sha1;
            mMessageText.setText(R.string.pl_redraw_pattern_to_confirm);
        } else if (mFirstPattern.equals(sha1)) {
            onSetPattern(pattern);
            finish();
            // The return skips clearPattern, since the screen is closing after onSetPattern.
            return;
        } else {
            mFirstPattern = null;
            mMessageText.setText(R.string.pl_patterns_dont_match);
        }
        // Clears the grid after a first drawing or a mismatch, so the previous path is not left on
        // screen while the next message shows.
        mPatternView.clearPattern();
    }
}
