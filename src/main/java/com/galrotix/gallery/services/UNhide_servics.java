package com.galrotix.gallery.services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import com.galrotix.gallery.Hide_and_Unhide_DB;
import com.galrotix.gallery.Image_Video_Copy;
import com.galrotix.gallery.fragment.Show_RecyleView_Image;
import com.galrotix.gallery.view.HidendataStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Unhides ("unhideimage") or deletes ("deleteimage") the items selected in a folder's grid
 * (extra "FOLDERNAME"), in the background, then refreshes the open grid and stops. The grid's
 * type tells images from videos.
 */
public class UNhide_servics extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Multiunhideiage stores the selected positions as "3,7," under "positionsave" in the
     * preferences of Show_RecyleView_Image, the activity that showed it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Show_RecyleView_Image screen = Show_RecyleView_Image.show_RecyleView_Image;
        String positions = screen.getPreferences(MODE_PRIVATE).getString("positionsave", "");
        new AsyncTaskRunner(intent.getStringExtra("ACTIVITY"), intent.getStringExtra("FOLDERNAME"), positions, screen.type).execute();
        return START_NOT_STICKY;
    }

    class AsyncTaskRunner extends AsyncTask<Void, Void, Void> {
        String action, foldername, positions, type;

        AsyncTaskRunner(String action, String foldername, String positions, String type) {
            this.action = action;
            this.foldername = foldername;
            this.positions = positions;
            this.type = type;
        }

        @Override
        protected Void doInBackground(Void... params) {
            Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
            // Read before any change, so the positions index the list the grid showed.
            ArrayList<HidendataStore> hidedata = hide_and_Unhide_DB.getHideData(type, foldername);
            for (String position : positions.split(",")) {
                // "" (nothing selected) splits into one empty string.
                if (position.isEmpty()) {
                    continue;
                }
                HidendataStore item = hidedata.get(Integer.parseInt(position));
                if (action.equals("unhideimage")) {
                    try {
                        if (type.equals("video"))
                            new Image_Video_Copy().Unhide_video(item.getHiden_folder_path(), item.getImage_orignal_path(), getApplicationContext());
                        else
                            new Image_Video_Copy().Unhide_Image(item.getHiden_folder_path(), item.getImage_orignal_path(), getApplicationContext(), true);
                    } catch (IOException e) {
                        // both copies failed: the item stays hidden, and the refresh shows it
                    }
                } else if (action.equals("deleteimage")) {
                    new File(item.getHiden_folder_path()).delete();
                    hide_and_Unhide_DB.remove(item.getHiden_folder_path());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Show_RecyleView_Image.show_RecyleView_Image.refresh();
            stopSelf();
        }
    }
}
