/*
 * Opens the local SQLite database that stores search keywords, and creates it on first use.
 */
package com.dalmelor.silknets.jlkf.circle.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The circle search history: table records(id, name), one row per searched keyword.
 */
public class SearchSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String NAME = "circle_search.db";
    private static final int VERSION = 1;

    public SearchSQLiteOpenHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database does not exist yet. The name column has no unique
        // constraint, so searching the same keyword twice stores two rows with different ids.
        db.execSQL("create table records(id integer primary key autoincrement, name varchar(200))");
    }

    /**
     * Runs only if VERSION is raised, and as written it leaves the existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
