package com.galrotix.gallery;

import android.os.Bundle;

import com.galrotix.gallery.fragment.Show_RecyleView_Image;

/**
 * The hidden videos of one vault folder (extra "FOLDERNAME"): Show_RecyleView_Image over type
 * "video"; Unhide restores them with Image_Video_Copy.Unhide_video.
 */
public class Show_Hide_Video_Gridview extends Show_RecyleView_Image {
    public static Show_Hide_Video_Gridview show_Hide_Video_Gridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        type = "video";
        super.onCreate(savedInstanceState);
        show_Hide_Video_Gridview = this;
    }
}
