package com.galrotix.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * Progress of Copy_in_vid_Service: shows "count/total". Cancel clears iscopy, which makes the
 * service skip every item it has not copied yet.
 */
public class Copydilog extends Dialog {
    public static boolean iscopy = false;
    /**
     * The dialog that is open, or null.
     */
    static Copydilog copydilog;
    TextView copy_count_text;

    public Copydilog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copydilog);
        copydilog = this;
        copy_count_text = (TextView) findViewById(R.id.copy_count_text);
        findViewById(R.id.copy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iscopy = false;
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        copydilog = null;
    }

    /**
     * May be called from any thread; the text is set on the main thread, and the dialog closes
     * when count reaches total.
     */
    public static void updatetext(final int total, final int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (copydilog == null)
                    return;
                copydilog.copy_count_text.setText(count + "/" + total);
                if (count >= total)
                    copydilog.dismiss();
            }
        });
    }
}
