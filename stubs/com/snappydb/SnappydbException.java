/*
 * Stand-in for com.snappydb.SnappydbException (SnappyDB). The served snappydb-lib aar needs its
 * native LevelDB code, which can't load on the JVM, so the app's SnappyDB calls go to this
 * file-backed stand-in. Only the members the app uses.
 */
package com.snappydb;

public class SnappydbException extends Exception {
    public SnappydbException(String message) {
        super(message);
    }

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
