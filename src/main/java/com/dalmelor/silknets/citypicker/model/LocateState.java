/*
 * Three int constants naming the locating, success and failed location states.
 */
package com.dalmelor.silknets.citypicker.model;

public class LocateState {
    public static final int LOCATING = 111;
    public static final int SUCCESS = 888;
    public static final int FAILED = 666;
}
