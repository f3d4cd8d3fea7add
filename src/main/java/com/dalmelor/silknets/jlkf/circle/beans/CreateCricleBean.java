/*
 * Holds the create-circle response's code and message, both read-only and defaulting to 0 and
 * null.
 */
package com.dalmelor.silknets.jlkf.circle.beans;

/**
 * Answer to creating a circle.
 */
public class CreateCricleBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
