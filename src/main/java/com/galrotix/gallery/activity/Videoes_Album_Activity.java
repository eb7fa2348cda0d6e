/*
 * Reuses the album list for videos. onCreate sets the video media and Show_All_Album_Video as
 * album_screen before calling super.onCreate, which GalleryAlbumAdapter then opens on a tap.
 * Afterwards it swaps the title and the empty-list text for the video ones.
 */
package com.galrotix.gallery.activity;

import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import com.galrotix.gallery.R;

/**
 * The phone's video albums: All_Album_Image over MediaStore.Video; a tap opens
 * Show_All_Album_Video.
 */
public class Videoes_Album_Activity extends All_Album_Image {
    public static Videoes_Album_Activity videoes_Album_Activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        album_media = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        album_screen = Show_All_Album_Video.class;
        super.onCreate(savedInstanceState);
        videoes_Album_Activity = this;
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.vh_add_videos);
        ((TextView) findViewById(R.id.no_im_v_text)).setText(R.string.vh_no_videos);
    }
}
