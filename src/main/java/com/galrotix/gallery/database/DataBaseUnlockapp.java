/*
 * Keeps a plain list of file paths in the lock_unlock table of lock_unlock.db. Paths are appended
 * one at a time and read back in the order they were added. They can only be cleared all together.
 */
package com.galrotix.gallery.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The paths chosen to hide, which Copy_in_vid_Service reads and copies.
 */
public class DataBaseUnlockapp extends SQLiteOpenHelper {

    public DataBaseUnlockapp(Context context) {
        super(context, "lock_unlock.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no key, so adding the same path twice stores it twice and it is returned twice.
        db.execSQL("CREATE TABLE lock_unlock (path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertApp_lock_unlock(String path) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        getWritableDatabase().insert("lock_unlock", null, values);
    }

    public void removeAll_lock_unlock() {
        // A null where clause deletes every row.
        getWritableDatabase().delete("lock_unlock", null, null);
    }

    /**
     * The chosen paths in the order they were added.
     */
    public ArrayList<String> getAllapps_lock_unlock() {
        ArrayList<String> paths = new ArrayList<>();
        // Sorting by SQLite's implicit rowid gives the insertion order that the method comment
        // promises.
        Cursor cursor = getReadableDatabase().query("lock_unlock", new String[]{"path"}, null, null, null, null, "rowid");
        while (cursor.moveToNext()) {
            paths.add(cursor.getString(0));
        }
        cursor.close();
        return paths;
    }
}
