/*
 * An in-memory SQLite content provider stands in for the media store, so MediaStore image and
 * video URIs resolve inside Robolectric tests. Image and video rows share one schema, and each
 * call picks its table from the URI path. Inserts return the URI with the new row id appended, and
 * deletes first look up the matching rows' _data paths and remove those files from disk.
 */
package com.galrotix.gallery;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stands in for the phone's media provider: setupContentProvider(MediaProviderForTests.class, "media").
 * "images" and "video" tables; the selection goes in WHERE ( ... ) as Android's does.
 */
public class MediaProviderForTests extends ContentProvider {
    /**
     * A database created with a null path lives only in memory and only as long as this provider
     * instance, so a newly registered provider starts with empty tables.
     */
    SQLiteDatabase db = SQLiteDatabase.create(null);

    public boolean onCreate() {
        for (String t : new String[]{"images", "video"})
            db.execSQL("CREATE TABLE " + t + " (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id INTEGER,"
                    + " bucket_display_name TEXT, datetaken INTEGER)");
        return true;
    }

    /**
     * Any URI with a "video" path segment maps to the video table and every other URI falls to
     * images; MediaStore.Video.Media.EXTERNAL_CONTENT_URI contains that segment.
     */
    static String table(Uri uri) {
        return uri.getPathSegments().contains("video") ? "video" : "images";
    }

    public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
        // The parentheses keep a caller's OR grouped if more clauses are ever combined with it.
        return db.query(table(uri), columns, where == null ? null : "(" + where + ")", args, null, null, order);
    }

    public Uri insert(Uri uri, ContentValues values) {
        // The row id returned by SQLite is appended to the caller's URI.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    /** Deletes the rows' files too, as the phone's provider does. */
    public int delete(Uri uri, String where, String[] args) {
        // The paths are read with the same selection before the rows go, because after db.delete
        // they could no longer be found.
        try (Cursor c = query(uri, new String[]{"_data"}, where, args, null)) {
            while (c.moveToNext()) new java.io.File(c.getString(0)).delete();
        }
        return db.delete(table(uri), where, args);
    }

    public int update(Uri uri, ContentValues values, String where, String[] args) {
        return db.update(table(uri), values, where, args);
    }

    public String getType(Uri uri) { return null; }
}
