/*
 * Stores one app key and channel id row in a local SQLite table: save replaces whatever is there,
 * and query returns the first row matching an optional SQL selection as a map with both columns.
 */
package com.pelnovik.hezisdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the app key and channel the SDK was last configured with.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Single instance per process, built from the application context so it keeps no activity
     * alive.
     */
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "hzsdk.db", null, 1);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when the database file is first created.
        db.execSQL("CREATE TABLE config (appKey TEXT, channelId TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(String appKey, String channelId) {
        SQLiteDatabase db = getWritableDatabase();
        // Deleting every row before the insert keeps the table at one row, the last pair saved.
        db.delete("config", null, null);
        ContentValues values = new ContentValues();
        values.put("appKey", appKey);
        values.put("channelId", channelId);
        db.insert("config", null, values);
    }

    /**
     * The first stored row matching the selection, or null.
     */
    public Map<String, String> query(String selection, String[] selectionArgs) {
        // A null selection matches all rows, so the first saved row is returned.
        Cursor cursor = getReadableDatabase().query("config", null, selection, selectionArgs, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                Map<String, String> row = new HashMap<String, String>();
                row.put("appKey", cursor.getString(cursor.getColumnIndex("appKey")));
                row.put("channelId", cursor.getString(cursor.getColumnIndex("channelId")));
                return row;
            }
            return null;
        } finally {
            // Closed on every path, including the early return.
            cursor.close();
        }
    }
}
