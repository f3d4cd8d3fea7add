/*
 * String checks and parsers: emptiness, phone-number and digit checks, a device identifier with a
 * fallback, a stored random install id, and splitting weekday opening-hours text into Target
 * entries.
 */
package com.dalmelor.silknets.common.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        // Whitespace-only text and the exact word "null" also count as empty, but " null " does
        // not, since only the length check trims.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    public static boolean NotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * null时返回空串
     */
    public static String NotNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * 是否是11位手机号
     */
    public static boolean isMobileNO(String mobiles) {
        if (mobiles == null) {
            return false;
        }
        // The number must be eleven digits, starting with 1 followed by 3 to 9: "13912345678"
        // passes and "12912345678" fails.
        return Pattern.compile("^1[3-9]\\d{9}$").matcher(mobiles).matches();
    }

    /**
     * 是否全是数字
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // matches() requires the whole string to be digits, so "-1", "1.5" and "12a" fail; the
        // empty case is rejected above because this pattern alone would accept it.
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }

    /**
     * 设备标识,取不到IMEI时用ANDROID_ID
     */
    public static String getIMEI(Context context) {
        String imei = null;
        // getDeviceId can throw SecurityException without the phone-state permission; it is caught
        // so that the fallback still runs.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm == null ? null : tm.getDeviceId();
        } catch (Exception e) {
            LogUtils.w("StringUtils", "getDeviceId: " + e);
        }
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Never returns null; the result is empty text when neither source gives a value.
        return imei == null ? "" : imei;
    }

    /**
     * 设备唯一标识,第一次生成后保存在SharedPreferences里
     */
    public static String getMyUUID(Context context) {
        String uuid = ShareprefUtils.getString(context, "myUUID");
        // An empty stored value also triggers a new id, and clearing app data removes the stored
        // one, so the id changes at that point.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            ShareprefUtils.saveString(context, "myUUID", uuid);
        }
        return uuid;
    }

    /**
     * 解析按天的营业时间,如 "星期一 09:00-18:00;星期二 09:00-18:00",每天一项
     */
    public static List<Target> getOfficeHours(String hours) {
        List<Target> targets = new ArrayList<Target>();
        if (hours == null) {
            return targets;
        }
        // Group 1 is the weekday and group 2 is the text up to a semicolon, comma, line break or
        // the next 星; "星期六：休息，星期日 10:00-16:00" gives (星期六, 休息) and (星期日, 10:00-16:00).
        Matcher matcher = Pattern.compile("(星期[一二三四五六日天])[:：\\s]*([^;；,，\\n星]*)").matcher(hours);
        while (matcher.find()) {
            Target target = new Target();
            target.setDay(matcher.group(1));
            target.setFirst(matcher.group(2).trim());
            targets.add(target);
        }
        return targets;
    }

    /**
     * 一天的营业时间
     */
    public static class Target {
        private String day;
        /**
         * The hours text that followed the weekday, trimmed.
         */
        private String first;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getFirst() {
            return first;
        }

        public void setFirst(String first) {
            this.first = first;
        }
    }
}
