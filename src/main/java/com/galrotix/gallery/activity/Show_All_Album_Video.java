package com.galrotix.gallery.activity;

import android.os.Bundle;
import android.provider.MediaStore;

/**
 * One album's videos (from Videoes_Album_Activity): Show_All_Album_Image over MediaStore.Video,
 * hiding with ACTIVITY "video". Its progress_dilog_Call is Show_All_Album_Image's.
 */
public class Show_All_Album_Video extends Show_All_Album_Image {
    public static Show_All_Album_Video show_All_Album_Video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        media = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        kind = "video";
        super.onCreate(savedInstanceState);
        show_All_Album_Video = this;
    }
}
