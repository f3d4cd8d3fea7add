/*
 * Formats a millisecond duration as a countdown string of days, hours, minutes and seconds.
 * getDifference takes off whole days, then hours, minutes and seconds from what remains, using the
 * public helpers, which each divide by their unit. Leading units that are zero are left out of the
 * result.
 */
package com.dalmelor.silknets.personal.util;

/**
 * Description: 时间差工具类
 */
public class TimeCountDownUtils {
    /**
     * 秒和毫秒的进率
     */
    private static final long secondLevelValue = 1000;
    /**
     * 分钟和毫秒的进率
     */
    private static final long minuteLevelValue = 60 * secondLevelValue;
    /**
     * 小时和毫秒的进率
     */
    private static final long hourLevelValue = 60 * minuteLevelValue;
    /**
     * 天和毫秒的进率
     */
    private static final long dayLevelValue = 24 * hourLevelValue;

    /**
     * real:倒计时的时间差，值为毫秒级（long值）
     */
    public static String getDifference(long real) {
        // Example: real = 90061000 gives day 1 (86400000). The remainder 3661000 gives hour 1,
        // then minute 1, then second 1, producing "1天01时01分01秒".
        int day = getDay(real);
        int hour = getHour(real - day * dayLevelValue);
        int miniute = getMinute(real - day * dayLevelValue - hour * hourLevelValue);
        int second = getSecond(real - day * dayLevelValue - hour * hourLevelValue - miniute * minuteLevelValue);
        String result;
        // The format depends on the largest non-zero unit. Once a larger unit is shown, the
        // smaller ones are zero-padded to two digits even when zero, e.g. "1天00时05分09秒". A
        // leftover under 1000 ms is dropped, so 999 gives "0秒".
        if(day == 0 && hour == 0 && miniute == 0){
            //时长小于一分钟
            result = String.format("%1$d秒",second);
        } else if(day == 0 && hour == 0){
            //时长在一小时之内
            result = String.format("%1$d分%2$02d秒",miniute,second);
        } else if(day == 0){
            //时长在一天之内
            result = String.format("%1$d时%2$02d分%3$02d秒",hour,miniute,second);
        } else {
            //时长在一天及以上
            result = String.format("%1$d天%2$02d时%3$02d分%4$02d秒",day,hour,miniute,second);
        }
        return result;
    }

    /**
     * 根据时间差的毫秒数得到天数
     */
    public static int getDay(long real){
        // Integer division truncates toward zero, then the result is narrowed to int.
        return (int)(real / dayLevelValue);
    }

    /**
     * 根据时间差的毫秒数得到小时数,不足一天则显示时分秒
     */
    public static int getHour(long real){
        return (int)(real / (hourLevelValue));
    }

    /**
     * 根据时间差的毫秒数得到分钟数,不足一小时则显示分秒
     */
    public static int getMinute(long real){
        return (int)(real / (minuteLevelValue));
    }

    /**
     * 根据时间差的毫秒数得到秒数，不足一分钟显示秒
     */
    public static int getSecond(long real){
        return (int)(real / secondLevelValue);
    }
}
