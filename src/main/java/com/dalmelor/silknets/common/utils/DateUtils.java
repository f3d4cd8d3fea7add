/*
 * Converts between millisecond timestamps and text. UTC strings are parsed and formatted in the
 * UTC zone, while getTimeStamp and the getYMD methods use the device default zone. Parse failures
 * give 0 rather than an exception. getAfterDate and getDayOnWeek build on getTimeStamp with the
 * yyyy-MM-dd pattern.
 */
package com.dalmelor.silknets.common.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具。服务器时间是UTC字符串,如 2017-05-01T08:00:00.000Z
 */
public class DateUtils {

    private static final String UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, where DAY_OF_WEEK runs from Sunday (1) to Saturday (7).
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * UTC时间字符串转毫秒时间戳,解析失败返回0
     */
    public static long getTimeStampUTC(String utcTime) {
        if (utcTime == null) {
            return 0;
        }
        // Patterns are tried in order: milliseconds with a literal Z, then no milliseconds with a
        // literal Z, then a numeric offset such as +0800 in place of the Z.
        String[] patterns = {UTC_PATTERN, "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ssZ"};
        for (String pattern : patterns) {
            try {
                // A new SimpleDateFormat is made for each attempt, since SimpleDateFormat
                // instances are not thread-safe.
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                // The UTC zone matters for the literal-Z patterns, where the text carries no zone;
                // with the offset pattern, the parsed offset wins.
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format.parse(utcTime).getTime();
            } catch (ParseException e) {
                // try next pattern
            }
        }
        return 0;
    }

    /**
     * 按指定格式解析时间字符串为毫秒时间戳,解析失败返回0
     */
    public static long getTimeStamp(String time, String pattern) {
        try {
            // No zone is set, so the text is read as device local time; any exception, including
            // one from a null argument, gives 0.
            return new SimpleDateFormat(pattern, Locale.US).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 当前时间的UTC字符串
     */
    public static String getUTCTime() {
        return getUTCTime(System.currentTimeMillis());
    }

    public static String getUTCTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat(UTC_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }

    public static String getYMDTime(long time) {
        return getYMDTime(time, "yyyy-MM-dd");
    }

    public static String getYMDTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    public static String getYMDHMSTime(long time) {
        return getYMDTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 今天,格式 yyyy-MM-dd
     */
    public static String getTodayByYear() {
        return getYMDTime(System.currentTimeMillis());
    }

    public static int getTheYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 年月日拼成 yyyy-MM-dd, month从1开始
     */
    public static String formatDate2Str(int year, int month, int day) {
        // Example: month 5 and day 1 pad to 05 and 01, and the year pads to four digits.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * yyyy-MM-dd 日期之后days天的日期
     */
    public static String getAfterDate(String date, int days) {
        Calendar calendar = Calendar.getInstance();
        // The date is read as local midnight, and Calendar.add rolls over month and year ends;
        // negative days go backwards.
        calendar.setTimeInMillis(getTimeStamp(date, "yyyy-MM-dd"));
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return getYMDTime(calendar.getTimeInMillis());
    }

    /**
     * yyyy-MM-dd 日期是星期几,如 "周一"
     */
    public static String getDayOnWeek(Context context, String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTimeStamp(date, "yyyy-MM-dd"));
        // Only the date is used; the context is not read.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
