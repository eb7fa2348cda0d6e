/*
 * Shows a confirmation dialog for permanently deleting files listed in a Recyleview_ImageAdapter.
 * On confirm, it passes the adapter and the list of path arrays to MoveTask on the static
 * Show_RecyleView_Image instance, with an empty string and the action "DELETE", then closes. The
 * actual deletion happens in MoveTask.
 */
package com.galrotix.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrotix.gallery.adapter.Recyleview_ImageAdapter;
import com.galrotix.gallery.fragment.Show_RecyleView_Image;

import java.util.ArrayList;

public class Permanently_filesdeletedilog extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView canceltext, unhidetext, orgnalpathtextview;
    public TextView titleText;
    Recyleview_ImageAdapter mAdapter;
    ArrayList<String[]> imagedeltepath;

    public Permanently_filesdeletedilog(Activity a, Recyleview_ImageAdapter mAdapter, ArrayList<String[]> imagedeltepath) {
        super(a);
        this.activity = a;
        this.mAdapter=mAdapter;
        // The list reference itself is kept and later passed to MoveTask, so changes the caller
        // makes before confirming are what gets deleted.
        this.imagedeltepath=imagedeltepath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderdeletelayout);
        orgnalpathtextview = (TextView) findViewById(R.id.deletetext1);
        titleText = (TextView) findViewById(R.id.pathnamenull);
        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);

            // Unlike the unhide dialog, this prompt is fixed, because the dialog has only one
            // mode.
            orgnalpathtextview.setText(activity.getResources().getString(R.string.filedelete_permanatilly));
        RelativeLayout redius=(RelativeLayout) findViewById(R.id.top_left_area);
        GradientDrawable shape =  (GradientDrawable) redius.getBackground();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                dismiss();
                break;
            case R.id.utext:

                // If the fragment's static reference is null, the tap only closes the dialog and
                // nothing is deleted.
                if (Show_RecyleView_Image.show_RecyleView_Image!=null){
                Show_RecyleView_Image.show_RecyleView_Image.MoveTask(activity,"","DELETE",mAdapter,imagedeltepath);}
                dismiss();
                break;
            default:
                break;
        }
    }


}
