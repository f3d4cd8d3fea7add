/*
 * Exposes one custom permission name as a string constant inside a nested class.
 */
package com.dalmelor.silknets;

public final class Manifest {


    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.dalmelor.silknets.permission.JPUSH_MESSAGE";
    }
}
