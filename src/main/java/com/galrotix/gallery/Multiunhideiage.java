/*
 * Shows a confirmation dialog for the images selected in a Hide_ImageAdapter. The boolean given at
 * construction picks delete wording (true) or unhide wording (false). Tapping the confirm text
 * saves the selected positions, then starts UNhide_servics with an ACTIVITY extra of "deleteimage"
 * or "unhideimage" and the folder name. The positions are not put in the intent. They are stored
 * in this activity's private SharedPreferences under "positionsave", and they are written before
 * the service starts.
 */
package com.galrotix.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galrotix.gallery.adapter.Hide_ImageAdapter;
import com.galrotix.gallery.services.UNhide_servics;

import java.util.List;

public class Multiunhideiage extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView canceltext, unhidetext, orgnalpathtextview;
    public TextView titleText;
    /**
     * True means delete mode. The constructor always overwrites this default.
     */
    boolean shoepouptype = true;
    private Hide_ImageAdapter ImageAdapter;
    String foldername="";

    public Multiunhideiage(Activity a, Hide_ImageAdapter img, boolean ispoup,String foldername) {
        super(a);
        this.activity = a;
        this.ImageAdapter=img;
        this.shoepouptype=ispoup;
        this.foldername=foldername;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagedeletedilog);
        orgnalpathtextview = (TextView) findViewById(R.id.deletetext1);
        titleText = (TextView) findViewById(R.id.pathnamenull);
        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
        // Only the false case changes the layout's prompt, button and title text. Delete mode
        // changes only the prompt.
        if (shoepouptype) {
            orgnalpathtextview.setText(activity.getResources().getString(R.string.ImageDeleteLtext));
        } else {
            orgnalpathtextview.setText(activity.getResources().getString(R.string.Do_you_want_to_unhide_image_on_original_path_V));
            unhidetext.setText(activity.getResources().getString(R.string.Unhide_V));
            titleText.setText(activity.getResources().getString(R.string.Unhide_V));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                dismiss();
                break;
            case R.id.utext:
                // The mode fixed at construction is passed on. The dialog closes right after
                // startService returns, without waiting for the service's work.
                unhide_image(shoepouptype);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Both branches are identical apart from the ACTIVITY string passed to the service.
     */
    private void unhide_image(boolean isdelete) {
        if (isdelete){
            saveIntListPrefs("positionsave",ImageAdapter.getSelectedItems());
            Intent n1 = new Intent(activity, UNhide_servics.class);
            n1.putExtra("ACTIVITY","deleteimage");
            n1.putExtra("FOLDERNAME",foldername);
                activity.startService(n1);
        }else{
            saveIntListPrefs("positionsave",ImageAdapter.getSelectedItems());
            Intent n1 = new Intent(activity, UNhide_servics.class);
            n1.putExtra("ACTIVITY","unhideimage");
            n1.putExtra("FOLDERNAME",foldername);
            activity.startService(n1);
        }
    }
    /**
     * Builds a comma-terminated list, so positions [3, 7] become "3,7," and an empty selection
     * becomes "". commit writes the value before returning, which puts it in storage before
     * unhide_image starts the service. getPreferences is tied to this activity, so the data lands
     * in a file named after the activity's class.
     */
    public void saveIntListPrefs(String key, List<Integer> intList) {
        String jsonString="";
        for (Integer i : intList) {
            jsonString+=i+",";
        }
        SharedPreferences prefs = activity.getPreferences(activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, jsonString);
        editor.commit();
    }
}
