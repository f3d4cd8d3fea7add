/*
 * Stand-in for com.snappydb.DBFactory (SnappyDB). The served snappydb-lib aar needs its native
 * LevelDB code, which can't load on the JVM; this opens the file-backed DB stand-in in the same
 * folder SnappyDB uses (the app's files dir, one folder per database name). Only the members the
 * app calls.
 */
package com.snappydb;

import android.content.Context;

import java.io.File;

public class DBFactory {
    private static final String DEFAULT_DBNAME = "snappydb";

    public static DB open(Context ctx, String dbName) throws SnappydbException {
        if (ctx == null) {
            throw new SnappydbException("Context can't be null");
        }
        return new DB(new File(ctx.getFilesDir(), dbName));
    }

    public static DB open(Context ctx) throws SnappydbException {
        return open(ctx, DEFAULT_DBNAME);
    }
}
