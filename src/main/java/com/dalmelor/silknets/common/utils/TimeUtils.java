/*
 * Formats and parses dates with SimpleDateFormat in the device's default locale and time zone, and
 * finds local midnight.
 */
package com.dalmelor.silknets.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳格式化工具
 */
public class TimeUtils {

    public static String Long2String(long time, String pattern) {
        // A new formatter is built on each call because SimpleDateFormat keeps state and cannot
        // safely be shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 时间戳转日期 yyyy-MM-dd
     */
    public static String Long2Date(Long time) {
        // The Long is unboxed, so a null value throws NullPointerException.
        return Long2String(time, "yyyy-MM-dd");
    }

    public static Date String2Date(String time, String pattern) throws ParseException {
        // Throws ParseException when the start of the text does not fit the pattern.
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
    }

    /**
     * 今天零点的时间戳
     */
    public static long getMorningTime() {
        // Gives midnight of the current day in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
