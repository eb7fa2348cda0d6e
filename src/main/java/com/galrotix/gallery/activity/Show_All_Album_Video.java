package com.galrotix.gallery.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galrotix.gallery.Copydilog;

/**
 * Video counterpart of Show_All_Album_Image. Nothing opens it yet: the other screens only finish
 * it through its static field, and Copy_in_vid_Service shows its progress over it.
 */
public class Show_All_Album_Video extends AppCompatActivity {
    public static Show_All_Album_Video show_All_Album_Video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show_All_Album_Video = this;
    }

    /**
     * Shows the copy progress over this screen; with no screen open the copy runs without it.
     */
    public static void progress_dilog_Call() {
        if (show_All_Album_Video != null)
            new Copydilog(show_All_Album_Video).show();
    }
}
