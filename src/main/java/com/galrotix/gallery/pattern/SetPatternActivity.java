package com.galrotix.gallery.pattern;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrotix.gallery.KillAllActivity;
import com.galrotix.gallery.R;
import com.galrotix.gallery.view.PatternView;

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

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pl_set_pattern_activity);
        KillAllActivity.kill_activity(this);
        actiobar();
        mMessageText = (TextView) findViewById(R.id.pl_set_message_text);
        mPatternView = (PatternView) findViewById(R.id.pl_set_pattern);
        mMessageText.setText(R.string.pl_draw_pattern);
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
        String sha1 = PatternUtils.patternToSha1String(pattern);
        if (mFirstPattern == null) {
            mFirstPattern = sha1;
            mMessageText.setText(R.string.pl_redraw_pattern_to_confirm);
        } else if (mFirstPattern.equals(sha1)) {
            onSetPattern(pattern);
            finish();
            return;
        } else {
            mFirstPattern = null;
            mMessageText.setText(R.string.pl_patterns_dont_match);
        }
        mPatternView.clearPattern();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void actiobar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView txtTitle = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView backicon = (ImageView) customNav.findViewById(R.id.imageView2);
        backicon.setImageResource(R.drawable.imageicon);
        txtTitle.setText(R.string.pl_set_pattern_title);

        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(customNav);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (android.os.Build.VERSION.SDK_INT > 19) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }
}
