package com.galrotix.gallery;

import android.content.Context;
import android.os.Environment;
import android.provider.MediaStore;

import com.galrotix.gallery.view.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import org.apache.commons.io.FileUtils;

/**
 * Copies media into and out of the hidden area, and keeps the records in Hide_and_Unhide_DB in
 * step with the files.
 */
public class Image_Video_Copy {
    Hide_and_Unhide_DB hide_and_Unhide_DB;

    /**
     * Copies img_path to a dot-prefixed file under the .Image folder, records the original and
     * hidden paths with foldername, then drops the original's MediaStore row. The original file is
     * not deleted here. All exceptions are caught inside, so nothing reaches the caller.
     */
    public void Hide_Image(String img_path, Context mcon, String foldername) throws IOException {
        try {
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(mcon);
            new File(Utility.pathdata + File.separator + Utility.fldername + ".Image/").mkdirs();
            File f_Image = new File(img_path);
            // creates several timestamped folders; the hidden copy is written on the sixth pass
            for (int i = 0; i < 10; i++) {
                new File(Utility.pathdata + "/" + Utility.fldername + ".Image/" + System.currentTimeMillis()).mkdir();
                if (i==5) {
                    // The folder and file names each take a new currentTimeMillis reading, so the
                    // folder may not be one the loop made. FileUtils.copyFile creates any missing
                    // parent directories.
                    String path = Utility.pathdata + "/" + Utility.fldername + ".Image/" + System.currentTimeMillis() + "/." + System.currentTimeMillis();
                    FileUtils.copyFile(f_Image, new File(path));
                    hide_and_Unhide_DB.insertApp_Data(img_path, path, "image", foldername);
                    // The MediaStore row is matched on the original path, so media listings drop
                    // it once the hidden copy exists.
                    mcon.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.ImageColumns.DATA + "=?", new String[]{f_Image.getPath()});
                }
            }
        } catch (Exception e) {
        }

    }

    public void Hide_videoe(String img_path, Context mcon, String foldername) throws IOException {
        try {
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(mcon);
            new File(Utility.pathdata + File.separator + Utility.fldername + ".VIDEO/").mkdirs();
            File f_Image = new File(img_path);
            // This is integer division: 2,500,000,000 bytes gives 2384, and anything under 1 MB
            // gives 0.
            long sizeInMb=f_Image.length()/(1024*1024);
            // creates several timestamped folders; the hidden copy is written on the sixth pass
            for (int i = 0; i < 10; i++) {
                new File(Utility.pathdata + "/" + Utility.fldername + ".VIDEO/" + System.currentTimeMillis()).mkdir();
                if (i==5) {
                    String path = Utility.pathdata + "/" + Utility.fldername + ".VIDEO/" + System.currentTimeMillis() + "/." + System.currentTimeMillis();
                    // Above 2048 MB the copy goes through the 1 KB stream loop in copy() instead
                    // of FileUtils.copyFile. Either way the hidden copy is recorded.
                    if (sizeInMb>2048){
                        copy(f_Image, new File(path));
                        hide_and_Unhide_DB.insertApp_Data(img_path, path, "video", foldername);
                    }else {
                        FileUtils.copyFile(f_Image, new File(path));
                        hide_and_Unhide_DB.insertApp_Data(img_path, path, "video", foldername);
                    }

                    mcon.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{f_Image.getPath()});
                }
            }
        }catch (RuntimeException e){}catch (Exception e){
            System.out.println();
        }

    }
    /**
     * Streams src into dst 1 KB at a time. Both streams are closed, and an error reaches the
     * caller, so Hide_videoe records nothing and keeps the MediaStore row.
     */
    public void copy(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }


    }

    /**
     * With isorignal true, this tries unhidepath first and falls back to a "Gallery Lock" folder
     * in external storage, keeping only the file name. With false it goes straight to that folder.
     * An IOException from the last copy tried propagates.
     */
    public void Unhide_Image(String hide_path, String unhidepath, Context mcon, boolean isorignal) throws IOException {
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(mcon);
        if (isorignal) {

            try {
                FileUtils.copyFile(new File(hide_path), new File(unhidepath));
                SingleMediaScanner s = new SingleMediaScanner(mcon, new File(unhidepath));
                // The record and the hidden file are removed only after the copy returns, so a
                // failed copy leaves the hidden item in place.
                hide_and_Unhide_DB.remove(hide_path);
                new File(hide_path).delete();
            }catch (Exception e){
                try {
                    String root = Environment.getExternalStorageDirectory().toString();
                    File myDir = new File(root + File.separator + "Gallery Lock");
                    myDir.mkdirs();
                    String path = myDir.getPath() + "/" + new File(unhidepath).getName();
                    FileUtils.copyFile(new File(hide_path), new File(path));
                    SingleMediaScanner s = new SingleMediaScanner(mcon, new File(path));
                    hide_and_Unhide_DB.remove(hide_path);
                    new File(hide_path).delete();
                }catch (RuntimeException s){}
            }



        } else {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + File.separator + "Gallery Lock");
            myDir.mkdirs();
            String path = myDir.getPath() + "/" + new File(unhidepath).getName();
            FileUtils.copyFile(new File(hide_path), new File(path));
            SingleMediaScanner s = new SingleMediaScanner(mcon, new File(path));
            hide_and_Unhide_DB.remove(hide_path);
            new File(hide_path).delete();
        }


    }

    /**
     * Same restore as the original-path branch of Unhide_Image. An IOException from the fallback
     * copy propagates.
     */
    public void Unhide_video(String hide_path, String unhidepath, Context mcon) throws IOException {
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(mcon);
        try {
            FileUtils.copyFile(new File(hide_path), new File(unhidepath));
            SingleMediaScanner s = new SingleMediaScanner(mcon, new File(unhidepath));
            hide_and_Unhide_DB.remove(hide_path);
            new File(hide_path).delete();
        }catch (Exception e){
            try {
                String root = Environment.getExternalStorageDirectory().toString();
                File myDir = new File(root + File.separator + "Gallery Lock");
                myDir.mkdirs();
                String path = myDir.getPath() + "/" + new File(unhidepath).getName();
                FileUtils.copyFile(new File(hide_path), new File(path));
                SingleMediaScanner s = new SingleMediaScanner(mcon, new File(path));
                hide_and_Unhide_DB.remove(hide_path);
                new File(hide_path).delete();
            }catch (RuntimeException s){}
        }

    }

    /**
     * Channel-based copy. The opened channels are closed in finally, even when dst can't be
     * opened or transferTo throws.
     */
    public static void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = null;

        try {
            outChannel = new FileOutputStream(dst).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }
}
