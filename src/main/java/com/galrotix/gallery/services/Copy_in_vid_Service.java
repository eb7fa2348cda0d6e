/*
 * Started service that hides every entry returned by DataBaseUnlockapp.getAllapps_lock_unlock into
 * a folder, treating them as images or videos according to the "ACTIVITY" extra. onStart reads the
 * extras and launches AsyncTaskRunner. onPreExecute opens a progress dialog on the matching album
 * screen. doInBackground copies one entry at a time and reports progress to Copydilog.
 * onPostExecute resets the counter, refreshes the image album and stops the service. The static
 * counters are shared with the progress display.
 */
package com.galrotix.gallery.services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;

import com.galrotix.gallery.Image_Video_Copy;
import com.galrotix.gallery.activity.Show_All_Album_Image;
import com.galrotix.gallery.activity.Show_All_Album_Video;
import com.galrotix.gallery.database.DataBaseUnlockapp;

import java.io.IOException;
import java.util.ArrayList;

public class Copy_in_vid_Service extends Service {
        /**
         * total_file_tocopy is set to the list size. filecopycount rises once per item and is
         * reset to 0 when the task finishes, and the progress dialog opens only while it is 0.
         */
        public static int total_file_tocopy=0,filecopycount=0;
        Intent intent;
        DataBaseUnlockapp dataBaseUnlockapp;
        String _acname,_foldername="";
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is unsupported; the service is only started.
        throw new UnsupportedOperationException("Not yet implemented");
    }
    @Override
    public void onStart(Intent intent, int startid) {
        dataBaseUnlockapp=new DataBaseUnlockapp(getApplicationContext());
        if(intent!=null) {
            Bundle bundle = intent.getExtras();
            _acname = bundle.getString("ACTIVITY");
            _foldername =bundle.getString("Foldername");
            com.galrotix.gallery.Copydilog.iscopy = true;
            new AsyncTaskRunner().execute("");
        }
    }
    public  class AsyncTaskRunner extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
           Image_Video_Copy image_Video_Copy=new Image_Video_Copy();
            ArrayList<String> all_unlockapp_array=dataBaseUnlockapp.getAllapps_lock_unlock();
         total_file_tocopy=all_unlockapp_array.size();
                // Example: three entries with "image" call Hide_Image on each in turn, and the
                // progress reports are (3,1), (3,2) and (3,3).
                for (int i=0; i<all_unlockapp_array.size(); i++)
                {
                    try {
                        if (com.galrotix.gallery.Copydilog.iscopy) {

                            if (_acname.equalsIgnoreCase("image")) {

                                image_Video_Copy.Hide_Image(all_unlockapp_array.get(i), getApplicationContext(), _foldername);
                                filecopycount = filecopycount + 1;
                                System.out.println("filecopycount" + filecopycount);
                                com.galrotix.gallery.Copydilog.updatetext(total_file_tocopy, filecopycount);
                            }
                            else if (_acname.equalsIgnoreCase("video"))
                            {
                                // The count rises before the video copy, so an item that throws
                                // IOException is still counted. In the image branch a failing item
                                // is not counted.
                                filecopycount = filecopycount + 1;
                                String videoid = all_unlockapp_array.get(i);
                                image_Video_Copy.Hide_videoe(videoid,getApplicationContext(),_foldername);
                                com.galrotix.gallery.Copydilog.updatetext(total_file_tocopy,filecopycount);
                            }

                        }
                    } catch (IOException e) {
                        // An IOException is printed and the loop moves on to the next item.
                        e.printStackTrace();
                    }
                }
            return "ok";
        }

        @Override
        protected void onPostExecute(String result) {
            // doInBackground always returns "ok", so this branch always runs.
            if(result.equalsIgnoreCase("ok"))
            {
                filecopycount=0;
                if (Show_All_Album_Image.show_All_Album_Image != null)
                    Show_All_Album_Image.show_All_Album_Image.refresh();
                stopService(new Intent(getApplicationContext(),Copy_in_vid_Service.class));
            }
        }

        @Override
        protected void onPreExecute() {
            if (_acname.equalsIgnoreCase("image")) {
                if (filecopycount == 0) {
                    Show_All_Album_Image.progress_dilog_Call();
                }
            }
            else if (_acname.equalsIgnoreCase("video"))
            {
                if (filecopycount == 0) {
                    Show_All_Album_Video.progress_dilog_Call();
                }
            }

        }
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        AsyncTaskRunner asyncTaskRunner=new AsyncTaskRunner();
        asyncTaskRunner.cancel(true);
    }

}
