/*
 * Plain event holding a date string and a boolean isBegin flag.
 */
package com.dalmelor.silknets.travel.msg;

public class DateEvent {

    public boolean isBegin;

    public String date;
}
