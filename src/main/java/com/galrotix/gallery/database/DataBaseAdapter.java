/*
 * Keeps one row per locked package in the lockapp table of lockapp.db, where each row holds the
 * app name, package name and status. Callers insert or replace rows, test whether a package has a
 * row, delete rows by package, or read all rows back as LockedAppData.
 */
package com.galrotix.gallery.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galrotix.gallery.model.LockedAppData;

import java.util.ArrayList;

/**
 * The locked apps: name, package and status.
 */
public class DataBaseAdapter extends SQLiteOpenHelper {
    /**
     * Package whose lock screen was opened last.
     */
    public static String pakagename = "";

    public DataBaseAdapter(Context context) {
        // Version 1 with an empty onUpgrade, so the table is only built by onCreate on a fresh
        // database.
        super(context, "lockapp.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The package is the primary key, so a package can have at most one row.
        db.execSQL("CREATE TABLE lockapp (name TEXT, pakagename TEXT PRIMARY KEY, status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertApp(String name, String pakagename, int status) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("pakagename", pakagename);
        values.put("status", status);
        // CONFLICT_REPLACE makes a second insert for the same package overwrite that row instead
        // of failing.
        getWritableDatabase().insertWithOnConflict("lockapp", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean islockapp(String pakagename) {
        Cursor cursor = getReadableDatabase().query("lockapp", null, "pakagename=?", new String[]{pakagename}, null, null, null);
        // Any row counts as locked; the status column is not checked.
        boolean islock = cursor.getCount() > 0;
        cursor.close();
        return islock;
    }

    public void remove(String pakagename) {
        getWritableDatabase().delete("lockapp", "pakagename=?", new String[]{pakagename});
    }

    public ArrayList<LockedAppData> getAllapps() {
        ArrayList<LockedAppData> apps = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("lockapp", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // Column 0 is the name and column 1 the package, by the CREATE TABLE order; the stored
            // status is not read, and the icon is left for the caller to fill.
            apps.add(new LockedAppData(null, cursor.getString(0), cursor.getString(1), true));
        }
        cursor.close();
        return apps;
    }
}
