/*
 * Static helpers that reformat dash-separated date strings and turn past timestamps into short
 * Chinese relative-time labels measured against the current clock.
 */
package com.dalmelor.silknets.jlkf.mine.utils;

import java.util.Date;

public class ChangeStringUtils {

    public static String changeYmd(String mBeginTime) {
        String[] str = null;
        if (mBeginTime != null) {

            // Input must split into at least three dash-separated parts or the indexing throws;
            // null is returned unchanged and extra parts are dropped, e.g. yyyy-MM-dd becomes
            // yyyy年MM月dd日.
            str = mBeginTime.split("-");

            String year = str[0] + "年";

            String month = str[1] + "月";

            String day = str[2] + "日";

            mBeginTime = year + month + day;
        }
        return mBeginTime;
    }

    public static String ChangePoint(String mBeginTime) {
        String[] str = null;
        if (mBeginTime != null) {

            // Same three-part rule as changeYmd, but every part, the day included, is followed by
            // a dot, so yyyy-MM-dd becomes yyyy.MM.dd. with a trailing dot.
            str = mBeginTime.split("-");

            String year = str[0] + ".";

            String month = str[1] + ".";

            String day = str[2] + ".";

            mBeginTime = year + month + day;
        }
        return mBeginTime;
    }

    /**
     * 格式化时间显示方式
     */
    public static String getFriendlytime(Long mTime) {
        // mTime is epoch milliseconds and must be non-null because it is unboxed here; after the
        // divide, ms actually holds seconds.
        long delta = new Date().getTime() - mTime;
        long ms = delta / 1000;
        // Current or future times give 刚刚, and the later buckets use 365, 30 and 7 days counted in
        // seconds, e.g. 90 seconds ago gives 90/60 = 1, so 1分钟前, and 40 days ago gives 1个月前.
        if (ms <= 0) {
            return "刚刚";
        } else if (ms / 31536000 > 0) {
            return ms / 31536000 + "年前";
        } else if (ms / 2592000 > 0) {
            return ms / 2592000 + "个月前";
        } else if (ms / 604800 > 0) {
            return ms / 604800 + "周前";
        } else if (ms / 86400 > 0) {
            return ms / 86400 + "天前";
        } else if (ms / 3600 > 0) {
            return ms / 3600 + "小时前";
        } else if (ms / 60 > 0) {
            return ms / 60 + "分钟前";
        } else {
            return "刚刚";
        }
    }


    /**
     * 获取时间差,几天的情况
     */
    public static String getHowManyDay(long endTime) {
        // Returns whole days remaining until endTime, or null when less than one full day remains or
        // the time has passed; e.g. 2.5 days ahead gives "2".
        long delta = (endTime - new Date().getTime()) / 1000;
        String result = null;
        if (delta / 86400 > 0) {

            result = delta / 86400 + "";
        }
        return result;
    }

}
