package com.galrotix.gallery;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Scans one file into MediaStore, so a restored item shows up in the phone's galleries again.
 */
public class SingleMediaScanner {

    public SingleMediaScanner(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
