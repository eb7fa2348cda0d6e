/*
 * Stores one row per hidden item in the SQLite table "hidedata": where the file came from, where
 * it now sits, its type and the album it was taken from. Callers add a row with insertApp_Data
 * when an item is hidden and drop it with remove, which is keyed by the hidden path. getFolders
 * lists the albums that still hold hidden items of a type, and getHideData lists one album's
 * items. Each method opens the database through the helper on its own, so no call order has to be
 * kept.
 */
package com.galrotix.gallery;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galrotix.gallery.view.HidendataStore;

import java.util.ArrayList;

/**
 * The hidden media: original path, hidden path, type ("image" or "video") and the folder (album
 * name) it was hidden from.
 */
public class Hide_and_Unhide_DB extends SQLiteOpenHelper {

    public Hide_and_Unhide_DB(Context context) {
        super(context, "hide_and_unhide.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column autoincrements, so ordering by it in getHideData returns rows in the order
        // they were inserted.
        db.execSQL("CREATE TABLE hidedata (id INTEGER PRIMARY KEY AUTOINCREMENT, orignal_path TEXT, hide_path TEXT, type TEXT, folder TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertApp_Data(String orignal_path, String hide_path, String type, String folder) {
        ContentValues values = new ContentValues();
        values.put("orignal_path", orignal_path);
        values.put("hide_path", hide_path);
        values.put("type", type);
        values.put("folder", folder);
        getWritableDatabase().insert("hidedata", null, values);
    }

    public void remove(String hide_path) {
        // Deletes every row with that hidden path, so duplicate rows for one path go together; an
        // unknown path deletes nothing.
        getWritableDatabase().delete("hidedata", "hide_path=?", new String[]{hide_path});
    }

    /**
     * The hidden items of one type and folder, oldest first.
     */
    public ArrayList<HidendataStore> getHideData(String type, String folder) {
        ArrayList<HidendataStore> list = new ArrayList<>();
        // Column 0 is hide_path and column 1 is orignal_path, matching the getString indexes
        // below; if one order changes, the other must change with it.
        Cursor cursor = getReadableDatabase().query("hidedata", new String[]{"hide_path", "orignal_path"},
                "type=? AND folder=?", new String[]{type, folder}, null, null, "id");
        while (cursor.moveToNext()) {
            HidendataStore hidendataStore = new HidendataStore();
            hidendataStore.setHiden_folder_path(cursor.getString(0));
            hidendataStore.setImage_orignal_path(cursor.getString(1));
            list.add(hidendataStore);
        }
        cursor.close();
        return list;
    }

    /**
     * The distinct folder names that hold hidden items of the type.
     */
    public ArrayList<String> getFolders(String type) {
        ArrayList<String> folders = new ArrayList<>();
        // The first argument asks for DISTINCT, so a folder with many hidden items appears once.
        // An empty list means nothing of that type is hidden.
        Cursor cursor = getReadableDatabase().query(true, "hidedata", new String[]{"folder"},
                "type=?", new String[]{type}, null, null, null, null);
        while (cursor.moveToNext()) {
            folders.add(cursor.getString(0));
        }
        cursor.close();
        return folders;
    }
}
