/*
 * SQLite helper for the "unlockapp" table, with one row per package because pakagename is the
 * primary key. Every write goes through update_lock_unlock_app, which replaces the whole row.
 * Recording a package twice therefore leaves one row holding the latest name and status. Each
 * reader closes its cursor before returning.
 */
package com.galrotix.gallery.unlock;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galrotix.gallery.model.UnlockAppData;

import java.util.ArrayList;

/**
 * The recorded apps: name, package and status, 1 for unlocked and 2 for locked.
 */
public class DataBaseUnlockapp1 extends SQLiteOpenHelper {

    public DataBaseUnlockapp1(Context context) {
        // Version 1 with an empty onUpgrade: raising this number would leave the existing table
        // and rows as they are.
        super(context, "unlockapp.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE unlockapp (name TEXT, pakagename TEXT PRIMARY KEY, status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * True when the package is recorded, whatever its status.
     */
    public boolean islockapp(String pakagename) {
        Cursor cursor = getReadableDatabase().query("unlockapp", null, "pakagename=?", new String[]{pakagename}, null, null, null);
        boolean isrecorded = cursor.getCount() > 0;
        cursor.close();
        return isrecorded;
    }

    public void remove(String pakagename) {
        getWritableDatabase().delete("unlockapp", "pakagename=?", new String[]{pakagename});
    }

    public void Unlockapp_insertApp(UnlockAppData unlockAppData) {
        // isStatus supplies the int status, 1 or 2, that ends up in the status column.
        update_lock_unlock_app(unlockAppData.getName(), unlockAppData.getA_pakagename(), unlockAppData.isStatus());
    }

    public void update_lock_unlock_app(String name, String pakagename, int status) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("pakagename", pakagename);
        values.put("status", status);
        // On a duplicate package, CONFLICT_REPLACE deletes the old row and inserts this one, so
        // name and status are both overwritten.
        getWritableDatabase().insertWithOnConflict("unlockapp", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public ArrayList<UnlockAppData> getAllapps() {
        ArrayList<UnlockAppData> apps = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("unlockapp", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // Columns are read by index in the CREATE TABLE order (0 name, 1 pakagename, 2
            // status), so reordering that statement would shift them. The first constructor
            // argument is passed as null.
            apps.add(new UnlockAppData(null, cursor.getString(0), cursor.getString(1), cursor.getInt(2)));
        }
        cursor.close();
        return apps;
    }
}
