package com.galrotix.gallery.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * The hidden-image grid of Show_RecyleView_Image; same behaviour as Hide_ImageAdapter.
 */
public class Recyleview_ImageAdapter extends Hide_ImageAdapter {
    public Recyleview_ImageAdapter(Context context, ArrayList<String> imagepath) {
        super(context, imagepath);
    }
}
